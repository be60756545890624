package ilog.tgo.model.internal;

import ilog.tgo.model.IltLink;
import ilog.util.IlEnumInfo;
import ilog.util.beans.editor.IlEnumEditor;

/**
 * Meta-information editor for {@link IltLink Media} variables.
 */
public class IltLinkMediaEditor 
  extends IlEnumEditor 
{

	public IltLinkMediaEditor() {
	}

	/**
	 * Gets the {@link IltLink Media} enumeration info.
	 * 
	 * @see ilog.util.beans.editor.IlEnumEditor#getEnumInfo()
	 */
	@Override
	public IlEnumInfo getEnumInfo() {
		// Reads the same link media metainfo as the matching array editor.
		return IltLink.Media.metainfo;
	}

}
