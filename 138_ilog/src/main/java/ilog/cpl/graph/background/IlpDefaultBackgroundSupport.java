package ilog.cpl.graph.background;

import ilog.cpl.graph.IlpGraphLoggers;
import ilog.cpl.graph.background.event.IlpBackgroundEvent;
import ilog.cpl.graph.background.event.IlpBackgroundListener;
import ilog.cpl.graph.background.internal.IlpBackgroundBatchingSupport;
import ilog.cpl.graph.background.internal.IlpBackgroundUtilities;
import ilog.cpl.graphic.views.IlpViewsView;
import ilog.cpl.service.internal.IlpURLUtil;
import ilog.util.IlEventObject;
import ilog.util.internal.IlAbstractEventListenerSupport;
import ilog.util.internal.IlEventListenerSupport;
import ilog.views.IlvManager;
import ilog.views.IlvManagerLayer;
import ilog.views.IlvManagerView;
import ilog.views.maps.theme.IlvMapStyleControllerProperty;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

/**
 * Keeps backgrounds and backgroundURLs as parallel lists: the entry at one index in each describes
 * the same background. Every change below updates both lists together while holding the manager's
 * tree lock.
 */
public class IlpDefaultBackgroundSupport implements IlpBackgroundSupport {

	protected IlpViewsView view;
	protected IlpBackgroundBatchingSupport batchingSupport;

	/**
	 * The available {@link IlpBackgroundFactory}
	 */
	protected Map backgroundFactories;

	/**
	 * The list of background URLs handled by this IlpBackgroundSupport instances
	 */
	protected List backgroundURLs;

	/**
	 * A read-only view of {@link #backgroundURLs}
	 */
	protected List readOnlyBackgroundURLs;

	/**
	 * The list of {@link IlpBackground} backgrounds handled by this IlpBackgroundSupport instances
	 */
	protected List backgrounds = new ArrayList();

	/**
	 * A read-only view of {@link #backgrounds}
	 */
	protected List readOnlyBackgrounds = Collections.unmodifiableList(backgrounds);
	//
	// Event handling
	//

	/**
	 * The property listener that listens to changes in background properties. This listener is added to each
	 * {@link #backgrounds background} managed by this support instance.
	 */
	protected PropertyChangeListener backgroundPropertyListener;

	private IlEventListenerSupport listenerSupport;

	//
	// Constructor
	//

	public IlpDefaultBackgroundSupport() {
		backgroundURLs = new ArrayList();
		readOnlyBackgroundURLs = Collections.unmodifiableList(backgroundURLs);

		backgroundFactories = new HashMap();

		batchingSupport = new IlpBackgroundBatchingSupport(this);

		backgroundPropertyListener = new BackgroundPropertyChangeListener();

		listenerSupport = new IlEventListenerSupport();

		// register the default background factories
		try {
			// A registration failure is only logged, so the instance is still constructed,
			// possibly with some extensions unregistered.
			registerBackgroundFactories();
		} catch (IlpBackgroundHandlingException e) {
			IlpGraphLoggers.ilog_cpl_graph_background.log(Level.SEVERE,
			        "Could not register default background factories with this exception:\n{0}", new Object[]{e.getLocalizedMessage()});
		}
	}

	//
	// Methods
	//

	public void addBackground(URL url, int pos) throws IlpBackgroundHandlingException {

		// Perform common checks
		IlpBackgroundUtilities.throwExceptionIfNull(url, "URL cannot be null");

		// A URL that is already handled is ignored silently, and no event is fired.
		if (backgroundURLs.contains(url))
			// the background is already in the list
			return;

		// Only the upper bound is capped. With 3 backgrounds, pos 7 becomes 3, which means append.
		pos = clampIndex(pos);

		IlpBackground newBg = null;
		try {
			newBg = createBackground(url);
		} catch (IlpBackgroundHandlingException e) {
			throw new IlpBackgroundHandlingException(MessageFormat.format("Could not add background {0} as the appropriate IlpBackground instance could not be created with this exception:\n{1}", new Object[]{
			        url, e.getLocalizedMessage()}), e);
		}
		// The property listener rebuilds the URL from this string, so it must be present. It is
		// set here, before handleBackgroundCreation attaches the listener, so the listener's
		// rejection of "url" changes does not fire.
		if (newBg.getProperty("url") == null) {
			newBg.setProperty("url", url.toExternalForm());
		}

		addBackground(url, newBg, pos);
	}

	public void addBackground(URL url) throws IlpBackgroundHandlingException {
		addBackground(url, getBackgrounds().size());
	}

	public void addBackground(URL url, IlpBackground bg, int pos) throws IlpBackgroundHandlingException {
		// Perform common checks
		IlpBackgroundUtilities.throwExceptionIfNull(url, "URL cannot be null");
		IlpBackgroundUtilities.throwExceptionIfNull(bg, "IlpBackground cannot be null");

		// Perform specific checks
		if (!IlpURLUtil.Exists(url)) {
			// the URL is invalid
			throw new IlpBackgroundHandlingException("Cannot add background as the URL provided cannot be accessed: " + url);
		}

		// //////////////////////////////////////////////////////////////////
		// Add the background
		// //////////////////////////////////////////////////////////////////

		int idx = getManagerLayerIndex(bg, pos);
		IlvManager manager = getManager();
		// Manager changes are made under the tree lock with redraws batched. setContentsAdjusting
		// and reDrawViews are reset in finally so that a failure does not leave the manager
		// adjusting or the views stale.
		synchronized (manager.getTreeLock()) {
			manager.initReDraws();

			manager.setContentsAdjusting(true);
			try {
				handleBackgroundCreation(bg, url, clampIndex(pos), idx);
			} catch (IlpBackgroundHandlingException e) {
				throw new IlpBackgroundHandlingException(MessageFormat.format("Could not add background {0} as the graphical representation could not be created with this exception:\n{1}",
				        new Object[]{url, e.getLocalizedMessage()}), e);
			} finally {
				manager.setContentsAdjusting(false);
				manager.reDrawViews();
			}
		}

		// //////////////////////////////////////////////////////////////////
		// Fire the change
		// //////////////////////////////////////////////////////////////////
		fireBackgroundEvent(IlpBackgroundEvent.Type.BackgroundAdded, bg, pos, url);
	}

	/**
	 * The outer initReDraws/reDrawViews pair groups the nested redraws into one. URLs already
	 * present are skipped, and processing stops at the first failure, leaving earlier additions in
	 * place.
	 */
	public void addBackgrounds(List urls) throws IlpBackgroundHandlingException {
		IlvManager m = getManager();
		synchronized (m.getTreeLock()) {
			m.initReDraws();

			try {
				for (int i = 0; i < urls.size(); i++) {
					addBackground((URL) urls.get(i));
				}
			} finally {
				m.reDrawViews();
			}
		}
	}

	public void removeBackground(URL url) throws IlpBackgroundHandlingException {
		IlpBackgroundUtilities.throwExceptionIfNull(url, "URL cannot be null");

		// //////////////////////////////////////////////////////////////////////
		// Remove the IlpBackground instance from the IlvManager, IlvManagerView
		// and this IlpBackgroundSupport instance;
		// //////////////////////////////////////////////////////////////////////
		IlvManager manager = getManager();

		// getBackgroundInstance throws for an unknown URL, so pos below is never -1.
		IlpBackground bg = getBackgroundInstance(url);
		int pos = this.backgroundURLs.indexOf(url);
		synchronized (manager.getTreeLock()) {
			manager.initReDraws();

			// make sure to set the contentsAdjusting property of IlvManager to true
			manager.setContentsAdjusting(true);
			try {
				handleBackgroundDisposal(bg);
			} catch (IlpBackgroundHandlingException e) {
				throw new IlpBackgroundHandlingException(MessageFormat.format("Could not remove background {0} as the graphical representation could not be disposed with this exception:\n{1}",
				        new Object[]{url, e.getLocalizedMessage()}), e);
			} finally {

				// reset the contentsAdjusting property
				manager.setContentsAdjusting(false);
				manager.reDrawViews();
			}
		}

		// //////////////////////////////////////////////////////////////////
		// Fire the change
		// //////////////////////////////////////////////////////////////////
		fireBackgroundEvent(IlpBackgroundEvent.Type.BackgroundRemoved, bg, pos, url);
	}

	public void reloadBackground(URL url) throws IlpBackgroundHandlingException {
		IlpBackgroundUtilities.throwExceptionIfNull(url, "URL cannot be null");

		// //////////////////////////////////////////////////////////////////////
		// Dispose and re-create the IlpBackground instance in the IlvManager,
		// IlvManagerView and this IlpBackgroundSupport instance;
		// //////////////////////////////////////////////////////////////////////
		int pos = this.backgroundURLs.indexOf(url);
		// Reloading requires a URL this instance already handles.
		if (pos == -1)
			throw new IlpBackgroundHandlingException(MessageFormat.format("Could not reload background {0} as it is not being handled by this IlpBackgroundSupport instance",
			        new Object[]{url}));

		IlvManager manager = getManager();
		// The layer index is read before disposal, because disposal removes oldBg from backgrounds
		// and getManagerLayerIndex would then no longer find it and fall back to the layer of
		// whatever background now sits at pos.
		IlpBackground oldBg = (IlpBackground) this.backgrounds.get(pos);
		int idx = getManagerLayerIndex(oldBg, pos);

		synchronized (manager.getTreeLock()) {
			manager.initReDraws();

			// make sure to set the contentsAdjusting property of IlvManager to true
			manager.setContentsAdjusting(true);
			try {
				handleBackgroundDisposal(oldBg);
				// The same instance is recreated at its former list position and manager layer
				// index, so reloading keeps both the background order and the layer stacking
				// unchanged.
				handleBackgroundCreation(oldBg, url, pos, idx);
			} catch (IlpBackgroundHandlingException e) {
				throw new IlpBackgroundHandlingException(MessageFormat.format("Could not reload background {0} with this exception:\n{1}",
				        new Object[]{url, e.getLocalizedMessage()}), e);
			} finally {
				// reset the contentsAdjusting property
				manager.setContentsAdjusting(false);
				manager.reDrawViews();
			}
		}

		// //////////////////////////////////////////////////////////////////////
		// Fire the change
		// //////////////////////////////////////////////////////////////////////
		fireBackgroundEvent(IlpBackgroundEvent.Type.BackgroundReloaded, oldBg, pos, url);
	}

	/**
	 * Returns URLs, not background instances. The list is read-only and reflects later changes.
	 */
	public List getBackgrounds() {
		return readOnlyBackgroundURLs;
	}

	public void removeBackgrounds() throws IlpBackgroundHandlingException {
		IlvManager m = getManager();
		synchronized (m.getTreeLock()) {
			m.initReDraws();
			m.setContentsAdjusting(true);

			try {
				// The loop always takes index 0 because each disposal removes that entry from both
				// lists and shifts the rest down, so every event reports index 0.
				while (backgrounds.size() > 0) {
					// Remove the backgrounds one by one so that at any given time this
					// IlpBackgroundSupport only knows about backgrounds that still
					// exist.

					int index = 0;
					IlpBackground background = (IlpBackground) backgrounds.get(index);
					URL url = (URL) backgroundURLs.get(index);
					try {
						handleBackgroundDisposal(background);
					} catch (IlpBackgroundHandlingException e) {
						// On failure, backgrounds already removed stay removed, and the failing
						// one and all after it are kept.
						throw new IlpBackgroundHandlingException(MessageFormat.format("Could not remove all backgrounds with this exception:\n{0}",
						        new Object[]{e.getLocalizedMessage()}), e);
					}
					// //////////////////////////////////////////////////////////////
					// Fire the change
					// /////////////////////////////////////////////////////////////
					fireBackgroundEvent(IlpBackgroundEvent.Type.BackgroundRemoved, background, index, url);
				}
			} finally {
				m.setContentsAdjusting(false);
				m.reDrawViews();
			}
		}
	}

	/**
	 * A null extension finds no factory.
	 */
	public IlpBackgroundFactory getBackgroundFactory(String extension) {
		if (extension != null) {
			return (IlpBackgroundFactory) backgroundFactories.get(extension);
		}
		return null;
	}

	/**
	 * A null factory unregisters the extension.
	 */
	public void registerBackgroundFactory(String extension, IlpBackgroundFactory backgroundFactory) throws IlpBackgroundHandlingException {
		if (backgroundFactory == null) {
			backgroundFactories.remove(extension);
		} else {
			backgroundFactories.put(extension, backgroundFactory);
		}
	}

	/**
	 * The view is assigned only after the map style controller update succeeds, because
	 * updateMapStyleController reads this.view as the previous view.
	 */
	public void setView(IlpViewsView view) throws IlpBackgroundHandlingException {
		try {
			updateMapStyleController(view);
		} catch (IlpBackgroundHandlingException e) {
			throw new IlpBackgroundHandlingException(MessageFormat.format("Could not set the IlpViewView with this exception:\n{0}",
			        new Object[]{e.getLocalizedMessage()}), e);
		}
		this.view = view; // will work for null too
	}

	public IlpBackground getBackgroundInstance(URL url) throws IlpBackgroundHandlingException {
		int pos = backgroundURLs.indexOf(url);

		if (pos == -1) {
			throw new IlpBackgroundHandlingException(MessageFormat.format("Could not provide the IlpBackground instance for background {0} as it is not being handled by this IlpBackgroundSupport instance",
			        new Object[]{url}));
		}
		return (IlpBackground) backgrounds.get(pos);
	}

	public void reloadBackgrounds() throws IlpBackgroundHandlingException {
		IlvManager m = getManager();
		synchronized (m.getTreeLock()) {
			m.initReDraws();
			m.setContentsAdjusting(true);
			try {
				// Each reload keeps its background at the same position, so this index loop visits
				// every background once. The loop stops at the first failure.
				for (int i = 0; i < backgroundURLs.size(); i++) {
					try {
						reloadBackground((URL) backgroundURLs.get(i));
					} catch (IlpBackgroundHandlingException e) {
						throw new IlpBackgroundHandlingException(MessageFormat.format("Could not reload all backgrounds with this exception:\n{0}",
						        new Object[]{e.getLocalizedMessage()}), e);
					}
				}
			} finally {
				m.setContentsAdjusting(false);
				m.reDrawViews();
			}
		}
	}

	public void moveBackground(URL url, int index) throws IlpBackgroundHandlingException {
		// Negative indexes are rejected, and larger ones are capped at the last background position.
		if (index < 0)
			throw new IlpBackgroundHandlingException("Invalid index provided: " + index);

		IlpBackgroundUtilities.throwExceptionIfNull(url, "URL cannot be null");
		int pos = backgroundURLs.indexOf(url);
		if (pos == -1) {
			throw new IlpBackgroundHandlingException(MessageFormat.format("Could not move the IlpBackground instance for background {0} as it is not being handled by this IlpBackgroundSupport instance",
			        new Object[]{url}));
		}

		index = Math.min(index, backgrounds.size() - 1);
		if (index == pos)
			return; // no change

		IlpBackground bg = null;
		{
			IlvManager m = getManager();
			synchronized (m.getTreeLock()) {
				m.initReDraws();
				m.setContentsAdjusting(true);
				try {
					// /////////////////////////////////////////////////////////////////
					// 1. find the new location in the IlvManager and the IlvManagerView
					// /////////////////////////////////////////////////////////////////
					IlpBackground bgAtIndex = (IlpBackground) backgrounds.get(index);
					List layerAtIndex = bgAtIndex.getManagerLayers();
					// /////////////////////////////////////////////////////////////////
					// 2. insert the concerned layers in the IlvManager at this new
					// location. All layer indexes will be updated as appropriate.
					// /////////////////////////////////////////////////////////////////
					int firstIndex = -1;
					// Moving toward the front inserts before the target's lowest layer, and moving
					// toward the back inserts just past its highest layer. For example, if the
					// target's layers sit at 4..6, moving down gives firstIndex 7 and moving up
					// gives firstIndex 4.
					if (index < pos) {
						firstIndex = getSmallestLayerIndex(layerAtIndex);
					} else if (index > pos) {
						firstIndex = getLargestLayerIndex(layerAtIndex) + 1;
					}
					if (firstIndex == -1)
						throw new IlpBackgroundHandlingException(MessageFormat.format("Cannot determine the IlvManager index which to move background",
						        new Object[]{url}));

					bg = (IlpBackground) backgrounds.get(pos);
					List layers = bg.getManagerLayers();
					getSmallestLayerIndex(layers);
					IlpBackgroundUtilities.moveLayersToIndex(layers, firstIndex);

					// /////////////////////////////////////////////////////////////////
					// 3. clear the IlvManagerView area where the backgrounds were. This
					// will effectively produce the moving effect
					// /////////////////////////////////////////////////////////////////
					List allLayers = new ArrayList();
					allLayers.addAll(layers);
					allLayers.addAll(layerAtIndex);
					// Both the moved layers and the target's layers are cleared so the view
					// repaints the old and the new positions.
					IlpBackgroundUtilities.clearLayersArea(allLayers, getManagerView());

					// /////////////////////////////////////////////////////////////////
					// 4. adjust data structures
					// /////////////////////////////////////////////////////////////////
					backgrounds.remove(pos);
					backgrounds.add(index, bg);
					backgroundURLs.remove(pos);
					backgroundURLs.add(index, url);

					// IVL backgrounds record the new manager index at which their layers start.
					if (bg instanceof IlpAbstractIVLBackground) {
						((IlpAbstractIVLBackground) bg).setInsertionIndex(firstIndex);
					}
				} catch (Exception e) {
					throw new IlpBackgroundHandlingException(MessageFormat.format("Could not move background {0} to index {1} with this exception:\n{2}",
					        new Object[]{url, index + "", e.getLocalizedMessage()}), e);
				} finally {

					m.setContentsAdjusting(false);
					m.reDrawViews();
				}
			}
		}

		// The event reports the new index.
		fireBackgroundEvent(IlpBackgroundEvent.Type.BackgroundMoved, bg, index, url);
	}

	public IlpViewsView getView() {
		return view;
	}

	public void addBackgroundListener(IlpBackgroundListener listener) {
		if (listener != null) {

			IlEventListenerSupport support;
			synchronized (this) {
				support = listenerSupport;
			}

			support.addListener(listener);
		}
	}

	public void removeBackgroundListener(IlpBackgroundListener listener) {
		if (listener != null) {

			IlEventListenerSupport support;
			synchronized (this) {
				support = listenerSupport;
				if (support == null)
					return;
			}

			support.removeListener(listener);
		}
	}

	public void addBackground(URL url, IlpBackground background) throws IlpBackgroundHandlingException {
		addBackground(url, background, getBackgrounds().size());
	}

	public void setBackgrounds(List urls) throws IlpBackgroundHandlingException {
		IlvManager m = getManager();
		synchronized (m.getTreeLock()) {
			m.initReDraws();
			m.setContentsAdjusting(true);
			try {

				try {
					// remove the existing backgrounds from the manager, manager view and this IlpBackgroundSupport instance
					removeBackgrounds();
				} catch (IlpBackgroundHandlingException e) {
					throw new IlpBackgroundHandlingException(MessageFormat.format("Could not set backgrounds as the existing backgrounds could not be removed with this exception:\n{0}",
					        new Object[]{e.getLocalizedMessage()}), e);
				}

				// Stops at the first URL that cannot be added. The old backgrounds are already
				// gone by then, and the URLs added before the failure remain.
				for (int i = 0; i < urls.size(); i++) {
					try {
						addBackground((URL) urls.get(i));
					} catch (IlpBackgroundHandlingException e) {
						throw new IlpBackgroundHandlingException(MessageFormat.format("Could not set backgrounds as not all new backgrounds could be added with this exception:\n{0}",
						        new Object[]{e.getLocalizedMessage()}), e);
					}
				}
			} finally {
				m.setContentsAdjusting(false);
				m.reDrawViews();
			}
		}
	}

	public List getBackgroundInstances() {
		return readOnlyBackgrounds;
	}

	public IlpBackground createBackground(URL url) throws IlpBackgroundHandlingException {

		// ////////////////////////////////////////////////
		// Determine the URL extension to create an
		// appropriate IlpBackground instance
		// ////////////////////////////////////////////////

		String ext = IlpURLUtil.getExtension(url);

		IlpBackgroundFactory factory = getBackgroundFactory(ext);
		if (factory != null) {
			// factory exists for URL extension: instanciate a new IlpBackground
			return factory.createBackground(view, url);
		} else {
			// factory for handling URL extension is not available => problem
			throw new IlpBackgroundHandlingException(MessageFormat.format("No IlpBackgroundFactory is registered for extension {0} of background \"{1}\"",
			        new Object[]{ext, url}));
		}
	}

	/**
	 * Requires the background's "visible" property to hold a Boolean.
	 */
	public boolean isVisible(URL url) throws IlpBackgroundHandlingException {
		IlpBackgroundUtilities.throwExceptionIfNull(url, "URL cannot be null");
		IlpBackground bg = null;
		try {
			bg = getBackgroundInstance(url);
		} catch (IlpBackgroundHandlingException e) {
			throw new IlpBackgroundHandlingException(MessageFormat.format("Could not check if background {0} is visible as its IlpBackground instance could not be found with this exception:\n{1}",
			        new Object[]{url, e.getLocalizedMessage()}), e);
		}
		return ((Boolean) bg.getProperty("visible")).booleanValue();
	}

	public void setVisible(URL url, boolean visible) throws IlpBackgroundHandlingException {
		IlpBackgroundUtilities.throwExceptionIfNull(url, "URL cannot be null");
		IlpBackground bg = null;
		try {
			bg = getBackgroundInstance(url);
		} catch (IlpBackgroundHandlingException e) {
			throw new IlpBackgroundHandlingException(MessageFormat.format("Could not set visibility of background {0} as its IlpBackground instance could not be found with this exception:\n{1}",
			        new Object[]{url, e.getLocalizedMessage()}), e);
		}
		// The property listener applies the change to the layers, or batches it while batching is
		// active.
		bg.setProperty("visible", Boolean.valueOf(visible));
	}

	//
	// Protected methods
	//

	protected int getManagerLayerIndex(IlpBackground bg, int pos) throws IlpBackgroundHandlingException {
		int idx;
		if (backgrounds.contains(bg)) {
			idx = bg.getManagerLayer(0).getIndex();
		} else if (pos < getBackgrounds().size()) {
			// get the layer at the specified index
			IlpBackground bgRef = (IlpBackground) backgrounds.get(pos);
			idx = bgRef.getManagerLayer(0).getIndex();
		} else {
			// insert at the end
			idx = getNextAvailableIndex();
		}
		return idx;
	}

	/**
	 * Returns the next available IlvManager index that can be used to index a new layer in the IlvManager.
	 * 
	 * @return the next available index
	 */
	protected int getNextAvailableIndex() {
		// Returns 0 when there are no backgrounds, otherwise one past the highest layer index. For
		// example, layers at 2 and 5 in one background and 3 in another give 6.
		int maxIndexFound = 0;
		int nbBackgrounds = backgrounds.size();
		// Look for the largest IlvManager layer index among the layers of each background
		for (int i = 0; i < nbBackgrounds; i++) {
			List layers = ((IlpBackground) backgrounds.get(i)).getManagerLayers();
			int maxIndex = getLargestLayerIndex(layers);
			if (maxIndexFound <= maxIndex) {
				maxIndexFound = maxIndex + 1;
			}
		}
		return maxIndexFound;
	}

	/**
	 * Returns the largest IlvManager layer index among the indexes of a list of layers.
	 */
	protected int getLargestLayerIndex(List layers) {
		// Returns 0 for an empty list, the same result as a list whose highest index is 0.
		int maxIndexFound = 0;
		int nbLayers = layers.size();
		// Look for the largest IlvManager layer index among the given layers
		for (int j = 0; j < nbLayers; j++) {
			IlvManagerLayer layer = (IlvManagerLayer) layers.get(j);
			if (maxIndexFound <= layer.getIndex()) {
				maxIndexFound = layer.getIndex();
			}
		}
		return maxIndexFound;
	}

	protected int getSmallestLayerIndex(List layers) {
		// Returns Integer.MAX_VALUE for an empty list.
		int minIndex = Integer.MAX_VALUE;
		int len = layers.size();
		for (int i = 0; i < len; i++) {
			IlvManagerLayer layer = (IlvManagerLayer) layers.get(i);
			if (minIndex > layer.getIndex()) {
				minIndex = layer.getIndex();
			}
		}
		return minIndex;
	}

	/**
	 * Requires a view to be set.
	 */
	public IlvManager getManager() {
		return ((IlvManagerView) view.getManagerView()).getManager();
	}

	public IlvManagerView getManagerView() {
		return view.getManagerView();
	}

	/**
	 * Factory keys are case-sensitive, so both lower and upper case are registered. A mixed-case
	 * extension such as "Png" finds no factory, and createBackground throws.
	 */
	protected void registerBackgroundFactories() throws IlpBackgroundHandlingException {
		IlpXMLBackgroundFactory xmlBgF = new IlpXMLBackgroundFactory();
		registerBackgroundFactory("xml", xmlBgF);
		registerBackgroundFactory("XML", xmlBgF);

		IlpIVLBackgroundFactory ivlBgF = new IlpIVLBackgroundFactory();
		registerBackgroundFactory("ivl", ivlBgF);
		registerBackgroundFactory("IVL", ivlBgF);

		registerBackgroundFactory("ilv", ivlBgF);
		registerBackgroundFactory("ILV", ivlBgF);

		IlpImageBackgroundFactory imageBgF = new IlpImageBackgroundFactory();
		registerBackgroundFactory("jpg", imageBgF);
		registerBackgroundFactory("JPG", imageBgF);
		registerBackgroundFactory("jpeg", imageBgF);
		registerBackgroundFactory("JPEG", imageBgF);
		registerBackgroundFactory("png", imageBgF);
		registerBackgroundFactory("PNG", imageBgF);
		registerBackgroundFactory("gif", imageBgF);
		registerBackgroundFactory("GIF", imageBgF);

		IlpSVGBackgroundFactory svgBgF = new IlpSVGBackgroundFactory();
		registerBackgroundFactory("svg", svgBgF);
		registerBackgroundFactory("SVG", svgBgF);

		IlpSVGZBackgroundFactory svgzBgF = new IlpSVGZBackgroundFactory();
		registerBackgroundFactory("svgz", svgzBgF);
		registerBackgroundFactory("SVGZ", svgzBgF);

		IlpShapeBackgroundFactory shpBgF = new IlpShapeBackgroundFactory();
		registerBackgroundFactory("shp", shpBgF);
		registerBackgroundFactory("SHP", shpBgF);

		IlpMIDMIFBackgroundFactory midBgF = new IlpMIDMIFBackgroundFactory();
		registerBackgroundFactory("mif", midBgF);
		registerBackgroundFactory("MIF", midBgF);
	}

	/**
	 * Performs necessary handling when a background is to be removed. The background is removed from the IlpDefaultBackgroundSupport model, and
	 * itself is disposed.
	 * 
	 * @param bg The background to remove
	 * @throws IlpBackgroundHandlingException Thrown if an error occurred during the disposal of the background or during the removal from the
	 *         different registries
	 */
	protected void handleBackgroundDisposal(IlpBackground bg) throws IlpBackgroundHandlingException {
		// The graphics are disposed first. If the background is then not found in the lists, the
		// exception comes after disposal has already happened.
		bg.dispose(getManager(), getView());

		// remove background from IlpBackgroundSupport
		int idx = backgrounds.indexOf(bg);
		if (idx >= 0) {
			backgrounds.remove(idx);
			backgroundURLs.remove(idx);
			// Detaching the listener stops property changes on the disposed instance from
			// triggering reloads or visibility updates.
			bg.removePropertyChangeListener(backgroundPropertyListener);
		} else
			throw new IlpBackgroundHandlingException(MessageFormat.format("Could not completely dispose background {0} as it seems not to be handled by this IlpBackgroundSupport instance",
			        new Object[]{bg.getProperty("url")}));
	}

	/**
	 * Performs the necessary actions when a new background is created and added to the IlpBackgroundSupport. The method calls the
	 * {@link IlpBackground#create(IlvManager, int, ilog.cpl.graphic.views.IlpViewsView)} method of the supplied background. Then
	 * {@link #backgrounds} and {@link #backgroundURLs} are updated, and the {@link #backgroundPropertyListener} property listener is added to
	 * the background.
	 * 
	 * @param bg The new background
	 * 
	 * @param url The URL of the background
	 * 
	 * @param pos The position in the list of backgrounds at which to add this background
	 * 
	 * @param idx the index at which the new background should be added to the IlvManager. Use
	 *        {@link #getManagerLayerIndex(IlpBackground, int)}.
	 * 
	 * @throws IlpBackgroundHandlingException Thrown if an error occurred during the construction of the background
	 */
	protected void handleBackgroundCreation(IlpBackground bg, URL url, int pos, int idx) throws IlpBackgroundHandlingException {
		// The lists and the listener are updated only if create succeeds, so a failed creation
		// leaves the model unchanged.
		bg.create(getManager(), idx, getView());

		// add the new background to the model
		backgrounds.add(pos, bg);
		backgroundURLs.add(pos, url);
		bg.addPropertyChangeListener(backgroundPropertyListener);
	}

	private void fireBackgroundEvent(IlpBackgroundEvent.Type type, IlpBackground bg, int idx, URL url) {
		IlEventObject event = new IlpBackgroundEvent(this, type, bg, idx, url);
		IlAbstractEventListenerSupport listeners;
		synchronized (this) {
			listeners = listenerSupport;
		}
		// Listeners are notified outside the lock on this, so they may call back into this
		// support.
		listeners.notify(this, event.getType(), event);
	}

	/**
	 * Updates the map style controllers when the IlpViewsView of this background support changes. If no view was set before, the map style
	 * controller of the manager of <code>view</code> is associated with its manager view. Otherwise, the map style controllers of the
	 * previous view's manager and, if <code>view</code> is not null, of the new view's manager are dissociated from any view.
	 * 
	 * @param view The new IlpViewsView, possibly null.
	 * 
	 * @throws IlpBackgroundHandlingException Thrown if the IlpViewsView is either not associated to an IlvManager, or if an error occurred
	 *         while updating the IlvMapStyleController
	 */
	private void updateMapStyleController(IlpViewsView view) throws IlpBackgroundHandlingException {
		if ((view != null)
		        && (view.getManagerView() != null)
		        && (((IlvManagerView) view.getManagerView())
		                .getManager() == null)) {
			throw new IlpBackgroundHandlingException("IlpViewsView is not associated with an IlvManager");
		}
		try {
			// Setting the first view associates the controller of its manager with the manager
			// view. Replacing a view detaches the controllers of both the old and the new manager.
			// Clearing the view detaches only the old one.
			if (this.view == null) {
				if (view != null) {
					IlvMapStyleControllerProperty.GetMapStyleController(((IlvManagerView) view.getManagerView()).getManager()).setView(view.getManagerView());
				}
			} else {
				if (view != null) {
					IlvMapStyleControllerProperty.GetMapStyleController(((IlvManagerView) this.view.getManagerView()).getManager()).setView(null);
					IlvMapStyleControllerProperty.GetMapStyleController(((IlvManagerView) view.getManagerView()).getManager()).setView(null);

				} else {
					IlvMapStyleControllerProperty.GetMapStyleController(((IlvManagerView) this.view.getManagerView()).getManager()).setView(null);
				}
			}
		} catch (Exception e) {
			throw new IlpBackgroundHandlingException(MessageFormat.format("Could not update the IlvMapStyleController with this exception:\n{0}",
			        new Object[]{e.getLocalizedMessage()}), e);
		}
	}

	/**
	 * Caps the index at the background count and leaves smaller values as they are.
	 */
	private int clampIndex(int i) {
		int max = getBackgrounds().size();
		if (i > max)
			i = max;
		return i;
	}

	//
	// Event handling
	//

	private class BackgroundPropertyChangeListener implements PropertyChangeListener {

		public void propertyChange(PropertyChangeEvent evt) {
			String propertyName = evt.getPropertyName();
			Object newValue = evt.getNewValue();

			IlpBackground bg = (IlpBackground) evt.getSource();

			// Removed properties, and the null written back after batching, are ignored here.
			if (newValue == null) {
				// old value/property removed
				return;
			}

			URL url = null;
			try {
				// The URL is rebuilt from the "url" property because reloadBackground looks
				// backgrounds up by URL. If that property cannot be parsed, the change is logged
				// and dropped.
				url = new URL((String) bg.getProperty("url"));
			} catch (Exception e) {
				IlpGraphLoggers.ilog_cpl_graph_background.log(Level.WARNING,
				        "After the background property {0} changed, could not process property changes in background {1} with this exception:\n{2}",
				        new Object[]{propertyName, bg.getProperty("url"), e.getLocalizedMessage()});
				return;
			}
			if ("batching".equals(propertyName)) {
				// ////////////////////////////////////////////////////
				// start/end batching
				// ////////////////////////////////////////////////////
				boolean start = ((Boolean) newValue).booleanValue();
				if (start) {
					// start batching the changes that are to be applied to the background
					batchingSupport.startBatchingBackground(bg);
				} else {
					// apply batched changes on background
					batchingSupport.endBatchingBackground(bg);
				}
				// Resetting to null stores a value that differs from the next true or false. The
				// event this produces carries null and is ignored by the check on newValue.
				bg.setProperty("batching", null);
			} else if ("loadOnDemand".equals(propertyName) || "threaded".equals(propertyName) || "tileHeight".equals(propertyName)
			        || "tileWidth".equals(propertyName) || "tileHeight".equals(propertyName) || "tileWidth".equals(propertyName)
			        || "colFormat".equals(propertyName) || "rowFormat".equals(propertyName) || "originX".equals(propertyName)
			        || "originY".equals(propertyName) || "pattern".equals(propertyName)) {
				// /////////////////////////////////////////////////////
				// reload/batch
				// /////////////////////////////////////////////////////
				if (batchingSupport.isBatching(bg)) {
					//
					// Batch the change (0: reload)
					batchingSupport.updateBatchingContext(bg, 0);
				} else {
					// /////////////////////////////////////////////
					// reload the background
					// /////////////////////////////////////////////
					try {
						// Reload failures are only logged because a property listener cannot throw
						// the checked exception.
						reloadBackground(url);
					} catch (IlpBackgroundHandlingException e) {
						IlpGraphLoggers.ilog_cpl_graph_background.log(Level.SEVERE,
						        "After the background property {0} changed, could reload background {1} with this exception:\n{2}",
						        new Object[]{propertyName, url, e.getLocalizedMessage()});
					}
				}
			} else if ("visible".equals(propertyName)) {
				// ////////////////////////////////////////////////////
				// set background visibility/batch
				// ////////////////////////////////////////////////////
				if (batchingSupport.isBatching(bg)) {
					//
					// Batch the change (1: visibility)
					batchingSupport.updateBatchingContext(bg, 1);
				} else {
					IlpBackgroundUtilities.changeBackgroundVisibility(bg.getManagerLayers(), ((Boolean) newValue).booleanValue());
				}
			} else if ("url".equals(propertyName) || "mapThemed".equals(propertyName)) {
				// these properties may not be changed
				throw new UnsupportedOperationException(MessageFormat.format("It is not allows to change property {0} of background {1}",
				        new Object[]{propertyName, url}));
			}
		}
	}
}
