package ilog.tgo.service.internal;
import ilog.cpl.service.IlpContext;
import ilog.cpl.style.IlpAbstractStyle;
import ilog.cpl.style.IlpAttributeStyleValueProvider;
import ilog.cpl.style.IlpRemoteStyleValueProvider;
import ilog.cpl.style.IlpStyle;
import ilog.cpl.style.IlpStyleValueProvider;
import ilog.cpl.style.StyleChangeListener;
import ilog.cpl.style.internal.IlpResourceStyleValueProvider;
import ilog.cpl.style.internal.IlpStyleValueResourceGetter;
import ilog.cpl.style.key.IlpAttributeKeys;
import ilog.cpl.style.key.IlpKey;
import ilog.cpl.style.key.IlpObjectKeys;
import ilog.cpl.util.IlpValueMap;
import ilog.tgo.attacher.IltShelfItemAttacherConfigurator;
import ilog.tgo.model.IltCard;
import ilog.tgo.model.IltCardCarrier;
import ilog.tgo.model.IltCardItem;
import ilog.tgo.model.IltLed;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltPort;
import ilog.tgo.model.IltShelf;
import ilog.tgo.model.IltShelfItem;
import ilog.tgo.resource.IltrColor;
import ilog.tgo.resource.IltrFont;
import ilog.tgo.resource.IltrThickness;
import ilog.tgo.resource.internal.IltEnumValueMap;
import ilog.tgo.resource.internal.IltSettingsUtil;
import ilog.tgo.util.internal.IltDirectionValueProvider;
import ilog.util.IlEnum;

import java.awt.Color;
import java.text.MessageFormat;

/**
 * Static initialization of the styles of the well known graphic objects.
 */
public abstract class IltStaticStyleInitialization {

  private static final int DEFAULT_MAX_SIZE = 180;
  private static final int DEFAULT_WIDTH = 100;
  private static final int DEFAULT_HEIGHT = 100;
  private static final int DEFAULT_BORDER = 40;

  /**
   * Initializes the style IltCard.TypeStyle.
   * @param style The style that must be initialized.
   */
  public static void InitIltCardTypeStyle(IlpStyle style) {
    // Paired with endChangingStyleValues at the end of the method. Every value set in between is
    // applied as one group of changes.
    style.startChangingStyleValues();
    // Literals are a flat array of alternating key and value, so it must have an even length.
    style.setLiterals(new Object[]{
      IlpAttributeKeys.Visible, Boolean.FALSE,
    });
    style.setValueProvider(IlpAttributeKeys.CaptionLabelString,
       new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Type"),
       true);
    style.setValueProvider(IlpAttributeKeys.CaptionToolTipString,
      new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Type_ToolTip"),
      true);
    // The {0} in the resource pattern takes the type name, so a type named X gives
    // "ilog.tgo.Card_Type_X".
    IlpStyleValueProvider provider = createEnumLabelProvider(IltCard.Type.class,
    		IltCard.Type.metainfo,
    		IltSettingsUtil.CARD_TYPE_LABEL_PATTERN,
    		new MessageFormat("ilog.tgo.Card_Type_{0}"));
    style.setValueProvider(IlpAttributeKeys.LabelString,provider,true);
    IlpAttributeStyleValueProvider attrprovider;
    attrprovider = new IlpAttributeStyleValueProvider(IltCard.Type.class);
    IlpStyleValueResourceGetter getter;
    // Tooltips use the same scheme with a "_ToolTip" suffix, for example
    // "ilog.tgo.Card_Type_X_ToolTip" for a type named X.
    getter
        = new IlpStyleValueResourceGetter(attrprovider,
                "ilog.tgo.messages.JTGOMessages",
                String.class, "ilog.tgo.Card_Type_{0}_ToolTip",
                null);
    style.setValueProvider(IlpAttributeKeys.ToolTipString, getter, true);
    style.endChangingStyleValues();
  }

  /**
   * Initializes the style iltShelfStyle.
   * @param style The style to initialize.
   */
  public static void InitIltShelfStyle(IlpStyle style) {
    // XSlotLabels is set to null as a literal. Slot names stay unset unless another style
    // overrides them.
    style.setLiterals(new Object[] {
      // 3D border settings and foreground color
      IltObject.ForegroundColor, IltrColor.Shelf,
      IltObject.BorderColor, IltrColor.ShelfBright,
      IltObject.BorderColor2, IltrColor.ShelfDark,
      IltObject.LabelForegroundColor, IltrColor.ShelfText,
      IltObject.LabelFont, IltrFont.ShelfText,
      // Frame settings
      IltShelf.FrameColor, IltrColor.ShelfOutline,
      IltObject.BorderWidth, new Float(IltrThickness.ShelfOutlineThickness),
      // Card slot numbers settings
      IltShelf.XSlotNumbersOnTop, new Boolean(false),
      IltShelf.XSlotNumbersOffset, new Integer(1),
      // Card slot names
      IltShelf.XSlotLabels, null,
    });

    // Alarm color is visible when the shelf is tiny or logical
    IlpRemoteStyleValueProvider alarmColorVisibleProvider = new IlpRemoteStyleValueProvider(IltObject.IsTiny) {
      // Returns TRUE when the model object is tiny or logical, otherwise FALSE. IsTiny is checked
      // first, so IsLogical is read only for shelves that are not tiny.
      @Override
      public Object getValue(IlpKey key, IlpStyle style) {
        // Both keys are read from the style of the model object, not from the style being
        // resolved.
        IlpStyle styleOfModelObject = getStyle(style);
        Object isTiny = styleOfModelObject.getValueOrNotFound(this.remoteKey, style);
        // A style that does not define IsTiny falls back to the key's default init value rather
        // than counting as false.
        if (isTiny == IlpAbstractStyle.NotFound)
          isTiny = this.remoteKey.getDefaultInitValue();
        if (isTiny == Boolean.TRUE)
          return Boolean.TRUE;
        Object isLogical = styleOfModelObject.getValueOrNotFound(IltObject.IsLogical, style);
        // IsLogical falls back to its default init value the same way.
        if (isLogical == IlpAbstractStyle.NotFound)
          isLogical = IltObject.IsLogical.getDefaultInitValue();
        if (isLogical == Boolean.TRUE)
          return Boolean.TRUE;
        return Boolean.FALSE;
      }
    };
    // Alarm color visibility is computed for each shelf from its IsTiny and IsLogical values
    // instead of being set as a literal.
    style.setValueProvider(IltObject.AlarmColorVisible, alarmColorVisibleProvider, true);
    // Direction is derived from the shelf's DirectionAttribute.
    style.setValueProvider(IltObject.Direction, new IltDirectionValueProvider(IltShelf.DirectionAttribute), true);
  }

  /**
   * Initializes the style IltShelf.TypeStyle.
   * @param style The style that must be initialized.
   */
  public static void InitIltShelfTypeStyle(IlpStyle style) {
    style.startChangingStyleValues();
    style.setLiterals(new Object[]{
      IlpAttributeKeys.Visible, Boolean.FALSE,
    });
    style.setValueProvider(IlpAttributeKeys.CaptionLabelString,
       new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Type"),
       true);
    style.setValueProvider(IlpAttributeKeys.CaptionToolTipString,
      new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Type_ToolTip"),
      true);
    // The resource pattern is "ilog.tgo.Shelf_Type_{0}", so a type named X gives
    // "ilog.tgo.Shelf_Type_X".
    IlpStyleValueProvider provider = createEnumLabelProvider(IltShelf.Type.class,
    		IltShelf.Type.metainfo,
    		IltSettingsUtil.SHELF_TYPE_LABEL_PATTERN,
    		new MessageFormat("ilog.tgo.Shelf_Type_{0}"));
    style.setValueProvider(IlpAttributeKeys.LabelString,provider,true);
    IlpAttributeStyleValueProvider attrprovider;
    attrprovider = new IlpAttributeStyleValueProvider(IltShelf.Type.class);
    IlpStyleValueResourceGetter getter;
    getter
        = new IlpStyleValueResourceGetter(attrprovider,
                "ilog.tgo.messages.JTGOMessages",
                String.class, "ilog.tgo.Shelf_Type_{0}_ToolTip",
                        null);
    style.setValueProvider(IlpAttributeKeys.ToolTipString, getter, true);
    style.endChangingStyleValues();
  }

  /**
   * Initializes the style IltShelf.SlotSizesStyle.
   * @param style The style that must be initialized.
   */
  public static void InitIltShelfSlotSizesStyle(IlpStyle style) {
    style.setLiterals(new Object[]{
      IlpAttributeKeys.Visible, Boolean.FALSE,
    });
    style.setValueProvider(IlpAttributeKeys.CaptionLabelString,
       new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Slot_Sizes"),
       true);
    style.setValueProvider(IlpAttributeKeys.CaptionToolTipString,
      new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Slot_Sizes_ToolTip"),
      true);
  }

  /**
   * Initializes the style IltShelf.DirectionStyle.
   * @param style The style that must be initialized.
   */
  public static void InitIltShelfDirectionStyle(IlpStyle style) {
    style.setLiterals(new Object[]{
      IlpAttributeKeys.Visible, Boolean.FALSE,
    });
    style.setValueProvider(IlpAttributeKeys.CaptionLabelString,
       new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Direction"),
       true);
    style.setValueProvider(IlpAttributeKeys.CaptionToolTipString,
      new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Direction_ToolTip"),
      true);
  }

  /**
   * Initializes the style IltShelf.XSlotIndexStyle.
   * @param style The style that must be initialized.
   */
  public static void InitIltShelfXSlotIndexStyle(IlpStyle style) {
    style.setLiterals(new Object[]{
      IlpAttributeKeys.Visible, Boolean.FALSE,
    });
    style.setValueProvider(IlpAttributeKeys.CaptionLabelString,
       new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.XSlot_First_Index"),
       true);
    style.setValueProvider(IlpAttributeKeys.CaptionToolTipString,
      new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.XSlot_First_Index_ToolTip"),
      true);
  }

  /**
   * Initializes the style iltShelfItemStyle.
   * @param style The style to initialize.
   */
  public static void InitIltShelfItemStyle(IlpStyle style) {
    // Paired with endChangingStyleValues at the end of this method.
    style.startChangingStyleValues();
    // Literal defaults are set first. The providers below then derive StateIconsStackingDirection
    // and related keys from Direction.
    style.setLiterals(new Object[]{
      // State icon settings
      IltShelfItem.StateIconsStackingDirection, new Integer(128),
      IltShelfItem.VerticalLabelStacksGlyphs, Boolean.FALSE,
      // Alarm count settings
      IltObject.AbbreviateBalloonAlarmCount, Boolean.FALSE,
      IltObject.AbbreviateBaseAlarmCount, Boolean.TRUE,
      // Label settings
      IltObject.LabelPosition, new Integer(8),
      IlpObjectKeys.WordWrapMargin, new Float(IltShelfItemAttacherConfigurator.BOTTOM_LABEL_OFFSET),
    });
    // Direction comes from the shelf item's DirectionAttribute. The three keys below read
    // Direction through remote providers, so they change along with it.
    style.setValueProvider(IltObject.Direction, new IltDirectionValueProvider(IltShelfItem.DirectionAttribute), true);
    // These remote providers pass false as the third argument, unlike the other setValueProvider
    // calls in this file, which pass true.
    style.setValueProvider(IltObject.AlarmBalloonPosition, new IlpRemoteStyleValueProvider(IltObject.Direction), false);
    style.setValueProvider(IltObject.LabelDirection, new IlpRemoteStyleValueProvider(IltObject.Direction), false);
    // This provider is set after the literal of 128 for the same key above, so both are registered
    // on StateIconsStackingDirection.
    style.setValueProvider(IltShelfItem.StateIconsStackingDirection,
                     new IlpRemoteStyleValueProvider(IltObject.Direction), false);
    style.endChangingStyleValues();
  }

  /**
   * Initializes the style IltShelfItem.DirectionStyle.
   * @param style The style that must be initialized.
   */
  public static void InitIltShelfItemDirectionStyle(IlpStyle style) {
    style.setLiterals(new Object[]{
      IlpAttributeKeys.Visible, Boolean.FALSE,
    });
    style.setValueProvider(IlpAttributeKeys.CaptionLabelString,
       new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Direction"),
       true);
    style.setValueProvider(IlpAttributeKeys.CaptionToolTipString,
      new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Direction_ToolTip"),
      true);
  }

  /**
   * Initializes the style iltCardCarrierStyle.
   * @param style The style to initialize.
   */
  public static void InitIltCardCarrierStyle(IlpStyle style) {
    // Comma-separated attribute names that give the table column order. The list differs from the
    // card item list only in having slotCount where that one has type.
    style.setLiterals(new Object[]{
      IlpObjectKeys.TableColumnOrder, "graphicRepresentation,name,slotCount,newAlarmCount,alarmCount,primaryState,secondaryStates",
    });
  }

  /**
   * Initializes the style IltCardCarrier.BottomSpacingStyle.
   * @param style The style that must be initialized.
   */
  public static void InitIltCardCarrierBottomSpacingStyle(IlpStyle style) {
    style.setLiterals(new Object[]{
      IlpAttributeKeys.Visible, Boolean.FALSE,
    });
    style.setValueProvider(IlpAttributeKeys.CaptionLabelString,
       new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.CardCarrier_Spacing"),
       true);
    // The tooltip reuses the caption label key, so both show the same text.
    style.setValueProvider(IlpAttributeKeys.CaptionToolTipString,
      new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.CardCarrier_Spacing"),
      true);
  }

  /**
   * Initializes the style IltCardCarrier.SlotCountStyle.
   * @param style The style that must be initialized.
   */
  public static void InitIltCardCarrierSlotCountStyle(IlpStyle style) {
    // Unlike the sibling attribute styles, this one sets no Visible literal, so SlotCount keeps
    // its default visibility.
    style.setValueProvider(IlpAttributeKeys.CaptionLabelString,
       new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Slot_Count"),
       true);
    style.setValueProvider(IlpAttributeKeys.CaptionToolTipString,
      new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Slot_Count_ToolTip"),
      true);
  }

  /**
   * Initializes the style IltCardCarrier.TypeStyle.
   * @param style The style that must be initialized.
   */
  public static void InitIltCardCarrierTypeStyle(IlpStyle style) {
    style.startChangingStyleValues();
    style.setLiterals(new Object[]{
      IlpAttributeKeys.Visible, Boolean.FALSE,
    });
    style.setValueProvider(IlpAttributeKeys.CaptionLabelString,
       new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Type"),
       true);
    style.setValueProvider(IlpAttributeKeys.CaptionToolTipString,
       new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Type_ToolTip"),
       true);
    // The resource pattern is "ilog.tgo.CardCarrier_Type_{0}", so a type named X gives
    // "ilog.tgo.CardCarrier_Type_X".
    IlpStyleValueProvider provider = createEnumLabelProvider(IltCardCarrier.Type.class,
    		IltCardCarrier.Type.metainfo,
    		IltSettingsUtil.CARD_CARRIER_TYPE_LABEL_PATTERN,
    		new MessageFormat("ilog.tgo.CardCarrier_Type_{0}"));
    style.setValueProvider(IlpAttributeKeys.LabelString,
    		provider,
    		true);
    IlpAttributeStyleValueProvider attrprovider;
    attrprovider = new IlpAttributeStyleValueProvider(IltCardCarrier.Type.class);
    IlpStyleValueResourceGetter getter;
    getter
        = new IlpStyleValueResourceGetter(attrprovider,
                "ilog.tgo.messages.JTGOMessages",
                String.class, "ilog.tgo.CardCarrier_Type_{0}_ToolTip",
                null);
    style.setValueProvider(IlpAttributeKeys.ToolTipString, getter, true);
    style.endChangingStyleValues();
  }

  /**
   * Initializes the style iltCardItemStyle.
   * @param style The style to initialize.
   */
  public static void InitIltCardItemStyle(IlpStyle style) {
    style.setLiterals(new Object[]{
      IltCardItem.AntiAliasing, Boolean.TRUE,
      IltObject.LabelVisible, Boolean.FALSE,
      IlpObjectKeys.TableColumnOrder, "graphicRepresentation,name,type,newAlarmCount,alarmCount,primaryState,secondaryStates",
    });
    style.setValueProvider(IltObject.Direction, new IltDirectionValueProvider(IltCardItem.DirectionAttribute), true);
    // The tooltip text is taken directly from the NameAttribute of each card item.
    style.setValueProvider(IlpObjectKeys.ToolTipString, new IlpAttributeStyleValueProvider(IltObject.NameAttribute), true);
  }

  /**
   * Initializes the style IltCardItem.TypeStyle.
   * @param style The style that must be initialized.
   */
  public static void InitIltCardItemTypeStyle(IlpStyle style) {
    // Paired with endChangingStyleValues after the tooltip provider is set.
    style.startChangingStyleValues();
    // Sorting uses display values, so card item types sort by the labels produced below rather
    // than by their raw enum values.
    style.setLiterals(new Object[]{
      IlpAttributeKeys.PreferredWidth, new Integer(80),
      IlpAttributeKeys.SortingUsingDisplayValues, Boolean.TRUE,
    });
    style.setValueProvider(IlpAttributeKeys.CaptionLabelString,
       new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Type"),
       true);
    style.setValueProvider(IlpAttributeKeys.CaptionToolTipString,
      new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Type_ToolTip"),
      true);
    IlpStyleValueProvider typeProvider = new IlpStyleValueProvider() {
      IlpStyleValueProvider typeValueProvider = new IlpAttributeStyleValueProvider(IltCardItem.Type.class);
      // Maps a card item type to label and resource names. LED and port types each use their own
      // pattern, and any other IltCardItem.Type gets null for both names.
      private IlpValueMap typeValueMap = new IltEnumValueMap(IltCardItem.Type.metainfo, String.class, null) {
        MessageFormat ledLabelPattern = IltSettingsUtil.LED_TYPE_LABEL_PATTERN;
        MessageFormat ledResourcePattern = new MessageFormat("ilog.tgo.LED_Type_{0}");
        MessageFormat portLabelPattern = IltSettingsUtil.PORT_TYPE_LABEL_PATTERN;
        MessageFormat portResourcePattern = new MessageFormat("ilog.tgo.Port_Type_{0}");
        @Override
        protected String getSettingsName(IlEnum ie) {
          if (ie instanceof IltLed.Type) {
            // The settings name comes from the LED label pattern with the enum name as {0}.
            return ledLabelPattern.format(new Object[] {ie.getName() });
          }
          if (ie instanceof IltPort.Type) {
            return portLabelPattern.format(new Object[] {ie.getName() });
          }
          return null;
        }
        @Override
        protected String getResourceName(IlEnum ie) {
          if (ie instanceof IltLed.Type) {
            // An LED type named X gives "ilog.tgo.LED_Type_X". A port type named X gives
            // "ilog.tgo.Port_Type_X" below.
            return ledResourcePattern.format(new Object[] {ie.getName() });
          }
          if (ie instanceof IltPort.Type) {
            return portResourcePattern.format(new Object[] {ie.getName() });
          }
          return null;
        }
      };

      // Only an attribute value that is an IltCardItem.Type is mapped. Anything else, including
      // NotFound, yields NotFound.
      public Object getValue(IlpKey key, IlpStyle style) {
        Object value = typeValueProvider.getValue(key, style);
        if (IlpAbstractStyle.NotFound != value && value instanceof IltCardItem.Type) {
          return typeValueMap.getValue(value);
        }
        return IlpAbstractStyle.NotFound;
      }

      public Class getValueType() {
        return String.class;
      }

      public String getStringValue() {
        return null;
      }

      // Dependent styles and change listeners are not tracked by this provider. These four methods
      // accept their calls and do nothing.
      public void addDependentStyle(IlpKey key, IlpStyle style) {
      }

      public void removeDependentStyle(IlpKey key, IlpStyle style) {
      }

      public void addStyleChangeListener(StyleChangeListener listener) {
      }

      public void removeStyleChangeListener(StyleChangeListener listener) {
      }
    };
    // The String produced by typeProvider is handed to this getter together with the JTGOMessages
    // bundle to resolve the label.
    IlpStyleValueResourceGetter getter = new IlpStyleValueResourceGetter(typeProvider, "ilog.tgo.messages.JTGOMessages", String.class);
    style.setValueProvider(IlpAttributeKeys.LabelString, getter, true);

    IlpAttributeStyleValueProvider attrprovider;
    attrprovider = new IlpAttributeStyleValueProvider(IltCardItem.Type.class);
    IlpStyleValueResourceGetter tooltipGetter;
    // No tooltip pattern is given here. The identifier is built in getMessageIdentifier for LED
    // and port types, and every other value goes to the superclass.
    tooltipGetter = new IlpStyleValueResourceGetter(attrprovider,
    		"ilog.tgo.messages.JTGOMessages",
    		String.class, null, null) {
        @Override
        protected String getMessageIdentifier(IlpContext context, Object value) {
          // The value is turned into its string form by the context's type converter, so a port
          // type whose string form is X gives "ilog.tgo.Port_Type_X_ToolTip".
          String v = context.getTypeConverter().createStringValue(null, value);
          if (value instanceof IltLed.Type) {
            return MessageFormat.format("ilog.tgo.LED_Type_{0}_ToolTip", v);
          }
          if (value instanceof IltPort.Type) {
            return MessageFormat.format("ilog.tgo.Port_Type_{0}_ToolTip", v);
          }
          return super.getMessageIdentifier(context, value);
        }
      };

    style.setValueProvider(IlpAttributeKeys.ToolTipString, tooltipGetter, true);

    style.endChangingStyleValues();
  }

  /**
   * Initializes the style IltCardItem.DirectionStyle.
   * @param style The style that must be initialized.
   */
  public static void InitIltCardItemDirectionStyle(IlpStyle style) {
    style.setLiterals(new Object[]{
      IlpAttributeKeys.Visible, Boolean.FALSE,
    });
    style.setValueProvider(IlpAttributeKeys.CaptionLabelString,
       new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Direction"),
       true);
    style.setValueProvider(IlpAttributeKeys.CaptionToolTipString,
      new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Direction_ToolTip"),
      true);
  }

  /**
   * Initializes the style IltEmptySlotStyle.
   * @param style The style to initialize.
   */
  public static void InitIltEmptySlotStyle(IlpStyle style) {
    // Only label color and font are set for empty slots. All other keys keep their inherited
    // values.
    style.setLiterals(new Object[] {
      // Label settings
      IltObject.LabelForegroundColor, IltrColor.EmptySlotText,
      IltObject.LabelFont, IltrFont.EmptySlotText,
    });
  }

  /**
   * Initializes the style IltPortStyle.
   * @param style The style to initialize.
   */
  public static void InitIltPortStyle(IlpStyle style) {
    // Ports use the active base element colors for their 3D border.
    style.setLiterals(new Object[]{
      // 3D border settings and foreground color
      IltObject.ForegroundColor, IltrColor.BaseElementActive,
      IltObject.BorderColor, IltrColor.BaseElementActiveBright,
      IltObject.BorderColor2, IltrColor.BaseElementActiveDark,
      // Port label
      IltObject.LabelPosition, new Integer(8),
    });
  }

  /**
   * Initializes the style IltLedStyle.
   * @param style The style to initialize.
   */
  public static void InitIltLedStyle(IlpStyle style) {
    // LEDs use a fixed light gray foreground and a border width of 2, and they never show an alarm
    // border by default.
    style.setLiterals(new Object[] {
      // 3D border settings and foreground color
      IltObject.ForegroundColor, Color.lightGray,
      IltObject.BorderWidth, new Float(2f),
      IltObject.AlarmBorderVisible, new Boolean(false),
    });
    // LED shape size comes from each LED's own width and height attributes instead of a fixed
    // literal.
    style.setValueProvider(IlpObjectKeys.ShapeWidth,
       new IlpAttributeStyleValueProvider(IltLed.WidthAttribute), true);
    style.setValueProvider(IlpObjectKeys.ShapeHeight,
       new IlpAttributeStyleValueProvider(IltLed.HeightAttribute), true);
  }

  /**
   * Initializes the style IltLed.WidthStyle.
   * @param style The style that must be initialized.
   */
  public static void InitIltLedWidthStyle(IlpStyle style) {
    style.setLiterals(new Object[]{
      IlpAttributeKeys.Visible, Boolean.FALSE,
    });
    style.setValueProvider(IlpAttributeKeys.CaptionLabelString,
       new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Width"),
       true);
    style.setValueProvider(IlpAttributeKeys.CaptionToolTipString,
      new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Width_ToolTip"),
      true);
  }

  /**
   * Initializes the style IltLed.HeightStyle.
   * @param style The style that must be initialized.
   */
  public static void InitIltLedHeightStyle(IlpStyle style) {
    style.setLiterals(new Object[]{
      IlpAttributeKeys.Visible, Boolean.FALSE,
    });
    style.setValueProvider(IlpAttributeKeys.CaptionLabelString,
       new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Height"),
       true);
    style.setValueProvider(IlpAttributeKeys.CaptionToolTipString,
      new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Height_ToolTip"),
      true);
  }

}
