package ilog.tgo.model.internal;

import ilog.tgo.model.IltLed;
import ilog.util.IlEnumInfo;
import ilog.util.beans.editor.IlEnumEditor;

/**
 * Meta-information editor for {@link IltLed Type} variables.
 */
public class IltLedTypeEditor
  extends IlEnumEditor 
{
	public IltLedTypeEditor() {
	}

	/**
	 * Gets the {@link IltLed Type} enumeration info.
	 * 
	 * @see ilog.util.beans.editor.IlEnumEditor#getEnumInfo()
	 */
	@Override
	public IlEnumInfo getEnumInfo() {
		// Reads the same LED type metainfo as the array editor for this enumeration.
		return IltLed.Type.metainfo;
	}

}
