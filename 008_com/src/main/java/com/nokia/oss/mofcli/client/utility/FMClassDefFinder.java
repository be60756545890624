/*
 * Looks up the metadata class definition (ClassDef) for a DN. getClassDef first checks the shared
 * DomainEntityCache, which it reaches through a lazily found AgentContext, using a MofKey built
 * from the gid and DN. On a miss it asks the common metadata service connector for an
 * ObjectClassDefKey. The key's adaptation id, release and class abbreviation are then used to read
 * the ClassDef from MetaModel, or to create it there. getExtendedClassDefKey asks a separate
 * connector directly. The static agent context is shared by every instance and can be replaced
 * through setTheAgentContext.
 */
package com.nokia.oss.mofcli.client.utility;

import com.nokia.oss.desmdl.mdlcor.agent.AgentContext;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityCache;
import com.nokia.oss.mofcli.client.model.MofKey;
import com.nokia.oss.mofmet.metaif.MetaModel;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.jalrorio.oss.fm.model.metadata.ObjectClassDefKey;
import com.jalrorio.oss.mofcli.client.remoteconnector.CommonMetadataServiceConnectorImpl;
import com.jalrorio.oss.mofcli.client.remoteconnector.ObjectClassDefKeyConnectorImpl;
import com.jalrorio.oss.mofcli.client.remoteconnector.RemoteConnectionFactory;
import com.jalrorio.oss.mofmet.metaif.exception.MetadataAccessException;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.util.Lookup;

/**
 * This class would be responsible for fetching the class def's from FM topology/NASDA/CM.
 *
 */
public class FMClassDefFinder {

    private static final Logger LOGGER = Logger.getLogger(FMClassDefFinder.class.getName());
    /**
     * Shared by all instances; stays null until getAgentContext finds a context in the default
     * Lookup or a caller sets it, and a null lookup result leaves it null so the next call tries
     * again.
     */
    private static AgentContext theAgentContext;
    /**
     * This method is used for fetching the class def key from FM topology/NASDA/CM.
     *
     * @param dn String for which class definition info will be fetched.
     * @return classDefKey classDefinition information of a object.
     * @throws AgentException General agent exception.
     */
    public ObjectClassDefKey getObjectClassDefKey(String dn) throws AgentException {
        LOGGER.log(Level.FINEST, "Fetching the class definition information for - {0}", dn);
        ObjectClassDefKey classDefKey=null;
            // A null result from the service is passed back unchanged; getClassDef treats it as no
            // class definition found.
            classDefKey = getCommonMetadataServiceConnector().getObjectClassDefKey(dn);
        LOGGER.log(Level.FINEST, "ObjectClassDefKey for DN - {0} is {1}", new Object[]{dn,classDefKey});
        return classDefKey;
    }
    /**
     * This method is used for fetching the mofmet class definition object of a given DN.
     *
     * @param gid Sevice global id.
     * @param dn dn whose class definition is to be found.
     * @return the class definition, or null if none was found.
     * @throws AgentException General agent exception.
     */
    public ClassDef getClassDef(final long gid, String dn) throws AgentException {
        LOGGER.log(Level.FINEST, "Trying to fetch ClassDef for ({0}){1}", new Object[]{gid, dn});
        ClassDef classDef = null;
            final DomainEntityCache cache = getAgentContext().getDomainEntityCache();
            // A cache hit serves the ClassDef from the body's key and avoids any remote call; only
            // a miss goes to the metadata service.
            final DomainEntityBody body = cache.get(new MofKey(null, gid, dn));
            if (body == null) {
                LOGGER.log(Level.FINEST,"Could not find {0} in DomainEntityCache , So trying to fetch Class defintion from NASDA, CM or FM topology", dn);
                final ObjectClassDefKey classDefKey = getObjectClassDefKey(dn);
                LOGGER.log(Level.FINEST, "Class definition from FM topology - {0}", classDefKey);
                if (null != classDefKey) {
                    final String adaptationId = classDefKey.getAdaptationId();
                    final String adaptationRelease = classDefKey.getAdaptationRelease();
                    final String classAbbreviation = classDefKey.getClassAbbreviation();
                    // Checking the declaration first means a class already known to MetaModel is
                    // reused, and only an undeclared one reaches createClassDefAndUpdateHierarchy.
                    if (MetaModel.getDefault().isClassDefDeclared(adaptationId, adaptationRelease, classAbbreviation)) {
                        classDef = MetaModel.getDefault().getClassDef(adaptationId, adaptationRelease, classAbbreviation);
                        LOGGER.log(Level.FINEST, "ClassDef ({0}) for ({1}){2} exists in Metadata cache.", new Object[]{classDef, gid, dn});
                    } else {
                        LOGGER.log(Level.FINEST,"Could not find ClassDef ({0}) for ({1}){2} in metadata cache, So creating a new ClassDef!", new Object[]{classDefKey, gid, dn});
                        try {
                            // Creation also updates the class hierarchy, so the parents logged
                            // next are already set; a MetadataAccessException is logged and
                            // rethrown as AgentException, so callers see one exception type.
                            classDef = MetaModel.getDefault().createClassDefAndUpdateHierarchy(adaptationId, adaptationRelease, classAbbreviation);
                            LOGGER.log(Level.FINEST, "ClassDef {0} got created in metadata cache.", new Object[]{classDef});
                            LOGGER.log(Level.FINEST, "ClassDef {0} has got parents - {1}.", new Object[]{classDef, classDef.getPossibleParentClasses()});
                        } catch (MetadataAccessException exception) {
                            LOGGER.log(Level.SEVERE, "Error while creating the ClassDef for "+dn, exception);
                            throw new AgentException("Error while creating the ClassDef for "+dn, exception);
                        }
                    }
                }else{
                    // With no key the method returns null instead of throwing, so callers must
                    // check the result.
                    LOGGER.log(Level.WARNING, "ClassDefKey is null for {0}", dn);
                }
            } else {
                // The cast expects a body in this cache to be keyed by a MofKey; a body with any
                // other key type would raise ClassCastException here.
                final MofKey mofKey = (MofKey) body.getKey();
                classDef = mofKey.getClassDef();
                LOGGER.log(Level.FINEST, "Fetching ClassDef ({0}) from DomainEntityBody for {1}", new Object[]{classDef, dn});
            }
        LOGGER.log(Level.FINEST, "ClassDef for ({0}){1} - {2}", new Object[]{gid, dn, classDef});
        return classDef;
    }
    /**
     * Lazily looks up the agent context.
     *
     * @return the agent context
     */
    private AgentContext getAgentContext() {
        if (theAgentContext == null) {
            // The lookup runs outside the lock, so concurrent first calls may each look up, but
            // the inner null check lets only the first thread to enter store its result.
            AgentContext context = Lookup.getDefault().lookup(AgentContext.class);

            synchronized (AgentContext.class) {
                if (theAgentContext == null) {
                    theAgentContext = context;
                }
            }
        }
        return theAgentContext;
    }
    /**
     * Replaces the context for every instance; setting null makes the next getAgentContext call
     * look it up in the default Lookup again.
     */
    public static void setTheAgentContext(AgentContext theAgentContext) {
        FMClassDefFinder.theAgentContext = theAgentContext;
    }
    public ObjectClassDefKey getExtendedClassDefKey(String dn) throws AgentException {
        LOGGER.log(Level.FINEST, "Fetching extended class definition information for - {0}", dn);
        // Uses ObjectClassDefKeyConnectorImpl rather than the common metadata connector and skips
        // the entity cache; the key is returned as received, possibly null.
        ObjectClassDefKeyConnectorImpl objectClassDefConnector= RemoteConnectionFactory.getConnector(ObjectClassDefKeyConnectorImpl.class);
        ObjectClassDefKey classDefKey = objectClassDefConnector.getObjectClassDefKey(dn);
        LOGGER.log(Level.FINEST, "Extended ClassDef key for DN {0} is {1} ", new Object[]{dn, classDefKey});
        return classDefKey;
    }
    /**
     * Package-private and non-final, so a subclass in the same package can override where
     * getObjectClassDefKey gets its data.
     */
    CommonMetadataServiceConnectorImpl getCommonMetadataServiceConnector() throws AgentException {
        return RemoteConnectionFactory.getConnector(CommonMetadataServiceConnectorImpl.class);
    }
}
