/*
 * Holds the node and link factories for a network adapter's CSS configuration, on top of the
 * hierarchy adapter settings. The constructor builds a default expansion strategy factory for the
 * adapter and then calls reset, which puts the shared default factories in place.
 * prepareProperties adds the current factories to the property map under "nodeFactory" and
 * "linkFactory".
 */
package ilog.cpl.network.css.internal;

import ilog.cpl.datasource.IlpAbstractAdapter;
import ilog.cpl.datasource.css.internal.IlpHierarchyAdapterCSSConfiguration;
import ilog.cpl.graph.IlpDefaultNodeExpansionStrategyFactory;
import ilog.cpl.network.IlpDefaultNetworkLinkFactory;
import ilog.cpl.network.IlpDefaultNetworkNodeFactory;
import ilog.cpl.network.IlpNetworkAdapter;
import ilog.cpl.network.IlpNetworkLinkFactory;
import ilog.cpl.network.IlpNetworkNodeFactory;
import ilog.cpl.network.css.IlpNetworkAdapterCustomization;

import java.util.Map;

/**
 * Node and link configuration for the adapter.
 */
public class IlpNetworkAdapterCSSConfiguration
    extends IlpHierarchyAdapterCSSConfiguration
    implements IlpNetworkAdapterCustomization {


	/**
	 * Creates a new <code>IlpNetworkAdapterCSSConfiguration</code> instance.
	 * @param adapter the adapter
	 */
    public IlpNetworkAdapterCSSConfiguration(IlpNetworkAdapter adapter) {
        super();

        this.defaultExpStratFactory = new IlpDefaultNodeExpansionStrategyFactory(adapter);
        // After reset both factory fields hold the defaults, so the getters return non-null from
        // construction on.
        reset();
    }

    /**
     * Sets the node factory used by associated View.
     * @param factory the new node factory.
     */
    public void setNodeFactory(IlpNetworkNodeFactory factory)
    {
    	// A null argument keeps the current factory, so the field cannot become null; reset is the
    	// way back to the default.
    	this._nodeFactory = null==factory?this._nodeFactory:factory;
    }

    public IlpNetworkNodeFactory getNodeFactory()
    {
    	return this._nodeFactory;
    }

    /**
     * Sets the link factory used by associated View.
     * @param factory the new link factory.
     */
	public void setLinkFactory(IlpNetworkLinkFactory factory) 
	{
		// Same null rule as setNodeFactory.
		this._linkFactory = null==factory?this._linkFactory:factory;
	}

    public IlpNetworkLinkFactory getLinkFactory()
    {
    	return this._linkFactory;
    }

    public void reset() {
        super.reset();
        // The defaults are static, so every configuration instance shares the same factory
        // objects.
        this._nodeFactory = DefaultNodeFactory;
        this._linkFactory = DefaultLinkFactory;
    }

	protected Map prepareProperties(IlpAbstractAdapter adapter) {
	    Map map = super.prepareProperties(adapter);

	    // These keys match the "nodeFactory" and "linkFactory" bean properties declared in the
	    // bean info.
	    map.put("nodeFactory", this._nodeFactory);
	    map.put("linkFactory", this._linkFactory);
	    return map;
    }

    protected IlpNetworkNodeFactory _nodeFactory;
    protected IlpNetworkLinkFactory _linkFactory;

    protected static final IlpNetworkNodeFactory DefaultNodeFactory = new IlpDefaultNetworkNodeFactory();
    protected static final IlpNetworkLinkFactory DefaultLinkFactory = new IlpDefaultNetworkLinkFactory();
}
