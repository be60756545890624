package com.nokia.oss.datatools.modelbase.sql.schema.impl;

import com.nokia.oss.datatools.modelbase.sql.schema.Event;
import com.nokia.oss.datatools.modelbase.sql.schema.SQLSchemaPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object 'Event': the features of SQLObject.
 */
public class EventImpl extends SQLObjectImpl implements Event {

	public EventImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return SQLSchemaPackage.Literals.EVENT;
	}

} //EventImpl
