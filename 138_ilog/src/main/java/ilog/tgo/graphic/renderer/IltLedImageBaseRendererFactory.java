package ilog.tgo.graphic.renderer;

import ilog.cpl.IlpSystem;
import ilog.tgo.graphic.IltDetailLevel;
import ilog.tgo.graphic.internal.decoration.IltGauge;
import ilog.tgo.graphic.renderer.internal.IltImageBaseRendererFactory;
import ilog.tgo.graphic.renderer.internal.IltRendererUtilities;
import ilog.tgo.grprim.IltColorModifier;
import ilog.tgo.grprim.IltColorModifierContext;
import ilog.tgo.grprim.IltPolygon;
import ilog.views.IlvGraphic;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

/** 
 * An <code>IltBaseRendererFactory</code> that creates Led base renderers from images.
 */
public class IltLedImageBaseRendererFactory implements IltBaseRendererFactory {

    /** Source image used to create the final Led images.
     */
    private Image sourceImage;

    /**
     * Sets the source image used to create the Led images.
     * 
     * See {@link #getSourceImage()} for details.
     *
     * @param sourceImage the source image used to create the Led images.
     */
    public final void setSourceImage(Image sourceImage) {
        this.sourceImage = sourceImage;
    }

    /**
     * Returns the source image used to create the Led images.
     *
     * @return the source image used to create the Led images.
     */
    public final Image getSourceImage() {
        return sourceImage;
    }

    /**
     * Source image name used to create the final Led images.
     */
    private String sourceImageName;

    /**
     * Sets the name of the source image used to create the Led images.
     * 
     * See {@link #getSourceImage()} for details.
     *
     * @param sourceImageName the name of the source image used to create the Led images.
     */
    public final void setSourceImageName(String sourceImageName) {
        this.sourceImageName = sourceImageName;
    }

    /**
     * Returns the name of the source image used to create the Led images.
     *
     * @return the name of the source image used to create the Led images.
     */
    public final String getSourceImageName() {
        return sourceImageName;
    }

    /**
     * If it is non-null, this variable specifies the image used as the base of the Led image.
     */
    private Image baseImage;

    /**
     * Sets the image used as the base of the Led image.
     *
     * @param baseImage the base image.
     */
    public final void setBaseImage(Image baseImage) {
        this.baseImage = baseImage;
    }

    /**
     * Returns the image used as the base of the Led image.
     *
     * @return the base image.
     */
    public final Image getBaseImage() {
        return baseImage;
    }

    /**
     * If it is non-null, this variable specifies the name of the image used as the base of the Led image.
     */
    private String baseImageName;

    /**
     * Sets the name of the Led base image.
     *
     * @param baseImageName the name of the base image.
     */
    public final void setBaseImageName(String baseImageName) {
        this.baseImageName = baseImageName;
    }

    /**
     * Returns the name of the Led base image.
     *
     * @return the name of the base image.
     */
    public final String getBaseImageName() {
        return baseImageName;
    }

    /** 
     * Brightness threshold to be used with the source image in order to determine what 
     * parts of the image are part of the base Led image (lower brightness).
     */
    private int brightThreshold;

    /**
     * Sets the brightness threshold.
     * 
     * See {@link #getBrightThreshold()} for details.
     *
     * @param x the brightness threshold.
     */
    public final void setBrightThreshold(int x) {
        brightThreshold = x;
    }

    /**
     * Returns the brightness threshold.
     * 
     * The brightness threshold is used with the source image
     * to determine which parts of the image are part of the base Led image (lower brightness).
     * The default value is <code>64</code>.
     *
     * @return the brightness threshold.
     */
    public final int getBrightThreshold() {
        return brightThreshold;
    }

    /**
     * Constructs a factory with the specified image and the specified brightness threshold.
     *
     * @param sourceImage the source image.
     * @param brightThreshold specifies the brightness threshold. This is used with the source image
     *        to determine which parts of the image are part of the base Led image (lower brightness).
     */
    public IltLedImageBaseRendererFactory(Image sourceImage, int brightThreshold) {
        // Only the Image constructors reject null. The name constructors accept null, and a
        // missing source is reported later by getImageFactory.
        if (sourceImage == null) throw new IllegalArgumentException("IltLedImageBaseRendererFactory " +
                "error: 'sourceImage' argument must be non-null.");
        setSourceImage(sourceImage);
        setBrightThreshold(brightThreshold);
    }

    /**
     * Constructs a factory with the specified final Led image.
     *
     * @param sourceImage the source image.
     */
    public IltLedImageBaseRendererFactory(Image sourceImage) {
        // 64 is the default brightness threshold, as documented on getBrightThreshold.
        this(sourceImage, 64);
    }

    /**
     * Constructs a factory with the specified final Led image and the brightness threshold.
     *
     * @param sourceImageName the source image name.
     * @param brightThreshold specifies the brightness threshold. This is used with the source image
     *        to determine which parts of the image are part of the base Led image (lower brightness).
     */
    public IltLedImageBaseRendererFactory(String sourceImageName, int brightThreshold) {
        setSourceImageName(sourceImageName);
        setBrightThreshold(brightThreshold);
    }

    /**
     * Constructs a factory with the specified final Led image name.
     *
     * @param sourceImageName the source image name.
     */
    public IltLedImageBaseRendererFactory(String sourceImageName) {
        this(sourceImageName, 64);
    }

    /**
     * Constructs a factory with two specified images and the brightness threshold.
     *
     * @param baseImage the base image.
     * @param sourceImage the source image.
     * @param brightThreshold specifies the brightness threshold. This is used with the source image
     *        to determine which parts of the image are part of the base Led image (lower brightness).
     */
    public IltLedImageBaseRendererFactory(Image baseImage, Image sourceImage, int brightThreshold) {
        if (sourceImage == null) throw new IllegalArgumentException("IltLedImageBaseRendererFactory " +
                "error: 'activeImage' argument must be non-null.");
        setBaseImage(baseImage);
        setSourceImage(sourceImage);
        setBrightThreshold(brightThreshold);
    }

    /**
     * Constructs a factory with two specified images.
     *
     * @param baseImage the base image.
     * @param sourceImage the source image.
     */
    public IltLedImageBaseRendererFactory(Image baseImage, Image sourceImage) {
        this(baseImage, sourceImage, 64);
    }

    /**
     * Constructs a factory with two specified image names and the brightness threshold.
     *
     * @param baseImageName the base image name.
     * @param sourceImageName the source image name.
     * @param brightThreshold specifies the brightness threshold. This is used with the source image
     *        to determine which parts of the image are part of the base Led image (lower brightness).
     */
    public IltLedImageBaseRendererFactory(String baseImageName, String sourceImageName, int brightThreshold) {
        setSourceImageName(sourceImageName);
        setBaseImageName(baseImageName);
        setBrightThreshold(brightThreshold);
    }

    /**
     * Constructs a factory with two specified image names.
     *
     * @param baseImageName the base image name.
     * @param sourceImageName the source image name.
     */
    public IltLedImageBaseRendererFactory(String baseImageName, String sourceImageName) {
        this(baseImageName, sourceImageName, 64);
    }

    /** 
     * Constructs an empty factory.
     */
    public IltLedImageBaseRendererFactory() {
        // A source image or source image name must be set before createValue, or getImageFactory
        // throws.
        setBrightThreshold(64);
    }

    /**
     * Creates a renderer.
     */
    public IltBaseRenderer createValue() {
        // Each call returns a new renderer, and all of them share the one image factory built by
        // getImageFactory.
        return getImageFactory().createValue();
    }
    
    /**
     * Built once on first use and then kept. Setting images, names or the threshold afterwards has
     * no effect on the renderers it creates, except for baseImage as noted below.
     */
    private IltBaseRendererFactory imageFactory;
    /**
     * Returns the factory used to create the Led renderers, building it on first use.
     */
    public IltBaseRendererFactory getImageFactory() {
        if (imageFactory == null) {
            final IltImageBaseRendererFactory rendererFactory;
            Image baseImg = null;
            if (sourceImage != null) {
                // A source image takes precedence over a source image name when both are set.
                rendererFactory = new IltImageBaseRendererFactory(sourceImage, brightThreshold, 50, 128);
            }
            else {
                if (sourceImageName != null) {
                    rendererFactory = new IltImageBaseRendererFactory(sourceImageName, brightThreshold, 50, 128);
                }
                else {
                    throw new RuntimeException("Missing source image");
                }
            }
            if (baseImage != null) 
            {
                // This reads the baseImage field at each createValue, so a later setBaseImage
                // reaches new renderers.
                imageFactory = new IltBaseRendererFactory() {
                    public IltBaseRenderer createValue() {
                        return new TwoImagesLedBaseRenderer(rendererFactory,
                                                            baseImage,
                                                            4);
                    }
                };
            } else {
                if (baseImageName != null) {
                    if (baseImageName != null) {
                        // The name is resolved through the default context's image repository only
                        // once, here. A failed load throws on first use rather than at
                        // construction.
                        baseImg = IlpSystem.GetDefaultContext().getImageRepository().getImage(baseImageName);
                        if (baseImg == null) throw new RuntimeException("Error loading image "+baseImageName);
                    }
                    // Captured as final so every renderer gets the image loaded above.
                    final Image finalImage = baseImg;
                    imageFactory = new IltBaseRendererFactory() {
                        public IltBaseRenderer createValue() {
                            return new TwoImagesLedBaseRenderer(rendererFactory,
                                    finalImage,
                                    4);
                        }
                    };
                }
                else {
                    imageFactory = new IltBaseRendererFactory() {
                        public IltBaseRenderer createValue() {
                            // Without any base image, a single-image renderer colors the source
                            // image itself.
                            return new OneImageLedBaseRenderer(rendererFactory);
                        }
                    };
                }
            }
        }
        return imageFactory;
    }

    // Gauge icon drawing the Led from a base image, using the source image factory for its extra borders.
    static class TwoImagesLedIcon extends IltGauge {

		private IltImageBaseRendererFactory factory;

        private IlvGraphic attachedGraphic;
        private IltPolygon[] extraBorders;
        private IlvRect lastRect;

        public TwoImagesLedIcon(Image baseImage, IltImageBaseRendererFactory f) {
            super(baseImage, f.getOriginal());
            factory = f;
        }

        public void draw(Graphics g, IlvRect r) {
            if (getImage() == null) {
                return;
            }
            int x0 = (int)r.x;
            int y0 = (int)r.y;
            int x1 = x0 + (int)r.width - 1;
            int y1 = y0 + (int)r.height - 1;

            // An empty target rect draws nothing.
            if ((x0 > x1) || (y0 > y1)) return;

            // The scale maps the transformed definition rect onto r. A 16 by 16 definition drawn
            // into a 32 by 24 rect scales by 2 and 1.5, then translates to r's origin.
            IlvRect dRect = getDefinitionRect();
            getTransformer().apply(dRect);
            final IlvTransformer st = new IlvTransformer(r.width / dRect.width,
                                                         0,
                                                         0,
                                                         r.height / dRect.height,
                                                         r.x,
                                                         r.y);
            draw(g, st);
        }

        public void reDraw() {
            if (attachedGraphic != null) attachedGraphic.reDraw();
        }

        public void attach(IlvGraphic g) {
            attachedGraphic = g;
        }

        public IltPolygon[] getExtraBorders(IlvRect r) {
            // Borders are recomputed only when the rect changes, and the identity test skips
            // equals for the same instance. The previous array is passed back to the factory.
            if (r != lastRect && !r.equals(lastRect)) {
                extraBorders = factory.getExtraBorders(r, extraBorders);
                if (lastRect == null) {
                    // The first rect is cloned so later changes to r by the caller cannot alter
                    // the cache; afterwards it is reshaped in place.
                    lastRect = (IlvRect) r.clone();
                } else {
                    lastRect.reshape(r.x, r.y, r.width, r.height);
                }
            }
            return extraBorders;
        }

    }

    static class ColorModifier extends IltColorModifier {
        /**
         * All three shades default to gray, and they stay gray when the constructor gets a null
         * color.
         */
        private int baseColor  = Color(Color.gray.getRed(), Color.gray.getGreen(), Color.gray.getBlue());
        private int highlightColor = baseColor;
        private int shadowColor = baseColor;

        public ColorModifier(Color c) {
            if (c != null) computeShades(c);
        }

        public int modify(int c, int g, IltColorModifierContext context) {
            float x = context.getPixelValue();
            float y = context.getBarValue();
            // Pixels past the bar value keep their original color c, as does any pixel when the
            // bar value is zero. A zero gray input is returned as 0.
            if (y == 0 || x > y) {
                return c;
            }
            if (g == 0) {
                return g;
            }
            return mapGrayToColor(g);
        }

        /**
         * Maps a gray level to a color: below 200 it goes from shadow (0) to base (200), and from
         * 200 up it goes from base to highlight (255). gs 100 gives d 127, about halfway from
         * shadow to base. Alpha is always opaque.
         */
        private int mapGrayToColor(int g) {
            final int gs = ToGrayScale(g);
            final int cv = 200;
            final int bgrd = baseColor;
            final int r0 = (bgrd >> 16) & 0xff;
            final int g0 = (bgrd >> 8) & 0xff;
            final int b0 = bgrd & 0xff;
            final int sd = shadowColor;
            final int rdk = (sd >> 16) & 0xff;
            final int gdk = (sd >> 8) & 0xff;
            final int bdk = sd & 0xff;
            final int hl = highlightColor;
            final int rlt = (hl >> 16) & 0xff;
            final int glt = (hl >> 8) & 0xff;
            final int blt = hl & 0xff;
            int c = 0;
            if (gs < cv) {
                final int d = (255*gs)/cv;
                c = 0xff000000 + ((rdk+((r0-rdk)*d)/255) << 16)
                        + ((gdk+((g0-gdk)*d)/255) << 8)
                        + (bdk+((b0-bdk)*d)/255);
            } else {
                // d spans from 0 at gs 200 to 255 at gs 255.
                final int d = (255*(gs-cv))/(255-cv);
                c = 0xff000000 + ((r0+((rlt-r0)*d)/255) << 16)
                        + ((g0+((glt-g0)*d)/255) << 8)
                        + (b0+((blt-b0)*d)/255);
            }
            return c;
        }

        /**
         * Takes the mean of red, green and blue, ignoring alpha: 0x808080 gives 128.
         */
        protected static int ToGrayScale(int c) {
            if (c == 0) return c;
            int c0 = (c>>16)&0xff;
            int c1 = (c>>8)&0xff;
            int c2 = c&0xff;
            return (c0+c1+c2) / 3;
        }

        /**
         * Base is 0.75*c+32, so each channel stays in 32..223: 255 gives 223 and 0 gives 32.
         * Highlight is 1.3 times that, capped at 255 (223 gives 255), and shadow is 0.7 times (223
         * gives 156). Keeping channels at or below 255 stops the shifts from spilling into the
         * next channel.
         */
        private void computeShades(Color color) {
            float r = color.getRed() * 0.75f + 32;
            float g = color.getGreen() * 0.75f + 32;
            float b = color.getBlue() * 0.75f + 32;
            baseColor        = 0xff000000 + ((int)r << 16) + ((int)g << 8) + (int)b;
            highlightColor   = 0xff000000 + ((int)Math.min(255f, r * 1.3f) << 16)
                    + ((int)Math.min(255f, g * 1.3f) << 8) + (int)Math.min(255f, b * 1.3f);
            shadowColor      = 0xff000000 + ((int)(r * 0.7f) << 16) + ((int)(g * 0.7f) << 8) + (int)(b * 0.7f);
        }
    }

    // the actual renderer which is used
    static class TwoImagesLedBaseRenderer extends IltLedBaseRenderer {
        private IltImageBaseRendererFactory factory;
        private TwoImagesLedIcon icon;
        private Image image;
        private int direction;

        public TwoImagesLedBaseRenderer(IltImageBaseRendererFactory factory,
                                    Image baseImage,
                                    int direction) {
            this.factory = factory;
            this.image = baseImage;
            this.direction = direction;
        }

        @Override
        public Dimension getPreferredSize() {
            // The preferred size always comes from the image factory.
            return factory.getSize();
        }

        @Override
        public void initResources() {
            super.initResources();
            createIcon();

            IlvRect bb = icon.getDefinitionRect();
            IlvPoint center = new IlvPoint(bb.width/2.f, bb.height/2.f);

            // Rotates the icon about the center of its definition rect: direction 1 by 270, 2 by
            // 90 and 8 by 180 degrees. Other values leave it unrotated.
            switch (getDirection()) {
                case 1 :
                    icon.rotate(center, 270.0);
                    break;
                case 2 :
                    icon.rotate(center, 90.0);
                    break;
                case 8 :
                    icon.rotate(center, 180.0);
                    break;
            }
        }

        private void createIcon() {
            final Color foreground = getForeground();

            // Each call builds a new icon, replacing the previous one.
            icon = new TwoImagesLedIcon(image, factory);

            icon.setDirection(direction);
            // The color modifier is built from the foreground at this moment, so a foreground
            // change needs a new icon.
            icon.setColorModifier(new ColorModifier(foreground));
            icon.setValue(1f);
        }

        @Override
        public void drawMain(Graphics g, IlvTransformer t, IlvRect r) {
            // With blinking resources the foreground can change between draws, so the icon is
            // rebuilt with the current color.
            if (isUsingBlinkingResources()) {
                createIcon();
            }
            icon.draw(g, r);
        }

        @Override
        protected boolean containsMain(IlvPoint pS, IlvPoint pT, IlvTransformer gtr, IlvRect boxInView) {
            // Hit testing uses the factory's opacity at the local point, not the drawn shape.
            boolean noDetails = getDetailLevel().equals(IltDetailLevel.NoDetails);
            return factory.isOpaque(pT, boxInView, noDetails);
        }
    }

    static class OneImageLedBaseRenderer extends IltLedBaseRenderer {
        private IltImageBaseRendererFactory factory;
        private IltImageBaseRendererFactory.BaseIcon icon;

        public OneImageLedBaseRenderer(IltImageBaseRendererFactory factory) {
            this.factory = factory;
            icon = new IltImageBaseRendererFactory.BaseIcon(factory);
            // The preferred size is taken from the factory here at construction, and also by
            // getPreferredSize.
            setPreferredSize(this.factory.getSize());
        }

        @Override
        public Dimension getPreferredSize() {
            return factory.getSize();
        }

        @Override
        public void initResources() {
            super.initResources();
            updateImage();
            IlvRect bb = icon.getDefinitionRect();
            IlvPoint center = new IlvPoint(bb.width/2.f, bb.height/2.f);
            switch (getDirection()) {
                case 1 :
                    icon.rotate(center, 270.0);
                    break;
                case 2 :
                    icon.rotate(center, 90.0);
                    break;
                case 8 :
                    icon.rotate(center, 180.0);
                    break;
            }
        }

        private void updateImage() {
            // Shades are derived from the current foreground: the base is adjusted by adjustColor,
            // with highlight x1.3 and shadow x0.7. The factory then builds the colored image.
            int baseColor = IltRendererUtilities.adjustColor(0x20, 0xE0, getForeground());
            final Color normalColor = new Color(baseColor);
            final Color highLightColor =  new Color(IltRendererUtilities.modifyColor(baseColor, 1.3f));
            final Color shadowColor =  new Color(IltRendererUtilities.modifyColor(baseColor, 0.7f));
            Image image = factory.getImage(highLightColor, normalColor, shadowColor);
            icon.setImage(image);
        }

        @Override
        public void drawMain(Graphics g, IlvTransformer t, IlvRect r) {
            // With blinking resources the image is rebuilt from the current foreground on each
            // draw.
            if (isUsingBlinkingResources()) 
                updateImage();
            icon.draw(g, r);
        }

        @Override
        public void attach(IlvGraphic graphic) {
            super.attach(graphic);
            icon.attach(graphic);
        }

        @Override
        protected boolean containsMain(IlvPoint pS, IlvPoint pT, IlvTransformer gtr, IlvRect boxInView) {
            boolean noDetails = getDetailLevel().equals(IltDetailLevel.NoDetails);
            return factory.isOpaque(pT, boxInView, noDetails);
        }


    }
}
