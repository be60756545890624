package ilog.tgo.resource;
import ilog.cpl.util.internal.IlpDefaults;
import ilog.tgo.model.internal.IltStateNames;
import ilog.tgo.service.IltDefaultImageRepository;
import java.util.logging.Level;

/** Provide the default look and feel for the framework. 
 * 
 * */
public  class IltDefaultLookAndFeel implements IltLookAndFeel {

	/**
	 * Table that receives every icon key. installBellcoreIcons writes into it without a null
	 * check, so it must be assigned before that method runs.
	 */
	private IlpDefaults defaults;
	private boolean installed = false;

	/**
	 * Registers one icon per state and suffix under keys of the form state name + "." + suffix +
	 * ".Icon", where the suffix is OOS, NT or CT. The defaults field must be set first; if it is
	 * null, the first put throws NullPointerException after the log line has been written. Only
	 * the pairs listed here get an entry, so a lookup for an unlisted pair, such as the fault
	 * state with ".CT.Icon", finds nothing from this method.
	 */
	private void installBellcoreIcons () {
		// Logged at FINEST, so the message appears only when this logger and its handlers are
		// configured to pass the finest level.
		IltResourceLoggers.ilog_tgo_settings.log(Level.FINEST, "Install Bellcore state system settings");
		// The key is plain string concatenation. If the state name were "Blocked", the key would
		// be "Blocked.CT.Icon". Changing the spelling or case of a suffix breaks any lookup that
		// builds the same string.
		defaults.put (IltStateNames.BELLCORE_SECSTATE_BLOCKED+ ".CT.Icon", IltrImage.Blocked);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_BUSY+ ".CT.Icon", IltrImage.Busy);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_COMBINED+ ".NT.Icon", IltrImage.Combined);
		// The diagnostic state maps the same image to all three suffixes. Most states below follow
		// this pattern, while some list only one or two suffixes.
		defaults.put (IltStateNames.BELLCORE_SECSTATE_DIAGNOSTIC+ ".OOS.Icon", IltrImage.Diagnostic);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_DIAGNOSTIC+ ".NT.Icon", IltrImage.Diagnostic);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_DIAGNOSTIC+ ".CT.Icon", IltrImage.Diagnostic);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_DISCONNECTED + ".OOS.Icon", IltrImage.Disconnected);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_DISCONNECTED + ".NT.Icon", IltrImage.Disconnected);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_DISCONNECTED + ".CT.Icon", IltrImage.Disconnected);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_EXERCISE + ".OOS.Icon", IltrImage.Exercise);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_EXERCISE + ".NT.Icon", IltrImage.Exercise);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_EXERCISE + ".CT.Icon", IltrImage.Exercise);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_FACILITY_FAILURE + ".OOS.Icon", IltrImage.FacilityFail);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_FACILITY_FAILURE + ".NT.Icon", IltrImage.FacilityFail);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_FACILITY_FAILURE + ".CT.Icon", IltrImage.FacilityFail);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_FAR_END_PROCESSOR_OUTAGE + ".OOS.Icon", IltrImage.FarEndProcOut);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_FAR_END_PROCESSOR_OUTAGE + ".NT.Icon", IltrImage.FarEndProcOut);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_FAR_END_PROCESSOR_OUTAGE + ".CT.Icon", IltrImage.FarEndProcOut);
		// The fault state is registered only under ".OOS.Icon"; the other two suffixes get no
		// entry for it here.
		defaults.put (IltStateNames.BELLCORE_SECSTATE_FAULT + ".OOS.Icon", IltrImage.Fault);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_FORCED + ".NT.Icon", IltrImage.Forced);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_FORCED + ".CT.Icon", IltrImage.Forced);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_IDLE + ".NT.Icon", IltrImage.Idle);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_IDLE_RECEIVE + ".NT.Icon", IltrImage.IdleReceive);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_IDLE_TRANSMIT + ".NT.Icon", IltrImage.IdleTransmit);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_INHIBIT_IN_PROGRESS + ".OOS.Icon", IltrImage.InhibInProg);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_INHIBIT_IN_PROGRESS +  ".NT.Icon", IltrImage.InhibInProg);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_INHIBIT_IN_PROGRESS +  ".CT.Icon", IltrImage.InhibInProg);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_LOCKED_OUT + ".OOS.Icon", IltrImage.LockedOut);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_LOCKED_OUT + ".NT.Icon", IltrImage.LockedOut);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_LOCKED_OUT + ".CT.Icon", IltrImage.LockedOut);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_LOOPBACK_TEST + ".OOS.Icon", IltrImage.LoopBackTest);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_LOOPBACK_TEST + ".NT.Icon", IltrImage.LoopBackTest);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_LOOPBACK_TEST + ".CT.Icon", IltrImage.LoopBackTest);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_MISMATCH_OF_EQUIPMENT + ".OOS.Icon", IltrImage.MismatchEqmt);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_MISMATCH_OF_EQUIPMENT + ".NT.Icon", IltrImage.MismatchEqmt);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_MISMATCH_OF_EQUIPMENT + ".CT.Icon", IltrImage.MismatchEqmt);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_MONITOR + ".NT.Icon", IltrImage.Monitor);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_MONITOR + ".CT.Icon", IltrImage.Monitor);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_MAINTENANCE + ".OOS.Icon", IltrImage.Maintenance);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_MAINTENANCE + ".NT.Icon", IltrImage.Maintenance);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_MAINTENANCE + ".CT.Icon", IltrImage.Maintenance);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_MAINTENANCE_LIMITED + ".OOS.Icon", IltrImage.MaintenanceLimited);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_MAINTENANCE_LIMITED + ".NT.Icon", IltrImage.MaintenanceLimited);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_MAINTENANCE_LIMITED + ".CT.Icon", IltrImage.MaintenanceLimited);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_OVERFLOW + ".NT.Icon", IltrImage.Overflow);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_OVERFLOW + ".CT.Icon", IltrImage.Overflow);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_PERFORMANCE_MONITOR_INHIBITED + ".OOS.Icon", IltrImage.PerfMonitLim);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_PERFORMANCE_MONITOR_INHIBITED + ".NT.Icon", IltrImage.PerfMonitLim);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_PERFORMANCE_MONITOR_INHIBITED + ".CT.Icon", IltrImage.PerfMonitLim);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_POWER + ".OOS.Icon", IltrImage.Power);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_PRE_POST_SERVICE + ".NT.Icon", IltrImage.PrePostServ);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_PRE_POST_SERVICE + ".CT.Icon", IltrImage.PrePostServ);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_PROTECTION_RELEASE_INHIBITED + ".NT.Icon", IltrImage.ProtReleaHi);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_PROTECTION_RELEASE_INHIBITED  + ".CT.Icon", IltrImage.ProtReleaHi);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_PROTECTION_SWITCH_EXERCISE + ".NT.Icon", IltrImage.ProtSwitEx);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_PROTECTION_SWITCH_EXERCISE + ".CT.Icon", IltrImage.ProtSwitEx);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_PROTECTION_SWITCH_INHIBITED + ".NT.Icon", IltrImage.ProtSwitHi);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_PROTECTION_SWITCH_INHIBITED + ".CT.Icon", IltrImage.ProtSwitHi);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_PROTOCOL + ".OOS.Icon", IltrImage.Protocol);
		// This entry alone fetches its image by name from the image repository when the method
		// runs, rather than reading an IltrImage field, so the stored value is whatever the
		// repository returns for that name at that moment.
		defaults.put (IltStateNames.BELLCORE_SECSTATE_PROVIDING_SERVICE + ".CT.Icon",
				IltDefaultImageRepository.getPredefinedImageByName ("ProvidingService"));
		defaults.put (IltStateNames.BELLCORE_SECSTATE_REARRANGEMENT + ".OOS.Icon", IltrImage.Rearragement);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_RED_LINED + ".OOS.Icon", IltrImage.RedLine);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_RED_LINED + ".NT.Icon", IltrImage.RedLine);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_RED_LINED + ".CT.Icon", IltrImage.RedLine);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_SUSPEND_BOTH + ".OOS.Icon", IltrImage.SuspendBoth);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_SUSPEND_BOTH + ".NT.Icon", IltrImage.SuspendBoth);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_SUSPEND_BOTH + ".CT.Icon", IltrImage.SuspendBoth);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_SUPPORTED_ENTITY_ABSENT + ".OOS.Icon", IltrImage.SupportEntAbs);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_SUPPORTED_ENTITY_ABSENT + ".NT.Icon", IltrImage.SupportEntAbs);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_SUPPORTED_ENTITY_ABSENT + ".CT.Icon", IltrImage.SupportEntAbs);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_SUPPORTED_ENTITY_EXISTS + ".OOS.Icon", IltrImage.SupportEntEx);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_SUPPORTED_ENTITY_EXISTS + ".NT.Icon", IltrImage.SupportEntEx);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_SUPPORTED_ENTITY_EXISTS + ".CT.Icon", IltrImage.SupportEntEx);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_SUPPORTING_ENTITY_ABSENT + ".OOS.Icon", IltrImage.SupportingEntAbs);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_SUPPORTING_ENTITY_ABSENT + ".NT.Icon", IltrImage.SupportingEntAbs);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_SUPPORTING_ENTITY_ABSENT + ".CT.Icon", IltrImage.SupportingEntAbs);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_SUPPORTING_ENTITY_OUTAGE + ".CT.Icon", IltrImage.SupportEntOut);
		// Unlike the other states, the swapped state takes a different image for each of the three
		// suffixes, so these three values must stay distinct and cannot be collapsed into one
		// shared image.
		defaults.put (IltStateNames.BELLCORE_SECSTATE_SUPPORTING_ENTITY_SWAPPED + ".OOS.Icon", IltrImage.SupportEntSwaOOS);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_SUPPORTING_ENTITY_SWAPPED + ".NT.Icon", IltrImage.SupportEntSwaNT);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_SUPPORTING_ENTITY_SWAPPED + ".CT.Icon", IltrImage.SupportEntSwaCT);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_SUSPEND_ORIGINATION + ".OOS.Icon", IltrImage.SuspendOrig);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_SUSPEND_TERMINATION + ".OOS.Icon", IltrImage.SuspendTermin);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_COLD_STANDBY + ".NT.Icon", IltrImage.ColdStandby);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_WARM_STANDBY + ".NT.Icon", IltrImage.WarmStandby);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_HOT_STANDBY + ".NT.Icon", IltrImage.HotStandby);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_STANDBY_INHIBITED + ".NT.Icon", IltrImage.StandbyHi);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_STANDBY_SWITCHED + ".NT.Icon", IltrImage.StandbySwi);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_STANDBY_SWITCHED + ".CT.Icon", IltrImage.StandbySwi);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_SWITCHED_SYSTEM_ACTIVITY + ".OOS.Icon", IltrImage.SwiSystemAct);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_SOFTWARE_TRANSFER_INHIBITED + ".OOS.Icon", IltrImage.SoftTransInh);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_SOFTWARE_TRANSFER_INHIBITED + ".NT.Icon", IltrImage.SoftTransInh);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_SOFTWARE_TRANSFER_INHIBITED + ".CT.Icon", IltrImage.SoftTransInh);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_SOFTWARE_TRANSFER_ONLY + ".OOS.Icon", IltrImage.SoftTransOnly);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_SOFTWARE_TRANSFER_ONLY + ".NT.Icon", IltrImage.SoftTransOnly);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_SOFTWARE_TRANSFER_ONLY + ".CT.Icon", IltrImage.SoftTransOnly);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_SOFTWARE_DOWNLOADING + ".OOS.Icon", IltrImage.SoftTransDown);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_SOFTWARE_DOWNLOADING + ".NT.Icon", IltrImage.SoftTransDown);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_SOFTWARE_DOWNLOADING + ".CT.Icon", IltrImage.SoftTransDown);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_SOFTWARE_UPLOADING + ".OOS.Icon", IltrImage.SoftTransUp);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_SOFTWARE_UPLOADING + ".NT.Icon", IltrImage.SoftTransUp);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_SOFTWARE_UPLOADING + ".CT.Icon", IltrImage.SoftTransUp);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_TRANSFERRED +".OOS.Icon", IltrImage.Transferred);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_TRANSFERRED +".NT.Icon", IltrImage.Transferred);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_TRANSFERRED +".CT.Icon", IltrImage.Transferred);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_TERMINATED_BOTH +".NT.Icon", IltrImage.TerminBoth);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_TERMINATED_BOTH +".CT.Icon", IltrImage.TerminBoth);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_TERMINATED_FROM +".OOS.Icon", IltrImage.TerminFrom);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_TERMINATED_FROM +".NT.Icon", IltrImage.TerminFrom);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_TERMINATED_FROM +".CT.Icon", IltrImage.TerminFrom);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_TERMINATED_TO +".OOS.Icon", IltrImage.TerminTo);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_TERMINATED_TO +".NT.Icon", IltrImage.TerminTo);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_TERMINATED_TO +".CT.Icon", IltrImage.TerminTo);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_TEST + ".OOS.Icon", IltrImage.Test);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_TEST + ".NT.Icon", IltrImage.Test);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_TEST + ".CT.Icon", IltrImage.Test);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_TEST_FAILURE + ".OOS.Icon", IltrImage.TestFailure);
		// The unassigned state has only the ".OOS.Icon" key and the working state below has only
		// ".CT.Icon". Each state is listed only with the suffixes it is given an icon for.
		defaults.put (IltStateNames.BELLCORE_SECSTATE_UNASSIGNED + ".OOS.Icon", IltrImage.Unassigned);
		defaults.put (IltStateNames.BELLCORE_SECSTATE_WORKING + ".CT.Icon", IltrImage.Working);
	}
}
