/*
 * Fills IlpStyle instances with default values, one static method per style kind. Most methods
 * hand setLiterals an array of alternating keys and values. The table and tree styles, desktop and
 * web, are delegated by class name instead: initStyle resolves the class through getClass, which
 * caches every lookup, and then calls a static method on it through reflection. When that class or
 * method cannot be found, the style is left unchanged, so these four kinds work only where the
 * matching classes are on the class path.
 */
package ilog.cpl.style.internal;

import ilog.cpl.graphic.IlpGraphic;
import ilog.cpl.graphic.IlpObjectFrameType;
import ilog.cpl.graphic.IlpSelectionFocusMode;
import ilog.cpl.style.IlpStyle;
import ilog.cpl.style.key.IlpAttributeKeys;
import ilog.cpl.style.key.IlpObjectKeys;
import ilog.cpl.util.IlpSortingMode;
import ilog.views.util.IlvClassLoaderUtil;

import java.awt.Color;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import javax.swing.SwingConstants;

// styles defined in other toolkits are initialized by reflection
// rather than through direct class references
public abstract class IlpStaticStyleInitialization
{
    /**
     * Maps a class name to its loaded Class, or to null when loading failed; it is a plain static
     * HashMap with no synchronization.
     */
    private static Map styleCache = new HashMap();
    /**
     * Parameter signature shared by every reflective lookup: a single IlpStyle argument.
     */
    private static Class[] styleArgTypes = new Class[] { IlpStyle.class };

    /**
     * Returns the named class, or null if it cannot be loaded; a failed name is cached as null, so
     * it is tried only once.
     */
    protected static Class getClass(String className)
    {
        // containsKey rather than a null check on get, so a cached null means the class was
        // already looked for and is absent.
        if (styleCache.containsKey(className)) {
            return (Class)styleCache.get(className);
        }

        Class clazz = null;
        try {
            // Loads the class relative to this class's class loader, through the toolkit's loader
            // utility.
            clazz = IlvClassLoaderUtil.forName(IlpStaticStyleInitialization.class, className);
        }
        catch (ClassNotFoundException loadFailed) {
            // not having the class means we return null
        }

        // Stores the result even when it is null, which is what prevents repeated failing lookups.
        styleCache.put(className, clazz);

        return clazz;
    }


    /**
     * Calls the public static method methodName(IlpStyle) of className with the given style. A
     * missing method, or an error thrown inside it, is printed and swallowed, so the caller cannot
     * tell whether the style was filled.
     */
    protected static void initStyle(
        IlpStyle style, 
        String className, 
        String methodName)
    {
        Class clazz = getClass(className);
        if (clazz != null) {
            try {
                Method method = clazz.getMethod(methodName, styleArgTypes);
                if (method != null) {
                    // The receiver is null because the target method must be static.
                    method.invoke(null, style);
                }
            }
            catch(java.lang.Exception e) { e.printStackTrace(); }
            catch(java.lang.NoClassDefFoundError e) { e.printStackTrace(); }
        }
    }




    /**
     * The two equipment styles and the two network styles each set only the selection focus mode,
     * to the same base value.
     */
    public static void InitIlpEquipmentStyle(IlpStyle style)
    {
        style.setLiterals(new Object[] {
            IlpObjectKeys.SelectionFocusMode, IlpSelectionFocusMode.BASE_SELECTION_FOCUS_MODE,
        });
    }


    public static void InitIlpWebEquipmentStyle(IlpStyle style)
    {
        style.setLiterals(new Object[] {
            IlpObjectKeys.SelectionFocusMode, IlpSelectionFocusMode.BASE_SELECTION_FOCUS_MODE,
        });
    }


    public static void InitIlpNetworkStyle(IlpStyle style)
    {
        style.setLiterals(new Object[] {
            IlpObjectKeys.SelectionFocusMode, IlpSelectionFocusMode.BASE_SELECTION_FOCUS_MODE,
        });
    }


    public static void InitIlpWebNetworkStyle(IlpStyle style)
    {
        style.setLiterals(new Object[] {
            IlpObjectKeys.SelectionFocusMode, IlpSelectionFocusMode.BASE_SELECTION_FOCUS_MODE,
        });
    }


    public static void InitIlpTableStyle(IlpStyle style)
    {
        // The method name must match the target class exactly; the desktop delegates use a
        // lowercase initial letter and the web delegates an uppercase one.
        initStyle(style, 
            "ilog.cpl.table.internal.IlpTableStaticStyleInitialization", 
            "initIlpTableStyle"
        );
    }


    public static void InitIlpWebTableStyle(IlpStyle style)
    {
        // Reflective call with the capitalized method name; if the web table class is absent, the
        // style is left untouched.
        initStyle(style, 
            "ilog.cpl.web.table.IlpWebTableStaticStyleInitialization", 
            "InitIlpWebTableStyle"
        );
    }


    public static void InitIlpTreeStyle(IlpStyle style)
    {
        // Desktop tree delegate, with the same lowercase naming as the desktop table delegate.
        initStyle(style, 
            "ilog.cpl.tree.internal.IlpTreeStaticStyleInitialization", 
            "initIlpTreeStyle"
        );
    }


    public static void InitIlpWebTreeStyle(IlpStyle style)
    {
        // Web tree delegate; the lookup result, including a failure, stays cached for the life of
        // the class.
        initStyle(style, 
            "ilog.cpl.web.tree.IlpWebTreeStaticStyleInitialization", 
            "InitIlpWebTreeStyle"
        );
    }


    /**
     * Alarm balloon defaults: light gray fill (242), black border, a darker gray shadow (153) two
     * units thick, a pointer 10 deep at distance 0, and corner radius 7.
     */
    public static void InitIlpAlarmBalloonStyle(IlpStyle style)
    {
        style.setLiterals(new Object[] {
            IlpGraphic.AlarmBalloonOrientation, new Integer(2),
            IlpGraphic.AlarmBalloonColor, new Color(242,242,242),
            IlpGraphic.AlarmBalloonBorderColor, Color.black,
            IlpGraphic.AlarmBalloonShadowColor, new Color(153,153,153),
            IlpGraphic.AlarmBalloonShadowThickness, new Integer(2),
            IlpGraphic.AlarmBalloonPointerDistance, new Integer(0),
            IlpGraphic.AlarmBalloonPointerDepth, new Integer(10),
            IlpGraphic.AlarmBalloonRadius, new Integer(7),
        });
    }


    /**
     * Sets only the centered insets, to 3.
     */
    public static void InitIlpCenteredStyle(IlpStyle style)
    {
        style.setLiterals(new Object[] {
            IlpGraphic.CenteredInsets, new Integer(3),
        });
    }


    /**
     * Same orientation, colors, shadow and pointer depth as the alarm balloon, but without a
     * pointer distance or corner radius.
     */
    public static void InitIlpInfoBalloonStyle(IlpStyle style)
    {
        style.setLiterals(new Object[] {
            IlpGraphic.InfoBalloonOrientation, new Integer(2),
            IlpGraphic.InfoBalloonColor, new Color(242,242,242),
            IlpGraphic.InfoBalloonBorderColor, Color.black,
            IlpGraphic.InfoBalloonShadowColor, new Color(153,153,153),
            IlpGraphic.InfoBalloonShadowThickness, new Integer(2),
            IlpGraphic.InfoBalloonPointerDepth, new Integer(10),
        });
    }


    /**
     * Stacker spacing 3, with orientation and alignment given as raw integer codes.
     */
    public static void InitIlpStackerStyle(IlpStyle style)
    {
        style.setLiterals(new Object[] {
            IlpGraphic.StackerSpacing, new Integer(3),
            IlpGraphic.StackerOrientation, new Integer(4),
            IlpGraphic.StackerAlignment, new Integer(0),
        });
    }


    public static void InitIlpObjectStyle(IlpStyle style)
    {
        // Base defaults for every object key, in pairs. Keys given null are listed anyway, so the
        // key has a value even when nothing is set. Shapes default to 40 by 40 with aspect ratio
        // 0. Labels stay readable between zoom 0.6 and 500 and wrap on space, tab, underscore,
        // hyphen, comma or semicolon. The subnetwork background is gray with alpha 0x80, about
        // half transparent. Link labels may sit anywhere from 0 to 100 percent along the path,
        // preferring 50, and within 10 units of it.
        style.setLiterals(new Object[] {
            IlpObjectKeys.LabelVisible, true,
            IlpObjectKeys.LabelString, null,
            IlpObjectKeys.LabelFont, null,
            IlpObjectKeys.LabelBackgroundColor, null,
            IlpObjectKeys.LabelForegroundColor, null,
            IlpObjectKeys.SelectionForegroundColor, null,
            IlpObjectKeys.SelectionBackgroundColor, null,
            IlpObjectKeys.LabelPosition, new Integer(8),
            IlpObjectKeys.IconVisible, true,
            IlpObjectKeys.Icon, null,
            IlpObjectKeys.ToolTipString, null,
            IlpObjectKeys.ToolTipRenderer, null,
            IlpObjectKeys.GraphicRenderer, null,
            IlpObjectKeys.SelectionFocusMode, IlpSelectionFocusMode.BASE_SELECTION_FOCUS_MODE,
            IlpObjectKeys.FocusBorderColor, null,
            IlpObjectKeys.FocusBorderThickness, new Integer(1),
            IlpObjectKeys.TableRowHeight, new Integer(16),
            IlpObjectKeys.TableColumnOrder, null,
            IlpObjectKeys.AlternateColor, null,
            IlpObjectKeys.AnimateSpeed, new Float(0.0),
            IlpObjectKeys.ArrowColor, Color.black,
            IlpObjectKeys.ArrowMode, new Integer(0),
            IlpObjectKeys.ArrowPosition, new Float(1.0),
            IlpObjectKeys.ArrowRatio, new Float(1.0),
            IlpObjectKeys.BorderDownColor, null,
            IlpObjectKeys.BorderStyle, null,
            IlpObjectKeys.BorderStylePhase, new Float(0.0),
            IlpObjectKeys.BorderUpColor, null,
            IlpObjectKeys.BorderWidth, new Float(0.0),
            IlpObjectKeys.Curved, new Float(0.0),
            IlpObjectKeys.DecorationOptions, null,
            IlpObjectKeys.DecorationPositions, null,
            IlpObjectKeys.EndCap, new Integer(2),
            IlpObjectKeys.InternalZoom, new Float(1.0),
            IlpObjectKeys.LineJoin, new Integer(1),
            IlpObjectKeys.LineStyle, null,
            IlpObjectKeys.LineStylePhase, new Float(0.0),
            IlpObjectKeys.LineWidth, new Float(5.0),
            IlpObjectKeys.MinimumLineWidth, new Float(0.0),
            IlpObjectKeys.Mode, new Integer(2),
            IlpObjectKeys.QualityLevel, new Integer(3),
            IlpObjectKeys.Oriented, false,
            IlpObjectKeys.Wave, "0/0",
            IlpObjectKeys.IconPosition, new Integer(8),
            IlpObjectKeys.ShapeType, new Integer(2),
            IlpObjectKeys.ShapeWidth, new Float(40.0),
            IlpObjectKeys.ShapeHeight, new Float(40.0),
            IlpObjectKeys.ShapeAspectRatio, new Float(0.0),
            IlpObjectKeys.StrokeWidth, new Float(2.0),
            IlpObjectKeys.StrokeEndCaps, new Integer(0),
            IlpObjectKeys.StrokeLineJoins, new Integer(0),
            IlpObjectKeys.StrokeMiterLimit, new Float(10.0),
            IlpObjectKeys.StrokeDashArray, null,
            IlpObjectKeys.StrokeDashPhase, new Float(0.0),
            IlpObjectKeys.HorizontalAutoResizeMode, new Integer(0),
            IlpObjectKeys.VerticalAutoResizeMode, new Integer(0),
            IlpObjectKeys.HorizontalAutoResizeMargin, new Float(2.0),
            IlpObjectKeys.VerticalAutoResizeMargin, new Float(2.0),
            IlpObjectKeys.FillStyle, new Integer(1),
            IlpObjectKeys.FillTexture, null,
            IlpObjectKeys.FillColor2, null,
            IlpObjectKeys.FillStart, new Float(0.0),
            IlpObjectKeys.FillEnd, new Float(1.0),
            IlpObjectKeys.FillAngle, new Float(0.0),
            IlpObjectKeys.LabelScaleFactor, new Float(1.0),
            IlpObjectKeys.LabelSpacing, new Float(2.0),
            IlpObjectKeys.LineSpacing, new Float(-1.0),
            IlpObjectKeys.MinLabelZoom, new Float(0.6),
            IlpObjectKeys.MaxLabelZoom, new Float(500.0),
            IlpObjectKeys.LabelZoomable, true,
            IlpObjectKeys.KeepingAspectRatio, true,
            IlpObjectKeys.WordWrapMode, false,
            IlpObjectKeys.WordWrapChars, " \t_-,;",
            IlpObjectKeys.WordWrapMargin, new Float(5.0),
            IlpObjectKeys.LabelAntialiasing, true,
            IlpObjectKeys.LabelAlignment, new Integer(0),
            IlpObjectKeys.IsValidationPending, false,
            IlpObjectKeys.PositionFixed, false,
            IlpObjectKeys.SubnetworkFrame, IlpObjectFrameType.FILLED_RECTANGLE_FRAME,
            IlpObjectKeys.SubnetworkBackgroundColor, new Color(0x80,0x80,0x80,0x80),
            IlpObjectKeys.SubnetworkForegroundColor, Color.black,
            IlpObjectKeys.SubnetworkOpaque, false,
            IlpObjectKeys.SubnetworkShowingTitle, true,
            IlpObjectKeys.SubnetworkTitleColor, Color.white,
            IlpObjectKeys.SubnetworkTitle, null,
            IlpObjectKeys.SubnetworkTitleJustification, new Integer(1),
            IlpObjectKeys.SubnetworkLeftMargin, new Float(5.0),
            IlpObjectKeys.SubnetworkRightMargin, new Float(5.0),
            IlpObjectKeys.SubnetworkBottomMargin, new Float(5.0),
            IlpObjectKeys.SubnetworkTopMargin, new Float(5.0),
            IlpObjectKeys.SubnetworkMargin, new Float(10.0),
            IlpObjectKeys.SubnetworkExpansionIconVisible, true,
            IlpObjectKeys.SubnetworkCollapseIconVisible, true,
            IlpObjectKeys.OverlapIconVisible, true,
            IlpObjectKeys.OverlapIcon, null,

            IlpObjectKeys.LinkLabelMinPercentageFromStart, new Float(0.0),
            IlpObjectKeys.LinkLabelMaxPercentageFromStart, new Float(100.0),
            IlpObjectKeys.LinkLabelPreferredPercentageFromStart, new Float(50.0),
            IlpObjectKeys.LinkLabelMaxDistFromPath, new Float(10.0),
            IlpObjectKeys.LinkLabelPreferredDistFromPath, new Float(0.0),
            IlpObjectKeys.LinkLabelPreferredSide, new Integer(8),
            IlpObjectKeys.LinkLabelAllowedSide, new Integer(0),
            IlpObjectKeys.LinkLabelSideAssociation, new Integer(1),
            IlpObjectKeys.LinkLabelTopOverlap, new Float(0.0),
            IlpObjectKeys.LinkLabelBottomOverlap, new Float(0.0),
            IlpObjectKeys.LinkLabelLeftOverlap, new Float(0.0),
            IlpObjectKeys.LinkLabelRightOverlap, new Float(0.0),
            IlpObjectKeys.LinkLabelPosition, null,
        });
    }


    public static void InitIlpAttributeStyle(IlpStyle style)
    {
        // Base defaults for every attribute key. Cell content aligns LEFT, while caption content
        // aligns CENTER on both axes. PreferredWidth -1 is the entry the type styles below replace
        // with concrete widths (55 or 150). Sorting is off by default (NONE, priority 0).
        style.setLiterals(new Object[] {
            IlpAttributeKeys.LabelVisible, true,
            IlpAttributeKeys.LabelString, null,
            IlpAttributeKeys.LabelFont, null,
            IlpAttributeKeys.LabelBackgroundColor, null,
            IlpAttributeKeys.LabelForegroundColor, null,
            IlpAttributeKeys.SelectionForegroundColor, null,
            IlpAttributeKeys.SelectionBackgroundColor, null,
            IlpAttributeKeys.LabelPosition, new Integer(2),
            IlpAttributeKeys.FocusBorderColor, null,
            IlpAttributeKeys.FocusBorderThickness, new Integer(1),
            IlpAttributeKeys.LabelSpacing, new Float(4.0),
            IlpAttributeKeys.HorizontalAlignment, new Integer(SwingConstants.LEFT),
            IlpAttributeKeys.LabelInsets, new Integer(1),
            IlpAttributeKeys.VerticalAlignment, new Integer(SwingConstants.CENTER),
            IlpAttributeKeys.IconVisible, true,
            IlpAttributeKeys.Icon, null,
            IlpAttributeKeys.ToolTipString, null,
            IlpAttributeKeys.ToolTipRenderer, null,
            IlpAttributeKeys.GraphicRenderer, null,
            IlpAttributeKeys.Visible, true,
            IlpAttributeKeys.PreferredWidth, new Integer(-1),
            IlpAttributeKeys.CaptionLabelVisible, true,
            IlpAttributeKeys.CaptionLabelString, null,
            IlpAttributeKeys.CaptionLabelFont, null,
            IlpAttributeKeys.CaptionLabelForegroundColor, null,
            IlpAttributeKeys.CaptionLabelBackgroundColor, null,
            IlpAttributeKeys.CaptionIconVisible, true,
            IlpAttributeKeys.CaptionIcon, null,
            IlpAttributeKeys.CaptionToolTipString, null,
            IlpAttributeKeys.CaptionLabelPosition, new Integer(2),
            IlpAttributeKeys.CaptionLabelSpacing, new Float(4.0),
            IlpAttributeKeys.CaptionHorizontalAlignment, new Integer(SwingConstants.CENTER),
            IlpAttributeKeys.CaptionVerticalAlignment, new Integer(SwingConstants.CENTER),
            IlpAttributeKeys.CaptionLabelInsets, new Integer(1),
            IlpAttributeKeys.SortingMode, IlpSortingMode.NONE,
            IlpAttributeKeys.SortingPriority, new Integer(0),
            IlpAttributeKeys.SortingUsingDisplayValues, false,
        });
    }


    public static void InitIntegerStyle(IlpStyle style)
    {
        // Integers get a 55-unit width and right alignment; the long, float and double styles set
        // only the right alignment.
        style.setLiterals(new Object[] {
            IlpAttributeKeys.PreferredWidth, new Integer(55),
            IlpAttributeKeys.HorizontalAlignment, new Integer(SwingConstants.RIGHT)
        });
    }


    public static void InitLongStyle(IlpStyle style)
    {
        style.setLiterals(new Object[] {
            IlpAttributeKeys.HorizontalAlignment, new Integer(SwingConstants.RIGHT)
        });
    }


    public static void InitFloatStyle(IlpStyle style)
    {
        style.setLiterals(new Object[] {
            IlpAttributeKeys.HorizontalAlignment, new Integer(SwingConstants.RIGHT)
        });
    }


    public static void InitDoubleStyle(IlpStyle style)
    {
        style.setLiterals(new Object[] {
            IlpAttributeKeys.HorizontalAlignment, new Integer(SwingConstants.RIGHT)
        });
    }


    public static void InitStringStyle(IlpStyle style)
    {
        // Strings get a wider 150-unit width and left alignment.
        style.setLiterals(new Object[] {
            IlpAttributeKeys.PreferredWidth, new Integer(150),
            IlpAttributeKeys.HorizontalAlignment, new Integer(SwingConstants.LEFT)
        });
    }


    public static void InitImageStyle(IlpStyle style)
    {
        // Images hide the label, show the icon, and are centered in a 55-unit width.
        style.setLiterals(new Object[] {
            IlpAttributeKeys.LabelVisible, false,
            IlpAttributeKeys.IconVisible, true,
            IlpAttributeKeys.PreferredWidth, new Integer(55),
            IlpAttributeKeys.HorizontalAlignment, new Integer(SwingConstants.CENTER)
        });
    }

}
