/*
 * Gives container graphics, chosen by the manager for shelf item containers and link sets, a
 * layout and a size that cover their child graphics. initializeCreatedGraphic installs
 * IltComponentGraphicContainerLayout to place the children. getBoundingBox unions the container's
 * own composite box with each child's composite box, and getPreferredSize measures that union
 * untransformed. addGraphic and removeGraphic keep the Swing child list in step with the model and
 * refresh the parent's transformer after each change.
 */
package ilog.tgo.swing;

import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.IltGraphicManager;
import ilog.tgo.util.Trace;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;

// --------------------------------------------------------------------------
/**
 * This class provides container specific methods for an IltComponentGraphic.
 * It is used for shelf item containers and link sets.
 */
class IltComponentGraphicContainerSpecifics
	extends IltDefaultComponentSpecifics
{
	// --- Public/Protected API -------------------------------------------

	public IltComponentGraphicContainerSpecifics() {
		super();
	}
	
	// --- Overridden methods----------------------------------------------
	
	public void initializeCreatedGraphic(IltComponentGraphic graphic, IltGraphicManager graphicManager) {
		((Container) graphic).setLayout(new IltComponentGraphicContainerLayout());
	}
	
	public IlvRect getBoundingBox(IlvTransformer transformer, IltComponentGraphic graphic) {
		IlvRect bbox = graphic.getCompositeGraphic().boundingBoxAllParts(transformer);
		// Only nested IltComponentGraphic children enlarge the box; other component types, such as
		// graphic wrappers, are skipped.
		if (((Container)graphic).getComponentCount() > 0) {
			Component[] components = ((Container)graphic).getComponents();
			for (int i = 0; i < components.length; i++) {
				final Component item = components[i];
				if (item instanceof IltComponentGraphic) {
					final IltComponentGraphic itemGraphic = (IltComponentGraphic) item;
					IlvRect itemBbox = itemGraphic.getCompositeGraphic().boundingBoxAllParts(transformer);
					// The union grows bbox in place, so the result spans the container's own parts
					// and every nested child.
					bbox.add(itemBbox);
				}
			}
		}
		return bbox;
	}
	
	public Dimension getPreferredSize(IltComponentGraphic graphic) {
		// A null transformer measures the untransformed box; floor plus one rounds each side up to
		// whole pixels, e.g. a width of 40.5 gives 41.
		IlvRect bbox = getBoundingBox(null, graphic);
		return new Dimension(bbox.widthFloor()+1, bbox.heightFloor()+1);
	}
	
	public void addGraphic(IltGraphic child, IltComponentGraphic parent) {
		if (child instanceof Component) {
			((Container)parent).add((Component)child, 0);
			// Called after the child set changes so the parent's transformer reflects its new
			// content.
			parent.updateTransformer();
		}
	}
	
	public void removeGraphic(IltGraphic child, IltComponentGraphic parent) {
		if (child instanceof Component) {
			((Container)parent).remove((Component)child);
			parent.updateTransformer();
		}
	}

	static {
		Trace.BeginInit(IltComponentGraphicContainerSpecifics.class);
		Trace.EndInit(IltComponentGraphicContainerSpecifics.class);
	}
}
