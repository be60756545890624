/*
 * Adapts a remote iterator of filter tree item values to the bulk entity body iterator the model
 * layer consumes. Each call to getNextDomainEntityBodies fetches one batch. It creates a
 * FilterEntityBody per item keyed by a FilterEntityKey and attaches a FilterGeneralAspectImp to
 * items whose key type is not the FilterValue class name. It then passes the whole batch to
 * FilterAspectAgent.setAspects. remove releases the underlying iterator, after which this object
 * cannot fetch again.
 */
package com.nokia.oss.desfil.flclie.session;

import com.nokia.oss.desfil.flclie.agents.FilterAspectAgent;
import com.nokia.oss.desfil.flclie.agents.FilterEntityBody;
import com.nokia.oss.desfil.flclie.agents.FilterEntityKey;
import com.nokia.oss.desfil.flclie.agents.FilterGeneralAspectImp;
import com.nokia.oss.desfis.filtif.FilterTreeItemKey;
import com.nokia.oss.desfis.filtif.FilterTreeItemValue;
import com.nokia.oss.desfis.filtif.FilterTreeItemValueIterator;
import com.nokia.oss.desfis.filtif.FilterValue;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.desmdl.mdlcor.util.BulkEntityBodyIterator;

import java.rmi.RemoteException;
import java.util.NoSuchElementException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.ErrorManager;

/**
 * The FilterEntityBody Iterator.
 *
 */
public class FilterEntityBodyIterator implements BulkEntityBodyIterator {

    /**
     * The logger is looked up by name on every use rather than kept in a field.
     */
    private static final Logger getLogger() {
        return Logger.getLogger("com.nokia.oss.desfil");
    }

    /**
     * Set to null by remove. A later getNextDomainEntityBodies then fails with
     * NullPointerException, since only RemoteException is caught there.
     */
    private FilterTreeItemValueIterator myIterator;

    public FilterEntityBodyIterator(FilterTreeItemValueIterator iterator) {
        myIterator = iterator;
    }

    public DomainEntityBody[] getNextDomainEntityBodies(int howMany) {
        DomainEntityBody[] bodies = null;
        try {
            if (getLogger().isLoggable(Level.INFO)) {
                getLogger().fine("FilterEntityBodyIterator.getNextFilterItemValues( " + String.valueOf(howMany) + " )");
            }
            FilterTreeItemValue[] itemValues =
                    myIterator.getNextFilterTreeItemValues(howMany);

            // The per-item dump is built only when FINE logging is enabled, so the toString calls
            // cost nothing otherwise.
            if (getLogger().isLoggable(Level.FINE)) {
                for (int i = 0; i < itemValues.length; i++) {
                    getLogger().fine(String.valueOf(i) + ":" + itemValues[i].toString());
                }
            }

            // The result is sized from what the remote iterator returned, not from howMany.
            bodies = new DomainEntityBody[itemValues.length];
            for (int i = 0; i < bodies.length; i++) {
                FilterTreeItemKey filTreeItemKey = itemValues[i].getKey();
                DomainEntityKey key = new FilterEntityKey(filTreeItemKey);
                bodies[i] = FilterEntityBody.instance(key);

                String myKeyType = filTreeItemKey.getType();
                // The key type is compared case-insensitively with the fully qualified FilterValue
                // class name. Items of that type get no general aspect in this loop.
                if (!myKeyType.equalsIgnoreCase(FilterValue.class.getName())) {

                    try {
                        bodies[i].setAspect(new FilterGeneralAspectImp(
                                bodies[i], itemValues[i]));
                    } catch (Exception e) {
                        //Rethrow as an IllegalStateException keeping the cause
                        Exception state =
                                new IllegalStateException(
                                e.getLocalizedMessage());
                        ErrorManager.getDefault().
                                annotate(state, state.getLocalizedMessage());
                        // The IllegalStateException is built with only a message, so its cause is
                        // still unset and initCause can attach the original exception once.
                        state.initCause(e);
                        throw (IllegalStateException) state;
                    }
                }
            }
            try {
                // setAspects may return a different array, which replaces the batch. If it throws
                // AgentException or ModelException, the failure is only reported and the bodies
                // built above are returned without that step.
                bodies = FilterAspectAgent.setAspects(bodies);
            } catch (AgentException ae) {
                ErrorManager.getDefault().notify(ErrorManager.INFORMATIONAL, ae);
            } catch (ModelException me) {
                ErrorManager.getDefault().notify(ErrorManager.INFORMATIONAL, me);
            }
        } catch (RemoteException e) {
            ErrorManager.getDefault().notify(ErrorManager.INFORMATIONAL, e);

            Exception nsee = new NoSuchElementException();

            // NoSuchElementException has no constructor that takes a cause, so the RemoteException
            // is attached through initCause.
            nsee.initCause(e);

            throw (NoSuchElementException) nsee;
        }
        return bodies;
    }

    /**
     * Any failure of the remote remove is only logged at FINE. The reference is dropped afterwards
     * in every case.
     */
    public void remove() {
        try {
            myIterator.remove();

        } catch (Exception ignore) {
            //Ignore it
            getLogger().fine(ignore.toString());
        }
        //Release the iterator
        myIterator = null;
    }
}
