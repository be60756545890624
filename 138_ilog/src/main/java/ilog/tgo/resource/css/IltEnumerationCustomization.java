package ilog.tgo.resource.css;

/**
 * Base types for enumeration customization.
 */
public interface IltEnumerationCustomization {

    /**
     * Gets the label of this enumeration type.
     *
     * @return The label of this enumeration type.
     */
    public abstract String getLabel();
}
