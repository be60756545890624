package com.nokia.oss.tpftpt.tptmos.model;

import com.nokia.oss.desmdl.mdlcor.model.AttributeType;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.nokia.oss.tpftpt.tptmos.utility.DynamicWorkingSetAspects;
import com.nokia.oss.tpftpt.tptmos.utility.MOPathSymbolConvertor;
import com.nokia.oss.tpftpt.tptmos.utility.MoSearchConstant;
import com.jalrorio.oss.fm.ejb.ws.data.AttributeCriteria;
import com.jalrorio.oss.fm.ejb.ws.data.AttributeCriteriaImpl;
import com.jalrorio.oss.fm.ejb.ws.data.Condition;
import com.jalrorio.oss.fm.ejb.ws.data.MOType;
import com.jalrorio.oss.fm.ejb.ws.data.SearchCriteria;
import com.jalrorio.oss.fm.model.ObjectKey;
import com.jalrorio.oss.fm.model.metadata.ObjectClassDefKey;
import com.jalrorio.oss.fm.model.relationship.Type;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class constructs the SearchCriteria query for Working set advanced mode For Relationship
 * ,Attributecriteria, Class criteria
 * 
 */
public class WorkingSetQuery {

  private Logger LOGGER = Logger.getLogger(WorkingSetQuery.class.getClass()
      .getName());

  private MOSearchModel myModel;

  public WorkingSetQuery(MOSearchModel model) {
    this.myModel = model;
  }

  /**
   * This method constructs the Search Critieria for Candidate MO in Working set advanced mode
   * 
   * @param isSave if true, relationship criteria are not added.
   * @return constructed search Criteria Object
   */
  protected SearchCriteria constructMoSearchQuery(boolean isSave) {

    SearchCriteria criteria = new SearchCriteria();

    ClassDef[] classDefs = myModel.getObjectClasses();
    List<AttributeType> activeAttributes = myModel.getActiveAttributes();

    // Each active attribute becomes a plain attribute criterion only when no object class is
    // selected. Relationship criteria are added unless isSave is true.
    for (final AttributeType attributeType : activeAttributes) {

      populateAttributeCriteriaIfObjectClassNotSelected(criteria, classDefs,
          attributeType);

      if (!isSave) {
        populateRelationShips(criteria, attributeType);
      }
    }

    // This is the exact negation of isObjectClassNotSelected. An ordinary attribute is therefore
    // sent either as a plain criterion or alongside the object classes, never both.
    if (myModel.isObjectClassesSet() && classDefs != null
        && classDefs.length > 0) {

      // Relationship and objectClass attributes are dropped. If none remain, the classes are added
      // without attribute criteria.
      List<AttributeType> selectedAttributecriteria = removeRelationshipAndObjectClassAttribute(activeAttributes);

      populateObjectClassDef(criteria, classDefs, selectedAttributecriteria,
          isSave);
    }
    return criteria;
  }

  /**
   * This method ignores any relationship and ObjectClass attribute
   * 
   * @param activeAttributes
   * @return List of AttributeType
   */
  private List<AttributeType> removeRelationshipAndObjectClassAttribute(
      List<AttributeType> activeAttributes) {

    // Builds a new list; activeAttributes itself is left unchanged.
    List<AttributeType> filteredAttributes = new ArrayList<AttributeType>();
    for (AttributeType attributeType : activeAttributes) {
      if (!MoSearchConstant.RELATIONSHIP_ATTRIBUTES.contains(attributeType
          .getName())
          && !("objectClass".contains(attributeType.getName()))) {
        filteredAttributes.add(attributeType);
      }
    }
    return filteredAttributes;
  }

  /**
   * This method adds to critieria if object classes are not selected.
   * 
   * @param criteria
   * @param classDefs
   * @param attributeType
   */
  private void populateAttributeCriteriaIfObjectClassNotSelected(
      SearchCriteria criteria, ClassDef[] classDefs,
      final AttributeType attributeType) {

    if (isObjectClassNotSelected(classDefs)
        && !MoSearchConstant.RELATIONSHIP_ATTRIBUTES.contains(attributeType
            .getName())
        && !("objectClass".contains(attributeType.getName()))) {
      populateAttributeCriteria(criteria, attributeType);
    }
  }

  /**
   * This method checks if object classes are not selected .
   * 
   * @param classDefs
   * @return is o class not selected
   */
  private boolean isObjectClassNotSelected(ClassDef[] classDefs) {
    // True when the model's class flag is off or the class array is null or empty.
    return !myModel.isObjectClassesSet() || classDefs == null
        || classDefs.length == 0;
  }

  /**
   * This method adds the object classes, together with the selected attributes if there are any.
   * 
   * @param criteria
   * @param classDefs
   * @param selectedAttributecriteria
   * @param isSave
   */

  private void populateObjectClassDef(SearchCriteria criteria,
      ClassDef[] classDefs, List<AttributeType> selectedAttributecriteria,
      boolean isSave) {
    if (selectedAttributecriteria.isEmpty()) {
      populateObjectClasses(criteria, classDefs);
    } else {
      populateObjectClasses(criteria, classDefs, selectedAttributecriteria,
          isSave);
    }
  }

  /**
   * This method handles the scenario when attributes are selected along with object classes.
   * 
   * @param criteria
   * @param classDef
   * @param validAttributes
   * @param isSave
   */
  private void populateObjectClasses(SearchCriteria criteria,
      ClassDef[] classDef, List<AttributeType> validAttributes, boolean isSave) {

    // addAttributeCriteria reads getAttributeTypes from this same instance after
    // getObjectClassDefKeys has run on it, so one instance must serve both calls, in this order.
    DynamicWorkingSetAspects workingSetAspects = new DynamicWorkingSetAspects();

    Map<MOType, List<ObjectClassDefKey>> classDefKeys = workingSetAspects
        .getObjectClassDefKeys(classDef, validAttributes, isSave);

    LOGGER.log(Level.FINEST, " classDefKeys  map contains {0}  ", classDefKeys);

    // A type whose key list is missing or empty in the map is skipped, so the map need not hold
    // all three types.
    addClassesToCriteria(criteria, classDefKeys.get(MOType.CM), MOType.CM);

    addClassesToCriteria(criteria, classDefKeys.get(MOType.NASDA),
        MOType.NASDA);
    addClassesToCriteria(criteria, classDefKeys.get(MOType.FM), MOType.FM);

    addAttributeCriteria(criteria, workingSetAspects);
  }

  /**
   * This method adds the Attribute criteria to critieria bases on mo type.
   * 
   * @param criteria
   * @param workingSetAspects
   */
  private void addAttributeCriteria(SearchCriteria criteria,
      DynamicWorkingSetAspects workingSetAspects) {
    HashMap<MOType, Set<AttributeType>> attributeTypes = workingSetAspects
        .getAttributeTypes();

    LOGGER.log(Level.FINEST, " AttributesType  map contains {0}  ", attributeTypes);

    if (attributeTypes != null && !attributeTypes.isEmpty()) {

      addAttributeCriteriaBasedOnMotype(criteria, attributeTypes, MOType.CM);

      addAttributeCriteriaBasedOnMotype(criteria, attributeTypes, MOType.NASDA);

      addAttributeCriteriaBasedOnMotype(criteria, attributeTypes, MOType.FM);
    }
  }

  /**
   * This method adds the AttributeCriteria Based on MOType.
   * 
   * @param criteria
   * @param attributeTypes
   * @param type
   */

  private void addAttributeCriteriaBasedOnMotype(SearchCriteria criteria,
      HashMap<MOType, Set<AttributeType>> attributeTypes, MOType type) {

    Set<AttributeType> attributes = attributeTypes.get(type);
    LOGGER.log(Level.FINEST, " Attributes {0} for type {1}   ", new Object[] {attributes, type});
    for (AttributeType attributeType : attributes) {
      populateAttributeCriteria(criteria, attributeType, type);
    }
  }

  /**
   * This method adds the Attributcriteria to Search Critieria.
   * 
   * @param criteria
   * @param attributeType
   * @param type
   */
  public void populateAttributeCriteria(SearchCriteria criteria,
      AttributeType attributeType, MOType type) {

    Map<AttributeType, Object> attributeToValue = myModel
        .getAttributeToValue();
    Object value = getDBSpecificValues(attributeType, attributeToValue);

    // Null values, and values whose text is empty, produce no criterion; only the log line is
    // written.
    if (value != null && !value.toString().equals("")) {

      List<MOType> motype = new ArrayList<MOType>();
      motype.add(type);

      // The list holds only the given type, so the criterion applies to that one MO type.
      AttributeCriteria attributeCriteria = this.createAttributeCriteria(attributeType, value,
          motype);
      criteria.addAttributeCriteria(attributeCriteria);
    }
    LOGGER.log(Level.FINEST, " Attribute Criteria sent to query   {0} ",
            getLogMessage(criteria));
  }

  private AttributeCriteria createAttributeCriteria(
      AttributeType attributeType, Object value, List<MOType> motype) {
    Object newValue = value;
    // Only String values under the LIKE operator are converted to MO path wildcards. Other values
    // and other operators pass the value through unchanged.
    if (AttributeOperators.LIKE.equals(myModel.getAttributeOperator(attributeType))) {
      if(value instanceof String){
        newValue = MOPathSymbolConvertor.toMOPathWildcards((String)value);
      }
    }
    Condition condition = new Condition(attributeType.getName(), myModel.getAttributeOperator(attributeType), newValue);
    return new AttributeCriteriaImpl(motype, condition);
  }

  /**
   * Writes one line per criterion: its MO types, then the attribute name, operator and value,
   * appended with no separator between them.
   */
  private Object getLogMessage(SearchCriteria criteria) {
    StringBuilder builder = new StringBuilder();

    List<AttributeCriteria> attributeCriteriaList = criteria
        .getAttributeCriteriaList();
    builder.append(" attributeCriteria : ");
    for (AttributeCriteria attributeCriteria : attributeCriteriaList) {
      builder.append("\n Mo Type : ");
      builder.append(attributeCriteria.getTypes());
      builder.append("  Condition : ");
      builder.append(" ");
      builder.append(attributeCriteria.getCondition().getAttributeName());
      builder.append(attributeCriteria.getCondition().getOperator());
      builder.append(attributeCriteria.getCondition().getValue());
      builder.append("\n");
    }

    return builder.toString();
  }

  /**
   * This method adds the Attributcriteria to seach critieria for valid MOType.
   * 
   * @param criteria
   * @param attributeType
   */

  public void populateAttributeCriteria(SearchCriteria criteria,
      AttributeType attributeType) {

    Map<AttributeType, Object> attributeToValue = myModel
        .getAttributeToValue();

    Object value = getDBSpecificValues(attributeType, attributeToValue);

    if (value != null && !value.toString().equals("")) {

      DynamicWorkingSetAspects workingSetAspects = new DynamicWorkingSetAspects();

      List<MOType> moTypes = workingSetAspects
          .getAttributeCriteriaType(attributeType);

      // An attribute that maps to no MO type produces no criterion.
      if (!moTypes.isEmpty()) {
        AttributeCriteria attributeCriteria = this.createAttributeCriteria(
            attributeType, value, moTypes);
        criteria.addAttributeCriteria(attributeCriteria);
      }
    }
       LOGGER.log(Level.FINEST, " Attribute Criteria sent to query   {0} ", getLogMessage(criteria));
  }


  /**
   * This method gets the DB Specific value from the AttributeType.
   * 
   * @param attributeType
   * @param attributeToValue
   * @return dbSpecific Values
   */
  protected Object getDBSpecificValues(AttributeType attributeType,
      Map<AttributeType, Object> attributeToValue) {
    // A missing entry gives null, which is still passed to convertToDBSpecificValues. The result
    // may be null, and both callers treat null as no value.
    Object value = attributeToValue.get(attributeType);
    MOSearchBuilder builder = new MOSearchBuilder();
    value = builder.convertToDBSpecificValues(attributeType, value);
    return value;
  }

  private boolean isValidList(List<?> listTovalidate) {
    return listTovalidate != null && !listTovalidate.isEmpty();
  }

  /**
   * This method add the Relationship criteria to search Criteria.
   * 
   * @param criteria
   * @param attributeType
   */

  private void populateRelationShips(SearchCriteria criteria,
      AttributeType attributeType) {

    List<ObjectKey> relationShipValue = myModel
        .getrelationShipValue(attributeType);

    // Null or empty value lists add no relationship and log nothing.
    if (!isValidList(relationShipValue)) {
      return;
    }

    DynamicWorkingSetAspects workingSetAspects = new DynamicWorkingSetAspects();
    Type relationShipType = workingSetAspects
        .getRelationShipType(attributeType);

    criteria.addRelationship(relationShipType, relationShipValue);

    LOGGER.log(Level.FINEST, " Relationship type and values sent to searchcriteria  are {0} ",
            getRelationshipCriteriaToLog(relationShipType, relationShipValue));
  }

  private Object getRelationshipCriteriaToLog(Type relationShipType,
      List<ObjectKey> relationShipValue) {
    StringBuilder values = new StringBuilder();
    values.append(relationShipType);
    values.append("  ");
    for (ObjectKey objectKey : relationShipValue) {
      values.append(objectKey.toString());
      values.append(",");
    }
    // Drops the trailing comma. The caller has already rejected empty lists, so at least one key
    // is present; for example "T  k1,k2," becomes "T  k1,k2".
    return values.deleteCharAt(values.length() - 1);
  }

  /**
   * This method adds the selected object classes to the search criteria.
   * 
   * @param criteria
   * @param classDef
   */
  private void populateObjectClasses(SearchCriteria criteria,
      ClassDef[] classDef) {

    DynamicWorkingSetAspects workingSetAspects = new DynamicWorkingSetAspects();
    Map<MOType, List<ObjectClassDefKey>> map = workingSetAspects
        .getObjectClassdefKeys(classDef);
    addClassesToCriteria(criteria, map.get(MOType.CM), MOType.CM);
    addClassesToCriteria(criteria, map.get(MOType.NASDA), MOType.NASDA);
    addClassesToCriteria(criteria, map.get(MOType.FM), MOType.FM);
  }
  
  /**
   * This method adds into the seach criteria if object classes are valid.
   * 
   * @param criteria
   * @param objectClassdefKeys
   * @param type
   */
  private void addClassesToCriteria(SearchCriteria criteria,
      List<ObjectClassDefKey> objectClassdefKeys, MOType type) {

    // A null or empty key list leaves the criteria untouched for that type.
    if (isValidList(objectClassdefKeys)) {
      criteria.addClasses(type, objectClassdefKeys);
      LOGGER.log(Level.FINEST, " Object classes Added to criteria  {0} for Type {1} ", new Object[]{objectClassdefKeys, type});
    }
  }

}
