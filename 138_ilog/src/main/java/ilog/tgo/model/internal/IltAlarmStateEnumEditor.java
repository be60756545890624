/*
 * Editor for a single property, taking its choices from IltAlarmStateEnum's metainfo.
 */
package ilog.tgo.model.internal;

import ilog.tgo.model.IltAlarmStateEnum;
import ilog.util.IlEnumInfo;
import ilog.util.beans.editor.IlEnumEditor;

/**
 * Bean editor for IltAlarmStateEnum property.
 */
public class IltAlarmStateEnumEditor extends IlEnumEditor {
  public IlEnumInfo getEnumInfo() {
    return IltAlarmStateEnum.metainfo;
  }
}
