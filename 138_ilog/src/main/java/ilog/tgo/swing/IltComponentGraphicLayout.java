package ilog.tgo.swing;

import ilog.cpl.graphic.views.internal.IlpComponentGraphicWrapper;
import ilog.tgo.util.Trace;
import ilog.views.IlvGraphic;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Rectangle;

// --------------------------------------------------------------------------
/**
 * <tt>LayoutManager</tt> used by containers of the IltComponentGraphic class.
 */
class IltComponentGraphicLayout 
  implements LayoutManager 
{

  // ----------------------------------------------------------------------
  // Constructors
  // ----------------------------------------------------------------------

  /** IltComponentGraphicLayout constructor method.
   */
  public IltComponentGraphicLayout() {
    super();
  }
  
  // ----------------------------------------------------------------------
  // Public/Protected API
  // ----------------------------------------------------------------------
  
  /**
   * <p>If the <tt>Layout Manager</tt> uses per-component string, this method is 
   * called by <tt>add</tt> when a component is added to the container.
   * The parameter <tt>name</tt> is the same String that was passed to add.
   * If the <tt>add</tt> method did not pass a string, then the <tt>LayoutManager</tt>
   * must use a default one.</p>
   * <b>Warning:</b> The implementation of this method is empty.
   * 
   * @param name The name of the component.
   * @param comp The component.
   */
  public void addLayoutComponent(String name, Component comp) {
    // NOP
  }

  /**
   * <p>Called by <tt>remove</tt> when a component is removed from the container.
   * If the <tt>LayoutManager</tt> uses per-component strings, the string 
   * associated with the component is removed.
   * </p><b>Warning:</b> The implementation of this method is empty.
   * 
   * @param comp The Component to remove from the container.
   */
  public void removeLayoutComponent(Component comp) {
    // NOP
  }

  /**
   * <p>Calculates the preferred size dimensions for the specified target container.</p>
   * <p><b>Warning:</b> The size returned is the preferred size of the
   * <tt>IltComponentGraphic</tt> plus the insets of the container.</p>
   *
   * @param target The container to be laid out.
   * @return The Dimension for the preferred size.
   */
  public Dimension preferredLayoutSize(Container target) {
    // The tree lock keeps the insets and the graphic's size consistent with the component tree
    // while they are read.
    synchronized (target.getTreeLock()) {
      Dimension dim;
      Insets insets = target.getInsets();
      if (target instanceof IltComponentGraphic) {
        IltComponentGraphic g = (IltComponentGraphic) target;
        // The graphic's preferred size plus the insets. A target that is not a component graphic
        // gets only its insets, so with no border it is 0 by 0.
        dim = g.getPreferredSize();
        return new Dimension(insets.left + insets.right + dim.width,
            insets.top + insets.bottom + dim.height);
      }
      return new Dimension(insets.left + insets.right, insets.top + insets.bottom);
    }
  }

  /**
   * <p>Returns the minimum dimensions needed to layout the components
   * contained in the specified target container.</p>
   * <p><b>Warning:</b> The size returned is the preferred layout size.</p>
   *
   * @param target The container to be laid out.
   * @return The Dimension for the minimum size.
   */
  public Dimension minimumLayoutSize(Container target) {
    // Minimum equals preferred, so the container never asks for less than its full graphic.
    return preferredLayoutSize(target);
  }

  /**
   * <p>Lays out the container in the specified panel.</p>
   * <p><b>Warning:</b> Only the components wrapping a graphic are laid out,
   * using the bounding box of their graphic.</p>
   *
   * @param target The component which needs to be laid out.
   */
  public void layoutContainer(Container target) {
    // Only an IltComponentGraphic supplies the transformer that the children are placed with.
    if (!(target instanceof IltComponentGraphic)) {
      return;
    }
    synchronized (target.getTreeLock()) {
      int ncomponents = target.getComponentCount();
      if (ncomponents == 0) {
        return;
      }
      IltComponentGraphic cg = (IltComponentGraphic) target;
      IlvTransformer transformer = cg.getTransformer();
      // The loop is bounded by the count read under the same lock, so the array and the count
      // agree.
      Component[] components = target.getComponents();
      for (int i = 0; i < ncomponents; i++) {
        Component component = components[i];
        // Only wrapped graphics are positioned here; any other child keeps the bounds it was given
        // elsewhere.
        if (component instanceof IlpComponentGraphicWrapper) {
          IlvGraphic gp = ((IlpComponentGraphicWrapper) component).getGraphic();
          IlvRect rect = gp.boundingBox(transformer);
          Rectangle rectangleBounds = new Rectangle();
          // Rectangle.setRect rounds outward before the added 1: x 2.3 and width 10.4 give x 2 and
          // width ceil(13.7) - 2 = 12, one more than the floor-plus-one rule used by the container
          // layout.
          rectangleBounds.setRect(rect.x, rect.y, rect.width + 1.0F, rect.height + 1.0F);
          component.setBounds(rectangleBounds);
        }
      }
    }
  }
  
  static {
    Trace.BeginInit(IltComponentGraphicLayout.class);
    Trace.EndInit(IltComponentGraphicLayout.class);
  }
}
