/*
 * Gathers the state of one or more selected alarms into one summary for a details panel. The
 * constructor resets every field through setAlarms, which passes each alarm to addAlarm. addAlarm
 * pins the alarm and reads its base, monitoring and sender aspects. It merges each value into the
 * running fields through MergeUtils and tracks the earliest and latest start, acknowledge and
 * cancel times along with per-state counters. Only after all alarms are added does the constructor
 * store the started-time text and the state text in the detail map, because both are computed from
 * the collected fields. The getters then turn the merged fields into icon, title, number and state
 * strings, with message texts looked up through PropertiesHandler.
 */
package com.nokia.oss.monfmt.fmthlp.view;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntitySet;
import com.nokia.oss.monfmc.fmclie.model.AlarmBaseAspect;
import com.nokia.oss.monfmc.fmclie.model.MonitoringAspect;
import com.nokia.oss.monfmc.fmclie.model.SenderAspect;
import com.nokia.oss.monfmc.fmclie.types.AlarmSeverity;
import com.nokia.oss.monfmt.fmthlp.util.PropertiesHandler;

import java.beans.PropertyEditor;
import java.beans.PropertyEditorManager;
import java.text.MessageFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import org.netbeans.api.enode.ExtensibleIcons;

/**
 *
 * This class populates the relevant values of the alarms directed to the Details Panel.
 * These details are further displayed at various template Groups at the alarm details node.
 *
 */
public class AlarmDetails {

    /**
     * This field is used when its value is unavailable.
     */
    protected static final String UNAVAILABLE = "unAvailable";

    /**
     * Choice indices for the pattern in getAlarmStartedTime: 0 prints a blank, 1 prints one date
     * and time, 2 prints a same-day range that repeats only the end time, and 3 prints a full
     * range with both end date and end time.
     */
    private static final int NO_ALARM = 0;
    private static final int SAME_TIME = 1;
    private static final int SAME_DAY = 2;
    private static final int DIFFERENT_DAYS = 3;

    /**
     * Levels for the acknowledge, unacknowledge and cancel states of an alarm. TRY marks a
     * requested change and YES a completed one. The counters in addAlarm and the checks in
     * getSeverityIcon treat any value above NO as set.
     */
    private static final int NO = 0;
    private static final int TRY = 1;
    private static final int YES = 2;

    /**
     * Running results over the added alarms: merged values, the earliest and latest of each kind
     * of time in paired fields, and counters of alarms in each state. setAlarms resets them before
     * collecting.
     */
    private AlarmSeverity mySeverity;
    private boolean myCorrelating;
    private int myAckState;
    private int myUnAckState;
    private int myCancelState;
    /**
     * Reset to -1 in setAlarms. getAlarmTitle and getAlarmNumber treat -1 as having no single
     * number to show.
     */
    private long myAlarmNumber;
    private Date myAlarmTime;
    private Date myMaxAlarmTime;
    private Date myAckTime;
    private Date myMaxAckTime;
    private int myAckCount;
    private String myAckUserId;
    private String myUnAckUserId;
    private Date myCancelTime;
    private Date myMaxCancelTime;
    private int myCancelCount;
    private int myUnackCount;
    private String myCancelUserId;
    private String myLookupPath;
    private String myIcon;
    private String mySenderDN;
    private int myCount;
    private int myNewCount;
    private String alarmseverity;
    private String relatedDNS;
    /**
     * Texts for the details panel, keyed by names such as alarmText, AlarmType and AlarmState.
     * Each populate method overwrites its entry for every added alarm.
     */
    private Map<String,String> alarmDetailMap = new HashMap<>();

    /**
     *
     * @return alarmDetailMap
     */
    public Map<String,String> getAlarmDetailMap() {
      // Returns the map itself, not a copy, so callers see this object's entries and can change
      // them.
      return alarmDetailMap;
    }

    /**
     * setAlarms must run first, because populateMapAlarmDetails reads the start times, counts and
     * states that setAlarms collects.
     */
    AlarmDetails(EntitySet alarms) throws AgentException {
        setAlarms(alarms);
        populateMapAlarmDetails();
    }

    /**
     * This method put the values for alarm started time and the alarm state required to be displayed at the Details Panel.
     * on the map.
     * parameters are map keys to fetch the value
     */

    private void populateMapAlarmDetails() {
        // Computed only here. A later call to setAlarms changes the fields but not these two
        // entries.
        alarmDetailMap.put("AlarmStarted", getAlarmStartedTime());
        alarmDetailMap.put("AlarmState", getAlarmState());
    }

    /**
     * return count of alarms
     *
     * @return count
     */
    public int getCount() {
        return myCount;
    }

    /**
     * return value of senderDN
     *
     * @return senderDn
     */
    public String getSenderDN() {
        return mySenderDN;
    }

    /**
     * This method returns the severity icon based on the severity of the alarms.
     * @return icon
     */
    public Icon getSeverityIcon() {

        Icon icon = null;
        // No icon is looked up when the merged severity is the DIFFERENT_SEVERITIES marker or the
        // lookup path is the DIFFERENT_VALUES string, so the method returns null for such mixed
        // selections.
        if (mySeverity != MergeUtils.DIFFERENT_SEVERITIES && myLookupPath != "DIFFERENT_VALUES") {
            // Fetches the icon named by the merged icon name from the merged service registry
            // path, at size 20.
            ExtensibleIcons icons = ExtensibleIcons.getInstance(myLookupPath, true);
            icon = icons.getIcon(myIcon, 20);
            if (null != icon) {
                String key = null;
                // The message key depends on correlation first, then on cancel before acknowledge.
                // For example, a correlating alarm that is acknowledged but not cancelled gets
                // AlarmDetails.AckedCorrelatingSeverity.
                if (myCorrelating) {
                    if (isCancelled()) {
                        key = "AlarmDetails.CancelledCorrelatingSeverity";
                    } else if (myAckState > 0) {
                        key = "AlarmDetails.AckedCorrelatingSeverity";
                    } else {
                        key = "AlarmDetails.CorrelatingSeverity";
                    }
                } else {
                    if (isCancelled()) {
                        key = "AlarmDetails.CancelledSeverity";
                    } else if (myAckState > 0) {
                        key = "AlarmDetails.AckedSeverity";
                    } else {
                        key = "AlarmDetails.Severity";
                    }
                }
                // The localized severity name fills the message, which becomes the icon's
                // description. The cast expects the icon library to return an ImageIcon.
                String description = PropertiesHandler.getMessage(AlarmDetails.class, key, mySeverity.getLocalizedName());
                ((ImageIcon) icon).setDescription(description);
            }
        }
        return icon;
    }

    /**
     * returns true if the state is cancelled
     *
     * @return boolean
     */
    public boolean isCancelled() {
        // True for a cancelled alarm (YES) and also for one with a pending cancel request (TRY).
        return (myCancelState == 2 ||
                myCancelState == 1);
    }

    /**
     * Returns the title of alarm record
     *
     * @return title
     */
    public String getAlarmTitle() {
        String title = null;
        // -1 is the reset value, so the title shows the defined DIFFERENT_VALUES text instead of a
        // number.
        if (myAlarmNumber == -1) {
            title = MergeUtils.define("DIFFERENT_VALUES");
        } else {
            java.lang.Object[] args = {myAlarmNumber};
            // The pattern has no grouping separator, so 4711 becomes "4711:" rather than "4,711:".
            title = java.text.MessageFormat.format("{0,number,######}:", args);
        }
        return title;
    }

    /**
     * Returns the Alarm Number
     *
     * @return Alarm Number
     */
    public String getAlarmNumber() {
        String string = null;
        // -1 gives an empty string rather than a number.
        if (myAlarmNumber != -1) {
            string = String.valueOf(myAlarmNumber);
        } else {
            string = "";
        }
        return string;
    }

    /**
     *
     * display the value of Alarm Started Time
     *
     * @return formatted started time
     */
    public String getAlarmStartedTime() {
        // A null time yields two empty parts, so format arguments 1 to 4 always exist.
        String[] minDateTime = getDateFormat(myAlarmTime);
        String[] maxDateTime = getDateFormat(myMaxAlarmTime);
        java.lang.Object[] args = {getAlarmStartedMessageType(), minDateTime[0], minDateTime[1], maxDateTime[0], maxDateTime[1]};
        // The message type picks the branch. For two alarms started on one day at different
        // minutes it is 2, giving the earliest date and time, "to", and the latest time. Type 0,
        // for no alarms, gives a blank.
        return java.text.MessageFormat.format("{0,choice,0# | 1#{1} {2} | 2#{1} {2} to {4} | 3#{1} {2} to {3} {4}}", args);
    }

    /**
     * It is used to compute the alarm state value of a single or of multiple alarms.
     *
     * @return string
     */
    public String getAlarmState() {

        String string = null;
        // With zero or one alarm the single-alarm text is used. For zero alarms every state is NO,
        // so the text resolves to the AlarmDetails.New message.
        if (myCount > 1) {
            string = computeMultipleAlarmsState();
        } else {
            string = computeSingleAlarmState();
        }
        return string;
    }

    /**
     * return if alarm is correlating
     * @return boolean value
     */
    public boolean isCorrelating() {
        return myCorrelating;
    }

    /**
     * Resets the collected values and adds the given alarms.
     *
     * @param alarms
     * @throws AgentException
     */
    void setAlarms(EntitySet alarms) throws AgentException {

        // Every collected field returns to its empty value first, so a second call does not mix in
        // alarms from an earlier set.
        myCount = 0;
        myNewCount = 0;
        myAckCount = 0;
        myCancelCount = 0;
        myUnackCount = 0;
        myAlarmTime = null;
        myMaxAlarmTime = null;
        myAckTime = null;
        myMaxAckTime = null;
        myCancelTime = null;
        myMaxCancelTime = null;
        mySenderDN = null;
        myLookupPath = null;
        mySeverity = null;
        myAlarmNumber = -1;
        myAlarmTime = null;
        myMaxAlarmTime = null;
        myAckUserId = null;
        myUnAckUserId = null;
        myCancelTime = null;
        myMaxCancelTime = null;
        myCancelUserId = null;
        myLookupPath = null;
        myIcon = null;
        mySenderDN = null;
        myCorrelating = false;
        myAckState = 0;
        myCancelState = 0;
        myUnAckState = 0;

        EntityIterator iterator = alarms.iterator();
        // The loop stops as soon as MergeUtils.isInterrupted reports true, leaving the fields to
        // summarize only the alarms added so far.
        while (iterator.hasNext() && !MergeUtils.isInterrupted()) {
            DomainEntity alarm = iterator.next();
            addAlarm(alarm);
        }
    }

    /**
     * This method is used to populate the fields of alarm required to be displayed at the details panel.
     * @param alarm
     * @throws AgentException
     */
    protected void addAlarm(DomainEntity alarm) throws AgentException {

        int ackState;
        int unAckState;
        int cancelState;

        Pin pin = null;
        try {
            // The pin is passed to every aspect read and is released in the finally block, whether
            // reading finishes or throws.
            pin = alarm.pin();
            AlarmBaseAspect base;
            MonitoringAspect monitoring;
            SenderAspect sender;

            base = (AlarmBaseAspect) alarm.getAspect("MONFMC_AlarmBaseAspect", pin);
            monitoring = (MonitoringAspect) alarm.getAspect("MONFMC_MonitoringAspect", pin);
            sender = (SenderAspect) alarm.getAspect("MONFMC_SenderAspect", pin);

            String s = alarm.getServiceRegistryPath();
            // Each merge gets myCount, the number of alarms already added. This is 0 for the first
            // alarm because the counter grows only at the end of this method.
            myLookupPath = MergeUtils.merge(myLookupPath, s, myCount);
            s = sender.getLiftedDn();
            mySenderDN = MergeUtils.mergeDistinguishedNames(mySenderDN, s, myCount);
            myCorrelating = MergeUtils.merge(myCorrelating, base.isCorrelating(), myCount);
            long n = base.getAlarmNumber();
            myAlarmNumber = MergeUtils.merge(myAlarmNumber, n, myCount);
            // The populate methods write their merged text into the detail map under their own
            // keys.
            populateAlarmText(base);
            populateAlarmType(base);
            AlarmSeverity severity = monitoring.getSeverity();
            mySeverity = MergeUtils.merge(mySeverity, severity, myCount);
            populateAlarmSeverity(monitoring);
            populateRelatedDNS(monitoring);
            populateUserInfo(base);
            populateSupplementaryInfo(base);
            populateDiagnosticInfo(base);
            populateProbableCause(base);
            populateAdditionalText5(base);
            populateAdditionalText6(base);
            populateAdditionalText7(base);
            populateExtraInformation(base);
            Date alarmTime = monitoring.getAlarmTime();
            // Widens the earliest and latest start times. A null time leaves them unchanged.
            checkAlarmTime(alarmTime);
            ackState = NO;
            String ackId = "";
            // An acknowledged alarm that is marked for unacknowledge does not count as
            // acknowledged. It falls through to the marked-for-acknowledge test and otherwise
            // stays NO.
            if (monitoring.isAcked() && !monitoring.isMarkedForUnAcknowledge()) {
                ackId = monitoring.getAckedBy();
                ackState = YES;
            } else if (monitoring.isMarkedForAcknowledge()) {
                ackState = TRY;
                ackId = monitoring.getAckRequestedBy();
            }
            // A missing or blank user id becomes UNAVAILABLE, so the state message always gets a
            // user argument. The same rule applies to the unacknowledge and cancel ids below.
            if ((null == ackId) || (ackId.trim().length() == 0)) {
                ackId = UNAVAILABLE;
            }
            myAckState = (int) MergeUtils.merge(myAckState, ackState, myCount);
            myAckUserId = MergeUtils.merge(myAckUserId, ackId, myCount);
            unAckState = NO;
            String unAckId = "";
            // A pending unacknowledge takes its user from getAckedBy. An alarm that is no longer
            // acknowledged but still carries an acknowledger counts as unacknowledged (YES).
            if (monitoring.isMarkedForUnAcknowledge()) {
                unAckState = TRY;
                unAckId = monitoring.getAckedBy();
            } else if (!monitoring.isAcked() && monitoring.getAckedBy() != null && !monitoring.getAckedBy().equals("")) {
                unAckId = monitoring.getAckedBy();
                unAckState = YES;
            }
            if ((null == unAckId) || (unAckId.trim().length() == 0)) {
                unAckId = UNAVAILABLE;
            }
            myUnAckState = (int) MergeUtils.merge(myUnAckState, unAckState, myCount);
            myUnAckUserId = MergeUtils.merge(myUnAckUserId, unAckId, myCount);
            cancelState = NO;
            String cancelId = "";
            // A completed cancel outranks a cancel request, and each has its own user getter.
            if (monitoring.isCancelled()) {
                cancelState = YES;
                cancelId = monitoring.getCancelledBy();
            } else if (monitoring.isMarkedForCancel()) {
                cancelState = TRY;
                cancelId = monitoring.getCancelRequestedBy();
            }

            if (cancelId == null || cancelId.trim().length() == 0) {
                cancelId = UNAVAILABLE;
            }
            myCancelState = (int) MergeUtils.merge(myCancelState, cancelState, myCount);
            myCancelUserId = MergeUtils.merge(myCancelUserId, cancelId, myCount);
            Date cancelTime = monitoring.getCancelTime();
            setCancelTime(cancelTime);
            Date ackTime = monitoring.getAckTime();
            setAckTime(ackTime);
            String icon = alarm.getIconName();
            myIcon = MergeUtils.merge(myIcon, icon, myCount);
            // Counters grow only here, after every merge. An alarm that is acknowledged and marked
            // for cancel has states 2, 0 and 1, so it counts toward acknowledged and cancelled but
            // not new. If EntityDeletedException is thrown earlier, no counter changes, but fields
            // merged before the throw keep their new values.
            myCount++;
            if (cancelState > 0) {
                myCancelCount++;
            }
            if (ackState > 0) {
                myAckCount++;
            }
            if (unAckState > 0) {
                myUnackCount++;
            }
            if ((ackState + unAckState + cancelState) == 0) {
                myNewCount++;
            }
        } catch (EntityDeletedException de) {
            // a deleted alarm is skipped
        } finally {
            // Released once every aspect value has been read, or reading has stopped.
            if (pin != null) {
                alarm.unpin(pin);
            }
        }
    }

    /**
     * populates the severity fetched from alarm record
     * @param monitoring
     */
    private void populateAlarmSeverity(MonitoringAspect monitoring) {
        AlarmSeverity severity = monitoring.getSeverity();
        // The merged severity text is kept in a field from alarm to alarm and passed through
        // MergeUtils.define before being stored.
        alarmseverity = MergeUtils.merge(alarmseverity,severity.getLocalizedName(), myCount);
        alarmseverity = MergeUtils.define(alarmseverity);
        alarmDetailMap.put("alarmSeverity", alarmseverity);
    }

    /**
     * populates value of related DNs
     * @param monitoring
     */
    private void populateRelatedDNS(MonitoringAspect monitoring) {
        String relDN = monitoring.getrelatedDNS();
        // Follows the same pattern as the severity: the field carries the merged value from alarm
        // to alarm.
        relatedDNS = MergeUtils.merge(relatedDNS,relDN, myCount);
        relatedDNS = MergeUtils.define(relatedDNS);
        alarmDetailMap.put("relatedDNS", relatedDNS);
    }

    /**
     * populates the alarmText fetched from alarm record
     * @param base
     */
    private void populateAlarmText(AlarmBaseAspect base) {
        String text = base.getAlarmText();
        // Trimmed before merging. The merge starts from a fresh empty local on each call, and the
        // map entry is replaced for every added alarm.
        text = MergeUtils.trim(text);
        String myAlarmText = "";
        myAlarmText = MergeUtils.merge(myAlarmText,text, myCount);
        myAlarmText = MergeUtils.define(myAlarmText);
        alarmDetailMap.put("alarmText", myAlarmText);
    }

    /**
     * populates the value of additionalText7 fetched from alarm record
     * @param base
     */
    private void populateAdditionalText7(AlarmBaseAspect base) {
        String additionalText7 = base.getAdditionalText7();
        String myAdditionalText7 = "";
        // Unlike the alarm text, this value is merged untrimmed.
        myAdditionalText7 = MergeUtils.merge(myAdditionalText7, additionalText7, myCount);
        myAdditionalText7 = MergeUtils.define(myAdditionalText7);
        alarmDetailMap.put("AlarmAdditionalText7", myAdditionalText7);
    }

    /**
     * populates value of additionalText6 fetched from alarm record
     * @param base
     */
    private void populateAdditionalText6(AlarmBaseAspect base) {
        String additionalText6 = base.getAdditionalText6();
        String myAdditionalText6 = "";
        // Merged untrimmed, like additional text 7.
        myAdditionalText6 = MergeUtils.merge(myAdditionalText6, additionalText6, myCount);
        myAdditionalText6 = MergeUtils.define(myAdditionalText6);
        alarmDetailMap.put("AlarmAdditionalText6", myAdditionalText6);
    }

    /**
     * populates value of additionalText5 fetched from alarm record
     * @param base
     */
    private void populateAdditionalText5(AlarmBaseAspect base) {
        String additionalText5 = base.getAdditionalText5();
        String myAdditionalText5 = "";
        // Merged untrimmed, like additional texts 6 and 7.
        myAdditionalText5 = MergeUtils.merge(myAdditionalText5, additionalText5, myCount);
        myAdditionalText5 = MergeUtils.define(myAdditionalText5);
        alarmDetailMap.put("AlarmAdditionalText5", myAdditionalText5);
    }

    /**
     * populates value of userInfo fetched from alarm record
     * @param base
     */
    private void populateUserInfo(AlarmBaseAspect base) {
        String userInfo = base.getUserInfo();
        userInfo = MergeUtils.trim(userInfo);
        String myUserInfo = "";
        myUserInfo = MergeUtils.merge(myUserInfo,userInfo, myCount);
        myUserInfo = MergeUtils.define(myUserInfo);
        alarmDetailMap.put("AlarmUserInformation", myUserInfo);
    }

    /**
     * populates value of supplementaryInformaion fetched from alarm record
     * @param base
     */
    private void populateSupplementaryInfo(AlarmBaseAspect base) {
        String supplementaryInfo = base.getAdditionalInfo();
        supplementaryInfo = MergeUtils.trim(supplementaryInfo);
        String mySupplementaryInfo = "";
        mySupplementaryInfo = MergeUtils.merge(mySupplementaryInfo, supplementaryInfo, myCount);
        mySupplementaryInfo = MergeUtils.define(mySupplementaryInfo);
        alarmDetailMap.put("AlarmSupplementaryInformation", mySupplementaryInfo);
    }

    /**
     * populates value of diagnosticInfo fetched from alarm record
     * @param base
     */
    private void populateDiagnosticInfo(AlarmBaseAspect base) {
        String diagnosticInfo = base.getDiagnosticInfo();
        diagnosticInfo = MergeUtils.trim(diagnosticInfo);
        String myDiagnosticInfo = "";
        myDiagnosticInfo = MergeUtils.merge(myDiagnosticInfo,diagnosticInfo,myCount);
        myDiagnosticInfo = MergeUtils.define(myDiagnosticInfo);
        alarmDetailMap.put("AlarmDiagnosticInformation", myDiagnosticInfo);
    }

    /**
     * populates value of probableCause fetched from alarm record
     * @param base
     */
    private void populateProbableCause(AlarmBaseAspect base) {
        // Uses the name of the probable cause, merged untrimmed.
        String cause = base.getProbableCause().getName();
        String myProbableCause = "";
        myProbableCause = MergeUtils.merge(myProbableCause,cause, myCount);
        myProbableCause = MergeUtils.define(myProbableCause);
        alarmDetailMap.put("AlarmDataProbableCause", myProbableCause);
    }

    /**
     * populates value of alarmType fetched from alarm record
     * @param base
     */
    private void populateAlarmType(AlarmBaseAspect base) {
        // Uses the localized name of the alarm type, trimmed before merging.
        String type = base.getAlarmType().getLocalizedName();
        type = MergeUtils.trim(type);
        String myAlarmType = "";
        myAlarmType = MergeUtils.merge(myAlarmType,type, myCount);
        myAlarmType = MergeUtils.define(myAlarmType);
        alarmDetailMap.put("AlarmType", myAlarmType);
    }

    /**
     * populates value of extraIformation fetched from alarm record
     * @param base
     */
    private void populateExtraInformation(AlarmBaseAspect base) {
        String extraInformation = base.getExtraInfo();
        String myExtraInformation = "";
        // Merged untrimmed.
        myExtraInformation = MergeUtils.merge(myExtraInformation, extraInformation, myCount);
        myExtraInformation = MergeUtils.define(myExtraInformation);
        alarmDetailMap.put("ExtraInformation", myExtraInformation);
    }

    /**
     * Date range: used when multiple alarms are selected.
     *
     * @param date
     */
    private void checkAlarmTime(Date date) {

        // Keeps the earliest start in myAlarmTime and the latest in myMaxAlarmTime. For starts at
        // 10:00, 09:00 and 11:00 they end as 09:00 and 11:00. An equal time leaves the stored Date
        // unchanged.
        if (date != null) {
            if (myAlarmTime == null) {
                myAlarmTime = date;
            } else if (myAlarmTime.getTime() > date.getTime()) {
                myAlarmTime = date;
            }

            if (myMaxAlarmTime == null) {
                myMaxAlarmTime = date;
            } else if (myMaxAlarmTime.getTime() < date.getTime()) {
                myMaxAlarmTime = date;
            }
        }
    }

    /**
     * Date range: used when multiple alarms are selected.
     *
     * @param date
     */
    private void setCancelTime(Date date) {

        // Tracks the earliest and latest cancel times the same way. computeMultipleAlarmsState
        // uses them as a range, and computeSingleAlarmState uses the earliest.
        if (date != null) {
            if (myCancelTime == null) {
                myCancelTime = date;
            } else if (myCancelTime.getTime() > date.getTime()) {
                myCancelTime = date;
            }

            if (myMaxCancelTime == null) {
                myMaxCancelTime = date;
            } else if (myMaxCancelTime.getTime() < date.getTime()) {
                myMaxCancelTime = date;
            }
        }
    }

    /**
     * Date range: used when multiple alarms are selected.
     *
     * @param date
     */
    private void setAckTime(Date date) {

        // Tracks the earliest and latest acknowledge times the same way, for the same two state
        // texts.
        if (date != null) {
            if (myAckTime == null) {
                myAckTime = date;
            } else if (myAckTime.getTime() > date.getTime()) {
                myAckTime = date;
            }

            if (myMaxAckTime == null) {
                myMaxAckTime = date;
            } else if (myMaxAckTime.getTime() < date.getTime()) {
                myMaxAckTime = date;
            }
        }
    }

    /**
     *it is used to populate the field value according to the single alarm state.
     *
     * @return string
     */
    protected String computeSingleAlarmState() {

        String key = null;
        String[] ackDateTime = getDateFormat(myAckTime);
        String[] cancelDateTime = getDateFormat(myCancelTime);

        // The messages rely on this argument order: {0} and {1} are the acknowledge date and time,
        // {2} the acknowledging user, {3} and {4} the cancel date and time, {5} the cancelling
        // user, and {6} the unacknowledging user.
        Object[] args = {ackDateTime[0], ackDateTime[1], myAckUserId, cancelDateTime[0], cancelDateTime[1], myCancelUserId, myUnAckUserId};

        // One key is chosen by priority: completed cancel, cancel request, completed acknowledge,
        // acknowledge request, completed unacknowledge, unacknowledge request, otherwise new.
        if (myCancelState == YES) {
            key = "AlarmDetails.ClearedBy";
        } else if (myCancelState == TRY) {
            key = "AlarmDetails.ClearRequestedBy";
        } else if (myAckState == YES) {
            key = "AlarmDetails.AckedBy";
        } else if (myAckState == TRY) {
            key = "AlarmDetails.AckedRequestedBy";
        } else if (myUnAckState == YES) {
            key = "AlarmDetails.UnAckedBy";
        } else if (myUnAckState == TRY) {
            key = "AlarmDetails.UnAckedRequestedBy";
        } else {
            key = "AlarmDetails.New";
        }
        return PropertiesHandler.getMessage(getClass(), key, args);
    }

    /**
     * Returns the message type for the alarm started time range.
     *
     * @return message
     */
    private int getAlarmStartedMessageType() {

        int message = NO_ALARM;
        // With no alarms the type stays 0. Otherwise the earliest and latest starts are compared
        // by year, day of year, hour and minute in the default calendar.
        if (myCount > 0) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(myAlarmTime);
            int minYear = calendar.get(Calendar.YEAR);
            int minDay = calendar.get(Calendar.DAY_OF_YEAR);
            int minHour = calendar.get(Calendar.HOUR_OF_DAY);
            int minMinute = calendar.get(Calendar.MINUTE);

            calendar.setTime(myMaxAlarmTime);
            int maxYear = calendar.get(Calendar.YEAR);
            int maxDay = calendar.get(Calendar.DAY_OF_YEAR);
            int maxHour = calendar.get(Calendar.HOUR_OF_DAY);
            int maxMinute = calendar.get(Calendar.MINUTE);

            // Seconds are ignored. Starts at 10:05:10 and 10:05:50 on one day give SAME_TIME,
            // starts at 10:05 and 14:30 give SAME_DAY, and any change of day gives DIFFERENT_DAYS.
            if ((minYear == maxYear) && (minDay == maxDay)) {
                if ((minHour == maxHour) && (minMinute == maxMinute)) {
                    message = SAME_TIME;
                } else {
                    message = SAME_DAY;
                }
            } else {
                message = DIFFERENT_DAYS;
            }
        }
        return message;
    }

    /**
     * This method populates the value of multiple alarms state
     *
     * @return String
     */
    protected String computeMultipleAlarmsState() {

        // Argument order: {0} new, {1} acknowledged and {2} unacknowledged counts, {3} and {4} the
        // earliest and latest acknowledge times, {5} the cancelled count, and {6} and {7} the
        // earliest and latest cancel times. The Dates are passed as they are, so the message
        // pattern formats them.
        Object[] args = {myNewCount, myAckCount, myUnackCount, myAckTime, myMaxAckTime, myCancelCount, myCancelTime, myMaxCancelTime};
        return PropertiesHandler.getMessage(getClass(), "AlarmDetails.MultipleState", args);
    }

    /**
     * splits the formatted date into its date and time parts
     *
     * @param date
     * @return dateTime[]
     */
    protected String[] getDateFormat(Date date) {

        // The editor registered for Date provides the text form that is split below.
        PropertyEditor editor = PropertyEditorManager.findEditor(Date.class);
        // The result is two empty parts for a null date or null text.
        String[] dateTime = {new String(), new String()};
        if (date != null) {
            editor.setValue(date);
            String dateformat = editor.getAsText();

            if (dateformat != null) {
                // Splits on single spaces, so "date time" gives the two parts. Callers read only
                // the first two.
                dateTime = dateformat.split(" ");
            }
        }
        return dateTime;
    }
}
