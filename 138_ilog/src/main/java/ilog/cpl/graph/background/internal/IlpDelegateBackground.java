/*
 * Wraps another IlpBackground given at construction and forwards every interface method to it
 * unchanged, adding no behavior of its own. Results, exceptions and listener registrations all
 * belong to the wrapped background. A subclass can override single methods and keep forwarding for
 * the rest.
 */
package ilog.cpl.graph.background.internal;

import ilog.cpl.graph.background.IlpBackground;
import ilog.cpl.graph.background.IlpBackgroundHandlingException;
import ilog.cpl.graphic.views.IlpViewsView;
import ilog.views.IlvManager;
import ilog.views.IlvManagerLayer;

import java.beans.PropertyChangeListener;
import java.util.List;

public class IlpDelegateBackground implements IlpBackground {

    /**
     * Set once in the constructor; no method here replaces it, and a null value would make every
     * forwarded call throw NullPointerException.
     */
    private IlpBackground delegate;

    public IlpDelegateBackground(IlpBackground delegate) {
        super();
        this.delegate = delegate;
    }

    public void create(IlvManager currentManager, int layerIndex, IlpViewsView view) throws IlpBackgroundHandlingException {
        delegate.create(currentManager, layerIndex, view);
    }

    public void dispose(IlvManager currentManager, IlpViewsView view) throws IlpBackgroundHandlingException {
        delegate.dispose(currentManager, view);
    }

    public List getManagerLayers() {
        return delegate.getManagerLayers();
    }

    public int getManagerLayersCount() {
        return delegate.getManagerLayersCount();
    }

    /**
     * Index checking and the declared IllegalArgumentException come from the delegate; this method
     * adds no check of its own.
     */
    public IlvManagerLayer getManagerLayer(int layerIndex) throws IllegalArgumentException {
        return delegate.getManagerLayer(layerIndex);
    }

    public void setProperty(String property, Object value) {
        delegate.setProperty(property, value);
    }

    public Object getProperty(String property) {
        return delegate.getProperty(property);
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        delegate.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        delegate.removePropertyChangeListener(listener);
    }
    
}
