package ilog.tgo.resource.css;

import java.awt.Image;

/**
 * Customization for Link Media.
 */
public interface IltLinkMediaCustomization {

    /**
     * Gets the icon image of this link media.
     *
     * @return The icon image of this link media.
     */
    public abstract Image getIcon();
}
