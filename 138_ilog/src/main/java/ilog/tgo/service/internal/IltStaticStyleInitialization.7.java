package ilog.tgo.service.internal;
import ilog.cpl.service.IlpContext;
import ilog.cpl.style.IlpAbstractStyle;
import ilog.cpl.style.IlpAttributeStyleValueProvider;
import ilog.cpl.style.IlpStyle;
import ilog.cpl.style.IlpStyleValueProvider;
import ilog.cpl.style.internal.IlpLabelStyleValueProvider;
import ilog.cpl.style.internal.IlpResourceStyleValueProvider;
import ilog.cpl.style.internal.IlpStyleValueResourceGetter;
import ilog.cpl.style.key.IlpAttributeKeys;
import ilog.cpl.style.key.IlpObjectKeys;
import ilog.tgo.model.IltAlarm;
import ilog.tgo.model.IltNetworkElement;
import ilog.tgo.model.internal.IltSeverityIconStyleValueProvider;
import ilog.tgo.resource.IltrImage;

/**
 * Helper class used to initialize the default static bindings in a style. The class contains
 * methods to initialize the style associated with the TGO data model classes, such as
 * {@link ilog.tgo.model.IltNetworkElement} and {@link ilog.tgo.model.IltAlarm}.
 * <p>
 * Method InitXXXYYYStyle(s) is in charge of initializing the style of {@code XXX} property {@code
 * YYY} with static bindings. For example, InitIltNetworkElementFamilyStyle contains the code to
 * initialize style of property {@code Family} of class
 * {@link ilog.tgo.model.IltNetworkElement}.
 */
public abstract class IltStaticStyleInitialization {

	public static void InitIltNetworkElementTypeStyle(IlpStyle rootStyle) {
		// Every binding in this method is set between startChangingStyleValues and
		// endChangingStyleValues, and any new binding belongs between them too. Each Init method
		// in this class keeps to this bracket.
		rootStyle.startChangingStyleValues();
		// setLiterals takes one flat array of keys and values in turn. Here four entries make two
		// pairs: PreferredWidth 80 and SortingUsingDisplayValues TRUE. Adding or removing an entry
		// out of step would shift every later key onto a value slot.
		rootStyle.setLiterals(new Object[]{IlpAttributeKeys.PreferredWidth, new Integer(80),
				IlpAttributeKeys.SortingUsingDisplayValues,
				Boolean.TRUE
				});
		// Caption label and tooltip are looked up by key in the ilog.tgo.messages.JTGOMessages
		// bundle. Every key passed in this class must exist in that bundle.
		rootStyle.setValueProvider(IlpAttributeKeys.CaptionLabelString, new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Type"), true);
		rootStyle.setValueProvider(IlpAttributeKeys.CaptionToolTipString, new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Type_ToolTip"), true);
		// Label = (from resource bundle) Type
		IlpStyleValueProvider valueProv  = getTypeLabelProvider();
		IlpStyleValueResourceGetter getter  = new IlpStyleValueResourceGetter(valueProv, "ilog.tgo.messages.JTGOMessages", String.class);
		rootStyle.setValueProvider(IlpAttributeKeys.LabelString, getter, true);
		// ToolTip = (from resource bundle). Value given by Type.ToolTip
		valueProv  = new IlpAttributeStyleValueProvider(IltNetworkElement.Type.class);
		// The key pattern has a {0} slot for the Type value, as the comment above says. The last
		// argument is null here, while the Family tooltip passes a Not_Set key in the same
		// position.
		getter  = new IlpStyleValueResourceGetter(valueProv, "ilog.tgo.messages.JTGOMessages", String.class, "ilog.tgo.NetworkElement_Type_{0}_ToolTip", null);
		rootStyle.setValueProvider(IlpAttributeKeys.ToolTipString, getter, true);
	
		rootStyle.endChangingStyleValues();
	}

	public static void InitIltNetworkElementFamilyStyle(IlpStyle rootStyle) {
		rootStyle.startChangingStyleValues();
		// HorizontalAlignment 0 is set as an Integer literal, and the Partial and
		// GraphicRepresentation columns use the same value.
		rootStyle.setLiterals(new Object[]{IlpAttributeKeys.PreferredWidth, new Integer(55),
				IlpAttributeKeys.HorizontalAlignment, new Integer(0)
				});
		rootStyle.setValueProvider(IlpAttributeKeys.CaptionLabelString, new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Family"), true);
		rootStyle.setValueProvider(IlpAttributeKeys.CaptionToolTipString, new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Family_ToolTip"), true);
		// Label = (from resource bundle) Family
		IlpStyleValueProvider valueProv  = getFamilyLabelProvider();
		IlpStyleValueResourceGetter getter  = new IlpStyleValueResourceGetter(valueProv, "ilog.tgo.messages.JTGOMessages", String.class);
		rootStyle.setValueProvider(IlpAttributeKeys.LabelString, getter, true);
		// ToolTip = (from resource bundle). Value given by Family.ToolTip
		valueProv  = new IlpAttributeStyleValueProvider(IltNetworkElement.Family.class);
		// The arguments have the same shape as the Type tooltip, but the last one is a key rather
		// than null.
		getter  = new IlpStyleValueResourceGetter(valueProv, "ilog.tgo.messages.JTGOMessages", String.class, "ilog.tgo.NetworkElement_Family_{0}_ToolTip", "ilog.tgo.NetworkElement_Family_Not_Set_ToolTip");
		rootStyle.setValueProvider(IlpAttributeKeys.ToolTipString, getter, true);
	
		rootStyle.endChangingStyleValues();
	}

	public static void InitIltNetworkElementPartialStyle(IlpStyle rootStyle) {
		rootStyle.startChangingStyleValues();
		// The comma after the last pair is legal in a Java array initializer and adds no element.
		// The array still holds eight entries, which make four key/value pairs. The Icon is fixed
		// here, and whether it shows is bound to PartialAttribute below.
		rootStyle.setLiterals(new Object[]{IlpAttributeKeys.Visible, Boolean.FALSE,
				IlpAttributeKeys.HorizontalAlignment, new Integer(0),
				IlpAttributeKeys.Icon, IltrImage.Partial,
				IlpAttributeKeys.LabelVisible, Boolean.FALSE,
				});
		rootStyle.setValueProvider(IlpAttributeKeys.CaptionLabelString, new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Partial"), true);
		rootStyle.setValueProvider(IlpAttributeKeys.CaptionToolTipString, new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Partial_ToolTip"), true);
		IlpStyleValueProvider valueProv  = new IlpAttributeStyleValueProvider(IltNetworkElement.PartialAttribute);
		// Icon visibility is bound to PartialAttribute itself, while the Partial icon stays fixed
		// by the literals. The whole column starts hidden, since Visible is FALSE.
		rootStyle.setValueProvider(IlpAttributeKeys.IconVisible, valueProv, true);
	
		valueProv  = new IlpAttributeStyleValueProvider(IltNetworkElement.PartialAttribute);
		// This getter returns a message key only when the Partial attribute is Boolean.TRUE.
		// NotFound, null and FALSE all give null, so only partial elements get a tooltip. The test
		// is by reference, so only the shared Boolean.TRUE instance matches, not a TRUE held in
		// another Boolean object.
		IlpStyleValueResourceGetter getter  = new IlpStyleValueResourceGetter(valueProv, "ilog.tgo.messages.JTGOMessages", String.class, null, (String) null){
			@Override
			protected String getMessageIdentifier(IlpContext context, Object obj) {
				if ((obj == IlpAbstractStyle.NotFound) || (obj == null)){
					return null;
				}
				if (obj == Boolean.TRUE) {
					return "ilog.tgo.Partial_ToolTip";
				}
				return null;
			}};
		rootStyle.setValueProvider(IlpAttributeKeys.ToolTipString, getter, true);
	
		rootStyle.endChangingStyleValues();
	}

	/**
	 * This method sets up the alarm object style itself rather than one attribute column. It
	 * therefore uses IlpObjectKeys, and its label is the notification id.
	 */
	public static void InitIltAlarmStyle(IlpStyle rootStyle) {
		rootStyle.startChangingStyleValues();
		// TableColumnOrder is one comma-separated string of attribute names with no spaces. Of the
		// alarm columns set up in this class, graphicRepresentation, alarmAckState and
		// alarmRaisedTime appear in it, and their styles set Visible to TRUE. ForegroundColor and
		// BackgroundColor carry null, but each null still takes its slot, so every later key stays
		// paired with its value.
		rootStyle.setLiterals(new Object[]{IlpObjectKeys.LabelVisible, Boolean.TRUE,
				IlpObjectKeys.ForegroundColor, null,
				IlpObjectKeys.BackgroundColor, null,
				IlpObjectKeys.IconVisible, Boolean.TRUE,
				IlpObjectKeys.TableColumnOrder, "graphicRepresentation,notificationId,perceivedSeverity,alarmAckState,alarmRaisedTime,managedObjectInstance,probableCause"
				});
		IlpStyleValueProvider valueProv  = new IlpAttributeStyleValueProvider(IltAlarm.NotificationIdAttribute);
		rootStyle.setValueProvider(IlpObjectKeys.LabelString, valueProv, true);
		// The alarm icon is derived from the perceived severity.
		// InitIltAlarmGraphicRepresentationStyle binds the same provider type to the same
		// attribute, so the object icon and that column's icon follow one value.
		rootStyle.setValueProvider(IlpObjectKeys.Icon, new IltSeverityIconStyleValueProvider(IltAlarm.PerceivedSeverityAttribute), true);
		rootStyle.endChangingStyleValues();
	}

	/**
	 * The caption comes from the bundle, but the cell shows only the severity icon, because
	 * LabelVisible is FALSE and IconVisible is TRUE.
	 */
	public static void InitIltAlarmGraphicRepresentationStyle(IlpStyle rootStyle) {
		rootStyle.startChangingStyleValues();
		rootStyle.setLiterals(new Object[]{IlpAttributeKeys.Visible, Boolean.TRUE,
				IlpAttributeKeys.PreferredWidth, new Integer(45),
				IlpAttributeKeys.LabelVisible, Boolean.FALSE,
				IlpAttributeKeys.IconVisible, Boolean.TRUE,
				IlpAttributeKeys.HorizontalAlignment, new Integer(0)
				});
		rootStyle.setValueProvider(IlpAttributeKeys.CaptionLabelString, new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm"), true);
		rootStyle.setValueProvider(IlpAttributeKeys.CaptionToolTipString, new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm_ToolTip"), true);
		rootStyle.setValueProvider(IlpAttributeKeys.Icon, new IltSeverityIconStyleValueProvider(IltAlarm.PerceivedSeverityAttribute), true);
		rootStyle.endChangingStyleValues();
	}

	/**
	 * This is a hidden column: Visible is FALSE, with a preferred width and the two caption
	 * bindings. The methods that follow keep this shape and differ only in width and message keys.
	 * The exceptions are GraphicRepresentation, AlarmAckState and AlarmRaisedTime, which are
	 * visible, and AlarmType, which adds a label provider.
	 */
	public static void InitIltAlarmAckSystemIdStyle(IlpStyle rootStyle) { 
		rootStyle.startChangingStyleValues();
		rootStyle.setLiterals(new Object[]{IlpAttributeKeys.Visible, Boolean.FALSE,
				IlpAttributeKeys.PreferredWidth, new Integer(100)               
				});
		rootStyle.setValueProvider(IlpAttributeKeys.CaptionLabelString, new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm.AckSystemId"), true);
		rootStyle.setValueProvider(IlpAttributeKeys.CaptionToolTipString, new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm.AckSystemId_ToolTip"), true);
		rootStyle.endChangingStyleValues();
	}

	public static void InitIltAlarmAckTimeStyle(IlpStyle rootStyle) { 
		rootStyle.startChangingStyleValues();
		rootStyle.setLiterals(new Object[]{IlpAttributeKeys.Visible, Boolean.FALSE,
				IlpAttributeKeys.PreferredWidth, new Integer(180)               
				});
		rootStyle.setValueProvider(IlpAttributeKeys.CaptionLabelString, new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm.AckTime"), true);
		rootStyle.setValueProvider(IlpAttributeKeys.CaptionToolTipString, new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm.AckTime_ToolTip"), true);
		rootStyle.endChangingStyleValues();
	}

	public static void InitIltAlarmAckUserIdStyle(IlpStyle rootStyle) { 
		rootStyle.startChangingStyleValues();
		rootStyle.setLiterals(new Object[]{IlpAttributeKeys.Visible, Boolean.FALSE,
				IlpAttributeKeys.PreferredWidth, new Integer(100)               
				});
		rootStyle.setValueProvider(IlpAttributeKeys.CaptionLabelString, new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm.AckUserId"), true);
		rootStyle.setValueProvider(IlpAttributeKeys.CaptionToolTipString, new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm.AckUserId_ToolTip"), true);
		rootStyle.endChangingStyleValues();
	}

	public static void InitIltAlarmAdditionalTextStyle(IlpStyle rootStyle) { 
		rootStyle.startChangingStyleValues();
		rootStyle.setLiterals(new Object[]{IlpAttributeKeys.Visible, Boolean.FALSE,
				IlpAttributeKeys.PreferredWidth, new Integer(100)               
				});
		rootStyle.setValueProvider(IlpAttributeKeys.CaptionLabelString, new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm.AdditionalText"), true);
		rootStyle.setValueProvider(IlpAttributeKeys.CaptionToolTipString, new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm.AdditionalText_ToolTip"), true);
		rootStyle.endChangingStyleValues();
	}

	public static void InitIltAlarmAlarmAckStateStyle(IlpStyle rootStyle) { 
		rootStyle.startChangingStyleValues();
		rootStyle.setLiterals(new Object[]{IlpAttributeKeys.Visible, Boolean.TRUE,
				IlpAttributeKeys.PreferredWidth, new Integer(40), 
				IlpAttributeKeys.LabelVisible, Boolean.FALSE,
				IlpAttributeKeys.Icon, IltrImage.Check
				});
		// IconVisible takes the AlarmAckStateAttribute value directly. The fixed Check icon from
		// the literals therefore shows according to that attribute, and the label stays hidden
		// because LabelVisible is FALSE.
		rootStyle.setValueProvider(IlpAttributeKeys.IconVisible, new IlpAttributeStyleValueProvider(IltAlarm.AlarmAckStateAttribute), true);
		rootStyle.setValueProvider(IlpAttributeKeys.CaptionLabelString, new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm.AlarmAckState"), true);
		rootStyle.setValueProvider(IlpAttributeKeys.CaptionToolTipString, new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm.AlarmAckState_ToolTip"), true);
		// ToolTip
		IlpStyleValueProvider valueProv  = new IlpAttributeStyleValueProvider(IltAlarm.AlarmAckStateAttribute);
		// Unlike the Partial getter, this one always returns a key. NotFound, null, FALSE and any
		// other value all lead to the NotAcknowledged tooltip. Only the Boolean.TRUE instance,
		// compared by reference, leads to Acknowledged.
		IlpStyleValueResourceGetter getter  = new IlpStyleValueResourceGetter(valueProv, "ilog.tgo.messages.JTGOMessages", String.class, null, (String) null){
			@Override
			protected String getMessageIdentifier(IlpContext context, Object obj) {
				if ((obj == IlpAbstractStyle.NotFound) || (obj == null)){
					return "ilog.tgo.Alarm.AlarmAckState_NotAcknowledged_ToolTip";
				}
				if (obj == Boolean.TRUE) {
					return "ilog.tgo.Alarm.AlarmAckState_Acknowledged_ToolTip";
				}
				else {
					return "ilog.tgo.Alarm.AlarmAckState_NotAcknowledged_ToolTip";
				}
			}};
		rootStyle.setValueProvider(IlpAttributeKeys.ToolTipString, getter, true);
		rootStyle.endChangingStyleValues();
	}

	public static void InitIltAlarmAlarmChangedTimeStyle(IlpStyle rootStyle) { 
		rootStyle.startChangingStyleValues();
		rootStyle.setLiterals(new Object[]{IlpAttributeKeys.Visible, Boolean.FALSE,
				IlpAttributeKeys.PreferredWidth, new Integer(180)               
				});
		rootStyle.setValueProvider(IlpAttributeKeys.CaptionLabelString, new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm.AlarmChangedTime"), true);
		rootStyle.setValueProvider(IlpAttributeKeys.CaptionToolTipString, new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm.AlarmChangedTime_ToolTip"), true);
		rootStyle.endChangingStyleValues();
	}

	public static void InitIltAlarmAlarmClearedTimeStyle(IlpStyle rootStyle) { 
		rootStyle.startChangingStyleValues();
		rootStyle.setLiterals(new Object[]{IlpAttributeKeys.Visible, Boolean.FALSE,
				IlpAttributeKeys.PreferredWidth, new Integer(180)               
				});
		rootStyle.setValueProvider(IlpAttributeKeys.CaptionLabelString, new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm.AlarmClearedTime"), true);
		rootStyle.setValueProvider(IlpAttributeKeys.CaptionToolTipString, new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm.AlarmClearedTime_ToolTip"), true);
		rootStyle.endChangingStyleValues();
	}

	public static void InitIltAlarmAlarmRaisedTimeStyle(IlpStyle rootStyle) { 
		rootStyle.startChangingStyleValues();
		rootStyle.setLiterals(new Object[]{IlpAttributeKeys.Visible, Boolean.TRUE,
				IlpAttributeKeys.PreferredWidth, new Integer(180)               
				});
		rootStyle.setValueProvider(IlpAttributeKeys.CaptionLabelString, new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm.AlarmRaisedTime"), true);
		rootStyle.setValueProvider(IlpAttributeKeys.CaptionToolTipString, new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm.AlarmRaisedTime_ToolTip"), true);
		rootStyle.endChangingStyleValues();
	}

	public static void InitIltAlarmAlarmTypeStyle(IlpStyle rootStyle) { 
		rootStyle.startChangingStyleValues();
		rootStyle.setLiterals(new Object[]{IlpAttributeKeys.Visible, Boolean.FALSE,
				IlpAttributeKeys.PreferredWidth, new Integer(100)               
				});
		rootStyle.setValueProvider(IlpAttributeKeys.CaptionLabelString, new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm.AlarmType"), true);
		rootStyle.setValueProvider(IlpAttributeKeys.CaptionToolTipString, new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm.AlarmType_ToolTip"), true);
		// Among the alarm columns in this class, only AlarmType binds LabelString, and it uses
		// IlpLabelStyleValueProvider to do it.
		rootStyle.setValueProvider(IlpAttributeKeys.LabelString, new IlpLabelStyleValueProvider(), true);
		rootStyle.endChangingStyleValues();
	}

	public static void InitIltAlarmAttributeChangesStyle(IlpStyle rootStyle) { 
		rootStyle.startChangingStyleValues();
		rootStyle.setLiterals(new Object[]{IlpAttributeKeys.Visible, Boolean.FALSE,
				IlpAttributeKeys.PreferredWidth, new Integer(100)               
				});
		rootStyle.setValueProvider(IlpAttributeKeys.CaptionLabelString, new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm.AttributeChanges"), true);
		rootStyle.setValueProvider(IlpAttributeKeys.CaptionToolTipString, new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm.AttributeChanges_ToolTip"), true);
		rootStyle.endChangingStyleValues();
	}

	public static void InitIltAlarmBackedUpStatusStyle(IlpStyle rootStyle) { 
		rootStyle.startChangingStyleValues();
		rootStyle.setLiterals(new Object[]{IlpAttributeKeys.Visible, Boolean.FALSE,
				IlpAttributeKeys.PreferredWidth, new Integer(40)               
				});                                                             
		rootStyle.setValueProvider(IlpAttributeKeys.CaptionLabelString, new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm.BackedUpStatus"), true);
		rootStyle.setValueProvider(IlpAttributeKeys.CaptionToolTipString, new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm.BackedUpStatus_ToolTip"), true);
		rootStyle.endChangingStyleValues();
	}

	public static void InitIltAlarmBackUpObjectStyle(IlpStyle rootStyle) { 
		rootStyle.startChangingStyleValues();
		rootStyle.setLiterals(new Object[]{IlpAttributeKeys.Visible, Boolean.FALSE,
				IlpAttributeKeys.PreferredWidth, new Integer(120)               
				});
		rootStyle.setValueProvider(IlpAttributeKeys.CaptionLabelString, new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm.BackUpObject"), true);
		rootStyle.setValueProvider(IlpAttributeKeys.CaptionToolTipString, new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm.BackUpObject_ToolTip"), true);
		rootStyle.endChangingStyleValues();
	}

	public static void InitIltAlarmClearSystemIdStyle(IlpStyle rootStyle) { 
		rootStyle.startChangingStyleValues();
		rootStyle.setLiterals(new Object[]{IlpAttributeKeys.Visible, Boolean.FALSE,
				IlpAttributeKeys.PreferredWidth, new Integer(100)               
				});
		rootStyle.setValueProvider(IlpAttributeKeys.CaptionLabelString, new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm.ClearSystemId"), true);
		rootStyle.setValueProvider(IlpAttributeKeys.CaptionToolTipString, new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm.ClearSystemId_ToolTip"), true);
		rootStyle.endChangingStyleValues();
	}

	public static void InitIltAlarmClearUserIdStyle(IlpStyle rootStyle) { 
		rootStyle.startChangingStyleValues();
		rootStyle.setLiterals(new Object[]{IlpAttributeKeys.Visible, Boolean.FALSE,
				IlpAttributeKeys.PreferredWidth, new Integer(100)               
				});
		rootStyle.setValueProvider(IlpAttributeKeys.CaptionLabelString, new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm.ClearUserId"), true);
		rootStyle.setValueProvider(IlpAttributeKeys.CaptionToolTipString, new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm.ClearUserId_ToolTip"), true);
		rootStyle.endChangingStyleValues();
	}

	// Cached label provider for the Family property
	private static IlpStyleValueProvider familyLabelProvider;

	// Cached label provider for the Type property
	private static IlpStyleValueProvider typeLabelProvider;

}
