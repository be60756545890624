/*
 * Renders an alarm count as a Swing component. parseLabel splits a label string into a numeric
 * count, a severity suffix and an optional trailing "+"; a label that does not start with a number
 * is kept whole. IltAlarmCountUtils turns the count into count and unit text. Text layouts are
 * cached in two tiers: reference layouts for the widest possible text, rebuilt only after setFont,
 * which fix preferred size, baseline and slot widths; and layouts of the current text, rebuilt
 * after each parse. paintComponent draws nested borders and padding, then places count, unit,
 * icon, severity and "+" in fixed-width slots, cutting with an ellipsis when space runs out.
 */
package ilog.tgo.graphic;

import ilog.tgo.mapper.state.IltAlarmCountUtils;
import ilog.tgo.resource.IltrFont;
import ilog.util.IlGraphicPrim;
import ilog.views.util.annotation.NoWarning;

import java.awt.Color;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Locale;

import javax.swing.JComponent;
import javax.swing.SwingConstants;

/**
 * The default implementation of the visual rendering of an alarm count value.
 * <p>
 * This class extends the {@link JComponent} class and renders a given label or
 * alarm count value.
 * </p>
 */

public class IltDefaultAlarmCountGraphic extends JComponent {

	/**
	 * Sets the background color of the label component.
	 * 
	 * @param color
	 *            the background color
	 */
	public void setLabelBackgroundColor(Color color) {
		labelBackgroundColor = color;
	}

	/**
	 * Gets the background color assigned to the label component.
	 * 
	 * @return the background color
	 */
	public Color getLabelBackgroundColor() {
		return labelBackgroundColor;
	}

	/**
	 * Sets the color of the outer border.
	 * 
	 * @param color
	 *            the color
	 */
	public void setOuterBorderColor(Color color) {
		Color oldColor = outerBorderColor;
		outerBorderColor = color;
		// Repaints when either color is null, even when both are, or when they differ; there is no
		// revalidate because color does not change the size.
		if (color == null || oldColor == null || !color.equals(oldColor)) {
			repaint();
		}
	}

	/**
	 * Gets the color of the outer border.
	 * 
	 * @return the color
	 */
	public Color getOuterBorderColor() {
		return outerBorderColor;
	}

	/**
	 * Sets the width of the outer border.
	 * 
	 * @param width
	 *            the width, in pixels
	 */
	public void setOuterBorderWidth(int width) {
		int oldWidth = outerBorderWidth;
		outerBorderWidth = width;
		// Border widths feed getPreferredSize, so a change needs revalidate as well as repaint.
		if (oldWidth != width) {
			revalidate();
			repaint();
		}
	}

	/**
	 * Gets the width of the outer border.
	 * 
	 * @return the width, in pixels
	 */
	public int getOuterBorderWidth() {
		return outerBorderWidth;
	}

	/**
	 * Sets the color of the inner border.
	 * 
	 * @param color
	 *            the color
	 */
	public void setInnerBorderColor(Color color) {
		Color oldColor = innerBorderColor;
		innerBorderColor = color;
		if (color == null || oldColor == null || !color.equals(oldColor)) {
			repaint();
		}
	}

	/**
	 * Gets the color of the inner border.
	 * 
	 * @return the color
	 */
	public Color getInnerBorderColor() {
		return innerBorderColor;
	}

	/**
	 * Sets the width of the inner border.
	 * 
	 * @param width
	 *            the width, in pixels
	 */
	public void setInnerBorderWidth(int width) {
		int oldWidth = innerBorderWidth;
		innerBorderWidth = width;
		// The inner width is counted in size and in paint offsets even when the inner border is
		// hidden.
		if (oldWidth != width) {
			revalidate();
			repaint();
		}
	}

	/**
	 * Gets the width of the inner border.
	 * 
	 * @return the width, in pixels
	 */
	public int getInnerBorderWidth() {
		return innerBorderWidth;
	}

	/**
	 * Specifies whether the inner border is visible or not.
	 * 
	 * @param flag
	 *            if set to <CODE>true</CODE>, the inner border is drawn
	 */
	public void setInnerBorderVisible(boolean flag) {
		innerBorderVisible = flag;
	}

	/**
	 * Returns whether the inner border is visible or not.
	 * 
	 * @return <CODE>true</CODE> if the inner border is drawn
	 */
	public boolean isInnerBorderVisible() {
		return innerBorderVisible;
	}

	/**
	 * Sets the label to be drawn.
	 * 
	 * @param label
	 *            the label to be drawn
	 */
	public void setLabel(String label) {
		String oldLabel = this.label;
		this.label = label;
		// Reparsing refreshes count, unit and severity text and invalidates the current-text
		// layouts; an unchanged non-null label skips both parsing and repaint.
		if (label == null || oldLabel == null || !label.equals(oldLabel)) {
			parseLabel();
			repaint();
		}
	}

	/**
	 * Gets the current label.
	 * 
	 * @return the displayed label.
	 */
	public String getLabel() {
		return label;
	}

	/**
	 * Sets the icon.
	 * 
	 * @param icon
	 *            the icon image
	 */
	public void setIcon(Image icon) {
		this.icon = icon;
		// The icon size is cached for the paint code; a null icon gets a zero size so the width
		// arithmetic still works.
		if (this.icon != null)
			iconDimension = IlGraphicPrim.GetSize(this.icon);
		else
			iconDimension = new Dimension(0, 0);
		repaint();
	}

	/**
	 * Returns the current icon.
	 * 
	 * @return the image of the icon
	 */
	public Image getIcon() {
		return icon;
	}

	/**
	 * Sets the icon visibility.
	 * 
	 * @param visible
	 *            <CODE>true</CODE> if the icon should be visible
	 */
	public void setIconVisible(boolean visible) {
		iconVisible = visible;
		repaint();
	}

	/**
	 * Returns whether the icon is visible or not.
	 * 
	 * @return <CODE>true</CODE> if the icon is visible
	 */
	public boolean isIconVisible() {
		return iconVisible;
	}

	/**
	 * The paint methods draw the icon before the severity text for the values 256 or 1 and after
	 * it for 257 or 2; any other value draws no icon.
	 */
	public void setIconPosition(int pos) {
		iconPosition = pos;
		repaint();
	}

	/**
	 * Gets the position of the icon.
	 * 
	 * @return the position of the icon
	 */
	public int getIconPosition() {
		return iconPosition;
	}

	@NoWarning("java.text.NumberFormat.getInstance(java.util.Locale)")
	protected void parseLabel() {
		// A null label returns without touching useLabel or the parsed fields, so the previous
		// state stays.
		if (label == null)
			return;
		useLabel = false;
		// A lone "-" shows only a dash in the severity slot; count and unit layouts are cleared,
		// so their slots stay blank.
		if ("-".equals(label)) {
			severityText = "-";
			countText = null;
			unitText = null;
			tlCount = null;
			tlUnit = null;
			hasLessSevereAlarms = false;
			textLayoutValid = false;
		} else {
			// Locale.US fixes the grouping and decimal symbols, so parsing does not depend on the
			// default locale.
			NumberFormat nbf = NumberFormat.getInstance(Locale.US);
			ParsePosition pos = new ParsePosition(0);
			Number nb = nbf.parse(label, pos);
			// A label that does not start with a number is drawn whole by paintUnparsedLabel.
			if (pos.getErrorIndex() >= 0) {
				useLabel = true;
				textLayoutValid = false;
				return;
			}
			// Example: "12m+" parses 12 and stops at index 2; the "+" sets hasLessSevereAlarms and
			// end becomes 3, so severityText is "m". For "7" severityText is empty, and
			// updateTextLayouts turns that into a null layout.
			hasLessSevereAlarms = label.endsWith("+");
			int end = label.length();
			if (hasLessSevereAlarms) --end;
			severityText = label.substring(pos.getIndex(), end);
			// intValue drops any fraction and narrows the number to int.
			setCount(nb.intValue());
			textLayoutValid = false;
		}
	}

	protected void setCount(int count) {
		int oldCount = this.count;
		this.count = count;
		IltAlarmCountUtils utils = IltAlarmCountUtils.GetInstance();
		countText = utils.getCountText(count);
		unitText = utils.getCountUnitText(IltAlarmCountUtils.GetInstance().getCountUnit(count));
		// Repaints only on a count change; setLabel repaints after parsing anyway.
		if (oldCount != count) repaint();
	}

	/**
	 * Reference string for the widest possible label; updateMaxTextLayouts uses it for tlMaxLabel
	 * and for the baseline.
	 */
	protected String getLargestText() {
		return getLargestCountText() + getLargestUnitText() + " " + getLargestSeverityText() + moreText;
	}

	protected String getLargestCountText() {
		return IltAlarmCountUtils.GetInstance().getLargestCountText();
	}

	protected String getLargestUnitText() {
		return IltAlarmCountUtils.GetInstance().getLargestUnitText();
	}

	/**
	 * Reference severity text sets the width of the severity slot; longer severity text is cut by
	 * drawText.
	 */
	protected String getLargestSeverityText() {
		return "m";
	}

	public void setFont(Font f) {
		// The test compares references, so an equal but distinct Font still invalidates both
		// layout caches.
		if (getFont() != f) {
			textLayoutValid = false;
			maxTextLayoutValid = false;
		}
		super.setFont(f);
	}

	/**
	 * Minimum equals preferred, so layout managers that respect minimums will not shrink it below
	 * the widest possible text.
	 */
	public Dimension getMinimumSize() {
		return getPreferredSize();
	}

	public Dimension getPreferredSize() {
		// Measures with a fixed render context rather than a Graphics, so the size can be computed
		// before the component is painted.
		Insets insets = getInsets(scratchInsets);
		int prefWidth, prefHeight;

		// Each border sits on both sides, hence the factor 2.
		int bw = 2 * getOuterBorderWidth() + 2 * getInnerBorderWidth();

		prefWidth = insets.left + insets.right + bw + paddingInsets.left + paddingInsets.right;
		prefHeight = insets.top + insets.bottom + bw + paddingInsets.top + paddingInsets.bottom;

		updateMaxTextLayouts(textRenderContext);
		Rectangle2D bbox;
		// Width adds the four reference slots and the 1-pixel gap that paintParsedLabel leaves
		// after the unit; height is the bounds height of the widest full text.
		int w = (int) (tlMaxCount.getVisibleAdvance() + tlMaxUnit.getVisibleAdvance()
				+ 1 
				+ tlMaxSeverity.getVisibleAdvance() + tlMore.getVisibleAdvance());
		bbox = tlMaxLabel.getBounds();
		Dimension minSize = new Dimension(w, (int) bbox.getHeight());
		minSize.width += prefWidth;
		minSize.height += prefHeight;
		return minSize;
	}

	protected void paintComponent(Graphics g) {

		// Works on a copy of the Graphics, so color, font and clip changes end with dispose.
		Graphics2D g2d = (Graphics2D) g.create();
		if (isOpaque()) {
			g2d.setColor(getBackground());
			g2d.fillRect(0, 0, getWidth(), getHeight());
		}

		ComponentOrientation ori = getComponentOrientation();
		if (ori == ComponentOrientation.UNKNOWN)
			ori = ComponentOrientation.LEFT_TO_RIGHT;
		Insets insets = getInsets();
		final int x0 = ori == ComponentOrientation.LEFT_TO_RIGHT ? insets.left : insets.right;
		final int y0 = insets.top;
		final int width0 = getWidth() - insets.left - insets.right;
		final int height0 = getHeight() - insets.top - insets.bottom;

		if (labelBackgroundColor != null) {
			g2d.setColor(labelBackgroundColor);
			g2d.fillRect(0, 0, width0, height0);
		}

		// A border of width n is drawn as n nested one-pixel rectangles, each inset by one more
		// pixel.
		if (outerBorderColor != null) {
			int i;
			g2d.setColor(outerBorderColor);
			for (i = 0; i < outerBorderWidth; ++i)
				g2d.drawRect(x0 + i, y0 + i, width0 - i - i - 1,
						height0 - i - i - 1);
		}

		int x = x0 + outerBorderWidth;
		int y = y0 + outerBorderWidth;
		int width = width0 - (outerBorderWidth + outerBorderWidth);
		int height = height0 - (outerBorderWidth + outerBorderWidth);

		if (innerBorderVisible && innerBorderColor != null) {
			int i;
			g2d.setColor(innerBorderColor);
			for (i = 0; i < innerBorderWidth; ++i)
				g2d.drawRect(x + i, y + i, width - i - i - 1,
						height - i - i - 1);
		}

		x += innerBorderWidth;
		y += innerBorderWidth;
		// Example: a 60x20 inner area with outer 2, inner 1 and padding 2,2,2,1 leaves 60-4-2-3 =
		// 51 wide and 20-4-2-4 = 10 high for text.
		width -= innerBorderWidth + innerBorderWidth + paddingInsets.left + paddingInsets.right;
		height -= innerBorderWidth + innerBorderWidth + paddingInsets.top + paddingInsets.bottom;

		x += ((ori == ComponentOrientation.LEFT_TO_RIGHT) ? paddingInsets.left
				: paddingInsets.right);
		y += paddingInsets.top;

		// Both caches must be current here: the paint methods read reference advances, baseline
		// and current layouts, all measured with this Graphics' render context.
		updateMaxTextLayouts(g2d.getFontRenderContext());
		updateTextLayouts(g2d.getFontRenderContext());
		// TextLayout.draw takes a baseline y, so the top of the text box moves down by the
		// reference ascent.
		y += baseline;
		g2d.setColor(getForeground());
		g2d.setFont(getFont());

		if (useLabel) 
			paintUnparsedLabel(g2d, x, y, width);
		else
			paintParsedLabel(g2d, x, y, width);
		g2d.dispose();
	}

	protected void paintParsedLabel(Graphics2D g, int x, int y, int width) {
		// Nothing to draw, for example before any label has been parsed.
		if (countText == null && unitText == null && severityText == null && !hasLessSevereAlarms) 
			return;
		// Slot widths come from reference layouts, not the current text, so columns stay aligned
		// as values change.
		float advCount = tlMaxCount.getVisibleAdvance();
		float advUnit = tlMaxUnit.getVisibleAdvance();
		float advSeverity = tlMaxSeverity.getVisibleAdvance();
		float advMore = tlMore.getVisibleAdvance();

		// Example: advances 20, 10 and 8 give fullLen 20+10+1+8 = 39. fullWidth always adds the
		// "+" slot and the icon width plus 1, so centering does not move; fullLen adds them only
		// when drawn and decides clipping.
		int fullLen = (int) advCount + (int) advUnit + 1
				+ (int) advSeverity;
		int fullWidth = fullLen + (int) advMore + (iconDimension.width + 1);
		if (hasLessSevereAlarms) fullLen += (int) advMore;
		boolean hasIcon = iconVisible && icon != null;
		int iconY = 0;
		if (hasIcon) {
			fullLen = fullLen + iconDimension.width + 1;
			iconY = y - baseline - paddingInsets.top + 1;
		}
		if (fullWidth < width) {
			x += (width - fullWidth) / 2;
		}
		// Drawing is clipped to the text band (top padding, ascent and one pixel), and the clip is
		// restored at the end.
		savedClip = g.getClipBounds(savedClip);
		g.clipRect(x, y - baseline - paddingInsets.top, width, baseline
				+ paddingInsets.top + 1);

		boolean clipped = fullLen > width;
		int px = 0;
		// On overflow the ellipsis width is reserved at the right, so the ellipsis fits after the
		// last slot drawn.
		width -= (clipped ? ellipsisWidth : 0);
		// Each slot advances px by what drawText returns; once a slot is cut, drawText returns the
		// whole remaining width, so px reaches width and later slots are skipped.
		if (px < width) {
			px += drawText(g, tlCount, countText, x + px, y, width - px, advCount, SwingConstants.RIGHT);
		}
		if (px < width) {
			px += drawText(g, tlUnit, unitText, x + px, y, width - px, advUnit, SwingConstants.LEFT);
		}
		// One-pixel gap matching the 1 counted in fullLen and getPreferredSize.
		++px;
		if (hasIcon && px < width) {
			if ((iconPosition == 256)
					|| (iconPosition == 1)) {
				g.drawImage(icon, x + px, iconY, null);
				px = px + iconDimension.width + 1;
			}
		}
		if (px < width) {
			px += drawText(g, tlSeverity, severityText, x + px, y, width - px, advSeverity, SwingConstants.CENTER);
		}
		if (hasIcon && px < width) {
			if ((iconPosition == 257)
					|| (iconPosition == 2)) {
				g.drawImage(icon, x + px, iconY, null);
				px = px + iconDimension.width + 1;
			}
		}
		if (px < width) {
			if (hasLessSevereAlarms) {
				px += drawText(g, tlMore, moreText, x + px, y, width - px, tlMore.getAdvance(), SwingConstants.LEFT);
			}
			else 
				px += tlMore.getAdvance();
		}
		if (clipped)
			tlEllipsis.draw(g, x + px, y);
		g.setClip(savedClip);
	}
	
	/**
	 * Draws tl in a slot textWidth wide at x, limited to width pixels, and returns how far to
	 * advance. Example: textWidth 30, visible advance 20, RIGHT gives offset 10; with width 25
	 * neither test passes, so the layout is hit-tested at 15 pixels, only the characters before it
	 * are drawn, and 25 is returned.
	 */
	protected float drawText(Graphics2D g, TextLayout tl, String text, int x, int y, int width, float textWidth, int theoreticalAlignment) {
		// A null layout draws nothing but still takes its slot, capped at the available width.
		if (tl == null) {
			return (textWidth < width ? textWidth : width);	
		}
		int offset = 0;
		if (theoreticalAlignment == SwingConstants.RIGHT)
			offset = (int) (textWidth - tl.getVisibleAdvance());
		else if (theoreticalAlignment == SwingConstants.CENTER) {
			offset = (int) ((textWidth - tl.getVisibleAdvance()) / 2);
		}
		int xp = x + offset;
		if (textWidth < width) {
			tl.draw(g, xp, y);
			return textWidth;
		}
		else if (offset + tl.getVisibleAdvance() < width) {
			tl.draw(g, xp, y);
		}
		else if (offset < width) {
			// A hit index of 0 means not even the first character fits, so nothing is drawn.
			int end = tl.hitTestChar(width - offset, y - 1).getCharIndex();
			if (end != 0) { 
				String partial = text.substring(0, end);
				tl = new TextLayout(partial, g.getFont(), g.getFontRenderContext());
				tl.draw(g, xp, y);
			}
		}
		return width;
	}

	protected void paintUnparsedLabel(Graphics2D g, int x, int y, int width) {
		if (label == null || label.length() == 0)
			return;
		// The unparsed path has no slots: the whole label is one layout, centered with the icon
		// when it fits.
		int mlen = (int) tlLabel.getVisibleAdvance();
		int fullLen = mlen;
		boolean hasIcon = iconVisible && icon != null;
		int iconY = 0;
		if (hasIcon) {
			fullLen += (iconDimension.width + 1);
			iconY = y - baseline - paddingInsets.top + 1;
		}
		int px = 0;
		// Example: label 40 and icon 16 give fullLen 57; in width 77 the start moves right by 10.
		if (fullLen <= width) {
			x += ((width - fullLen) / 2);
			if (hasIcon && ((iconPosition == 256)
					|| (iconPosition == 1))) {
				g.drawImage(icon, x + px, iconY, null);
				px += (iconDimension.width + 1);
			}
			tlLabel.draw(g, x + px, y);
			px += mlen;
			if (hasIcon && ((iconPosition == 257)
					|| (iconPosition == 2))) {
				g.drawImage(icon, x + px, iconY, null);
			}
		}
		else {
			// On overflow the label is left-aligned and cut to leave room for the ellipsis, which
			// this branch always draws.
			int clippedWidth = width - ellipsisWidth;
			if (hasIcon && px < clippedWidth && ((iconPosition == 256) || (iconPosition == 1))) {
				g.drawImage(icon, x + px, iconY, null);
				px = px + iconDimension.width + 1;
			}
			if (px < clippedWidth) {
				px += drawText(g, tlLabel, label, x + px, y, clippedWidth - px, tlMaxLabel.getVisibleAdvance(), SwingConstants.LEFT);
			}
			if (hasIcon && px < clippedWidth && ((iconPosition == 257) || (iconPosition == 2))) {
				g.drawImage(icon, x + px, iconY, null);
				px = px + iconDimension.width;
			}
			tlEllipsis.draw(g, x + px, y);
		}
	}

	protected void updateTextLayouts(FontRenderContext frc) {
		// Rebuilt only after parseLabel or setFont clears textLayoutValid.
		if (textLayoutValid)
			return;
		Font f = getFont();
		// Without a component font both caches fall back to IltrFont.AlarmText.
		if (f == null) {
			f = IltrFont.AlarmText;
		}
		// A null text keeps the previous layout; parseLabel clears tlCount and tlUnit itself for
		// "-".
		if (countText != null)
			tlCount = new TextLayout(countText, f, frc);
		if (unitText != null)
			tlUnit = new TextLayout(unitText, f, frc);
		// Empty severity or label text gets a null layout, which drawText treats as a blank slot.
		if (severityText != null)
			tlSeverity = severityText.length() > 0 ? new TextLayout(severityText, f, frc) : null;
		if (label != null)
			tlLabel = label.length() > 0 ? new TextLayout(label, f, frc) : null;
		textLayoutValid = true;
	}

	protected void updateMaxTextLayouts(FontRenderContext frc) {
		if (maxTextLayoutValid)
			return;
		Font f = getFont();
		if (f == null) {
			f = IltrFont.AlarmText;
		}
		tlMaxCount = new TextLayout(getLargestCountText(), f, frc);
		tlMaxUnit = new TextLayout(getLargestUnitText(), f, frc);
		tlMaxSeverity = new TextLayout(getLargestSeverityText(), f, frc);
		tlMaxLabel = new TextLayout(getLargestText(), f, frc);
		tlMore = new TextLayout(moreText, f, frc);
		tlEllipsis = new TextLayout(ellipsisText, f, frc);
		ellipsisWidth = (int) tlEllipsis.getAdvance();
		// The baseline is the ascent of the widest text: bounds above the baseline have negative
		// y, so a top of -11.3 gives 12.
		baseline = (int) Math.ceil(Math.abs(tlMaxLabel.getBounds().getY()));
		maxTextLayoutValid = true;
	}

	protected Color labelBackgroundColor;
	protected Color outerBorderColor;
	protected int outerBorderWidth = 2;
	protected Color innerBorderColor;
	protected int innerBorderWidth = 1;
	protected boolean innerBorderVisible = false;
	protected String label;
	/**
	 * Set when the label did not start with a number and is drawn as plain text.
	 */
	protected boolean useLabel;
	protected int count;
	protected String countText;
	protected String unitText;
	protected String severityText;
	protected boolean hasLessSevereAlarms;
	protected Image icon;
	protected boolean iconVisible = false;
	/**
	 * Default 257 puts the icon after the severity text.
	 */
	protected int iconPosition = 257;
	protected Dimension iconDimension = new Dimension(0, 0);
	/**
	 * Guards reference layouts, ellipsis width and baseline; only setFont clears it.
	 */
	protected boolean maxTextLayoutValid;
	protected TextLayout tlMaxCount;
	protected TextLayout tlMaxUnit;
	protected TextLayout tlMaxSeverity;
	protected TextLayout tlMaxLabel;
	protected TextLayout tlEllipsis;
	protected int ellipsisWidth;
	/**
	 * Guards the current-text layouts; parseLabel and setFont clear it.
	 */
	protected boolean textLayoutValid;
	protected TextLayout tlCount;
	protected TextLayout tlUnit;
	protected TextLayout tlSeverity;
	protected TextLayout tlMore;
	protected TextLayout tlLabel;
	protected int baseline;

	private static final String ellipsisText = "...";
	private static final String moreText = "+";
	private static final Insets paddingInsets = new Insets(2, 2, 2, 1);
	/**
	 * Identity transform, no antialiasing and no fractional metrics; used only for
	 * getPreferredSize.
	 */
	private static final FontRenderContext textRenderContext = new FontRenderContext(null, false, false);

	/**
	 * Static, so every instance shares these scratch objects.
	 */
	private static Rectangle savedClip = new Rectangle(0, 0, 0, 0);
	private static Insets scratchInsets = new Insets(0, 0, 0, 0);

}
