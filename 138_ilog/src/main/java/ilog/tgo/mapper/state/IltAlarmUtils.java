/*
 * Converts a severity key string into an alarm severity object through the context's type
 * converter, and hands out one shared instance created on first request.
 */
package ilog.tgo.mapper.state;

import ilog.cpl.service.IlpContext;
import ilog.tgo.model.IltAlarm;
import ilog.tgo.model.IltAlarmSeverity;
import ilog.tgo.model.IltTrap;

public class IltAlarmUtils {

  static private IltAlarmUtils instance = null;

  /**
   * Creates the instance on the first call and returns that same instance on every later call.
   */
  static public IltAlarmUtils GetInstance(){
    if(instance == null){
      instance = new IltAlarmUtils();
    }
    return instance;
  }

  /*
   * Converts the key of the severity from {Impact, Raw, trap type} to the
   * severity.
   */
  public IltAlarmSeverity getSeverity(String key, IlpContext ctx) {
    Class clazz = null;
    String severity = null;
    if (key.startsWith("Impact.")) {
      clazz = IltAlarm.ImpactSeverity.class;
      // The text after the first dot names the severity, so "Impact.X" gives "X".
      severity = key.substring(key.indexOf('.') + 1);
    } else if (key.startsWith("Raw.")) {
      clazz = IltAlarm.Severity.class;
      severity = key.substring(key.indexOf('.') + 1);
    } else { // Assume Trap
      // A key without the "Impact." or "Raw." prefix is passed whole as a trap type name.
      clazz = IltTrap.Type.class;
      severity = key;
    }
    if (clazz != null) {
      return (IltAlarmSeverity) ctx.getTypeConverter().createJavaInstance(clazz,
                                                                          severity);
    }
    return null;
  }
}
