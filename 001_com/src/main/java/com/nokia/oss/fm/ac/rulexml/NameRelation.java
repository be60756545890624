/*
 * Holds one relation of a correlation rule (its argument names, a relation key and value, and a
 * negation flag) and renders it as a DOM element. A caller builds it with one of the constructors,
 * then calls setNameType to give the element tag and the optional key tag, and only then calls
 * getElement. getElement reads the type with no null check, so that order is required. For the tag
 * AlarmRelation the arguments are read as two fixed groups of variable, property and regex; for
 * every other tag each argument becomes an alarm child. A reserved flag passed by the caller can
 * swap the relation value through getReversedMORelation.
 */
package com.nokia.oss.fm.ac.rulexml;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class NameRelation {

    /**
     * Argument names. For an AlarmRelation at least six entries are read, in the order variable,
     * property, regex for the first alarm and then the same for the second.
     */
    private String[] myArguments;

    private String myType;

    private String myKey;

    private String myValue;

    /**
     * Stays false when built with the two-argument constructor; when true, getElement adds
     * negated="true" and toString prints a tilde.
     */
    private boolean myNegative;

    /**
     * Constructs a new MORelation
     * 
     * @param args
     *            MO names
     * @param relationValue
     */
    public NameRelation(String[] args, String relationValue) {
        myArguments = args;
        myValue = relationValue;
    }

    /**
     * Constructs a new AlarmRelation
     * 
     * @param args
     *            Alarm names
     * @param relationValue
     * @param negative
     */
    public NameRelation(String[] args, String relationValue, boolean negative) {
        myArguments = args;
        myValue = relationValue;
        myNegative = negative;
    }

    /**
     * set the XML tag for element type (MORelation, AlarmRelation, etc) and XML
     * tag for the relation type (directchild, directparent, descendant,
     * connect, etc) for the element
     * 
     * @param relationType
     * @param relationKey
     */
    public void setNameType(String relationType, String relationKey) {
        // relationKey may be null, as Order passes it; then getElement writes no key element and
        // toString prints no key.
        myType = relationType;
        myKey = relationKey;
    }

    Element getElement(Document document) {
        // Passes 0 for reserved, so the relation value is never reversed on this path.
        return getElement(document, 0);
    }

    Element getElement(Document document, int reserved) {
        Element result = null;

        // Indexes 0 to 5 are read here, so fewer than six arguments ends in
        // ArrayIndexOutOfBoundsException; the reserved flag is not consulted in this branch.
        if (myType.equals("AlarmRelation")) {
        	Element alarmRelationElement = document.createElement(myType);
        	Element alarm1 = document.createElement("alarm");
        	alarmRelationElement.appendChild(alarm1);

        	Element alarmVariable1 = document.createElement("alarmVariable");
        	alarm1.appendChild(alarmVariable1);
        	alarmVariable1.appendChild(document.createTextNode(myArguments[0]));
        	
        	Element alarmProperty1 = document.createElement("alarmProperty");
        	alarm1.appendChild(alarmProperty1);
        	alarmProperty1.appendChild(document.createTextNode(myArguments[1]));
        	
        	// The regex child is written only when the third argument is not the empty string; the
        	// second alarm applies the same rule to index 5.
        	if (!"".equals(myArguments[2])) {
        		Element regex = document.createElement("regex");
        		alarm1.appendChild(regex);
        		regex.appendChild(document.createTextNode(myArguments[2]));
        	}
        	
        	Element alarm2 = document.createElement("alarm");
        	alarmRelationElement.appendChild(alarm2);
        	
        	Element alarmVariable2 = document.createElement("alarmVariable");
        	alarm2.appendChild(alarmVariable2);
        	alarmVariable2.appendChild(document.createTextNode(myArguments[3]));
        	
        	Element alarmProperty2 = document.createElement("alarmProperty");
        	alarm2.appendChild(alarmProperty2);
        	alarmProperty2.appendChild(document.createTextNode(myArguments[4]));
        	
        	if (!"".equals(myArguments[5])) {
        		Element regex = document.createElement("regex");
        		alarm2.appendChild(regex);
        		regex.appendChild(document.createTextNode(myArguments[5]));
        	}
        	
            if (myKey != null) {
            	Element relationType = document.createElement(myKey);
            	alarmRelationElement.appendChild(relationType);
            	relationType.appendChild(document.createTextNode(myValue));
            }
            
            if (myNegative) {
            	alarmRelationElement.setAttribute("negated", "true");
            }
            result = alarmRelationElement;
        } else {
            // create the XML T<NameRelation> tag
            result = document.createElement(myType);
            for (int i = 0; i < myArguments.length; i++) {
            	Element alarm = document.createElement("alarm");
            	result.appendChild(alarm);
            	alarm.appendChild(document.createTextNode(myArguments[i]));
            }
            if (myKey != null) {
            	Element relationType = document.createElement(myKey);
            	result.appendChild(relationType);
                // Only reserved values 1 and 3 reverse, and only for the MORelationType key; for
                // example, reserved 1 with value directchild writes directparent, while reserved 2
                // writes directchild unchanged.
                if (reserved == 1 || reserved == 3) {
                    // if MORelation is reversed, the value to the MORelationType
                    // need to be reversed as well.
                	if (!myKey.equals("MORelationType")) {
                		relationType.appendChild(document.createTextNode(myValue));
                	} else {
                		relationType.appendChild(document.createTextNode(getReversedMORelation(myValue)));
                	}
                } else {
                	relationType.appendChild(document.createTextNode(myValue));
                }
            }
            if (myNegative) {
            	result.setAttribute("negated", "true");
            }
        }
        return result;
    }

    /**
     * Swaps each relation with its counterpart, for example descendant to ancestor and connects to
     * connected. alldirectchild maps to alldirectchildinverse with no mapping back, and any other
     * name is returned as given; relName must not be null.
     */
    public static String getReversedMORelation(String relName) {

        // reverse the original relation
        String result;
        if (relName.equals("alldirectchild")) {
            result = "alldirectchildinverse";
        } else if (relName.equals("directchild")) {
            result = "directparent";
        } else if (relName.equals("directparent")) {
            result = "directchild";
        } else if (relName.equals("child")) {
            result = "parent";
        } else if (relName.equals("parent")) {
            result = "child";
        } else if (relName.equals("descendant")) {
            result = "ancestor";
        } else if (relName.equals("ancestor")) {
            result = "descendant";
        } else if (relName.equals("connects")) {
            result = "connected";
        } else if (relName.equals("connected")) {
            result = "connects";
        } else {
            // default case
            result = relName;
        }
        return result;
    }

    public String toString() {
        StringBuffer result = new StringBuffer(64);
        // With type AlarmRelation, key k, value v and negation on, the result is "AlarmRelation: ~
        // k -> v"; a null value leaves off the arrow part.
        if (myNegative) {
        	result.append(myType).append(": ~ ");
        } else {
        	result.append(myType).append(": ");
        }
        if (myKey != null) {
        	result.append(myKey);
        }
        if (myValue != null) {
        	result.append(" -> ").append(myValue);
        }
        return result.toString();
    }
}
