/*
 * Builds, once per class load, a registry that maps interface names, domain entity types,
 * "type#aspect" keys, "type#relationship" keys and event channel URLs to named pluggable agents.
 * The constructor first loads the domain model from the metadata repository through a
 * RetriableTask. It then scans each subfolder of the client modules folder for agent and interface
 * definition files, and checks that each staged interface names a known agent. Agents are
 * instantiated only on the first lookup, when initializeAgents registers what each agent reports,
 * prunes model entries that no agent serves and commits the staged interfaces. The typed getters
 * resolve the stored agent name through provideAgent, which also activates the agent when needed.
 */
package com.nokia.oss.desmdl.mdlcor.impl;

import com.nokia.oss.desmdl.mdlcor.GenericEnumeration;
import com.nokia.oss.desmdl.mdlcor.LookupException;
import com.nokia.oss.desmdl.mdlcor.agent.Agent;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentLookup;
import com.nokia.oss.desmdl.mdlcor.agent.AgentRegistry;
import com.nokia.oss.desmdl.mdlcor.agent.AspectAgent;
import com.nokia.oss.desmdl.mdlcor.agent.EntityAgent;
import com.nokia.oss.desmdl.mdlcor.agent.EventAgent;
import com.nokia.oss.desmdl.mdlcor.agent.PluggableAgent;
import com.nokia.oss.desmdl.mdlcor.agent.RelationshipAgent;
import com.nokia.oss.desmdl.mdlcor.event.EventChannelURL;
import com.nokia.oss.desmdl.mdlcor.model.AspectType;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.desmdl.mdlcor.model.RelationshipKey;
import com.nokia.oss.desmdl.mdlcor.model.RelationshipType;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetriableTask;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;
import com.nokia.oss.ods.odsmet.Aspect;
import com.nokia.oss.ods.odsmet.EntityClass;
import com.nokia.oss.ods.odsmet.EnumTypeDef;
import com.nokia.oss.ods.odsmet.Relationship;
import com.nokia.oss.ods.odsmet.Repository;

import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;

import org.openide.ErrorManager;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileSystem;
import org.openide.loaders.DataFolder;
import org.openide.loaders.DataObject;
import org.openide.util.NbBundle;

/**
 * Provides registry services to the Domain Model.
 * This is a singleton.
 * <p>
 * The mediator is responsible for loading all agents and interface definitions.
 */
public class MediationLayerRegistry extends AgentLookup
        implements AgentRegistry {

    protected static final String AGENT_TYPE = "Agent";
    protected static final String EVENT_CHANNEL = "EventChannel";
    protected static final String INTERFACE_TYPE = "Interface";
    /**
     * Name of the file attribute whose string value, EVENT_CHANNEL or INTERFACE_TYPE, decides how
     * handleInterfaceResource registers a definition file; the comparison is case-sensitive.
     */
    protected static final String KIND_ATTRIBUTE = "kind";
    /**
     * Subfolder of a client module folder whose children each become one AgentInfo; a module
     * without it contributes no agents.
     */
    protected static final String AGENT_FOLDER = "Agents";
    /**
     * Path in the default filesystem under which each subfolder is treated as one client module;
     * loading fails if the path is missing or is not a folder.
     */
    protected static final String CLIENT_MODULE_FOLDER = "Nokia/ClientModules";
    protected static final String INTERFACES_FOLDER = "Interfaces";
    /**
     * Set by the static initializer when the class is initialized, even when registry loading
     * reports a failure.
     */
    private static MediationLayerRegistry theMediatorSingleton;
    /**
     * Event channel definitions staged by name during scanning; commitClientModuleRegistration
     * clears this map and sets it to null, so it can only be filled before the first lookup.
     */
    private Map myNewEvents;
    /**
     * Interface definitions staged by name during scanning, so a later file with the same name
     * replaces an earlier one. They are verified in loadRegistry and copied into myInterfaces on
     * the first lookup, after which this field is null.
     */
    private Map myNewInterfaces;
    /**
     * Named after the package, so one logger setting enables FINE output for every method here;
     * handleMetadataError also uses its level to choose how to report errors.
     */
    private Logger logger = Logger.getLogger(MediationLayerRegistry.class.getPackage().getName());


    /**
     * Store information about installed client modules.
     */
    private Map myClientModules = new HashMap();
    /**
     * Agent name to AgentInfo, filled by scanAgents; names must be unique across all client
     * modules, and the other agent maps store only these names.
     */
    private Map myAgents = new HashMap();
    /**
     * Keys built by makeRegistryKey from an entity type and an aspect name, mapped to the name of
     * the agent that reported that aspect.
     */
    private Map myAspectAgents = new HashMap();
    /**
     * Domain type name to entity agent name; this map is filled in the first registration pass so
     * that registerAspectAgent can iterate its keys.
     */
    private Map myEntityAgents;
    /**
     * Keys from makeRegistryKey(type, relationship) mapped to a relationship agent name; when two
     * agents report the same key, the one registered last keeps it.
     */
    private Map myRelationshipAgents;
    /**
     * Committed interface name to InterfaceInfo; stays empty until initializeAgents has run.
     */
    private Map myInterfaces = new HashMap();
    /**
     * Keyed by EventChannelURL objects, so lookups depend on that class's equals and hashCode.
     */
    private Map myEventAgents = new HashMap();
    /**
     * True until initializeAgents finishes its one-time registration; read and written only inside
     * that synchronized method.
     */
    private boolean myAgentsNotInitialized;

    /**
     * Singleton; use the instance() method to retrieve an instance.
     */
    private MediationLayerRegistry() {
        // The staging maps and the flag must exist before loadRegistry runs, because scanning
        // writes to them; the field initializers above have already run at this point.
        myEntityAgents = new HashMap();
        myRelationshipAgents = new HashMap();
        myNewInterfaces = new HashMap();
        myNewEvents = new HashMap();
        myAgentsNotInitialized = true;
        // A failure here is reported and not rethrown, so the singleton still exists with whatever
        // was loaded before the failure; anything missing then surfaces as a LookupException from
        // the lookup methods.
        try {
            loadRegistry();
        } catch (Exception e) {
            String message = NbBundle.getMessage(MediationLayerRegistry.class, "MediationLayerRegistry.InitFailed");
            ErrorManager m = ErrorManager.getDefault().getInstance("com.nokia.oss.desmdl"); // NOI18N

            m.annotate(e, message);
            m.notify(ErrorManager.EXCEPTION, e);

        }
    }

    static {
        // Runs once, during class initialization, which the JVM performs a single time even when
        // several threads use the class at the same moment.
        MediationLayerRegistry registry = new MediationLayerRegistry();
        theMediatorSingleton = registry;
    }

    /**
     * Return the singleton instance.
     */
    static MediationLayerRegistry instance() {
        return theMediatorSingleton;
    }

    /**
     * Locate the agent that implements the given interface.
     */
    @Override
    public Agent lookup(String interfaceName)
            throws LookupException, AgentException {
        // Registration must come before the check, because myInterfaces stays empty until
        // commitInterfaces runs inside initializeAgents.
        initializeAgents();
        if (!myInterfaces.containsKey(interfaceName)) {
            String details = NbBundle.getMessage(MediationLayerRegistry.class, "MediationLayerRegistry.InterfaceNotSupported");
            Object[] args = {interfaceName};
            throw new LookupException(details, args);
        }
        InterfaceInfo info = (InterfaceInfo) myInterfaces.get(interfaceName);

        return info.getProxy();
    }

    /**
     * Locate the agent that implements the given domain model interface.
     */
    @Override
    public EntityAgent getEntityAgent(String domainType)
            throws LookupException, AgentException {
        initializeAgents();
        // Only types that some entity agent reported are present here; model types that had no
        // such agent were undeclared during validation.
        if (!myEntityAgents.containsKey(domainType)) {
            String details = NbBundle.getMessage(MediationLayerRegistry.class, "MediationLayerRegistry.DomainTypeNotSupported");
            Object[] args = {domainType};
            throw new LookupException(details, args);
        }
        // provideAgent instantiates the agent on first use and activates it when it is not active,
        // so this call can throw AgentException.
        Agent agent = provideAgent((String) myEntityAgents.get(domainType));
        // Second type check on the provided agent, reported as NoEntityAgent rather than a
        // ClassCastException.
        if (!(agent instanceof EntityAgent)) {
            String details = NbBundle.getMessage(MediationLayerRegistry.class, "MediationLayerRegistry.NoEntityAgent");
            Object[] args = {domainType};
            throw new LookupException(details, args);
        }
        return (EntityAgent) agent;
    }

    /**
     * Locate the agent that implements relationships for the given domain type
     * and relationship key.
     */
    @Override
    public RelationshipAgent getRelationshipAgent(String domainType, String relationship)
            throws LookupException, AgentException {
        initializeAgents();
        // For example, domain type Cell and relationship neighbours give the key Cell#neighbours,
        // the same form that registerRelationshipAgent stored.
        String key = makeRegistryKey(domainType, relationship);
        if (!myRelationshipAgents.containsKey(key)) {
            String details = NbBundle.getMessage(MediationLayerRegistry.class, "MediationLayerRegistry.RelationshipNotSupported");
            Object[] args = {relationship, domainType};
            throw new LookupException(details, args);
        }
        Agent agent = provideAgent((String) myRelationshipAgents.get(key));
        if (!(agent instanceof RelationshipAgent)) {
            String details = NbBundle.getMessage(MediationLayerRegistry.class, "MediationLayerRegistry.NoRelationshipAgent");
            Object[] args = {domainType};
            throw new LookupException(details, args);
        }
        return (RelationshipAgent) agent;
    }

    /**
     * Locate the agent that implements aspects for the given domain type and
     * aspect key.
     */
    @Override
    public AspectAgent getAspectAgent(String domainType, String aspectName)
            throws LookupException, AgentException {
        initializeAgents();
        // Same key form as registerAspectAgent uses; aspects missing from myAspectAgents remain in
        // the model but were marked as not always supported during validation.
        String key = makeRegistryKey(domainType, aspectName);
        if (!myAspectAgents.containsKey(key)) {
            String details = NbBundle.getMessage(MediationLayerRegistry.class, "MediationLayerRegistry.AspectNotSupported");
            Object[] args = {aspectName, domainType};
            throw new LookupException(details, args);
        }
        Agent agent = provideAgent((String) myAspectAgents.get(key));
        if (!(agent instanceof AspectAgent)) {
            String details = NbBundle.getMessage(MediationLayerRegistry.class, "MediationLayerRegistry.NoAspectAgent");
            Object[] args = {domainType};
            throw new LookupException(details, args);
        }
        return (AspectAgent) agent;
    }

    /**
     * Locate the agent that implements the given event channel.
     */
    @Override
    public EventAgent getEventAgent(EventChannelURL url)
            throws LookupException, AgentException {
        initializeAgents();
        // The url must equal one that an event agent returned from getSupportedEventChannels.
        if (!myEventAgents.containsKey(url)) {
            String details = NbBundle.getMessage(MediationLayerRegistry.class, "MediationLayerRegistry.EventNotSupported");
            Object[] args = {url};
            throw new LookupException(details, args);
        }
        Agent agent = provideAgent((String) myEventAgents.get(url));
        if (!(agent instanceof EventAgent)) {
            String details = NbBundle.getMessage(MediationLayerRegistry.class, "MediationLayerRegistry.NoEventAgent");
            Object[] args = {url};
            throw new LookupException(details, args);
        }
        return (EventAgent) agent;
    }

    /**
     * Return all registered client modules.
     */
    public ClientModuleInfo[] getClientModules()
            throws LookupException {
        initializeAgents();
        // The array is sized from the map and filled from its values iterator; HashMap order is
        // unspecified, so module order is not stable, and an empty registry yields an empty array.
        ClientModuleInfo[] modules = new ClientModuleInfo[myClientModules.size()];
        Iterator iterator = myClientModules.values().iterator();
        for (int i = 0; i < modules.length; i++) {
            modules[i] = (ClientModuleInfo) iterator.next();
        }
        return modules;
    }

    /**
     * Composite key shared by the aspect and relationship maps; for example, domain type Cell and
     * key state give Cell#state.
     */
    static String makeRegistryKey(String domainType, String key) {
        return domainType + '#' + key;
    }

    private static String getStringAttribute(String attrName, FileObject file)
            throws LookupException {
        // A missing value and a non-string value fail with different messages, both naming the
        // file path and the attribute.
        Object value = file.getAttribute(attrName);
        if (value == null) {
            String details = NbBundle.getMessage(MediationLayerRegistry.class, "MediationLayerRegistry.MissingRegistryAttribute");
            Object[] args = new Object[]{file.getPath(), attrName};
            throw new LookupException(details, args);
        }
        if (!(value instanceof String)) {
            String details = NbBundle.getMessage(MediationLayerRegistry.class, "MediationLayerRegistry.InvalidRegistryAttribute");
            Object[] args = new Object[]{file.getPath(), attrName};
            throw new LookupException(details, args);
        }
        return (String) value;
    }

    /**
     * Return the named agent, instantiating and activating it when needed.
     * One agent can provide several interfaces or entities.
     */
    PluggableAgent provideAgent(String agentName)
            throws LookupException, AgentException {
        
        PluggableAgent agent = null;
        // Every name that reaches here was taken from myAgents, directly or through one of the
        // maps that store only those names.
        AgentInfo agentInfo = (AgentInfo) myAgents.get(agentName);
        // The first call instantiates the agent and caches it in the AgentInfo, so one agent
        // object serves every interface, type, aspect or channel it reports.
        if (!agentInfo.isLoaded()) {
            Object object = agentInfo.instantiate();
            // A null instance fails with AgentNotSupported, and setAgent is not called, so nothing
            // is cached.
            if (object == null) {
                String details = NbBundle.getMessage(MediationLayerRegistry.class, "MediationLayerRegistry.AgentNotSupported");
                Object[] args = {agentName};
                throw new LookupException(details, args);
            }
            if (!(object instanceof PluggableAgent)) {
                String details = NbBundle.getMessage(MediationLayerRegistry.class, "MediationLayerRegistry.NoPluggableAgent");
                Object[] args = {agentInfo.getFile().getPath(), PluggableAgent.class.getName()};
                throw new LookupException(details, args);
            }
            agent = (PluggableAgent) object;
            agentInfo.setAgent(agent);
        } else {
            agent = agentInfo.getAgent();
        }
        // Activation is checked on every call, including for cached agents.
        initializeAgent(agent);
        return agent;
    }

    /**
     * Load the domain model from the metadata repository.
     */
    protected void loadDomainModel() {
        try {
            // The repository fetch runs through a RetriableTask that wraps QueryRepository, which
            // turns fetch failures into ConnectionLossException.
            RetryCallable<Repository> retryTask = new QueryRepository();
            Repository repository = getNewRetriableTaskInstance(retryTask).call();

            //load enums
            loadEnumsFromOds(repository.getEnumAttributeMap());
            Iterator entityIter = repository.getEntityClasses();
            while (entityIter.hasNext()) {
                EntityClass entityClass = (EntityClass) entityIter.next();
                // A LookupException skips only that entity class and is reported as informational;
                // any other exception leaves the loop and stops loading the remaining classes.
                try {
                    DomainEntityTypeImpl type = DomainEntityTypeImpl.declareType(entityClass.getName());
                    loadEntityType(type, repository);
                } catch (LookupException e) {
                    ErrorManager.getDefault().notify(ErrorManager.INFORMATIONAL, e);
                }

            }
        } catch (ModelException e) {
            // ModelException and any other failure, including a failed repository fetch, end model
            // loading; the error is reported, and loadRegistry still goes on to scan the client
            // modules.
            ErrorManager.getDefault().notify(ErrorManager.ERROR, e);
        } catch (Exception e) {
            ErrorManager.getDefault().notify(ErrorManager.ERROR, e);
        }
    }

    private void loadEnumsFromOds(Map enumAttributeMap) {
        // Each enumeration type among the map's values is registered with GenericEnumeration,
        // together with whether it has a default value.
        Iterator iterator = enumAttributeMap.values().iterator();
        while (iterator.hasNext()) {
            EnumTypeDef enumTypeDef = (EnumTypeDef) iterator.next();
            GenericEnumeration.addEnumeration(enumTypeDef.isDefaultValuePresent(), enumTypeDef);
        }
    }

    private void loadEntityType(DomainEntityTypeImpl type, Repository repository) throws ModelException {
        // The class is fetched again by name; when the repository has no class of that name, the
        // type stays declared without a display name, aspects or relationships.
        EntityClass entityClass = repository.getEntityClassByName(type.getName());
        if (entityClass != null) {
            type.setDisplayName(entityClass.getDisplayName());
            loadAspectTypes(type, entityClass);
            loadRelationTypes(type, entityClass);
        }
    }

    private void loadAspectTypes(DomainEntityTypeImpl type, EntityClass entityClass) throws ModelException {
        Aspect[] entityAspects = entityClass.getAspects();
        for (int i = 0; i < entityAspects.length; i++) {
            // Aspect names already declared on the type are skipped, so the first definition of a
            // name wins.
            if (!type.hasAspect(entityAspects[i].getName())) {
                AspectType aspectType = new AspectTypeImpl(type, entityAspects[i]);
                type.declareAspect(aspectType);
            }
        }
    }

    private void loadRelationTypes(DomainEntityTypeImpl type, EntityClass entityClass) {
        Relationship[] entityRelations = entityClass.getRelationships();
        for (int i = 0; i < entityRelations.length; i++) {
            Relationship serverRelation = entityRelations[i];
            // As with aspects, the first relationship of a given name wins.
            if (!(type.hasRelationship(serverRelation.getName()))) {
                try {
                    RelationshipType relation = new RelationshipType(serverRelation);
                    type.declareRelationship(relation);
                    // Relationships start as not populated by an agent; registerRelationshipAgent
                    // sets the flag to true for those that a relationship agent reports.
                    relation.setPopulatedByAgent(false);
                } catch (Exception e) {
                    // A bad relationship definition is only logged, and the loop continues with
                    // the next one.
                    handleMetadataError(e);
                }
            }
        }
    }

    /**
     * Activate the agent if it is not active yet.
     */
    private void initializeAgent(PluggableAgent agent)
            throws LookupException, AgentException {
        if (!agent.isActivated()) {
            agent.agentActivate();
        }

    }

    private void loadRegistry()
            throws LookupException {
        // The domain model is loaded first because agent registration later queries its types; a
        // failure there is reported inside loadDomainModel, and scanning still runs.
        loadDomainModel();
        DataFolder folder = getClientModulesFolder();
        DataObject[] children = folder.getChildren();
        for (int i = 0; i < children.length; i++) {
            // Only subfolders count as client modules; plain files in the folder are ignored.
            if (children[i] instanceof DataFolder) {
                scanClientModuleFolder((DataFolder) children[i]);
            }
        }
        // Verification runs after every module has been scanned, so an interface may refer to an
        // agent defined in another module. The first interface with an unknown agent throws, and
        // the constructor catches and reports it.
        verifyModuleConfiguration();

    }

    /**
     * Synchronization makes concurrent first lookups run registration once; later calls only read
     * the flag under the lock.
     */
    private synchronized void initializeAgents() {
        if (myAgentsNotInitialized) {
            // Agents must be registered before validation prunes types and aspects that have no
            // agent, and the commit sets the staging maps to null, so it has to run last.
            registerAgents();
            validateEntityAgentRegistry();
            commitClientModuleRegistration();
            // The flag is cleared only after all three steps have returned.
            myAgentsNotInitialized = false;
        }
    }

    private void scanClientModuleFolder(DataFolder folder) {
        try {
            // A module may have an Agents subfolder and an Interfaces subfolder, and either may be
            // absent; the DataFolder casts fail if the entry is a plain file, and that failure is
            // caught below like any other.
            FileObject moduleFolder = folder.getPrimaryFile();
            FileObject agentFolder = moduleFolder.getFileObject(AGENT_FOLDER);
            if (agentFolder != null) {
                scanAgents((DataFolder) DataObject.find(agentFolder));
            }
            FileObject interfacesFolder = moduleFolder.getFileObject(INTERFACES_FOLDER);
            if (interfacesFolder != null) {
                scanInterfaces((DataFolder) DataObject.find(interfacesFolder));
            }
        } catch (Exception t) {
            // Any failure, including a duplicate agent name, skips only the rest of this module.
            // Agents put into myAgents before the failure stay registered, but the module itself
            // is not added to myClientModules. When there is no localized message, the exception
            // itself is formatted through its toString.
            Object message = t.getLocalizedMessage();
            if (message == null) {
                message = t;
            }

            String bundle = NbBundle.getMessage(MediationLayerRegistry.class, "MediationLayerRegistry.ModuleFailure");
            Object[] args =
                    {folder.getPrimaryFile().getPath(), message
            };
            // MessageFormat fills the bundle pattern with the module folder path and the message.
            String details = MessageFormat.format(bundle, args);

            ErrorManager m = ErrorManager.getDefault().getInstance("com.nokia.oss.desmdl"); // NOI18N

            m.annotate(t, details);
            m.notify(ErrorManager.ERROR, t);
        }
    }

    /**
     * Commit all the query interfaces that the client modules have introduced.
     */
    private void commitInterfaces() {
        // Interfaces staged from all modules are copied into myInterfaces by name.
        Collection newInterfaces = myNewInterfaces.values();
        Iterator interfaces = newInterfaces.iterator();
        while (interfaces.hasNext()) {
            InterfaceInfo info = (InterfaceInfo) interfaces.next();
            myInterfaces.put(info.getName(), info);
            logger.log(Level.FINE, "Added query interface {0}.", info.getName());
        }

    }

    private void commitClientModuleRegistration() {
        logger.fine("Committing interfaces and channels.");
        commitInterfaces();
        // After this the staging maps are null, so handleInterfaceResource must not run again;
        // scanning happens only in the constructor, before any lookup.
        myNewEvents.clear();
        myNewEvents = null;
        myNewInterfaces.clear();
        myNewInterfaces = null;
    }

    /**
     * A client module is created around the agents found in a module.
     */
    private void scanAgents(DataFolder folder)
            throws LookupException {
        // folder is the Agents subfolder, so getFolder() returns the module folder, whose name is
        // the module's key in myClientModules.
        ClientModuleInfo moduleInfo = new ClientModuleInfo(folder.getFolder().getPrimaryFile());
        DataObject[] children = folder.getChildren();
        for (int i = 0; i < children.length; i++) {
            // Each child of the Agents folder becomes an agent definition, and its name must not
            // clash with any agent from a module scanned earlier.
            AgentInfo agentInfo = new AgentInfo(children[i].getPrimaryFile());
            if (myAgents.containsKey(agentInfo.getName())) {
                String details = NbBundle.getMessage(MediationLayerRegistry.class, "MediationLayerRegistry.DuplicateAgent");
                Object[] args = {agentInfo.getName()};
                throw new LookupException(details, args);
            }
            myAgents.put(agentInfo.getName(), agentInfo);
            moduleInfo.addAgent(agentInfo);
        }
        // Reached only when every agent in the folder was accepted.
        myClientModules.put(folder.getFolder().getPrimaryFile().getName(), moduleInfo);
    }

    private void scanInterfaces(DataFolder folder)
            throws LookupException {
        DataObject[] children = folder.getChildren();
        for (int i = 0; i < children.length; i++) {
            // A bad kind attribute on one file throws, so the remaining files in this folder are
            // not scanned.
            handleInterfaceResource(children[i].getPrimaryFile());
        }

    }

    /**
     * Verify that the query interface refers to a registered agent.
     */
    private void verifyInterface(InterfaceInfo info)
            throws LookupException {
        // Checks only that the agent name exists in myAgents; the agent is not instantiated until
        // the first lookup.
        if (myAgents.get(info.getAgent()) == null) {
            String details = NbBundle.getMessage(MediationLayerRegistry.class, "MediationLayerRegistry.InterfaceAgentMissing");
            Object[] args = {info.getFile().getPath(), info.getAgent()};
            throw new LookupException(details, args);
        }
    }

    /**
     * Verify that all interfaces point to a valid agent.
     */
    private void verifyModuleConfiguration()
            throws LookupException {

        // Only the staged interfaces are checked; event channel definitions are not verified
        // against agents.
        Collection newInterfaces = myNewInterfaces.values();
        Iterator interfaces = newInterfaces.iterator();
        while (interfaces.hasNext()) {
            InterfaceInfo info = (InterfaceInfo) interfaces.next();
            verifyInterface(info);
        }
    }

    /**
     * Register an event channel or interface resource definition.
     */
    private void handleInterfaceResource(FileObject resourceDef)
            throws LookupException {
        // The kind attribute is required and must be a string; any value other than EventChannel
        // or Interface is rejected with IllegalResource.
        String kind = getStringAttribute(KIND_ATTRIBUTE, resourceDef);
        if (kind.equals(EVENT_CHANNEL)) {
            EventChannelInfo info = new EventChannelInfo(resourceDef);
            myNewEvents.put(info.getName(), info);
        } else if (kind.equals(INTERFACE_TYPE)) {
            InterfaceInfo info = new InterfaceInfo(resourceDef);
            myNewInterfaces.put(info.getName(), info);
        } else {
            String details = NbBundle.getMessage(MediationLayerRegistry.class, "MediationLayerRegistry.IllegalResource");
            Object[] args = {kind, resourceDef.getPath()};
            throw new LookupException(details, args);
        }
    }

    /**
     * Get the data folder that contains all the client modules.
     */
    private DataFolder getClientModulesFolder()
            throws LookupException {
        // The folder is looked up by path in the default filesystem of the org.openide filesystem
        // repository.
        FileSystem fileSystem = org.openide.filesystems.Repository.getDefault().getDefaultFileSystem();
        FileObject folder = fileSystem.findResource(CLIENT_MODULE_FOLDER);
        if (folder == null) {
            String details = NbBundle.getMessage(MediationLayerRegistry.class, "MediationLayerRegistry.FolderMissing");
            Object[] args = {CLIENT_MODULE_FOLDER};
            throw new LookupException(details, args);
        }
        if (!folder.isFolder()) {
            String details = NbBundle.getMessage(MediationLayerRegistry.class, "MediationLayerRegistry.NoFolder");
            Object[] args = {CLIENT_MODULE_FOLDER};
            throw new LookupException(details, args);
        }
        return DataFolder.findFolder(folder);
    }

    private void registerAgents() {
        // First pass: instantiate and activate every agent and record the entity agents, so
        // myEntityAgents is complete before the second pass asks aspect agents about each type.
        Iterator agentIter = myAgents.values().iterator();
        while (agentIter.hasNext()) {
            AgentInfo agentInfo = (AgentInfo) agentIter.next();
            String name = agentInfo.getName();
            try {
                Agent agent = provideAgent(name);
                if (agent instanceof EntityAgent) {
                    registerEntityAgent(name, (EntityAgent) agent);
                }
            } catch (AgentException e) {
                // A failing agent is reported and skipped; registration errors arrive here as
                // LookupException because the register methods wrap everything they catch.
                ErrorManager.getDefault().notify(ErrorManager.EXCEPTION, e);
            } catch (LookupException l) {
                ErrorManager.getDefault().notify(ErrorManager.EXCEPTION, l);
            }
        }
        // Second pass: an agent can implement several agent interfaces, so each matching register
        // method runs, and provideAgent returns the instance cached in the first pass.
        agentIter = myAgents.values().iterator();
        while (agentIter.hasNext()) {
            AgentInfo agentInfo = (AgentInfo) agentIter.next();
            try {
                String name = agentInfo.getName();
                Agent agent = provideAgent(name);
                if (agent instanceof AspectAgent) {
                    registerAspectAgent(name, (AspectAgent) agent);
                }
                if (agent instanceof RelationshipAgent) {
                    registerRelationshipAgent(name, (RelationshipAgent) agent);
                }
                if (agent instanceof EventAgent) {
                    registerEventAgent(name, (EventAgent) agent);
                }
            } catch (AgentException e) {
                ErrorManager.getDefault().notify(ErrorManager.EXCEPTION, e);
            } catch (LookupException l) {
                ErrorManager.getDefault().notify(ErrorManager.EXCEPTION, l);
            }
        }
    }

    private void registerEntityAgent(String name, EntityAgent entityAgent) {
        try {
            // A null array is an error, but an empty array is accepted and maps no types.
            String[] supportedEntities = entityAgent.getSupportedDomainTypes();
            if (supportedEntities == null) {
                String message = NbBundle.getMessage(this.getClass(),
                        "MediationLayerRegistry.NoTypesDefined", entityAgent.getAgentName());
                throw new IllegalArgumentException(message);
            }

            for (int i = 0; i < supportedEntities.length; i++) {
                // A type reported by two agents maps to the one registered last, which depends on
                // the unspecified iteration order of myAgents.
                myEntityAgents.put(supportedEntities[i], name);
                if (logger.isLoggable(Level.FINE)) {
                    logger.fine("Registered entity " + supportedEntities[i]
                            + " to entity agent " + name);
                }
            }
        } catch (Exception e) {
            // Every failure, including the IllegalArgumentException above, is wrapped in a
            // LookupException that carries the agent name, its class and the message, and
            // registerAgents catches it.
            Object[] args =
                    {name, entityAgent.getClass().getName(), e.getLocalizedMessage()
            };
            String message = NbBundle.getMessage(this.getClass(),
                    "MediationLayerRegistry.BadEntityAgent", args);
            throw new LookupException(message, e);
        }

    }

    private void registerEventAgent(String name, EventAgent eventAgent) {
        try {
            EventChannelURL[] supportedChannels = eventAgent.getSupportedEventChannels();
            // Unlike an entity agent, an event agent must report at least one channel.
            if ((supportedChannels == null) || (supportedChannels.length == 0)) {
                String message = NbBundle.getMessage(this.getClass(),
                        "MediationLayerRegistry.NoChannelsDefined", eventAgent.getAgentName());
                throw new IllegalArgumentException(message);
            }

            for (int i = 0; i < supportedChannels.length; i++) {
                myEventAgents.put(supportedChannels[i], name);
                if (logger.isLoggable(Level.FINE)) {
                    logger.fine("Registered event channel " + supportedChannels[i]
                            + " to event agent " + name);
                }
            }
        } catch (Exception e) {
            Object[] args =
                    {name, eventAgent.getClass().getName(), e.getLocalizedMessage()
            };
            String message = NbBundle.getMessage(this.getClass(),
                    "MediationLayerRegistry.BadEventAgent", args);
            throw new LookupException(message, e);
        }

    }

    private void validateEntityAgentRegistry() {
        // Each declared type without an entity agent is undeclared from the model, and the problem
        // is logged rather than thrown.
        DomainEntityType[] entityTypes = DomainEntityTypeImpl.getAllTypes();
        DomainEntityType type;
        for (int i = 0; i < entityTypes.length; i++) {
            type = entityTypes[i];
            if (!myEntityAgents.containsKey(type.getName())) {
                DomainEntityTypeImpl.undeclareType(type.getName());
                String details = NbBundle.getMessage(MediationLayerRegistry.class, "MediationLayerRegistry.EntityAgentMissing");
                Object[] args = {type.getName()};
                LookupException exception = new LookupException(details, args);
                ErrorManager.getDefault().annotate(exception, exception.getLocalizedMessage());
                handleMetadataError(exception);
            } else {
                if (logger.isLoggable(Level.FINE)) {
                    logger.fine("Domain entity type " + type.getName()
                            + " using agent " + myEntityAgents.get(type.getName()));
                }
            }
        }
        // The list is fetched again so that the aspect and relationship checks see only the types
        // that survived the pruning above.
        entityTypes = DomainEntityTypeImpl.getAllTypes();
        for (int i = 0; i < entityTypes.length; i++) {
            type = entityTypes[i];
            validateAspectAgentRegistry((DomainEntityTypeImpl) type);
            validateRelationships((DomainEntityTypeImpl) type);
        }

    }

    private void validateAspectAgentRegistry(DomainEntityTypeImpl entity) {
        String[] aspects = entity.getAspectNames();
        for (int i = 0; i < aspects.length; i++) {
            String aspectName = aspects[i];
            String key = makeRegistryKey(entity.getName(), aspectName);
            // An aspect without an agent stays declared but is marked as not always supported;
            // only the entity check removes entries from the model.
            if (!myAspectAgents.containsKey(key)) {
                AspectTypeImpl aspectType = (AspectTypeImpl) entity.getAspect(aspectName);
                aspectType.setAlwaysSupported(false);
                String details = NbBundle.getMessage(MediationLayerRegistry.class, "MediationLayerRegistry.AspectNotSupported");
                Object[] args = {aspectName, entity.getName()};
                LookupException exception = new LookupException(details, args);
                ErrorManager.getDefault().annotate(exception, exception.getLocalizedMessage());
                handleMetadataError(exception);
            } else {
                if (logger.isLoggable(Level.FINE)) {
                    logger.fine("Aspect type " + key
                            + " using agent " + myAspectAgents.get(key));
                }
            }
        }

    }

    private void validateRelationships(DomainEntityTypeImpl entity) {
        RelationshipType[] relationships = entity.getRelationships();
        for (int i = 0; i < relationships.length; i++) {
            RelationshipType relation = relationships[i];
            try {
                // Fails with IllegalArgumentException when the target type is unknown
                relation.getTargetType();
                // For a containment relationship with a foreign key, the key is declared on the
                // target type and points back to this entity and relationship.
                if (relation.isContainmentRelationship() && relation.hasForeignKey()) {
                    String relatedId = relation.getTypeId();
                    DomainEntityTypeImpl relatedType = DomainEntityTypeImpl.getType(relatedId);
                    RelationshipKey key = relation.getForeignKey();
                    relatedType.declareForeignKey(entity, relation, key);
                }
            } catch (IllegalArgumentException e) {
                // A relationship with an unknown target is removed from the entity, and the
                // remaining relationships are still checked.
                entity.undeclareRelationship(relation.getName());
                Object[] args = {relation.getName(), entity.getName()};
                String details = NbBundle.getMessage(MediationLayerRegistry.class, "MediationLayerRegistry.UnknownRelationTarget", args);
                LookupException exception = new LookupException(details, args);
                ErrorManager.getDefault().annotate(exception, exception.getLocalizedMessage());
                handleMetadataError(exception);
            }

        }

    }

    private void registerAspectAgent(String name, AspectAgent aspectAgent) {
        try {
            // Asks the agent about each type that has an entity agent, so types that no entity
            // agent supports get no aspect mappings.
            Iterator typeNameIter = myEntityAgents.keySet().iterator();
            while (typeNameIter.hasNext()) {
                String typeName = (String) typeNameIter.next();
                String[] supportedAspects = aspectAgent.getSupportedAspects(typeName);
                // A null answer for any type ends this agent's aspect registration; keys already
                // added for earlier types remain.
                if (supportedAspects == null) {
                    Object[] args =
                            {aspectAgent.getClass().getName(), typeName};
                    String message = NbBundle.getMessage(this.getClass(),
                            "MediationLayerRegistry.NoAspectsDefined", args);
                    throw new IllegalArgumentException(message);
                }

                for (int j = 0; j < supportedAspects.length; j++) {
                    String key = makeRegistryKey(typeName, supportedAspects[j]);
                    myAspectAgents.put(key, name);
                    if (logger.isLoggable(Level.FINE)) {
                        logger.fine("Registered aspect " + key
                                + " to aspect agent " + name);
                    }
                }
            }
        } catch (Exception e) {
            Object[] args =
                    {name, aspectAgent.getClass().getName(), e.getLocalizedMessage()
            };
            String message = NbBundle.getMessage(this.getClass(),
                    "MediationLayerRegistry.BadEntityAgent", args);
            throw new LookupException(message, e);
        }

    }

    private void registerRelationshipAgent(String name, RelationshipAgent relationshipAgent) {
        try {
            DomainModel model = DomainModel.getDefault();
            // All types in the domain model are queried, including those later undeclared for
            // lacking an entity agent, because pruning runs after registration.
            DomainEntityType[] allTypes = model.lookupAllDomainTypes();
            for (int i = 0; i < allTypes.length; i++) {
                String typeName = allTypes[i].getName();
                String[] supportedRelationships =
                        relationshipAgent.getSupportedRelationships(typeName);

                // As with aspects, a null answer for one type ends this agent's relationship
                // registration, and keys already added remain.
                if (supportedRelationships == null) {
                    Object[] args =
                            {relationshipAgent.getClass().getName(), typeName};
                    String message = NbBundle.getMessage(this.getClass(),
                            "MediationLayerRegistry.NoRelationshipsDefined", args);
                    throw new IllegalArgumentException(message);
                }

                for (int j = 0; j < supportedRelationships.length; j++) {
                    String key = makeRegistryKey(typeName, supportedRelationships[j]);
                    // The mapping is stored before the relationship is looked up, so a reported
                    // relationship that the model lacks still routes to this agent, while the
                    // error is only logged.
                    myRelationshipAgents.put(key, name);
                    try {
                        RelationshipType relationship = allTypes[i].getRelationship(supportedRelationships[j]);
                        relationship.setPopulatedByAgent(true);
                        if (logger.isLoggable(Level.FINE)) {
                            logger.fine("Registered relationship " + key
                                    + " to relationship agent " + name + ".");
                        }
                    } catch (Exception e) {
                        handleMetadataError(e);
                    }
                }
            }
        } catch (Exception e) {
            Object[] args =
                    {name, relationshipAgent.getClass().getName(), e.getLocalizedMessage()
            };
            String message = NbBundle.getMessage(this.getClass(),
                    "MediationLayerRegistry.BadRelationshipAgent", args);
            throw new LookupException(message, e);
        }

    }

    private void handleMetadataError(Exception e) {
        // With FINE logging enabled, the full exception goes to ErrorManager as informational;
        // otherwise only its localized message is logged as a warning.
        if (logger.isLoggable(Level.FINE)) {
            ErrorManager.getDefault().notify(ErrorManager.INFORMATIONAL, e);
        } else {
            logger.warning(e.getLocalizedMessage());
        }
    }

    private MetadataSession getSession() throws AgentException, RemoteException {
        return MetadataSession.getDefault();
    }

    /**
     * Always throws, so in the catch blocks that call it control never reaches the code that
     * follows.
     */
    private void logSevereAndthrowExceptionWrappedInConnectionLossException(String message, Exception exception) throws ConnectionLossException {
        logger.log(Level.SEVERE, "Exception " + exception.getMessage() + " occurred while performing operation: " + exception);
        throw new ConnectionLossException(message, exception);
    }

    /**
     * One repository fetch, run by RetriableTask; each failure kind becomes a
     * ConnectionLossException that keeps the original exception as its cause.
     */
    private class QueryRepository implements RetryCallable<Repository> {

        @Override
        public Repository call() throws ConnectionLossException {
            logger.log(Level.INFO, "Entering QueryRepository");
            Repository repository = null;
            try {
                repository = getSession().getRepository();
            } catch (AgentException e) {
                logSevereAndthrowExceptionWrappedInConnectionLossException("AgentException while fetching repository", e);
            } catch (ModelException e) {
                logSevereAndthrowExceptionWrappedInConnectionLossException("ModelException while fetching repository", e);
            } catch (RemoteException e) {
                // Remote and EJB failures call clearMetadataSession before wrapping, while agent
                // and model failures leave the session untouched.
                MetadataSession.clearMetadataSession();
                logSevereAndthrowExceptionWrappedInConnectionLossException("RemoteException occured", e);
            } catch (EJBException e) {
                MetadataSession.clearMetadataSession();
                logSevereAndthrowExceptionWrappedInConnectionLossException("EJBException occured", e);
            }
            logger.log(Level.INFO, "Exiting QueryRepository");
            // Reached only when getRepository returned without throwing.
            return repository;
        }
    }

    private <T> RetriableTask<T> getNewRetriableTaskInstance(RetryCallable<T> retryTask) {
        // A new wrapper is built on each call, so no retry state is shared between queries.
        return new RetriableTask<T>(retryTask);
    }
}
