/*
 * Serializable transfer object carrying one fragment's uuid, type string and
 * AdaptationFragmentState. It is the type passed to setValues and returned by getValues on
 * AdaptationFragmentStatusLocal. Nothing is validated, so any field may be null, including uuid
 * when the two-argument constructor is used.
 */
package com.nokia.oss.mwsuite.adaptmgr.irp;

import java.io.Serializable;

public class AdaptationFragmentStatus implements Serializable {
    private static final long serialVersionUID = 1L;
	
	private AdaptationFragmentState fragmentState;
	private Long uuid;
	private String fragmentType;
	
	/**
	 * Leaves every field null; callers fill them in through the setters.
	 */
	public AdaptationFragmentStatus() {
		
	}
	
	public AdaptationFragmentStatus(final String fragmentType, final AdaptationFragmentState fragmentState) {
	    this.fragmentType = fragmentType;
	    this.fragmentState = fragmentState;
	}

	public AdaptationFragmentStatus(final Long uuid, final String fragmentType, final AdaptationFragmentState fragmentState) {
		this.uuid = uuid;
		this.fragmentType = fragmentType;
		this.fragmentState = fragmentState;
	}
	
	public void setFragmentState(final AdaptationFragmentState fragmentState) {
		this.fragmentState = fragmentState;
	}
	
	public AdaptationFragmentState getFragmentState() {
		return fragmentState;
	}
	
	public void setFragmentType(final String fragmentType) {
		this.fragmentType = fragmentType;
	}
	
	public String getFragmentType() {
		return fragmentType;
	}
	
	public void setUuid(final Long uuid) {
		this.uuid = uuid;
	}
	
	public Long getUuid() {
		return uuid;
	}
	
	/**
	 * Puts each field on its own line after a leading platform line separator; null fields print
	 * as the text null, and the state prints through its own toString.
	 */
	public String toString() {
		final StringBuffer sb = new StringBuffer();
		sb.append(System.getProperty("line.separator"));
		sb.append("UUID : ");
		sb.append(uuid);
		sb.append(System.getProperty("line.separator"));
		sb.append("FragmentType : ");
		sb.append(fragmentType);
		sb.append(System.getProperty("line.separator"));
		sb.append("AdaptationFragmentState : ");
		sb.append(getFragmentState());
		return sb.toString();
	}
}
