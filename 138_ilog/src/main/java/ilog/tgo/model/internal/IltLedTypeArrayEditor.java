/*
 * Property editor for arrays of LED type values; it supplies the IltLed.Type enumeration info to
 * the inherited editor.
 */
package ilog.tgo.model.internal;

import ilog.tgo.model.IltLed;
import ilog.util.IlEnumInfo;
import ilog.util.beans.editor.IlEnumArrayEditor;

/**
 * Meta-information editor for {@link IltLed Type} variables.
 */
public class IltLedTypeArrayEditor
  extends IlEnumArrayEditor 
{
	public IltLedTypeArrayEditor() {}

	@Override
	public IlEnumInfo getEnumInfo() {
		return IltLed.Type.metainfo;
	}

}
