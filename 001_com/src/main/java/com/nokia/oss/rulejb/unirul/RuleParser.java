/*
 * Builds a Rule object tree from a rule XML document by acting as the SAX content handler of a
 * validating Xerces parser. getRule creates an empty rule with ordered alarm, action, relation and
 * scheduling sets, then parse feeds the text through startElement, characters and endElement.
 * startElement clears the text buffer, raises a flag and creates a working object for each
 * recognised element, then reads its attributes. endElement offers the closing name to the alarm,
 * relation-group, action and scheduling handlers in that order, then lowers the flag in reset. The
 * flags and half-built objects are instance state shared by all handlers, so one parse on an
 * instance must finish before another starts.
 */
package com.nokia.oss.rulejb.unirul;

import com.nokia.flexi.logging.Level;
import com.nokia.oss.fm.ac.rulexml.TriggerElementType;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleAckWithCancelAlarmActionImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleActionsImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleAlarmImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleAlarmPropertiesImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleAlarmRelationImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleAlarmsImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleAutoAckAlarmActionImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleCommandImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleCommandSetImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleCompressionImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleCountConditionImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleCreateNewAlarmImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleDaysImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleDelayedAutoClearEventImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleDoNothingActionImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleEmailFwdRuleActionImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleFilteringRuleActionImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleForwardingRuleActionImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleIdRangeImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleImmediatelyCancelAlarmImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleInformingDelayImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleMORelationImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleModifyAlarmImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleNegatableStringImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleOrderImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleReclassificationRuleActionImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleRelationGroupImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleRelationsImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleRelativeAlarmTimeImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleScheduleTypeImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleSchedulingsImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleStartDateImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleStartTimeImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleStopDateImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleStopTimeImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleStringOrRegExpImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleSuppressionImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleSuppressionSetImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleTextModulationImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleThresholdEventImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleTimeWindowImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleToggleEventImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleTriggerRuleActionImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.Rule;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAckWithCancelAlarmAction;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAlarm;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAlarmProperties;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAutoAckAlarmAction;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleCommand;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleCommandSet;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleCompression;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleCreateNewAlarm;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleDays;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleDoNothingAction;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleEmailFwdRuleAction;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleFilteringRuleAction;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleForwardingRuleAction;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleImmediatelyCancelAlarm;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleInformingDelay;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleModifyAlarm;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleReclassificationRuleAction;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleRelationGroup;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleRelativeAlarmTime;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleScheduleType;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleStartDate;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleStartTime;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleStopDate;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleStopTime;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleSuppression;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleSuppressionSet;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleThresholdEvent;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleToggleEvent;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleTriggerRuleAction;
import com.nokia.oss.rulejb.util.PrefReader;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.TimeZone;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.xerces.parsers.SAXParser;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

public class RuleParser extends DefaultHandler {
	/**
	 * A single parser is kept per handler instance and reused across calls; both parse overloads
	 * set its features, content handler and error handler again before each run.
	 */
	private SAXParser parser = new SAXParser();
	/**
	 * Feature identifiers passed to setFeature in both parse overloads: schema and SAX validation
	 * are switched on and external general and parameter entities are switched off, so documents
	 * are checked against their declared grammar and referenced outside entities are not loaded.
	 */
	private static final String SCHEMA_VALIDATION = "http://apache.org/xml/features/validation/schema";
	private static final String SAX_VALIDATION = "http://xml.org/sax/features/validation";
	private static final String EXTERNAL_GENERAL_ENTITIES = "http://xml.org/sax/features/external-general-entities";
	private static final String EXTERNAL_PARAMETER_ENTITIES = "http://xml.org/sax/features/external-parameter-entities";

	/**
	 * Action objects under construction. Each is created in setFlags when its element opens,
	 * filled in by child elements, and on its closing tag added to the rule's action set and set
	 * back to null.
	 */
	private RuleFilteringRuleAction myFilter;
	private RuleForwardingRuleAction myForward;
	private RuleTriggerRuleAction myTrigger;
	private RuleAutoAckAlarmAction myAutoAck;
	private RuleAckWithCancelAlarmAction myAckWithCancel;
	private RuleReclassificationRuleAction myReclassification;
	private RuleEmailFwdRuleAction myEmailFwd;

	// rule mode and scope flags
	private boolean ruleModeFlag;
	/**
	 * Together with ruleModeFlag above, these are raised while inside ruleMode,
	 * distinguishedNameScope and objectClassScope, so that readAlarmValues routes a closing value
	 * element to the matching negatable-string property.
	 */
	private boolean dnScopeFlag;
	private boolean objClassScopeFlag;

	/**
	 * One flag per action element. Each is set in setFlags on the opening tag and cleared in reset
	 * on the closing tag, so child elements with shared names such as triggeringAlarm,
	 * thresholdCount or settlingTime are credited to the action whose flag is up. endElement calls
	 * reset last, so the flag is still true while the closing tag itself is handled.
	 */
	private boolean filterFlag;
	private boolean forwardFlag;
	private boolean triggerFlag;
	private boolean ackWithCancelFlag;
	private boolean autoAckFlag;
	private boolean reclassificationFlag;
	private boolean emailFwdFlag;
	private boolean delayedAutoClearFlag;

	// flag for Text Modulation Feature
	private boolean textModulationFlag = true;

	// Email Fwd properties value
	private String alarmManualPageValue = "Send alarm manual pages";
	/**
	 * Fixed texts, together with alarmManualPageValue above, stored on the email-forwarding action
	 * when alarmManualPage, UserComments, ackAlarm or cancelAlarm contains exactly Yes; any other
	 * content stores null instead.
	 */
	private String userCommentsValue = "Send user comments of alarm manual pages";
	private String ackAlarmValue = "Send ACK events";
	private String cancelAlarmValue = "Send CANCEL events";

	// for the Create Rule sake
	private Rule myRule;
	/**
	 * myRule above is the tree that getRule returns. myAlarmProperties is replaced on each
	 * alarmProperties opening tag and set to null once added to myAlarm, so the attribute and
	 * value handlers assume they run between those two tags.
	 */
	private RuleAlarm myAlarm;
	private RuleAlarmProperties myAlarmProperties;
	/**
	 * Relation group under construction. MORelation, AlarmRelation, timeWindow, countCondition and
	 * order each create their sub-object in it on opening, and the whole group joins the rule's
	 * relation set when relationGroup closes.
	 */
	private RuleRelationGroup myRelationGroup;
	/**
	 * Working objects for the informing delay, do-nothing, immediate-cancel and compression
	 * actions; each is created on its opening tag and added to the action set and nulled on its
	 * closing tag.
	 */
	private RuleInformingDelay myInformingDelay;
	private RuleDoNothingAction myDoNothingAction;
	private RuleImmediatelyCancelAlarm myImmediatelyCancelAlarm;
	private RuleCompression myCompression;
	// for the Event Rules
	private RuleToggleEvent myToggleEvent;
	/**
	 * mySuppression is a child of mySuppressionSet: each closing suppression is added to the set,
	 * and the set itself joins the action set when suppressionSet closes. The toggle, threshold,
	 * create-new-alarm and modify-alarm events follow the usual create-on-open, add-on-close
	 * pattern.
	 */
	private RuleThresholdEvent myThresholdEvent;
	private RuleCreateNewAlarm myCreateNewAlarm;
	private RuleSuppression mySuppression;
	private RuleModifyAlarm myModifyAlarm;

	/**
	 * Compression and suppression commands
	 */
	private RuleSuppressionSet mySuppressionSet;

	/**
	 * Command sets for the do and undo blocks of the current compression, create-new-alarm,
	 * suppression-set or modify-alarm action. They are created when do or undo opens, handed to
	 * the action by the action handlers on the same closing tag, and nulled by reset right after,
	 * because reset runs after those handlers in endElement.
	 */
	private RuleCommandSet myDoCommands;

	private RuleCommandSet myUndoCommands;

	/**
	 * Command being filled while inside a command element; reset appends it to the do set if
	 * doFlag is up, otherwise to the undo set, and then clears it.
	 */
	private RuleCommand myCurrentCommand;

	/**
	 * Delayed auto-clear and text-modulation actions, created on their opening tags and added to
	 * the action set when those elements close.
	 */
	private RuleDelayedAutoClearEventImpl ruleDelayedAutoClearEvent;

	private RuleTextModulationImpl ruleTextModulationImpl;

	// suppression scheduling
	private RuleStartDate myStartDate;
	/**
	 * Scheduling entries, together with myStartDate above. Each is created on its opening tag and,
	 * on the closing tag, given the element text and added to the rule's scheduling set.
	 */
	private RuleStopDate myStopDate;
	private RuleStartTime myStartTime;
	private RuleStopTime myStopTime;
	private RuleScheduleType myScheduleType;
	private RuleDays myDays;

	/**
	 * Text collected by characters and ignorableWhitespace since the most recent startElement.
	 * Because it is cleared only on an opening tag, reading it at a closing tag gives the
	 * element's own text for a leaf element, but for a container it gives whatever text followed
	 * the last child's opening tag, so handlers read it on leaf elements.
	 */
	private StringBuffer currentData = new StringBuffer();

	/**
	 * Position flags for the alarms section and the alarm-property elements. Each is raised in
	 * setFlags and lowered in reset, and readAlarmValues and getAlarmsAttributes pick the target
	 * property from whichever one is up; the order of the checks in those methods decides the
	 * target when more than one is up at once.
	 */
	private boolean alarmsFlag;
	private boolean alarmFlag;
	private boolean moRelationFlag;
	private boolean timeWindowFlag;
	private boolean countConditionFlag;
	private boolean orderFlag;
	private boolean doNothingFlag;
	private boolean immediatelyCancelAlarmFlag;
	/**
	 * Raised while inside a relation element; the do-nothing, immediate-cancel and modify-alarm
	 * handlers use it to send a closing alarm to the action's relation instead of the action's own
	 * alarm list.
	 */
	private boolean relationFlag;
	private boolean compressionFlag;
	private boolean toggleEventFlag;
	private boolean thresholdEventFlag;
	private boolean createNewAlarmFlag;
	private boolean suppressionFlag;
	private boolean suppressionSetFlag;
	private boolean modifyAlarmFlag;
	private boolean informingDelayFlag;
	private boolean relativeAlarmTimeFlag;
	private boolean alarmNumberFlag;
	private boolean pcCodeFlag;
	private boolean pcTextFlag;
	private boolean moFlag;
	private boolean moClassFlag;
	private boolean severityFlag;
	private boolean alarmTypeFlag;
	private boolean alarmTextFlag;
	private boolean alarmAddInfoFlag;
	private boolean userAddInfoFlag;
	private boolean diagInfoFlag;
	private boolean extraTextFieldFlag;
	private boolean addText5Flag;
	private boolean addText6Flag;
	private boolean addText7Flag;
	private boolean objectNameFlag;
	private boolean objectAddressFlag;
	private boolean maintenanceRegionFlag;
	private boolean maintenanceRegionDNFlag;
	private boolean siteDNFlag;
	private boolean siteNameFlag;
	private boolean siteAddressFlag;
	private boolean controllingObjDNFlag;
	private boolean controllingObjNameFlag;
	private boolean controllingObjAddressFlag;
	private boolean controllingObjMRFlag;
	private boolean controllingObjMRDNFlag;

	// identify the do, undo and command elements
	private boolean doFlag;

	/**
	 * Which command block is open: a command closing with doFlag up goes to the do set, otherwise
	 * with undoFlag up to the undo set.
	 */
	private boolean undoFlag;

	/**
	 * While a command is open, closing alarm elements fill the command and are kept out of the
	 * compression, create-new-alarm, suppression and modify-alarm relation lists.
	 */
	private boolean cmndFlag;

	/**
	 * Raised while inside workingSetDN and workingSetName, so their value and attribute handling
	 * in readAlarmValues and getAlarmsAttributes reaches the working-set properties.
	 */
	private boolean workingSetDNFlag;

	private boolean workingSetNameFlag;

	/**
	 * Accumulates the MOClasses text in readAlarmValues as abbreviation:agent pairs separated by
	 * commas; it is set to null when MOClasses closes and rebuilt from the next
	 * MOClassAbbreviation or AgentClass.
	 */
	private StringBuffer temp = new StringBuffer();

	/**
	 * Comma-joined MO class list taken from the last closing MOClasses, also reachable through
	 * getMoStr and setMoStr.
	 */
	private String moStr;
	/**
	 * Raised between the AlarmRelationGroup and AlarmRelation tags; getAlarmRelations reads the
	 * relation type, variables, properties and regex only while alarmRelationFlag is up.
	 */
	private boolean alarmRelationGroupFlag;
	private boolean alarmRelationFlag;

	private static final Logger TRACE_LOGGER = Logger.getLogger("com.nokia.oss.rulejb");
	/**
	 * Matches a four-digit year, month and day, one whitespace character, then hours, minutes and
	 * seconds: the timestamp shape that replaceLocalwithUTCTime rewrites.
	 */
	private static Pattern pat = Pattern.compile("\\d\\d\\d\\d-\\d\\d-\\d\\d\\s\\d\\d:\\d\\d:\\d\\d");
	/**
	 * Two formatters with the same pattern: sdf gets its zone set on each call to read the local
	 * time, and sdfGMT is fixed to UTC by the static block below to write it. Both are static and
	 * shared across threads, so replaceLocalwithUTCTime uses them inside a block synchronized on
	 * sdf.
	 */
	private static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private static SimpleDateFormat sdfGMT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	/**
	 * Literal texts compared with element names and content. The comparisons are exact and
	 * case-sensitive, so content such as True or yes does not match.
	 */
	private static final String YES = "Yes";
	private static final String TRUE = "true";
	private static final String UNDO = "undo";
	private static final String ALARM = "alarm";
	private static final String RELATIONTYPE = "relationType";
	private static final String MODIFYALARM = "modifyAlarm";
	private static final String STARTDATE = "startDate";
	private static final String STOPDATE = "stopDate";
	private static final String STARTTIME = "startTime";
	private static final String STOPTIME = "stopTime";
	private static final String SCHEDULETYPE = "scheduleType";
	private static final String DAYS = "days";
	private static final String RELATION = "relation";
	private static final String COMMAND = "command";
	private static final String MOCLASSES = "MOClasses";
	private static final String GROUPING_TYPE = "groupingType";
	static {
		// Setting timeZone to UTC for the format sdfGMT
		sdfGMT.setTimeZone(TimeZone.getTimeZone("UTC"));
	}

	/**
	 * Returns a fresh rule for the given XML. Only myRule and its four collections are replaced
	 * here; the flags and working objects keep whatever a previous parse on this instance left, so
	 * reuse relies on each earlier document having closed all its elements. Each collection is a
	 * LinkedHashSet, so alarms, actions, relation groups and schedulings keep document order, and
	 * an element equal to one already present is not added again.
	 */
	public Rule getRule(String xml) throws SAXException, IOException {
		TRACE_LOGGER.log(Level.DEBUG, "creating empty rule, alarms, relations and actions");

		myRule = new RuleImpl();
		myRule.setAlarms(new RuleAlarmsImpl());
		myRule.getAlarms().setAlarmSet(new LinkedHashSet<>());

		myRule.setActions(new RuleActionsImpl());
		myRule.getActions().setActionSet(new LinkedHashSet<>());
		myRule.setRelations(new RuleRelationsImpl());
		myRule.getRelations().setRelationsGroupSet(new LinkedHashSet<>());
		myRule.setSchedulings(new RuleSchedulingsImpl());
		myRule.getSchedulings().setSchedulingSet(new LinkedHashSet<>());

		TRACE_LOGGER.log(Level.DEBUG, "Before Parsing the rule XML file");
		parse(xml);
		TRACE_LOGGER.log(Level.DEBUG, "After Parsing the rule XML file");

		return myRule;
	}

	/**
	 * Called for every closing tag. A closing value element is stored in the alarm property whose
	 * flag is up, creating the holder on first use or overwriting the text of one that an
	 * attribute already created with a one-space placeholder. Alarm number and PC code become id
	 * ranges; MO class, severity, alarm type, rule mode and the two scopes become negatable
	 * strings; the rest become string-or-regexp holders. The first true flag in the chain wins,
	 * and nothing is stored outside the alarms section.
	 */
	private void readAlarmValues(String eName) {
		if (eName.equals("value")) {
			if (alarmsFlag && alarmNumberFlag) {

				if (myAlarmProperties.getAlarmNumber() == null) {
					myAlarmProperties.setAlarmNumber(new RuleIdRangeImpl(getData()));
				} else {
					myAlarmProperties.getAlarmNumber().setValue(getData());
				}

			} else if (alarmsFlag && pcCodeFlag) {

				if (myAlarmProperties.getPcCode() == null) {
					myAlarmProperties.setPcCode(new RuleIdRangeImpl(getData()));
				} else {
					myAlarmProperties.getPcCode().setValue(getData());
				}

			} else if (alarmsFlag && pcTextFlag) {

				if (myAlarmProperties.getPcText() == null) {
					myAlarmProperties.setPcText(new RuleStringOrRegExpImpl(getData()));
				} else {
					myAlarmProperties.getPcText().setValue(getData());
				}

			} else if (alarmsFlag && moFlag) {

				if (myAlarmProperties.getMO() == null) {
					myAlarmProperties.setMO(new RuleStringOrRegExpImpl(getData()));
				} else {
					myAlarmProperties.getMO().setValue(getData());
				}

			} else if (alarmsFlag && moClassFlag) {

				if (myAlarmProperties.getMOClass() == null) {
					myAlarmProperties.setMOClass(new RuleNegatableStringImpl(getData()));
				} else {
					myAlarmProperties.getMOClass().setValue(getData());
				}

			} else if (alarmsFlag && severityFlag) {

				if (myAlarmProperties.getSeverity() == null) {
					myAlarmProperties.setSeverity(new RuleNegatableStringImpl(getData()));
				} else {
					myAlarmProperties.getSeverity().setValue(getData());
				}

			} else if (alarmsFlag && alarmTypeFlag) {

				if (myAlarmProperties.getAlarmType() == null) {
					myAlarmProperties.setAlarmType(new RuleNegatableStringImpl(getData()));
				} else {
					myAlarmProperties.getAlarmType().setValue(getData());
				}

			} else if (alarmsFlag && alarmTextFlag) {

				if (myAlarmProperties.getAlarmText() == null) {
					myAlarmProperties.setAlarmText(new RuleStringOrRegExpImpl(getData()));
				} else {
					myAlarmProperties.getAlarmText().setValue(getData());
				}

			} else if (alarmsFlag && alarmAddInfoFlag) {
				if (myAlarmProperties.getAlarmAddInfo() == null) {
					myAlarmProperties.setAlarmAddInfo(new RuleStringOrRegExpImpl(getData()));
				} else {
					myAlarmProperties.getAlarmAddInfo().setValue(getData());
				}

			} else if (alarmsFlag && userAddInfoFlag) {
				if (myAlarmProperties.getUserAddInfo() == null) {
					myAlarmProperties.setUserAddInfo(new RuleStringOrRegExpImpl(getData()));
				} else {
					myAlarmProperties.getUserAddInfo().setValue(getData());
				}

			} else if (alarmsFlag && diagInfoFlag) {
				if (myAlarmProperties.getDiagInfo() == null) {
					myAlarmProperties.setDiagInfo(new RuleStringOrRegExpImpl(getData()));
				} else {
					myAlarmProperties.getDiagInfo().setValue(getData());
				}
			} else if (alarmsFlag && extraTextFieldFlag) {
				if (myAlarmProperties.getExtraTextField() == null) {
					myAlarmProperties.setExtraTextField(new RuleStringOrRegExpImpl(getData()));
				} else {
					myAlarmProperties.getExtraTextField().setValue(getData());
				}
			} else if (alarmsFlag && addText5Flag) {
				if (myAlarmProperties.getAdditionalText5() == null) {
					myAlarmProperties.setAdditionalText5(new RuleStringOrRegExpImpl(getData()));
				} else {
					myAlarmProperties.getAdditionalText5().setValue(getData());
				}
			} else if (alarmsFlag && addText6Flag) {

				if (myAlarmProperties.getAdditionalText6() == null) {
					myAlarmProperties.setAdditionalText6(new RuleStringOrRegExpImpl(getData()));
				} else {
					myAlarmProperties.getAdditionalText6().setValue(getData());
				}
			} else if (alarmsFlag && addText7Flag) {
				if (myAlarmProperties.getAdditionalText7() == null) {
					myAlarmProperties.setAdditionalText7(new RuleStringOrRegExpImpl(getData()));
				} else {
					myAlarmProperties.getAdditionalText7().setValue(getData());
				}
			} else if (alarmsFlag && objectNameFlag) {
				if (myAlarmProperties.getObjectName() == null) {
					myAlarmProperties.setObjectName(new RuleStringOrRegExpImpl(getData()));
				} else {
					myAlarmProperties.getObjectName().setValue(getData());
				}
			} else if (alarmsFlag && objectAddressFlag) {
				if (myAlarmProperties.getObjectAddress() == null) {
					myAlarmProperties.setObjectAddress(new RuleStringOrRegExpImpl(getData()));
				} else {
					myAlarmProperties.getObjectAddress().setValue(getData());
				}
			} else if (alarmsFlag && maintenanceRegionFlag) {
				if (myAlarmProperties.getMaintenanceRegion() == null) {
					myAlarmProperties.setMaintenanceRegion(new RuleStringOrRegExpImpl(getData()));
				} else {
					myAlarmProperties.getMaintenanceRegion().setValue(getData());
				}
			} else if (alarmsFlag && maintenanceRegionDNFlag) {
				if (myAlarmProperties.getMaintenanceRegionDN() == null) {
					myAlarmProperties.setMaintenanceRegionDN(new RuleStringOrRegExpImpl(getData()));
				} else {
					myAlarmProperties.getMaintenanceRegionDN().setValue(getData());
				}
			} else if (alarmsFlag && siteDNFlag) {
				if (myAlarmProperties.getSiteDN() == null) {
					myAlarmProperties.setSiteDN(new RuleStringOrRegExpImpl(getData()));
				} else {
					myAlarmProperties.getSiteDN().setValue(getData());
				}
			} else if (alarmsFlag && siteNameFlag) {
				if (myAlarmProperties.getSiteName() == null) {
					myAlarmProperties.setSiteName(new RuleStringOrRegExpImpl(getData()));
				} else {
					myAlarmProperties.getSiteName().setValue(getData());
				}
			} else if (alarmsFlag && siteAddressFlag) {
				if (myAlarmProperties.getSiteAddress() == null) {
					myAlarmProperties.setSiteAddress(new RuleStringOrRegExpImpl(getData()));
				} else {
					myAlarmProperties.getSiteAddress().setValue(getData());
				}
			} else if (alarmsFlag && workingSetDNFlag) {
				// Setting the Working Set DN value.
				if (myAlarmProperties.getWorkingSetDN() == null) {
					myAlarmProperties.setWorkingSetDN(new RuleStringOrRegExpImpl(getData()));
				} else {
					myAlarmProperties.getWorkingSetDN().setValue(getData());
				}

			} else if (alarmsFlag && workingSetNameFlag) {
				// Setting the Working Set Name value.
				if (myAlarmProperties.getWorkingSetName() == null) {
					myAlarmProperties.setWorkingSetName(new RuleStringOrRegExpImpl(getData()));
				} else {
					myAlarmProperties.getWorkingSetName().setValue(getData());
				}

			} else if (alarmsFlag && controllingObjDNFlag) {
				if (myAlarmProperties.getControllingObjDN() == null) {
					myAlarmProperties.setControllingObjDN(new RuleStringOrRegExpImpl(getData()));
				} else {
					myAlarmProperties.getControllingObjDN().setValue(getData());
				}
			} else if (alarmsFlag && controllingObjNameFlag) {
				if (myAlarmProperties.getControllingObjName() == null) {
					myAlarmProperties.setControllingObjName(new RuleStringOrRegExpImpl(getData()));
				} else {
					myAlarmProperties.getControllingObjName().setValue(getData());
				}
			} else if (alarmsFlag && controllingObjAddressFlag) {
				if (myAlarmProperties.getControllingObjAddress() == null) {
					myAlarmProperties.setControllingObjAddress(new RuleStringOrRegExpImpl(getData()));
				} else {
					myAlarmProperties.getControllingObjAddress().setValue(getData());
				}
			} else if (alarmsFlag && controllingObjMRFlag) {
				if (myAlarmProperties.getControllingObjMR() == null) {
					myAlarmProperties.setControllingObjMR(new RuleStringOrRegExpImpl(getData()));
				} else {
					myAlarmProperties.getControllingObjMR().setValue(getData());
				}
			} else if (alarmsFlag && controllingObjMRDNFlag) {
				if (myAlarmProperties.getControllingObjMRDN() == null) {
					myAlarmProperties.setControllingObjMRDN(new RuleStringOrRegExpImpl(getData()));
				} else {
					myAlarmProperties.getControllingObjMRDN().setValue(getData());
				}
			} else if (alarmsFlag && ruleModeFlag) {
				if (myAlarmProperties.getRuleMode() == null) {
					myAlarmProperties.setRuleMode(new RuleNegatableStringImpl(getData()));
				} else {
					myAlarmProperties.getRuleMode().setValue(getData());
				}
			} else if (alarmsFlag && dnScopeFlag) {
				if (myAlarmProperties.getDNScope() == null) {
					myAlarmProperties.setDNScope(new RuleNegatableStringImpl(getData()));
				} else {
					myAlarmProperties.getDNScope().setValue(getData());
				}
			} else if (alarmsFlag && objClassScopeFlag) {
				if (myAlarmProperties.getObjectClassScope() == null) {
					myAlarmProperties.setObjectClassScope(new RuleNegatableStringImpl(getData()));
				} else {
					myAlarmProperties.getObjectClassScope().setValue(getData());
				}
			} else if (alarmsFlag && relativeAlarmTimeFlag && PrefReader.isRelativeAlarmTimeEnabled()) {
				// relative alarm time support
				if (myAlarmProperties.getRelativeAlarmTime() == null) {
					// Relative alarm time is stored only when the preference reader reports the
					// feature enabled; otherwise the value is dropped. The operator attribute is
					// handled under the same condition in getAlarmsAttributes.
					myAlarmProperties.setRelativeAlarmTime(new RuleRelativeAlarmTimeImpl(getData()));
				} else {
					myAlarmProperties.getRelativeAlarmTime().setValue(getData());
				}

			}
		} else if (eName.equals("MOClassAbbreviation") || eName.equals("AgentClass")) {
			// MO classes arrive as child elements rather than as a value. Each abbreviation adds
			// its text and a colon, each agent class adds its text, and each closing MOClass adds
			// a comma; outside an alarms MOClasses block the piece added here is empty, but the
			// comma is still appended.
			StringBuffer myBuf = new StringBuffer();
			if (alarmsFlag && moClassFlag) {
				if (eName.equals("AgentClass")) {
					myBuf.append(getData());
				} else {
					myBuf.append(getData());
					myBuf.append(":");
				}
			}

			if (temp == null) {
				temp = myBuf;
			} else {
				temp.append(myBuf);
			}
		} else if (eName.equals("MOClass")) {
			temp.append(",");
		} else if (eName.equals(MOCLASSES)) {
			// Example: abbreviations X and Y with agent classes P and Q build X:P,Y:Q, in temp;
			// removing the last character gives X:P,Y:Q, which becomes, or overwrites, the MO
			// class property. An empty buffer sets nothing.
			if (temp.length() > 0) {

				// drop the trailing separator
				this.moStr = temp.toString().substring(0, temp.length() - 1);

				if (myAlarmProperties.getMOClass() == null) {
					myAlarmProperties.setMOClass(new RuleNegatableStringImpl(this.moStr));
				} else {
					myAlarmProperties.getMOClass().setValue(this.moStr);
				}

			}

			// Cleared so that the next MOClasses block starts fresh; its first MOClassAbbreviation
			// or AgentClass then installs its own buffer as temp.
			temp = null;

		}

	}

	/**
	 * Handles closing tags inside the alarms section after readAlarmValues has stored any value.
	 * alarmVariable names the open alarm, and a closing alarm joins the rule's alarm set.
	 * validDays must be an integer, otherwise Integer.valueOf throws NumberFormatException, which
	 * propagates out of the parse.
	 */
	private void getAlarms(String eName) throws SAXParseException {

		/*
		 * AlarmProperties
		 */
		readAlarmValues(eName);

		if (eName.equals("alarmProperties") && alarmsFlag) {
			TRACE_LOGGER.log(Level.DEBUG, "adding alarm properties");
			// The finished property block is added to the open alarm and the slot cleared, so each
			// alarmProperties element yields one entry in that alarm's property set.
			myAlarm.getAlarmPropertySet().add(myAlarmProperties);
			myAlarmProperties = null;
		}
		/*
		 * Alarm
		 */
		else if (eName.equals("alarmVariable") && alarmsFlag) {
			TRACE_LOGGER.log(Level.DEBUG, "adding alarm variable");
			myAlarm.setAlarmVariable(getData());
		} else if (eName.equals("validDays") && alarmsFlag && !alarmFlag) {
			// alarmFlag tells the two validDays cases apart. reset lowers it when an alarm closes,
			// so a validDays after the last alarm belongs to the whole set. Example: alarms
			// holding alarm, alarm, then validDays 7 sets 7 on the alarm set, while a validDays
			// inside an alarm sets that alarm.
			TRACE_LOGGER.log(Level.DEBUG, "adding valid days for alarm set");
			myRule.getAlarms().setValidDays(Integer.valueOf(getData()));
		} else if (eName.equals("validDays") && alarmsFlag && alarmFlag) {
			TRACE_LOGGER.log(Level.DEBUG, "adding valid days for single alarm");
			myAlarm.setValidDays(Integer.valueOf(getData()));
		}
		/*
		 * Set of Alarms
		 */
		else if (eName.equals(ALARM) && alarmsFlag) {
			TRACE_LOGGER.log(Level.DEBUG, "adding alarm to alarm set");
			myRule.getAlarms().getAlarmSet().add(myAlarm);
		}
	}

	/**
	 * Offers every closing tag to the relation-group handlers. Several names, such as
	 * relationVariable, MORelationType, seconds and numberOfOccurances, are applied to
	 * myRelationGroup without a flag check, so they take effect on the current group wherever they
	 * close.
	 */
	private void getRelationGroup(String eName) {
		if (eName.equals("relationVariable")) {
			myRelationGroup.setRelationVariable(getData());
		}

		getMORelations(eName);
		getAlarmRelations(eName);
		getTimeWindow(eName);
		getCountCondition(eName);
		getOrder(eName);
	}

	/**
	 * The first closing alarm inside MORelation becomes alarm1 and every later one alarm2, so a
	 * third alarm replaces the second. The closing MORelation also sets the flag, and reset lowers
	 * it straight after in the same endElement call.
	 */
	private void getMORelations(String eName) {
		if (eName.equals("MORelation")) {
			moRelationFlag = true;
		} else if (eName.equals("MORelationType")) {
			myRelationGroup.getMORelation().setRelation(getData());
		} else if (eName.equals(ALARM) && moRelationFlag) {
			if (myRelationGroup.getMORelation().getAlarm1() != null) {
				myRelationGroup.getMORelation().setAlarm2(currentData.toString());
			} else {
				myRelationGroup.getMORelation().setAlarm1(currentData.toString());
			}
		}
	}

	/**
	 * alarmVariable and alarmProperty each fill slot 1 first and slot 2 after. AlarmRelation
	 * closing inside a group re-raises the flag only until reset lowers it later in the same call.
	 */
	private void getAlarmRelations(String eName) {
		if (eName.equals("AlarmRelationGroup")) {
			alarmRelationGroupFlag = true;
		} else if (eName.equals("AlarmRelation") && alarmRelationGroupFlag) {
			alarmRelationFlag = true;
		} else if (eName.equals("AlarmRelationType") && alarmRelationFlag) {
			myRelationGroup.getAlarmRelations().setRelation(getData());

		} else if (eName.equals("alarmVariable") && alarmRelationFlag) {
			if (myRelationGroup.getAlarmRelations().getAlarm1() != null) {
				myRelationGroup.getAlarmRelations().setAlarm2(currentData.toString());
			} else {
				myRelationGroup.getAlarmRelations().setAlarm1(currentData.toString());
			}
		} else if (eName.equals("alarmProperty") && alarmRelationFlag) {
			if (myRelationGroup.getAlarmRelations().getAlarmProperty1() != null) {
				myRelationGroup.getAlarmRelations().setAlarmProperty2(currentData.toString());
			} else {
				myRelationGroup.getAlarmRelations().setAlarmProperty1(currentData.toString());
			}
		} else if (eName.equals("regex") && alarmRelationFlag) {
			// A regex is paired by position: it goes to expression 1 until a second alarmProperty
			// has been read, then to expression 2. Example: alarmProperty, regex, alarmProperty,
			// regex sets property1, expression1, property2, expression2.
			if (myRelationGroup.getAlarmRelations().getAlarmProperty2() == null) {
				myRelationGroup.getAlarmRelations().setAlarmPropertyRegularExpression1(currentData.toString());
			} else {
				myRelationGroup.getAlarmRelations().setAlarmPropertyRegularExpression2(currentData.toString());
			}
		}
	}

	/**
	 * seconds is read as an integer for the group's time window wherever it closes; alarms that
	 * close while timeWindow is open are added to the window's alarm set.
	 */
	private void getTimeWindow(String eName) {
		if (eName.equals("timeWindow")) {
			timeWindowFlag = true;
		} else if (eName.equals("seconds")) {
			myRelationGroup.getTimeWindow().setSeconds(Integer.valueOf(getData()));
		} else if (eName.equals(ALARM) && timeWindowFlag) {
			myRelationGroup.getTimeWindow().getAlarmSet().add(currentData.toString());
		}
	}

	/**
	 * The two boolean children accept exactly true, anything else counting as false; the two
	 * counts go through Integer.valueOf. Alarms closing within countCondition collect into its
	 * alarm set.
	 */
	private void getCountCondition(String eName) {
		if (eName.equals("countCondition")) {
			countConditionFlag = true;
		} else if (eName.equals("numberOfOccurances")) {
			myRelationGroup.getCountCondition().setNumberOfOccurances(Integer.valueOf(getData()));
		} else if (eName.equals("cancelTimeSeconds")) {
			myRelationGroup.getCountCondition().setCancelTimeSeconds(Integer.valueOf(getData()));
		} else if (eName.equals("countingOnlyActiveAlarms")) {
			myRelationGroup.getCountCondition().setCountingOnlyActiveAlarms(boolValueOf(getData()));
		} else if (eName.equals("duplicateAlarms")) {
			myRelationGroup.getCountCondition().setDuplicateAlarmsConsideration(boolValueOf(getData()));
		} else if (eName.equals(ALARM) && countConditionFlag) {
			myRelationGroup.getCountCondition().getAlarmSet().add(currentData.toString());
		}
	}

	/**
	 * The first alarm inside order becomes alarm1 and later ones alarm2; orderFlag comes from
	 * setFlags, so order must open before its alarms close.
	 */
	private void getOrder(String eName) {
		if (eName.equals(ALARM) && orderFlag) {
			if (myRelationGroup.getOrder().getAlarm1() != null) {
				myRelationGroup.getOrder().setAlarm2(currentData.toString());
			} else {
				myRelationGroup.getOrder().setAlarm1(currentData.toString());
			}
		}
	}

	/**
	 * Every closing tag passes through all action handlers. Each handler recognises its own
	 * element names, and shared names such as triggeringAlarm, thresholdCount, settlingTime,
	 * groupingType or the correlated-event switches are told apart by which action's flag is up.
	 * Command contents are read first, through getDoUndo.
	 */
	private void getActions(String eName) {
		getDoUndo(eName);
		getInformingDelay(eName);
		getCompression(eName);
		getCreateNewAlarm(eName);
		getSuppression(eName);
		getModifyAlarm(eName);
		getDoNothingAction(eName);
		getImmediatelyCancelAlarm(eName);
		getToggleEventAction(eName);
		getThresholdEventAction(eName);
		getDelayedSuppressionAction(eName);
		getTextModulationAction(eName);

		getFilter(eName);
		getForward(eName);
		getAutoAck(eName);
		getAckWithCancel(eName);
		getReclassification(eName);
		getEmailFwd(eName);
		getTriggerRule(eName);
	}

	/**
	 * Closing thresholdAlarm adds the event to the action set without a flag check. Inside it,
	 * triggeringAlarm collects alarms, and thresholdCount and timeInterval set the count and the
	 * time as integers; a thresholdCount inside delayedAutoClearAction is taken by that action's
	 * handler instead.
	 */
	private void getThresholdEventAction(String eName) {
		if (eName.equals("thresholdAlarm")) {
			getActionSet().add(myThresholdEvent);
			myThresholdEvent = null;
		} else if (eName.equals("triggeringAlarm") && thresholdEventFlag) {
			myThresholdEvent.getThresholdAlarms().add(getData());
		} else if (eName.equals("thresholdCount") && thresholdEventFlag) {
			myThresholdEvent.setThresholdCount(Integer.valueOf(getData()));
		} else if (eName.equals("timeInterval") && thresholdEventFlag) {
			myThresholdEvent.setThresholdTime(Integer.valueOf(getData()));
		}
	}

	/**
	 * togglingCount sets the frequency, togglingTime the entry time and settlingTime the exit
	 * time, all as integers. A triggeringAlarm also reaches the threshold and create-new-alarm
	 * handlers, which take it only when their own flag is up.
	 */
	private void getToggleEventAction(String eName) {
		if (eName.equals("togglingAlarm")) {
			getActionSet().add(myToggleEvent);
			myToggleEvent = null;
		} else if (eName.equals("triggeringAlarm") && toggleEventFlag) {
			myToggleEvent.getTogglingAlarms().add(getData());
		} else if (eName.equals("togglingCount") && toggleEventFlag) {
			myToggleEvent.setFrequency(Integer.valueOf(getData()));
		} else if (eName.equals("togglingTime") && toggleEventFlag) {
			myToggleEvent.setToggleStateEntryTime(Integer.valueOf(getData()));
		} else if (eName.equals("settlingTime") && toggleEventFlag) {
			myToggleEvent.setToggleStateExitTime(Integer.valueOf(getData()));
		}
	}

	/**
	 * Each reclassifiedAlarm adds one alarm, and the newSeverity text is stored as the
	 * reclassified target.
	 */
	private void getReclassification(String eName) {
		if (eName.equals("reclassification")) {
			getActionSet().add(myReclassification);
			myReclassification = null;
		} else if (eName.equals("reclassifiedAlarm") && reclassificationFlag) {
			myReclassification.getReclassifiedAlarms().add(getData());
		} else if (eName.equals("newSeverity") && reclassificationFlag) {
			myReclassification.setReclassifiedTargets(getData());
		}
	}

	/**
	 * Each autoAckedAlarm inside autoack adds one alarm; the action joins the set when autoack
	 * closes.
	 */
	private void getAutoAck(String eName) {
		if (eName.equals("autoack")) {
			getActionSet().add(myAutoAck);
			myAutoAck = null;
		} else if (eName.equals("autoAckedAlarm") && autoAckFlag) {
			myAutoAck.getAlarms().add(getData());
		}
	}

	/**
	 * Each ackWithCancelledAlarm inside ackwithcancel adds one alarm; the action joins the set
	 * when ackwithcancel closes.
	 */
	private void getAckWithCancel(String eName) {
		if (eName.equals("ackwithcancel")) {
			getActionSet().add(myAckWithCancel);
			myAckWithCancel = null;
		} else if (eName.equals("ackWithCancelledAlarm") && ackWithCancelFlag) {
			myAckWithCancel.getAlarms().add(getData());
		}
	}

	/**
	 * Each of the four switches stores its fixed text from the fields above only for content
	 * exactly Yes and stores null otherwise, so a later element of the same name overrides an
	 * earlier one. emailid is stored as the mail address.
	 */
	private void getEmailFwd(String eName) {
		if (eName.equals("emailfwd")) {
			getActionSet().add(myEmailFwd);
			myEmailFwd = null;
		} else if (eName.equals("emailfwdedAlarm") && emailFwdFlag) {
			myEmailFwd.getEmailFwdedAlarms().add(getData());
		} else if (eName.equals("emailid") && emailFwdFlag) {
			myEmailFwd.setmailAdress(getData());
		} else if (eName.equals("alarmManualPage") && emailFwdFlag) {
			if (getData().equals(YES)) {
				myEmailFwd.setalarmManualPage(alarmManualPageValue);
				TRACE_LOGGER.log(Level.DEBUG, "AMP in yes");
			} else {
				myEmailFwd.setalarmManualPage(null);
			}
		} else if (eName.equals("UserComments") && emailFwdFlag) {
			if (getData().equals(YES)) {
				myEmailFwd.setuserCommands(userCommentsValue);
			} else {
				myEmailFwd.setuserCommands(null);
				TRACE_LOGGER.log(Level.DEBUG, "UC in No");
			}
		} else if (eName.equals("ackAlarm") && emailFwdFlag) {
			if (getData().equals(YES)) {
				myEmailFwd.setackAlarm(ackAlarmValue);
			} else {
				myEmailFwd.setackAlarm(null);
				TRACE_LOGGER.log(Level.DEBUG, "ack alarm  in No");
			}
		} else if (eName.equals("cancelAlarm") && emailFwdFlag) {
			if (getData().equals(YES)) {
				myEmailFwd.setcancelAlarm(cancelAlarmValue);
			} else {
				myEmailFwd.setcancelAlarm(null);
				TRACE_LOGGER.log(Level.DEBUG, "cancel alarm  in No");
			}
		}
	}

	/**
	 * Element names come from TriggerElementType values rather than literals, while setFlags and
	 * reset key triggerFlag on the element name trigger. The MAX_PROCESS element goes through
	 * Integer.parseInt, so non-numeric text throws NumberFormatException.
	 */
	private void getTriggerRule(String eName) {
		if (eName.equals(TriggerElementType.TRIGGER_ACTION_NAME.getValue())) {
			getActionSet().add(myTrigger);
			myTrigger = null;
		} else if (eName.equals(TriggerElementType.TRIGGER_ALARM.getValue()) && triggerFlag) {
			String alarm = getData();
			myTrigger.getNewAlarmDefinitions().add(alarm);
		} else if (eName.equals(TriggerElementType.TRIGGER_COMMAND.getValue()) && triggerFlag) {
			myTrigger.setExecuteCommand(getData());
		} else if (eName.equals(TriggerElementType.MAX_PROCESS.getValue()) && triggerFlag) {
			myTrigger.setMaxNumOfProcess(Integer.parseInt(getData()));
		} else if (eName.equals(TriggerElementType.TRIGGER_ALARM_NOTIFICATION.getValue()) && triggerFlag) {
			myTrigger.setTriggerAlarmNotification(getData());
		}
	}

	/**
	 * Each filteredAlarm adds one alarm and filterType sets the filtered target; the action joins
	 * the set when filter closes.
	 */
	private void getFilter(String eName) {
		if (eName.equals("filter")) {
			getActionSet().add(myFilter);
			myFilter = null;
		} else if (eName.equals("filteredAlarm") && filterFlag) {
			myFilter.getFilteredAlarms().add(getData());
		} else if (eName.equals("filterType") && filterFlag) {
			myFilter.setFilteredTargets(getData());
		}
	}

	/**
	 * Each forwardAlarm adds one alarm and forwardAlarmType sets the forward target; the action
	 * joins the set when forward closes.
	 */
	private void getForward(String eName) {
		if (eName.equals("forward")) {
			getActionSet().add(myForward);
			myForward = null;
		} else if (eName.equals("forwardAlarm") && forwardFlag) {
			myForward.getForwardAlarms().add(getData());
		} else if (eName.equals("forwardAlarmType") && forwardFlag) {
			myForward.setForwardTargets(getData());
		}
	}

	/**
	 * Each scheduling element is a leaf; its handler stores the text in the object created on
	 * opening and adds it to the rule's scheduling set, which keeps document order.
	 */
	private void getSchedules(String eName) {
		getStartDate(eName);
		getStopDate(eName);
		getStartTime(eName);
		getStopTime(eName);
		getScheduleType(eName);
		getDays(eName);

	}

	/**
	 * Outside a relation, doNothingAlarm entries are the action's own alarms; relationType sets
	 * the relation variable, and alarm elements inside relation go to the relation's alarm list.
	 */
	private void getDoNothingAction(String eName) {

		if (eName.equals("doNothing")) {
			getActionSet().add(myDoNothingAction);
			myDoNothingAction = null;
		} else if (eName.equals("doNothingAlarm") && doNothingFlag && !relationFlag) {
			myDoNothingAction.getAlarms().add(getData());
		} else if (eName.equals(RELATIONTYPE) && doNothingFlag) {
			myDoNothingAction.getRelation().setRelationVariable(getData());
		} else if (eName.equals(ALARM) && doNothingFlag && relationFlag) {
			myDoNothingAction.getRelation().getAlarms().add(currentData.toString());
		}
	}

	/**
	 * A plain alarm element outside relation names an alarm to cancel, and one inside relation
	 * joins the relation. The same closing alarm also reaches the relation-group handlers, which
	 * take it only when their own flags are up.
	 */
	private void getImmediatelyCancelAlarm(String eName) {

		if (eName.equals("immediatelyCancelAlarm")) {
			getActionSet().add(myImmediatelyCancelAlarm);
			myImmediatelyCancelAlarm = null;
		} else if (eName.equals(ALARM) && immediatelyCancelAlarmFlag && !relationFlag) {
			myImmediatelyCancelAlarm.getAlarms().add(getData());
		} else if (eName.equals(RELATIONTYPE) && immediatelyCancelAlarmFlag) {
			myImmediatelyCancelAlarm.getRelation().setRelationVariable(getData());
		} else if (eName.equals(ALARM) && immediatelyCancelAlarmFlag && relationFlag) {
			myImmediatelyCancelAlarm.getRelation().getAlarms().add(currentData.toString());
		}
	}

	/**
	 * delayedAlarm, delaySeconds and priority are taken without checking informingDelayFlag, so
	 * they go to myInformingDelay wherever they close; relationType and alarm need the flag. An
	 * alarm closing inside the informing delay is added to its relation's alarms with no check of
	 * relationFlag.
	 */
	private void getInformingDelay(String eName) {
		if (eName.equals("informingDelay")) {
			getActionSet().add(myInformingDelay);
			myInformingDelay = null;
		} else if (eName.equals("delayedAlarm")) {
			String alarm = getData();
			myInformingDelay.getDelayedAlarms().add(alarm);
		} else if (eName.equals("delaySeconds")) {
			myInformingDelay.setDelaySeconds(Integer.valueOf(getData()));
		} else if (eName.equals("priority")) {
			myInformingDelay.setPriority(Integer.valueOf(getData()));
		} else if (eName.equals(RELATIONTYPE) && informingDelayFlag) {
			myInformingDelay.getRelation().setRelationVariable(getData());
		} else if (eName.equals(ALARM) && informingDelayFlag) {
			myInformingDelay.getRelation().getAlarms().add(currentData.toString());
		}
	}

	/**
	 * The four correlated-event switches can only turn a setting on: content other than true
	 * leaves it unchanged. Alarms inside a command are kept out of the relation list because
	 * getCmnd claims them. Closing do and undo attach the command set built since their opening
	 * tag, before reset drops the parser's own reference.
	 */
	private void getCompression(String eName) {

		if (eName.equals("compression")) {
			getActionSet().add(myCompression);
			myCompression = null;
		} else if (eName.equals("compressedAlarm") && compressionFlag) {
			myCompression.getCompressedAlarms().add(getData());
		} else if (eName.equals("ackCorrelatedEvents") && compressionFlag) {
			if (getData().equals(TRUE)) {
				myCompression.setAcknowledgeCompressedAlarm(true);
				TRACE_LOGGER.log(Level.DEBUG, "Ack Correlated Compression");
			}

		} else if (eName.equals("autoAckCorrelatedEvents") && compressionFlag) {
			if (getData().equals(TRUE)) {
				myCompression.setAutoAcknowledgeCompressedAlarm(true);
				TRACE_LOGGER.log(Level.DEBUG, "Auto Ack Correlated Compression");
			}

		} else if (eName.equals("cancelCorrelatedEvents") && compressionFlag) {
			if (getData().equals(TRUE)) {
				myCompression.setCancelCompressedAlarms(true);
				TRACE_LOGGER.log(Level.DEBUG, "Cancel Correlated Compression");
			}
		} else if (eName.equals("unackCorrelatedEventsOnCancel") && compressionFlag) {

			if (getData().equals(TRUE)) {
				myCompression.setUnAcknowledgeCompressedAlarmsOnCancel(true);
				TRACE_LOGGER.log(Level.DEBUG, "UnAck Correlated Compression");
			}
		} else if (eName.equals(GROUPING_TYPE) && compressionFlag) {

			myCompression.setGroup(getData());
		} else if (eName.equals(RELATIONTYPE) && compressionFlag) {
			myCompression.getRelation().setRelationVariable(getData());
		} else if (eName.equals(ALARM) && compressionFlag && !cmndFlag) {
			myCompression.getRelation().getAlarms().add(currentData.toString());
		} else if (eName.equals("do") && compressionFlag) {
			myCompression.setDos(myDoCommands);
		} else if (eName.equals(UNDO) && compressionFlag) {
			myCompression.setUndos(myUndoCommands);
		}
	}

	/**
	 * Works like compression, with triggering alarms and new alarm definitions collected as lists
	 * and the counted-alarm switches in place of the compressed-alarm ones.
	 */
	private void getCreateNewAlarm(String eName) {
		if (eName.equals("createNewAlarm")) {
			getActionSet().add(myCreateNewAlarm);
			myCreateNewAlarm = null;
		} else if (eName.equals("triggeringAlarm") && createNewAlarmFlag) {
			myCreateNewAlarm.getTriggeringAlarms().add(getData());
		} else if (eName.equals("newAlarmDefinition") && createNewAlarmFlag) {
			myCreateNewAlarm.getNewAlarmDefinitions().add(getData());
		} else if (eName.equals(GROUPING_TYPE) && createNewAlarmFlag) {
			myCreateNewAlarm.setGroup(getData());
		} else if (eName.equals("ackCorrelatedEvents") && createNewAlarmFlag) {
			if (getData().equals(TRUE)) {
				myCreateNewAlarm.setAcknowledgeCountedAlarm(true);
				TRACE_LOGGER.log(Level.DEBUG, "Ack Correlated Count");
			}

		} else if (eName.equals("autoAckCorrelatedEvents") && createNewAlarmFlag) {
			if (getData().equals(TRUE)) {
				myCreateNewAlarm.setAutoAcknowledgeCountedAlarm(true);
				TRACE_LOGGER.log(Level.DEBUG, "Auto Ack Correlated Count");
			}

		} else if (eName.equals("cancelCorrelatedEvents") && createNewAlarmFlag) {
			if (getData().equals(TRUE)) {
				myCreateNewAlarm.setCancelCountedAlarms(true);
				TRACE_LOGGER.log(Level.DEBUG, "Cancel Correlated Count");
			}
		} else if (eName.equals("unackCorrelatedEventsOnCancel") && createNewAlarmFlag) {

			if (getData().equals(TRUE)) {
				myCreateNewAlarm.setUnAcknowledgeCountedAlarmsOnCancel(true);
				TRACE_LOGGER.log(Level.DEBUG, "UnAck Correlated Count");
			}
		} else if (eName.equals(RELATIONTYPE) && createNewAlarmFlag) {
			myCreateNewAlarm.getRelation().setRelationVariable(getData());
		} else if (eName.equals(ALARM) && createNewAlarmFlag && !cmndFlag) {
			myCreateNewAlarm.getRelation().getAlarms().add(currentData.toString());
		} else if (eName.equals("do") && createNewAlarmFlag) {
			myCreateNewAlarm.setDos(myDoCommands);
		} else if (eName.equals(UNDO) && createNewAlarmFlag) {
			myCreateNewAlarm.setUndos(myUndoCommands);
		}

	}

	/**
	 * Two levels: suppression elements sit inside a suppressionSet. suppressedAlarm goes to the
	 * current suppression and suppressingAlarm to the set, neither checked against a flag. The
	 * set, not each suppression, takes suppressionNewAlarm, groupingType, the switches and the do
	 * and undo blocks.
	 */
	private void getSuppression(String eName) {

		if (eName.equals("suppressionSet")) {
			getActionSet().add(mySuppressionSet);
			mySuppressionSet = null;
		} else if (eName.equals("suppression")) {
			mySuppressionSet.getSuppressions().add(mySuppression);
			mySuppression = null;
		} else if (eName.equals(RELATIONTYPE) && suppressionFlag) {
			mySuppression.getRelation().setRelationVariable(getData());
		} else if (eName.equals(ALARM) && suppressionFlag && !cmndFlag) {
			mySuppression.getRelation().getAlarms().add(currentData.toString());
		} else if (eName.equals("suppressingAlarm")) {
			mySuppressionSet.getSuppressingAlarms().add(getData());
		} else if (eName.equals("suppressedAlarm")) {
			mySuppression.getSuppressedAlarms().add(getData());
		} else if (eName.equals("suppressionNewAlarm") && suppressionSetFlag) {
			mySuppressionSet.getCreateAlarm().add(getData());
		} else if (eName.equals("ackCorrelatedEvents") && suppressionSetFlag) {
			if (getData().equals(TRUE)) {
				mySuppressionSet.setAcknowledgeSuppressedAlarm(true);
				TRACE_LOGGER.log(Level.DEBUG, "Ack Correlated Suppression");
			}

		} else if (eName.equals("autoAckCorrelatedEvents") && suppressionSetFlag) {
			if (getData().equals(TRUE)) {
				mySuppressionSet.setAutoAcknowledgeSuppressedAlarm(true);
				TRACE_LOGGER.log(Level.DEBUG, "Auto Ack Correlated Suppression");
			}

		} else if (eName.equals("cancelCorrelatedEvents") && suppressionSetFlag) {
			if (getData().equals(TRUE)) {
				mySuppressionSet.setCancelSuppressedAlarms(true);
				TRACE_LOGGER.log(Level.DEBUG, "Cancel Correlated Suppression");
			}
		} else if (eName.equals("unackCorrelatedEventsOnCancel") && suppressionSetFlag) {

			if (getData().equals(TRUE)) {
				mySuppressionSet.setUnAcknowledgeSuppressedAlarmsOnCancel(true);
				TRACE_LOGGER.log(Level.DEBUG, "UnAck Correlated Suppression");
			}
		} else if (eName.equals(GROUPING_TYPE) && suppressionSetFlag) {

			mySuppressionSet.setGroup(getData());
		} else if (eName.equals("do") && suppressionSetFlag) {
			mySuppressionSet.setDos(myDoCommands);
		} else if (eName.equals(UNDO) && suppressionSetFlag) {
			mySuppressionSet.setUndos(myUndoCommands);
		}
	}

	/**
	 * modifyAlarm is recognised only outside compression, here and in setFlags and reset, so a
	 * modifyAlarm element nested in a compression does not start or end a separate action. An
	 * alarm outside relation and outside a command is one of the alarms to modify; inside relation
	 * it joins the relation.
	 */
	private void getModifyAlarm(String eName) {
		if (MODIFYALARM.equals(eName) && !compressionFlag) {
			getActionSet().add(myModifyAlarm);
			myModifyAlarm = null;
		} else if (eName.equals(RELATIONTYPE) && modifyAlarmFlag) {
			myModifyAlarm.getRelation().setRelationVariable(getData());
		} else if (eName.equals(ALARM) && modifyAlarmFlag && !cmndFlag) {
			if (!relationFlag) {

				myModifyAlarm.getAlarms().add(getData());
			} else if (relationFlag) {

				myModifyAlarm.getRelation().getAlarms().add(currentData.toString());
			}
		} else if (eName.equals("do") && modifyAlarmFlag) {

			myModifyAlarm.setDos(myDoCommands);
		} else if (eName.equals(UNDO) && modifyAlarmFlag) {

			myModifyAlarm.setUndos(myUndoCommands);
		}
	}

	/**
	 * The entry must have been created by setFlags on the opening tag; the startDate text is
	 * stored as given, with no date parsing.
	 */
	private void getStartDate(String eName) {
		if (STARTDATE.equals(eName)) {
			myStartDate.setStartDate(getData());
			myRule.getSchedulings().getSchedulingSet().add(myStartDate);
			myStartDate = null;
		}
	}

	private void getStopDate(String eName) {
		if (STOPDATE.equals(eName)) {

			myStopDate.setStopDate(getData());

			myRule.getSchedulings().getSchedulingSet().add(myStopDate);
			myStopDate = null;
		}
	}

	private void getStartTime(String eName) {
		if (STARTTIME.equals(eName)) {
			myStartTime.setStartTime(getData());

			myRule.getSchedulings().getSchedulingSet().add(myStartTime);
			myStartDate = null;

		}

	}

	private void getStopTime(String eName) {
		if (STOPTIME.equals(eName)) {
			myStopTime.setStopTime(getData());

			myRule.getSchedulings().getSchedulingSet().add(myStopTime);
			myStopDate = null;

		}
	}

	private void getScheduleType(String eName) {
		if (SCHEDULETYPE.equals(eName)) {
			myScheduleType.setScheduleType(getData());

			myRule.getSchedulings().getSchedulingSet().add(myScheduleType);
			myScheduleType = null;

		}
	}

	private void getDays(String eName) {
		if (DAYS.equals(eName)) {
			myDays.setDays(getData());

			myRule.getSchedulings().getSchedulingSet().add(myDays);
			myDays = null;

		}
	}

	/**
	 * Last step of endElement: lowers the flag that matches the closing name and drops objects
	 * whose closing was handled earlier in the same call. It runs after all handlers so they still
	 * see the flag of the element being closed. Only the first matching branch runs.
	 */
	private void reset(String name) throws SAXParseException {

		if (name.equals("alarms")) {
			alarmsFlag = false;
		} else if (name.equals(ALARM) && alarmsFlag) {
			// alarmFlag is lowered only inside alarms, so alarm elements in relations and commands
			// leave it as it is.
			alarmFlag = false;
		} else if (name.equals("alarmNumber")) {
			alarmNumberFlag = false;
		} else if (name.equals("pcCode")) {
			pcCodeFlag = false;
		} else if (name.equals("pcText")) {
			pcTextFlag = false;
		} else if (name.equals("MO")) {
			moFlag = false;
		} else if (name.equals(MOCLASSES)) {
			moClassFlag = false;
		} else if (name.equals("severity")) {
			severityFlag = false;
		} else if (name.equals("alarmType")) {
			alarmTypeFlag = false;
		} else if (name.equals("alarmText")) {
			alarmTextFlag = false;
		} else if (name.equals("alarmAddInfo")) {
			alarmAddInfoFlag = false;
		} else if (name.equals("userAddInfo")) {
			userAddInfoFlag = false;
		} else if (name.equals("diagInfo")) {
			diagInfoFlag = false;
		} else if (name.equals("extraTextField")) {
			extraTextFieldFlag = false;
		} else if (name.equals("addText5")) {
			addText5Flag = false;
		} else if (name.equals("addText6")) {
			addText6Flag = false;
		} else if (name.equals("addText7")) {
			addText7Flag = false;
		} else if (name.equals("objectName")) {
			objectNameFlag = false;
		} else if (name.equals("objectAddress")) {
			objectAddressFlag = false;
		} else if (name.equals("maintenanceRegion")) {
			maintenanceRegionFlag = false;
		} else if (name.equals("maintenanceRegionDN")) {
			maintenanceRegionDNFlag = false;
		} else if (name.equals("workingSetDN")) {
			workingSetDNFlag = false;
		} else if (name.equals("workingSetName")) {
			workingSetNameFlag = false;
		} else if (name.equals("siteDN")) {
			siteDNFlag = false;
		} else if (name.equals("siteName")) {
			siteNameFlag = false;
		} else if (name.equals("siteAddress")) {
			siteAddressFlag = false;
		} else if (name.equals("controllingObjDN")) {
			controllingObjDNFlag = false;
		} else if (name.equals("controllingObjName")) {
			controllingObjNameFlag = false;
		} else if (name.equals("controllingObjAddress")) {
			controllingObjAddressFlag = false;
		} else if (name.equals("controllingObjMR")) {
			controllingObjMRFlag = false;
		} else if (name.equals("controllingObjMRDN")) {
			controllingObjMRDNFlag = false;
		} else if (name.equals("ruleMode")) {
			ruleModeFlag = false;
		} else if (name.equals("distinguishedNameScope")) {
			dnScopeFlag = false;
		} else if (name.equals("objectClassScope")) {
			objClassScopeFlag = false;
		} else if (name.equals("MORelation")) {
			moRelationFlag = false;
		} else if (name.equals("AlarmRelationGroup")) {
			alarmRelationGroupFlag = false;
		} else if (name.equals("AlarmRelation")) {
			alarmRelationFlag = false;
		} else if (name.equals("timeWindow")) {
			timeWindowFlag = false;
		} else if (name.equals("countCondition")) {
			countConditionFlag = false;
		} else if (name.equals("order")) {
			orderFlag = false;
		} else if (name.equals("informingDelay")) {
			informingDelayFlag = false;
		} else if (name.equals("doNothing")) {
			doNothingFlag = false;
		} else if (name.equals("immediatelyCancelAlarm")) {
			immediatelyCancelAlarmFlag = false;
		} else if (name.equals(RELATION)) {
			relationFlag = false;
		}

		else if (name.equals("compression")) {
			compressionFlag = false;
		} else if (name.equals("togglingAlarm")) {
			toggleEventFlag = false;
		} else if (name.equals("thresholdAlarm")) {
			thresholdEventFlag = false;
		} else if (name.equals("filter")) {
			filterFlag = false;
		} else if (name.equals("forward")) {
			forwardFlag = false;
		} else if (name.equals("reclassification")) {
			reclassificationFlag = false;
		} else if (name.equals("ackwithcancel")) {
			ackWithCancelFlag = false;
		} else if (name.equals("autoack")) {
			autoAckFlag = false;
		} else if (name.equals("trigger")) {
			triggerFlag = false;
		} else if (name.equals("emailfwd")) {
			emailFwdFlag = false;
		} else if (name.equals("createNewAlarm")) {
			createNewAlarmFlag = false;
		} else if (name.equals("suppression")) {
			suppressionFlag = false;
		} else if (name.equals("suppressionSet")) {
			suppressionSetFlag = false;
		} else if (name.equals("delayedAutoClearAction")) {
			delayedAutoClearFlag = false;
		} else if (MODIFYALARM.equals(name) && !compressionFlag) {
			modifyAlarmFlag = false;
		} else if (name.equals("do")) {
			// The do set is dropped here after the action handlers earlier in endElement attached
			// it to their action; the undo branch below does the same for the undo set.
			doFlag = false;
			myDoCommands = null;
		} else if (name.equals(UNDO)) {

			myUndoCommands = null;
			undoFlag = false;
		} else if (COMMAND.equals(name) && doFlag) {

			// A command goes to the do set when doFlag is up, otherwise to the undo set; cmndFlag
			// falls so that later alarm elements count for relations again.
			myDoCommands.getCommands().add(myCurrentCommand);
			cmndFlag = false;
			myCurrentCommand = null;

		} else if (COMMAND.equals(name) && undoFlag) {

			myUndoCommands.getCommands().add(myCurrentCommand);
			cmndFlag = false;
			myCurrentCommand = null;

		} else if (name.equals("relationGroup")) {
			// The group joins the rule's relation set only when relationGroup closes, after all
			// its children have filled it.
			myRule.getRelations().getRelationsGroupSet().add(myRelationGroup);
			myRelationGroup = null;
		}

		else if (name.equals("textModulationAction")) {
			textModulationFlag = false;
		} else if ("relativeAlarmTime".equals(name)) {
			relativeAlarmTimeFlag = false;
		}

	}

	/**
	 * Called from startElement for each opening tag before attributes are read. It raises the
	 * element's flag and creates the working object that its children and closing tag will fill.
	 * Only the first matching branch runs, so names are tested in a fixed order; for example
	 * modifyAlarm starts an action only outside compression.
	 */
	private void setFlags(String eName) {
		if (eName.equals("alarms")) {
			alarmsFlag = true;
		} else if (eName.equals(ALARM) && alarmsFlag) {
			// Elsewhere an alarm element is a leaf naming an alarm, so no object is created for
			// it.
			alarmFlag = true;
			myAlarm = new RuleAlarmImpl();
		} else if (eName.equals("alarmProperties") && alarmsFlag) {
			myAlarmProperties = new RuleAlarmPropertiesImpl();
		} else if (eName.equals("alarmNumber")) {
			alarmNumberFlag = true;
		} else if (eName.equals("pcCode")) {
			pcCodeFlag = true;
		} else if (eName.equals("pcText")) {
			pcTextFlag = true;
		} else if (eName.equals("MO")) {
			moFlag = true;
		} else if (eName.equals(MOCLASSES)) {
			moClassFlag = true;
		} else if (eName.equals("severity")) {
			severityFlag = true;
		} else if (eName.equals("alarmType")) {
			alarmTypeFlag = true;
		} else if (eName.equals("alarmText")) {
			alarmTextFlag = true;
		} else if (eName.equals("alarmAddInfo")) {
			alarmAddInfoFlag = true;
		} else if (eName.equals("userAddInfo")) {
			userAddInfoFlag = true;
		} else if (eName.equals("diagInfo")) {
			diagInfoFlag = true;
		} else if (eName.equals("extraTextField")) {
			extraTextFieldFlag = true;
		} else if (eName.equals("addText5")) {
			addText5Flag = true;
		} else if (eName.equals("addText6")) {
			addText6Flag = true;
		} else if (eName.equals("addText7")) {
			addText7Flag = true;
		} else if (eName.equals("objectName")) {
			objectNameFlag = true;
		} else if (eName.equals("objectAddress")) {
			objectAddressFlag = true;
		} else if (eName.equals("maintenanceRegion")) {
			maintenanceRegionFlag = true;
		} else if (eName.equals("maintenanceRegionDN")) {
			maintenanceRegionDNFlag = true;
		} else if (eName.equals("siteDN")) {
			siteDNFlag = true;
		} else if (eName.equals("siteName")) {
			siteNameFlag = true;
		} else if (eName.equals("siteAddress")) {
			siteAddressFlag = true;
		} else if (eName.equals("workingSetDN")) {
			workingSetDNFlag = true;
		} else if (eName.equals("workingSetName")) {
			workingSetNameFlag = true;
		} else if (eName.equals("controllingObjDN")) {
			controllingObjDNFlag = true;
		} else if (eName.equals("controllingObjName")) {
			controllingObjNameFlag = true;
		} else if (eName.equals("controllingObjAddress")) {
			controllingObjAddressFlag = true;
		} else if (eName.equals("controllingObjMR")) {
			controllingObjMRFlag = true;
		} else if (eName.equals("controllingObjMRDN")) {
			controllingObjMRDNFlag = true;
		} else if (eName.equals("ruleMode")) {
			ruleModeFlag = true;
		} else if (eName.equals("distinguishedNameScope")) {
			dnScopeFlag = true;
		} else if (eName.equals("objectClassScope")) {
			objClassScopeFlag = true;
		} else if (eName.equals("relationGroup")) {
			// Sub-objects of a relation group are created on their opening tags and stored in
			// myRelationGroup, so they are expected inside relationGroup.
			myRelationGroup = new RuleRelationGroupImpl();
		} else if (eName.equals("MORelation")) {
			moRelationFlag = true;
			myRelationGroup.setMORelation(new RuleMORelationImpl());
		} else if (eName.equals("AlarmRelationGroup")) {
			alarmRelationGroupFlag = true;
		} else if (eName.equals("AlarmRelation")) {
			alarmRelationFlag = true;
			myRelationGroup.setAlarmRelations(new RuleAlarmRelationImpl());
		} else if (eName.equals("timeWindow")) {
			timeWindowFlag = true;
			myRelationGroup.setTimeWindow(new RuleTimeWindowImpl());
		} else if (eName.equals("countCondition")) {
			countConditionFlag = true;
			myRelationGroup.setCountCondition(new RuleCountConditionImpl());
		} else if (eName.equals("order")) {
			orderFlag = true;
			myRelationGroup.setOrder(new RuleOrderImpl());
		} else if (eName.equals("do")) {

			// A new command set on every do or undo opening; the previous one has already been
			// handed to its action and dropped by reset.
			myDoCommands = new RuleCommandSetImpl();

			doFlag = true;
		} else if (eName.equals(UNDO)) {
			myUndoCommands = new RuleCommandSetImpl();

			undoFlag = true;
		} else if (COMMAND.equals(eName)) {

			cmndFlag = true;
			myCurrentCommand = new RuleCommandImpl();

		} else if (eName.equals("informingDelay")) {
			informingDelayFlag = true;
			myInformingDelay = new RuleInformingDelayImpl();
		} else if (eName.equals("doNothing")) {
			doNothingFlag = true;
			myDoNothingAction = new RuleDoNothingActionImpl();
		}

		else if (eName.equals("immediatelyCancelAlarm")) {
			immediatelyCancelAlarmFlag = true;
			myImmediatelyCancelAlarm = new RuleImmediatelyCancelAlarmImpl();

		} else if (RELATION.equals(eName)) {
			// relation only raises a flag; the relation object belongs to the enclosing action and
			// is reached through that action's getRelation.
			relationFlag = true;
		}

		else if (eName.equals("compression")) {
			compressionFlag = true;
			myCompression = new RuleCompressionImpl();
		} else if (eName.equals("togglingAlarm")) {
			toggleEventFlag = true;
			myToggleEvent = new RuleToggleEventImpl();
		} else if (eName.equals("thresholdAlarm")) {
			thresholdEventFlag = true;
			myThresholdEvent = new RuleThresholdEventImpl();
		} else if (eName.equals("createNewAlarm")) {
			createNewAlarmFlag = true;
			myCreateNewAlarm = new RuleCreateNewAlarmImpl();
		} else if (eName.equals("suppressionSet")) {
			mySuppressionSet = new RuleSuppressionSetImpl();
			suppressionSetFlag = true;
		} else if (eName.equals("suppression")) {
			suppressionFlag = true;
			mySuppression = new RuleSuppressionImpl();
		} else if (eName.equals("delayedAutoClearAction")) {
			// The delayed auto-clear and text-modulation objects created here are added to the
			// action set by their closing tags.
			delayedAutoClearFlag = true;
			ruleDelayedAutoClearEvent = new RuleDelayedAutoClearEventImpl();
		} else if (eName.equals("textModulationAction")) {
			textModulationFlag = true;
			ruleTextModulationImpl = new RuleTextModulationImpl();
		} else if (MODIFYALARM.equals(eName) && !compressionFlag) {
			modifyAlarmFlag = true;
			myModifyAlarm = new RuleModifyAlarmImpl();
		} else if (STARTDATE.equals(eName)) {
			// Scheduling objects are created empty here; their text arrives on the closing tag and
			// is stored by getSchedules.
			myStartDate = new RuleStartDateImpl();
		} else if (STOPDATE.equals(eName)) {
			myStopDate = new RuleStopDateImpl();
		} else if (STARTTIME.equals(eName)) {
			myStartTime = new RuleStartTimeImpl();
		} else if (STOPTIME.equals(eName)) {
			myStopTime = new RuleStopTimeImpl();
		} else if (SCHEDULETYPE.equals(eName)) {
			myScheduleType = new RuleScheduleTypeImpl();
		} else if (DAYS.equals(eName)) {
			myDays = new RuleDaysImpl();
		} else if (eName.equals("filter")) {
			filterFlag = true;
			myFilter = new RuleFilteringRuleActionImpl();
		} else if (eName.equals("forward")) {
			forwardFlag = true;
			myForward = new RuleForwardingRuleActionImpl();
		} else if (eName.equals("trigger")) {
			triggerFlag = true;
			myTrigger = new RuleTriggerRuleActionImpl();
		} else if (eName.equals("reclassification")) {
			reclassificationFlag = true;
			myReclassification = new RuleReclassificationRuleActionImpl();
		} else if (eName.equals("ackwithcancel")) {
			ackWithCancelFlag = true;
			myAckWithCancel = new RuleAckWithCancelAlarmActionImpl();
		} else if (eName.equals("autoack")) {
			autoAckFlag = true;
			myAutoAck = new RuleAutoAckAlarmActionImpl();
		} else if (eName.equals("emailfwd")) {
			emailFwdFlag = true;
			myEmailFwd = new RuleEmailFwdRuleActionImpl();
		}

		else if (eName.equals("do")) {

			myDoCommands = new RuleCommandSetImpl();

			doFlag = true;
		} else if (eName.equals(UNDO)) {
			myUndoCommands = new RuleCommandSetImpl();

			undoFlag = true;
		} else if (COMMAND.equals(eName)) {

			cmndFlag = true;
			myCurrentCommand = new RuleCommandImpl();
		} else if ("relativeAlarmTime".equals(eName)) {
			// Lets readAlarmValues and getAlarmsAttributes set the relative alarm time, subject to
			// the preference check there.
			relativeAlarmTimeFlag = true;
		}

	}

	/**
	 * Applies one attribute of an element inside alarms to the property chosen by the raised
	 * flags: regExp marks a text property as a regular expression, negated marks a property as
	 * negated, and operator sets the relative-time comparison. If the property has no holder yet,
	 * one is made with a single space as placeholder text, which the later closing value element
	 * replaces.
	 */
	private void getAlarmsAttributes(String aName, int i, Attributes attrs, String eName) {
		// regExp turns true only for exactly true, any other value setting false, and it applies
		// to string-or-regexp properties; alarm number, PC code, MO class, severity, alarm type,
		// rule mode and the scope properties have no branch here.
		if (aName.equals("regExp")) {

			if (pcTextFlag) {

				if (myAlarmProperties.getPcText() == null) {
					myAlarmProperties.setPcText(new RuleStringOrRegExpImpl(" "));
				}

				myAlarmProperties.getPcText().setRegexp(boolValueOf(attrs.getValue(i)));
			} else if (alarmTextFlag) {

				if (myAlarmProperties.getAlarmText() == null) {
					myAlarmProperties.setAlarmText(new RuleStringOrRegExpImpl(" "));
				}

				myAlarmProperties.getAlarmText().setRegexp(boolValueOf(attrs.getValue(i)));
			} else if (alarmAddInfoFlag) {

				if (myAlarmProperties.getAlarmAddInfo() == null) {
					myAlarmProperties.setAlarmAddInfo(new RuleStringOrRegExpImpl(" "));
				}

				myAlarmProperties.getAlarmAddInfo().setRegexp(boolValueOf(attrs.getValue(i)));
			} else if (userAddInfoFlag) {

				if (myAlarmProperties.getUserAddInfo() == null) {
					myAlarmProperties.setUserAddInfo(new RuleStringOrRegExpImpl(" "));
				}

				myAlarmProperties.getUserAddInfo().setRegexp(boolValueOf(attrs.getValue(i)));
			} else if (diagInfoFlag) {
				if (myAlarmProperties.getDiagInfo() == null) {
					myAlarmProperties.setDiagInfo(new RuleStringOrRegExpImpl(" "));
				}

				myAlarmProperties.getDiagInfo().setRegexp(boolValueOf(attrs.getValue(i)));
			} else if (extraTextFieldFlag) {

				if (myAlarmProperties.getExtraTextField() == null) {
					myAlarmProperties.setExtraTextField(new RuleStringOrRegExpImpl(" "));
				}

				myAlarmProperties.getExtraTextField().setRegexp(boolValueOf(attrs.getValue(i)));
			} else if (addText5Flag) {

				if (myAlarmProperties.getAdditionalText5() == null) {
					myAlarmProperties.setAdditionalText5(new RuleStringOrRegExpImpl(" "));
				}

				myAlarmProperties.getAdditionalText5().setRegexp(boolValueOf(attrs.getValue(i)));
			} else if (addText6Flag) {

				if (myAlarmProperties.getAdditionalText6() == null) {
					myAlarmProperties.setAdditionalText6(new RuleStringOrRegExpImpl(" "));
				}

				myAlarmProperties.getAdditionalText6().setRegexp(boolValueOf(attrs.getValue(i)));
			} else if (addText7Flag) {

				if (myAlarmProperties.getAdditionalText7() == null) {
					myAlarmProperties.setAdditionalText7(new RuleStringOrRegExpImpl(" "));
				}

				myAlarmProperties.getAdditionalText7().setRegexp(boolValueOf(attrs.getValue(i)));
			} else if (objectNameFlag) {

				if (myAlarmProperties.getObjectName() == null) {
					myAlarmProperties.setObjectName(new RuleStringOrRegExpImpl(" "));
				}

				myAlarmProperties.getObjectName().setRegexp(boolValueOf(attrs.getValue(i)));
			} else if (objectAddressFlag) {

				if (myAlarmProperties.getObjectAddress() == null) {
					myAlarmProperties.setObjectAddress(new RuleStringOrRegExpImpl(" "));
				}

				myAlarmProperties.getObjectAddress().setRegexp(boolValueOf(attrs.getValue(i)));
			} else if (siteDNFlag) {
				if (myAlarmProperties.getSiteDN() == null) {
					myAlarmProperties.setSiteDN(new RuleStringOrRegExpImpl(" "));
				}

				myAlarmProperties.getSiteDN().setRegexp(boolValueOf(attrs.getValue(i)));
			} else if (siteNameFlag) {
				if (myAlarmProperties.getSiteName() == null) {
					myAlarmProperties.setSiteName(new RuleStringOrRegExpImpl(" "));
				}

				myAlarmProperties.getSiteName().setRegexp(boolValueOf(attrs.getValue(i)));
			} else if (siteAddressFlag) {
				if (myAlarmProperties.getSiteAddress() == null) {
					myAlarmProperties.setSiteAddress(new RuleStringOrRegExpImpl(" "));
				}

				myAlarmProperties.getSiteAddress().setRegexp(boolValueOf(attrs.getValue(i)));
			} else if (controllingObjNameFlag) {
				if (myAlarmProperties.getControllingObjName() == null) {
					myAlarmProperties.setControllingObjName(new RuleStringOrRegExpImpl(" "));
				}

				myAlarmProperties.getControllingObjName().setRegexp(boolValueOf(attrs.getValue(i)));
			} else if (controllingObjAddressFlag) {
				if (myAlarmProperties.getControllingObjAddress() == null) {
					myAlarmProperties.setControllingObjAddress(new RuleStringOrRegExpImpl(" "));
				}

				myAlarmProperties.getControllingObjAddress().setRegexp(boolValueOf(attrs.getValue(i)));
			} else if (moFlag) {

				if (myAlarmProperties.getMO() == null) {
					myAlarmProperties.setMO(new RuleStringOrRegExpImpl(" "));
				}

				myAlarmProperties.getMO().setRegexp(boolValueOf(attrs.getValue(i)));
			} else if (maintenanceRegionFlag) {

				if (myAlarmProperties.getMaintenanceRegion() == null) {
					myAlarmProperties.setMaintenanceRegion(new RuleStringOrRegExpImpl(" "));
				}

				myAlarmProperties.getMaintenanceRegion().setRegexp(boolValueOf(attrs.getValue(i)));
			} else if (maintenanceRegionDNFlag) {

				if (myAlarmProperties.getMaintenanceRegionDN() == null) {
					myAlarmProperties.setMaintenanceRegionDN(new RuleStringOrRegExpImpl(" "));
				}

				myAlarmProperties.getMaintenanceRegionDN().setRegexp(boolValueOf(attrs.getValue(i)));
			} else if (workingSetDNFlag) {

				// Working Set DN regexp flag.
				if (myAlarmProperties.getWorkingSetDN() == null) {
					myAlarmProperties.setWorkingSetDN(new RuleStringOrRegExpImpl(" "));
				}

				myAlarmProperties.getWorkingSetDN().setRegexp(boolValueOf(attrs.getValue(i)));
			} else if (workingSetNameFlag) {

				// Working Set Name regexp flag.
				if (myAlarmProperties.getWorkingSetName() == null) {
					myAlarmProperties.setWorkingSetName(new RuleStringOrRegExpImpl(" "));
				}

				myAlarmProperties.getWorkingSetName().setRegexp(boolValueOf(attrs.getValue(i)));
			} else if (controllingObjMRFlag) {

				if (myAlarmProperties.getControllingObjMR() == null) {
					myAlarmProperties.setControllingObjMR(new RuleStringOrRegExpImpl(" "));
				}

				myAlarmProperties.getControllingObjMR().setRegexp(boolValueOf(attrs.getValue(i)));
			} else if (controllingObjMRDNFlag) {
				if (myAlarmProperties.getControllingObjMRDN() == null) {
					myAlarmProperties.setControllingObjMRDN(new RuleStringOrRegExpImpl(" "));
				}

				myAlarmProperties.getControllingObjMRDN().setRegexp(boolValueOf(attrs.getValue(i)));
			} else if (controllingObjDNFlag) {
				if (myAlarmProperties.getControllingObjDN() == null) {
					myAlarmProperties.setControllingObjDN(new RuleStringOrRegExpImpl(" "));
				}

				myAlarmProperties.getControllingObjDN().setRegexp(boolValueOf(attrs.getValue(i)));
			}

		} else if (aName.equals("negated") && attrs.getValue(i).equals(TRUE)) {

			// negated is applied only for the value true, so each setter here receives true and a
			// false attribute leaves the default. The element-name check keeps a negated attribute
			// on alarmProperties itself from reaching a property even if a property flag is still
			// up.
			if (!eName.equals("alarmProperties")) {
				if (alarmNumberFlag) {

					if (myAlarmProperties.getAlarmNumber() == null) {
						myAlarmProperties.setAlarmNumber(new RuleIdRangeImpl(" "));
					}

					myAlarmProperties.getAlarmNumber().setNegated(boolValueOf(attrs.getValue(i)));
				} else if (pcCodeFlag) {
					if (myAlarmProperties.getPcCode() == null) {
						myAlarmProperties.setPcCode(new RuleIdRangeImpl(" "));
					}

					myAlarmProperties.getPcCode().setNegated(boolValueOf(attrs.getValue(i)));
				} else if (pcTextFlag) {
					if (myAlarmProperties.getPcText() == null) {
						myAlarmProperties.setPcText(new RuleStringOrRegExpImpl(" "));
					}

					myAlarmProperties.getPcText().setNegated(boolValueOf(attrs.getValue(i)));
				} else if (moFlag) {
					if (myAlarmProperties.getMO() == null) {
						myAlarmProperties.setMO(new RuleStringOrRegExpImpl(" "));
					}

					myAlarmProperties.getMO().setNegated(boolValueOf(attrs.getValue(i)));
				} else if (moClassFlag) {
					if (myAlarmProperties.getMOClass() == null) {
						myAlarmProperties.setMOClass(new RuleNegatableStringImpl(" "));
					}

					myAlarmProperties.getMOClass().setNegated(boolValueOf(attrs.getValue(i)));
				} else if (severityFlag) {
					if (myAlarmProperties.getSeverity() == null) {
						myAlarmProperties.setSeverity(new RuleNegatableStringImpl(" "));
					}

					myAlarmProperties.getSeverity().setNegated(boolValueOf(attrs.getValue(i)));
				} else if (alarmTypeFlag) {
					if (myAlarmProperties.getAlarmType() == null) {
						myAlarmProperties.setAlarmType(new RuleNegatableStringImpl(" "));
					}

					myAlarmProperties.getAlarmType().setNegated(boolValueOf(attrs.getValue(i)));
				} else if (alarmTextFlag) {
					if (myAlarmProperties.getAlarmText() == null) {
						myAlarmProperties.setAlarmText(new RuleStringOrRegExpImpl(" "));
					}

					myAlarmProperties.getAlarmText().setNegated(boolValueOf(attrs.getValue(i)));
				} else if (alarmAddInfoFlag) {
					if (myAlarmProperties.getAlarmAddInfo() == null) {
						myAlarmProperties.setAlarmAddInfo(new RuleStringOrRegExpImpl(" "));
					}

					myAlarmProperties.getAlarmAddInfo().setNegated(boolValueOf(attrs.getValue(i)));
				} else if (userAddInfoFlag) {
					if (myAlarmProperties.getUserAddInfo() == null) {
						myAlarmProperties.setUserAddInfo(new RuleStringOrRegExpImpl(" "));
					}

					myAlarmProperties.getUserAddInfo().setNegated(boolValueOf(attrs.getValue(i)));
				} else if (diagInfoFlag) {
					if (myAlarmProperties.getDiagInfo() == null) {
						myAlarmProperties.setDiagInfo(new RuleStringOrRegExpImpl(" "));
					}

					myAlarmProperties.getDiagInfo().setNegated(boolValueOf(attrs.getValue(i)));
				} else if (extraTextFieldFlag) {
					if (myAlarmProperties.getExtraTextField() == null) {
						myAlarmProperties.setExtraTextField(new RuleStringOrRegExpImpl(" "));
					}

					myAlarmProperties.getExtraTextField().setNegated(boolValueOf(attrs.getValue(i)));
				} else if (addText5Flag) {
					if (myAlarmProperties.getAdditionalText5() == null) {
						myAlarmProperties.setAdditionalText5(new RuleStringOrRegExpImpl(" "));
					}

					myAlarmProperties.getAdditionalText5().setNegated(boolValueOf(attrs.getValue(i)));
				} else if (addText6Flag) {
					if (myAlarmProperties.getAdditionalText6() == null) {
						myAlarmProperties.setAdditionalText6(new RuleStringOrRegExpImpl(" "));
					}

					myAlarmProperties.getAdditionalText6().setNegated(boolValueOf(attrs.getValue(i)));
				} else if (addText7Flag) {
					if (myAlarmProperties.getAdditionalText7() == null) {
						myAlarmProperties.setAdditionalText7(new RuleStringOrRegExpImpl(" "));
					}

					myAlarmProperties.getAdditionalText7().setNegated(boolValueOf(attrs.getValue(i)));
				} else if (objectNameFlag) {
					if (myAlarmProperties.getObjectName() == null) {
						myAlarmProperties.setObjectName(new RuleStringOrRegExpImpl(" "));
					}

					myAlarmProperties.getObjectName().setNegated(boolValueOf(attrs.getValue(i)));
				} else if (objectAddressFlag) {
					if (myAlarmProperties.getObjectAddress() == null) {
						myAlarmProperties.setObjectAddress(new RuleStringOrRegExpImpl(" "));
					}

					myAlarmProperties.getObjectAddress().setNegated(boolValueOf(attrs.getValue(i)));
				} else if (maintenanceRegionFlag) {
					if (myAlarmProperties.getMaintenanceRegion() == null) {
						myAlarmProperties.setMaintenanceRegion(new RuleStringOrRegExpImpl(" "));
					}

					myAlarmProperties.getMaintenanceRegion().setNegated(boolValueOf(attrs.getValue(i)));
				} else if (maintenanceRegionDNFlag) {
					if (myAlarmProperties.getMaintenanceRegionDN() == null) {
						myAlarmProperties.setMaintenanceRegionDN(new RuleStringOrRegExpImpl(" "));
					}

					myAlarmProperties.getMaintenanceRegionDN().setNegated(boolValueOf(attrs.getValue(i)));
				} else if (siteDNFlag) {
					if (myAlarmProperties.getSiteDN() == null) {
						myAlarmProperties.setSiteDN(new RuleStringOrRegExpImpl(" "));
					}

					myAlarmProperties.getSiteDN().setNegated(boolValueOf(attrs.getValue(i)));
				} else if (siteNameFlag) {
					if (myAlarmProperties.getSiteName() == null) {
						myAlarmProperties.setSiteName(new RuleStringOrRegExpImpl(" "));
					}

					myAlarmProperties.getSiteName().setNegated(boolValueOf(attrs.getValue(i)));
				} else if (siteAddressFlag) {
					if (myAlarmProperties.getSiteAddress() == null) {
						myAlarmProperties.setSiteAddress(new RuleStringOrRegExpImpl(" "));
					}

					myAlarmProperties.getSiteAddress().setNegated(boolValueOf(attrs.getValue(i)));
				} else if (workingSetDNFlag) {

					// Working Set DN negation.
					if (myAlarmProperties.getWorkingSetDN() == null) {
						myAlarmProperties.setWorkingSetDN(new RuleStringOrRegExpImpl(" "));
					}

					myAlarmProperties.getWorkingSetDN().setNegated(boolValueOf(attrs.getValue(i)));
				} else if (workingSetNameFlag) {

					// Working Set Name negation.
					if (myAlarmProperties.getWorkingSetName() == null) {
						myAlarmProperties.setWorkingSetName(new RuleStringOrRegExpImpl(" "));
					}

					myAlarmProperties.getWorkingSetName().setNegated(boolValueOf(attrs.getValue(i)));
				} else if (controllingObjDNFlag) {
					if (myAlarmProperties.getControllingObjDN() == null) {
						myAlarmProperties.setControllingObjDN(new RuleStringOrRegExpImpl(" "));
					}

					myAlarmProperties.getControllingObjDN().setNegated(boolValueOf(attrs.getValue(i)));
				} else if (controllingObjNameFlag) {
					if (myAlarmProperties.getControllingObjName() == null) {
						myAlarmProperties.setControllingObjName(new RuleStringOrRegExpImpl(" "));
					}

					myAlarmProperties.getControllingObjName().setNegated(boolValueOf(attrs.getValue(i)));
				} else if (controllingObjAddressFlag) {
					if (myAlarmProperties.getControllingObjAddress() == null) {
						myAlarmProperties.setControllingObjAddress(new RuleStringOrRegExpImpl(" "));
					}

					myAlarmProperties.getControllingObjAddress().setNegated(boolValueOf(attrs.getValue(i)));
				} else if (controllingObjMRFlag) {
					if (myAlarmProperties.getControllingObjMR() == null) {
						myAlarmProperties.setControllingObjMR(new RuleStringOrRegExpImpl(" "));
					}

					myAlarmProperties.getControllingObjMR().setNegated(boolValueOf(attrs.getValue(i)));
				} else if (controllingObjMRDNFlag) {
					if (myAlarmProperties.getControllingObjMRDN() == null) {
						myAlarmProperties.setControllingObjMRDN(new RuleStringOrRegExpImpl(" "));
					}

					myAlarmProperties.getControllingObjMRDN().setNegated(boolValueOf(attrs.getValue(i)));
				} else if (ruleModeFlag) {
					if (myAlarmProperties.getRuleMode() == null) {
						myAlarmProperties.setRuleMode(new RuleNegatableStringImpl(" "));
					}

					myAlarmProperties.getRuleMode().setNegated(boolValueOf(attrs.getValue(i)));
				} else if (dnScopeFlag) {
					if (myAlarmProperties.getDNScope() == null) {
						myAlarmProperties.setDNScope(new RuleNegatableStringImpl(" "));
					}

					myAlarmProperties.getDNScope().setNegated(boolValueOf(attrs.getValue(i)));
				} else if (objClassScopeFlag) {
					if (myAlarmProperties.getObjectClassScope() == null) {
						myAlarmProperties.setObjectClassScope(new RuleNegatableStringImpl(" "));
					}

					myAlarmProperties.getObjectClassScope().setNegated(boolValueOf(attrs.getValue(i)));
				}
			}
		} else if ("operator".equals(aName)) {

			// operator is read only while relativeAlarmTime is open and the preference reader
			// enables the feature; the attribute value is stored as given.
			if (relativeAlarmTimeFlag && PrefReader.isRelativeAlarmTimeEnabled()) {
				// relative alarm time support
				if (this.myAlarmProperties.getRelativeAlarmTime() == null) {
					this.myAlarmProperties.setRelativeAlarmTime(new RuleRelativeAlarmTimeImpl());

				}
				RuleRelativeAlarmTime relativeAlarmTime = this.myAlarmProperties.getRelativeAlarmTime();
				if (relativeAlarmTime != null) {
					this.myAlarmProperties.getRelativeAlarmTime().setOperator(attrs.getValue(i));
				}
			}

		}

	}

	/**
	 * Reads each attribute of the opening element, after setFlags has raised the flags for it.
	 * Inside alarms every attribute is passed on to getAlarmsAttributes, whatever its name.
	 */
	private void getAttributes(Attributes attrs, String eName) {

		if (attrs != null) {
			for (int i = 0; i < attrs.getLength(); i++) {
				String aName = attrs.getLocalName(i); // Attr name
				// Falls back to the qualified name when the parser reports an empty local name.
				if ("".equals(aName))
					aName = attrs.getQName(i);
				// This check ignores the attribute's name: any attribute whose value is exactly
				// true negates the first open relation part, checked in the order MO relation,
				// time window, count condition, alarm relation.
				if (attrs.getValue(i).equals(TRUE)) {
					if (moRelationFlag) {
						myRelationGroup.getMORelation().setNegated(boolValueOf(attrs.getValue(i)));
					} else if (timeWindowFlag) {
						myRelationGroup.getTimeWindow().setNegated(boolValueOf(attrs.getValue(i)));
					} else if (countConditionFlag) {
						myRelationGroup.getCountCondition().setNegated(boolValueOf(attrs.getValue(i)));
					} else if (alarmRelationFlag) {
						myRelationGroup.getAlarmRelations().setNegated(boolValueOf(attrs.getValue(i)));
					}
				}

				// Attributes outside the alarms section are used only by the relation-negation
				// check above.
				if (alarmsFlag) {
					getAlarmsAttributes(aName, i, attrs, eName);
				}
			}
		}
	}

	/**
	 * correlate sets the switch of the open do set and of the open undo set, each guarded by its
	 * own flag; the command children are then read by getCmnd.
	 */
	private void getDoUndo(String eName) {
		if (eName.equals("correlate") && doFlag) {
			myDoCommands.setCorrelate(boolValueOf(getData()));
		}
		if (eName.equals("correlate") && undoFlag) {
			myUndoCommands.setCorrelate(boolValueOf(getData()));
		}

		getCmnd(eName);
	}

	/**
	 * Inside a command, closing children fill the current command; pcCode must be an integer, and
	 * acknowledge is true only for exactly true. The same names occur in the alarm property block,
	 * where readAlarmValues reads value elements instead.
	 */
	private void getCmnd(String eName) {
		if (eName.equals(ALARM) && cmndFlag) {

			myCurrentCommand.setAlarm(getData());
		} else if (eName.equals("severity") && cmndFlag) {

			myCurrentCommand.setSeverity(getData());
		} else if (eName.equals("acknowledge") && cmndFlag) {
			myCurrentCommand.setAcknowledge(boolValueOf(getData()));
		} else if (eName.equals("alarmText") && cmndFlag) {
			myCurrentCommand.setAlarmText(getData());

		}

		else if (eName.equals("alarmAddInfo") && cmndFlag) {
			myCurrentCommand.setAlarmAddInfo(getData());
		} else if (eName.equals("userAddInfo") && cmndFlag) {
			myCurrentCommand.setUserAddInfo(getData());
		} else if (eName.equals("diagInfo") && cmndFlag) {
			myCurrentCommand.setDiagInfo(getData());
		} else if (eName.equals("extraTextField") && cmndFlag) {
			myCurrentCommand.setExtraTextField(getData());
		} else if (eName.equals("addText5") && cmndFlag) {
			myCurrentCommand.setAdditionalText5(getData());
		} else if (eName.equals("addText6") && cmndFlag) {
			myCurrentCommand.setAdditionalText6(getData());
		} else if (eName.equals("addText7") && cmndFlag) {
			myCurrentCommand.setAdditionalText7(getData());
		} else if (eName.equals("pcCode") && cmndFlag) {
			myCurrentCommand.setPcCode(Integer.valueOf(getData()));
		} else if (eName.equals("pcText") && cmndFlag) {
			myCurrentCommand.setPcText(getData());
		}
	}

	// text modulation feature
	private void getTextModulationAction(String eName) {
		// The action joins the set when textModulationAction closes; textModulationAlarm adds an
		// alarm, attributeName sets the attribute name, and newValue sets the modified attribute
		// value.
		if (eName.equals("textModulationAction")) {
			getActionSet().add(ruleTextModulationImpl);
			ruleTextModulationImpl = null;
		} else if (eName.equals("textModulationAlarm") && textModulationFlag) {
			ruleTextModulationImpl.getModifiedAlarms().add(getData());
		} else if (eName.equals("attributeName") && textModulationFlag) {
			ruleTextModulationImpl.setAttributeName(getData());
		} else if (eName.equals("newValue") && textModulationFlag) {
			ruleTextModulationImpl.setModifiedAttributeValue(getData());
		}

	}

	/**
	 * Returns the live action set of the rule being built, so handlers add to it directly; it is a
	 * raw Set and keeps insertion order.
	 */
	protected Set getActionSet() {
		return (myRule.getActions()).getActionSet();
	}

	/*
	 * Delayed suppression
	 */
	private void getDelayedSuppressionAction(String eName) {
		// thresholdCount, verificationTime and settlingTime are integers. thresholdCount and
		// settlingTime share names with the threshold and toggle events and are taken here only
		// while delayedAutoClearAction is open.
		if (eName.equals("delayedAutoClearAction")) {
			getActionSet().add(ruleDelayedAutoClearEvent);
			ruleDelayedAutoClearEvent = null;
		} else if (eName.equals("delayedAutoClearAlarm") && delayedAutoClearFlag) {
			ruleDelayedAutoClearEvent.getDelayedAutoClearAlarms().add(getData());
		} else if (eName.equals("thresholdCount") && delayedAutoClearFlag) {
			ruleDelayedAutoClearEvent.setThresholdCount(Integer.valueOf(getData()));
		} else if (eName.equals("verificationTime") && delayedAutoClearFlag) {
			ruleDelayedAutoClearEvent.setVerificationTime(Integer.valueOf(getData()));
		} else if (eName.equals("settlingTime") && delayedAutoClearFlag) {
			ruleDelayedAutoClearEvent.setSettlingTime(Integer.valueOf(getData()));
		} else if (eName.equals(GROUPING_TYPE) && delayedAutoClearFlag) {
			ruleDelayedAutoClearEvent.setGroup(getData());
		}
	}

	/**
	 * SAX may deliver an element's text in several chunks, so each chunk is appended; startElement
	 * clears the buffer.
	 */
	@Override
	public void characters(char buf[], int offset, int len) throws SAXException {
		currentData.append(new String(buf, offset, len));
	}

	/**
	 * Whitespace that the validating parser reports as ignorable is kept in the buffer too, so
	 * getData can include it.
	 */
	@Override
	public void ignorableWhitespace(char buf[], int offset, int len) throws SAXException {
		currentData.append(new String(buf, offset, len));
	}

	/**
	 * Returns the text gathered since the last opening tag, untrimmed; surrounding spaces or
	 * newlines stay part of values and make exact comparisons such as Yes or true fail.
	 */
	private String getData() {
		return currentData.toString();
	}

	/**
	 * Configures the shared parser and runs it over the string, with this object receiving the
	 * content events. The handlers fill myRule, so getRule must have created it first; called on
	 * its own, parse works on whatever rule is already there.
	 */
	public void parse(String xmlStr) throws SAXException, IOException {

		parser.setFeature(SAX_VALIDATION, true);
		parser.setFeature(SCHEMA_VALIDATION, true);
		parser.setFeature(EXTERNAL_GENERAL_ENTITIES, false);
		parser.setFeature(EXTERNAL_PARAMETER_ENTITIES, false);
		parser.setContentHandler(this);
		StringReader is = new StringReader(xmlStr);
		parser.setErrorHandler(new DefaultErrorHandler());
		// SAX parsing is synchronous: when this returns, every startElement and endElement call
		// for the document has completed.
		parser.parse(new InputSource(is));
	}

	/**
	 * Parses a rule XML from the given stream.
	 */
	public void parse(InputStream is) throws SAXException, IOException {

		// Same configuration as the string overload; this method does not close the stream.
		parser.setFeature(SAX_VALIDATION, true);
		parser.setFeature(SCHEMA_VALIDATION, true);
		parser.setFeature(EXTERNAL_GENERAL_ENTITIES, false);
		parser.setFeature(EXTERNAL_PARAMETER_ENTITIES, false);
		parser.setContentHandler(this);
		parser.setErrorHandler(new DefaultErrorHandler());
		parser.parse(new InputSource(is));
	}

	/**
	 * Order matters: the buffer is cleared first so the text belongs to this element, setFlags
	 * raises flags and creates objects, and only then are attributes read, since getAttributes
	 * looks at the flags and objects just made. Elements are matched by the local name the parser
	 * passes.
	 */
	@Override
	public void startElement(String namespaceURI, String lName, String qName, Attributes attrs) throws SAXException {

		currentData.delete(0, currentData.length());

		String eName = lName; // Element name

		setFlags(eName);

		getAttributes(attrs, eName);

	}

	/**
	 * Every closing name goes through all four handler groups in this order, then reset. The
	 * handlers read the text gathered since the last opening tag, and reset comes last so the flag
	 * of the closing element is still up while they run.
	 */
	@Override
	public void endElement(String namespaceURI, String sName, String qName) throws SAXException {

		String name = sName; // element name

		getAlarms(name);
		getRelationGroup(name);
		getActions(name);
		getSchedules(name);
		reset(name);

	}

	/**
	 * Parses the given XML and returns the rule built from it.
	 */
	public Rule getRuleFromXML(String xml) throws SAXException, IOException {

		// Delegates to getRule, so the same state handling and exceptions apply.
		Rule newRule = getRule(xml);

		return newRule;
	}

	/**
	 * Exactly true, case-sensitive and untrimmed, gives true; TRUE, True, 1 or text with spaces
	 * give false, and a null argument throws NullPointerException.
	 */
	private boolean boolValueOf(String string) {
		if (string.equals(TRUE))
			return true;
		else
			return false;
	}

	/**
	 * Appends the change log to sb1 with every local timestamp in the given
	 * time zone converted to UTC.
	 */
	public static String replaceLocalwithUTCTime(StringBuffer sb1, String sChangeLog, String timezone) {
		// Works recursively, one timestamp per call: text before the first match is copied, the
		// match is parsed in the given zone and written in UTC, and the remainder is handled by a
		// nested call that appends to the same buffer. Example: with zone id GMT+02:00, a stamp at
		// 14:30:00 is written as 12:30:00 on the same day.
		TRACE_LOGGER.fine("inside replaceLocalwithUTCTime()");
		String strRem;
		String sDate = null;

		Matcher mtchStr = pat.matcher(sChangeLog);
		// No match ends the recursion: the remaining text is appended unchanged.
		if (!mtchStr.find())
			return sb1.append(sChangeLog).toString();
		try {

			int iStart = mtchStr.start();
			int iEnd = mtchStr.end();
			sb1.append(sChangeLog.substring(0, iStart));
			strRem = sChangeLog.substring(iEnd);
			sDate = sChangeLog.substring(iStart, iEnd);
			Date dtGMT = null;
			Date dt = null;

			// SimpleDateFormat is not thread safe, so the lock on sdf keeps the zone change, the
			// parse and the UTC format of one call together.
			synchronized (sdf) {
				// An unknown zone id makes TimeZone fall back to GMT, so such stamps come out with
				// the same wall time.
				sdf.setTimeZone(TimeZone.getTimeZone(timezone));
				dt = sdf.parse(sDate);
				sb1.append(sdfGMT.format(dt));
			}
			// The return value is not needed, because the nested call appends to sb1 directly; the
			// depth equals the number of timestamps in the text.
			replaceLocalwithUTCTime(sb1, strRem, timezone); // recursive call

		} catch (Exception e) {
			// On a failure the error is logged and the method returns what sb1 holds, which then
			// ends with the text before the failing timestamp; the rest of the log is not
			// appended.
			TRACE_LOGGER.severe("Exception while replacing local time with UTC time in the Change log: " + e.getMessage());

		}
		return sb1.toString();
	}

	/**
	 * Returns the MO class list from the last closed MOClasses block, or the value given to
	 * setMoStr; null before either.
	 */
	public String getMoStr() {
		return moStr;
	}

	public void setMoStr(String moStr) {
		this.moStr = moStr;
	}

	/**
	 * Package-visible view of the property block being built; null before the first
	 * alarmProperties opening and after each one closes.
	 */
	RuleAlarmProperties getAlarmProperties() {
		return myAlarmProperties;
	}

}
