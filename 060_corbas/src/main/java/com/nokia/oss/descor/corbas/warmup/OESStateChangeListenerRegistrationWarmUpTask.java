package com.nokia.oss.descor.corbas.warmup;

import com.nokia.oss.interfaces.uimodule.oesstate.OESState;
import com.nokia.oss.interfaces.uimodule.oesstate.OESStateListener;
import com.nokia.oss.interfaces.uimodule.oesstate.OESStateService;

import java.util.List;

import org.openide.util.Lookup;

/**
 * When instantiated the task is ready to run. When run it retrieves the OES
 * State Service, adds the listeners to it that get triggered when the OES
 * State is changed, and informs the listeners if the desktop is currently in
 * admin state.
 */
public class OESStateChangeListenerRegistrationWarmUpTask implements Runnable
{
    /**
     * The list is kept as passed in. Later changes to it change which listeners are added and
     * informed.
     */
    private final List<OESStateListener> oesStateListeners;
    private final Lookup lookup;

    /**
     * Create a new Task that adds the listeners to the OESStateService found
     * through the default lookup.
     * 
     * @param listener
     *            listeners to be added to the OESStateService.
     */
    public OESStateChangeListenerRegistrationWarmUpTask(List<OESStateListener> listener)
    {
        this(Lookup.getDefault(), listener);
    }

    /**
     * Hook that allows changing the lookup used to find the OESStateService.
     * 
     * @param lookup
     *            Lookup to be used to get the correct service.
     * @param listener
     *            listeners to be added to the OESStateService.
     */
    public OESStateChangeListenerRegistrationWarmUpTask(Lookup lookup, List<OESStateListener> listener)
    {
        this.lookup = lookup;
        this.oesStateListeners = listener;
    }

    /**
     * Locates the OESStateService implementation, adds the listeners to it and
     * informs them when the current state is admin state.
     */
    @Override
    public void run()
    {
        OESStateService OESStateService = lookup.lookup(OESStateService.class);
        // Listeners are registered before the current state is read, so a change in between is
        // still delivered. An ADMIN state may then reach the listeners twice.
        addListenersToService(OESStateService);
        informListenersOfCurrentOESState(OESStateService);
    }

    private void addListenersToService(OESStateService OESStateService)
    {
        for (OESStateListener listener : oesStateListeners) {
            OESStateService.addChangeListener(listener);
        }
    }

    private void informListenersOfCurrentOESState(OESStateService OESStateService)
    {
        OESState state = OESStateService.currentState();
        // Only ADMIN is replayed at startup. A starting ONLINE state is not reported, and the
        // status line operation only acts on ONLINE after ADMIN anyway.
        if (state == OESState.ADMIN) {
            for (OESStateListener listener : oesStateListeners) {
                // This is called on the current thread. Each listener moves its own work to the
                // event dispatch thread.
                listener.oesStateChanged(OESState.ADMIN);
            }
        }
    }
}
