package com.nokia.oss.rulgui.ruledt.propertyEditor;

import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyEditorSupport;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;

/**
 * The TimePropertyEditor has two modes: 
 * - The text mode is used, if it is possible to convert the displayed text 
 *    back to an internal value. The PropertyEditor keeps a reference to the corresponding values.
 *    If a textfield has an undefined value. Null values are possible!!!
 * - In case the displayed text doesn't match any internal value, the CustomEditor panel should be used to make changes.
 */
public abstract class TimePropertyEditor extends PropertyEditorSupport implements PropertyChangeListener {
	/**
	 * Only used for the SEVERE entry in setValue when converting a non-String value fails.
	 */
	private Logger toolLogger = Logger.getLogger("com.nokia.oss.acgui");
	
	private TimeCustomEditor myCustomEditor;
	
    
	public TimeCustomEditor getMyCustomEditor() {
		return myCustomEditor;
	}
	
	public void setMyCustomEditor(TimeCustomEditor customEditor) {
		myCustomEditor = customEditor;
	}   
	private String myDisplayTime; // a reference to the text

    public TimePropertyEditor() throws IllegalStateException {
    	super();
    }
    
    private void showNotification() {
    	String msg = PropertiesHandler.getMessage(ActionRelationCustomEditor.class, "UseCustomEditor");
    	NotifyDescriptor d = new NotifyDescriptor.Message(msg);
        DialogDisplayer.getDefault().notify(d);    	
    }

    public String getAsText() {
        return getTime();
    }

    public void setAsText(String text) {
        // Null, empty and "<Not Set>" are ignored, so the current value stays unchanged.
        if (text!=null && !text.equals("") && !"<Not Set>".equals(text)){
          // Text that differs from the current display text cannot be turned into a value here.
          // The user is only told to use the custom editor, and the value is not changed.
          if(!text.equals(getAsText())){
            showNotification();
          } // end if
          else {
            // Equal text re-applies the current value, which only fires a property change.
            setValue(text2value(getAsText()));
          } // end else
        }
    }

    public String getTime() {
		return myDisplayTime;
	}

	public void setTime(String string) {
		// a null value is not valid
		if(string != null && !string.equals("")) {
			myDisplayTime = string;
		}
	}

    public Object getValue() {
        return text2value(getTime());
    }

    /**
     * Non-String values are stored through toString(). Null and empty go to setTime(null), which
     * leaves the text as it was, yet a change is still fired.
     */
    public void setValue(Object newValue) {     
        if (newValue != null && !newValue.equals("")) {
            if(newValue instanceof String){
                setTime(value2text((String) newValue));
                firePropertyChange();
            } else{
                try{
                    setTime(newValue.toString());
                    firePropertyChange();
                }catch (Exception e){
                    toolLogger.log(Level.SEVERE, e.getMessage());
                }
            }
        }
        else {
            setTime(null);
            firePropertyChange();
        }
    }
    
    /**
     * Called when the custom editor changes. A valid time becomes the display text, an invalid one
     * keeps the previous text, and a change is fired in every case.
     */
    public void propertyChange(PropertyChangeEvent evt) {

      try{      
        // A null time throws here and is handled by the catch below.
        String value = myCustomEditor.getTime().toString();
        if(myCustomEditor.isTimeValid(value)) { 
          setTime(value);  
        } 
        else {			        	
          setTime(null);
        }		       
      }			    		
      catch (Exception e) {
        // either the custom editor returned the wrong object or
        // the numbers in the custom editor were changed to illegal ones
        // => take back the old values
        if (myCustomEditor.isTimeValid(myDisplayTime)){
          setTime(myDisplayTime);
        }
        else {
          setTime(null);
        }
      }   
      firePropertyChange();
      
    }
    
    public abstract Component getCustomEditor();    
    
    public boolean supportsCustomEditor() {
        return true;
    }

    public boolean isPaintable() {
        return false;
    }
    
    /**
     * Identity mapping: the value is the display text itself.
     */
    private Object text2value(String text) {
        Object value = null;
        value = text; 
        return value; 
    }
    
    /**
     * Empty maps to null. Any non-null value must be a String or the cast throws.
     */
    private String value2text(Object value) {
        String text = "";
        if(value != null && !value.equals("")) {
            text = (String) value;
        } // end if        
        else {
          text=null;
        } // end else
        return text;
    }    
}
