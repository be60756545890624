/*
 * Editor for one antenna type property, with choices taken from IltBTSAntenna.Type's metainfo.
 */
package ilog.tgo.model.internal;

import ilog.tgo.model.IltBTSAntenna;
import ilog.util.IlEnumInfo;
import ilog.util.beans.editor.IlEnumEditor;

/**
 * Bean editor for IltBTSAntenna Type property.
 */
public class IltBTSAntennaTypeEditor extends IlEnumEditor {
  public IlEnumInfo getEnumInfo() {
    return IltBTSAntenna.Type.metainfo;
  }
}
