package ilog.tgo.model.internal;

import ilog.tgo.model.IltLink;
import ilog.util.IlEnumInfo;
import ilog.util.beans.editor.IlEnumArrayEditor;

/**
 * Meta-information editor for {@link IltLink Type} variables.
 */
public class IltLinkTypeArrayEditor 
  extends IlEnumArrayEditor 
{

	public IltLinkTypeArrayEditor() {
	}

	/**
	 * Gets {@link IltLink Type} enumeration info.
	 * 
	 * @see ilog.util.beans.editor.IlEnumArrayEditor#getEnumInfo()
	 */
	@Override
	public IlEnumInfo getEnumInfo() {
		// Shares its metainfo with the single-value link type editor, so both offer the same
		// choices.
		return IltLink.Type.metainfo;
	}

}
