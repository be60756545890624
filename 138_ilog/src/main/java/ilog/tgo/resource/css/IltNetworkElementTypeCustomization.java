package ilog.tgo.resource.css;

/**
 * Customization for NetworkElement Type.
 */
public interface IltNetworkElementTypeCustomization
        extends IltTypeCustomization {

    /**
     * Tells if the icon image should be centered on the function circle.
     *
     * @return <code>true</code> if the icon image should be centered
     * on the function circle; <code>false</code> otherwise.
     */
    public abstract boolean getCenterFunctionIcon();
}
