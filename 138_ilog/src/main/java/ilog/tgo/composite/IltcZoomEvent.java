/*
 * Zoom event with a no-argument constructor and one taking a manager and transformer, neither of
 * which is stored.
 */
package ilog.tgo.composite;

import ilog.views.IlvManager;
import ilog.views.IlvTransformer;

public class IltcZoomEvent {

    public IltcZoomEvent() {
    }

    public IltcZoomEvent(IlvManager manager1, IlvTransformer transformer2) {
    }
}
