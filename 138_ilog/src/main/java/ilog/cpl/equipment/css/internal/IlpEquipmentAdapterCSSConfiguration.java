/*
 * Holds the node and link factories that the equipment adapter's CSS configuration exposes, on top
 * of the hierarchy adapter configuration. reset restores both factories to shared static defaults.
 * The setters replace a factory only with a non-null value. prepareProperties publishes the
 * current factories under the keys "nodeFactory" and "linkFactory".
 */
package ilog.cpl.equipment.css.internal;

import ilog.cpl.datasource.IlpAbstractAdapter;
import ilog.cpl.datasource.css.internal.IlpHierarchyAdapterCSSConfiguration;
import ilog.cpl.equipment.IlpDefaultEquipmentLinkFactory;
import ilog.cpl.equipment.IlpDefaultEquipmentNodeFactory;
import ilog.cpl.equipment.IlpEquipmentAdapter;
import ilog.cpl.equipment.IlpEquipmentLinkFactory;
import ilog.cpl.equipment.IlpEquipmentNodeFactory;
import ilog.cpl.equipment.css.IlpEquipmentAdapterCustomization;
import ilog.cpl.graph.IlpDefaultNodeExpansionStrategyFactory;

import java.util.Map;

/**
 * Default CSS model for the equipment adapter configuration
 */
public class IlpEquipmentAdapterCSSConfiguration extends IlpHierarchyAdapterCSSConfiguration
        implements IlpEquipmentAdapterCustomization {
    protected IlpEquipmentNodeFactory _nodeFactory;
    protected IlpEquipmentLinkFactory _linkFactory;

    /**
     * These single default instances are shared by every configuration and are reassigned on each
     * reset.
     */
    protected static final IlpEquipmentNodeFactory DefaultNodeFactory = new IlpDefaultEquipmentNodeFactory();

    protected static final IlpEquipmentLinkFactory DefaultLinkFactory = new IlpDefaultEquipmentLinkFactory();

    public IlpEquipmentAdapterCSSConfiguration(IlpEquipmentAdapter ad) {
        super();
        // The expansion-strategy factory is built for this adapter before reset runs. reset then
        // sets both factories to their defaults, so neither starts null.
        defaultExpStratFactory = new IlpDefaultNodeExpansionStrategyFactory(ad);
        reset();
    }

    /**
     * A null argument keeps the current factory. For example, setNodeFactory(null) right after
     * reset leaves DefaultNodeFactory in place.
     */
    public void setNodeFactory(IlpEquipmentNodeFactory factory) {
        _nodeFactory = (null == factory ? _nodeFactory : factory);
    }

    public IlpEquipmentNodeFactory getNodeFactory() {
        return _nodeFactory;
    }

    public void setLinkFactory(IlpEquipmentLinkFactory factory) {
        _linkFactory = (null == factory ? _linkFactory : factory);
    }

    public IlpEquipmentLinkFactory getLinkFactory() {
        return _linkFactory;
    }

    /**
     * Calls the inherited reset first, then reinstalls the default factories, discarding any set
     * earlier.
     */
    @Override
    public void reset() {
        super.reset();
        _nodeFactory = DefaultNodeFactory;
        _linkFactory = DefaultLinkFactory;
    }

    @Override
    protected Map prepareProperties(IlpAbstractAdapter ad) {
        // The two factory entries are added to the map built by the superclass. Map.put replaces
        // any entry already stored under either key.
        Map map = super.prepareProperties(ad);
        map.put("nodeFactory", _nodeFactory);
        map.put("linkFactory", _linkFactory);
        return map;
    }

}
