package com.nokia.oss.monfmc.fmclie.ossjimpl;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.AspectBody;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.desmdl.mdlcor.ossj.OssjAbstractAspect;
import com.nokia.oss.fms.alairp.NokiaAlarmValue;
import com.nokia.oss.monfmc.fmclie.model.AlarmNotesIndicatorAspect;

import org.openide.ErrorManager;
import org.openide.util.NbBundle;

/**
 * Concrete guts of the &quot;notes indicator aspect&quot; for
 * <code>OssjAlarm</code> objects. A boolean value tells whether
 * the alarm has notes.
 *
 *
 */
public class OssjAlarmNotesIndicatorAspect
    extends OssjAbstractAspect
    implements AlarmNotesIndicatorAspect
{   
    
	/**
	 * Each aspect instance creates its own connector.
	 */
	private OssjRemoteConnector myRConnector = new OssjRemoteConnector();

    /**
     * Instantiates an attribute body for the aspect
     *
     * @param anAlarm the entity body related to the aspect
     */
    public OssjAlarmNotesIndicatorAspect(final OssjAlarm anAlarm)
    {
        super("NotesIndicatorAspect", anAlarm);
    }

    /**
     * Return the value of NotesIndicator
     * @return the value of NotesIndicator
     */
    public Boolean getAlarmNotesIndicator()
    {
        return getNokiaAlarmValue().getNotesIndicator();
    }

    public void reset()
        throws AgentException, EntityDeletedException
    {
        throw new UnsupportedOperationException();
    }

    /**
     * Set an attribute value.
     *
     * @param name name of the desired attribute.
     * @param value value to which the attribute should be set.
     */
    public void setAttributeValue(final String name, final Object value)
        throws UnsupportedOperationException, ModelException
    {
        // Only "notesIndicator" is writable. The value must be a Boolean: null throws
        // NullPointerException and any other type throws ClassCastException.
        if(name.equals("notesIndicator"))
        {
        	NokiaAlarmValue myAlarm = getNokiaAlarmValue();
        	final boolean notesIndicatorValue = ((Boolean)value).booleanValue();
        	// The local alarm value is updated before the remote call. If the remote call fails,
        	// the local value keeps the new setting while ModelException is thrown.
        	myAlarm.setNotesIndicator(notesIndicatorValue);
            try
            {
            	// The remote update is addressed by the alarm's global ID.
            	myRConnector.trySetNotesIndicator(notesIndicatorValue, myAlarm.getGlobalId());
            }
            catch(AgentException exc)
            {
                // The localized message takes the attribute name and value as arguments. It is
                // attached to the exception through ErrorManager before the exception is thrown.
                String message = NbBundle.getMessage(
                    OssjAlarmNotesIndicatorAspect.class,
                    "AlarmNotesIndicatorAspect.setError", name,value);
                final ModelException model = new ModelException(message, exc);
                ErrorManager.getDefault().annotate(model, message);
                throw model;
            }
        }
        else
        {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Get attribute value
     */
    public Boolean getAttributeValue(final String name)
    {
        // The name is ignored, so every attribute name returns the notes indicator.
        return this.getNokiaAlarmValue().getNotesIndicator();
    }

    /**
     * Get a modifiable clone.
     *
     * @return aspect with read/write attributes.
     */
    public AspectBody getModifiableClone() throws AgentException, EntityDeletedException
    {
    	// The clone wraps the same alarm, so writes through it change the value this aspect reads.
    	return new OssjAlarmNotesIndicatorAspect((OssjAlarm)getEntityBody());
    }
    
    private final NokiaAlarmValue getNokiaAlarmValue()
    {
        return  ((OssjAlarm) getEntityBody()).getNokiaAlarmValue();
    }
}
