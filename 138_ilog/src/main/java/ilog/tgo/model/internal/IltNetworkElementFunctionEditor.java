package ilog.tgo.model.internal;

import ilog.tgo.model.IltNetworkElement;
import ilog.util.IlEnumInfo;
import ilog.util.beans.editor.IlEnumEditor;

/**
 * Meta-information editor for {@link IltNetworkElement Function} variables.
 */
public class IltNetworkElementFunctionEditor 
  extends IlEnumEditor 
{

	public IltNetworkElementFunctionEditor() {
	}

	/**
	 * Gets the {@link IltNetworkElement Function} enumeration info.
	 * 
	 * @see ilog.util.beans.editor.IlEnumEditor#getEnumInfo()
	 */
	@Override
	public IlEnumInfo getEnumInfo() {
		// Reads the same network element function metainfo as the array editor for functions.
		return IltNetworkElement.Function.metainfo;
	}

}
