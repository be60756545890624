/*
 * Shows the OES state as an indicator colour: red for ADMIN and green for any other state. It gets
 * the service from the given Lookup and registers itself as a listener. It then sets its colour
 * from the current state and updates it on each change. destroy unregisters it.
 */
package com.nokia.oss.desuic.uiclib.oesstate.client;

import com.nokia.oss.interfaces.uimodule.oesstate.OESState;
import com.nokia.oss.interfaces.uimodule.oesstate.OESStateListener;
import com.nokia.oss.interfaces.uimodule.oesstate.OESStateService;

import java.awt.Color;

import org.openide.util.Lookup;

public class StateClient implements OESStateListener {

    private Color indicatorColor;
    private OESStateService stateService;

    public StateClient(Lookup lookup) {
        stateService = lookup.lookup(OESStateService.class);
        stateService.addChangeListener(this);
        // Registration comes before reading the current state, so a change after this point still
        // reaches oesStateChanged.
        setIndicatorToIndicateState(stateService.currentState());
    }

    public void oesStateChanged(OESState currentState) {
        setIndicatorToIndicateState(currentState);
    }

    public Color getIndicatorColor() {
        return indicatorColor;
    }

    /**
     * Until this is called, the service keeps this client in its listener list and keeps notifying
     * it.
     */
    public void destroy() {
        stateService.removeChangeListener(this);
    }

    private void setIndicatorToIndicateState(OESState currentState) {
        if (inAdminState(currentState)) {
            indicatorColor = Color.RED;
        } else {
            indicatorColor = Color.GREEN;
        }
    }

    /**
     * Only ADMIN gives red; ONLINE and any other value give green.
     */
    private boolean inAdminState(OESState currentState) {
        return currentState.equals(OESState.ADMIN);
    }
}
