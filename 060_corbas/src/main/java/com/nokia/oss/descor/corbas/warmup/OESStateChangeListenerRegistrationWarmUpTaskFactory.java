/*
 * Supplies the OES state warm-up task. The first call for a context builds the registration task
 * with its two listeners and stores it in the AppClientContext; each call then returns
 * LayerBeanFactory's object for the same ID.
 */
package com.nokia.oss.descor.corbas.warmup;

import com.nokia.oss.defra.common.factory.AppClientContext;
import com.nokia.oss.defra.common.factory.AppClientContextFactory;
import com.nokia.oss.defra.common.factory.LayerBeanFactory;
import com.nokia.oss.interfaces.uimodule.oesstate.OESStateListener;

import java.util.ArrayList;
import java.util.List;

public class OESStateChangeListenerRegistrationWarmUpTaskFactory
{
    public static Object create()
    {
        OESStateChangeListenerRegistrationWarmUpTaskFactory factory = new OESStateChangeListenerRegistrationWarmUpTaskFactory();
        return factory.getService();
    }

    protected Object getService()
    {
        initialize();
        return LayerBeanFactory.create(AppClientContext.ID.OES_STATE_SERVICE_LISTENER);
    }

    private void initialize()
    {
        AppClientContext context = AppClientContextFactory.getContext();
        OESStateChangeListenerRegistrationWarmUpTask task = (OESStateChangeListenerRegistrationWarmUpTask) context.getBean(AppClientContext.ID.OES_STATE_SERVICE_LISTENER);
        // Builds only when no bean is stored yet, so repeated create calls don't build another set
        // of listeners.
        if (task == null) {
            // Both listeners share one invoker, and each wraps its own operation: one for the
            // status line icon, one for the dialog.
            EventThreadInvoker invoker = new EventThreadInvoker();
            StateChangeOperation operateOperation = new ShowOESStateChangeDialogOperation();
            StateChangeOperation statusIconOperation = new ShowOESStateStatusLineIndicatorOperation();
            OESStateChangeListener listener = new OESStateChangeListener(invoker, operateOperation);
            OESStateChangeListener statusIconListener = new OESStateChangeListener(invoker, statusIconOperation);
            List<OESStateListener> oesStateListeners = new ArrayList<OESStateListener>();
            // The status icon listener goes first, so the task registers and informs it before the
            // dialog listener.
            oesStateListeners.add(statusIconListener);
            oesStateListeners.add(listener);
            context.putBean(AppClientContext.ID.OES_STATE_SERVICE_LISTENER, new OESStateChangeListenerRegistrationWarmUpTask(oesStateListeners));
        }
    }
}
