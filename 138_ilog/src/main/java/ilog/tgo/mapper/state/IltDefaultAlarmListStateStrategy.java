/*
 * Builds the alarm part of an object's state listing. doList finds the object's alarm state and
 * hands off to doListState, which can add a loss-of-connectivity entry and then lines of new and
 * outstanding alarm counts. The legend decides which counts appear, which alarm type comes first
 * and whether text is abbreviated; count text comes from IltAlarmCountUtils and the alarm system's
 * mapper, and labels are localized.
 */
package ilog.tgo.mapper.state;

import ilog.cpl.IlpSystem;
import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.service.IlpContext;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.IltLegend;
import ilog.tgo.model.IltAlarm;
import ilog.tgo.model.IltAlarmStateEnum;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltObjectState;
import ilog.tgo.model.IltState;
import ilog.tgo.model.IltStateListing;
import ilog.tgo.model.internal.IltBaseSystem;
import ilog.tgo.model.internal.IltStatePath;
import ilog.tgo.resource.internal.IltrString;
import ilog.tgo.util.Trace;

import java.util.Locale;

public class IltDefaultAlarmListStateStrategy implements IltListStateStrategy {

	/**
	 * Creates A new <code>IltDefaultAlarmListStateStrategy</code>.
	 */
	public IltDefaultAlarmListStateStrategy() {
		super();
	}

	public void doList(IltObject object, IltCompositeGraphic graphic, IltStateListing listing) {
		IltObjectState objectState = object.getObjectState();
		if(objectState == null) {
			return;
		}
		// The alarm state is looked up by the alarm system's path; objects with no value there add
		// nothing.
		IltStatePath alarmStatePath = IltAlarm.GetAlarmSystem().getAlarmStatePath();
		Object alarmState   = objectState.get(alarmStatePath);

		if(alarmState != null) {
			doListState(object, graphic, objectState, listing,
					alarmStatePath, alarmState);
		}

	}

	public void doListState(IltObject object, IltCompositeGraphic graphic, IltObjectState objectState, IltStateListing listing, IltStatePath statePath, Object alarmState) {
		if (objectState == null) {
			return;
		}    
		// The alarm state is read again from objectState, and listing goes on only if it is an
		// IltAlarm.State.
		IltState alarmObject = objectState.getAlarmState();
		if (alarmObject instanceof IltAlarm.State) {
			// Nothing is listed without a graphic, since the legend and view come from it.
			if (graphic != null) {
				// Get the context to use locale
				IlpContext localeContext = IlpSystem.GetDefaultContext();
				IlpGraphicView currentView = graphic.getView();
				if (currentView != null) {
					localeContext = currentView.getContext();
				}
				Locale locale = localeContext.getLocale();

				IltLegend legend = graphic.getLegend();
				IltAlarm.State state = (IltAlarm.State)alarmObject;
				// The legend's override flag hides the loss-of-connectivity entry even while
				// connectivity is lost.
				if(state.getLossOfConnectivity() && !legend.getBoolean(IltObject.AlarmLossOfConnectivityOverride)) {
					IltStatePath lossOfConPath = IltAlarm.GetLossOfConnectivityStatePath();
					IltState lossOfCon = lossOfConPath.getLastPathComponent();
					lossOfCon.list(localeContext, listing, Boolean.TRUE);
				}
				//determine if we need to list any info for the alarms that are raw/impact
				//as well as what to list for
				boolean listPrimary = legend.getBoolean(IltObject.ListPrimaryAlarmState);
				boolean listSecondary = legend.getBoolean(IltObject.ListSecondaryAlarmState);
				boolean listAbbreviated = legend.getBoolean(IltObject.ListAlarmStateAbbreviated);
				if (!listPrimary && !listSecondary) {
					return;
				}
				// The "Raw" and "Impact" variables name the first and second slots, not the alarm
				// type. With Impact as primary, primary listing on and secondary off, only impact
				// counts are listed, under the new and outstanding headings. A primary type other
				// than Raw or Impact (compared by reference) leaves every subtitle null, so
				// nothing more is added.
				Object pType = legend.getValue(IltObject.PrimaryAlarmState);
				IltAlarmSystemMapper amapper = (IltAlarmSystemMapper) ((IltBaseSystem) IltAlarm.GetAlarmSystem()).getMapper();
				String subtitleRawNew = null;
				String subtitleImpactNew = null;
				String subtitleRawTotal = null;
				String subtitleImpactTotal = null; 
				IltAlarmCountUtils aH = IltAlarmCountUtils.GetInstance();
				if (pType == IltAlarmStateEnum.Raw) {
					if (listPrimary) {
						subtitleRawNew = aH.listNewRawAlarms(legend, state, amapper, locale, listAbbreviated);
						subtitleRawTotal = aH.listTotalRawAlarms(legend, state, amapper, locale, listAbbreviated);
					}
					if (listSecondary) {
						subtitleImpactNew = aH.listNewImpactAlarms(legend, state, amapper, locale, listAbbreviated);
						subtitleImpactTotal = aH.listTotalImpactAlarms(legend, state, amapper, locale, listAbbreviated);
					}
				}
				else if (pType == IltAlarmStateEnum.Impact) {
					if (listPrimary) {
						subtitleRawNew = aH.listNewImpactAlarms(legend, state, amapper, locale, listAbbreviated);
						subtitleRawTotal = aH.listTotalImpactAlarms(legend, state, amapper, locale, listAbbreviated);
					}
					if (listSecondary) {
						subtitleImpactNew = aH.listNewRawAlarms(legend, state, amapper, locale, listAbbreviated);
						subtitleImpactTotal = aH.listTotalRawAlarms(legend, state, amapper, locale, listAbbreviated);
					}
				}
				// Each heading is written once: the second slot gets its own heading only if the
				// first is null, else an empty label so it reads as a continuation. With both
				// slots set this gives "New Alarms: raw" then ": impact".
				if (subtitleRawNew != null) {
					listing.addLine(IltrString.getString("ilog.tgo.Alarm_NewAlarms", IltrString.Alarm_NewAlarms, locale), subtitleRawNew);
				}
				if (subtitleImpactNew != null) {
					if (subtitleRawNew == null) {
						listing.addLine(IltrString.getString("ilog.tgo.Alarm_NewAlarms", IltrString.Alarm_NewAlarms, locale), subtitleImpactNew);
					} else {
						listing.addLine("", subtitleImpactNew);
					}
				}
				if (subtitleRawTotal != null) {
					listing.addLine(IltrString.getString("ilog.tgo.Alarm_OutstandingAlarms", IltrString.Alarm_OutstandingAlarms, locale), subtitleRawTotal);
				}
				if (subtitleImpactTotal != null) {
					if (subtitleRawTotal == null) {
						listing.addLine(IltrString.getString("ilog.tgo.Alarm_OutstandingAlarms", IltrString.Alarm_OutstandingAlarms, locale), subtitleImpactTotal);
					} else {
						listing.addLine("", subtitleImpactTotal);
					}
				}            
			}
		}
	}

	static {
		Trace.BeginInit(IltDefaultAlarmListStateStrategy.class);
		Trace.EndInit(IltDefaultAlarmListStateStrategy.class);
	}

}
