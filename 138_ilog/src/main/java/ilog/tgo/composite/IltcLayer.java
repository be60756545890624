package ilog.tgo.composite;

import ilog.cpl.graphic.IlpGraphic;
import ilog.cpl.graphic.views.IlpLayer;
import ilog.tgo.composite.internal.IltcCompositePartLayer;
import ilog.tgo.composite.internal.IltcSecondaryCompositePartLayer;
import ilog.util.internal.IlEmptyEnumerator;
import ilog.views.IlvApplyObject;
import ilog.views.IlvGraphic;
import ilog.views.IlvGraphicEnumeration;
import ilog.views.IlvIndexedSet;
import ilog.views.IlvLayerVisibilityFilter;
import ilog.views.IlvManager;
import ilog.views.IlvManagerLayer;
import ilog.views.IlvManagerView;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

import java.util.Enumeration;
import java.util.Vector;

/**
 * La classe {@link ilog.tgo.composite.IltcLayer IltcLayer}
 * permet de representer une couche d'un
 * réseau composite. Les couches
 * sont représentées par cette classe mais seront affichées à l'aide
 * d'instances de la classe {@link
 * ilog.views.IlvManagerLayer IlvManagerLayer} : une couche principale et,
 * si nécessaire, une couche secondaire pour les objets sélectionnés.
 *
 * <p>
 * {@link ilog.tgo.composite.IltcLayer#setName(java.lang.String)}
 * modifie le nom de la couche principale et celui de la couche secondaire,
 * suffixé d'une indication pour pouvoir les différentier.
 *
 * @see ilog.tgo.composite.IltcLayerPolicy#getDefaultLayer(ilog.tgo.composite.IltcCompositeGraphic)
 */
public // non-final
class IltcLayer implements IlpLayer
{
	/**
	 * Layers kept right above and right below this one.
	 */
	IltcLayer closeOnTop;
	IltcLayer closeBelow;

    /**
     * Main layer. The selected layer is created on demand directly above it.
     */
    IltcCompositePartLayer proxyLayer;
    private IltcSecondaryCompositePartLayer selectedLayer;

    String 		name;
    Vector 		visibilityFilters;

    IltcLayer 	previousLayer;
    IltcLayer	nextLayer;

    /**
     * Clones are taken so that the add below never writes into the rectangles the layers returned.
     */
    public IlvRect computeBBox(IlvTransformer t) {
        IlvRect bbox = (IlvRect)proxyLayer.computeBBox(t).clone();
        if (selectedLayer != null) {
            IlvRect sbbox = (IlvRect)selectedLayer.computeBBox(t).clone();
            // An empty main box is replaced rather than unioned, so its origin never stretches the
            // result.
            if (bbox.isEmpty()) {
                bbox = sbbox;
            } else if (!sbbox.isEmpty()) {
                bbox.add(sbbox);
            }
        }
        return bbox;
    }

    /**
     * Renvoie un nombre qui correspondant à l'indice de début dans 
     * le graphe composite de la couche d'un réseau composite.
     */
    public int getStartIndex() {
        return ((IlvManagerLayer)proxyLayer).getIndex();
    }

    /**
     * Renvoie un nombre qui correspondant à l'indice de fin dans 
     * le graphe composite de la couche d'un réseau composite.
     */
    public int getEndIndex() {
        // The end index is exclusive and relies on the selected layer sitting at proxy index + 1.
        // For example, a proxy at 4 gives 5, or 6 once a selected layer sits at 5.
        return ((IlvManagerLayer)proxyLayer).getIndex()
            + ((selectedLayer == null) ? 1 : 2);
    }
    
    /**
     * Renvoie le nom de la couche.
     */
    public String getName() { return name; }

    /**
     * Modifie le nom de la couche.
     * Le nom est aussi donné à la couche principale, et à la couche
     * secondaire suffixé de " (selected)".
     */
    public void setName(String name) { 
        // A null name clears the names of both manager layers.
        this.name = name;
        if (this.name != null) {
            ((IlvManagerLayer)proxyLayer).setName(this.name);
            if (selectedLayer != null)
                ((IlvManagerLayer)selectedLayer).setName(this.name 
                                                         + " (selected)");
        } else {
            ((IlvManagerLayer)proxyLayer).setName(null);
            if (selectedLayer != null)
                ((IlvManagerLayer)selectedLayer).setName(null);
        }
    }

    /**
     * Applique l'instance de {@link ilog.views.IlvApplyObject IlvApplyObject} 
     * à tous les objets de la couche.
     * <p>
     * @param obj l'objet à appliquer
     * @param arg le paramètre de l'application
     */
    public void map(IlvApplyObject obj, Object arg) {
        ((IlvIndexedSet)proxyLayer).map(obj, arg);
        if (selectedLayer != null)
            ((IlvIndexedSet)selectedLayer).map(obj, arg);
    }

    /**
     * Applique l'instance de {@link ilog.views.IlvApplyObject IlvApplyObject} à
     * tous les objets de la couche contenus dans le rectangle donné.
     * <p>
     * @param obj        	l'objet d'application
     * @param arg        	le paramètre de l'application
     * @param transformer 	le transformeur de coordonnées
     */
    public void mapInside(IlvRect p_rBBox, IlvRect p_rClipBBox,
                          IlvApplyObject obj, Object arg, 
                          IlvTransformer transformer) {
        ((IlvIndexedSet)proxyLayer).mapInside(p_rBBox, p_rClipBBox,
                                              obj, arg, transformer);
        if (selectedLayer != null)
            ((IlvIndexedSet)selectedLayer).mapInside(p_rBBox, p_rClipBBox,
                                                     obj, arg, transformer);
    }

    /**
     * Applique l'instance de {@link ilog.views.IlvApplyObject IlvApplyObject} à
     * tous les objets de la couche qui intersectent le rectangle donné.
     * <p>
     * @param obj        	l'objet à appliquer
     * @param arg        	le paramètre de l'application
     * @param transformer 	le transformeur de coordonnées
     */
    public void mapIntersects(IlvRect p_rBBox, IlvRect p_rClipBBox, 
                              IlvApplyObject obj, Object arg, 
                              IlvTransformer transformer) {
        ((IlvIndexedSet)proxyLayer).mapIntersects(p_rBBox, p_rClipBBox,
                                                  obj, arg, transformer);
        if (selectedLayer != null)
            ((IlvIndexedSet)selectedLayer).mapIntersects(p_rBBox, p_rClipBBox,
                                                         obj, arg, transformer);
    }

    // Visibility filters management

    /**
     * Ajoute un filtre de visibilité à la couche du réseau
     * composite.
     * @param p_oFilter Le filtre de visibilité à ajouter.
     */
    public void addVisibilityFilter(IlvLayerVisibilityFilter p_oFilter) {
        // The vector is created lazily and dropped again once empty, so null means no filters.
        if (visibilityFilters == null) visibilityFilters
                                           = new Vector(2);
        // The filter is recorded here but added to the proxy layer only, never to the selected
        // layer.
        visibilityFilters.addElement(p_oFilter);
        ((IlvManagerLayer)proxyLayer).addVisibilityFilter(p_oFilter);
    }

    /**
     * Supprime un filtre de visibilité existant de la couche du
     * réseau composite.
     * @param p_oFilter Le filtre à supprimer.
     */
    public void removeVisibilityFilter(IlvLayerVisibilityFilter p_oFilter) {
        // The filter is removed from the proxy layer even when it was never recorded here.
        if (visibilityFilters != null) {
            visibilityFilters.removeElement(p_oFilter);
            if (visibilityFilters.size() == 0) visibilityFilters = null;
        }
        ((IlvManagerLayer)proxyLayer).removeVisibilityFilter(p_oFilter);
    }

    /**
     * Retourne une énumération de tous les filtres de visibilité existant de la couche
     * du réseau composite.
     * Chaque élément de l'énumérateur est une instance de {@link 
     * ilog.views.IlvLayerVisibilityFilter IlvLayerVisibilityFilter}.
     * @return Une énumération de tous les filtres de visibilité de la couche.
     */
    public java.util.Enumeration getVisibilityFilters() {
        if (visibilityFilters != null) return visibilityFilters.elements();
        // The shared empty enumerator is returned when no filter is recorded.
        return IlEmptyEnumerator.Empty;
    }

    /**
     * Adds the recorded filters to the given layer in the order they were added.
     */
    void attachVisibilityFilters(IlvManagerLayer layer) {
        if (visibilityFilters != null) {
            for (int i = 0, count = visibilityFilters.size(); i < count;i++)
                layer.addVisibilityFilter((IlvLayerVisibilityFilter)
                                          visibilityFilters.elementAt(i));
        }
    }

    void detachVisibilityFilters(IlvManagerLayer layer) {
        if (visibilityFilters != null) {
            for (int i = 0, count = visibilityFilters.size(); i < count;i++)
                layer.removeVisibilityFilter((IlvLayerVisibilityFilter)
                                             visibilityFilters.elementAt(i));
        }
    }

    /**
     * Renvoie true si la couche est visible. Seule la visibilité
     * de proxyLayer est vérifiée.
     * @param manager le gestionnaire pour lequel cet état est vérifié.
     */
    public boolean isVisible(IlvManager manager)  {
        // Only the proxy layer is checked; setVisible keeps the selected layer in step with it.
        return manager.isVisible(((IlvManagerLayer)proxyLayer).getIndex());
    }
    
    /**
     * Renvoie <I>true</I> si la couche est visible dans la vue.
     * Seule la visibilité de proxyLayer est vérifiée.
     * @param view La vue pour laquelle cet état est vérifié.
     * @return <I>true</I> si le calque de graphique spécifié est visible en la vue 
     * spécifiée, <I>false</I> sinon.
     */
    public boolean isVisible(IlvManagerView view) {
        return view.isVisible(((IlvManagerLayer)proxyLayer).getIndex());
    }
    
    /**
     * Applique un état de visibilité à la couche principale et à la couche
     * secondaire.
     */
    public void setVisible(IlvManager manager, boolean state) { 
        // Both layers get the same state, and the manager is asked to redraw.
        manager.setVisible(((IlvManagerLayer)proxyLayer).getIndex(),
                           state, true);
        if (selectedLayer != null)
            manager.setVisible(((IlvManagerLayer)selectedLayer).getIndex(),
                               state, true);
    }
    
    /**
     * Applique un état de visibilité à la couche du réseau de la vue.
     * @param manager     Le gestionnaire pour lequel la visibilité sera modifiée.
     * @param view        La vue pour laquelle la visibilité sera modifiée.
     * @param state       Si <I>true</I>, le calque de graphique spécifié est visible 
     * en la vue spécifiée, invisible sinon.
     */
    public void setVisible(IlvManager manager, IlvManagerView view, 
                           boolean state) {
        // View-specific visibility is applied to the proxy layer only; the selected layer keeps
        // its own state in that view.
        manager.setVisible(view, ((IlvManagerLayer)proxyLayer).getIndex(), 
                           state, true); 
    }

    public IltcLayer(IlvManager ilvmanager, int index,
                     IltcCompositeManager compoManager) {
        proxyLayer = new IltcCompositePartLayer(compoManager);
        attachVisibilityFilters(proxyLayer); // the proxy keeps the filters
        ilvmanager.addLayer(proxyLayer, index);
        // Graphics in this layer cannot be selected through the manager.
        ilvmanager.setSelectable(index, false);
        if (name != null) 
            ((IlvManagerLayer)proxyLayer).setName(name);
    }
    
    public final IltcCompositePartLayer getProxyLayer() {
        return proxyLayer;
    }
    protected void destroy(IlvManager ilvmanager) {
        // The selected layer's index is read after the proxy layer is removed, so its position at
        // that moment is used.
        ilvmanager.removeLayer(((IlvManagerLayer)proxyLayer).getIndex(), false);
        detachVisibilityFilters(proxyLayer);
        if (selectedLayer != null)
            ilvmanager.removeLayer(((IlvManagerLayer)selectedLayer).getIndex(),
                                   false);
    }

    /**
     * Created at most once, directly above the proxy layer. It takes the proxy layer's current
     * visibility, is not selectable, and gets the name with the " (selected)" suffix.
     */
    IltcCompositePartLayer ensureSelectedLayer(IlvManager ilvmanager) {
        if (selectedLayer == null) {
            int newIndex = ((IlvManagerLayer)proxyLayer).getIndex()+1;
            selectedLayer = 
                new IltcSecondaryCompositePartLayer(proxyLayer);
            ilvmanager.addLayer(selectedLayer, newIndex);
            ilvmanager.setVisible(newIndex, isVisible(ilvmanager), false);
            ilvmanager.setSelectable(newIndex, false);
            if (name != null) 
                ((IlvManagerLayer)selectedLayer).setName(name + " (selected)");
        }
        return selectedLayer;
    }
    
    /**
     * Selected graphics go to the secondary layer, which is created on first need. A graphic that
     * is not an IltcCompositeGraphic throws ClassCastException.
     */
    public IlvManagerLayer getLayerFor(IlvManager manager, IlpGraphic graphic)
    {
        return ((IltcCompositeGraphic) graphic).isSelected() 
            ? ensureSelectedLayer(manager)
            : proxyLayer;
    } 

    /**
     * Enumerates the proxy layer's graphics first, then the selected layer's.
     */
    public IlvGraphicEnumeration getElements() {
        IlvGraphicEnumeration result 
            = ((IlvIndexedSet) proxyLayer).getElements();
        if (selectedLayer != null) {
            result = 
                new IltcLayer.UnionIlvGraphicEnumerator
                (result, ((IlvIndexedSet)selectedLayer).getElements());
        }
        return result;
    }

    public int getCardinal() {
        int result = ((IlvIndexedSet)proxyLayer).getCardinal();
        if (selectedLayer != null) {
            result += ((IlvIndexedSet)selectedLayer).getCardinal();
        }
        return result;
    }


    /**
     * Chains two enumerations. firstPending records that hasMoreElements already found an element
     * in first, so first.hasMoreElements is not asked twice. Once first is exhausted it is
     * dropped, and every call goes to second.
     */
    static class UnionIlvGraphicEnumerator implements IlvGraphicEnumeration
    {
        private IlvGraphicEnumeration first;
        private IlvGraphicEnumeration second;
        private boolean firstPending;
        
        public boolean hasMoreElements() {
            if (first != null) {
                if (firstPending) return true;
                if (first.hasMoreElements()) {
                    firstPending = true;
                    return true;
                }
                // Dropping first means later calls go straight to second.
                first = null;
            }
            return second.hasMoreElements();
        }
        
        public IlvGraphic nextElement() {
            if (first != null) {
                if (firstPending || first.hasMoreElements()) {
                    firstPending = false;
                    return first.nextElement();
                }
                first = null;
            }
            return second.nextElement();
        }
        
        public UnionIlvGraphicEnumerator(IlvGraphicEnumeration e1,
                                         IlvGraphicEnumeration e2) {
            first = e1;
            second = e2;
            firstPending = false;
        }
    }
}
