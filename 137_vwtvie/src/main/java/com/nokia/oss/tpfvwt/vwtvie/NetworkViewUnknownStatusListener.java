/*
 * Keeps the unknown-status flag of network view items in step with status events. The constructor
 * registers the object with its own UnknownStatusUtility. Each event is handed to the Swing event
 * thread, where every item with a domain entity is matched against the event's map of
 * distinguished names to flags. dispose drops the model reference and unregisters the listener.
 */
package com.nokia.oss.tpfvwt.vwtvie;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.mofcli.unknownstatus.event.UnknownStatusEvent;
import com.nokia.oss.mofcli.unknownstatus.listener.UnknownStatusListener;
import com.nokia.oss.mofcli.unknownstatus.utility.UnknownStatusUtility;
import com.nokia.oss.tpfvwt.vwtvie.view.ViewItem;

import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.oss.OssUnsupportedAttributeException;
import javax.swing.SwingUtilities;

/**
 * implementation class for handling unknown status event
 *
 */
public class NetworkViewUnknownStatusListener implements UnknownStatusListener {

    private static final Logger LOGGER = Logger.getLogger(NetworkViewUnknownStatusListener.class.getName());

    private NetworkViewModel networkViewModel;
    /**
     * Each listener owns this utility instance; registration in the constructor and removal in
     * dispose both go through it.
     */
    private UnknownStatusUtility unknownStatusUtility = new UnknownStatusUtility();

    /**
     * Constructor which takes Networkviewmodel and
     * adds listener for unknownstatus event 
     *  
     * @param networkViewModel
     */
    public NetworkViewUnknownStatusListener(NetworkViewModel networkViewModel) {
        this.networkViewModel = networkViewModel;
        unknownStatusUtility.addUnknownStatusEventListener(this);
    }

    public void unknownStatusChanged(final UnknownStatusEvent unknownStatusEvent) {
        LOGGER.log(Level.FINEST, "UnknownStatusChanged event {0} ", unknownStatusEvent.getDNMap());
        // The update is deferred to the Swing event thread because it changes view items; the
        // final parameter lets the anonymous Runnable capture the event.
        SwingUtilities.invokeLater(new Runnable() {

            @Override
            public void run() {
                updateUnknownStatusInNetworkView(unknownStatusEvent);
            }
        });
    }

    /**
     * Method for updating UnknownState changes to the views
     * @param event
     * @throws IllegalArgumentException
     * @throws IllegalStateException
     * @throws OssUnsupportedAttributeException
     */
    void updateUnknownStatusInNetworkView(
            UnknownStatusEvent event) throws IllegalArgumentException,
            IllegalStateException, OssUnsupportedAttributeException {
        Map<String, Boolean> dnsWithUnknownStatus = event.getDNMap();
        ViewItem[] viewItems = networkViewModel.getAllItems();
        // A null or empty item array leaves the view unchanged. Items without a domain entity are
        // skipped because the match needs the entity's distinguished name.
        if (viewItems != null && viewItems.length > 0) {
            for (ViewItem viewItem : viewItems) {
                if (viewItem.hasDomainEntity()) {
                    updateUnknownStatus(dnsWithUnknownStatus, viewItem);
                }
            }
        }
    }

    /**
     * This method finds the DomainEntity who's UnknownState needs to be updated.
     * The first DN contained in the entity's distinguished name decides the state.
     *
     * @param dnsWithUnknownStatus
     * @param viewItem
     */
    private void updateUnknownStatus(
            Map<String, Boolean> dnsWithUnknownStatus, ViewItem viewItem) {
        
        DomainEntity domainEntity = viewItem.getDomainEntity();
        try {
            if (domainEntity.isAspectSupported("UnknownStatus")) { //NOI18N
                String distinguishName =
                        (String) domainEntity.getAttributeValue("distinguishedName"); //NOI18N
                // Matching is by substring, not equality: a key such as "ab" matches the name
                // "xaby". The first matching key in the map's iteration order sets the flag and
                // the loop stops, so any later matching keys are ignored.
                for (String dn : dnsWithUnknownStatus.keySet()) {
                    if (distinguishName.contains(dn)) {
                        viewItem.updateUnknownState(dnsWithUnknownStatus.get(dn));
                        break;
                    }
                }
            }

        } catch (EntityDeletedException e) {
            LOGGER.log(Level.WARNING, "EntityDeletedException occured ", e);
        } catch (AgentException e) {
            LOGGER.log(Level.WARNING, "Agent exception occured ", e);
        }
    }

    public void dispose() {
        networkViewModel = null;
        unknownStatusUtility.removeUnknownStatusEventListener(this);
    }
}
