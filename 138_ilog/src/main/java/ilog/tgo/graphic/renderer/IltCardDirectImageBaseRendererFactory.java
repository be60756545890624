package ilog.tgo.graphic.renderer;

import ilog.tgo.grprim.IltPolygon;
import ilog.views.IlvGraphic;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

import java.awt.Graphics;

/**
 * This factory allows creating renderers drawing a card with a image on top of it.
 * The image is used as is. Different transparency color can be used,
 * as well as color shades styles (e.g. gray style in alarm).<br>
 */
public class IltCardDirectImageBaseRendererFactory extends IltAbstractDirectImageBaseRendererFactory {

	/**
	 * Default constructor.
	 */
	public IltCardDirectImageBaseRendererFactory() {
		super();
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
	protected static class BaseRenderer extends IltCardBaseRenderer {

		private IltDirectImageBaseRendererFactory.BaseIcon icon;

		private IltDirectImageBaseRendererFactory imageFactory;

		public BaseRenderer() {
			super();
		}

		public void initResources(){
			super.initResources();
			// The factory and icon are built on the first call only, so later calls keep that
			// call's source image and alarm level and just refresh colors.
			if (imageFactory == null) {
				imageFactory = new IltDirectImageBaseRendererFactory(getSourceImage(), getAlarmColorLevel());
			}
			if (icon == null) {
				icon = new IltDirectImageBaseRendererFactory.BaseIcon(imageFactory);
			}
			icon.refresh(this);
		}

		/**
		 * Draws the image of the card, refreshing it first
		 * when blinking resources are used.
		 */
		public void drawMain(Graphics g,IlvTransformer t,IlvRect r){
			// Blinking colors change over time, so the image is rebuilt before each draw.
			if (isUsingBlinkingResources()) {
				icon.refresh(this);
			}
			icon.draw(g, r);
		}

		public void attach(IlvGraphic graphic) {
			super.attach(graphic);
			// The icon exists only after initResources, which must therefore run before attach and
			// drawMain.
			icon.attach(graphic);
		}

		protected IltPolygon[] getExtraBorders(IlvRect bbox) {
			if (!isPolygonalBorder()) {
				return null;
			}
			else {
				return icon.getExtraBorders(bbox);
			}
		}

	}

}
