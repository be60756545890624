/*
 * Holds the two per-graphic settings that every layout accepts, fixed and layout ignored, and
 * writes them to a graph layout and its graphic when apply is called. Subclasses extend reset and
 * apply for specific layouts. The constructor calls reset, so each subclass's defaults are in
 * place before first use.
 */
package ilog.cpl.graph.graphlayout.css;

import ilog.cpl.graph.css.internal.IlpGraphLayoutUtilities;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.views.IlvGraphic;
import ilog.views.graphlayout.IlvGraphLayout;

/**
 * This class represents the per object parameters (fixed, layout ignored)
 * that are applied to the objects of the graph model of a graph layout.
 */
public class IlpGraphLayoutParameters {
  
  private boolean fixed;
  private boolean layoutIgnored;
  
  public IlpGraphLayoutParameters() {
    // Because reset is overridable, a subclass's reset runs here before that subclass's field
    // initializers. An initializer added to a subclass field would overwrite the value reset set.
    reset();
  }
  
  public void reset() {
    this.fixed = false;
    this.layoutIgnored = false;
  }
  
  public boolean apply(
    IlvGraphLayout layout, IlpRepresentationObject reprObj, IlvGraphic g) {
    boolean modified = false;
    // A layout without a graph model cannot tell nodes from links, so apply fails with
    // RuntimeException.
    if (layout.getGraphModel() == null) {
      throw new RuntimeException("Layout is not attached to a graph model");
    }
    if (layout.getGraphModel().isNode(g) &&
      layout.supportsPreserveFixedNodes()) {
      if (layout.isFixed(g) != fixed) {
        // Fixing a node also turns on preserving fixed nodes; unfixing leaves that layout switch
        // as it is.
        if (fixed) {
          layout.setPreserveFixedNodes(true);
        }
        layout.setFixed(g, fixed);
        modified = true;
      }
    }
    else if (
      layout.getGraphModel().isLink(g) && layout.supportsPreserveFixedLinks()) {
      if (layout.isFixed(g) != fixed) {
        if (fixed) {
          layout.setPreserveFixedLinks(true);
        }
        layout.setFixed(g, fixed);
        modified = true;
      }
    }
    String layoutIgnoredProp =
      IlpGraphLayoutUtilities.getLayoutIgnoredProperty(layout.getClass());
    Boolean isIgnored = (Boolean) g.getProperty(layoutIgnoredProp);
    // A missing property counts as not ignored. On clear, setting the property to null removes the
    // marker instead of storing FALSE.
    if ((isIgnored != null ? isIgnored.booleanValue(): false) != layoutIgnored) {
      if (layoutIgnored) {
        g.setProperty(layoutIgnoredProp, Boolean.TRUE);
      }
      else {
        g.setProperty(layoutIgnoredProp, null);
      }
      modified = true;
    }
    return modified;
  }
  
  public void setFixed(boolean isFixed) {
    this.fixed = isFixed;
  }

  public boolean isFixed() {
    return this.fixed;
  }

  public void setLayoutIgnored(boolean isIgnored) {
    this.layoutIgnored = isIgnored;
  }
  
  public boolean isLayoutIgnored() {
    return layoutIgnored;
  }
}
