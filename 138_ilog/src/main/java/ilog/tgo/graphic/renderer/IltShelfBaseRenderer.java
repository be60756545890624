package ilog.tgo.graphic.renderer;

import ilog.tgo.graphic.renderer.internal.IltBaseRendererState;
import ilog.tgo.graphic.renderer.internal.IltShelfBaseRendererState;
import ilog.tgo.grprim.Ilt2DPalette;
import ilog.tgo.grprim.IltGraphicUtil;
import ilog.tgo.model.internal.IltSlotArray;
import ilog.tgo.model.internal.IltSlotSizes;
import ilog.tgo.util.Trace;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.font.FontRenderContext;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.awt.font.TextMeasurer;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.text.AttributedString;

/**
 * Abstract base class for grid based, shelf like object renderers.
 *
 */
public abstract class IltShelfBaseRenderer extends IltShelfItemContainerBaseRenderer {
	private TextLayout ellipsisLayout;

	static {
		Trace.BeginInit(IltShelfBaseRenderer.class);
		Trace.EndInit(IltShelfBaseRenderer.class);
	}

	/**
	 * Creates a new <code>IltShelfBaseRenderer</code>.
	 */
	protected IltShelfBaseRenderer() {
	}

	/**
	 * Allows subclasses to create a different rendering state object.
	 */
	protected IltShelfBaseRenderer(IltBaseRendererState state) {
		super(state);
	}

	@Override
	protected IltBaseRendererState createBaseRendererState() {
		return new IltShelfBaseRendererState();
	}

	/**
	 * Gets the color of the shelf frame.
	 */
	public Color getFrameForeground() {
		return getFramePalette().getForeground();
	}

	/**
	 * Sets the color of the shelf frame.
	 */
	public void setFrameForeground(Color foreground) {
		getFramePalette().setForeground(foreground);
	}

	/**
	 * Indicates whether slot index numbers should be rendered.
	 */
	public boolean isLabelVisible() {
		return ((IltShelfBaseRendererState) getBaseRendererState()).isLabelVisible();
	}

	/**
	 * Specifies whether slot index numbers should be rendered.
	 */
	public void setLabelVisible(boolean ln_labels) {
		((IltShelfBaseRendererState) getBaseRendererState()).setLabelVisible(ln_labels);
	}

	/**
	 * Indicates whether antialiasing will be used when rendering numbers. This
	 * property should be set to <code>true</code> to obtain smoother text.
	 */
	public final boolean isLabelAntialiasing() {
		return ((IltShelfBaseRendererState) getBaseRendererState()).isLabelAntialiasing();
	}

	/**
	 * Specifies whether antialiasing will be used when rendering numbers.
	 */
	public final void setLabelAntialiasing(boolean value) {
		((IltShelfBaseRendererState) getBaseRendererState()).setLabelAntialiasing(value);
	}

	/**
	 * Gets the font that is used to render slot index numbers.
	 */
	public Font getLabelFont() {
		return ((IltShelfBaseRendererState) getBaseRendererState()).getLabelFont();
	}

	/**
	 * Specifies the font that is used to write the slot index numbers.
	 */
	public void setLabelFont(Font new_font) {
		((IltShelfBaseRendererState) getBaseRendererState()).setLabelFont(new_font);
	}

	/**
	 * Gets the foreground color with which slot index numbers are rendered.
	 */
	public Color getLabelForeground() {
		return ((IltShelfBaseRendererState) getBaseRendererState()).getLabelForeground();
	}

	/**
	 * Sets the foreground color with which slot index numbers are rendered.
	 */
	public void setLabelForeground(Color new_c) {
		((IltShelfBaseRendererState) getBaseRendererState()).setLabelForeground(new_c);
	}

	/**
	 * Gets the distance between the shelf and the slot labels.
	 *
	 * @see #setLabelSpacing(int)
	 * @see #setLabelPosition(int)
	 */
	public int getLabelSpacing() {
		return ((IltShelfBaseRendererState) getBaseRendererState()).getLabelSpacing();
	}

	/**
	 * Sets the distance between the shelf and the slot labels. See
	 * <code>setLabelPosition</code> for details.
	 *
	 * @see #getLabelSpacing()
	 * @see #setLabelPosition(int)
	 */
	public void setLabelSpacing(int spacing) {
		((IltShelfBaseRendererState) getBaseRendererState()).setLabelSpacing(spacing);
	}

	/**
	 * Gets the position of the slot labels. The spacing between the shelf and the
	 * labels can be controlled with <code>setLabelSpacing</code>.
	 *
	 * @see #setLabelPosition(int)
	 */
	public int getLabelPosition() {
		return ((IltShelfBaseRendererState) getBaseRendererState()).getLabelPosition();
	}

	/**
	 * Sets the position of the slot labels. The value <code>4</code> draws the
	 * labels above a horizontal shelf or to the left of a vertical shelf; any other
	 * value draws them below or to the right. The labels are placed according to
	 * the spacing set with <code>setLabelSpacing</code>.
	 *
	 * @see #getLabelPosition()
	 */
	public void setLabelPosition(int label_pos) {
		((IltShelfBaseRendererState) getBaseRendererState()).setLabelPosition(label_pos);
	}

	/**
	 * Gets the index of the first slot. When no slot labels are set, the label of
	 * a slot is its position plus this value.
	 *
	 * @see #setXSlotIndex(int)
	 * @see #getXSlotLabels()
	 */
	public int getXSlotIndex() {
		return ((IltShelfBaseRendererState) getBaseRendererState()).getXSlotIndex();
	}

	/**
	 * Sets the index of the first slot. When no slot labels are set, the label of
	 * a slot is its position plus this value.
	 *
	 * @see #getXSlotIndex()
	 * @see #setXSlotLabels(String[])
	 */
	public void setXSlotIndex(int value) {
		((IltShelfBaseRendererState) getBaseRendererState()).setXSlotIndex(value);
	}

	/**
	 * Gets the labels to be drawn for the slots.
	 *
	 * @see #setXSlotLabels(String[])
	 */
	public String[] getXSlotLabels() {
		return ((IltShelfBaseRendererState) getBaseRendererState()).getXSlotLabels();
	}

	/**
	 * Sets the labels to be drawn for the slots.
	 *
	 * @see #getXSlotLabels()
	 */
	public void setXSlotLabels(String[] value) {
		((IltShelfBaseRendererState) getBaseRendererState()).setXSlotLabels(value);
	}

	/**
	 * Calculates the label that should be written for the specified slot.
	 * Subclasses may override this method if the calculated labels do not
	 * correspond to the slot positions.
	 *
	 * @param pos The position of the slot in the array of slots.
	 *
	 * @see #setXSlotIndex(int)
	 * @see #setXSlotLabels(String[])
	 */
	public String getXSlotLabel(int pos) {
		String[] v = getXSlotLabels();
		if (v != null) {
			int n = v.length;
			if (pos >= 0 && pos < n) {
				return v[pos];
			} else {
				return "";
			}
		} else {
			return Integer.toString(pos + getXSlotIndex());
		}
	}

	/**
	 * Returns the <code>Ilt2DPalette</code> used to paint the shelf frame.
	 */
	protected Ilt2DPalette getFramePalette() {
		return ((IltShelfBaseRendererState) getBaseRendererState()).getFramePalette();
	}

	@Override
	protected boolean isExtraBorderOutside() {
		return true;
	}

	/*
	 * Computes the bounding box of the slot area, inset by the shelf frame.
	 * <code>getSlotRect</code> will return positions and dimensions with
	 * coordinates in this bounding box.
	 */
	private IlvRect insetRect(IlvRect bbox) {
		int bw = (int) Math.floor(getBorderWidth());
		IltSlotSizes sizes = getSlotSizes();
		float mf_w = sizes.calcSizeX() + 2 * bw;
		float mf_h = sizes.calcSizeY() + 2 * bw;
		if (isVertical()) {
			float swap = mf_w;
			mf_w = mf_h;
			mf_h = swap;
		}
		float mg_w = mf_w > 0 ? (bw * bbox.width) / mf_w : 0;
		float mg_h = mf_h > 0 ? (bw * bbox.height) / mf_h : 0;
		float bbox_w = Math.max(bbox.width - 2 * mg_w, 0);
		float bbox_h = Math.max(bbox.height - 2 * mg_h, 0);
		return new IlvRect(bbox.x + mg_w, bbox.y + mg_h, bbox_w, bbox_h);
	}

	/*
	 * Gets the bbox of the slot area inside the shelf frame.
	 */
	@Override
	public IlvRect getSlotsBBox(IlvRect bbox) {
		IlvRect b = insetRect(bbox);
		/*
		 * Rectangular shelves are drawn so that their bounding box is matched
		 * without subpixel rendering.
		 */
		b.floor();
		return b;
	}

	/*
	 * Computes the bounding box of the specified slot.
	 */
	@Override
	public IlvRect getSlotRect(int x_index, float x_factor, int y_index, float y_factor, IlvRect bbox) {
		IlvRect b = insetRect(bbox);
		IltSlotSizes sizes = getSlotSizes();
		float mf_w = sizes.calcSizeX();
		float mf_h = sizes.calcSizeY();
		boolean vertical = isVertical();
		float coef_x = mf_w > 0 ? (vertical ? b.height : b.width) / mf_w : 0;
		float coef_y = mf_h > 0 ? (vertical ? b.width : b.height) / mf_h : 0;
		switch (getDirection()) {
		case 1:
			b.x += (mf_w - sizes.getSlotXDec(x_index) - sizes.getSlotXSize(x_index, x_factor)) * coef_x;
			b.y += (mf_h - sizes.getSlotYDec(y_index) - sizes.getSlotYSize(y_index, y_factor)) * coef_y;
			break;
		case 4:
			b.x += sizes.getSlotYDec(y_index) * coef_y;
			b.y += (mf_w - sizes.getSlotXDec(x_index) - sizes.getSlotXSize(x_index, x_factor)) * coef_x;
			break;
		case 8:
			b.x += (mf_h - sizes.getSlotYDec(y_index) - sizes.getSlotYSize(y_index, y_factor)) * coef_y;
			b.y += sizes.getSlotXDec(x_index) * coef_x;
			break;
		default:
			b.x += sizes.getSlotXDec(x_index) * coef_x;
			b.y += sizes.getSlotYDec(y_index) * coef_y;
			break;
		}
		if (vertical) {
			b.width = sizes.getSlotYSize(y_index, y_factor) * coef_y;
			b.height = sizes.getSlotXSize(x_index, x_factor) * coef_x;
		} else {
			b.width = sizes.getSlotXSize(x_index, x_factor) * coef_x;
			b.height = sizes.getSlotYSize(y_index, y_factor) * coef_y;
		}
		b.floor();
		return b;
	}

	/**
	 * Returns a bounding box that is big enough for the slot numbers to be drawn
	 * without any clipping.
	 */
	public IlvRect getSlotNumbersBBox(IlvTransformer t, IlvRect bbox) {
		IlvRect b = (IlvRect) bbox.clone();
		if (t != null)
			t.inverse(b);

		int space = getLabelSpacing();
		int[] xsizes = getSlotSizes().getSlotXSizes();
		float max_width = 0.0f;
		float max_ascent = 0.0f;
		float max_descent = 0.0f;
		Font f = getLabelFont();
		String value;
		FontRenderContext frc = new FontRenderContext(null, /* identity */
				isLabelAntialiasing(), /* antialiased */
				false); /* fractional metrics */
		for (int i = xsizes.length - 1; i >= 0; i--) {
			if (xsizes[i] > 0) {
				value = getXSlotLabel(i);
				if (value != null && value.length() != 0) {
					// find the layout for this string
					TextLayout tl = new TextLayout(value, f, frc);
					if (tl.getAdvance() > max_width)
						max_width = tl.getAdvance();
					if (tl.getAscent() > max_ascent)
						max_ascent = tl.getAscent();
					if (tl.getDescent() > max_descent)
						max_descent = tl.getDescent();
				}
			}
		}

		if (isVertical()) {
			if (getLabelPosition() == 4) {
				b.x = b.x - space - max_width - 1;
			} else {
				b.x = b.x + b.width + space;
			}
			b.width = max_width + 1;
		} else {
			if (getLabelPosition() == 4) {
				b.y = b.y - space - max_descent - max_ascent - 1;
			} else {
				b.y = b.y + b.height + space - 1;
			}
			b.height = max_ascent + max_descent + 1;
		}
		if (t != null)
			t.apply(b);
		return b;
	}

	/**
	 * Draws the slot numbers.
	 */
	public void drawSlotNumbers(Graphics g, IlvTransformer t, IlvRect bb) {
		boolean vertical = isVertical();
		Graphics2D g2d = (Graphics2D) g;
		ellipsisLayout = null;

		int space = getLabelSpacing();
		if (space < 0) {
			space = 0;
		}

		IlvRect b = bb;

		// concatenate the local transform with the transform of the graphic context
		AffineTransform at_prev = null;
		if (t != null) {
			at_prev = new AffineTransform(t.getx11(), t.getx21(), t.getx12(), t.getx22(), t.getx0(), t.gety0());
			b = (IlvRect) bb.clone();
			t.inverse(b);
		}

		synchronized (g) {
			Font old_font = g2d.getFont();
			Color old_c = g2d.getColor();
			AffineTransform old_transform = g2d.getTransform();
			Object old_hint = g2d.getRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING);

			Color lnlbl_color = getLabelForeground();
			Font lnlbl_font = getLabelFont();
			boolean ln_on_top = (getLabelPosition() == 4);

			Point2D.Float tr = new Point2D.Float();
			IltSlotSizes sizes = getSlotSizes();
			IltSlotArray mf = getSlotArray();

			try {
				if (at_prev != null)
					g2d.transform(at_prev);
				g2d.setFont(lnlbl_font);
				g2d.setColor(lnlbl_color);
				if (isLabelAntialiasing()) {
					g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
				}

				FontRenderContext frc = g2d.getFontRenderContext();

				int nx = mf.getSlotCountX();
				for (int i = 0; i < nx; i++) {
					if (sizes.getSlotXSize(i) > 0) {
						String value = getXSlotLabel(i);
						if (value != null && value.length() != 0) {
							// find the layout for this string
							TextLayout tl = new TextLayout(value, lnlbl_font, frc);
							float width = tl.getAdvance();
							float ascent = tl.getAscent();
							float descent = tl.getDescent();

							IlvRect sr = getSlotRect(i, 0, bb);
							if (t != null)
								t.inverse(sr);
							if (vertical) {
								// draw the string on the correct side of the labels
								tr.setLocation(
										ln_on_top
												? b.x - space - width
												: b.x + b.width + space,
										sr.y + (sr.height + descent) / 2.0f);
								tl.draw(g2d, tr.x, tr.y);
							} else {
								float margin = (sr.width - width) / 2.0f;

								if (margin < 0) {
									// check if we can shorten the label
									if (ellipsisLayout == null) {
										ellipsisLayout = new TextLayout("\u2026", lnlbl_font, frc);
									}
									// label is too wide
									AttributedString paragraph = new AttributedString(value);
									paragraph.addAttribute(TextAttribute.FONT, lnlbl_font);
									TextMeasurer measurer = new TextMeasurer(paragraph.getIterator(), frc);
									// now find the position where we could break
									// with the suffix of an ellipsis
									int breakPos = measurer.getLineBreakIndex(0, sr.width - ellipsisLayout.getAdvance());
									if (breakPos != -1) {
										value = value.substring(0, breakPos) + "\u2026";
										// adjust the variables for positioning
										tl = new TextLayout(value, lnlbl_font, frc);
										width = tl.getAdvance();
										margin = (sr.width - width) / 2.0f;
									} else {
										// can't even draw the ellipsis
										margin = -1;
									}
								}
								if (margin >= 0) {
									tr.setLocation(
											sr.x + margin,
											ln_on_top
													? b.y - space - descent
													: b.y + b.height + space + ascent);

									tl.draw(g2d, tr.x, tr.y);
								}
							}
						}
					}
				}
			} finally {
				g2d.setFont(old_font);
				g2d.setColor(old_c);
				g2d.setTransform(old_transform);
				g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, old_hint);
			}
		}
	}

	/*
	 * Calls the inherited drawing and then <code>drawSlotNumbers</code>.
	 */
	@Override
	public void draw(Graphics g, IlvTransformer t, IlvRect rect) {
		super.draw(g, t, rect);
		if (isLabelVisible()) {
			drawSlotNumbers(g, t, rect);
		}
	}

	/*
	 * Includes the slot numbers in the bbox.
	 */
	@Override
	protected IlvRect boundingBoxWithTransformer(IlvTransformer t, IlvRect bbox, boolean forSelection) {
		IlvRect bb = (IlvRect) bbox.clone();
		bb = super.boundingBoxWithTransformer(t, bb, forSelection);
		if (isLabelVisible()) {
			bb.add(getSlotNumbersBBox(t, bbox));
		}
		return bb;
	}

	/**
	 * Standard shelf renderer.
	 */
	public static class Standard extends IltShelfBaseRenderer {

		/**
		 * Draws the shelf frame and the background of the slots.
		 */
		@Override
		public void drawMain(Graphics g, IlvTransformer t, IlvRect rect) {
			IlvRect sb = getSlotsBBox(rect);
			int border_width = (int) Math.floor(getBorderWidth());
			sb.expand(border_width);
			int x = (int) sb.x;
			int y = (int) sb.y;
			int r = x + (int) sb.width - 1;
			int b = y + (int) sb.height - 1;

			Ilt2DPalette palette = getPalette();
			Ilt2DPalette bright_palette = getBrightPalette();
			Ilt2DPalette dark_palette = getDarkPalette();

			if (x <= r && y <= b) {
				IltGraphicUtil.DrawRect(g, t, x, y, r, b, getFramePalette(), border_width);
			}

			// Draw all the slots.
			IltSlotArray mf = getSlotArray();
			int nx = mf.getSlotCountX();
			int ny = mf.getSlotCountY();
			for (int i = 0; i < nx; i++) {
				for (int j = 0; j < ny; j++) {
					Object element = null;

					IlvRect sr = getSlotRect(i, j, rect);
					if (sr != null) {
						int l = (int) sr.x;
						int u = (int) sr.y;
						int rr = l + (int) sr.width - 1;
						int rl = u + (int) sr.height - 1;

						IltGraphicUtil.FillRect(g, t, l, u, rr, rl, palette);

						IltGraphicUtil.DrawReliefRect(g, t, l, u, rr, rl, dark_palette, bright_palette,
								getSlotBorderWidth());
					}
				}
			}
		}
	}

}
