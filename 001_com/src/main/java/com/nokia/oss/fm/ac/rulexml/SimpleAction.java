/*
 * Base for actions that render as one element named by the action, holding alarm references
 * grouped by alarm tag, an optional relation summary, a grouping type and acknowledge or cancel
 * flags. Callers build it with one or two alarm tag names, feed alarm variables in through add,
 * may attach a RelationDef through set, and then call getElement. getElement appends children in a
 * fixed order: relation, the references of each list, groupingType, the acknowledge and cancel
 * flags, then the inherited myDo and myUndo elements. Subclasses call super.getElement and append
 * their own children after these.
 */
package com.nokia.oss.fm.ac.rulexml;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public abstract class SimpleAction extends ActionDef {
    
    /**
     * Parallel to myAlarmRefs: entry j names the tag used for every reference in list j.
     */
    private String[] myAlarmNames;

    /**
     * One list per alarm tag name, each holding the variables taken from AlarmDef.getAlarmVar in
     * the order added.
     */
    private List[] myAlarmRefs;
    
    private RelationDef myRelationDef;
    
    private String myGroupName;
    
    private String ackCorrelatedStr;
    
    private String cancelCorrelatedStr;

    public SimpleAction(String actionName, String alarmName) {
        myActionName = actionName;
        myAlarmNames = new String[1];
        myAlarmNames[0] = alarmName;
        myAlarmRefs = new ArrayList[1];
        myAlarmRefs[0] = new ArrayList();
    }
    
    /**
     * Only groupname[0] is kept, so the array must hold at least one entry; a null first entry
     * means no groupingType element is written.
     */
    public SimpleAction(String actionName, String alarmName, String[] groupname, String ackCorrelatedStr, String cancelCorrelatedStr) {
        myActionName = actionName;
        myAlarmNames = new String[1];
        myAlarmNames[0] = alarmName;
        myAlarmRefs = new ArrayList[1];
        myAlarmRefs[0] = new ArrayList();
        this.myGroupName = groupname[0];
        this.ackCorrelatedStr = ackCorrelatedStr;
        this.cancelCorrelatedStr = cancelCorrelatedStr;
    }
    
    /**
     * Two-tag form: list 0 and list 1 are filled through add(int, AlarmDef) and rendered with
     * alarmName1 and alarmName2 respectively.
     */
    public SimpleAction(String actionName,
            String alarmName1,
            String alarmName2,
            String[] groupname,
            String ackCorrelatedStr,
            String cancelCorrelatedStr) {
    	myActionName = actionName;
    	myAlarmNames = new String[2];
    	myAlarmNames[0] = alarmName1;
    	myAlarmNames[1] = alarmName2;
    	myAlarmRefs = new ArrayList[2];
    	myAlarmRefs[0] = new ArrayList();
    	myAlarmRefs[1] = new ArrayList();
    	this.myGroupName = groupname[0];
    	this.ackCorrelatedStr = ackCorrelatedStr;
		this.cancelCorrelatedStr = cancelCorrelatedStr;
	}
    
    /**
     * Always adds to list 0.
     */
    public SimpleAction add(AlarmDef alarmDef) {
        myAlarmRefs[0].add(alarmDef.getAlarmVar());
        return this;
    }
    
    /**
     * i selects the list and must be below the number of alarm names given to the constructor (1
     * or 2), else ArrayIndexOutOfBoundsException.
     */
    public SimpleAction add(int i, AlarmDef alarmDef) {
    	myAlarmRefs[i].add(alarmDef.getAlarmVar());
    	return this;
    }
    
    public SimpleAction set(RelationDef relationDef) {
        myRelationDef = relationDef;
        return this;
    }

    
    /** 
     * Converts the ActionDef object into an Element
     *  
     * @param document used to create the XML element object
     * */
    Element getElement(Document document){
    	Element result = document.createElement(myActionName);
        Element relation = null;
        // Only the relation variable name of the RelationDef is written here, not its
        // relationGroup content.
        if (myRelationDef != null) {
            relation = document.createElement("relation");
            result.appendChild(relation);
            
            Element relationType = document.createElement("relationType");
            relationType.appendChild(document.createTextNode(myRelationDef.getRelationVar()));
            relation.appendChild(relationType);
        }
        // Each reference becomes its own element named after its list's tag; for list 0 the
        // references are also joined with spaces, so refs a1 and a2 give relation alarm text "a1
        // a2 ".
        for(int j = 0; j<myAlarmRefs.length;j++) {
        	List alarmRefs = myAlarmRefs[j];
        	StringBuffer alarmList = new StringBuffer(64);
        	for (int i = 0; i < alarmRefs.size(); i++) {
        		String alarmRef = (String)alarmRefs.get(i);
        		Element alarm = document.createElement(myAlarmNames[j]);
        		alarm.appendChild(document.createTextNode(alarmRef));
        		result.appendChild(alarm);
        		if (relation != null && j==0) {
        			alarmList.append(alarmRef).append(" ");
        		}
        	}
        	// The summary alarm is added even when list 0 is empty, and then its text is empty.
        	if (relation != null && j==0) {
        		Element alarm = document.createElement("alarm");
        		alarm.appendChild(document.createTextNode(alarmList.toString()));
        		relation.appendChild(alarm);
        	}
        }
        
        if (myGroupName != null) {
        	Element groupTag = document.createElement("groupingType");
        	groupTag.appendChild(document.createTextNode(myGroupName));
        	result.appendChild(groupTag);
        }
        
		// Exact, case-sensitive matches pick the tag: the "when ... is acknowledged" wordings
		// write ackCorrelatedEvents, the "when ... happens" wordings write
		// autoAckCorrelatedEvents, and any other text writes nothing.
		if (ackCorrelatedStr != null) {
			if (ackCorrelatedStr
					.equals("Acknowledge compressed events when compressing event is acknowledged")
					|| ackCorrelatedStr
							.equals("Acknowledge suppressed events when suppressing event is acknowledged")
					|| ackCorrelatedStr
							.equals("Acknowledge counted events when counting event is acknowledged")) {
				Element acknowledgeEventTag = document
						.createElement("ackCorrelatedEvents");
				acknowledgeEventTag.appendChild(document.createTextNode("true"));
				result.appendChild(acknowledgeEventTag);
			} else if (ackCorrelatedStr
					.equals("Acknowledge compressed events when compression happens")
					|| ackCorrelatedStr
							.equals("Acknowledge suppressed events when suppression happens")
					|| ackCorrelatedStr
							.equals("Acknowledge counted events when counting happens")) {
				Element acknowledgeEventTag = document
						.createElement("autoAckCorrelatedEvents");
				acknowledgeEventTag.appendChild(document.createTextNode("true"));
				result.appendChild(acknowledgeEventTag);
			}
		}
		// The three "Cancel" wordings write cancelCorrelatedEvents and the three "Unacknowledge"
		// wordings write unackCorrelatedEventsOnCancel; other text is ignored.
		if (cancelCorrelatedStr != null) {
			if (cancelCorrelatedStr
					.equals("Cancel compressed events when the compressing event is canceled")
					|| cancelCorrelatedStr
							.equals("Cancel counted events when the counting event is canceled")
					|| cancelCorrelatedStr
							.equals("Cancel suppressed events when suppressing event is canceled")) {
				Element cancelEventTag = document.createElement("cancelCorrelatedEvents");
				cancelEventTag.appendChild(document.createTextNode("true"));
				result.appendChild(cancelEventTag);
			} else	if (cancelCorrelatedStr
					.equals("Unacknowledge compressed events when the compressing event is canceled")
					|| cancelCorrelatedStr
							.equals("Unacknowledge suppressed events when suppressing event is canceled")
					|| cancelCorrelatedStr
							.equals("Unacknowledge counted events when the counting event is canceled")) {
				Element cancelEventTag = document.createElement("unackCorrelatedEventsOnCancel");
				cancelEventTag.appendChild(document.createTextNode("true"));
				result.appendChild(cancelEventTag);
			}
		}

        // myDo and myUndo are inherited from ActionDef and come last, after all other children.
        if (myDo != null) {
            result.appendChild(myDo.getElement(document)); 
        }
        if (myUndo != null) {
            result.appendChild(myUndo.getElement(document));
        }
        return result;
    }

}
