/*
 * Serves equipment views for the faces DHTML client. Each request finds its IlpEquipmentView in
 * the session by view id and page id, and the IlpEquipment is that view's AWT parent.
 * handleRequest first applies any project, dataSourceId or styleSheets parameter to the equipment,
 * holding the per-request lock and, for TGO changes, the global TGO lock in that order. It then
 * waits for invoke-later work and passes the request to the graph servlet support. Image maps are
 * limited to interactive proxies on the proxy layer, and GraphicComparator orders those proxies by
 * equipment object type.
 */
package ilog.tgo.faces.equipment.dhtml.servlet;

import ilog.cpl.IlpEquipment;
import ilog.cpl.datasource.IlpAbstractDataSource;
import ilog.cpl.equipment.IlpEquipmentView;
import ilog.cpl.graph.IlpGraphView;
import ilog.tgo.faces.IltFacesJTGOConstants;
import ilog.tgo.faces.equipment.dhtml.component.internal.IltFacesDHTMLFakeEquipmentView;
import ilog.tgo.faces.graph.dhtml.event.IltFacesGraphInteractorServerActionListener;
import ilog.tgo.faces.graph.dhtml.servlet.IltFacesGraphServletSupport;
import ilog.tgo.faces.internal.IltFacesSystem;
import ilog.tgo.graphic.internal.IltCompositeInteractiveProxy;
import ilog.tgo.model.IltAbstractLink;
import ilog.tgo.model.IltCard;
import ilog.tgo.model.IltCardCarrier;
import ilog.tgo.model.IltCardItem;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltShelf;
import ilog.views.IlvGraphic;
import ilog.views.IlvManagerLayer;
import ilog.views.IlvManagerView;
import ilog.views.IlvTransformer;
import ilog.views.faces.IlvFacesUtil;
import ilog.views.faces.component.IlvFacesView;
import ilog.views.faces.dhtml.IlvDHTMLFrameworkConstants;
import ilog.views.faces.internalutil.IlvFacesStyler;
import ilog.views.util.IlvResourceUtil;
import ilog.views.util.IlvThreadUtil;
import ilog.views.util.servlet.IlvServletPageIdUtil;

import java.awt.Component;
import java.io.IOException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.Comparator;
import java.util.logging.Level;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class IltFacesEquipmentServletSupport extends IltFacesGraphServletSupport
        implements IltFacesJTGOConstants, IlvDHTMLFrameworkConstants {

    /**
     * One comparator is shared by every support instance; it keeps no fields of its own, so
     * sharing it adds no state in this class.
     */
    private static final Comparator<IlvGraphic> graphicComparator = new GraphicComparator();

    public IltFacesEquipmentServletSupport(ServletContext servletContext) {
        super(servletContext);
        // Replaces the inherited graphicObjectComparator with the equipment ordering, so whatever
        // the super class sorts with it follows the type tiers of GraphicComparator.
        graphicObjectComparator = graphicComparator;
    }

    /**
     * Returns the IlpEquipment for the request.
     * @param request The servlet request.
     * @return The attached viewed data.
     */
    protected IlpEquipment
    getEquipment(HttpServletRequest request)
    {
        {
           // getGraphView throws when no view is stored, so mainView is never null here; the
           // equipment is found as the view's AWT parent container.
           Component mainView = getGraphView(request);
           // A view that exists but is not placed inside an IlpEquipment fails here.
           if ( mainView.getParent() instanceof IlpEquipment )
               return (IlpEquipment)mainView.getParent();
           else {
               String msg = IlvResourceUtil.getServerLocaleString(
                       IltFacesEquipmentServletSupport.class,
                       "noIlpEquipmentSet"); //$NON-NLS-1$
               // In verbose mode the message also goes to standard error; it is always logged at
               // WARNING before the RuntimeException is thrown.
               if ( isVerbose() )
                   System.err.println(msg);
               IlvFacesUtil.log(msg, Level.WARNING);
               throw new RuntimeException(msg);
           }
        }
    }

    /**
     * Adds JSF-specific interaction action listeners.
     */
    protected void
    addJSFActionListeners(){
        // The anonymous subclass only changes which view the listener builds: an
        // IltFacesDHTMLFakeEquipmentView, whose accessors throw instead of reading component
        // state.
        addServerActionListener(new IltFacesGraphInteractorServerActionListener() {
            protected IlvFacesView createFakeView() {
                return new IltFacesDHTMLFakeEquipmentView();
            }
        });
    }


    /**
     * Returns the IlpGraphView for the request.
     * @param request The servlet request.
     * @return The attached viewed data.
     */

    protected IlpGraphView
    getGraphView(HttpServletRequest request)
    {
        // The session key is the request's view id combined with its page id; an attribute of
        // another type under that key throws ClassCastException before the null check is reached.
        IlpEquipmentView equipmentView = (IlpEquipmentView)IlvServletPageIdUtil.getSessionAttributeWithPageId(request, GetViewId(request));
        if ( null == equipmentView ){
            String msg = IlvResourceUtil.getServerLocaleString(
                    IltFacesEquipmentServletSupport.class,
                    "noIlpGraphViewNotFound"); //$NON-NLS-1$
            if ( isVerbose() )
                System.err.println(msg);
            IlvFacesUtil.log(msg, Level.WARNING);
            throw new RuntimeException(msg);
        }
        else
            return equipmentView;
    }


    /**
     * Sets the style sheets of the equipment.
     * @param request The servlet request.

     * @param styleSheet The list names/file names of the style sheets.
     */
    protected void
    setStyleSheets(HttpServletRequest request, String styleSheet)
        throws ServletException
    {
        // Takes the per-request lock first, and applyStyleSheets then takes the global TGO lock
        // inside it, the same nesting handleRequest uses, so the two locks are never taken in
        // opposite orders here.
        synchronized ( getLock(request) ){
            IlpEquipment equipment = getEquipment(request);
            applyStyleSheets(equipment, styleSheet);
        }
    }

    /**
     * Every caller in this class already holds the request lock; this method adds only the TGO
     * lock, and only around the styler call.
     */
    private void applyStyleSheets(IlpEquipment equipment, String styleSheet)
     throws ServletException
    {
        if ( isVerbose() ){
            String msg = IlvResourceUtil.getServerLocaleString(
                    IltFacesEquipmentServletSupport.class,
                    "setStyleSheet"); //$NON-NLS-1$
            System.err.println(msg);
            msg = IlvResourceUtil.getServerLocaleString(
                    IltFacesEquipmentServletSupport.class,
                    "stylesheet"); //$NON-NLS-1$
            System.err.println("    " + msg + styleSheet);
        }

        IlvFacesStyler styler = new IlvFacesStyler(equipment, getContext());
        synchronized ( IltFacesSystem.getTgoLock() ){
            styler.setStyleSheets(styleSheet);
        }
    }


    /**
     * Handles the project, data source and style sheet parameters of
     * the request, then delegates to the super class.
     *
     * @param request The servlet request.
     * @param response The servlet response.
     *
     * @return the value returned by the super class.
     *
     * @exception IOException Thrown in case of I/O error.
     * @exception ServletException Thrown in case of a servlet error.
     */
    public boolean
    handleRequest(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException
    {
        // Overview requests skip all parameter handling and the invoke-later wait and go straight
        // to the super class.
        if ( !isOverviewRequest(request) ){
            String projectParam = request.getParameter("project"); //$NON-NLS-1$
            String dataSourceParam = request.getParameter("dataSourceId"); //$NON-NLS-1$
            String styleSheetsParam = request.getParameter("styleSheets"); //$NON-NLS-1$
            // Only one branch runs, by priority project, then dataSourceId, then styleSheets; the
            // first two also apply styleSheets, passing it as is even when it is null. For
            // example, dataSourceId=ds1&styleSheets=a.css takes the data source branch and applies
            // a.css there.
            if ( null != projectParam ){
                // The project name is resolved to a URL before the lock is taken, so only the
                // equipment changes run under it.
                URL projectURL = resolveFileName(request, projectParam);
                synchronized( getLock(request) ){
                    try {
                        IlpEquipment equipment = getEquipment(request);
                        applyStyleSheets(equipment, styleSheetsParam);
                        String currentProjectURL = null;
                        // currentProjectURL stays null when the equipment has no project or the
                        // project has no URL; equals(null) is then false, so the new project is
                        // set.
                        if(equipment.getProject()  != null
                                && equipment.getProject().getProjectURL()  != null){
                                currentProjectURL = equipment.getProject().getProjectURL().toExternalForm();
                        }
                        // Projects are compared by external URL string, so repeating the same
                        // project parameter does not reload it.
                        if ( !(projectURL.toExternalForm().equals(currentProjectURL)) ) {
                            synchronized ( IltFacesSystem.getTgoLock() ) {
                                equipment.setProject(projectURL);
                            }
                        }
                    }
                    catch ( Exception ex ){
                        IlvFacesUtil.log(ex, Level.WARNING);
                        String msg = IlvResourceUtil.getCurrentLocaleString(
                            IltFacesEquipmentServletSupport.class, "notProcessProjectParam"); //$NON-NLS-1$
                        throw new ServletException(msg, ex);
                    }
                }
            }
            else
                if ( null != dataSourceParam ){
                    // The dataSourceId value is itself a page-scoped session key; when nothing is
                    // stored under it, the fallback key is the view id plus "_data", and if both
                    // are missing dataSource stays null.
                    IlpAbstractDataSource dataSource = (IlpAbstractDataSource)IlvServletPageIdUtil.getSessionAttributeWithPageId(request, dataSourceParam);
                    if ( null == dataSource )
                        dataSource = (IlpAbstractDataSource)IlvServletPageIdUtil.getSessionAttributeWithPageId(request, GetViewId(request) + "_data"); //$NON-NLS-1$
                    synchronized( getLock(request) ){
                        try {
                            IlpEquipment equipment = getEquipment(request);
                            applyStyleSheets(equipment, styleSheetsParam);
                            // Identity check, so the same data source object is not set again;
                            // when both lookups failed and the equipment has a data source, this
                            // sets it to null.
                            if ( dataSource != equipment.getDataSource() )
                                synchronized ( IltFacesSystem.getTgoLock() ){
                                    equipment.setDataSource(dataSource);
                                }
                        }
                        catch ( Exception ex){
                            IlvFacesUtil.log(ex, Level.WARNING);
                            String msg = IlvResourceUtil.getCurrentLocaleString(
                                IltFacesEquipmentServletSupport.class, "notProcessDataSourceIdParam"); //$NON-NLS-1$
                            throw new ServletException(msg, ex);
                        }
                    }
                }
                else
                    if ( null != styleSheetsParam ){
                        synchronized( getLock(request) ){
                            try {
                                applyStyleSheets(getEquipment(request), styleSheetsParam);
                            }
                            catch ( Exception ex ){
                                IlvFacesUtil.log(ex, Level.WARNING);
                                String msg = IlvResourceUtil.getCurrentLocaleString(
                                    IltFacesEquipmentServletSupport.class, "notProcessStyleSheetsParam"); //$NON-NLS-1$
                                throw new ServletException(msg, ex);
                            }
                        }
                    }
            // Runs for every non-overview request, even one with no parameters, so work queued
            // through invoke-later calls is finished before the super class handles the request.
            IlvThreadUtil.waitForInvokeLatersDone();
        }
        boolean postSynchronizedBlock = true;
        try{
            // The initial true is never returned: either the super class supplies the value or its
            // exception is rethrown below.
            postSynchronizedBlock = super.handleRequest(request, response);
        }
        catch ( Exception ex ){
            // The response stream is closed before the exception is logged and wrapped, so the
            // client gets no further output from this request.
            response.getOutputStream().close();
            logHandleRequestException(ex);
            String msg = IlvResourceUtil.getCurrentLocaleString(IltFacesEquipmentServletSupport.class,
            "handlingServletRequestError"); //$NON-NLS-1$
            throw new ServletException(msg, ex);
        }
        return postSynchronizedBlock;
    }

    /**
     * Tells if an image map should be generated for the passed-in object.
     * @param request The servlet request.
     * @param layer The parent layer of the object.
     * @param view The IlvManagerView to draw on.
     * @param transformer The transformer.
     * @return <code>true</code> if an image map should be generated, <code>false</code>
     * otherwise.
     */
    protected boolean
    shouldGenerateImageMap(HttpServletRequest request,
                           IlvManagerLayer layer,
                           IlvManagerView view,
                           IlvTransformer transformer)
    {
        // Both conditions must hold: the super class must allow the layer and its name must be
        // IltcInteractiveProxyLayer; any other layer gets no image map.
        boolean result = super.shouldGenerateImageMap(request, layer, view, transformer);
        if ( result )
            result = "IltcInteractiveProxyLayer".equals(layer.getName()); //$NON-NLS-1$
        return result;
    }


    /**
     * Tells if an image map should be generated for the passed-in object.
     * @param request The servlet request.
     * @param object The IlvGraphic object to draw.
     * @param view The IlvManagerView to draw on.
     * @param transformer The transformer.
     * @return <code>true</code> if an image map should be generated, <code>false</code>
     * otherwise.
     */
    protected boolean
    shouldGenerateImageMap(HttpServletRequest request,
                           IlvGraphic object,
                           IlvManagerView view,
                           IlvTransformer transformer)
    {
        // This overload ignores the super class decision: an object gets an image map only when it
        // is an IltCompositeInteractiveProxy, the same type GraphicComparator inspects.
        return (object instanceof IltCompositeInteractiveProxy);
    }

    /**
     * Comparator for IlvGraphic objects that orders IltCompositeInteractiveProxy
     * objects by the type of their TGO object.
     */
    private static class GraphicComparator extends
            ilog.tgo.faces.graph.dhtml.servlet.internal.GraphicComparator
    {
        public int compare(IlvGraphic o1, IlvGraphic o2) {
            IltObject tgoO1 = null;
            IltObject tgoO2 = null;
            boolean o1sel = false;
            boolean o2sel = false;
            if (o1 instanceof IltCompositeInteractiveProxy) {
                IltCompositeInteractiveProxy proxy1 = (IltCompositeInteractiveProxy)o1;
                tgoO1 = getTGOObject(proxy1);
                o1sel = isObjectSelected(proxy1);
            }
            if (o2 instanceof IltCompositeInteractiveProxy) {
                IltCompositeInteractiveProxy proxy2 = (IltCompositeInteractiveProxy)o2;
                tgoO2 = getTGOObject(proxy2);
                o2sel = isObjectSelected(proxy2);
            }
            // Ascending order is links, shelves, card carriers, cards, then card items, with ties
            // inside one type settled by the inherited compareSelectionState on the two selection
            // flags. For example, a shelf against a card returns -1, so the shelf sorts first; a
            // card item against a link returns 1.
            if (tgoO1 != null && tgoO2 != null){
                if (tgoO1 instanceof IltCardItem ){
                    if (tgoO2 instanceof IltCardItem ){
                        return compareSelectionState(o1sel, o2sel);
                    }
                    else return 1;
                }
                else if(tgoO1 instanceof IltCard){
                    if ( tgoO2 instanceof IltCardItem ){
                        return -1;
                    }
                    if (tgoO2 instanceof IltCard ){
                        return compareSelectionState(o1sel, o2sel);
                    }
                    return 1;
                }
                else if ( tgoO1 instanceof IltShelf ){
                    if ( (tgoO2 instanceof IltCardItem) ||
                            (tgoO2 instanceof IltCard) ||
                            (tgoO2 instanceof IltCardCarrier)){
                        return -1;
                    }
                    if (tgoO2 instanceof IltShelf){
                        return compareSelectionState(o1sel, o2sel);
                    }
                    return 1;
                }
                else if ( tgoO1 instanceof IltCardCarrier ){
                    if (( tgoO2 instanceof IltCardItem) ||
                            (tgoO2 instanceof IltCard)){
                        return -1;
                    }
                    if ( tgoO2 instanceof IltCardCarrier ){
                        return compareSelectionState(o1sel, o2sel);
                    }
                    return 1;
                }
                else if ( tgoO1 instanceof IltAbstractLink ){
                    if ( tgoO2 instanceof IltAbstractLink ){
                        return compareSelectionState(o1sel, o2sel);
                    }
                    return -1;
                }
                else{
                    // A first object of any other type compares as equal to everything.
                    return 0;
                }
            } else{
                // Reached when either graphic is not a proxy or has no TGO object; the warning
                // names o1 when its TGO object is null, otherwise o2, and the pair then compares
                // as equal.
                String msg = IlvResourceUtil.getServerLocaleString(
                        IltFacesEquipmentServletSupport.class,
                    "notIdentifyTypeOfGraphic"); //$NON-NLS-1$
                IlvFacesUtil.log(
                        MessageFormat.format(msg,
                        new Object[]{tgoO1 == null ? o1 : o2}), Level.WARNING);
             }

             return 0;
           }
    } 
    
}
