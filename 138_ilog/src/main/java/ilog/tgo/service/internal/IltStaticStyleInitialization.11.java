package ilog.tgo.service.internal;

import ilog.tgo.graphic.IltBaseStyleMapping;
import ilog.tgo.graphic.IltDetailLevel;
import ilog.tgo.grprim.IltLineStyle;
import ilog.tgo.model.IltLink;
import ilog.tgo.model.IltObject;
import ilog.tgo.resource.Iltr2DPalette;
import ilog.tgo.resource.IltrColor;
import ilog.tgo.resource.IltrLineStyle;
import ilog.tgo.resource.IltrPattern;
import ilog.tgo.resource.IltrThickness;

import java.awt.Color;

// Factory methods building base style mappings; each array holds alternating attribute/value pairs.
public abstract class IltStaticStyleInitialization {

  /**
   * Active is the only mapping with relief borders on the body and on both arrows, using the
   * bright/dark pair in BorderColor/BorderColor2. Color rounds f*255+0.5 down, so 0.73f gives 186
   * per channel and 0.4f gives 102.
   */
  private static IltBaseStyleMapping createActiveStyleMapping() {
    // Each key must be followed by exactly one value. A null entry is a value, not a gap, so
    // dropping one shifts every later pair onto the wrong key.
    return new IltBaseStyleMapping(new Object[]{IltObject.ForegroundColor, IltrColor.BaseElementActive,
        IltObject.BackgroundColor, null, IltObject.BorderColor, IltrColor.BaseElementActiveBright,
        IltObject.BorderColor2, IltrColor.BaseElementActiveDark, IltObject.BorderWidth,
        new Float(IltrThickness.CarryingTrafficBorderThickness), IltObject.Pattern, null, IltObject.LineStyle,
        IltLineStyle.Solid, IltObject.BorderPattern, null, IltObject.BorderLineStyle, IltLineStyle.Solid,
        IltObject.ReliefBorders, Boolean.TRUE, IltObject.DetailLevel, IltDetailLevel.MaximumDetails,
        IltObject.CenterWidth, new Float(3.0f), IltLink.FromArrowColor, new Color(0.73f, 0.73f, 0.73f),
        IltLink.FromArrowBorderColor, new Color(0.4f, 0.4f, 0.4f), IltLink.FromArrowBorderColor2,
        new Color(0.73f, 0.73f, 0.73f), IltLink.FromArrowReliefBorders, Boolean.TRUE, IltLink.ToArrowColor,
        new Color(0.73f, 0.73f, 0.73f), IltLink.ToArrowBorderColor, new Color(0.4f, 0.4f, 0.4f),
        IltLink.ToArrowBorderColor2, new Color(0.73f, 0.73f, 0.73f), IltLink.ToArrowReliefBorders, Boolean.TRUE});
  }

  /**
   * Idle uses FewDetails and no relief, against MaximumDetails with relief for active.
   * BorderColor2 reuses the active bright color.
   */
  private static IltBaseStyleMapping createIdleStyleMapping() {
    return new IltBaseStyleMapping(new Object[]{IltObject.ForegroundColor, IltrColor.BaseElementIdle,
        IltObject.BackgroundColor, null, IltObject.BorderColor, IltrColor.BaseElementIdleDark,
        IltObject.BorderColor2, IltrColor.BaseElementActiveBright, IltObject.Pattern, null, IltObject.LineStyle,
        IltLineStyle.Solid, IltObject.BorderPattern, null, IltObject.BorderLineStyle, IltLineStyle.Solid,
        IltObject.ReliefBorders, Boolean.FALSE, IltObject.DetailLevel, IltDetailLevel.FewDetails,
        IltObject.BorderWidth, new Float(IltrThickness.NoTrafficBorderThickness), IltObject.CenterWidth,
        new Float(5.0f), IltLink.FromArrowColor, new Color(0.67f, 0.67f, 0.67f), IltLink.FromArrowReliefBorders,
        Boolean.FALSE, IltLink.FromArrowBorderColor, new Color(0.47f, 0.47f, 0.47f),
        IltLink.FromArrowBorderColor2, null, IltLink.ToArrowColor, new Color(0.67f, 0.67f, 0.67f),
        IltLink.ToArrowReliefBorders, Boolean.FALSE, IltLink.ToArrowBorderColor, new Color(0.47f, 0.47f, 0.47f),
        IltLink.ToArrowBorderColor2, null});
  }

  /**
   * Out-of-service puts the OutOfServiceBorder background into BorderColor and its foreground into
   * BorderColor2, the same order used for the not-installed border. Detail level is NoDetails.
   */
  private static IltBaseStyleMapping createOutOfServiceStyleMapping() {
    return new IltBaseStyleMapping(new Object[]{IltObject.BackgroundColor, null, IltObject.Pattern, null,
        IltObject.LineStyle, IltLineStyle.Solid, IltObject.ReliefBorders, Boolean.FALSE, IltObject.DetailLevel,
        IltDetailLevel.NoDetails, IltObject.CenterWidth, new Float(3.0f), IltObject.ForegroundColor,
        IltrColor.BaseElementInactive, IltObject.BorderColor, Iltr2DPalette.OutOfServiceBorder.getBackground(),
        IltObject.BorderColor2, Iltr2DPalette.OutOfServiceBorder.getForeground(), IltObject.BorderWidth,
        new Float(IltrThickness.OutOfServiceBorderThickness), IltObject.BorderPattern, IltrPattern.ThinHatching,
        IltObject.BorderLineStyle, IltLineStyle.NewAlternatingLineStyle(new double[]{5.000001, 3.000001}),
        IltLink.FromArrowColor, new Color(0.67f, 0.67f, 0.67f), IltLink.FromArrowReliefBorders, Boolean.FALSE,
        IltLink.FromArrowBorderColor, new Color(0.47f, 0.47f, 0.47f), IltLink.FromArrowBorderColor2, null,
        IltLink.ToArrowColor, new Color(0.67f, 0.67f, 0.67f), IltLink.ToArrowReliefBorders, Boolean.FALSE,
        IltLink.ToArrowBorderColor, new Color(0.47f, 0.47f, 0.47f), IltLink.ToArrowBorderColor2, null});
  }

  /**
   * This matches idle except for the fixed BorderWidth of 1.0 in place of
   * NoTrafficBorderThickness. Keep the other pairs in step with createIdleStyleMapping.
   */
  private static IltBaseStyleMapping createIdleThinBorderStyleMapping() {
    return new IltBaseStyleMapping(new Object[]{IltObject.ForegroundColor, IltrColor.BaseElementIdle,
        IltObject.BackgroundColor, null, IltObject.BorderColor, IltrColor.BaseElementIdleDark,
        IltObject.BorderColor2, IltrColor.BaseElementActiveBright, IltObject.Pattern, null, IltObject.LineStyle,
        IltLineStyle.Solid, IltObject.BorderPattern, null, IltObject.BorderLineStyle, IltLineStyle.Solid,
        IltObject.ReliefBorders, Boolean.FALSE, IltObject.DetailLevel, IltDetailLevel.FewDetails,
        IltObject.BorderWidth, new Float(1.0f), IltObject.CenterWidth, new Float(5.0f), IltLink.FromArrowColor,
        new Color(0.67f, 0.67f, 0.67f), IltLink.FromArrowReliefBorders, Boolean.FALSE,
        IltLink.FromArrowBorderColor, new Color(0.47f, 0.47f, 0.47f), IltLink.FromArrowBorderColor2, null,
        IltLink.ToArrowColor, new Color(0.67f, 0.67f, 0.67f), IltLink.ToArrowReliefBorders, Boolean.FALSE,
        IltLink.ToArrowBorderColor, new Color(0.47f, 0.47f, 0.47f), IltLink.ToArrowBorderColor2, null});
  }

  /**
   * Not-installed is the only mapping that hatches both the body and the border and dashes both
   * line styles. The border reuses the out-of-service dash array, and the body uses a sparser one.
   * Colors come from Iltr2DPalette, so a palette change also changes this state.
   */
  private static IltBaseStyleMapping createNotInstalledStyleMapping() {
    return new IltBaseStyleMapping(new Object[]{IltObject.ReliefBorders, Boolean.FALSE, IltObject.DetailLevel,
        IltDetailLevel.NoDetails, IltObject.CenterWidth, new Float(3.0f), IltObject.ForegroundColor,
        Iltr2DPalette.NotInstalled.getForeground(), IltObject.BackgroundColor,
        Iltr2DPalette.NotInstalled.getBackground(), IltObject.BorderColor,
        Iltr2DPalette.NotInstalledBorder.getBackground(), IltObject.BorderColor2,
        Iltr2DPalette.NotInstalledBorder.getForeground(), IltObject.BorderWidth,
        new Float(IltrThickness.NotInstalledBorderThickness), IltObject.Pattern, IltrPattern.ThinHatching,
        IltObject.BorderPattern, IltrPattern.ThinHatching, IltObject.BorderLineStyle,
        IltLineStyle.NewAlternatingLineStyle(new double[]{5.000001, 3.000001}), IltObject.LineStyle,
        IltLineStyle.NewAlternatingLineStyle(new double[]{1.000001, 7.000001}), IltLink.FromArrowColor,
        new Color(0.67f, 0.67f, 0.67f), IltLink.FromArrowReliefBorders, Boolean.FALSE,
        IltLink.FromArrowBorderColor, new Color(0.47f, 0.47f, 0.47f), IltLink.FromArrowBorderColor2, null,
        IltLink.ToArrowColor, new Color(0.67f, 0.67f, 0.67f), IltLink.ToArrowReliefBorders, Boolean.FALSE,
        IltLink.ToArrowBorderColor, new Color(0.47f, 0.47f, 0.47f), IltLink.ToArrowBorderColor2, null});
  }

  /**
   * Disabled is the only mapping with no CenterWidth or DetailLevel pair. The border width is
   * fixed at 2.0 and drawn with IltrLineStyle.DisabledBorder.
   */
  private static IltBaseStyleMapping createDisabledStyleMapping() {
    return new IltBaseStyleMapping(new Object[]{IltObject.ForegroundColor, new Color(0.67f, 0.67f, 0.67f),
        IltObject.BackgroundColor, null, IltObject.LineStyle, IltLineStyle.Solid, IltObject.BorderWidth,
        new Float(2.0f), IltObject.ReliefBorders, Boolean.FALSE, IltObject.BorderLineStyle,
        IltrLineStyle.DisabledBorder, IltObject.BorderColor, new Color(0.47f, 0.47f, 0.47f),
        IltObject.BorderColor2, new Color(0.67f, 0.67f, 0.67f), IltLink.FromArrowColor,
        new Color(0.67f, 0.67f, 0.67f), IltLink.FromArrowReliefBorders, Boolean.FALSE,
        IltLink.FromArrowBorderColor, new Color(0.47f, 0.47f, 0.47f), IltLink.FromArrowBorderColor2, null,
        IltLink.ToArrowColor, new Color(0.67f, 0.67f, 0.67f), IltLink.ToArrowReliefBorders, Boolean.FALSE,
        IltLink.ToArrowBorderColor, new Color(0.47f, 0.47f, 0.47f), IltLink.ToArrowBorderColor2, null});
  }

  /**
   * Neutral is grays only, with 0.67f giving 171 and 0.47f giving 120 per channel. It sets no
   * width other than CenterWidth and no line style.
   */
  private static IltBaseStyleMapping createNeutralStyleMapping() {
    return new IltBaseStyleMapping(new Object[]{IltObject.ForegroundColor, new Color(0.67f, 0.67f, 0.67f),
        IltObject.BackgroundColor, null, IltObject.ReliefBorders, Boolean.FALSE, IltObject.BorderColor,
        new Color(0.47f, 0.47f, 0.47f), IltObject.BorderColor2, null, IltObject.CenterWidth, new Float(5.0f),
        IltLink.FromArrowColor, new Color(0.67f, 0.67f, 0.67f), IltLink.FromArrowReliefBorders, Boolean.FALSE,
        IltLink.FromArrowBorderColor, new Color(0.47f, 0.47f, 0.47f), IltLink.FromArrowBorderColor2, null,
        IltLink.ToArrowColor, new Color(0.67f, 0.67f, 0.67f), IltLink.ToArrowReliefBorders, Boolean.FALSE,
        IltLink.ToArrowBorderColor, new Color(0.47f, 0.47f, 0.47f), IltLink.ToArrowBorderColor2, null});
  }

  /**
   * Teal sets only colors and center width, with no relief, line style, border width or detail
   * level pairs. Each arrow repeats the body's color triple.
   */
  private static IltBaseStyleMapping createTealStyleMapping() {
    return new IltBaseStyleMapping(new Object[]{IltObject.ForegroundColor, new Color(0.25f, 0.75f, 0.74f),
        IltObject.BackgroundColor, null, IltObject.BorderColor, new Color(0.5f, 1.0f, 0.75f),
        IltObject.BorderColor2, new Color(0.25f, 0.5f, 0.5f), IltObject.CenterWidth, new Float(5.0f),
        IltLink.FromArrowColor, new Color(0.25f, 0.75f, 0.74f), IltLink.FromArrowBorderColor,
        new Color(0.5f, 1.0f, 0.75f), IltLink.FromArrowBorderColor2, new Color(0.25f, 0.5f, 0.5f),
        IltLink.ToArrowColor, new Color(0.25f, 0.75f, 0.74f), IltLink.ToArrowBorderColor,
        new Color(0.5f, 1.0f, 0.75f), IltLink.ToArrowBorderColor2, new Color(0.25f, 0.5f, 0.5f)});
  }

  /**
   * Amber follows the same layout as teal: colors and center width only, with the arrows repeating
   * the body triple.
   */
  private static IltBaseStyleMapping createAmberStyleMapping() {
    return new IltBaseStyleMapping(new Object[]{IltObject.ForegroundColor, new Color(1.0f, 0.75f, 0.0f),
        IltObject.BackgroundColor, null, IltObject.BorderColor, new Color(1.0f, 1.0f, 0.75f),
        IltObject.BorderColor2, new Color(0.75f, 0.5f, 0.0f), IltObject.CenterWidth, new Float(5.0f),
        IltLink.FromArrowColor, new Color(1.0f, 0.75f, 0.0f), IltLink.FromArrowBorderColor,
        new Color(1.0f, 1.0f, 0.75f), IltLink.FromArrowBorderColor2, new Color(0.75f, 0.5f, 0.0f),
        IltLink.ToArrowColor, new Color(1.0f, 0.75f, 0.0f), IltLink.ToArrowBorderColor,
        new Color(1.0f, 1.0f, 0.75f), IltLink.ToArrowBorderColor2, new Color(0.75f, 0.5f, 0.0f)});
  }

  /**
   * Troubled-protected puts a yellow border over a gray body and applies
   * IltrLineStyle.TroubledProtected to the border. Troubled-unprotected instead puts its style on
   * the line itself.
   */
  private static IltBaseStyleMapping createTroubledProtectedStyleMapping() {
    return new IltBaseStyleMapping(new Object[]{IltObject.ForegroundColor, new Color(0.67f, 0.67f, 0.67f),
        IltObject.BackgroundColor, null, IltObject.ReliefBorders, Boolean.FALSE, IltObject.BorderLineStyle,
        IltrLineStyle.TroubledProtected, IltObject.BorderColor, new Color(1.0f, 1.0f, 0.0f),
        IltObject.BorderColor2, new Color(0.47f, 0.47f, 0.47f), IltObject.CenterWidth, new Float(5.0f),
        IltLink.FromArrowColor, new Color(0.67f, 0.67f, 0.67f), IltLink.FromArrowReliefBorders, Boolean.FALSE,
        IltLink.FromArrowBorderColor, new Color(1.0f, 1.0f, 0.0f), IltLink.FromArrowBorderColor2, null,
        IltLink.ToArrowColor, new Color(0.67f, 0.67f, 0.67f), IltLink.ToArrowReliefBorders, Boolean.FALSE,
        IltLink.ToArrowBorderColor, new Color(1.0f, 1.0f, 0.0f), IltLink.ToArrowBorderColor2, null});
  }

  /**
   * Troubled-unprotected draws a red line with center width 7, the widest here. The border width
   * is 0 and the body and both arrows have null border colors, so no border shows in this state.
   */
  private static IltBaseStyleMapping createTroubledUnprotectedStyleMapping() {
    return new IltBaseStyleMapping(new Object[]{IltObject.ForegroundColor, new Color(1.0f, 0.0f, 0.0f),
        IltObject.BackgroundColor, null, IltObject.ReliefBorders, Boolean.FALSE, IltObject.LineStyle,
        IltrLineStyle.TroubledUnprotected, IltObject.BorderWidth, new Float(0.0f), IltObject.BorderLineStyle,
        IltLineStyle.Solid, IltObject.BorderColor, null, IltObject.BorderColor2, null, IltObject.CenterWidth,
        new Float(7.0f), IltLink.FromArrowColor, new Color(1.0f, 0.0f, 0.0f), IltLink.FromArrowReliefBorders,
        Boolean.FALSE, IltLink.FromArrowBorderColor, null, IltLink.FromArrowBorderColor2, null,
        IltLink.ToArrowColor, new Color(1.0f, 0.0f, 0.0f), IltLink.ToArrowReliefBorders, Boolean.FALSE,
        IltLink.ToArrowBorderColor, null, IltLink.ToArrowBorderColor2, null});
  }
}
