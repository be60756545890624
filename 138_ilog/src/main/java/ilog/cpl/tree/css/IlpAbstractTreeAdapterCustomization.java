package ilog.cpl.tree.css;

import ilog.cpl.datasource.css.IlpHierarchyAdapterCustomization;
import ilog.cpl.tree.IlpTreeNodeFactory;

import java.util.Comparator;

/**
 * This interface describes the services that must be provided by the
 * AbstractTreeAdapterCSSConfiguration class to customize an
 * {@link ilog.cpl.tree.IlpAbstractTreeAdapter IlpAbstractTreeAdapter}.
 */
public interface IlpAbstractTreeAdapterCustomization
    extends IlpHierarchyAdapterCustomization {
    
    /**
     * Return the factory to use to create tree nodes in the adapter.
     * @return The new node factory to use to create tree nodes in the adapter.
     */
    public IlpTreeNodeFactory getNodeFactory();

    /**
     * Return the comparator to use to sort tree nodes in the adapter.
     * @return The comparator to use to sort tree nodes in the adapter.
     */
    public Comparator getComparator();
}
