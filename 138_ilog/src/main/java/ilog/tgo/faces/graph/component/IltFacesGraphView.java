package ilog.tgo.faces.graph.component;

import ilog.cpl.graph.IlpGraphView;
import ilog.cpl.graph.internal.IlpGraphUtilities;
import ilog.cpl.graphic.views.IlpManagerView;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.service.IlpContext;
import ilog.tgo.faces.IltFacesJTGOConstants;
import ilog.tgo.faces.datasource.component.IltFacesDataSource;
import ilog.tgo.faces.graph.dhtml.interactor.IltFacesGraphObjectSelectedFinder;
import ilog.tgo.faces.graph.dhtml.servlet.IltFacesGraphServletSupport;
import ilog.views.IlvManager;
import ilog.views.IlvManagerLayer;
import ilog.views.IlvManagerView;
import ilog.views.IlvRect;
import ilog.views.event.ManagerLayerEvent;
import ilog.views.event.ManagerLayerInsertedEvent;
import ilog.views.event.ManagerLayerMovedEvent;
import ilog.views.event.ManagerLayerNameEvent;
import ilog.views.event.ManagerLayerRemovedEvent;
import ilog.views.event.adapter.IlvManagerLayerAdapter;
import ilog.views.faces.IlvFacesConstants;
import ilog.views.faces.IlvFacesUtil;
import ilog.views.faces.component.IlvFacesView;
import ilog.views.faces.dhtml.interactor.IlvObjectSelectedFinder;
import ilog.views.util.IlvResourceUtil;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

/**
 * A base class for TGO graph view components.
 *
 */
public abstract class IltFacesGraphView extends IlvFacesView implements IlvFacesConstants, IltFacesJTGOConstants {

    /** The JSF model backing field to carry the JTGO context object. */
    private IlpContext context;

    /** The JSF model backing field to carry the TGO datasource object. */
    private IltFacesDataSource dataSource;

    /**
     * The ID of the datasource to bind to.
     */
    private String dataSourceId;

    /**
     * The theme to be used for the graph view.
     */
    private String styleSheets;
     /**
     * The default theme to be used for the graph view.
     */
    private String defaultStyleSheet;
    
    /**
     * The project to be used for the graph view.
     */
    private java.lang.String project;

    /**
     * Every getter in this class reads through IlvFacesUtil.getPropertyValue under the property's
     * own name, passing the local field along. The names must match those used in updateModel.
     */
    public IlpContext getContext() {
        return (IlpContext)IlvFacesUtil.getPropertyValue(this, "context", this.context);
    }

    /**
     * Sets the JTGO context associated with this component.
     * @param context The IlpContext wrapping the TGO service.
     * @see IltFacesJTGOConstants
     */
    public void setContext(IlpContext context) {
        this.context = context;
    }

    public IltFacesDataSource getDataSource() {
        return (IltFacesDataSource)IlvFacesUtil.getPropertyValue(this, "dataSource", this.dataSource);
    }

    /**
     * Sets the datasource associated with this component.
     *
     * @param dataSource The JTGO datasource object.
     */
    public void setDataSource(IltFacesDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public String getDataSourceId() {
        return (String)IlvFacesUtil.getPropertyValue(this, "dataSourceId", this.dataSourceId);
    }

    public void setDataSourceId(String dataSourceId) {
        this.dataSourceId = dataSourceId;
    }

    public String getStyleSheets() {
        return (String)IlvFacesUtil.getPropertyValue(this, "styleSheets", this.styleSheets);
    }

    public void setStyleSheets(String styleSheets) {
        this.styleSheets = styleSheets;
    }

	/**
	 * @return Returns the defaultStyleSheet.
	 */
	public String getDefaultStyleSheet() {
		return (String)IlvFacesUtil.getPropertyValue(this, "defaultStyleSheet", this.defaultStyleSheet);
	}

	/**
	 * @param defaultStyleSheet The defaultStyleSheet to set.
	 */
	public void setDefaultStyleSheet(String defaultStyleSheet) {
		this.defaultStyleSheet = defaultStyleSheet;
	}

    public java.lang.String getProject() {
        return (java.lang.String)IlvFacesUtil.getPropertyValue(this, "project", this.project);
    }

    public void setProject(java.lang.String project) {
        this.project = project;
    }

    /**
     * Returns the graph view.
     * 
     * @return The graph view.
     */
    public IlpGraphView getGraphView() {
        try {
            // Any failure here is logged as a warning and rethrown wrapped in a RuntimeException,
            // so callers never receive a partial result. That includes a view that is not an
            // IlpManagerView, or a null view.
            return (IlpGraphView)((IlpManagerView) getView()).getGraphicView();
        } catch (Exception e) {
            String msg = IlvResourceUtil.getServerLocaleString(IltFacesGraphView.class, "unableRetrieveGraphView");

            IlvFacesUtil.log(msg, Level.WARNING);

            throw new RuntimeException(msg, e);
        }
    }

    @Override
    public void setView(IlvManagerView view) {
        // The layer listener must be moved before super.setView. attachLayerListener reads
        // super.getView() to find the old manager to detach from, and after the call that would
        // already be the new view.
        if (supportsDynamicLayers())
            attachLayerListener (view);
        super.setView(view);
    }



    /**
     * Returns the bounding box of the <code>IlpRepresentationObject</code>
     * in world coordinates. Returns <code>null</code> when the bounding box
     * cannot be determined or the object is not visible.
     *
     * @param object A valid graph model object, previously added to the graph.
     * @return the bounding box of the <code>IlpRepresentationObject</code>
     * in world coordinates. Returns <code>null</code> when the bounding box
     * cannot be determined or the object is not visible.
     * @throws IllegalArgumentException If the parameter object is
     * <code>null</code>
     */
    public IlvRect getBoundingBox(IlpRepresentationObject object) {
        // A null object is rejected up front with a localized message rather than passed to
        // IlpGraphUtilities.
        if (object == null) {
            String msg = IlvResourceUtil.getCurrentLocaleString(
                    IltFacesGraphView.class, "objectNotNull");
            throw new IllegalArgumentException(msg);
        }
        return IlpGraphUtilities.getBoundingBoxInManager(getGraphView(), object);
    }

    /**
     * Returns the bounding box of the collection of <code>IlpRepresentationObject</code>
     * in world coordinates. Returns <code>null</code> when the bounding box
     * cannot be determined or the object is not visible.
     *
     * @param objects A collection of valid graph model objects, previously added to the graph.
     * @return the bounding box of the <code>IlpRepresentationObject</code>
     * in world coordinates. Returns <code>null</code> when the bounding box
     * cannot be determined or the object is not visible.
     * @throws IllegalArgumentException If the parameter objects is
     * <code>null</code>
     */
    public IlvRect getBoundingBox(Collection objects) {
        if (objects == null) {
            String msg = IlvResourceUtil.getCurrentLocaleString(
                    IltFacesGraphView.class, "objectCollectionNotNull");
            throw new IllegalArgumentException(msg);
        }

        // The union starts from the first element's box. Null boxes never take part, and an empty
        // collection returns null. Example: boxes (0,0,10,10) and (20,5,10,10) combine to
        // (0,0,30,15).
        IlvRect result = null;
        for (Iterator iter = objects.iterator(); iter.hasNext();) {
            Object o = iter.next();
            if (o instanceof IlpRepresentationObject) {
                IlvRect bbi = getBoundingBox(((IlpRepresentationObject)o));
                if (result == null) {
                    result = bbi;
                } else if (bbi != null) {
                    result.add(bbi);
                }
            } else {
                // A single element of the wrong type aborts the whole call, even after some boxes
                // were already combined. The message names the element and the expected class.
                String msg = IlvResourceUtil.getCurrentLocaleString(
                        IltFacesGraphView.class, "objectNotIlpRepresentationObjectInstance");
                throw new IllegalArgumentException(
                        MessageFormat.format(
                            msg,
                            new Object[]{o,
                                         IlpRepresentationObject.class.getName()}));
            }
        }

        return result;
    }

   private DynamicLayerListener layerListener;
    /**
     * Adds the layer listener to the new incoming view
     * and removes it from the old one.
     *
     * @param view The new view.
     */
    private void attachLayerListener(IlvManagerView view) {
        IlvManagerView oldView = null;
        // When no view can be obtained yet, the error is logged at FINE only and treated as having
        // no old view.
        try {
            oldView = super.getView();
        } catch (Exception e) {
            IlvFacesUtil.log(MessageFormat.format(IlvResourceUtil.getServerLocaleString(
                    IltFacesGraphView.class, "notObtainCurrentView"), new Object[]{e.getLocalizedMessage()}),
                    Level.FINE);
        }
        if(oldView != null) {
            // The same listener instance from getLayerListener is used for both add and remove, so
            // the remove matches the earlier add.
            oldView.getManager().removeManagerLayerListener(this.getLayerListener());
        }
        if(view != null) {
            view.getManager().addManagerLayerListener(this.getLayerListener());
        }
    }

    /**
     * Indicates whether subclasses support dynamic layers.
     * 
     * @return true if the subclass supports dynamic layers, false else. Default: true;
     */
    protected boolean supportsDynamicLayers() {
        return true;
    }
    
    private DynamicLayerListener getLayerListener() {
        // Created on first use and then kept for the life of the component, so each component has
        // exactly one listener.
        if (layerListener == null) {
            layerListener = new DynamicLayerListener(this);
        }
        return layerListener;
    }

    /**
     * The default listener that takes care of updating the visible layers from the graph
     * view. The list of layer names are stored in the "visibleLayers" attribute of the
     * UIComponent.
     */
    private class DynamicLayerListener extends IlvManagerLayerAdapter {

        private UIComponent component;

        public DynamicLayerListener(UIComponent component) {
            this.component = component;
        }

        public void layerInserted(ManagerLayerInsertedEvent event) {
            updateVisibleLayers(event.getManager());
        }

        public void layerMoved(ManagerLayerMovedEvent event) {
            updateVisibleLayers(event.getManager());
        }

        public void layerRemoved(ManagerLayerRemovedEvent event) {
            updateVisibleLayers(event.getManager());
        }

        public void layerChanged(ManagerLayerEvent event) {
            // Of the generic layer changes, only renames alter the stored list.
            if (event instanceof ManagerLayerNameEvent)
                updateVisibleLayers(event.getManager());
        }

        /**
         * Stores the list of visible, dynamic layer names in the "visibleLayers" attribute.
         * @param manager The main manager.
         */
        private void updateVisibleLayers (IlvManager manager) {
            // Layers are copied in manager index order before filtering, so the stored names keep
            // the drawing order. Each update replaces the whole "visibleLayers" list.
            int layers = manager.getLayersCount();
            IlvManagerLayer[] layerList = new IlvManagerLayer[layers];
            for (int i = 0; i < layers; i++) {
                layerList[i] = manager.getManagerLayer(i);
            }
            layerList = IltFacesGraphServletSupport.FilterLayers(layerList);
            List names = getLayerNames(layerList);
            component.getAttributes().put("visibleLayers", names);
        }

        /**
         * Returns the visible layer names from a layer list.
         *
         * @param layers The layers.
         * @return The list of visible layer names.
         */
        private List getLayerNames(IlvManagerLayer[] layers) {
            List list = new ArrayList(layers.length);
            for (int i = 0; i < layers.length; i++) {
                String name = layers[i].getName();
                // An unnamed layer is stored as its index in the filtered array, not in the
                // manager. Example: if the third surviving layer has no name, it is listed as "2".
                if (name == null) {
                    name = Integer.toString(i);
                }
                list.add(name);
            }
            return list;
        }

    }

    private static IlvObjectSelectedFinder DEFAULT_OBJECT_FINDER;

    /**
     * Returns the default object finder.
     * @see ilog.tgo.faces.graph.dhtml.interactor.IltFacesGraphObjectSelectedFinder
     */
    public IlvObjectSelectedFinder getDefaultObjectFinder() {
        // The finder is created on the first call and the same instance is returned afterwards.
        if (null == DEFAULT_OBJECT_FINDER) {
            DEFAULT_OBJECT_FINDER = new IltFacesGraphObjectSelectedFinder();
        }
        return DEFAULT_OBJECT_FINDER;
    }
    
    @Override
    public void updateModel(FacesContext context) {
        super.updateModel(context);
        // Only these four plain values are pushed to their bindings. context and dataSource are
        // left as they are.
        IlvFacesUtil.updateModelFromValue(context, this, "dataSourceId", this.dataSourceId);
        IlvFacesUtil.updateModelFromValue(context, this, "project", this.project);
        IlvFacesUtil.updateModelFromValue(context, this, "styleSheets", this.styleSheets);
        IlvFacesUtil.updateModelFromValue(context, this, "defaultStyleSheet", this.defaultStyleSheet);
    }
    
    @Override
    public Object saveState(FacesContext context) {
        // The slot layout here must match restoreState exactly. dataSource is neither saved nor
        // restored.
        Object values[] = new Object[6];
        values[0] = super.saveState(context);
        values[1] = this.context;
        values[2] = this.dataSourceId;
        values[3] = this.project;
        values[4] = this.styleSheets;
        values[5] = this.defaultStyleSheet;
        return values;
    }
    
    @Override
    public void restoreState(FacesContext context, Object state) {
        // state must be the six-element array built by saveState, with the superclass state in
        // slot 0.
        Object values[] = (Object[])state;
        super.restoreState(context, values[0]);
        setContext((IlpContext)values[1]);
        setDataSourceId((String)values[2]);
        setProject((String)values[3]);
        setStyleSheets((String)values[4]);
        setDefaultStyleSheet((String)values[5]);
    }
}
