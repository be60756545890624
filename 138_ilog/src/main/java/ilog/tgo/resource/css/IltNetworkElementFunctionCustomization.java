package ilog.tgo.resource.css;

import java.awt.Image;

/**
 * Customization for NetworkElement Function.
 */
public interface IltNetworkElementFunctionCustomization {

    /**
     * Gets the icon image of this network element function.
     *
     * @return The icon image of this network element function.
     */
    public abstract Image getIcon();
}
