// Stand-in for ilog.views.event.TransformerChangedEvent of the graphics framework: only what this project calls.
package ilog.views.event;

import ilog.views.IlvTransformer;

public class TransformerChangedEvent {

    public IlvTransformer getOldValue() {
        return null;
    }

    public IlvTransformer getNewValue() {
        return null;
    }
}
