/*
 * Wraps an alarm value and key as a domain entity and derives its display name, service registry
 * path and icon name from aspects looked up by name. The constructor checks the monitoring aspect
 * against pending updates in the shared OssjAlarmUpdates default. If the alarm's state already
 * shows an update kind, that pending entry is removed. Otherwise the matching "marked for" flag
 * copies whether an entry is still pending. On any exception, the derived accessors report the
 * error and return either the superclass result or whatever was built so far.
 */
package com.nokia.oss.monfmc.fmclie.ossjimpl;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.event.DomainEntityEventSupport;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.ossj.OssjDomainEntityBody;
import com.nokia.oss.fms.alairp.NokiaAlarmKey;
import com.nokia.oss.fms.alairp.NokiaAlarmValue;
import com.nokia.oss.monfmc.fmclie.model.Alarm;
import com.nokia.oss.monfmc.fmclie.model.AlarmBaseAspect;
import com.nokia.oss.monfmc.fmclie.model.MonitoringAspect;
import com.nokia.oss.monfmc.fmclie.model.SenderAspect;
import com.nokia.oss.monfmc.fmclie.model.SenderExtAspect;
import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;
import com.nokia.oss.monfmc.fmclie.util.ClientLogger;

import java.text.MessageFormat;
import java.util.logging.Level;

public class OssjAlarm extends OssjDomainEntityBody implements Alarm {
    
    public static DomainEntityBody instance(NokiaAlarmValue value,
	NokiaAlarmKey anAlarmKey)
	throws IllegalArgumentException {

	// The constructor does the pending-update reconciliation, so the trace line below is written
	// only after it finishes.
	OssjAlarm createdAlarm = new OssjAlarm(value, anAlarmKey);

	//trace info(alarm creation)
	ClientLogger.getTraceLog().log(Level.FINEST, "Alarm created(ObjectID,NotID,AlarmNr,AlarmTime) : {0}", anAlarmKey.getPrimaryKey());
	return createdAlarm;
    }

    protected OssjAlarm(NokiaAlarmValue nav, NokiaAlarmKey aKey)
	throws IllegalArgumentException {

	// Aspects come from getAspect, so the reconciliation below has to run after this super call
	// has stored the value and key.
	super("MONFMC_Alarm", OssjAlarmKey.instance(aKey), nav);

	// MonitoringAspect may not be present if accessed too early
	// check content nevertheless because
	//    timeCleared may be set (cancelled)
	//    acknowledge may be possible (acked)
	try {
	    OssjMonitoringAspect monAspect =
		(OssjMonitoringAspect)getAspect("MONFMC_MonitoringAspect");

	    // Each remove call overwrites this, so the trace message reflects the last remove made,
	    // not every one.
	    boolean removed = false;
	    OssjAlarmUpdates alarmUpdates = OssjAlarmUpdates.getDefault();

	    // update kinds: 0 = acknowledge, 1 = cancel, 2 = unacknowledge
	    if (monAspect.isCancelled()) {
		// no need to wait any longer, update is coming
		removed = alarmUpdates.remove(1,
		    (OssjAlarmKey)getKey());
		// The cancelled state is already visible, so the pending marker is cleared to avoid
		// counting the cancel twice.
		monAspect.setMarkedForCancel(false);
	    }
	    else {
		// Not yet cancelled, so the flag stays set only while a cancel request for this key is
		// still queued.
		boolean containsCancel =
		    alarmUpdates.contains(1, (OssjAlarmKey)getKey());
		monAspect.setMarkedForCancel(containsCancel);
	    }

	    if (monAspect.isAcked()) {
		// no need to wait any longer, update is coming
		removed = alarmUpdates.remove(0,   (OssjAlarmKey)getKey());
		monAspect.setMarkedForAcknowledge(false);
	    }
	    else {
		boolean containsAck = alarmUpdates.contains(0,
		    (OssjAlarmKey)getKey());
		monAspect.setMarkedForAcknowledge(containsAck);
	    }

            // Same pattern for kind 2: unacknowledge. It is handled independently of the
            // acknowledge branch above.
            if (monAspect.isUnAcked()) {
                // no need to wait any longer, update is coming
                removed = alarmUpdates.remove(2, (OssjAlarmKey)getKey());
                monAspect.setMarkedForUnAcknowledge(false);
            }
            else {
                boolean containsUnAck = alarmUpdates.contains(2,
                                                            (OssjAlarmKey)getKey());
                monAspect.setMarkedForUnAcknowledge(containsUnAck);
            }

	    ClientLogger.getTraceLog().finest(removed ?
		"Alarm removed before update" : "No alarm removed before update");
	}
	catch (Exception e) {
	    // Any failure, such as a missing aspect or a failed cast, lands here. The marker flags
	    // then keep whatever values were set before the failure.
	    String message = PropertiesHandler.getMessage(
		OssjAlarm.class, "OssjAlarm.TimeStampMissed");
	    Object[] messageParameter = {getKey(), e};
	    ClientLogger.getTraceLog().log(Level.WARNING, message, messageParameter);
	}
    }

    public final NokiaAlarmValue getNokiaAlarmValue() {
	return (NokiaAlarmValue) getManagedEntityValue();
    }

    @Override
    public String getDisplayName()
	throws EntityDeletedException, AgentException {

	String myDisplayName = "";

	try {

	//get building blocks for additional info
	    String senderPart = null;

	    SenderExtAspect senderExtAspect = (SenderExtAspect)
		getAspect("MONFMC_SenderExt_Aspect");
	    // A null or blank sender name falls back to the sender DN, so the sender part is never the
	    // empty string from this aspect.
	    String senderName = (senderExtAspect.getName() != null) ?
		senderExtAspect.getName().trim(): "";
	    if (!(senderName.equals(""))) {
		senderPart = senderName;
	    }
	    else {
		SenderAspect senderAspect = (SenderAspect)
		    getAspect("MONFMC_SenderAspect");
		senderPart = senderAspect.getDN();
	    }

	    AlarmBaseAspect baseAspect = (AlarmBaseAspect)
		getAspect("MONFMC_AlarmBaseAspect");
	    String alarmText = (baseAspect.getAlarmText() != null) ?
		baseAspect.getAlarmText().trim(): "";
	    // Example: alarm text "  Link down " becomes "Link down" with the Alarm2DisplayName
	    // pattern. Empty text uses Alarm1DisplayName with the number passed as a String, so 1234
	    // appears as "1234" without locale grouping.
	    if (!(alarmText.equals(""))) {
		myDisplayName = MessageFormat.format(PropertiesHandler.
		    getMessage(OssjAlarm.class, "OssjAlarm.Alarm2DisplayName"),
		    senderPart, alarmText);
	    }
	    else {
		myDisplayName = MessageFormat.format(PropertiesHandler.
		    getMessage(OssjAlarm.class, "OssjAlarm.Alarm1DisplayName"),
		    senderPart, Long.toString(baseAspect.getAlarmNumber()));
	    }

	}
	catch (Exception e) {
	    // On any failure, the error is reported and the superclass display name is returned
	    // instead of a partial one.
	    ClientLogger.notifyError(e, 16);
	    myDisplayName = super.getDisplayName();
	}

	return myDisplayName;
    }

      /**
     * Returns the service registry path.
     * @return Service registry path.
     **/
    @Override
    public String getServiceRegistryPath() {
	String path = null;

	try {
	    // should never happen: try catch only to be sure
	    MonitoringAspect aspect =
		(MonitoringAspect) getAspect("MONFMC_MonitoringAspect");
	    path = this.getTypeId() + '/'
		+ aspect.getSeverity().getName();
	}
	catch (Exception e) {
	    ClientLogger.notifyError(e);
	    path = super.getServiceRegistryPath();
	}

	return path;
    }

    /**
     * Returns the icon name.
     * @return Icon name.
     **/
    public String getIconName() {
	StringBuffer name = new StringBuffer();
			
	try {
	    AlarmBaseAspect baseAspect = (AlarmBaseAspect) getAspect("MONFMC_AlarmBaseAspect");
	    // Example: a correlating alarm that is acknowledged gives "CORRELATING_ACKED".
	    // Cancellation is tested first, so an alarm both cancelled and acked gives "CANCELLED".
	    if (baseAspect.isCorrelating()) {
		name.append("CORRELATING");
		name.append('_');
	    }
			    
	    MonitoringAspect monAspect = (MonitoringAspect) getAspect("MONFMC_MonitoringAspect");
	    if (monAspect.isCancelled() || monAspect.isMarkedForCancel()) {
				
		name.append("CANCELLED");
	    }
	    else if (monAspect.isAcked() || monAspect.isMarkedForAcknowledge()) {
				
		name.append("ACKED");
	    }
	    else {
		name.append("NEW");
	    }
	}
	catch (Exception e) {
	    // No fallback here: the result may be empty or just "CORRELATING_" if a lookup fails
	    // partway.
	    ClientLogger.notifyError(e);
	}
	return name.toString();
    }

    //change visibility of protected methods to public
    @Override
    public DomainEntityEventSupport getEventSupport(){
	// Overridden only to make the inherited event support reachable from outside the package.
	return super.getEventSupport();
    }

    public boolean isPolled() {
      return this.polled;
    }
    
    public void setPolled(boolean polled) {
      this.polled = polled;
    }

    private static final long serialVersionUID = 1L;
    
    /**
     * Defaults to false and is touched only through isPolled and setPolled.
     */
    private boolean polled;
}
