/*
 * Maps class names to values, and resolves a name that has no entry by climbing its superclass
 * chain through the class manager of the binding context given at construction.
 */
package ilog.cpl.sdm.internal.util;

import ilog.cpl.model.IlpAttributeGroup;
import ilog.cpl.model.IlpClass;
import ilog.cpl.sdm.binding.IlpAttributeBindingContext;

import java.util.HashMap;

public class IlpClassMap<V> extends HashMap<String, V> {

  // ----------------------------------------------------------------------
  // CONSTRUCTORS
  // ----------------------------------------------------------------------
  public IlpClassMap(IlpAttributeBindingContext ctx) {
    this._bindingContext = ctx;
  }

  // ----------------------------------------------------------------------
  // METHODS
  // ----------------------------------------------------------------------
  public V getInHierarchy(String className) {
    // A key stored with a null value counts as absent here, so the lookup goes on to the
    // superclass.
    Object value = get(className);
    if (null != value) {
      return (V) value;
    }
    IlpClass klass = this._bindingContext.getContext().getClassManager().
            getClass(className);
    if (null != klass) {
      IlpAttributeGroup superClass = klass.getSuperClass();
      if (null != superClass) {
        // For example, with only Node mapped, asking for a class whose superclass is Node returns
        // Node's value.
        return getInHierarchy(superClass.getName());
      }
    }
    return null;
  }
  // ----------------------------------------------------------------------
  // PRIVATE
  // ----------------------------------------------------------------------
  private static final long serialVersionUID = -2673027982488327678L;
  private IlpAttributeBindingContext _bindingContext;
}
