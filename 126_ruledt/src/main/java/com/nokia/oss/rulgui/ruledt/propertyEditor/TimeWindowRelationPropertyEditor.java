/*
 * Adapts the shared relation property editor to a time-window relation with three fields: two
 * alarm variables and an integer count. The constructor passes localized prefixes, suffixes, types
 * and info text to the superclass, then parses the current display text into values. values2text
 * and text2values convert between the value array and the localized relation sentence, and
 * TimewindowVisitorImpl supplies both the matching pattern and the parsing.
 */
package com.nokia.oss.rulgui.ruledt.propertyEditor;

import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;
import com.nokia.oss.rulgui.rulcli.util.RuleEditorHelpID;
import com.nokia.oss.rulgui.rulcli.visitors.RuleRelationVisitor;
import com.nokia.oss.rulgui.rulcli.visitors.TimewindowVisitorImpl;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.ErrorManager;

public class TimeWindowRelationPropertyEditor extends ActionRelationPropertyEditor {	
	private static final String prefix1 = PropertiesHandler.getMessage(RuleRelationVisitor.class, "prefix.Timewindow1");
	private static final String prefix2 = PropertiesHandler.getMessage(RuleRelationVisitor.class, "prefix.Timewindow2");
	private static final String prefix3 = PropertiesHandler.getMessage(RuleRelationVisitor.class, "prefix.Timewindow3");
	private static final String suffix1 = PropertiesHandler.getMessage(RuleRelationVisitor.class, "suffix.Timewindow1");		
	private static final String suffix2 = PropertiesHandler.getMessage(RuleRelationVisitor.class, "suffix.Timewindow2");
	private static final String suffix3 = PropertiesHandler.getMessage(RuleRelationVisitor.class, "suffix.Timewindow3");
	
	private static final String[] myPrefixes = new String[]{prefix1, prefix2, prefix3};
	private static final String[] mySuffixes = new String[]{suffix1, suffix2, suffix3};
    private static final String myInfoText = PropertiesHandler.getMessage(RuleRelationVisitor.class, "info.TimeWindowRelation");		
    /**
     * Parallel to myPrefixes and mySuffixes: indexes 0 and 1 hold alarm variables, and index 2
     * holds an integer.
     */
    private static final String[] myTypes = {"AlarmVariable", "AlarmVariable", "Integer"};
	
    public TimeWindowRelationPropertyEditor() throws IllegalStateException { 		
		super(myPrefixes, mySuffixes , myTypes, myInfoText);	
		// Runs after super so the inherited display text is available; if that text fails the
		// time-window pattern, text2values throws and construction fails.
		setValues(text2values(getDisplayText()));
		setHelpID(RuleEditorHelpID.TIME_WINDOW_HELPID.getValue());
    } 
    
    protected String values2text(String[] values) {
    	String displayText = null;        
        // Nothing is rendered unless the first alarm variable is set, and the result is then null.
        if(values != null && values[0]!= null && !values[0].equals("")) {        	
        	// Strips the first A from the internal form, so values {"AB", "AC", "30"} give "B, C"
        	// and "30" as the two message arguments.
        	String v1 = values[0].replaceFirst("A", "");
        	if(values[1]!=null && values[1].matches("A[A-Z]")) {
        		v1 += ", " + values[1].replaceFirst("A", "");
        	}
        	String v2 = values[2];
        	// A missing or non-numeric count falls back to "0", so {"AB", null, "x"} renders with
        	// "B" and "0".
        	if(v2 == null || !v2.matches("[0-9]+")) {
        		v2 = "0";
        	}
        	displayText = PropertiesHandler.getMessage(RuleRelationVisitor.class, "relation.Timewindow", v1, v2);
        }
    	return displayText;
    }

    
    protected String[] text2values(String text) {
	    boolean matches = false;
	    String pattern = null;
        if(text != null && !text.equals("") ) { 
          pattern = TimewindowVisitorImpl.getRegExpression();
          matches = text.matches(pattern);
          
          // The placeholder is handed to the visitor as if it matched, instead of raising the
          // error below.
          if ( "<Not Set>".equals(text)){
            matches = true;
          }
        }

        // If property value is correct then call visitor
        if(matches){
        	
          return new TimewindowVisitorImpl().getRelationValues(text);
        } // end if
        
        // otherwise
        if(text != null && !text.equals("")) { 
          // Any other non-empty text that fails the pattern is shown to the user, logged together
          // with the pattern, and thrown as an IllegalArgumentException.
          String msg =  PropertiesHandler.getMessage(ActionRelationCustomEditor.class, "UseCustomEditor");
          IllegalArgumentException exception = new IllegalArgumentException(msg);
          ErrorManager.getDefault().annotate(exception, msg);
          ErrorManager.getDefault().notify(ErrorManager.ERROR, exception);
          getLogger().log(Level.INFO, "The unmatched text is : " + text);
          getLogger().log(Level.INFO, "The Pattern is : " + pattern);
          throw exception;
        } // end if
        // Null or empty text yields three unset values, the same length as myTypes.
        return new String[]{null, null, null};
    }
    
  private static final Logger getLogger() {
    return Logger.getLogger("com.nokia.oss.rulgui"); // NOI18N
  } // end getLogger()     
                
}
