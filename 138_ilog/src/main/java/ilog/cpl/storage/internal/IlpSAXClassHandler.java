/*
 * Reads a classes section of XML that declares business classes, their superclasses and their
 * attributes, and registers them in a mutable class manager. Tags map to state bits that
 * startElement sets and endElement removes, so a closing name tag can tell whether it sits in an
 * attribute or a class. Classes and attributes are collected in two maps and only linked and
 * registered when classes closes, so superclasses declared later in the section are found. Default
 * values are parsed by a value handler that holds the reader until the defaultValue end tag and
 * returns the result through setAttributeValue.
 */
package ilog.cpl.storage.internal;

import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpAttributeValueHolder;
import ilog.cpl.model.IlpClass;
import ilog.cpl.model.IlpDefaultAttribute;
import ilog.cpl.model.IlpDefaultClass;
import ilog.cpl.model.IlpMutableClass;
import ilog.cpl.model.IlpMutableClassManager;
import ilog.cpl.model.IlpStaticAttribute;
import ilog.cpl.service.IlpContext;
import ilog.cpl.service.internal.IlpServiceUtilities;
import ilog.cpl.storage.IlpAbstractChainedSAXHandler;
import ilog.cpl.storage.IlpAbstractSAXHandler;
import ilog.cpl.storage.IlpSAXAttributeValueHandler;
import ilog.cpl.storage.IlpSAXSerializable;
import ilog.cpl.storage.IlpStorageLoggers;
import ilog.cpl.util.IlpTypeConverter;
import ilog.util.internal.IlObj2IntHashMap;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class IlpSAXClassHandler extends IlpAbstractChainedSAXHandler implements IlpSAXAttributeValueHandler.ResultHandler {

    /**
     * These values are distinct powers of two, so the states of nested open elements can be
     * combined as flags.
     */
    public static final int PROCESSING = 1;
    public static final int PROCESSING_CLASSES = 2;
    public static final int PROCESSING_CLASS = 4;
    public static final int PROCESSING_SUPERCLASS = 8;
	public static final int PROCESSING_NAME = 16;
	public static final int PROCESSING_ATTRIBUTE = 32;
	public static final int PROCESSING_JAVACLASS = 64;
	public static final int PROCESSING_DEFAULTVALUE = 128;
    
    /**
     * Maps each tag name to its state bit; both startElement and endElement look up the state
     * through it.
     */
    public static final IlObj2IntHashMap Tag2StateMap = new IlObj2IntHashMap(6);
    
    static {
        Tag2StateMap.put("classes", PROCESSING_CLASSES);
        Tag2StateMap.put("class", PROCESSING_CLASS);
        Tag2StateMap.put("superClass", PROCESSING_SUPERCLASS);
        Tag2StateMap.put("name", PROCESSING_NAME);
        Tag2StateMap.put("attribute", PROCESSING_ATTRIBUTE);
        Tag2StateMap.put("javaClass", PROCESSING_JAVACLASS);
        Tag2StateMap.put("defaultValue", PROCESSING_DEFAULTVALUE);
    }
    
    protected IlpContext context;
    protected IlpMutableClassManager classManager;
    protected IlpTypeConverter typeConverter;
    protected IlpMutableClass currentClass;
    /**
     * Custom class and its String constructor for the class being read, or null when the default
     * class is to be built.
     */
    protected Class currentClassClass;
    protected Constructor currentClassClassConstructor;
    protected String currentSuperClassName;
    protected String currentAttributeName;
    protected Class currentAttributeClass;
    protected boolean currentAttributeStatic;
    /**
     * VALUE_NOT_SET marks an attribute without a defaultValue element, so that attribute gets no
     * default. It is reset after each attribute.
     */
    protected Object defaultValue = IlpAttributeValueHolder.VALUE_NOT_SET;
    /**
     * Maps each class read to its superclass name, or null if it has none. Its keys also serve as
     * the set of classes declared in this section.
     */
    protected Map class2SuperClassName = new HashMap();
    protected Map class2AttributeSet = new HashMap();
    protected XMLReader parser;
    protected Locator locator;
    protected IlpSAXAttributeValueHandler defaultValueHandler;

    public IlpSAXClassHandler(IlpContext context, IlpMutableClassManager classManager, IlpTypeConverter typeConverter) {
        this.context = context;
        this.classManager = classManager;
        this.typeConverter = typeConverter;
    }
    
    public void setDocumentLocator(Locator locator) {
        this.locator = locator;
    }
    
    /**
     * Chained mode: this handler takes over from rootParent mid-document. PROCESSING is set here
     * because startDocument has already gone by, and control returns to rootParent when classes
     * closes.
     */
    public void readClasses(XMLReader parent, IlpAbstractSAXHandler rootParent) {
        setParent(rootParent);
        setState(PROCESSING);
        getXMLReader().setContentHandler(this);
    }
    
    /**
     * Standalone mode: the reader is kept so getXMLReader can fall back to it, and this handler
     * also receives parse errors. startDocument sets the initial state.
     */
    public void readClasses(XMLReader parser) {
        this.parser = parser;
        getXMLReader().setErrorHandler(this);
        getXMLReader().setContentHandler(this);
    }
    
    public void startDocument() throws SAXException {
        setState(PROCESSING);
    }
    
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        int state = Tag2StateMap.get(localName);
        setState(state);
        // Both maps are emptied at each classes element, so classes from an earlier section are
        // not resolved again.
        if(state == PROCESSING_CLASSES) {
            class2SuperClassName.clear();
            class2AttributeSet.clear();
        }
        clearContent();
        if (state==PROCESSING_ATTRIBUTE) {
            String staticString = attributes.getValue("static");
            if(staticString != null) {
            	currentAttributeStatic = Boolean.valueOf(staticString).booleanValue();
            } else {
            	currentAttributeStatic = false;
            }
        } else if (state==PROCESSING_CLASS) {
        	// Reset so that a Java class from the previous class element is not reused.
        	currentClassClass = null;
        	currentClassClassConstructor = null;
            String className = attributes.getValue("javaClass");
            Class javaClass = null;
            if (className!=null) {
                try {
                    javaClass = IlpServiceUtilities.loadClass(context, className);
                } catch (Exception e) {
                    log(Level.SEVERE, "Line {0}: exception {4} caught while loading the Java class {3}", new Object[] {className, e.getMessage()});
                }
            }
            if (javaClass!=null) {
                // A custom class must implement IlpMutableClass and have a public constructor
                // taking the class name. Otherwise the problem is logged and the default class is
                // built instead.
                if (IlpMutableClass.class.isAssignableFrom(javaClass)) {
                    Constructor constructor;
                    try {
                        constructor = javaClass.getConstructor(new Class[]{String.class});
                        this.currentClassClass = javaClass;
                        this.currentClassClassConstructor = constructor;
                    } catch (Exception e) {
                        log(Level.SEVERE, "Line {0}: exception {4} caught while checking the Java class {3}", new Object[]{className, e.getMessage()});
                    }
                     
                } else {
                    log(Level.SEVERE, "Line {0}: Ignoring Java class {3} used to create a new business class. This Java class is not a mutable business class", new Object[] {className});
                }
            }
        } else if (state==PROCESSING_DEFAULTVALUE) {
            String defaultValueClassName = attributes.getValue("javaClass");
            // The declared attribute class is used unless a javaClass attribute overrides it. This
            // relies on the javaClass element coming before defaultValue within the attribute;
            // otherwise the class here is null.
            Class defaultValueClass = currentAttributeClass;
            if (defaultValueClassName!=null) {
                try {
                    defaultValueClass = IlpServiceUtilities.loadClass(context, defaultValueClassName);
                } catch (Exception e) {
                    log(Level.SEVERE, "Line {0}: exception {6} caught while loading the default value Java class {3} of attribute {4} of dynamic class {5}", new Object[] {defaultValueClassName, this.currentAttributeName, this.currentClass.getName(), e.getMessage()});
                }
            }
            IlpSAXAttributeValueHandler valueHandler = null;
            // A serializer registered for the class may supply its own handler for structured
            // values; otherwise the shared plain handler converts the text.
            IlpSAXSerializable serializable = typeConverter.getAttributeValueHandler(defaultValueClass);
            if (serializable!=null) {
                valueHandler = serializable.getSAXHandler();
            }
            if (valueHandler==null) {
                if (this.defaultValueHandler==null) {
                    this.defaultValueHandler = new IlpSAXAttributeValueHandler();
                }
                valueHandler = this.defaultValueHandler;
            }
            // The start tag is forwarded because the value handler is installed only after this
            // event, yet it must still read the null attribute and clear its buffer.
            valueHandler.startElement(uri, localName, qName, attributes);
            // With defaultValue as the final tag and this object as both parent and result
            // handler, the value handler receives everything up to that end tag. It then calls
            // setAttributeValue, reinstalls this handler and passes the end tag to endElement
            // here.
            valueHandler.readValue(this, "defaultValue", this, defaultValueClass, typeConverter);
        } 
    }
	
    /**
     * Receives the parsed default, which is null when the element had null="true", for use when
     * the attribute closes.
     */
    public void setAttributeValue(Object value) {
        this.defaultValue = value;
    }
    
    public void endElement(String uri, String localName, String qName) throws SAXException {
        int state = Tag2StateMap.get(localName);
        // The closing tag's own bit is removed first, so checkState below sees only the enclosing
        // elements.
        removeState(state);
        
        if(state == PROCESSING_NAME) {
            if (checkState(PROCESSING_ATTRIBUTE)) {
				this.currentAttributeName = getContent();
            } else if (checkState(PROCESSING_CLASS)) {
            	String className = getContent();
            	// If the custom constructor fails or none was found, currentClass is still null
            	// and the default class is built.
            	if (currentClassClassConstructor!=null) {
					try {
						currentClass = (IlpMutableClass) this.currentClassClassConstructor.newInstance(new Object[]{ className });
					} catch (Exception e) {
						log(Level.SEVERE, "Line {0}: exception {4} caught while creating custom business class {3}", new Object[] {className, e.getMessage()});
					}
            	}
            	if (currentClass == null) {
					currentClass = new IlpDefaultClass(className);
            	}
            }
        } else if(state == PROCESSING_SUPERCLASS) {
            this.currentSuperClassName = getContent();
        } else if(state == PROCESSING_JAVACLASS) {
            try {
				this.currentAttributeClass = IlpServiceUtilities.loadClass(context, getContent());
            } catch (Exception e) {
				// Unlike the other failures here, an attribute class that cannot be loaded aborts
				// the parse.
				SAXException saxException = new SAXException(e);
				saxException.initCause(e);
				throw saxException;
            }
        } else if(state == PROCESSING_ATTRIBUTE) {
            IlpDefaultAttribute newAttribute;
        	// A static attribute takes the default value and no class. Otherwise the attribute
        	// takes its class, plus the default when one was read.
        	if (this.currentAttributeStatic) {
				newAttribute = new IlpStaticAttribute(currentAttributeName, defaultValue);
        	} else if (defaultValue != IlpAttributeValueHolder.VALUE_NOT_SET) {
				newAttribute = new IlpDefaultAttribute(currentAttributeName, currentAttributeClass, defaultValue);
        	} else {
				newAttribute = new IlpDefaultAttribute(currentAttributeName, currentAttributeClass);
            }
            Set attributeSet = (Set) class2AttributeSet.get(currentClass);
            if(attributeSet == null) {
                attributeSet = new HashSet();
                class2AttributeSet.put(currentClass, attributeSet);
            }
            attributeSet.add(newAttribute);
            // Cleared so the next attribute does not inherit this one's name, class or default.
            currentAttributeName = null;
            currentAttributeClass = null;
            defaultValue = IlpAttributeValueHolder.VALUE_NOT_SET;
        } else if(state == PROCESSING_CLASS) {
            class2SuperClassName.put(currentClass, currentSuperClassName);
            currentClass = null;
            currentSuperClassName = null;
        } else if(state == PROCESSING_CLASSES) {
			// Resolution waits until the whole section is read, so classes may refer to
			// superclasses declared after them.
			resolveClasses();            
            // Only chained mode has a parent to hand back to. The parent first sees the closing
            // tag, then becomes the content handler again.
            if(getParent() != null) {
                removeState(PROCESSING);
                getParent().endElement(uri, localName, qName);
                getXMLReader().setContentHandler(getParent());
                setParent(null);
            }
        }
    }

    /**
     * Searches this section's classes one by one by name and returns null when none matches.
     */
    protected IlpClass getClass(String className) {
        Iterator classes = class2SuperClassName.keySet().iterator();
        while(classes.hasNext()) {
            IlpClass xmlClass = (IlpClass) classes.next();
            if(xmlClass.getName().equals(className)) {
                return xmlClass;
            }
        }
        return null;
    }
    /**
     * Runs in two passes. First, any class whose name the manager already holds is logged and its
     * attributes dropped; the others get their superclass linked, looked up in this section before
     * the manager, and are added. Then attributes are added to the classes that were kept.
     */
    public void resolveClasses() {
        Iterator entries = class2SuperClassName.entrySet().iterator();
        while(entries.hasNext()) {
            Map.Entry entry = (Map.Entry) entries.next();
            IlpDefaultClass xmlClass = (IlpDefaultClass) entry.getKey();
            if(classManager.hasClass(xmlClass.getName())) {
                getLogger().log(Level.SEVERE, "Trying to load class {0} while it already exists", new Object[] {xmlClass.getName()});
                class2AttributeSet.remove(xmlClass);
            } else {
                String superClassName = (String) entry.getValue();
                if(superClassName != null) {
                    IlpClass superClass = getClass(superClassName);
                    if(superClass == null) {
                        superClass = classManager.getClass(superClassName);
                    }
                    if(superClass != null) {
                        xmlClass.setSuperClass(superClass);
                        if (superClass instanceof IlpMutableClass) {
                            ((IlpMutableClass)superClass).addSubClass(xmlClass);
                        } 
                    } else {
                        // Reached when neither this section nor the manager has the named
                        // superclass. The class is still added, without a superclass.
                        getLogger().log(Level.SEVERE, "Super class {0} is not mutable: cannot add class {1} as its subclass", new Object[] {superClassName, xmlClass.getName()});
                    }
                }
                classManager.addClass(xmlClass);
            }
        }
        // Attributes are added only after the first pass ends. Rejected classes lost their
        // attribute set above, so they get none.
        entries = class2AttributeSet.entrySet().iterator();
        while(entries.hasNext()) {
            Map.Entry entry = (Map.Entry) entries.next();
            IlpDefaultClass xmlClass = (IlpDefaultClass) entry.getKey();
            Iterator subentries = ((Set)entry.getValue()).iterator();
            while(subentries.hasNext()) {
                xmlClass.addAttribute((IlpAttribute) subentries.next());
            }
        }
    }
    
    public void endDocument() throws SAXException {
        removeState(PROCESSING);
    }
    public Logger getLogger() {
        return IlpStorageLoggers.ilog_cpl_storage_model;
    }
    public Locator getLocator() {
        // Prefers the parent chain's locator and falls back to the one passed to
        // setDocumentLocator in standalone mode.
        Locator locator = super.getLocator();
        return (locator != null ? locator : this.locator);
    }
    public XMLReader getXMLReader() {
        XMLReader reader = super.getXMLReader();
        return (reader != null ? reader : this.parser);
    }
}
