package ilog.tgo.graphic.renderer;

import ilog.cpl.IlpSystem;
import ilog.tgo.graphic.internal.decoration.IltIcon;
import ilog.tgo.grprim.IltBlinkingColor;
import ilog.tgo.grprim.IltPolygon;
import ilog.tgo.grprim.internal.IltTableImage;
import ilog.tgo.resource.IltrColor;
import ilog.tgo.util.internal.IltCache;
import ilog.util.IlGraphicPrim;
import ilog.views.IlvGraphic;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.graphic.IlvIcon;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

/**
 * Container of primitives for common image base renderers.
 */
class IltDirectImageBaseRendererFactory {

	/** The alarm color level, clamped to [0..255].
	 */
	private int alarmColorLevel;
	
	/** The source image.
	 */
	private Image image;
	/** The path of the image to load when no source image is available.
	 */
	private String imagePath;
	private IltTableImage tableImage;
	/** Cached size.
	 */
	private Dimension size;
	
	private boolean cacheEnabled = true;
	/**
	 * Cache of images.
	 */
	private IltCache cache;

	/**
	 * Creates a factory of specialized images based on a given image and on the given transformation properties.
	 * @param alarmColorLevel        the alarm color level
	 */
	public IltDirectImageBaseRendererFactory(Image image,int alarmColorLevel) {
		super();
		// Error handling
		try {
			this.image = image;
			// Reading the size now makes an unusable image fail here, so it is replaced by the
			// NotFound.png path instead of failing later during drawing.
			if(this.image != null){
				getSize().getWidth();
			}
			else {
				imagePath = "ilog/cpl/NotFound.png";
			}
		}
		catch (Exception e) {
			this.image     = null;
			this.imagePath = "ilog/cpl/NotFound.png";
		}
		// Out-of-range levels are clamped rather than rejected.
		this.alarmColorLevel = clamp(alarmColorLevel);
	}

	// Accessibility
	/**
	 * Returns the size of the source image.
     */
	public synchronized Dimension getSize(){
		// Computed once and never recomputed. It may load the image from its path.
		if (size == null) {
			size = IlGraphicPrim.GetSize(getOriginal());
		}
		return size;
	}

	/**
	 * Returns the original image in this factory.
     */
	public synchronized Image getOriginal(){
		// The path is loaded at most once and then cleared. A failed load, or having neither image
		// nor path, throws a RuntimeException.
		if (image == null) {
			if (imagePath != null) {
				image = IlpSystem.GetDefaultContext().getImageRepository().getImage(imagePath);	
				if(image == null) throw new RuntimeException("Error loading image "+imagePath); 
				imagePath = null;
			}
			else {
				throw new RuntimeException("No image available for " + this);
			}
		}
		return image;
	}

	// implementation
	/**
	 * Returns an image based on the original image and the specified colors.
	 * @param transparentborderColor the transparent color in the border of the card
	 * @param foreground    the forground color of the card (image colors)
	 * @param background    the base color of the card (transparency color)
	 */
	public synchronized Image getImage(Color transparentborderColor, Color foreground, Color background) {
		// Blinking colors are resolved to their current phase, so the image is built from plain
		// colors.
		if (transparentborderColor instanceof IltBlinkingColor) {
			transparentborderColor = ((IltBlinkingColor)transparentborderColor).getCurrentColor();
		}
		if (foreground instanceof IltBlinkingColor) {
			foreground = ((IltBlinkingColor)foreground).getCurrentColor();
		}
		if (background instanceof IltBlinkingColor) {
			background = ((IltBlinkingColor)background).getCurrentColor();
		}
		// getting cached image
		Object key = new Object[]{
			transparentborderColor,foreground,background
		};
		Image image = null;
		if (cache != null) {
			image = (cacheEnabled) ? (Image)cache.get(key) : null;
		}
		else {
			// The first call creates a 30-entry cache and skips the lookup.
			setCacheSize(30);
		}
		if(image == null){
			// computing the image by rule
			IltTableImage tableImage = getTableImage();
			long lTime = System.currentTimeMillis();
			// The time taken to build the image is handed to the cache with it.
			image = tableImage.createColorShadeImage(transparentborderColor,foreground,background,alarmColorLevel);
			cache.put(key,image,System.currentTimeMillis() - lTime);
		}
		return image;
	}

	/**
	 * Returns the Table image.
	 */
	private IltTableImage getTableImage() {	
		if (tableImage == null) {
			// Built once from the original image and reused for every color combination.
			tableImage = new IltTableImage(getOriginal()).toNormalizedGrayScale();
		}
		return tableImage;
	}

	/**
	 * Sets the cache's size.
     */
	public synchronized void setCacheSize(int cacheSize){
		// Replacing the cache drops every image already cached.
		cache = new IltCache(cacheSize);
	}

	/**
	 * Return the clamped input value in [0..255]
	 * @return   the input value if in the interval [0..255]<br>
	 *           <code>255</code> if the input value is greater than <code>255</code>
	 *           <code>0</code> if the input value is lower than <code>0</code>
	 */
	private int clamp(int x){
		// Example: 300 gives 255, -5 gives 0, 128 stays 128.
		return (x>255) ? 255 : (x<0) ? 0 : x;
	}
	
	static class BaseIcon extends IltIcon {
		
		private IltDirectImageBaseRendererFactory factory;
		
		private IlvGraphic graphic;
		
		/**
		 * Creates an icon sized to the image of the given factory.
		 */
		public BaseIcon(IltDirectImageBaseRendererFactory factory) {
			// The definition rectangle has the image's own size. Reading it may load the image.
			super((Image)null, new IlvRect(0, 0,  factory.getSize().width, factory.getSize().height));
			this.factory = factory;
		}

		/**
		 * Updates the displayed image from the colors of the given renderer.
		 */
		public void refresh(IltBaseRenderer r) {
			Image image = null;
			Color foreground = r.getForeground();
			Color background = r.getBackground();
			// The image is recolored only when alarm colors are visible and the foreground is none
			// of the three base element colors. Otherwise the original image is shown.
			if (r.isAlarmColorVisible() &&  foreground != IltrColor.BaseElementActive
				&& foreground != IltrColor.BaseElementInactive
				&& foreground != IltrColor.BaseElementIdle) {
				
				/* Getting the color to fill the card: the background,
				 * or the second border color when it equals the foreground.
				 */
				Color colorUsedToFill = background;
				Color borderColor2 = r.getBorderColor2();
				// When background and foreground are the same object, the second border color
				// fills the card instead. If there is no fill color at all, the transparent color
				// is used.
				if(colorUsedToFill == foreground && borderColor2 != null){
					colorUsedToFill = r.getBorderColor2();
				}
				if(colorUsedToFill == null){
					colorUsedToFill = IltrColor.TransparentColor;
				}

				image = factory.getImage(r.getBorderColor(), r.getForeground(), colorUsedToFill);
			}
			else {
				image = factory.getOriginal();
			}
			setImage(image);
		}
		
		public void draw(Graphics g, IlvRect r) {
			if (getImage() == null) {
				return;
			}
			// Inclusive corners. Empty or negative sizes draw nothing.
			int mnX = (int)r.x;
			int mnY = (int)r.y;
			int mxX = mnX + (int)r.width  - 1;
			int mxY = mnY + (int)r.height - 1;
			if(mnX <= mxX && mnY <= mxY){
				IlvRect br = getDefinitionRect();					
				getTransformer().apply(br);
				// Maps the icon's transformed definition rectangle onto r. Example: a 32x16 image
				// in a 64x64 box scales x by 2 and y by 4, then moves to r.x, r.y.
				draw(g, new IlvTransformer(r.width/br.width,0,0,r.height/br.height,r.x,r.y));
			}
		}

		public void reDraw() {
			if(graphic != null){
				graphic.reDraw();
			}
		}

		public void attach(IlvGraphic graphic) {
			this.graphic = graphic;
		}

		/**
		 * This icon never supplies polygon borders.
		 */
		public IltPolygon[] getExtraBorders(IlvRect bbox) {
			return null;
		}

	}

}
