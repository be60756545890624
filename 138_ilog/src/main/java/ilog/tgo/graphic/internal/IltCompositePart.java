package ilog.tgo.graphic.internal;

import ilog.tgo.composite.IltcCompositeGraphic;
import ilog.tgo.composite.IltcLayer;
import ilog.tgo.composite.internal.IltcCompositePart;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.model.IltObject;
import ilog.util.IlGraphicPrim;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.image.MemoryImageSource;

/**
 * IltCompositePart is a specific part of a composite graphic. Its rendering supports the alpha legend property managed by an instance of
 * IltCompositeGraphic.
 */
public class IltCompositePart extends IltcCompositePart {
	// The alpha value 
	private float alpha;

	/**
	 * Reads the alpha value from the legend of the associated composite graphic and stores it in this composite part.
	 */
	@Override
	public void initPaletteResources() {
		// The alpha is read once here and kept; drawInternal uses this stored value instead of
		// reading the legend on every draw.
		alpha = ((IltCompositeGraphic) getGraphic()).getLegend().getFloat(IltObject.Alpha);
	}

	/**
	 * Additionally supports alpha rendering, if a value less than 1 is set.
	 */
	@Override
	protected void drawInternal (Graphics g, IlvTransformer t) {
		// enable alpha
		if (alpha >= 1f) {
			// Fully opaque: draw directly, with no offscreen work. An alpha of 0 or less falls
			// through both branches and draws nothing.
			super.drawInternal(g, t);
		}
		else if (alpha > 0f) {
			final IlvRect bb = super.boundingBoxInternal(t);
			bb.floor();
			int xmin = (int) bb.x;
			// The +1 on the maximum edges keeps the last partly covered pixel column and row
			// inside the area.
			int xmax = (int) (bb.x + bb.width + 1);
			int ymin = (int) bb.y;
			int ymax = (int) (bb.y + bb.height + 1);
			// Clipping the area to the clip bounds keeps the offscreen images no larger than the
			// part that can be seen.
			final Rectangle clip = g.getClipBounds ();
			if (clip != null) {
				if (xmin < clip.x) {
					xmin = clip.x;
				}
				if (xmax > clip.x + clip.width) {
					xmax = clip.x + clip.width;
				}
				if (ymin < clip.y) {
					ymin = clip.y;
				}
				if (ymax > clip.y + clip.height) {
					ymax = clip.y + clip.height;
				}
			}
			// An empty intersection with the clip means nothing is drawn.
			if (xmin < xmax && ymin < ymax) {
				final int width  = xmax - xmin;
				final int height = ymax - ymin;
				// The part is rendered twice, once on black and once on white. A pixel that
				// differs between the two renderings is partly transparent.
				Image blackImage = IlGraphicPrim.CreateServerSideImage(width, height);
				Graphics gb = blackImage.getGraphics();
				gb.setColor(Color.black);
				gb.fillRect(0, 0, width, height);
				// The translation maps the area's top-left corner to (0,0) of the offscreen image.
				gb.translate(-xmin, -ymin);
				super.drawInternal(gb, t);
				gb.dispose();
				Image whiteImage = IlGraphicPrim.CreateServerSideImage(width, height);
				Graphics gw = whiteImage.getGraphics();
				gw.setColor(Color.white);
				gw.fillRect(0, 0, width, height);
				gw.translate(-xmin, -ymin);
				super.drawInternal(gw, t);
				gw.dispose();
				int[] datab = IlGraphicPrim.GrabImage(blackImage, width, height);
				int[] dataw = IlGraphicPrim.GrabImage(whiteImage, width, height);
				final int data_length = width * height;
				final int[] array = new int[data_length];
				for (int i = 0; i < data_length; i++) {
					int vb = datab[i];
					int vw = dataw[i];
					int r, green, b;
					// The same value on both backgrounds means the drawing fully covers the pixel.
					if (vb == vw) {
						// completely opaque pixel
						vb = 0xff000000 | vb;
					}
					else if (vb == 0 && vw == 0x00ffffff) {
						// completely transparent pixel
						vb = 0;
					}
					else {
						// difference of the packed pixel values gives the transparency
						int diff = vw - vb;
						// nf is the recovered opacity, 255 minus the mean channel difference. For
						// example, a white-minus-black difference of 128 in every channel gives nf
						// = 127.
						int nf = 255 - ((((diff >> 16) & 0xff) + ((diff >> 8) & 0xff) + (diff & 0xff)) / 3);
						// f undoes the darkening from the black background. With nf = 127, a
						// channel of 60 becomes round(60 * 255 / 127) = 120.
						float f = 255f / nf;
						r = Math.round((((vb >> 16) & 0xff) * f));
						green = Math.round((((vb >> 8) & 0xff) * f));
						b = Math.round(((vb & 0xff) * f));
						// Rounding can exceed 255, so each channel is clamped to keep it within
						// its byte.
						if (r > 255)
							r = 255;
						if (green > 255)
							green = 255;
						if (b > 255)
							b = 255;
						vb = (nf << 24) | (r << 16) | (green << 8) | b;
					}
					array[i] = vb;
				}
				// The scan size equals the width, so rows are packed one after another in the
				// array.
				MemoryImageSource mis = new MemoryImageSource(width, height, array, 0, width);
				Image image = Toolkit.getDefaultToolkit().createImage(mis);
				final Graphics2D g2d = (Graphics2D) g;
				// The old composite is restored in finally, so later drawing on g is not dimmed
				// even if drawImage throws.
				Composite old_composite = g2d.getComposite();
				try {
					g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha));
					g2d.drawImage(image, xmin, ymin, null);
				} finally {
					g2d.setComposite(old_composite);
				}
			}
		}
	}

	/**
	 * Constructor
	 * @param graphic The parent composite graphic
	 * @param layer The layer this part should be associated with
	 */
	public IltCompositePart(final IltcCompositeGraphic graphic, final IltcLayer layer) {
		super(graphic, layer);
	}
}
