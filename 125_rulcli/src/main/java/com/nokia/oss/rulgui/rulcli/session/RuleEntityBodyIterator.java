/*
 * Adapts a RuleTreeItemValueIterator to the BulkEntityBodyIterator interface. Each call to
 * getNextDomainEntityBodies fetches one batch of tree item values and wraps each value in a
 * RuleDomainEntityBody that carries a general aspect built from it. The bodies are then split by
 * key into rules and packages, and the extra aspect for each group is loaded in one bulk call
 * through the default DomainModel. The method remove releases the wrapped iterator and clears the
 * field, so it must be the last call on an instance.
 */
package com.nokia.oss.rulgui.rulcli.session;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.desmdl.mdlcor.util.BulkEntityBodyIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntityCollection;
import com.nokia.oss.desmdl.mdlcor.util.EntitySet;
import com.nokia.oss.rulejb.rulirp.RuleTreeItemValue;
import com.nokia.oss.rulejb.rulirp.RuleTreeItemValueIterator;
import com.nokia.oss.rulgui.rulcli.model.RuleDomainEntityBody;
import com.nokia.oss.rulgui.rulcli.model.RuleEntityKeyImp;
import com.nokia.oss.rulgui.rulcli.model.RuleGeneralAspectImp;
import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;

import java.rmi.RemoteException;
import java.util.NoSuchElementException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.ErrorManager;

/**
 * This iterator makes a RuleTreeItemValuIterator behave as a
 * BulkEntityBodyIterator.
 */
public class RuleEntityBodyIterator implements BulkEntityBodyIterator
{
    /**
     * The wrapped iterator; remove sets it to null.
     */
    private RuleTreeItemValueIterator myIterator;

    private static final Logger getLogger()
    {
        return Logger.getLogger( "com.nokia.oss.rulgui" );
    }

    /**
     * Creates a new instance of RuleEntityBodyIterator
     */
    public RuleEntityBodyIterator( RuleTreeItemValueIterator inIterator )
    {
        myIterator = inIterator;
    }

    /**
     * @see BulkEntityBodyIterator
     */
    public DomainEntityBody[] getNextDomainEntityBodies( int inNumberOfItems )
    {
        // Remains null when an AgentException is caught before the array is allocated, so callers
        // can receive null rather than an array.
        DomainEntityBody[] entityBodyArray = null;

        try
        {
            if( getLogger().isLoggable( Level.FINE ) )
            {
                getLogger().fine( "RuleEntityBodyIterator.getNextCRuleTreeItemValues( "
                        + String.valueOf( inNumberOfItems ) + " )" );
            }

            // The batch may hold fewer values than requested, and the array below is sized from
            // it: asking for 50 with 12 left yields 12 bodies.
            RuleTreeItemValue[] result = 
                    myIterator.getNextRuleTreeItemValues( inNumberOfItems );
            if( getLogger().isLoggable(Level.FINE))
            {
                for( int i = 0; i<result.length; i++ )
                {
                    getLogger()
                            .fine( String.valueOf( i ) + ":" + result[ i ].toString() + " (found: " + result.length + ")" );
                }
            }

            entityBodyArray = new DomainEntityBody[result.length];

            EntityCollection rules = new EntitySet("RULCLI_Rule");
            EntityCollection packages = new EntitySet("RULCLI_Rule");

            for( int i = 0; i < entityBodyArray.length; i++ )
            {
                // Each body is looked up through RuleDomainEntityBody.instance by its key, and its
                // general aspect is set from the matching value before any grouping.
                RuleEntityKeyImp key = 
                        new RuleEntityKeyImp( result[ i ].getKey() );

                entityBodyArray[ i ] = RuleDomainEntityBody.instance( key );
                entityBodyArray[ i ].setAspect( new RuleGeneralAspectImp( entityBodyArray[ i ], result[ i ] ) );
                // Keys that are neither rule nor package get only the general aspect and join no
                // group.
                if (key.isRule()) {
                    rules.add(entityBodyArray[i]);
                } else if (key.isPackage()) {
                    packages.add(entityBodyArray[i]);
                }
            }
            // Each group triggers one bulk loadAspect call only when it is non-empty, so a batch
            // of only packages makes a single call.
            if (!rules.isEmpty()) {
                DomainModel.getDefault().loadAspect(rules, "RULCLI_RuleSpecialAspect");
            }

            if ( !packages.isEmpty() ) {
                DomainModel.getDefault().loadAspect(packages, "RULCLI_RulePackageAspect");
            }
        }
        catch( RemoteException e )
        {
            // A remote failure drops the session and ends iteration for callers with a
            // NoSuchElementException. The exception is annotated with a message that uses the
            // connection URL system property.
            SessionManager.invalidateCRuleSession();
            Logger.getLogger( "com.nokia.oss.rulgui" )
                    .log( Level.FINE, e.toString() );

            NoSuchElementException e1 = new NoSuchElementException();

            String msg = PropertiesHandler
                    .getMessage( RuleSessionImp.class, "RemoteException", //NOI18N
                            System.getProperty( "com.nokia.oss.dfconnmgr.url.https" ) );

            ErrorManager.getDefault().getInstance( "com.nokia.oss.rulgui" )
                    .annotate( e1, msg );

            throw e1;
        }
        catch( ModelException e )
        {
            // Model errors are rethrown as IllegalStateException, keeping the original as the
            // cause.
            IllegalStateException e2 = new IllegalStateException( e
                    .getLocalizedMessage() );
            e2.initCause( e );
            ErrorManager.getDefault().annotate( e2, e.getMessage() );
            throw e2;
        }
        catch( AgentException ae )
        {
            // An AgentException is only logged, and the method returns entityBodyArray as it
            // stands: null or partly filled, depending on where the exception arose.
            Logger.getLogger( "com.nokia.oss.rulgui" )
                    .log( Level.SEVERE, "AgentException occured : ", ae );
        }

        return entityBodyArray;
    }

    /**
     * @see BulkEntityBodyIterator
     */
    public void remove()
    {
        // Failures from the wrapped remove are logged at FINE and swallowed, so the field is
        // cleared even when removal fails.
        try
        {
            myIterator.remove();
        }
        catch( Exception e )
        {
            Logger.getLogger( "com.nokia.oss.rulgui" )
                .log( Level.FINE, e.toString() );
        }
        
        myIterator = null;
    }
}
