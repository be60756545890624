package ilog.cpl.network.css;

import ilog.cpl.datasource.css.IlpHierarchyAdapterCustomization;
import ilog.cpl.network.IlpNetworkLinkFactory;
import ilog.cpl.network.IlpNetworkNodeFactory;

/**
 * This interface defines the <code>IlpHierarchyAdapterCustomization</code> API for network adapter.
 */
public interface IlpNetworkAdapterCustomization extends IlpHierarchyAdapterCustomization {
    /**
     * Gets the link factory used by associated View.
     * @return the link factory
     */
    public IlpNetworkLinkFactory getLinkFactory();

    /**
     * Gets the node factory used by associated View.
     * @return the node factory
     */
    public IlpNetworkNodeFactory getNodeFactory();
}
