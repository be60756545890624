/*
 * Bean editor for arrays of shelf item types; its enum data comes from IltShelfItem.Type.metainfo.
 */
package ilog.tgo.model.internal;

import ilog.tgo.model.IltShelfItem;
import ilog.util.IlEnumInfo;
import ilog.util.beans.editor.IlEnumArrayEditor;

public class IltShelfItemTypeArrayEditor extends IlEnumArrayEditor {
  @Override
  public IlEnumInfo getEnumInfo() {
    return IltShelfItem.Type.metainfo;
  }
}
