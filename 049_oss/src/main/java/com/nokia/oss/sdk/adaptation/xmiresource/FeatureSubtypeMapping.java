/*
 * Pairs one structural feature with a subtype classifier. The element name is the subtype's name,
 * and the translated name is the feature's name.
 */
package com.nokia.oss.sdk.adaptation.xmiresource;

import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EStructuralFeature;

public class FeatureSubtypeMapping {

	private EStructuralFeature feature;
	private EClassifier subType;

	public FeatureSubtypeMapping(EStructuralFeature feature, EClassifier subType) {
		this.feature = feature;
		this.subType = subType;
	}

	/**
	 * @return the subType
	 */
	public EClassifier getSubtype() {
		return subType;
	}

	public String getTranslatedName() {
		return feature.getName();
	}

	public boolean isApplicableFor(EClassifier parent, String elementName) {
		// Compares the parent by reference to the class that declares the feature, so an instance
		// of a subclass does not match. Example: feature x declared in A with subtype B matches
		// element B under an A object, which is then read as x.
		return feature.getEContainingClass() == parent && subType.getName().equals(elementName);
	}

	public boolean isApplicableFor(EClassifier type, EStructuralFeature aFeature) {
		return subType == type && feature == aFeature;
	}

	public String getElementName() {
		return subType.getName();
	}

}
