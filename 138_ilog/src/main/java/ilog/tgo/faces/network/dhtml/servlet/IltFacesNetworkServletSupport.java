/*
 * Serves the server side of a network view on a DHTML page: a non-overview request may carry a
 * project, dataSourceId or styleSheets parameter, which is applied to the IlpNetwork that owns the
 * view before the superclass renders the response. The network is found by reading the view from
 * the session under the request's view id and taking its parent. Changes run under the per-request
 * lock and then the shared TGO lock, in that order. Image maps are limited to two layers and to
 * proxy or manager graphics, and graphics are ordered by the kind of TGO object they show.
 */
package ilog.tgo.faces.network.dhtml.servlet;

import ilog.cpl.IlpNetwork;
import ilog.cpl.datasource.IlpAbstractDataSource;
import ilog.cpl.graph.IlpGraphView;
import ilog.cpl.network.IlpNetworkView;
import ilog.tgo.faces.IltFacesJTGOConstants;
import ilog.tgo.faces.graph.dhtml.event.IltFacesGraphInteractorServerActionListener;
import ilog.tgo.faces.graph.dhtml.servlet.IltFacesGraphServletSupport;
import ilog.tgo.faces.internal.IltFacesSystem;
import ilog.tgo.faces.network.dhtml.component.internal.IltFacesDHTMLFakeNetworkView;
import ilog.tgo.graphic.internal.IltCompositeInteractiveProxy;
import ilog.tgo.model.IltAbstractLink;
import ilog.tgo.model.IltBTS;
import ilog.tgo.model.IltBTSAntenna;
import ilog.tgo.model.IltGroup;
import ilog.tgo.model.IltNetworkElement;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltOffPageConnector;
import ilog.views.IlvGraphic;
import ilog.views.IlvManager;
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

/**
 * Double-Tier network viewer: server-side implementation.  This class extends
 * the IltFacesGraphServletSupport class.
 * <p>
 * If the request carries a <code>project</code> or <code>dataSourceId</code>
 * parameter, the servlet's network's respective project or data source
 * will be set.
 */

public class IltFacesNetworkServletSupport
    extends IltFacesGraphServletSupport
    implements IltFacesJTGOConstants, IlvDHTMLFrameworkConstants {

  /**
   * Builds a servlet support for the specified servlet context.
   * This constructor is not intended to be called directly by your Java
   * application, but it will be called when you specify an appropriate XML
   * declaration in any of the <code>faces-config.xml</code> files in your
   * application.
   * @param context A reference to the application's ServletContext.
   */
  public IltFacesNetworkServletSupport(ServletContext context) {
    super(context);
    // Replaces the inherited comparator with the type-based ordering defined by the nested
    // GraphicComparator below.
    graphicObjectComparator = graphicComparator;
  }
  
  /**
   * Returns the component's Ilp Network
   * @param request The current servlet request
   */
  protected IlpNetwork getNetwork(HttpServletRequest request) {
    // The network is reached through the view; getGraphView throws when no view is in the session,
    // so a null view never reaches the parent check.
    Component view = getGraphView(request);
    // A view not placed inside an IlpNetwork has no network to configure, so this is logged as a
    // warning (and printed when verbose) and aborts the request with a RuntimeException.
    if (view.getParent() instanceof IlpNetwork) {
      return (IlpNetwork) view.getParent();
    } else {
      String msg = IlvResourceUtil.getServerLocaleString(
          IltFacesNetworkServletSupport.class, "noIlpNetWorkSet");
      if (isVerbose()) {
        System.err.println(msg);
      }
      IlvFacesUtil.log(msg, Level.WARNING);
      throw new RuntimeException(msg);
    }
  }

  /**
   * Registers a server action listener that works on a fake network view.
   */
  @Override
  protected void addJSFActionListeners() {
    addServerActionListener(new IltFacesGraphInteractorServerActionListener() {
      @Override
      protected IlvFacesView createFakeView() {
        return new IltFacesDHTMLFakeNetworkView();
      }
    });
  }
  
  /**
   * Returns the component's Ilp Graph View.
   * @param request The current servlet request
   */
  @Override
  protected IlpGraphView getGraphView(HttpServletRequest request) {
    // The view is looked up together with the request's page id; a missing entry is logged and
    // raised as a RuntimeException rather than returned as null, and an attribute of another type
    // fails at the cast.
    String viewId = GetViewId(request);
    IlpNetworkView view = (IlpNetworkView)
        IlvServletPageIdUtil.getSessionAttributeWithPageId(request, viewId);
    if (null == view) {
      String msg = IlvResourceUtil.getServerLocaleString(
          IltFacesNetworkServletSupport.class, "noIlpGraphViewNotFound");
      if (isVerbose()) {
        System.err.println(msg);
      }
      IlvFacesUtil.log(msg, Level.WARNING);
      throw new RuntimeException(msg);
    }
    return view;
  }

  @Override
  protected void setStyleSheets(HttpServletRequest request, String stylesheets)
      throws ServletException {
    // Takes the per-request lock before applyStyleSheets takes the TGO lock inside it, the same
    // order handleRequest uses.
    synchronized (getLock(request)) {
      applyStyleSheets(getNetwork(request), stylesheets);
    }
  }

  private void applyStyleSheets(IlpNetwork network, String stylesheets)
      throws ServletException {
    // Verbose mode only prints a trace line and the style sheet string; it does not change what is
    // applied.
    if (isVerbose()) {
      IlvResourceUtil.getServerLocaleString(
          IltFacesNetworkServletSupport.class, "setStyleSheet");
      System.err.println("IltFacesNetworkServletSupport.setStyleSheet");
      String msg2 = IlvResourceUtil.getServerLocaleString(
          IltFacesNetworkServletSupport.class, "stylesheet");
      System.err.println("    " + msg2 + stylesheets);
    }
    // A new styler is built on each call, and the style sheets are set while holding the global
    // TGO lock so the change is serialized with other work done under that lock.
    IlvFacesStyler styler = new IlvFacesStyler(network, getContext());
    synchronized (IltFacesSystem.getTgoLock()) {
      styler.setStyleSheets(stylesheets);
    }
  }

  @Override
  public boolean handleRequest(HttpServletRequest request,
                               HttpServletResponse response)
      throws IOException, ServletException {
    // Overview requests skip all parameter processing and the repaint wait and go straight to the
    // superclass.
    if (!isOverviewRequest(request)) {
      // Only one parameter branch runs: project takes precedence over dataSourceId, and
      // dataSourceId over styleSheets; styleSheets is still applied in the first two branches,
      // possibly as null.
      final String projectFileName = request.getParameter("project");
      final String dataSourceId = request.getParameter("dataSourceId");
      final String stylesheets = request.getParameter("styleSheets");

      if (null != projectFileName) {
        // The URL is resolved outside the locks; only the network update below is serialized.
        final URL projectURL = resolveFileName(request, projectFileName);
        synchronized (getLock(request)) {
          try {
            IlpNetwork network = getNetwork(request);
            applyStyleSheets(network, stylesheets);
            // referencedURL stays null when the network has no project or the project has no URL,
            // so the comparison below then always sets the project.
            String referencedURL = null;
            if (null != network.getProject()) {
              if (null != network.getProject().getProjectURL()) {
                referencedURL = network.getProject().getProjectURL().toExternalForm();
              }
            }
            // The project is set only when the external URL strings differ; a repeated request for
            // the same project file leaves the loaded network untouched.
            if (!projectURL.toExternalForm().equals(referencedURL)) {
              synchronized (IltFacesSystem.getTgoLock()) {
                network.setProject(projectURL);
              }
            }
          } catch (Exception e) {
            // Any failure here, including the RuntimeException from getNetwork, is logged and
            // rethrown as a ServletException with a localized message.
            IlvFacesUtil.log(e, Level.WARNING);
            String msg = IlvResourceUtil.getCurrentLocaleString(
                IltFacesNetworkServletSupport.class, "notProcessProjectParam");
            throw new ServletException(msg, e);
          }
        }
      } else if (null != dataSourceId) {
        IlpAbstractDataSource dataSource = (IlpAbstractDataSource)
            IlvServletPageIdUtil.getSessionAttributeWithPageId(request,
                                                               dataSourceId);
        if (null == dataSource) { // Fall back to the data source stored under the view id
          // For a view id of net1 the fallback key is net1_data; if that is also absent,
          // dataSource stays null and the network is then given a null data source unless it
          // already has none.
          dataSource = (IlpAbstractDataSource)
              IlvServletPageIdUtil.getSessionAttributeWithPageId(
                  request, GetViewId(request) + "_data");
        }
        synchronized (getLock(request)) {
          try {
            IlpNetwork network = getNetwork(request);
            applyStyleSheets(network, stylesheets);
            // Compared by identity, so the network is rebound only when a different data source
            // object was found.
            if (dataSource != network.getDataSource()) {
              synchronized (IltFacesSystem.getTgoLock()) {
                network.setDataSource(dataSource);
              }
            }
          } catch (Exception e) {
            IlvFacesUtil.log(e, Level.WARNING);
            String msg = IlvResourceUtil.getCurrentLocaleString(
                IltFacesNetworkServletSupport.class,
                "notProcessDataSourceIdParam");
            throw new ServletException(msg, e);
          }
        }
      } else if (null != stylesheets) {
        synchronized (getLock(request)) {
          try {
            applyStyleSheets(getNetwork(request), stylesheets);
          } catch (Exception e) {
            IlvFacesUtil.log(e, Level.WARNING);
            String msg = IlvResourceUtil.getCurrentLocaleString(
                IltFacesNetworkServletSupport.class,
                "notProcessStyleSheetsParam");
            throw new ServletException(msg, e);
          }
        }
      }

      // Wait for all 'invoke later' repaint to have been performed before
      // generating the map.
      IlvThreadUtil.waitForInvokeLatersDone();
    }
    
    boolean generatedHTML = true;
    try {
      // Any exception from the superclass, including ServletException and IOException, closes the
      // response output stream and is then logged and wrapped in a new ServletException.
      return super.handleRequest(request, response);
    } catch (Exception e) {
      response.getOutputStream().close();
      logHandleRequestException(e);
      String msg =
          IlvResourceUtil.getCurrentLocaleString(
              IltFacesNetworkServletSupport.class,
              "handlingServletRequestError");
      throw new ServletException(msg, e);
    }
  }

  @Override
  protected boolean shouldGenerateImageMap(HttpServletRequest request,
                                           IlvManagerLayer layer,
                                           IlvManagerView view,
                                           IlvTransformer byTransformer) {
    // Both conditions must hold: the superclass must accept the layer and its name must be one of
    // the two listed, so any other layer gets no image map even if the superclass accepts it.
    if (super.shouldGenerateImageMap(request, layer, view, byTransformer)) {
      String layerName = layer.getName();
      // Generate image map only for the Subnetworks layer and the
      // interactive proxy layer.
      return ("Subnetworks".equals(layerName) ||
              "IltcInteractiveProxyLayer".equals(layerName));
    }
    return false;
  }

  @Override
  protected boolean shouldGenerateImageMap(HttpServletRequest request,
                                           IlvGraphic object,
                                           IlvManagerView view,
                                           IlvTransformer byTransformer) {
    // Unlike the layer check, this does not consult the superclass: each composite interactive
    // proxy or nested manager is mapped and every other graphic is skipped.
    return
        (object instanceof IltCompositeInteractiveProxy) ||
        (object instanceof IlvManager);
  }

  /**
   * Shared by all instances and created once when the class is loaded.
   */
  private static final Comparator<IlvGraphic> graphicComparator = new GraphicComparator();

  private static class GraphicComparator
      extends ilog.tgo.faces.graph.dhtml.servlet.internal.GraphicComparator {

    /**
     * Orders graphics by the TGO object behind each composite proxy: groups first, then links, BTS
     * antennas, BTS, off-page connectors, and network elements last, with compareSelectionState
     * deciding between two objects of the same kind.
     */
    public int compare(IlvGraphic o1, IlvGraphic o2) {
      IltObject obj1 = null;
      IltObject obj2 = null;
      boolean o1IsSelected = false;
      boolean o2IsSelected = false;
     if (o1 instanceof IltCompositeInteractiveProxy) {
        IltCompositeInteractiveProxy proxy = (IltCompositeInteractiveProxy)o1;
        obj1 = getTGOObject(proxy);
        o1IsSelected = isObjectSelected(proxy);
      }
      if (o2 instanceof IltCompositeInteractiveProxy) {
        IltCompositeInteractiveProxy proxy = (IltCompositeInteractiveProxy)o2;
        obj2 = getTGOObject(proxy);
        o2IsSelected = isObjectSelected(proxy);
      }
      // A graphic that is not a proxy, or whose proxy yields no TGO object, is logged and treated
      // as equal to the other one, so comparing a plain IlvGraphic with anything returns 0.
      if (obj1 == null || obj2 == null) {
        IlvFacesUtil.log(MessageFormat.format(
            IlvResourceUtil.getServerLocaleString(
                IltFacesNetworkServletSupport.class,
                "notIdentifyTypeOfGraphic"),
            obj1 == null ? o1 : o2), Level.WARNING);
        return 0;
      }
      if (obj1 instanceof IltNetworkElement) {
        if (obj2 instanceof IltNetworkElement) {
          return compareSelectionState(o1IsSelected, o2IsSelected);
        }
        // A network element sorts after every other kind.
        return 1;
      }
      if (obj1 instanceof IltAbstractLink) {
        if (obj2 instanceof IltAbstractLink) {
          return compareSelectionState(o1IsSelected, o2IsSelected);
        }
        // Links sort before these four kinds and after anything else, such as groups.
        if ((obj2 instanceof IltNetworkElement) ||
            (obj2 instanceof IltBTSAntenna) ||
            (obj2 instanceof IltBTS) ||
            (obj2 instanceof IltOffPageConnector)) {
          return -1;
        }
        return 1;
      }
      if (obj1 instanceof IltGroup) {
        if (obj2 instanceof IltGroup) {
          return compareSelectionState(o1IsSelected, o2IsSelected);
        }
        // A group sorts before every other kind, which matches links and the other kinds returning
        // 1 against it.
        return -1;
      }
      if (obj1 instanceof IltBTSAntenna) {
        if ((obj2 instanceof IltNetworkElement) ||
            (obj2 instanceof IltBTS) ||
            (obj2 instanceof IltOffPageConnector)) {
          return -1;
        }
        if (obj2 instanceof IltBTSAntenna) {
          return compareSelectionState(o1IsSelected, o2IsSelected);
        }
        return 1;
      }
      if (obj1 instanceof IltBTS) {
        if ((obj2 instanceof IltNetworkElement) ||
            (obj2 instanceof IltOffPageConnector)) {
          return -1;
        }
        if (obj2 instanceof IltBTS) {
          return compareSelectionState(o1IsSelected, o2IsSelected);
        }
        return 1;
      }
      if (obj1 instanceof IltOffPageConnector) {
        if (obj2 instanceof IltNetworkElement) {
          return -1;
        }
        if (obj2 instanceof IltOffPageConnector) {
          return compareSelectionState(o1IsSelected, o2IsSelected);
        }
        return 1;
      }
      // An object of none of the listed kinds compares as equal to everything.
      return 0;
    }

  }
}
