/*
 * Bean editor for arrays of shelf types; its enum data comes from IltShelf.Type.metainfo.
 */
package ilog.tgo.model.internal;

import ilog.tgo.model.IltShelf;
import ilog.util.IlEnumInfo;
import ilog.util.beans.editor.IlEnumArrayEditor;

public class IltShelfTypeArrayEditor extends IlEnumArrayEditor {
  @Override
  public IlEnumInfo getEnumInfo() {
    return IltShelf.Type.metainfo;
  }
}
