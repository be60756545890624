/*
 * Alarm keys for the OSS/J connector are built from a remote NokiaAlarmKey, from raw fields or
 * from a '#'-separated string, and can be turned back into a NokiaAlarmKey. The reverse step asks
 * the shared remote connector for a fresh alarm value, takes its key and copies the six
 * identifying fields into it.
 */
package com.nokia.oss.monfmc.fmclie.ossjimpl;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.fms.alairp.NokiaAlarmKey;
import com.nokia.oss.fms.alairp.NokiaAlarmValue;
import com.nokia.oss.monfmc.fmclie.model.AlarmKey;
import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;
import com.nokia.oss.monfmc.fmclie.util.ClientLogger;

import java.util.Date;
import java.util.logging.Level;

public class OssjAlarmKey
    extends AlarmKey
{
    /**
     * One connector is shared by every key and is used only by fetchAlarmKey.
     */
    private static OssjRemoteConnector rc = new OssjRemoteConnector();
    
    /**
     * Removal flag that this class only stores and returns.
     */
    private boolean myRemoved = false;

    public static OssjAlarmKey instance(NokiaAlarmKey aContainedKey)
    {
        // The alarm time Date becomes epoch milliseconds, matching the long time the other
        // factories take.
        OssjAlarmKey aKey =
            OssjAlarmKey.instance(
                aContainedKey.getConsecNumber(),
                aContainedKey.getGlobalID(),
                aContainedKey.getNotificationID(),
                aContainedKey.getAlarmNumber(),
                aContainedKey.getAlarmTime().getTime(),
                aContainedKey.getDN());

        return aKey;
    }
    
    public static OssjAlarmKey instance(
        long consecNumber,
        long id,
        String notificationID,
        long alarmNumber,
        long alarmTime,
        String dn)
    {
        return
            new OssjAlarmKey(consecNumber, id, notificationID, alarmNumber, alarmTime, dn);
    }

    public static DomainEntityKey instance(String formattedKey)
    {
        // Expects consec#alarmNumber#sender#alarmTime#notificationId#dn, so "5#7#9#1000#N1#X"
        // gives consecNumber 5, alarm number 7, sender 9 and time 1000. Fewer than six fragments
        // raise ArrayIndexOutOfBoundsException, and non-numeric leading fields raise
        // NumberFormatException.
        String[] fragments = formattedKey.split("#");
        OssjAlarmKey dek;
        final long consec = Long.parseLong(fragments[0]);
        final long alarmNumber = Long.parseLong(fragments[1]);
        final long sender = Long.parseLong(fragments[2]);
        final long alarmTime = Long.parseLong(fragments[3]);
        final String notificationId = fragments[4];
        final String dn = fragments[5];

        // The factory takes the sender second, ahead of the alarm number, unlike the string's
        // order.
        dek = OssjAlarmKey.instance(consec, sender, notificationId, alarmNumber, alarmTime, dn);

        return dek;
    }

    public static NokiaAlarmKey fetchAlarmKey(long consecNumber, long senderId, String notificationId, long alarmNumber, long alarmTime, String dn)
    		throws AgentException
    {
    	NokiaAlarmValue anAlarmValue = null;
        
    	NokiaAlarmKey anAlarmKey = null;
    	
    	try
    	{			
    	    // The key is obtained from a freshly made alarm value rather than built directly, and
    	    // its fields are then overwritten one by one.
    	    anAlarmValue = (NokiaAlarmValue)rc.makeManagedEntityValue(NokiaAlarmValue.class.getName());
    	    anAlarmKey = (NokiaAlarmKey)anAlarmValue.makeManagedEntityKey();
    	    anAlarmKey.setConsecNumber(consecNumber);
    	    anAlarmKey.setGlobalID(senderId);
    	    anAlarmKey.setAlarmNumber(alarmNumber);
    	    anAlarmKey.setNotificationID(notificationId);
    	    anAlarmKey.setAlarmTime(new Date(alarmTime));
    	    anAlarmKey.setDN(dn);
    	    ClientLogger.getTraceLog().log(Level.FINER, "Nokia Alarm key created {0}", anAlarmKey.getPrimaryKey());
    	}
    	catch (Exception e)
    	{
    		// Any failure, including the casts, becomes an AgentException whose arguments carry
    		// the identifying fields and the cause's message for the localized text.
    		final Object[] args = new Object[]{ Long.toString(senderId), notificationId, Long.toString(alarmNumber), new Date(alarmTime), dn, e.getMessage() };
    		final String details = PropertiesHandler.getMessage(OssjAlarmKey.class, "OssjAlarmKey.FailedToGetAlarmKey");
    		throw new AgentException(details, args, e);
    	}
   		
    	return anAlarmKey;
    }
    
    public NokiaAlarmKey getContainedKey()
    	throws AgentException
    {
    	// A new NokiaAlarmKey is built on each call from the fields held by AlarmKey; nothing is
    	// cached.
    	return fetchAlarmKey(consecNumber, mySenderId, myNotificationId, myAlarmNumber, myAlarmTime, myDn);
    }
    
    protected OssjAlarmKey(
            long consecNumber,
            long id,
            String notId,
            long alarmNum,
            long alarmTime,
            String dn)
        {
            super(consecNumber, id, notId, alarmNum, alarmTime, dn);
        }

    public boolean isRemoved()
    {
        return myRemoved;
    }

    public void setRemoved(final boolean value)
    {
        myRemoved = value;
    }
}
