/*
 * Renders a tooltip's text once, in the constructor, into an offscreen image, and later paints
 * that image as an AWT component. The constructor measures each line with TextLayout, using a
 * shared render context with no antialiasing and fractional metrics. It fills the background,
 * draws a border and then draws the text. Text with no '\n' is drawn as one left-aligned line.
 * Other text is split into lines that are each centred. The width and height fields hold the size
 * of the text area only, and the image and the preferred size add a 2-pixel margin on every side.
 * The single-argument constructor takes its palette from a static default that any caller can
 * replace.
 */
package ilog.tgo.graphic.internal;

import ilog.tgo.grprim.IltTextPalette;
import ilog.tgo.resource.IltrTextPalette;
import ilog.util.IlGraphicPrim;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;
import java.util.StringTokenizer;

/**
 * This class represents a component showing a text popup. <br>
 */
public class IltTextToolTip extends Component implements IltIdentifiableToolTip {

    /**
     * Kept after construction only so that getIdentifier can return it.
     */
    private String text;

    private Image image;

    /**
     * Both fields start at 0, which the multi-line branch depends on: it takes the largest line
     * width and adds up the line heights.
     */
    private int width;

    private int height;

    /**
     * Shared by every instance and read only when the single-argument constructor runs, so a
     * change affects only tooltips built afterwards.
     */
    protected static IltTextPalette _DefaultTextPalette = IltrTextPalette.ToolTipText;

    private static final FontRenderContext fontRenderContext =
        new FontRenderContext(null, false, true);

    /**
     * Sets the Text Palette.
     */
    public static void SetDefaultTextPalette(final IltTextPalette palette) {
        // A null palette restores the resource default, so this setter never stores null.
        _DefaultTextPalette = (palette == null ? IltrTextPalette.ToolTipText
                                               : palette);
    }

    /**
     * Gets the default Text Palette.
     */
    public static IltTextPalette GetDefaultTextPalette() {
        return _DefaultTextPalette;
    }

    /**
     * Constructor.
     * Builds a ToolTip showing the given text.
     * @param text The text to display in the tooltip.
     */
    public IltTextToolTip(final String text, final IltTextPalette palette) {
        this.text = text;
        // Both text and palette must be non-null. Only '\n' selects the multi-line branch, so text
        // that contains only '\r' is drawn as a single line.
        if (text.indexOf('\n') < 0) {
            final Font font = palette.getFont();
            final TextLayout layout = new TextLayout(text, font, fontRenderContext);
            // The +1 makes up for the truncated fractional part; for example, an advance of 41.6
            // gives 41 + 1 = 42.
            width = (int)layout.getAdvance() + 1;
            // A single line leaves out leading, while the multi-line branch includes it for every
            // line.
            height = (int)(layout.getAscent() + layout.getDescent());

            // A text box of 42 x 15, for example, gives a 46 x 19 image.
            image = IlGraphicPrim.CreateServerSideImage(width + 4, height + 4);
            final Graphics og = image.getGraphics();
            og.setFont(font);
            og.setColor(palette.getBackground());
            IlGraphicPrim.FillRect(
                og,
                0,
                0,
                width + 3,
                height + 3);
            // The border is drawn after the fill so that it stays visible on top of the
            // background.
            og.setColor(palette.getForeground());
            IlGraphicPrim.DrawRect(
                og,
                0,
                0,
                width + 3,
                height + 3);
            // Placing the baseline at 2 + ascent puts the top of the glyphs at the 2-pixel margin.
            og.drawString(text, 2, (int)(2.0f + layout.getAscent()));
            og.dispose();
        } else {
            // Splitting on both characters treats "\r\n" as a single break. StringTokenizer skips
            // empty tokens, so blank lines disappear: "a\r\n\r\nb" gives two lines.
            final StringTokenizer tokenizer = new StringTokenizer(text, "\n\r");
            final int tokens = tokenizer.countTokens();
            final String[] lines = new String[tokens];
            final TextLayout[] layouts = new TextLayout[tokens];
            final Font font = palette.getFont();
            for (int i = 0; i < tokens; i++) {
                lines[i] = tokenizer.nextToken();
                layouts[i] = new TextLayout(lines[i], font, fontRenderContext);
                if (layouts[i].getAdvance() > width) {
                    width = (int)(layouts[i].getAdvance() + 1.0f);
                }
                // Each line's height is truncated on its own before it is added to the total.
                height += (int)(layouts[i].getAscent()
                              + layouts[i].getDescent()
                              + layouts[i].getLeading());
            }

            image = IlGraphicPrim.CreateServerSideImage(width + 4, height + 4);
            final Graphics og = image.getGraphics();
            og.setFont(font);
            og.setColor(palette.getBackground());
            IlGraphicPrim.FillRect(
                og,
                0,
                0,
                width + 3,
                height + 3);
            og.setColor(palette.getForeground());
            IlGraphicPrim.DrawRect(
                og,
                0,
                0,
                width + 3,
                height + 3);

            // The offset is kept as a float so that truncation happens only when each baseline is
            // drawn.
            float dy = 0.0f;
            for (int i = 0; i < tokens; i++) {
                final TextLayout layout = layouts[i];
                // Each line is centred within the widest line; with a width of 60 and an advance
                // of 40, x = 2 + 10 = 12.
                og.drawString(
                    lines[i],
                    (int)(2.0f + (width - layout.getAdvance()) / 2.0f),
                    (int)(2.0f + layout.getAscent() + dy));
                dy = dy + layout.getAscent() + layout.getDescent() + layout.getLeading();
            }
            og.dispose();
        }

    }

    /**
     * Constructor.
     * Builds a ToolTip showing the given text.
     * @param text The text to display in the tooltip.
     */
    public IltTextToolTip(final String text) {
        this(text, GetDefaultTextPalette());
    }


    // Overriding Component methods.
    public void update(final Graphics g) {
        // Calling paint directly skips the default clear, because the image covers the whole
        // component.
        paint(g);
    }

    public void paint(final Graphics g) {
        g.drawImage(image, 0, 0, null);
    }

    public Dimension getPreferredSize() {
        return new Dimension(width + 4, height + 4);
    }

    public Object getIdentifier() {
        // Tooltips built from equal strings have equal identifiers.
        return text;
    }

}
