package com.nokia.oss.desmdl.mdlcor.model;

import com.nokia.oss.desmdl.mdlcor.agent.AgentContext;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.event.DomainEntityListener;
import com.nokia.oss.desmdl.mdlcor.event.EventDispatcher;
import com.nokia.oss.desmdl.mdlcor.util.EntityCollection;

import java.awt.datatransfer.Transferable;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.oss.AttributeAccess;
import javax.oss.OssUnsupportedAttributeException;

import org.openide.ErrorManager;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;

/**
 * DomainEntity is responsible for managing the interaction of a client with an entity.
 *
 * This class is an interface object for dealing with an entity on the client 
 * side.  In general, all interactions go through a DomainEntity object.
 * DomainEntity is a single class, representing ALL types of entities.
 */
public class DomainEntity implements Serializable, AttributeAccess {
  /**
   * Name of the static factory that instance(String) looks up reflectively on key classes.
   */
  private static final String FACTORY_METHOD = "instance";

  static final String DISTINGUISHED_NAME = "distinguishedName";

  /** Unique identifier, for serialization purposes. */
  private static final long serialVersionUID = 1;

  /**
   * Separates the stringified type, key class and key. Only the key part may itself contain this
   * character.
   */
  private static final String STRINGIFY_SEPARATOR = "/";

  /** The body, which is a reference to a DomainEntityBody or EntityDeletedException. */
  private Object myBody;
  
  /** The entity's unique key consisting of a set of key-related attributes. */
  private DomainEntityKey myKey;
  
  /**
   * Read and written only through its accessors here. It is not serialized.
   */
  private boolean isMarkedDelete;

  /** Tracking of modified aspects and their modified attribute values. */
  private DomainEntityModifications myModifications;

  /** The type of entity. */
  private DomainEntityType myType;
  
  // ************************************************************************
  // Static Data

  private static final String PACKAGE = DomainEntity.class.getPackage().getName();
  
  private static final Logger
  getLogger() {
    return Logger.getLogger(PACKAGE);
  }

  // ************************************************************************
  // Static Methods -- Package
  
  static DomainEntity
  createInstanceOnlyForTestcase() {
    // The handle has null type and key. hashCode, equals and stringify fail on it.
    return new DomainEntity();
  }

  // ************************************************************************
  // Constructors/Destructor

  /**
   * No-arg constructor to keep clients from creating empty entity 
   * instances.
   */
  DomainEntity() {
  }


  // ************************************************************************
  // Public Methods

  /**
   * Factory method to get an instance of DomainEntity for the given type and
   * key. A reference already held by a cached body is reused.
   * 
   * @param type The type of the entity.
   * 
   * @param key The unique key of the entity.
   * 
   * @return An instance of DomainEntity.
   *
   * @throws IllegalArgumentException The type or key is null.
   */
  static public DomainEntity
  instance(
    DomainEntityType type,
    DomainEntityKey key) {
    
    if(key == null) {
      String message = NbBundle.getMessage(DomainEntity.class, 
          "DomainEntity.NullReferenceKey");
      throw new IllegalArgumentException(message);
    }
    
    if(type == null) {
      String message = NbBundle.getMessage(DomainEntity.class, 
          "DomainEntity.NullReferenceType");
      throw new IllegalArgumentException(message);
    }
    
    DomainEntity entity = null;
    AgentContext context = DomainEntityBody.getAgentContext();
    SynchronizationStrategy sync = context.getSynchronizationStrategy();
    // The lookup of the cached reference and the creation of a new one happen under the key's
    // lock. This stops two threads from creating separate handles for the same cached body. When
    // nothing is cached, the new handle is registered with no body.
    synchronized(sync.lock(key)) {
      DomainEntityCache cache = context.getDomainEntityCache();
      DomainEntityBody body = cache.get(key);
      
      if(body != null) {
        entity = body.getCachedReference();
      }
      
      if(entity == null) {
        entity = new DomainEntity(type, key);
        if(body != null) {
          body.addReference(entity);
        }
      }
    }

    return entity;
  }


  /**
   * Factory method to get an instance of DomainEntity whose key is 
   * instantiated via a factory method on a specific key class loaded using
   * the default class loader.  The key must be after the type, and separated
   * with a slash.  The key string following the slash must provide the 
   * arguments required to get an instance of the key class.
   * 
   * @param stringifiedTypeNameAndKey The string representation of an 
   * instance of this class (before key instantiation).
   * 
   * @return A new instance of DomainEntity.
   *
   * @throws IllegalArgumentException The stringified type name and key 
   * string is not of the correct form.
   */
  static public DomainEntity
  instance(String stringifiedTypeNameAndKey) {
    DomainEntity instance = null;
    
    // The limit of 3 keeps any further slashes inside the key part. For example,
    // "Node/pkg.NodeKey/a/b" gives type "Node", factory class "pkg.NodeKey" and key arguments
    // "a/b".
    String[] args = stringifiedTypeNameAndKey.split(STRINGIFY_SEPARATOR, 3);

    // Fewer than three parts, such as "Node/pkg.NodeKey", is rejected as the wrong format.
    if(args.length == 3) {
      String typeName = args[0];
      String keyFactoryClassName = args[1];
      String keyArgs = args[2];
      DomainEntityKey key = null;

      // Key classes are resolved through the class loader found in the global Lookup. The key
      // class may therefore live in any module that loader can see.
      ClassLoader classLoader = Lookup.getDefault().lookup(ClassLoader.class);

      try {
        Class[] methodArgTypes = new Class[] {String.class};
        Object[] methodArgs = new Object[] {keyArgs};
        Class factoryClass = Class.forName(keyFactoryClassName, true, classLoader);
        Method factoryMethod 
          = factoryClass.getMethod(FACTORY_METHOD, methodArgTypes);
        // The factory is static, so it is invoked without a target. A missing class or method, a
        // failure inside the factory, or a result that is not a DomainEntityKey all surface as one
        // IllegalArgumentException, with the cause kept.
        key = (DomainEntityKey) factoryMethod.invoke(null, methodArgs);
      } catch(Exception e) {
        String message = NbBundle.getMessage(DomainEntity.class, 
            "DomainEntity.InstanceException", stringifiedTypeNameAndKey);
        IllegalArgumentException iae = new IllegalArgumentException(message);
        iae.initCause(e);
        throw iae;
      }
      instance = DomainEntity.instance(typeName, key);
    } else {
      String message = NbBundle.getMessage(DomainEntity.class, 
          "DomainEntity.InstanceWrongFormat", stringifiedTypeNameAndKey);
      throw new IllegalArgumentException(message);
    }
    
    return instance;
  }
  
  /**
   * Factory method to get an instance of DomainEntity whose key is 
   * instantiated via a factory method on a specific key class loaded using
   * the default class loader.  The key must be after the type, and separated
   * with a slash.  The key string following the slash must provide the 
   * arguments required to get an instance of the key class.
   * 
   * @param stringifiedTypeNameAndKey The string representation of an 
   * instance of this class (before key instantiation).
   * @param distinguishedName The distinguished name passed to the key factory.
   * 
   * @return A new instance of DomainEntity.
   *
   * @throws IllegalArgumentException The stringified type name and key 
   * string is not of the correct form.
   */
  static public DomainEntity
  instance(String stringifiedTypeNameAndKey, String distinguishedName) {
    DomainEntity instance = null;
    
    String[] args = stringifiedTypeNameAndKey.split(STRINGIFY_SEPARATOR, 3);

    if(args.length == 3) {
      String typeName = args[0];
      String keyFactoryClassName = args[1];
      String keyArgs = args[2];
      DomainEntityKey key = null;

      ClassLoader classLoader = Lookup.getDefault().lookup(ClassLoader.class);

      try {
        // Same as the single-argument form, except the key class must offer instance(String,
        // String). That method receives the key arguments and the distinguished name.
        Object[] methodArgs = new Object[] {keyArgs,distinguishedName};
        Class factoryClass = Class.forName(keyFactoryClassName, true, classLoader);
        Method factoryMethod 
          = factoryClass.getMethod(FACTORY_METHOD, String.class,String.class);
        key = (DomainEntityKey) factoryMethod.invoke(null, methodArgs);
      } catch(Exception e) {
        String message = NbBundle.getMessage(DomainEntity.class, 
            "DomainEntity.InstanceException", stringifiedTypeNameAndKey);
        IllegalArgumentException iae = new IllegalArgumentException(message);
        iae.initCause(e);
        throw iae;
      }
      instance = DomainEntity.instance(typeName, key);
    } else {
      String message = NbBundle.getMessage(DomainEntity.class, 
          "DomainEntity.InstanceWrongFormat", stringifiedTypeNameAndKey);
      throw new IllegalArgumentException(message);
    }
    
    return instance;
  }
  
  static public DomainEntity
  instance(
    String typeName,
    DomainEntityKey key) {
    
    if(typeName == null) {
      String message = NbBundle.getMessage(DomainEntity.class, 
          "DomainEntity.NullReferenceType");
      throw new IllegalArgumentException(message);
    }
    
    DomainModel model = DomainModel.getDefault();
    // If the model gives null for this name, the null-type check in instance(type, key) rejects
    // it.
    DomainEntityType type = model.lookupDomainType(typeName);
    return instance(type, key);
  }
  
  /**
   * Static factory method to instantiate this class.
   * 
   * @param body The entity body instance to expose via this facade.
   * 
   * @return A newly instantiated instance of the DomainEntity class.
   */
  static DomainEntity
  instance(DomainEntityBody body) {
    if(body == null) {
      String message = NbBundle.getMessage(DomainEntity.class, "DomainEntity.NullEntityBody");
      IllegalArgumentException e = new IllegalArgumentException(message);
      ErrorManager.getDefault().annotate(e, message);
      throw e;
    }
    
    DomainEntity entity = null;
    // The body's lock is held while the handle is chosen and registered, so the cached and
    // destroyed checks still hold when addReference runs.
    synchronized(body.lock()) {
      // Only cached bodies and creation templates may be exposed. A destroyed body is refused even
      // if still cached.
      if(!body.isCached() && !body.isCreationTemplate()) {
        String message = NbBundle.getMessage(DomainEntity.class, 
            "DomainEntity.BodyNotCached");
        throw new IllegalStateException(message);
      }
      if(body.isDestroyed()) {
        String message = NbBundle.getMessage(DomainEntity.class, 
            "DomainEntity.BodyDestroyed");
        throw new IllegalStateException(message);
      }
      
      DomainEntity ref = null;
      // A template always gets a fresh handle that is not looked up in the cache. A cached body
      // goes through instance(type, key) and may get an existing handle back.
      if(body.isCreationTemplate()) {
        ref = new DomainEntity(body.getType(), body.getKey());
      } else {
        ref = DomainEntity.instance(body.getType(), body.getKey());
      }
      
      body.addReference(ref);
      entity = ref;
    }
    
    return entity;
  }
  
  /**
   * Construct a new entity that observes the corresponding master entity for
   * changes.
   * 
   * @param master The proxy entity whose changes the constructed entity will
   * be synchronized with.
   */
  private
  DomainEntity(DomainEntity master)
    throws EntityDeletedException, AgentException {
    
    this(master.myType, master.myKey);
    
    synchronized(master.lock()) {
      myBody = master.getBody(false);
      // The clone shares the master's body reference but gets its own modification set, which
      // makes it modifiable. The body is queried unless it is a creation template, since templates
      // are not loaded. A null or deleted reference also counts as "query". A deleted reference
      // makes getBody throw.
      boolean query = !(myBody instanceof DomainEntityBody) || !((DomainEntityBody) myBody).isCreationTemplate();
      myModifications = new DomainEntityModifications(getBody(query));
    }
  }
  
  /**
   * Construct a new entity that represents the given type and key.
   * 
   * @param type The type of the entity.
   * 
   * @param key See getKey.
   */
  private
  DomainEntity(DomainEntityType type, DomainEntityKey key) {
    myType = type;
    myKey = key;
  }
  
  /**
   * Register the given listener technology-neutrally.
   * 
   * @param listener The listener to register.
   */
  public void
  addDomainEntityListener(DomainEntityListener listener)
    throws AgentException {
    EventDispatcher dispatcher = EventDispatcher.getDefault();
    dispatcher.addDomainEntityListener(this, listener);
  }
  
  /* (non-Javadoc)
   * @see javax.oss.AttributeAccess#getAllPopulatedAttributes() */
  public Map
  getAllPopulatedAttributes() {
    Map values = null;
    
    try {
      DomainEntityBody body = getBody(false);

      // No body means no load is attempted, and an empty map is returned.
      if (body == null) {
      	values = new HashMap();
      } else {
        synchronized(lock()) {
          // Add all the attributes in the body. 
          values = body.getAllPopulatedAttributes();

          // Add all transient modifications. 
          if(isModifiable()) {
            // On a modifiable handle, every attribute of each modified aspect overrides the body's
            // value, including attributes that are null in the clone.
            Aspect[] modified = getModifiedAspects();
            for(int i=0; i < modified.length; i++) {
              AspectType type = modified[i].getType();
              AttributeType[] attributes = type.getAttributes();
              for(int j=0; j < attributes.length; j++) {
                String name = attributes[j].getName();
                Object value = modified[i].getAttributeValue(name);
                values.put(name, value);
              }
            }
          }
        }
      }

      return values;
    } catch(AgentException e) {
	    IllegalArgumentException iae
	      = new IllegalArgumentException(e.getLocalizedMessage());
	    iae.initCause(e);
	    throw iae;
	  } catch(EntityDeletedException e) {
      IllegalArgumentException iae
        = new IllegalArgumentException(e.getLocalizedMessage());
      iae.initCause(e);
      throw iae;
    }
  }
  
  /**
   * Get all entities related to this entity through the given relationship.
   *
   * @param relationshipName
   *
   * @throws AgentException
   */
  public EntityCollection
  getAllRelatedEntities(String relationshipName, Pin pin)
    throws AgentException, EntityDeletedException {
      return getBody(true).getAllRelatedEntities(relationshipName);
  }
  
  /**
   * Get the entity's specified aspect-related data, as a modifiable view if
   * the entity is modifiable.
   *
   * @param aspectName Aspect name.
   *
   * @return The entity's aspect-related data.
   *
   * @throws EntityDeletedException The entity is deleted or is in creation.
   * @throws AgentException The entity's data cannot be retrieved.
   */
  public Aspect
  getAspect(String aspectName, Pin pin) 
    throws AgentException, EntityDeletedException {
    Aspect aspect = null;
    
    if(pin == null) {
      String message = NbBundle.getMessage(DomainEntity.class, 
          "DomainEntity.NullPin");
      throw new IllegalArgumentException(message);
    }
    
    if (isModifiable ()) {
      aspect = myModifications.getAspect (aspectName);
      
      if(aspect == null) {
        aspect = (Aspect) getBody(true).getAspect(aspectName).getModifiableClone();
        myModifications.addAspect(aspect);
      }
    } else {
      aspect = (Aspect) getBody(true).getAspect(aspectName);
    }
    
    return aspect;
  }
  
  /**
   * Get the capabilities for all the requested aspects.
   *
   * @param aspectNames A array of names for the aspects whose capabilities are
   * being retrieved.
   *
   * @param pin Indicates whether the entity should remain pinned or the
   * returned capabilities should require only temporary pinning of the entity.
   *
   * @return An array of capabilities for the given aspects. Each capability
   * element of the array can be null if the aspect is not supported by the 
   * entity.
   * 
   * @throws AgentException
   * @throws EntityDeletedException
   */
  public Aspect[]
  getAspects(String[] aspectNames, Pin pin)
    throws AgentException, EntityDeletedException {
    
    if(pin == null) {
      String message = NbBundle.getMessage(DomainEntity.class, 
          "DomainEntity.NullPin");
      throw new IllegalArgumentException(message);
    }
    
    Aspect[] bodies = null;
    // Unmodifiable handles fetch all aspects in one body call. Modifiable ones go one name at a
    // time so each aspect gets its clone.
    if (!isModifiable()) {
      bodies = (Aspect[]) getBody(true).getAspects(aspectNames);
    } else {
      bodies = new Aspect[aspectNames.length];
      for (int i=0; i < bodies.length; i++) {
        bodies[i] = getAspect(aspectNames[i], pin);
      }
    }

    return bodies;
  }
  
  /**
   * Get all attribute names applicable to the entity.
   *
   * @return A collection of attribute names as strings. If no attributes are
   * applicable to this entity, a collection with no elements will be returned.
   */
  @Deprecated
  public String[]
  getAttributeNames() {
    try {
      Pin pin = this.pin(true);
      DomainEntityBody body = getBody(true);
      String[] attributes = body.getAttributeNames();
      unpin(pin);
      
      return attributes;
    } catch(AgentException e) {
      IllegalArgumentException iae
      = new IllegalArgumentException(e.getLocalizedMessage());
      iae.initCause(e);
      throw iae;
    } catch(EntityDeletedException e) {
      IllegalArgumentException iae
      = new IllegalArgumentException(e.getLocalizedMessage());
      iae.initCause(e);
      throw iae;
    }
  }
  
  /* (non-Javadoc)
   * @see javax.oss.AttributeAccess#getAllSupportedAttributeNames() */
  public Set<String>
  getAllSupportedAttributeNames() {
    Set<String>attributes = null;
    
    try {
      Pin pin = this.pin(true);
      DomainEntityBody body = getBody(true);
      attributes = body.getAllSupportedAttributeNames();
      unpin(pin);
    } catch(AgentException e) {
      IllegalArgumentException iae
      = new IllegalArgumentException(e.getLocalizedMessage());
      iae.initCause(e);
      throw iae;
    } catch(EntityDeletedException e) {
      IllegalArgumentException iae
      = new IllegalArgumentException(e.getLocalizedMessage());
      iae.initCause(e);
      throw iae;
    }
    
    return attributes;
  }
  
  /**
   * Get the attribute value.
   *
   * Return the specified attribute from within the entity's data value. First 
   * check for the attribute's modified value and if one exists, return its
   * value. If no modified version is found, return the attribute's real value.
   * If no value exists then null is returned.
   *
   * @param attributeName
   *
   * @exception IllegalArgumentException A supporting aspect could not be 
   * found.
   */
  public Object
  getAttributeValue(String attributeName) 
      throws IllegalArgumentException, IllegalStateException, OssUnsupportedAttributeException {
      Object value;
      try {
          // Templates are not pinned or loaded. Their body is already attached, so getBody(false)
          // is used.
          if (!isCreationTemplate()) {
              Pin pin = this.pin(true);
              try {
                  DomainEntityBody body = getBody(true);
                  String aspect = body.findAspectForAttribute(attributeName);
                  value = getAttributeValue(aspect, attributeName);
              } finally {
                  unpin(pin);
              }
          } else {
              DomainEntityBody body = getBody(false);
              String aspect = body.findAspectForAttribute(attributeName);
              value = getAttributeValue(aspect, attributeName);
          }
      
          return value;
      }
      catch (AgentException e) {
          IllegalArgumentException iae
          = new IllegalArgumentException(e.getLocalizedMessage());
          iae.initCause(e);
          throw iae;
      }
      catch (EntityDeletedException e) {
          IllegalArgumentException iae
          = new IllegalArgumentException(e.getLocalizedMessage());
          iae.initCause(e);
          throw iae;
      }
       
  }


  /**
   * Get the specified attribute's data value. First check for the attribute's
   * modified value and if one exists, return its value. If no modified version
   * is found, return the attribute's real value. If no value exists then null
   * is returned.
   *
   * @param aspectName
   *            The name of the aspect that supports version of the attribute
   *            to retrieve.
   * @param attributeName The name of the attribute to query.
   *
   * @return The value of the specified attribute. The type mapped to the
   * attribute is returned.
   *
   * @throws AgentException Communication with the agent failed.
   *
   * @throws EntityDeletedException The entity has entered the deleted state
   * asynchronously during the execution of the method.
   */
  public Object 
  getAttributeValue(String aspectName, String attributeName)
    throws EntityDeletedException, AgentException {
    Pin pin = null;
    Object value;
    
    // A cached aspect avoids pinning. A template has nothing to load, so an aspect it lacks is
    // reported as an unsupported attribute.
    Aspect aspectBody = getCachedAspect(aspectName);
    if(aspectBody == null) {
    	if(isCreationTemplate()) {
    		Object[] args = new Object[] {getTypeId(), aspectName, attributeName};
    		String message = NbBundle.getMessage(DomainEntity.class, "DomainEntity.NonTemplateAttribute", args);
        throw new IllegalArgumentException(message);
    	}
    	
      pin = pin(true);
    }
    
    try {
      if(aspectBody == null) {
        aspectBody = getAspect(aspectName, pin);
      }
      value = aspectBody.getAttributeValue(attributeName);
    } finally {
      if(pin != null) {
        unpin(pin);
      }
    }
    
    return value;
  }
  
  /**
   * Get the attribute values.
   *
   * Return a Map containing the specified attributes' names and values from 
   * within the entity's data value. For each attribute, first check for the 
   * attribute's modified value and if one exists, return its
   * value. If no modified version is found, return the attribute's real value.
   * If no value exists then null is returned.
   *
   * @param attributeNames The names of the attributes to query.
   *
   * @exception IllegalArgumentException The attribute name is associated with
   * a null type.
   *
   * @exception NullPointerException The array of specified attribute names is
   * null.
   */
  public Map
  getAttributeValues(String[] attributeNames)
    throws IllegalArgumentException {
    try {
      Map values = new HashMap();
      // One pin and the key lock are held across all lookups, so the values come from one body
      // state. An array of zero names gives an empty map.
      Pin pin = this.pin(true);
      
      try {
        synchronized(lock()) {
	        for(int i=0; i < attributeNames.length; i++) {
	          values.put(attributeNames[i], getAttributeValue(attributeNames[i]));
	        }
        }
      } finally {
        unpin(pin);
      }
      
      return values;
    } catch(AgentException e) {
      IllegalArgumentException iae
        = new IllegalArgumentException(e.getLocalizedMessage());
      iae.initCause(e);
      throw iae;
    } catch(EntityDeletedException e) {
      IllegalArgumentException iae
        = new IllegalArgumentException(e.getLocalizedMessage());
      iae.initCause(e);
      throw iae;
    }
  }
  
  /**
   * Get the specified aspect-related data if the data is currently cached
   * within the entity.
   *
   * @param aspectName Aspect name.
   *
   * @return The entity's cached modifiable aspect-related data or a null reference if 
   * the attribute is not currently cached.
   */
  public Aspect
  getCachedAspect(String aspectName) {
    Aspect aspect = null;

    try {
      // Never loads from the agent. A modifiable handle clones any aspect the body already holds
      // and records it. Otherwise the body's cached aspect is returned only if a pin could be
      // taken.
      if (isModifiable()) {
        aspect = myModifications.getAspect(aspectName);
        
        if (aspect == null) {
          DomainEntityBody body = getBody(false);
          
          if(body != null) {
            Pin pin = null;
            
            // A template is not cached, so it cannot be pinned. It is read without a pin.
            if(!body.isCreationTemplate()) { pin = pinIfCached(true); }
            
            if(body.isCreationTemplate() || pin != null) {
              aspect = (Aspect) body.getCachedAspect(aspectName);
              if(aspect != null) {
                aspect = (Aspect)((AspectBody) aspect).getModifiableClone();
                myModifications.addAspect(aspect);
              }
            }
            
            if(pin != null) {
              unpin(pin);
            }
          }
        }
      } else {
        Pin pin = pinIfCached(true);
        
        if(pin != null) {
          DomainEntityBody body = getBody(false);
          aspect = (Aspect) body.getCachedAspect(aspectName);
          body.unpin(pin);
        }
      }
    } catch(EntityDeletedException log) {
    	ErrorManager.getDefault().getInstance("com.nokia.oss.desmdl").notify(ErrorManager.INFORMATIONAL, log);
    } catch(AgentException log) { 
    	ErrorManager.getDefault().getInstance("com.nokia.oss.desmdl").notify(ErrorManager.INFORMATIONAL, log);
    }
    
    return aspect;
  }
  
  /**
   * Get the human-presentable display name for the entity.
   *
   * @return The display name.
   * 
   * @throws EntityDeletedException
   * @throws AgentException 
   */
  public String
  getDisplayName()
    throws EntityDeletedException, AgentException {
    // pin(false) leaves the last-queried timestamp unchanged.
    Pin pin = pin(false);
    String name = getBody(true).getDisplayName();
    unpin(pin);
    return name;
  }
  
  /**
   * Get an identifier for the icon representing this entity.
   * 
   * @return the name for the icon representing this entity.
   * 
   * @throws EntityDeletedException
   * @throws AgentException 
   */
  public String
  getIconName()
    throws EntityDeletedException, AgentException {
    Pin pin = pin(false);
    String name = getBody(true).getIconName();
    unpin(pin);
    
    if(name != null) {
      // Interned so equal icon names share one string instance.
      name = name.intern();
    }
    
    return name;
  }

  
  /**
   * Get the unique key that identifies an entity. 
   * 
   * Based on the entity's type definition, it is possible to identify those 
   * attributes that uniquely identify an entity. In other words, these 
   * attributes provide the necessary information to inform a search engine on 
   * how to uniquely retrieve and identify an entity. In some cases the 
   * combination of the attributes will be equal to the importedId of the 
   * entity, but this is not always true.
   * 
   * @return This entity's unique key.
   */
  public DomainEntityKey
  getKey() {
    return myKey;
  }
  
  /**
   * Get a modifiable instance of this entity.
   * 
   * @return A submittable entity instance.
   * 
   * @throws AgentException Communication with the agent failed.
   *
   * @throws EntityDeletedException The entity is in a deleted state.
   */
  public DomainEntity
  getModifiableClone()
    throws EntityDeletedException, AgentException {
    return new DomainEntity(this);
  }
  
  /**
   * Get a listing of all modified aspects for the entity.
   * 
   * @return an array of capabilities that have been modified.
   * 
   * @throws AgentException Communication with the agent failed.
   *
   * @throws EntityDeletedException The entity has entered the deleted state 
   * asynchronously during the execution of the method.
   */
  public Aspect[]
  getModifiedAspects()
    throws EntityDeletedException, AgentException {
    // Only modifiable handles track modifications. Any other handle gets an IllegalStateException.
    if(!isModifiable()) {
      String message = NbBundle.getMessage(DomainEntity.class, 
          "DomainEntity.NotModifiable");
      throw new IllegalStateException(message);
    }
    return myModifications.getAspects(getBody(true));
  }
  
  /* (non-Javadoc)
   * @see javax.oss.AttributeAccess#getPopulatedAttributeNames() */
  public String[]
  getPopulatedAttributeNames() {
    try {
      String[] names = null;
      DomainEntityBody body = getBody(false);
      
      // No body means no load is attempted, and an empty array is returned.
      if(body == null) {
        names = new String[0];
      } else {
        names = body.getPopulatedAttributeNames();
      }
      
      return names;
    } catch(AgentException e) {
	    IllegalArgumentException iae
	      = new IllegalArgumentException(e.getLocalizedMessage());
	    iae.initCause(e);
	    throw iae;
    } catch(EntityDeletedException e) {
      IllegalArgumentException iae
        = new IllegalArgumentException(e.getLocalizedMessage());
      iae.initCause(e);
      throw iae;
    }
  }

  /**
   * Return a relationship associated with this entity.
   *
   * @exception EntityDeletedException
   *
   * @exception AgentException
   */
  public Relationship
  getRelationship(String relationshipName, Pin pin) 
    throws EntityDeletedException, AgentException {
    if(pin == null) {
      String message = NbBundle.getMessage(DomainEntity.class, 
          "DomainEntity.NullPin");
      throw new IllegalArgumentException(message);
    }
    return getBody(true).getRelationship(relationshipName);
  }


  /**
   * Returns arrays of the relationships associated with this entity.
   *
   * @param relationshipNames The names of the relationships to be retrieved.
   *
   * @param pin Indicates whether the entity should remain pinned or the
   * returned relationship should require only temporary pinning of the entity.
   *
   * @return an array of the requested relationships.
   *
   * @exception AgentException Communication with the agent failed.
   *
   * @exception EntityDeletedException The entity has entered the deleted state
   * asynchronously during the execution of the method.
   */
  public Relationship[]
  getRelationships(String[] relationshipNames, Pin pin)
    throws EntityDeletedException, AgentException {
    
    if(pin == null) {
      String message = NbBundle.getMessage(DomainEntity.class, 
          "DomainEntity.NullPin");
      throw new IllegalArgumentException(message);
    }
    
    Relationship[] rels = new Relationship[relationshipNames.length];
    for (int i=0; i < rels.length; i++) {
      rels[i] = getRelationship(relationshipNames[i], pin);
    }

    return rels;
  } 
    
  /**
   * Return the entity's primary registry path.
   * 
   * @throws EntityDeletedException
   * @throws AgentException
   */
  public String
  getServiceRegistryPath()
    throws EntityDeletedException, AgentException {
    Pin pin = pin(false);
    String path = getBody(true).getServiceRegistryPath();
    unpin(pin);

    if(path != null) {
      path = path.intern();
    }
    
    return path;
  }
  
  /**
   * Return the entity's registry paths (possibly including the primary).
   * 
   * @throws EntityDeletedException
   * @throws AgentException
   */
  public String[]
  getServiceRegistryPaths()
    throws EntityDeletedException, AgentException {
    Pin pin = pin(false);
    String[] path = getBody(true).getServiceRegistryPaths();
    path = RegistryPathCache.getDefault().resolve(path);
    unpin(pin);
    
    return path;
  }
    
  /**
   * Return a collection of the aspect type names in which this entity 
   * supports.
   * 
   * @return The names of the capabilities supported by the entity.
   * 
   * @throws EntityDeletedException
   * @throws AgentException 
   */
  public String[]
  getSupportedAspects()
    throws EntityDeletedException, AgentException {
    String[] aspects = null;
    
    // Templates are read without pinning.
    if(isCreationTemplate()) {
      aspects = getBody(true).getSupportedAspects();
    } else {
      Pin pin = pin(false);
      aspects = getBody(true).getSupportedAspects();
      unpin(pin);
    }
    
    return aspects;
  }
  
  /* (non-Javadoc)
   * @see javax.oss.AttributeAccess#getSupportedOptionalAttributeNames() */
  public String[]
  getSupportedOptionalAttributeNames() {
      try {
          Pin pin = this.pin(true);
          DomainEntityBody body = getBody(true);
          String[] attributes = body.getSupportedOptionalAttributeNames();
          unpin(pin);

          return attributes;
      } catch(AgentException e) {
          IllegalArgumentException iae
          = new IllegalArgumentException(e.getLocalizedMessage());
          iae.initCause(e);
          throw iae;
      } catch(EntityDeletedException e) {
          IllegalArgumentException iae
          = new IllegalArgumentException(e.getLocalizedMessage());
          iae.initCause(e);
          throw iae;
      }
  }
  
  /**
   * Returns a list of those relationship names that are supported by this 
   * entity type.
   * 
   * @return The names of the relationships supported by the entity.
   * 
   * @throws EntityDeletedException
   * @throws AgentException 
   */
  public String[]
  getSupportedRelationships()
    throws EntityDeletedException, AgentException {
    Pin pin = pin(false);
    String[] relationships = getBody(true).getSupportedRelationships();
    unpin(pin);
    return relationships;
  }
  
  /**
   * Get the Transferable handle for Swing UI drag-n-drop action.
   * 
   * @return A new instance of DomainEntityTransferable intended for Swing UI
   * drag-n-drop action.
   */
  public Transferable
  getTransferable() {
    return new DomainEntityTransferable(this);
  }
  
  /**
   * Get the type definition of the entity.
   */
  public DomainEntityType
  getType() {
    return myType;
  }
  
  /**
   * Get type identifer
   */
  
  public String
  getTypeId() {
	  return myType.getName();
  }

  /* (non-Javadoc)
   * @see java.lang.Object#hashCode() */
  public int
  hashCode() {
    // Hashes on the key alone. This stays consistent with equals, which also requires equal keys.
    return getKey().hashCode();
  }

  /**
   * Checks whether the specified Aspect-related data is currently cached
   * within the entity.
   *
   * @param aspectName Aspect name.
   *
   * @return <code>true</code> if the entity's Aspect-related data is currently 
   * cached or <code>false</code> otherwise.
   */
  public boolean
  isAspectCached(String aspectName) {
    boolean cached = false;
    
    try {
       DomainEntityBody body = getBody(false);
      
      if(body != null) {
        cached = body.isAspectCached(aspectName);
      }
    } catch(EntityDeletedException ignore) {
    	getLogger().log(Level.FINEST, " Entity deleted exception ocuured" + ignore);
    } catch(AgentException log) {
    	ErrorManager.getDefault().getInstance("com.nokia.oss.desmdl").notify(ErrorManager.INFORMATIONAL, log);
    }

    return cached;
  }

  /**
   * Get if an aspect is supported by the entity.
   * 
   * @param aspectName
   * @return
   * @throws EntityDeletedException
   * @throws AgentException
   */
  public boolean
  isAspectSupported(String aspectName)
    throws EntityDeletedException, AgentException {
    boolean supported = false;
    
    try {
      // Try initial optimization.
      supported = myType.getAspect(aspectName).isAlwaysSupported();
      
      if(!supported) {
        Pin pin = pin();
        supported = getBody(true).isAspectSupported(aspectName);
        unpin(pin);
      }
    } catch (Exception e) {
    	ErrorManager.getDefault().getInstance("com.nokia.oss.desmdl").notify(ErrorManager.INFORMATIONAL, e);
    }
    
    return supported;
  }
  
  /****************************** AGENT **************************************/
  

  /**
   * Checks whether the entity has its data currently cached.
   *
   * @return <code>true</code> if the entity's data is currently cached or 
   * <code>false</code> otherwise.
   */
  public boolean
  isCached() {
    DomainEntityBody body = null;
    try {
      body = getBody(false);
      
      // A handle without its own body, or with only a template, checks the shared cache for this
      // handle instead.
      if(body == null || body.isCreationTemplate()) {
        AgentContext context = DomainEntityBody.getAgentContext();
        body = context.getDomainEntityCache().get(this);
      }
    } catch(EntityDeletedException ignore) {
    	getLogger().log(Level.FINEST, "Entity Deleted Exception Occured " + ignore);
    } catch(AgentException ignore) {
    	ErrorManager.getDefault().getInstance("com.nokia.oss.desmdl").notify(ErrorManager.INFORMATIONAL, ignore);
    }

    return (body != null) && body.isCached();
  }
  
  /**
   * Determine if this entity is a creation template that is used to create 
   * a specific entity type.
   * 
   * @return True if the entity is only a template.
   */
  public boolean
  isCreationTemplate() {
    boolean template = false;
    try {
      DomainEntityBody body = getBody(false);
      
      if(body != null) {
        template = body.isCreationTemplate();
      }
    } catch(EntityDeletedException ignore) {
    	getLogger().log(Level.FINEST, " Entity deleted exception occured " + ignore);
    } catch(AgentException log) {
    	ErrorManager.getDefault().getInstance("com.nokia.oss.desmdl").notify(ErrorManager.INFORMATIONAL, log);
    }

    return template;
  }

  /**
   * Checks whether or not the entity's contents are fully populated.
   * 
   * @return <code>true</code> if the entity contents are fully updated.
   * <code>false</code> if the entity requires synchronization.
   */
  public boolean
  isFullyPopulated() {
    try {
      DomainEntityBody body = getBody(false);
      // No body means false. Nothing is loaded.
      return body != null && body.isFullyPopulated();
    } catch(AgentException e) {
	    IllegalArgumentException iae
	      = new IllegalArgumentException(e.getLocalizedMessage());
	    iae.initCause(e);
	    throw iae;
    } catch(EntityDeletedException e) {
      IllegalArgumentException iae
        = new IllegalArgumentException(e.getLocalizedMessage());
      iae.initCause(e);
      throw iae;
    }
  }
  
  /**
   * Is true if the entity is associated withh a client application sandbox.
   */
  public boolean isModifiable () {
    // Modifiable exactly when a modification set exists. Only the clone constructor creates one,
    // and reset removes it.
    return myModifications != null;
  }

  /**
   * Checks whether the entity is locked within the entity cache.
   *
   * @return <code>true</code> if the entity is locked within the entity cache,
   * <code>false</code> otherwise.
   */
  public boolean
  isPinned() {
    synchronized(lock()) {
      DomainEntityBody body = null;
      try {
        body = getBody(false);
      } catch(EntityDeletedException ignore) {
    	  getLogger().log(Level.FINEST, "Entity Deleted Exception Occured " + ignore);
      } catch(AgentException ignore) {
    	  ErrorManager.getDefault().getInstance("com.nokia.oss.desmdl").notify(ErrorManager.INFORMATIONAL, ignore);
      }

      return (body != null) && body.isPinned();
    }
  }
  
  /**
   * Is the given attribute populated?
   */
  public boolean
  isPopulated(String attributeName) throws OssUnsupportedAttributeException {
    try {
      DomainEntityBody body = getBody(false);
      // No body means false. Nothing is loaded.
      return body != null && body.isPopulated(attributeName);
    } catch(AgentException e) {
	    IllegalArgumentException iae
	      = new IllegalArgumentException(e.getLocalizedMessage());
	    iae.initCause(e);
	    throw iae;
    } catch(EntityDeletedException e) {
      IllegalArgumentException iae
        = new IllegalArgumentException(e.getLocalizedMessage());
      iae.initCause(e);
      throw iae;
    }
  }
  
  /**
   * Determine whether this entity supports the specified relationship.
   * 
   * @throws AgentException
   * @throws EntityDeletedException
   */
  public boolean
  isRelationshipSupported(String relationshipName)
    throws EntityDeletedException, AgentException {
    Pin pin = pin(false);
    boolean supported = getBody(true).isRelationshipSupported(relationshipName);
    unpin(pin);
    return supported;
  }

  /**
   * Forces a temporary pinning of the entity with the default caching of 
   * attribute values that are retrieved.
   *
   * @return The entity handle to be quoted in subsequent unpin() calls.
   *
   * @throws EntityDeletedException The entity has entered the deleted state
   * asynchronously during the execution of the method.
   *
   * @throws AgentException Communicating with the interface failed.
   *
   * @see #pin
   */
  public Pin
  pin() 
    throws EntityDeletedException, AgentException {
    return pin(true);
  }
  
  /**
   * Forces a temporary pinning of the entity with the default caching of 
   * attribute values that are retrieved. Loads the body until a pin is
   * obtained.
   * 
   * @param updateLastQueriedTimestamp If true, the last queried timestamp
   * is updated.
   * 
   * @return The entity handle to be quoted in subsequent unpin() calls.
   *
   * @exception AgentException This exception is raised if a problem occurs 
   * updating the entity with data that is just received.
   *
   * @exception EntityDeletedException The entity is in a deleted state.
   */
  public Pin
  pin(boolean updateLastQueriedTimestamp) 
    throws EntityDeletedException, AgentException {
    Pin pin = null;

    // The body can leave the cache between loading and pinning. Loading and pinning are therefore
    // retried until a pin is actually obtained.
    while(pin == null) {
      getBody(true);
      pin = pinIfCached(updateLastQueriedTimestamp);
    }
    
    return pin;
  }
  
  public Pin
  pinIfCached() {
    return pinIfCached(true);
  }
  
  public Pin
  pinIfCached(boolean updateLastQueriedTimestamp) {
    // Returns null when there is no body, the body is not cached, or the entity is deleted. Agent
    // failures are reported at EXCEPTION level, not informational.
    synchronized(lock()) {
      Pin found = null;
      try {
        DomainEntityBody body = getBody(false);
        
        if(body != null) {
          found = body.pinIfCached(updateLastQueriedTimestamp);
        }
      } catch(AgentException e) {
        ErrorManager.getDefault().getInstance("com.nokia.oss.desmdl").notify(ErrorManager.EXCEPTION, e);
      } catch(EntityDeletedException ignore) {
        getLogger().log(Level.FINEST, "Entity Deleted Exception Occured " + ignore);
      }
      
      return found;
    }
  }

  /**
   * Remove the given listener from the server-side entity.
   * 
   * Requests that the server-side entity have the given listener remove.
   *
   * @param listener The listener of interest.
   * 
   * @throws AgentException Coordinating with the publisher of the notification 
   * service or setting up a local notification consumer would raise this 
   * exception.
   */
  public void
  removeDomainEntityListener(DomainEntityListener listener)
    throws AgentException {
    
    EventDispatcher dispatcher = EventDispatcher.getDefault();
    dispatcher.removeDomainEntityListener(this, listener);
  }

  /**
   * Reset old modifications (as caused by attribute setting or aspect/attribute
   * retrievals that put the entity into modifiable mode).
   */
  public void
  reset() {
    // Drops all unsaved aspect clones. Later reads go to the body again.
    if (isModifiable ()) {
      myModifications.clear ();
      myModifications = null;
    }
  }
  
  /**
   * Set the specified attribute's data value.
   * 
   * Set the specified attribute's value with the provided value. The type of 
   * the value is a scheme compatible type that is implicitly associated with 
   * the attribute.  If the value does not match the type implied by the 
   * attribute name, an IllegalArgumentException is thrown.
   *
   * @param attributeName The name of the attribute to change.
   * @param value The associated data value to be applied to the 
   * attribute name.
   *
   * @throws IllegalArgumentException Provided value does not match with the 
   * attribute name type or the entity is a template for a creation.
   */
  public void
  setAttributeValue(String attributeName, Object value) {
	  
	  try {
		  // getBody(true) may load the body so the owning aspect can be found.
		  DomainEntityBody body = getBody(true);
		  String aspect = body.findAspectForAttribute(attributeName);
		  setAttributeValue(aspect, attributeName, value);
	  }
	  catch (AgentException e) {
		  IllegalArgumentException iae
		  = new IllegalArgumentException(e.getLocalizedMessage());
		  iae.initCause(e);
		  throw iae;
	  }
	  catch (EntityDeletedException e) {
		  IllegalArgumentException iae
		  = new IllegalArgumentException(e.getLocalizedMessage());
		  iae.initCause(e);
		  throw iae;
	  }
  }
  
  /**
   * Set the specified attribute's data value.
   * 
   * @param aspectName The name of the aspect that supports the Attribute.
   * @param attributeName The name of the attribute to set.
   * @param value The value associated with the attribute name to be 
   * set. The value's type must be compatible with the named attribute as 
   * defined in the native schema.
   * 
   * @throws IllegalArgumentException The attribute name is not registered to 
   * some Aspect support.
   * @throws EntityDeletedException The entity is in a deleted state.
   * @throws AgentException Communication with the handle failed.
   * 
   */
  public void 
  setAttributeValue(String aspectName, String attributeName, Object value)
    throws EntityDeletedException, AgentException {
	  
    Pin pin = null;
    
    // On a modifiable handle the aspect is the clone in myModifications, so the value stays with
    // this handle.
    Aspect aspectBody = getCachedAspect(aspectName);
    if(aspectBody == null) {
      pin = pin(true);
      aspectBody = getAspect(aspectName, pin);
    }

    aspectBody.setAttributeValue(attributeName, value);
    
    if(pin != null) {
      unpin(pin);
    }
  }
  
  /**
   * Set multiple attribute values.
   * 
   * Sets multiple attribute values to the given objects. The attribute names
   * are associated with the map keys as strings while the map object values
   * are the associated values. The value type must be compatible with the
   * named attribute as defined in the native schema.
   *
   * @param attributeNamesAndValuePairs The names of the attributes being set
   * with the provided values. If an attribute is not supported then an error
   * is given. If any of the values types are incompatible, then an error is
   * given.
   *
   * @exception IllegalArgumentException
   *
   */
  public void
  setAttributeValues(Map attributeNamesAndValuePairs) {
    // Entries are applied one at a time. A failure part way leaves earlier entries already set.
    Iterator attributes = attributeNamesAndValuePairs.keySet().iterator();
    
    while(attributes.hasNext()) {
      String attribute = (String) attributes.next();
      Object value = attributeNamesAndValuePairs.get(attribute);
      setAttributeValue(attribute, value);
    }
  }


  /* (non-Javadoc)
   * @see java.lang.Object#equals(java.lang.Object) */
  public boolean
  equals(Object object) {
    // The identity check comes first. Otherwise handles are equal when type and key match, whether
    // or not they share a body or modifications.
    boolean equal = this == object;
    
    if(!equal && object instanceof DomainEntity) {
      DomainEntity ref = (DomainEntity) object;
      equal = myType.equals(ref.myType) && myKey.equals(ref.myKey);
    }
    
    return equal;
  }

  /**
   * Stringification functionality for the entity. Output form is 
   * &lt;type-name&gt;/&lt;key-factory-class-name&gt;/&lt;stringified-key&gt;.
   * 
   * @return Stringified form of this entity handle.
   */
  public String
  stringify() {
    // Output is the inverse of instance(String): type name, key class name, key text. The key
    // class must therefore provide a static instance(String) that accepts what its stringify
    // returns. The type name must not contain the separator, because parsing splits at the first
    // one.
    return myType.getName() + STRINGIFY_SEPARATOR
      + myKey.getClass().getName() + STRINGIFY_SEPARATOR
      + myKey.stringify();
  }
  
  /* (non-Javadoc)
   * @see java.lang.Object#toString() */
  public String
  toString() {
    String string = null;
    
    try {
      String name = null;
      // Uses pinIfCached(false), which neither loads the body nor updates the timestamp. Any
      // exception becomes the returned string, so this method does not throw.
      Pin pin = pinIfCached(false);
      
      if(pin == null) {
        name = "<stale handle>";
      } else {
        name = getDisplayName();
        unpin(pin);
      }
      
      string = name + " [type=" + myType.getDisplayName() + ", key=" + myKey + "]";
    } catch(Exception e) {
      string = e.toString();
    }
    
    return string;
  }
  
  /**
   * Reverses the temporary locking of the entity.
   *
   * @param pin The entity handle to be unpinned. This must be the exact 
   * instance received from the pin() call.
   */
  public void
  unpin(Pin pin) {
    // Failures are logged and never thrown, so unpin can run after an error without masking it.
    try {
	    DomainEntityBody body = getBody(true);
	    body.unpin(pin);
    } catch(EntityDeletedException ignore) {
    	getLogger().log(Level.FINEST, "Entity Deleted Exception Occured " + ignore);
    } catch(AgentException log) {
    	ErrorManager.getDefault().getInstance("com.nokia.oss.desmdl").notify(ErrorManager.INFORMATIONAL, log);
    }
  }
  
  /* (non-Javadoc)
   * @see javax.oss.AttributeAccess#unpopulateAllAttributes() */
  public void
  unpopulateAllAttributes() {
    try {
      DomainEntityBody body = getBody(true);
      body.unpopulateAllAttributes();
    } catch(AgentException e) {
	    IllegalArgumentException iae
	      = new IllegalArgumentException(e.getLocalizedMessage());
	    iae.initCause(e);
	    throw iae;
    } catch(EntityDeletedException e) {
      IllegalArgumentException iae
        = new IllegalArgumentException(e.getLocalizedMessage());
      iae.initCause(e);
      throw iae;
    }
  }
  
  /* (non-Javadoc)
   * @see javax.oss.AttributeAccess#unpopulateAttribute(java.lang.String) */
  public void
  unpopulateAttribute(String attributeName) {
    try {
      DomainEntityBody body = getBody(true);
      body.unpopulateAttribute(attributeName);
    } catch(AgentException e) {
	    IllegalArgumentException iae
	      = new IllegalArgumentException(e.getLocalizedMessage());
	    iae.initCause(e);
	    throw iae;
    } catch(EntityDeletedException e) {
      IllegalArgumentException iae
        = new IllegalArgumentException(e.getLocalizedMessage());
      iae.initCause(e);
      throw iae;
    }
  }

	public String[] attributeTypeFor(String attributeName) throws IllegalArgumentException {
		// Always throws, whatever name is given.
		throw new IllegalArgumentException("Attribute \"" + attributeName + "\" is not a valid attribute name.");
		
	}

	public boolean isEnumerationBased(String attributeName) throws IllegalArgumentException {
		// Always throws, whatever name is given.
		throw new IllegalArgumentException("Attribute \"" + attributeName + "\" is not a valid attribute name.");
		
	}

	public Object make(String typeName) throws IllegalArgumentException {
	  Object retVal = null;
	  Class cls = null;
		if (typeName == null) throw new IllegalArgumentException("provided null typeName is not supported.");
		// Names starting with "[L" are JVM array class names and are refused before any
		// reflection.
		if (typeName.startsWith("[L")) throw new IllegalArgumentException("Array type \"" + typeName + "\" are not supported.");
		
		// Strips any package prefix and one trailing "Impl". For example, "pkg.NodeImpl" becomes
		// "Node", and a make + "Node" method is tried on this class. A name with no dot is used
		// whole.
		String type = typeName.substring(typeName.lastIndexOf(".")+1).replaceFirst("Impl$", "");
		try {
		  retVal = this.getClass().getMethod("make"+type, (Class[])null).invoke(this, (Object[])null);
		} catch (Exception ex) {
		  // The no-argument make method is tried first. Then a variant taking the full type name
		  // is tried. Any failure in both falls through to plain instantiation of the named class.
		  try {
		    retVal = this.getClass().getMethod("make"+type, String.class).invoke(this, typeName);
		  } catch (Exception newEx) {
		    retVal = null;
		  }
		}
		
		if (retVal == null) {
			try {
			  retVal = Class.forName(typeName).newInstance();
			} catch (Exception ex) {
			  throw new IllegalArgumentException("The \"" + typeName + "\" is not supported. Class.forName throws " + ex.toString());
			}
		}
		
		return retVal;
	}

  /**
   * Get proxy reference's body.
   * 
   * Get the synchronized and local proxy reference body (DomainEntityBody).
   * The call may queue a load of data for subsequent receipt if 
   * {@code permitQuery} is true.
   * 
   * @param permitQuery If true, the call may request an asynchronous refresh. 
   * If false, the call is determined from a local cache.
   * 
   * @return The internal body representation or null.
   * 
   * @throws AgentException Communication with the agent failed.
   * 
   * @throws EntityDeletedException The entity has entered the deleted state 
   * asynchronously during the execution of the method.
   */
  DomainEntityBody
  getBody(boolean permitQuery)
    throws EntityDeletedException, AgentException {
    DomainEntityBody body = getReferencedBody();
    
    // A handle with no body asks the cache, and may ask the model, to load one. The reference is
    // then re-read under the key lock, because the load may have attached a body in the meantime.
    // With permitQuery false the loop runs once and may return null. With permitQuery true it
    // repeats until a usable body is attached.
    do {
      if(body == null) { loadBody(permitQuery); }
      
      synchronized(lock()) {
        // Re-read the body, which may have been set by the load.
    	body = getReferencedBody();
        
        // A non-proxy instance that is no longer cached and isn't a creation
        // template is meaningless.
        if(body != null && !body.isCached() && !body.isCreationTemplate()) {
          body.removeReference(this);
          body = null;
        }
      }
    } while(permitQuery && body == null);
    
    return body;
  }
  
  private void
  loadBody(boolean permitLoading)
    throws AgentException, EntityDeletedException {
    DomainEntityBody body = null;
    
    AgentContext context = DomainEntityBody.getAgentContext();
    DomainEntityCache cache = context.getDomainEntityCache();
    body = cache.get(this);
    
    // Only asks the model to load when the cache has nothing and loading is allowed. This method
    // does not assign myBody; getBody re-reads the reference afterwards.
    if(body == null && permitLoading) {
      DomainModel model = DomainModel.getDefault();
      model.loadEntity(this);
    }
  }
  
  private void
  readObject(ObjectInputStream in) 
    throws IOException, ClassNotFoundException {
      
    // Only the stringified form is written, so reading goes back through instance(String). The key
    // factory and the domain model must be reachable at that point. Body, modifications and the
    // marked-delete flag are not restored. The result is a plain, non-modifiable handle that loads
    // its body on demand.
    String s = (String)in.readObject();
    DomainEntity de = instance(s);
    myKey = de.getKey();
    myType = de.getType();
    clearBody();
  }
  
  private void
  writeObject(ObjectOutputStream out) 
    throws IOException {
    out.writeObject(stringify());
  }
  
  /**
   * Remove a pointer or reference to the associated body if the body is not
   * pinned.
   */
  void 
  clearBody() {
    synchronized(lock()) {
      try {
        DomainEntityBody body = getReferencedBody();

        // A pinned body is kept so outstanding pins stay valid. A deletion marker is never cleared
        // here, because getReferencedBody throws first.
        if(body != null && !body.isPinned()) {
          myBody = null;
        }
      } catch(EntityDeletedException ignore) {
    	getLogger().log(Level.FINEST, "Entity Deleted Exception Occured " + ignore);
      }
    }
  }

  /**
   * See getBody.
   */
  DomainEntityBody
  getReferencedBody()
    throws EntityDeletedException {
    synchronized(lock()) {
      DomainEntityBody result = null;

      if(myBody != null) {
        Object ref = myBody;

        if(ref != null) {
          // myBody holds one of three things: null, a body, or the EntityDeletedException stored
          // by markDeleted. A stored exception is rethrown on every access, so a deleted handle
          // stays deleted until setBody replaces it.
          if(ref instanceof EntityDeletedException) {
            throw (EntityDeletedException) ref;
          } else if(ref instanceof DomainEntityBody) {
            result = (DomainEntityBody) myBody;

            // A non-proxy instance that is no longer cached and isn't a 
            // creation template is meaningless.
            if(!result.isCreationTemplate() && !result.isCached()) {
              result.removeReference(this);
              result = null;
            }
          }
        }
      }

      return result;
    }
  }
  
  /**
   * Helper method for creating a lock on this entity's key.
   * 
   * @return locking object for internal operations.
   * 
   * @see DomainEntityBody#getAgentContext()
   * @see AgentContext#getSynchronizationStrategy()
   * @see SynchronizationStrategy#lock(Object)
   */
  SynchronizationStrategy.Lock
  lock() {
    AgentContext context = DomainEntityBody.getAgentContext();
    SynchronizationStrategy strategy = context.getSynchronizationStrategy();
    // The lock comes from the synchronization strategy for myKey, not from this object. All
    // handles with an equal key therefore serialize against each other.
    return strategy.lock(myKey);
  }

  /**
   * Mark a body as being deleted.
   * 
   * @param e Non-null exception.
   */
  void
  markDeleted(EntityDeletedException e) {
    // After this call, every body access on this handle throws e until setBody is called.
    myBody = e;
  }

  /**
   * Is the given entity body referred to by this instance.
   * @param body Non-null reference.
   * @return True if refers to the same content.
   */
  boolean
  refersTo(DomainEntityBody body) {
    // Compares type and key, not body identity.
    return myType.equals(body.getType()) && myKey.equals(body.getKey());
  }

  /**
   * Sets the associated body of this {@code DomainEntity} instance
   * in a synchronized manner (to allow atomic transition of values
   * coming from the body in the event sub-system).
   * 
   * @param body the object to reference.
   */
  void 
  setBody(DomainEntityBody body) {
    synchronized(lock()) {
      if(body == null) {
        throw new IllegalArgumentException(NbBundle.getMessage(DomainEntity.class, 
            "DomainEntity.BodyNull"));
      }
      // A body may only be attached if it matches this handle's type and key. Equality is what
      // counts here, not identity.
      if(!body.getType().equals(myType) || !body.getKey().equals(myKey)) {
        String message = NbBundle.getMessage(DomainEntity.class, 
            "DomainEntity.IncompatibleBody");
        throw new IllegalArgumentException(message);
      }
      
      // A pinned old body is only reported and is still replaced. A stored deletion marker makes
      // getReferencedBody throw; that is logged, and the marker is overwritten by the new body.
      try {
        DomainEntityBody oldBody = getReferencedBody();
        if(oldBody != null && oldBody != body) {
          if(oldBody.isPinned()) {
            Object[] args = new Object[] {oldBody, body, Boolean.valueOf(oldBody == body)};
            String message = NbBundle.getMessage(DomainEntity.class, 
                "DomainEntity.BodyPinned", args);
            IllegalStateException e = new IllegalStateException(message);
        		ErrorManager.getDefault().getInstance("com.nokia.oss.desmdl").notify(ErrorManager.INFORMATIONAL, e);
          }
          oldBody.removeReference(this);
        }
      } catch(EntityDeletedException ignore) {
        getLogger().log(Level.FINEST, "Entity Deleted Exception Occured " + ignore);
      }
      myBody = body;
    }
  }
  
  
  public boolean isMarkedDelete() {
	return isMarkedDelete;
  }

  public void setMarkedDelete(boolean isMarkedDelete) {
	this.isMarkedDelete = isMarkedDelete;
  }
  
   
}
