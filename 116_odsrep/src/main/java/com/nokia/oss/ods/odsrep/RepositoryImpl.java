/*
 * In-memory registry of the metadata model. Types, entity classes, aspects, relationships and
 * operators are each kept in an insertion-ordered map keyed by the object's own key. Enum type
 * definitions are kept by type name. Adding an entity class also indexes the aspects the class has
 * at that moment. Lookups by name first turn the name into a key, through the key factory or a
 * RepositoryKeyImpl. Key lookups for entity classes and relationships throw when nothing is found,
 * while the other lookups return null.
 */
package com.nokia.oss.ods.odsrep;

import com.nokia.oss.ods.odsmet.Aspect;
import com.nokia.oss.ods.odsmet.AspectKey;
import com.nokia.oss.ods.odsmet.ClientRelationshipKey;
import com.nokia.oss.ods.odsmet.EntityClass;
import com.nokia.oss.ods.odsmet.EntityClassKey;
import com.nokia.oss.ods.odsmet.EnumTypeDef;
import com.nokia.oss.ods.odsmet.KeyFactory;
import com.nokia.oss.ods.odsmet.Operator;
import com.nokia.oss.ods.odsmet.OperatorKey;
import com.nokia.oss.ods.odsmet.Relationship;
import com.nokia.oss.ods.odsmet.RelationshipKey;
import com.nokia.oss.ods.odsmet.Repository;
import com.nokia.oss.ods.odsmet.Type;
import com.nokia.oss.ods.odsmet.TypeKey;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class RepositoryImpl implements Repository

{

	private static final long serialVersionUID = 3545236946743081271L;

	/**
	 * Insertion-ordered, so iterators return entries in the order first added; re-adding an equal
	 * key replaces the value but keeps its position.
	 */
	private Map myTypes = new LinkedHashMap();
	private Map myEntityClasses = new LinkedHashMap();
	/**
	 * Filled only by addEntityClass, so an aspect added to a class afterwards is not visible here
	 * until the class is added again, and removed aspects stay listed.
	 */
	private Map myAspects = new LinkedHashMap();
	private Map myRelationships = new LinkedHashMap();
	private KeyFactory myKeyFactory = new KeyFactoryImpl();
	private Map myOperators = new LinkedHashMap();
	/**
	 * Keyed by type name string rather than by a key object, unlike the other maps.
	 */
	private Map enumAttributeMap = new HashMap();

	public Object getType(String name) {
		return myTypes.get(name);
	}

	public void addType(Type aType) {
		// A type whose key equals an existing one replaces it.
		myTypes.put(aType.getKey(), aType);
	}

	public void addEntityClass(EntityClass clazz) {
		// Replaces any class with an equal key, then snapshots its current aspects into the aspect
		// index.
		myEntityClasses.put(clazz.getKey(), clazz);
		Aspect[] aspects = clazz.getAspects();
		for (int i = 0; i < aspects.length; i++) {
			Aspect aspect = aspects[i];
			myAspects.put(aspect.getKey(), aspect);
		}
	}

	public Iterator getEntityClasses() {
		return myEntityClasses.values().iterator();
	}

	public void addRelationship(Relationship rel) {
		myRelationships.put(rel.getKey(), rel);
	}

	public Iterator getRelationships() {
		return myRelationships.values().iterator();
	}

	/**
	 * Returns the live map, so changes made through it change this repository.
	 */
	public Map getEnumAttributeMap() {
		return enumAttributeMap;
	}

	/**
	 * Only entity classes count, so a repository holding just types or operators still reports
	 * empty.
	 */
	public boolean isEmpty() {
		return myEntityClasses.isEmpty();
	}

	/**
	 * Clones the repository with shallow copies of its maps; the model
	 * objects and the key factory are shared with the original.
	 */
	public Object clone()

	{
		try {
			RepositoryImpl c = (RepositoryImpl) super.clone();
			c.myEntityClasses = (Map) ((LinkedHashMap) myEntityClasses).clone();
			c.myAspects = (Map) ((LinkedHashMap) myAspects).clone();
			c.myRelationships = (Map) ((LinkedHashMap) myRelationships).clone();
			c.myTypes = (Map) ((LinkedHashMap) myTypes).clone();
			c.myOperators = (Map) ((LinkedHashMap) myOperators).clone();
			c.myKeyFactory = myKeyFactory;
			c.enumAttributeMap = (Map) ((HashMap) enumAttributeMap).clone();
			return c;
		} catch (CloneNotSupportedException e) {
			throw new RuntimeException(e.getMessage());
		}
	}

	/**
	 * Throws IllegalArgumentException for an unknown key instead of returning null as the name
	 * lookups do.
	 */
	public EntityClass getEntityClassByKey(EntityClassKey key) {
		EntityClass eClass = (EntityClass) myEntityClasses.get(key);
		if (eClass == null) {
			throw new IllegalArgumentException(
					"EntityClass key is unkown:" + key);
		}
		return eClass;
	}

	public Relationship getRelationshipByKey(RelationshipKey key) {
		Relationship r = (Relationship) myRelationships.get(key);
		if (r == null) {
			// The message tells client relationship keys apart from all other keys.
			if (key instanceof ClientRelationshipKey) {
				throw new IllegalArgumentException(
						"Relationship key for client relationship is unkown:"
								+ key);
			} else {
				throw new IllegalArgumentException(
						"Relationship key for DB relationship is unkown:"
								+ key);
			}
		} else
			return r;
	}

	public EntityClass getEntityClassByName(String name) {
		// Finds a class only if its stored key equals a plain RepositoryKeyImpl built from the
		// name.
		return (EntityClass) myEntityClasses.get(new RepositoryKeyImpl(name));
	}

	public Type getTypeByName(String name) {
		// The name goes through the key factory, so it must match the key that factory gives for
		// the stored type.
		return (Type) myTypes.get(myKeyFactory.makeTypeKeyFromName(name));
	}

	public Type getTypeByKey(TypeKey key) {
		return (Type) myTypes.get(key);
	}

	public KeyFactory getKeyFactory() {
		return myKeyFactory;
	}

	public Iterator getAspects() {
		return myAspects.values().iterator();
	}

	public Aspect getAspectByKey(AspectKey key) {
		return (Aspect) myAspects.get(key);
	}

	public Aspect getAspectByName(String entityName, String aspectName) {
		// The key is built from both the entity name and the aspect name.
		return (Aspect) myAspects.get(myKeyFactory.makeAspectKeyFromName(
				entityName, aspectName));
	}

	public Operator getOperatorByKey(OperatorKey key) {
		return (Operator) myOperators.get(key);
	}

	public void addOperator(Operator operator) {
		// For OperatorImpl the key comes from the name, cached at its first getKey call.
		myOperators.put(operator.getKey(), operator);
	}

	@Override
	public void addEnumAttribute(String typeName, EnumTypeDef enumTypeDef) {
		// A later definition for the same type name replaces the earlier one.
		enumAttributeMap.put(typeName, enumTypeDef);

	}

}
