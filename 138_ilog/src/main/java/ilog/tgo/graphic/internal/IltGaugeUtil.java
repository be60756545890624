package ilog.tgo.graphic.internal;

import ilog.tgo.util.internal.IltCache;
import ilog.util.IlGraphicPrim;
import ilog.views.IlvRect;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.ImageProducer;

/**
 * <code>IltGaugeUtil</code> is a class that provides some utilities to compute
 *  the clipping rectangle of a gauge image bundle and the differences between images.
 */
public abstract class IltGaugeUtil {

	// Alpha mask for 32bits integer encoded by toolkit
	private static final int opaqueMask = 0xff000000;

	/**
	 * The default toolkit is fetched once and shared by all createImage calls.
	 */
	private static final Toolkit toolkit = Toolkit.getDefaultToolkit();

	/** 
	 * Checks two given images <code>mi</code> and <code>ma</code> and get by the way their clipping bounds.
	 *  @param mi The first image
	 *  @param ma The second image
	 *  @throws IllegalArgumentException If the second image is null or images do not have the same size. 
	 *  @return The fixed bounds of the images computed from the computation result.
	 */
	public static IlvRect checkImages(Image mi, Image ma) {
		// Only ma is required; mi may be null, in which case no size comparison is made.
		if (ma == null) {
			throw new IllegalArgumentException ("Second image cannot be null.");
		}
		Dimension sz = IlGraphicPrim.GetSize (ma);
		if (mi != null) {
			Dimension sm = IlGraphicPrim.GetSize (mi);
			if (!sz.equals(sm)) {
				throw new IllegalArgumentException ("Images must have the same size.");
			}
		}
		// The rectangle always starts at the origin and spans the full image size; it does not
		// reflect the differing area.
		return new IlvRect(0, 0, sz.width, sz.height);
	}

	/** 
	 * Gets the differences computed from given images <code>mi</code> and <code>ma</code>.
	 *  @param mi The first image
	 *  @param ma The second image
	 *  @throws IllegalArgumentException If the images are equal or the second image is empty. 
	 *  @return the computed differences between images.
	 */
	public static ImageData getImageData(Image mi, Image ma) {
		return IltGaugeUtil.ImageData.GetImageData(mi, ma);
	}

	/*
	 * Creates an image object from the given image producer <code>ip</code>.
	 *  @param ip The image producer to use for creating the image.
	 */
	public static Image createImage(ImageProducer ip) {
		return toolkit.createImage(ip);
	}

	/**
	 *  <code>Rect</code> represents a rectangle object.
	 */
	public static class Rect {

		/**
		 *  The abscissa of the minimum point of the rectangle.
		 */
		public int xmin;

		/**
		 *  The abscissa of the maximum point of the rectangle.
		 */
		public int xmax;

		/**
		 *  The ordinate of the minimum point of the rectangle.
		 */
		public int ymin;

		/**
		 *  The ordinate of the maximum point of the rectangle. 
		 */
		public int ymax;

		/*
		 * Specifies a rectangle.
		 * 
		 * @param xmin The abscissa of the minimum point of the rectangle.
		 * @param ymin The ordinate of the minimum point of the rectangle.
		 * @param xmax The abscissa of the maximum point of the rectangle.
		 * @param ymax The ordinate of the maximum point of the rectangle.
		 */
		Rect (int xmin, int ymin, int xmax, int ymax) {
			this.xmin = xmin;
			this.xmax = xmax;
			this.ymin = ymin;
			this.ymax = ymax;
		}
	}

	/**
	 * <code>ImageData</code> provides informations about difference between two images.
	 */
	public static class ImageData {
		/**
		 * Intern cache
		 */
		private static final IltCache cache = new IltCache(-1);

		/**
		 * The data array associated with the minimum image.
		 */
		public int[] minimum;

		/**
		 * The data array associated with the maximum image.
		 */
		public int[] maximum;

		/**
		 * The difference data derived from the minimum and maximum images.
		 */
		public Rect diff;

		/*
		 * Internal constructor.
		 * 
		 * @param mi The minimum image for gauge.
		 * @param ma The maximum image for gauge.
		 * 
		 * @throws IllegalArgumentException If <code>ma</code> is transparent and <code>mi</code> is null,
		 * or if the images are equal.
		 */
		private ImageData (Image mi, Image ma) {
			// Both images are grabbed at ma's size. Sizes are compared by checkImages, not here.
			Dimension sz = IlGraphicPrim.GetSize(ma);
			if (mi != null) {
				minimum = IlGraphicPrim.GrabImage(mi, sz.width, sz.height);
			}
			maximum = IlGraphicPrim.GrabImage(ma, sz.width, sz.height);
			diff = computeDifference(minimum, maximum, sz.width, sz.height);
		}

		/**
		 * Gets the differences between two given images. Results are cached.
		 * 
		 * @param mi The first image.
		 * @param ma The second image.
		 * 
		 * @throws IllegalArgumentException If the images are equal or the second image is empty.
		 */
		public static ImageData GetImageData(Image mi, Image ma) {
			Object[] images = new Object[] { mi, ma };
			// The cache lookup and the put run under one lock on the shared cache.
			synchronized (cache) {
				ImageData d = (ImageData) cache.get(images);
				if (d == null) {
					// If the constructor throws, nothing is put in the cache.
					d = new ImageData(mi, ma);
					cache.put(images, d);
				}
				return d;
			}
		}

		/**
		 * Returns the inclusive bounds of pixels that are fully opaque in mx and differ from mn,
		 * or of every opaque pixel when mn is null. All other pixels of mx are set to 0 in place.
		 */
		private static Rect computeDifference(int[] mn, int[] mx, int w, int h) {
			int xmin = Integer.MAX_VALUE, ymin = Integer.MAX_VALUE;
			int xmax = -1, ymax = -1;
			boolean found = false;
			// The counter starts at -1 and is incremented before use, so it equals y * w + x.
			int count = -1;
			for (int y = 0; y < h; y++) {
				for (int x = 0; x < w; x++) {
					count++;
					// Only an alpha byte of 0xff counts; partly transparent pixels are treated as
					// unchanged.
					if ((mx[count] & opaqueMask) == opaqueMask
						&& (mn == null || (mx[count] != mn[count]))) {
						if (xmin > x) {
							xmin = x;
						}
						if (ymin > y) {
							ymin = y;
						}
						if (xmax < x) {
							xmax = x;
						}
						if (ymax < y) {
							ymax = y;
						}
						found = true;
					} else {
						// This modifies the caller's array, so ImageData.maximum keeps only the
						// opaque differing pixels.
						mx[count] = 0;
					}
				}
			}
			// The message depends on mn: with no minimum image, an all-transparent maximum is
			// reported as empty.
			if (!found) {
				if (mn == null) {
					throw new IllegalArgumentException(
						"Second image cannot be empty.");
				}
				throw new IllegalArgumentException("Images are equal.");
			}
			// The bounds include both ends: a single differing pixel at (3,5) gives Rect(3, 5, 3,
			// 5).
			return new Rect(xmin, ymin, xmax, ymax);
		}
	}
}
