/*
 * Renders a graph view component as client-side JavaScript and decodes the properties the client
 * posts back. While rendering, handleData and applyData pick the view's data and write it into the
 * project or dataSourceId property; emitJSSetProperties then emits that property. emitJSCreation
 * first stores the server-side view, and a cleaner for it, in page-scoped session attributes, then
 * emits either the tiled renderer's creation code or a proxy creation call. persistStructures,
 * handleData and setViewData share session entries keyed by the view id, alone or with the
 * suffixes "_clean", "_data" and "_overview". Subclasses supply the proxy class name, the view,
 * the graphic component and the cleaner.
 */
package ilog.tgo.faces.graph.dhtml.renderkit;

import ilog.cpl.datasource.IlpAbstractDataSource;
import ilog.cpl.graph.IlpGraphView;
import ilog.cpl.graphic.IlpGraphicComponent;
import ilog.tgo.faces.IltFacesJTGOConstants;
import ilog.tgo.faces.datasource.component.IltFacesDataSource;
import ilog.tgo.faces.graph.component.IltFacesGraphView;
import ilog.tgo.faces.graph.component.internal.IltFacesGraphCleaner;
import ilog.tgo.faces.graph.dhtml.component.IltFacesDHTMLGraphViewSupportImpl;
import ilog.views.faces.IlvFacesPageIdUtil;
import ilog.views.faces.IlvFacesUtil;
import ilog.views.faces.IlvFrameworkConstants;
import ilog.views.faces.dhtml.renderkit.ComponentCreationListener;
import ilog.views.faces.dhtml.renderkit.IlvDHTMLDecoder;
import ilog.views.faces.dhtml.renderkit.IlvDHTMLResponseWriter;
import ilog.views.faces.dhtml.renderkit.IlvDHTMLUtil;
import ilog.views.faces.dhtml.renderkit.IlvDHTMLViewRenderer;
import ilog.views.faces.dhtml.renderkit.IlvDependencyManager;
import ilog.views.faces.dhtml.renderkit.IlvFacesViewRenderer;
import ilog.views.faces.internalutil.IlvPortletUtil;
import ilog.views.faces.internalutil.IlvPortletUtil$REQUEST;
import ilog.views.util.IlvResourceUtil;

import java.io.IOException;
import java.io.Writer;
import java.util.logging.Level;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

/**
 * Base renderer for graph view components.
 */
public abstract class IltFacesGraphViewRenderer extends IlvFacesViewRenderer
        implements IlvFrameworkConstants, IltFacesJTGOConstants {

    public static final String GRAPHVIEW = "graphView";
    public static final String VIEW_PROXY_UTIL_CLASS = "IltViewProxyUtil";
    /**
     * Called from persistStructures only when the session holds no view for this id or holds a
     * different one, so a new cleaner is stored each time the stored view is replaced.
     */
    protected abstract IltFacesGraphCleaner createCleaner(IlpGraphView view);
    protected abstract String getProxyClass();
    protected abstract IlpGraphicComponent getGraphicComponent(UIComponent component)
        throws Exception;
    protected abstract IlpGraphView getViewFromComponent(UIComponent component)
        throws Exception;

    protected IltFacesGraphViewRenderer() {
        super();
    }

    /**
     * If the data source component has already been rendered, its id goes straight into the
     * dataSourceId attribute. Otherwise a listener waits until that component is created, then
     * writes a setDataSourceId call with its id on this view's JavaScript reference.
     */
    protected void resolveDependencies(UIComponent component,
            IlvDependencyManager manager) {
        super.resolveDependencies(component, manager);
        // The listener is built on every call but is registered only when the data source has not
        // been rendered yet.
        ComponentCreationListener listener = new ComponentCreationListener(component,
                null, "dataSourceId") {
            public void onComponentCreated(Writer writer, UIComponent dataSourceComponent) throws IOException {
                String ref = IlvDHTMLUtil.getJSRef(getComponent());
                writer.write(ref + ".setDataSourceId('" + dataSourceComponent.getId() + "');");
            }
        };
        UIComponent dataSourceComponent = (UIComponent) component.getAttributes().get("dataSource");
        if (null != dataSourceComponent) {
            if (manager.isRendered(dataSourceComponent)) {
                component.getAttributes().put("dataSourceId", dataSourceComponent.getId());
            }
            else {
                manager.addDependencyListener(component, dataSourceComponent, listener);
            }
        }
        // The cast requires the component to be an IltFacesGraphView; any other component type
        // throws ClassCastException here.
        IltFacesGraphView graphViewComp = (IltFacesGraphView) component;
        resolveDependency(graphViewComp, "dataSource",
                graphViewComp.getDataSourceId(), manager);
    }

    /**
     * styleSheets is always emitted. handleData then returns the name of the property that now
     * carries the view's data ("project" or "dataSourceId"), and that property is emitted too; a
     * null name adds nothing.
     */
    protected void emitJSSetProperties(FacesContext context, UIComponent component)
        throws IOException {
        super.emitJSSetProperties(context, component);
        IlvDHTMLResponseWriter writer = new IlvDHTMLResponseWriter(context, component);
        writer.writeJSStringProperty("styleSheets");
        String prop = handleData(context, component);
        if (null != prop) {
            writer.writeJSStringProperty(prop);
        }
    }

    /**
     * Emit out the Javascript code to associate a framework proxy object to the
     * graph view javascript object.
     * @param context the faces context
     * @param component the component
     *
     * @throws IOException
     */
    protected void emitJSCreation(FacesContext context, UIComponent component)
            throws IOException {
        // Both steps run before any JavaScript is written, for tiled and non-tiled views alike.
        maybeSaveViewInSession(context, component);
        persistStructures(context, component);
        if (isTiled(component)) {
            ((IltFacesGraphTiledViewRenderer) getTiledRenderer()).emitJSCreation(context, component);
        }
        else {
            // The proxy receives the EL expression text of the "context" binding, not its
            // evaluated value.
            ValueBinding vb = component.getValueBinding("context");

            // Argument order for the proxy constructor: reference node, context expression, width,
            // height.
            Object args[] = {getReferenceNodeRef(context, component),
                             vb.getExpressionString(),
                             component.getAttributes().get("width"),
                             component.getAttributes().get("height")};
            IlvDHTMLResponseWriter writer = new IlvDHTMLResponseWriter(context, component);
            writer.writeJSProxyCreation(getProxyClass(), args);
        }
    }

    /**
     * Stores the portlet context and the portlet session in the session when
     * portlets are enabled.
     */
    protected void maybeSaveViewInSession(FacesContext context, UIComponent component) {
        // store some information in session to let portlet be able to share context between
        // clients
        if (IlvPortletUtil.isPortletEnabled()) {
            // Keys carry the "ILOGFramework_" prefix and are namespaced per portlet, so several
            // portlets on one page keep separate entries.
            IlvFacesUtil.setSessionAttribute("ILOGFramework_" +
                    IlvDHTMLUtil.encodeNamespace(context, "portletContext"), context
                    .getExternalContext().getContext());
            // The true flag makes getPortletSession create the portlet session if it does not
            // exist yet.
            IlvFacesUtil.setSessionAttribute("ILOGFramework_" +
                    IlvDHTMLUtil.encodeNamespace(context, "portletSession"),
                    IlvPortletUtil$REQUEST.getPortletSession(context.getExternalContext().getRequest(), true));
        }
    }

    /**
     * Persist the graph view and its cleaner using the PageIdUtil class.
     * @param context
     * @param component
     */
    protected synchronized void persistStructures(FacesContext context, UIComponent component) {
        // Exceptions from getViewFromComponent or createCleaner are caught below and logged as
        // warnings, so rendering goes on without the stored view.
        try {
            // need to test if reference has changes if persistence has already
            // occurred
            IlpGraphView view = getViewFromComponent(component);
            if (null != view) {
                String sViewId = IltFacesDHTMLGraphViewSupportImpl.GetViewId(component);
                IlpGraphView ref = (IlpGraphView) IlvFacesPageIdUtil.getSessionAttributeWithPageId(sViewId);
                // If the same view is already stored, nothing changes. For a new or different
                // view, the view is replaced, a new cleaner is stored, and the "_data" and
                // "_overview" entries are cleared so nothing left from the previous view is
                // reused.
                if (null == ref || !ref.equals(view)) {
                    IlvFacesPageIdUtil.setSessionAttributeWithPageId(sViewId, view);
                    IlvFacesPageIdUtil.setSessionAttributeWithPageId(sViewId + "_clean", createCleaner(view));
                    IlvFacesPageIdUtil.setSessionAttributeWithPageId(sViewId + "_data", null);
                    IlvFacesPageIdUtil.setSessionAttributeWithPageId(sViewId + "_overview", null);
                }
            }
        }
        catch (Exception e) {
            IlvFacesUtil.log(IlvResourceUtil.getServerLocaleString(IltFacesGraphViewRenderer.class,
                    "persistingFacesViewError"), Level.WARNING);
            IlvFacesUtil.log(e, Level.WARNING);
        }
    }

    /**
     * A posted project or dataSourceId value is copied into "data" only when "data" is already
     * set. handleData reads "data" first, so the client's change wins. Example: the client posts
     * project "net.itpr" while data is set, data becomes "net.itpr", and applyData later sets it
     * as the project.
     */
    public void decode(FacesContext context, UIComponent component) {
        super.decode(context, component);
        IlvDHTMLDecoder decoder = new IlvDHTMLDecoder(getParameterMap(context,
                component), component);
        // project
        decoder.decodeStringProperty("project");
        if (decoder.getUpdateData("project") != null) {
            if (component.getAttributes().get("data") != null) {
                component.getAttributes().put("data", component.getAttributes().get("project"));
            }
        }
        // dataSourceId
        decoder.decodeStringProperty("dataSourceId");
        if (decoder.getUpdateData("dataSourceId") != null) {
            if (component.getAttributes().get("data") != null) {
                component.getAttributes().put("data", component.getAttributes().get("dataSourceId"));
            }
        }
        // The style sheet properties are decoded without touching "data".
        decoder.decodeStringProperty("styleSheets");
        decoder.decodeStringProperty("defaultStyleSheet");
    }

    /**
     * Overrides the render method to also render the selection manager facet.
     *
     * @see IlvDHTMLViewRenderer#encodeBegin
     */
    public void encodeBegin(FacesContext context, UIComponent component) throws IOException {
        // The selection manager facet is encoded after the view's own begin output; its renderer
        // passes the parent view's JavaScript reference to its proxy.
        super.encodeBegin(context, component);
        UIComponent selectionManagerComp = component.getFacet("selectionManager");
        if (selectionManagerComp != null) {
            encodeRecursive(context, selectionManagerComp);
        }
    }

    /**
     * Data is taken from the first non-null of data, project, dataSource and dataSourceId. The
     * result is the property name to emit, or null when there is no data or an error occurs.
     */
    protected String handleData(FacesContext context, UIComponent component) {
        String propToReset = null;
        IltFacesGraphView view = (IltFacesGraphView) component;
        Object data = view.getData();
        if (null == data) {
            data = view.getProject();
        }
        if (null == data) {
            data = view.getDataSource();
        }
        if (null == data) {
            data = view.getDataSourceId();
        }
        // The "_data" entry is read before branching but is used only to detect that data bound
        // earlier has since been removed.
        Object dataSource = IlvFacesPageIdUtil.getSessionAttributeWithPageId(IltFacesDHTMLGraphViewSupportImpl.GetViewId(component)
                + "_data");
        try {
            // With no data and a stored "_data" entry, the graphic component's data source is
            // detached and "_data" is cleared. With no data and no entry, nothing happens.
            if (null == data) {
                // data has been removed, we have to propagate the change to
                // the JGo model.
                if (null != dataSource) {
                    // Lock the session to prevent concurrent access.
                    Object aSession = context.getExternalContext().getSession(true);
                    // Locking on the session object serializes this detach with other code that
                    // locks the same session.
                    synchronized (aSession) {
                        IlpGraphicComponent jgoComp = getGraphicComponent(component);
                        jgoComp.setDataSource(null);
                        setViewData(view, null);
                    }
                }
            }
            else {
                propToReset = applyData(context, view, data);
            }
        }
        catch (Exception e) {
            // Any failure, including one inside applyData, is logged as a warning, and null is
            // returned.
            IlvFacesUtil.log(IlvResourceUtil.getServerLocaleString(IltFacesGraphViewRenderer.class, "handlingDataTagError"), Level.WARNING);
            IlvFacesUtil.log(e, Level.WARNING);
        }
        return propToReset;
    }

    private void setViewData(UIComponent component, Object data) {
        IlvFacesPageIdUtil.setSessionAttributeWithPageId(IltFacesDHTMLGraphViewSupportImpl.GetViewId(component)
                + "_data", data);
    }

    /**
     * Strings ending in ".itpr" become the project ("net.itpr" returns "project"); any other
     * string becomes the data source id ("ds1" returns "dataSourceId"). A data source object is
     * stored in "_data" under an id derived from its hash code; a faces data source component
     * supplies its own id. Any other type changes nothing and returns null.
     */
    private String applyData(FacesContext context, IltFacesGraphView view, Object data) throws Exception {
        String propToReset = null;
        if (data instanceof String) {
            String stringValue = (String) data;
            if (stringValue.endsWith(".itpr")) {
                view.setProject(stringValue);
                propToReset = "project";
            }
            else {
                view.setDataSourceId(stringValue);
                propToReset = "dataSourceId";
            }
        }
        else if (data instanceof IlpAbstractDataSource) {
            // User directly binds a data source to data attribute, bind to viewData
            // attribute
            setViewData(view, data);
            // Example: a data source whose hashCode is 42 gets the id "dataSource42".
            view.setDataSourceId("dataSource" + data.hashCode());
            propToReset = "dataSourceId";
        }
        else if (data instanceof IltFacesDataSource) {
            // User directly binds a faces data source component to data attribute
            view.setDataSourceId(((IltFacesDataSource) data).getId());
            propToReset = "dataSourceId";
        }
        return propToReset;
    }

}
