package com.nokia.oss.rulgui.rulcli.visitors;

import com.nokia.oss.desfil.flclie.filter.ConditionFilter;
import com.nokia.oss.desfil.flclie.filter.ConjointFilter;
import com.nokia.oss.desfil.flclie.filter.DisjointFilter;
import com.nokia.oss.desfil.flclie.visitors.AbstractFilterVisitor;
import com.nokia.oss.desfil.fledit.editormodel.DisjointFilterNode;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleActionsImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleAlarmImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleAlarmPropertiesImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleAlarmsImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleCompressionImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleDaysImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleModifyAlarmImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleRelationGroupImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleRelationParametersImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleRelationsImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleScheduleTypeImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleSchedulingsImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleStartDateImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleStartTimeImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleStopDateImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleStopTimeImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.Rule;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAction;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleActions;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAlarm;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAlarmProperties;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAlarms;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleRelationGroup;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleRelationParameters;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleRelations;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleSchedule;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleSchedulings;
import com.nokia.oss.rulgui.rulcli.rulestructure.AlarmNode;
import com.nokia.oss.rulgui.rulcli.rulestructure.RuleNode;
import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.Preferences;

import org.openide.ErrorManager;

/**
 * This class visits a Rule filter an transforms the information into a
 * Rule-object.
 */
public class RuleEvaluationVisitor extends AbstractFilterVisitor {

    private static final Logger LOGGER = Logger.getLogger(RuleEvaluationVisitor.class.getName());

    /** The Rule-object the visits fill up.*/
    private Rule myRule;

    /** The current alarm object. */
    private RuleAlarm myAlarm;
    /**
     * The property of the current alarm that fillAlarm fills from one condition.
     */
    private RuleAlarmProperties myAlarmProperty;

    /** The set of RuleRelations. */
    private RuleRelations myRelations;

    /** The current RuleRelation to be added to myRelations. */
    private RuleRelationGroup myRelation;

    /** The RuleActionSet to be filled */
    private RuleActions myActions;

    /** The current RuleAction to be added to myActions.*/
    private RuleAction myAction;

    /** The set of RuleSchedulings to be filled.*/
    private RuleSchedulings mySchedulings;

    /** The current RuleSchedule to be added to mySchedulings.*/
    private RuleSchedule mySchedule;

    /** The alarm variables handed to the relation parameters.*/
    private List myAlarmVariables;
    /** Type of the current filtervisitor.*/
    private String myType;

    /** Constants for the possible types, the filterVisitor can be at.*/
    private static final String ALARM_TYPE = "Alarms";
    private static final String RELATION_TYPE = "Relations";
    private static final String ACTION_TYPE = "Actions";
    private static final String SCHEDULING_TYPE = "Schedulings";

    /**
     * The letter for the next relation variable, used as "R" plus this letter.
     */
    private char nextRelationLetter = 'A';

    public static final String TIME_CORE_RELEASE = "1";
    public static final String[] TIME_CORE_MODEL_CLASS={"hour","day","week","month","year","raw","minute","quarter"};
    public static final String TIME_CORE_ADAPTATION="core";

    private static List<ClassDef> theClassDef;
    private static String[] theOCAbbrev;
    private static String[] theAdapId;
    private static Long[] theValues;

    /**
     * A null rule is replaced by an empty RuleImpl, so getRuleContent always has a rule to fill.
     */
    public RuleEvaluationVisitor(Rule rule) {
        if (rule == null) {
        	myRule = new RuleImpl();
        } else {
            myRule = rule;
    	}

    	nextRelationLetter = 'A';
    }

    /**
     * Returns a Rule from the information in a Rulenode
     *
     * @param ruleNode The giving Rulenode.
     *
     * @return The generated Rule
     */
    public Rule getRuleContent(RuleNode ruleNode) {

        //Alarms
        myType = ALARM_TYPE;
        RuleAlarms alarmset = new RuleAlarmsImpl();
		// This one list is passed by reference to every relation parameter built in fillRelation
		// during this call.
		myAlarmVariables = new ArrayList();

		DisjointFilterNode[] alarms = ruleNode.getAlarmsNode().getAlarms();

		for (int i = 0; i < alarms.length; i++) {

            myAlarm = new RuleAlarmImpl();
            ((AlarmNode)alarms[i]).accept(this);
			alarmset.getAlarmSet().add(myAlarm);
        }
        myRule.setAlarms(alarmset);

        //Relations
        myType = RELATION_TYPE;
        myRelations = new RuleRelationsImpl();
        ruleNode.getRelationsNode().getFilter().accept(this);
        myRule.setRelations(myRelations);

        //Actions
        myType = ACTION_TYPE;
		myActions = new RuleActionsImpl();
        ruleNode.getActionsNode().getFilter().accept(this);
        myRule.setActions(myActions);

        //Schedulings
        myType = SCHEDULING_TYPE;
        mySchedulings = new RuleSchedulingsImpl();
        ruleNode.getSchedulingsNode().getFilter().accept(this);
		myRule.setSchedulings(mySchedulings);
        return myRule;
    }

    /**
     * Children of a conjoint filter are visited in order under the current myType.
     */
    public void visitConjointFilter(ConjointFilter filter) {
        for (int i = 0; i < filter.getFilters().length; i++) {
                filter.getFilters(i).accept(this);
        }
    }

    public void visitDisjointFilter(DisjointFilter filter) {

        // In ALARM_TYPE nothing happens here, because alarm filters are handled by visitAlarmNode.
        if (myType.equals(RELATION_TYPE)) {
            visitRelationNode(filter);
        } else if (myType.equals(ACTION_TYPE)) {
            visitActionNode(filter);
        } else if (myType.equals(SCHEDULING_TYPE)) {
            visitSchedulingNode(filter);
        }
    }

    /**
     * Visits ones filterNode from the Alarmnode. Extracts all necessary
     * informations from this filterNode.
     *
     * @param filter The filernode to visit.
     * @param alarmVariable The alarmname of the filternode to visit.
     */
    public void visitAlarmNode(DisjointFilter filter, String alarmVariable) {

        // The variable gets an "A" prefix, so a name "X" becomes "AX".
        myAlarm.setAlarmVariable("A" + alarmVariable);
        // LinkedHashSet keeps the properties in visit order, and equal properties collapse into
        // one.
        Set myAlarmPropertySet  = new LinkedHashSet();
        for (int i=0; i < filter.getFilters().length;i++) {
        	// A fresh property is created before each child because fillAlarm writes into
        	// myAlarmProperty.
        	myAlarmProperty = new RuleAlarmPropertiesImpl();
                filter.getFilters(i).accept(this);
                myAlarmPropertySet.add(myAlarmProperty);
        }
        myAlarm.setAlarmPropertySet(myAlarmPropertySet);
    }

    /**
     * Visits one relationnode.
     *
     * @param filter The current relation.
     */
    private void visitRelationNode(DisjointFilter filter) {
    	for (int i = 0; i < filter.getFilters().length; i++) {
    		myRelation = new RuleRelationGroupImpl();
    		filter.getFilters(i).accept(this);
    		// A relation with no equal alarm mapping and type signature is added. Otherwise it is
    		// rejected with an error when its alarm relation set is empty or an equivalent one
    		// already exists. In the remaining case duplicateAlarmRelation has already moved its
    		// alarm relations onto the existing relation, so the new group is dropped. The ||
    		// short-circuits, so that side effect only happens for a non-empty set.
    		if (noDuplicateRelation(myRelation)) {
    			myRelations.getRelationsGroupSet().add(myRelation);
    		} else if ((myRelation.getAlarmRelationSet().size() == 0)  || duplicateAlarmRelation(myRelation)) {
    			//throw error now.
    			String origMsg =
    				PropertiesHandler.getMessage(RuleEvaluationVisitor.class, "duplicateRelationError",
    						printName(myRelation));
    			// The localized message is attached through the NetBeans ErrorManager before
    			// throwing, so the IDE can show it.
    			IllegalArgumentException ex = new IllegalArgumentException(origMsg);
    			ErrorManager.getDefault().annotate(ex, origMsg);
    			throw ex;
    		}
    	}
    }

	/**
	 * Checks whether no existing relation has the same alarm mapping and type signature.
	 *
	 * @param myRelation the relation to check.
	 * @return true if no such relation exists.
	 */
	private boolean noDuplicateRelation(RuleRelationGroup myRelation) {
		boolean duplicate = false;
		Iterator relationIterator = myRelations.getRelationsGroupSet().iterator();
		RuleRelationGroup theRelation = null;
		while (relationIterator.hasNext() && !duplicate) {
			theRelation = (RuleRelationGroup)relationIterator.next();
			// The two containsAll checks make the mappings equal as sets, whatever their order.
			// The type signatures must match too.
			if (theRelation.getAlarmMapping().containsAll(myRelation.getAlarmMapping())
				&& myRelation.getAlarmMapping().containsAll(theRelation.getAlarmMapping())
				&& (myRelation.typeSignature() == theRelation.typeSignature() ))  {
					duplicate = true;
			}
		}
		return !duplicate;
	}

	/**
	 * Checks whether a matching relation already has equivalent alarm relations.
	 * A matching relation with different alarm relations takes over the new ones.
	 *
	 * @param myRelation the relation to check.
	 * @return true if an equivalent alarm relation exists.
	 */
	private boolean duplicateAlarmRelation(RuleRelationGroup myRelation) {
		boolean duplicate = false;
		Iterator relationIterator = myRelations.getRelationsGroupSet().iterator();
		RuleRelationGroup theRelation = null;
		while (relationIterator.hasNext() && !duplicate) {
			theRelation = (RuleRelationGroup)relationIterator.next();
			if (theRelation.getAlarmMapping().containsAll(myRelation.getAlarmMapping())
				&& myRelation.getAlarmMapping().containsAll(theRelation.getAlarmMapping())
				&& (myRelation.typeSignature() == theRelation.typeSignature() )
				&& (theRelation.getAlarmRelationSet().size() > 0 ))  {
					// A matching relation whose alarm relations differ takes over the new ones.
					// The loop then goes on to later relations, because duplicate stays false.
					if (myRelation.getAlarmRelations().equivalent(theRelation.getAlarmRelationSet())) {
						duplicate = true;
					} else {
						theRelation.setAlarmRelations(myRelation.getAlarmRelations());
					}
			}
		}
		return duplicate;
	}

	/**
	 * The first non-null relation kind names the relation in the duplicate error. "unknown
	 * Relation" is not localized.
	 */
	private Object printName(RuleRelationGroup relation) {
		String label=null;
		if (relation.getCountCondition() != null) {
			label = PropertiesHandler.getMessage(RuleEvaluationVisitor.class, "countConditionDisplayName");
		} else if (relation.getMORelation() != null) {
			label = PropertiesHandler.getMessage(RuleEvaluationVisitor.class, "moRelationDisplayName");
		} else if (relation.getOrder() != null) {
			label = PropertiesHandler.getMessage(RuleEvaluationVisitor.class, "orderDisplayName");
		} else if (relation.getTimeWindow() != null) {
			label = PropertiesHandler.getMessage(RuleEvaluationVisitor.class, "timeWindowDisplayName");
		} else if (relation.getAlarmRelationSet().size() > 0) {
			label = PropertiesHandler.getMessage(RuleEvaluationVisitor.class, "alarmRelationDisplayName");
		} else {
			label = "unknown Relation";
		}
		return label;
	}

    /**
     * Visits all actionnodes at this filternode.
     *
     * @param filter The current actionnode.
     */
    private void visitActionNode(DisjointFilter filter) {
        for (int i = 0; i < filter.getFilters().length; i++) {
            // Cleared before each child, so an action from the previous child is not added again.
            myAction = null;
            filter.getFilters(i).accept(this);
			myActions.getActionSet().add(myAction);
        }
    }

    /**
     * Visits the filternodes at this schedulingnode.
     *
     * @param filter The current schedulingnode.
     */
    private void visitSchedulingNode(DisjointFilter filter) {
        for (int i = 0; i < filter.getFilters().length; i++) {
            // Cleared before each child, so a schedule from the previous child is not added again.
            mySchedule = null;
            filter.getFilters(i).accept(this);
			mySchedulings.getSchedulingSet().add(mySchedule);
        }
    }

    /**
     * Visits one filternode
     */
    public void visitConditionFilter(ConditionFilter condition) {
        String attribute = condition.getAttribute().getName();
    	String attributeDisplayName =
    		PropertiesHandler.getMessage(RuleEvaluationVisitor.class,condition.getAttribute().getName());

        String operator = condition.getOperator().getName();
        String[] parameters = new String[condition.getParameters().length];

        for (int i = 0; i < condition.getParameters().length; i++) {
        	// A null parameter is reported with the attribute's display name.
        	if (condition.getParameters(i) == null) {
        		throwIllegalArgumentException(attributeDisplayName);
        	} else if (attribute.equalsIgnoreCase("moClass")) {
        		StringBuffer myBuf = new StringBuffer();
		        Object[] myMoClass = (Object[])condition.getParameters(i);
		        if (myMoClass.length==0) {
	        		throwIllegalArgumentException(attributeDisplayName);
		        }
		        for (int j=0;j<myMoClass.length;j++) {
		        	myBuf.append(myMoClass[j].toString());
		        	if (j<myMoClass.length-1) {
		        		myBuf.append(",");
		        	}
		        }
		        parameters[i] = myBuf.toString();
        	} else {
        		parameters[i] = condition.getParameters(i).toString();
        	}
        }

        if (myType.equals(ALARM_TYPE)) {

        	// Any IllegalArgumentException from the property is replaced by the localized
        	// empty-parameters message for this attribute.
        	try {
        		fillAlarm(attribute, operator, parameters);
        	} catch (IllegalArgumentException e) {

        		throwIllegalArgumentException(attributeDisplayName);
        	}
        } else if (myType.equals(RELATION_TYPE)) {
            // Relations, actions and schedules use only the first parameter. A condition with no
            // parameters throws ArrayIndexOutOfBoundsException here.
            fillRelation(attribute, parameters[0]);
        } else if (myType.equals(ACTION_TYPE)) {
            fillAction(attribute, parameters[0]);
        } else if (myType.equals(SCHEDULING_TYPE)) {
            fillSchedule(attribute, parameters[0]);
        }
    }

	/**
	 * Always throws. Callers treat the call as the end of their processing.
	 */
	private void throwIllegalArgumentException(String localizedMessage) {
		String origMsg =
    		PropertiesHandler.getMessage(RuleEvaluationVisitor.class, "EmptyParametersError",
    				localizedMessage);
		IllegalArgumentException ex = new IllegalArgumentException(origMsg);
		ErrorManager.getDefault().annotate(ex, origMsg);
		throw ex;
	}

	/**
     * Fill in the Alarm-object depending on the attribute, operator and the
     * parameterlist.
     *
     * @param attribute
     * @param operator
     * @param parameters The parameterlist.
     */
    protected void fillAlarm(String attribute, String operator, String[] parameters) {
        //check if relativeAlarmTime is filtered. It can only be used if the
        // feature is enabled in the system preferences.
    	if ("relativeAlarmTime".equals(attribute)) {
    		// When the feature is disabled the condition is dropped silently. The empty property
    		// is still added to the alarm's set.
    		if (isRelativealarmTimeEnabled()) {
    			myAlarmProperty.setAttribute(attribute, operator, parameters);
    		}
    	} else {
    		myAlarmProperty.setAttribute(attribute, operator, parameters);
    	}
    }

    /**
     * Fill in the Relation-object depending on the attribute and the
     * parameter string.
     *
     * @param attribute The relation type (order, moRelation, etc).
     * @param parameterString The values in characther versions (comma separated)
     */
    private void fillRelation(String attribute, String parameterString) {
        myRelation.setRelationType(attribute);

        // The relation group and its parameters share one variable name, so the letter is
        // incremented only after both have used it. For example, the first relation becomes "RA"
        // and the second "RB". The letter is reset only in the constructor, so it keeps counting
        // across repeated getRuleContent calls on the same instance.
        myRelation.setRelationVariable("R" + (nextRelationLetter));
        RuleRelationVisitor relationVisitor = getRelationVisitor(attribute);

        // For an unknown relation type a warning is logged. The group keeps its type and variable
        // but gets no other attributes.
        if (relationVisitor == null) {
        	LOGGER.log(Level.WARNING, "Relation visitor is not available for attribute: {0}", attribute);
        } else {
        	relationVisitor.setAttributesFromString(myRelation, parameterString);
        }
        RuleRelationParameters myRelationParameters = new RuleRelationParametersImpl();
        myRelationParameters.setRelationVariable("R" + nextRelationLetter);
        nextRelationLetter++;
        myRelationParameters.setRelationType(attribute);
        myRelationParameters.setAlarms(myAlarmVariables);
    }

	/**
	 * @param attribute contains the current attribut-name.
	 * @return a RuleRelationVisitor, or null for an unknown attribute
	 */
	private RuleRelationVisitor getRelationVisitor(String attribute) {
        RuleRelationVisitor relationVisitor = null;

        if (attribute.equals("order")) {
			relationVisitor = new OrderRelationVisitorImpl();
        } else if (attribute.equals("moRelation")) {
			relationVisitor = new MORelationVisitorImpl();
        } else if (attribute.equals("countCondition")) {
			relationVisitor = new CountRelationVisitorImpl();
        } else if (attribute.equals("timeWindow")) {
			relationVisitor = new TimewindowVisitorImpl();
        } else if (attribute.equals("alarmRelation")) {
			relationVisitor = new AlarmRelationVisitorImpl();
        }

		return relationVisitor;
	}

    /**
     * Fill in the Action-object depending on the attribute and the parameter string.
     *
     * @param attribute The action type (compressAlarm, thresholdEvent, etc).
     * @param parameterString The values in characther versions (comma separated)
     */
    private void fillAction(String attribute, String parameterString) {
        RuleActionVisitor actionVisitor = null;

        if (attribute.equals("compressAlarm")) {
            actionVisitor = new CompressionActionVisitorImpl();
        } else if (attribute.equals("suppressAlarm")) {
            actionVisitor = new SuppressionActionVisitorImpl();
        } else if (attribute.equals("createNewAlarm")) {
            actionVisitor = new CreateNewAlarmActionVisitorImpl();
        } else if (attribute.equals("informingDelay")) {
            actionVisitor = new InformingDelayActionVisitorImpl();
        } else if (attribute.equals("immediatelyCancel")) {
            actionVisitor = new ImmediatelyCancelActionVisitor();
        } else if (attribute.equals("AutoAckAlarm")) {
            actionVisitor = new AutoAckActionVisitorImpl();
		} else if (attribute.equals("AckWithCancelAlarm")) {
            actionVisitor = new AckWithCancelActionVisitor();
        } else if (attribute.equals("ToggleEvent")) {
            actionVisitor = new ToggleEventActionVisitorImpl();
        } else if (attribute.equals("thresholdEvent")) {
            actionVisitor = new ThresholdEventActionVisitorImpl();
        } else if (attribute.equals("ReclassifyAlarm")) {
            actionVisitor = new ReclassificationActionVisitorImpl();
		} else if (attribute.equals("AlarmForwardToEmail")) {
			actionVisitor = new AlarmFwdActionVisitorImpl();
        } else if (attribute.equals("triggeringRuleAction")) {
            actionVisitor = new TriggeringActionVisitorImpl();
        } else if (attribute.equals("FilterAlarm")) {
            actionVisitor = new FilteringRuleActionVisitorImpl();
        } else if (attribute.equals("ForwardAlarm")) {
            actionVisitor = new ForwardingRuleActionVisitorImpl();
        } else if (attribute.equals("delayedAutoClearAction")) {
            actionVisitor = new DelayedAutoClearActionVisitor();
        } else if (attribute.equals("textModulationAction")) {
            actionVisitor = new TextModulationActionVisitorImpl();
        }

		if (actionVisitor != null) {

            try {
				// If the parameter string cannot be parsed, a RuleCompressionImpl with the
				// requested action type is kept in its place. The user is notified instead of the
				// exception being thrown.
				myAction =
					actionVisitor.getRuleActionFromString(parameterString);
				myAction.setActionType(attribute);
            } catch (Exception ie) {
                myAction = new RuleCompressionImpl();
                myAction.setActionType(attribute);
                // The message is looked up with RuleRelationVisitor as the bundle owner.
                String origMsg =
                    PropertiesHandler.getMessage(RuleRelationVisitor.class,
                        "UseCustomEditor");
                IllegalArgumentException ex = new IllegalArgumentException(origMsg);
				ErrorManager.getDefault().annotate(ex, origMsg);
				ErrorManager.getDefault().notify(65536, ex);
			}
            // Visitor-built actions already carry their type and attributes, so the generic
            // filling below is skipped.
            return;
        } else if (attribute.equals("modifyAlarm")) {
            // modifyAlarm parses its own parameter string instead of using an action visitor.
            myAction = new RuleModifyAlarmImpl();
        }

        myAction.setActionType(attribute);
		myAction.setAttributesFromString(parameterString);
	}

    /**
     * Fill in the Schedule-object depending on the attribute and the parameter string.
     *
     * @param attribute The scheduling type.
     * @param parameterString The values in characther versions (comma separated).
     */
    private void fillSchedule(String attribute, String parameterString) {
        // Each scheduling type has its own class, which parses the parameter string itself.
        if (attribute.equals("startDate")) {
            mySchedule = new RuleStartDateImpl();
        } else if (attribute.equals("stopDate")) {
            mySchedule = new RuleStopDateImpl();
        } else if (attribute.equals("startTime")) {
            mySchedule = new RuleStartTimeImpl();
        } else if (attribute.equals("stopTime")) {
            mySchedule = new RuleStopTimeImpl();
        } else if (attribute.equals("scheduleType")) {
            mySchedule = new RuleScheduleTypeImpl();
        } else if (attribute.equals("days")) {
            mySchedule = new RuleDaysImpl();
        }
        mySchedule.setSchedulingType(attribute);
        mySchedule.setAttributesFromString(parameterString);
    }

    /**
     * Returns true, when the relativeAlarmTime attribute filtering is enabled
     * in the system preferences, false otherwise.
     *
     * @return boolean The state of the relativeTimeFeature.
     */
    private boolean isRelativealarmTimeEnabled() {
        // The setting is read from the system preference node "relativeAlarmTimeFeature", key
        // "enabled". It is false when absent.
        Preferences mySystemRoot = Preferences.systemRoot();
        Preferences appSystemPrefs = mySystemRoot.node("relativeAlarmTimeFeature");
        return appSystemPrefs.getBoolean("enabled", false);
    }

	/**
	 * Lets subclasses choose the dispatch mode without going through getRuleContent.
	 */
	protected void setMyType(String type) {
		myType = type;
	}
}
