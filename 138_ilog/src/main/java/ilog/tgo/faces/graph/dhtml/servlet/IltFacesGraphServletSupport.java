/*
 * Abstract servlet support that serves a graph view's manager to DHTML clients through the Faces
 * manager servlet base, with subclasses supplying the graph view, action listeners, style sheets
 * and the image-map decision. Each request runs through handleRequest, which sets up a Faces
 * context around the base handling only for selection and graph-action requests. Layers sent to
 * the client are filtered, renamed and ordered here. Overview requests get their own
 * session-cached view over the same manager. Dynamic layers are the filtered layers minus those
 * created for backgrounds.
 */
package ilog.tgo.faces.graph.dhtml.servlet;

import ilog.cpl.graph.IlpGraphView;
import ilog.cpl.graph.background.IlpBackgroundSupport;
import ilog.tgo.composite.internal.IltcInteractiveProxyLayer;
import ilog.tgo.faces.IltFacesJTGOConstants;
import ilog.tgo.graphic.internal.IltCompositeInteractiveProxy;
import ilog.views.IlvGraphic;
import ilog.views.IlvGraphicEnumeration;
import ilog.views.IlvManager;
import ilog.views.IlvManagerLayer;
import ilog.views.IlvManagerView;
import ilog.views.IlvTransformer;
import ilog.views.faces.IlvFacesUtil;
import ilog.views.faces.dhtml.servlet.IlvFacesManagerServletSupport;
import ilog.views.faces.internalutil.IlvFacesContextFactory;
import ilog.views.servlet.IlvImageMapAreaGenerator;
import ilog.views.servlet.IlvManagerServletSupport;
import ilog.views.util.IlvResourceUtil;
import ilog.views.util.servlet.IlvPopupMenuServletSupport;
import ilog.views.util.servlet.IlvSelectionSupport;
import ilog.views.util.servlet.IlvServletPageIdUtil;

import java.io.IOException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

import javax.faces.context.FacesContext;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The <code>IltFacesGraphServletSupport</code> component implements an extension of
 * the IlvFacesManagerServletSupport which renders an <code>IlpGraphView</code> for a 
 * servlet.
 */
public abstract class IltFacesGraphServletSupport 
	extends IlvFacesManagerServletSupport
	implements
		IltFacesJTGOConstants
{

	/**
	 * Calls the subclass hook while this object is still being built, so the hook runs before any
	 * subclass field initializers; popup and selection are then turned on for every instance.
	 */
	public IltFacesGraphServletSupport(ServletContext context) {
		super(context);
		
		addJSFActionListeners();
		
		setPopupEnabled(true);
    setSelectionEnabled(true);

		// Subclasses may replace this shared default, and graphicObjectComparator stays null
		// unless a subclass assigns it.
		managerLayerComparator = defaultManagerLayerComparator;
	}
	
	protected abstract void addJSFActionListeners();
	
	protected abstract IlpGraphView getGraphView(HttpServletRequest hreq);
	
	protected abstract void setStyleSheets(HttpServletRequest hreq, String json) throws ServletException;
	
	
	/**
	 * Only requests with request=lightselect, or an action starting with facesServletGraphAction(
	 * or selectNode(, get a Faces context. newContext records whether none was current beforehand,
	 * so the finally block releases only a context this call brought in. Example: a lightselect
	 * request with no current context sets newContext to true, and the context is released even if
	 * the base handling throws.
	 */
	public boolean handleRequest(HttpServletRequest hreq, HttpServletResponse hresp) 
		throws IOException, ServletException 
  {
    boolean newContext = false;
    String action = hreq.getParameter("action");
    String rq =
      hreq.getParameter("request");
		/* A Faces context is set only for the following requests: 
  		* - light selection
  		* - graph actions and node selection actions. 
  		*/
    if ("lightselect".equals(rq) ||
      (null != action && action.startsWith("facesServletGraphAction(")) ||
      (null != action && action.startsWith("selectNode("))) {
      //the context is released afterwards only if there was no current one
      FacesContext context = FacesContext.getCurrentInstance();
      newContext = context == null;
      // The returned context is not kept; the finally block looks it up again through
      // getCurrentInstance.
      createFacesContext(hreq, hresp, false);
    }
    boolean result;
    try {
      result = super.handleRequest(hreq, hresp);
    } finally {
    if (newContext) {
      FacesContext context = FacesContext.getCurrentInstance();
      if (context != null) {
        //the context was created by this method and we can release it
        try {
          // A failed release is logged at WARNING and swallowed, so the base result is still
          // returned.
          context.release();
        } catch(IllegalStateException ise) {
          IlvFacesUtil.log(IlvResourceUtil.getServerLocaleString(
                    IltFacesGraphServletSupport.class,
                    "notReleaseContext"), 
                      Level.WARNING);
          IlvFacesUtil.log(ise, Level.WARNING);
        }
      }
    }
    }
		return result;
	}

  protected IlvPopupMenuServletSupport createPopupMenuSupport() {
    return new IltFacesGraphPopupSupport(this);
  }
  protected IlvSelectionSupport createSelectionSupport() {
    return new IltFacesGraphSelectionSupport(this);
  }

	public IlvManagerLayer[] getLayers(
	    HttpServletRequest hreq,
	    IlvManagerView view
	) throws ServletException {
		// The base layers pass through FilterLayers, which also renames the kept layers in place.
		return FilterLayers(super.getLayers(hreq, view));
	}
	
	public IlvManagerView getManagerView(HttpServletRequest hreq) throws ServletException {

    // Overview requests use a separate view
    if (isOverviewRequest(hreq))
      return getOverviewManagerView(hreq);
    // All other requests share the graph view's own manager view.
    return getGraphView(hreq).getManagerView();
	}
	
	protected Object getLock(HttpServletRequest hreq) {
		IlpGraphView gv = getGraphView(hreq);
		return gv.getManagerView().getRegion();
	}
	
	/**
	 * Builds the session key from the facesComponentId parameter: "g1" gives "ILOGFramework_g1",
	 * and a missing parameter gives "ILOGFramework_null".
	 */
	protected static String GetViewId(HttpServletRequest hreq)
	{
		return "ILOGFramework_" + 
			hreq.getParameter("facesComponentId");
	}

  /**
  * Gets or creates the <code>FacesContext</code> of the request
  * @param hreq the HttpServletRequest
  * @param hresp the HttpServletResponse
  * @param create a boolean that determines if the a new context
  * should be created if there is no current one.
  * @return the context.
 */
  protected FacesContext createFacesContext(HttpServletRequest hreq,
                                            HttpServletResponse hresp,
                                            boolean create) {
    return IlvFacesContextFactory.getFacesContext(getContext(),
		        				  hreq, hresp,
	                          "ILOGFramework_${namespace}portletContext",
	                          "ILOGFramework_${namespace}portletSession",
							  create);
  }
  
  /**
   * Resolves the name through the graph view's URL access service. When no location is found, the
   * log entry has the file name formatted in, but the thrown exception carries the unformatted
   * message.
   */
  protected URL resolveFileName(HttpServletRequest hreq, String filename) {
	    IlpGraphView gv = getGraphView(hreq);
	    URL res = gv.getContext().getURLAccessService().getFileLocation(filename);
	    if (res == null) {
	      String message =  IlvResourceUtil.getServerLocaleString(IltFacesGraphServletSupport.class, 
	                                                 "fileNotbeFound");
        IlvFacesUtil.log(MessageFormat.format(message, new Object[] {filename}), Level.WARNING);
	      throw new IllegalArgumentException(message);
	    }
	    return res;	  
  }
  
  
  /**
   * Drops every layer that carries the _IlvHiddenLayer property and keeps the rest in their
   * original order. Kept layers are renamed in place, so the caller's layer objects change too.
   * Survivors go into an array the size of the input, and the used prefix is then copied to an
   * array of exact length.
   */
  public static IlvManagerLayer[] FilterLayers(IlvManagerLayer[] allLayers)
  {
	  int nAllLayers = allLayers.length;
	  IlvManagerLayer[] tmpLayers = new IlvManagerLayer[nAllLayers];
	  int nLayers = 0;
	  for (int i = 0; i < nAllLayers; i++) {
		  if (allLayers[i].getProperty("_IlvHiddenLayer") == null) {
			  IlvManagerLayer layer = allLayers[i];
			  tmpLayers[nLayers++] = layer;
			  String name = layer.getName();
			  if(name != null) {
				  int hashIndex = name.indexOf(" for ilog.");
				  // Example: "Link Layer for ilog.tgo.X" is cut to "Link Layer" and stored as
				  // "Link_Layer". A name without the marker is kept whole before spaces become
				  // underscores, so filtering a second time leaves names unchanged.
				  hashIndex = (hashIndex < 0 ? name.length() : hashIndex);
				  layer.setName(name.substring(0, hashIndex).replace(' ', '_'));
			  }
		  }
	  }
	  IlvManagerLayer[] layers = new IlvManagerLayer[nLayers];
	  System.arraycopy(tmpLayers, 0, layers, 0, nLayers);
	  return layers;
  }
  
  /**
   * The overview view is created lazily on the first overview request for this component and page.
   * It wraps the graph view's manager, so it shows the same objects, and it is reused from the
   * session afterwards.
   */
  protected IlvManagerView getOverviewManagerView(HttpServletRequest hreq) throws ServletException
  {
  	// Get the view for this session and id
	  String idview = GetViewId(hreq) + "_overview";
	  IlvManagerView mv = (IlvManagerView) IlvServletPageIdUtil.getSessionAttributeWithPageId(hreq, idview);
  	if (null == mv) {   
  		IlpGraphView gv = getGraphView(hreq);
  		IlvManager manager = gv.getManagerView().getManager();
  		mv = new IlvManagerView(manager);
  		IlvServletPageIdUtil.setSessionAttributeWithPageId(hreq, idview, mv);
  	}
  	return mv;
  }
  
  
  /**
   * Makes two passes over the manager. The first flags each non-empty layer that is an interactive
   * proxy layer, or is named "Subnetworks", with Boolean.TRUE. The second walks the objects:
   * nested managers are processed recursively and then tagged with the generator, and composite
   * interactive proxies are tagged directly. Recursion goes as deep as the manager nesting.
   */
  protected void installImageMapAreaGenerator(IlvManager im, 
		  					      IlvImageMapAreaGenerator gen) {
	  for (int i = 0; i < im.getLayersCount(); i++) {
		  IlvManagerLayer layer = im.getManagerLayer(i);
		  if (layer.getCardinal() > 0) {
			  String name = layer.getName();
			  if (layer instanceof IltcInteractiveProxyLayer || 
					  "Subnetworks".equals(name)) {
				  layer.setProperty("__ilvImageMapAreaGenerator", 
						  		    Boolean.TRUE);
			  }
		  }
	  }	  	  
	      IlvGraphicEnumeration en = im.getObjects();
	      while (en.hasMoreElements()) {
		  IlvGraphic obj = en.nextElement();
		  if (obj instanceof IlvManager) {
			  installImageMapAreaGenerator((IlvManager)obj, 
					  					   gen);
			  obj.setProperty("__ilvImageMapAreaGenerator", gen);
		  } else if (obj instanceof IltCompositeInteractiveProxy) {
			  obj.setProperty("__ilvImageMapAreaGenerator", gen);
		  }
	  }
  }
  
  /**
   * Log an exception thrown in handleRequest
   * @param e the exception
   */
  protected void logHandleRequestException(Exception e) {
	  Level level = Level.WARNING;
	  // Matching by class name avoids a compile-time dependency on the servlet container, but
	  // subclasses of that exception are not matched and stay at WARNING.
	  if ("org.apache.catalina.connector.ClientAbortException".equals(e.getClass().getName()))
	    level = Level.FINE;
	  if ((e instanceof IOException)) {
	      // Only an IOException with exactly this message, trailing space included, is lowered to
	      // FINE.
	      if ("reading encoded JPEG Stream ".equals(e.getMessage()))
	    level = Level.FINE;
	  }
	  IlvFacesUtil.log(e, level);
  }
  
  /**
   * Returns the layers of the view, without the layers computed for background objects
   */
  public IlvManagerLayer[] getDynamicLayers(HttpServletRequest hreq, IlvManagerView mv) {
	  IlpGraphView gv = getGraphView(hreq);
	  // Falls back to the base layers when there is no graph view, or when the view passed in is
	  // not the graph view's own, such as the separate overview view.
	  if (gv == null || gv.getManagerView() != mv) {
		  IlvFacesUtil.log(IlvResourceUtil.getServerLocaleString(IltFacesGraphServletSupport.class, 
		    			"notFindViewToCompute"),
	                       Level.WARNING);
		  return super.getDynamicLayers(hreq, mv);			  
	  }
	  List bgs1 = gv.getBackgrounds();
	  IlpBackgroundSupport bgs = gv.getBackgroundSupport();
	  List bgs2 = new ArrayList();
	  Iterator it = bgs1.iterator();
	  while (it.hasNext()) {
		  URL url = (URL) it.next();
		  try {
			 // A failing background is logged and skipped, so the layers of the other backgrounds
			 // are still removed.
			 bgs2.addAll(bgs.getBackgroundInstance(url).getManagerLayers());
		  } catch(Exception e) {
			IlvFacesUtil.log(IlvResourceUtil.getServerLocaleString(
			    IltFacesGraphServletSupport.class, 
			    "notComputeDynamicLayers"),
                Level.WARNING);
			IlvFacesUtil.log(e, Level.WARNING);
		  }
	  }
	  // If getLayers fails, this stays empty and the method returns no layers.
	  IlvManagerLayer[] allLayers = new IlvManagerLayer[0];
	  try {
		  allLayers = getLayers(hreq, mv);
	  } catch (Exception e) {
		  IlvFacesUtil.log(IlvResourceUtil.getServerLocaleString(
		      IltFacesGraphServletSupport.class,
			  "notComputeDynamicLayers"),
		      Level.WARNING);
		  IlvFacesUtil.log(e, Level.WARNING);
	  }
	  List <IlvManagerLayer> layers = new ArrayList<IlvManagerLayer>(allLayers.length);
	  for (int i = 0; i < allLayers.length; i++) {
		  layers.add(allLayers[i]);
	  }
	  // Removal relies on the layers' equals, and the remaining layers keep the order getLayers
	  // gave them.
	  layers.removeAll(bgs2);
	  IlvManagerLayer[] result = new IlvManagerLayer[layers.size()];
	  for (int i = 0; i < result.length; i++) {
		  result[i] = layers.get(i);
	  }
	  return result;
  }
  
  
  protected IlvImageMapAreaGenerator getImageMapAreaGenerator(HttpServletRequest request,
                                                              IlvGraphic obj, 
                                                              IlvManagerView view, 
                                                              IlvTransformer t) {
	  // A null generator means no image-map area is produced for this object.
	  return shouldGenerateImageMap(request, obj, view, t) ? 
			  super.getImageMapAreaGenerator(request, obj, view, t) :
			  null;
  }
  
  protected abstract boolean shouldGenerateImageMap(HttpServletRequest request,
                                                    IlvGraphic obj,
                                                    IlvManagerView view, 
                                                    IlvTransformer t);
  
  protected Comparator<IlvGraphic> getGraphicObjectComparator(IlvManagerLayer layer,
                                                              IlvManagerView view,
                                                              HttpServletRequest request) {
	  // Returns null unless a subclass has assigned the field.
	  return graphicObjectComparator;
  }  

  protected Comparator<IlvManagerLayer> getManagerLayerComparator(IlvManagerView view,
                                                                  HttpServletRequest request) {
	  return managerLayerComparator;
  }

  /**
   * Holds no state, so one instance is shared by all supports.
   */
  private static final Comparator<IlvManagerLayer> defaultManagerLayerComparator =
		  new ManagerLayerComparator();
  protected Comparator<IlvGraphic> graphicObjectComparator;
  protected Comparator<IlvManagerLayer> managerLayerComparator;

  private static class ManagerLayerComparator implements Comparator<IlvManagerLayer> {
	  /**
	   * Returns 1 when only o1 is named "IltcInteractiveProxyLayer" and -1 when only o2 is, so that
	   * layer is placed after the layer it is compared with; all other pairs compare as equal.
	   */
	  public int compare(IlvManagerLayer o1, IlvManagerLayer o2) {
		  boolean p1 = "IltcInteractiveProxyLayer".equals(o1.getName());
		  boolean p2 = "IltcInteractiveProxyLayer".equals(o2.getName());
		  return p1 == p2 ? 0 : (p1 ? 1 : 
			  -1);
	  }
  }
}
