/*
 * Single callback receiving an IltcZoomEvent when the zoom changes.
 */
package ilog.tgo.composite;

public interface IltcZoomListener {

    void zoomChanged(IltcZoomEvent iltcZoomEvent1);
}
