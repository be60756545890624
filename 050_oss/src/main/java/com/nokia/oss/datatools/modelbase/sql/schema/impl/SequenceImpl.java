package com.nokia.oss.datatools.modelbase.sql.schema.impl;

import com.nokia.oss.datatools.modelbase.sql.schema.Sequence;
import com.nokia.oss.datatools.modelbase.sql.schema.SQLSchemaPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object 'Sequence': the features of SQLObject.
 */
public class SequenceImpl extends SQLObjectImpl implements Sequence {

	public SequenceImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return SQLSchemaPackage.Literals.SEQUENCE;
	}

} //SequenceImpl
