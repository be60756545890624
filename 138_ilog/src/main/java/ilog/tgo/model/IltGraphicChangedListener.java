/*
 * Declares two callbacks taking a graphic changed event, one for a single change and one for all.
 */
package ilog.tgo.model;

public interface IltGraphicChangedListener {

    void graphicChanged(IltGraphicChangedEvent iltGraphicChangedEvent1);

    void allGraphicChanged(IltGraphicChangedEvent iltGraphicChangedEvent1);
}
