package ilog.tgo.resource.css.internal.beans.components;

import ilog.tgo.resource.renderer.IltAbstractWindowRenderer;
import ilog.tgo.resource.renderer.IltSettingsRenderer;
import ilog.tgo.resource.renderer.IltSystemWindowRenderer;

/**
 * A java bean that represents a css that define the appearance of system windows.
 */
public class IltSystemWindowCSSBean extends IltWindowCSSBean {

    public IltSystemWindowCSSBean() {
        super();
    }

    /**
     * Applies the window properties to a window renderer.
     * This method assumes the renderer is a system window renderer.
     * @param settingsRenderer A renderer
     */
    public void apply(IltSettingsRenderer settingsRenderer) {
        // Throws ClassCastException for any renderer that is not an IltSystemWindowRenderer. After
        // the cast, only setters on the abstract window renderer type are used.
        IltAbstractWindowRenderer windowRenderer = (IltSystemWindowRenderer)settingsRenderer;
        // Both icons are passed even when null.
        windowRenderer.setIcon(getIcon());
        windowRenderer.setAcknowledgedIcon(getAcknowledgedIcon());
    }
}
