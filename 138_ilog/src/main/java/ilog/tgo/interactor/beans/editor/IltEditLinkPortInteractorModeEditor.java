package ilog.tgo.interactor.beans.editor;

import ilog.tgo.interactor.IltEditLinkPortInteractor;
import ilog.views.util.beans.editor.IlvTaggedIntValueEditor;

// --------------------------------------------------------------------------
/**
 * A property editor for the mode of <code>IltEditLinkPortInteractor</code>.
 * List of modes:
 * <ul>
 * <li><code>FREE_LINK_PORT_MODE</code>
 * <li><code>EXISTING_LINK_PORT_MODE</code>
 * </ul>
 */
public class IltEditLinkPortInteractorModeEditor extends IlvTaggedIntValueEditor
{
	// --------------------------------------------------------------------------
	/**
	 * Creates the tags.
	 * @return An array of string containing the tags
	 */
	protected String[] createTags() {
		// The tags, string values and int values are parallel arrays. Entry i of each describes
		// the same mode, so all three must keep the same order and length.
		String[] tags = {
		    "FREE_LINK_PORT_MODE",
		    "EXISTING_LINK_PORT_MODE"
		};
		return tags;
	}

	// --------------------------------------------------------------------------
	/**
	 * Creates the string values
	 * @return An array of string containing the string values
	 */
	protected String[] createStringValues() {
		// Each entry is the constant written in source form, matching the tag at the same index.
		String[] values = {
			"IltEditLinkPortInteractor.FREE_LINK_PORT_MODE",
			"IltEditLinkPortInteractor.EXISTING_LINK_PORT_MODE"
		};
	    return values;
	}

	// --------------------------------------------------------------------------
	/**
	 * Creates the integer values corresponding to the string values.
	 * @return An array of int
	 */
	protected int[] createIntValues() {
		int[] values = { 
				IltEditLinkPortInteractor.FREE_LINK_PORT_MODE,
		    	IltEditLinkPortInteractor.EXISTING_LINK_PORT_MODE
		};
		return values;
		
	}
}
