/*
 * Builds OPC-style renderers that draw an icon made directly from a source image. Each
 * BaseRenderer lazily creates its own IltDirectImageBaseRendererFactory and icon in initResources,
 * so that method must run before drawMain, attach, getExtraBorders or getPreferredSize use them.
 */
package ilog.tgo.graphic.renderer;

import ilog.tgo.grprim.IltPolygon;
import ilog.views.IlvGraphic;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

import java.awt.Dimension;
import java.awt.Graphics;

/**
 * A base renderer factory that creates image based renderers. Can be used with any image.
 */
public class IltOPCDirectImageBaseRendererFactory extends IltAbstractDirectImageBaseRendererFactory {

	/**
     * Default constructor<br>
     */
	public IltOPCDirectImageBaseRendererFactory() {
		super();
	}   
    protected IltBaseRenderer createBaseRenderer() {
        // Each call returns a new renderer that has no factory or icon yet.
        return new BaseRenderer();
    }

    /**
	 * A base renderer drawing an icon made from its source image.
	 */
    protected static class BaseRenderer extends IltOPCBaseRenderer {

        /**
         * Both stay null until initResources first runs, and are reused after that.
         */
        private IltDirectImageBaseRendererFactory.BaseIcon icon;
        private IltDirectImageBaseRendererFactory imageFactory;

        public BaseRenderer() {
            super();
        }

        public void initResources() {
            super.initResources();

            if (imageFactory == null) {
                // Built once, from the source image and alarm color level current at that moment;
                // later changes to those values do not rebuild it.
                imageFactory = new IltDirectImageBaseRendererFactory(getSourceImage(),getAlarmColorLevel());
            }

            if (icon == null) {
                icon = new IltDirectImageBaseRendererFactory.BaseIcon(imageFactory);
            }

            // Runs on every call, so the icon takes up the renderer's current resources.
            icon.refresh(this);
        }

        public void drawMain(Graphics g, IlvTransformer t, IlvRect bbox) {
            // While blinking resources are in use, the icon is also refreshed before each draw,
            // not only in initResources.
            if (isUsingBlinkingResources()) {
                icon.refresh(this);
            }
            icon.draw(g, bbox);
        }

        public void attach(IlvGraphic ph) {
            super.attach(ph);
            icon.attach(ph);
        }

        protected IltPolygon[] getExtraBorders(IlvRect bbox) {
            if (!isPolygonalBorder()) { 
                return null;
            }
            return icon.getExtraBorders(bbox);
        }

        public Dimension getPreferredSize() {
            return imageFactory.getSize();
        }
    }
}
