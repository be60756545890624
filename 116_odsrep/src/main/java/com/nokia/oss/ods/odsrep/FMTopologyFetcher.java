/*
 * Fetches all class definitions for a given locale from the FM topology metadata provider, through
 * one shared instance. Each call looks up the provider again, then requests the definitions and
 * retries on DesktopServiceException.
 */
package com.nokia.oss.ods.odsrep;

import com.jalrorio.oss.desktop.service.exception.DesktopServiceException;
import com.jalrorio.oss.desktop.service.fm.MetadataProvider;
import com.jalrorio.oss.fm.model.metadata.ObjectClassDef;

import java.rmi.RemoteException;
import java.util.Locale;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.naming.NamingException;

public class FMTopologyFetcher {

    private static final Logger LOGGER = Logger
                    .getLogger( FMTopologyFetcher.class.getName() );

    /**
     * Created eagerly when the class loads. The private constructor leaves getDefault as the only
     * way to obtain an instance.
     */
    private static FMTopologyFetcher fmTopologyFetcher = new FMTopologyFetcher();
    
    private FMTopologyFetcher() {
        // Use getDefault() to instantiate
    }

    public static FMTopologyFetcher getDefault() {
        return fmTopologyFetcher;
    }

    public Set<ObjectClassDef> readMetadataFromFMTopology( Locale locale )
                    throws NamingException, CreateException,
                    RemoteException, DesktopServiceException {
        final MetadataProvider metaDataProvider = LookupFMTopologyGiver
                        .getDefault().lookupForMetaDataProviderInterfaceForFmTopology();

        /** Metadata loading from FM Topology Service **/
        return getAllClassDefs(metaDataProvider, locale);
    }

    private Set<ObjectClassDef> getAllClassDefs(MetadataProvider metaDataProvider, Locale locale) throws DesktopServiceException {
        // Allows three attempts in total. The first two failures are logged and retried at once,
        // and the third is logged and rethrown. Other exceptions are not caught and leave the loop
        // immediately, while a successful call breaks out and returns whatever the provider gave.
        int retriesLeft = 3;
        Set<ObjectClassDef> classDefs = null;
        while( retriesLeft > 0 ) {
            try {
                classDefs = metaDataProvider.getAllClassDefs( locale );
                break;
            } catch( DesktopServiceException e ) {
                --retriesLeft;
                LOGGER.log( Level.WARNING, "Received DesktopServiceException while fetching classdefs from FM services. Number of retries left : " + retriesLeft, e);
                if ( retriesLeft == 0 ) {
                    throw e;
                }
            }
        }
        return classDefs;
    }


}
