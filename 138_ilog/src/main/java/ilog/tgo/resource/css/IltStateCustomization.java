package ilog.tgo.resource.css;

import java.awt.Image;

/**
 * Customization for State.
 */
public interface IltStateCustomization {

    /**
     * Gets an image associated with this state.
     *
     * @return An image associated with this state.
     */
    public abstract Image getIcon();
}
