/*
 * Gives client code one shared entry point to remote services that are found by JNDI name through
 * an IIOP connection. getSession creates the single instance lazily, and its constructor pulls the
 * audit logger from the logging service. Each lookup method resolves its service once, through
 * resolve or, for the working set service, a direct context lookup. It caches the proxy in a
 * field, so later calls return the cached object without a naming round trip. handleException
 * turns naming failures into AgentException with a localized message. A failed lookup leaves its
 * field null, so the next call tries again.
 */
package com.nokia.oss.mofcli.client.session;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.interfaces.uimodule.utilities.logging.LoggingService;
import com.jalrorio.oss.desktop.service.common.CommonMetadataService;
import com.jalrorio.oss.desktop.service.fm.MetadataProvider;
import com.jalrorio.oss.desktop.service.fm.TopologyProvider;
import com.jalrorio.oss.desktop.service.nasda.ManagedObjectWriter;
import com.jalrorio.oss.desktop.service.pref.PreferenceDataReader;
import com.jalrorio.oss.desktop.service.wset.WorkingSetWrapperService;
import com.jalrorio.oss.fm.ejb.interfaces.MaintenanceModeRemote;
import com.jalrorio.oss.fm.ejb.interfaces.ObjectInstanceDataAccessorRemote;
import com.jalrorio.oss.fm.ejb.interfaces.StateServiceRemote;
import com.jalrorio.oss.mofd.relationshipservice.MofdRelationshipService;
import com.jalrorio.oss.mofd.relationshipservice.RelationshipService;
import com.jalrorio.oss.nasda.wrapperservice.NasdaWrapperService;

import java.sql.Timestamp;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.oss.ManagedEntityValueIterator;
import javax.rmi.PortableRemoteObject;

import org.netbeans.modules.conmgr.IIOPConnectionService;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;

public class RemoteSession
{
    private static final Logger LOGGER = Logger.getLogger(RemoteSession.class.getName());

    /**
     * The single instance handed out by getSession, created on first demand.
     */
    private static RemoteSession theSession;
    /**
     * Set by createAuditLogger. It stays null if the logging service could not supply the change
     * logger, so callers of getAuditLogger may receive null.
     */
    private static Logger auditLogger = null;
    /**
     * The static service caches here are shared by the class rather than by the instance. Each
     * stays null until its first successful lookup.
     */
    private static MetadataProvider fmMetadataProvider = null;
    private static CommonMetadataService commonMetadataLoader = null;
    private static NasdaWrapperService nasdaWrapperService = null;
    private static MofdRelationshipService mofdRelationshipService = null;
    /**
     * Unlike the static caches, these three proxies are cached per instance. Since getSession
     * hands out one instance, each is still resolved only once in normal use.
     */
    private MaintenanceModeRemote maintenanceModeRemote;
    private TopologyProvider fmTopologyProvider;
    private ObjectInstanceDataAccessorRemote objectInstanceDataAccessor;
    private static RelationshipService relationshipService = null;
    private static ManagedObjectWriter managedObjectWriter = null;
    private static StateServiceRemote stateServiceRemote = null;
    private static WorkingSetWrapperService workingSetWrapperService = null;
    private static PreferenceDataReader preferenceDataReader = null;

    /**
     * @return the shared session
     */
    public static RemoteSession getSession() {
        if (theSession == null) {
            // The instance is built outside the lock and published only if no other thread got
            // there first. A losing thread's object is thrown away, although its constructor has
            // already run createAuditLogger.
            final RemoteSession session = new RemoteSession();

            synchronized (RemoteSession.class) {
                if (theSession == null) {
                    theSession = session;
                }
            }
        }

        return theSession;
    }

    /**
     * constructor
     */
    private RemoteSession() {
        // Runs on every construction, so it reassigns the static auditLogger each time an instance
        // is made.
        createAuditLogger();
    }

    public long getInitialChangeRecordNumber()
            throws AgentException {
        // Always reports 0 as the starting change record number, without contacting any service.
        return 0;
    }

    /**
     * @param timestamp
     * @param attributes
     * @return always <code>null</code>
     * @throws AgentException
     */
    public ManagedEntityValueIterator queryAlarmStateChanges(Timestamp timestamp,
                                                             String[] attributes)
            throws AgentException {
        // Returns null without any remote query, so callers must cope with a null iterator.
        return null;

    }

    /**
     * @param messageKey
     * @param replacements
     * @param wrappedException
     * @return
     */
    private AgentException handleException(String messageKey,
                                           Object[] replacements,
                                           Throwable wrappedException) {
        // Looks up messageKey in this class's resource bundle and fills its placeholders from
        // replacements, for example the JNDI name for RemoteSession.NamingException.
        final String localMessage = NbBundle.getMessage(RemoteSession.class,
                                                        messageKey,
                                                        replacements);

        // The original exception is kept as the cause, so its stack trace reaches whoever handles
        // the AgentException.
        return new AgentException(localMessage,
                                  wrappedException);
    }

    /**
     * Initializes the audit logger from the logging service.
     */
    void createAuditLogger() {
        // Lookup returns null when no LoggingService is registered. The NullPointerException that
        // follows on the next line then falls into the generic catch below, so no Exception
        // escapes from here into the constructor.
        final LoggingService loggingService = Lookup.getDefault().lookup(LoggingService.class);

        try {
            auditLogger = loggingService.getChangeLogger();
        } catch (NamingException e) {
            // Failure only logs, and auditLogger keeps its previous value, which is null on first
            // construction.
            LOGGER.log(Level.SEVERE, "Could not able to initiliaze Audit Logger in RemoteSession." + e);
        } catch (Exception e) {
            LOGGER.log(Level.SEVERE, "Could not able to initiliaze Audit Logger in RemoteSession." + e);
        }
    }

    /**
     * @return the audit logger
     */
    Logger getAuditLogger() {
        return auditLogger;
    }

    /**
     * <T> T resolve(String jndiName, Class<T> remoteClass) throws AgentException
     * <p>
     * This method performs the actual resolution of the proxy from the specified jndi name to the
     * generic proxied object desired to interact with the remote <or local object> service. The
     * parameter is validated by the compiler to conform to the <code>Object</code> class and the
     * conversion to the desired type is performed and returned. A ClassCastException may be thrown
     * if the proxy cannot be converted to the desired type.

     *
     * @param <T> <p>
     *
     * @param jndiName <p>
     * @param remoteClass <p>
     *
     * @return <p>
     *
     * @throws AgentException <p>
     */
    <T> T resolve(String jndiName,
                  Class<T> remoteClass)
            throws AgentException {
        T remoteObject = null;

        try {
            // The IIOP connection service from the default lookup supplies the initial context for
            // every resolution.
            final IIOPConnectionService conn = Lookup.getDefault().lookup(IIOPConnectionService.class);

            final InitialContext ctx = conn.getInitialContext();
            final Object lookupObject = ctx.lookup(jndiName);
            // narrow converts the looked-up stub to remoteClass and may throw ClassCastException.
            // That exception is not caught here and reaches the caller unwrapped. The cast to T is
            // unchecked.
            remoteObject = (T)PortableRemoteObject.narrow(lookupObject,
                                                          remoteClass);
        } catch (NamingException e) {
            // Only NamingException is wrapped, and jndiName is passed as the message replacement.
            throw handleException("RemoteSession.NamingException",
                                  new Object[] { jndiName },
                                  e);
        }

        return remoteObject;
    }

    /**
     * @return the initial naming context
     */
    Context getContext()
            throws NamingException {
        // Uses the same context source as resolve, but any NamingException goes to the caller
        // unwrapped.
        final IIOPConnectionService conn = Lookup.getDefault().lookup(IIOPConnectionService.class);

        return conn.getInitialContext();
    }

    /**
     * @return
     */
    public NasdaWrapperService lookupNasdaInterfaceOfDataWrapperService()
            throws ClassCastException, AgentException {
        // There is no lock here, so concurrent first calls may each resolve, and the last
        // assignment wins.
        if (nasdaWrapperService == null) {
            final NasdaWrapperService home = resolve("cell/persistent/FM.NasdaWrapperService",
                                                     NasdaWrapperService.class);
            // This line is reached only after resolve returned normally. A throwing resolve leaves
            // the cache null, so the next call retries.
            nasdaWrapperService = home;
        }

        return nasdaWrapperService;
    }

    /**
     * @return
     */
    MofdRelationshipService lookupMofdInterfaceofRelationshipService()
            throws ClassCastException, AgentException {
        if (mofdRelationshipService == null) {
            final MofdRelationshipService home = resolve("cell/persistent/FM.MofdRelationshipService",
                                                         MofdRelationshipService.class);
            mofdRelationshipService = home;
        }

        return mofdRelationshipService;
    }

    /**
     * @return
     */
    public MetadataProvider lookupDesktopServiceFMMetadataProvider()
            throws AgentException {
        if (fmMetadataProvider == null) {
            final MetadataProvider metaDataProvider = resolve(
                                                              "cell/persistent/FM.MetadataProvider",
                                                              MetadataProvider.class);

            // Resolution happens outside the lock. The lock only ensures that the first published
            // proxy is kept and later ones are discarded, so every caller gets the same object
            // once one has been stored.
            synchronized (RemoteSession.class) {
                if (fmMetadataProvider == null) {
                    fmMetadataProvider = metaDataProvider;
                }
            }
        }

        return fmMetadataProvider;
    }

    /**
     * @return
     */
    public CommonMetadataService lookupDesktopServiceCommonMetadataLoader()
            throws AgentException {
        if (commonMetadataLoader == null) {
            final CommonMetadataService metadataLoader = resolve(
                                                                 "cell/persistent/FM.CommonMetadataService",
                                                                 CommonMetadataService.class);

            // Uses the same publish-once pattern as lookupDesktopServiceFMMetadataProvider.
            synchronized (RemoteSession.class) {
                if (commonMetadataLoader == null) {
                    commonMetadataLoader = metadataLoader;
                }
            }
        }

        return commonMetadataLoader;
    }

    /**
     * @return
     */
    public ManagedObjectWriter lookupDesktopServiceManagedObjectWriter()
            throws AgentException {
        if (managedObjectWriter == null) {
            final ManagedObjectWriter writer = resolve("cell/persistent/FM.ManagedObjectWriter",
                                                       ManagedObjectWriter.class);

            // Uses the same publish-once pattern: a writer resolved concurrently is dropped if
            // another was stored first.
            synchronized (RemoteSession.class) {
                if (managedObjectWriter == null) {
                    managedObjectWriter = writer;
                }
            }
        }

        return managedObjectWriter;
    }

    public MaintenanceModeRemote lookupMaintenanceModeRemoteInterface()
            throws AgentException {
        // Cached in an instance field with no lock, so concurrent first calls may resolve twice.
        if (maintenanceModeRemote == null) {
            maintenanceModeRemote = resolve("cell/persistent/FM.MaintenanceModeRemote",
                                            MaintenanceModeRemote.class);
        }

        return maintenanceModeRemote;
    }

    public TopologyProvider lookupFMTopologyProvider()
            throws AgentException {
        if (fmTopologyProvider == null) {
            fmTopologyProvider = resolve("cell/persistent/FM.TopologyProvider",
                                         TopologyProvider.class);
        }

        return fmTopologyProvider;
    }

    public ObjectInstanceDataAccessorRemote lookupObjectInstanceDataAccessorRemote()
            throws AgentException {
        if (objectInstanceDataAccessor == null) {
            objectInstanceDataAccessor = resolve("cell/persistent/FM.ObjectInstanceDataAccessorRemote",
                                                 ObjectInstanceDataAccessorRemote.class);
        }

        return objectInstanceDataAccessor;
    }

    public RelationshipService lookupFMRelationshipService()
            throws AgentException {
        // Uses the unsynchronized check-then-assign form, like
        // lookupNasdaInterfaceOfDataWrapperService.
        if (relationshipService == null) {
            final RelationshipService home = resolve("cell/persistent/FM.RelationshipService",
                                                     RelationshipService.class);
            relationshipService = home;
        }

        return relationshipService;
    }

    /**
     * @return <code>preferenceDataReader</code>
     */
    public PreferenceDataReader lookupPreferenceDataReaderService()
            throws AgentException {
        if (preferenceDataReader == null) {
            // Follows the same resolve-and-cache pattern. An AgentException propagates and leaves
            // the field null for a retry.
            preferenceDataReader = resolve("cell/persistent/FM.DS_PreferenceDataReader",
                                           PreferenceDataReader.class);
        }

        return preferenceDataReader;
    }

    /**
     * Looks up the working set wrapper service directly from the naming context.
     *
     * @return <code>workingSetWrapperService</code>
     */
    public WorkingSetWrapperService lookUpWorkingSetWrapperService()
            throws AgentException {
        if (workingSetWrapperService == null) {
            try {
                // Unlike resolve, this uses a plain Java cast rather than
                // PortableRemoteObject.narrow, so the bound object must already be a
                // WorkingSetWrapperService. A wrong type throws ClassCastException unwrapped.
                workingSetWrapperService = (WorkingSetWrapperService)getContext().lookup(
                                                                                         "cell/persistent/FM.WorkingSetWrapperService");
            } catch (NamingException e) {
                // The message replacement here is the interface's class name, not the JNDI name
                // that resolve supplies.
                throw handleException("RemoteSession.NamingException",
                                      new Object[] { WorkingSetWrapperService.class.getName() },
                                      e);
            }
        }

        return workingSetWrapperService;
    }
}
