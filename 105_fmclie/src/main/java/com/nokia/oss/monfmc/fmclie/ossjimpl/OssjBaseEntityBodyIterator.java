package com.nokia.oss.monfmc.fmclie.ossjimpl;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyIterator;
import com.nokia.oss.fms.alairp.NokiaAlarmKey;
import com.nokia.oss.fms.alairp.NokiaAlarmValue;
import com.nokia.oss.monfmc.fmclie.alarmauthorizer.AlarmViewScopeAuthorizer;
import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;
import com.nokia.oss.monfmc.fmclie.util.ClientLogger;
import com.nokia.oss.monfmc.fmclie.util.ModuleSetting;

import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.RemoveException;
import javax.oss.fault.AlarmValue;
import javax.oss.fault.AlarmValueIterator;

import org.openide.util.RequestProcessor;

/**
 * This class provides an implementation of EntityBodyIterator using OSS/J
 * AlarmIterator.
 */
public class OssjBaseEntityBodyIterator implements EntityBodyIterator {

    /**
     * Used when the chunk size setting is missing or cannot be parsed.
     */
    private static final String DEFAULT_CHUNK_SIZES = "2001";
    /**
     * Parsed once and shared by all iterators. theMaxChunkSizeIdx is its last index.
     */
    private static int[] theChunkSizes;
    private static int theMaxChunkSizeIdx;
    // Index of current chunk size
    private int myCurrentChunkSizeIdx = -1;

    /** OSS/J AlarmIterator to be used for remotely getting the next alarms. */

    private AlarmValueIterator alarmIterator;

    /** Cached values of the result alarm values. */
    private AlarmValue[] currentAlarmValues;

    /** Index pointing to currentAlarms and leading the next() method. */
    private int currentIndex;

    /** Flag indicating whether the next alarm retrieval is required. */
    private boolean isRetrievalRequired;

    /** Flag indicating whether the next alarm available or not. */
    private boolean isNextAlarmAvailable;

    /**
     * A fetch shorter than its chunk size counts as one completed query. hasNext keeps fetching
     * while the buffer is empty or spent until compCount reaches queries.
     */
    private int queries =1;
    private int compCount =0;

    private static final String CHUNK_SIZES_PROPERTY = "com.nokia.oss.monfmc.fmclie.ChunkSizes#java.lang.String";

    private static final Logger LOGGER = Logger.getLogger(OssjBaseEntityBodyIterator.class.getName());

    /**
     * One remote connector is shared by every iterator.
     */
    private static OssjRemoteConnector connectorDelegator = getOssjRemoteConnectorInstance();
    private AlarmViewScopeAuthorizer alarmViewScopeAuthorizer;

    /**
     * Constructor for OssjBaseEntityBodyIterator.
     * 
     * @param alarmIter
     *            AlarmIterator
     */
    public OssjBaseEntityBodyIterator(AlarmValueIterator alarmIter){
        this(new AlarmViewScopeAuthorizer(), alarmIter);
    }
    
    public OssjBaseEntityBodyIterator(AlarmViewScopeAuthorizer alarmViewScopeAuthorizer, AlarmValueIterator alarmIter) {
        // The class lock makes only one thread parse the shared chunk sizes.
        synchronized (OssjBaseEntityBodyIterator.class) {
            this.alarmViewScopeAuthorizer = alarmViewScopeAuthorizer;
            if (theChunkSizes == null) {
                try {
                    // Read prop from module settings
                    String prop = ModuleSetting.getDefault().getStringProperty(CHUNK_SIZES_PROPERTY, DEFAULT_CHUNK_SIZES);
                    // The setting is a comma-separated list of integers. For example,
                    // "100,500,2001" fetches 100, then 500, then 2001 for every later chunk. A
                    // space or an empty part makes parseInt fail, which leads to the fallback.
                    String[] sizes = prop.split(",");
                    theChunkSizes = new int[sizes.length];
                    for (int i = 0; i < sizes.length; i++) {
                        theChunkSizes[i] = Integer.parseInt(sizes[i]);
                    }
                }
                catch (Exception e) {
                    // Set default to avoid recurring confusion and log severe exception trace
                    String message = PropertiesHandler.getMessage(OssjBaseEntityBodyIterator.class,
                            "OssjBaseEntityBodyIterator.ChunksizeConfiguringFailed",
                            new Object[] { DEFAULT_CHUNK_SIZES, e.getMessage() });
                    ClientLogger.notifyError(new IllegalArgumentException(message));
                    // On any parse failure, the default is used and written back to the settings,
                    // so later reads get a valid value.
                    theChunkSizes = new int[] { Integer.parseInt(DEFAULT_CHUNK_SIZES) };
                    ModuleSetting.getDefault().setToolProperty(CHUNK_SIZES_PROPERTY, DEFAULT_CHUNK_SIZES);
                }
                theMaxChunkSizeIdx = theChunkSizes.length - 1;
            }
        }

        this.alarmIterator = alarmIter;
        this.isRetrievalRequired = true;
        this.isNextAlarmAvailable = false;
    }

    /**
     * Returns next Alarm Entity Body.
     * 
     * @return DomainEntityBody
     */
    public DomainEntityBody next() {
        // Retrieve next alarm values if required.
        if (!hasNext()) {
            // An exhausted iterator returns null instead of throwing.
            return null;
        }

        // Finally create and return the AlarmEntityBody.
        AlarmValue anAlarmValue = currentAlarmValues[currentIndex++];

        // Values must be NokiaAlarmValue with a NokiaAlarmKey, or the casts throw
        // ClassCastException.
        logAlarm((NokiaAlarmValue) anAlarmValue);
        NokiaAlarmKey anAlarmKey = (NokiaAlarmKey) anAlarmValue.getManagedEntityKey();        
        DomainEntityBody entity = OssjAlarm.instance((NokiaAlarmValue) anAlarmValue, anAlarmKey);
        
        // Reset the retrieval required flag.
        if (currentIndex >= currentAlarmValues.length) {
            // Once the cached chunk is used up, the next hasNext call fetches the following chunk.
            isRetrievalRequired = true;
        }

        return entity;
    }

    /**
     * Returns boolean representing whether there is the next alarm item.
     * 
     * @return boolean
     */
    public boolean hasNext() {
        // Retrieve next alarm values if required.
        if (isRetrievalRequired) {
            // This may make a remote call. A fetch failure surfaces here as ModelException.
            isNextAlarmAvailable = retrieveNextAlarmValues();
        }

        if (currentIndex >= currentAlarmValues.length) {
            isNextAlarmAvailable = false;
        }

        // A pending query count fetches again while the buffer is empty or spent.
        while (compCount < queries && currentIndex >= currentAlarmValues.length) {
            isNextAlarmAvailable = retrieveNextAlarmValues();
        }
        
        if (!isNextAlarmAvailable) {
            LOGGER.log(Level.FINEST, "hasNext(): {0}", isNextAlarmAvailable);
        }
        
        return isNextAlarmAvailable;
    }

    public boolean isReady() {
        boolean isReady = (alarmIterator != null);
        LOGGER.log(Level.FINE, "isReady: {0}", isReady);
        return isReady;
    }

    /**
     * Remove operation (not supported).
     */
    public void remove() {
        // Removal is not supported. This only logs.
        LOGGER.log(Level.FINE, "Iterator removed");
    }

    /**
     * Called to remotely release the resources used by the remote
     * AlarmIterator.
     */
    public void release() {
        try {
            // Frees the remote iterator. Failures are logged, not thrown.
            alarmIterator.remove();
        } catch (RemoteException exception) {
            LOGGER.log(Level.WARNING, ("RemoteException:Unable to release iterator"), exception);
        } catch (RemoveException exception) {
            LOGGER.log(Level.WARNING, ("RemoveException: Unable to release iterator"), exception);

        }
    }

    /**
     * Retrieves the next alarms and stores them in currentAlarms field. It also
     * sets the index pointing to current alarms to 0 and resets the retrieval
     * required flag.
     * 
     * @return any alarm left.
     * @exception ModelException
     *                In case there is some model exception in the getNextAlarms
     *                operation.
     */
    private boolean retrieveNextAlarmValues() {
        try {
            int nextChunkSize = getNextChunkSize();
            currentAlarmValues = connectorDelegator.getNextAlarms(alarmIterator, nextChunkSize);
            
            // For non-admin users, permission loading for the received objects is posted to a
            // background thread, so iteration does not wait for it. Duplicate GIDs collapse to one
            // map entry.
            if (!alarmViewScopeAuthorizer.isAdmin()) {
                
                final Map<Long, String> objs = new HashMap<Long, String>();
                for (AlarmValue alarmValue : currentAlarmValues) {
                    NokiaAlarmKey nak = (NokiaAlarmKey) ((NokiaAlarmValue) alarmValue).getAlarmKey();
                    objs.put(nak.getGlobalID(), nak.getDN());
                }
                LOGGER.log(Level.FINER, "Objects received from tier-2: {0}", objs);
                
                if (!objs.isEmpty()) {
                    // posting the authorization checks to a background thread
                    // because it could be slow.
                    RequestProcessor.getDefault().post(new Runnable() {
                        @Override
                        public void run() {
                            alarmViewScopeAuthorizer.loadAlarmViewPermissons(objs);
                        }
                    });
                }
            }
            
            // The index is reset only after a successful fetch. After a failed fetch the old
            // buffer stays as it was.
            isRetrievalRequired = false;
            currentIndex = 0;

            // For example, asking for 2001 and getting 150 back counts one completed query.
            if(currentAlarmValues.length <  nextChunkSize) {
                compCount++;
            }
            return (currentAlarmValues.length > 0);
        } catch (AgentException e) {
            String details = "The result retrieval failed, unable to remotely iterate the results or mediation layer problem.";
            Object[] args = { e.getMessage() };
            Exception exception = new ModelException(details, args, e);

            // ModelException leaves hasNext and next without a throws clause, so it is unchecked.
            throw (ModelException) exception;
        }
    }

    /**
     * The index starts at -1, so the first fetch uses the first configured size. Each later fetch
     * moves one step up until the last size, which then repeats.
     */
    private int getNextChunkSize() {
        if (myCurrentChunkSizeIdx < theMaxChunkSizeIdx) {
            return theChunkSizes[++myCurrentChunkSizeIdx];
        }
        // Default return max one
        return theChunkSizes[myCurrentChunkSizeIdx];
    }

    /**
     * Sets the number of queries that must complete before the iterator
     * reports that no more alarms are available.
     */
    public void setQueriesCount(int count) {
        this.queries = count;
    }

    private static OssjRemoteConnector getOssjRemoteConnectorInstance() {
        return new OssjRemoteConnector();
    }

    private void logAlarm(NokiaAlarmValue nokiaAlarmValue) {
        // The alarm text is built only when FINEST logging is enabled.
        if (LOGGER.isLoggable(Level.FINEST)) {
            final char colon = ':';
            final char comma = ',';

            String[] attributeNames = nokiaAlarmValue.getPopulatedAttributeNames();
            StringBuilder alarmContent = new StringBuilder();
            for (String attributeName : attributeNames) {
                alarmContent.append(attributeName);
                alarmContent.append(colon);
                alarmContent.append(nokiaAlarmValue.getAttributeValue(attributeName));
                alarmContent.append(comma);
            }
            LOGGER.log(Level.FINEST, "Alarm: {0}", alarmContent);
        }
    }

}
