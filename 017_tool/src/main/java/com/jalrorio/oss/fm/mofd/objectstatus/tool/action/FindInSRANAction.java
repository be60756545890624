package com.jalrorio.oss.fm.mofd.objectstatus.tool.action;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.Aspect;
import com.nokia.oss.desmdl.mdlcor.model.AspectBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.desmdl.mdlcor.model.RelationshipKey;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.desser.serreg.actions.O2MLNodeAction;
import com.nokia.oss.interfaces.uimodule.o2ml.nodes.O2MLDomainNodeIF;
import com.nokia.oss.mofcli.client.session.AbstractDataMapper;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.nokia.oss.mofmet.metaif.common.ModelElementKey;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.util.ObjectStatusHelper;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.view.ObjectStatusTool;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Action;

import org.openide.NotifyDescriptor;
import org.openide.filesystems.FileObject;
import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.windows.TopComponent;

/**
 * Action which allows user to view the object which are there in SRAN MRSITE and get notified about managed object which are not accessible in
 * SRAN MRSITE
 */
public class FindInSRANAction extends O2MLNodeAction implements HelpCtx.Provider {

    private final static String DN_DELIMITER = "/";

    private final static String SRANSITE = "SRANSITE";

    private final static String SBTS = "SBTS";

    private final static String MRBTS = "MRBTS";

    /**
     * Regex alternation for SBTS or MRBTS. getModifiedDn prefixes it with "/".
     */
    private final static String SBTS_OR_MRBTS = "(MR|S)BTS";

    private final static String MRBTS_ADAPTATION_ID = "com.nokia.srbts";

    private String actionName;

    private String topComponentID;

    private final static String CONTAINMENT_RELATIONSHIP = "Containment";

    private final static String DISTINGUISHED_NAME = "distinguishedName";

    /**
     * Cache keyed by config file name, so instance() returns the same action for repeated lookups
     * of one file.
     */
    private static Map<String, FindInSRANAction> findInSRANActions = new HashMap<String, FindInSRANAction>();

    private final static Logger LOGGER = Logger.getLogger(FindInSRANAction.class.getName());

    /**
     * These names must match the events FindInPropertyChangeListener handles. It is registered for
     * each of them and removes itself from each on completion.
     */
    private static final String[] FIND_IN_PROPERTY_NAMES = {"rootObjectsLoaded",
        "topAssociatedObjectsLoaded",
        "findInActionCompleted"};

    public FindInSRANAction() {
    }

    private FindInSRANAction(FileObject file) {
        this(file.getName(), (String) file.getAttribute("topComponentId"));
    }

    /**
     * @param actionName     the action name
     * @param topComponentID the id of the object status tool top component
     */
    public FindInSRANAction(String actionName, String topComponentID) {
        this.actionName = actionName;
        this.topComponentID = topComponentID;
    }

    /**
     * returns the shared action for the given configuration file
     *
     * @param file the xml config of the extension point
     * @return an action instance
     */
    public static O2MLNodeAction instance(FileObject file) throws AgentException {
        String actionName = file.getName();
        if (!findInSRANActions.containsKey(actionName)) {
            findInSRANActions.put(actionName, new FindInSRANAction(file));
        }
        return findInSRANActions.get(actionName);
    }

    /**
     * enables the action if exactly one managed object node is selected which belongs to the SRAN hierarchy or is linked to it
     *
     * @param nodes the selected nodes
     * @return true if the action is enabled, otherwise false
     */
    @Override
    protected boolean enable(Node[] nodes) {
        // Only one selected O2ML node of entity type MOFCLI_MofObject can enable the action. Any
        // other selection leaves it disabled.
        boolean enabled = false;
        if (isSingleO2MLNodeSelected(nodes)) {
            DomainEntity domainEntity = getDomainEntity(nodes[0]);
            if ("MOFCLI_MofObject".equals(domainEntity.getTypeId())) {
                enabled = isEnabled(domainEntity);
            }
        }
        return enabled;
    }

    /**
     * The entity stays pinned while its aspects are read and is always unpinned in finally. A
     * deleted entity or an agent failure is logged and leaves the action disabled.
     */
    private boolean isEnabled(DomainEntity domainEntity) {
        boolean enabled = false;
        Pin pin = null;
        try {
            pin = domainEntity.pin();
            String classDefName = getAspectName(domainEntity, pin);
            // Disabled while the Single RAN view itself is active. Otherwise it is enabled when
            // the entity or its containment parent is SBTS/MRBTS, or when linkedMrsiteDN or SBTSId
            // has a non-empty value.
            enabled = !isExploringInSRAN()
                    && (isAvailableInSRANHierarchy(domainEntity, pin) || isAttributePopulated(getLinkedMrSiteDN(domainEntity, pin,
                                    classDefName)) || isAttributePopulated(getSBTSIdValue(domainEntity, pin, classDefName)));
        } catch (EntityDeletedException e) {
            logException(e);
        } catch (AgentException e) {
            logException(e);
        } finally {
            if (pin != null) {
                domainEntity.unpin(pin);
            }
        }
        return enabled;
    }

    private boolean isAvailableInSRANHierarchy(DomainEntity domainEntity, Pin pin) throws EntityDeletedException, AgentException {
        return isSRAN(domainEntity, pin) || isParentSRAN(domainEntity, pin);
    }

    private boolean isSRAN(DomainEntity domainEntity, Pin pin) throws EntityDeletedException, AgentException {
        return isClassDefAvailable(domainEntity, pin);
    }

    private boolean isParentSRAN(DomainEntity domainEntity, Pin pin) throws EntityDeletedException, AgentException {
        return isClassDefAvailable(getParentNode(domainEntity, pin), pin);
    }

    /**
     * Returns null when the entity has no containment relationship or is the root.
     * isClassDefAvailable treats null as not allowed.
     */
    protected DomainEntity getParentNode(DomainEntity node, Pin pin) throws EntityDeletedException, AgentException {
        DomainEntity parent = null;
        if (node.isRelationshipSupported(CONTAINMENT_RELATIONSHIP)) {
            RelationshipKey key = node.getRelationship(CONTAINMENT_RELATIONSHIP, pin).getType().getForeignKey();
            if (!key.isRoot(node)) {
                parent = key.getAttributeValue(node);
            }
        }
        return parent;
    }

    private boolean isClassDefAvailable(DomainEntity domainEntity, Pin pin) throws EntityDeletedException, AgentException {
        boolean classDefAvailable = false;
        if (domainEntity != null) {
            AspectBody commonAspect = getCommonAspect(domainEntity, pin);
            ClassDef classDef = getClassDef(commonAspect);
            if (isAllowedObject(classDef)) {
                classDefAvailable = true;
            }
        }
        return classDefAvailable;
    }

    /**
     * SBTS is accepted for any adaptation. MRBTS is accepted only for adaptation com.nokia.srbts.
     */
    private boolean isAllowedObject(ClassDef classDef) {
        ModelElementKey modelElementKey = classDef.getModelElementKey();
        String objectClass = modelElementKey.getId();
        return SBTS.equals(objectClass) || (MRBTS.equals(objectClass) && MRBTS_ADAPTATION_ID.equals(modelElementKey.getAdaptationId()));
    }

    private String getSBTSIdValue(DomainEntity domainEntity, Pin pin, String classDefAspectName) throws EntityDeletedException,
            AgentException {
        String sbtsValue = null;
        // Reads the value only when the entity supports the aspect and the aspect type declares
        // the attribute. Otherwise null is returned, which counts as not populated.
        if (domainEntity.isAspectSupported(classDefAspectName)) {
            Aspect aspect = domainEntity.getAspect(classDefAspectName, pin);
            if (isAttibuteSupported(aspect, "SBTSId")) {
                sbtsValue = getAssociatedAttibute(domainEntity, classDefAspectName, "SBTSId");
            }
        }
        return sbtsValue;
    }

    private String getAspectName(DomainEntity domainEntity, Pin pin) throws AgentException, EntityDeletedException {
        AspectBody commonAspect = (AspectBody) domainEntity.getAspect("CommonAspect", pin);
        ClassDef classDef = getClassDef(commonAspect);
        return getFMTopologyAspectName(classDef);
    }

    /**
     * Keys give the expansion order. Key 0 is the site DN expanded under the tree root, and key 1
     * is an optional DN expanded under it. A linked MR site DN takes precedence and yields a
     * single-entry map.
     */
    private Map<Integer, String> getAssociatedHierarchyMap(DomainEntity domainEntity) throws EntityDeletedException, AgentException {
        Map<Integer, String> associatedDn = new HashMap<Integer, String>();
        String mrSiteDn = getAssociatedMRSiteDn(domainEntity);
        if (mrSiteDn == null) {
            associatedDn = getAssociatedSRANDn(domainEntity);
        } else {
            associatedDn.put(0, mrSiteDn);
        }
        return associatedDn;
    }

    /**
     * For a child of SBTS/MRBTS, both keys hold the parent DN. Key 0 is later converted to
     * SRANSITE form for the root step, while key 1 stays the raw DN for the step below. Exceptions
     * propagate, but the pin is always released.
     */
    private Map<Integer, String> getAssociatedSRANDn(DomainEntity domainEntity) throws EntityDeletedException, AgentException {
        Map<Integer, String> associatedDn = new HashMap<Integer, String>();
        DomainEntity entity = domainEntity;
        Pin pin = null;
        String dn = null;
        try {
            pin = domainEntity.pin();
            if (isParentSRAN(domainEntity, pin)) {
                entity = getParentNode(domainEntity, pin);
                String levelOneNode = getDistinguishedName(entity);
                associatedDn.put(1, levelOneNode); // If its not a direct child add the parent to the list
                dn = levelOneNode;
            } else if (isSRAN(domainEntity, pin)) {
                dn = getDistinguishedName(domainEntity);
            } else {
                // entity still equals domainEntity here, because it is only reassigned in the
                // first branch.
                dn = getAgentDN(entity);
            }
        } finally {
            if (pin != null) {
                domainEntity.unpin(pin);
            }
        }
        associatedDn.put(0, dn);
        return associatedDn;
    }

    private String getAgentDN(DomainEntity domainEntity) throws EntityDeletedException, AgentException {
        DomainEntity agent = (DomainEntity) domainEntity.getAttributeValue("RelationshipAspect#Nasda", "Relationship.AgentRel" + ".agent");
        return getDistinguishedName(agent);
    }

    protected String getDistinguishedName(DomainEntity objDomEntity) {
        return (String) objDomEntity.getAttributeValue(DISTINGUISHED_NAME);
    }

    /**
     * Checks whether currently active top component is the Single RAN view
     *
     * @return true, if it is the SingleRAN view else false
     */
    boolean isExploringInSRAN() {
        // Compares the activated top component's name with the configured top component ID.
        String activatedTopComponentName = getActivatedTopComponentName();
        return activatedTopComponentName.equals(getTopComponentID());
    }

    String getActivatedTopComponentName() {
        TopComponent activated = TopComponent.getRegistry().getActivated();
        return activated.getName();
    }

    /**
     * Returns the domain entity of the given node
     *
     * @param node selected node
     * @return domain entity selected entity
     */
    private DomainEntity getDomainEntity(final Node node) {
        ServiceRegistryNode serviceRegistryNode = (ServiceRegistryNode) node;
        return serviceRegistryNode.getDomainEntity();
    }

    /**
     * Checks only one node is selected and and it is an O2ML node.
     *
     * @param nodes currently selected nodes
     * @return true, if single node is selected and it is an instance of O2MLDomainNodeIF, otherwise false
     */
    private boolean isSingleO2MLNodeSelected(Node[] nodes) {
        return nodes.length == 1 && nodes[0] instanceof O2MLDomainNodeIF;
    }

    private String getAssociatedMRSiteDn(DomainEntity domainEntity) throws EntityDeletedException, AgentException {
        String mrSiteDn = null;
        Pin pin = null;
        try {
            pin = domainEntity.pin();
            String classDefAspectName = getAspectName(domainEntity, pin);
            mrSiteDn = getLinkedMrSiteDN(domainEntity, pin, classDefAspectName);
        } finally {
            if (pin != null) {
                domainEntity.unpin(pin);
            }
        }
        return mrSiteDn;
    }

    private boolean isAttributePopulated(String attribute) {
        // Null and empty both count as not populated.
        return attribute != null && attribute.length() != 0;
    }

    /**
     * Returns the common aspect of the given entity
     *
     * @throws EntityDeletedException when the given entity is already deleted
     * @throws AgentException         an other unexpected exception with the agent occured
     */
    private AspectBody getCommonAspect(DomainEntity domainEntity, Pin pin) throws AgentException, EntityDeletedException {
        return (AspectBody) domainEntity.getAspect("CommonAspect", pin);
    }

    /**
     * Retrieves the attribute linkedMrsiteDN from the given aspect of the entity.
     *
     * @return linkedMrsiteDN if present else null.
     */
    private String getLinkedMrSiteDN(DomainEntity domainEntity, Pin pin, String classDefAspectName) throws EntityDeletedException,
            AgentException {
        String linkedMrSiteDn = null;
        if (domainEntity.isAspectSupported(classDefAspectName)) {
            Aspect aspect = domainEntity.getAspect(classDefAspectName, pin);
            if (isAttibuteSupported(aspect, "linkedMrsiteDN")) {
                linkedMrSiteDn = getAssociatedAttibute(domainEntity, classDefAspectName, "linkedMrsiteDN");
            }
        }
        return linkedMrSiteDn;
    }

    /**
     * Returs true if the passed attribute is supported by passed aspect, else false.
     */
    private boolean isAttibuteSupported(Aspect aspect, String attribute) {
        return aspect.getType().hasAttribute(attribute);
    }

    /**
     * Retrieves the value of the given attribute from the given aspect.
     *
     * @return the attribute value as a String, or null if not set
     */
    private String getAssociatedAttibute(DomainEntity domainEntity, String classDefAspectName, String attribute)
            throws EntityDeletedException, AgentException {
        String value = null;
        Object attributeValue = domainEntity.getAttributeValue(classDefAspectName, attribute);
        if (attributeValue != null) {
            value = attributeValue.toString();
        }
        return value;
    }

    /**
     * The fmTopology aspect derived from the class def is where linkedMrsiteDN and SBTSId are
     * read.
     */
    private String getFMTopologyAspectName(ClassDef classDef) {
        return AbstractDataMapper.classDefToAspect(classDef, "fmTopology");
    }

    /**
     * Prefers cmClassDef and falls back to classDef only when the first is absent.
     */
    private ClassDef getClassDef(AspectBody commonAspect) {
        ClassDef classDef = getClassDef(commonAspect, "cmClassDef");
        if (classDef == null) {
            classDef = getClassDef(commonAspect, "classDef");
        }
        return classDef;
    }

    private ClassDef getClassDef(AspectBody commonAspect, String classDefType) {
        return (ClassDef) commonAspect.getAttributeValue(classDefType);
    }

    /**
     * @param nodes the selected nodes
     */
    @Override
    protected void performAction(final Node[] nodes) {
        // Order: build the DN map, convert key 0 to its SRANSITE form, open or filter the tool by
        // that RDN, then register the listener that performs the expansion steps on tree table
        // events.
        try {
            DomainEntity domainEntity = getDomainEntity(nodes[0]);
            Map<Integer, String> dnMap = getAssociatedHierarchyMap(domainEntity);
            String mrSiteDN = dnMap.get(0);
            String selectedDN = getDistinguishedName(domainEntity);
            LOGGER.log(Level.INFO, "Find in Single RAN view trigger for {0} associated with {1}", new Object[]{
                        selectedDN, mrSiteDN});
            // Example: "PLMN-PLMN/MRBTS-12" becomes "PLMN-PLMN/SRANSITE-12", and the extracted RDN
            // is "SRANSITE-12". Every "/SBTS" or "/MRBTS" substring is replaced, not only the last
            // RDN.
            String modifiedDn = getModifiedDn(mrSiteDN);
            // Extract the RDN to be set as the User input in OSO tool
            String rDn = modifiedDn.substring(modifiedDn.lastIndexOf('/') + 1);
            ObjectStatusTool objectStatusTool = openToolWithFilter(rDn);
            // The listener gets the converted DN for the root step, while dnMap keeps the original
            // DNs for the later steps.
            FindInPropertyChangeListener propertyChangeListener = createPropertyChangeListener(selectedDN, modifiedDn, dnMap);
            addPropertyChangeListeners(propertyChangeListener, objectStatusTool);
        } catch (EntityDeletedException e) {
            logException(e);
            String message = NbBundle.getMessage(FindInSRANAction.class, "FindInSRANAction.EntityDeleted", "selected");
            ObjectStatusHelper.notifyError(NbBundle.getMessage(FindInSRANAction.class, "FindInSRANAction.FailureMsg", message),
                    NotifyDescriptor.INFORMATION_MESSAGE);
        } catch (AgentException e) {
            logException(e);
            String message = NbBundle.getMessage(FindInSRANAction.class, "FindInSRANAction.Reason");
            ObjectStatusHelper.notifyError(NbBundle.getMessage(FindInSRANAction.class, "FindInSRANAction.FailureMsg", message),
                    NotifyDescriptor.ERROR_MESSAGE);
        }
    }

    String getModifiedDn(String mrSiteDN) {
        return mrSiteDN.replaceAll("/" + SBTS_OR_MRBTS, "/" + SRANSITE);
    }

    private void addPropertyChangeListeners(FindInPropertyChangeListener propertyChangeListener, ObjectStatusTool objectStatusTool) {
        for (String propertyName : FIND_IN_PROPERTY_NAMES) {
            objectStatusTool.addTreeTablePropertyChangeListener(propertyName, propertyChangeListener);
        }
    }

    /**
     * the domain entity type
     *
     * @return the domain entity type
     */
    @Override
    protected DomainEntityType getType() {
        // Not supported by this action, so it always throws.
        LOGGER.log(Level.WARNING, "getType is called on ", getName());
        throw new UnsupportedOperationException();
    }

    /**
     * the domain entity key
     *
     * @param clazz just the ClassDef
     * @param key   just the RN
     * @return the key
     */
    @Override
    protected DomainEntityKey makeKey(ClassDef clazz, String[] key) {
        // Not supported by this action, so it always throws.
        LOGGER.log(Level.WARNING, "makeKey is called on ", getName());
        throw new UnsupportedOperationException();
    }

    /**
     * creates a new instance of this action for the given context
     */
    @Override
    public final Action createContextAwareInstance(Lookup context) {
        // Each context gets its own instance that copies the configuration. The cached shared
        // instance is not reused.
        FindInSRANAction sranAction = new FindInSRANAction(actionName, topComponentID);
        sranAction.setContext(context);
        return sranAction;
    }

    /**
     * the name
     */
    @Override
    public String getName() {
        return NbBundle.getMessage(FindInSRANAction.class, "FindInSRANAction.ActionName");
    }

    /**
     * the actionName
     */
    String getActionName() {
        return actionName;
    }

    /**
     * @return the topComponentID
     */
    String getTopComponentID() {
        return topComponentID;
    }

    /**
     * the help context
     */
    @Override
    public HelpCtx getHelpCtx() {
        return new HelpCtx("mofdesktop,SingleRAN Site View Help");
    }

    /**
     * Opens the object status tool with the target RDN as user input if it is closed, otherwise filters the table to the target
     * RDN and activates the tool.
     *
     * @param mrSiteRDN target rdn
     */
    private ObjectStatusTool openToolWithFilter(String mrSiteRDN) {
        ObjectStatusTool objectStatusTool = ObjectStatusToolFetcher.findDefault(topComponentID);
        // A closed tool receives the RDN as initial input before opening. An open tool is filtered
        // and brought to the front instead.
        if (!objectStatusTool.isOpened()) {
            objectStatusTool.setUserInput(mrSiteRDN);
            objectStatusTool.open();

        } else {
            objectStatusTool.applyFilter(mrSiteRDN);
            objectStatusTool.requestVisible();
            objectStatusTool.requestActive();
        }
        return objectStatusTool;
    }

    /**
     * Logs the exception in a consistent way.
     *
     * @param e exception to be logged
     */
    void logException(Exception e) {
        LOGGER.log(Level.SEVERE, "Find in SRAN View Unsuccessful", e);
    }

    FindInPropertyChangeListener createPropertyChangeListener(String selectedDN, String dn, Map<Integer, String> dnMap) {
        return new FindInPropertyChangeListener(selectedDN, dn, dnMap);
    }

    public static String[] getFindInPropertyNames() {
        // Returns a copy so callers cannot change the shared array.
        return FIND_IN_PROPERTY_NAMES.clone();
    }
}
