/*
 * Base for model classes that form a single-inheritance tree, where each class holds a name, one
 * superclass link and a list of direct subclasses. The hierarchy queries walk the superclass links
 * upward by recursion. Subclass links are kept separately through addSubClass and removeSubClass,
 * so only callers keep the two directions consistent.
 */
package ilog.cpl.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;

public abstract class IlpAbstractClass
    implements IlpClass {

  private String name;

  private IlpClass superClass;

  /**
   * Null means no subclasses; addSubClass creates the list on first use.
   */
  private List<IlpClass> subClasses;

  protected IlpAbstractClass(String name,
                             IlpClass superClass,
                             List<IlpClass> subClasses) {
    this.name = name;
    this.superClass = superClass;
    this.subClasses = subClasses;
  }

  public String getName() {
    return name;
  }

  public IlpClass getSuperClass() {
    return superClass;
  }

  void setSuperClass(IlpClass superClass) {
    this.superClass = superClass;
  }

  public Collection<IlpClass> getSubClasses() {
    if (subClasses == null) {
      // The returned view is read-only, so changes must go through addSubClass and removeSubClass.
      return Collections.emptyList();
    }
    return Collections.unmodifiableCollection(subClasses);
  }

  /**
   * This is a strict test, so a class is not its own subclass. For C extends B extends A,
   * C.isSubClassOf(A) compares B, then asks B, which finds A and returns true.
   */
  public boolean isSubClassOf(IlpClass c) {
    if (superClass != null) {
      if (superClass.equals(c)) {
        return true;
      } else {
        return superClass.isSubClassOf(c);
      }
    }
    return false;
  }

  /**
   * Walks upward from c instead of from this. With C extends B extends A, A.isAssignableFrom(C)
   * compares C, then B, then A and returns true. It also returns true when c equals this.
   */
  public boolean isAssignableFrom(IlpClass c) {
	  if(c.equals(this)) {
		  return true;
	  } else {
		  if(c.getSuperClass() != null) {
			  return isAssignableFrom(c.getSuperClass());
		  } else {
			  return false;
		  }
	  }
  }
  
  public void addSubClass(IlpClass subClass) {
    if (subClass != null) {
      if (subClasses == null) {
        subClasses = new ArrayList<IlpClass>();
      } else if (subClasses.contains(subClass)) {
        if (IlpModelLoggers.ilog_cpl_model_class.isLoggable(Level.FINE)) {
          IlpModelLoggers.ilog_cpl_model_class.log(Level.FINE,
              "Subclass {0} already exists in this class hierarchy. Ignoring request to add subclass.",
              new Object[] { subClass.getName() });
        }
        return;
      }
      subClasses.add(subClass);
    } else {
      // A null subclass is never stored; it is only logged.
      IlpModelLoggers.ilog_cpl_model_class.log(Level.FINEST,
          "Subclass is invalid");
    }
  }

  public void removeSubClass(IlpClass subClass) {
    if (subClasses != null) {
      subClasses.remove(subClass);
    }
  }

}
