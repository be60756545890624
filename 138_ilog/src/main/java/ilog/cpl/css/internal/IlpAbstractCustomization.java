package ilog.cpl.css.internal;

import ilog.cpl.graphic.IlpBlinkingColor;
import ilog.cpl.style.IlpStyle;
import ilog.cpl.style.key.IlpKey;

import java.awt.Color;

/**
 * The root class of graphic customization for object
 * representations.
 * <p>
 * It is introspectable.
 *
 * @see IlpAbstractCustomizationBeanInfo
 */
public abstract class IlpAbstractCustomization
{
    /** 
     * True if the represented object is currently selected.
     * This information is used to determine if the styles specific
     * to the <code>selected</code> state, such as those compatible
     * with the <code>:selected</code> pseudo-class, should be applied.
     */
    protected boolean    selected;
    protected IlpStyle style;

    // ---------------------------------------------------------------------
    /**
     * A CSS customization can listen for pseudo-classes associated to its
     * represented object.
     * @param pseudoClasses The currently activated pseudo-classes.
     */
    public void setPseudoClasses(String[] pseudoClasses) {
        // Cleared first so that a call without the selected pseudo-class, or with a null array,
        // leaves the object unselected.
        selected = false; // We reset the <selected> state.

        if (pseudoClasses != null) {
            // Seeking IlpCSSConstants.SELECTED_PSEUDOCLASS.
            for (int i = 0; i < pseudoClasses.length; i++) {
                // This is an identity comparison, so only the SELECTED_PSEUDOCLASS constant
                // instance counts, not an equal string from elsewhere.
                if (pseudoClasses[i] == IlpCSSConstants.SELECTED_PSEUDOCLASS) {
                    selected = true;
                    break;
                }
            }
        }
    }

    /**
     * Sets the style associated to this customization.
     * @param style The style.
     */
    public void setStyle(IlpStyle style) {
        this.style = style;
    }

    /**
     * Retrieves the style associated to this customization.
     * @return The associated style.
     */
    public IlpStyle getStyle() {
        return style;
    }

    /**
     * Converts a color which is instance of IlpBlinkingColor to it's onColor
     * otherwise leaves the color unchanged.
     * @param color the source Color
     * @return the onColor of a blinking color, otherwise the given color
     */
    public final static Color GetSupportedColor(Color color) {
        // Blinking colors are reduced to their on color. Every other color, and null, is returned
        // unchanged.
        if (color instanceof IlpBlinkingColor) {
            return ((IlpBlinkingColor)color).getOnColor();
        }
        return color;
    }
    
    
    /**
     * The style must already be set. A null value resets the key instead of storing null.
     */
    protected void setLiteralSilently(IlpKey key, Object value) {
        if (value == null) {
            style.resetLiteralSilently(key);
        }
        else {
            style.setLiteralSilently(key, value);
        }
    }

    /**
     * The reset flag alone decides. When reset is false, a null value is passed on to
     * setLiteralSilently.
     */
    protected void setLiteralSilently(boolean reset, IlpKey key, Object value) {
        if (reset) {
            style.resetLiteralSilently(key);
        }
        else {
            style.setLiteralSilently(key, value);
        }
    }

}
