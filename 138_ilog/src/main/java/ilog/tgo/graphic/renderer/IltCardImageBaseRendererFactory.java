package ilog.tgo.graphic.renderer;

import ilog.tgo.graphic.IltDetailLevel;
import ilog.tgo.graphic.renderer.internal.IltImageBaseRendererFactory;
import ilog.tgo.grprim.IltPolygon;
import ilog.views.IlvGraphic;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

import java.awt.Graphics;
import java.awt.Image;

/**
 * This factory allows creating renderers drawing a card with a image on top of it.<br>
 */
public class IltCardImageBaseRendererFactory extends IltAbstractImageBaseRendererFactory {

	/**
	 * Creates a base renderer factory on a given image, without extra border.
	 */
	public IltCardImageBaseRendererFactory(Image image,int brightThreshold,int darkThreshold,int alarmColorCoef){
		this(image,brightThreshold,darkThreshold,alarmColorCoef,false);
	}

	/**
	 * Creates a base renderer factory on a given image.
	 */
	public IltCardImageBaseRendererFactory(Image image,int brightThreshold,int darkThreshold,int alarmColorCoef,boolean extraBorder){
		super(image,brightThreshold,darkThreshold,alarmColorCoef,extraBorder);
	}

	/**
	 * Creates a base renderer factory on an image identified by its name or path.
	 */
	public IltCardImageBaseRendererFactory(String imagePath,int brightThreshold,int darkThreshold,int alarmColorCoef,boolean extraBorder){
		super(imagePath,brightThreshold,darkThreshold,alarmColorCoef,extraBorder);
	}

	/**
	 * Creates a base renderer factory on a given image.
	 * Sets the default values of the properties.
	 */
	public IltCardImageBaseRendererFactory(Image image){
		// Same defaults as the no-argument constructor: bright 200, dark 50, gray 128, no extra
		// border.
		this(image,200,50,128,false);
	}

	/**
	 * Creates a base renderer factory on no image.
	 * Sets the default values of the properties.
	 */
	public IltCardImageBaseRendererFactory(){
		super();
		setBrightThreshold(200);
		setDarkThreshold(50);
		setGrayLevel(128);
		setDottedBorderVisible(false);
	}

	// Protected implementation
	/**
	 * Creates a base renderer.
	 */
	protected IltBaseRenderer createBaseRenderer(){
		return new BaseRenderer();
	}

	/**
     * Subclasses of the card base renderer that display an image on the card.
     */
	protected static class BaseRenderer extends IltCardBaseRenderer implements IltImageBaseRenderer {

		private IltImageBaseRendererFactory.BaseIcon icon;
		
		private IltImageBaseRendererFactory imageFactory;

		public BaseRenderer() {
			super();
		}

		/**
		 * The icon stays null until this is called, so it must come before initResources, attach,
		 * drawMain and getExtraBorders. A new factory also replaces the icon.
		 */
		public void setImageFactory(IltImageBaseRendererFactory f) {
			imageFactory = f;
			icon = new IltImageBaseRendererFactory.BaseIcon(f);
		}
		
		public void initResources(){
			super.initResources();
			icon.refresh(this);
		}
		
		/**
		 * Draws the image of the card, refreshing it first
		 * when blinking resources are used.
		 */
		public void drawMain(Graphics g,IlvTransformer t,IlvRect r){
			// Blinking colors change over time, so the image is refreshed before each draw.
			if (isUsingBlinkingResources()) {
				icon.refresh(this);
			}
			icon.draw(g, r);
		}

		public void attach(IlvGraphic graphic) {
			super.attach(graphic);
			icon.attach(graphic);
		}
		
		protected IltPolygon[] getExtraBorders(IlvRect bbox) {
			// Without a polygonal border there is no extra border outline, and null is returned.
			if (!isPolygonalBorder()) {
				return null;
			}
			else {
				return icon.getExtraBorders(bbox);
			}
		}
		
		protected boolean containsMain(IlvPoint p, IlvPoint op, IlvTransformer t, IlvRect ibbox) {
			// A hit counts only where the image is opaque at the point. The NoDetails detail level
			// is passed to the factory as a flag.
			return imageFactory.isOpaque(op, ibbox, getDetailLevel().equals(IltDetailLevel.NoDetails));
		}

	} // Base Renderer

}
