package com.jalrorio.oss.nasda.objectregistry.serviceapi;

import com.jalrorio.oss.nasda.objectregistry.domain.ResultCode;

import java.io.Serializable;

/**
 * The result of an object registry operation for one object: the object's distinguished name
 * and global id, and the result code.
 */
public class Result implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String distinguishedName;
	private final long globalId;
	private final ResultCode resultCode;

	public Result(String distinguishedName, long globalId, ResultCode resultCode) {
		this.distinguishedName = distinguishedName;
		this.globalId = globalId;
		this.resultCode = resultCode;
	}

	public String getDistinguishedName() {
		return distinguishedName;
	}

	public long getGlobalId() {
		return globalId;
	}

	public ResultCode getResultCode() {
		return resultCode;
	}

	public boolean isSuccessful() {
		return resultCode == ResultCode.SUCCESS;
	}

	@Override
	public String toString() {
		return "Result(" + distinguishedName + ", " + globalId + ", " + resultCode + ")";
	}
}
