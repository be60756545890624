/*
 * Defines the JSP tag that creates a network view component with its network renderer, passing the
 * network attribute through setVBProperty and choosing the network servlet when the page names no
 * servlet.
 */
package ilog.tgo.faces.network.dhtml.taglib;

import ilog.tgo.faces.graph.dhtml.taglib.IltFacesGraphViewTag;
import ilog.tgo.faces.network.dhtml.component.IltFacesDHTMLNetworkView;
import ilog.tgo.faces.network.dhtml.renderkit.IltFacesNetworkViewRenderer;
import ilog.tgo.faces.network.dhtml.servlet.IltFacesNetworkServlet;

import javax.faces.component.UIComponent;

/**
 * JSP tag for the Double-Tier network view component.  This class extends
 * the IltFacesGraphViewTag class.
 */
public class IltFacesNetworkViewTag extends IltFacesGraphViewTag {

  /** The network. */
  private String network;

  public String getNetwork() {
    return network;
  }

  public void setNetwork(String network) {
    this.network = network;
  }

  @Override
  protected void setProperties(UIComponent component) {
    super.setProperties(component);
    setVBProperty(component, "network", getNetwork());
    // The servlet defaults to IltFacesNetworkServlet only when the tag gave no servlet attribute,
    // so an explicit one is kept.
    if (null == this.getServlet()) {
      setProperty(component, "servlet",
                  IltFacesNetworkServlet.class.getName());
    }
  }
 
  @Override
  public String getComponentType() {
    return IltFacesDHTMLNetworkView.getComponentType();
  }

  @Override
  public String getRendererType() {
    return IltFacesNetworkViewRenderer.getRendererType();
  }
}
