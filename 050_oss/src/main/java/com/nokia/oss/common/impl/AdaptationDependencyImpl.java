/*
 * Holds three nullable attributes of an EMF model object together with its containment link to the
 * adaptation that lists it, and fires a SET notification on each change when listeners exist.
 * eGet, eSet, eUnset and eIsSet map feature IDs onto the typed accessors and fall back to the
 * superclass for other IDs. setAdaptation keeps both sides of the containment in step through
 * eInverseAdd, eInverseRemove and eBasicRemoveFromContainerFeature, collecting notifications into
 * one chain. The key methods throw UnsupportedOperationException.
 */
package com.nokia.oss.common.impl;

import com.nokia.oss.common.Adaptation;
import com.nokia.oss.common.AdaptationDependency;
import com.nokia.oss.common.CommonPackage;
import com.nokia.oss.interfaces.commonapi.AdaptationDependencyKey;
import com.nokia.oss.interfaces.commonapi.AdaptationValue;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object 'Adaptation Dependency': the id and release of the
 * adaptation depended on and whether it is merged. Its adaptation is its container, the
 * adaptation whose dependencies list it.
 */
public class AdaptationDependencyImpl extends AnnotatableImpl implements AdaptationDependency {

	/**
	 * For each of the three fields, null means unset; eIsSet tests for null and eUnset stores
	 * null.
	 */
	protected String id = null;

	protected String release = null;

	protected Boolean merge = null;

	protected AdaptationDependencyImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return CommonPackage.Literals.ADAPTATION_DEPENDENCY;
	}

	public String getId() {
		return id;
	}

	public void setId(String newId) {
		// The old value is saved before assignment so the notification can report both values; it
		// is sent even when the new value equals the old one.
		String oldId = id;
		id = newId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.ADAPTATION_DEPENDENCY__ID, oldId, id));
	}

	public String getRelease() {
		return release;
	}

	public void setRelease(String newRelease) {
		String oldRelease = release;
		release = newRelease;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.ADAPTATION_DEPENDENCY__RELEASE, oldRelease, release));
	}

	public Boolean getMerge() {
		return merge;
	}

	public void setMerge(Boolean newMerge) {
		Boolean oldMerge = merge;
		merge = newMerge;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.ADAPTATION_DEPENDENCY__MERGE, oldMerge, merge));
	}

	/**
	 * True only when merge is set to true.
	 */
	public boolean isMerge() {
		// Boolean.TRUE.equals treats null as false, so an unset merge reads false here while
		// getMerge returns null.
		return Boolean.TRUE.equals(merge);
	}

	public void setMerge(boolean newMerge) {
		// Goes through the boxed setter, so both setters notify the same way; this overload cannot
		// reset merge to unset.
		setMerge(Boolean.valueOf(newMerge));
	}

	public Adaptation getAdaptation() {
		// The container may hold this object under a different feature; only containment through
		// ADAPTATION_DEPENDENCY__ADAPTATION counts, otherwise the result is null.
		if (eContainerFeatureID() != CommonPackage.ADAPTATION_DEPENDENCY__ADAPTATION) return null;
		return (Adaptation)eContainer();
	}

	public void setAdaptation(Adaptation newAdaptation) {
		// The move happens only when the container differs, or when the same container holds this
		// object under another feature. Setting the same adaptation again only sends a SET with
		// equal old and new values.
		if (newAdaptation != eInternalContainer() || (eContainerFeatureID() != CommonPackage.ADAPTATION_DEPENDENCY__ADAPTATION && newAdaptation != null)) {
			// Placing this object inside one of its own descendants would create a containment
			// cycle.
			if (EcoreUtil.isAncestor(this, newAdaptation))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString()); //$NON-NLS-1$
			NotificationChain msgs = null;
			// Leaving the old container goes through eBasicRemoveFromContainerFeature, which drops
			// this object from that adaptation's dependency list.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newAdaptation != null)
				msgs = ((InternalEObject)newAdaptation).eInverseAdd(this, CommonPackage.ADAPTATION__ADAPTATION_DEPENDENCIES, Adaptation.class, msgs);
			// The container field is set only after both list updates, and the collected
			// notifications are then dispatched together.
			msgs = eBasicSetContainer((InternalEObject)newAdaptation, CommonPackage.ADAPTATION_DEPENDENCY__ADAPTATION, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.ADAPTATION_DEPENDENCY__ADAPTATION, newAdaptation, newAdaptation));
	}

	public AdaptationValue getAdaptationValue() {
		return getAdaptation();
	}

	public void setAdaptationValue(AdaptationValue newAdaptation) {
		setAdaptation((Adaptation)newAdaptation);
	}

	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Called from the adaptation's side, which has already listed this object, so only the
		// container field changes here.
		if (featureID == CommonPackage.ADAPTATION_DEPENDENCY__ADAPTATION) {
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			return eBasicSetContainer(otherEnd, CommonPackage.ADAPTATION_DEPENDENCY__ADAPTATION, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		if (featureID == CommonPackage.ADAPTATION_DEPENDENCY__ADAPTATION)
			return eBasicSetContainer(null, CommonPackage.ADAPTATION_DEPENDENCY__ADAPTATION, msgs);
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		// Asks the containing adaptation to drop this object from its dependency list.
		if (eContainerFeatureID() == CommonPackage.ADAPTATION_DEPENDENCY__ADAPTATION)
			return eInternalContainer().eInverseRemove(this, CommonPackage.ADAPTATION__ADAPTATION_DEPENDENCIES, Adaptation.class, msgs);
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CommonPackage.ADAPTATION_DEPENDENCY__ID:
				return getId();
			case CommonPackage.ADAPTATION_DEPENDENCY__RELEASE:
				return getRelease();
			case CommonPackage.ADAPTATION_DEPENDENCY__MERGE:
				return getMerge();
			case CommonPackage.ADAPTATION_DEPENDENCY__ADAPTATION:
				return getAdaptation();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CommonPackage.ADAPTATION_DEPENDENCY__ID:
				setId((String)newValue);
				return;
			case CommonPackage.ADAPTATION_DEPENDENCY__RELEASE:
				setRelease((String)newValue);
				return;
			case CommonPackage.ADAPTATION_DEPENDENCY__MERGE:
				setMerge((Boolean)newValue);
				return;
			case CommonPackage.ADAPTATION_DEPENDENCY__ADAPTATION:
				setAdaptation((Adaptation)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case CommonPackage.ADAPTATION_DEPENDENCY__ID:
				setId(null);
				return;
			case CommonPackage.ADAPTATION_DEPENDENCY__RELEASE:
				setRelease(null);
				return;
			case CommonPackage.ADAPTATION_DEPENDENCY__MERGE:
				// The cast picks the boxed setter, which stores null, so eIsSet then reports merge
				// unset.
				setMerge((Boolean)null);
				return;
			case CommonPackage.ADAPTATION_DEPENDENCY__ADAPTATION:
				setAdaptation(null);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CommonPackage.ADAPTATION_DEPENDENCY__ID:
				return id != null;
			case CommonPackage.ADAPTATION_DEPENDENCY__RELEASE:
				return release != null;
			case CommonPackage.ADAPTATION_DEPENDENCY__MERGE:
				return merge != null;
			case CommonPackage.ADAPTATION_DEPENDENCY__ADAPTATION:
				return getAdaptation() != null;
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		// A proxy shows only the superclass form, without field values.
		if (eIsProxy()) return super.toString();
		return super.toString() + " (id: " + id + ", release: " + release + ", merge: " + merge + ')';
	}

	public AdaptationDependencyKey makeAdaptationDependencyKey() {
		throw new UnsupportedOperationException();
	}

	public AdaptationDependencyKey getAdaptationDependencyKey() {
		throw new UnsupportedOperationException();
	}

	public void setAdaptationDependencyKey(AdaptationDependencyKey newAdaptationDependencyKey) {
		throw new UnsupportedOperationException();
	}

} //AdaptationDependencyImpl
