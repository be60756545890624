/*
 * A module installer that runs two groups of Initializable objects when the module is restored.
 * The foreground ones run in order on the calling thread; then a single task runs all background
 * ones in order on the default RequestProcessor. An exception from a foreground item leaves
 * restored and stops any background task from being posted. In the background, the first Throwable
 * ends the loop, is logged as severe and is reported through ErrorManager, so the remaining items
 * are skipped.
 */
package com.nokia.oss.descor.corbas.configuration;

import java.util.ArrayList;
import java.util.Collection;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.ErrorManager;
import org.openide.modules.ModuleInstall;
import org.openide.util.RequestProcessor;

/**
 * Responsible for initialization of resources required by core desktop functionalities, such as timezone
 * and NetBeans menus
 */
public class BaseResourcesInit extends ModuleInstall {

    /**
     * Class name passed to the logger's entering and exiting trace calls.
     */
    private static final String CLASS_NAME = BaseResourcesInit.class.getSimpleName();
    private static final Logger LOGGER = Logger.getLogger( BaseResourcesInit.class.getName() );

    private Collection<Initializable> foreGround;
    private Collection<Initializable> backGround;

    /**
     * Default setup: the timezone is set in the foreground; the submenu cache warm-up and the
     * desktop-started notification run in the background.
     */
    public BaseResourcesInit() {
        foreGround = new ArrayList<Initializable>( 2 ); //NOPMD
        backGround = new ArrayList<Initializable>( 2 ); //NOPMD
        foreGround.add( new TimezoneInit() );
        backGround.add( new NetBeansSubMenuCacheInit() );
        backGround.add( new DesktopStartedCaller() );
    }

    /**
     * Uses the given collections as they are; they are iterated later, when restored runs.
     */
    public BaseResourcesInit( Collection<Initializable> foreGround, Collection<Initializable> backGround ) {
        this.foreGround = foreGround;
        this.backGround = backGround;
    }

    public void restored() {
        getLogger().entering( CLASS_NAME, "restored" );
        for ( Initializable foreGroundInitializable : foreGround ) {
            foreGroundInitializable.init();
        }
        RequestProcessor.getDefault().post( new InstallerRunnable() );
        getLogger().exiting( CLASS_NAME, "restored" );
    }

    /**
     * Package-private accessor used for all logging in restored and InstallerRunnable; notifyError
     * uses LOGGER directly.
     */
    Logger getLogger() {
        return LOGGER;
    }

    class InstallerRunnable implements Runnable {
        public void run() {
            try {
                getLogger().log( Level.FINER, "Installing defra core base module started" );
                initializeBaseResources();
                getLogger().log( Level.FINER, "Installing defra core base module completed" );
            } catch ( Throwable t ) {
                notifyError( "Failed to install defra core base module", t );
            }
        }
    }

    void initializeBaseResources() {
        for ( Initializable backGroundInitializable : backGround ) {
            backGroundInitializable.init();
        }
    }

    private void notifyError( String message, Throwable t ) {
        LOGGER.log( Level.SEVERE, message, t );
        // The message is attached to the throwable before notify shows it.
        ErrorManager.getDefault().annotate( t, message );
        ErrorManager.getDefault().notify( t );
    }
}
