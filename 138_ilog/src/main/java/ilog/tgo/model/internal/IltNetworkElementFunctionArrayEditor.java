package ilog.tgo.model.internal;

import ilog.tgo.model.IltNetworkElement;
import ilog.util.IlEnumInfo;
import ilog.util.beans.editor.IlEnumArrayEditor;

/**
 * Meta-information editor for {@link IltNetworkElement Function} variables.
 */
public class IltNetworkElementFunctionArrayEditor 
  extends IlEnumArrayEditor 
{

	public IltNetworkElementFunctionArrayEditor() {
	}

	/**
	 * Gets the {@link IltNetworkElement Function} enumeration info.
	 * 
	 * @see ilog.util.beans.editor.IlEnumArrayEditor#getEnumInfo()
	 */
	@Override
	public IlEnumInfo getEnumInfo() {
		// Shares its metainfo with the single-value network element function editor, so both list
		// the same functions.
		return IltNetworkElement.Function.metainfo;
	}

}
