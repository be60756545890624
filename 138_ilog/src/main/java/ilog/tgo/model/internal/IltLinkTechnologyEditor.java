package ilog.tgo.model.internal;

import ilog.tgo.model.IltLink;
import ilog.util.IlEnumInfo;
import ilog.util.beans.editor.IlEnumEditor;

/**
 * Meta-information editor for the {@link IltLink Technology} variables.
 */
public class IltLinkTechnologyEditor 
  extends IlEnumEditor 
{

	public IltLinkTechnologyEditor() {
	}

	/**
	 * Gets the {@link IltLink Technology} enumeration info.
	 * 
	 * @see ilog.util.beans.editor.IlEnumEditor#getEnumInfo()
	 */
	@Override
	public IlEnumInfo getEnumInfo() {
		// Reads the same link technology metainfo as the matching array editor.
		return IltLink.Technology.metainfo;
	}

}
