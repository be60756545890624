/*
 * Property editor for arrays of IltDetailLevel values, backed by the IltDetailLevel.metainfo
 * enumeration metadata.
 */
package ilog.tgo.graphic.internal;

import ilog.tgo.graphic.IltDetailLevel;
import ilog.util.IlEnumInfo;
import ilog.util.beans.editor.IlEnumArrayEditor;

public class IltDetailLevelArrayEditor extends IlEnumArrayEditor {

	@Override
	public IlEnumInfo getEnumInfo() {
		return IltDetailLevel.metainfo;
	}
}
