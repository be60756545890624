/*
 * Represents one composite graphic as a tree of graphic elements whose root is an aggregate. Most
 * IlpGraphic queries and apply/call traversals hand off to that root, and some of them guard
 * against a missing root while others require one. When a manager is attached, transforms go
 * through it. Drawing and hit tests undo the manager's zoom with its inverse zoom transformer.
 * Each instance builds its own layout proxy and interactive proxy as it is constructed, and their
 * getters return null until a manager is set. Changing the root is wrapped in a start event and an
 * end event sent to the registered listeners.
 */
package ilog.tgo.composite;

import ilog.cpl.graphic.GraphicChangeEvent;
import ilog.cpl.graphic.GraphicChangeListener;
import ilog.cpl.graphic.IlpGraphic;
import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.graphic.IlpPositionSource;
import ilog.cpl.graphic.IlpRect;
import ilog.cpl.graphic.attachment.IlpAttachmentManager;
import ilog.cpl.graphic.internal.IlpApplyToGraphic;
import ilog.cpl.graphic.internal.IlpCallOnGraphic;
import ilog.cpl.graphic.views.internal.IlpCallObject;
import ilog.cpl.graphic.views.internal.IlpViewsUtilities;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.tgo.composite.internal.IltcApplyToElement;
import ilog.tgo.composite.internal.IltcCallOnElement;
import ilog.tgo.composite.internal.IltcCompositeInteractiveProxy;
import ilog.tgo.composite.internal.IltcCompositeLayoutProxy;
import ilog.tgo.composite.internal.IltcCompositeLinkLayoutProxy;
import ilog.tgo.composite.internal.IltcCompositePart;
import ilog.tgo.composite.internal.IltcGraphicElement;
import ilog.tgo.composite.internal.IltcGraphicModifier;
import ilog.tgo.composite.internal.IltcInvisibleSelection;
import ilog.tgo.util.IltWithProperties;
import ilog.util.internal.IlAVector;
import ilog.util.internal.IlAbstractEventListenerSupport;
import ilog.util.internal.IlEventListenerSupport;
import ilog.views.IlvApplyObject;
import ilog.views.IlvGraphic;
import ilog.views.IlvLinkImage;
import ilog.views.IlvObjectInteractor;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvSelection;
import ilog.views.IlvTransformer;

import java.awt.Graphics;
import java.awt.Point;
import java.util.Collection;
import java.util.Collections;
import java.util.Vector;

import javax.swing.JComponent;

public class IltcCompositeGraphic implements IlpGraphic, IltcGraphicModifier, IltWithProperties {
  /**
   * Stays null until the graphic is attached. Many methods branch on it, but drawGhostCorrectly,
   * drawAllPartsCorrectly and invalidateRegion dereference it directly, so they need a manager.
   */
  IltcCompositeManager manager;
  /**
   * contains, apply(IlpApplyToGraphic), apply(IlpApplyToGraphic, boolean) and
   * call(IlpCallOnGraphic) use this without a null check, so they need a root. The other
   * delegating methods fall back to an empty result.
   */
  private IltcGraphicElementAggregate hierarchyRoot;

  private IlpGraphicView view;
  private IlpRepresentationObject representationObject;
  private IlpAttribute attribute;
  /**
   * Created lazily by the first addGraphicChangeListener. Access to the field itself is guarded by
   * this object's monitor.
   */
  private IlEventListenerSupport graphicChangeListeners;
  private boolean selected = false;
  private IlAVector properties;
  IltcLayer layer;
  IltcLayer secondLayer;
  boolean flagged;
  Vector pending = new Vector();
  /**
   * The parts of this graphic, one per layer it draws in; a forced layer, when set, holds the
   * whole graphic, and useDefaultLayer tells that no layer was asked for when it was added.
   */
  Vector parts = new Vector();
  IltcLayer forcedLayer;
  boolean useDefaultLayer;
  /**
   * Set by a field initializer, so the overridable factory runs during construction, before a
   * subclass's own fields are initialized.
   */
  IlvGraphic layoutProxy = createNodeLayoutProxy();
  boolean layoutProxyPresent = true;
  /**
   * Built the same way as the layout proxy. Its getter also hides it while manager is null.
   */
  IltcCompositeInteractiveProxy interactiveProxy = createNodeInteractiveProxy();
  boolean interactiveProxyPresent = true;

  protected IltcCompositeGraphic(){
  }

  public IlpGraphicView getView() {
    return view;
  }

  public void setView(IlpGraphicView view) {
    this.view = view;
  }

  public IlpRepresentationObject getRepresentationObject() {
    return representationObject;
  }

  public void setRepresentationObject(IlpRepresentationObject representationObject) {
    this.representationObject = representationObject;
  }

  public void setAttribute(IlpAttribute attribute) {
    this.attribute = attribute;
  }

  public IlpAttribute getAttribute() {
    return attribute;
  }

  public JComponent getComponent(){
    throw new UnsupportedOperationException(
      "IltComponentGraphic must be created using IltObject.computeGraphic."
    );
  }

  public synchronized void addGraphicChangeListener(GraphicChangeListener listener){
    if (graphicChangeListeners == null)
      graphicChangeListeners = new IlEventListenerSupport();
    graphicChangeListeners.addListener(listener);
  }

  public synchronized void removeGraphicChangeListener(GraphicChangeListener listener){
    if (graphicChangeListeners != null)
      graphicChangeListeners.removeListener(listener);
  }

  /**
   * Reads the listener support under the lock, then notifies outside it, so listener callbacks
   * don't run while holding this graphic's monitor.
   */
  public void fireEvent(GraphicChangeEvent evt){
    IlAbstractEventListenerSupport l = null;
    synchronized (this){
      l = graphicChangeListeners;
    }
    if(l != null)
      l.notify( this, evt.getType(), evt );
  }

  public IlpGraphic getParent() {
    return null;
  }

  public void setParent(IlpGraphic parent) {
    throw new UnsupportedOperationException("IltCompositeGraphic can not have a parent.");
  }

  // --- From IlpGraphic interface

  public boolean contains(Point point) {
    return hierarchyRoot.contains(point);
  }

  public IlpRect getAttachmentBounds() {
    // Without a root, returns a new empty rectangle rather than null.
    return hierarchyRoot != null ? hierarchyRoot.getAttachmentBounds() : new IlpRect();
  }

  public IlpAttachmentManager getAttachmentManager() {
    return hierarchyRoot != null ? hierarchyRoot.getAttachmentManager() : null;
  }

  /**
   * Without a root, throws an Error rather than an exception.
   */
  public void computeFixedCoordinates() {
    if (hierarchyRoot != null) {
      hierarchyRoot.computeFixedCoordinates();
    } else {
      throw new Error("Could not compute fixed coordinates on illegal aggregate");
    }
  }

  public void computeAttachmentCoordinates() {
    if (hierarchyRoot != null) {
      hierarchyRoot.computeAttachmentCoordinates();
    } else {
      throw new Error("Could not compute attachment coordinates on illegal aggregate");
    }
  }

  public Collection getChildren() {
    return hierarchyRoot != null ? hierarchyRoot.getChildren() : Collections.EMPTY_LIST;
  }

  public int getChildCount() {
    return hierarchyRoot != null ? hierarchyRoot.getChildCount() : 0;
  }

  public void addChild(IlpGraphic child) {
    throw new UnsupportedOperationException();
  }

  public void removeChild(IlpGraphic child) {
    throw new UnsupportedOperationException();
  }

  public void removeChildren() {
    throw new UnsupportedOperationException();
  }

  public void apply(IltcApplyToElement apply) {
    if (hierarchyRoot != null) {
      hierarchyRoot.apply(apply);
    }
  }

  public void apply(IlvApplyObject apply, Object arg) {
    if (hierarchyRoot != null) {
      hierarchyRoot.apply(apply, arg);
    }
  }

  public Object call(IltcCallOnElement call) {
    if (hierarchyRoot != null) {
      return hierarchyRoot.call(call);
    }
    return null;
  }

  public Object call(IlpCallObject call) {
    if (hierarchyRoot != null) {
      return hierarchyRoot.call(call);
    }
    return null;
  }

  public void apply(IlpApplyToGraphic apply) {
    hierarchyRoot.apply(apply);
  }

  public void apply(IlpApplyToGraphic apply, boolean recursive) {
    hierarchyRoot.apply(apply, recursive);
  }

  public Object call(IlpCallOnGraphic call) {
    return hierarchyRoot.call(call);
  }

  public IltcGraphicElementAggregate getHierarchyRoot() {
    return hierarchyRoot;
  }

  /**
   * The start event fires before the new root is reparented and stored, so listeners handling it
   * still see the old root; the end event fires once the new root is in place. Passing null clears
   * the root without calling setParent.
   */
  public void setHierarchyRoot(IltcGraphicElementAggregate h) {
    fireEvent(new
      GraphicChangeEvent(GraphicChangeEvent.Type.StartGraphicChange, this)
    );
    if (h != null) {
      h.setParent(this);
    }
    hierarchyRoot = h;
    fireEvent(new
      GraphicChangeEvent(GraphicChangeEvent.Type.EndGraphicChange, this)
    );
  }

  public void applyTransform(final IlvTransformer t) {
    applyTransform(t, null);
  }

  /**
   * With a manager, the transform goes to manager.applyTransformObject. Without one, it is applied
   * directly to each IlvGraphic that the root traversal reaches, and nothing happens if there is
   * no root.
   */
  public void applyTransform(final IlvTransformer t, final IlpPositionSource l) {
    if (manager != null) {
      manager.applyTransformObject(this, t);
    } else {
      apply(new IlvApplyObject() {
          public void apply(IlvGraphic g, Object obj) {
            g.applyTransform(t);
          }
      }, null);
    }
  }

  public void applyZoomTransform(IlvTransformer trans) {
    applyTransform(trans, null);
  }

  public IlvObjectInteractor getInteractor(IltcGraphicElement element) {
    return null;
  }

  public IlvRect linkConnectionRect() {
    return linkConnectionRect(1.0f, true);
  }

  /**
   * Delegates to the manager's static full bounding box helper for this graphic.
   */
  public IlvRect linkConnectionRect(float zoom, boolean real) {
    return IltcCompositeManager.computeFullBoundingBox(this);
  }

  /**
   * The zoom is the scale factor sqrt(|det|). For example, a transformer that scales both axes by
   * 2 has determinant 4, giving zoom 2. If the inverse zoom transformer scales by 0.5, its factor
   * 0.5 multiplies this back to 1.
   */
  public IlvRect layoutProxyBoundingBox(IlvTransformer trans,
                                        boolean real) {
    float zoom = trans != null ?
      (float)Math.sqrt(Math.abs(trans.getDeterminant())) : 1.0f;

    if (manager != null) {
      IlvTransformer inverse = manager._getInverseZoomTransformer();
      zoom *= inverse != null ?
        (float)Math.sqrt(Math.abs(inverse.getDeterminant())) : 1.0f;
    }

    // Cloned because trans.apply below reshapes the rectangle in place, and the box returned by
    // linkConnectionRect must not change.
    final IlvRect r = (IlvRect)linkConnectionRect(zoom, real).clone();
    if (manager != null) {
      IlvTransformer inverse = manager._getInverseZoomTransformer();
      if (inverse != null) {
        // Clones the manager's inverse zoom transformer before compose, because compose changes
        // the transformer it is called on.
        IlvTransformer composed = (IlvTransformer)inverse.clone();
        if (trans != null) {
          composed.compose(trans);
        }
        trans = composed;
      }
    }
    if (trans != null) {
      trans.apply(r);
    }
    return r;
  }

  /**
   * Wraps trans between the manager's inverse zoom transformer and its zoom transformer, working
   * on a clone so the manager's own transformer stays unchanged. The result is applied with the
   * LAYOUT position source. With no manager, no inverse zoom, or a null trans, trans is passed
   * through unchanged.
   */
  public void layoutProxyApplyTransform(IlvTransformer trans) {
    if (manager != null && trans != null) {
      IlvTransformer inverse = manager._getInverseZoomTransformer();
      if (inverse != null) {
        IlvTransformer composed = (IlvTransformer)inverse.clone();
        composed.compose(trans);
        composed.compose(manager._getZoomTransformer());
        trans = composed;
      }
    }
    applyTransform(trans, IlpPositionSource.LAYOUT);
  }

  public IltcCompositePart createCompositePart(IltcLayer layer) {
    return new IltcCompositePart(this, layer);
  }

  public IltcCompositeLayoutProxy createNodeLayoutProxy(){
    return new IltcCompositeLayoutProxy(this);
  }

  public IltcCompositeLinkLayoutProxy createLinkLayoutProxy(IltcCompositeGraphic from,
    IltcCompositeGraphic to)
  {
    return new IltcCompositeLinkLayoutProxy(this, from, to);
  }

  public IltcCompositeInteractiveProxy createNodeInteractiveProxy(){
    return new IltcCompositeInteractiveProxy(this);
  }

  public IltcCompositeInteractiveProxy createLinkInteractiveProxy(){
    return new IltcCompositeInteractiveProxy(this);
  }

  /**
   * Composes the inverse zoom transformer with trans before drawing, which requires a manager.
   */
  public void drawGhostCorrectly(final Graphics g, IlvTransformer trans) {
    trans = IlpViewsUtilities.compose(
      manager._getInverseZoomTransformer(), trans
    );
    drawGhost(g, trans);
  }

  protected void drawGhost(final Graphics g, final IlvTransformer trans) {
    drawAllParts(g, trans);
  }

  public void drawAllPartsCorrectly(final Graphics g, IlvTransformer trans) {
    trans = IlpViewsUtilities.compose(
      manager._getInverseZoomTransformer(), trans
    );
    drawAllParts(g, trans);
  }

  /**
   * Draws only the elements that report themselves visible under trans, in the root's traversal
   * order. With no root, nothing is drawn.
   */
  public void drawAllParts(final Graphics g, final IlvTransformer trans) {
    apply(new IltcApplyToElement() {
        public void apply(IltcGraphicElement element){
          if (element.isVisible(trans)) {
            element.getGraphic().draw(g, trans);
          }
        }
    });
  }

  /**
   * The box travels as the apply argument. While it is still empty it takes the next graphic's box
   * as is; after that, each box is unioned into it. Returns an empty rectangle when there is no
   * root or no graphics.
   */
  public IlvRect boundingBoxAllParts(final IlvTransformer trans) {
    final IlvRect box = new IlvRect();
    if (hierarchyRoot != null) {
      apply(new IlvApplyObject() {
        public void apply(IlvGraphic g, Object arg) {
          IlvRect b = g.boundingBox(trans);
          IlvRect _box = (IlvRect)arg;
          if (_box.isEmpty()) {
            _box.reshape(b.x, b.y, b.width, b.height);
          } else {
              _box.add(b);
          }
        }
      }, (Object)box);
    }

    return box;
  }

  /**
   * True when the element traversal returns a non-null result, where each element yields its
   * graphic if that graphic contains loc within eps.
   */
  public boolean containsAllParts(final IlvPoint loc,
                                  final IlvPoint eps, final IlvTransformer trans) {
    final IltcCompositeManager _manager = _getManager();
    final IltcLayerPolicy p = _manager != null ? _manager.getLayerPolicy() : null;
    final IltcCompositeGraphic composite = this;
    final IltcLayer defaultLayer =
      p != null ?
      p.getDefaultLayer(this) :
      null;

    Object o = call(new IltcCallOnElement() {
      public Object call(IltcGraphicElement element) {
        // Applies layer filtering only when a manager with a layer policy exists. An element with
        // no layer of its own uses the composite's default layer, and an element whose layer is
        // hidden in the manager's view is never hit.
        if (p != null) {
          IltcLayer elementLayer = p.getElementLayer(composite, element);
          if (elementLayer == null) {
            elementLayer = defaultLayer;
          }
          if (elementLayer != null &&
              !elementLayer.isVisible(_manager.getManager())) {
            return null;
          }
        }

        if (element.isVisible(trans)) {
          IlvGraphic g = element.getGraphic();
          if (g.contains(loc, eps, trans)) {
            return g;
          }
        }

        return null;
      }
    });
    return o != null;
  }

  /**
   * Takes the element's untransformed bounding box, maps it through the inverse zoom transformer
   * when there is one, and invalidates that area in the manager's underlying manager.
   */
  public void invalidateRegion(IltcGraphicElement element) {
    IlvRect r = element.getGraphic().boundingBox(null);
    IlvTransformer iat = manager._getInverseZoomTransformer();
    if (iat != null) {
      IlpViewsUtilities.TransformedBoundingBox(iat, r, false);
    }
    manager.getManager().invalidateRegion(r);
  }

  public boolean isSelectable(){
    return true;
  }

  /**
   * Built around getInteractiveProxy(), which is null while no manager is attached.
   */
  public IlvSelection makeSelection() {
    return new IltcInvisibleSelection(getInteractiveProxy());
  }

  public void setSelected(boolean value) {
    selected = value;
  }

  protected final boolean isSelected(){
    return selected;
  }

  public void noteAddToCompositeManager(IltcCompositeManager manager){
  }

  public void noteRemoveFromCompositeManager(IltcCompositeManager manager){
  }

  // ----------
  //Implements Properties
  // +----------

  public Object getProperty(Object key) {
    return properties != null ? properties.get(key) : null;
  }

  /**
   * A null value removes the key instead of storing it. The property map is created only when the
   * first non-null value arrives.
   */
  public void setProperty(Object key, Object value) {
    if (value != null) {
      if (properties == null) {
        properties = new IlAVector();
      }
      properties.put(key, value);
    } else if (properties != null) {
      properties.remove(key);
    }
  }

  public void removeProperty(Object key) {
    if (properties != null) {
      properties.remove(key);
    }
  }

  // ----------
  // Manager
  // ----------

  public final IltcCompositeManager _getManager(){
    return manager;
  }

  // ---------
  // Layout proxy
  // ---------

  public void reinitLayoutProxy(IlvGraphic layoutProxy) {
    this.layoutProxy = layoutProxy;
    layoutProxyPresent = true;
  }

  public void reinitLayoutProxy() {
    layoutProxy = createNodeLayoutProxy();
    layoutProxyPresent = true;
  }

  /**
   * Returns null without a manager, even though the proxy field is always set.
   */
  public IlvGraphic getLayoutProxy() {
    return manager != null ? layoutProxy : null;
  }

  public boolean isLayoutProxyPresent() {
    return layoutProxyPresent;
  }

  /**
   * Does nothing if the flag already has the requested value. Enabling builds a fresh node proxy,
   * replacing the previous one, before registering with the manager. Disabling unregisters while
   * the flag is still true, then clears it.
   */
  public void setLayoutProxyPresent(boolean layoutProxyPresent) {
    if (layoutProxyPresent == this.layoutProxyPresent)
      return;

    if (layoutProxyPresent) {
      layoutProxy = createNodeLayoutProxy();
      this.layoutProxyPresent = true;
      if (manager != null) {
        manager.addLayoutProxyObject(this);
      }
    } else {
      if (manager != null) {
        manager.removeLayoutProxyObject(this);
      }
      this.layoutProxyPresent = false;
    }
  }

  public IlvGraphic getProxy() {
    return getLayoutProxy();
  }

  protected void dropResources() {
    apply(new IltcApplyToElement() {
        public void apply(IltcGraphicElement element) {
          element.dropResources();
        }
      });
  }

  // ---------
  // Node layout proxy shape
  // ---------
  private static class LinkImageShape{
    private final float scale;
    private final IlvPoint[] points;
    public LinkImageShape(float scale,IlvPoint[] points) {
      this.scale = scale;
      this.points = points;
    }
    public boolean equals(Object o) {
      if(o instanceof LinkImageShape){
        LinkImageShape other = (LinkImageShape)o;
        if (this.scale != other.scale) return false;
        IlvPoint[] otherpts = other.points;
        if (this.points.length != otherpts.length) return false;
        for (int i = 0,n=this.points.length;i < n; i++) {
          if(!this.points[i].equals(otherpts[i])) return false;
        }
        return true;
      } else {
        return false;
      }
    }
  }

  /**
   * Returns Boolean.FALSE when there is no proxy, which includes the case where no manager is
   * attached. For a link image, it returns its line width and link points. For any other proxy, it
   * returns the proxy's untransformed bounding box.
   */
  public Object getLayoutProxyShape(){
    IlvGraphic lp = getLayoutProxy();
    if (lp==null)
      return Boolean.FALSE;
    if(lp instanceof IlvLinkImage) {
      IlvLinkImage li = (IlvLinkImage) lp;
      return new LinkImageShape(li.getLineWidth(), li.getLinkPoints(null));
    } else {
      return lp.boundingBox(null);
    }
  }

  // --------
  // Interactive proxy
  // --------

  public IltcCompositeInteractiveProxy getInteractiveProxy() {
    return manager != null ? interactiveProxy : null;
  }

  public boolean isInteractiveProxyPresent() {
    return interactiveProxyPresent;
  }

  /**
   * Unlike the layout variant, re-enabling does not recreate the proxy; the existing
   * interactiveProxy instance is registered again.
   */
  public void setInteractiveProxyPresent(boolean interactiveProxyPresent) {
    if (interactiveProxyPresent == this.interactiveProxyPresent)
      return;

    if (interactiveProxyPresent) {
      this.interactiveProxyPresent = true;

      if (manager != null) {
        manager.addInteractiveProxyObject(this);
      }
    } else {
      if (manager != null) {
        manager.removeInteractiveProxyObject(this);
      }

      this.interactiveProxyPresent = false;
    }
  }

  public boolean isMovable() {
    return true;
  }

  /**
   * Disposes the layout proxy only when it is one of the two composite proxy types; any other
   * proxy set through reinitLayoutProxy is left alone. The interactive proxy is not touched.
   */
  public void dispose() {
    IlvGraphic proxy = layoutProxy;
    if (proxy instanceof IltcCompositeLayoutProxy){
      ((IltcCompositeLayoutProxy) proxy).dispose();
    } else if (proxy instanceof IltcCompositeLinkLayoutProxy){
      ((IltcCompositeLinkLayoutProxy) proxy).dispose();
    }
  }
}
