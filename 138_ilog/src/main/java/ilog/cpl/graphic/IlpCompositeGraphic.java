package ilog.cpl.graphic;

import ilog.cpl.graphic.attachment.IlpAttachable;
import ilog.cpl.graphic.attachment.IlpAttachment;
import ilog.cpl.graphic.attachment.IlpAttachmentManager;
import ilog.cpl.graphic.attachment.internal.IlpDefaultAttachmentManager;
import ilog.cpl.graphic.internal.IlpApplyToGraphic;
import ilog.cpl.graphic.internal.IlpCallOnGraphic;
import ilog.cpl.graphic.internal.IlpComponentGraphic;
import ilog.cpl.graphic.internal.IlpComponentSpecifics;
import ilog.cpl.graphic.internal.IlpComposite;
import ilog.cpl.graphic.internal.IlpDefaultComponentSpecifics;
import ilog.cpl.graphic.internal.IlpGraphicModifier;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.views.IlvRect;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;

/**
 * This class is an implementation of the <code>IlpComposite</code> interface,
 * and also an implementation of an <code>IlpGraphic</code>. A composite is a
 * container object with many children contained in it.
 * 
 * The underlying component that shows the attached graphics is an
 * <code>IlpComponentGraphic</code>.
 * 
 * The first child is used as the base graphic; the other children are
 * contained inside this composite graphic.
 * 
 * @see IlpGraphic
 * @see IlpAbstractGraphic
 * @see IlpComposite
 */
public class IlpCompositeGraphic extends IlpAbstractGraphic
  implements IlpGraphicModifier, IlpAttachmentManager, IlpComposite {

  /**
   * Index 0 holds the base graphic (see getBase and addBase); the rest are the contained children
   * in the order they were added.
   */
  private List children;

  private IlpComponentSpecifics specifics;

  /**
   * Constructor.
   * 
   * @param view the view to which the graphic is attached.
   * @param object the representation object to which the graphic is attached.
   */
  public IlpCompositeGraphic(IlpGraphicView view,
      IlpRepresentationObject object) {
    // initResources runs from the constructor, so an override of initResources or initSpecifics
    // runs before any subclass field initializer.
    super(view, object);
    initResources();
  }

  /**
   * Constructor.
   * 
   * @param view the view to which the graphic is attached.
   * @param object the representation object to which the graphic is attached.
   * @param attribute the attribute of the representation object to which the
   *          graphic is attached.
   */
  public IlpCompositeGraphic(IlpGraphicView view,
      IlpRepresentationObject object, IlpAttribute attribute) {
    super(view, object, attribute);
    initResources();
  }

  /**
   * Performs initialization of the resources.
   */
  protected void initResources() {
    setAttachmentManager(new IlpDefaultAttachmentManager());
    children = new ArrayList();
    initSpecifics();
  }

  /**
   * Performs initialization of the component specific work. Calls
   * setSpecifics with an IlpDefaultComponentSpecifics object.
   */
  protected void initSpecifics() {
    setSpecifics(new IlpDefaultComponentSpecifics());
  }

  /**
   * Sets the specifics object for this component.
   */
  protected void setSpecifics(IlpComponentSpecifics specifics) {
    this.specifics = specifics;
  }

  /**
   * Returns the specifics component which is used to handle all specific work
   * needed by the Java component.
   */
  public IlpComponentSpecifics getSpecifics() {
    return specifics;
  }

  /**
   * Returns the base graphic.
   * 
   * Please note the first child of a composite graphic is aimed to be used as
   * the base graphic.
   * 
   * @return the base graphic.
   * @see #addBase
   */
  public IlpGraphic getBase() {
    // Needs at least one child; with an empty list, get(0) throws IndexOutOfBoundsException.
    return (IlpGraphic) children.get(0);
  }

  /**
   * Adds a base graphic.
   * 
   * @see #getBase
   */
  public void addBase(IlpGraphic base) {
    // Start and end events wrap the change so listeners see one update. The parent is set before
    // the graphic joins the list.
    fireEvent(new GraphicChangeEvent(GraphicChangeEvent.Type.StartGraphicChange,
        this));
    base.setParent(this);
    // Inserting at index 0 shifts every existing child by one, including a previous base.
    children.add(0, base);
    fireEvent(new GraphicChangeEvent(GraphicChangeEvent.Type.EndGraphicChange,
        this));
  }

  /**
   * Adds a child to the list of children of this composite graphic.
   * 
   * @param child the new element to store
   * @param attachment an attachment to apply to the child which is added.
   */
  public void addChild(IlpGraphic child, IlpAttachment attachment) {
    addChild(child);
    setAttachment(child, attachment);
  }

  /*
   * @see ilog.cpl.graphic.attachment.IlpAttachable#compute()
   */
  public void compute() {
    // Fixed coordinates must be computed before attachments, which are placed from them.
    computeFixedCoordinates();
    computeAttachmentCoordinates();
  }

  /**
   * Returns the attachment rectangle of this composite graphic, creating it
   * if needed.
   * 
   * @see ilog.cpl.graphic.attachment.IlpAttachable#getAttachmentBounds()
   */
  public IlpRect getAttachmentBounds() {
    IlpRect rect = getAttachmentRect();
    if (rect == null) {
      rect = new IlpRect();
      setAttachmentRect(rect);
    }
    return rect;
  }

  /**
   * Computes the fixed coordinates of its children, then resets its own
   * attachment rectangle.
   * 
   * @see ilog.cpl.graphic.attachment.IlpAttachable#computeFixedCoordinates()
   */
  public void computeFixedCoordinates() {
    Iterator it = children.iterator();
    while (it.hasNext()) {
      IlpAttachable child = (IlpAttachable) it.next();
      child.computeFixedCoordinates();
    }
    IlpRect rect = getAttachmentRect();
    if (rect == null) {
      rect = new IlpRect();
      setAttachmentRect(rect);
    }
    else {
      // Size and origin are reset to zero here; computeAttachmentBounds rebuilds the size later.
      rect.width = 0;
      rect.height = 0;
    }
    rect.x = 0;
    rect.y = 0;
  }

  /**
   * Computes the attachment coordinates for this composite graphic using its
   * active attachment manager.
   * 
   * @see ilog.cpl.graphic.attachment.IlpAttachable#computeAttachmentCoordinates()
   */
  public void computeAttachmentCoordinates() {
    // Children first, so the union taken in computeAttachmentBounds uses their fresh bounds; the
    // manager then places this composite, and the component is refreshed last.
    computeChildrenAttachmentCoordinates();
    getAttachmentManager().computeAttachmentCoordinates(this);
    validateComponent();
  }

  /**
   * Computes the attachment parameters of its children, then its own
   * attachment bounds.
   */
  protected void computeChildrenAttachmentCoordinates() {
    Iterator it = children.iterator();
    while (it.hasNext()) {
      IlpAttachable child = (IlpAttachable) it.next();
      child.computeAttachmentCoordinates();
    }
    computeAttachmentBounds();
  }

  /**
   * Computes its own attachment bounds. The attachment rectangle of the
   * composite is the union of all attachment rectangles of the children
   * graphics.
   */
  public void computeAttachmentBounds() {
    IlpRect rect = getAttachmentRect();
    if (rect == null) {
      rect = new IlpRect();
      setAttachmentRect(rect);
    }
    else {
      rect.width = 0;
      rect.height = 0;
    }
    Iterator it = getChildren().iterator();
    while (it.hasNext()) {
      IlpGraphic g = (IlpGraphic) it.next();
      IlpRect r = g.getAttachmentBounds();
      // Empty child rectangles are skipped. The first non-empty one is copied, and each later one
      // is unioned in.
      if (!r.isEmpty()) {
        if (rect.isEmpty()) {
          ((IlvRect) rect).reshape(r.x, r.y, r.width, r.height);
        }
        else {
          ((IlvRect) rect).add(r);
        }
      }
    }
    // Only the size is kept; the origin is forced back to zero. Example: children (10,10,20,20)
    // and (40,0,10,10) give the union (10,0,40,30), which ends as (0,0,40,30).
    rect.x = 0;
    rect.y = 0;
  }

  /**
   * This method is called when a component changes. It is supposed to cause a
   * repaint if needed.
   */
  protected void validateComponent() {
    if (component != null) {
      // A component with no parent is forced to validate; a parented JComponent is revalidated and
      // repainted.
      if (component.getParent() == null) {
        IlpComponentGraphic.ForceComponentValidation(component);
      }
      else {
        if (component instanceof JComponent) {
          component.revalidate();
          component.repaint();
        }
        else {
          IlpComponentGraphic.ForceComponentValidation(component);
        }
      }
    }
  }

  /**
   * Returns the attachment associated with a given child.
   * 
   * @param child the child for which to get the attachment.
   * @return the attachment (a convenience method).
   */
  public IlpAttachment getAttachment(IlpGraphic child) {
    return child.getAttachmentManager().getAttachment(child);
  }

  /**
   * Sets the attachment associated with this child (this method is a
   * convenience method).
   * 
   * @param child the child to which this attachment must be applied
   * @param attachment the attachment to apply
   */
  public void setAttachment(IlpGraphic child, IlpAttachment attachment) {
    child.getAttachmentManager().setAttachment(child, attachment);
  }

  /**
   * Computes the attachments of the specified child.
   */
  public void computeAttachmentCoordinates(IlpGraphic child) {
    // Only this graphic or one of its direct children triggers work, and then the whole composite
    // is recomputed. Any other graphic is ignored.
    if (child == this || children.contains(child)) {
      computeAttachmentCoordinates();
    }
  }

  /*
   * @see ilog.cpl.graphic.IlpAbstractGraphic#getComponent()
   */
  @Override
  public javax.swing.JComponent getComponent() {
    // The component is created lazily, on first access.
    if (component == null)
      createComponent();
    return component;
  }

  /**
   * Creates the <code>JComponent</code> which is rendered by this composite
   * graphic.
   */
  protected void createComponent() {
    setComponentNoInvalidate(new IlpComponentGraphic(this));
  }

  /**
   * Adds a child to the list of children of this graphic.
   * 
   * @param child the new element to store
   */
  public void addChild(IlpGraphic child) {
    fireEvent(new GraphicChangeEvent(GraphicChangeEvent.Type.StartGraphicChange,
        this));
    child.setParent(this);
    children.add(child);
    fireEvent(new GraphicChangeEvent(GraphicChangeEvent.Type.EndGraphicChange,
        this));
  }

  /**
   * Removes the specified child from the list of children of this graphic.
   * 
   * @param child the element to remove
   */
  public void removeChild(IlpGraphic child) {
    fireEvent(new GraphicChangeEvent(GraphicChangeEvent.Type.StartGraphicChange,
        this));
    // The parent is cleared and both events fire even if the child is not in the list. Only the
    // first equal element is removed.
    child.setParent(null);
    children.remove(child);
    fireEvent(new GraphicChangeEvent(GraphicChangeEvent.Type.EndGraphicChange,
        this));
  }

  /**
   * Removes all the children.
   */
  public void removeChildren() {
    fireEvent(new GraphicChangeEvent(GraphicChangeEvent.Type.StartGraphicChange,
        this));
    for (Iterator it = children.iterator(); it.hasNext();) {
      IlpGraphic child = (IlpGraphic) it.next();
      child.setParent(null);
    }
    children.clear();
    fireEvent(new GraphicChangeEvent(GraphicChangeEvent.Type.EndGraphicChange,
        this));
  }

  /*
   * @see ilog.cpl.graphic.internal.IlpComposite#getChildren()
   */
  public Collection getChildren() {
    // Read-only view backed by the live list, so it shows later additions and removals.
    return Collections.unmodifiableCollection(children);
  }

  /*
   * @see ilog.cpl.graphic.internal.IlpComposite#getChild(int)
   */
  public IlpGraphic getChild(int index) {
    return (IlpGraphic) children.get(index);
  }

  /*
   * @see ilog.cpl.graphic.internal.IlpComposite#getChildCount()
   */
  public int getChildCount() {
    return children.size();
  }

  /*
   * @see ilog.cpl.graphic.internal.IlpGraphicModifier#apply(ilog.cpl.graphic.internal.IlpApplyToGraphic)
   */
  public void apply(IlpApplyToGraphic clo) {
    // The closure reaches only graphics that are not IlpGraphicModifier. Nested composites pass it
    // down, and this composite itself is never given to it.
    Iterator it = children.iterator();
    while (it.hasNext()) {
      IlpGraphic g = (IlpGraphic) it.next();
      if (g instanceof IlpGraphicModifier)
        ((IlpGraphicModifier) g).apply(clo);
      else
        clo.apply(g);
    }
  }

  /*
   * @see ilog.cpl.graphic.internal.IlpGraphicModifier#apply(ilog.cpl.graphic.internal.IlpApplyToGraphic, boolean)
   */
  public void apply(IlpApplyToGraphic clo, boolean recursive) {
    // With recursive false, each composite is visited before its children (pre-order). With true,
    // it is visited after them (post-order). Either way this composite is included.
    if (recursive == false)
      clo.apply(this);
    Iterator it = children.iterator();
    while (it.hasNext()) {
      IlpGraphic g = (IlpGraphic) it.next();
      if (g instanceof IlpGraphicModifier)
        ((IlpGraphicModifier) g).apply(clo, recursive);
      else
        clo.apply(g);
    }
    if (recursive == true)
      clo.apply(this);
  }

  /*
   * @see ilog.cpl.graphic.internal.IlpGraphicModifier#call(ilog.cpl.graphic.internal.IlpCallOnGraphic)
   */
  public Object call(IlpCallOnGraphic clo) {
    Object result = null;
    Iterator it = children.iterator();
    while (it.hasNext()) {
      IlpGraphic g = (IlpGraphic) it.next();
      if (g instanceof IlpGraphicModifier)
        result = ((IlpGraphicModifier) g).call(clo);
      else
        result = clo.call(g);
      // Depth-first search that stops at the first non-null result. Returns null when no graphic
      // yields one, or when there are no children.
      if (result != null)
        return result;
    }
    return result;
  }

  /**
   * Returns the innermost graphic whose shape contains the location aLoc (which
   * is in the parent coordinates).
   */
  public IlpGraphic getInnermostGraphic(IlpPoint aLoc) {
    Rectangle r = getComponent().getBounds();
    // Moves the location into this component's coordinates. setLocation rounds to the nearest int:
    // 12.5 - 2 gives 10.5, which becomes 11.
    Point2D.Double d = new Point2D.Double(aLoc.x - r.x, aLoc.y - r.y);
    Point loc = new Point();
    loc.setLocation(d);
    return findInnermostChild(this, loc);
  }

  /**
   * Returns the deepest children containing the point aLoc. Recursive method.
   * aLoc is in the parent coordinates.
   */
  IlpGraphic findInnermostChild(IlpGraphic parent, Point aLoc) {
    IlpGraphic smallestAreaSoFar = null;
    Iterator it = parent.getChildren().iterator();
    while (it.hasNext()) {
      IlpGraphic child = (IlpGraphic) it.next();
      Rectangle bounds = child.getComponent().getBounds();
      // Each level shifts the point into the child's own coordinates before testing the child.
      Point loc = new Point(aLoc.x - bounds.x, aLoc.y - bounds.y);
      if (child.contains(loc)) {
        // The recursion never returns null, so the first child in list order that contains the
        // point is always descended.
        IlpGraphic inChild = findInnermostChild(child, loc);
        if (inChild != null)
          return inChild;
      }
    }
    // Reached when no child contains the point; the parent is then the innermost graphic.
    return parent;
  }

  /**
   * Computes the base graphic rectangle using the center point and returns it.
   */
  public IlpRect getBaseRect(float x, float y) {
    Rectangle2D r = getBase().getComponent().getBounds().getBounds2D();
    float w = (float) r.getWidth();
    float h = (float) r.getHeight();
    // Centers the base size on (x, y). Example: a 20x10 base centered on (50,30) gives
    // (40,25,20,10).
    float nx = x - 0.5f * w;
    float ny = y - 0.5f * h;
    return new IlpRect(nx, ny, w, h);
  }

  /**
   * Returns the center point to be used given the top-left point of the base.
   */
  public IlpPoint getCenterPoint(float tx, float ty, float w, float h) {
    Rectangle2D r = getComponent().getBounds().getBounds2D();
    Rectangle2D rb = getBase().getComponent().getBounds().getBounds2D();
    // Offset of the base center inside this component. Example: composite at (100,100) and base at
    // (110,105), 20x10, give (20,10).
    float centerRelativeX = (float) (rb.getX() - r.getX() + rb.getWidth() * 0.5);
    float centerRelativeY = (float) (rb.getY() - r.getY() + rb.getHeight() * 0.5);
    return new IlpPoint(tx + centerRelativeX, ty + centerRelativeY);
  }

  /**
   * Returns the location of the top left corner of the base rectangle.
   */
  public IlpPoint getTopLeftLocation(float x, float y, float w, float h) {
    Rectangle2D r = getBase().getComponent().getBounds().getBounds2D();
    // Example: base bounds (10,5,20,10) and center (50,30) give the top-left corner (30,20).
    float tx = (float) (x - 0.5 * r.getWidth() - r.getX());
    float ty = (float) (y - 0.5 * r.getHeight() - r.getY());
    return new IlpPoint(tx, ty);
  }

}
