/*
 * Listener with a start and an end callback, each taking a GraphicChangeEvent, around a change to
 * a graphic.
 */
package ilog.cpl.graphic;

public interface GraphicChangeListener extends java.util.EventListener {

    void startChangingGraphic(GraphicChangeEvent graphicChangeEvent1);

    void endChangingGraphic(GraphicChangeEvent graphicChangeEvent1);
}
