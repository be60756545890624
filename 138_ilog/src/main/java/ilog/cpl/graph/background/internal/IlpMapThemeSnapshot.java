package ilog.cpl.graph.background.internal;

import ilog.views.IlvManager;
import ilog.views.maps.IlvAltitudeProvider;
import ilog.views.maps.IlvAltitudeProviderProperty;
import ilog.views.maps.IlvAreasOfInterestProperty;
import ilog.views.maps.IlvCoordinateSystemProperty;
import ilog.views.maps.IlvDisplayPreferences;
import ilog.views.maps.IlvDisplayPreferencesProperty;
import ilog.views.maps.IlvMapLayerTreeProperty;
import ilog.views.maps.beans.IlvMapLayer;
import ilog.views.maps.beans.IlvMapLayerTreeModel;
import ilog.views.maps.beans.IlvMapLayerTreeNode;
import ilog.views.maps.datasource.IlvMapDataSourceNode;
import ilog.views.maps.datasource.IlvMapDataSourceProperty;
import ilog.views.maps.label.IlvMapLabeler;
import ilog.views.maps.label.IlvMapLabelerProperty;
import ilog.views.maps.srs.coordsys.IlvCoordinateSystem;
import ilog.views.maps.theme.IlvMapDynamicStyle;
import ilog.views.maps.theme.IlvMapStyleController;
import ilog.views.maps.theme.IlvMapStyleControllerProperty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds the map settings of a manager as they were when create() last ran. Two such snapshots can
 * be compared with getSnapshotsDifference.
 */
public class IlpMapThemeSnapshot {

  private IlvManager manager;
  private List areasOfInterest;
  private IlvCoordinateSystem coordinateSystem;
  private IlvDisplayPreferences displayPreferences;
  private List mapLayerTreeNodes;
  private List mapDataSourceModelNodes;
  private IlvMapLabeler mapLabeler;
  private Map mapStyles;
  private IlvAltitudeProvider altitudeProvider;

  /**
   * Creates an empty snapshot with no manager.
   */
  public IlpMapThemeSnapshot() {

  }

  /**
   * Creates a snapshot that copies all the map theme information out from an <code>IlvManager</code>.
   * 
   * @param manager
   *          the manager whose mapping settings will be captured in this snapshot
   */
  public IlpMapThemeSnapshot(IlvManager manager) {
    // Only stores the manager. Nothing is captured until create() is called.
    this.manager = manager;

  }

  /**
   * Load the manager and create the snapshot according to the snapshot's manager.
   */
  public void create() {
    // With no manager, every field stays null. getSnapshotsDifference needs both snapshots to have
    // been created from a manager, because it reads their lists and style map without null checks.
    if (manager != null) {
      areasOfInterest = loadAreasOfInterest(manager);
      coordinateSystem = loadCoordinateSystem(manager);
      displayPreferences = loadDisplayPreferences(manager);
      // Tree nodes must be loaded before the styles, because loadMapStyles walks
      // mapLayerTreeNodes.
      mapLayerTreeNodes = loadMapLayerTreeNodes(manager);
      mapDataSourceModelNodes = loadMapDataSourceNodes(manager);
      mapLabeler = loadMapLabeler(manager);
      mapStyles = loadMapStyles(manager);
      altitudeProvider = loadAltitudeProvider(manager);
    }
  }

  /**
   * Get the difference between two snapshot.
   * 
   * @param snapshotBefore
   *          the snapshot before the change
   * 
   * @param snapshotAfter
   *          the snapshot after the change
   * 
   * @return new snapshot containing the difference between snapshotBefore and snapshotAfter
   */
  public static IlpMapThemeSnapshot getSnapshotsDifference(IlpMapThemeSnapshot snapshotBefore, IlpMapThemeSnapshot snapshotAfter) {
    // The result has no manager. A single-valued field left null means "unchanged".
    IlpMapThemeSnapshot result = new IlpMapThemeSnapshot();

    // Keeps only the entries of the later list that are not equal to any entry of the earlier one.
    // For example, before [a, b] and after [b, c] gives [c]. Removed entries are not recorded.
    result.areasOfInterest = new ArrayList(snapshotAfter.areasOfInterest);
    result.areasOfInterest.removeAll(snapshotBefore.areasOfInterest);

    result.mapLayerTreeNodes = new ArrayList(snapshotAfter.mapLayerTreeNodes);
    result.mapLayerTreeNodes.removeAll(snapshotBefore.mapLayerTreeNodes);

    result.mapDataSourceModelNodes = new ArrayList(snapshotAfter.mapDataSourceModelNodes);
    result.mapDataSourceModelNodes.removeAll(snapshotBefore.mapDataSourceModelNodes);

    // A value is kept only when the later one is non-null and differs from the earlier one. A
    // value that became null is reported as unchanged.
    if (snapshotAfter.coordinateSystem != null && !snapshotAfter.coordinateSystem.equals(snapshotBefore.coordinateSystem)) {
      result.coordinateSystem = snapshotAfter.coordinateSystem;
    }

    if (snapshotAfter.displayPreferences != null && !snapshotAfter.displayPreferences.equals(snapshotBefore.displayPreferences)) {
      result.displayPreferences = snapshotAfter.displayPreferences;
    }

    if (snapshotAfter.mapLabeler != null && !snapshotAfter.mapLabeler.equals(snapshotBefore.mapLabeler)) {
      result.mapLabeler = snapshotAfter.mapLabeler;
    }

    // Every layer of the later snapshot gets an entry, with an empty array when it gained no
    // styles. Layers found only in the earlier snapshot are left out.
    int nLayers = snapshotAfter.mapStyles.size();
    result.mapStyles = new HashMap(nLayers);
    Object styleBefore = null;
    Object styleAfter = null;
    List listBefore = null;
    List listAfter = null;
    for (Iterator iter = snapshotAfter.mapStyles.entrySet().iterator(); iter.hasNext();) {
      Map.Entry entry = (Map.Entry) iter.next();
      IlvMapLayer key = (IlvMapLayer) entry.getKey();
      styleBefore = snapshotBefore.mapStyles.get(key);
      styleAfter = snapshotAfter.mapStyles.get(key);
      // The fixed-size list is enough here, because this list is only read. The cast relies on
      // loadMapStyles storing IlvMapDynamicStyle[] values.
      listBefore = (styleBefore == null) ? new ArrayList(0) : Arrays.asList((IlvMapDynamicStyle[]) styleBefore);
      // copied into a resizable list so that removeAll can drop elements
      listAfter = (styleAfter == null) ? new ArrayList(0) : new ArrayList(Arrays.asList((IlvMapDynamicStyle[]) styleAfter));
      listAfter.removeAll(listBefore);
      // Copied back into a typed array so that result values have the same type as snapshot
      // values.
      IlvMapDynamicStyle styles[] = new IlvMapDynamicStyle[listAfter.size()];

      for (int jX = 0; jX < listAfter.size(); jX++) {
        styles[jX] = (IlvMapDynamicStyle) listAfter.get(jX);
      }
      result.mapStyles.put(key, styles);
    }

    if (snapshotAfter.altitudeProvider != null && !snapshotAfter.altitudeProvider.equals(snapshotBefore.altitudeProvider)) {
      result.altitudeProvider = snapshotAfter.altitudeProvider;
    }

    return result;
  }

  /**
   * Expects mapLayerTreeNodes to be loaded already. Tree nodes without a map layer are skipped.
   */
  private Map loadMapStyles(IlvManager manager) {
    Map result = new HashMap();
    IlvMapLayerTreeModel model = IlvMapLayerTreeProperty.GetMapLayerTreeModel(manager);
    IlvMapStyleController styleController = IlvMapStyleControllerProperty.GetMapStyleController(manager);
    for (Iterator iter = mapLayerTreeNodes.iterator(); iter.hasNext();) {
      IlvMapLayerTreeNode elt = (IlvMapLayerTreeNode) iter.next();
      IlvMapLayer layer = model.getMapLayer(elt);
      if (layer != null) {
        result.put(layer, styleController.getThemes(layer));
      }
    }
    return result;
  }

  /**
   * Collects the data source nodes in the order the model enumerates them.
   */
  private List loadMapDataSourceNodes(IlvManager manager) {
    List result = new ArrayList();
    for (Enumeration enumeration = IlvMapDataSourceProperty.GetMapDataSourceModel(manager).getEnumeration(); enumeration.hasMoreElements();) {
      IlvMapDataSourceNode elt = (IlvMapDataSourceNode) enumeration.nextElement();
      result.add(elt);
    }

    return result;
  }

  /**
   * Collects the layer tree nodes in the order the model enumerates them.
   */
  private List loadMapLayerTreeNodes(IlvManager manager) {
    List result = new ArrayList();
    IlvMapLayerTreeModel model = IlvMapLayerTreeProperty.GetMapLayerTreeModel(manager);
    for (Enumeration enumeration = model.getEnumeration(); enumeration.hasMoreElements();) {
      result.add((IlvMapLayerTreeNode) enumeration.nextElement());
    }
    return result;
  }

  private IlvMapLabeler loadMapLabeler(IlvManager manager) {
    return IlvMapLabelerProperty.GetMapLabeler(manager);
  }

  private IlvCoordinateSystem loadCoordinateSystem(IlvManager manager) {
    return IlvCoordinateSystemProperty.GetCoordinateSystem(manager);
  }

  private IlvDisplayPreferences loadDisplayPreferences(IlvManager manager) {
    return IlvDisplayPreferencesProperty.GetDisplayPreferences(manager);
  }

  private List loadAreasOfInterest(IlvManager manager) {
    List result = new ArrayList();
    // Builds a new list, so later additions to or removals from the manager's areas do not change
    // this snapshot.
    result.addAll(Arrays.asList(IlvAreasOfInterestProperty.GetAreasOfInterest(manager).toArray()));
    return result;
  }

  private IlvAltitudeProvider loadAltitudeProvider(IlvManager manager) {
    return IlvAltitudeProviderProperty.GetAltitudeProvider(manager);
  }
  /**
   * Set the manager.
   * 
   * @param manager
   *          the IlvManager
   */
  public void setManager(IlvManager manager) {
    // Does not refresh the captured values. Call create() again to capture from the new manager.
    this.manager = manager;
  }

  /**
   * Get the manager.
   * 
   * @return the manager
   */
  public IlvManager getManager() {
    return manager;
  }

  /**
   * Get the Altitude Provider.
   * 
   * @return the Altitude Provider
   */
  public IlvAltitudeProvider getAltitudeProvider() {
    return altitudeProvider;
  }

  /**
   * Get the List of Areas of Interest.
   * 
   * @return the List of Areas of Interest
   */
  public List getAreasOfInterest() {
    return areasOfInterest;
  }

  /**
   * Get the Coordinate System.
   * 
   * @return the Coordinate System
   */
  public IlvCoordinateSystem getCoordinateSystem() {
    return coordinateSystem;
  }

  /**
   * Get the Display Preferences.
   * 
   * @return the Display Preferences
   */
  public IlvDisplayPreferences getDisplayPreferences() {
    return displayPreferences;
  }

  /**
   * Get the List of MapDataSourceModel Nodes.
   * 
   * @return the List of MapDataSourceModel Nodes
   */
  public List getMapDataSourceModelNodes() {
    return mapDataSourceModelNodes;
  }

  /**
   * Get the Map Labeler.
   * 
   * @return the Map Labeler
   */
  public IlvMapLabeler getMapLabeler() {
    return mapLabeler;
  }

  /**
   * Get the List of Map Layer Tree Nodes.
   * 
   * @return the List of Map Layer Tree Nodes
   */
  public List getMapLayerTreeNodes() {
    return mapLayerTreeNodes;
  }

  /**
   * Get the Map Styles.
   * 
   * @return the Map Styles
   */
  public Map getMapStyles() {
    return mapStyles;
  }

}
