/*
 * Declares a shared catalogue of display-attribute style keys as static constants created once
 * when the class initializes. They cover caption and cell labels, icons, the focus border,
 * alignment, tool tips, selection colors, visibility, width and sorting. Each constant comes from
 * a typed factory New, which returns a key already held under the same name instead of making a
 * second one. The factory fills in a missing default or logs a warning about a conflicting one.
 * The class has no instances; code reads the constants directly.
 */
package ilog.cpl.style.key;

import ilog.cpl.util.IlpSortingMode;

import javax.swing.SwingConstants;

public class IlpAttributeKeys {
    /**
     * Private constructor so the class serves only as a holder of constants.
     */
    private IlpAttributeKeys() {}

    /**
     * Because New reuses a key already held under this name, the TRUE default takes effect only if
     * that key had no default. An earlier, different non-null default is kept and a warning is
     * logged.
     */
    public static final IlpBooleanKey	   LabelVisible		    =
        IlpBooleanKey.New("IlpAttribute.LabelVisible", Boolean.TRUE);

    // Label
    public static final IlpBooleanKey	   CaptionLabelVisible =
        IlpBooleanKey.New("IlpAttribute.CaptionLabelVisible", Boolean.TRUE);
    /**
     * A null default leaves the value to the styles; a later New for the same name with a non-null
     * default would fill it in.
     */
    public static final IlpStringKey CaptionLabelString =
        IlpStringKey.New("IlpAttribute.CaptionLabelString", null);
    public static final IlpFontKey CaptionLabelFont =
        IlpFontKey.New("IlpAttribute.CaptionLabelFont", null);
    public static final IlpColorKey CaptionLabelForegroundColor =
        IlpColorKey.New("IlpAttribute.CaptionLabelForegroundColor", null);
    public static final IlpColorKey CaptionLabelBackgroundColor =
        IlpColorKey.New("IlpAttribute.CaptionLabelBackgroundColor", null);
    // Icon
    public static final IlpBooleanKey       CaptionIconVisible  =
        IlpBooleanKey.New("IlpAttribute.CaptionIconVisible", Boolean.TRUE);
    public static final IlpImageKey CaptionIcon =
        IlpImageKey.New("IlpAttribute.CaptionIcon", null);

    // Tool tip
    public static final IlpStringKey CaptionToolTipString =
        IlpStringKey.New("IlpAttribute.CaptionToolTipString", null);
    // Position and spacing
    public static final IlpIntegerKey CaptionLabelPosition       =
        IlpIntegerKey.New("IlpAttribute.CaptionLabelPosition", 2);
    /**
     * The float literal selects the overload that boxes it into a Float.
     */
    public static final IlpFloatKey       CaptionLabelSpacing =
        IlpFloatKey.New("IlpAttribute.CaptionLabelSpacing", 4.0f);
    // Alignment
    public static final IlpSwingConstantKey      CaptionHorizontalAlignment		=
        IlpSwingConstantKey.New("IlpAttribute.CaptionHorizontalAlignment", SwingConstants.CENTER);
    /**
     * Alignment defaults are SwingConstants values, CENTER on both caption axes here, while the
     * cell HorizontalAlignment defaults to LEFT.
     */
    public static final IlpSwingConstantKey CaptionVerticalAlignment	=
        IlpSwingConstantKey.New("IlpAttribute.CaptionVerticalAlignment", SwingConstants.CENTER);
    // Insets
    public static final IlpIntegerKey CaptionLabelInsets =
        IlpIntegerKey.New("IlpAttribute.CaptionLabelInsets", new Integer(1));

    // Label
    public static final IlpStringKey LabelString = 
        IlpStringKey.New("IlpAttribute.LabelString", null);
    public static final IlpFontKey LabelFont = 
        IlpFontKey.New("IlpAttribute.LabelFont", null);
    public static final IlpColorKey LabelForegroundColor = 
        IlpColorKey.New("IlpAttribute.LabelForegroundColor", null);
    public static final IlpColorKey LabelBackgroundColor = 
        IlpColorKey.New("IlpAttribute.LabelBackgroundColor", null);
    // Position and spacing
    public static final IlpIntegerKey LabelPosition = 
        IlpIntegerKey.New("IlpAttribute.LabelPosition", 2);

    //  focus
    public static final IlpColorKey       FocusBorderColor    =
        IlpColorKey.New("IlpAttribute.FocusBorderColor", null);
    public static final IlpIntegerKey FocusBorderThickness    =
        IlpIntegerKey.New("IlpAttribute.FocusBorderThickness", new Integer(1));
    // Position and spacing
    public static final IlpFloatKey LabelSpacing = 
        IlpFloatKey.New("IlpAttribute.LabelSpacing", 4.0f);
    // Alignment
    public static final IlpSwingConstantKey HorizontalAlignment  = 
        IlpSwingConstantKey.New("IlpAttribute.HorizontalAlignment", SwingConstants.LEFT);
    // Insets
    public static final IlpIntegerKey LabelInsets =
        IlpIntegerKey.New("IlpAttribute.LabelInsets", new Integer(1));

    /**
     * Defaults to FALSE, unlike the visibility flags nearby, which default to TRUE.
     */
    public static final IlpBooleanKey GraphicExpandsInCell = 
        IlpBooleanKey.New("IlpAttribute.GraphicExpandsInCell", Boolean.FALSE);

 	public static final IlpBooleanKey IconVisible    = 
        IlpBooleanKey.New("IlpAttribute.IconVisible", Boolean.TRUE);
    public static final IlpImageKey     Icon          = 
        IlpImageKey.New("IlpAttribute.Icon", null);
	/**
	 * Renderer keys start with a null default.
	 */
	public static final IlpRendererKey 	GraphicRenderer =
        IlpRendererKey.New("IlpAttribute.GraphicRenderer", null);    

	// selection
	public static final IlpColorKey			   SelectionForegroundColor		=
        IlpColorKey.New("IlpAttribute.SelectionForegroundColor", null);
	public static final IlpColorKey            SelectionBackgroundColor		= 
        IlpColorKey.New("IlpAttribute.SelectionBackgroundColor", null);

    // Alignment
    public static final IlpSwingConstantKey VerticalAlignment=
        IlpSwingConstantKey.New("IlpAttribute.VerticalAlignment", SwingConstants.CENTER);

    // tool tip
    public static final IlpStringKey   ToolTipString    = 
        IlpStringKey.New("IlpAttribute.ToolTipString", null);
    public static final IlpRendererKey ToolTipRenderer  = 
        IlpRendererKey.New("IlpAttribute.ToolTipRenderer", null);
    /**
     * Unlike its neighbours, this key comes from the generic IlpKey.NewKey factory rather than
     * from a typed key class.
     */
    public static final IlpKey 		ToolTipGraphic		= 
        IlpKey.NewKey("IlpAttribute.ToolTipGraphic", null);

	/**
	 * The primitive false picks the boolean overload, which maps it to Boolean.FALSE.
	 */
	public static final IlpBooleanKey VisibleInSystemWindow = 
        IlpBooleanKey.New("IlpAttribute.VisibleInSystemWindow", false);


    public static final IlpBooleanKey Visible = 
        IlpBooleanKey.New("IlpAttribute.Visible", true);

    public static final IlpIntegerKey PreferredWidth = 
        IlpIntegerKey.New("IlpAttribute.PreferredWidth", -1);

    /**
     * Enum key described by IlpSortingMode.metainfo with NONE as its default; if the key already
     * exists, calling New again also replaces its enum info.
     */
    public static final IlpEnumKey SortingMode =
        IlpEnumKey.New("IlpAttribute.SortingMode", IlpSortingMode.metainfo, IlpSortingMode.NONE);
    /**
     * Sorting priority defaults to 0 and sits beside the SortingMode key above.
     */
    public static final IlpIntegerKey SortingPriority = 
        IlpIntegerKey.New("IlpAttribute.SortingPriority", 0);

    public static final IlpBooleanKey SortingUsingDisplayValues = 
        IlpBooleanKey.New("IlpAttribute.SortingUsingDisplayValues", false);

    /**
     * Named with the IlpObject. prefix instead of IlpAttribute., so it is merged only with keys
     * created under that exact name.
     */
    public final static IlpBooleanKey UseDefaultCellRenderer =
        IlpBooleanKey.New("IlpObject.UseDefaultCellRenderer", Boolean.FALSE);
}
