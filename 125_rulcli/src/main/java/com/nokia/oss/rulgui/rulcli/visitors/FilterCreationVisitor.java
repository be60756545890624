/*
 * Converts the parts of a rule (its alarm patterns, relations, actions and schedules) into filter
 * trees of condition filters. Each of the four public ...ToFilter methods records the part being
 * converted in myType, stores that part in a field, creates an empty DisjointFilter and calls
 * accept with this visitor; visitDisjointFilter then dispatches on myType to a node method that
 * fills the disjunction. For alarms, each property set becomes a ConjointFilter that is visited in
 * turn, with the current set held in myAlarmProperty. Because this state lives in fields, one
 * instance should convert one part at a time.
 */
package com.nokia.oss.rulgui.rulcli.visitors;

import com.nokia.oss.desfil.flclie.filter.ConditionFilter;
import com.nokia.oss.desfil.flclie.filter.ConjointFilter;
import com.nokia.oss.desfil.flclie.filter.DisjointFilter;
import com.nokia.oss.desfil.flclie.filter.Filter;
import com.nokia.oss.desfil.flclie.visitors.AbstractFilterVisitor;
import com.nokia.oss.desmdl.mdlcor.NokiaLookup;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.AttributeType;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.model.Operator;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleIdRangeImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAction;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleActions;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAlarm;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAlarmProperties;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAlarmRelation;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleIdRange;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleNegatableString;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleRelationGroup;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleRelations;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleRelativeAlarmTime;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleSchedule;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleSchedulings;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleStringOrRegExp;
import com.nokia.oss.rulgui.rulcli.util.ClientUtilities;
import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;
import com.nokia.oss.rulgui.rulcli.util.RuleEditorHelpID;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

/**
 * This class converts a rule structure to the corresponding filter structure.
 * 
 */
public class FilterCreationVisitor extends AbstractFilterVisitor {
    /**
     * Operator name used for every relation, action and schedule condition, and for a non-negated
     * id range.
     */
    private final static String EQUAL = "equal";
    /**
     * Alarm being converted; alarmToFilter sets it and visitAlarmNode reads its property sets.
     */
    private RuleAlarm myAlarm;
    /**
     * Property set currently being turned into a conjunction. visitAlarmNode assigns it before
     * each ConjointFilter is visited, and visitConjointFilter dereferences it without a null
     * check, so it must be set before that method runs.
     */
    private RuleAlarmProperties myAlarmProperty;
    private RuleRelations myRelations;
    private RuleActions myActions;
    private RuleSchedulings mySchedulings;
    /**
     * Tag for the part under conversion. It is null until one of the ...ToFilter methods runs, and
     * visitDisjointFilter calls equals on it, so a DisjointFilter must not be visited before such
     * a call.
     */
    private String myType;
    /**
     * visitDisjointFilter compares myType against these four tags to choose the node method.
     */
    private static final String ALARM_TYPE = "Alarms";
    private static final String RELATION_TYPE = "Relations";
    private static final String ACTION_TYPE = "Actions";
    private static final String SCHEDULING_TYPE = "Schedulings";

    /** domain entity type */
    private DomainEntityType rulguiAlarms;
    /**
     * addRelationFilter, addActionFilter and addScheduleFilter resolve aspects and attributes from
     * these three types, and addStringFilterToAlarm uses rulguiAlarms. All four are set once, in
     * the constructor.
     */
    private DomainEntityType rulguiRelations;
    private DomainEntityType rulguiActions;
    private DomainEntityType rulguiSchedulings;

    /**
     * Instantiates new FilterCreationVisitor.
     */
    public FilterCreationVisitor() {
        // The lookups run in the constructor through the overridable lookUpRuleType. Under Java
        // rules, an override in a subclass runs here before that subclass's own field initialisers
        // have run.
        rulguiAlarms = lookUpRuleType("RULGUI_Alarms");
        rulguiRelations = lookUpRuleType("RULGUI_Relations");
        rulguiActions = lookUpRuleType("RULGUI_Actions");
        rulguiSchedulings = lookUpRuleType("RULGUI_Schedulings");
    }

    /**
     * Looks up the domain entity type for the given rule type name
     * 
     * @return the domain entity type for the rule type
     */
    protected DomainEntityType lookUpRuleType(String rulguiType) {
        // Asks the domain model for the entity type registered under the given name; the four
        // names used are fixed strings in the constructor.
        return NokiaLookup.lookupDomainModel().lookupDomainType(rulguiType);
    }

    /**
     * Creates a filter from a rule alarm object
     * 
     * @param alarm the alarm object from which the filter has to be created
     * @return DisjointFilter where the data from alarm part is modelled as a filter.
     * @throws AgentException if the no. of alarm patterns is beyond the OR pattern limit.
     */
    public DisjointFilter alarmToFilter(RuleAlarm alarm) throws AgentException {
        myType = ALARM_TYPE;
        myAlarm = alarm;
        // The check runs before any filter is built. With a limit of 10, a rule with 10 property
        // sets passes, while 11 throws an AgentException whose message parameter is 10.
        int limit = ClientUtilities.getORPatternLimit();
        if (myAlarm.getAlarmPropertySet().size() > limit) {
            String maxLimit = PropertiesHandler.getMessage(ClientUtilities.class, "MaxLimitExceed");
            throw new AgentException(maxLimit, new Object[] {Integer.valueOf(limit)});
        }

        // Obtained through a package-private factory, so a subclass in the same package can supply
        // its own instance.
        DisjointFilter alarmDisjunction = getDisjointFilterInstance();
        // accept calls back into this visitor's visitDisjointFilter, which sees ALARM_TYPE and
        // fills the disjunction with one conjunction per property set.
        alarmDisjunction.accept(this);
        return alarmDisjunction;
    }

    /**
     * Creates a filter from a relations object
     * 
     * @param relations the relations object from which the filter has to be created
     * @return DisjointFilter where the data from relations part is modelled as a filter.
     */
    public DisjointFilter relationsToFilter(RuleRelations relations) {
        // Fields from an earlier conversion on the same instance stay set; only myType decides
        // which of them is read.
        myType = RELATION_TYPE;
        myRelations = relations;

        DisjointFilter relationsDisjunction = getDisjointFilterInstance();
        relationsDisjunction.accept(this);
        return relationsDisjunction;
    }

    /**
     * Creates a filter from a actions object
     * 
     * @param actions the actions object from which the filter has to be created
     * @return DisjointFilter where the data from actions part is modelled as a filter.
     */
    public DisjointFilter actionsToFilter(RuleActions actions) {
        myType = ACTION_TYPE;
        myActions = actions;

        DisjointFilter actionsDisjunction = getDisjointFilterInstance();
        actionsDisjunction.accept(this);
        return actionsDisjunction;
    }

    /**
     * Creates a filter from a scheduling object
     * 
     * @param schedulings the schedulings object from which the filter has to be created
     * @return DisjointFilter where the data from scheduling part is modelled as a filter.
     */
    public DisjointFilter schedulingsToFilter(RuleSchedulings schedulings) {
        myType = SCHEDULING_TYPE;
        mySchedulings = schedulings;

        DisjointFilter schedulingsDisjunction = getDisjointFilterInstance();
        schedulingsDisjunction.accept(this);
        return schedulingsDisjunction;
    }

    /**
     * {@inheritDoc}
     */
    public void visitConjointFilter(ConjointFilter filter) {
        // Adds one condition for each property that is non-null, in the fixed order of the checks
        // below, so a property set with no values yields a conjunction with no child filters.
        List<Filter> filters = new ArrayList<Filter>();

        // alarm
        if (myAlarmProperty.getAlarmAddInfo() != null) {
            // The getOperator overload is chosen by the declared type of each getter, which makes
            // the operator name depend on whether the value is a negatable string, an id range, a
            // string-or-regexp or a relative time.
            addStringFilterToAlarm(filters, "RULGUI_AlarmAspect", "alarmAdditionalInformation",
                    getOperator(myAlarmProperty.getAlarmAddInfo()), myAlarmProperty
                            .getAlarmAddInfo().getValue());
        }
        if (myAlarmProperty.getAlarmNumber() != null) {
            addStringFilterToAlarm(filters, "RULGUI_AlarmAspect", "alarmNumber",
                    getOperator(myAlarmProperty.getAlarmNumber()), myAlarmProperty.getAlarmNumber()
                            .getValue());
        }
        if (myAlarmProperty.getAlarmText() != null) {
            addStringFilterToAlarm(filters, "RULGUI_AlarmAspect", "alarmText",
                    getOperator(myAlarmProperty.getAlarmText()), myAlarmProperty.getAlarmText()
                            .getValue());
        }
        if (myAlarmProperty.getAlarmType() != null) {
            addStringFilterToAlarm(filters, "RULGUI_AlarmAspect", "alarmType",
                    getOperator(myAlarmProperty.getAlarmType()), myAlarmProperty.getAlarmType()
                            .getValue());
        }
        if (myAlarmProperty.getDiagInfo() != null) {
            addStringFilterToAlarm(filters, "RULGUI_AlarmAspect", "diagnosticInformation",
                    getOperator(myAlarmProperty.getDiagInfo()), myAlarmProperty.getDiagInfo()
                            .getValue());
        }
        if (myAlarmProperty.getExtraTextField() != null) {
            addStringFilterToAlarm(filters, "RULGUI_AlarmAspect", "extraText",
                    getOperator(myAlarmProperty.getExtraTextField()), myAlarmProperty
                            .getExtraTextField().getValue());
        }
        if (myAlarmProperty.getAdditionalText5() != null) {
            // The value is read once so the logged text and the filter parameter are the same; the
            // isLoggable guard skips building the message when FINE is off.
            String addText5 = myAlarmProperty.getAdditionalText5().getValue();
            if (getLogger().isLoggable(Level.FINE)) {
                getLogger().fine("FilterCreationVisitor.getAdditionalText5():" + addText5);
            }

            addStringFilterToAlarm(filters, "RULGUI_AlarmAspect", "additionalText_5",
                    getOperator(myAlarmProperty.getAdditionalText5()), addText5);
        }
        if (myAlarmProperty.getAdditionalText6() != null) {
            addStringFilterToAlarm(filters, "RULGUI_AlarmAspect", "additionalText_6",
                    getOperator(myAlarmProperty.getAdditionalText6()), myAlarmProperty
                            .getAdditionalText6().getValue());
        }
        if (myAlarmProperty.getAdditionalText7() != null) {
            addStringFilterToAlarm(filters, "RULGUI_AlarmAspect", "additionalText_7",
                    getOperator(myAlarmProperty.getAdditionalText7()), myAlarmProperty
                            .getAdditionalText7().getValue());
        }
        if (myAlarmProperty.getPcCode() != null) {
            addStringFilterToAlarm(filters, "RULGUI_AlarmAspect", "probableCauseCode",
                    getOperator(myAlarmProperty.getPcCode()), myAlarmProperty.getPcCode()
                            .getValue());
        }
        if (myAlarmProperty.getPcText() != null) {
            addStringFilterToAlarm(filters, "RULGUI_AlarmAspect", "probableCauseText",
                    getOperator(myAlarmProperty.getPcText()), myAlarmProperty.getPcText()
                            .getValue());
        }
        if (myAlarmProperty.getSeverity() != null) {
            addStringFilterToAlarm(filters, "RULGUI_AlarmAspect", "alarmSeverity",
                    getOperator(myAlarmProperty.getSeverity()), myAlarmProperty.getSeverity()
                            .getValue());
        }
        if (myAlarmProperty.getUserAddInfo() != null) {
            addStringFilterToAlarm(filters, "RULGUI_AlarmAspect", "userAdditionalInformation",
                    getOperator(myAlarmProperty.getUserAddInfo()), myAlarmProperty
                            .getUserAddInfo().getValue());
        }
        // aspect: RULGUI: AlaringObjectAspect
        if (myAlarmProperty.getMO() != null) {
            // A comma-separated list of numbers or number ranges, with an optional single space
            // after each comma. For example, "3-7, 9" and "3,5-6" match, while "3 ,4" (space
            // before the comma) and "MSC-1" do not.
            String regexp = "[0-9]+(-[0-9]+){0,1}((, |,)[0-9]+(-[0-9]+){0,1})*";
            // Pattern.matches requires the whole value to fit the expression, not only a prefix.
            if (Pattern.matches(regexp, myAlarmProperty.getMO().getValue())) {
                // This writes to the rule's own property set, replacing the object reference with
                // an id range or a DN. It comes before the DN and Gid checks so the converted
                // value produces its filter in this same pass.
                myAlarmProperty.setGid(new RuleIdRangeImpl(myAlarmProperty.getMO().getValue()));
            } else
                myAlarmProperty.setDN(myAlarmProperty.getMO());
        }
        if (myAlarmProperty.getDN() != null) {
            addStringFilterToAlarm(filters, "RULGUI_AlarmingObjectAspect", "distinguishedName",
                    getOperator(myAlarmProperty.getDN()), myAlarmProperty.getDN().getValue());
        }
        if (myAlarmProperty.getGid() != null) {
            addStringFilterToAlarm(filters, "RULGUI_AlarmingObjectAspect", "managedObjectGid",
                    getOperator(myAlarmProperty.getGid()), myAlarmProperty.getGid().getValue());
        }
        if (myAlarmProperty.getMOClass() != null) {
            // May hold several class names separated by commas; addStringFilterToAlarm splits it
            // because the attribute is moClass.
            String listOfMOs = myAlarmProperty.getMOClass().getValue();

            addStringFilterToAlarm(filters, "RULGUI_AlarmingObjectAspect", "moClass",
                    getOperator(myAlarmProperty.getMOClass()), listOfMOs);
        }

        if (myAlarmProperty.getObjectAddress() != null) {
            addStringFilterToAlarm(filters, "RULGUI_AlarmingObjectAspect", "objectAddress",
                    getOperator(myAlarmProperty.getObjectAddress()), myAlarmProperty
                            .getObjectAddress().getValue());
        }
        if (myAlarmProperty.getObjectName() != null) {
            addStringFilterToAlarm(filters, "RULGUI_AlarmingObjectAspect", "objectName",
                    getOperator(myAlarmProperty.getObjectName()), myAlarmProperty.getObjectName()
                            .getValue());
        }
        if (myAlarmProperty.getMaintenanceRegion() != null) {
            // The site, maintenance region and working set fields all go to the relationship
            // aspect rather than the alarm aspect.
            addStringFilterToAlarm(filters, "RULGUI_RelationshipAspect", "maintenanceRegionName",
                    getOperator(myAlarmProperty.getMaintenanceRegion()), myAlarmProperty
                            .getMaintenanceRegion().getValue());
        }
        if (myAlarmProperty.getMaintenanceRegionDN() != null) {
            addStringFilterToAlarm(filters, "RULGUI_RelationshipAspect", "maintenanceRegionDN",
                    getOperator(myAlarmProperty.getMaintenanceRegionDN()), myAlarmProperty
                            .getMaintenanceRegionDN().getValue());
        }
        if (myAlarmProperty.getSiteAddress() != null) {
            addStringFilterToAlarm(filters, "RULGUI_RelationshipAspect", "siteAddress",
                    getOperator(myAlarmProperty.getSiteAddress()), myAlarmProperty.getSiteAddress()
                            .getValue());
        }
        if (myAlarmProperty.getSiteDN() != null) {
            addStringFilterToAlarm(filters, "RULGUI_RelationshipAspect", "siteDN",
                    getOperator(myAlarmProperty.getSiteDN()), myAlarmProperty.getSiteDN()
                            .getValue());
        }
        if (myAlarmProperty.getSiteName() != null) {
            addStringFilterToAlarm(filters, "RULGUI_RelationshipAspect", "siteName",
                    getOperator(myAlarmProperty.getSiteName()), myAlarmProperty.getSiteName()
                            .getValue());
        }
        if (myAlarmProperty.getWorkingSetDN() != null) {
            addStringFilterToAlarm(filters, "RULGUI_RelationshipAspect", "workingSetDN",
                    getOperator(myAlarmProperty.getWorkingSetDN()), myAlarmProperty
                            .getWorkingSetDN().getValue());
        }
        if (myAlarmProperty.getWorkingSetName() != null) {
            addStringFilterToAlarm(filters, "RULGUI_RelationshipAspect", "workingSetName",
                    getOperator(myAlarmProperty.getWorkingSetName()), myAlarmProperty
                            .getWorkingSetName().getValue());
        }
        if (myAlarmProperty.getControllingObjAddress() != null) {
            // The controlling object fields form a separate aspect, each stored under its own
            // attribute name.
            addStringFilterToAlarm(filters, "RULGUI_ControllingObjectAspect",
                    "controllingObjectAddress",
                    getOperator(myAlarmProperty.getControllingObjAddress()), myAlarmProperty
                            .getControllingObjAddress().getValue());
        }
        if (myAlarmProperty.getControllingObjDN() != null) {
            addStringFilterToAlarm(filters, "RULGUI_ControllingObjectAspect", "controllingObjectDN",
                    getOperator(myAlarmProperty.getControllingObjDN()), myAlarmProperty
                            .getControllingObjDN().getValue());
        }
        if (myAlarmProperty.getControllingObjMR() != null) {
            addStringFilterToAlarm(filters, "RULGUI_ControllingObjectAspect",
                    "controllingObjectMaintenanceRegionName",
                    getOperator(myAlarmProperty.getControllingObjMR()), myAlarmProperty
                            .getControllingObjMR().getValue());
        }
        if (myAlarmProperty.getControllingObjMRDN() != null) {
            addStringFilterToAlarm(filters, "RULGUI_ControllingObjectAspect",
                    "controllingObjectMaintenanceRegionDN",
                    getOperator(myAlarmProperty.getControllingObjMRDN()), myAlarmProperty
                            .getControllingObjMRDN().getValue());
        }
        if (myAlarmProperty.getControllingObjName() != null) {
            addStringFilterToAlarm(filters, "RULGUI_ControllingObjectAspect",
                    "controllingObjectName",
                    getOperator(myAlarmProperty.getControllingObjName()), myAlarmProperty
                            .getControllingObjName().getValue());
        }
        if (myAlarmProperty.getRuleMode() != null) {
            addStringFilterToAlarm(filters, "RULGUI_Mode_Aspect", "ruleMode",
                    getOperator(myAlarmProperty.getRuleMode()), myAlarmProperty.getRuleMode()
                            .getValue());
        }
        if (myAlarmProperty.getDNScope() != null) {
            addStringFilterToAlarm(filters, "RULGUI_AlarmingObjectAspect", "distinguishedNameScope",
                    getOperator(myAlarmProperty.getDNScope()), myAlarmProperty.getDNScope()
                            .getValue());
        }
        if (myAlarmProperty.getObjectClassScope() != null) {
            addStringFilterToAlarm(filters, "RULGUI_AlarmingObjectAspect", "objectClassScope",
                    getOperator(myAlarmProperty.getObjectClassScope()), myAlarmProperty
                            .getObjectClassScope().getValue());
        }
        if (myAlarmProperty.getRelativeAlarmTime() != null) {
            addStringFilterToAlarm(filters, "RULGUI_AlarmAspect", "relativeAlarmTime",
                    getOperator(myAlarmProperty.getRelativeAlarmTime()), myAlarmProperty
                            .getRelativeAlarmTime().getValue());
        }

        // The list is copied into the conjunction as an array, so later changes to the list do not
        // reach the filter.
        setFilters(filter, filters);
    }

    /**
     * Package-private so the copying step can be replaced or observed from within the package.
     */
    void setFilters(ConjointFilter filter, List<Filter> filters) {
        filter.setFilters(
                filters.toArray(new Filter[filters.size()]));
    }

    /**
     * Negatable strings map to set membership: "in", or "notIn" when negated.
     */
    private String getOperator(RuleNegatableString string) {
        if (string.isNegated())
            return "notIn";
        else
            return "in";
    }

    /**
     * Id ranges map to "equal" or "notEqual" depending on negation.
     */
    private String getOperator(RuleIdRange range) {
        if (range.isNegated()) {
            return "notEqual";
        } else {
            return EQUAL;
        }
    }

    /**
     * The four combinations of the negated and regexp flags each map to one operator name; for
     * example, negated and not regexp gives the unequal string operator.
     */
    private String getOperator(RuleStringOrRegExp exp) {
        if (!exp.isNegated() && !exp.isRegexp()) {
            return "RULGUI_StringOperator";
        } else if (exp.isNegated() && !exp.isRegexp()) {
            return "RULGUI_UnequalStringOperator";
        } else if (!exp.isNegated() && exp.isRegexp()) {
            return "RULGUI_RegExpOperator";
        } else if (exp.isNegated() && exp.isRegexp()) {
            return "RULGUI_UnequalRegExpOperator";
        }
        return null;
    }

    /**
     * Add a rule value on the alarm properties list to find patterns matching the conditions
     * 
     * @param filters
     * @param aspect
     * @param attribute
     * @param operator
     * @param value
     */
    protected void addStringFilterToAlarm(List<Filter> filters, String aspect, String attribute,
            String operator, String value) {
        // Both the aspect and the attribute are resolved by name on the alarm entity type, and the
        // operator by name from that attribute's type metadata.
        AttributeType theAttribute = rulguiAlarms.getAspect(aspect).getAttribute(attribute);
        Operator theOperator = theAttribute.getTypeMetadata().getOperator(operator);
        // By default the filter gets one parameter, which is the raw value string.
        Object[] theParameters = {value};

        // For moClass the single parameter becomes an array of class names. For example, "A,B"
        // gives {"A","B"}. StringTokenizer drops empty tokens, so "A,,B" also gives two names, and
        // it does not trim, so "A, B" gives "A" and " B".
        if (theAttribute.getName().equals("moClass")) {
            StringTokenizer st = new StringTokenizer(value, ",");
            // countTokens is read before any token is consumed, so the array length equals the
            // number of tokens the loop stores.
            final String[] la = new String[st.countTokens()];
            int count = 0;
            while (st.hasMoreTokens()) {
                la[count++] = new String(st.nextToken());
            }

            // The whole array is passed as the one parameter instead of as several parameters.
            theParameters = new Object[] {la};
        }

        ConditionFilter cf = new ConditionFilter(theAttribute, theOperator, theParameters);
        // Every alarm condition carries the same help id for adding patterns.
        cf.setHelpId(RuleEditorHelpID.ADDING_PATTERNS_HELPID.getValue());
        filters.add(cf);
    }

    /**
     * {@inheritDoc}
     */
    public void visitDisjointFilter(DisjointFilter filter) {
        // The guard keeps toString from being called when FINE logging is off.
        if (getLogger().isLoggable(Level.FINE))
            getLogger().fine("FilterCreationVisitor.visitDisjointFilter :" + filter.toString());

        // The tests are independent, but myType holds only one tag at a time, so at most one node
        // method runs.
        if (myType.equals(ALARM_TYPE)) {
            visitAlarmNode(filter);
        }

        if (myType.equals(RELATION_TYPE)) {
            visitRelationNode(filter);
        }

        if (myType.equals(ACTION_TYPE)) {
            visitActionNode(filter);
        }

        if (myType.equals(SCHEDULING_TYPE)) {
            visitSchedulingNode(filter);
        }

    }

    private void visitAlarmNode(DisjointFilter filter) {
        // Handle the alarm part, here a disjunction is created
        // and all alarm properties are visited, the
        // set of alarm properties is a set of disjunctive alarm conditions.
        Filter[] filters = new Filter[myAlarm.getAlarmPropertySet().size()];

        // The index loop and the iterator advance together, so filters[i] pairs with the i-th
        // property set in the set's iteration order, and the array is sized to the set so no slot
        // stays null.
        Iterator alarmPropertyIterator = myAlarm.getAlarmPropertySet().iterator();

        for (int i = 0; i < myAlarm.getAlarmPropertySet().size(); i++) {
            // The conjunction starts empty; visitConjointFilter fills it with the condition
            // filters of the current property set.
            filters[i] = new ConjointFilter();// a conjunction containing
                                                // individual condition filters
                                                // will be created there
            myAlarmProperty = (RuleAlarmProperties) alarmPropertyIterator.next();
            filters[i].accept(this);
        }

        // Each property set is one alternative, so the alarm part matches when any of its
        // conjunctions matches.
        filter.setFilters(filters);
    }

    private void visitRelationNode(DisjointFilter filter) {
        // Conditions from all relation groups are flattened into this single list, so group
        // boundaries are not kept in the resulting disjunction.
        List<Filter> filters = new ArrayList<Filter>();

        Iterator relationsIterator = myRelations.getRelationsGroupSet().iterator();
        while (relationsIterator.hasNext()) {
            RuleRelationGroup myRelation = (RuleRelationGroup) relationsIterator.next();
            // Countcondition
            if (myRelation.getCountCondition() != null) {
                // The count condition is added whenever it is present, even if its display string
                // is null, unlike the MO and alarm relations below.
                CountRelationVisitorImpl countRelation = new CountRelationVisitorImpl();
                addRelationFilter(filters, "RULGUI_RelationAspect", "countCondition", EQUAL,
                        countRelation.getDisplayString(myRelation.getCountCondition()), countRelation
                                .getHelpId());
            }

            // morelation
            // only set the filter if the display string is not empty
            if (myRelation.getMORelation() != null
                    && new MORelationVisitorImpl().getDisplayString(myRelation.getMORelation()) != null) {
                MORelationVisitorImpl moRelation = new MORelationVisitorImpl();
                addRelationFilter(filters, "RULGUI_RelationAspect", "moRelation",
                        EQUAL, moRelation.getDisplayString(myRelation.getMORelation()),
                                moRelation.getHelpId());
            }

            // alarm relation
            if (myRelation.getAlarmRelationSet().size() > 0) {

                // Each alarm relation becomes its own filter, so several filters can share the
                // alarmRelation attribute.
                Iterator alarmRelationIt = myRelation.getAlarmRelationSet().iterator();

                while (alarmRelationIt.hasNext()) {
                    RuleAlarmRelation relation = (RuleAlarmRelation) alarmRelationIt.next();
                    // only set the filter if the display string is not empty
                    if (new AlarmRelationVisitorImpl().getDisplayString(relation) != null) {
                        AlarmRelationVisitorImpl alarmRelation = new AlarmRelationVisitorImpl();
                        // show several alarm relations with the same aspect
                        addRelationFilter(filters, "RULGUI_RelationAspect", "alarmRelation",
                                EQUAL, alarmRelation.getDisplayString(relation),
                                alarmRelation.getHelpId());
                    }
                }
            }

            // order
            if (myRelation.getOrder() != null) {
                // Order and time window, like the count condition, are added whenever present,
                // with the help id taken from the visitor that produced the string.
                OrderRelationVisitorImpl orderRelation = new OrderRelationVisitorImpl();
                addRelationFilter(filters, "RULGUI_RelationAspect", "order",
                        EQUAL, orderRelation.getDisplayString(myRelation.getOrder()),
                                orderRelation.getHelpId());
            }
            // timewindow
            if (myRelation.getTimeWindow() != null) {
                TimewindowVisitorImpl timeWindow = new TimewindowVisitorImpl();
                addRelationFilter(filters, "RULGUI_RelationAspect", "timeWindow",
                        EQUAL, timeWindow.getDisplayString(myRelation.getTimeWindow()), timeWindow
                                .getHelpId());
            }
        }
        // An empty relations set gives a disjunction with no child filters.
        filter.setFilters(filters.toArray(new Filter[filters.size()]));
    }

    /**
     * Add relation value for a rule element to be shown on the filterpad.
     * 
     * @param filters
     * @param aspect
     * @param attribute
     * @param operator
     * @param value
     * @param helpID
     */
    private void addRelationFilter(List<Filter> filters, String aspect, String attribute,
            String operator, String value, String helpID) {
        // Relation conditions resolve their aspect and attribute on the relations entity type,
        // with the value as the only parameter.
        AttributeType theAttribute = rulguiRelations.getAspect(aspect).getAttribute(attribute);
        Operator theOperator = theAttribute.getTypeMetadata().getOperator(operator);
        Object[] theParameters = {value};

        ConditionFilter cf = new ConditionFilter(theAttribute, theOperator, theParameters);
        // Unlike alarm conditions, the help id is supplied by the caller and comes from the
        // relation visitor that made the text.
        cf.setHelpId(helpID);
        filters.add(cf);
    }

    private void visitActionNode(DisjointFilter filter) {
        List<Filter> filters = new ArrayList<Filter>();

        // Filters are added in action order. An action handled by getRuleActionVisitor's fallback
        // gets its filter added inside that call, at the same position.
        Iterator actionsIterator = myActions.getActionSet().iterator();
        while (actionsIterator.hasNext()) {
            RuleAction myAction = (RuleAction) actionsIterator.next();

            // This call may add a filter to the list itself and then return null.
            RuleActionVisitor actionVisitor = getRuleActionVisitor(filters, myAction);

            // collect the display text for remaining action types
            if (!isNull(actionVisitor)) {
                String displayText = actionVisitor.getDisplayString(myAction);
                if (!isNull(displayText))
                    addActionFilter(filters, "RULGUI_ActionAspect", myAction.getActionType(),
                            EQUAL, displayText, actionVisitor.getHelpId());

            }
        }

        filter.setFilters(filters.toArray(new Filter[filters.size()]));
    }

    /**
     * Get the visitor for the action
     * 
     * @param filters
     * @param ruleAction
     * @return the configured action visitor for the ruleAction
     */
    RuleActionVisitor getRuleActionVisitor(List<Filter> filters, RuleAction ruleAction) {
        // Check for action types
        RuleActionVisitor actionVisitor = null;
        // get the type
        String actionType = ruleAction.getActionType();
        // Matching is exact and case sensitive, and the type strings mix casing styles, for
        // example "compressAlarm" and "AutoAckAlarm"; a type spelled any other way falls through
        // to the display-attribute branch.
        if (actionType.equals("compressAlarm")) {
            actionVisitor = new CompressionActionVisitorImpl();
        } else if (actionType.equals("suppressAlarm")) {
            actionVisitor = new SuppressionActionVisitorImpl();
        } else if (actionType.equals("createNewAlarm")) {
            actionVisitor = new CreateNewAlarmActionVisitorImpl();
        } else if (actionType.equals("informingDelay")) {
            actionVisitor = new InformingDelayActionVisitorImpl();
        } else if (actionType.equals("immediatelyCancel")) {
            actionVisitor = new ImmediatelyCancelActionVisitor();
        } else if (actionType.equals("AutoAckAlarm")) {
            actionVisitor = new AutoAckActionVisitorImpl();
        } else if (actionType.equals("AckWithCancelAlarm")) {
            actionVisitor = new AckWithCancelActionVisitor();
        } else if (actionType.equals("ToggleEvent")) {
            actionVisitor = new ToggleEventActionVisitorImpl();
        } else if (actionType.equals("thresholdEvent")) {
            actionVisitor = new ThresholdEventActionVisitorImpl();
        } else if (actionType.equals("ReclassifyAlarm")) {
            actionVisitor = new ReclassificationActionVisitorImpl();
        } else if (actionType.equals("AlarmForwardToEmail")) {
            actionVisitor = new AlarmFwdActionVisitorImpl();
        } else if (actionType.equals("triggeringRuleAction")) {
            actionVisitor = new TriggeringActionVisitorImpl();
        } else if (actionType.equals("FilterAlarm")) {
            actionVisitor = new FilteringRuleActionVisitorImpl();
        } else if (actionType.equals("ForwardAlarm")) {
            actionVisitor = new ForwardingRuleActionVisitorImpl();
        } else if (actionType.equals("delayedAutoClearAction")) {
            actionVisitor = new DelayedAutoClearActionVisitor();
        } else if (actionType.equals("textModulationAction")) {
            actionVisitor = new TextModulationActionVisitorImpl();
        }
        // Add the filters for remaining action types
        else if (ruleAction.getDisplayAttributes() != null) {
            // Fallback for any other action type: the stored display attributes are added
            // directly, with no help id, and the method returns null so the caller adds nothing
            // more. An unmatched type with null display attributes produces no filter.
            addActionFilter(filters, "RULGUI_ActionAspect", actionType, EQUAL, ruleAction
                    .getDisplayAttributes(), null);
        }

        // Returns null for every type not named above.
        return actionVisitor;

    }

    private void visitSchedulingNode(DisjointFilter filter) {
        List<Filter> filters = new ArrayList<Filter>();

        // Only schedules with display attributes produce a filter, and each one's scheduling type
        // is used as the attribute name in the schedule aspect.
        Iterator actionsIterator = mySchedulings.getSchedulingSet().iterator();
        while (actionsIterator.hasNext()) {
            RuleSchedule mySchedule = (RuleSchedule) actionsIterator.next();

            if (mySchedule.getDisplayAttributes() != null) {
                addScheduleFilter(filters, "RULGUI_ScheduleAspect",
                        mySchedule.getSchedulingType(), EQUAL, mySchedule
                        .getDisplayAttributes());
            }

        }

        // An empty scheduling set gives a disjunction with no child filters.
        filter.setFilters(filters.toArray(new Filter[filters.size()]));
    }

    private void addActionFilter(List<Filter> filters, String aspect, String attribute,
            String operator, String value, String helpId) {

        // The attribute name is the action type, so a type without a matching attribute in the
        // action aspect cannot be resolved here.
        AttributeType theAttribute = rulguiActions.getAspect(aspect).getAttribute(attribute);
        Operator theOperator = theAttribute.getTypeMetadata().getOperator(operator);
        Object[] theParameters = {value};

        ConditionFilter cf = new ConditionFilter(theAttribute, theOperator, theParameters);
        // The help id may be null, which happens when the filter comes from the display-attribute
        // fallback.
        cf.setHelpId(helpId);
        filters.add(cf);
    }

    private void addScheduleFilter(List<Filter> filters, String aspect, String attribute,
            String operator, String value) {
        // Schedule conditions resolve on the schedulings entity type, with the display attributes
        // as the only parameter.
        AttributeType theAttribute = rulguiSchedulings.getAspect(aspect).getAttribute(attribute);
        Operator theOperator = theAttribute.getTypeMetadata().getOperator(operator);
        Object[] theParameters = {value};

        ConditionFilter cf = new ConditionFilter(theAttribute, theOperator, theParameters);
        // All schedule conditions share one fixed help id.
        cf.setHelpId(RuleEditorHelpID.DEFINING_SCHEDULE_HELPID.getValue());
        filters.add(cf);
    }

    /**
     * Condition filters are only created by this visitor and never visited, so nothing happens
     * here.
     */
    public void visitConditionFilter(ConditionFilter condition) {
        // this is an empty implementation
    }

    /**
     * Looked up by its fixed name on each call; the java.util.logging manager returns the same
     * logger for the same name.
     */
    private static final Logger getLogger() {
        return Logger.getLogger("com.nokia.oss.acgui");
    }

    DisjointFilter getDisjointFilterInstance() {
        // Package-private factory used by all four ...ToFilter methods, so they can be given a
        // different DisjointFilter.
        return new DisjointFilter();
    }

    /**
     * Used by visitActionNode for both the visitor and the display text.
     */
    private boolean isNull(Object object) {
        return object == null;
    }

    /**
     * Package-private setter that lets visitConjointFilter run against a chosen property set
     * without going through visitAlarmNode.
     */
    void setMyAlarmProperty(RuleAlarmProperties myAlarmProperty) {
        this.myAlarmProperty = myAlarmProperty;
    }

    /**
     * Unlike the other overloads, the operator name is stored on the relative time value itself
     * rather than derived from flags.
     */
    private String getOperator(RuleRelativeAlarmTime relativeAlarmTime) {
        return relativeAlarmTime.getOperator();
    }

}
