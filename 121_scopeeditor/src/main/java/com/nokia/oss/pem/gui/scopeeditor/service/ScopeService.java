/*
 * Loads scope objects from an API wrapper into a scope editor's table models and tree cache, and
 * writes the edited table rows back. The fetch methods wrap each MR or NE object in an MrNesObj
 * and put it in the MrNesCache. Storage always receives everything fetched, while the tree
 * receives only objects not already shown as rows in the current table model. Two table models
 * exist, MR-NE and VIEW, each registered through setScopeTableModel. setApiAccess must be called
 * before any fetch, and the matching table model must be registered before the tree fetches run,
 * because neither field is null-checked there.
 */
package com.nokia.oss.pem.gui.scopeeditor.service;

import com.nokia.oss.interfaces.pem.PEMScope;
import com.nokia.oss.interfaces.pemmanagement.PEMGroup;
import com.nokia.oss.interfaces.pemmanagement.PEMRole;
import com.nokia.oss.interfaces.pemmanagement.PEMScopeInstanceDetails;
import com.nokia.oss.pem.gui.cache.PEMGroupComparator;
import com.nokia.oss.pem.gui.cache.PEMRoleComparator;
import com.nokia.oss.pem.gui.nodes.GroupNode;
import com.nokia.oss.pem.gui.nodes.RoleNode;
import com.nokia.oss.pem.gui.scopeeditor.commontools.CommonUtils;
import com.nokia.oss.pem.gui.scopeeditor.table.NetworkViewScopeEditorTableModel;
import com.nokia.oss.pem.gui.scopeeditor.table.ScopeEditorTableModel;
import com.nokia.oss.pem.gui.scopeeditor.table.ScopeRowObject;
import com.nokia.oss.pem.gui.scopeeditor.tree.mr.ScopeTreeMRDataObject;
import com.nokia.oss.pem.gui.scopeeditor.tree.ne.ScopeTreeNEDataObject;
import com.nokia.oss.pem.gui.scopeeditor.tree.root.NetworkViewScopeTreeRootDataObject;
import com.nokia.oss.pem.gui.scopeeditor.tree.root.ScopeTreeRootDataObject;
import com.nokia.oss.pem.gui.scopeeditor.wrapper.EJBToScopeEditorWrapperIF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.table.AbstractTableModel;

import org.openide.nodes.Children;

public class ScopeService implements ScopeServiceIF {

    /**
     * Every backend call goes through this wrapper; it stays null until setApiAccess is called.
     */
    private EJBToScopeEditorWrapperIF apiWrapper;

    /**
     * Keeps fetched objects in two places, a storage part and a tree part, which the methods below
     * fill separately.
     */
    private MrNesCache cache = new MrNesCache();
    /**
     * Whichever of these two models is non-null decides the scope type in commitModifications and
     * the rows returned by createListOfScopesToSave; the MR-NE model wins when both are set.
     */
    private ScopeEditorTableModel currentTableModel;
    private NetworkViewScopeEditorTableModel currentViewTableModel;
    /**
     * Keys passed to removeExistingMrs and removeExistingNes: a value equal to "MR-NE" selects
     * currentTableModel, and any other value selects currentViewTableModel.
     */
    private String mrNeModel = "MR-NE";
    private String viewModel = "VIEW";
    /**
     * Cloned rows of the first table model built since construction or the last clearCache; it is
     * assigned only while null.
     */
    private List originalTableModelRows;

    public ScopeService() {
    }

    /**
     * Returns false only when the wrapper returns null; an empty result still returns true and
     * adds nothing.
     */
    @Override
    public boolean fetchViewObjects() {
        CommonUtils.logTrace("Service layer: fetchViewObjects()");
        List mrObjs = apiWrapper.fetchViewFolders();
        if (mrObjs == null)
            return false;
        List toHandle = new ArrayList();
        Iterator it = mrObjs.iterator();
        while (it.hasNext()) {
            ScopeTreeMRDataObject mr = (ScopeTreeMRDataObject) it.next();
            // Stores mr.clone() rather than mr itself, with null as the NE part, since this entry
            // represents an MR only.
            MrNesObj toStore = new MrNesObj(mr.clone(), null);
            toHandle.add(toStore);
        }
        // All fetched items go to storage before filtering, so getMrNesObj can still find items
        // that removeExistingMrs keeps out of the tree.
        cache.addMrsToStorage(toHandle);
        removeExistingMrs(toHandle, viewModel);
        cache.addMrsToTree(toHandle);
        CommonUtils.logTrace("Service layer: fetchViewObjects() success");
        return true;
    }

    /**
     * Same flow as fetchViewObjects, but for MRs, with filtering against the MR-NE table model.
     */
    @Override
    public boolean fetchMRObjects() {
        CommonUtils.logTrace("Service layer: fetchMRObjects()");
        List mrObjs = apiWrapper.fetchMrs();
        if (mrObjs == null)
            return false;
        List toHandle = new ArrayList();
        Iterator it = mrObjs.iterator();
        while (it.hasNext()) {
            ScopeTreeMRDataObject mr = (ScopeTreeMRDataObject) it.next();
            MrNesObj toStore = new MrNesObj(mr.clone(), null);
            toHandle.add(toStore);
        }
        cache.addMrsToStorage(toHandle);
        removeExistingMrs(toHandle, mrNeModel);
        cache.addMrsToTree(toHandle);
        CommonUtils.logTrace("Service layer: fetchMRObjects() success");
        return true;
    }

    /**
     * Same flow as fetchMRObjects; each returned item is cast to ScopeTreeMRDataObject and
     * filtered against the MR-NE table model.
     */
    @Override
    public boolean fetchParentObjects() {
        CommonUtils.logTrace("Service layer: fetchParentObjects()");
        List neObjs = apiWrapper.fetchParentObjects();
        if (neObjs == null)
            return false;
        List toHandle = new ArrayList();
        Iterator it = neObjs.iterator();
        while (it.hasNext()) {
            ScopeTreeMRDataObject ne = (ScopeTreeMRDataObject) it.next();
            MrNesObj toStore = new MrNesObj(ne.clone(), null);
            toHandle.add(toStore);
        }
        cache.addMrsToStorage(toHandle);
        removeExistingMrs(toHandle, mrNeModel);
        cache.addMrsToTree(toHandle);
        CommonUtils.logTrace("Service layer: fetchParentObjects() success");
        return true;
    }

    /**
     * Edits toHandle in place so it contains only objects that may be added to the tree. Example:
     * if the table holds an MR row for a and an NE row for x, then [a, b] becomes [b]. If any row
     * is ROOT or VIEW_ROOT, the list becomes [] no matter what other rows it holds.
     */
    private void removeExistingMrs(List toHandle, String model) {
        CommonUtils.logTrace("Service layer: removeExistingMrs() $$$$ :");
        List rowsInTable = null;
        if (model.equals(mrNeModel))
            rowsInTable = currentTableModel.getRowObjects();
        else
            rowsInTable = currentViewTableModel.getRowObjects();
        // Matches are collected here and removed after the loop, because removing from toHandle
        // while the inner iterator walks it would throw ConcurrentModificationException.
        List toRemove = new ArrayList();
        Iterator it = rowsInTable.iterator();
        while (it.hasNext()) {
            ScopeRowObject scopeRow = (ScopeRowObject) it.next();
            // A ROOT or VIEW_ROOT row ends the method at once with toHandle emptied, so callers
            // add nothing to the tree.
            if (scopeRow.getType().equals("ROOT")) {
                toHandle.clear();
                return;
            } else if (scopeRow.getType().equals("VIEW_ROOT")) {
                toHandle.clear();
                return;
            } else if (scopeRow.getType().equals("MR")) {
                // For MR rows, equality is called on the row's MR column; for VIEW rows, it is
                // called on the fetched object, with the column as the argument.
                Iterator at = toHandle.iterator();
                while (at.hasNext()) {
                    MrNesObj mrNes = (MrNesObj) at.next();
                    ScopeTreeMRDataObject mr = mrNes.getMrDo();
                    if (scopeRow.getMrCol().equals(mr))
                        toRemove.add(mrNes.clone());
                }
            } else if (scopeRow.getType().equals("VIEW")) {
                Iterator at = toHandle.iterator();
                while (at.hasNext()) {
                    MrNesObj mrNes = (MrNesObj) at.next();
                    ScopeTreeMRDataObject mr = mrNes.getMrDo();
                    if (mr.equals(scopeRow.getMrCol()))
                        toRemove.add(mrNes.clone());
                }
            }
        }
        // removeAll matches the stored clones against the list entries through MrNesObj.equals.
        toHandle.removeAll(toRemove);

    }

    /**
     * Fetches from the wrapper only on the first call for a given MR and reads storage on later
     * calls. NEs are pushed to the tree at most once per MR, with NEs already present as table
     * rows filtered out first. Returns false only when the wrapper fetch returns null.
     */
    @Override
    public boolean fetchNEObjectsToTree(String parentMRId) {
        CommonUtils.logTrace("Service layer: fetchNEObjectsToTree( " + parentMRId + ")");
        List neObjs = null;
        if (!cache.nesFetchedForMr(parentMRId)) {
            neObjs = apiWrapper.fetchNesForParent(parentMRId);
            if (neObjs == null)
                return false;
            cache.addNEsToStorage(parentMRId, neObjs);
        }else {
            neObjs = cache.getNesFromStorage(parentMRId);
        }
        if (!cache.nesFetchedToTreeForMR(parentMRId)) {
            removeExistingNes(neObjs, mrNeModel);
            cache.addNEsToTree(parentMRId, neObjs);
        }
        CommonUtils.logTrace("Service layer: fetchNEObjectsToTree( " + parentMRId + ") success.");
        return true;
    }

    /**
     * scopeType is passed to the wrapper and also picks the filter table. "parentElement" selects
     * the MR-NE model and any other value selects the view model; for example, "networkView"
     * filters against currentViewTableModel.
     */
    @Override
    public boolean fetchNEObjectsToTree(String parentMRId, String scopeType) {
        CommonUtils.logTrace("Service layer: fetchNEObjectsToTree( " + parentMRId + ")");
        List neObjs = null;
        if (!cache.nesFetchedForMr(parentMRId)) {
            neObjs = apiWrapper.fetchNesForParent(parentMRId, scopeType);
            if (neObjs == null)
                return false;
            cache.addNEsToStorage(parentMRId, neObjs);
        }else {
            neObjs = cache.getNesFromStorage(parentMRId);
        }
        if (!cache.nesFetchedToTreeForMR(parentMRId)) {
            removeExistingNes(neObjs, ("parentElement".equals(scopeType)?mrNeModel:viewModel));
            cache.addNEsToTree(parentMRId, neObjs);
        }
        CommonUtils.logTrace("Service layer: fetchNEObjectsToTree( " + parentMRId + ") success.");
        return true;
    }
    
    /**
     * The NE's own id serves as the parent key. Storage is filled through the overload that takes
     * the NE object, and filtering always uses the view model, whatever scopeType is.
     */
    @Override
    public boolean fetchNEObjectsToTree(ScopeTreeNEDataObject neDo, String scopeType) {
        String parentMRId = neDo.getId();
        CommonUtils.logTrace("Service layer: fetchNEObjectsToTree( " + parentMRId + ")");
        List neObjs = null;
        if (!cache.nesFetchedForMr(parentMRId)) {
            neObjs = apiWrapper.fetchNesForParent(parentMRId, scopeType);
            if (neObjs == null)
                return false;
            cache.addNEsToStorage(neDo, neObjs);
        }else {
            neObjs = cache.getNesFromStorage(parentMRId);
        }
        if (!cache.nesFetchedToTreeForMR(parentMRId)) {
            removeExistingNes(neObjs, viewModel);
            cache.addNEsToTree(parentMRId, neObjs);
        }
        CommonUtils.logTrace("Service layer: fetchNEObjectsToTree( " + parentMRId + ") success.");
        return true;
    }


    /**
     * Only NE rows are compared, by calling equals on the row's NE column; MR, VIEW and ROOT rows
     * never remove anything. allNes is changed in place.
     */
    private void removeExistingNes(List allNes, String model) {
        List rowsInTable = null;
        if (model.equals(mrNeModel))
            rowsInTable = currentTableModel.getRowObjects();
        else
            rowsInTable = currentViewTableModel.getRowObjects();
        List toRemove = new ArrayList();
        Iterator it = rowsInTable.iterator();
        while (it.hasNext()) {
            ScopeRowObject scopeRow = (ScopeRowObject) it.next();
            if (scopeRow.getType().equals("NE")) {
                Iterator at = allNes.iterator();
                while (at.hasNext()) {
                    ScopeTreeNEDataObject ne = (ScopeTreeNEDataObject) at.next();
                    if (scopeRow.getNeCol().equals(ne))
                        toRemove.add(ne.clone());
                }
            }
        }
        allNes.removeAll(toRemove);
    }

    /**
     * Returns true only if every backend call it makes succeeds. Example: with the MR-NE model
     * holding 3 rows, it calls clearScope("ruiRegionAccess") and then saveScopes with those 3
     * rows.
     */
    @Override
    public boolean commitModifications() {
        CommonUtils.logTrace("Service layer: commitModifications()");
        List toSave = createListOfScopesToSave();
        // The type is "ruiRegionAccess" whenever the MR-NE model is set, and "networkView"
        // otherwise, including when neither model is set.
        String scopeType = currentTableModel != null ? "ruiRegionAccess" : "networkView";
        CommonUtils.logTrace("Service layer: Scopes to save: " + toSave);
        if (toSave.size() > 0) {
            CommonUtils.logTrace("Service layer: Starting to save scopes at " + System.currentTimeMillis());
            // Network view scopes are sent in a single updateScopes call, without a separate
            // clear.
            if (scopeType.equals("networkView")) {
                CommonUtils.logTrace("Updating scopes ...");
                if (!apiWrapper.updateScopes(toSave, scopeType)) {
                    CommonUtils.logTrace("Service layer: Update scopes failed, returning false.");
                    return false;

                }
            }else {
                CommonUtils.logTrace("Service layer: Clearing scope before saving new ones.");
                // Clearing must succeed before saving is attempted. If saveScopes then fails, the
                // method returns false after the clear has already happened.
                if (!apiWrapper.clearScope(scopeType)) {
                    CommonUtils.logTrace("Service layer: Clearing scope failed, returning false.");
                    return false;
                }
                CommonUtils.logTrace("Service layer: Clearing scope succesfull. Staring to save..");
                if (!apiWrapper.saveScopes(toSave)) {
                    CommonUtils.logTrace("Service layer: Saving scope failed, returning false.");
                    return false;
                }
                CommonUtils.logTrace("Service layer: After Saved scope succesfull.");

            }
        }else {
            // An empty row list still clears the stored scope, so removing every row in the editor
            // empties the scope on commit.
            CommonUtils.logTrace("Service layer: Only clearing all scopes at " + System.currentTimeMillis());
            if (!apiWrapper.clearScope(scopeType)) {
                CommonUtils.logTrace("Service layer: Clearing scope failed, returning false.");
                return false;
            }
        }
        CommonUtils.logTrace("Service layer: commitModifications() ended succesfully at " + System.currentTimeMillis());
        return true;
    }

    /**
     * Rows are built per object type: an NE becomes an "NE" row paired with an MR object made from
     * its parent id and display name (or null when it has no parent id), an MR becomes an "MR"
     * row, and a root becomes a "ROOT" row. Objects whose scope type is "networkView" are skipped,
     * and other object types are ignored. Returns null if the wrapper returns null.
     */
    @Override
    public ScopeEditorTableModel fetchScopesAsTableModel(GroupNode groupItem, RoleNode roleItem) {
        CommonUtils.logTrace("Service layer: fetchScopesAsTableModel( " + groupItem + "," + roleItem + ")");
        List selectedScopes = apiWrapper.fetchSelectedScopes(groupItem.getName(), roleItem.getRoleName(), null);
        if (selectedScopes == null)
            return null;
        ScopeEditorTableModel tabModel = new ScopeEditorTableModel();
        Iterator it = selectedScopes.iterator();
        while (it.hasNext()) {
            Object row = it.next();
            if (row instanceof ScopeTreeNEDataObject) {
                ScopeTreeNEDataObject neDo = (ScopeTreeNEDataObject) row;
                // getScopeType() must be non-null here, because equals is called on it.
                if(neDo.getScopeType().equals("networkView"))
                    continue;
                ScopeTreeMRDataObject mrDo = null;
                if (neDo.getParentMRId() != null)
                    mrDo = new ScopeTreeMRDataObject(neDo.getParentMRId(), neDo.getParentMRdisplayName(), null);
                ScopeRowObject ro = new ScopeRowObject(mrDo, neDo, null, null, "NE");
                tabModel.addScopeRow(ro);
            }else if (row instanceof ScopeTreeMRDataObject) {
                ScopeTreeMRDataObject mrDo = (ScopeTreeMRDataObject) row;
                if(mrDo.getScopeType().equals("networkView"))
                    continue;
                ScopeRowObject ro = new ScopeRowObject(mrDo, null, null, null, "MR");
                tabModel.addScopeRow(ro);
            }else if(row instanceof ScopeTreeRootDataObject) {
                ScopeTreeRootDataObject rootDo = (ScopeTreeRootDataObject) row;
                ScopeRowObject ro = new ScopeRowObject(null, null, rootDo, null, "ROOT");
                tabModel.addScopeRow(ro);
            }
        }
        // Only the first model built after construction or clearCache is snapshotted; later calls
        // leave the snapshot unchanged.
        if (originalTableModelRows == null)
            originalTableModelRows = tabModel.getCloneOfRowObjects();
        CommonUtils.logTrace("Service layer: fetchScopesAsTableModel( " + groupItem + "," + roleItem + ") success.");
        return tabModel;
    }
    
    /**
     * Mirrors fetchScopesAsTableModel but keeps only "networkView" objects, producing NE, VIEW and
     * VIEW_ROOT rows. An exception from fetchSelectedScopes yields an empty model, and a null
     * result yields null. The map call sits outside the try block, so its exceptions propagate.
     */
    @Override
    public NetworkViewScopeEditorTableModel fetchScopesAsViewTableModel(GroupNode groupItem, RoleNode roleItem) {
        CommonUtils.logTrace("Service layer: fetchScopesAsViewTableModel( " + groupItem + "," + roleItem + ")");
        List selectedScopes = null;
        Map<String,PEMScopeInstanceDetails> scopeIdPEMScopeInstanceMap = apiWrapper.getScopesWithParentIds();
        try {
            selectedScopes = apiWrapper.fetchSelectedScopes(groupItem.getName(), roleItem.getRoleName(), scopeIdPEMScopeInstanceMap);
        } catch (Exception e) {
            CommonUtils.logTrace("No roles associated with "+groupItem);
            return new NetworkViewScopeEditorTableModel();
        }
        if (selectedScopes == null)
            return null;
        NetworkViewScopeEditorTableModel tabModel = new NetworkViewScopeEditorTableModel();
        Iterator it = selectedScopes.iterator();
        while (it.hasNext()) {
            Object row = it.next();
            if (row instanceof ScopeTreeNEDataObject) {
                ScopeTreeNEDataObject neDo = (ScopeTreeNEDataObject) row;
                if(!neDo.getScopeType().equals("networkView"))
                    continue;   
                // The map must contain the NE's parent id; otherwise get returns null and
                // getParentIdentifier throws. The lookup gives the parent's own parent identifier,
                // which is stored on the NE object built for the row's first column.
                String parentId = scopeIdPEMScopeInstanceMap.get(neDo.getParentMRId()).getParentIdentifier();
                ScopeTreeNEDataObject ne = new ScopeTreeNEDataObject(neDo.getParentMRdisplayName(), neDo.getParentMRId(), neDo.getScopeType(), parentId, null);
                ScopeRowObject ro = new ScopeRowObject(ne, neDo, "NE");
                tabModel.addScopeRow(ro);
            }else if (row instanceof ScopeTreeMRDataObject) {
                ScopeTreeMRDataObject mrDo = (ScopeTreeMRDataObject) row;
                if(!mrDo.getScopeType().equals("networkView"))
                    continue;
                ScopeRowObject ro = new ScopeRowObject(mrDo, null, null, null, "VIEW");
                tabModel.addScopeRow(ro);
            }else if(row instanceof NetworkViewScopeTreeRootDataObject) {
                NetworkViewScopeTreeRootDataObject rootDo = (NetworkViewScopeTreeRootDataObject) row;
                ScopeRowObject ro = new ScopeRowObject(null, null, null, rootDo, "VIEW_ROOT");
                tabModel.addScopeRow(ro);
            }
        }
        if (originalTableModelRows == null)
            originalTableModelRows = tabModel.getCloneOfRowObjects();
        CommonUtils.logTrace("Service layer: fetchScopesAsViewTableModel( " + groupItem + "," + roleItem + ") success.");
        return tabModel;
    }

    @Override
    public void addAll() {
        cache.copyMRNesFromStorageToTree();
    }

    @Override
    public void addMRToTree(ScopeTreeMRDataObject mrDo) {
        MrNesObj newMrNes = new MrNesObj(mrDo, null);
        cache.addToTree(newMrNes);
    }

    @Override
    public void removeMRFromTree(String mrId) {
        cache.removeMRfromTree(mrId);
    }

    @Override
    public void removeAllMRsFromTree() {
        cache.removeAllMRsFromTree();
    }

    @Override
    public boolean mrNodeExistsInTree(ScopeTreeMRDataObject mrDo) {
        return cache.mrNodeExistsInTree(mrDo.getId());
    }

    @Override
    public Object[] getMRTreeCache() {
        return cache.getMRTreeItems();
    }

    @Override
    public void addNeToTreeCache(String mrId, ScopeTreeNEDataObject neDo) {
        cache.addNEToTree(mrId, neDo);
    }

    @Override
    public void removeNeFromTreeCache(String mrId, ScopeTreeNEDataObject neDo) {
        cache.removeNEfromTree(mrId, neDo);
    }

    @Override
    public Object[] getNETreeCache(String mrId) {
        return cache.getNETreeItems(mrId);
    }

    /**
     * Takes rows from the MR-NE model if set, otherwise from the view model, otherwise returns an
     * empty list. The list is new, but the row objects are the ones held by the table model.
     */
    public List createListOfScopesToSave() {
        List listOfRowsToSave = new ArrayList();
        Iterator it = currentTableModel!=null?currentTableModel.getRowObjects().iterator():currentViewTableModel!=null?currentViewTableModel.getRowObjects().iterator():null;
        if(it!=null) {
            while (it.hasNext()) {
                ScopeRowObject row = (ScopeRowObject) it.next();
                listOfRowsToSave.add(row);
            }
        }
        return listOfRowsToSave;
    }

    @Override
    public void setApiAccess(EJBToScopeEditorWrapperIF apiAccess) {
        apiWrapper = apiAccess;
    }

    /**
     * Also resets the row snapshot, so the next table model fetch records a fresh one. The
     * wrapper's cache is cleared only when a wrapper has been set.
     */
    @Override
    public void clearCache() {
        CommonUtils.logTrace("Service layer: clearCache()");
        cache.clear();
        if (apiWrapper != null)
            apiWrapper.clearCache();
        originalTableModelRows = null;
    }

    /**
     * Sorts the wrapper's list in place, since retvalGroups aliases groups, and then wraps each
     * non-power group in a GroupNode in sorted order. Returns null if the wrapper returns null,
     * and an empty list if every group is a power group.
     */
    @Override
    public List fetchGroups() {
        CommonUtils.logTrace("Service layer: fetchGroups()");
        List groups = apiWrapper.fetchGroups();
        if (groups == null)
            return null;
        List retvalGroups = groups;
        List filteredGroups = new ArrayList();
        Collections.sort(retvalGroups, new PEMGroupComparator());
        Iterator it = groups.iterator();
        while (it.hasNext()) {
            PEMGroup group = (PEMGroup) it.next();
            if (!group.isPowerGroup()) {
                GroupNode itm = new GroupNode(group);
                filteredGroups.add(itm);
            }
        }
        retvalGroups = filteredGroups;
        CommonUtils.logTrace("Service layer: fetchGroups() success.");
        return retvalGroups;
    }

    /**
     * Sorts the wrapper's list in place and wraps every role, unfiltered, as a leaf RoleNode.
     * Returns null when the wrapper does.
     */
    @Override
    public List fetchRolesForGroup(String groupId) {
        CommonUtils.logTrace("Service layer: fetchRolesForGroup()");
        List<PEMRole> roles = apiWrapper.fetchRolesForGroup(groupId);
        if (roles == null)
            return null;
        List<RoleNode> retvalRoles = new ArrayList();
        Collections.sort(roles, new PEMRoleComparator());
        Iterator<PEMRole> it = roles.iterator();
        while (it.hasNext()) {
            PEMRole role = it.next();
            RoleNode itm = new RoleNode(role, Children.LEAF);
            retvalRoles.add(itm);
        }
        CommonUtils.logTrace("Service layer: fetchRolesForGroup() success.");
        return retvalRoles;
    }

    @Override
    public void setScopeTableModel(AbstractTableModel tabMod) {
        if(tabMod instanceof ScopeEditorTableModel)
            currentTableModel = (ScopeEditorTableModel) tabMod;
        else if(tabMod instanceof NetworkViewScopeEditorTableModel)
            currentViewTableModel = (NetworkViewScopeEditorTableModel) tabMod;
    }

    @Override
    public String getFolderDisplayName(PEMScope scope) {
        return apiWrapper.getDisplayName(scope);
    }

    @Override
    public Object getMrNesObj(String id) {
        MrNesObj obj = cache.getMrNesObjFromStorage(id);
        if (obj != null) {
            if(obj.getNeDo()!=null)
                return obj.getNeDo();
            else
                return obj.getMrDo();
        }
        return null;

    }

}
