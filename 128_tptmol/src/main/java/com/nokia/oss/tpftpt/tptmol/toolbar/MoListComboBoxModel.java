/*
 * Keeps the recent working sets of an MoList as entries for the refresh split button's menu, and
 * tracks which entry is selected. The constructor registers a listener on the MoList model. For
 * each event that carries a working set, the listener prunes the recent list by the class id of
 * that working set's key. Only RECENT_WORKING_SETS_CHANGED events go on to rebuild the entries. A
 * rebuild is a SwingRequest: construct loads the entities and labels each entry, and finished
 * copies the labelled entries into the shared entries list.
 */
package com.nokia.oss.tpftpt.tptmol.toolbar;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntityList;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest;
import com.nokia.oss.mofcli.client.model.MofKey;
import com.nokia.oss.mofcli.client.model.WorkingSetKey;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.nokia.oss.tpftpt.tptmol.MoList;
import com.nokia.oss.tpftpt.tptmol.MoListModel;
import com.nokia.oss.tpftpt.tptmol.event.MoListEvent;
import com.nokia.oss.tpftpt.tptmol.event.MoListListener;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.DefaultButtonModel;
import javax.swing.JSeparator;

import org.openide.ErrorManager;
import org.openide.util.NbBundle;

/**
 * Extends DefaultButtonModel so it can be installed as the RefreshButton's model; the button and
 * RefreshAction cast getModel() back to this type to reach the entries and the selection.
 */
public class MoListComboBoxModel extends DefaultButtonModel {
    private static final long serialVersionUID = 1L;
    
    private static final Logger LOGGER = Logger.getLogger(MoListComboBoxModel.class
            .getName());

    /**
     * Kept so that dispose can remove the same listener instance it added.
     */
    private MoListListener moListListener;

    private MoListModel moListModel;

    /**
     * Set by a rebuild when a working set is present, and by a menu item click; RefreshAction
     * reads it to choose what to reload.
     */
    private ModelEntry selectedEntity = null;

    /**
     * getEntries hands out this list itself, and finished clears and refills it in place, so
     * holders of the reference see each rebuild.
     */
    private List<ModelEntry> entries = new ArrayList<ModelEntry>();

    /**
     * The first rebuild uses no working set and an empty list, so the entries start out empty.
     */
    MoListComboBoxModel(final MoList moList) {
        super();
        this.moListModel = moList.getModel();
        this.moListListener = new MoListListener() {
            private static final long serialVersionUID = 1L;

            @Override
            public void stateChanged(MoListEvent e) {
                final DomainEntity ws = e.getWorkingSet();
                EntityList recentws = e.getRecentWorkingSets();
                
                // Events without a current working set are ignored entirely, including the
                // rebuild.
                if (null != ws) {
                    final DomainEntityKey key = ws.getKey();
                    
                    if (key instanceof MofKey) {
                        final MofKey mofKey = (MofKey) key;
                        
                        // A WSET working set drops MR, SITE and related-DN entries, so only WSET
                        // entries remain; for example, recent keys WSET, MR and CELL leave just
                        // the WSET one.
                        if ("WSET".equals(mofKey.getClassDefId())) {
                            recentws = removeMrSiteAssociationForRecentWorkingSets(ws, recentws);
                        } else if ("MR".equals(mofKey.getClassDefId()) || "SITE".equals(mofKey.getClassDefId())) {
                            recentws = removeRecentWorkingSetsForMrSiteAssociation(ws, recentws);
                        } else if (isRelatedDNObject(mofKey.getClassDefId())) {
                            recentws = removeRecentWorkingSetsForRelatedDNAssociation(recentws);
                        }
                    }
                    
                    // Pruning runs for every event with a working set, but the menu is rebuilt
                    // only for this event id.
                    if (e.getID() == MoListEvent.RECENT_WORKING_SETS_CHANGED) {
                    	updateModel(ws, recentws);
                    }
                }
            }
        };

        this.moListModel.addMoListListener(this.moListListener);
        updateModel(null, new EntityList("MOFCLI_MofObject"));
    }

    public int getSize() {
        return this.entries.size();
    }

    public ModelEntry getSelectedItem() {
        return this.selectedEntity;
    }

    public void setSelectedItem(ModelEntry selectedEntity) {
        this.selectedEntity = selectedEntity;
    }

    public List<ModelEntry> getEntries() {
        return this.entries;
    }

    public void removeElement(ModelEntry selectedEntity) {
        this.entries.remove(selectedEntity);
    }

    /**
     * Returns true only for class id "MR"; "SITE" and any other id give false. The name helpers
     * use the result only as an initial label, and each of their branches overwrites it.
     */
    private boolean isMRorSite(DomainEntity dataObject)
	{
		boolean isMR = false;
		ClassDef classDef = (ClassDef) dataObject.getAttributeValue("classDef");
		if ("MR".equals(classDef.getId()))
		{
			isMR = true;
		} else if ("SITE".equals(classDef.getId()))
		{
			isMR = false;
		}
		return isMR;
	}

    /**
     * Removes entries in place through the key set and returns the same list; a key that is not a
     * MofKey is kept.
     */
    private final EntityList removeMrSiteAssociationForRecentWorkingSets(
            DomainEntity ws, EntityList recentws) {
        Set keySet = recentws.keys();
        for(Object key : keySet) {
            if (key instanceof MofKey) {
                MofKey mofKey = (MofKey) key;
                if ("MR".equals(mofKey.getClassDefId())) {
                    DomainEntity domainEntity = recentws.get(mofKey);
                    recentws.remove(domainEntity); 
                }
                if ("SITE".equals(mofKey.getClassDefId())) {
                    DomainEntity domainEntity = recentws.get(mofKey);
                    recentws.remove(domainEntity); 
                }
                if(isRelatedDNObject(mofKey.getClassDefId())) {
                    DomainEntity domainEntity = recentws.get(mofKey);
                    recentws.remove(domainEntity); 
                }
            }
        }
        return recentws;
    }
    
    /**
     * Keeps MR and SITE entries, plus any key that is not a MofKey.
     */
    private final EntityList removeRecentWorkingSetsForMrSiteAssociation(
            DomainEntity ws, EntityList recentws) {
        Set keySet = recentws.keys();
        for(Object key : keySet) {
            if (key instanceof MofKey) {
                MofKey mofKey = (MofKey) key;
                if ("WSET".equals(mofKey.getClassDefId())) {
                    DomainEntity domainEntity = recentws.get(mofKey);
                    recentws.remove(domainEntity); 
                }             
                if(isRelatedDNObject(mofKey.getClassDefId())) {
                    DomainEntity domainEntity = recentws.get(mofKey);
                    recentws.remove(domainEntity); 
                }
            }
        }
        return recentws;  
    }
    
    /**
     * Keeps only related-DN entries, plus any key that is not a MofKey.
     */
    private final EntityList removeRecentWorkingSetsForRelatedDNAssociation(
            EntityList recentws) {
        Set keySet = recentws.keys();
        for(Object key : keySet) {
            if (key instanceof MofKey) {
                MofKey mofKey = (MofKey) key;
                if ("WSET".equals(mofKey.getClassDefId())) {
                    DomainEntity domainEntity = recentws.get(mofKey);
                    recentws.remove(domainEntity); 
                }    
                if ("MR".equals(mofKey.getClassDefId())) {
                    DomainEntity domainEntity = recentws.get(mofKey);
                    recentws.remove(domainEntity); 
                }
                if ("SITE".equals(mofKey.getClassDefId())) {
                    DomainEntity domainEntity = recentws.get(mofKey);
                    recentws.remove(domainEntity); 
                }
            }
        }
        return recentws;  
    }
    
    /**
     * Builds the label from a bundle prefix, a space and the presentation name for MR, SITE and
     * related-DN ids. A WSET name is used unchanged; for example, an MR named "A" becomes the MR
     * prefix followed by " A".
     */
    private String getNameForWorkingSetWhenPresentationNameIsNotNull(
            boolean isMR, String name, String classDefId) {
        String dispName = isMR ? "ListNameForMRWhenPresentationNameIsNotNull" : "ListNameForSiteWhenPresentationNameIsNotNull";
        if (classDefId.equals("MR")) {
            dispName = NbBundle.getMessage(MoListModel.class,
                    "MoListModel.ListNameForMRWhenPresentationNameIsNotNull") + " " + name;
        } else if (classDefId.equals("SITE")) {
            dispName = NbBundle.getMessage(MoListModel.class,
                    "MoListModel.ListNameForSiteWhenPresentationNameIsNotNull") + " " + name;
        } else if(isRelatedDNObject(classDefId)) {
            dispName = NbBundle.getMessage(MoListModel.class,
                    "MoListModel.ListNameForRelatedDNs") + " " + name; 
        } else {
            dispName = name;
        }
        return dispName;
    }
    
    /**
     * Same label rules as the helper above, but with the prefixes used when there is no
     * presentation name; the name here is the key's distinguished name.
     */
    private String getNameForWorkingSetWhenPresentationNameIsNull(boolean isMR,
            String name, String classDefId) {
        String dispName = isMR ? "ListNameForMR" : "ListNameForSite";
        if (classDefId.equals("MR")) {
            dispName = NbBundle.getMessage(MoListModel.class,
                    "MoListModel.ListNameForMR") + " " + name;
        } else if (classDefId.equals("SITE")) {
            dispName = NbBundle.getMessage(MoListModel.class,
                    "MoListModel.ListNameForSite") + " " + name;
        } else if (isRelatedDNObject(classDefId)) {
            dispName = NbBundle.getMessage(MoListModel.class,
            "MoListModel.ListNameForRelatedDNs") + " " + name;
        } else {
            dispName = name;
        }
        return dispName;
    }
    
    /**
     * Linear scan that returns the first ModelEntry whose working set equals the given one, or
     * null if none matches. JSeparator items are skipped, and a null slot leaves theEntity null so
     * the scan continues.
     */
    private ModelEntry findEntity(List theList, DomainEntity workingSet) {
        ModelEntry theEntity = null;
        for (int i = 0; (theEntity == null) && (i < theList.size()); i++) {
        	if(!(theList.get(i) instanceof JSeparator)){	
        		theEntity = (ModelEntry) theList.get(i);
	            if (theEntity != null && !theEntity.getWorkingSet().equals(workingSet)) {
	                theEntity = null;
	            }
        	}
        }
        return theEntity;
    }
    
    /**
     * After dispose() clears the model reference, updateModel posts nothing.
     */
    private boolean isDisposed() {
        return moListModel == null;
    }

    /**
     * Posts nothing once disposed. Otherwise the request builds a fresh list and replaces the
     * entries when it finishes, leaving them untouched if it is interrupted.
     */
    private void updateModel(final DomainEntity workingSet,
            final EntityList recentWorkingSets) {
        if (!isDisposed()) {
            final SwingRequest request = new SwingRequest() {
                @Override
                protected java.lang.Object construct() throws AgentException {
                    // The extra two slots hold the dynamic search entry and the placeholder that
                    // follows it.
                    final List<ModelEntry> entries = new ArrayList<ModelEntry>(
                            recentWorkingSets.size() + 2);

                    if (workingSet != null) {
                        // A creation template gets a selected entry labelled from the
                        // DynamicSearch bundle key. A null placeholder follows it only when recent
                        // working sets exist.
                        if (workingSet.isCreationTemplate()) {
                            ModelEntry modelEntry = new ModelEntry(workingSet,
                                    NbBundle.getMessage(
                                            MoListComboBoxModel.class,
                                            "MoListComboBoxModel.DynamicSearch"));
                            entries.add(modelEntry);
                            selectedEntity = modelEntry;
                            if (recentWorkingSets.size() > 0) {
                                entries.add(null);
                            }
                        } else {
                            // A stored working set becomes the selection, but it is not added to
                            // the entries and gets no label here.
                            selectedEntity = new ModelEntry(workingSet);
                        }
                    }
                    // One unlabelled entry per recent working set, in list order; the loop below
                    // labels them.
                    for (int i = 0; i < recentWorkingSets.size(); i++) {
                        entries.add(new ModelEntry(recentWorkingSets.get(i)));
                    }

                    // Each loaded entity labels its matching entry. A deleted entity is logged at
                    // FINE, and its entry keeps a null name, so finished drops it.
                    final EntityIterator fetched = DomainModel.getDefault()
                            .loadEntities(recentWorkingSets);

                    while (fetched.hasNext()) {
                        try {
                            addComboBoxEntry(entries, fetched);
                        } catch (final EntityDeletedException e) {
                            LOGGER
                                    .log(Level.FINE,
                                            e.getMessage());
                        }
                    }
                    return entries;
                }

                @Override
                protected void finished() {
                    // An interrupted request leaves the previous entries as they were.
                    if (!isInterrupted()) {
                        try {
                            final List model = (List) get();
                            MoListComboBoxModel.this.entries.clear();
                            // Entries without a display name are skipped
                            for (int i = 0; i < model.size(); i++) {
                                // Null slots are not copied. Only JSeparator objects become null
                                // slots in the final list.
                                if (model.get(i) != null) {
                                    if(model.get(i) instanceof JSeparator){
                                        MoListComboBoxModel.this.entries.add(null);
                                    } else {
                                        String name = ((ModelEntry) model.get(i)).myDisplayName;
                                        if (name != null && !name.equals("")) {
                                            MoListComboBoxModel.this.entries
                                                    .add((ModelEntry) model.get(i));
                                        }
                                    }
                                }
                            }
                        } catch (final InterruptedException e) {
                            LOGGER
                                    .log(Level.FINE, e.getMessage());
                        } catch (final InvocationTargetException e) {
                            // A failure inside construct is reported through ErrorManager using
                            // the underlying cause.
                            ErrorManager.getDefault().getInstance(
                                    "com.nokia.oss.tpftpt").notify(
                                    1, e.getCause());
                        }
                    }
                }
            };

            request.post();
        }
    }

    /**
     * Clears the entries, unregisters the listener and nulls the model, after which isDisposed
     * returns true.
     */
    void dispose() {
        entries.clear();
        moListModel.removeMoListListener(moListListener);
        moListModel = null;
        moListListener = null;
    }

    /**
     * Consumes exactly one entity from the iterator and sets the label of the matching entry. If
     * no entry matches, nothing is set. Keys that are neither MofKey nor WorkingSetKey leave the
     * entry unlabelled.
     */
    public void addComboBoxEntry(List entries, EntityIterator workingSetIt)
            throws EntityDeletedException, AgentException {
        DomainEntity workingSet = workingSetIt.next();
        ModelEntry entry = findEntity(entries, workingSet);
        DomainEntityKey key = workingSet.getKey();

        if (key instanceof MofKey) {
            final MofKey mofkey = (MofKey) key;
            String distName = null;
            boolean isMR = isMRorSite(workingSet);  
            String nameOfMRorSite = null;
            String obtainedPresentationNameForWSET = null;
            try {
                obtainedPresentationNameForWSET = (String) workingSet.getAttributeValue("name");
            } catch (Exception e) {
                obtainedPresentationNameForWSET = null;
                LOGGER.log(Level.SEVERE, e.getMessage());
            }

            if (obtainedPresentationNameForWSET != null) {
                nameOfMRorSite = obtainedPresentationNameForWSET;
                distName = getNameForWorkingSetWhenPresentationNameIsNotNull(isMR, nameOfMRorSite, mofkey.getClassDefId());
            } else {
                nameOfMRorSite = mofkey.getDistinguishedName();
                distName = getNameForWorkingSetWhenPresentationNameIsNull(isMR, nameOfMRorSite, mofkey.getClassDefId());
            }
            setDisplayName(entry, distName);
        } else if (key instanceof WorkingSetKey) {
            setDisplayName(entry, workingSet.getDisplayName());
        }
    }

    private void setDisplayName(ModelEntry entity, String theName) {
        if (entity != null) {
            entity.setDisplayName(theName);
        }
    }
    
    /**
     * True for every class id other than WSET, MR and SITE, including null.
     */
    private boolean isRelatedDNObject(String mofKeyClassDefId) {
        return !("WSET".equals(mofKeyClassDefId) || "MR".equals(mofKeyClassDefId) || "SITE".equals(mofKeyClassDefId));
    }
    
    /**
     * Pairs a working set with its menu label. toString returns the label, which stays null until
     * setDisplayName or the two-argument constructor supplies one.
     */
    public static class ModelEntry {

        private String myDisplayName;

        private DomainEntity myWorkingSet;

        public ModelEntry(DomainEntity workingSet) {
            myWorkingSet = workingSet;
        }

        public ModelEntry(DomainEntity workingSet, String name) {
            myWorkingSet = workingSet;
            myDisplayName = name;
        }

        public DomainEntity getWorkingSet() {
            return myWorkingSet;
        }

        public void setDisplayName(String name) {
            myDisplayName = name;
        }

        public String getDisplayName() {
            return myDisplayName;
        }

        public String toString() {
            return myDisplayName;
        }
    }
}
