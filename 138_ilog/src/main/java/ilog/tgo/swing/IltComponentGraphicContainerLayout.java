/*
 * Lays out the children of an IltComponentGraphic container so that each child Swing component
 * covers the bounding box of the graphic it shows, computed with the container's transformer. It
 * extends the base layout and replaces only layoutContainer, so preferred and minimum sizes still
 * come from the base class. Nested IltComponentGraphic children are sized from all parts of their
 * composite graphic, wrapper components from their single wrapped graphic, and any other child
 * keeps its current bounds.
 */
package ilog.tgo.swing;

import ilog.cpl.graphic.views.internal.IlpComponentGraphicWrapper;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.util.Trace;
import ilog.views.IlvGraphic;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

import java.awt.Component;
import java.awt.Container;

// --------------------------------------------------------------------------
/**
 * <tt>LayoutManager</tt> used by containers of the IltComponentGraphic class.
 */
class IltComponentGraphicContainerLayout 
	extends IltComponentGraphicLayout
{

	// ----------------------------------------------------------------------
	// Constructors
	// ----------------------------------------------------------------------

	/** IltComponentGraphicContainerLayout constructor method.
	 */
	public IltComponentGraphicContainerLayout() {
		super();
	}
	
	// ----------------------------------------------------------------------
	// Public/Protected API
	// ----------------------------------------------------------------------

	public void layoutContainer(Container target) {
		// Any other container type is left untouched, so this layout only acts when installed on
		// an IltComponentGraphic.
		if (!(target instanceof IltComponentGraphic)) {
			return;
		}
		// The AWT tree lock keeps the child list stable while it is read by index.
		synchronized (target.getTreeLock()) {
			int ncomponents = target.getComponentCount();
			if (ncomponents == 0) {
				return;
			}
			IltComponentGraphic g = (IltComponentGraphic) target;
			IlvTransformer transformer = g.getTransformer();
			Component component = null;
			for (int i = 0; i < ncomponents; i++) {
				component = target.getComponent(i);
				if (component instanceof IltComponentGraphic) {
					IltComponentGraphic cg = (IltComponentGraphic) component;
					IltCompositeGraphic graphic = cg.getCompositeGraphic();
					// boundingBoxAllParts covers every part of the nested composite, not just one
					// of them.
					IlvRect box = graphic.boundingBoxAllParts(transformer);
					// Floor values plus one turn the fractional box into whole pixels, e.g. a
					// width of 10.4 becomes 11.
					component.setBounds(box.xFloor(),
										box.yFloor(),
										box.widthFloor() + 1,
										box.heightFloor() + 1);
				} else if (component instanceof IlpComponentGraphicWrapper) {
					IlvGraphic graphic = ((IlpComponentGraphicWrapper) component).getGraphic();
					IlvRect rect = graphic.boundingBox(transformer);
					component.setBounds(rect.xFloor(),
										rect.yFloor(),
										rect.widthFloor() + 1,
										rect.heightFloor() + 1);
				}
			}		
		}
	}
	
	static {
		Trace.BeginInit(IltComponentGraphicContainerLayout.class);
		Trace.EndInit(IltComponentGraphicContainerLayout.class);
	}
}
