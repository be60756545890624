package com.nokia.oss.interfaces.pemmanagement;

import com.nokia.oss.interfaces.pem.PEMPermission;

/**
 * This class represents the permission associate with an AuthorizedObject or stereo type at system or naming context level.
 * This class can be used to represent an operation permission ("read" on "Bsc") or an auth value 
 * permission ("availAlarmsPerm" on value 16384, which might be equivalent to "Alarms" read permission).
 * The PEM system uses this class to create/update/delete/retrieve permissions.
 * 
 *  
 **/
public class PEMSystemPermission extends PEMPermission   {
	/**
	 * Fixed value. Changing it breaks deserialization of instances already serialized with it.
	 */
	static final long serialVersionUID = -2010187310020091053L;
	private boolean isStereoType ;
  private String stereoTypeValue;  
  private String permissionDomain;
  private int authValue;
  private PEMPermissionType type;
  /**
   * Marks an operation permission: every OPERATION constructor stores -1 as authValue, and
   * toString omits AuthValue only for this value. An auth-value permission built with -1 therefore
   * prints like an operation permission.
   */
  private final int NONAUTHVALUEPERM = -1; 
  private PEMPresentationData presentation;
  private PEMAuthorizationObject permissionObject;
  private PEMAuthorizedOperation permissionOperation;
  
  /**
   * Constructs a PEMSystemPermission instance. 
   * @param objectName name of the command instance, or the stereotype in case of formal context,  for which  permits operation.
   * @param stereoTypeValue name of stereotypevalue.
   * @param operationName name of the command that can be permitted.
   * @param permissionDomain Authorized Object Definition name
   */
  public PEMSystemPermission(String objectName, String stereoTypeValue, String operationName, String permissionDomain) {
    // isStereoType depends on which constructor is used, not on the argument. A null
    // stereoTypeValue here still gives true.
    super(objectName, operationName);
    this.permissionDomain = permissionDomain;
    this.stereoTypeValue = stereoTypeValue;
    this.isStereoType = true;
    this.authValue = NONAUTHVALUEPERM;
    this.type = PEMPermissionType.OPERATION;
    this.permissionObject = null;
    this.permissionOperation = null;
  }
  
  /**
   * Constructs a PEMSystemPermission instance. 
   * @param objectName name of the command instance, or the stereotype in case of formal context,  for which  permits operation.
   * @param operationName name of the command that can be permitted.
   * @param permissionDomain Authorized Object Definition name
   */
  public PEMSystemPermission(String objectName, String operationName, String permissionDomain) {
    // Uses the same argument order as the four-string constructor without stereoTypeValue. Passing
    // four strings selects the stereotype form, which expects operationName third.
    super(objectName, operationName);
    this.permissionDomain = permissionDomain;
    this.stereoTypeValue = null;
    this.isStereoType = false;
    this.authValue = NONAUTHVALUEPERM;
    this.type = PEMPermissionType.OPERATION;
    this.permissionObject = null;
    this.permissionOperation = null;
  }
  
  /**
   * Constructs a PEMSystemPermission instance. 
   * @param objectName name of the command instance, or the stereotype in case of formal context,  for which  permits operation.
   * @param stereoTypeValue name of stereotypevalue.
   * @param authValue authorization value.
   * @param permissionDomain Authorized Object Definition name
   */
  public PEMSystemPermission(String objectName, String stereoTypeValue, int authValue, String permissionDomain) {
    // Auth-value permissions carry no operation, so the base gets a null operation name and
    // toString leaves it out.
    super(objectName, null);
    this.permissionDomain = permissionDomain;
    this.stereoTypeValue = stereoTypeValue;
    this.isStereoType = true;
    this.authValue = authValue;
    this.type = PEMPermissionType.AUTH_VALUE;
    this.permissionObject = null;
    this.permissionOperation = null;
  }
  
  
  /**
   * Constructs a PEMSystemPermission instance. 
   * @param objectName name of the command instance, or the stereotype in case of formal context,  for which  permits operation.
   * @param authValue authorization value.
   * @param permissionDomain Authorized Object Definition name
   */
  public PEMSystemPermission(String objectName, int authValue, String permissionDomain) {
    super(objectName, null);
    this.permissionDomain = permissionDomain;
    this.stereoTypeValue = null;
    this.isStereoType = false;
    this.authValue = authValue;
    this.type = PEMPermissionType.AUTH_VALUE;
    this.permissionObject = null;
    this.permissionOperation = null;
  }
  
  /**
   * Constructs a PEMSystemPermission instance. 
   * @param object the command instance, or the stereotype in case of formal context,  for which  permits operation.
   * @param stereoTypeValue name of stereotypevalue.
   * @param operation name of the command that can be permitted.
   * @param permissionDomain Authorized Object Definition name
   */
  public PEMSystemPermission(PEMAuthorizationObject object, String stereoTypeValue, PEMAuthorizedOperation operation, String permissionDomain) {
    // object and operation must be non-null; both are dereferenced before any field is set.
    super(object.getObjectName(), operation.getName());
    this.permissionDomain = permissionDomain;
    this.stereoTypeValue = stereoTypeValue;
    this.isStereoType = true;
    this.authValue = NONAUTHVALUEPERM;
    this.type = PEMPermissionType.OPERATION;
    this.permissionObject = object;
    this.permissionOperation = operation;
  }
  
  /**
   * Constructs a PEMSystemPermission instance. 
   * @param object the command instance, or the stereotype in case of formal context,  for which  permits operation.
   * @param operation name of the command that can be permitted.
   * @param permissionDomain Authorized Object Definition name
   */
  public PEMSystemPermission(PEMAuthorizationObject object, PEMAuthorizedOperation operation, String permissionDomain) {
    super(object.getObjectName(), operation.getName());
    this.permissionDomain = permissionDomain;
    this.stereoTypeValue = null;
    this.isStereoType = false;
    this.authValue = NONAUTHVALUEPERM;
    this.type = PEMPermissionType.OPERATION;
    this.permissionObject = object;
    this.permissionOperation = operation;
  }
  
  
  /**
   * Constructs a PEMSystemPermission instance. 
   * @param object the command instance, or the stereotype in case of formal context,  for which  permits operation.
   * @param stereoTypeValue name of stereotypevalue.
   * @param authValue authorization value.
   * @param permissionDomain Authorized Object Definition name
   */
  public PEMSystemPermission(PEMAuthorizationObject object, String stereoTypeValue, int authValue, String permissionDomain) {
    // Only the object is kept; permissionOperation stays null for auth-value permissions.
    super(object.getObjectName(), null);
    this.permissionDomain = permissionDomain;
    this.stereoTypeValue = stereoTypeValue;
    this.isStereoType = true;
    this.authValue = authValue;
    this.type = PEMPermissionType.AUTH_VALUE;
    this.permissionObject = object;
    this.permissionOperation = null;
  }
  
  
  /**
   * Constructs a PEMSystemPermission instance. 
   * @param object the command instance, or the stereotype in case of formal context,  for which  permits operation.
   * @param authValue authorization value.
   * @param permissionDomain Authorized Object Definition name
   */
  public PEMSystemPermission(PEMAuthorizationObject object, int authValue, String permissionDomain) {
    super(object.getObjectName(), null);
    this.permissionDomain = permissionDomain;
    this.stereoTypeValue = null;
    this.isStereoType = false;
    this.authValue = authValue;
    this.type = PEMPermissionType.AUTH_VALUE;
    this.permissionObject = object;
    this.permissionOperation = null;
  }
  
  
  /** 
   * Returns true if the permission was created with a stereotype value,
   * else returns false.
   * @return true if object is formal else return false
   */
  public boolean isStereoType(){
    // True for every constructor that takes a stereoTypeValue argument, even when that value is
    // null.
    return this.isStereoType;
  }
  
  public String getPermissionDomain() {
    return permissionDomain;
  }
  
  /**
   * Returns stereotype value. 
   * @return stereo typevalue.
   */
  public String getStereoTypeValue(){
    return this.stereoTypeValue;
  }
  
  /**
   * Returns authvalue. 
   * @return authValue  authvalue.
   */
  public int getAuthValue(){
    // Returns -1 for operation permissions.
    return this.authValue;
  }
  
  /**
   * Returns permission type. 
   * @return permission type.
   */
  public PEMPermissionType getType(){
    return this.type;
  }
  
  /**
   * Returns the Presentation Data of the permission.
   * @return presentation Data for the permission
   */
  public PEMPresentationData getPresentation() {
    // Null until setPresentation is called; no constructor sets it.
    return presentation;
  }  
  /**
   * Sets the Presentation data for this permission.
   * @param p Presentation Data of the permission to set
   */
  public void setPresentation(PEMPresentationData p) {
    this.presentation = p;
  }
  
  /**
   * Returns the object for this permission instance.
   * @return PEMAuthorizationObject
   */
  public PEMAuthorizationObject getPermissionObject() {
    return this.permissionObject;
  }

  /**
   * Returns the operation for this permission instance.
   * @return PEMAuthorizedOperation
   */
  public PEMAuthorizedOperation getPermissionOperation() {
    // Null for auth-value permissions and for permissions built from names rather than objects.
    return this.permissionOperation;
  }
  
  /**
   * overrides java.lang.Object#toString - The contract of this method is therefore to 
   * return the string representation of this class
   * @return string representation of this instance
   */  
  public String toString() {
    // e.g. ObjectName="Bsc", OperationName="read" for an operation permission, or
    // ObjectName="Bsc", AuthValue="16384" for an auth-value one. Domain, stereotype and type are
    // not included.
    StringBuffer stringBuffer = new StringBuffer();
    
    stringBuffer.append("ObjectName=\"");
    stringBuffer.append(getObjectName());
    stringBuffer.append("\"");
    
    // Null for every auth-value constructor, since they pass null to the base.
    if(getOperationName() != null)
    {    
      stringBuffer.append(", OperationName=\"");
      stringBuffer.append(getOperationName());
      stringBuffer.append("\"");
    }
   
    if(this.authValue != NONAUTHVALUEPERM){
      stringBuffer.append(", AuthValue=\"");
      stringBuffer.append(this.authValue);
      stringBuffer.append("\"");
    }
     
    return stringBuffer.toString();
  }  
}
