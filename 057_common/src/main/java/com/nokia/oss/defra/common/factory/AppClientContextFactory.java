/*
 * Holds one process-wide AppClientContext. The first getContext call creates a default
 * AppClientContextImpl, unless setContext has already installed another context.
 */
package com.nokia.oss.defra.common.factory;

import com.nokia.oss.defra.common.factory.impl.AppClientContextImpl;

public final class AppClientContextFactory {

    private static AppClientContext appClientContext;
    private static final Object LOCK = new Object();

    public static void setContext(AppClientContext context) {
        appClientContext = context;
    }

    public static AppClientContext getContext() {
        synchronized (LOCK) {
            // The lock stops concurrent first calls from each creating a separate default context.
            if (appClientContext == null)
                appClientContext = new AppClientContextImpl();
        }
        return appClientContext;
    }

}
