package ilog.tgo.resource.css.internal.beans.components;

import ilog.tgo.resource.renderer.IltSettingsRenderer;
import ilog.tgo.resource.renderer.IltSubnetworkRenderer;

import java.awt.Image;

/**
 * A java bean that represents a css that define the appearance of subnetworks.
 */
public class IltSubnetworkCSSBean {

    /**
     * Collapse icon to use.
     */
    protected Image collapseIcon;

    /**
     * Expand icon to use.
     */
    protected Image expandIcon;

    /**
     * Empty icon to use.
     */
    protected Image emptyIcon;

    /**
     * Applies the subnetwork properties to a subnetwork renderer.
     * This method assumes the renderer is a subnetwork renderer.
     * @param settingsRenderer A renderer
     */
    public void apply(IltSettingsRenderer settingsRenderer) {

        // Throws ClassCastException if the renderer is not an IltSubnetworkRenderer.
        IltSubnetworkRenderer subnetworkRenderer = (IltSubnetworkRenderer)settingsRenderer;
        // Unlike the shelf bean, no null check is made here: all three icons are always passed on,
        // and an icon that was never set goes to the renderer as null.
        subnetworkRenderer.setCollapseIcon(collapseIcon);
        subnetworkRenderer.setExpandIcon(expandIcon);
        subnetworkRenderer.setEmptyIcon(emptyIcon);

    }

    /**
     * Sets the collapse icon to use.
     * @param collapseIcon Collapse icon
     */
    public void setCollapseIcon(Image collapseIcon) {
        // Stored as given, with no copy and no null check.
        this.collapseIcon = collapseIcon;
    }

    /**
     * Gets the collapse icon used.
     * @return Collapse icon
     */
    public Image getCollapseIcon() {
        return this.collapseIcon;
    }

    /**
     * Sets the empty icon to use.
     * @param emptyIcon Empty icon
     */
    public void setEmptyIcon(Image emptyIcon) {
        this.emptyIcon = emptyIcon;
    }

    /**
     * Gets the empty icon used.
     * @return Empty icon
     */
    public Image getEmptyIcon() {
        return this.emptyIcon;
    }

    /**
     * Sets the expand icon to use.
     * @param expandIcon Expand icon
     */
    public void setExpandIcon(Image expandIcon) {
        this.expandIcon = expandIcon;
    }

    /**
     * Gets the expand icon used.
     * @return Expand icon
     */
    public Image getExpandIcon() {
        return this.expandIcon;
    }

}
