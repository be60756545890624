package com.nokia.oss.pem.gui.scopeeditor.wrapper;

import com.nokia.oss.interfaces.pem.PEMScope;
import com.nokia.oss.interfaces.pemmanagement.PEMScopeInstanceDetails;
import com.nokia.oss.pem.gui.scopeeditor.tree.mr.ScopeTreeMRDataObject;

import java.util.List;
import java.util.Map;

/**
 * This interface is used by the ScopeEditor implementation package.
 *
 */
public interface EJBToScopeEditorWrapperIF {

    /**
     * Fetches the scopes data from the business layer.
     *
     * @param loadType  The type of data to be fetched.
     * @param groupName Stores the group for which we want to get the scope.
     * @param neToParentMap Maps the elements to the details of their parents.
     * @return
     */
    public List fetchSelectedScopes(String loadType, String groupName, Map<String, PEMScopeInstanceDetails> neToParentMap);

    /**
     * The list is raw, so callers must cast its elements to whatever type the implementation puts
     * in.
     */
    public List fetchViewFolders();

    /**
     * Method that returns all MR names that are managed by the EMS.
     *
     * @return
     */
    public List fetchMrs();

    /**
     * Method that returns all parent elements. For
     * the Network view these include all MR elements and NE elements that contain other NE elements.
     */
    public List<ScopeTreeMRDataObject> fetchParentObjects();

    /**
     * Method that returns NE names for concrete MR id
     */
    public List fetchNesForParent(String mrId);

    /**
     * Returns those NE's that reside in the NE with the specified neId
     */
    public List fetchNesForParent(String neId, String view);

    /**
     * Saves the scopes that were defined in the view
     * given the elements (NE or MR).
     *
     *
     * @param updateList One element for each element's scope that must actually be saved.
     *
     * @return
     */
    public boolean saveScopes(List updateList);

    /**
     * This method is used to remove
     * individual scopes from the nodes.
     *
     *
     * @param removeList
     *
     * @return
     */
    public boolean removeScopes(List removeList);

    /**
     * Method used to clear all the scopes that are defined for the group.
     *
     * @return
     */
    public boolean clearScope();

    /**
     * Method that returns all groups that exist.
     *
     * @return List
     */
    public List fetchGroups();

    /**
     * Method that returns the roles defined for certain group.
     *
     * @return List
     */
    public List fetchRolesForGroup(String groupName);

    /**
     * Method that returns a human readable display name for the given scope.
     *
     * @param scope
     * @return
     */
    public String getDisplayName(PEMScope scope);

    /**
     * Method that resolves the parent folder id for folder with certain id.
     *
     * @param folderId
     *
     * @return String
     */
    public String resolveFolderParentId(String folderId);

    /**
     * removes all the individual scopes for a certain parent id
     *
     * @param parentId
     * @return
     */
    boolean clearScope(String parentId);

    /**
     * clear scope cache
     */
    public void clearCache();

    /**
     * This method is necessary, since the names of the elements do not contain
     * enough details about their location.
     * Hence, we need to return a map o elements, each of which wraps
     * the element's name, and the id and type of its parent.
     */
    public Map<String, PEMScopeInstanceDetails> getScopesWithParentIds();

    /**
     * The loadType is the same kind of value that fetchSelectedScopes takes. The updates list is
     * raw, like the lists given to saveScopes and removeScopes.
     */
    public boolean updateScopes(List updates, String loadType);
}
