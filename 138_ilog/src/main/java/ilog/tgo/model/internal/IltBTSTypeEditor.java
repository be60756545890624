package ilog.tgo.model.internal;

import ilog.tgo.model.IltBTS;
import ilog.util.IlEnumInfo;
import ilog.util.beans.editor.IlEnumEditor;

/**
 * Bean editor for IltBTS Type property.
 */
public class IltBTSTypeEditor extends IlEnumEditor {
  public IlEnumInfo getEnumInfo() {
    // Supplies the BTS type enum metadata this editor works from.
    return IltBTS.Type.metainfo;
  }
}
