package ilog.tgo.resource.css.internal.beans.components;

import java.awt.Image;

/**
 * A java bean that represents a css that define the appearance of windows.
 */
public abstract class IltWindowCSSBean {

    /**
     * Icon to use.
     */
    protected Image icon;

    /**
     * Acknowledged icon to use.
     */
    protected Image acknowledgedIcon;

    /**
     * Constructor
     */
    public IltWindowCSSBean() {
    }

    /**
     * Sets the acknowledged icon to use
     * @param iAcknowledgedIcon Acknowledged icon
     */
    public void setAcknowledgedIcon(Image iAcknowledgedIcon) {
        // Stored as given, with no copy and no null check. Subclasses pass this same object on to
        // renderers in apply.
        this.acknowledgedIcon = iAcknowledgedIcon;
    }

    /**
     * Gets the acknowledged icon used
     * @return Acknowledged icon
     */
    public Image getAcknowledgedIcon() {
        return this.acknowledgedIcon;
    }

    /**
     * Sets the icon to use
     * @param iIcon Icon
     */
    public void setIcon(Image iIcon) {
        // Null is accepted here and passed on as is by IltSystemWindowCSSBean.apply.
        this.icon = iIcon;
    }

    /**
     * Gets the icon used
     * @return Icon
     */
    public Image getIcon() {
        return this.icon;
    }
}
