/*
 * Stores the object explorer's class-hierarchy filter and two boolean display options in the
 * key/value store inherited from AbstractSettings. Each filtered hierarchy is saved as a key made
 * of its classes' formatted names joined by "/", and the key's value is "in" or "out". The getters
 * parse these keys back into ClassDef arrays and cache the result until a write or initDefaults
 * clears the cache. Writes go through putHierarchies inside a batch update, which then fires
 * change events for both hierarchy lists and the filter status. The single instance is shown on a
 * property sheet through a bean node.
 */
package com.nokia.oss.mofcli.client.explorer;

import com.nokia.oss.mofcli.client.settings.AbstractSettings;
import com.nokia.oss.mofmet.metaif.MetaModel;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;

import java.beans.IntrospectionException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.nodes.BeanNode;
import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

public class ObjectExplorerSettings extends AbstractSettings implements
		HelpCtx.Provider {
	public static final String EXCLUDED = "out";
	public static final String EXCLUDED_CLASS_HIERARCHIES_PROPERTY = "excludedClassHierarchies";
	public static final String INCLUDED = "in";
	public static final String INCLUDED_CLASS_HIERARCHIES_PROPERTY = "includedClassHierarchies";
	public static final String FILTER_STATUS_PROPERTY = "filterStatus";
	public static final String FILTER_TYPE = "FilterType";
	private static final String DELIMITER = "/";
	public static final String DEFAULT_FILTER_TYPE = INCLUDED;
	/**
	 * This is the only instance, because the constructor is private.
	 */
	private static final ObjectExplorerSettings THE_SETTING = new ObjectExplorerSettings();
	private static final Logger LOGGER = Logger
			.getLogger(ObjectExplorerSettings.class.getPackage().getName());
	private static final String OBJECT_EXPLORER_ALARM_STATUS = "objectExplorerAlarmStates";
	public static final String OBJECT_EXPLORER_KEY_CASING_MODE = "terminalWindowKeyCasingMode";
	/**
	 * Holds the cached parse of keys whose value is "out"; null means the keys are read again on
	 * the next getter call.
	 */
	private ClassDef[][] myExcludedClassHierarchies;
	private ClassDef[][] myIncludedClassHierarchies;
	private boolean releaseInfo;
	/**
	 * When false, putHierarchies keeps the entries already stored for a token and reports empty
	 * arrays as the new hierarchy values.
	 */
	private boolean filterStatus = false;
	private boolean selectAllStatus = false;
	private static final boolean DEFAULT_OBJECT_EXPLORER_ALARM_STATUS = true;
	private static final boolean DEFAULT_KEY_CASING_MODE = false;

	/**
	 * setFilterStatus replaces this with the stored FILTER_TYPE value when one exists.
	 */
	private String filterType = INCLUDED;

	public static ObjectExplorerSettings getDefault() {
		return THE_SETTING;
	}

	public static Node nodeInstance() throws IntrospectionException {
		return getDefault().createNode();
	}

	private ObjectExplorerSettings() {
	}

	/**
	 * Parses the stored keys only on the first call after a cache reset, and returns the cached
	 * array itself rather than a copy.
	 */
	public synchronized ClassDef[][] getExcludedClassHierarchies() {
		if (myExcludedClassHierarchies == null) {
			myExcludedClassHierarchies = getClassHierarchies(EXCLUDED);
		}
		return myExcludedClassHierarchies;
	}

	public HelpCtx getHelpCtx() {
		return new HelpCtx("mofdesktop,Filtering Managed Object Classes Help");
	}

	public synchronized ClassDef[][] getIncludedClassHierarchies() {
		if (myIncludedClassHierarchies == null) {
			myIncludedClassHierarchies = getClassHierarchies(INCLUDED);
		}
		return myIncludedClassHierarchies;
	}

	public synchronized void setExcludedClassHierarchies(ClassDef[][] hierarchies) {
		putHierarchies(hierarchies, EXCLUDED);
	}

	public synchronized void setIncludedClassHierarchies(ClassDef[][] hierarchies) {
		putHierarchies(hierarchies, INCLUDED);
	}

	private Node createNode() throws IntrospectionException {
		BeanNode node = new BeanNode(this);
		node.setDisplayName(NbBundle.getMessage(ObjectExplorerSettings.class,
				"ObjectExplorerSettings.Name"));
		node
				.setIconBaseWithExtension("com/nokia/oss/interfaces/uimodule/imagelibrary/objects/object_class_filter_16.gif");
		return node;
	}

	/**
	 * Joins each class's format() text with "/" and adds no trailing delimiter, so a hierarchy of
	 * A then B becomes "A/B"; an empty array gives an empty string.
	 */
	private String formatHierarchy(ClassDef[] hierarchy) {
		StringBuffer buffer = new StringBuffer();
		buffer.ensureCapacity(hierarchy.length * 50);
		for (int i = 0; i < hierarchy.length; i++) {
			buffer.append(hierarchy[i].format());
			if (i < hierarchy.length - 1) {
				buffer.append(DELIMITER);
			}
		}
		return buffer.toString();
	}

	/**
	 * Keeps only keys whose stored value equals the token, so each key belongs to at most one of
	 * the two lists. The LinkedHashSet keeps key order but compares arrays by identity, so it
	 * never merges equal hierarchies. Keys that parse to no classes are dropped.
	 */
	private ClassDef[][] getClassHierarchies(String token) {
		Set classHierarchies = new LinkedHashSet();
		Set settings = getSettings();
		for (Iterator keys = settings.iterator(); keys.hasNext();) {
			String key = (String) keys.next();
			String value = getString(key);
			if (token.equals(value)) {
				ClassDef[] hierarchy = parseHierarchy(key);
				if (hierarchy.length != 0) {
					classHierarchies.add(hierarchy);
				}
			}
		}
		return (ClassDef[][]) classHierarchies
				.toArray(new ClassDef[classHierarchies.size()][]);
	}

	/**
	 * Parses each "/"-separated segment through the MetaModel. A segment whose parse throws is
	 * logged at FINEST and skipped, so the result can be shorter than the key: "A/x/C" yields two
	 * classes if only "x" fails.
	 */
	private ClassDef[] parseHierarchy(String string) {
		String[] classes = string.split(DELIMITER);
		ClassDef[] hierarchy = new ClassDef[classes.length];

		ArrayList hierarchyList = new ArrayList();
		for (int i = 0; i < hierarchy.length; i++) {
			try {
				ClassDef classDef = MetaModel.getDefault()
						.parse(classes[i]);
				hierarchyList.add(classDef);
			} catch (Exception e) {
				LOGGER.log(Level.FINEST, "Exception is thrown "
						+ e.getMessage());
			}
		}
		hierarchy = new ClassDef[hierarchyList.size()];
		hierarchy = (ClassDef[]) hierarchyList.toArray(hierarchy);
		return hierarchy;
	}

	/**
	 * Captures both old lists before changing anything, so the events carry the values from before
	 * the write. Every given hierarchy is then stored as its formatted key mapped to the token.
	 */
	private void putHierarchies(ClassDef[][] newClasses, String token) {
		ClassDef[][] oldIncludedClasses = getIncludedClassHierarchies();
		ClassDef[][] oldExcludedClasses = getExcludedClassHierarchies();
		startBatchUpdate();
		try {
			// Existing entries for this token are removed only while the filter is on, which makes
			// the stored set equal newClasses. FILTER_TYPE is skipped because its value is also
			// "in" or "out".
			if(filterStatus) {
				Iterator keyIter = getSettings().iterator();
				while (keyIter.hasNext()) {

					String key = (String) keyIter.next();
					if (token.equals(getString(key)) && !FILTER_TYPE.equals(key)) {
						keyIter.remove();
					}
				}
			}

			for (int i = 0; i < newClasses.length; i++) {
				ClassDef[] hierarchy = newClasses[i];
				String key = formatHierarchy(hierarchy);
				putString(key, token);
			}
			// The cache is cleared inside the batch, so the getters below parse the new keys
			// instead of returning the old arrays.
			resetCache();
		} finally {
			// The batch is closed even when a put throws.
			endBatchUpdate();
		}
		// With the filter off, listeners receive empty arrays as the new values even though the
		// keys stay stored.
		ClassDef newIncludedClasses[][] = new ClassDef[0][0], newExcludedClasses[][] = new ClassDef[0][0];
		if (filterStatus) {
			newIncludedClasses = getIncludedClassHierarchies();
			newExcludedClasses = getExcludedClassHierarchies();
		}
		firePropertyChange(EXCLUDED_CLASS_HIERARCHIES_PROPERTY,
				oldExcludedClasses, newExcludedClasses);
		firePropertyChange(INCLUDED_CLASS_HIERARCHIES_PROPERTY,
				oldIncludedClasses, newIncludedClasses);
		// Passes null as the old value and reports the current status.
		firePropertyChange(FILTER_STATUS_PROPERTY, null, Boolean.valueOf(getFilterStatus()));
	}

	private synchronized void resetCache() {
		myIncludedClassHierarchies = null;
		myExcludedClassHierarchies = null;
	}

	/**
	 * Writes each boolean default only when nothing is stored for it, then clears the cache and
	 * calls read(), so the hierarchies are parsed again from what read loads.
	 */
	public void initDefaults() {
		//Show alarm states by default
		String value = getString(OBJECT_EXPLORER_ALARM_STATUS);
		if (value == null) {
			setObjectExplorerAlarmStates(DEFAULT_OBJECT_EXPLORER_ALARM_STATUS);
		}
		
		//Key casing mode is off by default
		value = getString(OBJECT_EXPLORER_KEY_CASING_MODE);
		if (value == null) {
			setTerminalWindowKeyCasingMode(DEFAULT_KEY_CASING_MODE);
		}
		
		resetCache();
		read();
	}

	public void setRelease(boolean release) {
		this.releaseInfo = release;
	}

	public boolean isRelease() {
		return this.releaseInfo;
	}

	/**
	 * Uses the stored filter type if there is one, else the current field, and applies that type's
	 * current hierarchies again with the new status. For type "out" and true, the excluded list is
	 * read, its keys are removed and written again, and the events fire. The type is persisted
	 * afterwards.
	 */
	public void setFilterStatus(boolean isFilterApplied) {
		ClassDef[][] classHierarchies = new ClassDef[0][0];
		String value = getDefault().getString(FILTER_TYPE);
		if (value != null) {
			this.filterType = value;
		}
		if (filterType.equals(INCLUDED)) {
			classHierarchies = getIncludedClassHierarchies();

		}

		else {
			classHierarchies = getExcludedClassHierarchies();

		}
		applyFilter(isFilterApplied, classHierarchies, filterType);
		putString(FILTER_TYPE, filterType);
	}

	// apply or remove filters
	public void applyFilter(boolean filterStatus, ClassDef[][] newClasses,
			String filterType) {
		// Must be set before putHierarchies, which reads it to decide whether old entries are
		// removed and what the events report.
		this.filterStatus = filterStatus;
		putHierarchies(newClasses, filterType);
	}

	public boolean getFilterStatus() {
		return filterStatus;
	}

	public boolean getSelectAllStatus() {
		return selectAllStatus;
	}

	public void setSelectAllStatus(boolean selectAllStatus) {
		this.selectAllStatus = selectAllStatus;
	}

	/**
	 * Only persists the type; it does not apply the filter again.
	 */
	public void setFilterType(String filterType) {

		this.filterType = filterType;
		putString(FILTER_TYPE, filterType);

	}

	public String getFilterType() {
		return filterType;
	}
	
	/**
	 * Sets whether alarm states are displayed for nodes in the tree.
	 */
	public void setObjectExplorerAlarmStates(boolean status) {
		// Writes only when the value differs from the stored one.
		if (status != getObjectExplorerAlarmStates()) {
			putBoolean(OBJECT_EXPLORER_ALARM_STATUS, status);
		}
	}
	
	/**
	 * Returns whether alarm states are displayed for nodes in the tree.
	 */
	public boolean getObjectExplorerAlarmStates() {
		return getBoolean(OBJECT_EXPLORER_ALARM_STATUS);
	}
	
	/**
	 * Stored under the key "terminalWindowKeyCasingMode"; initDefaults sets it to false when it is
	 * absent.
	 */
	public void setTerminalWindowKeyCasingMode(boolean status) {
		if (status != getTerminalWindowKeyCasingMode()) {
			putBoolean(OBJECT_EXPLORER_KEY_CASING_MODE, status);
		}		
	}
	
	public boolean getTerminalWindowKeyCasingMode() {
		return getBoolean(OBJECT_EXPLORER_KEY_CASING_MODE);
	}		
}
