package com.nokia.oss.tpfvwt.vwtmol;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentLookup;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntityList;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.interfaces.cmui.ScopeCookie;
import com.nokia.oss.interfaces.uimodule.o2ml.util.O2MLDomainNodeUtil;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest;
import com.nokia.oss.mofcli.client.model.CommonAspect;
import com.nokia.oss.mofcli.client.model.MofKey;
import com.nokia.oss.tpfvwc.vwclie.view.ViewInterfaceAgent;
import com.nokia.oss.tpfvwt.vwtmol.action.SelectViewDialog;
import com.nokia.oss.tpfvwt.vwtvie.NetworkView;
import com.nokia.oss.tpfvwt.vwtvie.NetworkViewController;
import com.nokia.oss.tpfvwt.vwtvie.NetworkViewLoader;
import com.nokia.oss.tpfvwt.vwtvie.NetworkViewModel;
import com.nokia.oss.tpfvwt.vwtvie.event.ViewLoadStatusAdapter;
import com.nokia.oss.tpfvwt.vwtvie.event.ViewLoadStatusEvent;
import com.nokia.oss.tpfvwt.vwtvie.util.MODataFlavor;
import com.nokia.oss.tpfvwt.vwtvie.view.ControllerAdapter;
import com.nokia.oss.tpfvwt.vwtvie.view.ViewItem;

import java.awt.Frame;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.lang.reflect.InvocationTargetException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.openide.ErrorManager;
import org.openide.nodes.Node;
import org.openide.util.NbBundle;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * A controller adapter for the topology view extension.
 * This class handles the drag'n'drop action.
 *
 */
public class TopologyControllerAdapter implements ControllerAdapter {
    /**
     * The singleton instance of this controller adapter.
     */
    private static TopologyControllerAdapter theSingleton;

    /**
     * The logger for this class.
     */
    private static final Logger LOGGER = Logger.getLogger(TopologyControllerAdapter.class.getPackage().getName());


    /**
     * Constructs a new topology view controller adapter.
     */
    private TopologyControllerAdapter() {
    }

    /**
     * Returns the singleton instance of this controller adapter.
     *
     * @return The controller adapter.
     */
    public static TopologyControllerAdapter singleton() {
        // Created on the first call and reused afterwards; SelectViewAdapter reaches selectInView
        // through this same instance, and TopologyExtension registers it as its controller
        // adapter.
        if (theSingleton == null) {
            theSingleton = new TopologyControllerAdapter();
        }
        return theSingleton;
    }

    // implements ControllerAdapter
    public boolean accept(DataFlavor flavor) {
        // Only the managed-object flavor is accepted, the same flavor drop reads the transfer data
        // with.
        return O2MLDomainNodeUtil.getDefault().isSameO2MLFlavor(
            flavor, MODataFlavor.getMOFlavor(false));
    }

    // implements ControllerAdapter
    public boolean drop(
        final Point pos, NetworkViewController controller,
        Transferable transferable) {
        boolean completeDrop = false;
        try {
            // Any failure here (a flavor that was not accepted, data that is not a DomainEntity)
            // lands in the catch below, and drop returns false.
            DomainEntity entity = (DomainEntity)transferable.getTransferData(
                MODataFlavor.getMOFlavor(false));
            NetworkView tool = controller.getViewComponent();
            // Converts pos in place from tool coordinates to screen coordinates, so the caller's
            // Point is changed; chooseViews later places its dialog at this screen point.
            SwingUtilities.convertPointToScreen(pos, tool);
            // This only posts the search, so true means the request was posted, not that a view
            // was opened.
            searchViews(entity, pos, tool);

            // completely handled the drop at this point, return true
            completeDrop = true;

        } catch(Exception e) {
            ErrorManager manager =
                ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt");
            manager.notify(ErrorManager.EXCEPTION, e);
        }

        return completeDrop;
    }

    /**
     * Search views containing the specified managed object
     *
     * The search operation is performed asynchronously, meaning this method only
     * posts a request to search views containing the MO and returns.
     *
     * @param mo     Managed Object
     * @throws AgentException
     */
    public void searchViews(DomainEntity mo) throws AgentException {
        // With no position or tool, no wait cursor is shown, a chooser dialog is placed relative
        // to the activated TopComponent, and a single match opens in a found or new tool.
        searchViews(mo, null, null);
    }

    /**
     * Search views containing the specified managed object
     *
     * The search operation is performed asynchronously, meaning this method only
     * posts a request to search views containing the MO and returns.
     *
     * @param mo     Managed Object
     * @param pos    Drop location
     * @param tool   NetworkView tool where the drop occured
     */
    public void searchViews(final DomainEntity mo, final Point pos, final NetworkView tool) {
        assert SwingUtilities.isEventDispatchThread(): "searchViews() must be run in AWT event dispatch thread";

        // set wait cursor before posting request
        if (tool != null) {
            // The cursor is set before the request is posted so it covers the whole query;
            // finished() restores it first, whatever the outcome.
            tool.setWaitCursor();
        }

        // search views with the mo
        SwingRequest request = new SwingRequest() {
            // Collects every view holding this MO's gid and keeps only those whose
            // ServiceRegistryNode passes isScopePresent. A key that is not a MofKey fails the
            // cast.
            protected Object construct() throws AgentException {
                ViewInterfaceAgent agent = (ViewInterfaceAgent)
                    AgentLookup.getDefault().lookup("TPFVWC_ViewInterface");
                long gid = ((MofKey)mo.getKey()).getGid();
                EntityIterator views = agent.queryViewsContainingObject(
                    TopologyItem.MO_INVENTORY_TYPE, gid);
                EntityList list = new EntityList("TPFVWC_View");
                while (views.hasNext()) {
                    DomainEntity viewDomainEntity = views.next();
                    // For a non-null node this is false when the node has no ScopeCookie or the
                    // cookie throws IllegalArgumentException, so such views are dropped.
                    if ( isScopePresent(new ServiceRegistryNode(viewDomainEntity))){
                         list.add(viewDomainEntity);
                    }
                }
                return list;
            }

            protected void finished() {
                // set default cursor
                if (tool != null) {
                    tool.setDefaultCursor();
                }

                // An interrupted request discards its result: no message, dialog or view is shown.
                if (!isInterrupted()) {
                    try {
                        // AgentException, whether from the query or from showNotFoundMessage or
                        // chooseViews, is reported through its cause, as is
                        // InvocationTargetException.
                        EntityList list = (EntityList)get();
                        if (list.size() == 0) {
                            showNotFoundMessage(mo);
                        } else if (list.size() == 1) {
                            // bring up an existing view tool instance in 
                            // the default mode; the default mode would be runtime
                            // or edit depending on the state of the view
                            NetworkView existingTool = NetworkView.find(false, list.get(0));
                            // A single view already showing in a tool is simply brought forward;
                            // openView with null finds that same tool again.
                            if (existingTool != null && existingTool.isShowing()) {
                                openView(list.get(0), mo, null);
                            } else if (tool == null) {  
                                // no drop target tool; open the view in a
                                // view tool instance in the default mode
                                openView(list.get(0), mo, null);
                            } else {
                                // When there is a drop target, the chooser is shown even for one
                                // view and is placed at the drop point. The chosen view opens in
                                // the tool that already holds it, else in the drop target tool.
                                DomainEntity[] selection = chooseViews(pos, mo, list);
                                // An empty selection means the user picked nothing, so nothing
                                // opens.
                                if (selection.length > 0) {
                                    openView(selection[0], mo, existingTool != null ? existingTool : tool);
                                }
                            }
                        } else {
                            DomainEntity selection[] = chooseViews(pos, mo, list);
                            for (int i = 0; i < selection.length; i++) {
                                // open the view in the specified tool instance
                                // only the first time; subsequent open requests
                                // create new instances of NetworkView
                                NetworkView networkView = (i == 0) ? tool : null;
                                // With null, openView first reuses a tool that already holds that
                                // view and creates a new one only when none does.
                                openView(selection[i], mo, networkView);
                            }
                        }
                    } catch (InterruptedException ignore) {
                        // Logged at FINEST only; the user sees nothing.
                        LOGGER.log(Level.FINEST, "interrupted exception " + ignore.getLocalizedMessage());
                    } catch (AgentException e) {
                        // Only the cause is reported, not the wrapping exception.
                        ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt").
                            notify(ErrorManager.EXCEPTION, e.getCause());
                    } catch (InvocationTargetException e) {
                        ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt").
                            notify(ErrorManager.EXCEPTION, e.getCause());
                    }
                }
            }
        };
        request.post();
    }


    /**
     * Selects the specified domain entity (representing a node) in
     * the selected view of the passed NetworkView tool.
     *
     * @param tool     The network view where the MO exists.
     * @param mo       The domain entity whose name is the nodeName
     */
    private void selectInView(NetworkView tool, DomainEntity mo) {
        assert SwingUtilities.isEventDispatchThread(): "selectAndCenterInView() must be run in AWT event dispatch thread";

        // get the model whose items would get selected
        NetworkViewController controller = tool.getController();
        NetworkViewModel model = controller.getModel();
        // With no matching items, the current selection is left unchanged.
        ViewItem[] items = model.getItems(mo);
        if (items.length > 0) { // atleast one item
            controller.select(items, true);
        }
    }

    /**
     * Opens the view represented by the specified DomainEntity 
     * (of class "NetworkTopology") in a new or existing NetworkView
     * and selects the specified topology MO in that view, if the 
     * MO exists in the previously loaded view.
     *
     * @param view The view.
     * @param mo   The topology MO to be selected in the view (if it exists).
     */
    private void openView(DomainEntity view, DomainEntity mo, NetworkView tool) {
        assert SwingUtilities.isEventDispatchThread(): "openView() must be run in AWT event dispatch thread";

        try {
            // Lookup order: the passed tool, then a tool already holding this view, then a new
            // tool.
            if (tool == null) {
                // no tool instance; check if tool instance exists with the
                // given view
                tool = NetworkView.find(false, view);
                if (tool == null) {
                    tool = new NetworkView(false);
                }
            }

            // at least a tool instance exists that can be used to open the view
            NetworkViewController controller = tool.getController();

            // first check if the view is already loaded in this tool,
            // if so simply select the MO in the view.
            if (view.equals(controller.getModel().getView())) {
                // The view is already loaded, so the MO can be selected at once without reloading.
                selectInView(tool, mo);
            } else {
                // the tool sustains a different view, so register
                // a listener to the controller that would select the MO once
                // the view is loaded.
                SelectViewAdapter adapter = new SelectViewAdapter(view, mo);
                // The listener must be registered before loadView so it receives startLoading for
                // this view; registered afterwards, it would never set myStartedLoading and would
                // never unregister after initializing.
                controller.addViewLoadStatusListener(adapter);
                controller.loadView(view);
            }

            // open the view tool if needed, otherwise activate it
            if (!tool.isOpened()) {
                // A newly opened tool is fitted to all its contents; an already open one is
                // activated and scrolled to its selection instead.
                tool.open();
                tool.fitToContents();
            } else {
                tool.requestActive();
                setSelectedObjectsVisible(tool);
            }

        } catch (Exception e) {
            ErrorManager manager =
                ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt");
            manager.notify(ErrorManager.EXCEPTION, e);
        }
    }

    /**
     * Scroll the network view so that the selected objects are visible
     * 
     * @param tool The network view.
     */
    private void setSelectedObjectsVisible(NetworkView tool) {
        // One selected item is scrolled into view, several are fitted by fitting the whole
        // contents, and none leaves the view as it is. Selected objects are cast to ViewItem.
        Object[] selectedObjects = tool.getNetwork().getSelectedObjects().toArray();
        if (selectedObjects.length == 1) {
            ViewItem item = (ViewItem)selectedObjects[0];
            tool.getNetwork().ensureVisible(item);
        } else if (selectedObjects.length > 1) {
            tool.fitToContents();
        }
    }

    /**
     * Presents a message box indicating that there was no view
     * that contained the supplied object.
     *
     * @param mo  The managed object.
     */
    private void showNotFoundMessage(DomainEntity mo) throws AgentException {
        assert SwingUtilities.isEventDispatchThread(): "showNotFoundMessage() must be run in AWT event dispatch thread";
        try {
            // The pin is held only while the CommonAspect is read and is released before the
            // dialog opens.
            Pin pin = mo.pin();
            CommonAspect core = (CommonAspect)mo.getAspect("CommonAspect", pin);
            Object[] args = {core.getObjectClass(), mo.getDisplayName()};
            mo.unpin(pin);

            Frame window = WindowManager.getDefault().getMainWindow();
            // args supplies the object class as {0} and the display name as {1} to the bundle
            // pattern.
            String message =
                NbBundle.getMessage(getClass(), "TopologyControllerAdapter.NotFound", args);
            JOptionPane.showMessageDialog(window, message);
        } catch (EntityDeletedException e) {
            // A deleted entity shows no message; it is only logged at FINEST.
            LOGGER.log(Level.FINEST, "entity deleted exception occured " + e.getLocalizedMessage());
        }
    }
    
    /**
     * Display a dialog of views that contain an instance of the object
     * supplied as parameter of this method
     * @param pos   Location where the dialog should be displayed (null for default position)
     * @param mo    Object we want to display in a view
     * @param views List of views that contain this object instance
     */
    private DomainEntity[] chooseViews(Point pos, DomainEntity mo, EntityList views) 
        throws AgentException {
        // An empty list skips the dialog and returns an empty array. One or more views always show
        // the dialog.
        DomainEntity[] selection = views.toArray();
        try {
            if (selection.length >= 1) {
                Pin pin = mo.pin();
                CommonAspect core = (CommonAspect)mo.getAspect("CommonAspect", pin);
                Object[] args = {core.getObjectClass(), mo.getDisplayName()};
                mo.unpin(pin);

                String title 
                    = NbBundle.getMessage(getClass(), "TopologyControllerAdapter.Title", args);
                WindowManager manager = WindowManager.getDefault();
                SelectViewDialog dialog = new SelectViewDialog(title, selection);
                dialog.pack();
                if (pos == null) { // use the default network view position
                    TopComponent explorer = manager.getRegistry().getActivated();
                    // With no Point, the dialog is placed relative to the activated TopComponent;
                    // if none is active, Swing centres it on the screen.
                    dialog.setLocationRelativeTo(explorer);
                } else {
                    dialog.setLocation(pos);
                }
                dialog.show();
                // The selection is read right after show() returns, so whatever the dialog holds
                // then is taken as the user's choice.
                selection = dialog.getSelectedViews();
            }
        } catch (EntityDeletedException e) { // non-fatal exception
            // return an empty list
            selection = new DomainEntity[0];
        }
        return selection;
    }

   /**
     * Adapter class that selects the node corresponding to the managed object
     * passed when the view starts initializing its items. If the associated view is
     * different from the one that is being loaded, it unregisters self.
     */
   private static class SelectViewAdapter
        extends ViewLoadStatusAdapter
        {
        private DomainEntity myView;
        private DomainEntity myMo;
        /**
         * Set only when startLoading reported the tracked view; it gates every later self-removal.
         */
        private boolean myStartedLoading;
        

        /**
         * Constructs a view adapter for selecting the containing view.
         *
         * @param view The view to select once it loads.
         * @param mo The topology MO to be selected in the view after the view loads.
         */
        private SelectViewAdapter(DomainEntity view, DomainEntity mo) {
            myView = view;
            myMo = mo;
        }

        @Override
        public void startLoading(ViewLoadStatusEvent event) {
            // check if this view is the one that this listener tracks, 
            // if it's a different view (not the containing one) then 
            // unregister this listener and stop
            if (!event.getView().equals(myView)) {
                // Another view began loading in this controller, so this listener will never see
                // its own view and removes itself.
                event.getController().removeViewLoadStatusListener(this);
            } else  {
                myStartedLoading = true;
                event.getLoader();
            }
        }

        @Override
        public void startInitializingItems(ViewLoadStatusEvent event) {
            // if this view is the one that this listener tracks, select
            // the MO in it; unregister self once loading has started.
            NetworkViewController controller = event.getController();
            // The MO is selected when items start initializing, and the loader is told to fit the
            // view to its contents.
            if (event.getView().equals(myView)) { 
                // this is the view, fit it to its contents
                NetworkViewLoader loader = event.getLoader();
                loader.setFitToContents(true);
                // select the MO in the view
                NetworkView tool = event.getController().getViewComponent();
                // The nested class is static, so selectInView is reached through the singleton.
                TopologyControllerAdapter adapter = TopologyControllerAdapter.singleton();
                adapter.selectInView(tool, myMo);
            }
            // A listener that never saw startLoading for its view stays registered here; it is
            // removed only when startLoading reports another view.
            if (myStartedLoading) { // unregister self only if registered before
                controller.removeViewLoadStatusListener(this);
            }
        }

        @Override
        public void finishedLoading(ViewLoadStatusEvent event) {
            if (myStartedLoading) { // unregister self only if registered before
                event.getController().removeViewLoadStatusListener(this);
            }
        }

        @Override
        public void failedLoading(ViewLoadStatusEvent event) {
            if (myStartedLoading) { // unregister self only if registered before
                event.getController().removeViewLoadStatusListener(this);
            }
        }
    }
    
    /**
     * Return true if the selected object is in the scope, or if there is no node.
     * @param node  the selected node
     */
    private boolean isScopePresent(Node node) {
        boolean inScope = false;
        ScopeCookie scopeCookie = null;        
        // A null node counts as in scope, so it returns true.
        if (node != null) 
        {
            scopeCookie = node.getCookie(ScopeCookie.class);                    
            try {
                // A node without a ScopeCookie counts as out of scope. If IllegalArgumentException
                // is thrown, inScope stays false.
                inScope = (scopeCookie != null) ? scopeCookie.isReadAllowed(node) : false;
            } catch(IllegalArgumentException iae) {
                // This exception is thrown when selected object is not a view.
                LOGGER.log(Level.FINEST, "This exception is thrown if the selected object is not a view object " + iae.getLocalizedMessage());
            }
            return inScope;
         }
        return true;
    }
}
