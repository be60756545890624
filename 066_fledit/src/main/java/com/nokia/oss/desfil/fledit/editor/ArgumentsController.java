package com.nokia.oss.desfil.fledit.editor;

import com.nokia.oss.desfil.flclie.filter.ConditionFilter;
import com.nokia.oss.desfil.flclie.model.OperatorTypeRepository;
import com.nokia.oss.desfil.fledit.editormodel.ConditionFilterNode;
import com.nokia.oss.desmdl.mdlcor.model.TypeMetadata;
import com.nokia.oss.desser.serreg.properties.AttributeValue;

public class ArgumentsController {

  private ConditionFilterNode myModel = null;
  
  private ArgumentsView myView = null;

  public ArgumentsController(ArgumentsView view) {

    myView = view;
  }

  public ConditionFilterNode getModel() {

    return myModel;
  }

  /**
   * Listeners are detached before the new model is assigned. This means the parameter rewrite done
   * by modelOperatorChanged does not trigger the view's model listener. The view is then rebuilt
   * directly and listening resumes on the new filter.
   */
  public void setModel(ConditionFilterNode model) {

    getView().deregisterListeners();

    myModel = model;

    modelOperatorChanged();
    modelParametersChanged();

    getView().registerListeners();

  }

  public ArgumentsView getView() {

    return myView;
  }

  /**
   * When the operator is changed, the parameters of the filter have to be
   * adjusted to the operator's arity and to the argument type derived from
   * the attribute type and the operator.
   * 
   * Parameters whose value is not an instance of the argument type are reset
   * to null. The parameters are only written back to the filter if something changed.
   */
  public void modelOperatorChanged() {
    
    ConditionFilter filter = getModel().getConditionFilter();

   
    TypeMetadata paramType = OperatorTypeRepository.getArgumentType(filter.getAttribute().getTypeMetadata(), filter.getOperator());

    Class clazz = paramType.getValueClass();
    
    Object[] oldParameters = filter.getParameters();
    Object[] parameters = new Object [filter.getOperator().getArity()];
    
    boolean changed = false;
    if (parameters.length != oldParameters.length) {
      changed = true;
    }
    for (int i = 0; i < parameters.length; i ++) {
      
      // An old value is kept only if it fits the new argument class. It is reset to null if the
      // class is null or the old value is null (isInstance(null) is false). For example, going
      // from arity 2 to arity 1 keeps the first value if its type still fits.
      if (i < oldParameters.length && clazz != null && clazz.isInstance(oldParameters[i])) {
        parameters[i] = oldParameters[i];
      } else {
        changed = true;
        parameters[i] = null;
      }
    }
    // Writing only on change avoids a needless "parameters" event when the operator swap leaves
    // the arguments valid.
    if (changed) {
      
      filter.setParameters(parameters);
    }
    

  }
  
  /**
   * When parameters are changed, the set of property editors in the view
   * has to be updated to account for those changes. 
   */
  public void modelParametersChanged() {
    Object[] parameters = getModel().getConditionFilter().getParameters();
    
    getView().setArgumentValueModels(parameters);
  }
  
  /**
   * The index is the editor's position in the view, which equals the parameter position in the
   * filter.
   */
  public void viewAttributeValueChanged(int index, AttributeValue value) {
    getModel().getConditionFilter().setParameters(index, value.getValue());
  }
  

}
