package com.nokia.oss.rulgui.rulcli.visitors;

import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleMORelationImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleMORelation;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RulePropertyDisplay;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleRelationGroup;
import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;
import com.nokia.oss.rulgui.rulcli.util.RuleEditorHelpID;

import org.openide.ErrorManager;

/**
 * A class that implements the visitor design pattern for MO relation. It has two
 * methods, one to work on the Object and generate the display string, and an other to lay on the
 * string display and generate the Object. Implementation of the methods is performed according to
 * two factors : alarm names and selected MO relation. Other issue is to provide a unified
 * implementation for both {X1 MO2} and {MO1 X2} suggested translations.
 */
public class MORelationVisitorImpl implements RuleRelationVisitor{    
    /*
     * This enum is meant for handling the automatic translation of 
     * X1 and X2 according to Locale (getArgsOrder is used for that).
     * It may take the value ALARM1_ALARM2 when {0} comes before {2} in the
     * bundle string, or ALARM2_ALARM1 otherwise. {1} stands for the relation.
     */
    private enum argsType{ALARM1_ALARM2, 
        ALARM2_ALARM1};
    
    /**
     * Evaluated once at class load from the "relation.MORelation" bundle text. It is null when
     * that text lacks {0}, {1} or {2}, and getRelationValues dereferences it after every
     * successful match.
     */
    private static final argsType argsOrder = getArgsOrder();
    
    /*
     * The following strings contain the display names of the various MO relations,
     * read from the bundle.
     */
    private static final String antecedentOf = PropertiesHandler.getMessage(RuleRelationVisitor.class, "relation.antecedentOf");
    
    private static final String childOf = PropertiesHandler.getMessage(RuleRelationVisitor.class, "relation.childOf");
    
    private static final String connectedBy = PropertiesHandler.getMessage(RuleRelationVisitor.class, "relation.connectedBy");
    
    private static final String connectingTo = PropertiesHandler.getMessage(RuleRelationVisitor.class, "relation.connectingTo");
    
    private static final String descendantOf = PropertiesHandler.getMessage(RuleRelationVisitor.class, "relation.descendantOf");
    
    private static final String parentOf = PropertiesHandler.getMessage(RuleRelationVisitor.class, "relation.parentOf");
    
    private static final String relativeOf = PropertiesHandler.getMessage(RuleRelationVisitor.class, "relation.relativeOf");
    
    private static final String theSameAs = PropertiesHandler.getMessage(RuleRelationVisitor.class, "relation.theSameAs");
    
    private static final String siblingOf = PropertiesHandler.getMessage(RuleRelationVisitor.class, "relation.siblingOf");
        
    private static final String directChildOf = PropertiesHandler.getMessage(RuleRelationVisitor.class, "relation.directChildOf");
   
    private static final String directParentOf = PropertiesHandler.getMessage(RuleRelationVisitor.class, "relation.directParentOf");
  
    private static final String allDirectChildOf = PropertiesHandler.getMessage(RuleRelationVisitor.class, "relation.allDirectChildOf");
  
    private static final String independentOf = PropertiesHandler.getMessage(RuleRelationVisitor.class, "relation.independentOf");
    
    
    /**
     * A method that given a MO relation return its Human readable String.
     */
    @Override
    public String getDisplayString(RulePropertyDisplay ruleRelation){
        
        // Both 'myDisplayString' and 'relationString' are used	
        // together in the process of creating the displayString.
        String myDisplayString = "";
        
        String alarm1 = "";
        
        String alarm2 = "";
        
        String relationString = "";
        
        RuleMORelation ruleMORelation = (RuleMORelation)ruleRelation;
        // First we get the relation as it is specified in the property
        String relationType = ruleMORelation.getRelation();
        
        // If the alarmMapping is not updated, we still have the possibility
        // of using X1 and X2.
        if(ruleMORelation.getAlarmMapping().size() > 0){
            // The mapping is read through alarmAtPosition: with alarm 1 named "X1", entry 0 is
            // shown first; with any other name, entries 0 and 1 are taken in reverse.
            alarm1 = cleanName(ruleMORelation.getAlarmMapping()
                                                                 .get(alarmAtPosition(0, 
                                                                                                      ruleMORelation)));
            
            alarm2 = cleanName(ruleMORelation.getAlarmMapping()
                                                                 .get(alarmAtPosition(1, 
                                                                                                      ruleMORelation)));
        } else {
            alarm1 = cleanName(ruleMORelation.getAlarm1());
            alarm2 = cleanName(ruleMORelation.getAlarm2());
        }
        
        /* 
         * The inverse relation is shown with the alarms swapped.
         */
        if(relationType.equals("alldirectchildinverse")){
            // For "alldirectchildinverse" the forward display name is reused and the alarms are
            // passed in reverse, so {0} receives alarm 2. Parsing this text back yields
            // "alldirectchild" with the alarms in display order, not the inverse value.
            relationString = PropertiesHandler.getMessage(RuleRelationVisitor.class, "relation.allDirectChildOf");

            myDisplayString = PropertiesHandler.getMessage(RuleRelationVisitor.class, 
                                         "relation.MORelation",
                                         alarm2,
                                         relationString,
                                         alarm1);
        
        } else {
            
            // Relation values are compared case-sensitively. A value not listed here leaves
            // relationString empty, and the message is still built with an empty {1}.
            if(ruleMORelation.getRelation()
               .equals("same")){
                relationString = PropertiesHandler.getMessage(RuleRelationVisitor.class, "relation.theSameAs");
                
            } else if(ruleMORelation.getRelation()
                      .equals("alldirectchild")){
                relationString = PropertiesHandler.getMessage(RuleRelationVisitor.class, "relation.allDirectChildOf");
                
            } else if(ruleMORelation.getRelation()
                      .equals("directchild")){
                relationString = PropertiesHandler.getMessage(RuleRelationVisitor.class, "relation.directChildOf");
                
            } else if(ruleMORelation.getRelation()
                      .equals("directparent")){
                relationString = PropertiesHandler.getMessage(RuleRelationVisitor.class, "relation.directParentOf");
                
            } else if(ruleMORelation.getRelation()
                      .equals("independent")){
                relationString = PropertiesHandler.getMessage(RuleRelationVisitor.class, "relation.independentOf");
                
            } else if(ruleMORelation.getRelation()
                      .equals("parent")){
                relationString = PropertiesHandler.getMessage(RuleRelationVisitor.class, "relation.parentOf");
                
            } else if(ruleMORelation.getRelation()
                      .equals("child")){
                relationString = PropertiesHandler.getMessage(RuleRelationVisitor.class, "relation.childOf");
                
            } else if(ruleMORelation.getRelation()
                      .equals("descendant")){
                relationString = PropertiesHandler.getMessage(RuleRelationVisitor.class, "relation.descendantOf");
                
            } else if(ruleMORelation.getRelation()
                      .equals("ancestor")){
                relationString = PropertiesHandler.getMessage(RuleRelationVisitor.class, "relation.antecedentOf");
                
            } else if(ruleMORelation.getRelation()
                      .equals("relative")){
                relationString = PropertiesHandler.getMessage(RuleRelationVisitor.class, "relation.relativeOf");
                
            } else if(ruleMORelation.getRelation()
                      .equals("sibling")){
                relationString = PropertiesHandler.getMessage(RuleRelationVisitor.class, "relation.siblingOf");
                
            } else if(ruleMORelation.getRelation()
                      .equals("connects")){
                relationString = PropertiesHandler.getMessage(RuleRelationVisitor.class, "relation.connectingTo");
                
            } else if(ruleMORelation.getRelation()
                      .equals("connected")){
                relationString = PropertiesHandler.getMessage(RuleRelationVisitor.class, "relation.connectedBy");
                
            } else if(ruleMORelation.getRelation()
                      .equals("any")){
                // "any" has no display form, so the caller gets null instead of a string.
                return null;
            }
            
            // {0} takes alarm 1, {1} the relation display name and {2} alarm 2. Their order in the
            // bundle text sets the word order, which argsOrder records for parsing.
            myDisplayString = PropertiesHandler.getMessage(RuleRelationVisitor.class, 
                                         "relation.MORelation",
                                         alarm1,
                                         relationString,
                                         alarm2);

        }
        
        return myDisplayString;
    }
    
        
    /**
     * Returns the values of the relation.
     * @param aDisplayText the display text of the MO relation
     * @return an array of 4 (alarm 1, alarm 2, relation value, relation display name),
     * holding empty strings if the text does not match
     */  
    @Override
    public String [] getRelationValues(String aDisplayText){
        
        boolean matches = false; //return value
        
        String pattern = null;
        
        // All four entries stay empty strings when the text is null, empty or does not match the
        // whole pattern. Callers index into the array without checks.
        String [] theValues = new String[]{"","","",""};
        
        String displayText = aDisplayText;
        
        if(displayText!=null && !displayText.equals("")){
            // Generates a matching pattern
            pattern = getRegExpression();
            
            // do the matching
            matches = displayText.matches(pattern);
        }
        
        // The relation expression sits unchanged inside the pattern. Splitting on a literal
        // "[A-Z]", with or without a space before it, or on " " plus that expression leaves only
        // the escaped fixed text of the bundle string, as regex fragments.
        if(matches){
            //
            // First we remove the "MO A" and the "MO B" from the Pattern.
            // We are left with a regular expression representing the Relation 
            // in the current locale.
            //
            String [] regExpArr = 
                pattern.split(" ?\\Q[A-Z]\\E| \\Q" + getRelationRegExp() + "\\E| ?\\Q[A-Z]\\E");
            
            /*
             * Now we delete the pieces of the regular expression from the input 
             * string we are left with the relationName
             */
            for (String toBeDeleted : regExpArr){
                // Each fragment is applied as a regular expression and removes only its first
                // occurrence, in the order the fragments appear.
                displayText = displayText.replaceFirst(toBeDeleted,"");
            }
            
            //determine the relation according to the displayText.
            if(displayText.indexOf(antecedentOf) != -1){
                theValues[2] = "ancestor";
                theValues[3] = antecedentOf;
                // The display name goes to replaceAll, so it is read as a regular expression and
                // every occurrence is removed.
                displayText = displayText.replaceAll(antecedentOf, "");
            } else if (displayText.indexOf(connectedBy) != -1){
                theValues[2] = "connected";
                theValues[3] = connectedBy;
                displayText = displayText.replaceAll(connectedBy, "");
            } else if (displayText.indexOf(connectingTo) != -1){
                theValues[2] = "connects";
                theValues[3] = connectingTo;
                displayText = displayText.replaceAll(connectingTo, "");
            } else if (displayText.indexOf(descendantOf) != -1){
                theValues[2] = "descendant";
                theValues[3] = descendantOf;
                displayText = displayText.replaceAll(descendantOf, "");
            } else if (displayText.indexOf(relativeOf) != -1){
                theValues[2] = "relative";
                theValues[3] = relativeOf;
                displayText = displayText.replaceAll(relativeOf, "");
            } else if (displayText.indexOf(theSameAs) != -1){
                theValues[2] = "same";
                theValues[3] = theSameAs;
                displayText = displayText.replaceAll(theSameAs, "");
            } else if (displayText.indexOf(siblingOf) != -1){
                theValues[2] = "sibling";
                theValues[3] = siblingOf;
                displayText = displayText.replaceAll(siblingOf, "");
            } else if (displayText.indexOf(independentOf) != -1){
                theValues[2] = "independent";
                theValues[3] = independentOf;
                displayText = displayText.replaceAll(independentOf, "");
            } else if (displayText.indexOf(allDirectChildOf) != -1){
                // This branch is tested before directChildOf and childOf, and directParentOf
                // before parentOf. Where one display name contains another, the longer one must
                // win.
                theValues[2] = "alldirectchild";
                theValues[3] = allDirectChildOf;
                displayText = displayText.replaceAll(allDirectChildOf, "");
            } else if (displayText.indexOf(directChildOf) != -1){
                theValues[2] = "directchild";
                theValues[3] = directChildOf;
                displayText = displayText.replaceAll(directChildOf, "");
            } else if (displayText.indexOf(childOf) != -1){
                theValues[2] = "child";
                theValues[3] = childOf;
                displayText = displayText.replaceAll(childOf, "");
            } else if (displayText.indexOf(directParentOf) != -1){
                theValues[2] = "directparent";
                theValues[3] = directParentOf;
                displayText = displayText.replaceAll(directParentOf, "");
            } else if (displayText.indexOf(parentOf) != -1){
                theValues[2] = "parent";
                theValues[3] = parentOf;
                displayText = displayText.replaceAll(parentOf, "");
            }
            
            displayText = displayText.replaceAll("[ ]+"," "); //Remove extra spaces.
            displayText = displayText.trim(); // Trim the string.
            // After the fixed text and the relation name are removed, exactly two alarm tokens are
            // expected, e.g. " B   C " becomes "B C", then ["B", "C"]. Fewer tokens make the
            // indexing below throw.
            String[] alarms = displayText.split(" ");
            
            String temp = null;
            // When the bundle puts {2} before {0}, the first token shown is alarm 2. Swapping
            // keeps index 0 as alarm 1.
            if(argsOrder.equals(argsType.ALARM2_ALARM1)){
                temp = alarms[1];
                alarms[1] = alarms[0];
                alarms[0] = temp;
            }
            
            // Restores the "A" prefix that cleanName strips, e.g. "B" becomes "AB".
            theValues[0] = "A"+alarms[0];
            theValues[1] = "A"+alarms[1];
        }
        
        return theValues;
    }
    
    /**
     * Given that the (x1 displayString x2) construct follows the java
     * <code>matched(String)</code> method then this method will set the
     * attributes of the rel object to the correct value. If the part of the
     * string not belongs to this relation then a runtime exception will be
     * thrown
     * @param myRelationGrp RuleRelationGroup object 
     * @param displayText a part of the whole x1 <someRelation> x2 string 
     */
    @Override
    public void setAttributesFromString(RuleRelationGroup myRelationGrp, String displayText) {
        // Create a 3Gpp object.
        RuleMORelation ruleMORelation = new RuleMORelationImpl();
        
        // A text that does not match still produces a relation, with empty alarm mappings and an
        // empty relation value.
        String [] moRelationValues = getRelationValues(displayText);
        
        // Naming alarm 1 "X1" makes alarmAtPosition return positions unchanged, so mapping entry 0
        // is read back as the first alarm.
        ruleMORelation.setAlarm1("X1");
        ruleMORelation.getAlarmMapping().add(moRelationValues[0]);
        ruleMORelation.setAlarm2("X2");
        ruleMORelation.getAlarmMapping().add(moRelationValues[1]);
        ruleMORelation.setRelation(moRelationValues[2]);
        
        myRelationGrp.setMORelation(ruleMORelation);
    }
    
    /*
     * Given that alarmVariable is in the form "ANNNNNNNNNNN" this method
     * removes the 'A' and the spaces and return a string of the form NNNNNNNNNN.
     */
    private String cleanName(String alarmVariable){
        // Only the first 'A' is removed, wherever it occurs, but every space is removed, e.g. "A B
        // 7" becomes "B7".
        return alarmVariable.replaceFirst("A","").replaceAll(" ","");
    }
    
        /*
         * Given a particular position in an array where there are two elements and one 
         * object, this method returns the position of the input Object in this array.
         * The result can either be 0 or 1.
         */
    private int alarmAtPosition(int pos, RuleMORelation ruleMORelation){
        // Any first alarm name other than "X1" means the mapping is stored in reverse: position 0
        // maps to 1 and 1 to 0.
        if(ruleMORelation.getAlarm1().equals("X1")){
            return pos;
        } else {
            return 1 - pos;
        }
    }
    
    // Tells whether the two relation values are the inverse of each other.
    private boolean isInvertedRelation(String oneRelation, String theOtherRelation){
        boolean inverted = false;
        // Symmetric relations pair with themselves and directed ones with their opposite. The pair
        // "alldirectchild" then "alldirectchildinverse" counts only in that argument order.
        inverted |= (oneRelation.equals("same") && theOtherRelation.equals("same"));
        
        inverted |= (oneRelation.equals("parent")
        && theOtherRelation.equals("child"));
        
        inverted |= (oneRelation.equals("child")
        && theOtherRelation.equals("parent"));
        
        inverted |= (oneRelation.equals("descendant")
        && theOtherRelation.equals("ancestor"));
        
        inverted |= (oneRelation.equals("ancestor")
        && theOtherRelation.equals("descendant"));
        
        inverted |= (oneRelation.equals("relative")
        && theOtherRelation.equals("relative"));
        
        inverted |= (oneRelation.equals("sibling")
        && theOtherRelation.equals("sibling"));
        
        inverted |= (oneRelation.equals("connects")
        && theOtherRelation.equals("connected"));
        
        inverted |= (oneRelation.equals("connected")
        && theOtherRelation.equals("connects"));
        
        inverted |= (oneRelation.equals("directchild")
        && theOtherRelation.equals("directparent"));
        
        inverted |= (oneRelation.equals("directparent")
        && theOtherRelation.equals("directchild"));
        
        inverted |= (oneRelation.equals("alldirectchild")
        && theOtherRelation.equals("alldirectchildinverse"));
        
        inverted |= (oneRelation.equals("independent")
        && theOtherRelation.equals("independent"));
        
        inverted |= (oneRelation.equals("any")
        && theOtherRelation.equals("any"));
        
        return inverted;
    }
    
    /**
     * Returns all display names of all the supported relations by this 
     * MO relation relation. 
     * @return All display names of all the supported relations by this 
     * MO relation.
     */
    public static String [] getRelationDisplayNames(){
        // This order sets the order of the optional groups in getRelationRegExp. A new array is
        // returned on every call.
        return new String[] { antecedentOf, childOf,
            connectedBy, connectingTo, descendantOf,
            parentOf, relativeOf, theSameAs, siblingOf,
            directChildOf, directParentOf,
            allDirectChildOf, independentOf };
    }
    
    /**
     * Returns the regular expression that this <code>MO relation</code>
     * represents.
     * @return the regular expression that this
     * <code>MO relation</code> represents.
     */
    public static String getRegExpression(){
        // Dots and parentheses must be escaped before {1} is replaced, because the inserted
        // relation expression relies on its own parentheses as groups. Other regex metacharacters
        // in the bundle text keep their regex meaning. Each alarm in the display text must be
        // exactly one uppercase letter to match "[A-Z]".
        String regExprText = PropertiesHandler.getMessage(RuleRelationVisitor.class, "relation.MORelation") ;
        
        //
        // First we escape all the dots and parentheses 
        // For example: (.)ext ==> \(\.\)ext
        //
        regExprText = regExprText.replaceAll("\\.","\\\\.");
        regExprText = regExprText.replaceAll("\\(","\\\\(");
        regExprText = regExprText.replaceAll("\\)","\\\\)");
        /*
         * Then we replace the alarm placeholders, for example
         * the "{0} and {2}" ==> "[A-Z] and [A-Z]"
         */
        regExprText = regExprText.replaceAll("[\\{][0|2][\\}]","[A-Z]");
        /*
         * the "{1}" ==> "(antecedentOf)?...(independentOf)?"
         */
        regExprText = regExprText.replaceAll("[\\{][1][\\}]", getRelationRegExp());
        
        return regExprText;
    }
    
    /* returns a regular expression that depicts a given relation name
     */
    private static String getRelationRegExp(){
        // Each display name becomes an optional, unescaped group, e.g. names "a" and "b" give
        // "(a)?(b)?". Since every group is optional, the expression also matches an empty relation
        // or several names in a row.
        String [] relations = getRelationDisplayNames();
        
        StringBuffer relationsBuf = new StringBuffer("");
        
        for (String relation:relations){
            relationsBuf.append("(");
            relationsBuf.append(relation);
            relationsBuf.append(")?");
        }
        
        return relationsBuf.toString();
    }
    
    /**
     * Given two display values this method determines whether or not they are equivalent
     * @param oneRelationText
     * @param theOtherRelationText
     * @return true if they are equivalent false otherwise
     */
    public boolean equivalent(String oneRelationText, String theOtherRelationText){
        // Texts that fail to parse give empty values, and empty relation values never count as
        // inverted. Such texts are therefore never equivalent.
        String[] oneRelationValues = getRelationValues(oneRelationText);
         
        String[] theOtherRelationValues = getRelationValues(theOtherRelationText);
        
        // Equivalent means one relation is the inverse of the other with the alarms swapped. For
        // example, "child" with alarms AB, AC matches "parent" with AC, AB.
        boolean equivalent = ((isInvertedRelation(oneRelationValues[2], theOtherRelationValues[2])) 
                              && (oneRelationValues[1].equals(theOtherRelationValues[0])) 
                              && (oneRelationValues[0].equals(theOtherRelationValues[1])));
        
        
        return equivalent;
    }

    /*
     * This method is called to initialize argsOrder.
     */
    private static final argsType getArgsOrder(){
        /*
         * This try block is to ensure that with each new localization, there
         * will be no errors for example if some translator will replace {0} by {1}
         * This is why in case of failure, we throw an 
         * IllegalArgumentException and notify the error.
         */   
        try {
            String bundleText = PropertiesHandler.getMessage(RuleRelationVisitor.class, "relation.MORelation") ;

            int alarm1Pos = bundleText.indexOf("{0}");

            int relationPos = bundleText.indexOf("{1}");

            int alarm2Pos = bundleText.indexOf("{2}");


            // The throw only routes the failure to the catch below, which reports it through the
            // ErrorManager.
            if(alarm1Pos == -1 || alarm2Pos == -1 || relationPos == -1){
                throw new IllegalArgumentException("Invalid Bundle string...");                
            } else {
                // Only the alarm placeholders decide the order; {1} merely has to be present.
                if(alarm1Pos < alarm2Pos){
                    return argsType.ALARM1_ALARM2;
                } else {
                    return argsType.ALARM2_ALARM1;
                }
            }
        } catch (IllegalArgumentException e){
            String relationName = "MO relation";
            String localizedMessage = PropertiesHandler.getMessage(RuleRelationVisitor.class, "InvlidBundleString", relationName);
            ErrorManager.getDefault().annotate(e, localizedMessage);
            ErrorManager.getDefault().notify(65536, e);
            // A null result leaves argsOrder null for the life of the class.
            return null;
        }

    }

    /**
     * Get the HelpID.
     * @return the help id for the MO relation object.
     */
    @Override
    public String getHelpId(){
        return RuleEditorHelpID.MO_RELATION_HELPID.getValue();
    }

}
