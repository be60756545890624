package ilog.tgo.faces.graph.component.internal;

import ilog.cpl.graph.IlpGraphView;

import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;

/**
 * A helper class to put into a JSF state that needs to clean up the pending
 * artifacts (Threads, HttpSessionBindingListener,...) when referencing objects
 * are removed from the session.
 */
public abstract class IltFacesGraphCleaner implements HttpSessionBindingListener {

    /** The graph view. */
    protected IlpGraphView view;

    /**
     * Creates a new cleaner based on a graph view.
     * @param view The graph view.
     */
    public IltFacesGraphCleaner(IlpGraphView view) {
        // Kept so subclasses can release whatever is attached to this view in cleanComponent.
        this.view = view;
    }

    /**
     * Tasks to execute when the view is unbound from the session.
     */
    public abstract void cleanComponent();

    /**
     * Nothing needs to happen when the cleaner is stored; all work is deferred to removal.
     */
    public void valueBound(HttpSessionBindingEvent event) {

    }

    /**
     * This also runs when the session is invalidated or times out, because the servlet container
     * unbinds every attribute then.
     */
    public void valueUnbound(HttpSessionBindingEvent event) {
        cleanComponent();
    }
}
