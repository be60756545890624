package com.nokia.oss.desfil.fledit.editor;

import com.nokia.oss.desfil.flclie.filter.ConditionFilter;
import com.nokia.oss.desfil.fledit.editormodel.ConditionFilterNode;
import com.nokia.oss.desfil.fledit.gui.LightComboBox;
import com.nokia.oss.desmdl.mdlcor.model.Operator;
import com.nokia.oss.desmdl.mdlcor.model.TypeMetadata;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

import javax.swing.AbstractAction;
import javax.swing.Action;

/**
 * Combo box of the operators supported by the attribute type of a condition filter. It is kept in
 * sync with the model in both directions.
 */
public class PredicateView extends LightComboBox {

  private ConditionFilterNode myFilterModel;
  private PropertyChangeListener myModelListener;

  /**
   * Create a new predicate view.
   */
  public PredicateView() {
    myModelListener = new ModelListener();
    myFilterModel = null;
    // Selecting an item runs viewPredicateChanged, which writes the chosen operator into the
    // model.
    Action changeAction = new PredicateSelectionChangeAction();
    setAction(changeAction);
    
    // Only the height is fixed, at 20 pixels; the width keeps its computed value until
    // setLongestOperatorWidth is called.
    setPreferredHeight();
  }
  
  /**
   * Sets the preferred height of the combobox.
   */
  private void setPreferredHeight() {
    Dimension preferredDimension = getPreferredSize();
	  preferredDimension.height = 20;
	  setPreferredSize(preferredDimension);
  }
  
  /**
   * @return Returns the filterModel.
   */
  public ConditionFilter getFilterModel() {
    // A model must have been set before this is called.
    return myFilterModel.getConditionFilter();
  }

  /**
   * @param model The filterModel to set.
   */
  public void setFilterModel(ConditionFilterNode model) {

    if (myFilterModel != null) {
      myFilterModel.getFilter().removePropertyChangeListener(myModelListener);
    }
    Action changeAction = getAction();
    myFilterModel = model;
    // The type change runs first because it rebuilds the item list; the operator is then selected
    // from items that already exist.
    modelTypeChange();
    modelOperatorChange();
    if (model != null) {
      // The listener is added only after the initial sync, so a default operator set by
      // modelTypeChange is not delivered back to this view during setup.
      model.getFilter().addPropertyChangeListener(myModelListener);
      setAction(changeAction);
    }
  }
  
  /**
   * Set the preferred and minimum sizes of the list box dependent upon the length of the 
   * longest operator for this particular AttributeType.  Otherwise, users see only the beginning
   * of the operators.
   */
  public void setLongestOperatorWidth(int width) {
	  // add 24 for the width of the combobox button
	  Dimension pre = getPreferredSize();
	  // For example, width 100 gives 124. A width of 0 or less still gives at least 32.
	  pre.width = Math.max(width + 24, 32);
	  setPreferredSize(pre);
	  // The minimum equals the preferred size, so layouts cannot shrink the box and cut off
	  // operator names.
	  setMinimumSize(pre);
  }
  
  /**
   * Updates the combobox to only the supported comparators of the selected condition item's
   * type.
   */
  protected void modelTypeChange() {
    boolean updateOperator = true;
    ConditionFilter model = getFilterModel();
    
    // get the supported operators
    TypeMetadata type = model.getAttribute().getTypeMetadata();

    // The list is rebuilt from scratch on every attribute change.
    removeAllItems();
    Operator[] preds = type.getSupportedOperators();
    for(int i=0; i < preds.length; i++) {
      if(preds[i].isVisible())
        insertItemAt(preds[i], getItemCount());
      // Only the first supported operator equal to the current one is selected; updateOperator
      // stays true when the current operator is unsupported.
      if(updateOperator && preds[i].equals(model.getOperator())) {
        updateOperator = false;
        setSelectedItem(model.getOperator());
      }
    }
    
    // The type must support at least one operator here. The first one becomes the default, visible
    // or not.
    if(updateOperator)
// default to the first operator if the old operator is not supported by the new attribute type
      model.setOperator(type.getSupportedOperators()[0]);
  }

  /**
   * Sets the selected operator to the value from the condition filter's operator.
   */
  protected void modelOperatorChange() {
    setSelectedItem(getFilterModel().getOperator());
  }
  
  /**
   * Updates the condition filter's operator to the selected combobox value.
   */
  protected void viewPredicateChanged() {
    // A null selection, such as on an empty list, leaves the model's operator unchanged.
    if(getSelectedItem() != null)
      getFilterModel().setOperator( (Operator)getSelectedItem());
  }
  
  /**
   * Action given to the Combobox which manages a change in the PredicateView.
   */
  private class PredicateSelectionChangeAction extends AbstractAction {

    /**
	   * Calls viewPredicateChanged().
	   */
	  public void actionPerformed(ActionEvent e) {
      viewPredicateChanged();
    }
  }
  
  /**
   * Listens for operator and attribute property changes on the condition filter and updates
   * the combobox as necessary.
   */
  private class ModelListener implements PropertyChangeListener, Serializable {
    
    /**
     * Listens for operator and attribute property changes.
     * @param evt the property change event
     */
    public void propertyChange(PropertyChangeEvent evt) {
      String property = evt.getPropertyName();
      // The names must match the property names the condition filter fires; any other property is
      // ignored.
      if("operator".equals(property))
        modelOperatorChange();
      else if("attribute".equals(property))
        modelTypeChange();
    }
  }
  
  /**
   * Release listeners 
   */
  protected void finalize() throws Throwable {
    // Detaches the listener from the filter when the view is collected.
    if (getFilterModel() != null) { 
      getFilterModel().removePropertyChangeListener(myModelListener);
    }
    super.finalize();
  }
}
