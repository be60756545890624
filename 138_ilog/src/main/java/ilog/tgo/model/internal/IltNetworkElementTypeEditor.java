package ilog.tgo.model.internal;

import ilog.tgo.model.IltNetworkElement;
import ilog.util.IlEnumInfo;
import ilog.util.beans.editor.IlEnumEditor;

/**
 * Meta-information editor for {@link IltNetworkElement Type} variables.
 */
public class IltNetworkElementTypeEditor 
  extends IlEnumEditor 
{

	public IltNetworkElementTypeEditor() {
	}

	/**
	 * Gets the {@link IltNetworkElement Type} enumeration info.
	 * 
	 * @see ilog.util.beans.editor.IlEnumEditor#getEnumInfo()
	 */
	@Override
	public IlEnumInfo getEnumInfo() {
		// Reads the same network element type metainfo as the matching array editor.
		return IltNetworkElement.Type.metainfo;
	}
}
