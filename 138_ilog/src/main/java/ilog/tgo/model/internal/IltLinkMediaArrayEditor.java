package ilog.tgo.model.internal;

import ilog.tgo.model.IltLink;
import ilog.util.IlEnumInfo;
import ilog.util.beans.editor.IlEnumArrayEditor;

/**
 * Meta-information editor for {@link IltLink Media} variables.
 */
public class IltLinkMediaArrayEditor 
  extends IlEnumArrayEditor 
{

	public IltLinkMediaArrayEditor() {
	}

	/**
	 * Gets the {@link IltLink Media} enumeration info.
	 * 
	 * @see ilog.util.beans.editor.IlEnumArrayEditor#getEnumInfo()
	 */
	@Override
	public IlEnumInfo getEnumInfo() {
		// Shares its metainfo with the single-value link media editor, so both list the same
		// media.
		return IltLink.Media.metainfo;
	}

}
