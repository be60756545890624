/*
 * Describes one table of a generated query: its entity class, optional aspect key, composite ID,
 * alias, and root and required flags. The constructors differ in how the ID is built: the context
 * alone, the context followed by a relationship key, or the context followed by an aspect key. The
 * static addKey and mergeKeys helpers produce new RepositoryKeyCompositeImpl instances. accept
 * hands the object to Visitor.visitTableInfo.
 */
package com.nokia.oss.desfis.fisdba;

import com.nokia.oss.ods.odsmet.AspectKey;
import com.nokia.oss.ods.odsmet.EntityClassKey;
import com.nokia.oss.ods.odsmet.RelationshipKey;
import com.nokia.oss.ods.odsmet.RepositoryKey;
import com.nokia.oss.ods.odsmet.RepositoryKeyComposite;
import com.nokia.oss.ods.odsrep.RepositoryKeyCompositeImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class TableInformation implements Element {

    private EntityClassKey myEntityClassKey;
    private AspectKey myAspectKey;
    private RepositoryKeyComposite myID;
    private String myAlias;
    private boolean isRoot;
    private boolean isRequired = false;

    /**
     * A null context is allowed here because mergeKeys drops it, leaving the relationship key
     * alone as the ID.
     */
    public TableInformation(EntityClassKey ecKey, RepositoryKey context, RelationshipKey id) {
        if (id == null) {
            throw new IllegalArgumentException("RelationshipKey may not be null");
        }
        setKeys(ecKey, mergeKeys(context, id));
    }

    /**
     * The context must not be null; a composite context becomes the ID object itself, and any
     * other key is wrapped as a one-element composite.
     */
    public TableInformation(EntityClassKey ecKey, RepositoryKey context) {
        setKeys(ecKey, context);
    }

    /**
     * The aspect key's first component must equal the entity class key, or the constructor throws.
     */
    public TableInformation(EntityClassKey ecKey, AspectKey aspectkey, RepositoryKey context) {

        if (!aspectkey.getKey(0).equals(ecKey)) {
            throw new IllegalArgumentException("aspect is not contained in entity");
        }
        setKeys(ecKey, aspectkey, context);
    }

    /**
     * Clears the root flag and appends the aspect key to the context-based ID, e.g. context C
     * gives [C, aspect].
     */
    private void setKeys(EntityClassKey ecKey, AspectKey aspectKey, RepositoryKey context) {
        setKeys(ecKey, context);
        this.isRoot = false;
        myID = addKey(myID, aspectKey);
        myAspectKey = aspectKey;
    }

    /**
     * Copies key1's components (nothing if key1 is null) and appends key2 as one element, without
     * flattening it even when it is composite.
     */
    public static RepositoryKeyComposite addKey(RepositoryKey key1, RepositoryKey key2) {
        List key1List;
        if (key1 instanceof RepositoryKeyComposite){
            key1List = new ArrayList();
            key1List.addAll(Arrays.asList(((RepositoryKeyComposite)key1).getKeys()));
        } else {
            key1List = new ArrayList();
            if (key1 != null) {
                key1List.add(key1);
            }
        }
        key1List.add(key2);
        return new RepositoryKeyCompositeImpl(key1List);
    }

    /**
     * Flattens both keys: a composite contributes its components, a single key itself, null
     * nothing; e.g. [A, B] and R give [A, B, R], and two nulls give an empty composite.
     */
    public static RepositoryKeyComposite mergeKeys(RepositoryKey key1, RepositoryKey key2) {
        List key1List;
        if (key1 instanceof RepositoryKeyComposite){
            // Copied into a LinkedList because Arrays.asList is fixed-size and the addAll below
            // would throw UnsupportedOperationException.
            key1List = new LinkedList(Arrays.asList(((RepositoryKeyComposite)key1).getKeys()));
        } else {
            key1List = new ArrayList();
            if (key1 != null) {
                key1List.add(key1);
            }
        }
        List key2List;
        if (key2 instanceof RepositoryKeyComposite){
            key2List = Arrays.asList(((RepositoryKeyComposite)key2).getKeys());
        } else {
            key2List = new ArrayList();
            if (key2 != null) {
                key2List.add(key2);
            }
        }
        key1List.addAll(key2List);
        return new RepositoryKeyCompositeImpl(key1List);
    }

    private void setKeys(EntityClassKey ecKey, RepositoryKey context) {
        if (ecKey == null) {
            throw new IllegalArgumentException("EntityClassKey may not be null");
        }
        myEntityClassKey = ecKey;
        if (context == null) {
            throw new IllegalArgumentException("context may not be null");
        }
        if (!(context instanceof RepositoryKeyComposite)) {
            myID = new RepositoryKeyCompositeImpl(new RepositoryKey[]{context});
        } else {
            myID = (RepositoryKeyComposite)context;
        }
    }

    public String getAlias() {
        return myAlias;
    }

    public EntityClassKey getEntityClassKey() {
        return myEntityClassKey;
    }

    public RepositoryKey getID() {
        return myID;
    }

    public void setAlias(String string) {
        myAlias = string;
    }

    public boolean isRoot() {
        return isRoot;
    }

    /**
     * @see com.nokia.oss.desfis.fisdba.Element#accept(com.nokia.oss.desfis.fisdba.Visitor)
     */
    public void accept(Visitor visitor) {
        visitor.visitTableInfo(this);
    }

    public boolean isRequired() {
        return isRequired;
    }

    public void setRequired(boolean b) {
        isRequired = b;
    }

    public AspectKey getAspectKey() {
        return myAspectKey;
    }

  public void setRoot(boolean b) {
    isRoot = b;
  }
}
