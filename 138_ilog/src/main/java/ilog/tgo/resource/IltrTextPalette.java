/*
 * Builds the predefined text palettes once, when the class is initialized, and publishes them as
 * public static fields. Each palette pairs the font and the color of the same name from IltrFont
 * and IltrColor. ToolTipText instead takes separate foreground and background colors. Reading
 * those fields triggers the initialization of IltrFont and IltrColor first, so their values must
 * be set by the time this block reads them.
 */
package ilog.tgo.resource;

import ilog.tgo.grprim.IltTextPalette;
import ilog.tgo.util.Trace;

/**
 * The static class <tt>IltrTextPalette</tt> contains all the predefined
 * {@link ilog.tgo.grprim.IltTextPalette}s used in the library.
 * Each palette combines the font of the same name in {@link IltrFont}
 * with the matching color in {@link IltrColor}.
 */
public abstract class IltrTextPalette
{

   static {
      Trace.BeginInit(IltrTextPalette.class);
      // Each palette receives the font and color values current at this moment. Reassigning a
      // field in IltrFont or IltrColor later does not replace what was passed here, so the palette
      // field must be rebuilt to follow such a change.
      AlarmText = new IltTextPalette(IltrFont.AlarmText, IltrColor.AlarmText);
      InfoWindowText = new IltTextPalette(IltrFont.InfoWindowText, IltrColor.InfoWindowText);
      NEFamilyText = new IltTextPalette(IltrFont.NEFamilyText, IltrColor.NEFamilyText);
      NodeNameText = new IltTextPalette(IltrFont.NodeNameText, IltrColor.NodeNameText);
      GroupNameText = new IltTextPalette(IltrFont.GroupNameText, IltrColor.GroupNameText);
      ShelfText = new IltTextPalette(IltrFont.ShelfText, IltrColor.ShelfText);
      CardText = new IltTextPalette(IltrFont.CardText, IltrColor.CardText);
      EmptySlotText = new IltTextPalette(IltrFont.EmptySlotText, IltrColor.EmptySlotText);
      OffPageConnectorNameText = new IltTextPalette(IltrFont.OffPageConnectorNameText, IltrColor.OffPageConnectorNameText);
      LinkNameText = new IltTextPalette(IltrFont.LinkNameText, IltrColor.LinkNameText);
      LogicalElementText = new IltTextPalette(IltrFont.LogicalElementText, IltrColor.LogicalElementText);
      LogicalGroupText = new IltTextPalette(IltrFont.LogicalGroupText, IltrColor.LogicalGroupText);
      // This is the one palette built with three arguments: the font, then the foreground color,
      // then the background color, read from two separate IltrColor fields.
      ToolTipText = new IltTextPalette(IltrFont.ToolTipText, IltrColor.ToolTipTextForeground, IltrColor.ToolTipTextBackground);
      Trace.EndInit(IltrTextPalette.class);
   }

   // Text-related ones

   public static IltTextPalette AlarmText;
   public static IltTextPalette InfoWindowText;
   public static IltTextPalette NEFamilyText;
   public static IltTextPalette NodeNameText;
   public static IltTextPalette GroupNameText;
   public static IltTextPalette ShelfText;
   public static IltTextPalette CardText;
   public static IltTextPalette EmptySlotText;
   public static IltTextPalette OffPageConnectorNameText;
   public static IltTextPalette LinkNameText;
   public static IltTextPalette LogicalElementText;
   public static IltTextPalette LogicalGroupText;
   public static IltTextPalette ToolTipText;


   private IltrTextPalette() {
   }

}
