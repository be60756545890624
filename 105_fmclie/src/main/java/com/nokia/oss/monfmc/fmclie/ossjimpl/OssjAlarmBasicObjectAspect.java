/*
 * Exposes an alarm's distinguished name and global ID as a read-only model aspect. Each getter
 * fetches the NokiaAlarmValue of the owning OssjAlarm afresh and reads one field from it, while
 * writes and resets are rejected.
 */
package com.nokia.oss.monfmc.fmclie.ossjimpl;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.AspectBody;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.desmdl.mdlcor.ossj.OssjAbstractAspect;
import com.nokia.oss.fms.alairp.NokiaAlarmValue;
import com.nokia.oss.monfmc.fmclie.model.AlarmBasicObjectAspect;

public class OssjAlarmBasicObjectAspect
    extends OssjAbstractAspect
    implements AlarmBasicObjectAspect
{

    public OssjAlarmBasicObjectAspect(final OssjAlarm anAlarm) 
    {
        // Binds the aspect, registered as MONFMC_BasicObjectAspect, to the alarm whose data it
        // reads.
        super ("MONFMC_BasicObjectAspect", anAlarm);
    }

    /**
     * Return the DistinguishedName
     * 
     * @return the DistinguishedName
     */
    public String getAlarmDistinguishedName() 
    { 
    	return getNokiaAlarmValue().getDistinguishedName();
    }

    /**
     * Return Global ID
     */
    public Long getAlarmGid()
    { 
    	return getNokiaAlarmValue().getGlobalId();
    }
    
    public void reset()
        throws AgentException, EntityDeletedException
    {
       throw new UnsupportedOperationException();
    }

    public void setAttributeValue(final String name, final Object value)
        throws UnsupportedOperationException, ModelException
    {
        throw new UnsupportedOperationException(name);
    }

    /**
     * The clone is bound to the same alarm body, so it reads the same NokiaAlarmValue and is no
     * more writable than this aspect.
     */
    public AspectBody getModifiableClone()
        throws AgentException, EntityDeletedException
    {
        return new OssjAlarmBasicObjectAspect((OssjAlarm)getEntityBody());
    }

    private final NokiaAlarmValue getNokiaAlarmValue()
    {
        return  ((OssjAlarm) getEntityBody()).getNokiaAlarmValue();
    }
}
