/*
 * Exposes the OSI state system to CSS under the type "OSI". It passes the system's states to the
 * base renderer through addStates rather than addElements.
 */
package ilog.tgo.resource.renderer;

import ilog.tgo.model.IltOSI;

public class IltOSIRenderer extends IltSettingsRenderer {
    public IltOSIRenderer() {
        this.addStates(IltOSI.StateSystem().states());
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
        return "OSI";
    }
}
