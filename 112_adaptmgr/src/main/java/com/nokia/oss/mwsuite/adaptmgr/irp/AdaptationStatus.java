/*
 * Serializable value object for the status of one adaptation: its error and manager states,
 * identifiers, source, user, timestamp, descriptive texts, merge target, a list of dependencies on
 * other adaptations and a map of per-fragment statuses keyed by fragment type. Fragment statuses
 * come in through addFragmentStatus or setFragmentStatuses and are read back by type or as a
 * collection. clearUuids strips the record and fragment identifiers but keeps adaptationUuid.
 * setException keeps the first non-empty message unless a caller forces a replacement. equals and
 * hashCode cover every instance field, including the dependency list and the fragment map.
 */
package com.nokia.oss.mwsuite.adaptmgr.irp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Class describing the status of an adaptation.
 */
public class AdaptationStatus implements Serializable {
  private static final long serialVersionUID = 1L;
  
  private AdaptationErrorState adaptationErrorState;
  private AdaptationManagerState adaptationManagerState;
  private Date timestamp;
  /**
   * Left untouched by clearUuids, unlike uuid and the fragment UUIDs.
   */
  private Long adaptationUuid;
  /**
   * clearUuids sets this to null together with the UUID of every held fragment status.
   */
  private Long uuid;
  
  private String adaptationId;
  /**
   * Holds the first non-empty error text; the one-argument setException refuses to overwrite it
   * once it is set.
   */
  private String exception;
  private String release;
  private String sourceUri;
  private String user;
  /**
   * Raw list of AdaptationDependencyInfo entries in insertion order; duplicates are not filtered,
   * so adding the same ID and release twice keeps two equal entries.
   */
  private List dependencyInfo = new ArrayList();
  
  /**
   * Maps a fragment type string to its AdaptationFragmentStatus, so at most one status per type is
   * held; HashMap order is unspecified, so getFragmentStatuses yields them in no particular order.
   */
  private Map fragmentStatuses = new HashMap();
  
  private String presentation;
	private String description;
	private String vendor;
	
	private String mergeReceivingAdaptationId;
  private String mergeReceivingAdaptationRelease;
  
  /**
   * Every field stays null except the empty dependency list and fragment map, which the field
   * initialisers create for all constructors.
   */
  public AdaptationStatus() {
    
    // intentionally empty
  }
  
  /**
   * Only the two state fields are set; everything else stays null or empty.
   */
  public AdaptationStatus(AdaptationErrorState pAdaptationErrorState, 
      AdaptationManagerState aAdaptationManagerState) {
    adaptationErrorState=pAdaptationErrorState;
    adaptationManagerState=aAdaptationManagerState;
    }
  
  /**
   * The Date is stored as given, not copied, so later changes to that Date object show through
   * here.
   */
  public AdaptationStatus(AdaptationErrorState pAdaptationErrorState, String  pUri, 
      String aUser, Date pTimeStamp , AdaptationManagerState pAdaptationManagerState) {
    adaptationErrorState=pAdaptationErrorState;
    sourceUri=pUri;
    user=aUser;
    timestamp = pTimeStamp;
    adaptationManagerState=pAdaptationManagerState;
  }
  
  public void setAdaptationErrorState(AdaptationErrorState theAdaptationErrorState) {
    adaptationErrorState = theAdaptationErrorState;
  }
  
  public AdaptationErrorState getAdaptationErrorState() {
    return adaptationErrorState;
  }
  
  public void setAdaptationId(String adaptationId) {
    this.adaptationId = adaptationId;
  }
  
  public String getAdaptationId() {
    return adaptationId;
  }
  
  public void setAdaptationManagerState(AdaptationManagerState theAdaptationManagerState) {
    adaptationManagerState = theAdaptationManagerState;
  }
  
  public AdaptationManagerState getAdaptationManagerState() {
    return adaptationManagerState;
  }
  
  public void setAdaptationUuid(Long adaptationUuid) {
    this.adaptationUuid = adaptationUuid;
  }
  
  public Long getAdaptationUuid() {
    return adaptationUuid;
  }
  
  /**
   * Writes only when no message is held yet or the held one is empty, so the first error wins:
   * setException("A") then setException("B") leaves "A", while after "" a call with "B" stores
   * "B".
   */
  public void setException(String exception) {
    if(this.exception == null || "".equals(this.exception)) {
      this.exception = exception;
    }
  }
  
  /**
   * With true it overwrites unconditionally, null included; with false the call does nothing, not
   * even the fill-when-empty of the one-argument form.
   */
  public void setException(String exception, boolean replacePreviousException) {
    if(replacePreviousException){
      this.exception = exception;
    }
  }
  
  public String getException() {
    return exception;
  }
  
  public void setRelease(String release) {
    this.release = release;
  }
  
  public String getRelease() {
    return release;
  }
  
	public void setDescription(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

	public void setPresentation(String presentation) {
		this.presentation = presentation;
	}

	public String getPresentation() {
		return presentation;
	}

	public void setVendor(String vendor) {
		this.vendor = vendor;
	}

	public String getVendor() {
		return vendor;
	}	  
  
	/**
   * Stores for merge adaptation the receiving adaptation ID 
   */
  public void setMergeReceivingAdaptationId(String adapId) {
    mergeReceivingAdaptationId = adapId;
  }
  
  /**
   * Returns for merge adaptation the receiving adaptation ID 
   */
  public String getMergeReceivingAdaptationId() {
    return mergeReceivingAdaptationId;
  }
  
  /**
   * Stores for merge adaptation the receiving adaptation release 
   */
  public void setMergeReceivingAdaptationRelease(String adapRelease) {
    mergeReceivingAdaptationRelease = adapRelease;
  }
  
  /**
   * Returns for merge adaptation the receiving adaptation release 
   */
  public String getMergeReceivingAdaptationRelease() {
    return mergeReceivingAdaptationRelease;
  }
    
	public void setSourceUri(String sourceUri) {
    this.sourceUri = sourceUri;
  }
  
  public String getSourceUri() {
    return sourceUri;
  }
  
  public void setTimestamp(Date pTimeStamp) {
    timestamp = pTimeStamp;
  }
  
  public Date getTimestamp() {
    return timestamp;
  }
  
	public void setUser(String user) {
    this.user = user;
  }
  
  public String getUser() {
    return user;
  }
  
  public void setUuid(Long uuid) {
    this.uuid = uuid;
  }
  
  public Long getUuid() {
    return uuid;
  }
  
  /**
   * Returns a new array copied from the list in insertion order; an empty list gives a zero-length
   * array, and editing the array does not change this status.
   */
  public AdaptationDependencyInfo[] getDependencyInfo() {
    return (AdaptationDependencyInfo[])dependencyInfo.toArray(new AdaptationDependencyInfo[dependencyInfo.size()]);
  }
  
  /**
   * Appends a new entry built from the pair without a duplicate check; no other method here adds
   * to the dependency list.
   */
  public void addAdaptationDependencyInfo(String dependencyId, String dependencyRelease) {
    AdaptationDependencyInfo adapDepInfo = new AdaptationDependencyInfo(dependencyId, dependencyRelease);
    dependencyInfo.add(adapDepInfo);    
  }
  
  public void addFragmentStatus(AdaptationFragmentStatus fragmentStatus) {
    // put replaces any status already stored under the same type and returns it, so re-adding a
    // fragment type overwrites the old entry.
    AdaptationFragmentStatus old =
      (AdaptationFragmentStatus)fragmentStatuses.put(fragmentStatus.getFragmentType(), fragmentStatus);
    // When the replaced status had a UUID, it is copied onto the new object so the fragment keeps
    // its identifier; e.g. an old status with UUID 42 replaced by one with none leaves the new one
    // holding 42, and a UUID already on the incoming status is overwritten too.
    if (old != null && old.getUuid() != null) {
      fragmentStatus.setUuid(old.getUuid());
    }
  }
  
  /**
   * Builds a fresh status from type and state and routes it through the other overload so the UUID
   * carry-over applies.
   */
  public void addFragmentStatus(String fragmentType, 
      AdaptationFragmentState fragmentState) {
    AdaptationFragmentStatus newOne = new AdaptationFragmentStatus(fragmentType, fragmentState);
    addFragmentStatus(newOne);
  }
  
  /**
   * Removing a type that is not held is a no-op.
   */
  public void removeFragmentStatus(String fragmentType) {
    fragmentStatuses.remove(fragmentType);
  }
  
  public AdaptationFragmentStatus getFragmentStatus(String fragmentType) {
    return (AdaptationFragmentStatus)fragmentStatuses.get(fragmentType);
  }
  
  /**
   * Replaces the whole map: it is cleared first, then each element is stored under its fragment
   * type, so for two elements of one type the later wins, and unlike addFragmentStatus no UUID is
   * carried over from earlier entries; elements of any other class cause a ClassCastException.
   */
  public void setFragmentStatuses(Collection fragmentStatuses) {
    this.fragmentStatuses.clear();
    for (Iterator iter = fragmentStatuses.iterator(); iter.hasNext();) {
      AdaptationFragmentStatus fragmentStatus =(AdaptationFragmentStatus)iter.next();
      this.fragmentStatuses.put(fragmentStatus.getFragmentType(), fragmentStatus);
    }
  }
  
  /**
   * Returns the map's live values view, not a copy: removing through it or its iterator removes
   * from this status, and it reflects later additions.
   */
  public Collection getFragmentStatuses() {
    return fragmentStatuses.values();
  }
  
  
  /**
   * Mutates the held fragment objects in place; adaptationUuid and the dependency list are left as
   * they are.
   */
  public void clearUuids(){
    setUuid(null);
    Iterator i = getFragmentStatuses().iterator();
    while(i.hasNext()){
      AdaptationFragmentStatus next = (AdaptationFragmentStatus)i.next();
      next.setUuid(null);
    }
  }
  
  /**
   * Builds a multi-line summary that begins with the platform line separator; vendor, description,
   * presentation, merge fields and fragment statuses are not printed, and dependencies appear in
   * List form such as [core-1.0, base-2.1].
   */
  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append(System.getProperty("line.separator"));
    sb.append("UUID : ");
    sb.append(uuid);
    sb.append(System.getProperty("line.separator"));
    sb.append("Exception : ");
    sb.append(exception);
    sb.append(System.getProperty("line.separator"));
    sb.append("URI : ");
    sb.append(getSourceUri()); 
    sb.append(System.getProperty("line.separator"));   
    sb.append("AdaptationState : ");
    sb.append(getAdaptationErrorState());
    sb.append(System.getProperty("line.separator"));
    sb.append("AdaptationManagerState : ");
    sb.append(getAdaptationManagerState());
    sb.append(System.getProperty("line.separator"));
    sb.append("User : ");
    sb.append(getUser());
    sb.append(System.getProperty("line.separator"));
    sb.append("AdaptationId : ");
    sb.append(getAdaptationId());
    sb.append(System.getProperty("line.separator"));
    sb.append("AdaptationRelease : ");
    sb.append(getRelease());
    sb.append(System.getProperty("line.separator"));
    sb.append("AdaptationUUID : ");
    sb.append(getAdaptationUuid());
    sb.append(System.getProperty("line.separator"));
    sb.append("Dependencies : ");
    sb.append(dependencyInfo);
    sb.append(System.getProperty("line.separator"));
    sb.append("Timestamp : ");
    // Converting to java.sql.Date makes the timestamp print as yyyy-mm-dd without the time of day;
    // a null timestamp prints as "null".
    sb.append(getTimestamp() == null ? null : 
        new java.sql.Date(getTimestamp().getTime()));      
    return sb.toString();
  }
  
  /**
   * This class models information about dependency to another adaptation:
   * ID and release of the dependent adaptation
   */
  public static class AdaptationDependencyInfo implements Serializable {
    
    private static final long serialVersionUID = 1L;
    
    private String dependentId;
    private String dependentRelease;
    
    /**
     * Package-private, so instances come from addAdaptationDependencyInfo or other code in this
     * package; either value may be null.
     */
    AdaptationDependencyInfo(String dependentId, String dependentRelease) {
      this.dependentId = dependentId;
      this.dependentRelease = dependentRelease;
    }

    public String getDependentId() {
      return dependentId;
    }

    public String getDependentRelease() {
      return dependentRelease;
    }
    
    /**
     * Joins ID and release with a hyphen, e.g. ID core and release 1.0 give "core-1.0"; a null
     * part prints as "null".
     */
    public String toString() {
      return getDependentId() + "-" + getDependentRelease();
    }

    @Override
    public int hashCode() {
      // Computes 31 * (31 + h(id)) + h(release), with 0 for a null part, so two nulls give 961; it
      // uses the same two fields as equals.
      int result = 31 + ( ( dependentId == null ) ? 0 : dependentId.hashCode() );
      return 31 * result + ( ( dependentRelease == null ) ? 0 : dependentRelease.hashCode() );
    }

    @Override
    public boolean equals( Object obj ) {
      if ( this == obj ) {
        return true;
      }
      // Exact class match, so a subclass instance never equals an instance of this class.
      if ( obj == null || getClass() != obj.getClass() ) {
        return false;
      }
      AdaptationDependencyInfo other = (AdaptationDependencyInfo)obj;
      // Each field is compared null-safely, and two nulls count as equal.
      return ( dependentId == null ? other.dependentId == null : dependentId.equals( other.dependentId ) )
          && ( dependentRelease == null ? other.dependentRelease == null
              : dependentRelease.equals( other.dependentRelease ) );
    }
  }

  @Override
  public int hashCode() {
    // Folds all seventeen instance fields with multiplier 31, a null field adding 0; the list and
    // map hashes depend on their elements' hashCode, and every field is mutable, so a status must
    // not be changed while it serves as a key in a hash-based collection.
    final int prime = 31;
    int result = 1;
    result = prime
        * result
        + ( ( adaptationErrorState == null ) ? 0 : adaptationErrorState
            .hashCode() );
    result = prime * result
        + ( ( adaptationId == null ) ? 0 : adaptationId.hashCode() );
    result = prime
        * result
        + ( ( adaptationManagerState == null ) ? 0 : adaptationManagerState
            .hashCode() );
    result = prime * result
        + ( ( adaptationUuid == null ) ? 0 : adaptationUuid.hashCode() );
    result = prime
        * result
        + ( ( dependencyInfo == null ) ? 0 : dependencyInfo.hashCode() );
    result = prime * result
        + ( ( description == null ) ? 0 : description.hashCode() );
    result = prime * result
        + ( ( exception == null ) ? 0 : exception.hashCode() );
    result = prime
        * result
        + ( ( fragmentStatuses == null ) ? 0 : fragmentStatuses.hashCode() );
    result = prime
        * result
        + ( ( mergeReceivingAdaptationId == null ) ? 0
            : mergeReceivingAdaptationId.hashCode() );
    result = prime
        * result
        + ( ( mergeReceivingAdaptationRelease == null ) ? 0
            : mergeReceivingAdaptationRelease.hashCode() );
    result = prime * result
        + ( ( presentation == null ) ? 0 : presentation.hashCode() );
    result = prime * result + ( ( release == null ) ? 0 : release.hashCode() );
    result = prime * result
        + ( ( sourceUri == null ) ? 0 : sourceUri.hashCode() );
    result = prime * result
        + ( ( timestamp == null ) ? 0 : timestamp.hashCode() );
    result = prime * result + ( ( user == null ) ? 0 : user.hashCode() );
    result = prime * result + ( ( uuid == null ) ? 0 : uuid.hashCode() );
    result = prime * result + ( ( vendor == null ) ? 0 : vendor.hashCode() );
    return result;
  }

  @Override
  public boolean equals( Object obj ) {
    // Compares the same seventeen fields as hashCode, each null-safely, and returns false at the
    // first mismatch; getClass rather than instanceof keeps subclasses unequal to this class.
    if ( this == obj ) {
      return true;
    }
    if ( obj == null ) {
      return false;
    }
    if ( getClass() != obj.getClass() ) {
      return false;
    }
    AdaptationStatus other = (AdaptationStatus)obj;
    if ( adaptationErrorState == null ) {
      if ( other.adaptationErrorState != null ) {
        return false;
      }
    } else if ( !adaptationErrorState.equals( other.adaptationErrorState ) ) {
      return false;
    }
    if ( adaptationId == null ) {
      if ( other.adaptationId != null ) {
        return false;
      }
    } else if ( !adaptationId.equals( other.adaptationId ) ) {
      return false;
    }
    if ( adaptationManagerState == null ) {
      if ( other.adaptationManagerState != null ) {
        return false;
      }
    } else if ( !adaptationManagerState.equals( other.adaptationManagerState ) ) {
      return false;
    }
    if ( adaptationUuid == null ) {
      if ( other.adaptationUuid != null ) {
        return false;
      }
    } else if ( !adaptationUuid.equals( other.adaptationUuid ) ) {
      return false;
    }
    if ( dependencyInfo == null ) {
      if ( other.dependencyInfo != null ) {
        return false;
      }
    } else if ( !dependencyInfo.equals( other.dependencyInfo ) ) {
      return false;
    }
    if ( description == null ) {
      if ( other.description != null ) {
        return false;
      }
    } else if ( !description.equals( other.description ) ) {
      return false;
    }
    if ( exception == null ) {
      if ( other.exception != null ) {
        return false;
      }
    } else if ( !exception.equals( other.exception ) ) {
      return false;
    }
    // Map equality matches entries per fragment type using AdaptationFragmentStatus.equals.
    if ( fragmentStatuses == null ) {
      if ( other.fragmentStatuses != null ) {
        return false;
      }
    } else if ( !fragmentStatuses.equals( other.fragmentStatuses ) ) {
      return false;
    }
    if ( mergeReceivingAdaptationId == null ) {
      if ( other.mergeReceivingAdaptationId != null ) {
        return false;
      }
    } else if ( !mergeReceivingAdaptationId
        .equals( other.mergeReceivingAdaptationId ) ) {
      return false;
    }
    if ( mergeReceivingAdaptationRelease == null ) {
      if ( other.mergeReceivingAdaptationRelease != null ) {
        return false;
      }
    } else if ( !mergeReceivingAdaptationRelease
        .equals( other.mergeReceivingAdaptationRelease ) ) {
      return false;
    }
    if ( presentation == null ) {
      if ( other.presentation != null ) {
        return false;
      }
    } else if ( !presentation.equals( other.presentation ) ) {
      return false;
    }
    if ( release == null ) {
      if ( other.release != null ) {
        return false;
      }
    } else if ( !release.equals( other.release ) ) {
      return false;
    }
    if ( sourceUri == null ) {
      if ( other.sourceUri != null ) {
        return false;
      }
    } else if ( !sourceUri.equals( other.sourceUri ) ) {
      return false;
    }
    // Date.equals compares milliseconds, so timestamps that differ only in milliseconds make two
    // statuses unequal.
    if ( timestamp == null ) {
      if ( other.timestamp != null ) {
        return false;
      }
    } else if ( !timestamp.equals( other.timestamp ) ) {
      return false;
    }
    if ( user == null ) {
      if ( other.user != null ) {
        return false;
      }
    } else if ( !user.equals( other.user ) ) {
      return false;
    }
    if ( uuid == null ) {
      if ( other.uuid != null ) {
        return false;
      }
    } else if ( !uuid.equals( other.uuid ) ) {
      return false;
    }
    if ( vendor == null ) {
      if ( other.vendor != null ) {
        return false;
      }
    } else if ( !vendor.equals( other.vendor ) ) {
      return false;
    }
    return true;
  }

}
