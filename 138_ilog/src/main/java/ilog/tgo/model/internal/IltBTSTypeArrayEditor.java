package ilog.tgo.model.internal;

import ilog.tgo.model.IltBTS;
import ilog.util.IlEnumInfo;
import ilog.util.beans.editor.IlEnumArrayEditor;

/**
 * Bean editor for IltBTS Type properties.
 */
public class IltBTSTypeArrayEditor extends IlEnumArrayEditor {
  public IlEnumInfo getEnumInfo() {
    // Supplies the BTS type enum metadata this array editor works from.
    return IltBTS.Type.metainfo;
  }
}
