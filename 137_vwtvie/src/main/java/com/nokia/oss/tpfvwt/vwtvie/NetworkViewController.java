package com.nokia.oss.tpfvwt.vwtvie;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentLookup;
import com.nokia.oss.desmdl.mdlcor.agent.OptimisticLockingException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.interfaces.cmui.ScopeCookie;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequestQueue;
import com.nokia.oss.mofcli.client.utility.AlarmStatesUtility;
import com.nokia.oss.tpfvwc.vwclie.view.BackgroundWriter;
import com.nokia.oss.tpfvwc.vwclie.view.ImageWriter;
import com.nokia.oss.tpfvwc.vwclie.view.ViewContentsAspect;
import com.nokia.oss.tpfvwc.vwclie.view.ViewDataAspect;
import com.nokia.oss.tpfvwc.vwclie.view.ViewEntityKey;
import com.nokia.oss.tpfvwc.vwclie.view.ViewEntityObject;
import com.nokia.oss.tpfvwc.vwclie.view.ViewInterfaceAgent;
import com.nokia.oss.tpfvwt.vwtvie.background.DefaultWriter;
import com.nokia.oss.tpfvwt.vwtvie.background.ImageProperty;
import com.nokia.oss.tpfvwt.vwtvie.background.RasterImageWriter;
import com.nokia.oss.tpfvwt.vwtvie.css.EditViewModeInteractor;
import com.nokia.oss.tpfvwt.vwtvie.event.ViewLoadStatusEvent;
import com.nokia.oss.tpfvwt.vwtvie.event.ViewLoadStatusListener;
import com.nokia.oss.tpfvwt.vwtvie.util.ExceptionUtilities;
import com.nokia.oss.tpfvwt.vwtvie.util.IlogResourceManager;
import com.nokia.oss.tpfvwt.vwtvie.util.NbURLAccessService;
import com.nokia.oss.tpfvwt.vwtvie.view.ViewItem;

import ilog.cpl.IlpNetwork;
import ilog.cpl.IlpSystem;
import ilog.cpl.graphic.IlpPoint;
import ilog.cpl.interactor.IlpViewInteractor;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.network.IlpNetworkController;
import ilog.cpl.network.IlpNetworkSelectionModel;
import ilog.cpl.network.IlpNetworkView;
import ilog.cpl.service.IlpContext;
import ilog.tgo.service.IltDefaultContext;
import ilog.views.IlvGraphic;
import ilog.views.IlvGraphicEnumeration;
import ilog.views.IlvGraphicVector;
import ilog.views.IlvManager;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.graphic.IlvIcon;
import ilog.views.util.styling.IlvStylingException;

import java.awt.Point;
import java.awt.Rectangle;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;
import javax.swing.event.EventListenerList;

import org.netbeans.api.bookmarks.NavigationService;
import org.netbeans.api.progress.ProgressHandle;
import org.netbeans.api.progress.ProgressHandleFactory;
import org.openide.DialogDisplayer;
import org.openide.ErrorManager;
import org.openide.NotifyDescriptor;
import org.openide.nodes.Node;
import org.openide.util.NbBundle;
import org.openide.windows.TopComponent;

/**
 * Controller for {@link NetworkView} and contains the main controlling logic.
 * Main purpose is to manage changes and transfer of information between
 * several components.
 * 
 */
public class NetworkViewController {

    private static final String MO_INVENTORY_TYPE = "com.nokia.oss.tos.tosirp.ManagedObjectValue";

    /**
     * Items from this factory with an empty inventory type are saved only if they are decorative
     * objects, see doSaveView.
     */
    private static final String SYMBOL_FACTORY_NAME = "VWTMOL_TopologySymbolFactory";

    /**
     * Static access to the logger.
     * 
     * @return the logger instance.
     */
    private static Logger getLogger() {
        return Logger.getLogger(NetworkViewController.class.getPackage().getName());
    }

    /**
     * Key defined in the trait for the object which contains the type of a
     * decorative object like office, subarea or city.
     */
    private static final String TYPE_TRAIT = "Type";

    /**
     * Names of the ILOG decorative objects.
     */
    private static String[] typesOfILOGDecorativeObjects = { "TSUB", "OFFICE", "SUBAREA", "CITY", "NAV_LINK" };

    /** Context of the view to which the controller belongs. */
    private NetworkViewContext myContext;

    /** Event to reopen the current view. */
    private ViewNavigationEvent myCurrentEvent;

    /** Current active view mode interactor of the view. */
    private EditViewModeInteractor myCurrentInteractor;

    /** Controller for the decorations of the view. */
    private DecorationsController myDecorationsController;

    /** Flag to indicate whether the view has been disposed or not. */
    private boolean myDisposed;

    /** Flag to indicate whether the dispose of the view has been requested. */
    private boolean myDisposeRequested;

    /** Controller of the edit mode. */
    private EditController myEditController;

    /** Flag to indicate whether edit mode is on. */
    private boolean myEditMode;

    /**
     * Stored as the DN of items without a domain entity, see getDomainEntityDN.
     */
    private String dnNotExist = "DN_NOT_EXIST";

    /** List of all registered listeners. */
    private EventListenerList myListenerList;

    /** Identifier to identify the current view loader. */
    private long myLoader;

    /** Flag to indicate whether the view is still loading. */
    private boolean myLoading;

    /** Controller for the lookup content of the view. */
    private LookupController myLookupController;

    /** Model containing all items and connections of the view. */
    private NetworkViewModel myModel;

    /** Flag to indicate whether the view has been modified. */
    private boolean myModified;

    /** Network controller of the view. */
    private NsnNetworkController myNetworkController;

    /** Popup factory of the view. */
    private PopupFactory myPopupFactory;

    /** Queue to enqueue all slow requests. */
    private SwingRequestQueue myRequestQueue = new SwingRequestQueue("tpfvwt_loader", false);

    /** Flag to indicate whether the view currently is saved or not. */
    private boolean mySaving;

    /**
     * Holds view, transformer and edit mode read from or written to the persisted properties. It
     * is also filled during dispose.
     */
    private NetworkViewSettings mySettings;

    /**
     * Set once the deleted-view dialog has been shown and never reset, so the dialog appears at
     * most once per controller.
     */
    private boolean mySuppressDeletedDialog;

    /**
     * Set while an update notification is being handled. It is cleared again by a reload or a
     * successful save-as, and while it is set viewUpdated queues nothing.
     */
    private boolean mySuppressUpdateDialog;

    /** Controller for copy / paste transfers to or from the view. */
    private TransferController myTransferController;

    /** View component of the view. */
    private NetworkView myViewComponent;

    /**
     * Creates a controller with the given edit and modified state only.
     */
    NetworkViewController(boolean isEditMode, boolean isModified) {
        // Leaves model, view component and sub-controllers null. Calls reaching them fail on such
        // an instance.
        super();
        myEditMode = isEditMode;
        myModified = isModified;
    }

    /**
     * Creates a new {@link NetworkViewController} with the specified view
     * component.
     * 
     * @param view
     *            main view component to wrap.
     * @throws AgentException
     *             thrown in case the lookup of a required agent fails.
     */
    public NetworkViewController(NetworkView view) throws AgentException {
        super();
        myDisposeRequested = false;

        myViewComponent = view;

        // Created before the sub-controllers below, so getModel() is already set if their
        // constructors call back into this controller.
        myModel = new NetworkViewModel(this);

        myTransferController = new TransferController(this);
        myLookupController = new LookupController(this);

        myDecorationsController = new DecorationsController(this);

        // ensure one context per view
        myContext = new NetworkViewContext(this);
        myViewComponent.getLookupContent().add(myContext);

        mySettings = new NetworkViewSettings();
    }

    /**
     * Adds the specified {@link ViewLoadStatusListener} to the listener list.
     * 
     * @param listener
     *            {@link ViewLoadStatusListener} instance to add.
     */
    public void addViewLoadStatusListener(final ViewLoadStatusListener listener) {
        // The listener list is touched only on the event thread. Other threads block until the
        // change ran there, and failures, including interruption, come back as RuntimeException
        // with the cause attached.
        if (!SwingUtilities.isEventDispatchThread()) {
            try {
                SwingUtilities.invokeAndWait(new Runnable() {
                    public void run() {
                        addViewLoadStatusListener(listener);
                    }
                });
            } catch (Exception e) {
                RuntimeException re = new RuntimeException(e.getMessage());
                re.initCause(e);
                throw re;
            }
        } else {
            // Created lazily, so remove and fire treat a null list as having no listeners.
            if (myListenerList == null) {
                myListenerList = new EventListenerList();
            }
            myListenerList.add(ViewLoadStatusListener.class, listener);
        }
    }

    /**
     * Centers passed view items.
     * 
     * @param items
     *            {@link ViewItem}s to center.
     */
    public void center(ViewItem[] items) {
        IlvRect bounds = myViewComponent.getBoundingBox(items);
        myViewComponent.zoomToArea(bounds);
    }

    /**
     * Clears the current view by removing all its objects.
     */
    public void clearView() {
        // The loading flag is set at once, so cut, delete and paste are disabled until the queued
        // clear has finished. Does nothing once disposal was requested.
        if (!isDisposed()) {
            setLoading(true);
            SwingRequest request = new SwingRequest() {
                @Override
                protected Object construct() throws InterruptedException {
                    doClearView();
                    return null;
                }

                @Override
                protected void finished() {
                    setLoading(false);
                }
            };
            myRequestQueue.enqueue(request);
        }
    }

    /**
     * Copies the current content of the view.
     */
    public void copy() {
        // The cursor is reset even when copying fails. Actions are re-enabled only after a
        // successful copy.
        myViewComponent.setWaitCursor();
        try {
            myTransferController.copy();
            getViewComponent().enableActions();
        } finally {
            myViewComponent.setDefaultCursor();
        }
    }

    /**
     * Cuts the current content of the view.
     * 
     * @throws AgentException
     *             thrown in case the executed action causes an agent failure.
     * @throws IOException
     *             thrown in case the accessed resource is not available or the
     *             object cannot be accessed due to an I/O problem.
     * @throws IlvStylingException
     *             thrown in case the styling of the view fails.
     */
    public void cut() throws AgentException, IOException, IlvStylingException {
        // Copy runs first so the clipboard holds the items before they are removed. Does nothing
        // outside edit mode.
        if (isEditMode()) {
            copy();
            delete();
        }
    }

    /**
     * Deletes the current selection of the view.
     * 
     * @throws AgentException
     *             thrown in case the executed action causes an agent failure.
     * @throws IOException
     *             thrown in case the accessed resource is not available or the
     *             object cannot be accessed due to an I/O problem.
     * @throws IlvStylingException
     *             thrown in case the styling of the view fails.
     */
    public void delete() throws AgentException, IOException, IlvStylingException {
        // The finally block always closes the change bracket and the delayed updates and restores
        // the cursor, even when removing items fails. Does nothing outside edit mode.
        if (isEditMode()) {
            try {
                myModel.startChangingModel();

                myViewComponent.startDelayingUpdates();
                myViewComponent.setWaitCursor();

                ViewItem[] selection = getSelectedViewItems();
                getModel().removeItems(selection);
                myDecorationsController.delete();
            } finally {
                myModel.endChangingModel();
                myViewComponent.endDelayingUpdates();
                myViewComponent.setDefaultCursor();

                myViewComponent.enableActions();
            }
        }
    }

    /**
     * Gets the model instance of the view.
     * 
     * @return {@link NetworkViewModel} instance of the view.
     */
    public NetworkViewModel getModel() {
        return myModel;
    }

    /**
     * Gets the selected decorations.
     * 
     * @return all selected {@link IlvGraphic}s.
     */
    public IlvGraphic[] getSelectedDecorations() {
        return myDecorationsController.getSelectedDecorations();
    }

    /**
     * Gets all selected domain entities in the view.
     * 
     * @return an array of entities.
     */
    public DomainEntity[] getSelectedEntities() {
        // Every selected object is cast to ViewItem. Items without a domain entity are skipped, so
        // the result can be shorter than the selection.
        Iterator selection = myViewComponent.getNetwork().getSelectedObjects().iterator();
        List list = new ArrayList();
        while (selection.hasNext()) {
            ViewItem item = (ViewItem) selection.next();
            if (item.hasDomainEntity()) {
                list.add(item.getDomainEntity());
            }
        }
        DomainEntity[] entities = new DomainEntity[list.size()];
        return (DomainEntity[]) list.toArray(entities);
    }

    /**
     * Gets all selected nodes in this view.
     * 
     * @return an array of {@link Node}s.
     */
    public Node[] getSelectedNodes() {
        Iterator selection = myViewComponent.getNetwork().getSelectedObjects().iterator();
        List list = new ArrayList();
        while (selection.hasNext()) {
            ViewItem item = (ViewItem) selection.next();
            if (item.hasNode()) {
                list.add(item.getNode(this));
            }
        }
        Node[] nodes = new Node[list.size()];
        return (Node[]) list.toArray(nodes);
    }

    /**
     * Gets all selected view items.
     * 
     * @return an array of {@link ViewItem}s.
     */
    public ViewItem[] getSelectedViewItems() {
        // toArray throws ArrayStoreException if the selection holds anything other than ViewItems.
        Collection selection = myViewComponent.getNetwork().getSelectedObjects();
        ViewItem[] items = new ViewItem[selection.size()];
        return (ViewItem[]) selection.toArray(items);
    }

    /**
     * Gets the component of the view.
     * 
     * @return main view component.
     */
    public NetworkView getViewComponent() {
        return myViewComponent;
    }

    /**
     * Gets the current name of the view.
     * 
     * @return view name.
     */
    public String getViewName() {
        // An asterisk marks unsaved changes, for example "Core" becomes "*Core".
        return isModified() ? "*" + myModel.getViewName() : myModel.getViewName();
    }

    /**
     * Checks to see if the view is busy at this time.
     * 
     * @return true if the model is busy or the view is loading or saving.
     */
    public boolean isBusy() {
        // Once disposal has been requested the view never reports busy, even while a save is still
        // queued.
        return !isDisposed() && (myModel.isBusy() || isLoading() || isSaving());
    }

    /**
     * Checks to see if copying is currently allowed for this view.
     * 
     * @return true if a copy action is allowed.
     */
    public boolean isCopyEnabled() {
        // Copying is refused while the background image is selected.
        return !isDisposed() && !isSelectionEmpty() && !isSelectedItemAnImageIcon();
    }

    /**
     * Returns the first IlvIcon whose "ImageIcon" property reports an image, or null. A property
     * of another type throws ClassCastException.
     */
    public IlvIcon checkIfViewAlreadyHasBackgroundImage(IlvManager manager) {
        IlvGraphicEnumeration objects = manager.getObjects();
        IlvIcon currentImageIcon = null;
        while (objects.hasMoreElements()) {
            IlvGraphic graphic = objects.nextElement();
            ImageProperty isImageIcon = (ImageProperty) graphic.getNamedProperty("ImageIcon");
            boolean accept = isImageIcon != null && isImageIcon.isImage();

            if (graphic instanceof IlvIcon && accept) {
                currentImageIcon = (IlvIcon) graphic;
                break;
            }
        }
        return currentImageIcon;
    }

    /**
     * Checks to see if cutting is currently allowed for this view.
     * 
     * @return true if a cut action is allowed.
     */
    public boolean isCutEnabled() {
        // Unlike isDeleteEnabled, also refuses when the selection holds the background image.
        return !isDisposed() && isEditMode() && !isSelectionEmpty() && !isLoading()
                && !isSelectedItemAnImageIcon();
    }

    /**
     * Check if the view is deleted at this time.
     * 
     * @return true if the view has been deleted and not yet re-created.
     */
    public boolean isDeleted() {
        // getDisplayName serves only as a probe. Any other AgentException is reported and the view
        // then counts as not deleted.
        try {
            myModel.getView().getDisplayName();
        } catch (EntityDeletedException e) {
            return true;
        } catch (AgentException e) {
            ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt").notify(ErrorManager.EXCEPTION, e);
        }
        return false;
    }

    /**
     * Checks to see if deleting is currently allowed for this view.
     * 
     * @return true if a delete action is allowed.
     */
    public boolean isDeleteEnabled() {
        return !isDisposed() && isEditMode() && !isSelectionEmpty() && !isLoading();
    }

    /**
     * Checks to see if the view is in edit mode at this time.
     * 
     * @return true if the view is in edit mode.
     */
    public synchronized boolean isEditMode() {
        return myEditMode;
    }

    /**
     * Checks to see if the view is still loading at this time.
     * 
     * @return true if the view is loading.
     */
    public synchronized boolean isLoading() {
        return myLoading;
    }

    /**
     * Checks to see if the view has been modified.
     * 
     * @return true if the view has been modified.
     */
    public synchronized boolean isModified() {
        return myModified;
    }

    /**
     * Checks to see if pasting is currently allowed for this view.
     * 
     * @return true if a paste action is allowed.
     */
    public boolean isPasteEnabled() {
        return !isDisposed() && isEditMode() && acceptClipboardContents() && !isLoading();
    }

    /**
     * Checks to see if the view accepts clipboard contents at this time.
     * 
     * @return true if clipboard content can be pasted into the view.
     */
    boolean acceptClipboardContents() {
        return myTransferController.acceptClipboardContents();
    }

    /**
     * Checks to see if the view is currently saved.
     * 
     * @return true if the view is saved at this time.
     */
    public synchronized boolean isSaving() {
        return mySaving;
    }

    /**
     * Checks to see if selecting all is currently allowed for this view.
     * 
     * @return true if a select all action is allowed.
     */
    public boolean isSelectAllEnabled() {
        // In edit mode any graphic in the manager, decorations included, enables select all.
        // Otherwise the model must hold items.
        boolean enabled = false;

        if (!isDisposed()) {
            enabled = false;
            if (isEditMode()) {
                IlvManager manager = myViewComponent.getManagerView().getManager();
                enabled = manager.getCardinal() > 0;
            }
            if (!enabled) {
                enabled = !getModel().isEmpty();
            }
        }
        return enabled;
    }

    /**
     * Checks to see if the specified view item is selected in the view.
     * 
     * @param item
     *            {@link ViewItem} to check for selection.
     * @return true if the item is selected.
     */
    public boolean isSelected(ViewItem item) {
        if (isDisposed()) {
            return false;
        }
        IlpNetworkSelectionModel model = myViewComponent.getNetwork().getSelectionModel();
        return model.isObjectSelected(item);
    }

    /**
     * Checks to see if the current selection of the view is empty.
     * 
     * @return true if no objects are selected.
     */
    public boolean isSelectionEmpty() {
        if (isDisposed()) {
            return true;
        }
        // Reads the count from the graphic manager and not from the network selection model that
        // getSelectedViewItems uses.
        IlvManager manager = myViewComponent.getManagerView().getManager();
        return manager.getSelectedObjectsCount() == 0;
    }

    /**
     * Loads the specified view into the view component.
     * 
     * @param view
     *            {@link DomainEntity} to load.
     */
    public void loadView(DomainEntity view) {
        loadView(view, null);
    }

    /**
     * Pastes content of the clipboard into the view.
     * 
     * @param point
     *            Point at which the copied elements will be pasted.
     */
    public void paste(IlpPoint point) {
        myTransferController.paste(point);
    }

    /**
     * Removes the specified {@link ViewLoadStatusListener} from the listener
     * list.
     * 
     * @param listener
     *            {@link ViewLoadStatusListener} instance to remove from the
     *            list.
     */
    public void removeViewLoadStatusListener(final ViewLoadStatusListener listener) {
        // Mirrors addViewLoadStatusListener. It does nothing if no listener was ever added.
        if (!SwingUtilities.isEventDispatchThread()) {
            try {
                SwingUtilities.invokeAndWait(new Runnable() {
                    public void run() {
                        removeViewLoadStatusListener(listener);
                    }
                });
            } catch (Exception e) {
                RuntimeException re = new RuntimeException(e.getMessage());
                re.initCause(e);
                throw re;
            }
        } else if (myListenerList != null) {
            myListenerList.remove(ViewLoadStatusListener.class, listener);
        }
    }

    /**
     * Saves the current view content, style files and background image to the
     * configuration manager.
     * 
     * @throws AgentException
     *             thrown in case the executed action causes an agent failure.
     * @throws InterruptedException
     *             thrown in case the save is interrupted.
     * @throws IOException
     *             thrown in case a resource cannot be accessed.
     */
    public void saveView() throws AgentException, InterruptedException, IOException, InvocationTargetException,
            EntityDeletedException {
        if (isModified()) {

            // While the module is closing, the save runs on the calling thread instead of being
            // queued. doSaveView then applies the styles directly instead of through
            // invokeAndWait.
            boolean shutdownSave = NetworkViewModule.isClosing();
            if (shutdownSave) {
                doSaveView(shutdownSave);
                myModel.updateVersionNumber();
                setModified(false);
            } else {
                SwingRequest request = new SwingRequest() {
                    @Override
                    protected Object construct() throws Exception {
                        getLogger().fine("Start saving view");
                        return doSaveView(false);
                    }

                    @Override
                    protected void finished() {
                        String name = "";
                        // get() rethrows a failure from construct(). The modified flag is cleared
                        // only on success, while the saving flag and cursor are reset in every
                        // case.
                        try {
                            myModel.updateVersionNumber();
                            get();
                            setModified(false);
                            getLogger().fine("Finished saving view");
                        } catch (Exception e) {
                            name = myModel.getViewName();
                            setModified(true);
                            saveViewFailed(name, e);
                        } finally {
                            setSavingInternal(false);
                            myViewComponent.setDefaultCursor();
                        }
                    }
                };
                // The flag is cleared and saving set before queueing. isBusy() is then true, and a
                // second saveView sees the view unmodified and does nothing until this request
                // finishes.
                setModified(false);
                setSavingInternal(true);
                myViewComponent.setDefaultCursor();
                myRequestQueue.enqueue(request, true);
            }
        }
    }

    /**
     * Saves the current view content, style files and background image to the
     * configuration manager of another parent folder or with a new name.
     * 
     * @param newName
     *            new name of this view.
     * @param parent
     *            new parent folder of this view.
     * @throws AgentException
     *             thrown in case the executed action causes an agent failure.
     * @throws InterruptedException
     *             thrown in case the save is interrupted.
     * @throws IOException
     *             thrown in case a resource cannot be accessed.
     */
    public void saveViewAs(final String newName, final DomainEntity parent) throws AgentException,
            InterruptedException, IOException {
        final boolean modified = isModified();
        SwingRequest request = new SwingRequest() {
            @Override
            protected Object construct() throws Exception {
                getLogger().fine("Start saving view as " + newName);
                String type = null;
                DomainEntity view = null;
                String typeId = null;
                ViewDataAspect data = null;

                // A still existing view passes its implementation type and type id on to the copy.
                // A deleted one falls back to the plain view type that loadView accepts.
                if (!isDeleted()) {
                    view = myModel.getView();
                    Pin pin = view.pin();
                    data = (ViewDataAspect) view.getAspect("TPFVWC_ViewDataAspect", pin);
                    type = data.getImplementationType();
                    typeId = view.getTypeId();
                    view.unpin(pin);
                } else {
                    type = ViewDataAspect.VIEW_VALUE_IMPLEMENTATION_TYPE;
                    typeId = "TPFVWC_View";
                }

                DomainModel model = DomainModel.getDefault();
                DomainEntity template = model.getCreationTemplate(typeId);

                // The name, parent and type are set on the creation template's aspect. The current
                // entity is left unchanged.
                data = (ViewDataAspect) template.getCachedAspect("TPFVWC_ViewDataAspect");
                data.setName(newName);
                data.setParentFolder(parent);
                data.setImplementationType(type);

                view = model.createEntity(template);
                // The model is switched to the new entity before saving, so doSaveView writes into
                // it. The navigation event is updated so reopening leads to the copy.
                myModel.setView(view, false);
                myModel.notifyLoader();

                updateNavigationEvent(view);

                return doSaveView(false);
            }

            @Override
            protected void finished() {
                try {
                    myModel.updateVersionNumber();
                    get();
                } catch (EntityDeletedException e) {
                    setModified(modified);
                    String message = NbBundle.getMessage(NetworkViewController.class, "FailedToSaveDeletedView");
                    NotifyDescriptor descriptor = new NotifyDescriptor.Message(message, NotifyDescriptor.WARNING_MESSAGE);
                    DialogDisplayer.getDefault().notify(descriptor);
                } catch (Exception e) {
                    setModified(modified);
                    saveViewFailed(newName, e);
                } finally {
                    setSavingInternal(false);
                    myViewComponent.setDefaultCursor();
                }
            }
        };
        setModified(false);
        setSavingInternal(true);
        myViewComponent.setDefaultCursor();
        myRequestQueue.enqueue(request, true);
    }

    /**
     * Selects the specified {@link ViewItem} in the view.
     * 
     * @param item
     *            {@link ViewItem} to select.
     * @param clear
     *            true if currently selected objects should be removed.
     */
    public void select(ViewItem item, boolean clear) {
        // Clearing in edit mode also deselects decorations. Outside edit mode decorations keep
        // their selection.
        IlpNetworkSelectionModel model = myViewComponent.getNetwork().getSelectionModel();

        if (clear) {
            model.clearSelection();
            if (isEditMode()) {
                myDecorationsController.select(new IlvGraphicVector(), true);
            }
        }

        model.addSelectionObject(item);
    }

    /**
     * Selects the specified list of {@link ViewItem}s.
     * 
     * @param items
     *            array of items to select.
     * @param clear
     *            true if the currently selected objects should be removed.
     */
    public void select(ViewItem[] items, boolean clear) {
        myViewComponent.setWaitCursor();

        try {
            IlpNetworkSelectionModel model = myViewComponent.getNetwork().getSelectionModel();

            if (clear) {
                model.clearSelection();
                if (isEditMode()) {
                    myDecorationsController.select(new IlvGraphicVector(), true);
                }
            }
            for (int i = 0; i < items.length; i++) {
                model.addSelectionObject(items[i]);
            }
        } finally {
            myViewComponent.setDefaultCursor();
        }
    }

    /**
     * Marks all objects in the view as selected.
     */
    public void selectAll() {
        myModel.startChangingModel();
        myViewComponent.setWaitCursor();
        try {
            myViewComponent.selectAll(isEditMode());
        } finally {
            myViewComponent.setDefaultCursor();
        }
        myModel.endChangingModel();
    }

    /**
     * Sets <code>editMode</code> for to be current view mode.
     * 
     * @param editMode
     *            true to switch to edit mode.
     * @throws InterruptedException
     *             thrown in case the set action is stopped.
     */
    public void setEditMode(final boolean editMode) throws InterruptedException {
        // The assertion is checked only with assertions enabled.
        assert SwingUtilities.isEventDispatchThread() : "setEditMode() must be called in AWT Event thread";

        // Controller creation, component mode, actions and the navigation event are updated only
        // on a real mode change. Traversal policy and focus below run on every call.
        if (setEditModeInternal(editMode)) {
            // Created on the first switch into edit mode and installed as editing handler. It is
            // kept when leaving edit mode and disposed only with the view.
            if (editMode && myEditController == null) {
                myEditController = new EditController(this);

                IlpNetworkController controller = myViewComponent.getNetwork().getController();
                controller.setEditingHandler(myEditController);
            }
            myViewComponent.setEditMode(editMode);

            myViewComponent.setDefaultCursor();

            myViewComponent.enableActions();

            if (myCurrentInteractor != null) {
                // The interactor stays read-only while loading. notifyLoader enables it once the
                // load has finished.
                myCurrentInteractor.setEditMode(isEditMode() && !isLoading());
            }

            // Storing the mode in the navigation event makes navigating back reopen the view in
            // the same mode.
            updateNavigationEvent(isEditMode());
        }

        // the traversal policy is only enabled outside of edit mode
        myViewComponent.setTraversalPolicy(!editMode);

        if (!editMode) {
            myViewComponent.getManagerView().requestFocus();
        }
    }

    /**
     * Sets if the view has been modified.
     * 
     * @param modified
     *            true if the view has been modified.
     */
    public void setModified(boolean modified) {
        if (!isDisposed()) {
            // While loading, any request becomes false. A view never ends up marked modified by
            // the loading itself.
            modified = modified && !isLoading();
            boolean updateTitle = setModifiedInternal(modified);
            if (updateTitle) {
                viewRenamedOrModified(false);
            }
            // Saving needs a backing entity. After clearView has set the view to null, save stays
            // disabled even if the flag is on.
            boolean saveEnabled = (myModel.getView() != null) && isModified();
            myLookupController.setSaveEnabled(saveEnabled);
        }
    }

    /**
     * Sets if the view has been modified when the view is in edit mode.
     * 
     * @param modified
     *            true if the view has been modified.
     */
    public void setModifiedInEditMode(boolean modified) {
        if (isEditMode()) {
            setModified(modified);
        }
    }

    /**
     * Clears the current navigation event if set.
     */
    private synchronized void clearNavigationEvent() {
        if (myCurrentEvent != null) {
            myCurrentEvent.dispose();
            myCurrentEvent = null;
        }
    }

    /**
     * Closes the first other open NetworkView that shows the same entity (identity comparison)
     * with the same display name, in edit mode, under a different navigation event. Passing this
     * view's own event excludes this view. A null name from getNameOfTheView matches nothing, so
     * nothing is closed.
     */
    private void closeViewInEditMode(ViewNavigationEvent event, DomainEntity view, IlvTransformer t) {
        boolean isViewInEditModeClosed = false;
        String viewName = getNameOfTheView(view, event, t);
        NetworkView tool = null;
        TopComponent.Registry registry = TopComponent.getRegistry();
        Set toolSet = registry.getOpened();
        Iterator tools = toolSet.iterator();
        while (!isViewInEditModeClosed && tools.hasNext()) {
            Object openTool = tools.next();
            if (openTool instanceof NetworkView) {
                NetworkView openView = (NetworkView) openTool;
                if (openView.getDisplayName().equals(viewName) && openView.getController().getModel().getView() == view
                        && openView.getController().isEditMode() && openView.getController().getNavigationEvent() != event) {
                    tool = openView;
                    tool.close();
                    isViewInEditModeClosed = true;
                }
            }
        }
    }

    /**
     * Performs all actions to clear the current view.
     */
    private void doClearView() {
        // Styles are cleared inside the model change bracket. The finally block always ends the
        // bracket and the delayed updates, even after a failure.
        try {
            myModel.startChangingModel();
            myViewComponent.startDelayingUpdates();

            myModel.setView(null);

            clearNavigationEvent();

            // The styles are emptied in place and set back, so the component applies the empty
            // set.
            ViewStyles styles = myViewComponent.getStyles();
            styles.clear();
            myViewComponent.setStyles(styles);
            myViewComponent.clearViewStyleSheet();

            myViewComponent.getNetwork().repaint();

            viewRenamedOrModified(false);
        } catch (AgentException e) {
            ErrorManager manager = ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt");
            Object args[] = { myModel.getViewName(), ExceptionUtilities.getMessage(e) };
            String message = NbBundle.getMessage(NetworkViewController.class, "ClearingViewFailed", args);
            manager.annotate(e, message);
            manager.notify(ErrorManager.EXCEPTION, e);
        } catch (Exception e) {
            ErrorManager manager = ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt");
            manager.notify(ErrorManager.INFORMATIONAL, e);
        } finally {
            myModel.endChangingModel();
            myViewComponent.endDelayingUpdates();
        }
    }

    /**
     * Disposes all registered elements and components of the view.
     */
    private void doDispose() {
        // setDisposedInternal returns true only on the first call, so the tear-down runs at most
        // once. An exception stops the remaining steps and is only logged at informational level.
        try {
            if (setDisposedInternal(true)) {
                IlvTransformer t = myViewComponent.getTransformer();
                DomainEntity view = myModel.getView();
                // View and transformer are captured while the component and model still exist.
                mySettings.setView(view);
                mySettings.setTransformer(t);

                if (myListenerList != null) {
                    ViewLoadStatusListener[] listeners = myListenerList.getListeners(ViewLoadStatusListener.class);
                    for (int i = 0; i < listeners.length; i++) {
                        myListenerList.remove(ViewLoadStatusListener.class, listeners[i]);
                    }
                    myListenerList = null;
                }

                if (myDecorationsController != null) {
                    myDecorationsController.dispose();
                    myDecorationsController = null;
                }

                if (myTransferController != null) {
                    myTransferController.dispose();
                    myTransferController = null;
                }

                if (myEditController != null) {
                    myEditController.dispose();
                    myEditController = null;
                }

                if (myPopupFactory != null) {
                    myPopupFactory.dispose();
                    myPopupFactory = null;
                }

                if (myLookupController != null) {
                    myLookupController.dispose();
                    myLookupController = null;
                }

                // Disposing the network controller clears its back-reference, so later interactor
                // changes no longer reach this controller.
                if (myNetworkController != null) {
                    myNetworkController.dispose();
                    myNetworkController = null;
                }

                myViewComponent.dispose();
                myModel.dispose();

                // After this point the component and model are null. Callers rely on the
                // isDisposed() guards to avoid touching them.
                myViewComponent = null;
                myModel = null;

                clearNavigationEvent();

                if (myRequestQueue != null) {
                    myRequestQueue.destroy();
                    myRequestQueue = null;
                }

                myCurrentInteractor = null;
            }
        } catch (Exception e) {
            ErrorManager manager = ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt");
            manager.notify(ErrorManager.INFORMATIONAL, e);
        }
    }

    /**
     * Fires an event with the specified type, view and loader.
     * 
     * @param id
     *            type of the event.
     * @param view
     *            {@link DomainEntity} to the state change.
     * @param loader
     *            {@link NetworkViewLoader} to the state change.
     */
    private void doFireViewEvent(final int id, final DomainEntity view, final NetworkViewLoader loader) {
        // No event is built when nobody listens. Ids 1 to 4 map to start, initializing items,
        // finished and failed, and any other id is ignored. getListeners returns a copy, so
        // listeners may remove themselves during dispatch.
        if (myListenerList != null && myListenerList.getListenerCount() > 0) {
            ViewLoadStatusEvent event = new ViewLoadStatusEvent(id, this, loader, view);
            ViewLoadStatusListener[] listeners = myListenerList.getListeners(ViewLoadStatusListener.class);
            for (int i = 0; i < listeners.length; i++) {
                switch (id) {
                case ViewLoadStatusEvent.START_LOADING_ID:
                    listeners[i].startLoading(event);
                    break;

                case ViewLoadStatusEvent.START_INITIALIZING_ID:
                    listeners[i].startInitializingItems(event);
                    break;

                case ViewLoadStatusEvent.FINISHED_LOADING_ID:
                    listeners[i].finishedLoading(event);
                    break;

                case ViewLoadStatusEvent.FAILED_LOADING_ID:
                    listeners[i].failedLoading(event);
                    break;
                }
            }
        }
    }

    /**
     * Saves all views to the {@link DomainEntity} of the view.
     * 
     * @throws MalformedURLException
     *             thrown in case the set URL is malformed and the URL cannot be
     *             accessed.
     * @throws IOException
     *             thrown in case the accessed resource is not available or the
     *             object cannot be accessed due to an I/O problem.
     * @throws InterruptedException
     *             thrown in case the waiting thread is interrupted.
     * @throws InvocationTargetException
     *             thrown by the SwingUtilities.invokeAndWait() method if the
     *             invoked task throws an exception.
     * @throws AgentException
     *             thrown in case the executed action causes an agent failure.
     * @throws EntityDeletedException
     *             thrown in case the view has been deleted.
     */
    private DomainEntity doSaveView(boolean synchronous) throws MalformedURLException, IOException,
            InterruptedException, InvocationTargetException, AgentException, EntityDeletedException {
        // Save order is background image, background layers, style sheet, then view contents. The
        // progress bar runs in 100 units: 20 after the background is written, 40 after its URL is
        // reloaded, 60 after the styles (asynchronous path only), 80 before the entity update and
        // 100 after it.
        String name = NbBundle.getMessage(NetworkViewLoader.class, "NetworkViewController.ProgressHandle", getModel()
                .getViewName());
        ProgressHandle progress = ProgressHandleFactory.createHandle(name);
        progress.start(100);

        try {
            String message = NbBundle.getMessage(NetworkViewLoader.class, "NetworkViewController.SavingBackground");
            progress.progress(message);

            AgentLookup agents = AgentLookup.getDefault();
            ViewInterfaceAgent agent = (ViewInterfaceAgent) agents.lookup("TPFVWC_ViewInterface");
            NbURLAccessService urls = IlogResourceManager.getUrlAccessService();

            IlvManager manager = getViewComponent().getManagerView().getManager();
            // There are two sources of truth for the background image. One is an image icon
            // currently in the manager. The other is the "ImageIcon" marker property left on the
            // manager by the previous save. Comparing the two tells apart "image present" from
            // "image removed since the last save".
            IlvIcon imageIcon = checkIfViewAlreadyHasBackgroundImage(manager);

            ImageWriter imageWriter = new RasterImageWriter(getViewComponent());

            ImageProperty property = (ImageProperty) manager.getNamedProperty("ImageIcon");
            boolean isImagePropertySet = (property != null && property.isImage()) ? true : false;

            // An image icon is present. The image is stored, the icon is moved to the stored URL,
            // and the marker property is set so the next save can detect a removal.
            if (imageIcon != null) {
                // If the view was deleted before the image could be stored, the URL is null. new
                // URL then throws MalformedURLException, which is only reported in the catch
                // below, and the marker is still set.
                String urlForImageContent = saveImageToDatabase(getViewComponent(), agent, imageWriter);

                try {
                    // Tell the urlAccess to reload the image using
                    // the new url.
                    URL savedImageURL = new URL(urlForImageContent);
                    urls.reload(savedImageURL);
                    imageIcon.setImageLocation(urlForImageContent);
                    // Flushing drops the decoded pixels, so the icon repaints from the reloaded
                    // location and not from the old image data.
                    imageIcon.getImage().flush();
                } catch (MalformedURLException e) {
                    ErrorManager.getDefault().notify(ErrorManager.ERROR, e);
                } catch (IOException e) {
                    ErrorManager.getDefault().notify(ErrorManager.ERROR, e);
                }

                manager.setNamedProperty(new ImageProperty(true));
            }
            // No icon is left but the marker from the previous save is set. The image is stored
            // once more and the marker is removed, so the next save no longer takes this branch.
            if (imageIcon == null && isImagePropertySet) // means the
            // background image
            // has been removed
            {
                String urlForImageContent = saveImageToDatabase(getViewComponent(), agent, imageWriter);

                // Tell the urlAccess to reload the image using
                // the new url.
                URL savedImageURL = new URL(urlForImageContent);
                urls.reload(savedImageURL);

                manager.removeNamedProperty("ImageIcon");
            }

            // Re-read because the branches above may have set or removed the marker.
            property = (ImageProperty) manager.getNamedProperty("ImageIcon");
            isImagePropertySet = (property != null && property.isImage()) ? true : false;

            BackgroundWriter writer = myDecorationsController.createWriter();

            // The marker is copied to the writer's manager so the saved background carries it too.
            // The cast assumes createWriter() returns a DefaultWriter.
            if (isImagePropertySet) {
                ((DefaultWriter) writer).getManager().setNamedProperty(property);
            }

            // The layer count is read after the writer has been used for the save and stored in
            // the contents below.
            String url = agent.saveBackground(writer);
            int layers = writer.getLayerCount();
            progress.progress(20);

            // The stored background is reloaded by URL so the view shows the saved content and not
            // a cached copy.
            urls.reload(new URL(url));
            progress.progress(40);

            // Synchronous mode runs the style update on the calling thread (shutdown save).
            // Otherwise it runs through invokeAndWait, which blocks this thread until the event
            // thread ran it. invokeAndWait throws an Error when called on the event thread itself,
            // so the asynchronous path must not run there.
            CssUpdater updater = new CssUpdater(url);
            if (synchronous) {
                updater.run();
            } else {
                message = NbBundle.getMessage(NetworkViewLoader.class, "NetworkViewController.SavingStyles");
                progress.progress(message);
                SwingUtilities.invokeAndWait(updater);
                progress.progress(60);
            }

            message = NbBundle.getMessage(NetworkViewLoader.class, "NetworkViewController.SavingContent");
            progress.progress(message);
            DomainEntity view = myModel.getView();
            // Changes go into a modifiable clone that updateEntity commits. The original entity
            // stays pinned while the clone's aspect is read with that pin, and is unpinned only
            // after the commit.
            DomainEntity clone = view.getModifiableClone();
            Pin pin = view.pin();
            ViewContentsAspect contents = (ViewContentsAspect) clone.getAspect("TPFVWC_ViewContentsAspect", pin);

            contents.setStyleSheet(updater.getStyleSheet());
            contents.setLayerCount(layers);

            ViewItem[] items = myModel.getAllItems();
            
            ArrayList<ViewEntityObject> lstOfVOs = new ArrayList<ViewEntityObject>();
            String type;
			// Items from the symbol factory with an empty inventory type are saved only if their
			// Type trait names a decorative object. Of these, only NAV_LINK takes the trait as its
			// inventory type. Example: Type "CITY" is saved with type "", Type "NAV_LINK" is saved
			// with type "NAV_LINK", and a missing or unknown Type is dropped.
			for (int i = 0; i < items.length; i++) {
				ViewEntityObject veo = contents.makeViewEntityObject();
				veo.setInventoryId(items[i].getInventoryId());
				veo.setItemFactory(items[i].getFactory());
				veo.setKey(myModel.getViewIndex(items[i]));
				veo.setTraits(items[i].getTraits(this));
				type = items[i].getInventoryType();
				if (type.equals("") && items[i].getFactory().equals(SYMBOL_FACTORY_NAME)) {
					if (!isILOGDecorativeObject(items[i].getTraits(this))) {
						continue;
					} else {
						String tempType = (String) items[i].getTraits(this).get(TYPE_TRAIT);
						if ("NAV_LINK".equals(tempType)) {
							type = tempType;
						}
					}
				}
				veo.setInventoryType(type);
				veo.setSubview(items[i].getSubview());
				/* set Distinguished Name of the domain entity */
				veo.setObjectDistinguishedName(getDomainEntityDN(items[i]));

				lstOfVOs.add(veo);
			}
            // The array holds only the kept items, so it can be shorter than getAllItems().
            contents.setViewObjects(lstOfVOs.toArray(new ViewEntityObject[lstOfVOs.size()]));

            progress.progress(80);
            DomainModel model = DomainModel.getDefault();
            model.updateEntity(clone);
            progress.progress(100);

            view.unpin(pin);

            return view;
        } finally {
            progress.finish();
        }
    }
    
	/**
	 * This method will return string DN of domain entity if it is present
	 * otherwise it will return "DN_NOT_EXIST".
	 * 
	 * @param currentViewItemObject
	 *            {@link ViewItem} to get the DN for.
	 * @return DN of the item's domain entity.
	 */
    String getDomainEntityDN(ViewItem currentViewItemObject) {
		if (currentViewItemObject.hasDomainEntity()) {
			DomainEntity objectDomainEntity = currentViewItemObject
					.getDomainEntity();
			return (String) objectDomainEntity
					.getAttributeValue("distinguishedName");
		} else {
			// Items without a domain entity are stored with the DN_NOT_EXIST marker.
			return dnNotExist;
		}
	}

    /**
     * Saves the background image of the view and refreshes the view entity.
     * 
     * @return URL of the saved image content, or null if the view was deleted.
     * @throws AgentException
     *             thrown in case the executed action causes an agent failure.
     */
    private String saveImageToDatabase(NetworkView view, ViewInterfaceAgent agent, ImageWriter imageWriter)
            throws AgentException {
        // Null is returned only when saveBackgroundImage itself throws EntityDeletedException. If
        // the later refresh throws it, the URL already obtained is still returned.
        String urlForImageContent = null;
        try {
            urlForImageContent = agent.saveBackgroundImage(imageWriter);
            DomainEntity de = view.getController().getModel().getView();
            Pin p = de.pin();
            DomainModel model = DomainModel.getDefault();
            // The entity is refreshed so it reflects what the agent stored. It is pinned for the
            // duration of the refresh.
            model.refreshEntity(de);
            de.unpin(p);
        } catch (EntityDeletedException e) {
            ErrorManager.getDefault().notify(ErrorManager.ERROR, e);
        }
        return urlForImageContent;

    }

    /**
     * Checks whether a background image is part of the selection.
     * 
     * @return true if a Background Image is selected.
     */
    public boolean isSelectedItemAnImageIcon() {
        // Same test as checkIfViewAlreadyHasBackgroundImage, applied to the selected decorations
        // only.
        boolean isThereAnImageIconInTheSelection = false;
        IlvGraphic[] graphics = getSelectedDecorations();

        for (int i = 0; i < graphics.length; i++) {
            IlvGraphic graphic = graphics[i];

            ImageProperty isImageIcon = (ImageProperty) graphic.getNamedProperty("ImageIcon");

            boolean accept = isImageIcon != null && isImageIcon.isImage();

            if (graphic instanceof IlvIcon && accept) {
                isThereAnImageIconInTheSelection = true;
                break;
            }
        }
        return isThereAnImageIconInTheSelection;
    }

    /**
     * Gets the current internal load counter.
     * 
     * @return current loader.
     */
    private synchronized long getLoader() {
        return myLoader;
    }

    /**
     * Gets the current view navigation event.
     * 
     * @return {@link ViewNavigationEvent} if present or null.
     */
    private synchronized ViewNavigationEvent getNavigationEvent() {
        return myCurrentEvent;
    }

    /**
     * Exact, case-sensitive match of the Type trait. A missing trait gives false. A non-String
     * trait value throws ClassCastException.
     */
    private boolean isILOGDecorativeObject(Map traits) {
        String typeOfObject = (String) traits.get(TYPE_TRAIT);
        List<String> list = Arrays.asList(typesOfILOGDecorativeObjects);
        if (list.contains(typeOfObject)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Gives the information whether the scope is available for the node or
     * not.
     * 
     * @param node
     *            {@link Node} that represents the selected object in the view.
     * @return true if the scope is available for selected object else false.
     */
    private boolean isScopePresent(Node node) {

        // A null node counts as in scope. A node without ScopeCookie, or whose check throws
        // IllegalArgumentException, counts as out of scope.
        boolean inScope = false;
        ScopeCookie scopeCookie = null;

        if (node != null) {
            scopeCookie = node.getCookie(ScopeCookie.class);
            try {
                inScope = (scopeCookie != null ? scopeCookie.isReadAllowed(node) : false);
            } catch (IllegalArgumentException iae) {
                getLogger()
                        .log(
                                Level.FINEST,
                                "  This exception is thrown if the selected object is not a view object."
                                        + iae.getLocalizedMessage());
            }
            return inScope;
        } else {
            return true;
        }

    }

    /**
     * Notifies the user that saving has failed.
     * 
     * @param name
     *            name of the view to save.
     * @param e
     *            {@link Throwable} causing the failure.
     */
    private void saveViewFailed(String name, Throwable e) {
        // InvocationTargetException is unwrapped one level. Deleted-entity and optimistic-locking
        // failures are not reported here.
        if (e instanceof InvocationTargetException) {
            e = ((InvocationTargetException) e).getTargetException();
        }
        if (!(e instanceof EntityDeletedException) && !(e instanceof OptimisticLockingException)) {
            Object args[] = { name, ExceptionUtilities.getMessage(e) };
            String message = NbBundle.getMessage(NetworkViewController.class, "SaveViewFailed_ViewException", args);
            ErrorManager manager = ErrorManager.getDefault().getInstance("com.nokia.oss.tpfwvt");
            manager.annotate(e, message);
            manager.notify(ErrorManager.EXCEPTION, e);
        }
    }

    /**
     * Internal method to set if the view has been disposed.
     * 
     * @param dispose
     *            true if the view has been disposed.
     * @return true if the flag has changed.
     */
    private synchronized boolean setDisposedInternal(boolean dispose) {
        // Like the other set*Internal methods, it returns true only when the value changed.
        // Callers use that to run their side effects once.
        boolean update = (myDisposed != dispose);
        myDisposed = dispose;
        return update;
    }

    /**
     * Internal method to set if the dispose of the view has been requested.
     * 
     * @param dispose
     *            true if the view has been requested for disposing.
     * @return true if the flag has changed.
     */
    private synchronized boolean setDisposeRequestedInternal(boolean dispose) {
        boolean update = (myDisposeRequested != dispose);
        myDisposeRequested = dispose;
        return update;
    }

    /**
     * Internal method to set if the view is in edit mode.
     * 
     * @param mode
     *            true if the view has been set to edit mode.
     * @return true if the flag has changed.
     */
    private synchronized boolean setEditModeInternal(boolean mode) {
        boolean update = (mode != myEditMode);
        myEditMode = mode;
        return update;
    }

    /**
     * Sets the current internal load counter.
     * 
     * @param loader
     *            new loader.
     */
    private synchronized void setLoader(long loader) {
        myLoader = loader;
    }

    /**
     * Internal method to set if the view is still loading.
     * 
     * @param loading
     *            true if the view has still not been completely loaded.
     * @return true if the flag has changed.
     */
    private synchronized boolean setLoadingInternal(boolean loading) {
        boolean update = (myLoading != loading);
        myLoading = loading;
        return update;
    }

    /**
     * Internal method to set if the view has been modified.
     * 
     * @param modified
     *            true if the view has been modified.
     * @return true if the flag has changed.
     */
    private synchronized boolean setModifiedInternal(boolean modified) {
        boolean update = (myModified != modified);
        myModified = modified;
        return update;
    }

    /**
     * Sets the saving flag to true if the save action is started or to false
     * if the save action has completed.
     * 
     * @param saving
     *            true if the view is currently being saved.
     * @return true if the flag has changed.
     */
    private synchronized boolean setSavingInternal(boolean saving) {
        boolean update = (mySaving != saving);
        mySaving = saving;
        return update;
    }

    /**
     * Updates the navigation settings on the event if any is present.
     * 
     * @param editMode
     *            true if edit mode is on.
     */
    private synchronized void updateNavigationEvent(boolean editMode) {
        if (myCurrentEvent != null) {
            myCurrentEvent.getSettings().setEditMode(editMode);
        }
    }

    /**
     * Updates the model for the view of the current event if any is present.
     * 
     * @param view
     *            new {@link DomainEntity} to set.
     */
    private synchronized void updateNavigationEvent(DomainEntity view) {
        if (myCurrentEvent != null) {
            myCurrentEvent.setView(view);
        }
    }

    /**
     * Updates the transformer on the current event if any is present.
     * 
     * @param t
     *            new {@link IlvTransformer} instance to set.
     */
    private synchronized void updateNavigationEvent(IlvTransformer t) {
        if (myCurrentEvent != null) {
            myCurrentEvent.setTransformer(t);
        }
    }

    /**
     * Clears the current selection, including selected decorations in edit
     * mode.
     */
    void clearSelection() {
        myViewComponent.getNetwork().clearSelection();
        if (isEditMode()) {
            myDecorationsController.select(new IlvGraphicVector(), true);
        }
    }

    /**
     * Converts the specified point from view to model space.
     * 
     * @param p
     *            {@link IlpPoint} to convert.
     * @return converted {@link IlpPoint}.
     */
    protected IlpPoint convertPoint(IlpPoint p) {
        // The inverse transform maps view coordinates to model coordinates. Example: zoom 2 with
        // no translation turns view point (100, 40) into model point (50, 20). A copy is used so
        // the caller's point is unchanged.
        IlvTransformer t = getViewComponent().getTransformer();
        IlpPoint point = new IlpPoint(p.x, p.y);
        t.inverse(point);
        return point;
    }

    /**
     * Converts the specified point from view to model space.
     * 
     * @param p
     *            {@link Point} to convert.
     * @return converted {@link IlpPoint}.
     */
    protected IlpPoint convertPoint(Point p) {
        return convertPoint(new IlpPoint(p.x, p.y));
    }

    /**
     * Creates the instance of the network and initializes its properties.
     * 
     * @return new instance of a {@link IlpNetwork} class.
     */
    IlpNetwork createNetwork() {
        // The cast requires the default context to be an IltDefaultContext. The network gets this
        // class's controller subclass, so interactor changes come back to interactorChanged.
        IltDefaultContext context = (IltDefaultContext) IlpSystem.GetDefaultContext();

        IlpNetwork network = new IlpNetwork(context);

        myNetworkController = new NsnNetworkController(this, context);
        network.setController(myNetworkController);
        network.setDataSource(myModel.getDataSource());

        return network;
    }

    /**
     * Disposes the current controller and all components if the view.
     */
    void dispose() {
        // Only the first call acts. Tear-down is queued behind requests already on the queue, such
        // as a running save or load, and happens in finished().
        if (setDisposeRequestedInternal(true)) {
            SwingRequest dispose = new SwingRequest() {
                @Override
                protected Object construct() {
                    deregisterDNCache(getModel().getAllItems());
                    return null;
                }

                @Override
                protected void finished() {
                    doDispose();
                }
            };
            myRequestQueue.enqueue(dispose);
        }
    }

    /**
     * Deregisters the DN cache entries of the given view items.
     * 
     * @param allItems
     *            {@link ViewItem} array of viewItems to be deregistered.
     */
    public void deregisterDNCache(final ViewItem[] allItems) {
        SwingRequest dnCacheDispose = new SwingRequest() {
            @Override
            protected Object construct() {
                NetworkViewObjectListener.removeDnsFromHierarchy(allItems);
                return null;
            }
        };
        myRequestQueue.enqueue(dnCacheDispose);
    }

    /**
     * Fires an event with the specified type, view and loader in the AWT
     * event thread.
     * 
     * @param id
     *            type of the event.
     * @param view
     *            {@link DomainEntity} to the state change.
     * @param loader
     *            {@link NetworkViewLoader} to the state change.
     */
    void fireViewEvent(final int id, final DomainEntity view, final NetworkViewLoader loader) {
        // Listeners always run on the event thread. From another thread they run later, so this
        // call returns before they have run.
        if (SwingUtilities.isEventDispatchThread()) {
            doFireViewEvent(id, view, loader);
        } else {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    doFireViewEvent(id, view, loader);
                }
            });
        }
    }

    /**
     * Gets the center model {@link IlpPoint} shown in the current view.
     * 
     * @return displayed center as {@link IlpPoint}.
     */
    IlpPoint getCenterPoint() {
        // The centre is truncated to whole pixels before conversion.
        Rectangle rect = myViewComponent.getNetwork().getVisibleRect();
        Point p = new Point((int) rect.getCenterX(), (int) rect.getCenterY());
        return convertPoint(p);
    }

    /**
     * Gets the context of the view.
     * 
     * @return {@link NetworkViewContext} of the view.
     */
    NetworkViewContext getContext() {
        return myContext;
    }

    /**
     * Gets the controller of the decorations of the view.
     * 
     * @return {@link DecorationsController} instance of the view.
     */
    DecorationsController getDecorationsController() {
        return myDecorationsController;
    }

    /**
     * Repeats the checks and side effects of loadView's first half. It throws ModelException for a
     * wrong type, may ask confirmClose, switches interactor editing off, sets and stores a
     * navigation event, and updates the title. It returns the display name, or null when disposal
     * was requested, closing was declined, or the same unchanged view is already shown.
     */
    String getNameOfTheView(DomainEntity view, ViewNavigationEvent event, IlvTransformer t) {
        String displayName = null;
        if (!view.getTypeId().equals("TPFVWC_View")) {
            Object args[] = { view.getTypeId(), "TPFVWC_View" };
            String message = NbBundle.getMessage(NetworkViewController.class, "BadDomainType_View");
            throw new ModelException(message, args);
        }

        boolean load = !isDisposed() && (!isModified() || myViewComponent.confirmClose());
        if (load) {
            if (myCurrentInteractor != null) {
                myCurrentInteractor.setEditMode(false);
            }

            if (!view.equals(myModel.getView()) || myModel.isNewVersion(view)) {
                if (event == null) {
                    setNavigationEvent(new ViewNavigationEvent(this, view, t));

                    NavigationService service = NavigationService.getDefault();
                    service.storeNavigationEvent(getNavigationEvent());
                } else {
                    setNavigationEvent(event);
                }

                try {
                    displayName = view.getDisplayName();

                    myViewComponent.updateTitle(displayName);
                } catch (EntityDeletedException e) {
                    e.printStackTrace();
                } catch (AgentException e) {
                    e.printStackTrace();
                }
            }
        }

        return displayName;
    }

    /**
     * Gets the thread queue to enqueue all requests of this view.
     * 
     * @return {@link SwingRequestQueue} instance for this view.
     */
    SwingRequestQueue getRequestQueue() {
        return myRequestQueue;
    }

    /**
     * Gets the controller for transfers to or from this view.
     * 
     * @return {@link TransferController} instance of this view.
     */
    protected TransferController getTransferController() {
        return myTransferController;
    }

    /**
     * Gets the {@link ViewItem} at the specified point.
     * 
     * @param p
     *            {@link Point} to specify the location of the item.
     * @return {@link ViewItem} at the converted point.
     */
    ViewItem getViewItem(Point p) {
        // The point is in view coordinates and is not converted. Null when nothing is hit. The
        // cast assumes every represented object is a ViewItem.
        ViewItem item = null;

        IlpPoint point = new IlpPoint(p.x, p.y);
        IlpNetworkView view = myViewComponent.getNetwork().getView();
        IlpRepresentationObject object = view.getRepresentationObject(point);
        if (object != null) {
            item = (ViewItem) object.getIlpObject();
        }

        return item;
    }

    /**
     * Interactor to the specified one changed for the view. Updates the edit
     * mode of the new interactor and updates the visual state of the view.
     * 
     * @param interactor
     *            new {@link IlpViewInteractor} for the view.
     */
    void interactorChanged(IlpViewInteractor interactor) {
        // Only an EditViewModeInteractor replaces myCurrentInteractor. Other interactors leave the
        // previous one there. A single popup factory is created on first use and shared.
        if (!isDisposed()) {
            myViewComponent.interactorChanged(interactor);

            if (interactor instanceof EditViewModeInteractor) {
                myCurrentInteractor = (EditViewModeInteractor) interactor;
                myCurrentInteractor.setEditMode(isEditMode() && !isLoading());
            }

            if (interactor.isUsingObjectInteractor()) {
                if (myPopupFactory == null) {
                    myPopupFactory = new PopupFactory(this);
                }
                interactor.setPopupMenuFactory(myPopupFactory);
            }
        }
    }

    /**
     * Checks to see if the dispose of the view has been requested at this
     * time.
     * 
     * @return true if the view has been requested for disposing.
     */
    synchronized boolean isDisposed() {
        // Reports the requested flag and not myDisposed. It turns true as soon as dispose() is
        // called, before the queued doDispose has run, so most methods become no-ops from that
        // moment.
        return myDisposeRequested;
    }

    /**
     * Loads the specified view in the view component.
     * 
     * @param view
     *            {@link DomainEntity} of the view to load.
     * @param event
     *            {@link ViewNavigationEvent} the loader has to notify once it
     *            has finished the loading task.
     * @return true if the load request really can be executed.
     */
    boolean loadView(DomainEntity view, ViewNavigationEvent event) {
        return loadView(view, event, null);
    }

    /**
     * Loads the specified view in the view component with a specific
     * transformer.
     * 
     * @param view
     *            {@link DomainEntity} of the view to load.
     * @param event
     *            {@link ViewNavigationEvent} the loader has to notify once it
     *            has finished the loading task.
     * @param t
     *            {@link IlvTransformer} for the view.
     * @return true if the load request really can be executed.
     */
    boolean loadView(final DomainEntity view, ViewNavigationEvent event, IlvTransformer t) {
        // verify that the domain entity is the correct type
        if (!view.getTypeId().equals("TPFVWC_View")) {
            Object args[] = { view.getTypeId(), "TPFVWC_View" };
            String message = NbBundle.getMessage(NetworkViewController.class, "BadDomainType_View");
            throw new ModelException(message, args);
        }

        // False when disposal was requested or the user declines to drop unsaved changes. True
        // without reloading when the same entity is shown and is not a newer version.
        boolean load = !isDisposed() && (!isModified() || myViewComponent.confirmClose());
        if (load) {
            if (myCurrentInteractor != null) {
                myCurrentInteractor.setEditMode(false);
            }

            if (!view.equals(myModel.getView()) || myModel.isNewVersion(view)) {
                // Without a given event a new one is created and stored with the
                // NavigationService. A given event is adopted as it is.
                if (event == null) {
                    setNavigationEvent(new ViewNavigationEvent(this, view, t));

                    NavigationService service = NavigationService.getDefault();
                    service.storeNavigationEvent(getNavigationEvent());
                } else {
                    setNavigationEvent(event);
                }

                try {
                    myViewComponent.updateTitle(view.getDisplayName());
                    myViewComponent.setDefaultCursor();

                    // In edit mode, other edit-mode windows on the same view are closed before the
                    // new load is queued.
                    if (myViewComponent.getController().isEditMode()) {
                        closeViewInEditMode(getNavigationEvent(), view, t);
                    }

                    // Loading is set first, so the following setModified(false) also disables save
                    // through setLoading.
                    setLoading(true);
                    setModified(false);

                    NetworkViewLoader loader = new NetworkViewLoader(this, view, t);
                    // The counter is recorded before the loader is queued. An older loader that
                    // finishes later then cannot clear the loading flag that belongs to this newer
                    // one (see notifyLoader).
                    setLoader(loader.getCounter());

                    myRequestQueue.enqueue(loader);
                } catch (AgentException e) {
                    // The name in the message is still that of the previously shown view, since
                    // the model has not been switched yet.
                    ErrorManager manager = ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt");
                    Object args[] = { myModel.getViewName(), e.getLocalizedMessage() };
                    String message = NbBundle.getMessage(NetworkView.class, "LoadingViewFailed", args);
                    manager.annotate(e, message);
                    manager.notify(ErrorManager.EXCEPTION, e);
                } catch (EntityDeletedException e) {
                    String message = NbBundle.getMessage(NetworkView.class, "CannotLoadDeletedView");
                    NotifyDescriptor descriptor = new NotifyDescriptor.Message(message, NotifyDescriptor.WARNING_MESSAGE);
                    DialogDisplayer.getDefault().notify(descriptor);
                }
            }
        }
        return load;
    }

    /**
     * Signals to the main controller that the specified {@link NetworkViewLoader}
     * has finished the loading task.
     * 
     * @param loader
     *            {@link NetworkViewLoader} to finish its task.
     */
    void notifyLoader(NetworkViewLoader loader) {
        // Ignored once disposal has been requested. Any exception from these steps goes to the
        // loader's notifyUser. The flags in finally and model.notifyLoader() below run either way.
        if (!isDisposed()) {
            try {
                if (loader.isFitToContents()) {
                    myViewComponent.fitToContents();
                }

                myViewComponent.reloadViewStyles();

                if (myCurrentInteractor != null) {
                    myCurrentInteractor.setEditMode(isEditMode());
                }

                myLookupController.setPrintEnabled(true);

                myDecorationsController.notifyLoader();

                DomainEntity viewDomainEntity = myModel.getView();
                registerViewForPolling(viewDomainEntity);
                NetworkView.removeViewFromProcessingList(isEditMode(), viewDomainEntity);
                getLogger().fine("Finished loading view");
            } catch (Exception e) {
                loader.notifyUser(e);
            } finally {
                setModified(false);
                // The loading flag stays on while a newer loader is still queued. Example: loaders
                // 3 and 4 are queued, so myLoader is 4. When 3 finishes, 3 != 4 and the view stays
                // loading. When 4 finishes, the flag drops to false.
                setLoading(getLoader() != loader.getCounter());
                myViewComponent.setDefaultCursor();
            }
            
            myModel.notifyLoader();
        }
    }

	private void registerViewForPolling(DomainEntity viewDomainEntity) {
		// The entity key must be a ViewEntityKey. Its item key is passed as text, for example 42
		// becomes "42".
		ViewEntityKey key = (ViewEntityKey) viewDomainEntity.getKey();
        Long gid = key.getItemKey();
		AlarmStatesUtility.toolOpened(gid.toString());
	}

    /**
     * Reads all aspects from the specified {@link Properties}.
     * 
     * @param settings
     *            {@link Properties} to read from.
     */
    void readSettings(Properties settings) {
        // A deleted view becomes an IllegalStateException with the original cause. Any other
        // failure is only logged.
        try {
            readNetworkViewSettings(settings, null);
        } catch (EntityDeletedException exception) {
            IllegalStateException stateException = new IllegalStateException(exception.getLocalizedMessage());
            stateException.initCause(exception);
            ErrorManager.getDefault().log(ErrorManager.EXCEPTION, exception.getLocalizedMessage());
            throw stateException;
        } catch (Exception e) {
            ErrorManager manager = ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt");
            manager.notify(ErrorManager.INFORMATIONAL, e);
        }
    }

    /**
     * Reads all aspects from the specified {@link Properties}.
     * 
     * @param settings
     *            {@link Properties} to read from.
     * @param event
     *            {@link ViewNavigationEvent} to read the aspects to, if not
     *            null otherwise a new event gets generated.
     * @return true if the reading process invoked a loading event of a new
     *         view.
     */
	boolean readSettings(Properties settings, ViewNavigationEvent event) {
		// Here a deleted view is reported through viewDeleted(true) and the method returns true.
		// Other failures are logged and also return true.
		boolean success = true;
		try {
			success = readNetworkViewSettings(settings, event);
		} catch (EntityDeletedException de) {
			viewDeleted(true);
		} catch (Exception e) {
			ErrorManager manager = ErrorManager.getDefault().getInstance(
					"com.nokia.oss.tpfvwt");
			manager.notify(ErrorManager.INFORMATIONAL, e);
		}
		return success;
	}

	boolean readNetworkViewSettings(Properties settings, ViewNavigationEvent event)
			throws InterruptedException, EntityDeletedException,
			AgentException {
		getLogger().fine("Read settings");
		boolean success = true;
		// setEditMode asserts it runs on the event thread, so this method has the same
		// requirement.
		mySettings.read(settings);

		setEditMode(mySettings.isEditMode());

		DomainEntity view = mySettings.getView();
		IlvTransformer t = mySettings.getTransformer();
		// DN cache entries of the items currently shown are deregistered before another view is
		// loaded.
		deregisterDNCache(getModel().getAllItems());
		if ((view != null) && isScopePresent(new ServiceRegistryNode(view))) {
			// Acts as a probe. It throws EntityDeletedException for a deleted view before any load
			// starts.
			view.getDisplayName();
			if (mySettings.isEditMode()) {
				closeViewInEditMode(event, view, t);
			}
			success = loadView(view, event, t);
		} else {
			// Without a stored view, or without read scope, the component closes later on the
			// event thread and the method still returns true.
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					myViewComponent.close();
				}
			});
		}
		return success;
	}

    /**
     * Notifies the lookup content, that the selection has changed.
     */
    void selectionChanged() {
        // With nothing selected, the view entity itself becomes the selected node. Without a view
        // the array stays empty.
        Node[] nodes = getSelectedNodes();

        if (nodes.length == 0) {
            DomainEntity view = myModel.getView();
            if (view != null) {
                nodes = new ServiceRegistryNode[] { new ServiceRegistryNode(view) };
            }
        }
        myLookupController.setSelectedNodes(nodes);
    }

    /**
     * Sets if the view has finished loading.
     * 
     * @param loading
     *            true to enable loading state of the view.
     */
    void setLoading(boolean loading) {
        // The lookup is updated only on a change. Save is disabled in both directions, and only
        // setModified enables it again.
        if (setLoadingInternal(loading)) {
            myLookupController.setPrintEnabled(!myLoading);
            myLookupController.setSaveAsEnabled(!myLoading);
            myLookupController.setSaveEnabled(false);
        }
    }

    /**
     * Updates the current navigation event with a new {@link ViewNavigationEvent}.
     * 
     * @param event
     *            new {@link ViewNavigationEvent} to use for the view.
     */
    synchronized void setNavigationEvent(ViewNavigationEvent event) {
        myCurrentEvent = event;
    }

    /**
     * Updates the transformer to a new {@link IlvTransformer} instance.
     * 
     * @param t
     *            new {@link IlvTransformer} instance.
     */
    void transformerChanged(IlvTransformer t) {
        updateNavigationEvent(t);
    }

    /**
     * Signals the view that its underlying {@link DomainEntity} has been
     * deleted.
     * 
     * @param remoteEvent
     *            flag to indicate whether or not this event was caused
     *            locally or from a remote event.
     */
    void viewDeleted(final boolean remoteEvent) {
        // Ignored while loading. The dialog and closing happen in finished(). The message differs
        // when unsaved changes would be lost, and the view closes without saving either way.
        if (!isDisposed() && !isLoading()) {
            SwingRequest request = new SwingRequest() {
                @Override
                protected Object construct() {
                    return this;
                }

                @Override
                protected void finished() {
                    if (!isDisposed() && myViewComponent.isOpened() && !mySuppressDeletedDialog) {
                        mySuppressDeletedDialog = true;
                        String message = null;
                        myViewComponent.requestActive();

                        Object args[] = { myViewComponent.getDisplayName() };

                    	if (isModified()) {
                            message = NbBundle.getMessage(NetworkViewController.class, "ViewDeletedContinue", args);
                        } else {
                            message = NbBundle.getMessage(NetworkViewController.class, "ViewDeleted", args);
                        }
                        NotifyDescriptor descriptor = new NotifyDescriptor.Message(message, NotifyDescriptor.WARNING_MESSAGE);
                        DialogDisplayer.getDefault().notify(descriptor);
                        myViewComponent.close();
                    }
                }
            };
            myRequestQueue.enqueue(request, true);
        }
    }

    /**
     * Signals the view that its name or modified state has changed and
     * updates the title.
     * 
     * @param remoteEvent
     *            flag to indicate whether or not this event was caused locally
     *            or from a remote event.
     */
    void viewRenamedOrModified(boolean remoteEvent) {
        if (!isDisposed()) {
            myViewComponent.updateTitle();
        }
    }

    /**
     * Signals the view that its value has been updated. For a remote event
     * the user is asked whether to save the view under a new name or to
     * reload it, otherwise the view is reloaded.
     * 
     * @param remoteEvent
     *            flag to indicate whether or not this event was caused locally
     *            or from a remote event.
     */
    void viewUpdated(final boolean remoteEvent) {
        
        // The URL cache is cleared on every update notification, even when no reload follows, so
        // later loads fetch fresh content.
        NbURLAccessService urls = IlogResourceManager.getUrlAccessService();
        urls.clear();

        // Nothing is queued while disposing, while loading, or while a previous update is still
        // being handled.
        if (!isDisposed() && !isLoading() && !mySuppressUpdateDialog) {
            SwingRequest request = new SwingRequest() {
                // The modified flag is cleared first so loadView does not ask to confirm
                // discarding changes. loadView reloads only if the entity is a newer version, and
                // reuses the current navigation event.
                private void reloadView() {
                    mySuppressUpdateDialog = false;
                    DomainEntity view = myModel.getView();
                    setModified(false);
                    loadView(view, getNavigationEvent());
                }

                @Override
                protected Object construct() {
                    return this;
                }

                @Override
                protected void finished() {
                    // Re-checked here because state may have changed while the request waited in
                    // the queue. Only a newer version of the entity leads to a dialog or reload.
                    if (!isDisposed() && !mySuppressUpdateDialog && myModel.isNewVersion(myModel.getView())) {
                        mySuppressUpdateDialog = true;

                        if (remoteEvent) {
                            myViewComponent.requestActive();

                            NotifyDescriptor descriptor = null;
                            Object[] options = new Object[] {
                                    NbBundle.getMessage(NetworkViewController.class, "NetworkViewController.ViewSaveAs"),
                                    NbBundle.getMessage(NetworkViewController.class, "NetworkViewController.ViewReload") };
                            // With edit permission the user chooses between Save As and Reload.
                            // Without it only a message is shown, and whatever it returns leads to
                            // a reload.
                            if (isViewHasModifyPermission()) {
                                Object args[] = { myModel.getViewName() };
                                String message = NbBundle.getMessage(NetworkViewController.class, "ViewUpdated", args);
                                descriptor = new NotifyDescriptor.Confirmation(
                                        message,
                                        NbBundle.getMessage(NetworkViewController.class,
                                                "NetworkViewController.ViewUpdatedDialogTitle"),
                                        NotifyDescriptor.YES_NO_CANCEL_OPTION);

                                ((NotifyDescriptor.Confirmation) descriptor).setOptions(options);
                            } else {
                                Object args[] = { myModel.getViewName() };
                                String message = NbBundle.getMessage(NetworkViewController.class, "CannotCreateView", args);
                                descriptor = new NotifyDescriptor.Message(message);
                            }

                            Object obj = DialogDisplayer.getDefault().notify(descriptor);
                            // The answer is compared by text with the Save As label. Reload,
                            // cancel and closing the dialog all reload.
                            if (obj.toString().equals(options[0])) {
                                myModel.getController().setModified(true);
                                SaveViewAsCookie cookie = new SaveViewAsCookie(myModel.getController());
                                cookie.saveAs();
                                // A failed save-as falls back to reloading. A successful one keeps
                                // the local content under the new entity and only lifts the
                                // suppression.
                                if (!cookie.isSaveAsSuccess()) {
                                    reloadView();
                                } else {
                                    mySuppressUpdateDialog = false;
                                }
                            } else {
                                reloadView();
                            }
                        } else {
                            reloadView();
                        }
                    }
                }
            };
            myRequestQueue.enqueue(request, true);
        }
    }

    private boolean isViewHasModifyPermission() {
        ServiceRegistryNode serviceRegistryNode = new ServiceRegistryNode(myModel.getView());
        ScopeCookie sourceScopeCookie = serviceRegistryNode.getCookie(ScopeCookie.class);
        return (sourceScopeCookie != null ? sourceScopeCookie.isEditAllowed(serviceRegistryNode) : false);
    }

    /**
     * Writes all aspects to the specified {@link Properties} instance.
     * 
     * @param settings
     *            {@link Properties} to write to.
     */
    void writeSettings(Properties settings) {
        // Nothing is written once disposal was requested. Failures are only logged.
        if (!isDisposed()) {
            try {
                getLogger().fine("Write settings");
                IlvTransformer t = myViewComponent.getTransformer();
                DomainEntity view = myModel.getView();

                mySettings.setView(view);
                mySettings.setTransformer(t);
                mySettings.setEditMode(isEditMode());

                mySettings.write(settings);
            } catch (Exception e) {
                ErrorManager manager = ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt");
                manager.notify(ErrorManager.INFORMATIONAL, e);
            }
        }
    }

    public void setTransferController(TransferController transferController) {
        myTransferController = transferController;
    }

    /**
     * Internal controller class to handle the background style file for a
     * view.
     * 
     * 
     */
    private class CssUpdater implements Runnable {
        /** Current style sheet of the view. */
        private String myStyleSheet;

        /** Url pointed to the location of the file with the style sheet. */
        private String myUrl;

        /**
         * Creates a new {@link CssUpdater} for the specified style file url.
         * 
         * @param url
         *            location pointing to the new style file.
         */
        private CssUpdater(String url) {
            myUrl = url;
        }

        /**
         * Applies the background url to the view styles if it has changed and
         * stores the resulting style sheet.
         * 
         * @see java.lang.Runnable#run()
         */
        public void run() {
            // The background style is rewritten only when the stored URL differs from the new one.
            // A null stored URL counts as different. The style sheet text is captured in every
            // case that is not interrupted. If interrupted, it stays null and null is what
            // doSaveView writes.
            try {
                boolean modified = isModified();
                ViewStyles styles = myViewComponent.getStyles();
                String url = (String) styles.getValue(ViewStyles.VIEW_BACKGROUND_URL);
                if (!myUrl.equals(url)) {
                    myViewComponent.setWaitCursor();

                    styles.setValue(ViewStyles.VIEW_BACKGROUND_URL, myUrl);
                    myViewComponent.setStyles(styles);

                    // setStyles may mark the view modified. The flag captured before the change is
                    // restored, so pointing the style at the freshly saved background URL does not
                    // leave the view dirty.
                    setModified(modified);
                    myViewComponent.setDefaultCursor();
                }

                myStyleSheet = myViewComponent.getViewStyleSheet().toString();
            } catch (InterruptedException ignore) {
                ErrorManager manager = ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt");
                manager.notify(ErrorManager.INFORMATIONAL, ignore);
            }
        }

        /**
         * Gets the style sheet contents of the currently set style sheet.
         * 
         * @return style sheet as {@link String}.
         */
        private String getStyleSheet() {
            return myStyleSheet;
        }
    }

    /**
     * Sub class of {@link IlpNetworkController} which notifies the view
     * controller when the view interactor changes.
     * 
     * 
     */
    public static class NsnNetworkController extends IlpNetworkController {
        /** Controller to be notified. */
        private NetworkViewController myMainController;

        /**
         * Creates a new {@link NsnNetworkController} which notifies the
         * specified {@link NetworkViewController} once the
         * {@link IlpViewInteractor} has changed of this instance.
         * 
         * @param controller
         *            {@link NetworkViewController} to notify.
         * @param context
         *            {@link IlpContext} of the current system.
         */
        NsnNetworkController(NetworkViewController controller, IlpContext context) {
            super(context);
            myMainController = controller;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void setViewInteractor(IlpViewInteractor interactor) {
            // The old interactor is read before the super call, so the view controller is notified
            // only on a real change. This happens only while it is attached and not disposed.
            IlpViewInteractor oldInteractor = getViewInteractor();
            super.setViewInteractor(interactor);
            if ((myMainController != null) && !myMainController.isDisposed() && (interactor != oldInteractor)) {
                myMainController.interactorChanged(interactor);
            }
        }

        /**
         * Gets the {@link NetworkViewController} of this instance or null if
         * the controller has been disposed.
         * 
         * @return {@link NetworkViewController} instance.
         */
        public NetworkViewController getNetworkViewController() {
            return myMainController;
        }

        /**
         * Disposes the current controller reference.
         */
        private void dispose() {
            // Called from doDispose. Afterwards getNetworkViewController() returns null.
            myMainController = null;
        }
    }
}
