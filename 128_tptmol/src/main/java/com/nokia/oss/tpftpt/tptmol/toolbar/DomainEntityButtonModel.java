/*
 * Button model that carries the DomainEntity given at construction, for code that needs the entity
 * behind a button.
 */
package com.nokia.oss.tpftpt.tptmol.toolbar;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;

import javax.swing.DefaultButtonModel;

public class DomainEntityButtonModel extends DefaultButtonModel {
	
	private static final long serialVersionUID = 1L;
	private DomainEntity entity;
	
	public DomainEntityButtonModel(final DomainEntity entity) {
		this.entity = entity;
	}
	
	public DomainEntity getEntity() {
		return entity;
	}
}
