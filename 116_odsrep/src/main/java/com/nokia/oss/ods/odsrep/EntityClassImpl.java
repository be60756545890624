package com.nokia.oss.ods.odsrep;

import com.nokia.oss.ods.odsmet.Aspect;
import com.nokia.oss.ods.odsmet.AspectKey;
import com.nokia.oss.ods.odsmet.Attribute;
import com.nokia.oss.ods.odsmet.AttributeKey;
import com.nokia.oss.ods.odsmet.ClientAttribute;
import com.nokia.oss.ods.odsmet.ClientAttributeKey;
import com.nokia.oss.ods.odsmet.DbAttribute;
import com.nokia.oss.ods.odsmet.DbAttributeKey;
import com.nokia.oss.ods.odsmet.EntityClass;
import com.nokia.oss.ods.odsmet.EntityClassKey;
import com.nokia.oss.ods.odsmet.KeyFactory;
import com.nokia.oss.ods.odsmet.Relationship;
import com.nokia.oss.ods.odsmet.RelationshipKey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Metadata for one entity class. Equality and hashCode use only the name; relationships and
 * aspects are keyed by their own keys and kept in the order they were added.
 */
public class EntityClassImpl implements Serializable, EntityClass   {

    private static final long serialVersionUID = 3257008769648243511L;
    private EntityClassKey myKey;
    private String myName;
	private String myDisplayName;
    private String myDbTableName;
    private List dbPrimaryKeys = new ArrayList(1);
    private boolean isVisible;



    private String myDescription;



    private KeyFactory myKeyFactory = new KeyFactoryImpl();

    /**
     * LinkedHashMap keeps insertion order, so getRelationships and getAspects return entries in
     * the order they were added.
     */
    private Map myRelationships = new LinkedHashMap();
    private Map myAspects = new LinkedHashMap();

    /**
     * Getter for name.
     *
     * @return Returns the name.
     */
    public String getName() {
        return myName;
    }

     /**
     * Getter for dbTableName.
     *
     * @return the database table name
     */
    public String getDbTableName() {
        return myDbTableName;
    }

    /**
     * Adds a relationship to this entity class.
     */
    public void addRelationship(RelationshipImpl rel) {
        // A relationship whose key equals an existing one replaces it and keeps the original
        // position.
        myRelationships.put(rel.getKey(), rel);
    }

    /**
     * Access to the defined relationships.
     * @return An arry containing all relationships known to this MO type.
     */
    public Relationship[] getRelationships() {
    	
        return (Relationship[])myRelationships.values().toArray(new RelationshipImpl[myRelationships.size()]);
    }


    /**
     * Tries the database relationship key first, then the client key, so the database one wins
     * when both share a name. Returns null when neither exists, unlike getRelationshipByKey, which
     * throws.
     */
    public Relationship getRelationshipByName( String name ) {
        Relationship rel = (Relationship)myRelationships.get(
            myKeyFactory.makeDbRelationshipKeyFromName(name) );
        if ( rel == null ) {
            rel = (Relationship)myRelationships.get(
                myKeyFactory.makeClientRelationshipKeyFromName(name) );
        }

        return rel;
    }



    /**
     * Factory method for keys. Creates a new entity class key
     * from the provided name.
     * @param name
     * @return The new key.
     */
    public static EntityClassKey makeKeyFromName( String name ) {
        return new EntityClassKeyImpl( name );
    }
    
    public boolean equals( Object o ) {
        
        boolean same = ( this == o );
        
        if ( !same && ( o instanceof EntityClassImpl ) ) {
            EntityClassImpl ec = (EntityClassImpl)o;
            // Compares names only, so the name must be set before equals or hashCode is called.
            same = getName().equals( ec.getName() );
        }
        
        return same;
    }
    
    public int hashCode() {
        // Uses the same field as equals, so equal instances hash alike.
        return myName.hashCode();
    }
    
    public Object clone() {
        try {
            // On success the copy shares the relationship and aspect maps and the primary key
            // list, because Object.clone copies fields shallowly.
            return super.clone();
        } catch ( java.lang.CloneNotSupportedException x ) {
            return null;
        }
    }

	public String getDisplayName() {
		return myDisplayName;
	}

    /**
     * Determines the key for this entity class by its name.
     *
     * @return key of this class
     */
    public EntityClassKey getKey() {
        // The key is built from the name on first use and cached, so a later setName does not
        // change it.
        if (myKey == null) {
            myKey = makeKeyFromName( getName() );
        }
        return myKey;
    }

    /**
     * Provides access to a relationship of this entity class.
     * @param key Key to identify a relationship
     * @return The requested relationship.
     * @throws IllegalArgumentException if the relationship is unknown.
     */
    public Relationship getRelationshipByKey(RelationshipKey key) {
        Relationship rel = (Relationship)myRelationships.get(key);
        if ( rel == null ) {
            throw new IllegalArgumentException( "Relationship with key " + key + " is unknown for entity class " + getName() );            
        }
        return rel;
    }

    /**
     * Getter for aspects.
     *
     * @return The aspects of this entity class.
     */
    public Aspect[] getAspects() {
        return  (Aspect[])myAspects.values().toArray( new AspectImpl[myAspects.size()] );
    }

    /**
     * Provides access to an aspect of this entity class.
     * @param key Key to identify the aspect.
     * @return the requested aspect.
     */    
    public Aspect getAspectByKey(AspectKey key) {
        
        Aspect aspect = (Aspect)myAspects.get( key );
        
        if ( aspect == null ) {
            throw new IllegalArgumentException( "Aspect with key " + key + " is unknown for entity class " + getName() );
        }
        
        return aspect;
    }

    public Aspect getAspectByName( String aspectName ) {
        
        // The aspect key combines this class's name with the aspect name, so an aspect is found
        // only if it was added under a key built from the same class name.
        final Aspect aspect = (Aspect)myAspects.get( myKeyFactory.makeAspectKeyFromName( this.getName(), aspectName ) );
        if ( aspect == null ) {
            throw new IllegalArgumentException( "Aspect " + aspectName + " is unknown for entity class " + this.getName() );
        }
        
        return aspect;
    }

     /**
     * Setter for dbTableName.
     *
     * @param aName The table name to set
     */
    public void setDbTableName( String aName ) {
        myDbTableName = aName;
    }

	/**
	 * Setter for displayName.
	 * @param displayName The displayName to set
	 */
	public void setDisplayName(String displayName) {
		myDisplayName = displayName;
	}

    /**
     * Setter for name.
     * @param aName The name to set
     */
    public void setName( String aName ) {
        myName = aName;
    }

    public boolean isVisible(){
        return isVisible;
    }
    
    public String getDescription() {
        return myDescription;
    }
    
    public void setVisible( boolean aBoolean ) {
        isVisible = aBoolean;
    }
    
    /**
     * Sets a description of the semantics of this entity class. The description
     * should contain information on the role and the semantics of this MO. It
     * should not contain information already part of other descriptions or
     * type information.
     * 
     * @param aDescription The description.
     */
    public void setDescription( String aDescription ) {
        myDescription = aDescription;
    }
    
    /**
     * Adds an aspect to this entity class, stored under the aspect's key.
     */
    public void addAspect( Aspect aspect ) {
        myAspects.put( aspect.getKey(), aspect );
    }
    
    public Attribute getAttributeByKey( AttributeKey key ) {
        
        // Part 1 of the attribute key is taken as the aspect name. An unknown aspect throws here
        // before the attribute lookup.
        final Aspect aspect = getAspectByName(((Object) key.getKey(1)).toString());
        final Attribute attr = aspect.getAttributeByKey( key );
        
        if ( attr == null ) {
            throw new IllegalArgumentException( "Attribute with key " + key + " is unknown to aspect " + aspect.getKey() );
        }
    
        return attr;
    }
    
    public DbAttribute getDbAttributeByKey( DbAttributeKey key ) {
        
        final Aspect aspect = getAspectByName(((Object) key.getKey(1)).toString());
        // Throws ClassCastException if the attribute stored under this key is not a DbAttribute.
        final DbAttribute attr = (DbAttribute)aspect.getAttributeByKey( key );
        
        if ( attr == null ) {
            throw new IllegalArgumentException( "Attribute with key " + key + " is unknown to aspect " + aspect.getKey() );
        }
        
        return attr;
    }
    
    public ClientAttribute getClientAttributeByKey( ClientAttributeKey key ) {
        
        final Aspect aspect = getAspectByName(((Object) key.getKey(1)).toString());
        final ClientAttribute attr = (ClientAttribute)aspect.getAttributeByKey( key );
        
        if ( attr == null ) {
            throw new IllegalArgumentException( "Attribute with key " + key + " is unknown to aspect " + aspect.getKey() );
        }
        
        return attr;
    }
    
    public DbAttribute[] getDbPrimaryKeys() {
        // Returns a new array on each call, in the order keys were added. Duplicates are kept.
        return (DbAttribute[])dbPrimaryKeys.toArray( new DbAttribute[dbPrimaryKeys.size()] );
    }
    
    protected void addPrimaryKey( DbAttribute key ) {
        dbPrimaryKeys.add( key );
    }

}
