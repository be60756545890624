/*
 * Declares the shared style keys for graphic objects. Each public static final field is built
 * once, during class initialization, by its typed key class's factory, using an
 * "IlpObject."-prefixed name and a default value. For the factories shown in this package (string,
 * renderer and point keys), New first looks the name up in that class's metainfo and hands back
 * any existing key instead of making a second one. Such a reused key takes the new default only if
 * its own default is null; a different non-null default is logged as a warning and ignored. Fields
 * initialize in textual order, and the private constructor leaves the class as a holder of
 * constants only.
 */
package ilog.cpl.style.key;

import ilog.cpl.graphic.IlpObjectFrameType;
import ilog.cpl.graphic.IlpSelectionFocusMode;

import java.awt.Color;
import java.awt.Font;

/**
 * Callers read these fields as constants. The first access to any of them triggers static
 * initialization, which creates every key below in declaration order.
 */
public class IlpObjectKeys
{
    /**
     * The key name is "IlpObject." plus the field name. The shown factories find an existing key
     * by this exact string, so a misspelled name yields a separate key rather than the shared one.
     */
    public static final IlpColorKey LabelBackgroundColor = IlpColorKey.New
    ("IlpObject.LabelBackgroundColor", null);

    public static final IlpBooleanKey LabelAntialiasing = IlpBooleanKey.New
    ("IlpObject.LabelAntialiasing", Boolean.TRUE);

    public static final IlpBooleanKey IsMovable = IlpBooleanKey.New
    ("IlpObject.IsMovable", Boolean.TRUE);

    /**
     * The Integer is boxed explicitly here while later keys autobox their literals. Only the value
     * matters, since the shown factories compare defaults with equals, not identity.
     */
    public static final IlpIntegerKey LabelAlignment = IlpIntegerKey.New
    ("IlpObject.LabelAlignment", new Integer(0));

    public static final IlpBooleanKey IconVisible = IlpBooleanKey.New
    ("IlpObject.IconVisible", Boolean.TRUE);

    public static final IlpImageKey Icon = IlpImageKey.New
    ("IlpObject.Icon", null);

    public static final IlpRendererKey GraphicRenderer = IlpRendererKey.New
    ("IlpObject.GraphicRenderer", null);

    public static final IlpColorKey BackgroundColor = IlpColorKey.New
    ("IlpObject.BackgroundColor", null);

    public static final IlpColorKey ForegroundColor = IlpColorKey.New
    ("IlpObject.ForegroundColor", null);

    public static final IlpColorKey FocusBorderColor = IlpColorKey.New
    ("IlpObject.FocusBorderColor", null);

    /**
     * Boxes the value 1 as this key's default; the related FocusBorderColor key above defaults to
     * null.
     */
    public static final IlpIntegerKey FocusBorderThickness = IlpIntegerKey.New
    ("IlpObject.FocusBorderThickness", new Integer(1));

    public static final IlpColorKey AlternateColor = IlpColorKey.New
    ("IlpObject.AlternateColor", null);

    /**
     * The float literal autoboxes to a Float default of 0.0, the same wrapper type the explicit
     * new Float calls further down produce.
     */
    public static final IlpFloatKey AnimateSpeed = IlpFloatKey.New
    ("IlpObject.AnimateSpeed", 0.0F);

    /**
     * A non-null default such as Color.black is kept. In the shown factories, a later registration
     * under the same name with a different non-null default only logs a warning.
     */
    public static final IlpColorKey ArrowColor = IlpColorKey.New
    ("IlpObject.ArrowColor", Color.black);

    public static final IlpIntegerKey ArrowMode = IlpIntegerKey.New
    ("IlpObject.ArrowMode", 0);

    public static final IlpFloatKey ArrowPosition = IlpFloatKey.New
    ("IlpObject.ArrowPosition", 1.0F);

    public static final IlpFloatKey ArrowRatio = IlpFloatKey.New
    ("IlpObject.ArrowRatio", 1.0F);

    public static final IlpColorKey BorderDownColor = IlpColorKey.New
    ("IlpObject.BorderDownColor", null);

    /**
     * Casting null to Float[] fixes the argument's static type as an array of Float, so the call
     * resolves to the array-typed factory parameter.
     */
    public static final IlpFloatArrayKey BorderStyle = IlpFloatArrayKey.New
    ("IlpObject.BorderStyle", (Float[])null);

    public static final IlpFloatKey BorderStylePhase = IlpFloatKey.New
    ("IlpObject.BorderStylePhase", 0.0F);

    public static final IlpColorKey BorderUpColor = IlpColorKey.New
    ("IlpObject.BorderUpColor", null);

    public static final IlpFloatKey BorderWidth = IlpFloatKey.New
    ("IlpObject.BorderWidth", 0.0F);

    public static final IlpFloatKey Curved = IlpFloatKey.New
    ("IlpObject.Curved", 0.0F);

    public static final IlpIntegerArrayKey DecorationOptions = IlpIntegerArrayKey.New
    ("IlpObject.DecorationOptions", (Integer[])null);

    public static final IlpFloatArrayKey DecorationPositions = IlpFloatArrayKey.New
    ("IlpObject.DecorationPositions", (Float[])null);

    public static final IlpIntegerKey EndCap = IlpIntegerKey.New
    ("IlpObject.EndCap", 2);

    public static final IlpFloatKey InternalZoom = IlpFloatKey.New
    ("IlpObject.InternalZoom", 1.0F);

    public static final IlpIntegerKey IconPosition = IlpIntegerKey.New
    ("IlpObject.IconPosition", 8);

    public static final IlpIntegerKey HorizontalAutoResizeMode = IlpIntegerKey.New
    ("IlpObject.HorizontalAutoResizeMode", 0);

    public static final IlpFloatKey HorizontalAutoResizeMargin = IlpFloatKey.New
    ("IlpObject.HorizontalAutoResizeMargin", 2.0F);

    public static final IlpIntegerKey FillStyle = IlpIntegerKey.New
    ("IlpObject.FillStyle", 1);

    public static final IlpImageKey FillTexture = IlpImageKey.New
    ("IlpObject.FillTexture", null);

    public static final IlpColorKey FillColor2 = IlpColorKey.New
    ("IlpObject.FillColor2", null);

    public static final IlpFloatKey FillStart = IlpFloatKey.New
    ("IlpObject.FillStart", 0.0F);

    public static final IlpFloatKey FillEnd = IlpFloatKey.New
    ("IlpObject.FillEnd", 1.0F);

    public static final IlpFloatKey FillAngle = IlpFloatKey.New
    ("IlpObject.FillAngle", 0.0F);

    /**
     * The primitive true autoboxes through Boolean.valueOf, giving the same value as the
     * Boolean.TRUE used by other keys.
     */
    public static final IlpBooleanKey KeepingAspectRatio = IlpBooleanKey.New
    ("IlpObject.KeepingAspectRatio", true);

    public static final IlpBooleanKey IsValidationPending = IlpBooleanKey.New
    ("IlpObject.IsValidationPending", Boolean.FALSE);

    public static final IlpBooleanKey LabelVisible = IlpBooleanKey.New
    ("IlpObject.LabelVisible", Boolean.TRUE);

    /**
     * With a null default, a later IlpStringKey.New under "IlpObject.LabelString" with a non-null
     * value returns this same key and installs that value, because its current default is null.
     */
    public static final IlpStringKey LabelString = IlpStringKey.New
    ("IlpObject.LabelString", null);

    public static final IlpFontKey LabelFont = IlpFontKey.New
    ("IlpObject.LabelFont", null);

    public static final IlpColorKey LabelForegroundColor = IlpColorKey.New
    ("IlpObject.LabelForegroundColor", null);

    public static final IlpIntegerKey LabelPosition = IlpIntegerKey.New
    ("IlpObject.LabelPosition", 8);

    public static final IlpFloatKey LabelSpacing = IlpFloatKey.New
    ("IlpObject.LabelSpacing", 2.0F);

    public static final IlpBooleanKey LabelZoomable = IlpBooleanKey.New
    ("IlpObject.LabelZoomable", true);

    public static final IlpIntegerKey LabelWrappingMode = IlpIntegerKey.New
    ("IlpObject.LabelWrappingMode", 0);

    /**
     * Wrapping width and height default to -1, a value distinct from zero. The Float wrapper
     * compares by value, so a later Float of -1 matches it.
     */
    public static final IlpFloatKey LabelWrappingWidth = IlpFloatKey.New
    ("IlpObject.LabelWrappingWidth", new Float(-1.0F));

    public static final IlpFloatKey LabelWrappingHeight = IlpFloatKey.New
    ("IlpObject.LabelWrappingHeight", new Float(-1.0F));

    public static final IlpBooleanKey LabelStrikethrough = IlpBooleanKey.New
    ("IlpObject.LabelStrikethrough", Boolean.FALSE);

    public static final IlpBooleanKey LabelUnderline = IlpBooleanKey.New
    ("IlpObject.LabelUnderline", Boolean.FALSE);

    /**
     * LineSpacing also defaults to a negative value, -1, here given as an autoboxed literal.
     */
    public static final IlpFloatKey LineSpacing = IlpFloatKey.New
    ("IlpObject.LineSpacing", -1.0F);

    public static final IlpFloatKey LabelScaleFactor = IlpFloatKey.New
    ("IlpObject.LabelScaleFactor", 1.0F);

    /**
     * The label zoom defaults give a minimum of 0.6, below the maximum of 500 set two keys further
     * on.
     */
    public static final IlpFloatKey MinLabelZoom = IlpFloatKey.New
    ("IlpObject.MinLabelZoom", 0.6F);

    public static final IlpFloatKey MaxLabelZoom = IlpFloatKey.New
    ("IlpObject.MaxLabelZoom", 500.0F);

    public static final IlpColorKey SelectionForegroundColor = IlpColorKey.New
    ("IlpObject.SelectionForegroundColor", null);

    public static final IlpColorKey SelectionBackgroundColor = IlpColorKey.New
    ("IlpObject.SelectionBackgroundColor", null);

    /**
     * An enum key takes its enum class's metainfo plus a default member, here
     * IlpSelectionFocusMode.BASE_SELECTION_FOCUS_MODE.
     */
    public static final IlpEnumKey SelectionFocusMode = IlpEnumKey.New
    ("IlpObject.SelectionFocusMode",
     IlpSelectionFocusMode.metainfo, IlpSelectionFocusMode.BASE_SELECTION_FOCUS_MODE);

    public static final IlpIntegerKey LineJoin = IlpIntegerKey.New
    ("IlpObject.LineJoin", 1);

    public static final IlpFloatArrayKey LineStyle = IlpFloatArrayKey.New
    ("IlpObject.LineStyle", (Float[])null);

    public static final IlpFloatKey LineStylePhase = IlpFloatKey.New
    ("IlpObject.LineStylePhase", 0.0F);

    /**
     * The default line width is 5, while both MinimumLineWidth and MaximumLineWidth below default
     * to 0.
     */
    public static final IlpFloatKey LineWidth = IlpFloatKey.New
    ("IlpObject.LineWidth", 5.0F);

    public static final IlpFloatKey MinimumLineWidth = IlpFloatKey.New
    ("IlpObject.MinimumLineWidth", 0.0F);

    public static final IlpFloatKey MaximumLineWidth = IlpFloatKey.New
    ("IlpObject.MaximumLineWidth", 0.0F);

    public static final IlpIntegerKey Mode = IlpIntegerKey.New
    ("IlpObject.Mode", 2);

    public static final IlpIntegerKey QualityLevel = IlpIntegerKey.New
    ("IlpObject.QualityLevel", 3);

    /**
     * A new Boolean(false) is a fresh object, not Boolean.FALSE. Since equals compares the wrapped
     * value, the shown factories' conflict check treats the two alike.
     */
    public static final IlpBooleanKey Oriented = IlpBooleanKey.New
    ("IlpObject.Oriented", new Boolean(false));

    public static final IlpIntegerKey ShapeType = IlpIntegerKey.New
    ("IlpObject.ShapeType", 2);

    public static final IlpFloatKey ShapeHeight = IlpFloatKey.New
    ("IlpObject.ShapeHeight", 40.0F);

    public static final IlpFloatKey ShapeAspectRatio = IlpFloatKey.New
    ("IlpObject.ShapeAspectRatio", 0.0F);

    public static final IlpBooleanKey PositionFixed = IlpBooleanKey.New
    ("IlpObject.PositionFixed", Boolean.FALSE);

    /**
     * The three percentage-from-start defaults are a minimum of 0, a maximum of 100 and a
     * preferred value of 50, so the preferred value starts between the other two.
     */
    public static final IlpFloatKey LinkLabelMinPercentageFromStart = IlpFloatKey.New
    ("IlpObject.LinkLabelMinPercentageFromStart", 0.0F);

    public static final IlpFloatKey LinkLabelMaxPercentageFromStart = IlpFloatKey.New
    ("IlpObject.LinkLabelMaxPercentageFromStart", 100.0F);

    public static final IlpFloatKey LinkLabelPreferredPercentageFromStart = IlpFloatKey.New
    ("IlpObject.LinkLabelPreferredPercentageFromStart", 50.0F);

    public static final IlpFloatKey LinkLabelMaxDistFromPath = IlpFloatKey.New
    ("IlpObject.LinkLabelMaxDistFromPath", 10.0F);

    public static final IlpFloatKey LinkLabelPreferredDistFromPath = IlpFloatKey.New
    ("IlpObject.LinkLabelPreferredDistFromPath", 0.0F);

    public static final IlpIntegerKey LinkLabelPreferredSide = IlpIntegerKey.New
    ("IlpObject.LinkLabelPreferredSide", 8);

    /**
     * The preferred side defaults to 8 and the allowed side to 0; both are passed through to
     * IlpIntegerKey.New as given.
     */
    public static final IlpIntegerKey LinkLabelAllowedSide = IlpIntegerKey.New
    ("IlpObject.LinkLabelAllowedSide", 0);

    public static final IlpIntegerKey LinkLabelSideAssociation = IlpIntegerKey.New
    ("IlpObject.LinkLabelSideAssociation", 1);

    public static final IlpFloatKey LinkLabelTopOverlap = IlpFloatKey.New
    ("IlpObject.LinkLabelTopOverlap", 0.0F);

    public static final IlpFloatKey LinkLabelBottomOverlap = IlpFloatKey.New
    ("IlpObject.LinkLabelBottomOverlap", 0.0F);

    public static final IlpFloatKey LinkLabelLeftOverlap = IlpFloatKey.New
    ("IlpObject.LinkLabelLeftOverlap", 0.0F);

    public static final IlpFloatKey LinkLabelRightOverlap = IlpFloatKey.New
    ("IlpObject.LinkLabelRightOverlap", 0.0F);

    /**
     * In IlpPointKey.New, this null default can be filled by a later call with the same name and a
     * non-null IlpPoint; any other key of that name returns this instance unchanged.
     */
    public static final IlpPointKey LinkLabelPosition = IlpPointKey.New
    ("IlpObject.LinkLabelPosition", null);

    public static final IlpBooleanKey OverlapIconVisible = IlpBooleanKey.New
    ("IlpObject.OverlapIconVisible", Boolean.TRUE);

    public static final IlpImageKey OverlapIcon = IlpImageKey.New
    ("IlpObject.OverlapIcon", null);

    /**
     * This field is typed as the base IlpKey and built through IlpKey.NewKey, not a typed subclass
     * factory, so its declared type names no specific value class.
     */
    public static final IlpKey ToolTipGraphic = IlpKey.NewKey
    ("IlpObject.ToolTipGraphic", null);

    /**
     * The default set of word-wrap characters is space, tab, underscore, hyphen, comma and
     * semicolon.
     */
    public static final IlpStringKey WordWrapChars = IlpStringKey.New
    ("IlpObject.WordWrapChars", " \t_-,;");

    public static final IlpFloatKey WordWrapMargin = IlpFloatKey.New
    ("IlpObject.WordWrapMargin", 5.0F);

    public static final IlpStringKey ToolTipString = IlpStringKey.New
    ("IlpObject.ToolTipString", null);

    /**
     * With a null default, IlpRendererKey.New lets a later call under this name supply a renderer.
     * That factory tests getDefaultInitValue for null before setting it.
     */
    public static final IlpRendererKey ToolTipRenderer = IlpRendererKey.New
    ("IlpObject.ToolTipRenderer", null);

    public static final IlpFontKey ToolTipFont = IlpFontKey.New
    ("IlpObject.ToolTipFont", null);

    public static final IlpColorKey ToolTipForeground = IlpColorKey.New
    ("IlpObject.ToolTipForeground", null);

    public static final IlpColorKey ToolTipBackground = IlpColorKey.New
    ("IlpObject.ToolTipBackground", null);

    public static final IlpIntegerKey TableRowHeight = IlpIntegerKey.New
    ("IlpObject.TableRowHeight", 16);

    public static final IlpStringKey TableColumnOrder = IlpStringKey.New
    ("IlpObject.TableColumnOrder", null);

    /**
     * "0/0" is a non-null default, so IlpStringKey.New keeps it against any later, differing
     * default for this name.
     */
    public static final IlpStringKey Wave = IlpStringKey.New
    ("IlpObject.Wave", "0/0");

    public static final IlpFloatKey ShapeWidth = IlpFloatKey.New
    ("IlpObject.ShapeWidth", 40.0F);

    /**
     * The stroke color defaults to equal red, green and blue components of 120, a neutral gray.
     */
    public static final IlpColorKey StrokeColor = IlpColorKey.New
    ("IlpObject.StrokeColor", new Color(120, 120, 120));

    public static final IlpFloatKey StrokeWidth = IlpFloatKey.New
    ("IlpObject.StrokeWidth", 2.0F);

    public static final IlpIntegerKey StrokeEndCaps = IlpIntegerKey.New
    ("IlpObject.StrokeEndCaps", 0);

    public static final IlpIntegerKey StrokeLineJoins = IlpIntegerKey.New
    ("IlpObject.StrokeLineJoins", 0);

    public static final IlpFloatKey StrokeMiterLimit = IlpFloatKey.New
    ("IlpObject.StrokeMiterLimit", 10.0F);

    /**
     * As with BorderStyle and LineStyle, the cast gives the null default the static type Float[].
     */
    public static final IlpFloatArrayKey StrokeDashArray = IlpFloatArrayKey.New
    ("IlpObject.StrokeDashArray", (Float[])null);

    public static final IlpFloatKey StrokeDashPhase = IlpFloatKey.New
    ("IlpObject.StrokeDashPhase", 0.0F);

    public static final IlpIntegerKey VerticalAutoResizeMode = IlpIntegerKey.New
    ("IlpObject.VerticalAutoResizeMode", 0);

    public static final IlpFloatKey VerticalAutoResizeMargin = IlpFloatKey.New
    ("IlpObject.VerticalAutoResizeMargin", 2.0F);

    public static final IlpBooleanKey WordWrapMode = IlpBooleanKey.New
    ("IlpObject.WordWrapMode", false);

    /**
     * The frame default is IlpObjectFrameType.FILLED_RECTANGLE_FRAME, checked against
     * IlpObjectFrameType's metainfo.
     */
    public static final IlpEnumKey SubnetworkFrame = IlpEnumKey.New
    ("IlpObject.SubnetworkFrame",
     IlpObjectFrameType.metainfo, IlpObjectFrameType.FILLED_RECTANGLE_FRAME);

    public static final IlpColorKey SubnetworkBackgroundColor = IlpColorKey.New
    ("IlpObject.SubnetworkBackgroundColor", Color.gray);

    public static final IlpColorKey SubnetworkForegroundColor = IlpColorKey.New
    ("IlpObject.SubnetworkForegroundColor", Color.black);

    public static final IlpBooleanKey SubnetworkOpaque = IlpBooleanKey.New
    ("IlpObject.SubnetworkOpaque", false);

    public static final IlpBooleanKey SubnetworkShowingTitle = IlpBooleanKey.New
    ("IlpObject.SubnetworkShowingTitle", true);

    public static final IlpColorKey SubnetworkTitleColor = IlpColorKey.New
    ("IlpObject.SubnetworkTitleColor", Color.white);

    /**
     * The empty string is non-null. IlpStringKey.New therefore keeps this default, and a later
     * registration with another title only logs a warning.
     */
    public static final IlpStringKey SubnetworkTitle = IlpStringKey.New
    ("IlpObject.SubnetworkTitle", "");

    public static final IlpIntegerKey SubnetworkTitleJustification = IlpIntegerKey.New
    ("IlpObject.SubnetworkTitleJustification", 1);

    /**
     * The four side margins each default to 5, while SubnetworkMargin below defaults to 10.
     */
    public static final IlpFloatKey SubnetworkLeftMargin = IlpFloatKey.New
    ("IlpObject.SubnetworkLeftMargin", 5.0F);

    public static final IlpFloatKey SubnetworkRightMargin = IlpFloatKey.New
    ("IlpObject.SubnetworkRightMargin", 5.0F);

    public static final IlpFloatKey SubnetworkBottomMargin = IlpFloatKey.New
    ("IlpObject.SubnetworkBottomMargin", 5.0F);

    public static final IlpFloatKey SubnetworkTopMargin = IlpFloatKey.New
    ("IlpObject.SubnetworkTopMargin", 5.0F);

    public static final IlpFloatKey SubnetworkMargin = IlpFloatKey.New
    ("IlpObject.SubnetworkMargin", 10.0F);

    public static final IlpBooleanKey SubnetworkExpansionIconVisible = IlpBooleanKey.New
    ("IlpObject.SubnetworkExpansionIconVisible", true);

    public static final IlpBooleanKey SubnetworkCollapseIconVisible = IlpBooleanKey.New
    ("IlpObject.SubnetworkCollapseIconVisible", true);

    /**
     * The style argument 0 equals Font.PLAIN, so the default is the plain 12-point "Dialog"
     * logical font.
     */
    public static final IlpFontKey SubnetworkFont = IlpFontKey.New
    ("IlpObject.SubnetworkFont", new Font("Dialog", 0, 12));

    /**
     * Being private, the constructor blocks instantiation, leaving the static key fields as the
     * class's only use.
     */
    private IlpObjectKeys() {}
}
