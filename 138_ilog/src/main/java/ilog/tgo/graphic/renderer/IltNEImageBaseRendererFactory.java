package ilog.tgo.graphic.renderer;

import ilog.tgo.graphic.IltDetailLevel;
import ilog.tgo.graphic.renderer.internal.IltImageBaseRendererFactory;
import ilog.tgo.grprim.IltPolygon;
import ilog.views.IlvGraphic;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

/**
 * A base renderer factory that creates image based renderers with no emphasize.  
 * Image is created with gray level. Can be used with any image.<p>
 * {@link #IltNEImageBaseRendererFactory(Image, int, int, int, boolean) Constructor} allows passing an image to initialize most of the properties. Default implementation
 *  of property setters exist. For details, see {@link #setSourceImage(Image) setSourceImage}.
*/
public class IltNEImageBaseRendererFactory extends IltAbstractImageBaseRendererFactory {

    /**
     * Constructor that allows passing mandatory properties to the factory on initialization.
     * The dotted border is not visible.<p>
     * @param image the input image .
     * @param brightthreshold Describes the bright threshold.
     * @param dardthreshold Describes the dark threshold.
     * @param graylevel Describes the gray level.
     */
    public IltNEImageBaseRendererFactory(Image image, int brightthreshold,
			int dardthreshold, int graylevel) {
		// The dotted border is turned off here; use the five-argument constructor to show it.
		super(image, brightthreshold, dardthreshold, graylevel, false);
	}

    /**
     * Constructor that allows passing mandatory properties to the factory on initialization.<p>
     * @param image the input image .
     * @param brightthreshold Describes the bright threshold.
     * @param dardthreshold Describes the dark threshold.
     * @param graylevel Describes the gray level.
     * @param dottedboarvisible Describes whether the image base renderer will have border around the image or not.
     */
    public IltNEImageBaseRendererFactory(Image image, int brightthreshold,
			int dardthreshold, int graylevel, boolean dottedboarvisible) {
		super(image, brightthreshold, dardthreshold, graylevel, dottedboarvisible);
	}
    /**
     * Constructor that allows passing mandatory properties to the factory on initialization.<p>
     * @param path the input image path .
     * @param brightthreshold Describes the bright threshold.
     * @param dardthreshold Describes the dark threshold.
     * @param graylevel Describes the gray level.
     * @param dottedboarvisible Describes whether the image base renderer will have border around the image or not.
     */
    public IltNEImageBaseRendererFactory(String path, int brightthreshold,
			int dardthreshold, int graylevel, boolean dottedboarvisible) {
		super(path, brightthreshold, dardthreshold, graylevel, dottedboarvisible);
	}

	/**
     * Constructor that allows passing mandatory/common properties to the factory on initialization.<p>
     * Initializes the values of brightThreshold = 200, darkThreshold = 50, grayLevel = 128 and dottedBorderVisible = false
     * @param image the input image
     */
    public IltNEImageBaseRendererFactory(Image image) {
        // These are the same defaults the no-argument constructor sets through its setters, so
        // keep the two in step.
        this(image, 200, 50, 128, false);
    }
    
    /**
     * Default constructor<p>
     * Initializes the values of brightThreshold = 200, darkThreshold = 50, grayLevel = 128 and dottedBorderVisible = false 
     */
    public IltNEImageBaseRendererFactory() {
    	setBrightThreshold(200);
    	setDarkThreshold(50);
    	setGrayLevel(128);
    	setDottedBorderVisible(false);
    }
    
    protected IltBaseRenderer createBaseRenderer() {
        return new BaseRenderer();
    }

    /**
     * A base renderer drawing the icon of its image factory.
     */
    protected static class BaseRenderer extends IltNEBaseRenderer implements IltImageBaseRenderer {

        private IltImageBaseRendererFactory.BaseIcon icon;
        private IltImageBaseRendererFactory imageFactory;

        public BaseRenderer() {
            super();
        }

        /**
         * This must run before initResources, drawMain, attach, getExtraBorders and containsMain,
         * since they use icon and imageFactory without a null check. Each call builds a new icon
         * for the given factory.
         */
        public void setImageFactory(IltImageBaseRendererFactory factory) {
            imageFactory = factory;
            icon = new IltImageBaseRendererFactory.BaseIcon(factory);
        }

        public void initResources() {
            super.initResources();

            icon.refresh(this);
        }

        public void drawMain(Graphics g, IlvTransformer t, IlvRect bbox) {
            // Blinking resources can change between frames, so the icon is refreshed before every
            // draw. Otherwise it is refreshed only in initResources.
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
            // Returning null means no extra polygon borders when the border is not polygonal.
            if (!isPolygonalBorder()) { 
                return null;
            }
            return icon.getExtraBorders(bbox);
        }

        public boolean containsMain(IlvPoint p, IlvPoint lp, IlvTransformer t, IlvRect bbox) {
            // The hit test uses the local point lp, not p. Opacity is judged against bbox, with a
            // flag for the NoDetails level.
            return imageFactory.isOpaque(lp, bbox, getDetailLevel().equals(IltDetailLevel.NoDetails));
        }

        public Dimension getPreferredSize(boolean outsideborder) {
            Dimension d = imageFactory.getSize();
            // With outsideborder, the size is scaled by 0.535 and truncated. For example, 100x60
            // gives 53x32 (32.1 becomes 32). Without it, the factory size is returned as is.
            return !outsideborder ? d : new Dimension((int)(d.width * 0.535f), (int)(d.height * 0.535f));
        }
    }
}
