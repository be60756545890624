/*
 * Lets an XMI load read an element named after a subtype as the feature that the mapper pairs with
 * that subtype. getFeature asks the FeatureSubtypeMapper about each element name under the current
 * object. On a match it swaps in the feature's name and remembers the subtype's qualified name.
 * The next getXSIType call hands that name back once, in place of any type the document states.
 */
package com.nokia.oss.sdk.adaptation.xmiresource;

import java.util.Map;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.xmi.XMLHelper;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.SAXXMIHandler;

public class AdaptationXMIHandler extends SAXXMIHandler {

	/**
	 * Holds one pending type name from getFeature until getXSIType takes it; null means none is
	 * pending.
	 */
	private String lastXSIType = null;
	private FeatureSubtypeMapper mapper = null;

	public AdaptationXMIHandler(XMLResource xmiResource, XMLHelper helper, Map options, FeatureSubtypeMapper mapper ) {

		super(xmiResource, helper, options);
		this.mapper = mapper;
		// Turns on the handler's extended metadata option for every load through this handler.
		setExtendedMetaDataOption(Boolean.TRUE);

	}

	protected EStructuralFeature getFeature(EObject object, String prefix, String name, boolean isElement) {

		// check mapper for this field to translation
		String translatedName = name;
		// Mapper is dereferenced without a check, so the constructor needs a non-null mapper.
		FeatureSubtypeMapping mapping = mapper.findMappingForElementName(object.eClass(), name);
		if (mapping != null) {
			translatedName = mapping.getTranslatedName();
			EClassifier classifier = mapping.getSubtype();
			// Ecore classifiers are either classes or data types, so the cast in the else branch
			// matches the helper overload for data types.
			lastXSIType = classifier instanceof EClass ? helper.getQName((EClass) classifier) : helper.getQName((EDataType) classifier);
		}

		return super.getFeature(object, prefix, translatedName, isElement);
	}


	protected String getXSIType() {

		String result = null;

		if (lastXSIType != null) {
			// reset and return
			result = lastXSIType;
			// Clearing here makes the mapped type apply to one lookup only, so later elements fall
			// back to the normal type.
			lastXSIType = null;
		}
		else {
			result = super.getXSIType();
		}

		return result;
	}

	protected void createObject(EObject peekObject, EStructuralFeature feature) {

		super.createObject(peekObject, feature);

	}
}
