package ilog.tgo.resource.css;

import java.awt.Color;
import java.awt.Image;

/**
 * Customization for Link Technology.
 */
public interface IltLinkTechnologyCustomization {

    /**
     * Gets the icon image of this link technology.
     *
     * @return The icon image of this link technology.
     */
    public abstract Image getIcon();

    /**
     * Gets the color of this link technology.
     *
     * @return The color of this link technology.
     */
    public abstract Color getColor();
}
