/*
 * Holds an ordered list of feature-to-subtype pairs built from a two-column table. The handler
 * uses it to find the pair for an element name under a class; it can also find a pair by subtype
 * and feature. A table with no rows gives a mapper whose lookups always return null.
 */
package com.nokia.oss.sdk.adaptation.xmiresource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EStructuralFeature;

public class FeatureSubtypeMapper {


	private List<FeatureSubtypeMapping> mappings = new ArrayList<FeatureSubtypeMapping>();

	/**
	 * Each row must have at least two cells. A shorter row throws ArrayIndexOutOfBoundsException,
	 * and a null table throws NullPointerException.
	 */
	public FeatureSubtypeMapper(Object[][] mappingTable) {

		for (int i = 0; i < mappingTable.length; i++) {
			// Rejects a row whose first cell is not a structural feature or whose second cell is
			// not a classifier. The message gives the row index; a null cell fails the instanceof
			// test too.
			if (mappingTable[i][0] == null || !(mappingTable[i][0] instanceof EStructuralFeature)
					|| mappingTable[i][1] == null || !(mappingTable[i][1] instanceof EClassifier)) {
				throw new IllegalArgumentException("Mapping Array Types are incorrect for array entry " + i);
			}

			mappings.add(new FeatureSubtypeMapping((EStructuralFeature) mappingTable[i][0], (EClassifier) mappingTable[i][1]));
		}

	}

	public FeatureSubtypeMapping findMappingForElementName(EClassifier parent, String elementName) {

		FeatureSubtypeMapping mapping = null;
		Iterator it = mappings.iterator();
		// The loop stops at the first match, so when rows overlap, the one earlier in the table
		// wins. With no match it returns null.
		while (mapping == null && it.hasNext()) {

			FeatureSubtypeMapping currentMapping = (FeatureSubtypeMapping) it.next();
			if (currentMapping.isApplicableFor(parent, elementName)) {
				mapping = currentMapping;
			}
		}

		return mapping;
	}

	/**
	 * Matches on both subtype and feature by reference. Equal-named but distinct model objects
	 * never match.
	 */
	public FeatureSubtypeMapping findMappingForFeature(EClassifier subtype, EStructuralFeature feature) {

		FeatureSubtypeMapping mapping = null;
		Iterator it = mappings.iterator();
		while (mapping == null && it.hasNext()) {

			FeatureSubtypeMapping currentMapping = (FeatureSubtypeMapping) it.next();
			if (currentMapping.isApplicableFor(subtype, feature)) {
				mapping = currentMapping;
			}
		}

		return mapping;

	}

}
