/*
 * Listens for JMS object messages carrying a ViewHierarchyRebuildRequestEvent and rebuilds the
 * view hierarchy when the event is newer than the start of the last rebuild. ejbCreate must run
 * first, because it creates the connection factory. Each accepted event then gets a database
 * connection from that factory, hands it to a HierarchyFlattener, runs rebuildAll and closes the
 * connection. The last rebuild time is a static field, so every instance loaded by the same class
 * loader shares it. Wrong message types, wrong event classes, JMS failures and runtime failures
 * are logged, not propagated.
 */
package com.nokia.oss.tpfvis.viscal;

import com.nokia.oss.tpfvis.visdba.util.ConnectionFactoryIF;
import com.nokia.oss.tpfvis.visdba.util.impl.ConnectionFactoryImpl;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.MessageDrivenBean;
import javax.ejb.MessageDrivenContext;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.ObjectMessage;
import javax.oss.Event;

/**
 * The ViewHierarchyRebuilder MessageDriven bean regenerates the view hierarchy
 * when it receives a hierarchy rebuild request event.
 */
public class ViewHierarchyRebuilderBean implements MessageDrivenBean, MessageListener {
    private static final long serialVersionUID = 0x1L;
    /**
     * Milliseconds of the local clock at the start of the last rebuild; because it starts at 0,
     * any event stamped after the epoch triggers the first rebuild.
     */
    private static long theTimeOfLastRebuild = 0;
    private static final Logger LOGGER = 
    Logger.getLogger(ViewHierarchyRebuilderBean.class.getName());

    private transient MessageDrivenContext mdContext;
    /**
     * Set only while a rebuild is running and reset to null after rebuildAll returns.
     */
    private transient HierarchyFlattener myFlattener = null;
    private transient ConnectionFactoryIF myFactory;
    
    /**
     * Default constructor. 
     */
    public ViewHierarchyRebuilderBean() {
        super();
    }


  
    /* (non-Javadoc)
     * @see javax.ejb.MessageDrivenBean#getMessageDrivenContext()
     */
    public MessageDrivenContext getMessageDrivenContext() {
       return mdContext;
    }

    /* (non-Javadoc)
     * @see javax.ejb.MessageDrivenBean#setMessageDrivenContext(javax.ejb.MessageDrivenContext)
     */
    public void setMessageDrivenContext(MessageDrivenContext ctx) {
        mdContext = ctx;
    }
    
    /**
     * Creates the EJB and its connection factory.  
     */
    public void ejbCreate() {
        // One factory per bean instance, used by every rebuild and closed again in ejbRemove.
        myFactory = new ConnectionFactoryImpl();
    }
    
    /* (non-Javadoc)
     * Receives the Event from the queue.
     */
    public void onMessage(Message message) {
        String error;

        try {
            if (message instanceof ObjectMessage) {
                ObjectMessage objMsg = (ObjectMessage) message;
                // A payload that is not an Event throws ClassCastException here, and a null
                // payload fails at getClass below with NullPointerException; both reach the
                // RuntimeException handler.
                Event event = (Event) objMsg.getObject();
                if (event instanceof ViewHierarchyRebuildRequestEvent) {
                    LOGGER.log(Level.FINEST, "OEEVIS209: received hierarchy rebuild event");
                    // Collapses bursts of requests: if the last rebuild started at 1000 ms, an
                    // event stamped 900 is skipped while one stamped 1200 triggers a rebuild.
                    if (event.getEventTime().getTime() > theTimeOfLastRebuild) {
                        // Recorded before the rebuild starts, so the mark advances even if the
                        // rebuild fails.
                        theTimeOfLastRebuild = System.currentTimeMillis();
                        LOGGER.log(Level.FINEST,
                            "OEEVIS210: rebuild view hierarchy...");
                        createViscaHierarchy();                        
                    } else {
                        LOGGER.log(Level.FINEST,
                            "OEEVIS211: No rebuilding necessary because event is too old.");                            
                    }
                } else {
                    error = "Received unexpected event class " + event.getClass().getName();
                    LOGGER.log(Level.SEVERE, "OEEVIS009: Error : {0} ", error);
                }                
            } else {
                error = "Received message is of wrong class. Expected class: "
                        + ObjectMessage.class.getName() + ". But received "
                        + message.getClass().getName();
                LOGGER.log(Level.SEVERE, "OEEVIS010: Error : {0}", error);
            }

        } catch (JMSException e) {
            LOGGER.log(Level.SEVERE, "OEEVIS011: JMS Exception ", e);            
        } catch (RuntimeException exception) {
            LOGGER.log(Level.SEVERE, "Exception occurred while processing notification.", 
                exception);
        }
    }
    
    /**
     * Removes the EJB, called by application server.
     */
    public void ejbRemove(){
        myFactory.closeDBConnection();
    }
    
    /**
     * Creates the view hierarchy by calling rebuild from HierarchyFlattener.
     */
    private void createViscaHierarchy() {
        try {
            myFlattener = new HierarchyFlattener(myFactory.getDBConnection());
            myFlattener.rebuildAll();
            myFactory.closeDBConnection();
            myFlattener = null;
        } catch (RuntimeException e) {
            // Failures are logged here and not rethrown, so onMessage returns normally.
            LOGGER.log(Level.SEVERE, "OEEVIS012: View hierarchy generation failed.", e);
        } 
    }

}
