package ilog.cpl.tree.css.internal;

import ilog.cpl.datasource.IlpAbstractAdapter;
import ilog.cpl.datasource.css.internal.IlpHierarchyAdapterCSSConfiguration;
import ilog.cpl.tree.IlpAbstractTreeAdapter;
import ilog.cpl.tree.IlpDefaultTreeExpansionStrategyFactory;
import ilog.cpl.tree.IlpDefaultTreeNodeFactory;
import ilog.cpl.tree.IlpTreeNodeFactory;
import ilog.cpl.tree.css.IlpAbstractTreeAdapterCustomization;
import ilog.cpl.util.IlpFilter;

import java.util.Comparator;
import java.util.Map;

/**
 * Class containing all cascaded CSS attributes for an abstract tree adapter.
 * @see ilog.cpl.tree.css.IlpAbstractTreeAdapterCustomization IlpAbstractTreeAdapterCustomization
 */
public class IlpAbstractTreeAdapterCSSConfiguration
    extends IlpHierarchyAdapterCSSConfiguration
    implements IlpAbstractTreeAdapterCustomization {

    /**
     * Node factory.
     */
    protected IlpTreeNodeFactory _nodeFactory;
    /**
     * Comparator.
     */
    protected Comparator _comparator = IlpAbstractTreeAdapter.
                                            ARBITRARY_COMPARATOR;

    /**
     * The object attribute changed filter.
     */
    protected IlpFilter _objectAttributeChangedFilter = null;
    
    /**
     * The default node factory.
     */
    protected static final IlpTreeNodeFactory DefaultNodeFactory
            = new IlpDefaultTreeNodeFactory();

    /**
     * Constructor. Initialize the default expansion strategy factory
     * and reset all the attributes to their default values.
     * @param adapter The adapter (used to create instances of the
     *                default expansion strategy factory).
     */
    public IlpAbstractTreeAdapterCSSConfiguration(IlpAbstractTreeAdapter adapter) {
        // The default expansion strategy factory is created from the adapter first. Then reset()
        // returns every attribute, including those of the superclass, to its default.
        this.defaultExpStratFactory = new IlpDefaultTreeExpansionStrategyFactory(adapter);
        reset();
    }

    /**
     * Set the node factory to use to create the tree nodes in the adapter.
     * A <code>null</code> value keeps the current node factory.
     * @param nodeFactory The new node factory to use to create the tree nodes
     *                    in the adapter.
     */
    public void setNodeFactory(IlpTreeNodeFactory nodeFactory) {
        // A null argument is ignored and keeps the current factory. Since reset() installs the
        // default, this setter never makes the node factory null.
        _nodeFactory = (null == nodeFactory) ? _nodeFactory : nodeFactory;
    }

    /**
     * Return the factory used to create tree nodes in the adapter.
     * @return The node factory used to create tree nodes in the adapter.
     */
    public IlpTreeNodeFactory getNodeFactory() {
        return _nodeFactory;
    }

    /**
     * Set the comparator to use to sort tree nodes in the adapter.
     * @param comparator The new comparator to use to sort tree nodes
     *                   in the adapter.
     */
    public void setComparator(Comparator comparator) {
        // Unlike setNodeFactory, null here means "restore the default", so getComparator never
        // returns null.
        _comparator = (comparator == null) ? IlpAbstractTreeAdapter.
                                            ARBITRARY_COMPARATOR : comparator;
    }

    /**
     * Return the comparator used to sort tree nodes in the adapter.
     * @return The comparator used to sort tree nodes in the adapter.
     */
    public Comparator getComparator() {
        return _comparator;
    }
    
    /**
     * Set the filter applied to object attribute changes.
     * @param filter the filter to apply. Set to null to remove the filter.
     */
    public void setObjectAttributeChangedFilter(IlpFilter filter) {
        _objectAttributeChangedFilter = filter;
    }
    
    /**
     * Returns the object attribute changed filter.
     * @see #setObjectAttributeChangedFilter
     * @return <code>IlpFilter</code>
     */
    public IlpFilter getObjectAttributeChangedFilter() {
        return _objectAttributeChangedFilter;
    }

    /**
     * Reset all the attributes to their default value.
     */
    @Override
    public void reset() {
        super.reset();
        // Every configuration shares this one static default node factory instance.
        _nodeFactory = DefaultNodeFactory;
        _comparator = IlpAbstractTreeAdapter.ARBITRARY_COMPARATOR;
        _objectAttributeChangedFilter = null;
    }

    /**
     * Retrieves the properties of the adapter, adding the comparator,
     * the tree node factory and the object attribute changed filter.
     * @param adapter The adapter.
     * @return A map that contains all the properties of the adapter.
     */
    @Override
    protected Map prepareProperties(IlpAbstractAdapter adapter) {
        // The superclass map gets three more keys. The filter entry is added even when the filter
        // is null.
        Map map = super.prepareProperties(adapter);
        map.put("comparator", _comparator);
        map.put("treeNodeFactory", _nodeFactory);
        map.put("objectAttributeChangedFilter", _objectAttributeChangedFilter);
        return map;
    }
}
