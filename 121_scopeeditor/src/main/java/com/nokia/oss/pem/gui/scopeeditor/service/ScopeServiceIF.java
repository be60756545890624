/*
 * Declares the scope editor operations that the GUI calls, which ScopeService implements on top of
 * a wrapper and an MrNesCache. Table model fetches turn a group and role's selected scopes into
 * rows. The fetch methods load MR and NE objects into the cache. The tree methods add, remove and
 * list cached items, and commitModifications writes the current rows back. setApiAccess must come
 * before any fetch.
 */
package com.nokia.oss.pem.gui.scopeeditor.service;

import com.nokia.oss.interfaces.pem.PEMScope;
import com.nokia.oss.pem.gui.nodes.GroupNode;
import com.nokia.oss.pem.gui.nodes.RoleNode;
import com.nokia.oss.pem.gui.scopeeditor.table.NetworkViewScopeEditorTableModel;
import com.nokia.oss.pem.gui.scopeeditor.table.ScopeEditorTableModel;
import com.nokia.oss.pem.gui.scopeeditor.tree.mr.ScopeTreeMRDataObject;
import com.nokia.oss.pem.gui.scopeeditor.tree.ne.ScopeTreeNEDataObject;
import com.nokia.oss.pem.gui.scopeeditor.wrapper.EJBToScopeEditorWrapperIF;

import java.util.List;

import javax.swing.table.AbstractTableModel;

public interface ScopeServiceIF {

    public ScopeEditorTableModel fetchScopesAsTableModel(GroupNode groupItem, RoleNode roleItem);
    public NetworkViewScopeEditorTableModel fetchScopesAsViewTableModel(GroupNode groupItem, RoleNode roleItem);
    public boolean commitModifications();
    public boolean fetchViewObjects();
    public boolean fetchMRObjects();
    public boolean fetchParentObjects();
    public void addMRToTree(ScopeTreeMRDataObject mrDo);
    public void removeMRFromTree(String mrId);
    public void removeAllMRsFromTree();
    public boolean mrNodeExistsInTree(ScopeTreeMRDataObject mrDo);
    public Object[] getMRTreeCache();
    public void addAll();
    public boolean fetchNEObjectsToTree(String parentMRId);
    /**
     * The scopeType value "parentElement" makes ScopeService filter against the MR-NE table, and
     * any other value makes it filter against the view table.
     */
    public boolean fetchNEObjectsToTree(String parentMRId, String scopeType);
    public boolean fetchNEObjectsToTree(ScopeTreeNEDataObject neDo, String scopeType);
    public void addNeToTreeCache(String mrId, ScopeTreeNEDataObject neDo);
    public void removeNeFromTreeCache(String mrId, ScopeTreeNEDataObject neDo);
    public Object[] getNETreeCache(String mrId);
    public void setApiAccess(EJBToScopeEditorWrapperIF apiAccess);
    public void clearCache();
    public String getFolderDisplayName(PEMScope scope);
    public Object getMrNesObj(String id);
    public List fetchGroups();
    public List fetchRolesForGroup(String groupId);
    /**
     * Accepts either table model type; in ScopeService, other types are ignored.
     */
    public void setScopeTableModel(AbstractTableModel tabMod);

}
