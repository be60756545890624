/*
 * Keeps a label's text in step with which attributes of one aspect are active in an MOSearchModel.
 * One listener object is registered for each attribute's active-change property, and any event
 * rebuilds the text through updateLabel. Registering, unregistering and setModel all run on the
 * event dispatch thread: off that thread they call themselves again through invokeAndWait and
 * block. setModel must unregister with the old model and aspect before swapping them in, then
 * refresh and register again. dispose unregisters and then drops both references.
 */
package com.nokia.oss.tpftpt.tptmos.view;

import com.nokia.oss.desmdl.mdlcor.model.AspectType;
import com.nokia.oss.desmdl.mdlcor.model.AttributeType;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFLabel;
import com.nokia.oss.tpftpt.tptmos.model.MOSearchModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.reflect.InvocationTargetException;

import org.openide.ErrorManager;

/**
 * Shows the list of attributes comma separated that are active.
 * Is dependant upon other classes to give the model to listen to and that
 * provides the attribute list.
 */
public class AttributeGroupLabel extends DFLabel
{
    /**
     * Null means not registered. One instance serves every per-attribute registration, so removal
     * can pass the same object. It is transient and is not serialized.
     */
    private transient PropertyChangeListener  myListener;
    private MOSearchModel myModel;
    private AspectType myAspectType;
    private static final long serialVersionUID = -1341076664021052466L;

    /**
     * No model is set yet, so updateLabel sets empty text.
     */
    public AttributeGroupLabel()
    {
       this.setFocusable(false);
       myListener = null;
       updateLabel();
    }

    private void addListener()
    {
        if (javax.swing.SwingUtilities.isEventDispatchThread())
        {
            // Does nothing if a listener is already registered, which prevents double
            // registration, or if the model or aspect is missing.
            if(myListener==null && myModel != null && myAspectType!=null)
            {
                myListener = new PropertyChangeListener() {
                      public void propertyChange(PropertyChangeEvent evt)

                      {
                          updateLabel();
                      }
              };

                AttributeType[] allAttributes=myAspectType.getAttributes();
                for (AttributeType attributeType : allAttributes)
                {
                    myModel.addPropertyChangeListener(MOSearchModel.getActiveChangeProperty(attributeType.getName()),
                                                      myListener);
                }
            }
        }
        else
        {
            try
           {
               // Blocks until the EDT has run the registration. An interrupt or an exception
               // inside run is only reported to ErrorManager, and the listener may then stay
               // unregistered.
               javax.swing.SwingUtilities.invokeAndWait(new Runnable() {
                   public void run()
                   {
                        addListener();
                    }
               });
            }
            catch (InterruptedException e)
            {
              ErrorManager.getDefault().getInstance("com.nokia.oss.tpftpt").notify(ErrorManager.EXCEPTION,e);
            }
            catch (InvocationTargetException e)
            {
                ErrorManager.getDefault().getInstance("com.nokia.oss.tpftpt").notify(ErrorManager.EXCEPTION,e);
            }
        }
    }

    private void removeListener()
    {
        if(javax.swing.SwingUtilities.isEventDispatchThread())
        {
            // The property names come from the current aspect's attributes, so removal has to use
            // the same model and aspect that were used for registration.
            if(myListener!=null && myModel != null && myAspectType!=null)
            {
                AttributeType[] allAttributes=myAspectType.getAttributes();
                for (AttributeType attributeType : allAttributes)
                {
                    myModel.removePropertyChangeListener(MOSearchModel.
                                                         getActiveChangeProperty(attributeType.
                            getName()),
                                                         myListener);
                }
                // Cleared so a later addListener can register again.
                myListener=null;
            }
        }
        else
        {
            try
           {
               javax.swing.SwingUtilities.invokeAndWait(new Runnable() {
                   public void run()
                   {
                        removeListener();
                    }
               });
            }
            catch (InterruptedException e)
            {
              ErrorManager.getDefault().getInstance("com.nokia.oss.tpftpt").notify(ErrorManager.EXCEPTION,e);
            }
            catch (InvocationTargetException e)
            {
                ErrorManager.getDefault().getInstance("com.nokia.oss.tpftpt").notify(ErrorManager.EXCEPTION,e);
            }
         }

    }

    /**
     * Lists active attributes in the aspect's attribute order, with ", " only between entries. For
     * example, with A, B and C where A and C are active, the text is "A, C". With no model the
     * text is empty.
     */
    private void updateLabel()
    {
        StringBuffer label=new StringBuffer();
        if(myModel!=null)
        {
            AttributeType[] allAttributes=myAspectType.getAttributes();
            for (AttributeType attributeType : allAttributes)
            {
                if(myModel.isActiveAttribute(attributeType))
                {
                    if(label.length()>0)
                    {
                        label.append(',').append(' ');
                    }
                    label.append(attributeType.getDisplayName());
                }
            }
        }
        this.setText(label.toString());
    }

    void dispose()
    {
        // Unregisters first, because removeListener needs both the model and the aspect that are
        // cleared next.
        removeListener();
        myModel=null;
        myAspectType=null;
    }

    AspectType getAttributeType()
    {
        return myAspectType;
    }

    MOSearchModel getModel()
    {
        return myModel;
    }

    void setModel(final MOSearchModel model,final AspectType aspectType)
    {
        if (javax.swing.SwingUtilities.isEventDispatchThread())
        {
            // The order matters: unregister with the old pair, assign the new pair, show its
            // current state, then register on the new model.
            removeListener();
            myModel = model;
            myAspectType=aspectType;
            updateLabel();
            addListener();
        }
        else
        {
            try
           {
               javax.swing.SwingUtilities.invokeAndWait(new Runnable() {
                   public void run()
                   {
                       setModel(model,aspectType);
                    }
               });
            }
            catch (InterruptedException e)
            {
              ErrorManager.getDefault().getInstance("com.nokia.oss.tpftpt").notify(ErrorManager.EXCEPTION,e);
            }
            catch (InvocationTargetException e)
            {
                ErrorManager.getDefault().getInstance("com.nokia.oss.tpftpt").notify(ErrorManager.EXCEPTION,e);
            }
         }
    }

}
