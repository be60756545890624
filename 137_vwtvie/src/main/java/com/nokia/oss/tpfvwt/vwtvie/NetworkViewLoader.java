package com.nokia.oss.tpfvwt.vwtvie;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntitySet;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest;
import com.nokia.oss.tpfvwc.vwclie.view.ViewContentsAspect;
import com.nokia.oss.tpfvwc.vwclie.view.ViewEntityObject;
import com.nokia.oss.tpfvwt.vwtvie.event.ViewLoadStatusEvent;
import com.nokia.oss.tpfvwt.vwtvie.util.ExceptionUtilities;
import com.nokia.oss.tpfvwt.vwtvie.view.ViewItem;
import com.nokia.oss.tpfvwt.vwtvie.view.ViewItemFactory;
import com.nokia.oss.tpfvwt.vwtvie.view.ViewItemIterator;

import ilog.views.IlvTransformer;
import ilog.views.graphic.IlvIcon;
import ilog.views.util.styling.IlvStylingException;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.netbeans.api.progress.ProgressHandle;
import org.netbeans.api.progress.ProgressHandleFactory;
import org.openide.ErrorManager;
import org.openide.util.NbBundle;

/**
 * A worker thread Loads objects into a NetworkViewModel
 **/
public class NetworkViewLoader extends SwingRequest {
    private static final Logger LOGGER = Logger.getLogger(NetworkViewLoader.class.getName());
    /**
     * Progress units credited per adapter pass. prepareView reserves (factory count + 1) of these:
     * one for the all-factories pass and one for each named factory. For example, 3 factories
     * reserve 20 units.
     */
    private static final int ADAPTER_PROGRESS = 5;
    private static final int INITIAL_MAX_PROGRESS = 100;
    /**
     * These are starting values only. prepareView later replaces the total with the real count and
     * switches the handle to determinate mode.
     */
    private static final int INITIAL_PROGRESS = -1;
    /**
     * Minimum milliseconds between batched flushes in loadObjects. During a long load, items reach
     * the screen in chunks instead of all at the end.
     */
    private static final long UPDATE_INTERVAL = 750;

    /**
     * Construct a new NetworkViewLoader
     **/
    NetworkViewLoader(NetworkViewController controller, DomainEntity view,
        IlvTransformer transformer) {
        // The view controller
        myController = controller;

        // The view model
        myModel = controller.getModel();

        // The view component
        myViewComponent = controller.getViewComponent();

        // The view entity
        myView = view;

        // May be null. In that case the constructor turns on fitting the view to its contents.
        myTransformer = transformer;

        // Fit to contents by default if we're not setting the transformer
        setFitToContents(myTransformer == null);
    } // NetworkViewLoader()

    // getProgressHandle
    public ProgressHandle getProgressHandle() {
        return myProgressHandle;
    } // getProgressHandle()

    // setFitToContents
    public void setFitToContents(boolean fitToContents) {
        myFitToContents = fitToContents;
    } // setFitToContents()

    // loadAdapters
    /**
     * Load adapters
     **/
    private void loadAdapters()
        throws AgentException, InterruptedException {
        // Load "all" factories
        myModel.installAdapters("VWTVIE_ALL_FACTORIES", this);
        // Counts the all-factories pass. prepareView reserves the same number of units for it.
        myProgress += ADAPTER_PROGRESS;
        myProgressHandle.progress(myProgress);

        // Load adapters for specific factories
        for ( int i = 0; i < myFactoryNames.length && !isInterrupted(); i++ ) {
            // Runs only while the worker is not interrupted. An interruption leaves the later
            // factories without adapters.
            myModel.installAdapters(myFactoryNames[ i ], this);
            myProgress += ADAPTER_PROGRESS;
            myProgressHandle.progress(myProgress);
        } // for()
    } // loadAdapters()

    /**
     * Applies the view's style sheet and releases the cached pixel data of any existing background
     * icon. Updates are resumed in finally, so a failed aspect lookup still leaves the component
     * updating, fitted and repainted.
     */
    private void loadBackground( DomainEntity view, Pin pin )
        throws IOException, IlvStylingException, InterruptedException, AgentException,
    EntityDeletedException {
        // stop the updates
        myViewComponent.startDelayingUpdates();
        try {
            // Get and set style sheet to view
            // if necessary
            ViewContentsAspect contents = ( ViewContentsAspect )view.getAspect(
                    "TPFVWC_ViewContentsAspect", pin);
            String styleSheet = contents.getStyleSheet();
            myViewComponent.setViewStyleSheet(styleSheet);
            IlvIcon bgIcon = myController.checkIfViewAlreadyHasBackgroundImage(
                    myViewComponent.getManagerView().getManager());
            if ( bgIcon != null && bgIcon.getImage() != null ) {
                // Image.flush only drops cached image data, which is rebuilt on the next render.
                // The icon stays in the manager.
                bgIcon.getImage().flush();
            } // if()
        } finally {
            // resume the updates
            myViewComponent.endDelayingUpdates();
            // Fitting is on only when no transformer was given.
            if ( myFitToContents ) {
                myViewComponent.fitToContents();
            } // if()
            // fire a repaint on the view component
            myViewComponent.repaint();
        } // finally
    } // loadBackground()

    // loadObjects
    /**
     * Load objects in background
     **/
    protected void loadObjects(String[] factoryNames)
        throws NoSuchElementException, AgentException, IOException, IlvStylingException,
    InterruptedException {
        // A null array loads nothing. Stale links are still removed and fitting still applies
        // below.
        if ( factoryNames != null ) {
            for ( int i = 0; i < factoryNames.length && !isInterrupted(); i++ ) {
                // The index ties this name to myFactories[i]. prepareView fills both arrays in the
                // same order.
                ViewItemIterator iterator = getViewItemIterator(factoryNames[ i ], i);
                // Each factory's items go into one change bracket, which the finally below closes
                // even if iteration throws.
                myModel.startChangingModel();

                // stop the updates
                myViewComponent.startDelayingUpdates();
                long time = getCurrentTimeStamp();
                List<ViewItem> items = new ArrayList<ViewItem>();

                // An exception from one factory is logged and swallowed, so the remaining
                // factories still load.
                try {
                    while ( iterator != null && iterator.hasNext() && !isInterrupted() ) {
                        // Be sure we're not interrupted. Useing the interrupted flag
                        // to terminate the iterator is problematic since we lose
                        // control of the iteration when we start firing JTGO events.
                        final ViewItem nextViewItem = iterator.next();
                        if ( nextViewItem != null ) {
                            LOGGER.log(Level.FINER,
                                "Next item in View - {0} ", nextViewItem);
                            items.add(nextViewItem);
                            // Once UPDATE_INTERVAL has passed, whatever arrived in that window is
                            // flushed. The model and update brackets are cycled so the view shows
                            // it mid-load.
                            if ( System.currentTimeMillis() - time >= UPDATE_INTERVAL ) {
                                updateNetworkViewModel(getBatchViewitems(items));
                                updateNetworkView();
                                // Restart the interval only after a flush.
                                time = getCurrentTimeStamp();
                            } // if()
                            // Only non-null items advance the progress bar.
                            ++myProgress;
                            myProgressHandle.progress(myProgress);
                        } else {
                            LOGGER.log(Level.FINER, "Next item in View is null");
                        }
                    } // while ( )
                    // Flushes the items gathered since the last interval. The list may be empty
                    // here.
                    myModel.addItems(getBatchViewitems(items));
                    // No longer fitToContents while loading
                    if ( myFitToContents ) {
                        myViewComponent.fitToContents();
                    } // if()
                } catch ( Exception e ) {
                    logException(e);
                } finally {
                    // The iterator is released on every path, including interruption and
                    // exceptions.
                    if ( iterator != null ) {
                        iterator.release();
                    } // if()
                    // resume the updates
                    myViewComponent.endDelayingUpdates();
                    myModel.endChangingModel();
                } // finally
            } // for()
        } // if()
        // Runs once after all factories, not once per factory.
        myModel.removeStaleLinks();
        if ( myFitToContents ) {
            myViewComponent.fitToContents();
        } // if()

    } // loadObjects()

    void logException( Exception exception ) {
        LOGGER.log(Level.SEVERE, "Exception occured while loading the view ", exception);
    }

    /**
     * Timestamp that starts and restarts the flush interval.
     */
    protected long getCurrentTimeStamp() {
        return System.currentTimeMillis();
    }

    /**
     * Builds the iterator over the objects grouped under factoryName. It returns null when no
     * factories were loaded, and loadObjects then treats that factory as empty.
     */
    private ViewItemIterator getViewItemIterator( final String factoryName, final int i )
        throws AgentException {
        List list = myItems.get(factoryName);
        ViewEntityObject[] objects = new ViewEntityObject[ list.size() ];
        objects = ( ViewEntityObject[] )list.toArray(objects);
        if ( myFactories != null && myFactories.length > 0 ) {
            return myFactories[ i ].create(objects);
        }
        return null;
    }

    /**
     * Ending and at once restarting the delay lets the component apply pending updates while the
     * load stays inside a delayed-updates bracket.
     */
    private void updateNetworkView() {
        myViewComponent.endDelayingUpdates();
        myViewComponent.startDelayingUpdates();
    }

    /**
     * Copies and then empties the list, so the caller keeps adding to the same list for the next
     * batch.
     */
    private ViewItem[] getBatchViewitems( final List<ViewItem> items ) {
        final ViewItem[] batch = new ViewItem[ items.size() ];
        items.toArray(batch);
        items.clear();
        return batch;
    }

    /**
     * Ending and restarting the change bracket publishes the batch. The caller's outer start/end
     * pairing stays balanced.
     */
    private void updateNetworkViewModel( final ViewItem[] batch ) {
        myModel.addItems(batch);
        myModel.endChangingModel();
        myModel.startChangingModel();
    }

    // loadSubviews
    /**
     * Load subviews
     **/
    private void loadSubviews()
        throws AgentException {
        // An empty set skips the load call entirely.
        if ( mySubviews.size() > 0 ) {
            // Load the subviews with ViewDataAspect
            DomainModel model = DomainModel.getDefault();
            String[] aspects = new String[]{ "TPFVWC_ViewDataAspect" };
            EntityIterator views = model.loadEntities(mySubviews, aspects);

            // Pin each one so ViewDataAspect stays loaded
            while ( views.hasNext() ) {
                DomainEntity view = views.next();
                try {
                    // A deleted subview throws here. It is dropped from the iterator but still
                    // counted in progress.
                    view.unpin(view.pin(true));
                } catch ( EntityDeletedException e ) {
                    // Ignore but remove from iterator
                    views.remove();
                } // catch()
                ++myProgress;
                myProgressHandle.progress(myProgress);
            } // while()
        } // if()
    } // loadSubviews()

    /**
     * Prepare the view: collect its subviews and load its item factories
     **/
    protected void prepareView( DomainEntity view, Pin pin )
        throws AgentException, EntityDeletedException {
        // Groups the view's objects by item factory, collects the subviews, sizes the progress
        // bar, and loads one factory per distinct name.
        ViewContentsAspect contents =
            ( ViewContentsAspect )view.getAspect("TPFVWC_ViewContentsAspect", pin);

        // Collect all subviews and factories
        mySubviews = getEntitySet();
        myItems = new HashMap<String, List>();
        // The total is one unit per subview, one per distinct factory and one per object, plus the
        // adapter passes. For example, 10 objects over 2 factories with 3 subviews give 3 + 2 + 10
        // + 3*5 = 30.
        myMaxProgress = 0;
        List<String> factoryNames = new ArrayList<String>();
        ViewEntityObject[] objects = contents.getViewObjects();
        for ( int i = 0; i < objects.length; i++ ) {
            DomainEntity subview = objects[ i ].getSubview();
            if ( subview != null ) {
                mySubviews.add(subview);
                ++myMaxProgress;
            } // if()
            // Names keep first-seen order. A null name is grouped like any other key, because
            // HashMap accepts null keys.
            String factoryName = objects[ i ].getItemFactory();
            List<ViewEntityObject> list = myItems.get(factoryName);
            if ( list == null ) {
                factoryNames.add(factoryName);
                list = new ArrayList<ViewEntityObject>();
                myItems.put(factoryName, list);
                ++myMaxProgress;
            } // if()
            list.add(objects[ i ]);
            ++myMaxProgress;
        } // for()

        // Compute max progress
        myFactoryNames = new String[ factoryNames.size() ];
        myFactoryNames = factoryNames.toArray(myFactoryNames);
        // The extra 1 is the all-factories adapter pass in loadAdapters.
        myMaxProgress += ( myFactoryNames.length + 1 ) * ADAPTER_PROGRESS;
        myProgress = 0;
        // Must follow the total computation, because the handle takes myMaxProgress as its size
        // here.
        switchProgressHandle();

        // Load all the factories
        myFactories = new ViewItemFactory[ factoryNames.size() ];
        for ( int i = 0; i < myFactoryNames.length; i++ ) {
            // Stored at the same index as its name, which loadObjects relies on.
            myFactories[ i ] = loadFactory(myFactoryNames[ i ]);
            ++myProgress;
            myProgressHandle.progress(myProgress);
        } // for()
    } // prepareView()

    /**
     * Load the view item factory
     **/
    protected ViewItemFactory loadFactory( String factoryName ) {
        return ViewExtensions.singleton().loadFactory(factoryName);
    } // loadFactory()

    /**
     * switch the progress handle
     **/
    protected void switchProgressHandle() {
        // Changes the bar from indeterminate to myMaxProgress units.
        myProgressHandle.switchToDeterminate(myMaxProgress);
    } // switchProgressHandle()

    /**
     * get an instance of an EntitySet
     **/
    protected EntitySet getEntitySet() {
        return new EntitySet("TPFVWC_View");
    } // getEntitySet()

    /**
     * create a progress handle with the given name
     */
    public ProgressHandle getProgressHandle( final String name ) {
        // construct calls this once per load, so each view load gets its own progress bar.
        return ProgressHandleFactory.createHandle(name);
    } // getProgressHandle()

    /**
     * set the progress monitor
     */
    protected void setProgressHandler( ProgressHandle progressHandler ) {
        myProgressHandle = progressHandler;
    } // setProgressHandler()

    // showStatus
    /**
     * Show status
     **/
    private void showStatus( String statusKey ) {
        // A null key clears the status text. Any other key is a bundle message with the view name
        // as argument {0}.
        String msg = null;
        if ( statusKey != null ) {
            Object[] args ={ myModel.getViewName() };
            msg = NbBundle.getMessage(NetworkViewLoader.class, statusKey, args);
        } else {
            msg = "";
        } // if()
        myProgressHandle.progress(msg);
    } // showStatus()

    // construct
    /**
     * Do the business logic of constructing a worker
     **/
    protected Object construct()
        throws NoSuchElementException, IOException, IlvStylingException, InterruptedException,
    EntityDeletedException, AgentException {
        // Construct this worker
        try {

            // Turn off object filtering cache
            // turning off the filtering cache as
            // the name current activity to check
            // if the filtering is already turned on.
            // Since the loader may get in to a member function
            // turnOffFiltering several times during a view
            // with subview is constructed.
            NetworkViewObjectListener.turnOffFiltering();

            // Inialize progress handle
            myMaxProgress = NetworkViewLoader.INITIAL_MAX_PROGRESS;
            myProgress = NetworkViewLoader.INITIAL_PROGRESS;

            // Pin the view so data remains around
            myPin = myView.pin();

            // Start a progress handle for this task.
            // A start of different view thus creates
            // a different progress bar handle.
            String message = NbBundle.getMessage(NetworkViewLoader.class, "NetworkViewLoader.ProgressHandle", myView.getDisplayName());
            // The handle must exist and be started before any stage reports progress.
            myProgressHandle = getProgressHandle(message);
            myProgressHandle.start();

            // Mark changing multiple models
            myModel.startChangingModel();

            // Suspend updates
            myViewComponent.startDelayingUpdates();

            // Set new view and remove existing adapters and items
            myModel.setView(myView);

            // Clear the background image
            myViewComponent.clearBackground();

            // End change model and resume updates
            myModel.endChangingModel();
            // Both brackets opened for the view reset are closed here. The reset therefore reaches
            // listeners as one change before the stages open their own brackets.
            myViewComponent.endDelayingUpdates();

            // Clear the selection
            myController.selectionChanged();

            // Set transformer if not null
            if ( myTransformer != null ) {
                // Applied after the reset so the restored zoom and position are not cleared.
                // Fitting is already off in this case.
                myViewComponent.setTransformer(myTransformer);
            } // if()

            // Prepare the view
            if ( !isInterrupted() && !myController.isDisposed() ) {
                // Each stage checks for interruption first. A stage already running finishes
                // before the next check.
                showStatus("PreparingView");
                myController.fireViewEvent(ViewLoadStatusEvent.START_LOADING_ID, myView, this);
                // Skipped when the controller is disposed. myFactoryNames then stays null and
                // loadObjects loads nothing.
                prepareView(myView, myPin);
            } // if

            // Load background into the view
            if ( !isInterrupted() ) {
                showStatus("LoadingBackground");
                loadBackground(myView, myPin);
            } // if()

            // Load subviews into the view
            if ( !isInterrupted() && mySubviews != null ) {
                showStatus("LoadingSubviews");
                loadSubviews();
            } // if()

            // Load objects into the view
            if ( !isInterrupted() ) {
                showStatus("LoadingContent");
                loadObjects(myFactoryNames);
            } // if()

            // Load adapters into the view
            if ( !isInterrupted() && myFactoryNames != null ) {
                showStatus("LoadingStates");
                myController.fireViewEvent(ViewLoadStatusEvent.START_INITIALIZING_ID, myView, this);
                loadAdapters();
            } // if()

            // Unpin the view. This will reclaim
            // memory of objects that aren't used elsewhere
            myView.unpin(myPin);
        } finally {
            // Failures during cleanup are reported to the user instead of escaping. Filtering is
            // turned back on in every case, pairing with turnOffFiltering at the start.
            try {
                // End change model
                myModel.endChangingModel();

                // Resume updates
                myViewComponent.endDelayingUpdates();

                // View processor event
                myController.fireViewEvent(ViewLoadStatusEvent.FINISHED_LOADING_ID, myView, this);

                // Show completion if not interrupted
                if ( !isInterrupted() && myProgressHandle != null ) {
                    // Fills the bar to its total even when the increments did not reach it
                    // exactly.
                    myProgressHandle.progress(myMaxProgress);
                    showStatus("ViewReady");
                } // if()
            } catch ( Exception e ) {
                notifyUser(e);
            } finally {
                // Turn on object filtering cache
                NetworkViewObjectListener.turnOnFiltering();
            }
        } // finally
        // Reached only when no exception escaped the stages.
        LOGGER.log(Level.INFO, "Completed loading view " + myView.getDisplayName());
        return myView;
    } // construct()

    // finished
    /**
     * Executed at the end of the worker before dispose
     **/
    @Override
    protected void finished() {
        // get() rethrows, wrapped, whatever construct threw. A deleted view goes to viewDeleted
        // and anything else to the user. Interrupted loads report nothing.
        if ( !isInterrupted() ) {
            try {
                get();
            } catch ( Exception e ) {
                if ( e.getCause() instanceof EntityDeletedException ) {
                    // View deleted
                    myController.viewDeleted(true);
                } else {
                    myViewComponent.repaintNetwork();
                    notifyUser(e);
                } // else
            } // catch()
        } // if()

        // Restore the traversal policy of the view component
        if ( myViewComponent != null ) {
            myViewComponent.setTraversalPolicy(true);
        }

        if ( myProgressHandle != null ) {
            // The handle is null if construct failed before creating it.
            myProgressHandle.finish();
        } // if()

        // Notify the screen and action with this loader
        notifyLoaderAndEnableActions();

        // The view loader is one-time use, so release its resources.
        dispose();
    } // finished()

    /**
     * Notify the action and screen with this view loader
     **/
    void notifyLoaderAndEnableActions() {
        myController.notifyLoader(this);
        myViewComponent.enableActions();
    }

    /**
     * Dispose of this loader, freeing all its resources
     **/
    void dispose() {
        // After this, any method that uses these fields throws NullPointerException. The loader
        // cannot be reused.
        myController = null;
        myModel = null;
        myViewComponent = null;
        myFactoryNames = null;
        myFactories = null;
        myView = null;
        if ( myItems != null ) {
            myItems.clear();
            myItems = null;
        }
        if ( mySubviews != null ) {
            mySubviews.clear();
            mySubviews = null;
        }
    } // dispose()

    // isFitToContents
    boolean isFitToContents() {
        return myFitToContents;
    } // isFitToContents()

    void notifyUser( Throwable t ) {
        // Unwraps one level, so the user sees the underlying cause.
        if ( t instanceof InvocationTargetException ) {
            t = t.getCause();
        }
        // Only the first error per loader is shown. Interruption is not reported as an error.
        if ( !myUserNotified && !isInterrupted()
            && !( t instanceof InterruptedException ) ) {
            // View processor event
            myController.fireViewEvent(ViewLoadStatusEvent.FAILED_LOADING_ID, myView, this);

            ErrorManager em =
                ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt");
            Object[] args ={ myModel.getViewName(), ExceptionUtilities.getMessage(t)
            };
            String msg =
                NbBundle.getMessage(getClass(), "LoadError", args);
            em.annotate(t, msg);
            em.notify(ErrorManager.EXCEPTION, t);
            myUserNotified = true;
        } // if()
    } // notifyUser()

    private volatile boolean myUserNotified = false;
    /**
     * parent controller
     */
    private NetworkViewController myController;
    /**
     * model used in this view
     */
    private NetworkViewModel myModel;
    /**
     * view component
     */
    private NetworkView myViewComponent;
    /**
     * factories loaded by this worker
     */
    private ViewItemFactory[] myFactories;
    /**
     * names of factories loaded by this worker
     */
    private String[] myFactoryNames;
    /**
     * view worker is loading
     */
    private DomainEntity myView;
    /**
     * progress handler
     */
    private ProgressHandle myProgressHandle;
    /**
     * used to persist view across method calls
     */
    private Pin myPin;
    /**
     * total progress
     */
    private int myMaxProgress;
    /**
     * progress so far
     */
    private int myProgress;
    /**
     * fit to contents during load
     */
    private volatile boolean myFitToContents;
    /**
     * Map of Factory name to List of ViewEntityObjects
     */
    private Map<String, List> myItems;
    /**
     * Subviews
     */
    private EntitySet mySubviews;

    /**
     * The transformer for this view
     */
    private IlvTransformer myTransformer;
} // class NetworkViewLoader
