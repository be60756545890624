package ilog.tgo.resource.css;

import java.awt.Image;

/**
 * Customization for secondary states.
 */
public interface IltSecondaryStateCustomization {

    /**
     * Gets an icon representing a congested traffic state.
     *
     * @return An icon representing a congested traffic state.
     */
    public abstract Image getCtIcon();

    /**
     * Gets an icon representing a Not Reporting state.
     *
     * @return An icon representing a Not Reporting state.
     */
    public abstract Image getNtIcon();

    /**
     * Gets an icon representing an out of service state.
     *
     * @return An icon representing an out of service state.
     */
    public abstract Image getOosIcon();
}
