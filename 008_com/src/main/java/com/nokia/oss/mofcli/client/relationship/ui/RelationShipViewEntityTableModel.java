/*
 * Table model for the relationship views. After each batch of keys is added through the list form
 * of addKeys, it hands the same non-empty batch to a worker that adds the entities to the object
 * filter cache when that cache is enabled. The view's removeNotify removes them again.
 */
package com.nokia.oss.mofcli.client.relationship.ui;

import com.nokia.oss.desexp.explor.CustomSettings;
import com.nokia.oss.desexp.explor.table.EntityTableModel;
import com.nokia.oss.desexp.explor.table.ObjectFilterCacheAddSwingWorker;
import com.nokia.oss.desmdl.mdlcor.util.EntityCollator;

import java.util.List;

public class RelationShipViewEntityTableModel extends EntityTableModel {

    public RelationShipViewEntityTableModel(String mofType, String[] aspects) {
        super(mofType, aspects);
    }

    public RelationShipViewEntityTableModel(EntityCollator collator) {
        super(collator);
    }

    @Override
    public void addKeys(List keys) {
        super.addKeys(keys);
        if(!(keys.isEmpty()) && CustomSettings.isObjectFilterCacheEnabled()){
        //Cache DomainEntity objects from keys in batch
        ObjectFilterCacheAddSwingWorker addDomainEntityKeys = new ObjectFilterCacheAddSwingWorker(keys);
        addDomainEntityKeys.execute();
        }
    }
    
    
    
}
