package com.jalrorio.oss.fm.mofd.objectstatus.tool.model;

import com.nokia.oss.desmdl.mdlcor.util.NaturalCollationKey;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.ObjectStatusData;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.util.ObjectStatusHelper;

import java.text.Collator;
import java.text.DecimalFormat;
import java.util.Comparator;
import java.util.Locale;

/**
 * Provides the comparator for naturally sorting the data in the Object Status Tool table. This handles sorting of numeric parts in the strings, which are not sorted if a normal string sorting is used.
 *
 */
public class ObjectStatusNaturalSortComparator implements Comparator<ObjectStatusData>{
	
	/**
	 * Both are fixed to the default locale when the comparator is built. A later change of the
	 * default locale does not affect an existing instance.
	 */
	private Collator stringCollator = Collator.getInstance(Locale.getDefault());
	private DecimalFormat defaultDecimalFormat = (DecimalFormat)DecimalFormat.getInstance(Locale.getDefault());

	@Override
	public int compare(ObjectStatusData value1, ObjectStatusData value2) {
		
		return compareDisplayText(ObjectStatusHelper.getDisplayName(value1), ObjectStatusHelper.getDisplayName(value2));
		
	}
	
	/**
	 * Numeric runs compare by value, so "Node2" sorts before "Node10". Fresh keys are built on
	 * every call.
	 */
	public int compareDisplayText(String displayName, String displayName2) {
		NaturalCollationKey key1 = NaturalCollationKey.create(stringCollator, displayName, defaultDecimalFormat);
        NaturalCollationKey key2 = NaturalCollationKey.create(stringCollator, displayName2, defaultDecimalFormat);

        return key1.compareTo(key2);
	}
	
	
	
	

}
