/*
 * Caches a view's severity, acknowledge state and state time as a read-only aspect named
 * "TPFVWC_ViewStateAspect", using the state time in milliseconds as the aspect version. It is
 * built either from a ViewState or directly from its three components. getAttributeValue returns
 * the two state values by name and returns the version as a Date for any other name. reset
 * refreshes the cached fields and the version from the entity's current aspect of the same name,
 * while setAttributeValue and getModifiableClone always throw.
 */
package com.nokia.oss.tpfvwc.vwclie.model;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.AbstractAspect;
import com.nokia.oss.desmdl.mdlcor.model.AspectBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.tpfvis.visirp.ViewState;
import com.nokia.oss.tpfvwc.vwclie.view.ViewEntityAckState;
import com.nokia.oss.tpfvwc.vwclie.view.ViewEntitySeverity;
import com.nokia.oss.tpfvwc.vwclie.view.ViewStateAspect;

import java.util.Date;

/**
 Aspect implementation holding the ViewState information in a cached
 manner.
 */
@SuppressWarnings("serial")
public class ViewStateAspectImp
extends AbstractAspect
implements ViewStateAspect
{

    private ViewEntitySeverity mySeverity;
    private ViewEntityAckState myAckState;
    /**
     * This is set once when the class loads, so every view state without a time gets the same
     * version: that class-load moment.
     */
    private static final Date DEFAULT_DATE = new Date();

    private static long extractStateTime(final ViewState viewState)
    {
        // A null state time falls back to DEFAULT_DATE, so the version is always a valid
        // millisecond value.
        Date date = viewState.getViewStateTime();
        if (date == null)
        {
            date = DEFAULT_DATE;
        }
        return date.getTime();
    }

    /**
     Constructor. Creates instance from the TPFVIS view state representation
     @param toEntityBody the associated entity body
     @param viewState the view state to construct from
     */
    public ViewStateAspectImp(
            final DomainEntityBody toEntityBody, final ViewState viewState)
    {
        // The TPFVIS severity and acknowledge state are converted to their TPFVWC equivalents
        // before delegating to the component constructor.
        this(toEntityBody,
             ViewEntitySeverity.instance(viewState.getViewSeverity()),
             ViewEntityAckState.instance(viewState.getViewAckState()),
             extractStateTime(viewState));
    }

    /**
     Constructor with component initialization.
     @param toEntityBody the associated entity body
     @param severity the view severity (TPFVWC level)
     @param ackState the view acknowledge state (TPFVWC level)
     @param timeStamp the src timestamp in MDLCOR terms aspect version
     */
    public ViewStateAspectImp(
            final DomainEntityBody toEntityBody,
            final ViewEntitySeverity severity,
            final ViewEntityAckState ackState,
            final long timeStamp)
    {
        // The timestamp becomes the aspect version; getTimeStamp and the fallback branch of
        // getAttributeValue both read it back.
        super("TPFVWC_ViewStateAspect", toEntityBody, timeStamp);
        mySeverity = severity;
        myAckState = ackState;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object getAttributeValue(final String attrName)
    {
        Object value = null;
        if (attrName.equals("viewAckState"))
        {
            value = myAckState;
        }
        else
        if (attrName.equals("viewSeverity"))
        {
            value = mySeverity;
        }
        else
        {
            // Any name other than the two above, including a misspelled one, falls through to this
            // branch. For example, a version of 0 yields a Date at the epoch.
            value = new Date(getAspectVersion());
        }
        return value;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString()
    {
        return getEntityBody().getKey() + " ViewStateAspect";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setAttributeValue(final String name, final Object value)
    throws UnsupportedOperationException
    {
        // These asserts run only when assertions are enabled; the throw below happens regardless.
        assert name != null;
        assert value != null;
        throw new UnsupportedOperationException(
            "View states can't be changed in tier 1.");
    }

    /**
     * {@inheritDoc}
     */
    public void reset()
    throws AgentException, EntityDeletedException
    {
        // The pin is taken before the fetch and released in the finally block, so it is dropped
        // even if getAspect throws.
        final Pin pin = getEntity().pin();
        try
        {
            // The current aspect of the same name is fetched, and its values replace the three
            // cached values.
            final ViewStateAspect real =
                (ViewStateAspect)getEntity().getAspect("TPFVWC_ViewStateAspect", pin);
            myAckState = real.getAckState();
            mySeverity = real.getSeverity();
            // The version is refreshed together with the fields so that getTimeStamp matches the
            // new state.
            setAspectVersion(real.getTimeStamp());
        }
        finally
        {
            getEntity().unpin(pin);
        }
    }

    /**
     * {@inheritDoc}
     */
    public AspectBody getModifiableClone()
    {
        throw new UnsupportedOperationException(
            "View states can't be changed in tier 1.");
    }

    /**
     * {@inheritDoc}
     */
    public ViewEntityAckState getAckState()
    {
        return myAckState;
    }

    /**
     * {@inheritDoc}
     */
    public ViewEntitySeverity getSeverity()
    {
        return mySeverity;
    }

    /**
     * {@inheritDoc}
     */
    public long getTimeStamp()
    {
        // The timestamp is the aspect version, so it changes only through the constructor or
        // reset.
        return getAspectVersion();
    }
}
