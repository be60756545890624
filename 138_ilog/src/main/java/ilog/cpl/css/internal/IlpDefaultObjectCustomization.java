/*
 * Maps typed, per-object display properties onto keyed literals in the inherited style, and adds a
 * link to an interactor renderer for the object being customized. Most setters use one convention:
 * a null object or a negative number resets the key, and anything else is boxed and stored with
 * setLiteralSilently. The matching getter reads the same key back through a typed style accessor.
 * Several setters write paired keys together, such as background with FillColor2, border colour
 * with StrokeColor, and wrapping mode with WordWrapMode. The label colour setters and getters
 * choose between normal and selection keys using the inherited selected flag. Interactor calls
 * bypass the style and need both the renderer and the representation object to be set first.
 */
package ilog.cpl.css.internal;

import ilog.cpl.graphic.IlpGraphicRenderer;
import ilog.cpl.graphic.IlpObjectFrameType;
import ilog.cpl.graphic.IlpSelectionFocusMode;
import ilog.cpl.graphic.css.renderer.IlpInteractorRenderer;
import ilog.cpl.interactor.IlpObjectInteractor;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.style.key.IlpObjectKeys;

import java.awt.Color;
import java.awt.Font;
import java.awt.Image;

/**
 * Apart from the two fields below, no property value is held in this class itself; every accessor
 * goes through the inherited style field. The inherited selected flag steers only the label
 * foreground and background accessors.
 */
public class IlpDefaultObjectCustomization extends IlpAbstractCustomization
        implements IlpMutableObjectCustomization { 
    
    /**
     * The object this customization applies to; setInteractor and getInteractor pass it to the
     * interactor renderer as the object whose interactor is stored or read.
     */
    private IlpRepresentationObject representationObject;
    
    /**
     * Interactors are kept here rather than in the style. setInteractor and getInteractor
     * dereference this field without a null check, so setInteractorRenderer has to be called
     * before either of them.
     */
    private IlpInteractorRenderer interactorRenderer;
    
    public IlpRepresentationObject getIlpRepresentationObject() {
        return representationObject;
    }
    
    /**
     * Plain assignment that does not contact the interactor renderer, so an interactor registered
     * under the previous object is not moved to the new one.
     */
    public void setIlpRepresentationObject(IlpRepresentationObject ro) {
        representationObject = ro;
    }
    
    /**
     * Registers a new renderer for inner interactors
     * 
     * @param interactorRenderer the new interactor renderer
     */
    public void setInteractorRenderer(IlpInteractorRenderer interactorRenderer) {
        // Only the field is replaced; the previous renderer is not contacted, so interactors
        // registered with it are not carried over.
        this.interactorRenderer = interactorRenderer;
    }
    
    /**
     * Returns the interactor renderer.
     * 
     * @return the interactor renderer
     */
    public IlpInteractorRenderer getInteractorRenderer() {
        return interactorRenderer;
    }
    
    public void setMovable(boolean isMovable) {
        // A primitive boolean cannot express an unset value, so there is no reset path here. Each
        // call stores an explicit Boolean.TRUE or Boolean.FALSE constant.
        style.setLiteralSilently(IlpObjectKeys.IsMovable, isMovable ? Boolean.TRUE : Boolean.FALSE);
    }
    
    public boolean isMovable() {
        // Returns a primitive from getBoolean, unlike the nullable Boolean getters such as
        // isLabelVisible.
        return style.getBoolean(IlpObjectKeys.IsMovable);
    }
    
    public void setLabelVisible(Boolean visible) {
        // Tri-state input: null resets LabelVisible instead of storing a value, while TRUE or
        // FALSE is stored as an explicit literal.
        if (visible == null) {
            style.resetLiteralSilently(IlpObjectKeys.LabelVisible);
        } else {
            style.setLiteralSilently(IlpObjectKeys.LabelVisible, visible);
        }
    }
    
    public Boolean isLabelVisible() {
        // Casts the raw value to Boolean to match the nullable parameter of setLabelVisible; a
        // value of another type under this key would fail with ClassCastException.
        return (Boolean) style.getValue(IlpObjectKeys.LabelVisible);
    }
    
    public void setLabel(String label) {
        // Only null resets the label. An empty string is not treated as a reset and is stored like
        // any other text.
        if (label == null) {
            style.resetLiteralSilently(IlpObjectKeys.LabelString);
        } else {
            style.setLiteralSilently(IlpObjectKeys.LabelString, label);
        }
    }
    
    public String getLabel() {
        return style.getString(IlpObjectKeys.LabelString);
    }
    
    public void setLabelFont(Font labelFont) {
        // A null font resets LabelFont; any other font is passed to the style unchanged, without
        // the colour conversion used elsewhere.
        if (labelFont == null) {
            style.resetLiteralSilently(IlpObjectKeys.LabelFont);
        } else {
            style.setLiteralSilently(IlpObjectKeys.LabelFont, labelFont);
        }
    }
    
    public Font getLabelFont() {
        return style.getFont(IlpObjectKeys.LabelFont);
    }
    
    /**
     * Leaves at most one of the two foreground keys holding a literal, and the selected flag at
     * call time picks which one. Example: with selected false, red is stored under
     * LabelForegroundColor and SelectionForegroundColor is reset. If the object is later selected,
     * getLabelForeground reads SelectionForegroundColor and does not return that red.
     */
    public void setLabelForeground(Color foreground) {
        // This is the only branch that resets both keys, and it does so whatever the selection
        // state.
        if (foreground == null) {
            style.resetLiteralSilently(IlpObjectKeys.LabelForegroundColor);
            style.resetLiteralSilently(IlpObjectKeys.SelectionForegroundColor);
        } else {
            // Each branch resets the opposite key, so a colour set in one selection state does not
            // stay behind in the other.
            if (selected) {
                style.resetLiteralSilently(IlpObjectKeys.LabelForegroundColor);
                style.setLiteralSilently(IlpObjectKeys.SelectionForegroundColor,
                        IlpAbstractCustomization.GetSupportedColor(foreground));
            } else {
                style.setLiteralSilently(IlpObjectKeys.LabelForegroundColor, IlpAbstractCustomization.GetSupportedColor(foreground));
                style.resetLiteralSilently(IlpObjectKeys.SelectionForegroundColor);
            }
        }
    }
    
    public Color getLabelForeground() {
        // Reads the key that matches the current selected flag, mirroring the branch choice in
        // setLabelForeground.
        if (selected)
            return style.getColor(IlpObjectKeys.SelectionForegroundColor);
        else
            return style.getColor(IlpObjectKeys.LabelForegroundColor);
    }
    
    /**
     * Uses the same two-key, selection-driven scheme as setLabelForeground, here for
     * LabelBackgroundColor and SelectionBackgroundColor.
     */
    public void setLabelBackground(Color background) {
        if (background == null) {
            style.resetLiteralSilently(IlpObjectKeys.LabelBackgroundColor);
            style.resetLiteralSilently(IlpObjectKeys.SelectionBackgroundColor);
        } else {
            if (selected) {
                style.resetLiteralSilently(IlpObjectKeys.LabelBackgroundColor);
                style.setLiteralSilently(IlpObjectKeys.SelectionBackgroundColor, IlpAbstractCustomization.GetSupportedColor(background));
            } else {
                style.setLiteralSilently(IlpObjectKeys.LabelBackgroundColor, IlpAbstractCustomization.GetSupportedColor(background));
                style.resetLiteralSilently(IlpObjectKeys.SelectionBackgroundColor);
            }
        }
    }
    
    /**
     * The branch here must stay in step with setLabelBackground; otherwise the getter would read a
     * key the setter never writes for that state.
     */
    public Color getLabelBackground() {
        if (selected)
            return style.getColor(IlpObjectKeys.SelectionBackgroundColor);
        else
            return style.getColor(IlpObjectKeys.LabelBackgroundColor);
    }
    
    public void setLabelPosition(int labelPosition) {
        // Only -1 resets the position. Any other int is boxed and stored, including other
        // negatives such as -2, whereas most numeric setters here reset on every negative value.
        if (labelPosition == -1) {
            style.resetLiteralSilently(IlpObjectKeys.LabelPosition);
        } else {
            style.setLiteralSilently(IlpObjectKeys.LabelPosition, new Integer(labelPosition));
        }
    }
    
    public int getLabelPosition() {
        // Nothing here maps the reset state back to -1; the result is whatever getInteger yields
        // for LabelPosition.
        return style.getInteger(IlpObjectKeys.LabelPosition);
    }
    
    public void setLabelAntialiasing(Boolean antialiasing) {
        // Null resets LabelAntialiasing; TRUE or FALSE is stored as an explicit override.
        if (antialiasing == null) {
            style.resetLiteralSilently(IlpObjectKeys.LabelAntialiasing);
        } else {
            style.setLiteralSilently(IlpObjectKeys.LabelAntialiasing, antialiasing);
        }
    }
    
    public Boolean isLabelAntialiasing() {
        return (Boolean) style.getValue(IlpObjectKeys.LabelAntialiasing);
    }
    
    public void setLabelSpacing(float labelSpacing) {
        // A negative spacing resets the key, but zero is stored as a real value. Example: -0.5f
        // resets, 0f stores Float 0.0, and 2.5f stores Float 2.5.
        if (labelSpacing < 0) {
            style.resetLiteralSilently(IlpObjectKeys.LabelSpacing);
        } else {
            style.setLiteralSilently(IlpObjectKeys.LabelSpacing, new Float(labelSpacing));
        }
    }
    
    public float getLabelSpacing() {
        return style.getFloat(IlpObjectKeys.LabelSpacing);
    }
    
    public void setLabelWrappingMode(short labelWrapMode) {
        // The whole short is widened and stored as an Integer, and then the lowest bit is copied
        // into WordWrapMode. Example: mode 3 stores Integer 3 and sets WordWrapMode to TRUE
        // because 3 & 1 is 1; mode 2 stores 2 and sets it to FALSE.
        style.setLiteralSilently(IlpObjectKeys.LabelWrappingMode, new Integer(labelWrapMode));
        // bit 1 of the wrapping mode means horizontal word wrapping
        if((labelWrapMode & 1) == 1)
            style.setLiteralSilently(IlpObjectKeys.WordWrapMode, Boolean.TRUE);
        else 
            style.setLiteralSilently(IlpObjectKeys.WordWrapMode, Boolean.FALSE);
    }
    
    public short getLabelWrappingMode() {
        // Narrows the stored Integer back to short. Values written by this class always fit,
        // because setLabelWrappingMode takes a short and setWordWrapMode writes only 0 or 1.
        return (short) style.getInteger(IlpObjectKeys.LabelWrappingMode);
    }
    
    public void setLabelWrappingWidth(float labelWrapWidth) {
        // There is no sentinel check. Every float, negative values included, is stored, so this
        // class offers no way to reset LabelWrappingWidth.
        style.setLiteralSilently(IlpObjectKeys.LabelWrappingWidth, new Float(labelWrapWidth));
    }
    
    public float getLabelWrappingWidth() {
        return style.getFloat(IlpObjectKeys.LabelWrappingWidth);
    }
    
    public void setLabelWrappingHeight(float labelWrapHeight) {
        // Stored unconditionally, like the wrapping width; a negative height is kept rather than
        // treated as a reset.
        style.setLiteralSilently(IlpObjectKeys.LabelWrappingHeight, new Float(labelWrapHeight));
    }
    
    public float getLabelWrappingHeight() {
        return style.getFloat(IlpObjectKeys.LabelWrappingHeight);
    }
    
    public void setLabelStrikethrough(boolean strikethrough) {
        // Always stores an explicit Boolean constant, so this key cannot be reset through this
        // class.
        style.setLiteralSilently(IlpObjectKeys.LabelStrikethrough, strikethrough ? Boolean.TRUE:Boolean.FALSE);
    }
    
    public boolean getLabelStrikethrough() {
        return style.getBoolean(IlpObjectKeys.LabelStrikethrough);
    }
    
    public void setLabelUnderline(boolean underline) {
        // Same as the strikethrough setter: every call stores TRUE or FALSE, with no reset path.
        style.setLiteralSilently(IlpObjectKeys.LabelUnderline, underline ? Boolean.TRUE:Boolean.FALSE);
    }
    
    public boolean getLabelUnderline() {
        return style.getBoolean(IlpObjectKeys.LabelUnderline);
    }
    
    /**
     * Writes the WordWrapMargin key. The deprecated setWordWrapMargin delegates here, so both
     * method names share one stored value.
     */
    public void setLabelMargin(float labelMargin) {
        if (labelMargin < 0) {
            style.resetLiteralSilently(IlpObjectKeys.WordWrapMargin);
        } else {
            style.setLiteralSilently(IlpObjectKeys.WordWrapMargin, new Float(labelMargin));
        }
    }
    
    public float getLabelMargin() {
        return style.getFloat(IlpObjectKeys.WordWrapMargin);
    }
    
    public void setLabelAlignment(int labelAlignment) {
        // Stored unconditionally; unlike most int setters in this class, a negative alignment is
        // kept rather than treated as a reset.
        style.setLiteralSilently(IlpObjectKeys.LabelAlignment, new Integer(labelAlignment));
    }
    
    public int getLabelAlignment() {
        return style.getInteger(IlpObjectKeys.LabelAlignment);
    }
    
    public void setLineSpacing(float lineSpacing) {
        // A negative line spacing resets LineSpacing; 0 is stored as a real spacing.
        if (lineSpacing < 0) {
            style.resetLiteralSilently(IlpObjectKeys.LineSpacing);
        } else {
            style.setLiteralSilently(IlpObjectKeys.LineSpacing, new Float(lineSpacing));
        }
    }
    
    public float getLineSpacing() {
        return style.getFloat(IlpObjectKeys.LineSpacing);
    }
    
    public void setLabelScaleFactor(float scaleFactor) {
        // Zero is stored as a real scale factor and is not treated as unset; only negative values
        // reset LabelScaleFactor.
        if (scaleFactor < 0) {
            style.resetLiteralSilently(IlpObjectKeys.LabelScaleFactor);
        } else {
            style.setLiteralSilently(IlpObjectKeys.LabelScaleFactor, new Float(scaleFactor));
        }
    }
    
    public float getLabelScaleFactor() {
        return style.getFloat(IlpObjectKeys.LabelScaleFactor);
    }
    
    public void setMinLabelZoom(float minLabelZoom) { 
        // Minimum and maximum zoom are stored independently with no comparison, so
        // setMinLabelZoom(4) followed by setMaxLabelZoom(2) is accepted as given.
        if (minLabelZoom < 0) {
            style.resetLiteralSilently(IlpObjectKeys.MinLabelZoom);
        } else {
            style.setLiteralSilently(IlpObjectKeys.MinLabelZoom, new Float(minLabelZoom));
        }
    }
    
    public float getMinLabelZoom() { 
        return style.getFloat(IlpObjectKeys.MinLabelZoom);
    }
    
    public void setMaxLabelZoom(float maxLabelZoom) {
        // Only negative values reset MaxLabelZoom; the value is not checked against MinLabelZoom.
        if (maxLabelZoom < 0) {
            style.resetLiteralSilently(IlpObjectKeys.MaxLabelZoom);
        } else {
            style.setLiteralSilently(IlpObjectKeys.MaxLabelZoom, new Float(maxLabelZoom));
        }
    }
    
    public float getMaxLabelZoom() { 
        return style.getFloat(IlpObjectKeys.MaxLabelZoom);
    }
    
    public void setIconVisible(Boolean visible) {
        // Null resets IconVisible; an explicit TRUE or FALSE is stored as a literal.
        if (visible == null) {
            style.resetLiteralSilently(IlpObjectKeys.IconVisible);
        } else {
            style.setLiteralSilently(IlpObjectKeys.IconVisible, visible);
        }
    }
    
    public Boolean isIconVisible() {
        return (Boolean) style.getValue(IlpObjectKeys.IconVisible);
    }
    
    public void setIcon(Image icon) {
        // Null resets the Icon key; any non-null image is handed to the style without conversion.
        if (icon == null) {
            style.resetLiteralSilently(IlpObjectKeys.Icon);
        } else {
            style.setLiteralSilently(IlpObjectKeys.Icon, icon);
        }
    }
    
    public Image getIcon() {
        return style.getImage(IlpObjectKeys.Icon);
    }
    
    public void setOverlapIconVisible(Boolean visible) {
        // The overlap icon has its own visibility key, separate from IconVisible, so the two icons
        // are shown or hidden independently.
        if (visible == null) {
            style.resetLiteralSilently(IlpObjectKeys.OverlapIconVisible);
        } else {
            style.setLiteralSilently(IlpObjectKeys.OverlapIconVisible, visible);
        }
    }
    
    public Boolean isOverlapIconVisible() {
        return (Boolean) style.getValue(IlpObjectKeys.OverlapIconVisible);
    }
    
    public void setOverlapIcon(Image icon) {
        // Writes OverlapIcon only; the main Icon key set by setIcon is left untouched.
        if (icon == null) {
            style.resetLiteralSilently(IlpObjectKeys.OverlapIcon);
        } else {
            style.setLiteralSilently(IlpObjectKeys.OverlapIcon, icon);
        }
    }
    
    public Image getOverlapIcon() {
        return style.getImage(IlpObjectKeys.OverlapIcon);
    }

    public void setToolTipText(String toolTipText) {
        // Only null resets the tooltip text; an empty string is stored as given.
        if (toolTipText == null) {
            style.resetLiteralSilently(IlpObjectKeys.ToolTipString);
        } else {
            style.setLiteralSilently(IlpObjectKeys.ToolTipString, toolTipText);
        }
    }
    
    public String getToolTipText() {
        return style.getString(IlpObjectKeys.ToolTipString);
    }
    
    public void setToolTipFont(Font toolTipFont) {
        // A null font resets ToolTipFont, which is independent of LabelFont.
        if (toolTipFont == null) {
            style.resetLiteralSilently(IlpObjectKeys.ToolTipFont);
        } else {
            style.setLiteralSilently(IlpObjectKeys.ToolTipFont, toolTipFont);
        }
    }
    
    public Font getToolTipFont() {
        return style.getFont(IlpObjectKeys.ToolTipFont);
    }
    
    public void setToolTipForeground(Color toolTipForeground) {
        // Tooltip colours are stored as given, without GetSupportedColor, unlike the label, shape,
        // border and subnetwork colours in this class.
        if (toolTipForeground == null) {
            style.resetLiteralSilently(IlpObjectKeys.ToolTipForeground);
        } else {
            style.setLiteralSilently(IlpObjectKeys.ToolTipForeground, toolTipForeground);
        }
    }
    
    public Color getToolTipForeground() {
        return style.getColor(IlpObjectKeys.ToolTipForeground);
    }
    
    public void setToolTipBackground(Color toolTipBackground) {
        // Null resets ToolTipBackground; like the tooltip foreground, the colour is not passed
        // through GetSupportedColor.
        if (toolTipBackground == null) {
            style.resetLiteralSilently(IlpObjectKeys.ToolTipBackground);
        } else {
            style.setLiteralSilently(IlpObjectKeys.ToolTipBackground, toolTipBackground);
        }
    }
    
    public Color getToolTipBackground() {
        return style.getColor(IlpObjectKeys.ToolTipBackground);
    }
    
    public void setToolTipGraphic(Object toolTipGraphic) {
        // There is no null check. Any argument, null included, is passed to setLiteralSilently;
        // null does not trigger resetLiteralSilently here.
        style.setLiteralSilently(IlpObjectKeys.ToolTipGraphic, toolTipGraphic);
    }
    
    public Object getToolTipGraphic() {
        // Returned as a plain Object; callers cast it to the type they stored.
        return style.getValue(IlpObjectKeys.ToolTipGraphic);
    }
    
    public void setForeground(Color foreground) {
        // Affects only ForegroundColor; the label and selection colour keys are left alone.
        if (foreground == null) {
            style.resetLiteralSilently(IlpObjectKeys.ForegroundColor);
        } else {
            style.setLiteralSilently(IlpObjectKeys.ForegroundColor, IlpAbstractCustomization.GetSupportedColor(foreground));
        }
    }
    
    public Color getForeground() {
        return style.getColor(IlpObjectKeys.ForegroundColor);
    }
    
    public void setBackground(Color background) {
        // Background is written to two keys, BackgroundColor and FillColor2. Each gets the colour
        // converted by GetSupportedColor, and null resets both. getBackground reads only
        // BackgroundColor.
        if (background == null) {
            style.resetLiteralSilently(IlpObjectKeys.BackgroundColor);
            style.resetLiteralSilently(IlpObjectKeys.FillColor2);
        } else {
            style.setLiteralSilently(IlpObjectKeys.BackgroundColor, IlpAbstractCustomization.GetSupportedColor(background));
            style.setLiteralSilently(IlpObjectKeys.FillColor2, IlpAbstractCustomization.GetSupportedColor(background));
        }
    }
    
    public Color getBackground() {
        // Reads BackgroundColor alone; FillColor2 matches it only when both were last written
        // through setBackground or setFillColor2.
        return style.getColor(IlpObjectKeys.BackgroundColor);
    }   
    
    public void setFocusBorderColor(Color focusBorderColor) {
        if (focusBorderColor == null) {
            style.resetLiteralSilently(IlpObjectKeys.FocusBorderColor);
        } else {
            // Converted by GetSupportedColor before storing, like the other shape colours.
            style.setLiteralSilently(IlpObjectKeys.FocusBorderColor, IlpAbstractCustomization.GetSupportedColor(focusBorderColor));
        }
    }
    
    public Color getFocusBorderColor() {
        return style.getColor(IlpObjectKeys.FocusBorderColor);
    }
    
    public void setFocusBorderWidth(int focusBorderWidth) {
        // Takes an int, while setBorderWidth takes a float. A negative value resets
        // FocusBorderThickness, so setFocusBorderWidth(0) stores 0.
        if (focusBorderWidth < 0) {
            style.resetLiteralSilently(IlpObjectKeys.FocusBorderThickness);
        } else {
            style.setLiteralSilently(IlpObjectKeys.FocusBorderThickness, new Integer(focusBorderWidth));
        }
    }
    
    public int getFocusBorderWidth() {
        return style.getInteger(IlpObjectKeys.FocusBorderThickness);
    }
    
    public void setSelectionFocusMode(IlpSelectionFocusMode selectionFocusMode) {
        // Null resets SelectionFocusMode; any non-null mode object is stored as given.
        if (selectionFocusMode == null) {
            style.resetLiteralSilently(IlpObjectKeys.SelectionFocusMode);
        } else {
            style.setLiteralSilently(IlpObjectKeys.SelectionFocusMode, selectionFocusMode);
        }
    }
    
    public IlpSelectionFocusMode getSelectionFocusMode() {
        // Casts the raw value; a value of another type under this key would raise
        // ClassCastException.
        return (IlpSelectionFocusMode)style.getValue(IlpObjectKeys.SelectionFocusMode);
    }

    public void setBorderWidth(float borderWidth) {
        // Writes the same width to BorderWidth and StrokeWidth, and the deprecated setStrokeWidth
        // delegates here, so both keys stay equal when written through this class. Example: 1.5f
        // stores Float 1.5 under both keys; -1f resets both.
        if (borderWidth < 0) {
            style.resetLiteralSilently(IlpObjectKeys.BorderWidth);
            style.resetLiteralSilently(IlpObjectKeys.StrokeWidth);
        } else {
            style.setLiteralSilently(IlpObjectKeys.BorderWidth, new Float(borderWidth));
            style.setLiteralSilently(IlpObjectKeys.StrokeWidth, new Float(borderWidth));
        }
    }
    
    public float getBorderWidth() {
        return style.getFloat(IlpObjectKeys.BorderWidth);
    }
    
    /**
     * Converts the colour once with GetSupportedColor and stores that same object under
     * BorderUpColor and StrokeColor. setBorderUpColor and setStrokeColor both route here.
     */
    public void setBorderColor(Color borderColor) {
        if (borderColor == null) {
            style.resetLiteralSilently(IlpObjectKeys.BorderUpColor);
            style.resetLiteralSilently(IlpObjectKeys.StrokeColor);
        } else {
            Color color = IlpAbstractCustomization.GetSupportedColor(borderColor);
            style.setLiteralSilently(IlpObjectKeys.BorderUpColor, color);
            style.setLiteralSilently(IlpObjectKeys.StrokeColor, color);
        }
    }
    
    /**
     * Reads BorderUpColor only; StrokeColor is written alongside it by setBorderColor but never
     * read here.
     */
    public Color getBorderColor() {
        return style.getColor(IlpObjectKeys.BorderUpColor);
    }
    
    public void setBorderColor2(Color borderColor2) {
        // The second border colour has a single key, BorderDownColor, with no stroke counterpart.
        if (borderColor2 == null) {
            style.resetLiteralSilently(IlpObjectKeys.BorderDownColor);
        } else {
            style.setLiteralSilently(IlpObjectKeys.BorderDownColor, IlpAbstractCustomization.GetSupportedColor(borderColor2));
        }
    }
    
    public Color getBorderColor2() {
        return style.getColor(IlpObjectKeys.BorderDownColor);
    }
    
    /**
     * Boxes each dash length into a Float array, which is the form the getter reads back with
     * getFloatArray. The same array object is passed for both BorderStyle and StrokeDashArray.
     * Example: {4f, 2f} becomes Float[]{4.0, 2.0} under both keys; null resets both, while an
     * empty array is stored as a zero-length Float array.
     */
    public void setBorderLineStyle(float[] borderLineStyle) {
        if (borderLineStyle == null) {
            style.resetLiteralSilently(IlpObjectKeys.BorderStyle);
            style.resetLiteralSilently(IlpObjectKeys.StrokeDashArray);
        } else {
            Float[] _tmp = new Float[borderLineStyle.length];
            for (int i=0; i<borderLineStyle.length; i++) {
                _tmp[i] = new Float(borderLineStyle[i]);
            }
            style.setLiteralSilently(IlpObjectKeys.BorderStyle, _tmp);
            style.setLiteralSilently(IlpObjectKeys.StrokeDashArray, _tmp);
        }
    }
    
    public float[] getBorderLineStyle() {
        // Reads BorderStyle only, so arrays stored through setStrokeDashArray, which writes
        // StrokeDashArray alone, are not returned here.
        Float [] _tmp = style.getFloatArray(IlpObjectKeys.BorderStyle);
        float [] _out = null;
        
        // When the style yields null, this method returns null rather than an empty array, so
        // callers must check for null.
        if (_tmp != null) {
            _out = new float[_tmp.length];
            
            for (int i=0; i<_tmp.length; i++) 
                _out[i] = _tmp[i].floatValue();
        }
        return _out;
    }
    
    /**
     * The phase goes to StrokeDashPhase. The deprecated setBorderStylePhase writes
     * BorderStylePhase instead, so the two phases are not linked.
     */
    public void setBorderLineStylePhase(float borderLineStylePhase) {
        if (borderLineStylePhase < 0) {
            style.resetLiteralSilently(IlpObjectKeys.StrokeDashPhase);
        } else {
            style.setLiteralSilently(IlpObjectKeys.StrokeDashPhase, new Float(borderLineStylePhase));
        }
    }
    
    public float getBorderLineStylePhase() {
        return style.getFloat(IlpObjectKeys.StrokeDashPhase);
    }
    
    /**
     * The cap code is stored as a plain int with no upper bound; only a negative value resets
     * StrokeEndCaps.
     */
    public void setBorderEndCap(int borderEndCap) {
        if (borderEndCap < 0) {
            style.resetLiteralSilently(IlpObjectKeys.StrokeEndCaps);
        } else {
            style.setLiteralSilently(IlpObjectKeys.StrokeEndCaps, new Integer(borderEndCap));
        }
    }
    
    public int getBorderEndCap() {
        return style.getInteger(IlpObjectKeys.StrokeEndCaps);
    }
    
    /**
     * Same rule as the end cap: any non-negative join code is stored, and a negative one resets
     * StrokeLineJoins.
     */
    public void setBorderLineJoin(int borderLineJoin) {
        if (borderLineJoin < 0) {
            style.resetLiteralSilently(IlpObjectKeys.StrokeLineJoins);
        } else {
            style.setLiteralSilently(IlpObjectKeys.StrokeLineJoins, new Integer(borderLineJoin));
        }
    }
    
    public int getBorderLineJoin() {
        return style.getInteger(IlpObjectKeys.StrokeLineJoins);
    }
    
    /**
     * A miter limit of 0 is stored as given; only a negative limit resets the key.
     */
    public void setBorderMiterLimit(float borderMiterLimit) {
        if (borderMiterLimit < 0) {
            style.resetLiteralSilently(IlpObjectKeys.StrokeMiterLimit);
        } else {
            style.setLiteralSilently(IlpObjectKeys.StrokeMiterLimit, new Float(borderMiterLimit));
        }
    }

    public float getBorderMiterLimit() {
        return style.getFloat(IlpObjectKeys.StrokeMiterLimit);
    }

    /**
     * Null resets AlternateColor; other colours are converted by GetSupportedColor first.
     */
    public void setAlternateColor(Color alternateColor) {
        if (alternateColor == null) {
            style.resetLiteralSilently(IlpObjectKeys.AlternateColor);
        } else {
            style.setLiteralSilently(IlpObjectKeys.AlternateColor, IlpAbstractCustomization.GetSupportedColor(alternateColor));
        }
    }
    
    public Color getAlternateColor() {
        return style.getColor(IlpObjectKeys.AlternateColor);
    }
    
    /**
     * A speed of 0 is stored, not treated as unset; only a negative speed resets AnimateSpeed.
     */
    public void setAnimateSpeed(float animateSpeed) {
        if (animateSpeed < 0) {
            style.resetLiteralSilently(IlpObjectKeys.AnimateSpeed);
        } else {
            style.setLiteralSilently(IlpObjectKeys.AnimateSpeed, new Float(animateSpeed));
        }
    }
    
    public float getAnimateSpeed() {
        return style.getFloat(IlpObjectKeys.AnimateSpeed);
    }
    
    /**
     * Converted by GetSupportedColor, like the border and fill colours.
     */
    public void setArrowColor(Color arrowColor) {
        if (arrowColor == null) {
            style.resetLiteralSilently(IlpObjectKeys.ArrowColor);
        } else {
            style.setLiteralSilently(IlpObjectKeys.ArrowColor, IlpAbstractCustomization.GetSupportedColor(arrowColor));
        }
    }
    
    public Color getArrowColor() {
        return style.getColor(IlpObjectKeys.ArrowColor);
    }
    
    /**
     * Any non-negative mode code is stored; a negative value resets ArrowMode.
     */
    public void setArrowMode(int arrowMode) {
        if (arrowMode < 0) {
            style.resetLiteralSilently(IlpObjectKeys.ArrowMode);
        } else {
            style.setLiteralSilently(IlpObjectKeys.ArrowMode, new Integer(arrowMode));
        }
    }
    
    public int getArrowMode() {
        return style.getInteger(IlpObjectKeys.ArrowMode);
    }
    
    /**
     * Only negative values reset ArrowPosition; there is no upper bound on the stored value.
     */
    public void setArrowPosition(float arrowPosition) {
        if (arrowPosition < 0) {
            style.resetLiteralSilently(IlpObjectKeys.ArrowPosition);
        } else {
            style.setLiteralSilently(IlpObjectKeys.ArrowPosition, new Float(arrowPosition));
        }
    }
    
    public float getArrowPosition() {
        return style.getFloat(IlpObjectKeys.ArrowPosition);
    }
    
    /**
     * A ratio of 0 is stored; a negative ratio resets ArrowRatio.
     */
    public void setArrowRatio(float arrowRatio) {
        if (arrowRatio < 0) {
            style.resetLiteralSilently(IlpObjectKeys.ArrowRatio);
        } else {
            style.setLiteralSilently(IlpObjectKeys.ArrowRatio, new Float(arrowRatio));
        }
    }
    
    public float getArrowRatio() {
        return style.getFloat(IlpObjectKeys.ArrowRatio);
    }
    
    /**
     * Although the name reads like a flag, this takes a float. A negative value resets Curved, and
     * 0 is stored.
     */
    public void setCurved(float curved) {
        if (curved < 0) {
            style.resetLiteralSilently(IlpObjectKeys.Curved);
        } else {
            style.setLiteralSilently(IlpObjectKeys.Curved, new Float(curved));
        }
    }
    
    public float getCurved() {
        return style.getFloat(IlpObjectKeys.Curved);
    }

    
    /**
     * @deprecated
     */
    @Deprecated
    public void setDecorationOptions(int[] decorationOptions) {
        // Null resets DecorationOptions; otherwise the caller's int array is stored without
        // boxing.
        if (decorationOptions == null) {
            style.resetLiteralSilently(IlpObjectKeys.DecorationOptions);
        } else {
            style.setLiteralSilently(IlpObjectKeys.DecorationOptions, decorationOptions);
        }
    }
    
    /**
     * @deprecated
     */
    @Deprecated
    public void setDecorationOptions(int i, int val) throws ArrayIndexOutOfBoundsException {
        // Reads the current Integer array and writes one slot in place. No setLiteral call
        // follows, so the change lands only in the array object that getIntegerArray returned.
        Integer[] _tmp = style.getIntegerArray(IlpObjectKeys.DecorationOptions);

        // A missing array or an index outside 0..length-1 throws ArrayIndexOutOfBoundsException
        // with no message. Example: with length 3, i = 3 and i = -1 both throw.
        if (_tmp!=null && i>=0 && i<_tmp.length)
                _tmp[i] = new Integer(val);
            else
                throw new ArrayIndexOutOfBoundsException();
    }
    
    /**
     * @deprecated
     */
    @Deprecated
    public int[] getDecorationOptions() {
        // Copies the Integer array element by element into a new int array; when the style yields
        // null, the result is null.
        Integer[] _tmp = style.getIntegerArray(IlpObjectKeys.DecorationOptions);
        int [] _out = null;
        if (_tmp!=null) {
            _out = new int[_tmp.length];
            for (int i=0; i<_tmp.length; i++)
               _out[i] = _tmp[i].intValue();
        }
        return _out;
    }
    
    /**
     * @deprecated
     */
    @Deprecated
    public int getDecorationOptions(int i) throws ArrayIndexOutOfBoundsException {
           // Uses the same bounds rule as the indexed setter, but a null slot inside the array
           // reads as 0 instead of throwing.
           Integer[] _tmp = style.getIntegerArray(IlpObjectKeys.DecorationOptions);
           if (_tmp!=null && i>=0 && i<_tmp.length)
               return _tmp[i] != null ? _tmp[i].intValue() : 0;
           else
               throw new ArrayIndexOutOfBoundsException();
     }
        
    /**
     * @deprecated
     */
    @Deprecated
    public void setDecorationPositions(Float[] decorationPositions) {
        // Null resets DecorationPositions; the Float array is stored as given, so no boxing loop
        // is needed.
        if (decorationPositions == null) {
            style.resetLiteralSilently(IlpObjectKeys.DecorationPositions);
        } else {
            style.setLiteralSilently(IlpObjectKeys.DecorationPositions, decorationPositions);
        }
    }

    /**
     * @deprecated
     */
    @Deprecated
    public void setDecorationPositions(int i, Float val) throws ArrayIndexOutOfBoundsException {
        // Writes one slot in place. val may be null and goes into the slot as given. A missing
        // array or an out-of-range index throws ArrayIndexOutOfBoundsException.
        Float[] _tmp = style.getFloatArray(IlpObjectKeys.DecorationPositions);

        if (_tmp!=null && i>=0 && i<_tmp.length)
                _tmp[i] = val;
            else
                throw new ArrayIndexOutOfBoundsException();
        }
      
    /**
     * @deprecated
     */
    @Deprecated
    public Float[] getDecorationPositions() {
        // Returns the array from getFloatArray directly, without building a new array as
        // getDecorationOptions does for ints.
        return style.getFloatArray(IlpObjectKeys.DecorationPositions);
    }
    
    /**
     * @deprecated
     */
    @Deprecated
    public Float getDecorationPositions(int i) throws ArrayIndexOutOfBoundsException {
           // Unlike getDecorationOptions(int), a null slot is returned as null, because the result
           // is a Float object rather than a primitive.
           Float[] _tmp = style.getFloatArray(IlpObjectKeys.DecorationPositions);
           if (_tmp!=null && i>=0 && i<_tmp.length)
               return _tmp[i];
           else
               throw new ArrayIndexOutOfBoundsException();
     }

    /**
     * Any non-negative cap code is stored under EndCap; this key is separate from the
     * StrokeEndCaps key used by setBorderEndCap.
     */
    public void setEndCap(int endCap) {
        if (endCap < 0) {
            style.resetLiteralSilently(IlpObjectKeys.EndCap);
        } else {
            style.setLiteralSilently(IlpObjectKeys.EndCap, new Integer(endCap));
        }
    }

    public int getEndCap() {
        return style.getInteger(IlpObjectKeys.EndCap);
    }

    /**
     * A zoom of 0 is stored; only a negative zoom resets InternalZoom.
     */
    public void setInternalZoom(float internalZoom) {
        if (internalZoom < 0) {
            style.resetLiteralSilently(IlpObjectKeys.InternalZoom);
        } else {
            style.setLiteralSilently(IlpObjectKeys.InternalZoom, new Float(internalZoom));
        }
    }
    
    public float getInternalZoom() {
        return style.getFloat(IlpObjectKeys.InternalZoom);
    }

    /**
     * LineJoin is separate from StrokeLineJoins, which setBorderLineJoin writes.
     */
    public void setLineJoin(int lineJoin) {
        if (lineJoin < 0) {
            style.resetLiteralSilently(IlpObjectKeys.LineJoin);
        } else {
            style.setLiteralSilently(IlpObjectKeys.LineJoin, new Integer(lineJoin));
        }
    }

    public int getLineJoin() {
        return style.getInteger(IlpObjectKeys.LineJoin);
    }

    /**
     * Null resets LineStyle; any other array, including an empty one, is passed to the style as
     * given.
     */
    public void setLineStyle(float[] lineStyle) {
        if (lineStyle == null) {
            style.resetLiteralSilently(IlpObjectKeys.LineStyle);
        } else {
            style.setLiteralSilently(IlpObjectKeys.LineStyle, lineStyle);
        }
    }
    
    /**
     * Uses the same in-place slot write and bounds check as setDecorationPositions(int, Float),
     * but boxes the primitive val into a new Float.
     */
    public void setLineStyle(int i, float val) throws ArrayIndexOutOfBoundsException {
        Float[] _tmp = style.getFloatArray(IlpObjectKeys.LineStyle);
        if (_tmp!=null &&  i>=0 && i < _tmp.length)
            _tmp[i] = new Float(val);
        else 
            throw new ArrayIndexOutOfBoundsException();
    }
    
    public float[] getLineStyle() {
        // Unboxes into a new float array; the null branch returns null rather than an empty array.
        Float[] _tmp = style.getFloatArray(IlpObjectKeys.LineStyle);
        if (_tmp != null) {
            float [] _out = new float[_tmp.length];
            for (int i=0; i<_tmp.length; i++) 
                _out[i] = _tmp[i].floatValue();
            return _out;
        }
        else // no line Style !!! 
            return null;
    }
    
    public float getLineStyle(int i) throws ArrayIndexOutOfBoundsException {
        // A null slot reads as 0.0f. A missing array or an index outside 0..length-1 throws
        // ArrayIndexOutOfBoundsException; for example, length 2 with i = -1 throws.
        Float[] _tmp = style.getFloatArray(IlpObjectKeys.LineStyle);
        if (_tmp != null && i>=0 && i < _tmp.length)
            return _tmp[i] != null ? _tmp[i].floatValue() : 0.0f;
        else
            throw new ArrayIndexOutOfBoundsException();
    }

    /**
     * LineStylePhase is independent of StrokeDashPhase and BorderStylePhase; a negative phase
     * resets it.
     */
    public void setLineStylePhase(float lineStylePhase) {
        if (lineStylePhase < 0) {
            style.resetLiteralSilently(IlpObjectKeys.LineStylePhase);
        } else {
            style.setLiteralSilently(IlpObjectKeys.LineStylePhase, new Float(lineStylePhase));
        }
    }
    
    public float getLineStylePhase() {
        return style.getFloat(IlpObjectKeys.LineStylePhase);
    }
    
    /**
     * A width of 0 is stored; a negative width resets LineWidth.
     */
    public void setLineWidth(float lineWidth) {
        if (lineWidth < 0) {
            style.resetLiteralSilently(IlpObjectKeys.LineWidth);
        } else {
            style.setLiteralSilently(IlpObjectKeys.LineWidth, new Float(lineWidth));
        }
    }
    
    public float getLineWidth() {
        return style.getFloat(IlpObjectKeys.LineWidth);
    }

    /**
     * The minimum is not compared with MaximumLineWidth, so the stored pair may be out of order.
     */
    public void setMinLineWidth(float minLineWidth) {
        if (minLineWidth < 0) {
            style.resetLiteralSilently(IlpObjectKeys.MinimumLineWidth);
        } else {
            style.setLiteralSilently(IlpObjectKeys.MinimumLineWidth, new Float(minLineWidth));
        }
    }
    
    public float getMinLineWidth() {
        return style.getFloat(IlpObjectKeys.MinimumLineWidth);
    }
    
    /**
     * Only negative values reset MaximumLineWidth; the value is not checked against
     * MinimumLineWidth.
     */
    public void setMaxLineWidth(float maxLineWidth) {
        if (maxLineWidth < 0) {
            style.resetLiteralSilently(IlpObjectKeys.MaximumLineWidth);
        } else {
            style.setLiteralSilently(IlpObjectKeys.MaximumLineWidth, new Float(maxLineWidth));
        }
    }
    
    public float getMaxLineWidth() {
        return style.getFloat(IlpObjectKeys.MaximumLineWidth);
    }
    
    /**
     * Any non-negative mode code is stored; a negative value resets Mode.
     */
    public void setMode(int mode) {
        if (mode < 0) {
            style.resetLiteralSilently(IlpObjectKeys.Mode);
        } else {
            style.setLiteralSilently(IlpObjectKeys.Mode, new Integer(mode));
        }
    }
    
    public int getMode() {
        return style.getInteger(IlpObjectKeys.Mode);
    }


    /**
     * Negative values reset QualityLevel; 0 is stored as a level.
     */
    public void setQualityLevel(int qualityLevel) {
        if (qualityLevel < 0) {
            style.resetLiteralSilently(IlpObjectKeys.QualityLevel);
        } else {
            style.setLiteralSilently(IlpObjectKeys.QualityLevel, new Integer(qualityLevel));
        }
    }
    
    public int getQualityLevel() {
        return style.getInteger(IlpObjectKeys.QualityLevel);
    }

    /**
     * Null resets Oriented; TRUE or FALSE is stored explicitly.
     */
    public void setOriented(Boolean oriented) {
        if (oriented == null) {
            style.resetLiteralSilently(IlpObjectKeys.Oriented);
        } else {
            style.setLiteralSilently(IlpObjectKeys.Oriented, oriented);
        }
    }
    
    public Boolean isOriented() { 
        return (Boolean) style.getValue(IlpObjectKeys.Oriented);
    }
    
    /**
     * Only null resets Wave; an empty string is stored as given.
     */
    public void setWave(String wave) {
        if (wave == null) {
            style.resetLiteralSilently(IlpObjectKeys.Wave);
        } else {
            style.setLiteralSilently(IlpObjectKeys.Wave, wave);
        }
    }
    
    public String getWave() {
        return style.getString(IlpObjectKeys.Wave);
    }

    /**
     * Unlike setLabelPosition, where only -1 resets, every negative value resets IconPosition
     * here.
     */
    public void setIconPosition(int iconPosition) {
        if (iconPosition < 0) {
            style.resetLiteralSilently(IlpObjectKeys.IconPosition);
        } else {
            style.setLiteralSilently(IlpObjectKeys.IconPosition, new Integer(iconPosition));
        }
    }
    
    public int getIconPosition() {
        return style.getInteger(IlpObjectKeys.IconPosition);
    }
    
    /**
     * Any non-negative shape code is stored; a negative value resets ShapeType.
     */
    public void setShapeType(int shapeType) {
        if (shapeType < 0) {
            style.resetLiteralSilently(IlpObjectKeys.ShapeType);
        } else {
            style.setLiteralSilently(IlpObjectKeys.ShapeType, new Integer(shapeType));
        }
    }
    
    public int getShapeType() {
        return  style.getInteger(IlpObjectKeys.ShapeType);
    }

    /**
     * Width and height are stored separately and are not tied to ShapeAspectRatio by this code.
     */
    public void setShapeWidth(float shapeWidth) {
        if (shapeWidth < 0) {
            style.resetLiteralSilently(IlpObjectKeys.ShapeWidth);
        } else {
            style.setLiteralSilently(IlpObjectKeys.ShapeWidth, new Float(shapeWidth));
        }
    }
    
    public float getShapeWidth() {
        return style.getFloat(IlpObjectKeys.ShapeWidth);
    }
    
    /**
     * A height of 0 is stored; a negative height resets ShapeHeight.
     */
    public void setShapeHeight(float shapeHeight) {
        if (shapeHeight < 0) {
            style.resetLiteralSilently(IlpObjectKeys.ShapeHeight);
        } else {
            style.setLiteralSilently(IlpObjectKeys.ShapeHeight, new Float(shapeHeight));
        }
    }
    
    public float getShapeHeight() {
        return style.getFloat(IlpObjectKeys.ShapeHeight);
    }

    /**
     * The ratio is stored on its own; setting it does not change ShapeWidth or ShapeHeight.
     */
    public void setShapeAspectRatio(float shapeAspectRatio) { 
        if (shapeAspectRatio < 0) {
            style.resetLiteralSilently(IlpObjectKeys.ShapeAspectRatio);
        } else {
            style.setLiteralSilently(IlpObjectKeys.ShapeAspectRatio, new Float(shapeAspectRatio));
        }
    }
    
    public float getShapeAspectRatio() {
        return style.getFloat(IlpObjectKeys.ShapeAspectRatio);
    }
    
    /**
     * Any non-negative mode code is stored; a negative one resets HorizontalAutoResizeMode.
     */
    public void setHorizontalAutoResizeMode(int horizontalAutoResizeMode) {
        if (horizontalAutoResizeMode < 0) {
            style.resetLiteralSilently(IlpObjectKeys.HorizontalAutoResizeMode);
        } else {
            style.setLiteralSilently(IlpObjectKeys.HorizontalAutoResizeMode, new Integer(horizontalAutoResizeMode));
        }
    }
    
    public int getHorizontalAutoResizeMode() {
        return style.getInteger(IlpObjectKeys.HorizontalAutoResizeMode);
    }

    /**
     * A margin of 0 is stored; a negative margin resets HorizontalAutoResizeMargin.
     */
    public void setHorizontalAutoResizeMargin(float horizontalAutoResizeMargin) {
        if (horizontalAutoResizeMargin < 0) {
            style.resetLiteralSilently(IlpObjectKeys.HorizontalAutoResizeMargin);
        } else {          
            style.setLiteralSilently(IlpObjectKeys.HorizontalAutoResizeMargin, new Float(horizontalAutoResizeMargin));
        }
    }
    
    public float getHorizontalAutoResizeMargin() {
        return style.getFloat(IlpObjectKeys.HorizontalAutoResizeMargin);
    }

    /**
     * Mirrors the horizontal mode setter for the vertical axis, with the same negative-resets
     * rule.
     */
    public void setVerticalAutoResizeMode(int verticalAutoResizeMode) {
        if (verticalAutoResizeMode < 0) {
            style.resetLiteralSilently(IlpObjectKeys.VerticalAutoResizeMode);
        } else {
            style.setLiteralSilently(IlpObjectKeys.VerticalAutoResizeMode, new Integer(verticalAutoResizeMode));
        }
    }

    public int getVerticalAutoResizeMode() {
        return style.getInteger(IlpObjectKeys.VerticalAutoResizeMode);
    }

    /**
     * Negative values reset VerticalAutoResizeMargin, and 0 is stored.
     */
    public void setVerticalAutoResizeMargin(float verticalAutoResizeMargin) { 
        if (verticalAutoResizeMargin < 0) {
            style.resetLiteralSilently(IlpObjectKeys.VerticalAutoResizeMargin);
        } else {
            style.setLiteralSilently(IlpObjectKeys.VerticalAutoResizeMargin, new Float(verticalAutoResizeMargin));
        }
    }

    public float getVerticalAutoResizeMargin() { 
        return style.getFloat(IlpObjectKeys.VerticalAutoResizeMargin);
    }

    /**
     * Any non-negative fill style code is stored; a negative one resets FillStyle.
     */
    public void setFillStyle(int fillStyle) {
        if (fillStyle < 0) {
            style.resetLiteralSilently(IlpObjectKeys.FillStyle);
        } else {
            style.setLiteralSilently(IlpObjectKeys.FillStyle, new Integer(fillStyle));
        }
    }
    
    public int getFillStyle() {
        return style.getInteger(IlpObjectKeys.FillStyle);
    }
    
    /**
     * Null resets FillTexture; a non-null image is stored unchanged.
     */
    public void setFillTexture(Image fillTexture) {
        if (fillTexture == null) {
            style.resetLiteralSilently(IlpObjectKeys.FillTexture);
        } else {
            style.setLiteralSilently(IlpObjectKeys.FillTexture, fillTexture);
        }
    }
    
    public Image getFillTexture() {
        return style.getImage(IlpObjectKeys.FillTexture);
    }
    
    /**
     * Start and end are stored independently and are not checked for order; only negative values
     * reset.
     */
    public void setFillStart(float fillStart) {
        if (fillStart < 0) {
            style.resetLiteralSilently(IlpObjectKeys.FillStart);
        } else {
            style.setLiteralSilently(IlpObjectKeys.FillStart, new Float(fillStart));
        }
    }
    
    public float getFillStart() {
        return style.getFloat(IlpObjectKeys.FillStart);
    }
    
    /**
     * A negative end resets FillEnd; 0 is stored.
     */
    public void setFillEnd(float fillEnd) {
        if (fillEnd < 0) {
            style.resetLiteralSilently(IlpObjectKeys.FillEnd);
        } else {
            style.setLiteralSilently(IlpObjectKeys.FillEnd, new Float(fillEnd));
        }
    }
    
    public float getFillEnd() {
        return style.getFloat(IlpObjectKeys.FillEnd);
    }

    /**
     * A negative angle such as -90 resets FillAngle instead of being stored.
     */
    public void setFillAngle(float fillAngle) {
        if (fillAngle < 0) {
            style.resetLiteralSilently(IlpObjectKeys.FillAngle);
        } else {
            style.setLiteralSilently(IlpObjectKeys.FillAngle, new Float(fillAngle));
        }
    }
    
    public float getFillAngle() {
        return style.getFloat(IlpObjectKeys.FillAngle);
    }
    
    /**
     * Null resets KeepingAspectRatio; TRUE or FALSE is stored explicitly.
     */
    public void setKeepingAspectRatio(Boolean keepingAspectRatio) {
        if (keepingAspectRatio == null) {
            style.resetLiteralSilently(IlpObjectKeys.KeepingAspectRatio);
        } else {
            style.setLiteralSilently(IlpObjectKeys.KeepingAspectRatio, keepingAspectRatio);
        }
    }
    
    public Boolean isKeepingAspectRatio() {
        return (Boolean) style.getValue(IlpObjectKeys.KeepingAspectRatio);
    }
    
    /**
     * Null resets SubnetworkFrame; any frame type object is stored as given.
     */
    public void setSubnetworkFrame(IlpObjectFrameType subnetworkFrame) {
        if (subnetworkFrame == null) {
            style.resetLiteralSilently(IlpObjectKeys.SubnetworkFrame);
        } else {
            style.setLiteralSilently(IlpObjectKeys.SubnetworkFrame, subnetworkFrame);
        }
    }
    
    public IlpObjectFrameType getSubnetworkFrame() {
        return (IlpObjectFrameType) style.getValue(IlpObjectKeys.SubnetworkFrame);
    }
    
    /**
     * Subnetwork colours are converted by GetSupportedColor, like the shape colours.
     */
    public void setSubnetworkBackground(Color subnetworkBackground) {
        if (subnetworkBackground == null) {
            style.resetLiteralSilently(IlpObjectKeys.SubnetworkBackgroundColor);
        } else {
            style.setLiteralSilently(IlpObjectKeys.SubnetworkBackgroundColor, IlpAbstractCustomization.GetSupportedColor(subnetworkBackground));
        }
    }
    
    public Color getSubnetworkBackground() {
        return style.getColor(IlpObjectKeys.SubnetworkBackgroundColor);
    }
    
    /**
     * Null resets SubnetworkForegroundColor; it is separate from ForegroundColor.
     */
    public void setSubnetworkForeground(Color subnetworkForeground) {
        if (subnetworkForeground == null) {
            style.resetLiteralSilently(IlpObjectKeys.SubnetworkForegroundColor);
        } else {
            style.setLiteralSilently(IlpObjectKeys.SubnetworkForegroundColor, IlpAbstractCustomization.GetSupportedColor(subnetworkForeground));
        }
    }
    
    public Color getSubnetworkForeground() {
        return style.getColor(IlpObjectKeys.SubnetworkForegroundColor);
    }
    
    /**
     * Null resets SubnetworkOpaque; TRUE or FALSE is stored explicitly.
     */
    public void setSubnetworkOpaque(Boolean subnetworkOpaque) {
        if (subnetworkOpaque == null) {
            style.resetLiteralSilently(IlpObjectKeys.SubnetworkOpaque);
        } else {
            style.setLiteralSilently(IlpObjectKeys.SubnetworkOpaque, subnetworkOpaque);
        }
    }
    
    public Boolean isSubnetworkOpaque() {
        return (Boolean) style.getValue(IlpObjectKeys.SubnetworkOpaque);
    }
    
    /**
     * Null resets SubnetworkFont; it is independent of LabelFont.
     */
    public void setSubnetworkFont(Font subnetworkFont) {
        if (subnetworkFont == null) {
            style.resetLiteralSilently(IlpObjectKeys.SubnetworkFont);
        } else {
            style.setLiteralSilently(IlpObjectKeys.SubnetworkFont, subnetworkFont);
        }
    }
    
    public Font getSubnetworkFont() {
        return style.getFont(IlpObjectKeys.SubnetworkFont);
    }
    
    /**
     * Tri-state: null resets SubnetworkShowingTitle, and a Boolean is stored explicitly.
     */
    public void setSubnetworkShowingTitle(Boolean subnetworkShowingTitle) {
        if (subnetworkShowingTitle == null) {
            style.resetLiteralSilently(IlpObjectKeys.SubnetworkShowingTitle);
        } else {
            style.setLiteralSilently(IlpObjectKeys.SubnetworkShowingTitle, subnetworkShowingTitle);
        }
    }
    
    public Boolean isSubnetworkShowingTitle() {
        return (Boolean) style.getValue(IlpObjectKeys.SubnetworkShowingTitle);
    }
    
    /**
     * Converted by GetSupportedColor before being stored under SubnetworkTitleColor.
     */
    public void setSubnetworkTitleColor(Color subnetworkTitleColor) {
        if (subnetworkTitleColor == null) {
            style.resetLiteralSilently(IlpObjectKeys.SubnetworkTitleColor);
        } else {
            style.setLiteralSilently(IlpObjectKeys.SubnetworkTitleColor, IlpAbstractCustomization.GetSupportedColor(subnetworkTitleColor));
        }
    }
    
    public Color getSubnetworkTitleColor() {
        return style.getColor(IlpObjectKeys.SubnetworkTitleColor);
    }
    
    /**
     * Only null resets SubnetworkTitle; an empty string is stored.
     */
    public void setSubnetworkTitle(String subnetworkTitle) {
        if (subnetworkTitle == null) {
            style.resetLiteralSilently(IlpObjectKeys.SubnetworkTitle);
        } else {
            style.setLiteralSilently(IlpObjectKeys.SubnetworkTitle, subnetworkTitle);
        }
    }
    
    public String getSubnetworkTitle() {
        return style.getString(IlpObjectKeys.SubnetworkTitle);
    }
    
    /**
     * Any non-negative justification code is stored; a negative one resets the key.
     */
    public void setSubnetworkTitleJustification(int subnetworkTitleJustification) {
        if (subnetworkTitleJustification < 0) {
            style.resetLiteralSilently(IlpObjectKeys.SubnetworkTitleJustification);
        } else {
            style.setLiteralSilently(IlpObjectKeys.SubnetworkTitleJustification, new Integer(subnetworkTitleJustification));
        }
    }
    
    public int getSubnetworkTitleJustification() {
        return style.getInteger(IlpObjectKeys.SubnetworkTitleJustification);
    }
    
    /**
     * Each side has its own margin key, and negative values reset only that side. These keys are
     * separate from the single SubnetworkMargin written by the deprecated setter.
     */
    public void setSubnetworkLeftMargin(float subnetworkLeftMargin) {
        if (subnetworkLeftMargin < 0) {
            style.resetLiteralSilently(IlpObjectKeys.SubnetworkLeftMargin);
        } else {
            style.setLiteralSilently(IlpObjectKeys.SubnetworkLeftMargin, new Float(subnetworkLeftMargin));
        }
    }
    
    public float getSubnetworkLeftMargin() {
        return style.getFloat(IlpObjectKeys.SubnetworkLeftMargin);
    }
    
    /**
     * The right margin follows the same rule: a negative value resets it, and 0 is stored.
     */
    public void setSubnetworkRightMargin(float subnetworkRightMargin) {
        if (subnetworkRightMargin < 0) {
            style.resetLiteralSilently(IlpObjectKeys.SubnetworkRightMargin);
        } else {
            style.setLiteralSilently(IlpObjectKeys.SubnetworkRightMargin, new Float(subnetworkRightMargin));
        }
    }
    
    public float getSubnetworkRightMargin() {
        return style.getFloat(IlpObjectKeys.SubnetworkRightMargin);
    }
    
    /**
     * A negative value resets SubnetworkBottomMargin.
     */
    public void setSubnetworkBottomMargin(float subnetworkBottomMargin) {
        if (subnetworkBottomMargin < 0){
            style.resetLiteralSilently(IlpObjectKeys.SubnetworkBottomMargin);
        } else {
            style.setLiteralSilently(IlpObjectKeys.SubnetworkBottomMargin, new Float(subnetworkBottomMargin));
        }
    }
    
    public float getSubnetworkBottomMargin() {
        return style.getFloat(IlpObjectKeys.SubnetworkBottomMargin);
    }
    
    /**
     * A negative value resets SubnetworkTopMargin.
     */
    public void setSubnetworkTopMargin(float subnetworkTopMargin) {
        if (subnetworkTopMargin < 0) {
            style.resetLiteralSilently(IlpObjectKeys.SubnetworkTopMargin);
        } else {
            style.setLiteralSilently(IlpObjectKeys.SubnetworkTopMargin, new Float(subnetworkTopMargin));
        }
    }
    
    public float getSubnetworkTopMargin() {
        return style.getFloat(IlpObjectKeys.SubnetworkTopMargin);
    }
    
    /**
     * Null resets the expansion icon flag; it is independent of the collapse icon flag.
     */
    public void setSubnetworkExpansionIconVisible(Boolean subnetworkExpansionIconVisible) {
        if (subnetworkExpansionIconVisible == null) {
            style.resetLiteralSilently(IlpObjectKeys.SubnetworkExpansionIconVisible);
        } else {
            style.setLiteralSilently(IlpObjectKeys.SubnetworkExpansionIconVisible, subnetworkExpansionIconVisible);
        }
    }
    
    public Boolean isSubnetworkExpansionIconVisible() {
        return (Boolean) style.getValue(IlpObjectKeys.SubnetworkExpansionIconVisible);
    }
    
    /**
     * Null resets SubnetworkCollapseIconVisible; TRUE or FALSE is stored explicitly.
     */
    public void setSubnetworkCollapseIconVisible(Boolean subnetworkCollapseIconVisible) {
        if (subnetworkCollapseIconVisible == null) {
            style.resetLiteralSilently(IlpObjectKeys.SubnetworkCollapseIconVisible);
        } else {
            style.setLiteralSilently(IlpObjectKeys.SubnetworkCollapseIconVisible, subnetworkCollapseIconVisible);
        }
    }
 
    public Boolean isSubnetworkCollapseIconVisible() {
        return (Boolean) style.getValue(IlpObjectKeys.SubnetworkCollapseIconVisible);
    }
    
    /**
     * Any non-negative float is stored, whatever its size. Min, max and preferred are not compared
     * with each other, so a minimum of 80 with a maximum of 20 is accepted.
     */
    public void setLinkLabelMinPercentageFromStart(float linkLabelMinPercentageFromStart) {
        if (linkLabelMinPercentageFromStart < 0) {
            style.resetLiteralSilently(IlpObjectKeys.LinkLabelMinPercentageFromStart);
        } else {
            style.setLiteralSilently(IlpObjectKeys.LinkLabelMinPercentageFromStart, new Float(linkLabelMinPercentageFromStart));
        }
    }
    
    public float getLinkLabelMinPercentageFromStart() {
        return style.getFloat(IlpObjectKeys.LinkLabelMinPercentageFromStart);
    }
    
    /**
     * Only negative values reset LinkLabelMaxPercentageFromStart.
     */
    public void setLinkLabelMaxPercentageFromStart(float linkLabelMaxPercentageFromStart) {
        if (linkLabelMaxPercentageFromStart < 0) {
            style.resetLiteralSilently(IlpObjectKeys.LinkLabelMaxPercentageFromStart);
        } else {
            style.setLiteralSilently(IlpObjectKeys.LinkLabelMaxPercentageFromStart, new Float(linkLabelMaxPercentageFromStart));
        }
    }
    
    public float getLinkLabelMaxPercentageFromStart() {
        return style.getFloat(IlpObjectKeys.LinkLabelMaxPercentageFromStart);
    }
    
    /**
     * The preferred value is not clamped between the stored min and max.
     */
    public void setLinkLabelPreferredPercentageFromStart(float linkLabelPreferredPercentageFromStart) {
        if (linkLabelPreferredPercentageFromStart < 0) {
            style.resetLiteralSilently(IlpObjectKeys.LinkLabelPreferredPercentageFromStart);
        } else {
            style.setLiteralSilently(IlpObjectKeys.LinkLabelPreferredPercentageFromStart, new Float(linkLabelPreferredPercentageFromStart));
        }
    }
    
    public float getLinkLabelPreferredPercentageFromStart() {
        return style.getFloat(IlpObjectKeys.LinkLabelPreferredPercentageFromStart);
    }
    
    /**
     * A distance of 0 is stored; a negative distance resets the key.
     */
    public void setLinkLabelMaxDistFromPath(float linkLabelMaxDistFromPath) {
        if (linkLabelMaxDistFromPath < 0) {
            style.resetLiteralSilently(IlpObjectKeys.LinkLabelMaxDistFromPath);
        } else {
            style.setLiteralSilently(IlpObjectKeys.LinkLabelMaxDistFromPath, new Float(linkLabelMaxDistFromPath));
        }
    }
    
    public float getLinkLabelMaxDistFromPath() {
        return style.getFloat(IlpObjectKeys.LinkLabelMaxDistFromPath);
    }
    
    /**
     * The preferred distance is not checked against LinkLabelMaxDistFromPath.
     */
    public void setLinkLabelPreferredDistFromPath(float linkLabelPreferredDistFromPath) {
        if (linkLabelPreferredDistFromPath < 0) {
            style.resetLiteralSilently(IlpObjectKeys.LinkLabelPreferredDistFromPath);
        } else {
            style.setLiteralSilently(IlpObjectKeys.LinkLabelPreferredDistFromPath, new Float(linkLabelPreferredDistFromPath));
        }
    }
    
    public float getLinkLabelPreferredDistFromPath() {
        return style.getFloat(IlpObjectKeys.LinkLabelPreferredDistFromPath);
    }
    
    /**
     * Any non-negative side code is stored; a negative one resets LinkLabelPreferredSide.
     */
    public void setLinkLabelPreferredSide(int linkLabelPreferredSide) {
        if (linkLabelPreferredSide < 0) {
            style.resetLiteralSilently(IlpObjectKeys.LinkLabelPreferredSide);
        } else {
            style.setLiteralSilently(IlpObjectKeys.LinkLabelPreferredSide, new Integer(linkLabelPreferredSide));
        }
    }
    
    public int getLinkLabelPreferredSide() {
        return style.getInteger(IlpObjectKeys.LinkLabelPreferredSide);
    }
    
    /**
     * Stored independently of the preferred side, with no consistency check between the two.
     */
    public void setLinkLabelAllowedSide(int linkLabelAllowedSide) {
        if (linkLabelAllowedSide < 0) {
            style.resetLiteralSilently(IlpObjectKeys.LinkLabelAllowedSide);
        } else {
            style.setLiteralSilently(IlpObjectKeys.LinkLabelAllowedSide, new Integer(linkLabelAllowedSide));
        }
    }
    
    public int getLinkLabelAllowedSide() {
        return style.getInteger(IlpObjectKeys.LinkLabelAllowedSide);
    }
    
    /**
     * A negative value resets LinkLabelSideAssociation.
     */
    public void setLinkLabelSideAssociation(int linkLabelSideAssociation) {
        if (linkLabelSideAssociation < 0) {
            style.resetLiteralSilently(IlpObjectKeys.LinkLabelSideAssociation);
        } else {
            style.setLiteralSilently(IlpObjectKeys.LinkLabelSideAssociation, new Integer(linkLabelSideAssociation));
        }
    }

    public int getLinkLabelSideAssociation() {
        return style.getInteger(IlpObjectKeys.LinkLabelSideAssociation);
    }
    
    /**
     * Each of the four overlap values has its own key; a negative value resets only that key, and
     * 0 is stored.
     */
    public void setLinkLabelTopOverlap(float linkLabelTopOverlap) {
        if (linkLabelTopOverlap < 0) {
            style.resetLiteralSilently(IlpObjectKeys.LinkLabelTopOverlap);
        } else {
            style.setLiteralSilently(IlpObjectKeys.LinkLabelTopOverlap, new Float(linkLabelTopOverlap));
        }
    }
    
    public float getLinkLabelTopOverlap() {
        return style.getFloat(IlpObjectKeys.LinkLabelTopOverlap);
    }
    
    /**
     * A negative value resets LinkLabelBottomOverlap.
     */
    public void setLinkLabelBottomOverlap(float linkLabelBottomOverlap) {
        if (linkLabelBottomOverlap < 0) {
            style.resetLiteralSilently(IlpObjectKeys.LinkLabelBottomOverlap);
        } else {
            style.setLiteralSilently(IlpObjectKeys.LinkLabelBottomOverlap, new Float(linkLabelBottomOverlap));
        }
    }
    
    public float getLinkLabelBottomOverlap() {
        return style.getFloat(IlpObjectKeys.LinkLabelBottomOverlap);
    }
    
    /**
     * A negative value resets LinkLabelLeftOverlap.
     */
    public void setLinkLabelLeftOverlap(float linkLabelLeftOverlap) {
        if (linkLabelLeftOverlap < 0) {
            style.resetLiteralSilently(IlpObjectKeys.LinkLabelLeftOverlap);
        } else {
            style.setLiteralSilently(IlpObjectKeys.LinkLabelLeftOverlap, new Float(linkLabelLeftOverlap));
        }
    }
    
    public float getLinkLabelLeftOverlap() {
        return style.getFloat(IlpObjectKeys.LinkLabelLeftOverlap);
    }
    
    /**
     * A negative value resets LinkLabelRightOverlap.
     */
    public void setLinkLabelRightOverlap(float linkLabelRightOverlap) {
        if (linkLabelRightOverlap < 0) {
            style.resetLiteralSilently(IlpObjectKeys.LinkLabelRightOverlap);
        } else {
            style.setLiteralSilently(IlpObjectKeys.LinkLabelRightOverlap, new Float(linkLabelRightOverlap));
        }
    }
    
    public float getLinkLabelRightOverlap() {
        return style.getFloat(IlpObjectKeys.LinkLabelRightOverlap);
    }

    /**
     * Applies only while the renderer reports isRendererEnabled; otherwise the call returns
     * without storing anything. The representation object is the key, so it and the renderer must
     * both be set first.
     */
    public void setInteractor(IlpObjectInteractor interactor) {
        if( interactorRenderer.isRendererEnabled() )
            interactorRenderer.setObjectInteractor(getIlpRepresentationObject(), interactor);
    }
    
    public IlpObjectInteractor getInteractor() {
        // Does not check isRendererEnabled, unlike setInteractor, so reads go to the renderer
        // whatever its enabled state.
        return interactorRenderer.getObjectInteractor( getIlpRepresentationObject() );
    }

    /**
     * @deprecated
     */
    @Deprecated
    public void setWordWrapMargin(float wordWrapMargin) {
        // Delegates to setLabelMargin, so the same negative-resets rule applies to the
        // WordWrapMargin key.
        setLabelMargin(wordWrapMargin);
    }

    /**
     * @deprecated
     */
    @Deprecated
    public float getWordWrapMargin() {
        return getLabelMargin();
    }
    
    /**
     * @deprecated
     */
    @Deprecated
    public void setWordWrapMode(Boolean wordWrapMode) {
        // Keeps WordWrapMode and LabelWrappingMode in step, in the reverse direction from
        // setLabelWrappingMode: TRUE writes mode 1, while FALSE or null writes 0. Example: after
        // setLabelWrappingMode(3), calling this with FALSE replaces the stored 3 with 0, dropping
        // every bit except the lowest.
        if (wordWrapMode == null) {
            style.resetLiteralSilently(IlpObjectKeys.WordWrapMode);
            // Even on reset, the wrapping mode is set to an explicit 0 rather than reset.
            style.setLiteralSilently(IlpObjectKeys.LabelWrappingMode, new Integer(0));
        } else {
            style.setLiteralSilently(IlpObjectKeys.WordWrapMode, wordWrapMode);
            if(wordWrapMode.equals(Boolean.TRUE))
                style.setLiteral(IlpObjectKeys.LabelWrappingMode, new Integer(1));
            else 
                style.setLiteralSilently(IlpObjectKeys.LabelWrappingMode, new Integer(0));
        }
    }

    /**
     * @deprecated
     */
    @Deprecated
    public Boolean isWordWrapMode() {
        // Reads only the Boolean key, not LabelWrappingMode; the two agree only when last written
        // through this setter or setLabelWrappingMode.
        return (Boolean) style.getValue(IlpObjectKeys.WordWrapMode);
    }


    /**
     * @deprecated
     */
    @Deprecated
    public void setWordWrapChars(String wordWrapChars) {
        // Only null resets WordWrapChars; an empty string is stored as given.
        if (wordWrapChars == null) {
            style.resetLiteralSilently(IlpObjectKeys.WordWrapChars);
        } else {
            style.setLiteralSilently(IlpObjectKeys.WordWrapChars, wordWrapChars);
        }
    }


    /**
     * @deprecated
     */
    @Deprecated
    public String getWordWrapChars() {
        return style.getString(IlpObjectKeys.WordWrapChars);
    }

    
    /**
     * @deprecated
     */
    @Deprecated
    public void setSubnetworkMargin(float subnetworkMargin) {
        // A single margin key, separate from the four per-side subnetwork margins; setting it does
        // not update them.
        if (subnetworkMargin < 0) {
            style.resetLiteralSilently(IlpObjectKeys.SubnetworkMargin);
        } else {
            style.setLiteralSilently(IlpObjectKeys.SubnetworkMargin, new Float(subnetworkMargin));
        }
    }
    
    /**
     * @deprecated
     */
    @Deprecated
    public float getSubnetworkMargin() {
        return style.getFloat(IlpObjectKeys.SubnetworkMargin);
    }
    
    /**
     * @deprecated 
     */
    @Deprecated
    public void setFillColor2(Color fillColor2) {
        // Routes through setBackground, so BackgroundColor is written as well as FillColor2.
        setBackground(fillColor2);
    }

    /**
     * @deprecated
     */
    @Deprecated
    public Color getFillColor2() {
        // Returns BackgroundColor; setBackground writes the same colour under FillColor2.
        return getBackground();
    }

    /**
     * @deprecated
     */
    @Deprecated
    public void setBorderUpColor(Color borderUpColor) {
        // Routes through setBorderColor, so StrokeColor is written along with BorderUpColor.
        setBorderColor(borderUpColor);
    }

    /**
     * @deprecated
     */
    @Deprecated
    public Color getBorderUpColor() {
        return getBorderColor();
    }


    /**
     * @deprecated
     */
    @Deprecated
    public void setBorderDownColor(Color borderDownColor) {
        // Delegates to setBorderColor2, which writes BorderDownColor only.
        setBorderColor2(borderDownColor);
    }

    /**
     * @deprecated
     */
    @Deprecated
     public Color getBorderDownColor() {
        return getBorderColor2();
    }

    /**
     * @deprecated
     */
    @Deprecated
    public void setBorderStyle(float[] borderStyle) {
        // Routes through setBorderLineStyle, so the boxed array goes to both BorderStyle and
        // StrokeDashArray.
        setBorderLineStyle(borderStyle);
    }

    /**
     * @deprecated
     */
    @Deprecated
    public float[] getBorderStyle() {
        return getBorderLineStyle();
    }


    /**
     * @deprecated
     */
    @Deprecated
    public void setBorderStylePhase(float borderStylePhase) {
        // Writes BorderStylePhase, which is not the StrokeDashPhase key that
        // setBorderLineStylePhase writes.
        if (borderStylePhase < 0) {
            style.resetLiteralSilently(IlpObjectKeys.BorderStylePhase);
        } else {
            style.setLiteralSilently(IlpObjectKeys.BorderStylePhase, new Float(borderStylePhase));
        }
    }

    /**
     * @deprecated
     */
    @Deprecated
    public float getBorderStylePhase() {
        return style.getFloat(IlpObjectKeys.BorderStylePhase);
    }

    /**
     * @deprecated
     */
    @Deprecated
    public void setStrokeColor(Color strokeColor) {
        // Same path as setBorderUpColor: both end in setBorderColor and write the same two keys.
        setBorderColor(strokeColor);
    }

    /**
     * @deprecated
     */
    @Deprecated
    public Color getStrokeColor() {
        return getBorderColor();
    }

    /**
     * @deprecated
     */
    @Deprecated
    public void setStrokeWidth(float strokeWidth) {
        // Delegates to setBorderWidth, which writes BorderWidth and StrokeWidth together.
        setBorderWidth(strokeWidth);
    }

    /**
     * @deprecated
     */
    @Deprecated
    public float getStrokeWidth() {
        return getBorderWidth();
    }

    /**
     * @deprecated
     */
    @Deprecated
    public void setStrokeEndCaps(int strokeEndCaps) {
        // Delegates to setBorderEndCap, which writes the StrokeEndCaps key.
        setBorderEndCap(strokeEndCaps);
    }

    /**
     * @deprecated
     */
    @Deprecated
    public int getStrokeEndCaps() {
        return getBorderEndCap();
    }

    /**
     * @deprecated
     */
    @Deprecated
    public void setStrokeLineJoins(int strokeLineJoin) {
        // Delegates to setBorderLineJoin, so a negative value resets StrokeLineJoins.
        setBorderLineJoin(strokeLineJoin);
    }

    /**
     * @deprecated
     */
    @Deprecated
    public int getStrokeLineJoins() {
        return getBorderLineJoin();
    }

    /**
     * @deprecated
     */
    @Deprecated
    public void setStrokeMiterLimit(float strokeMiterLimit) {
        // Delegates to setBorderMiterLimit, which resets on negative values and stores 0.
        setBorderMiterLimit(strokeMiterLimit);
    }

    /**
     * @deprecated
     */
    @Deprecated
    public float getStrokeMiterLimit() {
        return getBorderMiterLimit();
    }

    /**
     * @deprecated 
     */
    @Deprecated
    public void setStrokeDashArray(Float[] strokeDashArray) {
        // Writes only StrokeDashArray and leaves BorderStyle unchanged, so getBorderLineStyle does
        // not see this array.
        if (strokeDashArray == null) {
            style.resetLiteralSilently(IlpObjectKeys.StrokeDashArray);
        } else {
            style.setLiteralSilently(IlpObjectKeys.StrokeDashArray, strokeDashArray);
        }
    }

    /**
     * @deprecated 
     */
    @Deprecated
    public Float[] getStrokeDashArray() {
        // Returns the Float array from getFloatArray directly, without unboxing.
        return style.getFloatArray(IlpObjectKeys.StrokeDashArray);
    }

    /**
     * @deprecated 
     */
    @Deprecated
    public void setStrokeDashPhase(float strokeDashPhase) {
        // Delegates to setBorderLineStylePhase, which writes StrokeDashPhase.
        setBorderLineStylePhase(strokeDashPhase);
    }
    
    /**
     * @deprecated
     */
    @Deprecated
    public void setToolTipRenderer(IlpGraphicRenderer toolTipRenderer) {
        // No null check: the renderer, null included, is passed to setLiteralSilently rather than
        // resetLiteralSilently.
        style.setLiteralSilently(IlpObjectKeys.ToolTipRenderer, toolTipRenderer);
    }

    /**
     * @deprecated
     */
    @Deprecated
    public IlpGraphicRenderer getToolTipRenderer() {
        // Casts the raw value; a value of another type under ToolTipRenderer would raise
        // ClassCastException.
        return (IlpGraphicRenderer) style.getValue(IlpObjectKeys.ToolTipRenderer);
    }

    /**
     * @deprecated 
     */
    @Deprecated
    public float getStrokeDashPhase() {
        // Reads StrokeDashPhase through getBorderLineStylePhase, not the separate BorderStylePhase
        // key.
        return getBorderLineStylePhase();
    }
    
    /**
     * @deprecated
     */
    @Deprecated
    public void setGraphicRenderer(IlpGraphicRenderer graphicRenderer) {
        // As with the tooltip renderer, null is passed to setLiteralSilently rather than treated
        // as a reset.
        style.setLiteralSilently(IlpObjectKeys.GraphicRenderer, graphicRenderer);
    }
    
    /**
     * @deprecated
     */
    @Deprecated
    public IlpGraphicRenderer getGraphicRenderer() {
        return (IlpGraphicRenderer) style.getValue(IlpObjectKeys.GraphicRenderer);
    }
        
    /**
     * @deprecated
     */
    @Deprecated
    public void setLabelZoomable(Boolean labelZoomable) {
        // Null resets LabelZoomable; TRUE or FALSE is stored as an explicit literal.
        if (labelZoomable == null) {
            style.resetLiteralSilently(IlpObjectKeys.LabelZoomable);
        } else {
            style.setLiteralSilently(IlpObjectKeys.LabelZoomable, labelZoomable);
        }
    }
    
    /**
     * @deprecated
     */  
    @Deprecated
    public Boolean isLabelZoomable() {
        // Casts the raw value to Boolean, matching the nullable parameter of setLabelZoomable.
        return (Boolean) style.getValue(IlpObjectKeys.LabelZoomable);
    }
}
