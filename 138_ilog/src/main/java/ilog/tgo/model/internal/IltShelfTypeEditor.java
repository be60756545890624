/*
 * Bean editor for a single shelf type, backed by IltShelf.Type.metainfo.
 */
package ilog.tgo.model.internal;

import ilog.tgo.model.IltShelf;
import ilog.util.IlEnumInfo;
import ilog.util.beans.editor.IlEnumEditor;

public class IltShelfTypeEditor extends IlEnumEditor {
  @Override
  public IlEnumInfo getEnumInfo() {
    return IltShelf.Type.metainfo;
  }
}
