/*
 * Asks for one integer value for a permission object and shows the allowed range in the prompt.
 * isValueValid checks the typed text and sets both the dialog validity and the error label.
 * onOKClick passes the parsed number to the EditPermissionsInRoleNBMenuAction given at
 * construction.
 */
package com.nokia.oss.pem.gui.nbdialogs;

import com.nokia.oss.pem.gui.PEMDataModel;
import com.nokia.oss.pem.gui.actions.EditPermissionsInRoleNBMenuAction;

import javax.swing.JFrame;

import org.openide.util.NbBundle;

public class PermissionObjectValueDialog extends AbstractNBValueDialog
{
   private static final String PERMISSION_OBJECT_VALUE_TEXT_FIELD = "PermissionObjectValueTextField";
   private static final String PRE_OBJECT_RANGE_PROMPT = "PreObjectRangePrompt";
   
   private int myMinValue;
   private int myMaxValue;
   
   private EditPermissionsInRoleNBMenuAction myDc;
   
   public PermissionObjectValueDialog(EditPermissionsInRoleNBMenuAction dc, JFrame owner, String objectName, int minValue, int maxValue)
   {
      super(NbBundle.getMessage(PEMDataModel.class,"PermissionObjectValueDialogView_Title"), 
            NbBundle.getMessage(PEMDataModel.class, PRE_OBJECT_RANGE_PROMPT+"_Text")+" "+objectName+": "+"["+minValue+" , "+maxValue+"]", 
            "AbstractNBCreateDialog_InvalidRoleNameRedText");
      
      myDc = dc;
      myMinValue = minValue;
      myMaxValue = maxValue;
      textField.setName(PERMISSION_OBJECT_VALUE_TEXT_FIELD);
   }
   
   @Override
   protected void onOKClick()
   {
      // Uses parseInt without a catch, so it depends on isValueValid having accepted the same
      // text; text that cannot be parsed would throw NumberFormatException here.
      int value = Integer.parseInt(textField.getText());
      myDc.updatePermissionValue(value);
   }

   @Override
   protected boolean isValueValid(String objectValue)
   {
      int value;
      try
      {
         value = Integer.valueOf(objectValue);
      }
      catch(NumberFormatException e)
      {
         setValid(false);
         errorLabel.setText("Not a number");
         return false;
      }
      // Both bounds are inclusive. With range [1 , 10], 10 passes, 11 gives "11 is bigger than 10"
      // and 0 gives "0 is smaller than 1". Empty text, or a number outside the int range, fails
      // the parse above as "Not a number".
      if(value > myMaxValue)
      {
         setValid(false);
         errorLabel.setText(value+" is bigger than "+myMaxValue);
         return false;
      }
      if(value < myMinValue)
      {
         setValid(false);
         errorLabel.setText(value+" is smaller than "+myMinValue);
         return false;
      }
      
      setValid(true);
      errorLabel.setText("");
      return true;
   }
   
}
