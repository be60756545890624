/*
 * Table model that caches a per-DN "unknown status" flag for the Unknown Status column and, when
 * the object filter cache is enabled, keeps that cache in step with the rows. getValueAt reads the
 * column from the DN map first, falls back to the aspect attribute and stores what it read. The
 * nested listener receives unknown-status events, switches to the event thread, and writes the new
 * flag for each reported DN and every row beneath it before firing cell updates. addKeys,
 * removeEntity and dispose add or remove entities in the filter cache through background workers.
 */
package com.nokia.oss.tpftpt.tptmol;

import com.nokia.oss.desexp.explor.CustomSettings;
import com.nokia.oss.desexp.explor.table.EntityTableModel;
import com.nokia.oss.desexp.explor.table.ObjectFilterCacheAddSwingWorker;
import com.nokia.oss.desexp.explor.table.ObjectFilterCacheRemoveSwingWorker;
import com.nokia.oss.desmdl.mdlcor.model.AspectType;
import com.nokia.oss.desmdl.mdlcor.model.AttributeType;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.ObjectFilterCache;
import com.nokia.oss.desmdl.mdlcor.util.EntityList;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.desser.serreg.properties.AttributeValue;
import com.nokia.oss.mofcli.client.model.MofKey;
import com.nokia.oss.mofcli.unknownstatus.event.UnknownStatusEvent;
import com.nokia.oss.mofcli.unknownstatus.listener.UnknownStatusListener;
import com.nokia.oss.mofcli.unknownstatus.utility.UnknownStatusUtility;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.SwingUtilities;

import org.openide.ErrorManager;
import org.openide.util.Lookup;

public class MoListEntityTableModel extends EntityTableModel {


    /**
     * Created in initialise() and registered with its own UnknownStatusUtility; dispose()
     * unregisters it and sets it to null.
     */
    private GetUnknownStatusAspectListener unknownStatusAspectListener;
    private static final String UNKNOWN_STATUS_COLUMN = "Unknown Status";
    /**
     * Map of DN to status for this instance. It is created on construction and cleared by
     * dispose().
     */
    private HashMap<String, Boolean> unknownStatusColumnMap;
    /**
     * Resolved once at construction from the MOFCLI_MofObject type's UnknownStatus aspect, and
     * used to wrap cached Booleans back into AttributeValue objects; if the type or aspect lookup
     * gives null, construction fails with a NullPointerException.
     */
    private AttributeType unknownAttributeType;

    public MoListEntityTableModel(String type) {
        super(type);
        initialise();
    }
    /**
     * Construct model.
     *
     * @param type type
     * @param aspects aspects, including necessary attributes
     */
    public MoListEntityTableModel(String type, String[] aspects) {
        super(type, aspects);
        initialise();
    }
    
    /**
     * Both constructors call this after super, so the listener, map and attribute type exist
     * before the first getValueAt.
     */
    private void initialise() {
        unknownStatusAspectListener = new GetUnknownStatusAspectListener(this);
        unknownStatusColumnMap = new HashMap<String, Boolean>();
        unknownAttributeType = getUnknownAttributeType();
    }

    private AttributeType getUnknownAttributeType() {
        DomainEntityType mofType = DomainModel.getDefault().lookupDomainType("MOFCLI_MofObject");
        AspectType aspectType =  mofType.getAspect("UnknownStatus");
        return aspectType.getAttribute("unknownState");
    }

    private int findColumnNumber(String columnName){
        return super.findColumn(columnName);
    }
    
     /**
     * Returns value for specified coordinates
     *
     * @param rowIndex row index
     * @param columnIndex column index
     * @return value
     */
    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        assert SwingUtilities.isEventDispatchThread() : "Method must ba called on AWT Event Thread";
        AttributeValue value = ServiceRegistryNode.NOT_AVAILABLE_VALUE;
        try {
            // Cache-first path: the first read for a row with DN "X" finds no entry, reads the
            // aspect attribute and stores X's Boolean; later reads of that row wrap the stored
            // value without touching the aspect.
            if (columnIndex == findColumnNumber(UNKNOWN_STATUS_COLUMN)) {

                Object mapValue = getvaluefromMap(rowIndex, columnIndex);
                if (mapValue != null) {
                    value = new AttributeValue(unknownAttributeType, mapValue);
                } else {
                    value = getAspectAttribute(rowIndex, columnIndex);
                    String childDN = unknownStatusAspectListener.getDNFromRowIndex(rowIndex);
                    // The cast throws if the aspect value is not a Boolean; the catch below then
                    // turns it into NOT_AVAILABLE_VALUE.
                    unknownStatusColumnMap.put(childDN, (Boolean) value.getValue());
                }
            } else {
                // Any other column at or beyond myProperties.length keeps NOT_AVAILABLE_VALUE.
                if (columnIndex < myProperties.length) {
                    value = getAspectAttribute(rowIndex, columnIndex);
                }
            }
        } catch (Exception e) {
            // Every failure is logged at informational level and shown as not-available, so one
            // bad cell does not break rendering.
            ErrorManager.getDefault().getInstance("com.nokia.oss.desexp").notify(ErrorManager.INFORMATIONAL, e);
            value = ServiceRegistryNode.NOT_AVAILABLE_VALUE;
        }
        return value;
    }


    @Override
    public boolean removeEntity(DomainEntity entity) {
        // The entity's flat hierarchy leaves the filter cache before the base class drops the row.
        if(CustomSettings.isObjectFilterCacheEnabled())
        {
            DomainEntityKey entityKey = entity.getKey();
            removeDNFromCache(entityKey);
        }
        return super.removeEntity(entity);
    }

    private void removeDNFromCache(DomainEntityKey entityKey) {
        ObjectFilterCache objectFilterCache = getNotificationfilterCache();
        objectFilterCache.removeFlatHierarchy(entityKey);
    }
    
    ObjectFilterCache getNotificationfilterCache() {
        return Lookup.getDefault().lookup(ObjectFilterCache.class);
    }
    
    @Override
    public void dispose() {
        // The cache removal collects the entities from getEntities() before the base dispose runs;
        // afterwards the listener is unregistered and the DN map emptied.
        if(CustomSettings.isObjectFilterCacheEnabled()){
            removeDomainEntityFromCache();
        }
        super.dispose();
        if ( unknownStatusAspectListener != null){
            unknownStatusAspectListener.dispose();
            unknownStatusAspectListener = null;
        }
       unknownStatusColumnMap.clear();
    }
    
    public void removeDomainEntityFromCache() {
        EntityList entity = super.getEntities();
        // The array snapshot is what the background worker receives, so later changes to the list
        // do not reach it.
        DomainEntity[] domainEntities = entity.toArray();
        ObjectFilterCacheRemoveSwingWorker removeDomainEntities = new ObjectFilterCacheRemoveSwingWorker(domainEntities);
        removeDomainEntities.execute();
    }
    
    /**
     * A null result means no status has been cached for that DN yet, which makes getValueAt fall
     * back to the aspect attribute.
     */
    private Boolean getvaluefromMap(int row, int column) {
        String childDN = unknownStatusAspectListener.getDNFromRowIndex(row);
        return unknownStatusColumnMap.get(childDN);
    }
    
    static public  class GetUnknownStatusAspectListener implements UnknownStatusListener {

        private MoListEntityTableModel  myModel;

        UnknownStatusUtility fireUnknownStatusUtility = new UnknownStatusUtility();

        public GetUnknownStatusAspectListener(MoListEntityTableModel model) {
            myModel = model;
            fireUnknownStatusUtility.addUnknownStatusEventListener(this);
        }

        @Override
        public void unknownStatusChanged(final UnknownStatusEvent event) {
            // Deferred to the event thread so that map writes and fireTableCellUpdated run on the
            // same thread as getValueAt, which asserts it is on that thread.
            SwingUtilities.invokeLater(new Runnable() {

                @Override
                public void run() {
                    updateunknownstatusinmolist(event);
                }
            });
        }

        private void dispose() {
            myModel = null;
            fireUnknownStatusUtility.removeUnknownStatusEventListener(this);
        }

        /**
         * Example: an event mapping "A" to true stores A=true; a row with DN "A/B" gets A/B=true
         * plus a cell update, while "AB" does not match because of the slash. A row whose DN is
         * exactly "A" gets no update event, but it shows the stored value the next time it is
         * read. Cost is rows times reported DNs.
         */
        void updateunknownstatusinmolist(UnknownStatusEvent event) {
            Map<String, Boolean> dnList = event.getDNMap();
            // Getting the column position of "Unknown Status" column from the column name from the column identifiers.
            int unknownStatusColumn = myModel.findColumnNumber(UNKNOWN_STATUS_COLUMN);
            // for each dn in the received unknown status event do the below.
            for (Iterator<String> iterator = dnList.keySet().iterator(); iterator.hasNext();) {
                //parent dn
                String parentDN = iterator.next();
                //Putting parentdn with value from the received event in map
                myModel.unknownStatusColumnMap.put(parentDN, dnList.get(parentDN));
                //Constructing the child dn prefix
                String parentDNWithSlash = parentDN + "/";
                //For each row in the model do the below.
                for (int i = 0; i < myModel.getRowCount(); i++) {
                    //Getting the dn for the corresponding row.
                    String childDN = getDNFromRowIndex(i);
                    //If the dn of the row is a child of the received dn then we put the row dn to map and fire the cell update event.
                    if (childDN.startsWith(parentDNWithSlash)) {
                        //Putting child dn with value from the received event in map
                        myModel.unknownStatusColumnMap.put(childDN, dnList.get(parentDN));
                        myModel.fireTableCellUpdated(i, unknownStatusColumn);
                    }
                }
            }
        }
        /**
         * The distinguished name is taken from a MofKey when it has one, and otherwise from the
         * entity's distinguishedName attribute.
         */
        private String getDNFromRowIndex(int rowIndex){
            DomainEntity childEntity = myModel.getEntity(rowIndex);
            DomainEntityKey key = childEntity.getKey();
            String childDN = null;
            if (key instanceof MofKey) {
                childDN = ((MofKey) key).getDistinguishedName();               
                if( childDN == null ){
                   childDN = childEntity.getAttributeValue("distinguishedName").toString();
                }
            } else {
                childDN = childEntity.getAttributeValue("distinguishedName").toString();
            }
           return childDN;
        }
    }
    @Override
    public void addKeys(List keys) {
        super.addKeys(keys);
        // Only a non-empty list is passed on to the filter cache, through a background worker
        // after the base class has added the rows.
        if(CustomSettings.isObjectFilterCacheEnabled() && !keys.isEmpty()){
            ObjectFilterCacheAddSwingWorker addDomainEntityCache = new ObjectFilterCacheAddSwingWorker(keys);
            addDomainEntityCache.execute();
        }
    } 
}
