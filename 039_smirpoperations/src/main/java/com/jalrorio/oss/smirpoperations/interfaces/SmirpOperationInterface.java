/*
 * Remote EJB contract that starts an upload from a map of named input parameters, published under
 * a fixed JNDI name, reporting failures as SmirpOperationException.
 */
package com.jalrorio.oss.smirpoperations.interfaces;

import com.jalrorio.oss.smirpoperations.exception.SmirpOperationException;

import java.util.Map;

import javax.ejb.Remote;

@Remote
public interface SmirpOperationInterface {

	public static final String FIXED_NAME_JNDI = "cell/persistent/FM.SmirpOperationInterface";

	void triggerUpload(Map<String, Object> mapOfInputParameters) throws SmirpOperationException;

}
