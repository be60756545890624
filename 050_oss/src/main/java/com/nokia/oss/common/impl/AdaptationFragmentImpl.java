/*
 * Holds an adaptation fragment's patch level, its link to an adaptation, and a URL, as an EMF
 * model object built on FragmentImpl. The patch level and the adaptation are modelled features.
 * Their setters notify listeners, and the reflective eGet, eSet, eUnset and eIsSet switch on their
 * feature IDs and pass any other ID to FragmentImpl. The adaptation link may hold a proxy into
 * another resource, which getAdaptation resolves when it is read. The AdaptationValue accessors
 * expose that same link under the commonapi interface.
 */
package com.nokia.oss.common.impl;

import com.nokia.oss.common.Adaptation;
import com.nokia.oss.common.AdaptationFragment;
import com.nokia.oss.common.CommonPackage;
import com.nokia.oss.interfaces.commonapi.AdaptationFragmentKey;
import com.nokia.oss.interfaces.commonapi.AdaptationValue;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object 'Adaptation Fragment': a fragment with its patch level
 * and the adaptation it belongs to (a reference, possibly into another resource). The fragment's
 * URL is kept with the object and not saved.
 */
public class AdaptationFragmentImpl extends FragmentImpl implements AdaptationFragment {

	/**
	 * Null until set. eIsSet counts the patch level as set only when it is non-null, so setting
	 * null leaves the same state as eUnset.
	 */
	protected String patchLevel = null;

	/**
	 * May hold an unresolved proxy after loading. Read it through getAdaptation unless the raw
	 * reference is wanted.
	 */
	protected Adaptation adaptation = null;

	/**
	 * Not among the feature IDs in the reflective switches below, so eGet and eSet by ID never
	 * reach it, and its setter sends no notification.
	 */
	protected String fragmentUrl = null;

	protected AdaptationFragmentImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return CommonPackage.Literals.ADAPTATION_FRAGMENT;
	}

	public String getPatchLevel() {
		return patchLevel;
	}

	public void setPatchLevel(String newPatchLevel) {
		// The old value is kept so the notification can carry both old and new values. The
		// notification is built only when a listener needs it.
		String oldPatchLevel = patchLevel;
		patchLevel = newPatchLevel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.ADAPTATION_FRAGMENT__PATCH_LEVEL, oldPatchLevel, patchLevel));
	}

	public Adaptation getAdaptation() {
		// Resolves the proxy in place: the resolved object replaces the field, so later calls skip
		// resolution.
		if (adaptation != null && adaptation.eIsProxy()) {
			adaptation = (Adaptation)eResolveProxy((InternalEObject)adaptation);
		}
		return adaptation;
	}

	public void setAdaptation(Adaptation newAdaptation) {
		Adaptation oldAdaptation = adaptation;
		adaptation = newAdaptation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.ADAPTATION_FRAGMENT__ADAPTATION, oldAdaptation, adaptation));
	}

	public AdaptationValue getAdaptationValue() {
		return getAdaptation();
	}

	public void setAdaptationValue(AdaptationValue newAdaptation) {
		// The cast means an AdaptationValue that is not an Adaptation fails with
		// ClassCastException before anything changes.
		setAdaptation((Adaptation)newAdaptation);
	}

	public String getFragmentUrl() {
		return fragmentUrl;
	}

	public void setFragmentUrl(String newFragmentUrl) {
		fragmentUrl = newFragmentUrl;
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CommonPackage.ADAPTATION_FRAGMENT__PATCH_LEVEL:
				return getPatchLevel();
			case CommonPackage.ADAPTATION_FRAGMENT__ADAPTATION:
				// With resolve false, the stored reference comes back as is, even if it is a
				// proxy.
				return resolve ? getAdaptation() : adaptation;
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CommonPackage.ADAPTATION_FRAGMENT__PATCH_LEVEL:
				setPatchLevel((String)newValue);
				return;
			case CommonPackage.ADAPTATION_FRAGMENT__ADAPTATION:
				setAdaptation((Adaptation)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case CommonPackage.ADAPTATION_FRAGMENT__PATCH_LEVEL:
				setPatchLevel(null);
				return;
			case CommonPackage.ADAPTATION_FRAGMENT__ADAPTATION:
				setAdaptation(null);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CommonPackage.ADAPTATION_FRAGMENT__PATCH_LEVEL:
				return patchLevel != null;
			case CommonPackage.ADAPTATION_FRAGMENT__ADAPTATION:
				return adaptation != null;
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		// A proxy prints only the superclass text, without the patch level.
		if (eIsProxy()) return super.toString();
		return super.toString() + " (patchLevel: " + patchLevel + ')';
	}

	public AdaptationFragmentKey makeAdaptationFragmentKey() {
		throw new UnsupportedOperationException();
	}

	public AdaptationFragmentKey getAdaptationFragmentKey() {
		throw new UnsupportedOperationException();
	}

	public void setAdaptationFragmentKey(AdaptationFragmentKey newAdaptationFragmentKey) {
		throw new UnsupportedOperationException();
	}

} //AdaptationFragmentImpl
