/*
 * Bean editor for a single shelf item type, backed by IltShelfItem.Type.metainfo.
 */
package ilog.tgo.model.internal;

import ilog.tgo.model.IltShelfItem;
import ilog.util.IlEnumInfo;
import ilog.util.beans.editor.IlEnumEditor;

public class IltShelfItemTypeEditor extends IlEnumEditor {
  @Override
  public IlEnumInfo getEnumInfo() {
    return IltShelfItem.Type.metainfo;
  }
}
