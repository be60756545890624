package com.nokia.oss.interfaces.usermanagement.ejb.generalsettings;

import com.nokia.oss.interfaces.usermanagement.dtos.UMStatusDTO;
import com.nokia.oss.interfaces.usermanagement.dtos.generalsettings.PolicyConfigurationData;
import com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserAuditProfileDTO;
import com.nokia.oss.interfaces.usermanagement.exceptions.UMException;

import java.rmi.RemoteException;

/**
 * Methods shared by the remote UMConfigAdministration interface, so each one declares
 * RemoteException. Only the getter reports failure through UMException; the update and the AD
 * operations return their outcome as a UMStatusDTO.
 */
public interface UMConfigAdministrationIntf {
	/**
		Returns the policy configuration data. The PolicyConfigurationData
		class contains the various types of policy configuration data.
		
		@return PolicyConfigurationData.
		
		@throws UMException, RemoteException.
	*/
	public PolicyConfigurationData getPolicyConfigurationData() 
		throws UMException, RemoteException;

	/**
		Updates the Policy Configuration Data. The UserAuditProfileDTO
		is used to audit the transaction.
		
		@param UserAuditProfileDTO, PolicyConfigurationData.
	            
		@throws RemoteException.
		
		@return UMStatusDTO
	*/
	public UMStatusDTO setPolicyConfigurationData(UserAuditProfileDTO userAuditProfile, 
        	PolicyConfigurationData policyConfigurationData
        ) throws RemoteException;
	
	/**
		Syncs the policy configuration data to AD (ActiveDirectory).
	 	
	 	@return UMStatusDTO.
  	 	
	 	@throws RemoteException.
	*/
	public UMStatusDTO syncPolicyConfigurationDataInAD() throws RemoteException;

	/**
	 	Disables the Password Syntax Check Policy in AD (ActiveDirectory).
	 	
	 	@return UMStatusDTO.
	 	
	 	@throws RemoteException.
	*/
	public UMStatusDTO disablePasswordSyntaxCheckPolicyInAD() throws RemoteException;
}
