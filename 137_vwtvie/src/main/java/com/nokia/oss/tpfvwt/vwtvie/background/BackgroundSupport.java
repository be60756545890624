package com.nokia.oss.tpfvwt.vwtvie.background;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.tpfvwc.vwclie.view.ViewContentsAspect;
import com.nokia.oss.tpfvwt.vwtvie.NetworkView;
import com.nokia.oss.tpfvwt.vwtvie.ViewExtensions;
import com.nokia.oss.tpfvwt.vwtvie.util.ExceptionUtilities;
import com.nokia.oss.tpfvwt.vwtvie.util.IlogResourceManager;
import com.nokia.oss.tpfvwt.vwtvie.util.NbURLAccessService;

import ilog.cpl.graph.background.IlpBackground;
import ilog.cpl.graph.background.IlpBackgroundFactory;
import ilog.cpl.graph.background.IlpBackgroundHandlingException;
import ilog.cpl.graph.background.IlpBackgroundSupport;
import ilog.cpl.graph.background.event.IlpBackgroundListener;
import ilog.cpl.graphic.views.IlpViewsView;
import ilog.views.IlvGraphic;
import ilog.views.IlvGraphicEnumeration;
import ilog.views.IlvManager;
import ilog.views.IlvManagerLayer;

import java.awt.Component;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;

import org.netbeans.api.registry.Context;
import org.openide.ErrorManager;
import org.openide.util.NbBundle;

/**
 * A utility class for controlling multiple background images within a network view.
 *
 */

public class BackgroundSupport implements IlpBackgroundSupport {
    /** The URL associated with the default background. */
    private static final URL DEFAULT_URL = null;
    
    /** The key for the folder containing the background loader objects. */
    private static final String LOADER_FOLDER =
            "Nokia/Tools/NetworkView/BackgroundLoaders/";
    
    /** The backgrounds used by this view indexed by URL. */
    private Map myBackgrounds;
    
    private static Logger getLogger() {
        return Logger.getLogger(BackgroundSupport.class.getPackage().getName());
    }

    /** A flag indicating whether or not edit mode is active. */
    private boolean myEditMode = false;
    
    /** A flag indicating whether or not background updates are being ignored. */
    private boolean myIgnoringUpdates = false;
    
    /** The view associated with this background support object. */
    private IlpViewsView myView;
	
	/** The Background Factories used in MultiLayer Background scenario */
	private Map backgroundFactories ;
    
    // OPERATIONS

    /**
     * Adds a new background.
     *
     * @param url The URL of the background to be created
     */
    private void addBackgroundURL(URL url) {
        if (!isIgnoringUpdates()) {
            IlpBackground background = createBackground(url);
            addBackgroundURL(url, background);
        }
    }
    
    /**
     * Adds a background from the specified URL.
     *
     * @param url The URL of the background
     */
    public void addBackground(URL url, EditableBackground background) {
        if (!isIgnoringUpdates()) {
            // As in addBackgroundURL, the index is taken while the URL's old background is still
            // registered, so a replacement keeps the old position.
            int index = computeIndex(url);
            try {
                addBackground(url, background, index);
            } catch (IlpBackgroundHandlingException e) {
                ErrorManager manager =
                        ErrorManager.getDefault().getInstance(
                    "com.nokia.oss.tpfvwt");
                Object[] args = {ExceptionUtilities.getMessage(e)};
                String message = NbBundle.getMessage(BackgroundSupport.class,
                        "BackgroundSupport.AddBackgroundFailed", args);
                manager.annotate(e, message);
                manager.notify(ErrorManager.ERROR, e);
            }
        }
    }
    
    /**
     * Adds the given background for the specified URL.
     *
     * @param url The URL of the background
     * @param background The background to be added
     */
    public void addBackgroundURL(URL url, IlpBackground background) {
        if (!isIgnoringUpdates()) {
            // The index is computed before the old entry is removed. Afterwards computeIndex could
            // no longer find the old position and would fall back to the top background.
            int index = computeIndex(url);
            if (myBackgrounds.containsKey(getURLString(url))) {
                removeBackgroundURL(url);
            }
            
            IlvManager manager = getManager();
            EditableBackground editable = (EditableBackground) background;
            IlvManagerLayer layer = editable.createLayer(myView, url);
            // The new layer starts at the bottom of the manager and is moved to its target
            // position by setIndex below.
            manager.addLayer(layer, 0);
            editable.notifyLayerAdded(myView, layer);

            myBackgrounds.put(getURLString(url), editable);
            
            // Fill in the data to be displayed.
            editable.fillLayer(myView, url, layer);
            
            // set the editable indication for each background layer
            editable.setEditable(myView, myEditMode);
            
            // Move layer to target index
            index += editable.getLayerCount();
            // The target is the computed index plus the layer count. For example, -1 from an empty
            // map plus one layer gives 0.
            editable.setIndex(myView, index);            
            editable.setVisible(myView, true);
            
            // Verify the new layer
            manager.setInsertionLayer(getTopBackground().getIndex());
            // The insertion layer must already point at the top background, because verifyManager
            // checks it. Any ordering problem surfaces here as IllegalStateException.
            verifyManager();
        }
        getLogger().finest(this.toString());
    }
    
    /**
     * Attaches this object to a view.
     *
     * @param view The view to attach to
     */
    private void attach(IlpViewsView view) {
        myView = view;

        myBackgrounds = new HashMap();
		backgroundFactories = new HashMap();

		try
		{
			registerBackgroundFactory("editable",
									  new BackgroundFactory(this) );
		}
		catch (IlpBackgroundHandlingException e)
		{
			ErrorManager manager =
				ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt");

			Object[] args = {ExceptionUtilities.getMessage(e)};
			String message = NbBundle.getMessage(BackgroundSupport.class,
													 "BackgroundSupport.RegisterBackgroundFactoryFailed",
													 args);
			manager.annotate(e, message);
			manager.notify(ErrorManager.ERROR, e);
		}

		// Updates are turned back on before the default background is added, since every add is
		// skipped while updates are ignored.
		setIgnoringUpdates( false );
		try
		{
			// The default background under the null URL is created on attach; getDefaultBackground
			// and the remove-all methods expect to find it.
			addBackground( DEFAULT_URL );
		}
		catch (IlpBackgroundHandlingException e)
		{
			ErrorManager manager =
					ErrorManager.getDefault().getInstance( "com.nokia.oss.tpfvwt");
			Object[] args = {ExceptionUtilities.getMessage(e)};
			String message = NbBundle.getMessage(BackgroundSupport.class,
													 "BackgroundSupport.AddBackgroundFailed",
													 args);
			manager.annotate(e, message);
			manager.notify(ErrorManager.ERROR, e);
		}
    }
    
    /**
     * Creates a background object for the specified URL.
     *
     * @param url The URL used to create a new background.
     * @return An IlpBackground object.
     */
    public IlpBackground createBackground(URL url) {
        // Every background starts as an EditableBackground in the current edit mode, whatever the
        // URL.
        return new EditableBackground(myEditMode);
    }
    
    /**
     * Detaches this object from a view.
     *
     * @exception IlpBackgroundHandlingException Thrown when an error occurs detaching
     *            from the view's layers
     */
    private void detach() throws IlpBackgroundHandlingException {
        // Updates are forced on so the removals below are not skipped.
        setIgnoringUpdates(false);
        removeBackgrounds();
        // removeBackgrounds only clears the default background, so it is removed separately here.
        removeBackground(DEFAULT_URL);
        myView = null;
        myBackgrounds = null;
    }
    
    /**
     * Prints the contents of the manager to a buffer (used by debugging code and exceptions)
     */ 
    public String dumpLayers()
    {
        StringBuffer dump = new StringBuffer();
        IlvManager manager = getManager();

        // Layers are listed from the top down, followed by the insertion layer.
        for (int i = manager.getLayersCount()-1; i >= 0; i--)
        {
            String visible = manager.isVisible(i) ?
                             "BackgroundSupport.Visible" :
                             "BackgroundSupport.Invisible";

            Object args[] = {
                i,
                manager.getManagerLayer(i).getName(),
                NbBundle.getMessage(this.getClass(), visible),
                manager.getManagerLayer(i).getCardinal()
            };
            dump.append(NbBundle.getMessage(this.getClass(), "BackgroundSupport.LayerDump", args));
            dump.append('\n');
        }
        Object args[] = { manager.getInsertionLayer() };
        dump.append(NbBundle.getMessage(this.getClass(), "BackgroundSupport.InsertionLayer", args));
        return dump.toString();
    }

    /**
     * Signals that all updates are complete.
     */
    public void endChangingBackground() {
        IlvManager manager = getManager();
        
        // This undoes the adjusting flags set by startChangingBackground.
        manager.setContentsAdjusting(false);
        manager.setSelectionAdjusting(false);
        
        manager.reDrawViews();
    }
    
    /**
     * Returns the background at a give index.
     *
     * @param index The index corresponding to a background
     * @return An EditableBackground object, containing information about
     *         the background.
     */
    public EditableBackground getBackground(int index) {
        IlvManagerLayer layer = getBackgroundLayer(index);
        return (EditableBackground)layer.getProperty("EDITABLE_BACKGROUND");
    }
    
    /**
     * Returns the background corresponding to a URL.
     *
     * @param url The URL corresponding to a background
     * @return An manager layer object, corresponding to the background.
     */
    public IlvManagerLayer getBackgroundLayer(URL url) {
        // An unknown URL gives null here, and the next call then fails with NullPointerException.
        EditableBackground background =
                (EditableBackground)myBackgrounds.get(getURLString(url));
        return background.getTopLayer(myView);
    }

    /**
     * Returns the number of layers used by backgrounds within the view.
     *
     * @return an integer
     */
    public int getBackgroundLayerCount() {
        int count = 0;
        
        // Counting first removes empty background layers, so this call can change the manager.
        dropEmptyLayers();

        IlvManager manager = getManager();
        for (int i=0; i < manager.getLayersCount(); i++) {
            IlvManagerLayer layer = manager.getManagerLayer(i);
            if (isBackgroundLayer(layer)) {
                count++;
            }
        }

        return count;
    }
    
    /**
     * Returns the layers corresponding to this view's backgrounds.
     *
     * @return A list of IlvManagerLayer objects
     */
    public IlvManagerLayer[] getBackgroundLayers() {
        IlvManager manager = getManager();
        List list = new ArrayList();
        for (int i=0; i < manager.getLayersCount(); i++) {
            IlvManagerLayer layer = manager.getManagerLayer(i);
            if (isBackgroundLayer(layer)) {
                list.add(layer);
            }
        }
        
        IlvManagerLayer[] layers = new IlvManagerLayer[list.size()];
        layers = (IlvManagerLayer[])list.toArray(layers);
        return layers;
    }
    
    /**
     * Returns the layers corresponding to a particular background.
     *
     * @param url The URL corresponding to a background
     * @return A array of IlvManagerLayer objects
     */
    public IlvManagerLayer[] getBackgroundLayers(URL url) {
        EditableBackground background =
                (EditableBackground)myBackgrounds.get(getURLString(url));
        IlvManagerLayer[] layers = new IlvManagerLayer[background.getLayerCount()];
        
        int top = background.getIndex();
        // Layers are returned bottom first. A top index of 4 with 3 layers gives layers 2, 3 and
        // 4.
        int bottom = top - background.getLayerCount() + 1;
        for (int i=0; i < layers.length; i++) {
            layers[i] = getBackgroundLayer(bottom+i);
        }
        
        return layers;
    }

    /**
     * Returns the list of background URLs for this view.
     *
     * @return A collection of URLs
     */
    private Collection getBackgroundURLs() {
        Set keys = new HashSet(myBackgrounds.keySet());
        // The default background sits under the null key and is left out of the returned URLs.
        keys.remove(getURLString(DEFAULT_URL));
        return getURLList(keys);
    }

    /**
     * Returns the bottom background.
     *
     * @return An EditableBackground instance
     */
    public EditableBackground getBottomBackground() {
        return getBackground(0);
    }
    
    /**
     * Returns the manager associated with the view.
     *
     * @return An IlvManager instance
     */
    public IlvManager getManager() {
		return myView.getManagerView().getManager();
    }
    
    /**
     * Returns the topmost background
     *
     * @return An EditableBackground instance
     */
    public EditableBackground getTopBackground() {
        IlvManager manager = getManager();
        int count = manager.getLayersCount();
        int index = 0;

        // The scan stops at the first background layer found from the top, except that a hit at
        // index 0 does not end it. With no background layer at all, the index stays 0 and
        // getBackground(0) throws IllegalArgumentException.
        for (int i=count-1; index == 0 && i >= 0; i--) {
            IlvManagerLayer layer = manager.getManagerLayer(i);
            if (isBackgroundLayer(layer)) {
                index = i;
            }
        }
        
        return getBackground(index);
    }
    
    /**
     * Checks to see if a layer is used by a background.
     *
     * @param layer The manager layer to check
     * @return True if the layer is used by a background
     */
    public boolean isBackgroundLayer(IlvManagerLayer layer) {
        // Layers from another manager are rejected rather than reported as non-background, since
        // their indexes would not refer to this manager.
        if (layer.getManager() != getManager()) {
            Object[] args = {layer.getName()};
            String message = NbBundle.getMessage(this.getClass(), "BackgroundSupport.BadManager", args);
            throw new IllegalArgumentException(message);
        }
        
        // A layer counts as a background layer only if it carries the EDITABLE_BACKGROUND
        // property. getBackground(int) reads the same property to find its owner.
        return layer.getProperty("EDITABLE_BACKGROUND") != null;
    }
    
    /**
     * Determines whether or not the indicated graphic is part of a background.
     */
    public static boolean isBackgroundGraphic(IlvGraphic graphic, IlvManager manager) {
        boolean isBackground = false;
        IlvManagerLayer layer = manager.getManagerLayer(graphic);
        isBackground = (layer.getProperty("EDITABLE_BACKGROUND") != null);
        return isBackground;
    }
    
    /**
     * Returns true if the layer specified by the index belongs to
     * any background.
     *
     * @param index The index to check
     * @return True if the layer belongs to any background
     */
    public boolean isBackgroundLayer(int index) {
        boolean isBackground = false;
        IlvManager manager = getManager();
        if (index >= 0 && index < manager.getLayersCount()) {
            IlvManagerLayer layer = manager.getManagerLayer(index);
            isBackground = isBackgroundLayer(layer);
        }

        return isBackground;
    }
    
    /**
     * Returns true if updates are ignored by this background support.
     *
     * @return True if updates are ignored, otherwise false
     */
    public boolean isIgnoringUpdates() {
        return myIgnoringUpdates;
    }
    
    /**
     * Checks to see if the background corresponding to a particular URL
     * is visible.
     *
     * @param url The URL of a background to check
     * @return True if the indicated background is visible
     */
    public boolean isVisible(URL url) {
        EditableBackground background =
                (EditableBackground)myBackgrounds.get(getURLString(url));
        return background.isVisible();
    }

    /**
     * Reloads a particular background.
     *
     * @param url The URL corresponding to a background
     */
    private void reload(URL url) {
        
        if (!isIgnoringUpdates()) {
            // The URL must already have a background. The same object is cleared and then passed
            // back through addBackgroundURL, which keeps its position via computeIndex.
            EditableBackground background =
                    (EditableBackground)myBackgrounds.get(getURLString(url));
            
            // Clear the data in the old layer, then fill with the new.
            background.clear(myView);
            
            // Reload the data.
            addBackgroundURL(url, background);
        }
    }

    /**
     * Reloads all backgrounds.
     */
    private void reloadAllBackgrounds() {
        
        Collection backgrounds = getBackgroundURLs();
        
        Iterator urls = backgrounds.iterator();
        while(urls.hasNext()) {
            reload((URL)urls.next());
        }
    }

    /**
     * Removes all backgrounds associated with this view.
     */
    private void removeAllBackgroundURLs() {
        
        if (!isIgnoringUpdates()) {
            Collection backgrounds = getBackgroundURLs();
            URL[] urls = new URL[backgrounds.size()];
            backgrounds.toArray(urls);
            for (int i=0; i < urls.length; i++) {
                removeBackgroundURL(urls[i]);
            }
            
            getDefaultBackground().clear(myView);
        }
    }
    
    
    /**
     * Removes a specified background.
     * 
     * @param url The URL corresponding to the background 
     *            to be removed
     */
    private void removeBackgroundURL(URL url) {
        
        if (!isIgnoringUpdates()) {
            if (myBackgrounds.containsKey(getURLString(url))) {
                EditableBackground background =
                        (EditableBackground)myBackgrounds.get(getURLString(url));
                
                int layers = background.getLayerCount();
                for (int i=0; i < layers; i++) {
                    // The index is read again on each pass because removing a layer shifts the
                    // ones above it down. Each pass removes the background's current top layer.
                    removeBackgroundLayer(background.getIndex());
                }
                
                myBackgrounds.remove(getURLString(url));
            }
        }
        
        getLogger().finest(this.toString());
    }
    
    /**
     * Sets a view's backgrounds.
     *
     * @param urls The URLs of the backgrounds
     */
    public void setBackgroundURLs(URL[] urls) {
        if (!isIgnoringUpdates()) {
            // Remove any existing backgrounds
            removeAllBackgroundURLs();
            
            // Add the new backgrounds one by one
            for (int i=0; i < urls.length; i++) {
                // Each URL gets a new EditableBackground in the current edit mode and is placed by
                // computeIndex relative to the current top background.
                addBackgroundURL(urls[i]);
            }
            
            // The default background is cleared but kept in the map.
            getDefaultBackground().clear(myView);
        }
    }
    
    /**
     * Sets the edit mode flag.
     *
     * @param editMode True/false depending on if edit mode is turned on/off
     */
    public void setEditMode(boolean editMode) {
        // Only a real change is passed on. Every background, the default one included, gets the
        // new mode; new ones get it through createBackground.
        if (editMode != myEditMode) {
            myEditMode = editMode;

            // Change the mode for each background, which sets the mode for each
            // constituent layer.
            Iterator backgrounds = myBackgrounds.values().iterator();
            while (backgrounds.hasNext()) {
                EditableBackground background =
                        (EditableBackground)backgrounds.next();
                background.setEditable(myView, myEditMode);
            }
        }
    }

    /**
     * Sets whether or not updates are ignored by this background support.
     *
     * @param ignore True if updates are to be ignored, otherwise false
     */
    public void setIgnoringUpdates(boolean ignore) {
        myIgnoringUpdates = ignore;
    }
    
    /**
     * Changes a background's visibility.
     *
     * @param url The URL of the background
     * @param visible True if background is to be visible, otherwise false
     */
    public void setVisible(URL url, boolean visible) {
        // The URL must be registered; an unknown one fails with NullPointerException.
        EditableBackground background =
                (EditableBackground)myBackgrounds.get(getURLString(url));
        background.setVisible(myView, visible);
    }
    
    /**
     * Signals the creator that significant multiple updates that affect
     * multiple layers of the view object's contents are about to commence.
     */
    public void startChangingBackground() {
        IlvManager manager = getManager();
        
        // This must be paired with endChangingBackground, which resets both adjusting flags and
        // redraws the views.
        manager.initReDraws();
        manager.setContentsAdjusting(true);
        manager.setSelectionAdjusting(true);
    }
    
    /**
     * Generates a string representation of the background.
     */
    @Override
    public String toString() {
        NetworkView tool = (NetworkView)
            SwingUtilities.getAncestorOfClass(NetworkView.class, myView.getManagerView());
        // A view without a NetworkView ancestor is shown with a null name instead of failing.
        String view = tool == null ? null : tool.getController().getModel().getViewName();
        
        return "BackgroundSupport[ view=" + view + ", ignoringUpdates=" +
            myIgnoringUpdates + ", editMode=" + myEditMode + ", layers=" +
            getManager().getLayersCount() + "\n" + dumpLayers() + "]";
    }
    
    
    // INTERNAL OPERATIONS

    /**
     * Computes an insertion index for the specified URL.  If the URL corresponds
     * to an existing background, that position is used, otherwise the index
     * of the top background is returned.
     *
     * @param url The URL of a specific background
     * @return An index position at which to add the background
     */
    private int computeIndex(URL url) {
        int index = -1;
        
        if (myBackgrounds.containsKey(getURLString(url))) {
            // The file already exists, so use the same location
            EditableBackground editable =
                    (EditableBackground)myBackgrounds.get(getURLString(url));
            // This points to the slot just below the existing background's layers. A top index of
            // 5 with 2 layers (layers 4 and 5) gives 3.
            index = editable.getIndex() - editable.getLayerCount();
        }
        
        // With no backgrounds registered the result stays -1. Adding one layer then gives -1 + 1 =
        // 0 as its target index.
        if (myBackgrounds.size() > 0) {
            // If the slot below the old background belongs to another background, the new one goes
            // to that background's top. Otherwise it goes to the top background's index.
            if (index >= 0 && isBackgroundLayer(index)) {
                // Insert in the position of the current background.
                EditableBackground editable = getBackground(index);
                index = editable.getIndex();
            } else {
                // Insert just above the currently topmost background
                EditableBackground top = getTopBackground();
                index = top.getIndex();
            }
        }
        
        return index;
    }
    
    /**
     * Throws an exception if the layer index is not a background layer.
     */
    private void ensureBackgroundLayer(int index) {
       if (!isBackgroundLayer(index))
       {        
            Object[] args = {
                index,
                dumpLayers()
            };
            String message = NbBundle.getMessage(this.getClass(), "BackgroundSupport.BadLayerIndex", args);

            RuntimeException e = new IllegalArgumentException(message);

            // Mark the layer structure as corrupted
            ErrorManager manager = ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt");
            // The exception carries a dump of every layer and is marked as a corrupted layer
            // structure before being thrown.
            manager.annotate(e, NbBundle.getMessage(this.getClass(), "BackgroundSupport.Corrupted"));

            throw e;
        }
    }
    
    /**
     * Adds a layer to the current background.
     */        
    IlvManagerLayer addLayer(int index) {
        IlvManager manager = getManager();

        // Determine what background we are updating
        EditableBackground background = null;
        // The new layer joins the background at index, or the topmost one if that slot is not a
        // background layer. It takes that background's visibility and selectability.
        if (isBackgroundLayer(index)) {
            background = getBackground(index);
        } else {
            background = getTopBackground();
        }
        
        IlvManagerLayer layer = new IlvManagerLayer();
        manager.addLayer(layer, index);
        manager.setVisible(index, background.isVisible(), true);
        manager.setSelectable(index, background.isEditable());
        
        background.notifyLayerAdded(myView, layer);
        manager.setInsertionLayer(getTopBackground().getIndex());
        verifyManager();

        return layer;
    }
    
    /**
     * Deletes the graphic contents associated with the specified layer.  The layer itself
     * remains intact.
     */
    void deleteAll(int index) {
        // The graphics are deleted but the layer stays, so the background's layer count is
        // unchanged.
        ensureBackgroundLayer(index);
        
        getManager().deleteAll(index, true);
    }
    
    /**
     * Removes any empty layers associated with all backgrounds.
     */
    void dropEmptyLayers() {
        IlvManager manager = getManager();
        EditableBackground top = getTopBackground();
        int index = top.getIndex();
        
        for (int i=0; i <= index; i++) {
            IlvManagerLayer layer = manager.getManagerLayer(i);
            // An empty layer is dropped only when its background keeps another layer, so every
            // background keeps at least one layer.
            if (layer.getCardinal() == 0) {
                EditableBackground background = getBackground(layer.getIndex());
                if (background != null) {
                    if (background.getLayerCount() > 1) {
                        removeBackgroundLayer(layer.getIndex());
                        // Layers above a removed one move down by one, so the upper bound shrinks
                        // with each removal.
                        index--;
                    }
                }
            }
        }
        
        // Reset the insertion layer
        getManager().setInsertionLayer(getTopBackground().getIndex());
        verifyManager();
    }
    
    /**
     * Returns the manager layer at a particular index, which must be
     * a background layer.
     */
    IlvManagerLayer getBackgroundLayer(int index) {
        ensureBackgroundLayer(index);

        IlvManager manager = getManager();
        return manager.getManagerLayer(index);
    }
    
    int getBackgroundLayerCount(URL url) {
        int layers = 0;
        
        try {
            NetworkView tool = (NetworkView)
            SwingUtilities.getAncestorOfClass(NetworkView.class, (Component)myView);
            
            DomainEntity view = tool.getController().getModel().getView();
            // A view entity from the model supplies the layer count through its contents aspect.
            // Without one, the default reader counts the layers at the URL.
            if (view != null) {
                Pin pin = view.pin();
                ViewContentsAspect contents =
                    (ViewContentsAspect)view.getAspect("TPFVWC_ViewContentsAspect", pin);                
                layers = contents.getLayerCount();
                // The entity is pinned only while its contents aspect is read.
                view.unpin(pin);
            } else {
                layers = DefaultReader.singleton().getLayerCount(myView, url);
            }
        } catch (Exception e) {
            Object[] args = {url.toExternalForm()};
            String message = NbBundle.getMessage(this.getClass(), "BackgroundSupport.BadURL", args);
            IllegalArgumentException iae = new IllegalArgumentException(message);
            iae.initCause(e);
            throw iae;
        }
        return layers;
    }

    EditableBackground getDefaultBackground() {
        return (EditableBackground)myBackgrounds.get(getURLString(DEFAULT_URL));
    }
    
    /**
     * Gets a background loader for the specified url if one is available.
     *
     * @param url The url to be loaded
     * @return A BackgroundReader object
     * @exception MissingResourceException Thrown when the loader folder is missing
     *            or the given URL is not readable by any known BackgroundReader objects.
     */            
    BackgroundReader getReader(URL url) throws IOException {
        // Search all registered readers for a match
        BackgroundReader reader = null;
        
        Context root = Context.getDefault();
        Context context = root.getSubcontext(LOADER_FOLDER);
        
        // A missing loader folder is reported as MissingResourceException keyed by the folder
        // name.
        if (context == null) {
            Object[] args = { LOADER_FOLDER };
            String message = NbBundle.getMessage( ViewExtensions.class, "BackgroundSupport.FolderMissing", args);
            throw new MissingResourceException(message, 
                                               this.getClass().getName(), 
                                               LOADER_FOLDER);            
        }

        // The first reader in iteration order that accepts the URL is used, even if later readers
        // would accept it as well.
        for (Iterator iterator = context.getBindingNames().iterator(); 
             reader == null && iterator.hasNext(); ) {
            String name = (String) iterator.next();
            // Bindings that yield no object are skipped.
            BackgroundReader aReader = (BackgroundReader) context.getObject(name, null);
            if (aReader != null && aReader.isReadable(myView, url)) {
                reader = aReader;
            }
        }

        if (reader == null) 
        {
            // Determine the mime type for better feedback
            String mime = NbBundle.getMessage(this.getClass(), "BackgroundSupport.NoMimeType");

            try 
            {
                NbURLAccessService urls = IlogResourceManager.getUrlAccessService();
                // The MIME type only feeds the message. If the lookup fails, the bundle's default
                // text is kept and the MissingResourceException below is still thrown.
                mime = urls.getMimeType(url);
            } 
            catch (Exception ignore) 
            {
                // Don't raise exception during exception handling
                getLogger().log( Level.FINEST, " Don't raise exception during exception handling " + ignore.getLocalizedMessage());
            }
            Object[] args = { url, mime };
            String message = NbBundle.getMessage(this.getClass(), "BackgroundSupport.BadMimeType", args);
            throw new MissingResourceException(message, 
                                               this.getClass().getName(), 
                                               mime);
        }
        return reader;
    }

    /**
     * Removes the layer found at the specified index. 
     */
    void removeBackgroundLayer(int index) {       
        EditableBackground background = getBackground(index);

        IlvManager manager = getManager();
        IlvManagerLayer layer = manager.getManagerLayer(index);
        
        manager.removeLayer(index, true);
        background.notifyLayerRemoved(myView, layer);
        // Removing a background's last layer also drops its map entry. The flag is forced off for
        // that call so removeBackgroundURL does not skip it, and is then restored.
        if (background.getLayerCount() == 0) {
            // The background has no layers left
            boolean isIgnoringUpdates = isIgnoringUpdates();
            setIgnoringUpdates(false);
            removeBackgroundURL(background.getUrl());
            setIgnoringUpdates(isIgnoringUpdates);
        }
        
        // Reset the insertion layer
        EditableBackground top = getTopBackground();
        // getTopBackground needs at least one background layer left in the manager; otherwise it
        // throws IllegalArgumentException.
        manager.setInsertionLayer(top.getIndex());
        verifyManager();
    }        
    
    /**
     * Sets the editable state for a particular layer.
     */
    void setLayerEditable(int index, boolean editable) {
        ensureBackgroundLayer(index);

        IlvManagerLayer layer = getBackgroundLayer(index);
        IlvManager manager = getManager();
        
        manager.setSelectable(index, editable);
        
        // Must deselect all graphics in the selected layer
        IlvGraphicEnumeration graphics = layer.getElements();
        while (graphics.hasMoreElements()) {
            IlvGraphic graphic = graphics.nextElement();
            manager.setSelected(graphic, false, true);
        }
    }        
    
    /**
     * Sets the visibility for a particular layer.
     */    
    void setLayerVisible(int index, boolean visible) {
        ensureBackgroundLayer(index);

        IlvManager manager = getManager();
        manager.setVisible(index, visible, true);
    }
    
    /**
     * Shifts a layer from one index position to another.
     *
     * @param from The index position to be shifted
     * @param to The index position to move to
     */
    void shiftLayer(int from, int to) {
        IlvManager manager = getManager();
        
        if (from > to) {
            // Adjacent swaps move one layer while the ones in between shift by one. Moving from 5
            // to 2 swaps 5-4, 4-3, 3-2, so the layers formerly at 2 to 4 each move up one. Equal
            // indexes do nothing.
            for (int i=from; i > to; i--) {
                manager.swapLayers(i, i-1, true);
            }
        } else if (from < to) {
            for (int i=from; i < to; i++) {
                manager.swapLayers(i, i+1, true);
            }
        }
    }

    
    /**
     * Verifies that a manager's layers are consistent with respect
     * to the layers used by each background.  A manager should contain all
     * layers for the topmost background, followed by the layers for the second
     * topmost background, and so on, with no non-background layer below a
     * background layer.  The insertion layer should be the topmost background
     * layer.  Good to run after every layer operation.
     */
    void verifyManager() 
    {
        IlvManager manager = getManager();
        int top = -1;
        for (int i=manager.getLayersCount()-1; i >= 0; i--) 
        {
            if (isBackgroundLayer(i)) 
            {
                if (top == -1) {
                    top = i;
                }
                EditableBackground background = getBackground(i);

                int index = background.getIndex();
                int layers = background.getLayerCount()-1;
                // Each background owns an unbroken run of layers ending at its getIndex(). With an
                // index of 6 and 3 layers, only layers 4 to 6 may point to it; anywhere else means
                // the layer order is corrupted.
                if (!(i <= index && i >= index - layers)) 
                {
                    Object[] args = {background.getName(), background.getLayerCount(), dumpLayers()};
                    String message = NbBundle.getMessage(this.getClass(), "BackgroundSupport.BadLayerCount", args);

                    throw new IllegalStateException(message);
                }

            } 
            else if (top >= 0) 
            {
                // Below the topmost background layer, every layer must belong to some background.
                // Non-background layers may sit only above the backgrounds.
                String message = NbBundle.getMessage(this.getClass(), "BackgroundSupport.BadLayerOrder", dumpLayers());

                throw new IllegalStateException(message);
            }
        }
        
        // With no background layers, top stays -1, so the insertion layer must then be -1 too.
        if (manager.getInsertionLayer() != top) 
        {
            String message = NbBundle.getMessage(this.getClass(), "BackgroundSupport.BadInsertionLayer", dumpLayers());

            throw new IllegalStateException(message);
        }
    }
    
    
	public void addBackground(URL url) throws IlpBackgroundHandlingException {
		addBackgroundURL( url );
	}
	
	public void addBackground(URL url, int index) throws IlpBackgroundHandlingException {
	}
	
	/**
	 * Adds a new background at the specified index.
	 *
	 * @param url The URL of the background
	 * @param background The background to be added
	 * @param index The index at which to add the background
	 * @exception IlpBackgroundHandlingException Thrown when the background cannot
	 *            be created.
	 */
	public void addBackground(URL url, IlpBackground background, int index) throws IlpBackgroundHandlingException {
		getLogger().finest("BackgroundSupport::addBackground");

		if ( !isIgnoringUpdates() ) {
			// The caller's index is used as given. It should be computed before this removal, as
			// addBackground(URL, EditableBackground) does.
			if (myBackgrounds.containsKey(getURLString(url))) {
				removeBackground(url);
			}

            IlvManager manager = getManager();
			EditableBackground editable = (EditableBackground) background;
            IlvManagerLayer layer = editable.createLayer(myView, url);
            manager.addLayer(layer, 0);
            editable.notifyLayerAdded(myView, layer);

			myBackgrounds.put(getURLString(url), editable);

			// Fill in the data to be displayed.
			editable.fillLayer( myView, url, layer );

			// set the editable indication for each background layer
			editable.setEditable( myView, myEditMode );

			// Move layer to target index
			index += editable.getLayerCount();
			// As in addBackgroundURL, the target top index is the given index plus the layer
			// count.
			editable.setIndex( myView, index );
            editable.setVisible(myView, true);

			// Verify the new layer
			manager.setInsertionLayer( getTopBackground().getIndex());
			verifyManager();
		}
	}
	
	
	public void addBackgroundListener(IlpBackgroundListener listener) {
	}
	
	public void addBackgrounds(List backgrounds) throws IlpBackgroundHandlingException {
	}
	
	public IlpBackgroundFactory getBackgroundFactory(String extension) {
		// An unknown extension gets a new BackgroundFactory that is cached for later calls. It is
		// returned even if registration failed.
		IlpBackgroundFactory factory = (IlpBackgroundFactory) backgroundFactories.get(extension);
		if ( factory == null )
		{
			factory = new BackgroundFactory(this);
			try
			{
				registerBackgroundFactory(extension, factory);
			}
			catch (IlpBackgroundHandlingException e)
			{
				ErrorManager manager =
					ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt");

				Object[] args = {ExceptionUtilities.getMessage(e)};
				String message = NbBundle.getMessage(BackgroundSupport.class,
														 "BackgroundSupport.RegisterBackgroundFactoryFailed",
														 args);
				manager.annotate(e, message);
				manager.notify(ErrorManager.ERROR, e);
			}
		}
		
		return factory;
	}
	
	public IlpBackground getBackgroundInstance(URL url) throws IlpBackgroundHandlingException {
		// This returns null for an unknown URL; the null URL returns the default background.
		return (IlpBackground) myBackgrounds.get(getURLString(url));
	}
	
	public List getBackgrounds() {
		Collection col = getBackgroundURLs();
		return new ArrayList(col);
	}
	
	public IlpViewsView getView() {
		return myView;
	}
	
	public void moveBackground(URL url, int index) throws IlpBackgroundHandlingException {
	}
	
	public void registerBackgroundFactory(String extension, IlpBackgroundFactory backgroundFactory) throws IlpBackgroundHandlingException {
		backgroundFactories.put( extension, backgroundFactory );
	}
	
	public void reloadBackground(URL url) throws IlpBackgroundHandlingException {
		reload( url );
	}
	
	public void reloadBackgrounds() throws IlpBackgroundHandlingException {
		reloadAllBackgrounds();
	}
	
	public void removeBackground(URL url) throws IlpBackgroundHandlingException {
		removeBackgroundURL( url );
	}
	
	public void removeBackgroundListener(IlpBackgroundListener listener) {
	}
	
	public void removeBackgrounds() throws IlpBackgroundHandlingException {
		if ( !isIgnoringUpdates() ) {
			// getBackgrounds leaves out the default background, so that one is only cleared below,
			// never removed.
			Collection backgrounds = getBackgrounds();
			URL[] urls = new URL[backgrounds.size()];
			
			backgrounds.toArray(urls);
			for (int i=0; i < urls.length; i++) {
				removeBackground(urls[i]);
			}
			
			getDefaultBackground().clear(myView);
		}
	}
	
	public void setView(IlpViewsView view) throws IlpBackgroundHandlingException {
		attach( view );
	}
	
	private String getURLString(URL url)
	{
		// A null URL maps to a null key. The default background, whose URL is null, is stored
		// under that key in the HashMap.
		String urlString = null;
		if ( url != null )
			  urlString = url.toExternalForm();

		return urlString;
	}
	
	private URL getURL(String urlStr)
	{
		URL url = null;
		if ( urlStr != null )
		{
			try
			{
				url = new URL( urlStr );
			}
			catch (MalformedURLException e)
			{
				// A malformed key is logged and yields a null list entry rather than an exception.
				getLogger().warning("Error while converting string to URL." + e);
			}
		}
		
		return url;
	}
	
	private List getURLList(Collection url)
	{
		List urlList = new ArrayList();

		for( Iterator iterator = url.iterator(); iterator.hasNext(); )
		{
			// Keys are external-form strings; they are turned back into new URL objects here.
			urlList.add( getURL( (String) iterator.next() ) );
		}
		  
		return urlList;
	}


}
