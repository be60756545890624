// Stand-in for NetBeans' org.netbeans.api.registry.ContextException (registry module, served by no registry): a context could not be read or written.
package org.netbeans.api.registry;

public class ContextException extends Exception {

    private final Context context;

    public ContextException(Context context, String message, Throwable cause) {
        super(message, cause);
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
