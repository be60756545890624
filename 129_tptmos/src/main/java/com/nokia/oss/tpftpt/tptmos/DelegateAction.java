/*
 * Presents a swappable Action as one stable Action. Calls are forwarded to the current delegate;
 * with none set it reports disabled, returns null values and ignores puts and setEnabled. A
 * private listener attached to the delegate re-broadcasts the delegate's property changes
 * unchanged to listeners registered here, so those events keep the delegate as their source.
 * setDelegate moves that listener from the old delegate to the new one, then announces the switch
 * as an "enabled" change whose source is this object.
 */
package com.nokia.oss.tpftpt.tptmos;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Action;
import javax.swing.event.EventListenerList;

public class DelegateAction implements Action
{
    private Action myDelegate;
    /**
     * Kept in a field so the same instance can be removed from a delegate when it is replaced.
     */
    private PropertyChangeListener myDelegateListener;
    private EventListenerList myEventListeners = new EventListenerList();
    
    public DelegateAction()
    {
        myDelegateListener = new PropertyChangeListener()
        {
            public void propertyChange(PropertyChangeEvent event)
            {
                DelegateAction.this.forwardPropertyChangeEvent(event);
            }
        };
    }

    @Override
    public void actionPerformed(ActionEvent event)
    {
        if (myDelegate != null)
            myDelegate.actionPerformed(event);
    }

    @Override
    public void addPropertyChangeListener(PropertyChangeListener listener)
    {
        myEventListeners.add(PropertyChangeListener.class, listener);
    }

    public Action getDelegate()
    {
        return myDelegate;
    }

    @Override
    public Object getValue(String key)
    {
        return (myDelegate == null) ? null : myDelegate.getValue(key);
    }

    @Override
    public boolean isEnabled()
    {
        return (myDelegate == null) ? false : myDelegate.isEnabled();
    }

    @Override
    public void putValue(String key, Object value)
    {
        if (myDelegate != null)
            myDelegate.putValue(key, value);
    }

    @Override
    public void removePropertyChangeListener(PropertyChangeListener listener)
    {
        myEventListeners.remove(PropertyChangeListener.class, listener);
    }

    public void setDelegate(Action delegate)
    {
        // Identity check: setting the same delegate again fires nothing.
        if (myDelegate != delegate) {
            Action oldDelegate = myDelegate;
            if (myDelegate != null)
                myDelegate.removePropertyChangeListener(myDelegateListener);

            myDelegate = delegate;
            if (myDelegate != null)
                myDelegate.addPropertyChangeListener(myDelegateListener);

            // Fired after the swap, so a listener that queries isEnabled sees the new delegate.
            // Old and new values are the two delegates' enabled states, false for a null delegate.
            fireDelegateChanged(oldDelegate, myDelegate);
        }
    }

    @Override
    public void setEnabled(boolean b)
    {
        if (myDelegate != null)
            myDelegate.setEnabled(b);
    }

    private void fireDelegateChanged(Action oldAction, Action newAction)
    {
        Object[] o = myEventListeners.getListenerList();
        // The listener array alternates class and listener, so pairs are walked from the end. With
        // two listeners the length is 4 and the loop visits indexes 2 then 0, newest registration
        // first.
        for (int i = o.length - 2; i >= 0; i -= 2) {
            if (o[i] == PropertyChangeListener.class) {
                PropertyChangeEvent event = makePropertyChangeEvent(oldAction, newAction, "enabled");
                ((PropertyChangeListener) o[i + 1]).propertyChange(event);
            }
        }
    }
    
    private void forwardPropertyChangeEvent(PropertyChangeEvent event)
    {
        Object[] o = myEventListeners.getListenerList();
        for (int i = o.length - 2; i >= 0; i -= 2) {
            if (o[i] == PropertyChangeListener.class)
                ((PropertyChangeListener) o[i + 1]).propertyChange(event);
        }
    }
    
    private Object getValue(Action action, String property)
    {
        Object value = null;
        // For "enabled" the result is the action's isEnabled, false when the action is absent;
        // other keys read getValue, null when absent.
        if ("enabled".equals(property)) {
            value = (action == null) ? false : action.isEnabled();
        } else {
            value = (action == null) ? null : action.getValue(property);
        }
        return value;
    }
    
    private PropertyChangeEvent makePropertyChangeEvent(Action oldAction, Action newAction, String property)
    {
        return new PropertyChangeEvent(this, property, getValue(oldAction, property), getValue(newAction, property));
    }
}
