/*
 * Adapts a permission backend to the scope editor. It reads the scopes attached to a group and
 * role, turns them into tree and table data objects, and writes edits back as attach and detach
 * calls. fetchSelectedScopes records the group and role in fields, and the save, remove, clear and
 * update methods reuse them, so it must run first for the role being edited. Lists of maintenance
 * regions, network elements, parent elements and view folders are held in fields and fetched
 * lazily. clearCache drops those lists so the next lookups reload them.
 */
package com.nokia.oss.pem.gui.scopeeditor.wrapper;

import com.nokia.oss.interfaces.pem.PEMScope;
import com.nokia.oss.interfaces.pemmanagement.PEMScopeAttributes;
import com.nokia.oss.interfaces.pemmanagement.PEMScopeInstance;
import com.nokia.oss.interfaces.pemmanagement.PEMScopeInstanceDetails;
import com.nokia.oss.pem.gui.scopeeditor.apiaccess.ejbaccess.ScopeEditorEJBAccessIF;
import com.nokia.oss.pem.gui.scopeeditor.commontools.CommonUtils;
import com.nokia.oss.pem.gui.scopeeditor.table.ScopeRowObject;
import com.nokia.oss.pem.gui.scopeeditor.tree.mr.ScopeTreeMRDataObject;
import com.nokia.oss.pem.gui.scopeeditor.tree.ne.ScopeTreeNEDataObject;
import com.nokia.oss.pem.gui.scopeeditor.tree.root.NetworkViewScopeTreeRootDataObject;
import com.nokia.oss.pem.gui.scopeeditor.tree.root.ScopeTreeRootDataObject;
import com.jalrorio.oss.nasda.objectregistry.serviceapi.ObjectRegistryService;
import com.jalrorio.oss.nasda.objectregistry.serviceapi.ObjectRegistryServiceFactory;
import com.jalrorio.oss.nasda.objectregistry.serviceapi.Result;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class EJBToScopeEditorWrapper implements EJBToScopeEditorWrapperIF {

    /**
     * Backend access object. Every read, attach and detach goes through it.
     */
    private ScopeEditorEJBAccessIF pemAPI;
    /**
     * Set only by fetchSelectedScopes. Later attach and detach calls use it, so it stays null
     * until that method has run.
     */
    private String groupName;
    private String roleName;
    /**
     * Lazily loaded "networkElement-parentElement" scopes. isElementExists and
     * resolveNEDisplayName both search this list, and clearCache resets it.
     */
    private Collection<PEMScopeInstance> allNEsUnderAllMRs;
    /**
     * Shared list with no fixed content. fetchMrs and resolveMRDisplayName fill it with
     * "maintenanceRegion" scopes, but fetchViewFolders and getDisplayName(PEMScope) overwrite it
     * with "networkView" scopes. resolveMRDisplayName then searches whichever list was loaded
     * last.
     */
    private Collection<PEMScopeInstance> allMRs;
    /**
     * Lazily loaded "parentElement" scopes. resolveMRDisplayName uses them as its second lookup
     * tier.
     */
    private Collection<PEMScopeInstance> allParentObjects;
    /**
     * Identifier of the network-view tree root. fetchFoldersEjb lists its children, isFolder
     * treats only ids above 0 as folders, and fetchSelScopesEJB treats a parent id of 0 as top
     * level.
     */
    private final String ROOT_IDENTIFIER = "0";

    public EJBToScopeEditorWrapper(ScopeEditorEJBAccessIF pemapi) {
        super();
        pemAPI = pemapi;
    }

    @Override
    public List<PEMScopeAttributes> fetchSelectedScopes(String groupName, String roleName,  Map<String, PEMScopeInstanceDetails> scopeIdPEMScopeInstanceMap) {
        CommonUtils.logTrace("Wrapper: fetchSelectedScopes(" + groupName + "," + roleName);
        // Stored for the later save, remove, clear and update calls, which take no group or role
        // arguments.
        this.groupName = groupName;
        this.roleName = roleName;

        Collection<PEMScopeAttributes> scopes = this.pemAPI.getAttachedScopes(this.groupName, this.roleName);
        if (scopes == null) {
            return null;
        }

        // Despite the declared element type, the returned list holds tree data objects such as
        // root, MR and NE objects. That is why the loop below tests with instanceof.
        List<PEMScopeAttributes> fetchedScopes = fetchSelScopesEJB(scopes, scopeIdPEMScopeInstanceMap);

        Iterator<PEMScopeAttributes> it = fetchedScopes.iterator();
        while (it.hasNext()) {
            Object obj = it.next();
            if (obj instanceof ScopeTreeNEDataObject) {
                ScopeTreeNEDataObject ne = (ScopeTreeNEDataObject) obj;
                // Detaches only an element that has no parent MR id and is also absent from the
                // network-element list. An orphan that still appears in that list is kept.
                if (ne.getParentMRId() == null && !isElementExists(ne.getId())) {
                    List<PEMScope> neDataObjectToScope = new ArrayList<PEMScope>();
                    neDataObjectToScope.add(new PEMScope(ne.getId(),"networkElement-maintenanceRegion"));
                    this.pemAPI.detachScope(groupName, roleName, neDataObjectToScope);
                    // Removing through the iterator keeps the returned list in step with the
                    // detach.
                    it.remove();
                }
            }
        }


        return fetchedScopes;

    }

    /**
     * Linear search of the lazily cached network-element list by identifier.
     */
    private boolean isElementExists(String id) {
        if (allNEsUnderAllMRs == null) {
            allNEsUnderAllMRs = pemAPI.getScopes("networkElement-parentElement");
         }
        CommonUtils.logTrace("allNEsUnderAllMRs :" + allNEsUnderAllMRs);
        for(PEMScopeInstance pemScope : allNEsUnderAllMRs) {
            if (pemScope.getIdentifier().equals(id))
                return true;
        }
        return false;
    }

    /**
     * Maps each attached scope to a data object by its ACL attribute. "GLOBAL" with
     * "ruiRegionAccess" becomes the "All" region root, and "GLOBAL" with "ruiInstanceAccess"
     * becomes the "All" network-view root. "ruiNEAccess" becomes an NE or MR object and
     * "ruiRegionAccess" becomes an MR object. "ruiInstanceAccess" becomes a view folder or
     * sub-folder. Region and NE scopes whose managed object is gone are detached on the spot.
     * Scopes with other attributes are skipped.
     */
    private List fetchSelScopesEJB(Collection scopes,  Map<String, PEMScopeInstanceDetails> scopeIdPEMScopeInstanceMap) {

        CommonUtils.logTrace("Wrapper: fetchSelScopesEJB");
        ArrayList selectedScopes = new ArrayList();


        Iterator it = scopes.iterator();
        while (it.hasNext()) {
            // The try sits inside the loop. An exception on one scope is logged and the loop
            // continues with the next, for example a non-numeric id, a missing map entry or a null
            // parent.
            try {
        Object scopeObj = it.next();
        PEMScopeAttributes pemScopeAttribute = (PEMScopeAttributes) scopeObj;
        String scopeID = pemScopeAttribute.getScopeID();

        // The GLOBAL tests must come before the plain attribute tests. Otherwise the later
        // "ruiRegionAccess" branch would catch GLOBAL and send it to checkIfMOExists, where
        // Long.valueOf("GLOBAL") throws.
        if (pemScopeAttribute.getScopeACLAttribute().equals("ruiRegionAccess") && scopeID.equals("GLOBAL")) {
            ScopeTreeRootDataObject root = new ScopeTreeRootDataObject("All");
            selectedScopes.add(root);
            CommonUtils.logTrace("Wrapper: fetchSelScopesEJB - ACL Attribute: " + pemScopeAttribute.getScopeACLAttribute());
            CommonUtils.logTrace("Wrapper: fetchSelScopesEJB -  >>> was global.");
        } else if (pemScopeAttribute.getScopeACLAttribute().equals("ruiInstanceAccess") && scopeID.equals("GLOBAL")) {
            NetworkViewScopeTreeRootDataObject root = new NetworkViewScopeTreeRootDataObject("All");
            selectedScopes.add(root);
            CommonUtils.logTrace("Wrapper: fetchSelScopesEJB - ACL Attribute for Network View: " + pemScopeAttribute.getScopeACLAttribute());
            CommonUtils.logTrace("Wrapper: fetchSelScopesEJB -  >>> was network view global.");
        } else if (pemScopeAttribute.getScopeACLAttribute().equals("ruiNEAccess")) {

             if (checkIfMOExists(scopeID)) {

            String scopeType = "networkElement-maintenanceRegion";
            // First asks for the element's maintenance-region parent. A null result makes the code
            // retry below with the parent-element hierarchy.
            String parentID = this.resolveParentId(scopeID, scopeType);

            String displayName = resolveNEDisplayName(scopeID);
            String mrDisplayName;

            // Empty or literal "null" parent ids only get a placeholder MR name. The
            // parent-element fallback below runs only when the parent id is a real null.
            if (parentID==null || parentID.isEmpty() || parentID.equals("null"))
            {
               mrDisplayName = "no MR or Parent available";
            }
            else
            {
              mrDisplayName = resolveMRDisplayName(parentID);
            }

            if (parentID == null) {
                parentID = this.resolveParentId(scopeID, "parentElement");
                scopeType =  "parentElement";
                mrDisplayName = "";
            }

            // With no parent in either hierarchy, the element is shown as a top-level
            // parent-element node (an MR object) instead of an NE.
            if (parentID == null) {
                ScopeTreeMRDataObject mr = new ScopeTreeMRDataObject(scopeID, displayName,  "parentElement");
                selectedScopes.add(mr);
            } else {
                ScopeTreeNEDataObject ne = new ScopeTreeNEDataObject(displayName, scopeID, scopeType, parentID, mrDisplayName);
                selectedScopes.add(ne);
            }
             } else {
                 // the managed object no longer exists, therefore detach it.
                PEMScope scopeObject = new PEMScope(scopeID, "networkElement-maintenanceRegion");
                Collection scopeToBeDetached = new ArrayList();
                scopeToBeDetached.add(scopeObject);
                pemAPI.detachScope(this.groupName, this.roleName, scopeToBeDetached);
             }
        } else if (pemScopeAttribute.getScopeACLAttribute().equals("ruiRegionAccess")) {

                if (checkIfMOExists(scopeID)) {

                    ScopeTreeMRDataObject mr = new ScopeTreeMRDataObject(scopeID, resolveMRDisplayName(scopeID),
                            "maintenanceRegion");

                CommonUtils.logTrace("Wrapper: fetchSelScopesEJB - ACL Attribute: " + pemScopeAttribute.getScopeACLAttribute());
                CommonUtils.logTrace("Wrapper: fetchSelScopesEJB -  >>> was maintenance region.");


                selectedScopes.add(mr);
                } else {
                // the managed object no longer exists, therefore detach it.
               PEMScope scopeObject = new PEMScope(scopeID, "maintenanceRegion");
               Collection scopeToBeDetached = new ArrayList();
               scopeToBeDetached.add(scopeObject);
               pemAPI.detachScope(this.groupName, this.roleName, scopeToBeDetached);
                }
        } else if (pemScopeAttribute.getScopeACLAttribute().equals("ruiInstanceAccess")) {
                    // The map is expected to hold every network-view scope, as returned by
                    // getScopesWithParentIds. A missing key causes a NullPointerException, which
                    // the surrounding catch logs.
                    PEMScopeInstanceDetails pemScope = scopeIdPEMScopeInstanceMap.get(scopeID);
                    String dispName = pemScope.getDisplayName();
                    // Scopes without a display name are silently left out of the result.
                    if(dispName != null){
                        String parentScopeId = pemScope.getParentIdentifier();
                        // A parent id of 0, the root, makes this a top-level view folder. Any
                        // other parent makes it a sub-folder, whose parent name comes from the
                        // same map. A non-numeric parent id throws NumberFormatException, which
                        // the catch handles.
                        if (Integer.parseInt(parentScopeId) == 0) {

                            ScopeTreeMRDataObject mr = new ScopeTreeMRDataObject(scopeID, dispName,
                                    "networkView");
                            selectedScopes.add(mr);
                        } else {

                            ScopeTreeNEDataObject ne = new ScopeTreeNEDataObject(dispName, scopeID,
                                    "networkView", parentScopeId, scopeIdPEMScopeInstanceMap.get(parentScopeId).getDisplayName());
                            selectedScopes.add(ne);
                        }
                    }
                    CommonUtils.logTrace("Wrapper: fetchSelScopesEJB - ACL Attribute: " + pemScopeAttribute.getScopeACLAttribute());
                    CommonUtils.logTrace("Wrapper: fetchSelScopesEJB -  >>> was ruiInstanceAccess.");
            }
            } catch (Exception e) {
              CommonUtils.logException(e);
            }
        }
        CommonUtils.logTrace("Wrapper: fetchSelectedScopes() ok - returning " + selectedScopes);
        return selectedScopes;
    }


    /**
     * Builds a folder path by walking up the parent chain. Each level is prefixed with " / ".
     * Example: folder 7 "B" has parent 3 "A", whose parent is root 0. Folder 3 yields " / A" and
     * stops because 0 is not a folder, so the result is " / A / B". Returns null if the first id
     * is not in the supplied list.
     */
    private String getDisplayName(PEMScope scope, Collection<PEMScopeInstance> allMRs) {
        String name = this.resolveFolderDisplayName(scope.getScope(), allMRs);
        if (name != null) {
            name = getNameWithSeparator(name);
            PEMScope scopeChk = (PEMScope) pemAPI.getParentScope(scope);
            if (isFolder(scopeChk)) {
                name = getDisplayName(scopeChk, allMRs) + name;
            }
        }
        return name;
    }

    /**
     * Root "0" and any non-positive id end the recursion in getDisplayName. A non-numeric id
     * throws NumberFormatException.
     */
    private boolean isFolder(PEMScope scopeChk) {
        return Integer.parseInt(scopeChk.getScope()) > 0;
    }

    private String getNameWithSeparator(String name) {
        return " / " + name;
    }

    private String resolveFolderDisplayName(String parentID, Collection<PEMScopeInstance> allMRs) {
        for (PEMScopeInstance inst : allMRs) {
            if (inst.getIdentifier().equals(parentID)) {
                return inst.getDisplayName();
            }
        }
        return null;
    }

    @Override
    public String getDisplayName(PEMScope scope) {
        // Reloads the network-view scopes into the shared allMRs field before every path build,
        // which replaces any cached maintenance regions.
        allMRs = pemAPI.getScopes("networkView");
        return this.getDisplayName(scope, allMRs);

    }

    @Override
    public List<ScopeTreeMRDataObject> fetchViewFolders() {
        CommonUtils.logTrace("Wrapper: fetchViewFolders");
        // Also overwrites allMRs, so a later resolveMRDisplayName searches view folders until
        // fetchMrs, clearCache or a lazy reload runs.
        this.allMRs = pemAPI.getScopes("networkView");
        if (this.allMRs == null) {
            return null;
        }
        return fetchFoldersEjb();
    }

    /**
     * Lists the direct children of the network-view root as folder objects and leaves out any
     * child whose id is the root id itself.
     */
    private List<ScopeTreeMRDataObject> fetchFoldersEjb() {
        List<ScopeTreeMRDataObject> folderObjs = new ArrayList<ScopeTreeMRDataObject>();
        ScopeTreeMRDataObject mr = null;
        List<PEMScopeInstance> childScopesList = (List) pemAPI.getChildScopes(new PEMScope(ROOT_IDENTIFIER, "networkView"));
        // Copies the backend list so the iterator removal below does not alter the collection
        // returned by the backend.
        Collection<PEMScopeInstance> childScopes = new ArrayList<PEMScopeInstance>();
        childScopes.addAll(childScopesList);

        Iterator<PEMScopeInstance> scopeItr = childScopes.iterator();

        while (scopeItr.hasNext()) {
            PEMScopeInstance pemScopeInstance = scopeItr.next();
            // An object is built for every child, but only non-root children are added.
            mr = new ScopeTreeMRDataObject(pemScopeInstance.getIdentifier(), pemScopeInstance.getDisplayName(),  "networkView");
                if (ROOT_IDENTIFIER.equals(pemScopeInstance.getIdentifier())) {
                    scopeItr.remove();
                } else {
                    folderObjs.add(mr);
                }

        }
        CommonUtils.logTrace("Wrapper: fetchFolders ok");
        return folderObjs;
    }

    @Override
    public List fetchMrs() {
        CommonUtils.logTrace("Wrapper: fetchMrs");
        this.allMRs = pemAPI.getScopes("maintenanceRegion");
        CommonUtils.logTrace("** Call getALLNES** alex");
        CommonUtils.logTrace("** Test **");
        if (this.allMRs == null) {
            return null;
        }
        return fetchMrsEjb();
    }

    /**
     * Wraps each cached maintenance region in an MR data object, keeping the backend's order.
     */
    private List fetchMrsEjb() {
        List mrObjs = new ArrayList();
        Iterator it = allMRs.iterator();
        while (it.hasNext()) {
            PEMScopeInstance scopeInst = (PEMScopeInstance) it.next();
            ScopeTreeMRDataObject mr = new ScopeTreeMRDataObject(scopeInst.getIdentifier(),scopeInst.getDisplayName(), "maintenanceRegion");
            mrObjs.add(mr);
        }
        CommonUtils.logTrace("Wrapper: fetchMrs ok");
        return mrObjs;
    }

    @Override
    public List fetchNesForParent(String parentMRId) {
        CommonUtils.logTrace("Wrapper: fetchNesForParent(" + parentMRId + ")");
        return fetchNesForParEjb(parentMRId, null);
    }

    @Override
    public List fetchNesForParent(String parentMRId, String scopeType) {
        CommonUtils.logTrace("Wrapper: fetchNesForParent(" + parentMRId + ")");
        return fetchNesForParEjb(parentMRId, scopeType);
    }

    /**
     * A null scope type means the default maintenance-region hierarchy. The single-argument
     * PEMScope is queried, and the children are tagged "networkElement-maintenanceRegion".
     * Otherwise the given type is used for both the query and the tags.
     */
    private List fetchNesForParEjb(String parentMRId, String scopeType) {
        PEMScope pemScope;
        if(scopeType != null) {
            pemScope = new PEMScope(parentMRId, scopeType);
        }else{
            pemScope = new PEMScope(parentMRId);
            scopeType = "networkElement-maintenanceRegion";
        }

        Collection childScopes = pemAPI.getChildScopes(pemScope);
        if (childScopes == null) {
            return null;
        }

        // Resolved once and copied into every child. It may fall back to the parent-element list
        // or the "Id: <gid>" form.
        String parentMRDisplayName = this.resolveMRDisplayName(parentMRId);

        List neObjs = new ArrayList();
        ScopeTreeNEDataObject ne = null;
        Iterator it = childScopes.iterator();
        while (it.hasNext()) {
            PEMScopeInstance scopeInst = (PEMScopeInstance) it.next();
            ne = new ScopeTreeNEDataObject(scopeInst.getDisplayName(), scopeInst.getIdentifier(),  scopeType, parentMRId, parentMRDisplayName);
            neObjs.add(ne);
        }

        CommonUtils.logTrace("Wrapper: fetchNesForParent(" + parentMRId + ") success. Returning " + neObjs);
        return neObjs;
    }

    @Override
    public boolean saveScopes(List scopes) {
        CommonUtils.logTrace("Wrapper: saveScopes(" + scopes + ")");
        boolean saveSuccess = this.pemAPI.attachScope(this.groupName, this.roleName, makePEMScopesOfScopeRowObjs(scopes));
        CommonUtils.logTrace("Wrapper: saveScopes(" + scopes + ") success.");
        return saveSuccess;
    }

    @Override
    public boolean removeScopes(List scopes) {
        CommonUtils.logTrace("Wrapper: removeScopes(" + scopes + ")");
        boolean removeSuccess = this.pemAPI.detachScope(this.groupName, this.roleName,this.makePEMScopesOfScopeRowObjs(scopes));
        CommonUtils.logTrace("Wrapper: removeScopes(" + scopes + ") success.");
        return removeSuccess;
    }

    @Override
    public boolean clearScope() {
        CommonUtils.logTrace("Wrapper: clearScope()");
        Collection scopes = this.pemAPI.getAttachedScopes(this.groupName, this.roleName);
        if (scopes == null) {
            return false;
        }

        List toRemove = new ArrayList();
        Iterator it = scopes.iterator();
        while (it.hasNext()) {
            PEMScopeAttributes psa = (PEMScopeAttributes) it.next();
            PEMScope ps = new PEMScope(psa.getScopeID(),ruiToScopeType(psa.getScopeACLAttribute(), psa.getScopeID()));
            toRemove.add(ps);
        }

        if (!pemAPI.detachScope(this.groupName, this.roleName, toRemove)) {
            return false;
        }
        return true;

    }

    @Override
    public boolean clearScope(String scopeType) {
        CommonUtils.logTrace("Wrapper: clearScope()");
        Collection scopes = this.getAttachedScopes();
        if (scopes == null) {
            return false;
        }

        List toRemove = this.convertPEMScopeAttributeToPEMScope(scopeType, scopes);
        CommonUtils.logTrace("Wrapper: detaching scopes ");

        if (!this.pemAPI.detachScope(this.groupName, this.roleName, toRemove)) {
            CommonUtils.logTrace("Wrapper: detaching scopes failed. ");
            return false;
        }
        CommonUtils.logTrace("Wrapper: detached scopes ");
        return true;

    }

    /**
     * Filters attached scopes to one family and converts them to PEMScope. "networkView" keeps
     * only view scopes, and any other value keeps every non-view type. For example,
     * "maintenanceRegion" still keeps "networkElement-maintenanceRegion" entries.
     */
    List convertPEMScopeAttributeToPEMScope(String scopeType, Collection scopes) {
        List toRemove = new ArrayList();
        Iterator it = scopes.iterator();
        while (it.hasNext()) {
            PEMScopeAttributes psa = (PEMScopeAttributes) it.next();
            String currentScopeType = ruiToScopeType(psa.getScopeACLAttribute(), psa.getScopeID());
            if(scopeType.equals("networkView")){
                if(!currentScopeType.equals("networkView"))
                    continue;
            }else{
                if(currentScopeType.equals("networkView"))
                    continue;
            }
            PEMScope ps = new PEMScope(psa.getScopeID(), currentScopeType);
            toRemove.add(ps);
        }
        return toRemove;
    }

    @Override
    public boolean updateScopes(List toSave, String scopeType) {
        Collection<PEMScopeAttributes> existingScopes = this.getAttachedScopes();

        Collection<PEMScope> toSavePEMScopes = makePEMScopesOfScopeRowObjs(toSave);
        // Existing scopes are filtered by scopeType but toSave is not. toSave rows of the other
        // family would therefore always count as new and be attached.
        Collection<PEMScope> existingPEMScopes = convertPEMScopeAttributeToPEMScope(scopeType, existingScopes);

        Collection<PEMScope> scopesToDetach = getScopesToDetach(
                toSavePEMScopes, existingPEMScopes);
        Collection<PEMScope> scopesToAttach = getScopesToAttach(
                toSavePEMScopes, existingPEMScopes);

        CommonUtils.logTrace("Wrapper: detaching scopes ");
        if (!this.pemAPI.detachScope(this.groupName, this.roleName,
                scopesToDetach)) {
            CommonUtils
                    .logTrace("Wrapper : Detaching scopes failed.");
            return false;
        }
        CommonUtils.logTrace("Wrapper: detached scopes successfully.");
        CommonUtils.logTrace("Wrapper: attaching the scopes ");
        if (!this.pemAPI.attachScope(this.groupName, this.roleName,
                scopesToAttach)) {
            CommonUtils
                    .logTrace("Wrapper : Attaching scopes failed.");
            return false;
        }
        CommonUtils.logTrace("Wrapper: attached scopes successfully.");
        return true;

    }

    /**
     * Set difference existing minus toSave. It relies on PEMScope equality, because
     * ArrayList.removeAll compares with equals.
     */
    Collection<PEMScope> getScopesToDetach(Collection<PEMScope> toSavePEMScopes,
            Collection<PEMScope> existingPEMScopes) {
        Collection<PEMScope> scopesToDetach = new ArrayList<PEMScope>(
                existingPEMScopes);
        scopesToDetach.removeAll(toSavePEMScopes);
        return scopesToDetach;
    }

    /**
     * Set difference toSave minus existing, using PEMScope equality in the same way.
     */
    Collection<PEMScope> getScopesToAttach(Collection<PEMScope> toSavePEMScopes,
            Collection<PEMScope> existingPEMScopes) {
        Collection<PEMScope> scopesToAttach = new ArrayList<PEMScope>(
                toSavePEMScopes);
        scopesToAttach.removeAll(existingPEMScopes);
        return scopesToAttach;
    }

    Collection<PEMScopeAttributes> getAttachedScopes() {
        return this.pemAPI.getAttachedScopes(this.groupName, this.roleName);
    }

    /**
     * Converts table rows to PEMScopes. "ROOT" and "VIEW_ROOT" become "GLOBAL" scopes of the
     * region and view types. This matches ruiToScopeType, so diffs in updateScopes line up with
     * attached scopes. Rows of any other type are dropped.
     */
    List makePEMScopesOfScopeRowObjs(List scopes) {
        List col = new ArrayList();
        Iterator it = scopes.iterator();
        while (it.hasNext()) {
            ScopeRowObject sro = (ScopeRowObject) it.next();
            if (sro.getType().equals("ROOT")) {
                PEMScope toSave = new PEMScope("GLOBAL",
                        "maintenanceRegion");
                col.add(toSave);
            } else if (sro.getType().equals("MR")) {
                PEMScope toSave = new PEMScope(sro.getMrCol().getId(),sro.getMrCol().getScopeType());
                col.add(toSave);
            } else if (sro.getType().equals("NE")) {
                PEMScope toSave = new PEMScope(sro.getNeCol().getId(),sro.getNeCol().getScopeType());
                col.add(toSave);
            } else if (sro.getType().equals("VIEW_ROOT")) {
                PEMScope toSave = new PEMScope("GLOBAL",
                        "networkView");
                col.add(toSave);
            } else if (sro.getType().equals("VIEW")) {
                // View rows are always typed "networkView", whatever scope type the row's MR
                // column holds.
                PEMScope toSave = new PEMScope(sro.getMrCol().getId(),"networkView");
                col.add(toSave);

            }
        }
        return col;
    }


    /**
     * Returns the parent id in the given hierarchy. The value is whatever the backend's parent
     * scope carries, and fetchSelScopesEJB treats null, empty or "null" as no parent.
     */
    private String resolveParentId(String childScopeId, String scopeType) {
        PEMScope scope = new PEMScope(childScopeId, scopeType);
        CommonUtils.logTrace("resolveParentId - scopeType: " + scope.getScopeType());
        PEMScope parent = (PEMScope) this.pemAPI.getParentScope(scope);
        CommonUtils.logTrace("resolveParentId(" + childScopeId + "," + scopeType + ") - parentScope: " + parent);
        return parent.getScope();
    }

    @Override
    public String resolveFolderParentId(String childScopeId) {
        PEMScope scope = new PEMScope(childScopeId, "networkView");
        CommonUtils.logTrace("resolveFolderParentId - scopeType: " + scope.getScopeType());
        PEMScope parent = (PEMScope) this.pemAPI.getParentScope(scope);
        CommonUtils.logTrace("resolveFolderParentId(" + childScopeId + "," + "networkView" + ") - parentScope: " + parent);
        return parent.getScope();
    }

    /**
     * Two-tier lookup: the cached network-element list first, then a per-id backend query through
     * getDisplayNameForGid.
     */
    private String resolveNEDisplayName(String scopeId) {
        if (allNEsUnderAllMRs == null) {
            allNEsUnderAllMRs = this.pemAPI.getScopes("networkElement-parentElement");
        }
        for (PEMScopeInstance inst : allNEsUnderAllMRs) {
            if (inst.getIdentifier().equals(scopeId)) {
                return inst.getDisplayName();
            }
        }
        return getDisplayNameForGid(scopeId);
    }

    /**
     * Last-resort name lookup by numeric global id. Null, empty or "null" ids skip the backend
     * call. If the id is not found the result is "Id: " plus the id, for example "Id: 12345". A
     * non-numeric id throws NumberFormatException.
     */
    private String getDisplayNameForGid(String gid) {
        Collection<Long> gids = new ArrayList<>();
        CommonUtils.logTrace("Look for Displayname: " + gid);
        if (null != gid && !gid.isEmpty() && !gid.equals("null")) {
            gids.add(Long.parseLong(gid));

            Map<String, PEMScopeInstance> result = pemAPI.getScopeInstances(gids);

            if (null != result.get(gid)) {
                return result.get(gid).getDisplayName();
            }
        }
        return  "Id: " + gid;
    }

    /**
     * Three-tier lookup: the shared allMRs list (regions or view folders, whichever was loaded
     * last), then the cached parent elements, then a per-id backend query.
     */
    private String resolveMRDisplayName(String parentID) {
        if (allMRs == null) {
            allMRs = this.pemAPI.getScopes("maintenanceRegion");
        }
        CommonUtils.logTrace("resolve MR Displayname: " + allMRs);
        for (PEMScopeInstance inst : allMRs) {
            if (inst.getIdentifier().equals(parentID)) {
                return inst.getDisplayName();
            }
        }

        if (allParentObjects == null) {
            allParentObjects = this.pemAPI.getScopes("parentElement");
        }
        CommonUtils.logTrace("resolveMRDisplayName.." + allParentObjects);
        for (PEMScopeInstance inst : allParentObjects) {
            if (inst.getIdentifier().equals(parentID)) {
                return inst.getDisplayName();
            }
        }
        return getDisplayNameForGid(parentID);
    }

    @Override
    public List fetchGroups() {
        CommonUtils.logTrace("Wrapper: fetchGroups() (if returns from api, then success)");
        return this.pemAPI.fetchGroups();
    }

    @Override
    public List fetchRolesForGroup(String groupId) {
        CommonUtils.logTrace("Wrapper: fetchRolesForGroup(" + groupId + ") (if returns from api, then success)");
        return this.pemAPI.fetchRolesForGroup(groupId);
    }


    /**
     * Derives the stored scope type from an ACL attribute. The GLOBAL checks give the same types
     * as the plain checks that follow them. Any unknown attribute falls back to
     * "maintenanceRegion".
     */
    private String ruiToScopeType(String aclAttribute, String scopeId) {

        if (aclAttribute.equals("ruiRegionAccess") && scopeId.equals("GLOBAL")) {
            return "maintenanceRegion";
        } else if (aclAttribute.equals("ruiInstanceAccess") && scopeId.equals("GLOBAL")) {
            return "networkView";
        } else if (aclAttribute.equals("ruiNEAccess")) {
            return "networkElement-maintenanceRegion";
        } else if (aclAttribute.equals("ruiRegionAccess")) {
            return "maintenanceRegion";
        } else if (aclAttribute.equals("ruiInstanceAccess")) {
            return "networkView";
        } else { // fallback for unknown ACL attributes
            return "maintenanceRegion";
        }
    }

    /**
     * Asks the object registry for the id. The object counts as existing only if exactly one
     * result comes back and that result is successful. A non-numeric id throws
     * NumberFormatException before the registry is asked.
     */
    protected boolean checkIfMOExists(String scopeID) {
        boolean isExisting = true;
        List<Long> globalIds = new ArrayList<>();
        globalIds.add(Long.valueOf(scopeID));
        ObjectRegistryService registry = ObjectRegistryServiceFactory.getInstance();
        List<Result> mosFound = registry.findByGid(globalIds, null);

        if ((mosFound.size() != 1) || (mosFound.get(0).isSuccessful() == false)) {
            isExisting = false;
        }

        CommonUtils.logTrace("Wrapper: checkIFMOExists(" + scopeID + ") (returns " + isExisting);

        return isExisting;
    }


    @Override
    public List<ScopeTreeMRDataObject> fetchParentObjects() {
        CommonUtils.logTrace("Wrapper: fetch Parent Objects...");
        // Always reloads, replacing the lazily cached parent-element list that
        // resolveMRDisplayName also uses.
        this.allParentObjects =  this.pemAPI.getScopes("parentElement");
        if (this.allParentObjects == null) {
            return null;
        }
        return getScopeTreeDataObjects();
    }

    /**
     * Wraps each cached parent element in an MR data object typed "parentElement", the same type
     * fetchSelScopesEJB gives top-level elements.
     */
    private List<ScopeTreeMRDataObject> getScopeTreeDataObjects() {
        CommonUtils.logTrace("Wrapper: getScopeTreeDataObjects ...");
        List<ScopeTreeMRDataObject> poObjs = new ArrayList<ScopeTreeMRDataObject>();
        ScopeTreeMRDataObject po = null;
        for (PEMScopeInstance scopeInst : allParentObjects) {
            po = new ScopeTreeMRDataObject(scopeInst.getIdentifier(), scopeInst.getDisplayName(), "parentElement");
            poObjs.add(po);
        }
        CommonUtils.logTrace("Wrapper: allParentObjects ok" + poObjs);
        return poObjs;
    }

    @Override
    public void clearCache() {
        allNEsUnderAllMRs = null;
        allParentObjects = null;
        allMRs = null;
    }
    @Override
    public Map<String, PEMScopeInstanceDetails> getScopesWithParentIds() {
        CommonUtils.logTrace("Wrapper: fetching all scopes with parent Ids");
        Map<String, PEMScopeInstanceDetails> scopesWithParentIds = null;
        scopesWithParentIds = this.pemAPI.getScopesWithParentIds("networkView");
        CommonUtils.logTrace("Wrapper: fetched all scopes with parent Ids");
        return scopesWithParentIds;
    }
}
