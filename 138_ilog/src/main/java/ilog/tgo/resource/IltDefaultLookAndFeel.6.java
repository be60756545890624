package ilog.tgo.resource;

import ilog.cpl.service.internal.IlpImageLazyValue;
import ilog.cpl.util.internal.IlpDefaults;
import ilog.tgo.model.IltObject;
import java.util.logging.Level;

/**
 * Default look and feel.
 */
public class IltDefaultLookAndFeel implements IltLookAndFeel
{

    /**
     * Every install method below writes into this map, so it must be set before any of them runs
     * or the first put throws a NullPointerException.
     */
    private IlpDefaults defaults;
    /**
     * These flags start false and are never changed by the methods shown here.
     */
    private boolean alarmCountInstalled = false;
    private boolean alarmSeverityInstalled = false;
    private boolean functionInstalled = false;

    /**
     * Registers the two count icons, one for raw alarms and one for impact alarms. Calling it
     * again puts the same keys again, replacing the earlier values.
     */
    private void installAlarmCountSettings(){
      IltResourceLoggers.ilog_tgo_settings.log(Level.FINEST, "Install Alarm count settings");
      defaults.put("Alarm.Raw.Icon",
              new IlpImageLazyValue("ilog/tgo/ilt_alarm_count_raw.png"));
      defaults.put("Alarm.Impact.Icon",
              new IlpImageLazyValue("ilog/tgo/ilt_alarm_count_impact.png"));
    }
    
    /**
     * Fills the severity table. Each impact level gets six keys: Color, BrightColor, DarkColor,
     * Abbreviation, Description and Icon. Raw levels get no Icon. Order matters because a later
     * put on the same key replaces an earlier one, and the last block of this method relies on
     * that.
     */
    private void installAlarmSeveritySettings(){
      IltResourceLoggers.ilog_tgo_settings.log(Level.FINEST, "Install Alarm severity settings");
      defaults.put("Alarm.Raw.Severity.Icon",
              new IlpImageLazyValue("ilog/tgo/ilt_alarm_severity_raw.png"));
      defaults.put("Alarm.Impact.Severity.Icon",
              new IlpImageLazyValue("ilog/tgo/ilt_alarm_severity_impact.png"));
      
      defaults.put("Alarm.Impact.CriticalHigh.Color",
              IltrColor.ImpactAlarmCriticalHigh);
      defaults.put("Alarm.Impact.CriticalHigh.BrightColor",
              IltrColor.ImpactAlarmCriticalHighBright);
      defaults.put("Alarm.Impact.CriticalHigh.DarkColor",
              IltrColor.ImpactAlarmCriticalHighDark);
      // Abbreviation and Description hold the literal dotted string. Nothing in this class looks
      // it up or turns it into display text.
      defaults.put("Alarm.Impact.CriticalHigh.Abbreviation", "ilog.tgo.ImpactAlarm_CriticalHigh_Short");
      defaults.put("Alarm.Impact.CriticalHigh.Description", "ilog.tgo.ImpactAlarm_CriticalHigh");
      defaults.put("Alarm.Impact.CriticalHigh.Icon",
              new IlpImageLazyValue("ilog/tgo/ilt_alarm_count_impact_critical.png"));
      defaults.put("Alarm.Impact.CriticalLow.Color",
              IltrColor.ImpactAlarmCriticalLow);
      defaults.put("Alarm.Impact.CriticalLow.BrightColor",
              IltrColor.ImpactAlarmCriticalLowBright);
      defaults.put("Alarm.Impact.CriticalLow.DarkColor",
              IltrColor.ImpactAlarmCriticalLowDark);
      defaults.put("Alarm.Impact.CriticalLow.Abbreviation", "ilog.tgo.ImpactAlarm_CriticalLow_Short");
      defaults.put("Alarm.Impact.CriticalLow.Description", "ilog.tgo.ImpactAlarm_CriticalLow");
      // High and Low of the same level share one icon file and differ only in their colors. The
      // nine impact levels use five icon files: critical, major, minor and warning are each shared
      // by a High/Low pair, and unknown is used once.
      defaults.put("Alarm.Impact.CriticalLow.Icon",
              new IlpImageLazyValue("ilog/tgo/ilt_alarm_count_impact_critical.png"));
      defaults.put("Alarm.Impact.MajorHigh.Color",
              IltrColor.ImpactAlarmMajorHigh);
      defaults.put("Alarm.Impact.MajorHigh.BrightColor",
              IltrColor.ImpactAlarmMajorHighBright);
      defaults.put("Alarm.Impact.MajorHigh.DarkColor",
              IltrColor.ImpactAlarmMajorHighDark);
      defaults.put("Alarm.Impact.MajorHigh.Abbreviation", "ilog.tgo.ImpactAlarm_MajorHigh_Short");
      defaults.put("Alarm.Impact.MajorHigh.Description", "ilog.tgo.ImpactAlarm_MajorHigh");
      defaults.put("Alarm.Impact.MajorHigh.Icon",
              new IlpImageLazyValue("ilog/tgo/ilt_alarm_count_impact_major.png"));
      defaults.put("Alarm.Impact.MajorLow.Color",
              IltrColor.ImpactAlarmMajorLow);
      defaults.put("Alarm.Impact.MajorLow.BrightColor",
              IltrColor.ImpactAlarmMajorLowBright);
      defaults.put("Alarm.Impact.MajorLow.DarkColor",
              IltrColor.ImpactAlarmMajorLowDark);
      defaults.put("Alarm.Impact.MajorLow.Abbreviation", "ilog.tgo.ImpactAlarm_MajorLow_Short");
      defaults.put("Alarm.Impact.MajorLow.Description", "ilog.tgo.ImpactAlarm_MajorLow");
      defaults.put("Alarm.Impact.MajorLow.Icon",
              new IlpImageLazyValue("ilog/tgo/ilt_alarm_count_impact_major.png"));
      defaults.put("Alarm.Impact.MinorHigh.Color",
              IltrColor.ImpactAlarmMinorHigh);
      defaults.put("Alarm.Impact.MinorHigh.BrightColor",
              IltrColor.ImpactAlarmMinorHighBright);
      defaults.put("Alarm.Impact.MinorHigh.DarkColor",
              IltrColor.ImpactAlarmMinorHighDark);
      defaults.put("Alarm.Impact.MinorHigh.Abbreviation", "ilog.tgo.ImpactAlarm_MinorHigh_Short");
      defaults.put("Alarm.Impact.MinorHigh.Description", "ilog.tgo.ImpactAlarm_MinorHigh");
      defaults.put("Alarm.Impact.MinorHigh.Icon",
              new IlpImageLazyValue("ilog/tgo/ilt_alarm_count_impact_minor.png"));
      defaults.put("Alarm.Impact.MinorLow.Color",
              IltrColor.ImpactAlarmMinorLow);
      defaults.put("Alarm.Impact.MinorLow.BrightColor",
              IltrColor.ImpactAlarmMinorLowBright);
      defaults.put("Alarm.Impact.MinorLow.DarkColor",
              IltrColor.ImpactAlarmMinorLowDark);
      defaults.put("Alarm.Impact.MinorLow.Abbreviation", "ilog.tgo.ImpactAlarm_MinorLow_Short");
      defaults.put("Alarm.Impact.MinorLow.Description", "ilog.tgo.ImpactAlarm_MinorLow");
      defaults.put("Alarm.Impact.MinorLow.Icon",
              new IlpImageLazyValue("ilog/tgo/ilt_alarm_count_impact_minor.png"));
      defaults.put("Alarm.Impact.WarningHigh.Color",
              IltrColor.ImpactAlarmWarningHigh);
      defaults.put("Alarm.Impact.WarningHigh.BrightColor",
              IltrColor.ImpactAlarmWarningHighBright);
      defaults.put("Alarm.Impact.WarningHigh.DarkColor",
              IltrColor.ImpactAlarmWarningHighDark);
      defaults.put("Alarm.Impact.WarningHigh.Abbreviation", "ilog.tgo.ImpactAlarm_WarningHigh_Short");
      defaults.put("Alarm.Impact.WarningHigh.Description", "ilog.tgo.ImpactAlarm_WarningHigh");
      defaults.put("Alarm.Impact.WarningHigh.Icon",
              new IlpImageLazyValue("ilog/tgo/ilt_alarm_count_impact_warning.png"));
      defaults.put("Alarm.Impact.WarningLow.Color",
              IltrColor.ImpactAlarmWarningLow);
      defaults.put("Alarm.Impact.WarningLow.BrightColor",
              IltrColor.ImpactAlarmWarningLowBright);
      defaults.put("Alarm.Impact.WarningLow.DarkColor",
              IltrColor.ImpactAlarmWarningLowDark);
      defaults.put("Alarm.Impact.WarningLow.Abbreviation", "ilog.tgo.ImpactAlarm_WarningLow_Short");
      defaults.put("Alarm.Impact.WarningLow.Description", "ilog.tgo.ImpactAlarm_WarningLow");
      defaults.put("Alarm.Impact.WarningLow.Icon",
              new IlpImageLazyValue("ilog/tgo/ilt_alarm_count_impact_warning.png"));
      defaults.put("Alarm.Impact.Unknown.Color",
              IltrColor.ImpactAlarmUnknown);
      defaults.put("Alarm.Impact.Unknown.BrightColor",
              IltrColor.ImpactAlarmUnknownBright);
      defaults.put("Alarm.Impact.Unknown.DarkColor",
              IltrColor.ImpactAlarmUnknownDark);
      defaults.put("Alarm.Impact.Unknown.Abbreviation", "ilog.tgo.ImpactAlarm_Unknown_Short");
      defaults.put("Alarm.Impact.Unknown.Description", "ilog.tgo.ImpactAlarm_Unknown");
      defaults.put("Alarm.Impact.Unknown.Icon",
              new IlpImageLazyValue("ilog/tgo/ilt_alarm_count_impact_unknown.png"));
      // Cleared gets only an abbreviation and a description. Looking up a Cleared color or icon
      // finds nothing from this method.
      defaults.put("Alarm.Impact.Cleared.Abbreviation", "ilog.tgo.ImpactAlarm_Cleared_Short");
      defaults.put("Alarm.Impact.Cleared.Description", "ilog.tgo.ImpactAlarm_Cleared");
      // This value is replaced a few lines down by the IltObject entry for the same key, so
      // changing it here has no effect.
      defaults.put("Alarm.NotReporting.Abbreviation", "ilog.tgo.Alarm_Not_Responding_Short");
      // The three LossOfConnectivity colors and its abbreviation are replaced below by the
      // IltObject values. Only the icon put after them survives as written here.
      defaults.put("Alarm.LossOfConnectivity.Color",
              IltrColor.AlarmLossOfConnectivity);
      defaults.put("Alarm.LossOfConnectivity.BrightColor",
              IltrColor.AlarmLossOfConnectivityBright);
      defaults.put("Alarm.LossOfConnectivity.DarkColor",
              IltrColor.AlarmLossOfConnectivityDark);
      defaults.put("Alarm.LossOfConnectivity.Abbreviation", "ilog.tgo.Alarm_Loss_of_Connectivity_Short");
      defaults.put("Alarm.LossOfConnectivity.Icon",
          new IlpImageLazyValue(
          "ilog/tgo/ilt_alarm_loc.png"));
      // Every Raw Color, BrightColor, DarkColor, Abbreviation and Description set from here down
      // is replaced by the IltObject block at the end. Edits to these IltrColor or string values
      // will not show up.
      defaults.put("Alarm.Raw.Critical.Color",
              IltrColor.AlarmCritical);
      defaults.put("Alarm.Raw.Critical.BrightColor",
              IltrColor.AlarmCriticalBright);
      defaults.put("Alarm.Raw.Critical.DarkColor",
              IltrColor.AlarmCriticalDark);
      defaults.put("Alarm.Raw.Critical.Abbreviation", "ilog.tgo.Alarm_Critical_Short");
      defaults.put("Alarm.Raw.Critical.Description", "ilog.tgo.Alarm_Critical");
      defaults.put("Alarm.Raw.Major.Color",
              IltrColor.AlarmMajor);
      defaults.put("Alarm.Raw.Major.BrightColor",
              IltrColor.AlarmMajorBright);
      defaults.put("Alarm.Raw.Major.DarkColor",
              IltrColor.AlarmMajorDark);
      defaults.put("Alarm.Raw.Major.Abbreviation", "ilog.tgo.Alarm_Major_Short");
      defaults.put("Alarm.Raw.Major.Description", "ilog.tgo.Alarm_Major");
      defaults.put("Alarm.Raw.Minor.Color",
              IltrColor.AlarmMinor);
      defaults.put("Alarm.Raw.Minor.BrightColor",
              IltrColor.AlarmMinorBright);
      defaults.put("Alarm.Raw.Minor.DarkColor",
              IltrColor.AlarmMinorDark);
      defaults.put("Alarm.Raw.Minor.Abbreviation", "ilog.tgo.Alarm_Minor_Short");
      defaults.put("Alarm.Raw.Minor.Description", "ilog.tgo.Alarm_Minor");
      defaults.put("Alarm.Raw.Warning.Color",
              IltrColor.AlarmWarning);
      defaults.put("Alarm.Raw.Warning.BrightColor",
              IltrColor.AlarmWarningBright);
      defaults.put("Alarm.Raw.Warning.DarkColor",
              IltrColor.AlarmWarningDark);
      defaults.put("Alarm.Raw.Warning.Abbreviation", "ilog.tgo.Alarm_Warning_Short");
      defaults.put("Alarm.Raw.Warning.Description", "ilog.tgo.Alarm_Warning");
      defaults.put("Alarm.Raw.Unknown.Color",
              IltrColor.AlarmUnknown);
      defaults.put("Alarm.Raw.Unknown.BrightColor",
              IltrColor.AlarmUnknownBright);
      defaults.put("Alarm.Raw.Unknown.DarkColor",
              IltrColor.AlarmUnknownDark);
      defaults.put("Alarm.Raw.Unknown.Abbreviation", "ilog.tgo.Alarm_Unknown_Short");
      defaults.put("Alarm.Raw.Unknown.Description", "ilog.tgo.Alarm_Unknown");
      
		/*
		 * replace the IltrColor and string entries above
		 * with the alarm definitions from IltObject
		 */
        defaults.put("Alarm.NotReporting.Abbreviation", IltObject.AlarmNotReportingAbbreviation);
        // These puts must stay after the earlier ones for the same keys. If they moved above, the
        // IltrColor and string values would win instead. The Impact keys and all Icon keys are
        // never replaced, so they keep their values from above.
        defaults.put("Alarm.LossOfConnectivity.Color",  IltObject.AlarmLossOfConnectivityColor);
        defaults.put("Alarm.LossOfConnectivity.BrightColor", IltObject.AlarmLossOfConnectivityBrightColor);
        defaults.put("Alarm.LossOfConnectivity.DarkColor", IltObject.AlarmLossOfConnectivityDarkColor);
        defaults.put("Alarm.LossOfConnectivity.Abbreviation", IltObject.AlarmLossOfConnectivityAbbreviation);
        // The Raw block replaces exactly five keys for each of critical, major, minor, warning and
        // unknown, 25 puts in all. A raw level added above without a matching line here keeps its
        // IltrColor value.
        defaults.put("Alarm.Raw.Critical.Color",IltObject.AlarmCriticalColor);
        defaults.put("Alarm.Raw.Critical.BrightColor", IltObject.AlarmCriticalBrightColor);
        defaults.put("Alarm.Raw.Critical.DarkColor",IltObject.AlarmCriticalDarkColor);
        defaults.put("Alarm.Raw.Critical.Abbreviation", IltObject.AlarmCriticalAbbreviation);
        defaults.put("Alarm.Raw.Critical.Description",IltObject.AlarmCriticalDescription);
        defaults.put("Alarm.Raw.Major.Color",IltObject.AlarmMajorColor);
        defaults.put("Alarm.Raw.Major.BrightColor",IltObject.AlarmMajorBrightColor);
        defaults.put("Alarm.Raw.Major.DarkColor",IltObject.AlarmMajorDarkColor);
        defaults.put("Alarm.Raw.Major.Abbreviation", IltObject.AlarmMajorAbbreviation);
        defaults.put("Alarm.Raw.Major.Description", IltObject.AlarmMajorDescription);
        defaults.put("Alarm.Raw.Minor.Color", IltObject.AlarmMinorColor);
        defaults.put("Alarm.Raw.Minor.BrightColor", IltObject.AlarmMinorBrightColor);
        defaults.put("Alarm.Raw.Minor.DarkColor", IltObject.AlarmMinorDarkColor);
        defaults.put("Alarm.Raw.Minor.Abbreviation", IltObject.AlarmMinorAbbreviation);
        defaults.put("Alarm.Raw.Minor.Description", IltObject.AlarmMinorDescription);
        defaults.put("Alarm.Raw.Warning.Color",IltObject.AlarmWarningColor);
        defaults.put("Alarm.Raw.Warning.BrightColor",IltObject.AlarmWarningBrightColor);
        defaults.put("Alarm.Raw.Warning.DarkColor",IltObject.AlarmWarningDarkColor);
        defaults.put("Alarm.Raw.Warning.Abbreviation", IltObject.AlarmWarningAbbreviation);
        defaults.put("Alarm.Raw.Warning.Description",IltObject.AlarmWarningDescription);
        defaults.put("Alarm.Raw.Unknown.Color",IltObject.AlarmUnknownColor);
        defaults.put("Alarm.Raw.Unknown.BrightColor",IltObject.AlarmUnknownBrightColor);
        defaults.put("Alarm.Raw.Unknown.DarkColor",IltObject.AlarmUnknownDarkColor);
        defaults.put("Alarm.Raw.Unknown.Abbreviation",IltObject.AlarmUnknownAbbreviation);
        defaults.put("Alarm.Raw.Unknown.Description",IltObject.AlarmUnknownDescription);
    }
    
    /**
     * Trap entries come straight from IltObject, with no earlier value to replace. There are five
     * trap types with five keys each (Color, BrightColor, DarkColor, Abbreviation, Description),
     * 25 puts in all, and no Icon key for any of them.
     */
    private void installTrapTypeSettings(){
      IltResourceLoggers.ilog_tgo_settings.log(Level.FINEST, "Install Trap Type settings");

		
        // Each trap type follows the same key pattern, "Trap.Type." plus the type name plus the
        // suffix. A new type needs all five suffixes, or lookups for the missing ones find nothing
        // from this method.
        defaults.put("Trap.Type.LinkFailure.Color", IltObject.TrapLinkFailureColor); 
        defaults.put("Trap.Type.LinkFailure.BrightColor",IltObject.TrapLinkFailureBrightColor);
        defaults.put("Trap.Type.LinkFailure.DarkColor", IltObject.TrapLinkFailureDarkColor); 
        defaults.put("Trap.Type.LinkFailure.Abbreviation",IltObject.TrapLinkFailureAbbreviation); 
        defaults.put("Trap.Type.LinkFailure.Description",IltObject.TrapLinkFailureDescription); 

        defaults.put("Trap.Type.AuthenticationFailure.Color",IltObject.TrapAuthenticationFailureColor); 
        defaults.put("Trap.Type.AuthenticationFailure.BrightColor", IltObject.TrapAuthenticationFailureBrightColor); 
        defaults.put("Trap.Type.AuthenticationFailure.DarkColor",IltObject.TrapAuthenticationFailureDarkColor); 
        defaults.put("Trap.Type.AuthenticationFailure.Abbreviation",IltObject.TrapAuthenticationFailureAbbreviation); 
        defaults.put("Trap.Type.AuthenticationFailure.Description", IltObject.TrapAuthenticationFailureDescription); 


        defaults.put("Trap.Type.EGPNeighborLoss.Color", IltObject.TrapEGPNeighborLossColor); 
        defaults.put("Trap.Type.EGPNeighborLoss.BrightColor",IltObject.TrapEGPNeighborLossBrightColor);
        defaults.put("Trap.Type.EGPNeighborLoss.DarkColor", IltObject.TrapEGPNeighborLossDarkColor); 
        defaults.put("Trap.Type.EGPNeighborLoss.Abbreviation", IltObject.TrapEGPNeighborLossAbbreviation); 
        defaults.put("Trap.Type.EGPNeighborLoss.Description",IltObject.TrapEGPNeighborLossDescription); 
		
        defaults.put("Trap.Type.ColdStart.Color",IltObject.TrapColdStartColor);
        defaults.put("Trap.Type.ColdStart.BrightColor",IltObject.TrapColdStartBrightColor); 
        defaults.put("Trap.Type.ColdStart.DarkColor",IltObject.TrapColdStartDarkColor); 
        defaults.put("Trap.Type.ColdStart.Abbreviation",IltObject.TrapColdStartAbbreviation); 
        defaults.put("Trap.Type.ColdStart.Description", IltObject.TrapColdStartDescription); 
   
		
        defaults.put("Trap.Type.WarmStart.Color",IltObject.TrapWarmStartColor); 
        defaults.put("Trap.Type.WarmStart.BrightColor",IltObject.TrapWarmStartBrightColor); 
        defaults.put("Trap.Type.WarmStart.DarkColor",IltObject.TrapWarmStartDarkColor); 
        defaults.put("Trap.Type.WarmStart.Abbreviation",IltObject.TrapWarmStartAbbreviation); 
        defaults.put("Trap.Type.WarmStart.Description", IltObject.TrapWarmStartDescription); 
        
    }
       

}
