package ilog.tgo.graphic;

import ilog.cpl.style.IlpStyle;
import ilog.cpl.style.internal.IlpStyleManagerInitializer;
import ilog.cpl.style.key.IlpBooleanKey;
import ilog.cpl.style.key.IlpColorKey;
import ilog.cpl.style.key.IlpFontKey;
import ilog.cpl.style.key.IlpKey;
import ilog.tgo.graphic.internal.IltLegendKeyConverter;
import ilog.tgo.model.IltObject;
import ilog.tgo.resource.IltrColor;
import ilog.tgo.resource.IltrFont;
import ilog.views.util.text.IlvNumberFormatFactory;

import java.awt.Color;
import java.awt.Font;
import java.text.NumberFormat;

/**
 * Mapping parameters for counter composite graphics.
 */
public class IltCounterMapping
{
   /**
    * One instance is shared by every default mapping, so mutating it through getFormat affects all
    * of them.
    */
   private static final NumberFormat DEFAULT_FORMAT =
      IlvNumberFormatFactory.getInstance();


   private NumberFormat format;
   /**
    * Each ...Setting field holds either a literal value or a style key. When it holds a key, the
    * value is looked up in the graphic's legend, and the matching plain field below holds the
    * fallback written by registerLegendKeys.
    */
   private Object fontSetting;
   /**
    * Set only by the key-based constructors. It is null when the font is given as a literal.
    */
   private Font font;
   private Object antialiasingSetting;
   private Boolean antialiasing;
   private Object foregroundSetting;
   private Color foregroundColor;
   private Object backgroundSetting;
   private Color backgroundColor;
   private Object borderSetting;
   private Color borderColor;
   /**
    * Paddings and heading are stored as given, without range checks.
    */
   private int xPadding;
   private int yPadding;
   private int heading;
   private boolean stackGlyphs;

   /**
    * Creates a new, default mapping.
    * The default mapping uses the <tt>DEFAULT_FORMAT</tt> number format.
    */
   public IltCounterMapping()
   {
      // Defaults: counter font, no antialiasing, black text on white with a black border. Padding
      // is 5 in x and 2 in y, heading is 2, and glyphs are not stacked.
      this(DEFAULT_FORMAT,
           IltrFont.CounterText,
           false,
           IltrColor.Black,
           IltrColor.White,
           IltrColor.Black,
           5,
           2,
           2,
           false);
   }

   /**
    * Creates a new mapping.
    * Antialising is switched off.
    * @param format The number format used to format the wrapped number
    * of the counter attribute.
    * @param font The info font.
    * @param foregroundColor The foreground color.
    * @param backgroundColor The background color.
    * @param borderColor The border color.
    */
   public IltCounterMapping(NumberFormat format,
                            Font font,
                            Color foregroundColor,
                            Color backgroundColor,
                            Color borderColor,
                            int xPadding,
                            int yPadding,
                            int heading,
                            boolean stackGlyphs)
   {
      // Same as the full literal constructor with antialiasing off.
      this(format,
           font,
           false,
           foregroundColor,
           backgroundColor,
           borderColor,
           xPadding,
           yPadding,
           heading,
           stackGlyphs);
   }

   /**
    * All settings are literals here, so the fallback fields stay null and registerLegendKeys
    * registers nothing.
    */
   public IltCounterMapping(NumberFormat format,
                            Font font,
                            boolean antialiasing,
                            Color foregroundColor,
                            Color backgroundColor,
                            Color borderColor,
                            int xPadding,
                            int yPadding,
                            int heading,
                            boolean stackGlyphs)
   {
      this.format = format;
      this.fontSetting = font;
      // Stored as a Boolean so the instanceof tests in the getters can tell it apart from a key.
      this.antialiasingSetting = antialiasing ? Boolean.TRUE : Boolean.FALSE;
      this.foregroundSetting = foregroundColor;
      this.backgroundSetting = backgroundColor;
      this.borderSetting = borderColor;
      this.xPadding = xPadding;
      this.yPadding = yPadding;
      this.heading = heading;
      this.stackGlyphs = stackGlyphs;
   }


   /**
    * <p>Creates a new <tt>IltCounterMapping</tt> using specialized keys and
    * fallback values.
    * <p>
    * Fallback parameters are used if the legend can not provide specific
    * keys values.
    * @param format The number format used to format the wrapped number
    * of the counter attribute.
    * @param fontKey The key for the font.
    * @param font The fallback font.
    * @param foregroundKey The key for the foreground color.
    * @param foregroundColor The fallback foreground color.
    * @param backgroundKey The key for the background color.
    * @param backgroundColor The fallback background color.
    * @param borderKey The key for the border color.
    * @param borderColor The fallback border color.
    */
   public IltCounterMapping(NumberFormat format,
                            IlpFontKey fontKey, Font font,
                            IlpColorKey foregroundKey, Color foregroundColor,
                            IlpColorKey backgroundKey, Color backgroundColor,
                            IlpColorKey borderKey, Color borderColor,
                            int xPadding,
                            int yPadding,
                            int heading,
                            boolean stackGlyphs) {
      // No antialiasing key here.
      this.format = format;
      this.fontSetting = fontKey;
      this.font = font;
      // A literal false with no fallback, so registerLegendKeys skips antialiasing for this
      // mapping.
      this.antialiasingSetting = Boolean.FALSE;
      this.antialiasing = null;
      this.foregroundSetting = foregroundKey;
      this.foregroundColor = foregroundColor;
      this.backgroundSetting = backgroundKey;
      this.backgroundColor = backgroundColor;
      this.borderSetting = borderKey;
      this.borderColor = borderColor;
      this.xPadding = xPadding;
      this.yPadding = yPadding;
      this.heading = heading;
      this.stackGlyphs = stackGlyphs;
   }


   /**
    * Creates a new <tt>IltCounterMapping</tt> using specialized keys and
    * fallback values.
    * <p>
    * Fallback parameters are used if the legend can not provide specific
    * keys values.
    * @param fontKey The key for the font.
    * @param font The fallback font.
    * @param antialiasingKey The key for the antialiasing setting.
    * @param antialiasing The fallback antialising setting.
    * @param foregroundKey The key for the foreground color.
    * @param foregroundColor The fallback foreground color.
    * @param backgroundKey The key for the background color.
    * @param backgroundColor The fallback background color.
    * @param borderKey The key for the border color.
    * @param borderColor The fallback border color.
    */
   public IltCounterMapping(NumberFormat format,
                            IlpFontKey fontKey, Font font,
                            IlpBooleanKey antialiasingKey,
                            boolean antialiasing,
                            IlpColorKey foregroundKey, Color foregroundColor,
                            IlpColorKey backgroundKey, Color backgroundColor,
                            IlpColorKey borderKey, Color borderColor,
                            int xPadding,
                            int yPadding,
                            int heading,
                            boolean stackGlyphs) {
      this.format = format;
      this.fontSetting = fontKey;
      this.font = font;
      this.antialiasingSetting = antialiasingKey;
      // The fallback Boolean registered under the antialiasing key.
      this.antialiasing = antialiasing ? Boolean.TRUE : Boolean.FALSE;
      this.foregroundSetting = foregroundKey;
      this.foregroundColor = foregroundColor;
      this.backgroundSetting = backgroundKey;
      this.backgroundColor = backgroundColor;
      this.borderSetting = borderKey;
      this.borderColor = borderColor;
      this.xPadding = xPadding;
      this.yPadding = yPadding;
      this.heading = heading;
      this.stackGlyphs = stackGlyphs;
   }

   /**
    * Creates a new <tt>IltCounterMapping</tt> from <tt>IltKey</tt> keys,
    * which are converted to legend keys.
    * @param format The number format used to format the wrapped number
    * of the counter attribute.
    * @param fontKey The key for the font.
    * @param font The fallback font.
    * @param foregroundKey The key for the foreground color.
    * @param foregroundColor The fallback foreground color.
    * @param backgroundKey The key for the background color.
    * @param backgroundColor The fallback background color.
    * @param borderKey The key for the border color.
    * @param borderColor The fallback border color.
    */
   public IltCounterMapping(NumberFormat format,
                            IltKey.Font fontKey, Font font,
                            IltKey.Color foregroundKey, Color foregroundColor,
                            IltKey.Color backgroundKey, Color backgroundColor,
                            IltKey.Color borderKey, Color borderColor,
                            int xPadding,
                            int yPadding,
                            int heading,
                            boolean stackGlyphs)
   {
      // Converts each key to its legend key and then follows the key-based constructor without
      // antialiasing.
      this(format,
           IltLegendKeyConverter.GetKey(fontKey), font,
           IltLegendKeyConverter.GetKey(foregroundKey), foregroundColor,
           IltLegendKeyConverter.GetKey(backgroundKey), backgroundColor,
           IltLegendKeyConverter.GetKey(borderKey), borderColor,
           xPadding,
           yPadding,
           heading,
           stackGlyphs);
   }


   /**
    * Creates a new <tt>IltCounterMapping</tt> from <tt>IltKey</tt> keys,
    * which are converted to legend keys.
    * @param format The number format used to format the wrapped number
    * of the counter attribute.
    * @param fontKey The key for the font.
    * @param font The fallback font.
    * @param antialiasingKey The key for the antialiasing setting.
    * @param antialiasing The fallback antialising setting.
    * @param foregroundKey The key for the foreground color.
    * @param foregroundColor The fallback foreground color.
    * @param backgroundKey The key for the background color.
    * @param backgroundColor The fallback background color.
    * @param borderKey The key for the border color.
    * @param borderColor The fallback border color.
    */
   public IltCounterMapping(NumberFormat format,
                            IltKey.Font fontKey, Font font,
                            IltKey.Boolean antialiasingKey, boolean antialiasing,
                            IltKey.Color foregroundKey, Color foregroundColor,
                            IltKey.Color backgroundKey, Color backgroundColor,
                            IltKey.Color borderKey, Color borderColor,
                            int xPadding,
                            int yPadding,
                            int heading,
                            boolean stackGlyphs)
   {
      // Converts each key to its legend key, including the antialiasing key.
      this(format,
           IltLegendKeyConverter.GetKey(fontKey), font,
           IltLegendKeyConverter.GetKey(antialiasingKey), antialiasing,
           IltLegendKeyConverter.GetKey(foregroundKey), foregroundColor,
           IltLegendKeyConverter.GetKey(backgroundKey), backgroundColor,
           IltLegendKeyConverter.GetKey(borderKey), borderColor,
           xPadding,
           yPadding,
           heading,
           stackGlyphs);
   }


   /**
    * Gets the number format.
    *@return the number format.
    */
   public NumberFormat getFormat()
   {
      return format;
   }

   /**
    * Sets the number format.
    *@param v the new number format.
    */
   public void setFormat(NumberFormat v)
   {
      // Replaces the reference; the shared default instance is left unchanged.
      format = v;
   }

   /**
    * Gets the x padding.
    */
   public int getXPadding()
   {
      return xPadding;
   }

   /**
    * Sets the x padding.
    */
   public void setXPadding(int v)
   {
      xPadding = v;
   }

   /**
    * Gets the y padding.
    */
   public int getYPadding()
   {
      return yPadding;
   }

   /**
    * Sets the y padding.
    */
   public void setYPadding(int v)
   {
      yPadding = v;
   }

   /**
    * Gets the heading size.
    */
   public int getHeading()
   {
      return heading;
   }

   /**
    * Sets the heading size.
    */
   public void setHeading(int v)
   {
      heading = v;
   }

   /**
    * Gets the stack glyphs property.
    * @return <code>true</code> if stack glyphs are shown, <code>false</code>
    * otherwise.
    */
   public boolean getStackGlyphs()
   {
      return stackGlyphs;
   }

   /**
    * Sets the stack glyphs property.
    */
   public void setStackGlyphs(boolean v)
   {
      stackGlyphs = v;
   }

   /**
    * Gets the info font.
    * @param graphic Used to access the legend when the font setting is a key.
    * @return v The info font, or <tt>null</tt> if there is no fallback.
    * @see #setFont
    */
   public Font getFont(IltGraphic graphic)
   {
      // With a key, the graphic must be non-null and the legend decides. With a literal, the
      // graphic is not used and may be null.
      if (fontSetting instanceof IlpFontKey)
      {
         return graphic.getLegend().getFont((IlpFontKey)fontSetting);
      }
      else
      {
         return (Font)fontSetting;
      }
   }

   /**
    * Gets the info font.
    * @return v The info font, or <tt>null</tt> if there is no fallback.
    * @see #setFont
    */
   public Font getFont()
   {
      // Returns null while the setting is a key, not the fallback font.
      return ((fontSetting instanceof Font) ? (Font)fontSetting : null);
   }

   /**
    * Sets the info font.
    * @param v the new font.
    * @see #getFont()
    */
   public void setFont(Font v)
   {
      // Replaces any key with the literal. After this, the legend is no longer consulted and
      // registerLegendKeys skips the font.
      fontSetting = v;
   }

   /**
    * Gets the antialiasing setting.
    * @param graphic Used to access the legend when the antialiasing setting
    * is a key.
    * @return <code>true</code> if antialiasing is activated for drawing
    * the info text; <code>false</code> otherwise.
    * @see #setAntialiasing
    */
   public boolean isAntialiasing(IltGraphic graphic)
   {
      // With a key, the legend decides and the graphic must be non-null.
      if (antialiasingSetting instanceof IlpBooleanKey)
      {
         return graphic.getLegend().getBoolean((IlpBooleanKey)antialiasingSetting);
      }
      else
      {
         // Otherwise the setting is assumed to be a Boolean.
         return ((Boolean)antialiasingSetting).booleanValue();
      }
   }

   /**
    * Gets the antialiasing setting.
    * @return <code>true</code> if antialiasing is activated for drawing
    * the info text; <code>false</code> otherwise.
    * @see #setAntialiasing
    */
   public boolean isAntialiasing()
   {
      // Returns false while the setting is a key, regardless of the fallback.
      return ((antialiasingSetting instanceof Boolean) ?
              ((Boolean)antialiasingSetting).booleanValue() : false);
   }

   /**
    * Sets the antialiasing setting.
    * @param v The new setting.
    * @see #isAntialiasing()
    */
   public void setAntialiasing(boolean v)
   {
      // Replaces any antialiasing key with a literal, so the legend is no longer consulted.
      antialiasingSetting = new Boolean(v);
   }

   /**
    * Gets the info foreground color.
    * @param graphic Used to access the legend when the foreground setting
    * is a key.
    * @return v The info foreground color, or <tt>null</tt> if there is no
    * fallback.
    * @see #setForegroundColor
    */
   public Color getForegroundColor(IltGraphic graphic)
   {
      if (foregroundSetting instanceof IlpColorKey)
      {
         return graphic.getLegend().getColor((IlpColorKey)foregroundSetting);
      }
      else
      {
         return (Color)foregroundSetting;
      }
   }

   /**
    * Gets the info foreground color.
    * @return v The info foreground color, or <tt>null</tt> if there is no
    * fallback.
    * @see #setForegroundColor
    */
   public Color getForegroundColor()
   {
      return ((foregroundSetting instanceof Color) ? (Color)foregroundSetting : null);
   }

   /**
    * Sets the info foreground color.
    * @param v The new foreground color.
    * @see #getForegroundColor
    */
   public void setForegroundColor(Color v)
   {
      foregroundSetting = v;
   }

   /**
    * Gets the info background color.
    * @param graphic Used to access the legend when the background setting
    * is a key.
    * @return v The info background color, or <tt>null</tt> if there is no
    * fallback.
    * @see #setBackgroundColor
    */
   public Color getBackgroundColor(IltGraphic graphic)
   {
      if (backgroundSetting instanceof IlpColorKey)
      {
         return graphic.getLegend().getColor((IlpColorKey)backgroundSetting);
      }
      else
      {
         return (Color)backgroundSetting;
      }
   }

   /**
    * Gets the info background color.
    * @return v The info background color, or <tt>null</tt> if there is no
    * fallback.
    * @see #setBackgroundColor
    */
   public Color getBackgroundColor()
   {
      return ((backgroundSetting instanceof Color) ? (Color)backgroundSetting : null);
   }

   /**
    * Sets the info background color.
    * @param v The new background color.
    * @see #getBackgroundColor()
    */
   public void setBackgroundColor(Color v)
   {
      backgroundSetting = v;
   }

   /**
    * Gets the info border color.
    * @param graphic Used to access the legend when the border setting
    * is a key.
    * @return v The info border color, or <tt>null</tt> if there is no
    * fallback.
    * @see #setBorderColor
    */
   public Color getBorderColor(IltGraphic graphic)
   {
      if (borderSetting instanceof IlpColorKey)
      {
         return graphic.getLegend().getColor((IlpColorKey)borderSetting);
      }
      else
      {
         return (Color)borderSetting;
      }
   }

   /**
    * Gets the info border color.
    * @return v The info border color, or <tt>null</tt> if there is no
    * fallback.
    * @see #setBorderColor
    */
   public Color getBorderColor()
   {
      return ((borderSetting instanceof Color) ? (Color)borderSetting : null);
   }

   /**
    * Sets the info border color.
    * @param v The new border color.
    * @see #getBorderColor
    */
   public void setBorderColor(Color v)
   {
      borderSetting = v;
   }

   /**
    * Registers the legend keys represented by this mapping in the
    * style manager, with their fallback values.
    */
   public void registerLegendKeys()
   {
      // Writes into the style for the IltObject class, so the fallbacks apply to every graphic
      // that uses these keys, not only this mapping's.
      IlpStyle s = IlpStyleManagerInitializer.GetInstance().getStyle(IltObject.GetIlpClass());
      // Only settings that are still keys are registered, each with its fallback field. A setting
      // later replaced by a literal is skipped.
      if (fontSetting instanceof IlpKey)
      {
         s.setValue((IlpKey)fontSetting, font);
      }
      if (antialiasingSetting instanceof IlpKey)
      {
         // The fallback is null when the mapping was built without an antialiasing key.
         s.setValue((IlpKey)antialiasingSetting, antialiasing);
      }
      if (foregroundSetting instanceof IlpKey)
      {
         s.setValue((IlpKey)foregroundSetting, foregroundColor);
      }
      if (backgroundSetting instanceof IlpKey)
      {
         s.setValue((IlpKey)backgroundSetting, backgroundColor);
      }
      if (borderSetting instanceof IlpKey)
      {
         s.setValue((IlpKey)borderSetting, borderColor);
      }
   }

}
