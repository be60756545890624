package com.nokia.oss.rulgui.rulcli.visitors;

import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleOrderImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleOrder;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RulePropertyDisplay;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleRelationGroup;
import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;
import com.nokia.oss.rulgui.rulcli.util.RuleEditorHelpID;

import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.PatternSyntaxException;

import org.openide.ErrorManager;

/**
 * A class that implements the visitor design pattern for Order. It has
 * two methods, one to work on the Object and generate the display string,
 * and an other to lay on the string display and generate the Object.
 */
public class OrderRelationVisitorImpl implements RuleRelationVisitor{
    
    /*
     * This enum is meant for handling the automatic translation of 
     * X1 and X2 according to Locale (getArgsOrder is used for that).
     * It may take the value ALARM1_ALARM2 for X1 and X2 (prefered order)
     * or ALARM2_ALARM1 for X2 and X1 (alternate order).
     */
    private enum argsType{ALARM1_ALARM2, 
	ALARM2_ALARM1};
    
    /**
     * Evaluated once at class load. It is null when "relation.OrederRelation" lacks {0} or {1},
     * and getRelationValues dereferences it after a successful match.
     */
    private static final argsType argsOrder = getArgsOrder();
    
    
    /**
     * A method that given an Order relation return it Human readable String.
     */    
    @Override
    public String getDisplayString(RulePropertyDisplay ruleRelation){

	// This string is returned back
	String myDisplayString = null;

	String alarm1 = null;
	
	String alarm2 = null;

	RuleOrder orderRelation = (RuleOrder)ruleRelation;
	
	// If the alarmMapping is filled we use it, otherwise
	// we fall back to the alarm names X1 and X2.
	if(orderRelation.getAlarmMapping() != null &&
	   orderRelation.getAlarmMapping().size() > 0){
	    // Unlike the MO visitor, this method also accepts a null mapping and falls back to the raw
	    // alarm names.
	    alarm1 = cleanName((String)orderRelation.getAlarmMapping()
		.get(alarmAtPosition(0, orderRelation)));

	    alarm2 = cleanName((String)orderRelation.getAlarmMapping()
		.get(alarmAtPosition(1, orderRelation)));
	} else {
	    alarm1 = cleanName(orderRelation.getAlarm1());

	    alarm2 = cleanName(orderRelation.getAlarm2());
	}

	// {0} takes alarm 1 and {1} alarm 2; this message has no relation placeholder.
	myDisplayString = PropertiesHandler.getMessage(RuleRelationVisitor.class, "relation.OrederRelation", alarm1, alarm2);

	return myDisplayString;
    }

    /**
     * Given that the (x1 displayString x2) construct follows the java
     * <code>matched(String)</code> method then this method will set the
     * attributes of the rel object to the correct value. If the part of the
     * string not belongs to this relation then a runtime exception will not be
     * thrown but instead it will be added to the logger
     * @param myRelationGrp RuleRelationGroup object
     * @param displayText a part of the whole x1 <someRelation> x2 string
     */
    @Override
    public void setAttributesFromString(RuleRelationGroup myRelationGrp, String displayText){
	// Any exception, including the IllegalArgumentException rethrown by getRelationValues, is
	// reported and logged here. setOrder is then skipped and the group keeps its previous order.
	try{
	    // Create an Order object.
	    RuleOrder orderRelation = new RuleOrderImpl();
	    
	    String [] orderValues = getRelationValues(displayText);

	    // Naming alarm 1 "X1" keeps alarmAtPosition from swapping, so mapping entry 0 is read back
	    // as the first alarm.
	    orderRelation.setAlarm1("X1");
	    
	    orderRelation.getAlarmMapping().add(orderValues[0]);

	    orderRelation.setAlarm2("X2");
	    
	    orderRelation.getAlarmMapping().add(orderValues[1]);
	    
	    myRelationGrp.setOrder(orderRelation);

	} catch (Exception e){
	    String localizedMessage = PropertiesHandler.getMessage(RuleRelationVisitor.class, "Exception");
	    ErrorManager.getDefault().annotate(e, localizedMessage);
	    ErrorManager.getDefault().notify(65536, e);
	    getLogger().log(Level.INFO, "Exception  : \n" + e.getMessage());
	}
    }

    /**
     * Returns the values of the relation
     * @param displayText the display text of the Order relation
     * @return an array of 2 (alarm 1, alarm 2), holding empty strings
     * if the text does not match
     */
    @Override
    public String[] getRelationValues(String displayText) {
	String dispTxt = displayText;

	boolean matches = false;
	
	String regExprText = null;

	String[] theValues = new String[]{"",""};

	if(dispTxt!=null && !dispTxt.equals("")){

	    // Generates a matching pattern
	    regExprText = getRegExpression();

	    // do the matching
	    matches = dispTxt.matches(regExprText);
	}

	if(matches){

	    try {

		//
		// First we remove the "X1" and the "X2" from the Pattern.
		// We are left with a regular expression consisting of the
		// separator between the X1, X2 in the current locale
		//
		String [] regExpArr = regExprText.split(" \\Q[A-Z]\\E");

		/*
		 * Now we delete the pieces of the regular expression from the input 
		 * string we are left with the alarm names
		 */
		for (String toBeDeleted : regExpArr){
		    // The fragments are the escaped separator text around the alarms. Each one removes its
		    // first occurrence as a regular expression.
		    dispTxt = dispTxt.replaceFirst(toBeDeleted, "");
		}

		dispTxt = dispTxt.replaceAll("[ ]+", " "); //Remove extra spaces.
		// Commas are dropped so they cannot remain in the alarm tokens.
		dispTxt = dispTxt.replaceAll(",", ""); //Remove ",".
		dispTxt = dispTxt.trim(); // Trim the string.

		// Exactly two tokens are expected. Fewer make the indexing below throw an exception the
		// catch here does not handle.
		theValues = dispTxt.split(" ");

		// Restores the "A" prefix stripped by cleanName, e.g. "C" becomes "AC".
		theValues[0] = "A" + theValues[0];
		theValues[1] = "A" + theValues[1];
                
                // The prefix is added before the swap, so the swap moves full "A" names.
                if(argsOrder.equals(argsType.ALARM2_ALARM1)){
                    /* In other words in a language having a X2 and X1 order.
                     * In this case we interchange the positions of the two
                     * alarms.
                     */
                    String temp = theValues[0];
                    theValues[0] = theValues[1];
                    theValues[1] = temp;                                        
                }
	    } catch (PatternSyntaxException patternEx) {
		// A malformed pattern built from the bundle text is reported and logged together with the
		// pattern, then rethrown as IllegalArgumentException.
		String localizedMessage = PropertiesHandler.getMessage(RuleRelationVisitor.class, "RegExpressionError");
		IllegalArgumentException exception = new IllegalArgumentException(localizedMessage, patternEx);
		ErrorManager.getDefault().annotate(exception, localizedMessage);
		ErrorManager.getDefault().notify(65536, exception);
		getLogger().log(Level.INFO, "The invalid regular expression is : " + regExprText);
		throw exception;
	    }

	}

	return theValues;
    }
    
    /**
     * Returns a String that represents a regular expression. This
     * regular expression encompasses all the different suggested string patterns
     * that represent a particular relation. 
     * Example : For Order we have two different translations depending on Locale
     * either X1 then X2 (prefered order) or X2 then X1 (alternate order).
     * Resulting in the two strings "{0} before {1}" , "{1} before {0}". (given that
     * we have <b><code>String orderName = "before";</code></b>).
     * @return the regular expression that this
     * <code>Order relation</code> represents
     * (for the above example Order has : "[A-Z] before [A-Z]").
     */
    public static String getRegExpression(){
	// Any single-digit placeholder becomes "[A-Z]", so each alarm in the display text must be
	// exactly one uppercase letter. Escaping runs after this substitution, and the order does not
	// matter here because "[A-Z]" has no dot or parenthesis.
	String regExprText = PropertiesHandler.getMessage(RuleRelationVisitor.class, "relation.OrederRelation");

	// First we add to the regular expression for example
	// the "{0} before {1}" ==> "[A-Z] before [A-Z]"
	regExprText = regExprText.replaceAll("[\\{][0-9][\\}]","[A-Z]");

	// Then we escape all the dots and parentheses
	// for example: (.)ext ==> \(\.\)ext
	regExprText = regExprText.replaceAll("\\.","\\\\.");
	regExprText = regExprText.replaceAll("\\(","\\\\(");
	regExprText = regExprText.replaceAll("\\)","\\\\)");

	return regExprText;
    }
    
    // Given a particular position in an array where there are two elements and one 
    // object, this method returns the position of the input Object in this array.
    // The result can either be 0 or 1.
    private int alarmAtPosition(int pos, RuleOrder orderRelation){
	// Any first alarm name other than "X1" means the mapping is read in reverse.
	if(orderRelation.getAlarm1().equals("X1")){
	    return pos;
	} else {
	    return 1 - pos;
	}
    }
    
    // Given that alarmVariable is in the form A NNNNNNNNNN this method removes
    // the first 'A' and the spaces to obtain a string of the form
    // NNNNNNNNNN
    private String cleanName(String alarmVariable){
	// Only the first 'A' is removed, wherever it is, plus every space, e.g. "A B" becomes "B".
	return alarmVariable.replaceFirst("A","").replaceAll(" ","");
    }

    private static final Logger getLogger(){
	return Logger.getLogger("com.nokia.oss.rulgui");
    }

    /*
     * This method is called to initialize argsOrder.
     */
    private static final argsType getArgsOrder(){
        /*
         * This try block is to ensure that with each new localization, there
         * will be no errors for example if some translator will replace {0} by {2}
         * This is why in case of failure, we throw an 
         * IllegalArgumentException and notify the error.
         */
        try{
            String bundleText = PropertiesHandler.getMessage(RuleRelationVisitor.class, "relation.OrederRelation") ;

            int alarm1Pos = bundleText.indexOf("{0}");

            int alarm2Pos = bundleText.indexOf("{1}");

            if(alarm1Pos == -1 || alarm2Pos == -1){
                throw new IllegalArgumentException("Invalid Bundle string...");                
            } else {
                // ALARM2_ALARM1 is chosen when {1} precedes {0} in the bundle text.
                if(alarm1Pos < alarm2Pos){
                    return argsType.ALARM1_ALARM2;
                } else {
                    return argsType.ALARM2_ALARM1;
                }
            }
        } catch (IllegalArgumentException e){
            String relationName = "Order relation";
            String localizedMessage = PropertiesHandler.getMessage(RuleRelationVisitor.class, "InvlidBundleString", relationName);
            ErrorManager.getDefault().annotate(e, localizedMessage);
            ErrorManager.getDefault().notify(65536, e);
            // A null result leaves argsOrder null for the life of the class.
            return null;
        }    
    }

   /**
    * Get the HelpID.
    * @return the help id for the order relation object.
    */
    @Override
    public String getHelpId(){
	return RuleEditorHelpID.ORDER_RELATION.getValue();
    }
}
