package ilog.tgo.model.internal;

import ilog.tgo.model.IltLink;
import ilog.util.IlEnumInfo;
import ilog.util.beans.editor.IlEnumEditor;

/**
 * Meta-information editor for {@link IltLink Type} variables.
 */
public class IltLinkTypeEditor 
  extends IlEnumEditor 
{

	public IltLinkTypeEditor() {
	}

	/**
	 * Gets the {@link IltLink Type} enumeration info.
	 * 
	 * @see ilog.util.beans.editor.IlEnumEditor#getEnumInfo()
	 */
	@Override
	public IlEnumInfo getEnumInfo() {
		// Reads the same link type metainfo as the array editor for link types.
		return IltLink.Type.metainfo;
	}

}
