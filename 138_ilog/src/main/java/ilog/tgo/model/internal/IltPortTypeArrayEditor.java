package ilog.tgo.model.internal;

import ilog.tgo.model.IltPort;
import ilog.util.IlEnumInfo;
import ilog.util.beans.editor.IlEnumArrayEditor;

/**
 * Meta-information editor for {@link IltPort Type} variables.
 */
public class IltPortTypeArrayEditor 
  extends IlEnumArrayEditor 
{

	public IltPortTypeArrayEditor() {
	}

	/**
	 * Gets the {@link IltPort Type} enumeration info.
	 * 
	 * @see ilog.util.beans.editor.IlEnumArrayEditor#getEnumInfo()
	 */
	@Override
	public IlEnumInfo getEnumInfo() {
		// Shares its metainfo with the single-value port type editor, so both offer the same
		// choices.
		return IltPort.Type.metainfo;
	}

}
