package ilog.tgo.composite;

import ilog.cpl.graphic.IlpGraphic;
import ilog.cpl.graphic.views.IlpLayer;
import ilog.tgo.composite.internal.IltcGraphicElement;
import ilog.views.IlvManagerLayer;

/**
 * Classe abstraite définissant dans quelle couche d'un réseau composite
 * chaque graphique composite est placé, et si une couche peut être supprimée.
 */
public abstract class IltcLayerPolicy 
{

    /**
     * Constructeur.
     */
    public IltcLayerPolicy() {
        super();
    }
    
    public abstract IltcLayer getDefaultLayer(IltcCompositeGraphic
                                              compositeGraphic);

    public abstract boolean isRemovable(IltcLayer layer);

    /**
     * Returns null by default, meaning no dedicated subnetwork layer.
     */
    public IlvManagerLayer getSubNetworkLayer() { return null; }

    /**
     * Bridges the generic layer API; throws ClassCastException for graphics that are not
     * IltcCompositeGraphic.
     */
    public IlpLayer getDefaultLayer(IlpGraphic g) {
        return getDefaultLayer((IltcCompositeGraphic)g);
    }

    /**
     * Returns null by default, meaning no specific layer for the element.
     */
    public IltcLayer getElementLayer(IltcCompositeGraphic compositeGraphic, 
                                     IltcGraphicElement element) 
    { return null; }

    public abstract void attach(IltcCompositeManager composmanager);

    public abstract void detach(IltcCompositeManager composmanager);
}
