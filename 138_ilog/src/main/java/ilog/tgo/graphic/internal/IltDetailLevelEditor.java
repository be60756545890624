/*
 * Property editor for a single IltDetailLevel value, backed by IltDetailLevel.metainfo.
 */
package ilog.tgo.graphic.internal;

import ilog.tgo.graphic.IltDetailLevel;
import ilog.util.IlEnumInfo;
import ilog.util.beans.editor.IlEnumEditor;

public class IltDetailLevelEditor extends IlEnumEditor {

	@Override
	public IlEnumInfo getEnumInfo() {
		return IltDetailLevel.metainfo;
	}
}
