/*
 * Holds the state behind an MO search dialog: the selected object classes, an operator and a value
 * per attribute, the set of active attributes, a static list of object keys, a name, a description
 * and an optional backing domain entity. Setters write into shared maps and sets, mark the model
 * modified and notify listeners through one PropertyChangeSupport. setDomainEntity loads this
 * state from an entity and clears the modified flag. getDomainEntity goes the other way: it builds
 * a search query from the current state and writes it into a modifiable entity. format writes a
 * small XML document and parse restores from it through a SAX handler that first clears the active
 * attributes. Attribute operators and values are filled in with defaults the first time they are
 * read, and most methods assert that they run on the AWT event dispatch thread.
 */
package com.nokia.oss.tpftpt.tptmos.model;

import com.nokia.oss.desmdl.mdlcor.Enumeration;
import com.nokia.oss.desmdl.mdlcor.NotSetEnumLiteral;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.AspectType;
import com.nokia.oss.desmdl.mdlcor.model.AttributeType;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.util.EntityList;
import com.nokia.oss.mofcli.client.agent.WorkingSetFactory;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.nokia.oss.tpftpt.tptmol.MoList;
import com.nokia.oss.tpftpt.tptmos.attributes.ObjectClassAttributes;
import com.nokia.oss.tpftpt.tptmos.exceptions.InvalidInputException;
import com.nokia.oss.tpftpt.tptmos.utility.DisplayUtility;
import com.nokia.oss.tpftpt.tptmos.utility.DynamicWorkingSetAspects;
import com.nokia.oss.tpftpt.tptmos.utility.MoSearchConstant;
import com.jalrorio.oss.fm.ejb.ws.data.AttributeCriteria;
import com.jalrorio.oss.fm.ejb.ws.data.AttributeCriteriaImpl;
import com.jalrorio.oss.fm.ejb.ws.data.Condition;
import com.jalrorio.oss.fm.ejb.ws.data.MOType;
import com.jalrorio.oss.fm.ejb.ws.data.SearchCriteria;
import com.jalrorio.oss.fm.model.ObjectKey;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.StringReader;
import java.io.StringWriter;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.transform.sax.SAXTransformerFactory;
import javax.xml.transform.sax.TransformerHandler;
import javax.xml.transform.stream.StreamResult;

import org.openide.util.NbBundle;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.AttributesImpl;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Class MOSearchModel encapsulates the information shown on the MO Search Dialog.
 * <p>
 * It supports multi-selecting objects and attributes and the export/restore of this
 * information. It can also convert between a domain entity and itself.
 * </p>
 * <p>
 * Supported export formats:
 * <ul>
 * <li>String: XML representation of the object</li>
 * </ul>
 * </p>
 */
public class MOSearchModel implements WorkingSetModel {

    /**
     * Element name used by both format and the parser handler; setDomainEntity fires the literal
     * "domainEntity", which has the same text.
     */
    public static final String DOMAIN_ENTITY_ELEMENT = "domainEntity";
    /**
     * fired from setDomainEntity().
     * <p>
     * The event can be fired even if the domain entity itself has not changed.
     * </p>
     */
    public static final String DOMAIN_ENTITY_INCLUDING_LOCAL = "DOMAIN_ENTITY_INCLUDING_LOCAL";

    /**
     * fired from setObjectClasses()
     */
    public static final String PROP_CLASSES = "CLASSES";

    /**
     * fired from setDescription()
     */
    public static final String PROP_DESCRIPTION = "DESCRIPTION";
    /**
     * fired from setDomainEntity() when the working set state changes.
     */
    public static final String PROP_IS_WORKING_SET = "PROP_IS_WORKING_SET";
    /**
     * Fired by setMoKeyList with the previous collection as the old value and a fresh list copy as
     * the new value.
     */
    public static final String PROP_KEY_LIST = "KEY_LIST";
    /**
     * fired from setName()
     */
    public static final String PROP_NAME = "NAME";
    /**
     * Prefixes joined with an attribute name by the static helpers below, so activating the
     * attribute "objectClass" fires "ACTIVE_objectClass".
     */
    public static final String PROP_PREFIX_ACTIVE = "ACTIVE_";
    public static final String PROP_PREFIX_ATTRIBUTE_VALUE = "ATTRIBUTE_VALUE_";
    public static final String PROP_PREFIX_OPERATOR = "OPERATOR_";

    /**
     * Single shared formatter handed out by getDateFormat; the pattern puts two spaces between the
     * date and the time.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss.SS");
    /**
     * Resource-bundle text that setDescription uses when it is given null and that the parser
     * restores at the start of every document.
     */
    private static final String DEFAULT_DESCRIPTION = NbBundle
        .getMessage(MOSearchModel.class , "MOSearchModel.defaultDescription");


    /**
     * Name setName stores when it is given null.
     */
    private static final String DEFAULT_NAME = "";
    /**
     * Element names written by format; the parser acts on the working-set element and ignores the
     * other.
     */
    private static final String IS_A_WORKING_SET = "isAWorkingSet";
    private static final String IS_OBJECT_CLASSES_SET =
        "isObjectClassesSet";
    /**
     * Namespace URI for every element format writes; getDefaultAttributeValue also compares string
     * defaults against it.
     */
    private static final String URI = "";
    private static final Logger LOGGER = Logger
        .getLogger(MOSearchModel.class.getName());

    /**
     * Builds the event name that setActiveAttribute fires, from an attribute name.
     */
    public static String getActiveChangeProperty(String id) {
        StringBuffer buf = new StringBuffer(PROP_PREFIX_ACTIVE);
        buf.append(id);
        return buf.toString();
    }

    /**
     * Unlike the other two helpers, this one takes the attribute type and reads its name, so the
     * value and relationship maps for one attribute fire the same event name.
     */
    public static String getAttributeValueChangeProperty(AttributeType id) {
        StringBuffer buf = new StringBuffer(PROP_PREFIX_ATTRIBUTE_VALUE);
        buf.append(id.getName());
        return buf.toString();
    }

    /**
     * Returns the one shared instance, so every caller receives the same formatter object.
     */
    public static DateFormat getDateFormat() {
        synchronized (DATE_FORMAT) {
            return DATE_FORMAT;
        }
    }

    /**
     * Builds the event name that setAttributeOperator and removeAttribute fire for an attribute.
     */
    public static String getOperatorChangeProperty(String id) {
        StringBuffer buf = new StringBuffer(PROP_PREFIX_OPERATOR);
        buf.append(id);
        return buf.toString();
    }
    /**
     * Set by any effective change or setter and cleared by parse and setDomainEntity; isModified
     * reports it only while myReset is false.
     */
    private boolean isModified = false;
    private final String LOCAL_NAME = URI;
    /**
     * Attributes currently enabled in the dialog; getActiveAttributes replaces this set with the
     * subset that is still valid for the selected classes.
     */
    private Set<AttributeType> myActiveAttributes;
    /**
     * Operator and value per attribute, filled lazily by initializeAttribute when a getter finds
     * neither entry.
     */
    private Map<AttributeType , String> myAttributeToOperator;
    private Map<AttributeType , Object> myAttributeToValue;
    private PropertyChangeSupport myChangeSupport;
    private String myDescription = this.DEFAULT_DESCRIPTION;
    private DomainEntity myDomainEntity = null;
    /**
     * Stays at -1 from the constructor until setEntityVersion stores a version.
     */
    private long myEntityVersion;
    private long myId;
    private boolean myIsWorkingSet = false;
    /**
     * A LinkedHashSet keeps the keys in insertion order and collapses duplicates; getObjectKeyList
     * hands out copies.
     */
    private Collection<ObjectKey> myMoKeyCollection = new LinkedHashSet<ObjectKey>();
    private String myName = getDefaultName();
    private Set<ClassDef> myObjectClasses = new HashSet<ClassDef>();
    /**
     * Whether the object class selection counts as criteria; it follows setObjectClasses(boolean)
     * and the activation of an attribute named "objectClass".
     */
    private boolean myObjectClassesIsSet = false;
    /**
     * While true, isModified reports false; every effective change, parse and setDomainEntity set
     * it back to false.
     */
    private boolean myReset = false;
    /**
     * Object keys taken from EntityList attribute values, kept in step by setAttributeValue and
     * cleared per attribute by removeAttribute.
     */
    private Map<AttributeType , List<ObjectKey>> relationShipAttributeValue;
    /**
     * Copied from the entity in setDomainEntity and written back unchanged in updateDomainEntity.
     */
    private String distinguishedName=null;

    /**
     * The maps and the listener support are created here, before any setter can use them.
     */
    public MOSearchModel() {
        myAttributeToOperator = new HashMap<AttributeType , String>();
        myAttributeToValue = new HashMap<AttributeType , Object>();
        relationShipAttributeValue = new HashMap<AttributeType , List<ObjectKey>>();
        myActiveAttributes = new HashSet<AttributeType>();
        myChangeSupport = new PropertyChangeSupport(this);
        myEntityVersion = -1L;
    }

    /**
     * Called from the field initializer of myName, so an override runs during construction.
     */
    protected String getDefaultName() {
        return DisplayUtility.getDefaultName();
    }

    /**
     * The assertions only check the thread when assertions are enabled; they do not move the call
     * to that thread.
     */
    @Override
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        assert SwingUtilities.isEventDispatchThread() : "Method must be called on AWT Event Thread";
        myChangeSupport.addPropertyChangeListener(listener);
    }

    @Override
    public void addPropertyChangeListener(String propertyName , PropertyChangeListener listener) {
        assert SwingUtilities.isEventDispatchThread() : "Method must be called on AWT Event Thread";
        myChangeSupport.addPropertyChangeListener(propertyName, listener);
    }

    /**
     * <p>
     * Returns true if the two attribute sets are equal.
     * </p>
     * <p>
     * The domainEntity and the key list are <b>not</b> compared.
     * </p>
     *
     * @return true if the two attribute sets are equal
     */
    @Override
    public boolean equals(Object o) {
        // Compares name, description, the object-class flag, the classes (only when that flag is
        // set), the operator and value maps and the active set. The relationship keys, the id, the
        // entity version and the static key list are left out.
        assert SwingUtilities.isEventDispatchThread() : "Method must be called on AWT Event thread";

        boolean same = this == o;
        if (!same && o instanceof MOSearchModel) {
            MOSearchModel other = (MOSearchModel) o;
            same = (getName().equals(other.getName())) &&
                   (myDescription.equals(other.getDescription())) &&
                   (myObjectClassesIsSet == other.isObjectClassesSet()) &&
                   (!myObjectClassesIsSet ||
                    myObjectClasses.equals(other.myObjectClasses)) &&
                   myAttributeToOperator
                       .equals(other.myAttributeToOperator) &&
                   myAttributeToValue.equals(other.myAttributeToValue) &&
                   myActiveAttributes.equals(other.myActiveAttributes);
        }
        return same;
    }

    /**
     * Format this WorkingSet as a String.
     *
     * @return the formatted String
     */
    public String format() {
        // Writes a root element named after this class's fully qualified name, then isAWorkingSet
        // and isObjectClassesSet holding "true" or "false". After them comes either the
        // stringified entity or the name and description. Any exception is rethrown as an
        // IllegalStateException that carries the original as its cause.
        assert SwingUtilities.isEventDispatchThread() : "Method must be called on AWT Event thread";
        StringWriter formatted = new StringWriter();
        try {
            // hook up the handler to the output stream
            StreamResult streamResult = new StreamResult(formatted);
            SAXTransformerFactory tf = getTransformer();
            TransformerHandler hd = tf.newTransformerHandler();
            hd.setResult(streamResult);
            // start the document
            String uri = URI;
            String localName = LOCAL_NAME;
            String qName;
            hd.startDocument();
            // One empty attribute list is shared by every element, so no element carries XML
            // attributes.
            AttributesImpl atts = new AttributesImpl();
            localName = MOSearchModel.class.getName();
            qName = localName;
            hd.startElement(uri, localName, qName, atts);
            // add isAWorkingSet
            qName = localName = IS_A_WORKING_SET;
            hd.startElement(uri, localName, qName, atts);
            char[] isSet = getCharacterArray();
            hd.characters(isSet, 0, isSet.length);
            hd.endElement(uri, localName, qName);
            isSet = null;

            // add isObjectClassesSet
            qName = localName = IS_OBJECT_CLASSES_SET;
            hd.startElement(uri, localName, qName, atts);
            isSet = getObjectClassCharArray();
            hd.characters(isSet, 0, isSet.length);
            hd.endElement(uri, localName, qName);
            isSet = null;
            // A real, non-template entity already holds name and notes, so only its string form is
            // written; otherwise the name and description are written so that parse can restore
            // them.
            if ((myDomainEntity != null) && !myDomainEntity.isCreationTemplate()) {
                String entity = myDomainEntity.stringify();
                qName = localName = DOMAIN_ENTITY_ELEMENT;
                hd.startElement(uri, localName, qName, atts);
                char[] entityChars = getEntityChaArray(entity);
                // The length is taken from the source string, which matches the array because
                // toCharArray copies every character.
                hd.characters(entityChars, 0, entity.length());
                hd.endElement(uri, localName, qName);
                entityChars = null;
            } else {
                // get name
                qName = localName = PROP_NAME;
                hd.startElement(uri, localName, qName, atts);
                char[] name = getNameCharArray();
                hd.characters(name, 0, getName().length());
                hd.endElement(uri, localName, qName);
                name = null;
                // get description
                qName = localName = PROP_DESCRIPTION;
                hd.startElement(uri, localName, qName, atts);
                char[] description = getDescriptionCharArray();
                hd.characters(description, 0, getDescription().length());
                hd.endElement(uri, localName, qName);
                description = null;
            }
            // end the document
            qName = localName = MOSearchModel.class.getName();
            hd.endElement(uri, localName, qName);
            hd.endDocument();
        } catch (Exception cause) {
            // an exception should never happen when writing a single
            // node to an output stream
            IllegalStateException state = new IllegalStateException(cause.getMessage());
            state.initCause(cause);
            throw state;
        }
        return formatted.toString();
    }

    /**
     * These protected hooks supply the character data that format writes, so a subclass can change
     * the text without overriding format.
     */
    protected char[] getEntityChaArray(String entity) {
        return entity.toCharArray();
    }

    protected char[] getDescriptionCharArray() {
        return getDescription().toCharArray();
    }

    protected char[] getNameCharArray() {
        return getName().toCharArray();
    }

    /**
     * Produces "true" or "false" from the object-class flag.
     */
    protected char[] getObjectClassCharArray() {
        return Boolean.toString(isObjectClassesSet()).toCharArray();
    }

    protected char[] getCharacterArray() {
        return Boolean.toString(isWorkingSet()).toCharArray();
    }

    /**
     * Casts the default TransformerFactory; if the configured factory is not a SAX one, the
     * ClassCastException is wrapped by format's catch.
     */
    protected SAXTransformerFactory getTransformer() throws TransformerFactoryConfigurationError {
        return (SAXTransformerFactory) SAXTransformerFactory.newInstance();
    }

    /**
     * Filters the active attributes against the aspects shown for the current object classes and
     * stores the result as the new active set. Every caller, including isAttributeCriteriaSet and
     * validateActiveAttributes, therefore also drops attributes whose aspect is no longer shown.
     */
    public  List<AttributeType>  getActiveAttributes() {
        assert SwingUtilities.isEventDispatchThread() : "Method must be called on AWT Event thread";
        List<AttributeType> validAttributes = getValidAttributes(getObjectClasses());
        myActiveAttributes = new HashSet<AttributeType>();
        myActiveAttributes.addAll(validAttributes);
        return validAttributes;
    }


    /**
     * Union of the active attributes and the keys of both maps; the array order is whatever the
     * HashSet yields.
     */
    public AttributeType[] getAllAttributes() {
        assert SwingUtilities.isEventDispatchThread() : "Method must be called on AWT Event thread";
        Set<AttributeType> allAttributes = new HashSet<AttributeType>();
        allAttributes.addAll(myActiveAttributes);
        allAttributes.addAll(myAttributeToOperator.keySet());
        allAttributes.addAll(myAttributeToValue.keySet());
        return allAttributes.toArray(new AttributeType[allAttributes.size()]);
    }

    /**
     * The default operator and value are initialised only when both the operator and the value are
     * missing, so an attribute with a value but no operator returns null here.
     */
    public String getAttributeOperator(AttributeType id) {
        assert SwingUtilities.isEventDispatchThread() : "Method must be called on AWT Event thread";
        String operator = myAttributeToOperator.get(id);
        if (operator == null && myAttributeToValue.get(id) == null) {
            initializeAttribute(id);
            operator = myAttributeToOperator.get(id);
        }
        return operator;
    }

    /**
     * Mirrors getAttributeOperator: the defaults are filled in only when neither map has an entry
     * for the attribute.
     */
    public Object getAttributeValue(AttributeType id) {
        assert SwingUtilities.isEventDispatchThread() : "Method must be called on AWT Event thread";
        Object value = myAttributeToValue.get(id);
        if ((value == null) && (myAttributeToOperator.get(id) == null)) {
            initializeAttribute(id);
            value = myAttributeToValue.get(id);
        }
        return value;
    }

    //returns a list of objectkeys set as a rlationship atribute value
    public List<ObjectKey> getrelationShipValue(AttributeType id) {
        // Returns null for an attribute that has never been given an EntityList value.
        assert SwingUtilities.isEventDispatchThread() : "Method must be called on AWT Event thread";
        return relationShipAttributeValue.get(id);
    }

    public String getDescription() {
        assert SwingUtilities.isEventDispatchThread() : "Method must be called on AWT Event thread";
        return myDescription;
    }

    /**
     * Takes a clone of the stored entity or a new one, builds the criteria through WorkingSetQuery
     * with the isSave flag, logs them at INFO level and copies the model's fields into the entity.
     */
    public DomainEntity getDomainEntity(boolean isSave) throws AgentException {
        assert SwingUtilities.isEventDispatchThread() : "Method must be called on AWT Event Thread";

        DomainEntity entity = makeDomainEntity();
        WorkingSetQuery query = new WorkingSetQuery(this);
        SearchCriteria criteria = query.constructMoSearchQuery(isSave);
        LOGGER.log(Level.INFO," Criteria set to domainEntity : {0} , {1} , {2} " , new Object [] {criteria.getClasses() , criteria.getRelationshipClasses() , criteria.getAttributeCriteriaList()});
        updateDomainEntity(entity, criteria);
        return entity;
    }

    /**
     * Uses the same attribute names that setDomainEntity reads, so an entity written here can be
     * loaded back into a model.
     */
    protected void updateDomainEntity(DomainEntity entity, SearchCriteria criteria){
        entity.setAttributeValue("name", this.getName());
        entity.setAttributeValue("searchCriteria",criteria);
        entity.setAttributeValue("notes", this.getDescription());
        entity.setAttributeValue("staticList",this.getObjectKeyList());
        entity.setAttributeValue("distinguishedName",this.distinguishedName);
    }

    /**
     * Renders each attribute criterion as its MO types followed by the condition's attribute name,
     * operator and value, one criterion per line.
     */
    private Object getLogMessage(SearchCriteria criteria)
    {
        StringBuilder builder=new StringBuilder();
        List<AttributeCriteria> attributeCriteriaList=criteria.getAttributeCriteriaList();
        builder.append(" attributeCriteria : ");
        for(AttributeCriteria attributeCriteria:attributeCriteriaList)
        {
          builder.append("\n Mo Type : ");
          builder.append(attributeCriteria.getTypes());
          builder.append("  Condition :  ");
          builder.append(attributeCriteria.getCondition().getAttributeName());
          builder.append(attributeCriteria.getCondition().getOperator());
          builder.append(attributeCriteria.getCondition().getValue());
          builder.append("\n");
        }
        return builder.toString();
     }

    /**
     * The value is converted by MOSearchBuilder; a null result, or a missing or empty list of MO
     * types, adds nothing. The FINEST log still lists every criterion already in the criteria.
     */
    public void populateAttributeCriteria(SearchCriteria criteria, AttributeType attributeType)
    {
        MOSearchBuilder builder=new MOSearchBuilder();
        Object value=builder.convertToDBSpecificValues(attributeType,myAttributeToValue);
        if(value!=null)
        {
            DynamicWorkingSetAspects workingSetAspects=new DynamicWorkingSetAspects();
            List<MOType> moTypes=workingSetAspects.getAttributeCriteriaType(attributeType);
            if(isValidList(moTypes))
            {
                AttributeCriteria attributeCriteria=createAttributeCriteria(attributeType,value,moTypes);
                criteria.addAttributeCriteria(attributeCriteria);
            }
         }
        if(LOGGER.isLoggable(Level.FINEST))
          LOGGER.log(Level.FINEST," Attribute Criteria sent to query   {0} ",this.getLogMessage(criteria) );
     }

    /**
     * True only for a non-null list with at least one element.
     */
    private boolean isValidList(List<?> listTovalidate)
     {
       return listTovalidate!=null && !(listTovalidate.isEmpty());
     }

    /**
     * The aspects are fetched again for each active attribute, and an attribute is added once for
     * every aspect equal to its aspect type, so the output order follows the iteration order of
     * the active set.
     */
    private List<AttributeType> getValidAttributes(ClassDef[] classDefs)
    {
       ObjectClassAttributes classAtrr=new ObjectClassAttributes();
       List<AttributeType> validAttributes=new ArrayList<AttributeType>();
       for(AttributeType attributeType:myActiveAttributes)
       {
           List<AspectType> aspects=classAtrr.getAspectsTodisplay(classDefs);
          for(AspectType aspect:aspects)
          {
              if(((Object) aspect).equals(attributeType.getAspectType()))
                  validAttributes.add(attributeType);
          }
       }
       return validAttributes;
    }

     /**
      * Builds the entity with isSave false, for running a query rather than saving.
      */
     public DomainEntity getDomainEntityForQuery() throws AgentException {
        return getDomainEntity(false);
    }

    /**
     * get the entity version of the Model.
     *
     * @return the entity version of the Model.
     *
     */
    public long getEntityVersion() {
        // Returns -1 until setEntityVersion has been called.
        assert SwingUtilities.isEventDispatchThread() : "Method must be called on AWT Event thread";
        return myEntityVersion;
    }

    /**
     * get the id of this object if it is part of the {@link MoList}.
     *
     * @return public long, id of this object.
     *
     */
    public long getId() {
        return myId;
    }

    /**
     * Returns a new list each time, so callers can change it without touching the model.
     */
    @Override
    public List<ObjectKey> getObjectKeyList() {
        assert SwingUtilities.isEventDispatchThread() : "Method must be called on AWT Event thread";

        return new ArrayList<ObjectKey>(myMoKeyCollection);
    }

    public String getName() {
        assert SwingUtilities.isEventDispatchThread() : "Method must be called on AWT Event thread";
        return myName;
    }

    /**
     * Return the classes in which all MOs belong depending on the operator.
     *
     * @return classes in which all MOs belong depending on the operator
     */
    public ClassDef[] getObjectClasses() {
        // Returns a fresh array whose order comes from the HashSet.
        assert SwingUtilities.isEventDispatchThread() : "Method must be called on AWT Event thread";
        return myObjectClasses.toArray(new ClassDef[myObjectClasses.size()]);
    }


    /**
     * Adds 17 plus a hash for each of the classes (only when the flag is set), the operator map,
     * the value map and the description; each of these also takes part in equals, so equal models
     * get equal hashes.
     */
    @Override
    public int hashCode() {
        int hash = 43;
        hash += 17 + (myObjectClassesIsSet ? myObjectClasses.hashCode() : 0);
        hash += 17 + myAttributeToOperator.hashCode();
        hash += 17 + myAttributeToValue.hashCode();
        hash += 17 + myDescription.hashCode();
        return hash;
    }

    public boolean isActiveAttribute(AttributeType id) {
        assert SwingUtilities.isEventDispatchThread() : "Method must be called on AWT Event thread";
        return myActiveAttributes.contains(id);
    }

    /**
     * <p>
     * Returns true if the Domain Entity has been modified.
     * </p>
     * <p>
     * If the domain entity has not been {@link #setDomainEntity(DomainEntity) set}
     * then the model is modified if any properties have been set since creation.
     * </p>
     */
    @Override
    public boolean isModified() {
        // Reports a change only when the modified flag is set and no reset is pending.
        assert SwingUtilities.isEventDispatchThread() : "Method must be called on AWT Event thread";
        return !myReset && isModified;
    }

    public boolean isObjectClassesSet() {
        assert SwingUtilities.isEventDispatchThread() : "Method must be called on AWT Event thread";
        return myObjectClassesIsSet;
    }

    /**
     * returns true if the working set represents an actual working set; returns false if
     * it is the Working Set Creation Template
     *
     * @return public boolean, true if this object represents an actual working set
     */
    @Override
    public boolean isWorkingSet() {
        assert SwingUtilities.isEventDispatchThread() : "Method must be called on AWT Event thread";
        return myIsWorkingSet;
    }

    /**
     * Rejects any document that declares a DTD through the parser's disallow-doctype-decl feature.
     * A wrapped SAX exception is unwrapped to its inner cause; any other failure becomes an
     * IllegalArgumentException whose message includes the input string. The finally block clears
     * the modified flags even when parsing fails, because the setters the handler calls set them.
     */
    public void parse(String formatted) {
        assert SwingUtilities.isEventDispatchThread() : "Method must be called on AWT Event thread";
        DefaultHandler handler = new ParserHandler(this);
        SAXParserFactory factory = SAXParserFactory.newInstance();
        try {
            // the formatted document never contains a DTD
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            StringReader reader = new StringReader(formatted);
            SAXParser saxParser = factory.newSAXParser();
            InputSource is = new InputSource(reader);
            saxParser.parse(is, handler);
        } catch (SAXException saxe) {
            Exception cause = saxe.getException();
            if (cause == null) {
                cause = saxe;
            }
            IllegalArgumentException illegal = new IllegalArgumentException(cause
                .getMessage());
            illegal.initCause(cause);
            throw illegal;
        } catch (Exception cause) {
            // any other exception results in an illegal argument exception
            StringBuffer buf =
                new StringBuffer("exception with message '");
            // display the message from the caused exception
            buf.append(cause.getMessage());
            buf.append("' occured by string '");
            buf.append(formatted);
            buf.append("'.");
            IllegalArgumentException illegal = new IllegalArgumentException(buf.toString());
            illegal.initCause(cause);
            throw illegal;
        } finally {
            myReset = false;
            isModified = false;
        }
    }

    /**
     * Fires one event per map entry that is removed; the value and relationship removals share one
     * event name. The attribute is then deactivated.
     */
    public void removeAttribute(AttributeType id) {
        assert SwingUtilities.isEventDispatchThread() : "Method must be called on AWT Event thread";
        if (myAttributeToOperator.containsKey(id)) {
            Object old = myAttributeToOperator.remove(id);
            firePropertyChange(getOperatorChangeProperty(id.getName()), old, null);
        }
        if (myAttributeToValue.containsKey(id)) {
            Object old = myAttributeToValue.remove((id));
            firePropertyChange(getAttributeValueChangeProperty(id), old, null);
        }
        if(relationShipAttributeValue.containsKey(id)){
            Object old = relationShipAttributeValue.remove(id);
            firePropertyChange(getAttributeValueChangeProperty(id), old, null);
        }
        setActiveAttribute(id, false);
    }

    /**
     * Listener removal follows the same thread rule as registration.
     */
    @Override
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        assert SwingUtilities.isEventDispatchThread() : "Method must be called on AWT Event thread";
        myChangeSupport.removePropertyChangeListener(listener);
    }

    @Override
    public void removePropertyChangeListener(String propertyName , PropertyChangeListener listener) {
        assert SwingUtilities.isEventDispatchThread() : "Method must be called on AWT Event thread";
        myChangeSupport.removePropertyChangeListener(propertyName, listener);
    }

    /**
     * Set the attribute as active or inactive.
     * <p>
     * The attribute is only made active if it has a value set.
     * </p>
     *
     * @param id the attribute type to make active or inactive
     * @param active boolean if true, set the attribute active
     */
    public void setActiveAttribute(AttributeType id , boolean active) {
        // Activating an attribute whose value is null or empty removes it from the active set
        // instead of adding it. The event and the "objectClass" flag still take the requested
        // state, and isModified is set.
        assert SwingUtilities.isEventDispatchThread() : "Method must be called on AWT Event thread";
        boolean old = isActiveAttribute(id);
        if (old != active) {
            isModified = true;
            if (active && !isValueNullOrEmpty(id)) {
                    myActiveAttributes.add(id);
            } else {
                myActiveAttributes.remove(id);
            }
            if ("objectClass".equals(id.getName())) {
                myObjectClassesIsSet = active;
            }
            myChangeSupport.firePropertyChange(getActiveChangeProperty(id.getName()), old, active);
        }
    }

    /**
     * A missing value counts as empty. For relationship attribute names the value is cast to
     * EntityList and checked for elements. An enumeration value whose display name is the NOT_SET
     * literal also counts as empty.
     */
    private boolean isValueNullOrEmpty(AttributeType id) {
        boolean nullOrEmpty = false;
        if (myAttributeToValue.get(id) == null) {
            nullOrEmpty = true;
        }else if(MoSearchConstant.RELATIONSHIP_ATTRIBUTES.contains(id.getName())){
            EntityList list = (EntityList)myAttributeToValue.get(id);
            nullOrEmpty = list.isEmpty();
        }else {
            Object object = myAttributeToValue.get(id);
            if((object instanceof Enumeration.Value) && ((Enumeration.Value)object).getDisplayName().equals(NotSetEnumLiteral.NOT_SET)) {
                nullOrEmpty = true;
            }
        }
        return nullOrEmpty;
    }

    /**
     * Storing an operator never activates the attribute; only setActiveAttribute does that.
     */
    public void setAttributeOperator(AttributeType id , String operator) {
        assert SwingUtilities.isEventDispatchThread() : "Method must be called on AWT Event thread";
        String old = myAttributeToOperator.put(id, operator);
        firePropertyChange(getOperatorChangeProperty(id.getName()), old, operator);
    }


    /**
     * Returns the live map, so changes made through it fire no events and leave the modified flag
     * as it is.
     */
    public Map<AttributeType, Object> getAttributeToValue() {
        return myAttributeToValue;
    }

    /**
     * Besides the value map, an EntityList value refreshes the relationship keys and a ClassDef[]
     * value replaces the object classes; the classes change fires no PROP_CLASSES event. Only the
     * value event is fired.
     */
    public void setAttributeValue(AttributeType id, Object value) {
        assert SwingUtilities.isEventDispatchThread() : "Method must be called on AWT Event thread";
        Object old = myAttributeToValue.put(id, value);
        setRelationshipAttributeValue(id, value);
        setClassdef(id, value);
        firePropertyChange(getAttributeValueChangeProperty(id), old, value);
    }

    /**
     * Any other value type leaves the object classes unchanged.
     */
    private void setClassdef(AttributeType id,Object value) {
        if (value instanceof ClassDef[]) {
            ClassDef[] classes = (ClassDef[]) value;
            HashSet<ClassDef> classSet= new HashSet<ClassDef>(Arrays.asList(classes));
            myObjectClasses = classSet;
         }
    }

    /**
     * A value that is not an EntityList leaves any earlier relationship entry for the attribute in
     * place.
     */
    private void setRelationshipAttributeValue(AttributeType id,Object value) {
        if(value instanceof EntityList) {
            EntityList entityList = (EntityList)value;
            List<ObjectKey> keyList = getObjectKeyList(entityList);
            relationShipAttributeValue.put(id, keyList);
        }
    }

    /**
     * True when at least one attribute with relationship keys is active. It reads the active set
     * directly, so unlike getActiveAttributes it prunes nothing.
     */
    public boolean isRelationShipAttributeSet() {
        boolean isSet = false;
        if(!relationShipAttributeValue.isEmpty() && relationShipAttributeValue.size() > 0) {
            Set<AttributeType> keySet = relationShipAttributeValue.keySet();
            Iterator<AttributeType> iterator = keySet.iterator();
            while(iterator.hasNext()) {
                AttributeType attributeType = iterator.next();
                if(isActiveAttribute(attributeType)){
                    isSet = true;
                    break;
                }

            }
        }
        return isSet;
    }

    /**
     * Builds one key per entity in list order, from its "gid" (as Long) and its
     * "distinguishedName".
     */
    private List<ObjectKey> getObjectKeyList(EntityList entityList) {
        List<ObjectKey> keyList = new ArrayList<ObjectKey>();
        for(int i =0 ; i < entityList.size(); i++) {
            DomainEntity domainEntity = entityList.get(i);
            ObjectKey key = new ObjectKey((Long)domainEntity.getAttributeValue("gid"),(String)domainEntity.getAttributeValue("distinguishedName"));
            keyList.add(key);
        }
        return keyList;
    }

    /**
     * The old and new values always differ, so this always fires "enable" and marks the model
     * modified.
     */
    public void enableSaveButton() {
        this.firePropertyChange("enable", true, false);
    }

    /**
     * A null description falls back to the bundle default.
     */
    public void setDescription(String description) {
        assert SwingUtilities.isEventDispatchThread() : "Method must be called on AWT Event thread";
        String old = myDescription;
        myDescription = (description == null ? DEFAULT_DESCRIPTION
            : description);
        firePropertyChange(PROP_DESCRIPTION, old, myDescription);
    }

    /**
     * <p>
     * Sets the Domain Entity and fires the
     * {@link #DOMAIN_ENTITY_INCLUDING_LOCAL} event.
     * </p>
     * <p>
     * The properties and the domain entity are exchanged by this model.
     * </p>
     *
     * @param entity the Domain Entity to set
     */
    public void setDomainEntity(DomainEntity entity) {
        // The MoList found for the current id and entity is updated with the new entity first. A
        // non-null entity then supplies the name, notes, static key list, distinguished name and,
        // through MOSearchBuilder, the attribute criteria. A null entity leaves those properties
        // as they were and only clears the working-set state. The flags are reset last, so a load
        // never counts as a user modification.
        assert SwingUtilities.isEventDispatchThread() : "Method must be called on AWT Event thread";

         // update the model if the ML has beeen changed
        MoList list = MoList.find(myId, myDomainEntity);
        if (list != null) {
            list.updateDomainEntity(entity);
        }
        DomainEntity oldEntity = myDomainEntity;
        myDomainEntity = entity;
        if (myDomainEntity != null) {
            // set the name related properties
            setName((String) myDomainEntity.getAttributeValue("name"));
            setDescription((String) myDomainEntity.getAttributeValue("notes"));

            setMoKeyList((List<ObjectKey>) myDomainEntity.getAttributeValue("staticList"));
            SearchCriteria criteria=(SearchCriteria) myDomainEntity.getAttributeValue("searchCriteria");
            this.setDistinguishedName((String) myDomainEntity.getAttributeValue("distinguishedName"));
            MOSearchBuilder moSearchBuilder = new MOSearchBuilder();
            moSearchBuilder.buildWorkingSet(this,criteria);
         }
        boolean myWasWorkingSet = myIsWorkingSet;
        myIsWorkingSet =
            myDomainEntity != null && !myDomainEntity.isCreationTemplate();
        firePropertyChange(PROP_IS_WORKING_SET, myWasWorkingSet, myIsWorkingSet);
        // fire domain entity change event
        firePropertyChange("domainEntity", oldEntity, myDomainEntity);
        // The old and new values differ, so this event reaches listeners even when the entity
        // itself has not changed.
        firePropertyChange(DOMAIN_ENTITY_INCLUDING_LOCAL, true, false);
        myReset = false;
        isModified = false;
    }

    /**
     *Set the entityversion to match the entityversion of given MO.
     *
     * @param entityVersion entity version
     */
    public void setEntityVersion(long entityVersion) {
        // No event is fired and the modified flag is left alone.
        assert SwingUtilities.isEventDispatchThread() : "Method must be called on AWT Event thread";
        myEntityVersion = entityVersion;
    }

    /**
     * set the id of this object when it is part of the {@link MoList}.
     *
     * @param id given id.
     *
     */
    public void setId(long id) {
        // Plain assignment used to look this model up in a MoList; it fires no event.
        myId = id;
    }

    /**
     * sets the Mo keys of the MO's that belong to this Working Set Model
     */
    @Override
    public void setMoKeyList(List<ObjectKey> attributeValue) {
        // Null becomes an empty set and duplicates collapse. The event fires only when the new
        // keys differ from the stored keys, and the cheap size check runs before the full
        // comparison.
        assert SwingUtilities.isEventDispatchThread() : "Method must be called on AWT Event thread";
        Collection<ObjectKey> newValue = attributeValue != null ? new LinkedHashSet<ObjectKey>(attributeValue) : new LinkedHashSet<ObjectKey>();
        if(newValue.size() != myMoKeyCollection.size() || !newValue.equals(myMoKeyCollection)){
            Collection<ObjectKey> old = myMoKeyCollection;
            myMoKeyCollection = new LinkedHashSet<ObjectKey>();
            myMoKeyCollection.addAll(newValue);
            isModified = true;
            myChangeSupport.firePropertyChange(PROP_KEY_LIST, old, getObjectKeyList());
        }
    }

    /**
     * Set the name of this model
     * If the name is null, then set it to the empty string
     *
     * @param name the name of this model
     */
    public void setName(String name) {
        // Surrounding whitespace is removed, so "  abc " is stored as "abc".
        assert SwingUtilities.isEventDispatchThread() : "Method must be called on AWT Event thread";
        String myOldName = myName;
        myName = (name != null ? name.trim() : DEFAULT_NAME);
        firePropertyChange(PROP_NAME, myOldName, myName);
    }

    /**
     * Sets whether the object class selection is set and fires {@link #PROP_CLASSES}
     * when the state changes.
     *
     * @param isSet the state of the object classes selection
     */
    public void setObjectClasses(boolean isSet) {
        // The flag is stored in every case, but the event and the modified mark happen only on a
        // real change.
        assert SwingUtilities.isEventDispatchThread() : "Method must be called on AWT Event thread";
        boolean oldValue = myObjectClassesIsSet;
        boolean newValue = isSet;
        this.myObjectClassesIsSet = newValue;
        if (oldValue != newValue) {
            isModified = true;
            myChangeSupport.firePropertyChange(PROP_CLASSES, oldValue, newValue);
        }
    }

    /**
     * Sets the object classes of the model and fires {@link #PROP_CLASSES}
     * when they change.
     *
     * @param classes the object classes of the model.
     */
    public void setObjectClasses(ClassDef[] classes) {
        // The set is always replaced; the event carries the old classes as an array and the
        // caller's array as the new value.
        assert SwingUtilities.isEventDispatchThread() : "Method must be called on AWT Event thread";
        Set<ClassDef> oldClasses = this.myObjectClasses;
        Set<ClassDef> newClasses = new HashSet<ClassDef>(Arrays
            .asList(classes));
        myObjectClasses = newClasses;
        if (!oldClasses.equals(newClasses)) {
            isModified = true;
            myChangeSupport.firePropertyChange(PROP_CLASSES, oldClasses
                .toArray(new ClassDef[oldClasses.size()]), classes);
        }
    }

    /**
     * Sets whether this model represents an actual working set.
     */
    public void setIsWorkingSet(boolean booleanValue) {
        // Changes the flag without firing an event or marking the model modified.
        assert SwingUtilities.isEventDispatchThread() : "Method must be called on AWT Event thread";
        myIsWorkingSet = booleanValue;
    }

    /**
     * Only setDomainEntity calls this, with the value read from the entity.
     */
    private void setDistinguishedName(String attributeValue) {
      this.distinguishedName=attributeValue;
    }

    /**
     * Shows only the object classes and the attribute values.
     */
    @Override
    public String toString() {
        return MessageFormat.format(
            "WorkingSet: " + "ObjectClasses={0} " + "Attributes={1}", new Object[] {
            this.myObjectClasses, myAttributeToValue});
    }

    /**
     * A different reference is enough to mark the model modified, but the event fires only when
     * the values are not equal. For example, a name equal to the current one but held in another
     * String instance sets isModified and fires nothing.
     */
    private void firePropertyChange(String property , Object oldValue, Object newValue) {
        if (oldValue != newValue) {
            isModified = true;
            myReset = false;
            if (oldValue == null || !oldValue.equals(newValue)) {
                myChangeSupport.firePropertyChange(property, oldValue, newValue);
            }
        }
    }

    /**
     * For attributes whose value class is String, a default equal to URI is turned into null, so
     * such attributes start without a value.
     */
    private Object getDefaultAttributeValue(AttributeType attribute) {

        Object value = validateValue(attribute);
        if (String.class.isAssignableFrom((Class<?>)attribute.getTypeMetadata().getValueClass())) {
            value = value != null && value.equals(URI) ? null : value;
        }
        return value;
    }

    /**
     * The attributes named "unknownState" and "maintenanceMode" get fixed Integer defaults of 1
     * and 0 instead of their declared defaults.
     */
    private Object validateValue(AttributeType attribute) {
        Object defaultValue = attribute.getDefaultValue();
        if( "unknownState".equals(attribute.getName())){
            defaultValue = 1;
        }else if("maintenanceMode".equals(attribute.getName())){
            defaultValue = 0;
        }
        return defaultValue;
    }

    /**
     * The operator is set before the value; each step fills in only an entry that is missing.
     */
    private void initializeAttribute(AttributeType id) {
        assert SwingUtilities.isEventDispatchThread() : "Method must be called on AWT Event thread";
        // sets operator and value for the specified attributeType.
        initializeOperator(id);
        initializeValue(id);

    }

    /**
     * The default operator comes from AttributeOperators for the attribute type.
     */
    private void initializeOperator(AttributeType id) {
        if (null == myAttributeToOperator.get(id)) {
            myAttributeToOperator.put(id, AttributeOperators.getDefaultOperator(id));
        }
    }

    /**
     * Relationship attributes start with an empty entity list of the looked-up domain type; every
     * other attribute starts with its default value, which may be null.
     */
    private void initializeValue(AttributeType id) {
        if (null != myAttributeToValue.get(id)) {
            return;
        }
        DomainEntityType  type=DomainModel.getDefault().lookupDomainType("MOFCLI_MofObject");
        if(MoSearchConstant.RELATIONSHIP_ATTRIBUTES.contains(id.getName())){
            EntityList entitylist = new EntityList(type);
            myAttributeToValue.put(id, entitylist);
        }else{
            Object value = getDefaultAttributeValue(id);
            myAttributeToValue.put(id, value);
        }
    }

    /**
     * A modifiable clone keeps the stored entity unchanged; if the stored entity has been deleted,
     * a new working set is created instead.
     */
    protected DomainEntity makeDomainEntity() throws AgentException {
        DomainEntity entity;
        if (myDomainEntity == null) {
            entity = WorkingSetFactory.getDefault().createWorkingSet();
        } else {
            try {
                entity = myDomainEntity.getModifiableClone();
            } catch (EntityDeletedException e) {
                entity = WorkingSetFactory.getDefault().createWorkingSet();
            }
        }
        return entity;
    }

    /**
     * Collects the character data between tags and applies it to the model when an element ends,
     * switching on its qualified name.
     */
    private static class ParserHandler extends DefaultHandler {

        /**
         * Reset after every end tag, so each element sees only the text since the previous end
         * tag.
         */
        private StringBuffer myText;
        /**
         * The model the parsed values are written into through its public setters.
         */
        private MOSearchModel myWorkingSet;

        /**
         * Starts with an empty buffer so the first element's text is not mixed with anything else.
         */
        public ParserHandler(MOSearchModel workingSet) {
            myWorkingSet = workingSet;
            myText = new StringBuffer();
        }

        /**
         * SAX may deliver one text node in several chunks, so the chunks are appended rather than
         * replaced.
         */
        @Override
        public void characters(char[] ch , int start , int length) throws SAXException {
            super.characters(ch, start, length);
            myText.append(ch, start, length);
        }

        /**
         * Elements that match none of the names, including the root and isObjectClassesSet, only
         * clear the buffer.
         */
        @Override
        public void endElement(String uri , String localName , String name) throws SAXException {
            super.endElement(uri, localName, name);
            if (PROP_DESCRIPTION.equals(name)) {
                myWorkingSet.setDescription(myText.toString());
            } else if (PROP_NAME.equals(name)) {
                myWorkingSet.setName(myText.toString());
            } else if (IS_A_WORKING_SET.equals(name)) {
                myWorkingSet.setIsWorkingSet(Boolean.valueOf(myText.toString()));
            } else if (DOMAIN_ENTITY_ELEMENT.equals(name)) {
                myWorkingSet.setDomainEntity(DomainEntity.instance(myText
                    .toString()));
            }
            // reset the text.
            myText = new StringBuffer();
        }

        /**
         * Rethrowing makes recoverable parse errors abort the parse, and parse turns them into an
         * IllegalArgumentException.
         */
        @Override
        public void error(SAXParseException e) throws SAXException {
            super.error(e);
            throw e;
        }

        /**
         * Passes fatal errors through error so that both kinds end the parse the same way.
         */
        @Override
        public void fatalError(SAXParseException e) throws SAXException {
            super.fatalError(e);
            error(e);
        }

        /**
         * Restores the default description and removes every active attribute before the content
         * is read; inactive attributes keep their operators and values.
         */
        @Override
        public void startDocument() throws SAXException {
            super.startDocument();
            // reset the parsed model
            myWorkingSet.setDescription(DEFAULT_DESCRIPTION);
            AttributeType[] allAttributes = myWorkingSet.getAllAttributes();
            for (int i = 0; i < allAttributes.length; i++) {
                if (myWorkingSet.myActiveAttributes.contains(allAttributes[i])) {
                    myWorkingSet.removeAttribute(allAttributes[i]);
                }
            }
        }
    }



    /**
     * Populates SearchCriteria of AttributeType.
     *
     * @param criteria the SearchCriteria to  be populated.
     * @param anAttributetype AttributeType of the attribute which is selected
     * @param classes whose attibutecriteria also to be poplated.
     *
     */
    public void populateAttributeCriteria(SearchCriteria criteria,
            AttributeType   anAttributetype, MOType classes)
            {
        // Same as the two-argument version, except that the given MO type is used as the only type
        // instead of looking types up for the attribute.
        MOSearchBuilder builder=new MOSearchBuilder();
        Object value=builder.convertToDBSpecificValues(anAttributetype,myAttributeToValue);
        if(value!=null)
        {
            List<MOType> motype=new ArrayList<MOType>();
            motype.add(classes);
            AttributeCriteria attributeCriteria=createAttributeCriteria(anAttributetype,value,motype);
            criteria.addAttributeCriteria(attributeCriteria);
        }
        if(LOGGER.isLoggable(Level.FINEST))
          LOGGER.log(Level.FINEST," Attribute Criteria sent to query   {0} ",this.getLogMessage(criteria) );
    }

    /**
     * Reading the operator may initialise the attribute's default operator and value when the
     * attribute has neither.
     */
    private AttributeCriteria createAttributeCriteria(AttributeType anAttributetype, Object value,List<MOType> motype) {
        Condition condition= new Condition(anAttributetype.getName(),this.getAttributeOperator(anAttributetype),value);
        return new AttributeCriteriaImpl(motype,condition);
    }

    /**
     * Only string-typed active attributes are checked, after getActiveAttributes has pruned the
     * active set.
     */
    public void validateActiveAttributes() {
        for(AttributeType attributeType:this.getActiveAttributes()) {
            if(isStringType(attributeType))
                validateAttribute(attributeType,this.getAttributeToValue().get(attributeType));
        }
    }

    /**
     * A value that is blank after trimming raises InvalidInputException with a localised message
     * naming the attribute.
     */
    private void validateAttribute(AttributeType attribute,Object attributeValue) {
        String value = attributeValue.toString();
        if("".equals(value.trim())) {
            String message = NbBundle.getMessage(getClass(), "PropertyModelAdapter.EmptyValueNotAllowedMessage", attribute.getDisplayName());
            throw new InvalidInputException(message);
        }
    }

    /**
     * Decides by the attribute's declared value class, not by the value that is stored.
     */
    private boolean isStringType(AttributeType attribute) {
        return String.class.isAssignableFrom((Class<?>)attribute.getTypeMetadata().getValueClass());
    }

    /**
     * checks whether object calsses is selected, objects are added to the model or attributes are selected.
     * @return true of the criteria is set, else false.
     *
     */
    public boolean isSearchCriteriaSet() {
        // Any active attribute counts here, including relationship attributes.
        return isAttributeCriteriaSet() || isObjectClassSet() || hasObjects();
    }

    /**
     * Unlike isSearchCriteriaSet, active attributes count only when at least one of them is not a
     * relationship attribute.
     */
    public boolean hasValidCriteria() {
        return (isObjectClassSet() || hasObjects() || containsValidAttributes());
    }

    /**
     * Requires at least one active attribute and excludes the case where every active one has
     * relationship keys.
     */
    private boolean containsValidAttributes() {
        return isAttributeCriteriaSet() && !isOnlyRelationShipSelected();
    }

    /**
     * True only when there are active attributes and each of them has a relationship entry. For
     * example, one relationship attribute plus one plain attribute gives false, and no active
     * attributes gives false.
     */
    private boolean isOnlyRelationShipSelected() {
        boolean hasOnlyRelationshipAttribute = false;
        List<AttributeType> activeAttributes = this.getActiveAttributes();
        for(AttributeType attributeType : activeAttributes){
            if(!relationShipAttributeValue.containsKey(attributeType)){
                hasOnlyRelationshipAttribute = false;
                break;
            }else{
                hasOnlyRelationshipAttribute = true;
            }
        }
        return hasOnlyRelationshipAttribute;
    }

    /**
     * Checks a copy of the static key list, which is empty when no keys have been set.
     */
    @Override
    public boolean hasObjects() {
      return !this.getObjectKeyList().isEmpty();
    }

    /**
     * Calls getActiveAttributes, so checking also prunes the active set.
     */
    private boolean isAttributeCriteriaSet() {
        return !this.getActiveAttributes().isEmpty();
    }

    /**
     * Requires both the flag and at least one selected class.
     */
    private boolean isObjectClassSet() {
        return isObjectClassesSet() && getObjectClasses().length > 0;
    }

    @Override
    public void addMO(ObjectKey  objectKey) {
    }

    @Override
    public void removeMO(ObjectKey objectKey) {
    }

    @Override
    public Collection<ObjectKey> getAddMoKeySet() {
        return null;
    }

    @Override
    public Collection<ObjectKey> getRemoveMoKeySet() {
        return null;
    }
}
