package com.nokia.oss.tpfvwt.vwtvie;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desuic.uiclib.swing.policy.DFToolBarFocusTraversalPolicy;
import com.nokia.oss.interfaces.uimodule.uicomponents.utilities.swing.SwingMemoryUtilities;
import com.nokia.oss.mofcli.client.utility.AlarmStatesUtility;
import com.nokia.oss.tpfvwc.vwclie.view.ViewEntityKey;
import com.nokia.oss.tpfvwt.vwtvie.action.CloneNetworkViewAction;
import com.nokia.oss.tpfvwt.vwtvie.action.CopyAction;
import com.nokia.oss.tpfvwt.vwtvie.action.CutAction;
import com.nokia.oss.tpfvwt.vwtvie.action.DeleteAction;
import com.nokia.oss.tpfvwt.vwtvie.action.PasteAction;
import com.nokia.oss.tpfvwt.vwtvie.action.SelectAllAction;
import com.nokia.oss.tpfvwt.vwtvie.background.BackgroundSupport;
import com.nokia.oss.tpfvwt.vwtvie.util.ExceptionUtilities;
import com.nokia.oss.tpfvwt.vwtvie.util.IlogResourceManager;
import com.nokia.oss.tpfvwt.vwtvie.view.ViewAdapter;
import com.nokia.oss.tpfvwt.vwtvie.view.ViewItem;
import com.nokia.oss.tpfvwt.vwtvie.view.ViewLink;

import ilog.cpl.IlpNetwork;
import ilog.cpl.css.IlpMutableStyleSheet;
import ilog.cpl.graph.background.IlpBackgroundHandlingException;
import ilog.cpl.graphic.IlpGraphic;
import ilog.cpl.graphic.IlpGraphicHolder;
import ilog.cpl.graphic.IlpPoint;
import ilog.cpl.graphic.IlpPosition;
import ilog.cpl.graphic.views.IlpManagerView;
import ilog.cpl.interactor.IlpViewInteractor;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.network.IlpNetworkAdapter;
import ilog.cpl.network.IlpNetworkView;
import ilog.cpl.network.NetworkSelectionEvent;
import ilog.cpl.network.NetworkSelectionListener;
import ilog.cpl.network.action.toolbar.IlpNetworkFitToContentsAction;
import ilog.cpl.network.action.toolbar.IlpNetworkScrollToContentsAction;
import ilog.cpl.network.action.toolbar.IlpNetworkZoomBackAction;
import ilog.cpl.network.action.toolbar.IlpNetworkZoomInAction;
import ilog.cpl.network.action.toolbar.IlpNetworkZoomOutAction;
import ilog.cpl.network.action.toolbar.IlpNetworkZoomResetAction;
import ilog.cpl.storage.IlpDeploymentParsingException;
import ilog.views.IlvGraphic;
import ilog.views.IlvGrid;
import ilog.views.IlvManagerView;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.event.TransformerChangedEvent;
import ilog.views.event.TransformerListener;
import ilog.views.graphlayout.IlvGraphLayout;
import ilog.views.graphlayout.IlvGraphLayoutException;
import ilog.views.graphlayout.IlvGrapherAdapter;
import ilog.views.graphlayout.grid.IlvGridLayout;
import ilog.views.graphlayout.hierarchical.IlvHierarchicalLayout;
import ilog.views.graphlayout.tree.IlvTreeLayout;
import ilog.views.graphlayout.uniformlengthedges.IlvUniformLengthEdgesLayout;
import ilog.views.util.styling.IlvStylingException;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.FocusTraversalPolicy;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragGestureRecognizer;
import java.awt.dnd.DragSource;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.KeyEvent;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.text.DefaultEditorKit;

import org.netbeans.modules.tool.AbstractTool;
import org.netbeans.spi.enode.NbIcon;
import org.openide.DialogDisplayer;
import org.openide.ErrorManager;
import org.openide.NotifyDescriptor;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.util.Utilities;
import org.openide.util.lookup.AbstractLookup;
import org.openide.util.lookup.InstanceContent;
import org.openide.windows.TopComponent;

/**
 * The <code>NetworkView</code> class is the main entry point for the view on the network.
 * <p/>
 * The NetworkView is the top component of the view on the network. It visualizes the network in a
 * way that users can interact with it to specify how the network should be displayed. The
 * NetworkView provides view tools (e.g. pan and zoom) and it allows to construct new layout
 * (edit mode).
 * <p/>
 * To modify the default visualization you need to redefine the NetworkView. For this you need to
 * understand how the NetworkView is working. The main classes involved for driving the visualization
 * are:
 * <ul>
 * <li> The NetworkView: This is the main class which hosts the Controller, Model and ILOP objects.</li>
 * <li> The Controller: The view container to manage the NetworkView. It creates the ILOP components. </li>
 * <li> The Model: Encapsulates all data needed for a view.</li>
 * </ul>
 *
 * @see org.netbeans.modules.tool.AbstractTool
 */
public class NetworkView extends AbstractTool implements NetworkSelectionListener,
    TransformerListener, ComponentListener {
    /**
     * Package name for this module.
     */
    private static final String PACKAGE_NAME = "com.nokia.oss.tpfvwt"; //$NON-NLS-1$
    /**
     * Scale factor for ZoomIn and ZoomOut actions
     */
    private static final double ZOOM_FACTOR = 1.5;
    /** Provides tracing capabilities */
    private static Logger logger = Logger.getLogger(NetworkView.class.getPackage().getName());
    /**
     * Constant used to identify a delete action.
     */
    public static final String DELETE_ACTION = "delete"; //$NON-NLS-1$
    /**
     * Edge-Node layout algorithm (default layout).
     */
    public static final int EDGE_NODE_LAYOUT = 0;
    /**
     * Grid layout algorithm.
     */
    public static final int GRID_NODE_LAYOUT = 1;
    /**
     * Hierarchical layout algorithm.
     */
    public static final int HIERARCHY_NODE_LAYOUT = 2;
    /**
     * No node layout algorithm.
     */
    public static final int NO_NODE_LAYOUT = -1;
    /**
     * Spring node layout algorithm.
     */
    public static final int SPRING_NODE_LAYOUT = 4;
    /**
     * Org chart layout algorithm.
     */
    public static final int TREE_NODE_LAYOUT = 8;
    /**
     * Default grid spacing.
     */
    private static final int DEFAULT_GRID_SPACING = 10;
    /**
     * Sentinel value for identifying no user style sheet.
     */
    private static final int NO_USER_STYLE_SHEET = -1;
    /**
     * Name of the progress cursor.
     */
    private static final String PROGRESS_CURSOR = "PROGRESS_CURSOR"; //$NON-NLS-1$
    /**
     * Time delay between consecutive selection events (milliseconds).
     */
    private static final long SELECTION_TIMEOUT = 100;
    /**
     * A static counter for producing unique name of views.
     */
    private static long theViewCounter = System.currentTimeMillis();
    /**
     * Index of the shared style sheet for the tool. The shared style sheet is specific to the tool but common
     * across all views. Each view can have its own style sheet. All view style sheets override the shared style
     * sheet.
     */
    private static final int TOOL_STYLE_SHEET = 1;
    /**
     * The controller container for all objects used to manage the NetworkView.
     */
    private NetworkViewController myController;

    /**
     * The toolbar with the decoration tools shown in edit mode.
     */
    private EditToolbar myDecorationsToolbar;
    /**
     * Used for saving and resuming default cursor changes. Many operations cause the graphics cursor to change and
     * it must be reset when these operations are performed. At the end of such operations, the cursor is restored
     * to what it was before the operation started.
     */
    private Cursor myDefaultCursor;
    /**
     * Flag indicating that the updates are delayed or not in the current view.
     */
    private boolean myDelayUpdates;
    /**
     * Flag indicating that the view is disposed or not.
     */
    private boolean myDisposed;
    /**
     * Helper class which recognizes drag gestures from mouse events.
     */
    private DragGestureRecognizer myDragRecognizer;
    /**
     * The DropTarget associated with the Graphics components.
     */
    private DropTarget myDropTarget;
    /**
     * The activity status of the grid.
     */
    private boolean myGridActive;
    /**
     * The visibility status of the grid.
     */
    private boolean myGridVisible;

    /**
     * Any kind of object which can be 'looked up'.
     */
    private InstanceContent myLookupContent;
    /**
     * The grapher of the network.
     */
    private IlpNetwork myNetwork;
    /**
     * Used by the selection timer to detect when the selection event processing should occur.
     */
    private long mySelectionTime;
    /**
     * Used to process selection changes once selection has stabilized. This avoids flickering due to many events
     * such as from rubber banding.
     */
    private Timer mySelectionTimer;
    /**
     * The view styles used for the tool.
     */
    private ViewStyles myStyles;
    /**
     * Flag indicating whether the view is styling or not.
     */
    private boolean myStyling;
    /**
     * The view style sheet for the tool per view.
     */
    private int myViewStyleSheetIndex;
    /**
     * Flag to indicate whether a dialog has been shown to the user for confirming to save a modified view.
     */
    private boolean showClosingDialog = true;
    /**
     * keeps list of Views currently being worked on to be not presented twice.
     */
    private static Set<ViewDomainEntityWrapper> viewList = new HashSet<ViewDomainEntityWrapper>();
    /**
     * reference to ManagerViewTraversalPolicy to build traversal lists.
     */
    private ManagerViewTraversalPolicy managerViewpolicy = null;
    /**
     * reference to DFToolBarFocusTraversalPolicy to build traversal lists.
     */
    private DFToolBarFocusTraversalPolicy dfToolBarFocusTraversalPolicy = null;
    /**
     * reference to IlpNetworkViewTraversalPolicy to build traversal lists.
     */
    private IlpNetworkViewTraversalPolicy ilpNetworkViewTraversalPolicy = null;
    /**
     * reference to NetworkViewTraversalPolicy to build traversal lists.
     */
    private NetworkViewTraversalPolicy networkViewTraversalPolicy = null;
    /**
     * Action name to set the focus to first object of Manager view.
     */
    private final static String HOME_OBJECT = "firstObjectOfManagerView";
    /**
     * Action name to set the focus to last object of Manager view.
     */
    private final static String END_OBJECT = "lastObjectOfManagerView";
    /**
     * Action name for de-selecting all the items of the Manager view.
     */
    private final static String DE_SELECT_MANAGER_VIEW = "deSelectingManagerView";

    /**
     * Finds an open view (view or a view editor) for the specified view object.
     *
     * @param editMode
     *            Flag to indicate whether view composer or runtime view is requested
     * @param view
     *            The object which underlies the view to be found
     * @return The found view if any
     */
    public static NetworkView find(boolean editMode, DomainEntity view) {
        NetworkView tool = null;
        TopComponent.Registry registry = TopComponent.getRegistry();
        Set toolSet = registry.getOpened();
        Iterator tools = toolSet.iterator();
        while (tool == null && tools.hasNext()) {
            Object openTool = tools.next();
            if (openTool instanceof NetworkView) {
                NetworkView openView = (NetworkView) openTool;
                NetworkViewController controller = openView.getController();
                if (controller.isDisposed() == false) {
                    DomainEntity networkView = controller.getModel().getView();
                    // A view matches only in the same mode and for the same entity, by identity or
                    // equals. A null view matches only an open view whose model view is also null.
                    // Views whose controller is disposed are skipped, and the first match wins.
                    if (editMode == controller.isEditMode()
                        && (view == networkView || (view != null && view.equals(networkView)))) {
                        tool = openView;
                    }
                }
            }
        }
        return tool;
    }

    /**
     * Opens a view (view or a view editor) that is related to a view object (topology entity).
     * <p/>
     * If such a View is already opened, this request will bring the View to front. Otherwise a new
     * View will be created and opened.
     *
     * @param editMode
     *            True to open a view composer instance, false to open a view explorer instance
     * @param view
     *            The object which underlies the view to be opened.
     */
    public static void open(boolean editMode, DomainEntity view) {
        // check the view is  already processing
        if (isThisViewUnderProcess(editMode, view)) {
            // view is processing, return
            return;
        }

        // add the view to processing list
        addViewFromProcessingList(editMode, view);

        NetworkView tool = find(editMode, view);
        if (tool == null) {
            tool = new NetworkView(editMode, view);
            tool.open();
        } else {
            tool.requestVisible();
            tool.requestActive();
            // remove the view from processing list
            removeViewFromProcessingList(editMode, view);
        }
    }

    /**
     * remove the view from processing list.
     *
     * @param editMode
     *            True to open a view composer instance, false to open a view explorer instance
     * @param view
     *            The object which underlies the view to be opened.
     */
    static void removeViewFromProcessingList(boolean editMode, DomainEntity view) {
        viewList.remove(new ViewDomainEntityWrapper(editMode, view));
    }

    /**
     * Add the view the processing list.
     *
     * @param editMode
     *            True to open a view composer instance, false to open a view explorer instance
     * @param view
     *            The object which underlies the view to be opened.
     */
    static void addViewFromProcessingList(boolean editMode, DomainEntity view) {
        viewList.add(new ViewDomainEntityWrapper(editMode, view));
    }

    /**
     * check the view in processing or not.
     *
     * @param editMode
     *            True to open a view composer instance, false to open a view explorer instance
     * @param view
     *            The object which underlies the view to be opened.
     */
    static boolean isThisViewUnderProcess(boolean editMode, DomainEntity view) {
        return viewList.contains(new ViewDomainEntityWrapper(editMode, view));
    }

    /**
     * Returns the URL of the style sheet for the tool based on the mode.
     *
     * @param editMode
     *            Specifies whether view composer or runtime view is used.
     *
     * @return The URL of the style sheet..
     */
    private static URL getToolStyleSheetURL(boolean editMode) {
        URL url = null;
        if (editMode) {
            url = URLHolder.theViewComposerStyleSheet;
        } else {
            url = URLHolder.theNetworkViewStyleSheet;
        }
        return url;
    }

    /**
     * Loads the icon for the specified mode of the top component.
     *
     * @param editMode
     *            Flag specifying the mode of the top component
     * @return The icon image of the top component for the mode
     */
    static ImageIcon loadIcon(boolean editMode) {
        String path = null;
        if (editMode) {
            path = "com/nokia/oss/interfaces/uimodule/imagelibrary/tools/view_explorer_editable_20.png"; //$NON-NLS-1$ 
        } else {
            path = "com/nokia/oss/interfaces/uimodule/imagelibrary/objects/view_explorer_16.png"; //$NON-NLS-1$
        }
        return NbIcon.loadIcon(path, 16, "NetworkViewIcon"); //$NON-NLS-1$
    }

    /**
     * Default constructor for the tool in view explorer mode.
     */
    public NetworkView() {
        this(false, (DomainEntity) null);
    }

    /**
     * Constructor for the tool in view explorer mode.
     *
     * @param editMode
     *            True to open a view composer, broadcast view explorer otherwise
     */
    public NetworkView(boolean editMode) {
        this(editMode, (DomainEntity) null);
    }

    /**
     * Constructor that only creates a controller for the given mode and modification state.
     *
     * @param editMode
     *            True for open a view composer instance, false for a view explorer instance.
     * @param isModified
     *            Flag passed to the controller as the modification state.
     */
    public NetworkView(boolean editMode, boolean isModified) {
        // This constructor only creates the controller. It builds no UI, so myNetwork, the styles
        // and the lookup stay unset.
        this.myController = new NetworkViewController(editMode, isModified);
    }

    /**
     * Constructor for the tool in given mode with a view.
     *
     * @param editMode
     *            True to open a view composer, broadcast view explorer otherwise
     * @param view
     *            The view to be opened.
     */
    public NetworkView(boolean editMode, DomainEntity view) {
        try {
            // The counter starts from the load time in milliseconds and is incremented for each
            // instance, so every view in this JVM gets a distinct component name.
            theViewCounter++;
            setName("NetworkView" + theViewCounter); //$NON-NLS-1$
            initJTGO();
            myDefaultCursor = Cursor.getDefaultCursor();
            myViewStyleSheetIndex = NO_USER_STYLE_SHEET;
            myLookupContent = new InstanceContent();
            associateLookup(new AbstractLookup(myLookupContent));
            createNetworkView(editMode, view);
        } catch (EntityDeletedException de) {
            this.myController.viewDeleted(true);
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * Handles any initialization related exception.
     *
     * @param e
     *            The exception to be handled
     */
    private void handleException(Exception e) {
        // Initialization errors are annotated with a localized message and reported, not rethrown.
        ErrorManager manager = ErrorManager.getDefault().getInstance(PACKAGE_NAME);
        Object[] args = {ExceptionUtilities.getMessage(e)};
        String message = NbBundle.getMessage(NetworkView.class, "InitializationFailed", args); //$NON-NLS-1$
        manager.annotate(e, message);
        manager.notify(ErrorManager.EXCEPTION, e);
    }

    /**
     * Helper method to create a View Component.
     *
     * @param editMode
     *            Indicates if EditMode is requested
     * @param view
     *            View Domain Entity
     * @throws AgentException
     *             If there is a flaw between the agent's side and the client's side
     * @throws InterruptedException
     *             If an operation is interrupted
     * @throws IlvStylingException
     *             If there is an issue with styles used by JTGO
     * @throws IOException
     *             If the {@link java.io} operation fails
     * @throws EntityDeletedException
     *             If the view entity has been deleted
     */
    void createNetworkView(boolean editMode, DomainEntity view) throws AgentException,
        InterruptedException, IlvStylingException, IOException, EntityDeletedException {
        // The controller must exist before buildUI, which asks it for the network and the transfer
        // controller. initStyleSheets needs the network that buildUI creates.
        this.myController = createController();
        buildUI();
        this.myController.setEditMode(editMode);
        initStyleSheets();
        if (view != null) {
            // A cached view is loaded synchronously. An uncached view is loaded later on the event
            // thread, so the constructor returns with the default title until loading runs.
            if (view.isCached()) {
                updateTitle(view.getDisplayName());
                this.myController.loadView(view, null);
                enableActions();
            } else {
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        try {
                            updateTitle(view.getDisplayName());
                            myController.loadView(view, null);
                            enableActions();
                        } catch (EntityDeletedException e) {
                            // Deletion found during the deferred load is handled the same way as
                            // in the constructor, by marking the controller's view as deleted.
                            myController.viewDeleted(true);
                        } catch (Exception e) {
                            handleException(e);
                        }
                    }
                });
            }
        }
    }

    /**
     * Factory method to create a controller. It can be subclassed by using subclasses of
     * NetworkViewController.
     *
     * @return The created controller for the view
     * @throws AgentException
     *             If there is a flaw between the agent's side and the client's side
     */
    protected NetworkViewController createController() throws AgentException {
        return new NetworkViewController(this);
    }

    /**
     * Helper method to initialize JTGO.
     *
     * @throws IOException
     *             fails {@link java.io} operation
     * @throws IlpDeploymentParsingException
     *             if a {@link java.text.ParseException} is thrown during the parsing of a
     *             configuration file
     * @throws FileNotFoundException
     *             when a file does not exist
     */
    protected void initJTGO() throws FileNotFoundException, IOException, IlpDeploymentParsingException {
        IlogResourceManager.initJTGO();
    }

    /**
     * Tests whether this top component can close.
     *
     * @return <code>true</code> if the top component can close
     */
    public boolean canClose() {
        logger.log(Level.INFO, "NetworkView canClose invoked"); //$NON-NLS-1$
        boolean acceptClose = true;
        // The dialog is shown only for a live, modified view and only while showClosingDialog is
        // set. Once the user accepts, the flag is cleared so later canClose calls during the same
        // close do not ask again. A refusal keeps the flag set so the next close asks again.
        if ((isDisposed() == false) && (this.myController.isModified()) && (this.showClosingDialog)) {
            acceptClose = confirmClose();
            this.showClosingDialog = !acceptClose;
        }
        return acceptClose;
    }

    /**
     * Clones this top component.
     *
     * @return The cloned top component
     */
    @Override
    public TopComponent cloneComponent() {
        return super.cloneComponent();
    }

    /**
     * Creates a default cursor for the specified component. Unless the wait cursor is shown, this is the
     * default cursor, or a progress cursor while styling or busy.
     *
     * @param component
     *            The component for which a progress cursor shall be created
     *
     * @return The created default cursor
     */
    public Cursor createDefaultCursor(Component component) {
        Cursor cursor = getManagerView().getCursor();
        // A wait cursor already on the manager view is returned unchanged. Otherwise the cursor
        // depends on whether styling is in progress or the controller is busy.
        if (cursor.getType() != java.awt.Cursor.WAIT_CURSOR) {
            if (this.myStyling == false && this.myController.isBusy() == false) {
                cursor = Cursor.getDefaultCursor();
            } else {
                cursor = Utilities.createProgressCursor(component);
            }
        }
        return cursor;
    }

    /**
     * Ends delaying the view updates.
     */
    public void endDelayingUpdates() {
        endDelayingUpdates(false);
    }

    /**
     * Zooms the view to fit the contents.
     */
    public void fitToContents() {
        if (SwingUtilities.isEventDispatchThread()) {
            this.myNetwork.fitToContents();
        } else {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    NetworkView.this.myNetwork.fitToContents();
                }
            });
        }
    }

    /**
     * Returns actions that can be invoked from this tool.
     *
     * @return The array of available actions that has been customized to match the managed resource
     */
    @Override
    public Action[] getActions() {
        // Edit mode keeps the default popup menu. View mode inserts the clone action.
        Action[] actions = super.getActions();
        if (getController().isEditMode()) {
            // Edit mode: use default popup menu
            return actions;
        }
        // View mode: use special popup menu
        return addCloneNetworkViewAction(actions);
    }

    /**
     * Obtains this view's controller.
     *
     * @return The view controller
     */
    public NetworkViewController getController() {
        return this.myController;
    }

    /**
     * Returns the grid for the view. If the grid is not defined for the view, it will be created.
     *
     * @return The grid for the view
     */
    public IlvGrid getGrid() {
        IlvGrid grid = getManagerView().getGrid();
        if (grid == null) {
            float zoomFactor = (float) getTransformer().zoomFactor();
            // Spacing is divided by the current zoom so the grid starts at DEFAULT_GRID_SPACING
            // screen pixels. For example, at zoom 2 the spacing is 5 manager units, which appear
            // as 10 pixels.
            float spacing = DEFAULT_GRID_SPACING / zoomFactor;
            Color color = UIManager.getColor("TextArea.foreground"); //$NON-NLS-1$
            IlvPoint origin = new IlvPoint(0, 0);
            grid = new IlvGrid(color, origin, spacing, spacing, false, false);
            getManagerView().setGrid(grid);
        }
        return grid;
    }

    /**
     * Gets the help context for the view.
     *
     * @return The help context
     */
    public HelpCtx getHelpCtx() {
        return new HelpCtx("mofdesktop,Network View Help"); //$NON-NLS-1$
    }

    /**
     * Returns this view's network.
     *
     * @return The view network
     */
    public IlpNetwork getNetwork() {
        return this.myNetwork;
    }

    /**
     * Returns a representation object for a point in view coordinates.
     *
     * @param point
     *            The point for which to find the representation object
     *
     * @return The representation object at the point
     */
    public IlpRepresentationObject getRepresentationObject(IlpPoint point) {
        return this.myNetwork.getView().getRepresentationObject(point);
    }

    /**
     * Returns a representation object for a point in view coordinates.
     *
     * @param point
     *            The point for which to find the representation object
     *
     * @return The representation object at the point
     */
    public IlpRepresentationObject getRepresentationObject(Point point) {
        return getRepresentationObject(new IlpPoint(point.x, point.y));
    }

    /**
     * Returns the view styles used in the view.
     *
     * @return The view styles
     */
    public ViewStyles getStyles() {
        // A copy is returned, so changes by the caller do not touch the cached styles.
        return new ViewStyles(this.myStyles);
    }

    /**
     * Returns the transformer for the View.
     *
     * @return The transformer in the view
     */
    public IlvTransformer getTransformer() {
        return this.myNetwork.getManagerView().getTransformer();
    }

    /**
     * Called when the interactor of the network has been changed.
     *
     * @param interactor
     *            The new interaction of the network
     */
    public void interactorChanged(IlpViewInteractor interactor) {
        Cursor cursor = getManagerView().getCursor();
        String cursorName = cursor.getName();
        // Progress, wait and hand cursors are transient, so they are not recorded as the default.
        // setDefaultCursor later restores the last recorded cursor.
        if (cursorName.equals(PROGRESS_CURSOR) == false) {
            // Record current cursor so that it can be restored
            if (cursor != Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR)
                && cursor != Cursor.getPredefinedCursor(Cursor.HAND_CURSOR)) {
                this.myDefaultCursor = cursor;
            }
        }
        if (this.myDecorationsToolbar != null) {
            this.myDecorationsToolbar.interactorChanged(interactor);
        }
    }

    /**
     * Invalidates a view item.
     * <p/>
     * The view item is neither repainted nor laid out. The item is only submitted to be repainted
     * and laid out later.
     *
     * @param item
     *            The view item to be invalidated
     */
    public void invalidate(ViewItem item) {
        IlpNetworkView view = this.myNetwork.getView();
        view.invalidate(getRepresentationObject(item));
    }

    /**
     * Checks if the view link is pinned or not.
     *
     * @param item
     *            The view link to be checked.
     * @return true if the view link is pinned, otherwise, false.
     */
    public boolean isPinned(ViewItem item) {
        boolean pinned = false;
        if (isDisposed() == false) {
            NetworkViewModel model = this.myController.getModel();
            pinned = model.hasPseudoClass(item, "pinned"); //$NON-NLS-1$
        }
        return pinned;
    }

    /**
     * Callback for notification of selection addition.
     *
     * @param event
     *            A selection event describing the objects that have been added to the selection.
     */
    public void objectsAdded(NetworkSelectionEvent event) {
        assert SwingUtilities.isEventDispatchThread() : //$NON-NLS-1$
            "Must be called on AWT Event Thread"; //$NON-NLS-1$
        // Each selection event only stamps the time and makes sure the timer runs. The actual
        // processing is deferred until events stop arriving, so a rubber band that adds objects
        // one by one triggers a single selectionChanged.
        this.mySelectionTime = System.currentTimeMillis();
        this.mySelectionTimer.start();
    }

    /**
     * Callback for notification of selection removal.
     *
     * @param event
     *            A selection event describing the objects that have been removed from the selection.
     */
    public void objectsRemoved(NetworkSelectionEvent event) {
        assert SwingUtilities.isEventDispatchThread() : //$NON-NLS-1$
            "Must be called on AWT Event Thread"; //$NON-NLS-1$
        this.mySelectionTime = System.currentTimeMillis();
        this.mySelectionTimer.start();
    }

    /**
     * Performs a link layout on the entire graph.
     */
    public void performLinkLayout() {
        performLinkLayout(null);
    }

    /**
     * Performs a link layout on the specified links.
     *
     * @param links
     *            The links to be laid out.
     */
    public void performLinkLayout(ViewLink[] links) {
        try {
            IlpNetworkView view = this.myNetwork.getView();
            IlvGraphLayout layout = view.getLinkLayout();
            LinkLayoutFilter filter = null;
            IlvGrapherAdapter adapter = null;
            if (links != null) {
                // When links are given, a filter limits the link layout to their layout proxies.
                // The filter is removed and disposed after the layout so later full layouts see
                // the whole graph. A null array lays out all links.
                filter = new LinkLayoutFilter();
                for (int i = 0; i < links.length; i++) {
                    // Perform layout on the specific link
                    IlpRepresentationObject link = getRepresentationObject(links[i]);
                    IlpGraphic linkGraphic = view.getGraphicHolder().getGraphic(link);
                    IlvGraphic proxy = view.getLayoutProxy(linkGraphic);
                    filter.addGraphicProxy(proxy);
                }
                adapter = (IlvGrapherAdapter) layout.getGraphModel();
                adapter.setFilter(filter);
            }
            view.getLinkLayout().performLayout(true, true, true);
            if (filter != null) {
                adapter.setFilter(null);
                filter.dispose();
            }
        } catch (IlvGraphLayoutException e) {
            Object[] args = {ExceptionUtilities.getMessage(e)};
            String message = NbBundle.getMessage(EditController.class, "LinkLayoutFailed", args); //$NON-NLS-1$
            ErrorManager manager = ErrorManager.getDefault().getInstance(PACKAGE_NAME);
            manager.annotate(e, message);
            manager.notify(ErrorManager.EXCEPTION, e);
        }
    }

    /**
     * Performs the specified node layout on the network.
     *
     * @param layout
     *            The type of node layout algorithm.
     */
    public void performNodeLayout(int layout) {
        Object o = null;
        // SPRING_NODE_LAYOUT builds the same layout class as EDGE_NODE_LAYOUT. NO_NODE_LAYOUT and
        // any unlisted value leave o null, which is passed on unchanged.
        switch (layout) {
            case EDGE_NODE_LAYOUT:
                o = new IlvUniformLengthEdgesLayout();
                break;
            case GRID_NODE_LAYOUT:
                o = new IlvGridLayout();
                break;
            case HIERARCHY_NODE_LAYOUT:
                o = new IlvHierarchicalLayout();
                break;
            case SPRING_NODE_LAYOUT:
            	o = new IlvUniformLengthEdgesLayout();
                break;
            case TREE_NODE_LAYOUT:
                o = new IlvTreeLayout();
                break;
            default:
                break;
        }
        try {
            // The layout runs once, is then optimized, and the view is refitted. Any failure is
            // reported as an inappropriate graph instead of being thrown.
            this.myNetwork.getView().performLayoutOnce((IlvGraphLayout) o);
            this.myNetwork.getView().optimizeLayout();
            this.myNetwork.fitToContents();
        } catch (Exception e) {
            ErrorManager manager = ErrorManager.getDefault().getInstance(PACKAGE_NAME);
            String message = NbBundle.getMessage(NetworkView.class, "InappropriateGraph"); //$NON-NLS-1$
            manager.annotate(e, message);
            manager.notify(ErrorManager.EXCEPTION, e);
        }
    }

    /**
     * Repaints the network.
     */
    public void repaintNetwork() {
        if (SwingUtilities.isEventDispatchThread()) {
            // Only the event thread path checks whether the controller is disposed.
            if (this.myController.isDisposed() == false) {
                this.myNetwork.repaint();
            }
        } else {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    NetworkView.this.myNetwork.repaint();
                }
            });
        }
    }

    /**
     * Requests that this network view become active.
     */
    @Override
    public void requestActive() {
        super.requestActive();
        // Focus moves to the network after the top component is activated.
        this.myNetwork.requestFocus();
    }

    /**
     * Selects all objects in the view (and background if requested).
     *
     * @param background
     *            If true then selects all objects in the background as well.
     */
    public void selectAll(boolean background) {
        this.myNetwork.selectAll();
        if (background) {
            this.getManagerView().getManager().selectAll(true);
        }
    }

    /**
     * Sets the default cursor, or a progress cursor while the view is styling or the controller is busy.
     */
    public void setDefaultCursor() {
        assert SwingUtilities.isEventDispatchThread() : //$NON-NLS-1$
            "setDefaultCursor() must be called from AWT Event Thread"; //$NON-NLS-1$
        if (this.myDisposed == false) {
            if (this.myStyling == false && this.myController.isBusy() == false) {
                getManagerView().setCursor(this.myDefaultCursor);
            } else {
                Cursor cursor = Utilities.createProgressCursor(this);
                getManagerView().setCursor(cursor);
            }
        }
    }

    /**
     * Sets pinned state to a view link.
     *
     * @param item
     *            The view link.
     * @param pinned
     *            The pinned state of the view link.
     */
    public void setPinned(ViewLink item, boolean pinned) {
        // Nothing changes when the view is disposed or the link already has the requested state.
        // The pinned pseudo-class in the model is what isPinned reads back.
        if (isDisposed() == false && pinned != isPinned(item)) {
            NetworkViewModel model = this.myController.getModel();
            if (pinned) {
                model.addPseudoClass(item, "pinned"); //$NON-NLS-1$
            } else {
                model.removePseudoClass(item, "pinned"); //$NON-NLS-1$
            }
            // Set the isFixed flag on the link's proxy
            IlpNetworkView view = this.myNetwork.getView();
            IlpRepresentationObject link = getRepresentationObject(item);
            IlpGraphicHolder holder = view.getGraphicHolder();
            IlpGraphic linkGraphic = holder.getGraphic(link);
            try {
                // The link layout's fixed flag on the proxy keeps a pinned link from being moved
                // by later link layouts. A failure here is swallowed and logged only at FINEST, so
                // the model's pinned state may be set without the layout flag.
                IlvGraphic proxy = view.getLayoutProxy(linkGraphic);
                view.getLinkLayout().setFixed(proxy, pinned);
            } catch (Exception ignore) {
                // eat the exception and proceed further
                if (logger.isLoggable(Level.FINEST)) {
                    // The message is built only when FINEST logging is enabled.
                    logger.log(Level.FINEST, " JTGO hotline about this exception" + ignore.getLocalizedMessage()); //$NON-NLS-1$
                }

            }
        }
    }

    /**
     * Sets the view styles used by the view.
     *
     * @param styles
     *            The view styles
     * @throws InterruptedException
     *             if any thread has interrupted the current thread before or while the current thread was waiting for
     *             a notification
     */
    public void setStyles(final ViewStyles styles) throws InterruptedException {
        // Styles are applied on the event thread. From another thread the caller blocks until they
        // are applied, and a runtime exception thrown there is rethrown to the caller.
        if (SwingUtilities.isEventDispatchThread()) {
            doSetStyles(styles);
        } else {
            try {
                SwingUtilities.invokeAndWait(new Runnable() {
                    public void run() {
                        doSetStyles(styles);
                    }
                });
            } catch (InvocationTargetException e) {
                // An unchecked exception thrown on the event thread is rethrown in the calling
                // thread.
                throw (RuntimeException) e.getTargetException();
            }
        }
    }

    /**
     * Sets the wait cursor on the manager view.
     */
    public void setWaitCursor() {
        assert SwingUtilities.isEventDispatchThread() : //$NON-NLS-1$
            "setDefaultCursor() must be called from AWT Event Thread"; //$NON-NLS-1$
        Cursor cursor = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
        getManagerView().setCursor(cursor);
    }

    /**
     * Starts delaying the view updates.
     */
    public void startDelayingUpdates() {
        startDelayingUpdates(false);
    }

    /**
     * Callback for notification of transformer change.
     *
     * @param event
     *            The TransformerChangedEvent instance describing the change.
     */
    public void transformerChanged(TransformerChangedEvent event) {
        // The controller receives the new transformer after every change to the manager view
        // transformer.
        this.myController.transformerChanged(event.getNewValue());
    }

    /**
     * Adds a Clone View action to the specified list of available actions.
     *
     * @param actions
     *            The array of available actions
     *
     * @return The new array of actions after adding the clone action at a certain location.
     */
    private Action[] addCloneNetworkViewAction(Action[] actions) {
        // The new array has two extra slots, for the clone action and a null separator after it.
        // These are inserted after the first null separator found. For example, [A, null, B]
        // becomes [A, null, Clone, null, B]. If actions contains no null, nothing is inserted and
        // the two trailing slots stay null.
        Action[] newActions = new Action[actions.length + 2];
        boolean isCloneActionAdded = false;
        int i, j;
        for (i = 0, j = 0; i < actions.length; i++, j++) {
            newActions[j] = actions[i];
            if (actions[i] == null && isCloneActionAdded == false) {
                j++;
                newActions[j] = new CloneNetworkViewAction();
                //  Disable the clone action if the view has been modified locally
                newActions[j].setEnabled(!getController().isModified());
                j++;
                newActions[j] = null;
                isCloneActionAdded = true;
            }
        }
        return newActions;
    }

    /**
     * Builds the UI for this view.
     */
    private void buildUI() {
        boolean editMode = this.myController.isEditMode();
        setIcon(loadIcon(editMode).getImage());
        updateDefaultTitle();
        setLayout(new BorderLayout());
        this.myNetwork = this.myController.createNetwork();
        this.myNetwork.setBorder(BorderFactory.createLineBorder(Color.GRAY));
        this.myNetwork.getView().setBackgroundSupport(new BackgroundSupport());
        this.myNetwork.getToolBar().setRollover(true);
        this.myNetwork.getToolBar().setFloatable(false);
        IlpManagerView viewPort = this.myNetwork.getView().getManagerView();
        viewPort.setBackground(UIManager.getColor("TextArea.background")); //$NON-NLS-1$
        viewPort.setAntialiasing(true);
        // Antialiasing is enabled and double buffering is turned off on the manager view.
        viewPort.setDoubleBuffering(false);
        this.myNetwork.addComponentListener(this);
        add(this.myNetwork, BorderLayout.CENTER);
        this.myNetwork.getSelectionModel().addNetworkSelectionListener(this);
        getManagerView().addTransformerListener(this);
        DropTargetListener dropListener = this.myController.getTransferController();
        // The same transfer controller serves as drop listener and drag gesture listener, with
        // copy or move allowed.
        this.myDropTarget = new DropTarget(getManagerView(), DnDConstants.ACTION_COPY_OR_MOVE, dropListener);
        this.myDropTarget.setActive(true);
        DragSource source = DragSource.getDefaultDragSource();
        DragGestureListener dragListener = this.myController.getTransferController();
        this.myDragRecognizer = source.createDefaultDragGestureRecognizer(getManagerView(),
            DnDConstants.ACTION_COPY_OR_MOVE, dragListener);
        ActionMap map = getActionMap();
        NetworkViewContext context = new NetworkViewContext(getController());
        map.put(DefaultEditorKit.copyAction, new CopyAction(context));
        map.put(DefaultEditorKit.cutAction, new CutAction(context));
        map.put(DELETE_ACTION, new DeleteAction(context));
        map.put(DefaultEditorKit.pasteAction, new PasteAction(context));
        map.put(DefaultEditorKit.selectAllAction, new SelectAllAction(context));
        addShortcutActions();
        // The view and its action map go into the lookup so that copy, cut, delete, paste and
        // select-all can be found through it.
        this.myLookupContent.add(this);
        this.myLookupContent.add(map);


        // Use a delayed timer to process the selection so avoid repeated processing due to rubber bands.
        this.mySelectionTimer = new javax.swing.Timer((int) SELECTION_TIMEOUT, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                assert SwingUtilities.isEventDispatchThread() : //$NON-NLS-1$
                "Must be called on AWT Event Thread"; //$NON-NLS-1$
                long elapsed = System.currentTimeMillis() - NetworkView.this.mySelectionTime;
                // The timer ticks every SELECTION_TIMEOUT ms, but selection is processed only once
                // no event has arrived for longer than that. For example, with events at t=0, 50
                // and 90, the tick at t=100 sees 10 ms elapsed and waits, and the tick at t=200
                // sees 110 ms and processes once. The timer then stops, and the next selection
                // event starts it again.
                if (elapsed > NetworkView.SELECTION_TIMEOUT) {
                    if (NetworkView.this.myController != null && !NetworkView.this.myController.isDisposed()) {
                        NetworkView.this.myController.selectionChanged();
                        enableActions();
                    }
                    NetworkView.this.mySelectionTimer.stop();
                }
            }
        });
        // Repeats stay on so a timer that fired too early keeps checking until SELECTION_TIMEOUT
        // ms pass with no event.
        this.mySelectionTimer.setRepeats(true);
        // Traversal policies are created last because they need the toolbar, manager view and
        // network built above.
        dfToolBarFocusTraversalPolicy = new DFToolBarFocusTraversalPolicy();
        managerViewpolicy = new ManagerViewTraversalPolicy(myController);
        ilpNetworkViewTraversalPolicy = getIlpNetworkViewTraversalPolicy();
        networkViewTraversalPolicy = new NetworkViewTraversalPolicy(getNetworkViewComponentsList());
    }

    /**
     * Adds the short cut actions to the jTGO operations.
     */
    void addShortcutActions() {
        addZoomInAction();
        addZoomOutAction();
        addResetZoomAction();
        addFitToContentsAction();
        addScrollToContentsAction();
        addObjectDeSelectAction();
        addDeSelectionActionToManagerView();
        addHomeKeyActionToManagerView();
        addEndKeyActionToManagerView();
        addZoomBackAction();
        addContextMenuHotKeySupport();
    }

    /**
     * Add the 'Zoom Back' action the jTGO
     * <p>
     * action: Ctrl + Quote
     */
    private void addZoomBackAction() {
        // WHEN_IN_FOCUSED_WINDOW bindings fire anywhere in the window, not only on the manager
        // view.
        getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_QUOTE, KeyEvent.CTRL_DOWN_MASK), "zoomBackAction"); //$NON-NLS-1$
        getActionMap().put("zoomBackAction", getZoomBackAction()); //$NON-NLS-1$            
    }

    /**
     * @return the jTGO action to get back to previous zoom.
     */
    IlpNetworkZoomBackAction getZoomBackAction() {
        return new IlpNetworkZoomBackAction(this.myNetwork.getView());
    }

    /**
     * Add the 'Object Deselect' key action to jTGO
     * <p>
     * action: Ctrl + SPACE
     */
    private void addObjectDeSelectAction() {
        getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, KeyEvent.CTRL_DOWN_MASK),
            "objectDeSelectAction"); //$NON-NLS-1$
        getActionMap().put("objectDeSelectAction", getObjectDeSelectAction()); //$NON-NLS-1$
    }

    /**
     * @return the jTGO action to deselect the objects.
     */
    AbstractAction getObjectDeSelectAction() {
        return new AbstractAction() {
            private static final long serialVersionUID = 5602654186678520730L;

            @Override
            public void actionPerformed(ActionEvent arg0) {
                myController.clearSelection();
            }
        };
    }

    /**
     * Add the 'Scroll to Content' key action to jTGO
     * <p>
     * action: Ctrl + Alt + 9
     */
    private void addScrollToContentsAction() {
        IlpNetworkScrollToContentsAction scrollToContentsAction = getScrollToContentsAction();
        getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_9, KeyEvent.CTRL_DOWN_MASK | KeyEvent.ALT_DOWN_MASK), "scrollToContents");
        getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_NUMPAD9, KeyEvent.CTRL_DOWN_MASK | KeyEvent.ALT_DOWN_MASK), "scrollToContents");
        getActionMap().put("scrollToContents", scrollToContentsAction);
    }

    /**
     * @return the jTGO action to scroll to contents of view.
     */
    IlpNetworkScrollToContentsAction getScrollToContentsAction() {
        return new IlpNetworkScrollToContentsAction(this.myNetwork.getView());
    }

    /**
     * Add the 'Zoom In' key action to jTGO
     * <p>Action: Ctrl + '+'
     */
    private void addZoomInAction() {
        IlpNetworkZoomInAction zoomInAction = getZoomInAction();
        // Ctrl with '=' is mapped because '+' shares that key on common layouts. The keypad plus
        // is mapped as well.
        getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_EQUALS, KeyEvent.CTRL_MASK), "ZoomIn");
        getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ADD, KeyEvent.CTRL_MASK), "ZoomIn");
        getActionMap().put("ZoomIn", zoomInAction);
    }

    /**
     * @return the jTGO action to zoom In.
     */
    IlpNetworkZoomInAction getZoomInAction() {
        //Zooming factor, 1 = no zoom
        return new IlpNetworkZoomInAction(this.myNetwork.getView(), ZOOM_FACTOR);
    }

    /**
     * Add the 'Zoom Out' key action to jTGO
     * <p>Action: Ctrl + '-'
     */
    private void addZoomOutAction() {
        IlpNetworkZoomOutAction zoomOutAction = getZoomOutAction();
        getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_MINUS, KeyEvent.CTRL_DOWN_MASK), "ZoomOut");
        getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_SUBTRACT, KeyEvent.CTRL_DOWN_MASK), "ZoomOut");
        getActionMap().put("ZoomOut", zoomOutAction);
    }

    /**
     * @return the jTGO action to zoom out.
     */
    IlpNetworkZoomOutAction getZoomOutAction() {
        // Each zoom step uses ZOOM_FACTOR, so repeated zooming in goes 1.0, 1.5, 2.25.
        return new IlpNetworkZoomOutAction(this.myNetwork.getView(), ZOOM_FACTOR);
    }

    /**
     * Add the 'Reset Zoom' key action to the jTGO
     * <p>action: Ctrl + Alt + 0
     */
    private void addResetZoomAction() {
        IlpNetworkZoomResetAction resetZoomAction = getResetZoomAction();
        getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_0, KeyEvent.CTRL_DOWN_MASK | KeyEvent.ALT_DOWN_MASK), "ResetZoom");
        getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_NUMPAD0, KeyEvent.CTRL_DOWN_MASK | KeyEvent.ALT_DOWN_MASK), "ResetZoom");
        getActionMap().put("ResetZoom", resetZoomAction);
    }

    /**
     * @return the jTGO action to reset zoom.
     */
    IlpNetworkZoomResetAction getResetZoomAction() {
        return new IlpNetworkZoomResetAction(this.myNetwork.getView());
    }

    /**
     * Add the 'Fit to content' key action to jTGO
     * <p>action: Ctrl + 0
     */
    private void addFitToContentsAction() {
        IlpNetworkFitToContentsAction fitToContentsAction = getFitToContentsAction();
        getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_0, KeyEvent.CTRL_DOWN_MASK), "FitToContents");
        getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_NUMPAD0, KeyEvent.CTRL_DOWN_MASK), "FitToContents");
        getActionMap().put("FitToContents", fitToContentsAction);
    }

    /**
     * @return the jTGO action to fit to contents.
     */
    IlpNetworkFitToContentsAction getFitToContentsAction() {
        return new IlpNetworkFitToContentsAction(this.myNetwork.getView());
    }

    /**
     * Add the 'Display Context Menu' hot key action (Shift + F10) to display the context menu for the focused ManagerView.
     */
    void addContextMenuHotKeySupport() {
        getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_F10, KeyEvent.SHIFT_DOWN_MASK), "rightClickOnNetWorkView"); //$NON-NLS-1$
        // Use the context-menu keyboard key in addition to Shift + F10
        getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_CONTEXT_MENU, 0), "rightClickOnNetWorkView"); //$NON-NLS-1$
        getActionMap().put("rightClickOnNetWorkView", new AbstractAction() { //$NON-NLS-1$
            /**
             * The serialVersionUID
             */
            private static final long serialVersionUID = 1L;

            /**
             * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
             */
            @Override
            public void actionPerformed(ActionEvent e) {
                // The popup opens only when the manager view owns focus, so the key does nothing
                // elsewhere in the window.
                if (getManagerView().hasFocus()) {
                    PopupFactory popupFactory = new PopupFactory(getController());
                    popupFactory.showPopupMenu();
                }
            }
        });
    }

    /**
     * Updates the title of this view with a default title.
     */
    protected void updateDefaultTitle() {
        updateTitle(NbBundle.getMessage(this.getClass(), "NetworkViewDefaultTitle")); //$NON-NLS-1$
    }

    /**
     * Clears the view style sheet if it has been set.
     */
    private void doClearViewStyleSheet() {
        try {
            String[] sheets = this.myNetwork.getStyleSheets();
            // The view sheet slot exists only once a view style sheet has been set, because
            // initStyleSheets leaves the array one entry shorter than myViewStyleSheetIndex + 1.
            // Without a slot, the array is reapplied unchanged.
            if (this.myViewStyleSheetIndex < sheets.length) {
                sheets[this.myViewStyleSheetIndex] = null;
            }
            BackgroundSupport support = getBackgroundSupport();
            support.setEditMode(false);
            this.myNetwork.setStyleSheets(sheets);
            support.setEditMode(this.myController.isEditMode());
        } catch (Exception e) {
            ErrorManager manager = ErrorManager.getDefault().getInstance(PACKAGE_NAME);
            Object[] args = {ExceptionUtilities.getMessage(e)};
            String message = NbBundle.getMessage(NetworkView.class,
                "ClearViewStyleSheetFailed", args); //$NON-NLS-1$
            manager.annotate(e, message);
            manager.notify(ErrorManager.EXCEPTION, e);
        }
    }

    /**
     * Helper to enable the new actions that are added by this tool.
     */
    private void doEnableActions() {
        // Nothing is done once disposed. Each of the five actions must have been registered by
        // buildUI.
        if (isDisposed() == false) {
            ActionMap map = getActionMap();
            Object[] keys = {DefaultEditorKit.copyAction, DefaultEditorKit.cutAction, DELETE_ACTION, DefaultEditorKit.pasteAction,
                             DefaultEditorKit.selectAllAction};
            for (int i = 0; i < keys.length; i++) {
                Action action = map.get(keys[i]);
                action.setEnabled(action.isEnabled());
            }
        }
    }

    /**
     * Ends delaying the updates in JTGO.
     *
     * @param force
     *            True to force ending no matter what the current state of delaying is. False will only end
     *            the updates which have been started by this delaying mechanism.
     */
    private void doEndDelayingUpdates(boolean force) {
        // An unforced end only undoes a delay started by an unforced start, as tracked by
        // myDelayUpdates. A forced end always calls endDelayingUpdates and keeps the flag. Nothing
        // is done once the view is disposed.
        if (isDisposed() == false && (force || this.myDelayUpdates)) {
            this.myNetwork.getView().endDelayingUpdates();
            if (force == false) {
                this.myDelayUpdates = false;
            }
        }
    }

    /**
     * Sets the mode of the view. As of now, it is handled synchronously.
     *
     * @param editMode
     *            True for edit mode, false for view mode.
     */
    private void doSetMode(boolean editMode) {
        // Background edit mode is switched off and background updates are ignored while the icon,
        // sheets, grid and toolbar change. The finally block restores both to the new mode even
        // when the switch fails.
        BackgroundSupport support = getBackgroundSupport();
        support.setEditMode(false);
        support.setIgnoringUpdates(true);
        try {
            setIcon(loadIcon(editMode).getImage());
            // The sheet array is rewritten only after initStyleSheets has set a view index. The
            // tool sheet sits at TOOL_STYLE_SHEET (1), right after the default sheet. Adapter
            // sheets are written at offsets after it, in the same order initStyleSheets added
            // them.
            if (this.myViewStyleSheetIndex > NO_USER_STYLE_SHEET) {
                String[] styleSheets = this.myNetwork.getStyleSheets();
                URL sheet = getToolStyleSheetURL(editMode);
                styleSheets[TOOL_STYLE_SHEET] = sheet.toExternalForm();
                // Adding styles for view adapters (if any)
                ViewExtensions extensions = ViewExtensions.singleton();
                ViewAdapter[] adapters = extensions.getViewAdapters();
                int index = TOOL_STYLE_SHEET;
                for (int i = 0; i < adapters.length; i++) {
                    if (adapters[i].providesStyleSheet(editMode)) {
                        index++;
                        styleSheets[index] = adapters[i].getStyleSheet(editMode).toExternalForm();
                    }
                }
                this.myNetwork.setStyleSheets(styleSheets);
            }
            if (editMode) {
                IlvGrid grid = getGrid();
                grid.setActive(this.myGridActive);
                grid.setVisible(this.myGridVisible);
                // The decorations toolbar is created once on the first switch into edit mode.
                // Later switches only add it to or remove it from the south edge.
                if (this.myDecorationsToolbar == null) {
                    DecorationsController controller = this.myController.getDecorationsController();
                    this.myDecorationsToolbar = new EditToolbar(this, controller);
                }
                add(this.myDecorationsToolbar, BorderLayout.SOUTH);
                revalidate();
            } else {
                // Leaving edit mode records whether the grid was active and visible before hiding
                // it, so that returning to edit mode restores the user's grid state. Before the
                // first switch to view mode both flags are false, so the grid starts hidden.
                IlvGrid grid = getGrid();
                this.myGridActive = grid.isActive();
                this.myGridVisible = grid.isVisible();
                grid.setActive(false);
                grid.setVisible(false);
                if (this.myDecorationsToolbar != null) {
                    remove(this.myDecorationsToolbar);
                    revalidate();
                }
            }
        } catch (Exception e) {
            String key = editMode ? "EditMode" : "ViewMode"; //$NON-NLS-1$ //$NON-NLS-2$
            Object[] args = {NbBundle.getMessage(this.getClass(), key)};
            String message = NbBundle.getMessage(NetworkView.class, "ModeSwitchFailed", args); //$NON-NLS-1$
            ErrorManager manager = ErrorManager.getDefault().getInstance(PACKAGE_NAME);
            manager.annotate(e, message);
            manager.notify(ErrorManager.EXCEPTION, e);
            return;
        } finally {
            support.setEditMode(editMode);
            support.setIgnoringUpdates(false);
        }
    }

    /**
     * Sets specified styles to the view.
     *
     * @param styles
     *            The view styles to set.
     */
    private void doSetStyles(final ViewStyles styles) {
        // Equal styles cause no restyling and do not mark the view modified. Otherwise the wait
        // cursor is shown, and the finally block always restores the default cursor.
        if (this.myStyles.equals(styles) == false) {
            setWaitCursor();
            try {
                BackgroundSupport background = getBackgroundSupport();
                background.setIgnoringUpdates(true);
                IlpMutableStyleSheet sheet = getViewStyleSheet();
                styles.writeStyleSheet(sheet);
                // The cached styles are updated before the sheet is applied, so getStyles reflects
                // the new values even if applying the sheet fails.
                this.myStyles.setValues(styles);
                doSetViewStyleSheet(sheet.toString());
                background.setIgnoringUpdates(false);
                this.myNetwork.repaint();
                this.myController.setModifiedInEditMode(true);
            } finally {
                setDefaultCursor();
            }
        }
    }

    /**
     * Sets the specified transformer on the view.
     *
     * @param t
     *            The new transformer for the view
     */
    private void doSetTransformer(IlvTransformer t) {
        this.myNetwork.getManagerView().setTransformer(t);
    }

    /**
     * Sets a the specified view style sheet on the view.
     *
     * @param css
     *            The view style sheet
     */
    private void doSetViewStyleSheet(String css) {
        BackgroundSupport support = getBackgroundSupport();
        try {
            // Background edit mode is off while the sheet is applied and is restored to the
            // controller's mode in the finally block. On failure, any delayed updates are ended so
            // the view does not stay frozen.
            support.setEditMode(false);
            this.myNetwork.setStyleSheets(this.myViewStyleSheetIndex, css);
        } catch (Exception e) {
            this.myNetwork.getView().endDelayingUpdates();
            ErrorManager manager = ErrorManager.getDefault().getInstance(PACKAGE_NAME);
            Object[] args = {css};
            String message = NbBundle.getMessage(NetworkView.class,
                "InvalidStyleSheetAnnotation", args); //$NON-NLS-1$
            manager.annotate(e, message);
            message = NbBundle.getMessage(NetworkView.class, "InvalidStyleSheet"); //$NON-NLS-1$
            manager.annotate(e, message);
            manager.notify(ErrorManager.EXCEPTION, e);
        } finally {
            support.setEditMode(this.myController.isEditMode());
        }
    }

    /**
     * Starts delaying the view updates.
     *
     * @param force
     *            True to force to start delaying. False will start delaying only if delaying has not already
     *            started. Otherwise, simply return.
     */
    private void doStartDelayingUpdates(boolean force) {
        // Unforced calls use myDelayUpdates, so a second start without an end does not nest
        // another delay. Forced calls always start delaying and leave the flag alone, so they must
        // be balanced by a forced end.
        if (force || this.myDelayUpdates == false) {
            this.myNetwork.getView().startDelayingUpdates();
            if (force == false) {
                this.myDelayUpdates = true;
            }
        }
    }

    /**
     * Updates the title of the view to a given string.
     *
     * @param viewName
     *            The title to use
     */
    private void doUpdateTitle(String viewName) {
        String title = viewName;
        setDisplayName(title);
        setToolTipText(title);
    }

    /**
     * Helper to return a style sheet with update mask set to 0.
     *
     * @param index
     *            The index of the style sheet to return
     *
     * @return The designated style sheet
     */
    private IlpMutableStyleSheet getMutableStyleSheet(int index) {
        // The sheet is put in adjusting mode with an update mask of 0, so edits to it are not
        // pushed to the network as they are made. Changes reach the view only when the sheet text
        // is applied through setStyleSheets.
        IlpMutableStyleSheet sheet = new IlpMutableStyleSheet(this.myNetwork);
        sheet.setAdjusting(true);
        sheet.setUpdateMask(0);
        String css = this.myNetwork.getStyleSheets(index);
        if (css != null && css.length() > 0) {
            try {
                // The stored entry may be either a URL or inline CSS text. It is first tried as a
                // URL and its contents are loaded. A MalformedURLException means it is CSS text
                // and is parsed directly.
                URL url = new URL(css);
                css = IlogResourceManager.loadTextFile(url);
                sheet.readStyleSheet(css);
            } catch (MalformedURLException e) {
                // Ignore exception, should be CSS string
                sheet.readStyleSheet(css);
            } catch (IOException e) {
                ErrorManager manager = ErrorManager.getDefault().getInstance(PACKAGE_NAME);
                Object[] args = {css, ExceptionUtilities.getMessage(e)};
                String message = NbBundle.getMessage(NetworkView.class, "InvalidStyleSheet", args); //$NON-NLS-1$
                manager.annotate(e, message);
                manager.notify(ErrorManager.EXCEPTION, e);
            }
        }
        return sheet;
    }

    /**
     * Marks the view as being disposed
     *
     * @return True if setting this flag mutates its current value
     */
    private synchronized boolean setDisposed() {
        // Synchronized test and set: the result is true only for the call that changes the flag
        // from false to true.
        boolean disposed = (this.myDisposed == false);
        this.myDisposed = true;
        return disposed;
    }

    /**
     * This method is invoked when this TopComponent has been activated. User has entered into this window (usually clicked
     * on it). This method is invoked within AWT thread always, you don't need to care about synchronizing to it.
     */
    @Override
    protected void componentActivated() {
        super.componentActivated();
        setFocusOnNetworkView();
    }

    /**
     * Changes the focus on related component of Network View.
     *
     */
    void setFocusOnNetworkView() {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                // With a selection, the selection is processed again and focus goes to the manager
                // view. Otherwise the network gets focus. This runs after the current event.
                if (myController != null && myController.getSelectedViewItems().length != 0) {
                    myController.selectionChanged();
                    // put the focus on graphics component
                    getManagerView().requestFocus();
                } else if (myNetwork != null) {
                    // Selecting first component in View which is > Network
                    // Layer.
                    myNetwork.setFocusable(true);
                    myNetwork.requestFocus(true);
                }
            }
        });
    }

    /**
     * This method is invoked when this TopComponent is closed. System will automatically
     * remove this TopComponent from defined window hierarchy and it will be reused when needed
     * again.
     *
     * This method is always invoked from AWT thread.
     */
    @Override
    protected void componentClosed() {
        super.componentClosed();
        DomainEntity view = this.myController.getModel().getView();
        if (view != null) {
            removeViewFromProcessingList(this.myController.isEditMode(), view);

            // The view key is expected to be a ViewEntityKey. Its item key, as a string,
            // identifies this tool when alarm state tracking is told it closed.
            ViewEntityKey key = (ViewEntityKey) view.getKey();
            Long gid = key.getItemKey();
            AlarmStatesUtility.toolClosed(gid.toString());
        }
        // The processing entry is removed before the controller is disposed, because the model
        // view is read through the controller.
        this.myController.dispose();
    }

    /**
     * Restores the view state from the specified properties.
     *
     * @param settings
     *            The properties containing the view state
     */
    protected void readSettings(Properties settings) {
        this.myController.readSettings(settings);
    }

    /**
     * Saves the view state to the specified properties.
     *
     * @param settings
     *            The properties in which to store the view state
     */
    protected void writeSettings(Properties settings) {
        this.myController.writeSettings(settings);
    }

    /**
     * Clears the current background.
     */
    void clearBackground() {
        if (SwingUtilities.isEventDispatchThread()) {
            BackgroundSupport background = getBackgroundSupport();
            try {
                background.removeBackgrounds();
            } catch (IlpBackgroundHandlingException e) {
                ErrorManager manager = ErrorManager.getDefault().getInstance(PACKAGE_NAME);
                Object[] args = {ExceptionUtilities.getMessage(e)};
                String message = NbBundle.getMessage(NetworkView.class,
                    "RemoveAllBackgroundsFailed", args); //$NON-NLS-1$
                manager.annotate(e, message);
                manager.notify(ErrorManager.EXCEPTION, e);
            }
        } else {
            // Off the event thread this method re-invokes itself there and waits. An interruption
            // is ignored, and other failures are reported only as informational.
            try {
                SwingUtilities.invokeAndWait(new Runnable() {
                    public void run() {
                        clearBackground();
                    }
                });
            } catch (InterruptedException ignore) {
                // interruption is ignored
            } catch (Exception e) {
                ErrorManager.getDefault().getInstance(PACKAGE_NAME).notify(ErrorManager.INFORMATIONAL, e);
            }
        }
    }

    /**
     * Clears the view style sheet if it has been set.
     *
     * @throws InterruptedException if any thread has interrupted the current thread before or while the current
     * thread was waiting for a notification
     */
    void clearViewStyleSheet() throws InterruptedException {
        if (SwingUtilities.isEventDispatchThread()) {
            doClearViewStyleSheet();
        } else {
            try {
                SwingUtilities.invokeAndWait(new Runnable() {
                    public void run() {
                        doClearViewStyleSheet();
                    }
                });
            } catch (InvocationTargetException e) {
                // As with setStyles, a runtime exception from the event thread is rethrown to the
                // caller.
                throw (RuntimeException) e.getTargetException();
            }
        }
    }

    /**
     * Helper to ask the user to save the view updates.
     *
     * @return True if the user responded 'Yes' and the view was saved, or if the user responded 'No';
     *         false otherwise.
     */
    boolean confirmClose() {
        logger.log(Level.INFO, "NetworkView confirmClose invoked"); //$NON-NLS-1$
        boolean close = false;
        DomainEntity view = getController().getModel().getView();
        if (view != null) {
            String name = view.toString();
            name = getDisplayName();
            Object[] args = {name};
            String message = null;
            NotifyDescriptor descriptor = null;
            // A deleted view can only be saved under a new name, so its question offers Yes and No
            // with no Cancel. A Yes then goes to save-as instead of saveView.
            if (getController().isDeleted()) {
                message = NbBundle.getMessage(NetworkViewController.class, "SaveAsChangesQuestion", args); //$NON-NLS-1$
                descriptor = new NotifyDescriptor.Confirmation(message, NotifyDescriptor.YES_NO_OPTION);
            } else {
                message = NbBundle.getMessage(NetworkViewController.class, "SaveChangesQuestion", args); //$NON-NLS-1$
                descriptor = new NotifyDescriptor.Confirmation(message, NotifyDescriptor.YES_NO_CANCEL_OPTION);
            }
            logger.log(Level.INFO, "Before displaying the Question dialog"); //$NON-NLS-1$
            Object button = DialogDisplayer.getDefault().notify(descriptor);
            // Only Yes with a successful save, or No, closes the view. Cancel, a closed dialog, or
            // a failed save keeps the view open.
            if (button == NotifyDescriptor.YES_OPTION) {
                try {
                    if (getController().isDeleted() == false) {
                        getController().saveView();
                    } else {
                        SaveViewAsCookie cookie = new SaveViewAsCookie(getController());
                        cookie.saveAs();
                    }
                    close = true;
                } catch (Exception e) {
                    message = NbBundle.getMessage(NetworkView.class, "SaveViewFailed_View", name); //$NON-NLS-1$
                    ErrorManager manager = ErrorManager.getDefault().getInstance(PACKAGE_NAME);
                    manager.annotate(e, message);
                    manager.notify(ErrorManager.EXCEPTION, e);
                    close = false;
                }
            } else if (NotifyDescriptor.NO_OPTION.equals(button)) {
                close = true;
            }
        }
        return close;
    }

    /**
     * Disposes the network view.
     */
    void dispose() {
        if (setDisposed()) {
            synchronized (this) {
                this.myDisposed = true;
            }
            // Drag and drop is detached first so no transfer reaches the view while it is torn
            // down.
            this.myDropTarget.setActive(false);
            this.myDropTarget.removeDropTargetListener(this.myController.getTransferController());
            this.myDragRecognizer.setComponent(null);
            this.myDragRecognizer.resetRecognizer();
            this.myNetwork.getSelectionModel().removeNetworkSelectionListener(this);
            getManagerView().removeTransformerListener(this);
            this.myNetwork.getController().getViewInteractor().setPopupMenuFactory(null);
            ActionMap map = getActionMap();
            map.clear();
            IlpViewInteractor interactor = this.myNetwork.getController().getViewInteractor();
            interactor.setPopupMenuFactory(null);
            this.myNetwork.getController().setViewInteractor(null);
            this.myStyles.dispose();
            this.myStyles = null;
            // The network is disposed and the component tree destroyed on a later event, after the
            // listeners and actions above have been detached.
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    NetworkView.this.myNetwork.dispose();
                    NetworkView.this.myNetwork = null;
                    // Destroy the component tree referenced by this view to release its memory
                    SwingMemoryUtilities.destroyComponent(NetworkView.this);
                }
            });
        }
    }

    /**
     * Enables all actions that are added by this tool.
     */
    void enableActions() {
        if (SwingUtilities.isEventDispatchThread()) {
            doEnableActions();
        } else {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    doEnableActions();
                }
            });
        }
    }

    /**
     * Ends delaying the updates in JTGO.
     *
     * @param force
     *            True to force ending no matter what the current state of delaying is. False will only end
     *            the updates which have been started by this delaying mechanism.
     */
    void endDelayingUpdates(boolean force) {
        if (SwingUtilities.isEventDispatchThread()) {
            doEndDelayingUpdates(force);
        } else {
            try {
                // The call is queued on the event thread and returns without waiting.
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        doEndDelayingUpdates(force);
                    }
                });
            } catch (RuntimeException e) {
                throw e;
            }
        }
    }

    /**
     * Obtains the background support for this view.
     *
     * @return The background support
     */
    BackgroundSupport getBackgroundSupport() {
        return (BackgroundSupport) this.myNetwork.getView().getBackgroundSupport();
    }

    /**
     * Returns the bounding box of a group of view items in view coordinates.
     *
     * @param items The list of {@link ViewItem} which are represented by the bounding box
     * @return The bounding box of the group of view items
     */
    IlvRect getBoundingBox(ViewItem[] items) {
        IlpNetworkAdapter adapter = this.myNetwork.getAdapter();
        IlpNetworkView view = this.myNetwork.getView();
        IlvRect bbox = null;
        for (int i = 0; i < items.length; i++) {
            IlpRepresentationObject object = adapter.getRepresentationObject(items[i]);
            IlvGraphic graphic = view.getLayoutProxy(view.getGraphic(object));
            // An empty array leaves bbox null.
            if (bbox == null) {
                // Copy so that the rectangle returned by {@link IlvGraphic#boundingBox()} is not modified
                bbox = new IlvRect(graphic.boundingBox());
            } else {
                bbox.add(graphic.boundingBox());
            }
        }
        return bbox;
    }

    /**
     * Obtains the lookup content used by this view.
     *
     * @return The lookup content of the view
     */
    InstanceContent getLookupContent() {
        return this.myLookupContent;
    }

    /**
     * Returns the manager view of the network.
     *
     * @return The manager view of the network.
     */
    public IlvManagerView getManagerView() {
        return this.myNetwork.getView().getManagerView();
    }

    /**
     * Obtains the position of a view item.
     *
     * @param item
     *            The view item for which to find the position
     *
     * @return The position of the object
     */
    IlpPosition getPosition(ViewItem item) {
        IlpRepresentationObject object = getRepresentationObject(item);
        return this.myNetwork.getView().getPosition(object);
    }

    /**
     * Returns a representation object for the item.
     *
     * @param item
     *            The view item
     *
     * @return The representation object
     */
    IlpRepresentationObject getRepresentationObject(ViewItem item) {
        IlpNetworkAdapter adapter = this.myNetwork.getAdapter();
        return adapter.getRepresentationObject(item);
    }

    /**
     * Returns the style sheet used by the view component.
     *
     * @return The style sheet used by the view component.
     */
    IlpMutableStyleSheet getViewStyleSheet() {
        return getMutableStyleSheet(this.myViewStyleSheetIndex);
    }

    /**
     * Initializes the styles used by various style sheets.
     *
     * @throws IlvStylingException
     *             if the style sheet is not valid
     * @throws IOException
     *             If the {@link java.io} operation fails
     */
    protected void initStyleSheets() throws IlvStylingException, IOException {
        // The sheet order is default, tool, then each adapter sheet for the mode. Adapters that
        // provide no sheet add no entry.
        boolean editMode = this.myController.isEditMode();
        List list = new ArrayList();
        list.add(IlogResourceManager.getDefaultStyleSheetURL().toExternalForm());
        list.add(getToolStyleSheetURL(editMode).toExternalForm());
        // Adding styles for view adapters (if any)
        ViewExtensions extensions = ViewExtensions.singleton();
        ViewAdapter[] adapters = extensions.getViewAdapters();
        for (int i = 0; i < adapters.length; i++) {
            if (adapters[i].providesStyleSheet(editMode)) {
                String sheet = adapters[i].getStyleSheet(editMode).toExternalForm();
                list.add(sheet);
            }
        }
        // Initialize the stylesheets
        String[] sheets = new String[list.size()];
        sheets = (String[]) list.toArray(sheets);
        this.myNetwork.setStyleSheets(sheets);
        // The view style sheet index is set one past the last shared sheet, so the per-view sheet
        // is always the final entry and overrides the default, tool and adapter sheets. For
        // example, with two adapters that provide sheets, the array holds four entries (default,
        // tool, adapter, adapter) and the view sheet goes at index 4.
        this.myViewStyleSheetIndex = sheets.length;
        // Cache the view styles
        this.myStyles = new ViewStyles();
        // Styles start from defaults, and styling is marked as not in progress.
        this.myStyling = false;
    }

    /**
     * Verifies the view is disposed.
     *
     * @return True if the view is disposed and false otherwise
     */
    synchronized boolean isDisposed() {
        // The view counts as disposed if either its own flag or its controller's flag is set.
        return this.myDisposed || this.myController.isDisposed();
    }

    /**
     * Reloads the styles used by the view from the view style sheet.
     *
     * @throws InterruptedException if any thread has interrupted the current thread before or while the current
     * thread was waiting for a notification
     */
    void reloadViewStyles() throws InterruptedException {
        if (SwingUtilities.isEventDispatchThread()) {
            // The event thread path skips a disposed controller. The other path waits for the
            // event thread and rethrows a runtime exception from it.
            if (this.myController.isDisposed() == false) {
                this.myStyles.readStyleSheet(getViewStyleSheet());
            }
        } else {
            try {
                SwingUtilities.invokeAndWait(new Runnable() {
                    public void run() {
                        NetworkView.this.myStyles.readStyleSheet(getViewStyleSheet());
                    }
                });
            } catch (InvocationTargetException e) {
                throw (RuntimeException) e.getTargetException();
            }
        }
    }

    /**
     * Sets the mode of a view. If the mode is switched to edit mode, the tools for editing a view are added to this view.
     * Additionally, the style sheet file for the view's specific edit mode properties is loaded. When the mode is
     * switched to view mode, these tools are removed and the grid is hidden.
     *
     * @param editMode
     *            True for edit mode, false for view mode.
     * @throws InterruptedException if any thread has interrupted the current thread before or while the current
     * thread was waiting for a notification
     */
    void setEditMode(final boolean editMode) throws InterruptedException {
        if (SwingUtilities.isEventDispatchThread()) {
            doSetMode(editMode);
        } else {
            try {
                SwingUtilities.invokeAndWait(new Runnable() {
                    public void run() {
                        doSetMode(editMode);
                    }
                });
            } catch (InvocationTargetException e) {
                // The mode switch blocks until it completes on the event thread.
                throw (RuntimeException) e.getTargetException();
            }
        }
    }

    /**
     * Sets the specified transformer on the view.
     *
     * @param t
     *            The transformer to set.
     */
    void setTransformer(final IlvTransformer t) {
        if (SwingUtilities.isEventDispatchThread()) {
            doSetTransformer(t);
        } else {
            // Off the event thread the transformer is applied later, without waiting.
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    doSetTransformer(t);
                }
            });
        }
    }

    /**
     * Sets a the specified view style sheet on the view.
     *
     * @param sheet
     *            The view style sheet
     * @throws InterruptedException if any thread has interrupted the current thread before or while the current
     * thread was waiting for a notification
     */
    void setViewStyleSheet(IlpMutableStyleSheet sheet) throws InterruptedException {
        setViewStyleSheet(sheet.toString());
        // Setting a sheet object always marks the view modified. The String overload does not.
        this.myController.setModified(true);
    }

    /**
     * Sets the specified view style sheet on the view.
     *
     * @param css
     *            The view style sheet
     * @throws InterruptedException if any thread has interrupted the current thread before or while the current
     * thread was waiting for a notification
     */
    void setViewStyleSheet(final String css) throws InterruptedException {
        if (SwingUtilities.isEventDispatchThread()) {
            // Text that is null or has no '{' holds no rule blocks, so it clears the view style
            // sheet instead of setting it.
            if (css != null && css.indexOf('{') >= 0) {
                doSetViewStyleSheet(css);
            } else {
                doClearViewStyleSheet();
            }
        } else {
            try {
                SwingUtilities.invokeAndWait(new Runnable() {
                    public void run() {
                        if (css != null && css.indexOf('{') >= 0) {
                            doSetViewStyleSheet(css);
                        } else {
                            doClearViewStyleSheet();
                        }
                    }
                });
            } catch (InvocationTargetException e) {
                throw (RuntimeException) e.getTargetException();
            }
        }
    }

    /**
     * Starts delaying the view updates.
     *
     * @param force
     *            True to force to start delaying. False will start delaying only if delaying has not already
     *            started. Otherwise, simply return.
     */
    void startDelayingUpdates(boolean force) {
        if (SwingUtilities.isEventDispatchThread()) {
            doStartDelayingUpdates(force);
        } else {
            try {
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        doStartDelayingUpdates(force);
                    }
                });
            } catch (RuntimeException e) {
                throw e;
            }
        }
    }

    /**
     * Updates the title of the view with the name of the view held by the controller.
     */
    void updateTitle() {
        if (SwingUtilities.isEventDispatchThread()) {
            doUpdateTitle(this.myController.getViewName());
        } else {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    updateTitle();
                }
            });
        }
    }

    /**
     * Updates the title of the view to a given string.
     *
     * @param name
     *            The title to use
     */
    void updateTitle(final String name) {
        if (SwingUtilities.isEventDispatchThread()) {
            doUpdateTitle(name);
        } else {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    doUpdateTitle(name);
                }
            });
        }
    }

    /**
     * Zooms into the specified area in the view. If the whole content of the view does not fit into the view,
     * zooms to the whole content instead.
     *
     * @param bounds
     *            The area to zoom to
     */
    void zoomToArea(IlvRect bounds) {
        assert SwingUtilities.isEventDispatchThread() : //$NON-NLS-1$
            "zoomToArea() must be called on AWT Event Thread"; //$NON-NLS-1$
        IlvManagerView view = getManagerView();
        int width = view.getWidth(), height = view.getHeight();
        // Test if the content exceeds the view ...
        IlvRect total = view.getManager().boundingBox();
        // If the whole content is larger than the view in either direction, the requested area is
        // replaced by the content bounds.
        if (total.width > width || total.height > height) {
            // Then zoom to fit the content
            bounds = total;
        }
        //      Compute zoom rate
        double sx = (double) width / bounds.getWidth();
        double sy = (double) height / bounds.getHeight();
        // The smaller scale keeps the aspect ratio and fits both directions. For example, in an
        // 800x600 view, bounds of 400x100 centered at (200,50) give sx=2 and sy=6, so smin=2. The
        // offsets are then 400-2*200=0 and 300-2*50=200, which centers the area.
        double smin = Math.min(sx, sy);
        // Compute center of bounds
        float centerX = (float) ((double) (width / 2) - smin * bounds.getCenterX());
        float centerY = (float) ((double) (height / 2) - smin * bounds.getCenterY());
        IlvTransformer transformer = new IlvTransformer();
        transformer.scale(0, 0, smin, smin);
        transformer.translate(centerX, centerY);
        view.setTransformer(transformer);
        view.repaint(new IlvRect(0, 0, (float) width, (float) height));
    }

    /** Holder of the URLs. */
    private static class URLHolder {
        
        /**
         * These URLs are resolved when this holder class is first used, on the first call to
         * getToolStyleSheetURL.
         */
        static String file = "com/nokia/oss/tpfvwt/vwtvie/resources/tpfvwt_view_composer.css"; //$NON-NLS-1$
        static String file1 = "com/nokia/oss/tpfvwt/vwtvie/resources/tpfvwt_network_view.css"; //$NON-NLS-1$
        /** Default view composer style sheet. */
        private static URL theViewComposerStyleSheet = IlogResourceManager.getModuleURL(file);
        /** Default runtime view style sheet. */
        private static URL theNetworkViewStyleSheet = IlogResourceManager.getModuleURL(file1);
    }

    /**
     * Invoked when the component has been made invisible.
     */
    public void componentHidden(ComponentEvent e) {
        //Do Nothing
    }

    /**
     * Invoked when the component's position changes.
     *
     */
    public void componentMoved(ComponentEvent e) {
        //Do Nothing
    }

    /**
     * Invoked when the component's size changes.
     */
    public void componentResized(ComponentEvent e) {
        // Every resize refits the network to its contents.
        fitToContents();
    }

    /**
     * Invoked when the component has been made visible.
     */
    public void componentShown(ComponentEvent e) {
        //Do Nothing
    }

    /**
     * @return the Network toolbar.
     */
    JToolBar getToolbar() {
        return this.myNetwork.getToolBar();
    }

    /**
     * @return the reference to ManagerViewTraversalPolicy.
     */
    ManagerViewTraversalPolicy getManagerViewTraversalPolicy() {
        return this.managerViewpolicy;
    }

    /**
     *
     * @return the reference to IlpNetworkView.
     */
    IlpNetworkView getIlpNetworkView() {
        return this.myNetwork.getView();
    }

    /**
     *
     * @return a traversal policy over the toolbar and the manager view of the IlpNetworkView
     */
    IlpNetworkViewTraversalPolicy getIlpNetworkViewTraversalPolicy() {
        List<Component> components = new ArrayList<Component>();
        components.add(getToolbar());
        components.add(getIlpNetworkView().getManagerView());
        return new IlpNetworkViewTraversalPolicy(components);
    }

    /**
     * @return the current cycle of NetworkView.
     */
    private List<Component> getNetworkViewComponentsList() {
        List<Component> components = new ArrayList<Component>();
        components.add(this.myNetwork);
        components.add(getIlpNetworkView());
        return components;
    }

    /**
     * Add 'De-Select' action to manager view (the action shall de-select all the objects present in the manager
     * view).
     */
    private void addDeSelectionActionToManagerView() {
        ActionMap am = getActionMap();

        am.put(DE_SELECT_MANAGER_VIEW, new AbstractAction() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // Window-wide bindings react only when the manager view has focus and the view is
                // not in edit mode.
                if (isManagerViewSelected() && !myController.isEditMode()) {
                    myController.clearSelection();
                    //setting up default component for toolbar traversal
                    dfToolBarFocusTraversalPolicy.getFirstComponent(getToolbar());
                }
            }
        });
    }

    /**
     *
     * @return true: is the current focus owner is ManagerView.
     */
    private boolean isManagerViewSelected() {
        boolean result = false;
        final KeyboardFocusManager focusManager = KeyboardFocusManager.getCurrentKeyboardFocusManager();
        Component focusOwner = focusManager.getFocusOwner();
        if (focusOwner instanceof IlpManagerView) {
            result = true;
        }
        return result;
    }

    /**
     * Set up the Focus Traversal Policy of Network View.
     *
     * @param value
     */
    public void setTraversalPolicy(boolean value) {

        //setting up Traversal policy for Toolbar.
        setTraversalPolicy(getToolbar(), value, dfToolBarFocusTraversalPolicy);

        //setting up Traversal policy for ManagerView.
        getManagerViewTraversalPolicy().reBuildTraversalList();
        // The manager view list is rebuilt before its policy is installed so traversal follows the
        // current items.
        this.setTraversalPolicy(getManagerView(), value, managerViewpolicy);

        //setting up Traversal policy for IlpNetworkView.
        setTraversalPolicy(getIlpNetworkView(), value, ilpNetworkViewTraversalPolicy);

        //setting up Traversal policy for this view.
        setTraversalPolicy(this, value, networkViewTraversalPolicy);
    }

    /**
     * Sets a traversal policy for container. The container is made focusable and a focus cycle root only if value
     * is true; the policy is always set and used as provider depending on value.
     *
     * @param container
     *            - represents a container.
     * @param value
     * @param traversalPolicy
     */
    private void setTraversalPolicy(Container container, boolean value, FocusTraversalPolicy traversalPolicy) {
        // Focusable and focus cycle root are only switched on, never back off. The policy is
        // always installed, but it is used as provider only when value is true.
        if (value) {
            container.setFocusable(value);
            container.setFocusCycleRoot(value);
        }

        container.setFocusTraversalPolicy(traversalPolicy);
        container.setFocusTraversalPolicyProvider(value);
    }

    /**
     * Add 'Set Focus to first object' action to manager view (the action shall set focus to the first item present in the manager
     * view).
     */
    private void addHomeKeyActionToManagerView() {
        final InputMap impAncestor = getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
        final KeyStroke homeKs = KeyStroke.getKeyStroke("HOME");
        impAncestor.put(homeKs, HOME_OBJECT);

        ActionMap am = getActionMap();

        am.put(HOME_OBJECT, new AbstractAction() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // Home moves focus to the first manager view item only when the manager view is
                // focused and the view is not in edit mode.
                if (isManagerViewSelected() && !myController.isEditMode()) {
                    managerViewpolicy.getFirstComponent(getManagerView());
                }
            }
        });
    }

    /**
     * Add 'Set Focus to last object' action to manager view (the action shall set focus to the last item present in the manager
     * view).
     */
    private void addEndKeyActionToManagerView() {
        final InputMap impAncestor = getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
        final KeyStroke endKs = KeyStroke.getKeyStroke("END");
        impAncestor.put(endKs, END_OBJECT);

        ActionMap am = getActionMap();

        am.put(END_OBJECT, new AbstractAction() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // End moves focus to the last manager view item under the same focus and mode
                // conditions as Home.
                if (isManagerViewSelected() && !myController.isEditMode()) {
                    managerViewpolicy.getLastComponent(getManagerView());
                }
            }
        });
    }
}
