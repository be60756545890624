/*
 * Builds the XML text of one correlation rule from definitions gathered by the add methods. Alarm
 * and relation definitions keep insertion order. Action and schedule definitions are filed in
 * arrays of lists indexed by each definition's getId(), so the output is grouped by id.
 * getXMLContent creates a new DOM document on every call and lets each definition render itself
 * through getElement(Document). It appends the sections under a rule root in a fixed order and
 * serializes the tree to an indented string, so each call rebuilds the rule from the current
 * definitions.
 */
package com.nokia.oss.fm.ac.rulexml;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CorrelationRule {

	private static final String DEFAULT_DESCRIPTION = "description to be added";

	private static final String ROOT_ELEMENT_NAME = "rule";

	private static final String ROOT_ELEMENT_NS_NAME = "xmlns";

	private static final String ROOT_ELEMENT_XSI_NS_NAME = "xmlns:xsi";

	private static final String ROOT_ELEMENT_XSI_SCHEMA_NAME = "xsi:schemaLocation";

	private static final String ROOT_ELEMENT_NS_VALUE = "http://www.nokia.com/oss/rules";

    private static final String ROOT_ELEMENT_XSI_NS_VALUE = "http://www.w3.org/2001/XMLSchema-instance";

	private static final String ROOT_ELEMENT_XSI_SCHEMA_VALUE = "http://www.nokia.com/oss/rules rulemx.xsd";

	/**
	 * Size of the action bucket array; every ActionDef added must report a getId() from 0 to 13,
	 * otherwise add throws ArrayIndexOutOfBoundsException.
	 */
	private static final int ACTION_ID_LENGTH = 14;

	/**
	 * Size of the schedule bucket array; ScheduleDef ids must lie in 0 to 9, for example DaysDef
	 * is filed under index 4.
	 */
	private static final int SCHEDULE_ID_LENGTH = 10;

	/**
	 * Set by initializeDom and read by the create methods; both are reset to null when
	 * getXMLContent finishes, even after an exception.
	 */
	private Element rootElement = null;

	private Document document = null;

	private String myName;
    private String myVersion;
    private String myDescription;
    private String myStatus;
    private List myAlarmDefs;
    private List myRelationDefs;
    /**
     * One list per action id; createActionElements walks the indexes in ascending order, so the id
     * decides order across lists and insertion order decides it within a list.
     */
    private List[] myActionDefs;
    private List[] myScheduleDefs;
    /**
     * Stays null unless the three-argument constructor is used, in which case it becomes a
     * validDays child of the alarms element.
     */
    private String myValidDays;

	public CorrelationRule(String name, String version,
						   String description, String status) {
    	myName = name;
		myVersion = version;
		myDescription = description;
		myStatus = status;
		myAlarmDefs = new ArrayList();
		myRelationDefs = new ArrayList();
		// Every bucket is allocated up front so add and the create methods never meet a null list.
		myActionDefs = new ArrayList[ACTION_ID_LENGTH];
        for (int i = 0; i < ACTION_ID_LENGTH; i++) {
        	myActionDefs[i] = new ArrayList();
        }
		myScheduleDefs = new ArrayList[SCHEDULE_ID_LENGTH];
        for (int i = 0; i < SCHEDULE_ID_LENGTH; i++) {
        	myScheduleDefs[i] = new ArrayList();
        }
    }

	public CorrelationRule(String name, String version) {
    	// Fills in the placeholder description text and an active status.
    	this(name, version, DEFAULT_DESCRIPTION, "active");
    }

    public CorrelationRule(String name, String version, String validDays) {
    	this(name, version);
    	myValidDays = validDays;
    }

	public CorrelationRule setDescription(String description) {
		myDescription = description;
		return this;
	}

	public CorrelationRule setStatus(String status) {
		myStatus = status;
		return this;
	}

	public CorrelationRule add(AlarmDef alarmDef) {
	    myAlarmDefs.add(alarmDef);
        return this;
    }

    public CorrelationRule add(RelationDef relationDef) {
		myRelationDefs.add(relationDef);
        return this;
    }

    /**
     * Files the definition under its id, so two actions with the same id keep the order in which
     * they were added.
     */
    public CorrelationRule add(ActionDef actionDef) {
    	myActionDefs[actionDef.getId()].add(actionDef);
		return this;
    }

	public CorrelationRule add(ScheduleDef scheduleDef) {
    	myScheduleDefs[scheduleDef.getId()].add(scheduleDef);
		return this;
    }
	public String getXMLContent()
        throws ParserConfigurationException, javax.xml.transform.TransformerException {
    	// The call order fixes the root's child order: description, alarms, relations, actions,
    	// then schedules; initializeDom must run first because the others use document and
    	// rootElement.
    	try {
			initializeDom(ROOT_ELEMENT_NAME);
			createDescriptiveElements();
            createAlarmElements();
            createRelationElements();
            createActionElements();
            createScheduleElements();
			return getXMLString();
        } finally {
            // Drops the DOM so the instance does not hold the last tree; the next call builds a
            // fresh one.
            document = null;
            rootElement = null;
        }
    }
	
    private void initializeDom(String rootName)
            throws ParserConfigurationException {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        DocumentBuilder builder = factory.newDocumentBuilder();
        document = builder.newDocument();
		rootElement = document.createElement(rootName);
        // set properties of root element
		rootElement.setAttribute("name", myName);
        rootElement.setAttribute("version", myVersion);

		rootElement.setAttribute(ROOT_ELEMENT_NS_NAME,ROOT_ELEMENT_NS_VALUE);

        rootElement.setAttribute(ROOT_ELEMENT_XSI_NS_NAME,
                ROOT_ELEMENT_XSI_NS_VALUE);
        rootElement.setAttribute(ROOT_ELEMENT_XSI_SCHEMA_NAME,
                ROOT_ELEMENT_XSI_SCHEMA_VALUE);
        // add root to document
        document.appendChild(rootElement);
    }
	
	private void createDescriptiveElements() {
        // A null description, possible only through the four-argument constructor or
        // setDescription, leaves out the description element.
        if (myDescription != null) {
			Element desc = document.createElement("description");
            desc.appendChild(document.createTextNode(myDescription));
            rootElement.appendChild(desc);
        }
	}
	
	private void createAlarmElements() {
        // The alarms element is always appended, even with no alarm definitions, and validDays,
        // when present, comes before the alarm children.
        Element alarms = document.createElement("alarms");
        if (myValidDays != null) {
            Element validDays = document.createElement("validDays");
            alarms.appendChild(validDays);
            validDays.appendChild(document.createTextNode(myValidDays));
        }
		for (Iterator iter = myAlarmDefs.iterator(); iter.hasNext();) {
			Element alarm = ((AlarmDef) iter.next()).getElement(document);
			alarms.appendChild(alarm);
        }
		rootElement.appendChild(alarms);
	}

	private void createRelationElements() {
		Element relations = document.createElement("relations");
		for (Iterator iter = myRelationDefs.iterator(); iter.hasNext();) {
			Element relation = ((RelationDef) iter.next()).getElement(document);
			relations.appendChild(relation);
        }
        rootElement.appendChild(relations);
	}
	
	private void createActionElements() {
        Element actions = document.createElement("actions");
		// Example: a definition with id 9 added before one with id 0 is written after it, because
		// index 0 is emitted first.
		for (int i = 0; i < ACTION_ID_LENGTH; i++) {
			for (Iterator iter = myActionDefs[i].iterator(); iter.hasNext();) {
				Element action = ((ActionDef) iter.next()).getElement(document);
				actions.appendChild(action);
        	}
        }
		rootElement.appendChild(actions);
	}

	private void createScheduleElements() {
        Element schedules = document.createElement("schedules");
        boolean scheduleDefined = false;
		for (int i = 0; i < SCHEDULE_ID_LENGTH; i++) {
			for (Iterator iter = myScheduleDefs[i].iterator(); iter.hasNext();) {
                scheduleDefined = true;
				Element schedule = ((ScheduleDef) iter.next()).getElement(document);
				schedules.appendChild(schedule);
        	}
        }
        // Unlike alarms, relations and actions, the schedules element is left out entirely when
        // every bucket is empty.
        if (scheduleDefined) {
            rootElement.appendChild(schedules);
        }
	}

	private String getXMLString()
            throws javax.xml.transform.TransformerException {
		StringWriter stringWriter = new StringWriter();
        document.getDocumentElement().normalize();
        TransformerFactory tFactory = TransformerFactory.newInstance();
        Transformer transformer = tFactory.newTransformer();
        transformer.setOutputProperty(OutputKeys.INDENT, "yes");
        // The output is indented and its XML declaration names ISO-8859-1, although the result is
        // returned as a Java string rather than as encoded bytes.
        transformer.setOutputProperty(OutputKeys.ENCODING, "ISO-8859-1");
        DOMSource source = new DOMSource(document);
        StreamResult result = new StreamResult(stringWriter);
        transformer.transform(source, result);
		return stringWriter.toString();
		
	}

}
