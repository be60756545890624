/*
 * Exposes the Bellcore state system to CSS under the type "Bellcore". The constructor passes all
 * of its states to the base renderer, and reset does nothing.
 */
package ilog.tgo.resource.renderer;

import ilog.tgo.model.IltBellcore;

public class IltBellcoreRenderer extends IltSettingsRenderer {
    public IltBellcoreRenderer() {
        this.addElements(IltBellcore.StateSystem().states());
    }

    /**
     * @see ilog.tgo.resource.renderer.IltSettingsRenderer#reset()
     */
    @Override
    public void reset() {
    }

    public String getCSSClass() {
        return null;
    }

    public String getCSSType() {
        return "Bellcore";
    }
}
