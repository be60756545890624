package com.nokia.oss.desmdl.mdlcor.oesstatelistener;

import com.nokia.oss.interfaces.uimodule.oesstate.OESState;
import com.nokia.oss.interfaces.uimodule.oesstate.OESStateListener;
import com.nokia.oss.interfaces.uimodule.oesstate.OESStateService;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.util.Lookup;
import org.openide.util.NbBundle;

/**
 * This class provides a listener for changes to the current OES State
 * 
 * OESStateChangeListener gets registered as a listener for OES state changes.
 * When it receives one, it updates the current OESState
 *
 */
public class OESStateChangeListener implements OESStateListener {
    
    // Store the current state
    private OESState currentOESState;
    
    /**
     * The logger is named after the package, so all classes in this package share one logger.
     */
    static Logger LOGGER = Logger.getLogger(OESStateChangeListener.class.getPackage().getName());
    
    static Lookup LOOKUP = Lookup.getDefault();
    /**
     * Constructor - default constructor is private so this package-private 
     * constructor can be used with specific service implementations for unit testing
     *
     */
    OESStateChangeListener(OESStateService stateService) {
        // Defaults to online, so with no state service isOESInOnlineState() reports true.
        currentOESState = OESState.ONLINE;
        if (stateService != null) {
            // The listener is registered before the current state is read, so a change made after
            // this point still reaches oesStateChanged.
            stateService.addChangeListener(this);
            currentOESState = stateService.currentState();
        } else {
            String message = NbBundle.getMessage(OESStateChangeListener.class, "NullStateService");
            LOGGER.log(Level.SEVERE, message);
        }
    }
    
    /**
     * Private static class - this defers the creation of the single instance 
     * of this until the getInstance(..) method is called 
     */
    private static class SingletonHolder {
        /**
         * Created the first time getInstance() touches this holder. The JVM runs this initializer
         * once, under its class-initialization locking.
         */
        private static OESStateChangeListener theInstance = new OESStateChangeListener();
    }
    
    /**
     * Default private constructor for the singleton instance
     */
    private OESStateChangeListener() {
        // LOOKUP is read here, on the first getInstance() call. A null result keeps the logged
        // online default.
        this(LOOKUP.lookup(OESStateService.class));
    }
    
    /**
     * Implementation of OESStateListener interface - update the current 
     * OESState when we receive one of these events
     */
    @Override
    public void oesStateChanged(OESState newState) {
        currentOESState = newState;
        LOGGER.log(Level.INFO, NbBundle.getMessage(OESStateChangeListener.class, "StateChangeMessage") + newState);
    }

    /**
     * Is the OES current state online?
     */
    public boolean isOESInOnlineState() {
        // Identity comparison: returns false for any other state, including null.
        return currentOESState == OESState.ONLINE;
    }
    
    // Get single instance of this class, creating it if necessary
    public static OESStateChangeListener getInstance() {
        return SingletonHolder.theInstance;
    }

}
