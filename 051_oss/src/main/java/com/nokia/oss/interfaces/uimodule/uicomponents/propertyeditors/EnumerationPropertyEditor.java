package com.nokia.oss.interfaces.uimodule.uicomponents.propertyeditors;

import java.beans.PropertyEditorSupport;
import java.util.Arrays;

import org.openide.ErrorManager;
import org.openide.util.NbBundle;

/**
 * This class is responsible for building an Enumeration property widget.
 */
public abstract class EnumerationPropertyEditor extends PropertyEditorSupport {

   /**
    * Creates a new instance of EnumerationPropertyEditor.
    *
    * @throws java.lang.IllegalStateException If the value returned by the method
    *                                         getTags() has a different length than the one returned by
    *                                         the method getValues(), or if either method returns an empty array.
    */
   public EnumerationPropertyEditor() throws IllegalStateException {

      if (getTags().length != getValues().length
         || getTags().length == 0) {

         Object[]  args     = {Arrays.asList(getTags()).toString(), Arrays.asList(getValues()).toString()};
         String message = createErrorMessage(args);

         IllegalStateException stateException = new IllegalStateException(message);
         annotateSystem(message, stateException);
         throw stateException;
      }

      setValue(getValues()[0]);
   }

   public String getAsText() {
      Object value = getValue();
      int i = 0;

      if (value != null) {
         Object[] values = getValues();

         while (i < values.length
            && !values[i].equals(value)) {
            i++;
         }

         if (i == values.length) {
            i = 0;
         }
      }

      // Default to the 0th tag, to avoid client side ArrayIndexOutOfBound exceptions
      return getTags()[i];
   }

   /**
    * Returns the text names for this enumeration type
    *
    * @return The text names
    */
   public abstract String[] getTags();

   protected abstract Object[] getValues();

   /**
    * Determine the value to set based on the passed in texts
    *
    * @param text The text to use to determine the custom value
    */
   public void setAsText(String text) throws IllegalArgumentException {
      int i = 0;
      String[] names = getTags();

      while (i < names.length
         && !names[i].equals(text)) {
         i++;
      }

      if (i == names.length) {
         throwUnknownTagException(text);
      }

      setValue(getValues()[i]);
   }

   /**
    * If you want an enumerated property, call its setValue method with a
    * String one of the enumerated values (not the numeric value).
    * Users of your PropertyEditor will want to be able to query
    * PropertyEditor.getTags() and to be able to set the property via
    * method PropertyEditor.setAsText(String).
    *
    * @param value The value to be set
    */
   public void setValue(Object value) {

      if (value == null) {
         value = getValues()[0];
      }
      super.setValue(value);
   }

   void annotateSystem(String message, Exception exception) {
      ErrorManager.getDefault().annotate(exception, message);
   }

   String createErrorMessage(Object[]  args) {
      String message = NbBundle.getMessage(EnumerationPropertyEditor.class,
            "EnumerationPropertyEditor.tagValueMismatch",
               args);

      return message;
   }

   void throwUnknownTagException(String text) {
      throw new IllegalArgumentException(text);
   }
}
