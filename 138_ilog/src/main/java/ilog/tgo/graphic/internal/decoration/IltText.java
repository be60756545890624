/*
 * A text graphic that records the graphic element owning it. Its public constructors chain to a
 * protected one that sets colors, font and antialiasing, then add margins, alignment, underline
 * and strikethrough. Each then either stacks the label vertically or rotates it. Stacking takes
 * the place of rotation: for rotation 8 or 4 with stack set, the label gets one character per line
 * and no transform is applied.
 */
package ilog.tgo.graphic.internal.decoration;

import ilog.tgo.composite.internal.IltcGraphicElement;
import ilog.tgo.composite.internal.IltcOwnedByElement;
import ilog.views.IlvGraphic;
import ilog.views.IlvTransformer;
import ilog.views.graphic.IlvText;

import java.awt.Color;
import java.awt.Font;

/**
 * An IlvText which can be owned by a graphic element.
 *
 */
public class IltText extends IlvText implements IltcOwnedByElement {

    /**
     * Holds the element that owns this text for IltcOwnedByElement; it stays null until
     * setOwningElement is called.
     */
    private IltcGraphicElement    owningElement;

    /**
     * Constructs a text graphic with the specified parameters.
     */
    public IltText(String label, Color foregroundColor, Color backgroundColor, Font font, boolean antialiasing) {
        // No stroke color is passed, so the stroke stays off; the alignment is fixed at 16.
        this(foregroundColor, backgroundColor, null, font, antialiasing);
        setAlignment(16);
        setLabel(label);
    }

    /**
     * Constructs a text graphic with the specified parameters.
     */
    public IltText(String label, Color foregroundColor, Color backgroundColor, Color strokeColor, float leftRightMargin, float topBottomMargin, Font font, boolean antialiasing, int alignment, int rotation, boolean stack, boolean underline, boolean strikethrough) {
        this(foregroundColor, backgroundColor, strokeColor, font, antialiasing);
        // One margin value serves both the left and right sides, and the other serves top and
        // bottom.
        setRightMargin(leftRightMargin);
        setLeftMargin(leftRightMargin);
        setTopMargin(topBottomMargin);
        setBottomMargin(topBottomMargin);
        setUnderline(underline);
        setStrikethrough(strikethrough);
        // Vertical rotations (8 and 4) with stacking put one character per line
        if (stack && (rotation == 8 || rotation == 4)) {
            // Wrapping mode 0 and alignment 16 are forced here, so the caller's alignment is
            // ignored and applyRotation is not called.
            setWrappingMode((short) 0);
            setAlignment(16);
            setLabel(stackCharacters(label));
        } else {
            setAlignment(alignment);
            setLabel(label);
            applyRotation(rotation);
        }
    }

    /**
     * Constructs a text graphic with the specified parameters.
     */
    public IltText(String label, Color foregroundColor, Color backgroundColor, Color strokeColor, float leftRightMargin, float topBottomMargin, Font font, boolean antialiasing, int alignment, int rotation, boolean stack, float interlineSpacing, int wrappingMode, float textScale, boolean underline, boolean strikethrough) {
        this(foregroundColor, backgroundColor, strokeColor, font, antialiasing);
        setRightMargin(leftRightMargin);
        setLeftMargin(leftRightMargin);
        setTopMargin(topBottomMargin);
        setBottomMargin(topBottomMargin);
        setInterlineSpacing(interlineSpacing);
        setUnderline(underline);
        setStrikethrough(strikethrough);
        if (stack && (rotation == 8 || rotation == 4)) {
            setWrappingMode((short) 0);
            setAlignment(16);
            setLabel(stackCharacters(label));
        } else {
            setWrappingMode((short) wrappingMode);
            setAlignment(alignment);
            setLabel(label);
            applyRotation(rotation);
        }
        // Scaling is uniform and is skipped for exactly 1. It is applied last, after any rotation.
        if (textScale != 1) {
            scale(textScale, textScale); 
        }
    }

    protected IltText(Color foregroundColor, Color backgroundColor, Color strokeColor, Font font, boolean antialiasing) {
        super();
        setFractionalMetrics(false);
        setForeground(foregroundColor);
        // Fill is turned on only when there is a background color, and the stroke only when there
        // is a stroke color. A null color just switches that part off.
        if (backgroundColor != null) {
            setBackground(backgroundColor);
            setFillOn(true);
        } else {
            setFillOn(false);
        }
        if (strokeColor != null) {
            setStrokeColor(strokeColor);
            setStrokeOn(true);
        } else {
            setStrokeOn(false);
        }
        setFont(font);
        setAntialiasing(antialiasing);
    }

    private String stackCharacters(String label) {
        if (label == null) {
            return null;
        }
        // A capacity of 2*length covers one character plus one newline each. Spaces are dropped
        // but their newline is kept, so "A B" becomes A, an empty line, then B. No newline follows
        // the last character.
        StringBuffer buf = new StringBuffer(2*label.length());
        char[] chars = label.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] != ' ') {
                buf.append(chars[i]);
            }
            if (i + 1 < chars.length) {
                buf.append('\n');
            }
        }
        return buf.toString();
    }

    private void applyRotation(int rotation) {
        // None of the three matrices has a translation part: 1 is a half turn, and 4 and 8 are
        // quarter turns in opposite senses. Any other value leaves the text as it is.
        switch (rotation) {
            case 1:
                applyTransform(new IlvTransformer(-1,0,0,-1,0,0));
                break;
            case 4:
                applyTransform(new IlvTransformer(0,1,-1,0,0,0));
                break;
            case 8:
                applyTransform(new IlvTransformer(0,-1,1,0,0,0));
                break;
            default:
                break;
        }
    }

    public IltcGraphicElement getOwningElement() {
        return owningElement;
    }

    public void setOwningElement(IltcGraphicElement obj) {
        owningElement = obj;
    }
}
