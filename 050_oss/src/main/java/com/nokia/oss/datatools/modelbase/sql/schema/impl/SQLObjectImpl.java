/*
 * Holds the state shared by the schema's SQL model objects as an EMF base class: a lazily created
 * containment list of Dependency objects, a description and a label string, and a list of Comment
 * references kept in step with each comment's back reference. The typed getters and setters hold
 * the data. eGet, eSet, eUnset and eIsSet route EMF's reflective calls by feature ID (2
 * dependencies, 3 description, 4 label, 5 comments) to those same members, and any other ID goes
 * to ENamedElementImpl. eInverseAdd and eInverseRemove are the hooks EMF calls when the far end of
 * a two-way reference changes, so both lists stay consistent without calling back and forth.
 */
package com.nokia.oss.datatools.modelbase.sql.schema.impl;

import com.nokia.oss.datatools.modelbase.sql.schema.Comment;
import com.nokia.oss.datatools.modelbase.sql.schema.Dependency;
import com.nokia.oss.datatools.modelbase.sql.schema.SQLObject;
import com.nokia.oss.datatools.modelbase.sql.schema.SQLSchemaPackage;
import com.nokia.oss.interfaces.commonapi.AdaptationFragmentValue;
import com.nokia.oss.interfaces.commonapi.AdaptationValue;
import com.nokia.oss.interfaces.commonapi.RootKey;
import com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.schema.SQLObjectKey;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.oss.ManagedEntityKey;
import javax.oss.OssUnsupportedAttributeException;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENamedElementImpl;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>SQL Object</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.nokia.oss.datatools.modelbase.sql.schema.impl.SQLObjectImpl#getDependencies <em>Dependencies</em>}</li>
 *   <li>{@link com.nokia.oss.datatools.modelbase.sql.schema.impl.SQLObjectImpl#getDescription <em>Description</em>}</li>
 *   <li>{@link com.nokia.oss.datatools.modelbase.sql.schema.impl.SQLObjectImpl#getLabel <em>Label</em>}</li>
 *   <li>{@link com.nokia.oss.datatools.modelbase.sql.schema.impl.SQLObjectImpl#getComments <em>Comments</em>}</li>
 * </ul>
 */
public abstract class SQLObjectImpl extends ENamedElementImpl implements SQLObject {
	/**
	 * The cached value of the '{@link #getDependencies() <em>Dependencies</em>}' containment reference list.
	 * @see #getDependencies()
	 */
	protected EList dependencies = null;

	/**
	 * The default value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * @see #getDescription()
	 */
	protected static final String DESCRIPTION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * @see #getDescription()
	 */
	protected String description = DESCRIPTION_EDEFAULT;

	/**
	 * The default value of the '{@link #getLabel() <em>Label</em>}' attribute.
	 * @see #getLabel()
	 */
	protected static final String LABEL_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLabel() <em>Label</em>}' attribute.
	 * @see #getLabel()
	 */
	protected String label = LABEL_EDEFAULT;

	/**
	 * The cached value of the '{@link #getComments() <em>Comments</em>}' reference list.
	 * @see #getComments()
	 */
	protected EList comments;

	protected SQLObjectImpl() {
		super();
	}

	/**
	 * EMF asks this for the metaclass, and the reflective switches below rely on that metaclass's
	 * feature IDs.
	 */
	protected EClass eStaticClass() {
		return SQLSchemaPackage.Literals.SQL_OBJECT;
	}

	/**
	 * The list is created on the first call only, so an object whose dependencies were never read
	 * keeps the field null, and eIsSet treats null and empty alike. Because this is a containment
	 * list, adding a Dependency makes this object its container and takes it out of any previous
	 * container.
	 */
	public EList getDependencies() {
		if (dependencies == null) {
			// feature ID 2: dependencies
			dependencies = new EObjectContainmentEList(Dependency.class, this, 2);
		}
		return dependencies;
	}

	/**
	 * Returns a fresh ArrayList copy of the current dependencies, so adding to or removing from
	 * the result leaves the model untouched. The call also forces the backing list into existence.
	 */
	public List getDependencyValues() {
		return new ArrayList(getDependencies());
	}

	/**
	 * A null argument drops the cached list instead of clearing it, so the next getDependencies
	 * call builds a new empty one, and this path sends no notification. Otherwise the existing
	 * list is cleared and refilled in the given order, keeping the same list instance that other
	 * code may already hold.
	 */
	public void setDependencyValues(List newDependencyValues) {
		if(newDependencyValues == null)
			dependencies = null;
		else {
			List existingDependencyValues = getDependencies();
			existingDependencyValues.clear();
			existingDependencyValues.addAll(newDependencyValues);
		}
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String newDescription) {
		// The old value is captured before the assignment so the SET notification can carry both
		// old and new values. The notification is built only when eNotificationRequired reports
		// listening adapters. Feature ID 3 must match the case used in eGet and eSet.
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldDescription, description));
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String newLabel) {
		// Same pattern as setDescription but with feature ID 4; assigning the value the field
		// already holds still sends a SET notification, because nothing compares the two.
		String oldLabel = label;
		label = newLabel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldLabel, label));
	}

	/**
	 * Created lazily like the dependencies list, but this list does not contain its elements and
	 * has an inverse. Adding a Comment here also sets that comment's feature 1 to point back to
	 * this object, and proxies are resolved when elements are read.
	 */
	public EList getComments() {
		if (comments == null) {
			// feature ID 5: comments; inverse feature ID 1 on the comment side
			comments = new EObjectWithInverseResolvingEList(Comment.class, this, 5, 1);
		}
		return comments;
	}

	/**
	 * Like getDependencyValues, this returns a detached copy, here of the comments list.
	 */
	public List getCommentValues() {
		return new ArrayList(getComments());
	}

	/**
	 * Mirrors setDependencyValues: null discards the cached list, and anything else is
	 * clear-then-addAll. Clearing removes the back reference from each old comment, and adding
	 * sets it on each new one.
	 */
	public void setCommentValues(List newCommentValues) {
		if(newCommentValues == null)
			comments = null;
		else {
			List existingCommentValues = getComments();
			existingCommentValues.clear();
			existingCommentValues.addAll(newCommentValues);
		}
	}

	public EAnnotation addEAnnotation(String source) {
        throw new UnsupportedOperationException();
	}

	public void addEAnnotationDetail(EAnnotation eAnnotation, String key, String value) {
        throw new UnsupportedOperationException();
	}

	public String getEAnnotationDetail(EAnnotation eAnnotation, String key) {
        throw new UnsupportedOperationException();
	}

	public void setAnnotationDetail(EAnnotation eAnnotation, String key, String value) {
        throw new UnsupportedOperationException();
	}

	public void removeEAnnotationDetail(EAnnotation eAnnotation, String key) {
        throw new UnsupportedOperationException();
	}

	public AdaptationValue getAdaptationValue() {
        throw new UnsupportedOperationException();
	}

	public AdaptationFragmentValue getAdaptationFragmentValue() {
        throw new UnsupportedOperationException();
	}

	/**
	 * EMF calls this when a Comment sets its own reference to this object. basicAdd inserts
	 * without calling back into the comment, which would otherwise start the inverse update again.
	 * Only feature 5 has an inverse here, so other IDs go to the superclass.
	 */
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 5:
				return ((InternalEList)getComments()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * EMF calls this when the other end lets go: for feature 2, a contained Dependency being moved
	 * or removed; for feature 5, a Comment clearing its back reference. basicRemove again avoids a
	 * second inverse call.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 2:
				return ((InternalEList)getDependencies()).basicRemove(otherEnd, msgs);
			case 5:
				return ((InternalEList)getComments()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * Reflective read by feature ID. Here resolve and coreType only reach the superclass, and
	 * reading a list feature creates the list if it is absent.
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 2:
				return getDependencies();
			case 3:
				return getDescription();
			case 4:
				return getLabel();
			case 5:
				return getComments();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Lists are replaced by clearing and then adding the collection, so newValue must be a
	 * Collection or a ClassCastException follows. For example, passing [d1, d2] for ID 2 leaves
	 * exactly d1 and d2 contained here. Strings go through the setters so that notifications fire.
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 2:
				getDependencies().clear();
				getDependencies().addAll((Collection)newValue);
				return;
			case 3:
				setDescription((String)newValue);
				return;
			case 4:
				setLabel((String)newValue);
				return;
			case 5:
				getComments().clear();
				getComments().addAll((Collection)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Returns each feature to the state eIsSet reports as unset: empty lists and, since both
	 * defaults are null, null strings.
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case 2:
				getDependencies().clear();
				return;
			case 3:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case 4:
				setLabel(LABEL_EDEFAULT);
				return;
			case 5:
				getComments().clear();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * A list counts as set only when it exists and has at least one element, so a list that a
	 * getter created but left empty is unset. Because both string defaults are null, any non-null
	 * string counts as set.
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 2:
				return dependencies != null && !dependencies.isEmpty();
			case 3:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case 4:
				return LABEL_EDEFAULT == null ? label != null : !LABEL_EDEFAULT.equals(label);
			case 5:
				return comments != null && !comments.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		// A proxy prints only the superclass form. Otherwise both strings are appended, giving for
		// example "... (description: null, label: Orders)" when only the label was set.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (description: "); //$NON-NLS-1$
		result.append(description);
		result.append(", label: "); //$NON-NLS-1$
		result.append(label);
		result.append(')');
		return result.toString();
	}

	public SQLObjectKey makeSQLObjectKey() {
        throw new UnsupportedOperationException();
	}

	public SQLObjectKey getSQLObjectKey() {
        throw new UnsupportedOperationException();
	}

	public void setSQLObjectKey(SQLObjectKey newSQLObjectKey) {
        throw new UnsupportedOperationException();
	}

	public String[] attributeTypeFor(String attributeName) throws IllegalArgumentException {
        throw new UnsupportedOperationException();
	}

	public Map getAllPopulatedAttributes() {
        throw new UnsupportedOperationException();
	}

	public String[] getAttributeNames() {
        throw new UnsupportedOperationException();
	}

	public Object getAttributeValue(String attributeName) throws IllegalArgumentException, IllegalStateException, OssUnsupportedAttributeException {
        throw new UnsupportedOperationException();
	}

	public Map getAttributeValues(String[] attributeNames) throws IllegalArgumentException, IllegalStateException, OssUnsupportedAttributeException {
        throw new UnsupportedOperationException();
	}

	public String[] getPopulatedAttributeNames() {
        throw new UnsupportedOperationException();
	}

	public String[] getSupportedOptionalAttributeNames() {
        throw new UnsupportedOperationException();
	}

	public boolean isEnumerationBased(String attributeName) throws IllegalArgumentException {
        throw new UnsupportedOperationException();
	}

	public boolean isFullyPopulated() {
        throw new UnsupportedOperationException();
	}

	public boolean isPopulated(String attributeName) throws IllegalArgumentException, OssUnsupportedAttributeException {
        throw new UnsupportedOperationException();
	}

	public Object make(String typeName) throws IllegalArgumentException {
        throw new UnsupportedOperationException();
	}

	public void setAttributeValue(String attributeName, Object value) throws IllegalArgumentException, OssUnsupportedAttributeException {
        throw new UnsupportedOperationException();
	}

	public void setAttributeValues(Map attributeNamesAndVAluePairs) throws IllegalArgumentException, OssUnsupportedAttributeException {
        throw new UnsupportedOperationException();
	}

	public void unpopulateAllAttributes() {
        throw new UnsupportedOperationException();
	}

	public void unpopulateAttribute(String attributeName) throws IllegalArgumentException, OssUnsupportedAttributeException {
        throw new UnsupportedOperationException();
	}

	public Object clone() {
        throw new UnsupportedOperationException();
	}

	public long getLastUpdateVersionNumber() {
        throw new UnsupportedOperationException();
	}

	public ManagedEntityKey getManagedEntityKey() throws IllegalStateException {
        throw new UnsupportedOperationException();
	}

	public String[] getSettableAttributeNames() {
        throw new UnsupportedOperationException();
	}

	public ManagedEntityKey makeManagedEntityKey() {
        throw new UnsupportedOperationException();
	}

	public void setLastUpdateVersionNumber(long lastUpdateNumber) throws IllegalArgumentException {
        throw new UnsupportedOperationException();
	}

	public void setManagedEntityKey(ManagedEntityKey key) throws IllegalArgumentException {
        throw new UnsupportedOperationException();
	}

	public RootKey makeRootKey() {
        throw new UnsupportedOperationException();
	}

	public RootKey getRootKey() {
        throw new UnsupportedOperationException();
	}

	public void setRootKey(RootKey newRootKey) {
        throw new UnsupportedOperationException();
	}

} //SQLObjectImpl
