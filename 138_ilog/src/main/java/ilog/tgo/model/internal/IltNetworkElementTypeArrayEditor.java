package ilog.tgo.model.internal;

import ilog.tgo.model.IltNetworkElement;
import ilog.util.IlEnumInfo;
import ilog.util.beans.editor.IlEnumArrayEditor;

/**
 * Meta-information editor for {@link IltNetworkElement Type} variables.
 */
public class IltNetworkElementTypeArrayEditor
  extends IlEnumArrayEditor 
{

	public IltNetworkElementTypeArrayEditor() {
	}

	/**
	 * Gets the {@link IltNetworkElement Type} enumeration info.
	 * 
	 * @see ilog.util.beans.editor.IlEnumArrayEditor#getEnumInfo()
	 */
	@Override
	public IlEnumInfo getEnumInfo() {
		// Shares its metainfo with the single-value network element type editor, so both offer the
		// same choices.
		return IltNetworkElement.Type.metainfo;
	}

}
