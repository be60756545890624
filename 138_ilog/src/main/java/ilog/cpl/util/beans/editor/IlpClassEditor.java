/*
 * Edits Class-valued properties by their fully qualified names, loading classes through the
 * default system context when text is set.
 */
package ilog.cpl.util.beans.editor;

import ilog.cpl.IlpSystem;
import ilog.cpl.service.internal.IlpServiceUtilities;

import java.beans.PropertyEditorSupport;

public class IlpClassEditor extends PropertyEditorSupport {
  

  public String getJavaInitializationString() {
    Class  c = (Class)getValue();
    if (c != null)
      return c.getName() ;
    else 
      return "java.lang.Object";
  }
  
  public String getAsText() {
    Object o = getValue();
    return ((null == o) ? null : ((Class) o).getName());
  }
  
  public void setAsText(String text) throws IllegalArgumentException {  
    try {
      // A loading failure surfaces as the IllegalArgumentException that setAsText declares, with
      // the ClassNotFoundException attached as its cause.
      setValue(IlpServiceUtilities.loadClass(IlpSystem.GetDefaultContext(),text, true));
    } catch (ClassNotFoundException e) {
      IllegalArgumentException iea = new IllegalArgumentException("Cound not convert " + text + " into a Java class.");
      iea.initCause(e);
      throw iea;
    }
  }  
}
