package com.nokia.oss.monfmc.fmclie.ossjimpl;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.AspectBody;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.desmdl.mdlcor.ossj.OssjAbstractAspect;
import com.nokia.oss.fms.alairp.NokiaAlarmValue;
import com.nokia.oss.monfmc.fmclie.model.AlarmBaseAspect;
import com.nokia.oss.monfmc.fmclie.model.AlarmKey;
import com.nokia.oss.monfmc.fmclie.types.AlarmType;
import com.nokia.oss.monfmc.fmclie.types.ProbableCause;

import java.util.BitSet;

/**
 * Read-only aspect over an OssjAlarm. Each getter reads the alarm value through the owning entity
 * body at call time, so nothing is snapshotted here except the alarm number cache.
 */
public class OssjAlarmBaseAspect
    extends OssjAbstractAspect
    implements AlarmBaseAspect
{                                     
    /**
     * Holds the "alarmNumber" attribute after its first lookup in getAttributeValue. Null means it
     * has not been read yet. The number comes from the entity key, not the alarm value.
     */
    private Long myAlarmNumber = null;

    public OssjAlarmBaseAspect(final OssjAlarm anAlarm) 
    {
        super ("MONFMC_AlarmBaseAspect", anAlarm);
    }

    /** 
     * Return the value of additional-info
     *
     */
    public String getAdditionalInfo()
    {
        return getNokiaAlarmValue().getAlarmAdditionalInfo();
    }

    /**
     * Return true if the alarm is a correlating alarm
     */
    public boolean isCorrelating()
    {
        NokiaAlarmValue alarmVal = getNokiaAlarmValue();
        return alarmVal.isCorrelatingAlarm();

    }

    /** 
     * Return the value of FilterStatus 
     *
     */
    public BitSet getFilterStatus()
    {
        return getNokiaAlarmValue().getFilterStatus();
    }


    /**
     * Return the value of DiagnosticInfo
     * @return the value of DiagnosticInfo
     */
    public String getDiagnosticInfo()
    {
        return getNokiaAlarmValue().getDiagnosticInfo();
    }

    /**
     * Return the value of ExtraText
     * @return the value of extra-text
     */
    public String getExtraInfo()
    {
        return getNokiaAlarmValue().getExtraText();
    }
    
    /**
     * Return true if alarm is hidden
     * 
     * @return true if alarm is hidden
     */
    public boolean isHidden()
    {
        return getNokiaAlarmValue().isHiddenAlarm();
    }
    
    /**
     * Return true if alarm is internal
     * @return true if internal
     */
    public boolean isInternalAlarm()
    {
        return getNokiaAlarmValue().isInternalAlarm();
    }    
    
    /**
     * Return the value of NotificationID
     * 
     * @return the value of NotificationID
     */
    public String getNotificationID()
    {
        return getNokiaAlarmValue().getNotificationId();
    }

    /**
     * Return the value of AlarmText
     * @return the value of alarm text
     */
    public String getAlarmText()
    {
        // Alarm text maps to the value's additional text, not to a separately named field.
        return getNokiaAlarmValue().getAdditionalText();
    }

    /**
     * Return the value of UserInfo
     * @return the value of UserInfo
     */
    public String getUserInfo()
    {
        return getNokiaAlarmValue().getUserAdditionalInfo();
    }

    /**
     * Return the value of ConsecutiveNumber
     * @return the value of consecutive number
     */
    public long getConsecutiveNumber()
    {
        return getNokiaAlarmValue().getConsecNumber();
    }

    /**
     * Return the value of Probable Cause
     * @return the value of Probable Cause
     */
    public ProbableCause getProbableCause()
    {
        // A new ProbableCause is built from the alarm value on every call.
        return ProbableCause.instance(getNokiaAlarmValue());
    }

    /**
     * Return the value of AlarmNumber
     * @return the value of alarm number
     */
    public long getAlarmNumber()
    {
        // Read from the entity key rather than the alarm value.
        AlarmKey myKey = getAlarmKey();
        return myKey.getAlarmNumber();
    }

    /**
     * Gets key of the alarm
     *
     * @return alarm key
     */
    private AlarmKey getAlarmKey()
    {
        // Assumes the entity body is an OssjAlarm whose key is an AlarmKey. Any other type fails
        // with ClassCastException.
        return (AlarmKey) ((OssjAlarm) getEntityBody()).getKey();
    }

    
    /**
     * Return the Alarm Type
     * @return AlarmType
     */
    public AlarmType getAlarmType()
    {
        return AlarmType.instance(getNokiaAlarmValue());
    }


    /**
     * Implementation of the superclass abstract method
     */
    public Object getAttributeValue(final String name)
    {
        // Attributes with special handling are matched first, in this order, and the first
        // matching branch wins. Any other name falls through to the generic lookup on the alarm
        // value.
        if ("alarmNumber".equals(name))
        {
            if (myAlarmNumber == null)
            {
                // The long is autoboxed once. Later calls return the cached Long without touching
                // the key again.
                myAlarmNumber = getAlarmNumber();
            }
            return myAlarmNumber;
        }
        else if ("probableCause".equals(name))
        {
            // "probableCause" yields the type code, and "probableCauseText" yields the name of the
            // same cause.
            return getProbableCause().getType();
        }
        else if ("probableCauseText".equals(name))
        {
            return getProbableCause().getName();
        }
        else if ("diagnosticInfo".equals(name))
        {
            return getDiagnosticInfo();
        }
        else if ("alarmAdditionalInfo".equals(name))
        {
            return getAdditionalInfo();
        }
        else if ("extraText".equals(name))
        {
            return getExtraInfo();
        }
        else if ("userAdditionalInfo".equals(name))
        {
            return getUserInfo();
        }
        else if ("alarmNumber".equals(name))
        {
            return Long.valueOf(getAlarmNumber()).toString();
        }
        else if ("additionalText5".equals(name))
        {
            return getAdditionalText5();
        }
        else if ("additionalText6".equals(name))
        {
            return getAdditionalText6();
        }
        else if ("additionalText7".equals(name))
        {
            return getAdditionalText7();
        }
        else if ("consecNumber".equals(name))
        {
            // Returned as a boxed Long.
            return getConsecutiveNumber();
        }
        
        // Names the alarm value never populated read as null instead of whatever default the value
        // holds.
        return getNokiaAlarmValue().isPopulated(name) ? getNokiaAlarmValue().getAttributeValue(name) : null;
    }

    
    /**
     * Return true if alarm attribute with given name was populated
     * 
     * @param name attribute name
     */
    public boolean isAttributePopulated(final String name)
    {
        return getNokiaAlarmValue().isPopulated(name);
    }

    /**
     * This aspect is read-only. Every write throws, with the attribute name as the message.
     */
    public void setAttributeValue(String name, Object value)
        throws UnsupportedOperationException
    {
        throw new UnsupportedOperationException(name);
    }

    public void reset()
        throws AgentException, ModelException
    {
       throw new UnsupportedOperationException();
    }

    /**
     * The clone wraps the same OssjAlarm and copies no data. Its alarm number cache starts empty.
     */
    public AspectBody getModifiableClone()
    {
        return new  OssjAlarmBaseAspect((OssjAlarm)getEntityBody());
    }

    /**
     * Every read goes through the owning entity body, which must be an OssjAlarm.
     */
    private final NokiaAlarmValue getNokiaAlarmValue()
    {
        return  ((OssjAlarm) getEntityBody()).getNokiaAlarmValue();
    }

	@Override
	public String getAdditionalText5() {
        return getNokiaAlarmValue().getAdditionalText5();
	}

	@Override
	public String getAdditionalText6() {
        return getNokiaAlarmValue().getAdditionalText6();
	}

	@Override
	public String getAdditionalText7() {
        return getNokiaAlarmValue().getAdditionalText7();
	}
    
    
}
