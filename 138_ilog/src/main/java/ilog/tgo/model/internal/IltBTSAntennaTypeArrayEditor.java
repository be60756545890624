/*
 * Array editor that offers the antenna type values listed in IltBTSAntenna.Type's metainfo.
 */
package ilog.tgo.model.internal;

import ilog.tgo.model.IltBTSAntenna;
import ilog.util.IlEnumInfo;
import ilog.util.beans.editor.IlEnumArrayEditor;

/**
 * Bean editor for IltBTSAntenna Type properties.
 */
public class IltBTSAntennaTypeArrayEditor extends IlEnumArrayEditor {
  public IlEnumInfo getEnumInfo() {
    return IltBTSAntenna.Type.metainfo;
  }
}
