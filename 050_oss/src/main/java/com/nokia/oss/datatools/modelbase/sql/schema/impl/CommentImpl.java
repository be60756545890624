/*
 * Links a comment text to the SQL object it belongs to, and keeps that link in step with the
 * object's comments list. setSQLObject detaches the comment from the old object and attaches it to
 * the new one, through eInverseRemove and eInverseAdd on those objects. It then stores the link
 * via basicSetSQLObject, which only sets the field and queues a notification. The eInverseAdd and
 * eInverseRemove here are what the object side calls, so both ends change in one step and their
 * notifications are sent together.
 */
package com.nokia.oss.datatools.modelbase.sql.schema.impl;

import com.nokia.oss.datatools.modelbase.sql.schema.Comment;
import com.nokia.oss.datatools.modelbase.sql.schema.SQLObject;
import com.nokia.oss.datatools.modelbase.sql.schema.SQLSchemaPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object 'Comment'. Its SQL object and that object's comments
 * are the two ends of one relation: setting one end updates the other.
 */
public class CommentImpl extends EObjectImpl implements Comment {

	protected String description = null;

	/**
	 * May be a proxy after loading. getSQLObject resolves it and stores the result.
	 */
	protected SQLObject sqlObject = null;

	public CommentImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return SQLSchemaPackage.Literals.COMMENT;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SQLSchemaPackage.COMMENT__DESCRIPTION, oldDescription, description));
	}

	public SQLObject getSQLObject() {
		if (sqlObject != null && sqlObject.eIsProxy()) {
			sqlObject = (SQLObject)eResolveProxy((InternalEObject)sqlObject);
		}
		return sqlObject;
	}

	/**
	 * Sets only this end and adds a SET notification to the chain. When msgs is null, the
	 * notification becomes the chain itself. The caller dispatches it.
	 */
	public NotificationChain basicSetSQLObject(SQLObject newSQLObject, NotificationChain msgs) {
		SQLObject oldSQLObject = sqlObject;
		sqlObject = newSQLObject;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, SQLSchemaPackage.COMMENT__SQL_OBJECT, oldSQLObject, newSQLObject);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setSQLObject(SQLObject newSQLObject) {
		// Example: moving a comment from A to B first asks A to drop it from its comments, then
		// asks B to add it, then stores B, and dispatches all queued notifications once. Setting
		// the current object again changes nothing but still sends a notification whose old and
		// new values are equal.
		if (newSQLObject != sqlObject) {
			NotificationChain msgs = null;
			if (sqlObject != null)
				msgs = ((InternalEObject)sqlObject).eInverseRemove(this, SQLSchemaPackage.SQL_OBJECT__COMMENTS, SQLObject.class, msgs);
			if (newSQLObject != null)
				msgs = ((InternalEObject)newSQLObject).eInverseAdd(this, SQLSchemaPackage.SQL_OBJECT__COMMENTS, SQLObject.class, msgs);
			msgs = basicSetSQLObject(newSQLObject, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SQLSchemaPackage.COMMENT__SQL_OBJECT, newSQLObject, newSQLObject));
	}

	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		if (featureID == SQLSchemaPackage.COMMENT__SQL_OBJECT) {
			// Called when an object adds this comment to its comments. The comment first leaves
			// its previous object, since it can belong to only one.
			if (sqlObject != null)
				msgs = ((InternalEObject)sqlObject).eInverseRemove(this, SQLSchemaPackage.SQL_OBJECT__COMMENTS, SQLObject.class, msgs);
			return basicSetSQLObject((SQLObject)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Clears only this end. The object removing the comment updates its own list.
		if (featureID == SQLSchemaPackage.COMMENT__SQL_OBJECT)
			return basicSetSQLObject(null, msgs);
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case SQLSchemaPackage.COMMENT__DESCRIPTION:
				return getDescription();
			case SQLSchemaPackage.COMMENT__SQL_OBJECT:
				// With resolve false, the stored reference is returned even if it is a proxy.
				return resolve ? getSQLObject() : sqlObject;
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case SQLSchemaPackage.COMMENT__DESCRIPTION:
				setDescription((String)newValue);
				return;
			case SQLSchemaPackage.COMMENT__SQL_OBJECT:
				setSQLObject((SQLObject)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case SQLSchemaPackage.COMMENT__DESCRIPTION:
				setDescription(null);
				return;
			case SQLSchemaPackage.COMMENT__SQL_OBJECT:
				setSQLObject(null);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case SQLSchemaPackage.COMMENT__DESCRIPTION:
				return description != null;
			case SQLSchemaPackage.COMMENT__SQL_OBJECT:
				return sqlObject != null;
		}
		return super.eIsSet(featureID);
	}

} //CommentImpl
