package ilog.tgo.model.internal;

import ilog.tgo.model.IltNetworkElement;
import ilog.util.IlEnumInfo;
import ilog.util.beans.editor.IlEnumEditor;

/**
 * Meta-information editor for {@link IltNetworkElement Family} variables.
 */
public class IltNetworkElementFamilyEditor 
  extends IlEnumEditor 
{

	public IltNetworkElementFamilyEditor() {
	}

	/**
	 * Gets the {@link IltNetworkElement Family} enumeration info.
	 * 
	 * @see ilog.util.beans.editor.IlEnumEditor#getEnumInfo()
	 */
	@Override
	public IlEnumInfo getEnumInfo() {
		// Reads the same network element family metainfo as the matching array editor.
		return IltNetworkElement.Family.metainfo;
	}

}
