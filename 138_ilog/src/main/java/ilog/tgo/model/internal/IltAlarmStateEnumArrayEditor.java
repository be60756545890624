/*
 * Array property editor whose choices come from IltAlarmStateEnum's metainfo, so each element is
 * picked from that list.
 */
package ilog.tgo.model.internal;

import ilog.tgo.model.IltAlarmStateEnum;
import ilog.util.IlEnumInfo;
import ilog.util.beans.editor.IlEnumArrayEditor;

/**
 * Bean editor for IltAlarmStateEnums properties.
 */
public class IltAlarmStateEnumArrayEditor extends IlEnumArrayEditor {
  public IltAlarmStateEnumArrayEditor() {
    super();
  }

  public IlEnumInfo getEnumInfo() {
    return IltAlarmStateEnum.metainfo;
  }
}
