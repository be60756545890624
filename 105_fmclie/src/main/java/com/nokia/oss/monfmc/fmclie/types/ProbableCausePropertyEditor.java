package com.nokia.oss.monfmc.fmclie.types;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.interfaces.uimodule.uicomponents.propertyeditors.EnumerationPropertyEditor;
import com.nokia.oss.monfmc.fmclie.ossjimpl.OssjRemoteConnector;
import com.nokia.oss.monfmc.fmclie.util.ClientLogger;

import java.util.Map;
import java.util.Set;

/**
 * A Probable Cause editor provides alarm probable cause selecting capabilities.
 */
public class ProbableCausePropertyEditor extends EnumerationPropertyEditor
{
	/**
	 * Both arrays are static, so all editor instances share them and they load once. If the server
	 * call fails, they stay null and the next access tries again.
	 */
	private static String[] theTags;
	private static Object[] theValues;

	/**
	 * Return an array of Probable Cause tags.
	 *
	 * @return the tags
	 */
	public String[] getTags()
	{
		if (theTags == null) {
			initFlagsAndValues();
		}
		return theTags;
	}

	/**
	 * Return an array of Probable Cause.
	 *
	 * @return the values
	 */
	protected Object[] getValues()
	{
		if (theValues == null)
		{
			initFlagsAndValues();
		}
		return theValues;
	}

	/**
	 * Return the name of the probable cause (instead of the value) so that
	 * the PropertySheet can display it properly.
	 *
	 * @return the as text
	 */
	public String getAsText() {
		Object value = getValue();
		// A null value leaves i at 0, so it shows the first tag after sorting.
		int i = 0;
		if (value != null) {
			Object[] values = getValues();
			while (i < values.length) {
				if (values[i].equals(value)) {
					break;
				}
				i++;
			}
			if (i == values.length)
				return ProbableCause.UNKNOWN;
		}
		return getTags()[i];
	}

	/**
	 * Inits the flags & values.
	 */
	private void initFlagsAndValues() {

		try {
			Map<Short, String> probableCause = getOssjRemoteConnector().getProbableCauseTypes();

			// tags and values share one index: theTags[k] is the name of the code in theValues[k].
			theTags = new String[ probableCause.size() ];
			theValues = new Object[ probableCause.size() ];
			int valueIndex = 0;
			Set<Short> probableCauseKeys = probableCause.keySet();
			for(Short probableCauseCode : probableCauseKeys) {
				theValues[valueIndex] = probableCauseCode;
				theTags[valueIndex] = probableCause.get(probableCauseCode);

				valueIndex++;
			}

			// Sorting must swap values together with tags, or the index pairing above would break.
			sort( theTags);

		} catch (AgentException e) {
			ClientLogger.getTraceLog().severe("AgentException in ProbableCausePropertyEditor..." + e);
		}

	}

	/**
	 * Get the OssjRemoteConnector.
	 *
	 * @return the OSSJRemote Connector
	 */
	private OssjRemoteConnector getOssjRemoteConnector() {
		return new OssjRemoteConnector();
	}

	/**
	 * Sorts the tags alphabetically, keeping the values in step.
	 *
	 * @param theTags the the tags
	 */
	private void sort(String[] theTags) {
		// The parameter hides the static field. The tags come from the argument, and the values
		// are the static theValues.
		if (theTags != null && theValues != null) {
			String strTemp = "";
			Object objTemp = null;
			for (int i = 0; i < theTags.length; i++) {
				for (int j = i + 1; j < theTags.length; j++) {
				// Each earlier slot is swapped with any later tag that sorts before it. This takes
				// O(n²) comparisons and is case-sensitive String order.
				if (theTags[i].compareTo(theTags[j]) > 0) {
						strTemp = theTags[i];
						objTemp = theValues[i];

						theTags[i] = theTags[j];
						theValues[i] = theValues[j];

						theTags[j] = strTemp;
						theValues[j] = objTemp;
					}
				}
			}
		}
	}
}
