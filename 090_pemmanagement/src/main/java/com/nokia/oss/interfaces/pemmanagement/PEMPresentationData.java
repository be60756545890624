package com.nokia.oss.interfaces.pemmanagement;

import java.io.Serializable;

/**
 * An instance of PEMPresentationData represents a single object existing in a managed PEM domain. 
 *
 *     
 */
public class PEMPresentationData implements Serializable {

/**
   *  Serial version UID.
   */
  private static final long serialVersionUID = 1L;

/**
 * No equals or hashCode is defined, so two instances with the same id are still distinct in sets
 * and maps.
 */
private String id;

private int UUID ;

private String presentation;

private String description;

private String rootContext;

private int objectType;

/**
 * Stays 0 unless setParent_object is called; neither constructor assigns it.
 */
private int parent_object;


/**
 * These codes start at 1, so an int field left at its default 0 matches none of them.
 */
public final static int ROLE = 1;

public final static int AUTHORIZEDOBJECT =2;

public final static int AUTHORIZEDOPERATION = 3;

public final static int PERMISSION = 4;

	/** 
     * Constructs an empty PEMPresentationData instance.
     */
    public PEMPresentationData() {
    }

	/** 
     * Constructs a PEMPresentationData instance with set data.
     */
    public PEMPresentationData(String id, String presentation, String description, String rootContext, int objectType) {
        // UUID and parent_object are not part of this constructor and stay 0.
        this.id = id;
        this.presentation = presentation;
        this.description = description;
        this.rootContext = rootContext;
        this.objectType = objectType;
    }

	/** 
     * @return the identifier
     */
    public String getId() {
        return id;
    }

	/** 
	 * @param the identifier to set
     */
    public void setId(String id) {
        this.id = id;
    }

	/** 
     * @return the object type
     */
    public int getObjectType() {
		return objectType;
	}

	/** 
	 * @param the object type to set
     */
    public void setObjectType(int objectType) {
		this.objectType = objectType;
	}

	/** 
     * @return the presentation
     */
    public String getPresentation() {
        return presentation;
    }

	/** 
	 * @param the presentation to set
     */
    public void setPresentation(String presentation) {
        this.presentation = presentation;
    }

	/** 
     * @return the description
     */
    public String getDescription() {
        return description;
    }

	/** 
	 * @param the description to set
     */
    public void setDescription(String description) {
        this.description = description;
    }

	/** 
     * @return the parent
     */
    public int getParent_object() {
		return parent_object;
	}

	/** 
	 * @param the parent to set
     */
    public void setParent_object(int parent) {
        this.parent_object = parent;
    }

	/** 
     * @return the root context
     */
    public String getRootContext() {
        return rootContext;
    }

	/** 
	 * @param the root context to set
     */
    public void setRootContext(String rootContext) {
        this.rootContext = rootContext;
    }
    
    /** 
     * @return the UUID
     */
    public int getUUID() {
        return UUID;
    }

    /** 
     * UUID setter
     * @param the UUID to set
     */
    public void setUUID(int UUID) {
        this.UUID = UUID;
    }

    /**
     * Prints all the values of this instance 
     */
    public String toString() {
        // Null strings print as "null" and unset ints as 0, e.g. "PEMPresentationData [id=null,
        // ..., parent_object=0, UUID=0]".
        StringBuilder sb = new StringBuilder();
        sb.append("PEMPresentationData [");
        sb.append("id=");
        sb.append(id);
        sb.append(", presentation=");
        sb.append(presentation);
        sb.append(", description=");
        sb.append(description);
        sb.append(", rootContext=");
        sb.append(rootContext);
        sb.append(", objectType=");
        sb.append(objectType);
        sb.append(", parent_object=");
        sb.append(parent_object);
        sb.append(", UUID=");
        sb.append(UUID);
        sb.append("]");
        return sb.toString();
    }
}
