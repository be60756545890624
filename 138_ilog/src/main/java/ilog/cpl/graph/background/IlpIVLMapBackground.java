package ilog.cpl.graph.background;

import ilog.cpl.graph.background.internal.IlpBackgroundUtilities;
import ilog.cpl.graph.background.internal.IlpMapThemeSnapshot;
import ilog.cpl.graphic.views.IlpViewsView;
import ilog.cpl.service.IlpContext;
import ilog.cpl.service.internal.IlpURLUtil;
import ilog.views.IlvManager;
import ilog.views.IlvManagerLayer;
import ilog.views.maps.IlvAltitudeProvider;
import ilog.views.maps.IlvAltitudeProviderProperty;
import ilog.views.maps.IlvAreaOfInterest;
import ilog.views.maps.IlvAreaOfInterestVector;
import ilog.views.maps.IlvAreasOfInterestProperty;
import ilog.views.maps.IlvCoordinateSystemProperty;
import ilog.views.maps.IlvDisplayPreferences;
import ilog.views.maps.IlvDisplayPreferencesProperty;
import ilog.views.maps.IlvMapLayerTreeProperty;
import ilog.views.maps.beans.IlvMapLayer;
import ilog.views.maps.beans.IlvMapLayerTreeModel;
import ilog.views.maps.beans.IlvMapLayerTreeNode;
import ilog.views.maps.datasource.IlvMapDataSource;
import ilog.views.maps.datasource.IlvMapDataSourceNode;
import ilog.views.maps.label.IlvMapLabeler;
import ilog.views.maps.label.IlvMapLabelerProperty;
import ilog.views.maps.srs.coordsys.IlvCoordinateSystem;
import ilog.views.maps.theme.IlvMapDynamicStyle;
import ilog.views.maps.theme.IlvMapStyleController;
import ilog.views.maps.theme.IlvMapStyleControllerProperty;

import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A background based on an existing Diagrammer .ivl file, which may contain
 * themes, e.g.: background map styles, labels, etc.
 * 
 */
public class IlpIVLMapBackground extends IlpAbstractIVLBackground {
	
	/**
	 * Holds only what the IVL load added to the manager, as computed in integrateMapTheme. If
	 * create did not reach that step, this stays null and dispose ends in
	 * IlpBackgroundHandlingException.
	 */
	private IlpMapThemeSnapshot themeSnapshot;
	
	/**
	 * Constructs an IlpIVLMapBackground.
	 */
	public IlpIVLMapBackground() {
		super();
		// Every instance starts with "mapThemed" set to true.
		initDefaultProperties();
	}
	
	private void initDefaultProperties() {
		setProperty("mapThemed", Boolean.TRUE);
	}
	
	@Override
	public void create(IlvManager manager, int index, IlpViewsView view) throws IlpBackgroundHandlingException {
		URL ivlURL = IlpURLUtil.urlForString(getUrl(), view.getContext());
		List layers = null;
		
		try {
			// An IlpBackgroundHandlingException from integration is wrapped again here, so its
			// message appears nested inside this one.
			layers = integrateMapTheme(manager, ivlURL, index, view.getContext());
		} catch (Exception e) {
			throw new IlpBackgroundHandlingException(
					MessageFormat.format(
							"Could not create background for URL {0} with this exception:\n{1}",
							getUrl(), e.getLocalizedMessage()
					), e
			);
		}
		
		// Runs only after the loaded layers have been placed at the background index.
		IlpBackgroundUtilities.updateBackgroundThemeInView(view
				.getManagerView());
		
		// Add in order to dispose it later
		addLayers(layers);
		
		// The loaded layers are registered first so the superclass sees them as this background's
		// layers.
		super.create(manager, index, view);
	}
	
	@Override
	public void dispose(IlvManager manager, IlpViewsView view) throws IlpBackgroundHandlingException {
		// disposeMapTheme checks tree nodes against getManagerLayers(), so it runs before the
		// superclass disposal.
		disposeMapTheme(manager);
		super.dispose(manager, view);
	}
	
	/**
	 * Loads the IVL into the manager and isolates what it added. Returns the manager layers kept
	 * for the theme, already moved between the entry and main background layers at index.
	 */
	private List integrateMapTheme(IlvManager manager, URL ivlURL, int index, IlpContext ctx) throws IlpBackgroundHandlingException {
		try {
			// Layers on both sides of index are captured before loading. Whatever remains
			// afterwards is taken to be the IVL's contribution.
			List entryBackgrounds = IlpBackgroundUtilities
					.getLayersBeforeIndex(manager, index);
			List mainBackgrounds = IlpBackgroundUtilities
					.getLayersAfterIndex(manager, index);
			List layers = new ArrayList();
			layers.addAll(entryBackgrounds);
			layers.addAll(mainBackgrounds);
			
			List paddingLayers = createPaddingLayers(manager,
					numberOfPaddingLayers);
			List allLayers = new ArrayList(layers);
			allLayers.addAll(paddingLayers);
			
			// Save initial manager map objects state
			IlpMapThemeSnapshot iniThemeSnapshot = new IlpMapThemeSnapshot(
					manager);
			// This is to get and save all the themes of the potential map
			// already drawn
			iniThemeSnapshot.create();
			
			// Load the IVL map into the manager; original URLs are replaced
			// in thin client deployment mode
			boolean replaceOriginalURLs = "THIN_CLIENT"
					.equals(ctx
							.getProperty("TGO_INTERNAL_DEPLOYMENT_MODE"));
			IlpBackgroundUtilities.readIVLMapFile(
					manager,
					ivlURL,
					replaceOriginalURLs
			);
			
			// Save final manager map objects state
			IlpMapThemeSnapshot finThemeSnapshot = new IlpMapThemeSnapshot(
					manager);
			// This is to get and save all the themes of the new map loaded
			finThemeSnapshot.create();
			
			// Save difference with initial map objects state
			themeSnapshot = IlpMapThemeSnapshot.getSnapshotsDifference(
					iniThemeSnapshot, finThemeSnapshot);
			
			// Runs before the remaining-layers computation, so the padding layers dropped here are
			// not reported as loaded layers.
			removeEmptyPaddingLayers(manager, paddingLayers);
			
			// Keep the manager layers other than the entry and main background layers
			layers = IlpBackgroundUtilities.getRemainingLayersInManager(
					manager, layers);
			
			// Retain only Theme real map layers inside layers list, e.g.: the
			// background map layers, not all only because the IVL file could
			// also have its background map but not only that, which should not
			// been taken into account
			retainThemeLayersAtIndex(manager, layers, index);
			
			// Place the correct map layers in between all the theme objects
			IlpBackgroundUtilities.placeLayersInBetween(manager, index, layers,
					entryBackgrounds, mainBackgrounds);
			
			// Return the thematic map layers that were actually added
			return layers;
		} catch (Exception e) {
			throw new IlpBackgroundHandlingException(
					MessageFormat.format(
							"Could not integrate Background Map Theme for URL {0} with this exception:\n{1}",
							getUrl(), e.getLocalizedMessage()
					), e
			);
		}
	}
	
	/**
	 * Undoes only what themeSnapshot recorded. Each manager-wide property is removed only while
	 * the manager still holds the same value the IVL installed, so a value replaced later is left
	 * in place.
	 */
	private void disposeMapTheme(IlvManager manager) throws IlpBackgroundHandlingException {
		try {
			// Remove areas of interest
			IlvAreaOfInterestVector aoiVect = IlvAreasOfInterestProperty
					.GetAreasOfInterest(manager);
			// Only the areas of interest from the snapshot are removed from the manager's vector.
			// Others stay.
			for (Iterator itaoi = themeSnapshot.getAreasOfInterest().iterator(); itaoi
					.hasNext();) {
				IlvAreaOfInterest aoi = (IlvAreaOfInterest) itaoi.next();
				aoiVect.removeElement(aoi);
			}
			
			// Remove map styles
			// Get first map style controller instance
			IlvMapStyleController mapStyleController = IlvMapStyleControllerProperty
					.GetMapStyleController(manager);
			for (Iterator itms = themeSnapshot.getMapStyles().entrySet()
					.iterator(); itms.hasNext();) {
				Map.Entry entry = (Map.Entry) itms.next();
				IlvMapLayer layer = (IlvMapLayer) entry.getKey();
				IlvMapDynamicStyle[] styles = (IlvMapDynamicStyle[]) entry
						.getValue();
				// Each recorded theme is removed from the layer it was attached to.
				for (int s = 0; s < styles.length; s++) {
					mapStyleController.removeTheme(layer, styles[s]);
				}
			}
			
			// Remove layers from map layer tree
			// Get map layers tree model from manager property
			IlvMapLayerTreeModel treeModel = IlvMapLayerTreeProperty
					.GetMapLayerTreeModel(manager);
			for (Iterator itnodes = themeSnapshot.getMapLayerTreeNodes()
					.iterator(); itnodes.hasNext();) {
				IlvMapLayerTreeNode node = (IlvMapLayerTreeNode) itnodes
						.next();
				// Check node is not the root node and has parent always
				// otherwise it has been deleted previously from its parent
				if (node != treeModel.getRoot() && node.getParent() != null) {
					// Check the object within the node is a map layer
					Object userObject = node.getUserObject();
					if (userObject != null
							&& userObject instanceof IlvMapLayer) {
						// Get the manager layer from the map layer
						IlvManagerLayer managerLayer = ((IlvMapLayer) userObject)
								.getManagerLayer();
						// Ensure the manager layer of the map layer is from
						// within the dispose layers
						if (managerLayer == null
								|| getManagerLayers().contains(managerLayer)) {
							// If so, remove the node from the tree for which
							// the map layer points to
							treeModel.removeNodeFromParent(node);
						}
					}
				}
			}
			
			// Remove coordinate system
			if (themeSnapshot.getCoordinateSystem() != null) {
				IlvCoordinateSystem cs = IlvCoordinateSystemProperty
						.GetCoordinateSystem(manager);
				if (themeSnapshot.getCoordinateSystem().equals(cs)) {
					// The coordinate system and projection properties are removed together.
					manager.removeNamedProperty("__IlvCoordinateSystemProperty");
					manager.removeNamedProperty("__IlvProjectionProperty");
				}
			}
			
			// Remove display preferences
			if (themeSnapshot.getDisplayPreferences() != null) {
				IlvDisplayPreferences dp = IlvDisplayPreferencesProperty
						.GetDisplayPreferences(manager);
				if (themeSnapshot.getDisplayPreferences().equals(dp)) {
					manager.removeNamedProperty("__IlvDisplayPreferencesProperty");
				}
			}
			
			// Remove map labeler
			if (themeSnapshot.getMapLabeler() != null) {
				IlvMapLabeler ml = IlvMapLabelerProperty.GetMapLabeler(manager);
				if (themeSnapshot.getMapLabeler().equals(ml)) {
					manager.removeNamedProperty("__IlvMapLabelerProperty");
				}
			}
			
			// Remove altitude provider
			if (themeSnapshot.getAltitudeProvider() != null) {
				IlvAltitudeProvider ap = IlvAltitudeProviderProperty
						.GetAltitudeProvider(manager);
				if (themeSnapshot.getAltitudeProvider().equals(ap)) {
					manager.removeNamedProperty("__IlvAltitudeProviderProperty");
				}
			}
		} catch (Exception e) {
			throw new IlpBackgroundHandlingException(
					MessageFormat.format(
							"Could not dispose of Background Map Theme for URL {0} with this exception:\n{1}",
							getUrl(), e.getLocalizedMessage()
					), e
			);
		}
	}
	
	/*
	 * From the list originally containing only the thematic map layers that the
	 * IVL had issued to be added, eliminate all the thematic map layers that
	 * are not actually used for being drawn in the manager, e.g.: the background
	 * map layers. And place the correct map layers in between all the theme
	 * objects (entry and main background layers).
	 */
	private void retainThemeLayersAtIndex(IlvManager manager, List layers, int index) {
		// With no data source nodes, layers is left as the full remaining set and nothing is
		// moved.
		if (themeSnapshot.getMapDataSourceModelNodes().isEmpty()) {
			// If no map at all provided, just return to do not accidentally
			// create a map with just a map labeler
			return;
		}
		List newLayers = new ArrayList();
		
		IlvMapLayerTreeModel mapLayerTreeModel = IlvMapLayerTreeProperty
				.GetMapLayerTreeModel(manager);
		// Tree enumeration order, with duplicates dropped. It gives the final stacking order.
		List mapLayerTreeManagerLayers = new ArrayList();
		// Just so to preserve the actual order of the map layers
		Enumeration enu = mapLayerTreeModel.getEnumeration();
		while (enu.hasMoreElements()) {
			IlvMapLayer mapLayer = mapLayerTreeModel.getMapLayer(enu
					.nextElement());
			if (mapLayer != null) {
				List ml = Arrays.asList(mapLayer.getManagerLayers());
				for (Iterator it = ml.iterator(); it.hasNext();) {
					Object mkManagerLayer = it.next();
					if (!mapLayerTreeManagerLayers.contains(mkManagerLayer)) {
						mapLayerTreeManagerLayers.add(mkManagerLayer);
					}
				}
			}
		}
		List dataSourcesManagerLayers = new ArrayList();
		for (IlvMapDataSourceNode node : (List<IlvMapDataSourceNode>) themeSnapshot
				.getMapDataSourceModelNodes()) {
			IlvMapDataSource dataSource = node.getDataSource();
			if (dataSource != null) {
				if (dataSource instanceof IlvMapDataSource) {
					IlvMapDataSource dataSourceFin = dataSource;
					List ml = Arrays.asList(dataSourceFin.getInsertionLayer()
							.getManagerLayers());
					// Data source layers may repeat here. retainAll below only tests membership,
					// so repeats have no effect.
					dataSourcesManagerLayers.addAll(ml);
				}
			}
		}
		List mapLabelerManagerLayers = new ArrayList();
		if (themeSnapshot.getMapLabeler() != null) {
			IlvMapLabeler mapLabeler = themeSnapshot.getMapLabeler();
			Iterator labelLayers = mapLabeler.getLabelLayers();
			while (labelLayers.hasNext()) {
				IlvMapLayer labelLayer = (IlvMapLayer) labelLayers.next();
				if (labelLayer != null) {
					List ml = Arrays.asList(labelLayer.getManagerLayers());
					for (Iterator it = ml.iterator(); it.hasNext();) {
						Object labelLayerManagerLayer = it.next();
						if (!mapLabelerManagerLayers
								.contains(labelLayerManagerLayer)) {
							mapLabelerManagerLayers
									.add(labelLayerManagerLayer);
						}
					}
				}
			}
		}
		
		// Join all the manager layers of objects used to be drawn
		newLayers.addAll(dataSourcesManagerLayers);
		newLayers.addAll(mapLabelerManagerLayers);
		
		// Then, the current remaining objects should retain their orders (layer
		// positions) whereas the retained thematic map layers will also be used
		// from themeSnapshot structures to place them all properly in between
		// the entry and main background layers
		mapLayerTreeManagerLayers.retainAll(newLayers);
		
		// Move the objects out of manager and move them back to place them in
		// between the entry and main background layers
		IlpBackgroundUtilities.moveLayersToIndex(mapLayerTreeManagerLayers,
				index);
		
		// Finally set the new ones in the final layers list
		layers.clear();
		// The caller's list is refilled in place; that is how the result reaches
		// integrateMapTheme.
		layers.addAll(mapLayerTreeManagerLayers);
	}
	
}
