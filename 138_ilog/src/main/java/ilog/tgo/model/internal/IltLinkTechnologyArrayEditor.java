package ilog.tgo.model.internal;

import ilog.tgo.model.IltLink;
import ilog.util.IlEnumInfo;
import ilog.util.beans.editor.IlEnumArrayEditor;

/**
 * Meta-information editor for the {@link IltLink Technology} variables.
 */
public class IltLinkTechnologyArrayEditor 
  extends IlEnumArrayEditor 
{

	public IltLinkTechnologyArrayEditor() {
	}

	/**
	 * Gets the {@link IltLink Technology} enumeration info.
	 * 
	 * @see ilog.util.beans.editor.IlEnumArrayEditor#getEnumInfo()
	 */
	@Override
	public IlEnumInfo getEnumInfo() {
		// Shares its metainfo with the single-value link technology editor, so both list the same
		// technologies.
		return IltLink.Technology.metainfo;
	}

}
