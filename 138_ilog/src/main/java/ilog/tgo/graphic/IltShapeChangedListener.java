/*
 * A listener with a single callback that receives an IltShapeChangedEvent.
 */
package ilog.tgo.graphic;

public interface IltShapeChangedListener {

    void shapeChanged(IltShapeChangedEvent iltShapeChangedEvent1);
}
