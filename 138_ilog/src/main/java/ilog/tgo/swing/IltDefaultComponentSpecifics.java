package ilog.tgo.swing;

import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.IltGraphicManager;
import ilog.tgo.util.Trace;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

import java.awt.Container;
import java.awt.Dimension;

/**
 * Default specifics for graphics without nested graphics. The layout positions only wrapped
 * graphics, and bounds, transformer and size come from the graphic's own defaults. Child
 * notifications are ignored.
 */
class IltDefaultComponentSpecifics 
	implements IltComponentSpecifics 
{

	// --- Public/Protected API -------------------------------------------

	/** Invoked when an IltGraphic is created for the IltObject.
	 * @param graphic This IltComponentGraphic.
	 * @param graphicManager The graphic manager that created this graphic.
	 */
	public void initializeCreatedGraphic(IltComponentGraphic graphic, IltGraphicManager graphicManager) {
		((Container) graphic).setLayout(new IltComponentGraphicLayout());
	}	
	
	public IlvRect getBoundingBox(IlvTransformer transformer, IltComponentGraphic graphic) {
		return graphic.computeBoundingBox(transformer);
	}
	
	public void computeTransformer(IltComponentGraphic graphic) {
		graphic.computeDefaultTransformer();
	}
	
	public Dimension getPreferredSize(IltComponentGraphic graphic) {
		return graphic.computeDefaultSize();
	}
	
	public void addGraphic(IltGraphic child, IltComponentGraphic parent) {
		// nothing
	}
	
	public void removeGraphic(IltGraphic child, IltComponentGraphic parent) {
		// nothing
	}
	
	public void dispose() {
		// nothing
	}
	
	static {
		Trace.BeginInit(IltDefaultComponentSpecifics.class);
		Trace.EndInit(IltDefaultComponentSpecifics.class);
	}
}
