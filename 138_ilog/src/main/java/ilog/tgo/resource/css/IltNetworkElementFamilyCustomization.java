package ilog.tgo.resource.css;

/**
 * Customization for NetworkElement Family.
 */
public interface IltNetworkElementFamilyCustomization
        extends IltEnumerationCustomization {
}
