package com.nokia.oss.desfis.fisdba;

import com.nokia.oss.desfis.filtif.BasicCondition;
import com.nokia.oss.desfis.filtif.Condition;
import com.nokia.oss.desfis.filtif.JoinCondition;
import com.nokia.oss.desfis.filtif.ListCondition;
import com.nokia.oss.desfis.filtif.RangeCondition;
import com.nokia.oss.desfis.filtif.RelationalCondition;
import com.nokia.oss.desfis.filtif.SimpleFilterValue;
import com.nokia.oss.ods.odsmet.AttributeKey;
import com.nokia.oss.ods.odsmet.RelationshipKey;
import com.nokia.oss.ods.odsmet.RepositoryKey;
import com.nokia.oss.ods.odsoci.AttributeManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** A class for SimpleFilters.
 * A SimpleFilter contains a list of conditions to apply to the attributes of the 
 * results.
 * For internal use only.
 *
 */
public class SimpleFilterValueImpl extends FilterValueImpl implements Serializable, SimpleFilterValue {

  private static final long serialVersionUID = 1L;

  /**
   * These names must match the strings passed to setDirtyAttribute and checkAttribute below.
   */
  private static final String[] attributeNames = new String[] {
    "basicConditions",
    "joinConditions",
    "conditions"
  };
  private static final String[] settableAttributeNames = new String[] {
    "basicConditions",
    "joinConditions",
    "conditions"
  };

  protected void addAttributesTo(AttributeManager anAttributeManager){
    anAttributeManager.addAttributes(attributeNames);
    super.addAttributesTo(anAttributeManager);
  }

  protected  void configureAttributes(AttributeManager anAttributeManager) {
    anAttributeManager.setSettableAttributes(settableAttributeNames);
    super.configureAttributes(anAttributeManager);
  }

  AttributeManager myAttributeManager;  // the attributemanager that does the management for this class.

  /**
   * Return the attribute manager of this filter.
   * @return The attribute manager.
   */
  protected AttributeManager getAttributeManager() {
    return myAttributeManager;
  }

  /**
   * Create a new attribute manager for this filter.
   * @return The new attribute manager.
   */
  protected AttributeManager makeAttributeManager() {
    myAttributeManager = new AttributeManager();
    return myAttributeManager;
  }

  /**
   * Invariant: conditions holds every basic and join condition. basicConditions and joinConditions
   * hold the same objects, split by type.
   */
  private List basicConditions = new ArrayList();
  private List joinConditions = new ArrayList();
  private List conditions = new ArrayList();
  /**
   * Templates that the make methods clone, so each caller gets its own condition object.
   */
  private RangeCondition rangeCondTemplate = new RangeConditionImpl();
  private ListCondition listCondTemplate = new ListConditionImpl();
  private RelationalCondition relationCondTemplate = new RelationalConditionImpl();
  private JoinCondition joinCondTemplate = new JoinConditionImpl();

  /** get all simple conditions for the filter.
   * @return the list of simple conditions.
   */
  public List getBasicConditions(){
    checkAttribute("basicConditions");
    // A copy is returned so that callers cannot bypass the dirty marking and the conditions
    // invariant.
    return new ArrayList(basicConditions);
  }

  /** get the list of join conditions, that is being applied by the filter.
   * @return the list of join conditions, that is being applied by the filter.
   */
  public List getJoinConditions(){
    checkAttribute("joinConditions");
    return new ArrayList(joinConditions);
  }

  /** Find a condition for the specified attribute.
   * If there is more than one condition for the specified attribute, one of
   * them will be returned.
   * @param attributeKey the attribute to query.
   * @return a condition on the specified attribute, if there is any, or null, if there is none.
   */
  public BasicCondition findConditionForAttribute(AttributeKey attributeKey) {
    int pos = this.findPositionForAttribute(attributeKey);
    // When several conditions exist on the attribute, the first in list order is returned.
    return pos==-1?null:(BasicCondition) basicConditions.get(pos);
  }

  /** Set a condition on an Attribute.
   * Either there is no condition on the attribute of the Condition, then the condition will be added<br>
   * or there is a condition for the attribute, then it will be replaced.
   * @param condition the new condition. If this method is used to replace an existing condition, and that
   *        condition is a Range-, Relational- or ListCondition, then you have to pass a new condition-
   *        object here, because it will be inserted in the list oconditions of this FilterValue.
   * @see #addBasicCondition for a method that does not replace existing conditions.
   */
  public void addOrReplaceBasicCondition(BasicCondition condition){
    checkBasicCondition(condition);
    condition.setSource(this);
    // Only the first condition on this attribute is replaced. Later duplicates stay in place.
    int pos = findPositionForAttribute(condition.getAttributeKey());
    if (pos == -1){
      setDirtyAttribute("basicConditions");
      basicConditions.add(condition);
    }else{
      setDirtyAttribute("conditions");
      // The old condition leaves conditions, and its replacement takes the same index in
      // basicConditions. In conditions, the replacement is added at the end.
      conditions.remove(basicConditions.get(pos));
      setDirtyAttribute("basicConditions");
      basicConditions.set(pos, condition);
    }
    setDirtyAttribute("conditions");
    conditions.add(condition);
  }

  /** add a new BasicCondition to the list of conditions.
   * @param condition the condition to add.
   */
  public void addBasicCondition(BasicCondition condition){
    // Duplicates are allowed here, unlike in addOrReplaceBasicCondition, so one attribute may end
    // up with several conditions.
    checkBasicCondition(condition);
    condition.setSource(this);
    setDirtyAttribute("basicConditions");
    basicConditions.add(condition);
    setDirtyAttribute("conditions");
    conditions.add(condition);
  }
  private void checkBasicCondition(BasicCondition condition)throws IllegalArgumentException{
    if (condition == null){
      throw new IllegalArgumentException("Condition is null!");
    }
    if (condition.getAttributeKey() == null){
      throw new IllegalArgumentException("Condition "+condition+" contained no attribute key");
    }
    // Once a result class is set, the first key part of the condition's attribute must equal it.
    // Without a result class, any attribute is accepted.
    if (isPopulated("resultClassKey") && getResultClassKey() != null){
      RepositoryKey aKey =  condition.getAttributeKey().getKey(0);
      RepositoryKey eKey = getResultClassKey();
      if (!eKey.equals(aKey)){
        throw new IllegalArgumentException("Attribute "+aKey+
          " cannot be used in a condition, since it does not belong to result "+eKey);
      }
    }
  }
  /** remove a simple condition from this filter
   * @param condition the condition to remove.
   */
  public void removeCondition(Condition condition){
    // Conditions that are neither basic nor join are removed only from conditions. Removal uses
    // equals and drops the first match.
    if (condition instanceof BasicCondition){
      setDirtyAttribute("basicConditions");
      basicConditions.remove(condition);
    } else if (condition instanceof JoinCondition){
      setDirtyAttribute("joinConditions");
      joinConditions.remove(condition);
    }
    setDirtyAttribute("conditions");
    conditions.remove(condition);
  }

  /** Find a join condition for a specified relationship key.
   * @param relationshipKey the relationship to be checked if there is a condition for
   * @return the first join condition found for that relationship, or null, if none found.
   */
  public JoinCondition findConditionForRelationship(RelationshipKey relationshipKey){
    Iterator iter = joinConditions.iterator();
    while (iter.hasNext()){
      JoinCondition join = (JoinCondition)iter.next();
      // Safe to dereference, since every stored join condition passed checkJoinCondition and has a
      // non-null relationship key.
      if (join.getRelationshipKey().equals(relationshipKey)){
        return join;
      }
    }
    return null;
  }

  /** add a new join condition
   * @param condition the condition to add
   */
  public void addJoinCondition(JoinCondition condition){
    checkJoinCondition(condition);
    condition.setSource(this);
    setDirtyAttribute("joinConditions");
    joinConditions.add(condition);
    setDirtyAttribute("conditions");
    conditions.add(condition);
  }
  private void checkJoinCondition(JoinCondition condition)throws IllegalArgumentException{
    if (condition == null){
      throw new IllegalArgumentException("Condition is null!");
    }
    if (condition.getRelationshipKey() == null){
      throw new IllegalArgumentException("Condition contained no relationship key");
    }
  }

  /** Create a copy of this object.
   */
  public Object clone(){
    // Each condition is cloned once, and the same clone goes into both the typed list and
    // conditions, so the copy keeps the invariant. In the copy, conditions lists basic conditions
    // first, then joins.
    SimpleFilterValueImpl result = (SimpleFilterValueImpl) super.clone();
    result.conditions = new ArrayList(conditions.size());
    result.basicConditions = new ArrayList(basicConditions.size());
    Iterator basicIter = basicConditions.iterator();
    while (basicIter.hasNext()){
      BasicCondition condition = (BasicCondition)basicIter.next();
      Condition condClone = (Condition)condition.clone();
      result.basicConditions.add(condClone);
      result.conditions.add(condClone);
    }
    result.joinConditions = new ArrayList(joinConditions.size());
    Iterator joinIter = joinConditions.iterator();
    while (joinIter.hasNext()){
      JoinConditionImpl join = (JoinConditionImpl)joinIter.next();
      Condition condClone = (Condition)join.clone();
      result.joinConditions.add(condClone);
      result.conditions.add(condClone);
    }

    return result;
  }

  /** get a string representation of this filter.
   */
  public String toString(){
    StringBuffer sb = new StringBuffer(super.toString());
    sb.append("\nConditions\n");
    Iterator basicIter = basicConditions.iterator();
    while (basicIter.hasNext()){
      sb.append(" ");
      sb.append(basicIter.next().toString());
    }

    sb.append("Joins\n");
    Iterator joinIter = joinConditions.iterator();
    while (joinIter.hasNext()){
      sb.append(" ");
      sb.append(joinIter.next().toString());
    }
    return sb.toString();
  }

  /** Find the position in the basicConditions List for a simple Condition on the specified AttributeKey
   * If there is not condition on the specified AttributeKey, -1 is returned.
   * If there is more than one condition on the AttributeKey, the first one will be found
   * @param attributeKey the attributeKey to find position for
   * @return the position od the condition in the list - or -1
   */
  private int findPositionForAttribute(AttributeKey attributeKey){
    // Attribute keys are never null here, because checkBasicCondition rejects conditions without
    // one.
    for (int i=0;i<basicConditions.size();i++){
      if (((BasicCondition)basicConditions.get(i)).getAttributeKey().equals(attributeKey)){
        return i;
      }
    }
    return -1;
  }

  /**
   * The whole list is validated before anything changes, so a bad element leaves the filter
   * untouched.
   */
  public void setBasicConditions(List list){
    checkForNull(list, BasicCondition.class);
    setDirtyAttribute("basicConditions");
    // Only the old basic conditions leave conditions. Join conditions stay, and the new basic ones
    // are added after them.
    conditions.removeAll(basicConditions);
    // The caller's list is copied, so later changes to it do not affect this filter.
    basicConditions = new ArrayList(list);
    setDirtyAttribute("conditions");
    conditions.addAll(basicConditions);
    Iterator iter = list.iterator();
    while (iter.hasNext()){
      BasicCondition condition = (BasicCondition)iter.next();
      condition.setSource(this);
    }
  }

  public void setJoinConditions(List list){
    checkForNull(list, JoinCondition.class);
    setDirtyAttribute("joinConditions");
    conditions.removeAll(joinConditions);
    joinConditions = new ArrayList(list);
    setDirtyAttribute("conditions");
    conditions.addAll(joinConditions);
    Iterator iter = list.iterator();
    while (iter.hasNext()){
      JoinCondition condition = (JoinCondition)iter.next();
      condition.setSource(this);
    }
  }

  /**
   * Rebuilds both typed lists from the given list, keeping its order, so the three lists stay
   * consistent.
   */
  public void setConditions(List conditions) {
    this.checkForNull(conditions, null);
    setDirtyAttribute("conditions");
    setDirtyAttribute("basicConditions");
    setDirtyAttribute("joinConditions");
    this.conditions = new ArrayList(conditions);
    basicConditions = new ArrayList();
    joinConditions = new ArrayList();
    Iterator iter = this.conditions.iterator();
    while(iter.hasNext()) {
      Condition element = (Condition)iter.next();
      element.setSource(this);
      if (element instanceof BasicCondition) {
        basicConditions.add(element);
      } else if (element instanceof JoinCondition) {
        joinConditions.add(element);
      }
    }
  }

  /** Check the List of conditions for contents that are not allowed in the List.
   * @param conditions the List to check.
   * @param requiredClass the class, that every element must extend, or null for any condition.
   * @throws IllegalArgumentException
   */
  private void checkForNull(List conditions, Class requiredClass)throws IllegalArgumentException{
    // Null is rejected, but an empty list passes and clears the corresponding conditions.
    if (conditions == null){
      throw new IllegalArgumentException("Conditions object is null. The list of conditions must at least contain one condition.");
    }
    int elementCount = 0;
    Iterator iter = conditions.iterator();
    while (iter.hasNext()){
      Object element = iter.next();
      if (!(element instanceof Condition)){
        throw new IllegalArgumentException("List contained something else than a condition");
      }
      // A null requiredClass accepts any Condition subtype.
      if (requiredClass != null && !requiredClass.isAssignableFrom(element.getClass())){
        throw new IllegalArgumentException("List contained an element, that does not derive from "+requiredClass);
      }

      // Each element is checked by the same rules as single additions, so bulk setters cannot
      // store conditions that the add methods would reject.
      Condition condition = (Condition)element;
      if (condition instanceof BasicCondition){
        checkBasicCondition((BasicCondition)condition);
      } else if (condition instanceof JoinCondition){
        checkJoinCondition((JoinCondition)condition);
      }
      elementCount++;
    }
  }

  /**
   * Return the list of conditions. 
   * @return The list of conditions.
   */
  public List getConditions() {
    checkAttribute("conditions");
    return new ArrayList(conditions);
  }

  /**
   * Begin a new relational condition.
   * @return a copy of the relational condition template.
   */
  public RelationalCondition makeRelationalCondition() {
    // Cloning the template gives each caller a new condition that it can fill in and then add.
    return (RelationalCondition) relationCondTemplate.clone();
  }

  public JoinCondition makeJoinCondition(){
    return (JoinCondition)joinCondTemplate.clone();
  }

  public ListCondition makeListCondition(){
    return (ListCondition)listCondTemplate.clone();
  }

  public RangeCondition makeRangeCondition(){
    return (RangeCondition)rangeCondTemplate.clone();
  }

  public void accept(Visitor visitor) {
    visitor.visitSimpleFilter(this);
  }

}
