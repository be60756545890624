package com.nokia.oss.tpftpt.tptmos.model;

import com.nokia.oss.desmdl.mdlcor.GenericEnumeration;
import com.nokia.oss.desmdl.mdlcor.LookupException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentLookup;
import com.nokia.oss.desmdl.mdlcor.model.AspectType;
import com.nokia.oss.desmdl.mdlcor.model.AttributeType;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.mofcli.client.agent.MofInterfaceAgent;
import com.nokia.oss.mofmet.metaif.MetaModel;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.nokia.oss.ods.odsmet.EnumerationValue;
import com.nokia.oss.tpftpt.tptmos.attributes.ObjectClassAttributes;
import com.nokia.oss.tpftpt.tptmos.utility.DynamicWorkingSetAspects;
import com.jalrorio.oss.fm.ejb.ws.data.AttributeCriteria;
import com.jalrorio.oss.fm.ejb.ws.data.Condition;
import com.jalrorio.oss.fm.ejb.ws.data.SearchCriteria;
import com.jalrorio.oss.fm.model.metadata.ObjectClassDefKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;

/**
 * This class is used for building UI working set element for moSearch.
 *
 */
public class MOSearchBuilder {

    /**
     * Substituted for the NO_VERSION marker when class definitions are resolved.
     */
    private static final String NASDA_RELEASE = "1.0";
    private static final String NO_VERSION = "NO_VERSION";
    private static final int INT_VALUE_FOR_FALSE = 0;
    private static final int INT_VALUE_FOR_TRUE = 1;
    /**
     * Attributes in this list are applied only from WSGUI_BaseAspect, never from other aspects
     * that also define them.
     */
    private static final List<String> BASE_ATTRIBUTES = new ArrayList<String>(Arrays.asList("name"));
    private static final Logger LOGGER = Logger.getLogger(MOSearchBuilder.class.getName());

    /**
     * Builds a operators for  moSearchModel and sets the default values for common attributes.
     *
     * @param model moSearchModel which builds the attributes based on the attribute definition list.
     * @param criteria search criteria holding the object classes and attribute conditions.
     */
    public void buildWorkingSet(MOSearchModel model, SearchCriteria criteria) {
        // Must run on the event dispatch thread. This is checked only when assertions are enabled.
        assert SwingUtilities.isEventDispatchThread() : "Method must be called on the AWT Thread";
        List<AttributeCriteria> criteriaList = criteria.getAttributeCriteriaList();
        Collection<List<ObjectClassDefKey>> values = criteria.getClasses().values();
        // Object classes are applied only when the criteria mark them as selected. Attribute
        // criteria are applied either way, resolved against the same class keys.
        setObjectClassValue(model, values, criteria.isClassesSelected());
        setAttributeCriteriaValues(model, criteriaList, values);

    }

    /**
     * This method sets the attribute values for the UI specific value.
     * @param model model which builds the attributes based on the attribute definition list.
     * @param attributeCriteriaList contains the attribute list from search criteria object.
     * @param objectClassDefKeys  list of object class def key.
     */
    protected void setAttributeCriteriaValues(MOSearchModel model, List<AttributeCriteria> attributeCriteriaList, Collection<List<ObjectClassDefKey>> objectClassDefKeys) {
        for (AttributeCriteria attributeCriteria : attributeCriteriaList) {
            Condition condition = attributeCriteria.getCondition();
            String attributeName = condition.getAttributeName();
            // If any class key cannot be resolved, this is null, getAspects returns an empty list,
            // and the criterion is skipped.
            ClassDef[] classDefs = getClassDefArray(objectClassDefKeys);
            List<AspectType> supportedAspects = getAspects(classDefs);
            for (AspectType aspectType : supportedAspects) {
                String[] attributeNames = aspectType.getAttributeNames();
                List<String> attributeList = Arrays.asList(attributeNames);
                if (attributeList.contains(attributeName)) {
                    // A non-base attribute is applied from every aspect that defines it; a base
                    // attribute only from WSGUI_BaseAspect.
                    if (!BASE_ATTRIBUTES.contains(attributeName) || (aspectType.getName().equals("WSGUI_BaseAspect"))) {
                        AttributeType attribute = aspectType.getAttribute(attributeName);
                        updateModel(model, condition, attribute);
                        LOGGER.log(Level.INFO, " Updated Mosearch model with the values  {0} ", new Object[]{condition});
                    }
                }
            }
        }
    }

    /**
     * Sets the value, operator and active state of the given attribute in the model.
     *
     * @param model model which builds the attributes based on the attribute definition list.
     * @param condition contains the attribute,operator and its value
     * @param attribute the attribute type to be updated in the model
     */
    protected void updateModel(MOSearchModel model, Condition condition, AttributeType attribute) {
        // Converted before the LIKE check, so wildcard replacement happens only when the converted
        // value is a String.
        Object value = convertToUISpecificValues(attribute, condition.getValue());
        
        String operator = condition.getOperator();
        if (AttributeOperators.LIKE.equals(operator) && value instanceof String) {
            // Stored patterns use % as the wildcard and the UI shows *, e.g. ab%c becomes ab*c.
            value = replacePercentageToAstericValue((String) value);
        }
        model.setAttributeValue(attribute, value);
        model.setAttributeOperator(attribute, operator);
        model.setActiveAttribute(attribute, true);
    }

    private Object replacePercentageToAstericValue(String value) {
        value = value.replace("%", "*");
        return value;
    }

    /**
     * This method gets the list of aspectType for attributes
     * @param classDefs type of the object classes.
     * @return list of aspectTypes of attributes for cmd,agent and or only connectivity attributes.
     */
    protected List<AspectType> getAspects(ClassDef[] classDefs) {
        List<AspectType> classAttributes = new ArrayList<AspectType>();
        // Zero or several classes use the default working set aspects, and exactly one class uses
        // its own aspects. Null gives an empty list.
        if (classDefs != null && (classDefs.length == 0 || classDefs.length > 1)) {
            classAttributes = (new DynamicWorkingSetAspects()).getDefaultWorkingSetAspects();
        } else if (classDefs != null) {
            try {
                classAttributes = (new ObjectClassAttributes()).getCMandNasdaSupportedAspects(classDefs[0]);
            } catch (AgentException e) {
                // On an agent failure the empty list is returned, so no criteria are applied.
                LOGGER.log(Level.SEVERE, " Agent expection occured  ", e);
            }

        }
        return classAttributes;
    }

    /**
     * 
     * @param model which builds the attributes based on the attribute definition list.
     * @param values list of objectClassDefKey.
     * @param isObjectClassSet this boolean value indicates objectclas is set or not.
     */
    private void setObjectClassValue(MOSearchModel model, Collection<List<ObjectClassDefKey>> values, boolean isObjectClassSet) {
        if (isObjectClassSet) {
            setClassDef(model, values);
        }
    }

    /**
     * Converts the attribute value to the ossj specific values.
     * For eg : boolean values which is mapped to the ossj values(1 OR 0) will be converted to boolean(true/false) specific to the ui
     * @param value values is converted to the ui specific value
     * @return object after converting the value.
     */
    private Object convertToUISpecificValues(AttributeType attribute, Object value) {
        Object valueTodisplay = value;
        LOGGER.log(Level.FINEST, " Value to be converted to GUI specific value {0} ", valueTodisplay);
        if (isEnumType(attribute)) {
            // Enumeration values are mapped from their stored primitive by the MOF interface
            // agent.
            valueTodisplay = getMofinterfaceAgent().mapPrimitiveToEnum(attribute, value);
        } else if (isBooleanType(attribute)) {
            // Booleans are stored as integers: 1 becomes true and any other number false, e.g.
            // both 0 and 2 give false. A null value throws NullPointerException on unboxing, and a
            // non-Integer value throws ClassCastException.
            Integer intValue = (Integer) value;
            valueTodisplay = intValue == INT_VALUE_FOR_TRUE ? Boolean.TRUE : Boolean.FALSE;
        }
        LOGGER.log(Level.FINEST, " Value converted to GUI specific value {0} ", valueTodisplay);
        return valueTodisplay;
    }

    /**
     * This method is used to check the attributetype is enum type or not
     *
     * @return true - if its enum type else false.
     */
    private boolean isEnumType(AttributeType attribute) {
        return (EnumerationValue.class.isAssignableFrom(attribute.getTypeMetadata().getValueClass())
                || GenericEnumeration.class.isAssignableFrom(attribute.getTypeMetadata().getValueClass())) ? true : false;
    }

    /**
     * This method is used to check the attributetype is boolean type or not
     *
     * @return true - if its boolean type else false.
     */
    private boolean isBooleanType(AttributeType attribute) {
        return Boolean.class.isAssignableFrom(attribute.getTypeMetadata().getValueClass()) ? true : false;
    }

    /**
     * Converts to attribute value to the db specific values.
     * For eg : boolean values which is true or false will be converted to 1 OR 0 
     * @param value the value to be converted
     * @return object after converting the value.
     */
    public Object convertToDBSpecificValues(AttributeType attribute, Object value) {
        LOGGER.log(Level.FINEST, " Attribute Value to be converted to DB specific value : {0} ", value);
        if (isEnumType(attribute)) {
            value = getMofinterfaceAgent().mapOssjValueToMdl(attribute, value);
        } else if (isBooleanType(attribute)) {
            // Compared by identity, so Boolean.TRUE maps to 1 and false or null maps to 0.
            value = (value == Boolean.TRUE) ? INT_VALUE_FOR_TRUE : INT_VALUE_FOR_FALSE;
        }
        LOGGER.log(Level.FINEST, " Value converted to DB specific value : {0} ", value);
        return value;
    }

    /**
     * Get the MOF cli agent instance.
     * @return  MofInterfaceAgent instance
     */
    public MofInterfaceAgent getMofinterfaceAgent() {
        // Returns null when the lookup or the agent fails. The failure is only logged.
        try {
            return (MofInterfaceAgent) AgentLookup.getDefault().lookup(
                    "MOFCLI_MofInterfaceAgent");
        } catch (LookupException ex) {
            LOGGER.log(Level.SEVERE, "Agent look up failed {0} ", ex);
        } catch (AgentException ex) {
            LOGGER.log(Level.SEVERE, "Agent exception occured {0} ", ex);
        }
        return null;
    }

    /**
     * Retrieves the object class selected in the working set.
     */
    public void setClassDef(MOSearchModel moSearchModel, Collection<List<ObjectClassDefKey>> listOfObjectClassDefKeys) {
        MetaModel mm = MetaModel.getDefault();
        Set<ClassDef> classes = new HashSet<ClassDef>();
        // objectClass is rewritten once per key list, while classes keeps growing across lists.
        // The last write therefore holds the classes from all lists.
        for (List<ObjectClassDefKey> listOfObjectClassDefKey : listOfObjectClassDefKeys) {
            for (ObjectClassDefKey classDefKey : listOfObjectClassDefKey) {
                try {
                    // Classes of the nasda connectivity adaptation are never added.
                    if (!isNasdaConnectivityClassDef(classDefKey)) {
                        addClassDef(mm, classes, classDefKey);
                    }
                } catch (IllegalArgumentException iae) {
                    LOGGER.log(Level.WARNING, " Class def is not found  ", iae.getCause());
                }
            }
            LOGGER.log(Level.FINEST, " Updated Mosearch model with the object class {0} ", new Object[]{classes});
            DomainEntityType wsBaseAspect = DomainModel.getDefault().lookupDomainType("WSGUI_Base");
            AspectType wsBaseAspectType = wsBaseAspect.getAspect("WSGUI_BaseAspect");
            AttributeType objectClass = wsBaseAspectType.getAttribute("objectClass");
            // Active only when at least one class definition was added.
            boolean active = classes.size() > 0;
            moSearchModel.setAttributeValue(objectClass, classes.toArray(new ClassDef[classes.size()]));
            moSearchModel.setActiveAttribute(objectClass, active);
        }
    }

    /**
     * Returns the ObjectClassDefKey adaptationRelease
     * @param classDefKey The ObjectClassDefKey
     * @return The adaption release
     */
    private String getRelease(ObjectClassDefKey classDefKey) {
        String version = classDefKey.getAdaptationRelease();
        // Only NO_VERSION is replaced with NASDA_RELEASE. Every other release, including null, is
        // passed on unchanged.
        if (NO_VERSION.equals(classDefKey.getAdaptationRelease())) {
            version = NASDA_RELEASE;
        }
        return version;
    }

    /**
     * Returns the ClassDef.
     *
     * @return array of ClassDef, or null if a class def is not found
     */
    public ClassDef[] getClassDefArray(Collection<List<ObjectClassDefKey>> listOfObjectClassDefKeys) {
        MetaModel mm = MetaModel.getDefault();
        // A set, so keys that resolve to an equal class definition appear only once.
        Set<ClassDef> classes = new HashSet<>();
        try {
            for (List<ObjectClassDefKey> listOfObjectClassDefKey : listOfObjectClassDefKeys) {
                for (ObjectClassDefKey classDefKey : listOfObjectClassDefKey) {
                    if (!isNasdaConnectivityClassDef(classDefKey)) {
                        addClassDef(mm, classes, classDefKey);
                    }
                }
            }
            return classes.toArray(new ClassDef[classes.size()]);
        } catch (IllegalArgumentException iae) {
            LOGGER.log(Level.WARNING, " Class def is not found  ", iae.getMessage());
        }
        return null;
    }

    private void addClassDef(MetaModel mm, Set<ClassDef> classes, ObjectClassDefKey classDefKey) {
        ClassDef classDef = mm.getClassDef(classDefKey.getAdaptationId(), getRelease(classDefKey), classDefKey.getClassAbbreviation());
        classes.add(classDef);
    }

    /**
     * Check whether given class is of nasda connectivity class or not.
     * 
     * @param classDefKey the class def key to check
     * @return true if the class belongs to the nasda connectivity adaptation
     */
    private boolean isNasdaConnectivityClassDef(ObjectClassDefKey classDefKey) {
        // Exact match on the adaptation id; a null id gives false.
        return "com.jalrorio.netact.nasda.connectivity".equals(classDefKey.getAdaptationId());
    }
}
