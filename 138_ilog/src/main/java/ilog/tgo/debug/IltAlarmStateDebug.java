package ilog.tgo.debug;

import ilog.tgo.model.IltAlarm;
import ilog.tgo.model.IltAlarmSeverity;

import java.io.PrintStream;

/**
 * Helper class used to print {@link ilog.tgo.model.IltAlarm.State}
 * instances to a print stream.
 * {@hidden}
 */
public class IltAlarmStateDebug {

  private IltAlarmStateDebug() {}

  /* Prints the given state to the given stream. */
  public static void PrintState(IltAlarm.State pState, PrintStream pStream) {
    // A null state prints "null" followed by the newline below.
    if(pState==null) pStream.print("null");
    else {
      final IltAlarm.State iOriginalState = pState;
      // The count is saved so the check at the end can detect whether draining the clone also
      // changed the original.
      final int pOriginalAlarmCount = pState.getAlarmCount();
      pStream.print(pState.getClass().getName());
      /* clone the state in order to use it without modifying the original state */
      pState = (IltAlarm.State)pState.clone();
      /* write all new alarms */
      if(pState.getNewAlarmCount()>0) {
        pStream.print(" New:");
        // Drains the clone from the highest severity down. Removing each severity exposes the next
        // lower one, and the loop ends when none remain.
        while(true) {
          IltAlarmSeverity iSeverity = pState.getHighestNewAlarmSeverity();
          if(iSeverity==null) break;
          pStream.print(" " + iSeverity.getName() + "=" + pState.getNewAlarmCount(iSeverity));
          pState.removeAllNewAlarms(iSeverity);
        }
      }
      /* write all acked alarms */
      if(pState.getAcknowledgedAlarmCount()>0) {
        pStream.print(" Acknowledged:");
        while(true) {
          IltAlarmSeverity iSeverity = pState.getHighestAcknowledgedAlarmSeverity();
          if(iSeverity==null) break;
          pStream.print(" " + iSeverity.getName() + "=" + pState.getAcknowledgedAlarmCount(iSeverity));
          pState.removeAllAcknowledgedAlarms(iSeverity);
        }
      }
      
      // A changed count means clone() shared data with the original.
      if(iOriginalState.getAlarmCount()!=pOriginalAlarmCount) {
        throw new Error("PrintState has modified a state! - clone() buggy");
      }
    }
    pStream.println();
  }

}
