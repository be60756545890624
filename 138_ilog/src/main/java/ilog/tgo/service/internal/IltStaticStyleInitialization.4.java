package ilog.tgo.service.internal;

import ilog.cpl.graphic.IlpGraphic;
import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.style.IlpAttributeStyleValueProvider;
import ilog.cpl.style.IlpStyle;
import ilog.cpl.style.IlpStyleContext;
import ilog.cpl.style.IlpStyleValueMapper;
import ilog.cpl.style.IlpStyleValueProvider;
import ilog.cpl.style.StyleChangeListener;
import ilog.cpl.style.internal.IlpLabelStyleValueProvider;
import ilog.cpl.style.internal.IlpObjectStyleValueModifier;
import ilog.cpl.style.internal.IlpResourceStyleValueProvider;
import ilog.cpl.style.internal.IlpStyleValueResourceGetter;
import ilog.cpl.style.key.IlpAttributeKeys;
import ilog.cpl.style.key.IlpKey;
import ilog.tgo.mapper.state.IltAlarmCountIconStyleValueProvider;
import ilog.tgo.mapper.state.IltAlarmCountLabelGraphicRenderer;
import ilog.tgo.mapper.state.IltAlarmCountLabelStyleValueProvider;
import ilog.tgo.mapper.state.IltAlarmCountToolTipStyleValueProvider;
import ilog.tgo.mapper.state.IltCellLabelBackgroundStyleValueProvider;
import ilog.tgo.mapper.state.IltPrimaryStateLabelStyleValueProvider;
import ilog.tgo.mapper.state.IltSecondaryStateLabelStyleValueProvider;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltObjectDefaultRenderer;
import ilog.tgo.resource.IltrFont;
import ilog.tgo.swing.IltComponentUtilities;

import java.awt.Color;
import java.awt.Image;

/**
 * This class gathers together all the static style initializations in one place.
 */
public abstract class IltStaticStyleInitialization {

  /**
   * Initializes the styles for the object name.
   * @param style the style to initialize
   */
  public static void InitIltObjectNameStyle(IlpStyle style) {
    // Every initializer brackets its setters between startChangingStyleValues and
    // endChangingStyleValues. New settings belong between the two calls so they join the same
    // batch of changes.
    style.startChangingStyleValues();
    // The array alternates key and value, so its length must stay even. A missing value shifts
    // every later key into a value slot.
    style.setLiterals(new Object[] { 
            IlpAttributeKeys.PreferredWidth          , new Integer(120),
            IlpAttributeKeys.UseDefaultCellRenderer  , Boolean.TRUE,
    });
    // Column captions and tooltips are read from the JTGOMessages bundle by key. A renamed key
    // needs a matching entry in that bundle.
    style.setValueProvider(
        IlpAttributeKeys.CaptionLabelString,
        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Name"),
        true);
    style.setValueProvider(
        IlpAttributeKeys.CaptionToolTipString,
        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Name_ToolTip"),
        true);
    style.endChangingStyleValues();
  }

  /**
   * Initializes the styles for the object's graphic representation icon.
   * Creates style value providers to fetch the icon from the object.
   * @param style the style to initialize
   */
  public static void InitIltObjectGraphicRepresentationStyle(IlpStyle style) {
    style.startChangingStyleValues();
    style.setLiterals(new Object[] { 
            IlpAttributeKeys.PreferredWidth          , new Integer(45),
            IlpAttributeKeys.GraphicRenderer         , new IltObjectDefaultRenderer(),
            IlpAttributeKeys.HorizontalAlignment     , new Integer(0),
            IlpAttributeKeys.IconVisible             , Boolean.TRUE,
            IlpAttributeKeys.LabelVisible            , Boolean.FALSE,
            IlpAttributeKeys.UseDefaultCellRenderer  , Boolean.TRUE,
    });
    // Builds the icon for each lookup from the style context's graphic view and representation
    // object. Nothing is cached between calls.
    IlpStyleValueProvider svp = new IlpStyleValueProvider() { 
      public Object getValue(IlpKey key, IlpStyle style) {
        IlpStyleContext ctx = style.getContext();
        IlpGraphicView view = ctx.getGraphicView();
        IlpRepresentationObject object = ctx.getRepresentationObject();
        return IltComponentUtilities.getSingleton().getTinyImage(view, object);
      }

      // No dependents or listeners are recorded. This provider therefore never notifies the style
      // when the image would change.
      public void addDependentStyle(IlpKey key, IlpStyle style) {}

      public String getStringValue() { return null; }

      public void removeDependentStyle(IlpKey key, IlpStyle style) {}

      public void addStyleChangeListener(StyleChangeListener listener) {}

      public void removeStyleChangeListener(StyleChangeListener listener) {}

      // Must match the type returned by getTinyImage, since the provider is installed for the Icon
      // key below.
      public Class getValueType() {
        return Image.class;
      }

    };
    // The tooltip shows the object's NameAttribute rather than a fixed caption.
    style.setValueProvider(IlpAttributeKeys.Icon, svp, true);
    style.setValueProvider(
        IlpAttributeKeys.ToolTipString,
        new IlpAttributeStyleValueProvider(IltObject.NameAttribute),
        true);
    style.setValueProvider(
        IlpAttributeKeys.CaptionLabelString,
        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Object"),
        true);
    style.setValueProvider(
        IlpAttributeKeys.CaptionToolTipString,
        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Object_ToolTip"),
        true);
    style.endChangingStyleValues();
  }


  /**
   * Initializes the styles for the object logical type.
   * @param style the style to initialize
   */
  public static void InitIltObjectLogicalTypeStyle(IlpStyle style) {
    style.startChangingStyleValues();
    // Hidden by default. The caption is still set so the column is labelled once it is made
    // visible.
    style.setLiterals(new Object[] { 
            IlpAttributeKeys.Visible                 , Boolean.FALSE,
            IlpAttributeKeys.UseDefaultCellRenderer  , Boolean.TRUE,
    });
    style.setValueProvider(
        IlpAttributeKeys.CaptionLabelString,
        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Logical_Type"),
        true);
    style.setValueProvider(
        IlpAttributeKeys.CaptionToolTipString,
        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Logical_Type_ToolTip"),
        true);
    style.endChangingStyleValues();
  }
  
  /**
   * Initializes the styles for the object 'tiny type' attributes.
   * @param style the style to initialize
   */
  public static void InitIltObjectTinyTypeStyle(IlpStyle style) {
    style.startChangingStyleValues();
    style.setLiterals(new Object[] { 
            IlpAttributeKeys.Visible                 , Boolean.FALSE,
            IlpAttributeKeys.UseDefaultCellRenderer  , Boolean.TRUE,
    });
    style.setValueProvider(
        IlpAttributeKeys.CaptionLabelString,
        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Tiny_Type"),
        true);
    style.setValueProvider(
        IlpAttributeKeys.CaptionToolTipString,
        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Tiny_Type_ToolTip"),
        true);
    style.endChangingStyleValues();
  }


  
  /**
   * Initializes the styles for the object's user-defined state.
   * @param style the style to initialize
   */
  public static void InitIltObjectObjectStateStyle(IlpStyle style) {
    style.startChangingStyleValues();
    style.setLiterals(new Object[] { 
            IlpAttributeKeys.UseDefaultCellRenderer  , Boolean.TRUE,
            IlpAttributeKeys.Visible                 , Boolean.FALSE, // by default, don't show this column
    });
    style.setValueProvider(
        IlpAttributeKeys.CaptionLabelString,
        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Object_State"),
        true);
    style.setValueProvider(
        IlpAttributeKeys.CaptionToolTipString,
        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Object_State_ToolTip"),
        true);
    style.endChangingStyleValues();
  }  


  /**
   * Initializes the styles for the object "position".
   * @param style the style to initialize
   */
  public static void InitIltObjectPositionStyle(IlpStyle style) {
    style.startChangingStyleValues();
    style.setLiterals(new Object[] { 
            IlpAttributeKeys.Visible                 , Boolean.FALSE,
            IlpAttributeKeys.PreferredWidth          , new Integer(55),
            IlpAttributeKeys.UseDefaultCellRenderer  , Boolean.TRUE,
    });
    style.setValueProvider(
        IlpAttributeKeys.CaptionLabelString,
        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Position"),
        true);
    style.setValueProvider(
        IlpAttributeKeys.CaptionToolTipString,
        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Position_ToolTip"),
        true);
    style.endChangingStyleValues();
  }

  /**
   * Initializes the styles for the object primary state attribute.
   * @param style the style to initialize
   */
  public static void InitIltObjectPrimaryStateStyle(IlpStyle style) {
    style.startChangingStyleValues();
    style.setLiterals(new Object[] { 
            IlpAttributeKeys.PreferredWidth          , new Integer(150),
            IlpAttributeKeys.UseDefaultCellRenderer  , Boolean.TRUE,
    });
    style.setValueProvider(
        IlpAttributeKeys.CaptionLabelString,
        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Primary_State"),
        true);
    style.setValueProvider(
        IlpAttributeKeys.CaptionToolTipString,
        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Primary_State_ToolTip"),
        true);
    style.setValueProvider(IlpAttributeKeys.LabelString, new IltPrimaryStateLabelStyleValueProvider(), true);
    style.endChangingStyleValues();
  }

  /**
   * Initializes the styles for the object secondary states attribute.
   * @param style the style to initialize
   */
  public static void InitIltObjectSecondaryStatesStyle(IlpStyle style) {
    style.startChangingStyleValues();
    style.setLiterals(new Object[] { 
            IlpAttributeKeys.PreferredWidth          , new Integer(200),
            IlpAttributeKeys.UseDefaultCellRenderer  , Boolean.TRUE,
    });
    style.setValueProvider(IlpAttributeKeys.LabelString, new IltSecondaryStateLabelStyleValueProvider(), true);
    
    style.setValueProvider(
        IlpAttributeKeys.CaptionLabelString,
        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Secondary_States"),
        true);
    style.setValueProvider(
        IlpAttributeKeys.CaptionToolTipString,
        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Secondary_States_ToolTip"),
        true);
    style.endChangingStyleValues();
  }

  private static final int DEFAULT_MAX_SIZE = 180;
  private static final int DEFAULT_HEIGHT = 100;
  
  /**
   * Initializes the styles for the object new alarm count (all new alarms).
   * @param style the style to initialize
   */
  public static void InitIltObjectNewAlarmCountStyle(IlpStyle style) {
    style.startChangingStyleValues();
    // Unlike the plain text columns, this style draws through an alarm count graphic renderer that
    // expands in the cell, instead of the default cell renderer.
    style.setLiterals(new Object[] { 
            IlpAttributeKeys.PreferredWidth          , new Integer(80),
            IlpAttributeKeys.HorizontalAlignment     , new Integer(0),
            IlpAttributeKeys.GraphicExpandsInCell    , Boolean.TRUE,       
            IlpAttributeKeys.LabelInsets             , new Integer(0),
            IlpAttributeKeys.LabelFont               , IltrFont.AlarmText,
            IlpGraphic.AlarmCountOuterBorderColor    , null,
            IltObject.AlarmSeverityColorMap          , getSeverityColorMap(),
            IlpAttributeKeys.GraphicRenderer         , new IltAlarmCountLabelGraphicRenderer(0, 0),
    });        

    // Uses the same (0, 0) arguments as the renderer above and the label and icon providers below.
    // The alarm count style passes (2, 0) to all four.
    style.setValueProvider(IlpAttributeKeys.ToolTipString, 
                           new IltAlarmCountToolTipStyleValueProvider(0, 0), 
                           true);
    
    style.setValueProvider(
        IlpAttributeKeys.CaptionLabelString,
        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm_NewAlarms"),
        true);
    style.setValueProvider(
        IlpAttributeKeys.CaptionToolTipString,
        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm_NewAlarms_ToolTip"),
        true);

    // the background color of the cell also changes depending on the highest new alarm severity
    IlpAttributeStyleValueProvider maxSevProvider = 
        new IlpAttributeStyleValueProvider(IltObject.NewAlarmHighestSeverityAttribute);    
    // Mapper values are typed as Object. The modifier built on this mapper narrows them to Color
    // for the graphic key.
    IlpStyleValueMapper map = new IlpStyleValueMapper(
        maxSevProvider, 
        IltObject.AlarmSeverityColorMap, 
        Object.class);
    // The same mapper feeds both the cell background and the alarm count label background, so the
    // two follow one severity value.
    style.setValueProvider(IlpAttributeKeys.LabelBackgroundColor, new IltCellLabelBackgroundStyleValueProvider(map), true);

    // the alarm count label background follows the same severity color
    IlpObjectStyleValueModifier objectStyleValueModifier = new IlpObjectStyleValueModifier(map, Color.class);
    style.setValueProvider(IlpGraphic.AlarmCountLabelBackgroundColor, objectStyleValueModifier, true);
    
    style.setValueProvider(IlpAttributeKeys.LabelString, new IltAlarmCountLabelStyleValueProvider(0, 0), true);
    style.setValueProvider(IlpAttributeKeys.Icon, new IltAlarmCountIconStyleValueProvider(0, 0), true);

    // Called after the setters above and before endChangingStyleValues. Its settings come last and
    // stay inside the same batch.
    applyAlarmCountStyles(style);    
    style.endChangingStyleValues();
  }

  /**
   * Initializes the styles for the object new alarm count number.
   * @param style the style to initialize
   */
  public static void InitIltObjectNewAlarmCountNumberStyle(IlpStyle style) {
    style.startChangingStyleValues();
    // The number-only variant uses the default cell renderer rather than the alarm count graphic
    // renderer. It is hidden by default.
    style.setLiterals(new Object[] { 
            IlpAttributeKeys.Visible                 , Boolean.FALSE,
            IlpAttributeKeys.PreferredWidth          , new Integer(50),
            IlpAttributeKeys.HorizontalAlignment     , new Integer(0),
            IlpAttributeKeys.UseDefaultCellRenderer  , Boolean.TRUE,   
            IlpAttributeKeys.LabelInsets             , new Integer(0),
            IlpAttributeKeys.LabelFont               , IltrFont.AlarmText,
            IltObject.AlarmSeverityColorMap          , getSeverityColorMap(),
    });      
    
    // Tooltip arguments match InitIltObjectNewAlarmCountStyle, so both new-alarm columns describe
    // the same counts.
    style.setValueProvider(IlpAttributeKeys.ToolTipString, 
                           new IltAlarmCountToolTipStyleValueProvider(0, 0), 
                           true);
    
    style.setValueProvider(
        IlpAttributeKeys.CaptionLabelString,
        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.New_Alarm_Count_Number"),
        true);
    style.setValueProvider(
        IlpAttributeKeys.CaptionToolTipString,
        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.New_Alarm_Count_Number_ToolTip"),
        true);
    
    // the background color of the cell also changes depending on the highest new alarm severity
    IlpAttributeStyleValueProvider maxSevProvider = 
        new IlpAttributeStyleValueProvider(IltObject.NewAlarmHighestSeverityAttribute);    
    // Colors follow the highest new alarm severity, as in the new alarm count column.
    IlpStyleValueMapper map = new IlpStyleValueMapper(
        maxSevProvider, 
        IltObject.AlarmSeverityColorMap, 
        Object.class);
    style.setValueProvider(IlpAttributeKeys.LabelBackgroundColor, new IltCellLabelBackgroundStyleValueProvider(map), true);
    style.endChangingStyleValues();
  }

  /**
   * Initializes the styles for the object new alarm count highest severity.
   * @param style the style to initialize
   */
  public static void InitIltObjectNewAlarmHighestSeverityStyle(IlpStyle style) {
    style.startChangingStyleValues();
    // No AlarmSeverityColorMap literal is set in this style, although the mapper below names that
    // key.
    style.setLiterals(new Object[] { 
        IlpAttributeKeys.HorizontalAlignment     , new Integer(0),     
        IlpAttributeKeys.PreferredWidth          , new Integer(85),
        IlpAttributeKeys.UseDefaultCellRenderer  , Boolean.TRUE,
        IlpAttributeKeys.Visible                 , Boolean.FALSE,
    });      
    style.setValueProvider(
        IlpAttributeKeys.CaptionLabelString,
        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.New_Alarm_Highest_Severity"),
        true);
    style.setValueProvider(
        IlpAttributeKeys.CaptionToolTipString,
        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.New_Alarm_Highest_Severity_ToolTip"),
        true);
    // The cell text comes from IlpLabelStyleValueProvider, while the tooltip is looked up from the
    // bundle below.
    style.setValueProvider(IlpAttributeKeys.LabelString, new IlpLabelStyleValueProvider(), true);
    
    IlpAttributeStyleValueProvider avp = new IlpAttributeStyleValueProvider(IltObject.NewAlarmHighestSeverityAttribute);
    // The severity value is substituted for {0} in the key pattern. The NoNewAlarms key is passed
    // as the alternative key.
    IlpStyleValueResourceGetter svrg = new IlpStyleValueResourceGetter(avp,
                                                                       "ilog.tgo.messages.JTGOMessages", 
                                                                       String.class, 
                                                                       "ilog.tgo.Alarm_{0}_ToolTip",
                                                                       "ilog.tgo.Alarm_NoNewAlarms_ToolTip");
    style.setValueProvider(IlpAttributeKeys.ToolTipString, svrg, true);   
    
    // the background color of the cell changes depending on the new alarm severity
    IlpAttributeStyleValueProvider maxSevProvider = 
        new IlpAttributeStyleValueProvider(IltObject.NewAlarmHighestSeverityAttribute);    
    // A separate attribute provider is built for this mapper rather than reusing avp. Each one
    // reads NewAlarmHighestSeverityAttribute independently.
    IlpStyleValueMapper map = new IlpStyleValueMapper(
        maxSevProvider, 
        IltObject.AlarmSeverityColorMap, 
        Object.class);
    
    IlpObjectStyleValueModifier objectStyleValueModifier = new IlpObjectStyleValueModifier(map, Color.class);
    // Unlike the count columns, the background goes through the Color modifier directly, not
    // IltCellLabelBackgroundStyleValueProvider.
    style.setValueProvider(IlpAttributeKeys.LabelBackgroundColor, objectStyleValueModifier, true);    
    style.endChangingStyleValues();
  }

  /**
   * Initializes the styles for the object alarm count attribute (this tells how many active alarms there are
   * and their severity).
   * Creates custom style value providers to compute a label from the object.
   * @param style the style to initialize
   */
  public static void InitIltObjectAlarmCountStyle(IlpStyle style) {
    style.startChangingStyleValues();
    // The (2, 0) arguments passed to the renderer here are repeated for the tooltip, label and
    // icon providers of this style.
    style.setLiterals(new Object[] { 
            IlpAttributeKeys.HorizontalAlignment     , new Integer(0),
            IlpAttributeKeys.GraphicExpandsInCell    , Boolean.TRUE,
            IlpAttributeKeys.PreferredWidth          , new Integer(66),    
            IltObject.AlarmSeverityColorMap          , getSeverityColorMap(),
            IlpAttributeKeys.GraphicRenderer         , new IltAlarmCountLabelGraphicRenderer(2, 0),
            IlpAttributeKeys.LabelInsets             , new Integer(0),
            IlpAttributeKeys.LabelFont               , IltrFont.AlarmText,
    });      
    style.setValueProvider(IlpAttributeKeys.ToolTipString, 
                           new IltAlarmCountToolTipStyleValueProvider(2, 0), 
                           true);
    
    style.setValueProvider(
        IlpAttributeKeys.CaptionLabelString,
        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm_Count"),
        true);
    style.setValueProvider(
        IlpAttributeKeys.CaptionToolTipString,
        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm_Count_ToolTip"),
        true);

    // the background color of the cell also changes depending on the highest new alarm severity
    IlpAttributeStyleValueProvider maxSevProvider = 
        new IlpAttributeStyleValueProvider(IltObject.NewAlarmHighestSeverityAttribute);    
    // The fill follows the highest new alarm severity. The border below follows the highest
    // overall severity, so the two colors can differ.
    IlpStyleValueMapper map = new IlpStyleValueMapper(
        maxSevProvider, 
        IltObject.AlarmSeverityColorMap, 
        Object.class);
    style.setValueProvider(IlpAttributeKeys.LabelBackgroundColor, new IltCellLabelBackgroundStyleValueProvider(map), true);

    // the alarm count label background follows the same severity color
    IlpObjectStyleValueModifier objectStyleValueModifier = new IlpObjectStyleValueModifier(map, Color.class);
    style.setValueProvider(IlpGraphic.AlarmCountLabelBackgroundColor, objectStyleValueModifier, true);

    // the border color of the cell also changes depending on the highest overall alarm severity
    IlpAttributeStyleValueProvider maxSevProvider2 = 
        new IlpAttributeStyleValueProvider(IltObject.AlarmHighestSeverityAttribute);    
    // This second mapper reads AlarmHighestSeverityAttribute but shares the same color table key
    // as the first.
    IlpStyleValueMapper map2 = new IlpStyleValueMapper(
        maxSevProvider2, 
        IltObject.AlarmSeverityColorMap, 
        Object.class);
    IlpObjectStyleValueModifier objectStyleValueModifier2 = new IlpObjectStyleValueModifier(map2, Color.class);
    // This is the provider that replaces the null border literal used by the new alarm count
    // style.
    style.setValueProvider(IlpGraphic.AlarmCountOuterBorderColor, objectStyleValueModifier2, true);
    
    style.setValueProvider(IlpAttributeKeys.LabelString, new IltAlarmCountLabelStyleValueProvider(2, 0), true);
    style.setValueProvider(IlpAttributeKeys.Icon, new IltAlarmCountIconStyleValueProvider(2, 0), true);

    // Same ordering as in the new alarm count style. It applies the shared alarm count settings
    // last within the batch.
    applyAlarmCountStyles(style);
    style.endChangingStyleValues();
  }

  /**
   * Initializes the styles for the object alarm count number.
   * @param style the style to initialize
   */
  public static void InitIltObjectAlarmCountNumberStyle(IlpStyle style) {
    style.startChangingStyleValues();
    // Hidden by default. It uses the default cell renderer with the alarm text font and no label
    // insets.
    style.setLiterals(new Object[] { 
        IlpAttributeKeys.Visible                 , Boolean.FALSE,
        IlpAttributeKeys.HorizontalAlignment     , new Integer(0),
        IlpAttributeKeys.PreferredWidth          , new Integer(50),
        IltObject.AlarmSeverityColorMap          , getSeverityColorMap(),
        IlpAttributeKeys.UseDefaultCellRenderer  , Boolean.TRUE,   
        IlpAttributeKeys.LabelInsets             , new Integer(0),
        IlpAttributeKeys.LabelFont               , IltrFont.AlarmText,        
    });   
    // Arguments match InitIltObjectAlarmCountStyle, so this column's tooltip matches the graphic
    // alarm count column.
    style.setValueProvider(IlpAttributeKeys.ToolTipString, 
                           new IltAlarmCountToolTipStyleValueProvider(2, 0), 
                           true);
    style.setValueProvider(
        IlpAttributeKeys.CaptionLabelString,
        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm_Count_Number"),
        true);
    style.setValueProvider(
        IlpAttributeKeys.CaptionToolTipString,
        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm_Count_Number_ToolTip"),
        true);

    // the background color of the cell also changes depending on the highest alarm severity
    IlpAttributeStyleValueProvider maxSevProvider = 
        new IlpAttributeStyleValueProvider(IltObject.AlarmHighestSeverityAttribute);    
    // Unlike the graphic alarm count column, whose fill uses the highest new alarm severity, this
    // background follows AlarmHighestSeverityAttribute. The number column's fill can therefore
    // differ from the graphic column's fill.
    IlpStyleValueMapper map = new IlpStyleValueMapper(
        maxSevProvider, 
        IltObject.AlarmSeverityColorMap, 
        Object.class);
    style.setValueProvider(IlpAttributeKeys.LabelBackgroundColor, new IltCellLabelBackgroundStyleValueProvider(map), true);
    style.endChangingStyleValues();
  }

}
