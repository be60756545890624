package ilog.tgo.model.internal;

import ilog.tgo.model.IltPort;
import ilog.util.IlEnumInfo;
import ilog.util.beans.editor.IlEnumEditor;

/**
 * Meta-information editor for {@link IltPort Type} variables.
 */
public class IltPortTypeEditor 
  extends IlEnumEditor 
{

	public IltPortTypeEditor() {
	}

	/**
	 * Gets the {@link IltPort Type} enumeration info.
	 * 
	 * @see ilog.util.beans.editor.IlEnumEditor#getEnumInfo()
	 */
	@Override
	public IlEnumInfo getEnumInfo() {
		// Reads the same port type metainfo as the array editor for port types.
		return IltPort.Type.metainfo;
	}

}
