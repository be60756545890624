/*
 * Binds a table renderer to one view support at a time: attach keeps it and refuses a second one
 * until detach clears it. The other accessors read through it. Subclasses supply a CSS identifier
 * and a reset that restores their defaults.
 */
package ilog.cpl.table.renderer;

import ilog.cpl.graphic.internal.IlpGraphicViewSupport;
import ilog.cpl.service.IlpContext;
import ilog.cpl.table.internal.IlpTableViewSupport;

/**
 * This abstract class is used to define some specific styled table renderers.
 */
public abstract class IlpAbstractTableViewRenderer {

  private IlpTableViewSupport viewSupport;
  private boolean rendererEnabled;

  public void attach(IlpTableViewSupport viewSupport) {
    // A renderer serves a single view, so re-attaching without a detach throws an Error instead of
    // replacing the current view.
    if (null != this.viewSupport)
      throw new Error("renderer " + this + " is already attached to " + this.viewSupport);
    this.viewSupport = viewSupport;
  }

  public void detach() {
    this.viewSupport = null;
  }

  public IlpContext getContext() {
    // Needs a prior attach, because the context is read from the stored support, cast to the
    // graphic view support type.
    return ((IlpGraphicViewSupport)viewSupport).getContext();
  }

  public boolean isRendererEnabled() {
    return rendererEnabled;
  }

  public void setRendererEnabled(boolean renderer) {
    this.rendererEnabled = renderer;
  }

  public abstract String getCSSID();

  public abstract void reset();

  public IlpTableViewSupport getViewSupport() {
    return viewSupport;
  }
}
