package ilog.tgo.model.internal;

import ilog.tgo.model.IltNetworkElement;
import ilog.util.IlEnumInfo;
import ilog.util.beans.editor.IlEnumArrayEditor;

/**
 * Meta-information editor for {@link IltNetworkElement Family} variables.
 */
public class IltNetworkElementFamilyArrayEditor
  extends IlEnumArrayEditor 
{

	public IltNetworkElementFamilyArrayEditor() {
	}

	/**
	 * Gets the {@link IltNetworkElement Family} enumeration info.
	 * 
	 * @see ilog.util.beans.editor.IlEnumArrayEditor#getEnumInfo()
	 */
	@Override
	public IlEnumInfo getEnumInfo() {
		// Shares its metainfo with the single-value network element family editor, so both list
		// the same families.
		return IltNetworkElement.Family.metainfo;
	}

}
