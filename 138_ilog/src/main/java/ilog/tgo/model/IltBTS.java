package ilog.tgo.model;

import ilog.cpl.graphic.IlpPositionSource;
import ilog.cpl.model.IlpClass;
import ilog.cpl.style.internal.IlpStyleManagerInitializer;
import ilog.cpl.style.key.IlpBooleanKey;
import ilog.cpl.style.key.IlpFloatKey;
import ilog.cpl.style.key.IlpIntegerKey;
import ilog.tgo.attacher.IltAttacherInfoController;
import ilog.tgo.attacher.IltBTSAttacherConfigurator;
import ilog.tgo.composite.IltcGraphicElementAggregate;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.IltGraphicManager;
import ilog.tgo.graphic.IltLegend;
import ilog.tgo.graphic.internal.IltComputeAmount;
import ilog.tgo.graphic.internal.IltGraphicUpdate;
import ilog.tgo.graphic.internal.IltShapeGraphicSettingSetter;
import ilog.tgo.graphic.internal.base.IltBTSAntennaBase;
import ilog.tgo.graphic.internal.base.IltBTSBase;
import ilog.tgo.graphic.internal.base.IltBaseElement;
import ilog.tgo.graphic.internal.base.IltNetworkElementBase;
import ilog.tgo.mapper.attribute.IltBTSMapperConfigurator;
import ilog.tgo.model.attribute.IltAttribute;
import ilog.tgo.model.internal.IltBTSContainment;
import ilog.tgo.model.internal.IltBTSTypeArrayEditor;
import ilog.tgo.model.internal.IltBTSTypeEditor;
import ilog.tgo.model.internal.IltObjectUtilities;
import ilog.tgo.util.Trace;
import ilog.util.IlEnum;
import ilog.util.IlEnumInfo;
import ilog.util.internal.IlAVector;
import ilog.util.internal.IlPropertyEditorManager;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.util.internal.IlvReflection;

import java.util.Enumeration;

/**
 * This BTS class represents a Base Transceiver Station and contains a list of
 * ilog.tgo.model.IltBTSAntenna objects.
 * <p>
 * <TABLE CELLSPACING="0" CELLPADDING="1" ALIGN="RIGHT" BORDER="1"
 * BGCOLOR="#CCCCCC">
 * <TR>
 * <TH COLSPAN="2">List of Style Properties:</TH>
 * </TR>
 * <TR>
 * <TD><I> Key Name</I></TD>
 * <TD><I> Description</I></TD>
 * </TR>
 * <TR VALIGN="TOP">
 * <TD><A HREF="../../../ilog/tgo/model/IltBTS.html#Type">Type</A></TD>
 * <TD>The bts type.</TD>
 * </TR>
 * <TR VALIGN="TOP">
 * <TD><A HREF="../../../ilog/tgo/model/IltBTS.html#Rotation">Rotation</A></TD>
 * <TD>The rotation of each antenna.</TD>
 * </TR>
 * <TR VALIGN="TOP">
 * <TD><A
 * HREF="../../../ilog/tgo/model/IltBTS.html#PowerMaxValue">PowerMaxValue</A></TD>
 * <TD>The maximal power, used in order to compute the percentage of the width
 * of beam.</TD>
 * </TR>
 * <TR VALIGN="TOP">
 * <TD><A
 * HREF="../../../ilog/tgo/model/IltBTS.html#AntennaRadius">AntennaRadius</A></TD>
 * <TD>The radius of the circle used to draw the antennas.</TD>
 * </TR>
 * <TR VALIGN="TOP">
 * <TD><A
 * HREF="../../../ilog/tgo/model/IltBTS.html#AlphaBeamWidth">AlphaBeamWidth</A></TD>
 * <TD>The macro controlling the minimum width of beam.</TD>
 * </TR>
 * <TR VALIGN="TOP">
 * <TD><A
 * HREF="../../../ilog/tgo/model/IltBTS.html#BeamWidthRadius">BeamWidthRadius</A></TD>
 * <TD>The radius of the circle used to draw the width of the beam angle.</TD>
 * </TR>
 * <TR VALIGN="TOP">
 * <TD><A
 * HREF="../../../ilog/tgo/model/IltBTS.html#AntennaVisible">AntennaVisible</A></TD>
 * <TD>Indicate is the antennas are visible or not.</TD>
 * </TR>
 * <TR VALIGN="TOP">
 * <TD><A
 * HREF="../../../ilog/tgo/model/IltBTS.html#BeamWidthVisible">BeamWidthVisible</A></TD>
 * <TD>Indicate is the beam width are visible or not.</TD>
 * </TR>
 * <TR VALIGN="TOP">
 * <TD><A
 * HREF="../../../ilog/tgo/model/IltBTS.html#AntennaAntialiasing">AntennaAntialiasing</A></TD>
 * <TD>Indicate is the antennas are to be drawn using anti-aliasing.</TD>
 * </TR>
 * <TR VALIGN="TOP">
 * <TD><A
 * HREF="../../../ilog/tgo/model/IltBTS.html#BeamWidthBorderVisible">BeamWidthBorderVisible</A></TD>
 * <TD>Indicate is the beam border are visible or not.</TD>
 * </TR>
 * <TR VALIGN="TOP">
 * <TD><A
 * HREF="../../../ilog/tgo/model/IltBTS.html#BTSEquipmentRadius">BTSEquipmentRadius</A></TD>
 * <TD>The radius of the circle used to display the equipment.</TD>
 * </TR>
 * </TABLE>
 * 
 * @see ilog.tgo.model.IltBTSDefaultModel
 * @see ilog.tgo.model.IltBTSAntenna
 */
public class IltBTS
    extends IltObject
    implements IltContainer {
  static {
    Trace.BeginInit(IltBTS.class);
  }

  // --- MODEL CLASS -------------------------------------------

  public static IltObjectInfo metainfo = new IltObjectInfo(IltBTS.class, 
                                                           "IltBTS");

  public static IltLegend GetClassLegend() {
    return metainfo.getLegend();
  }

  public static IltObjectInfo GetIlpClass() {
    return metainfo;
  }

  // --- ATTRIBUTES --------------------------------------------

  /**
   * The BTS type
   */
  public static IltAttribute TypeAttribute = //
    new IltAttribute("type", Type.class, //$NON-NLS-1$ 
                     metainfo, Type.Standard);

  /**
   * It represents an enumeration of BTS types. These types are listed here :
   * IltBTS.Type.Standard
   */
  public static class Type
      extends IlEnum {
    static {
      Trace.BeginInit(Type.class);
    }

    public Type(String name) {
      setName(name);
      // Each Type built, including ones made outside this class, is added to the enumeration's
      // metainfo.
      metainfo.addElement(this);
    }

    /**
     * This must stay above Standard: static fields are initialized in textual order, and the Type
     * constructor adds each new value to metainfo, which would still be null if declared later.
     */
    public static IlEnumInfo metainfo = new IlEnumInfo(Type.class, 
                                                       false);
    public static Type Standard = new Type("IltBTS.Type.Standard"); //$NON-NLS-1$

    static {
      Trace.EndInit(Type.class);

      /* PropertyEditor reflection information */
      IlPropertyEditorManager.RegisterEditor(
          Type.class, 
          ilog.tgo.model.internal.IltBTSTypeEditor.class);
      // Editors are registered for both Type and Type arrays.
      IlPropertyEditorManager.RegisterEditor(
          IlvReflection.arrayType(Type.class), 
          ilog.tgo.model.internal.IltBTSTypeArrayEditor.class);
    }
  }

  // --- STYLE-PROPERTIES --------------------------------------

  /**
   * The rotation of each antenna
   */
  public static IlpIntegerKey Rotation = 
    IlpIntegerKey.New("IltBTS.Rotation", 0); //$NON-NLS-1$

  /**
   * The maximal power, used in order to compute the percentage of the width of
   * beam
   */
  public static IlpIntegerKey PowerMaxValue = //
    IlpIntegerKey
        .New("IltBTS.PowerMaxValue", //$NON-NLS-1$
             0);

  /**
   * The radius of the circle used to draw the antennas
   */
  public static IlpIntegerKey AntennaRadius = //
    IlpIntegerKey.New("IltBTS.AntennaRadius", //$NON-NLS-1$
                      100);

  /**
   * The macro controlling the minimum width of beam
   */
  public static IlpFloatKey AlphaBeamWidth = //
    IlpFloatKey.New("IltBTS.AlphaBeamWidth", //$NON-NLS-1$
                    1.0f);

  /**
   * The radius of the circle used to draw the width of the beam angle
   */
  public static IlpIntegerKey BeamWidthRadius = //
    IlpIntegerKey.New("IltBTS.BeamWidthRadius", //$NON-NLS-1$
                      100);

  /**
   * Indicate is the antennas are visible or not
   */
  public static IlpBooleanKey AntennaVisible = //
    IlpBooleanKey.New("IltBTS.AntennaVisible", //$NON-NLS-1$
                      true);

  /**
   * Indicate is the beam width are visible or not
   */
  public static IlpBooleanKey BeamWidthVisible = //
    IlpBooleanKey.New("IltBTS.BeamWidthVisible", //$NON-NLS-1$
                      true);

  /**
   * Indicate is the antennas are to be drawn using anti-aliasing
   * 
   * @see ilog.views.IlvGraphicContext
   * @see ilog.views.IlvGraphicContext#RenderingAntialiasingApplyKey
   */
  public static IlpBooleanKey AntennaAntialiasing = //
    IlpBooleanKey.New("IltBTS.AntennaAntialiasing", //$NON-NLS-1$
                      true);

  /**
   * Indicate is the beam border are visible or not
   */
  public static IlpBooleanKey BeamWidthBorderVisible = //
    IlpBooleanKey.New("IltBTS.BeamWidthBorderVisible", //$NON-NLS-1$
                      true);

  /**
   * The radius of the circle used to display the equipment
   */
  public static IlpIntegerKey BTSEquipmentRadius = //
    IlpIntegerKey.New("IltBTS.BTSEquipmentRadius", //$NON-NLS-1$
                      10);

  /**
   * Creates a IltBTS with a name, antennas and an equipment
   * 
   * @param name
   *          The BTS name
   * @param antennas
   *          The BTS antennas
   * @param equipment
   *          The BTS equipment
   */
  public IltBTS(String name, 
                IltBTSAntenna[] antennas, 
                IltNetworkElement equipment) {
    // The cast holds because the delegated constructor has just installed an IltBTSDefaultModel
    // through initializeBTS.
    this(name, antennas);
    ((IltBTSDefaultModel)getDetailObjects()).setEquipment(equipment);
  }

  /**
   * Creates a IltBTS with a name and antennas.
   * 
   * @param name
   *          The BTS name
   * @param antennas
   *          The BTS antennas
   */
  public IltBTS(String name, 
                IltBTSAntenna[] antennas) {
    super((IltObjectState)null, name);
    initializeBTS(antennas);
  }

  /**
   * Creates a new IltBTS without a name.
   */
  public IltBTS() {
    super((IltObjectState)null);
    initializeBTS(null);
  }

  /**
   * Constructor for a BTS object given its internal object implementation.
   */
  public IltBTS(Object object) {
    super(object);
    initializeBTS(null);
  }

  /**
   * Constructor for a BTS object of a given class and its internal object
   * implementation.
   */
  public IltBTS(IlpClass objectClass, 
                Object object) {
    super(objectClass, object);
    initializeBTS(null);
  }

  // --- Initialization ----------------------------------------

  private IltBTSContainment containment2;

  /**
   * initializeBTS calls setDetailObjects, which goes through containment2, so this must have run
   * before initializeBTS.
   */
  @Override
  protected void initializeObject(IltObjectState state, 
                                  String name) {
    super.initializeObject(state, name);
    containment2 = new IltBTSContainment(this, getGraphic());
  }

  protected void initializeBTS(IltBTSAntenna[] child) {
    IltBTSDefaultModel model;
    // A null antenna array yields an empty default model rather than an error.
    if (child != null) {
      model = new IltBTSDefaultModel(child);
    } else {
      model = new IltBTSDefaultModel();
    }
    setDetailObjects(model);
  }

  // -- Containment -------------------------------------------------
  
  public IltStateHolder getOverviewObject() {
    return containment2.getOverviewObject();
  }

  public void setOverviewObject(IltStateHolder newObject) {
    // The overview object is fixed by the containment helper and can never be replaced.
    throw new RuntimeException("cannot set overviewObject on IltBTS"); //$NON-NLS-1$
  }

  public IltChildrenModel getDetailObjects() {
    return containment2.getDetailObjects();
  }

  public void setDetailObjects(IltChildrenModel newModel) {
    containment2.setDetailObjects(newModel);
  }

  public IltStatePropagator getStatePropagator() {
    return containment2.getStatePropagator();
  }

  public void setStatePropagator(IltStatePropagator newStatePropagator) {
    containment2.setStatePropagator(newStatePropagator);
  }

  // -- peer position management (do NOT call these methods)

  /**
   * This method is called by the graphic view when the view is rotated. If this
   * objects has a centerpoint or any object, it is recommended to transform it.
   */
  @Override
  public void applyTransform(IltGraphicManager manager, 
                             IltGraphic g, 
                             IlvTransformer t, 
                             IlpPositionSource source) {
    // don't follow the transform of the view
  }

  /**
   * Updates the shape in the manager from the given position, or from the
   * stored center point when no position is given.
   */
  @Override
  public void updateShapeGraphicSettingInManager(IltGraphicManager manager, 
                                                 IltGraphic g, 
                                                 Object newPosition, 
                                                 IlpPositionSource source) {
    // Nothing is written when the graphic is not nearly visible, so ShapeInManager can lag behind
    // CenterPoint until the next update.
    if (isNearlyVisible(manager, g)) {
      Object pos = newPosition;
      // A null position falls back to the stored CenterPoint, which lets callers refresh the
      // manager shape without passing a point.
      if (pos == null) {
        pos = g.getCompositeGraphic().getGraphicSetting(IltBTSBase.CenterPoint);
      }
      // The stored point stays in model coordinates; only the copy written to ShapeInManager is
      // zoomed.
      pos = transformPosition(manager, pos);
      g.getCompositeGraphic().setGraphicSetting(IltBaseElement.ShapeInManager, 
                                                pos);
      g.getCompositeGraphic().noteShapeChanged(pos, source);
    }
  }

  /**
   * Returns the center of the object.
   * 
   * @see ilog.views.IlvPoint
   * @see #setCenterPoint
   */
  @Override
  protected IlvPoint getCenterPoint(IltGraphicManager manager, 
                                    IltGraphic g) {
    return (IlvPoint)getGraphicSetting(manager, g, IltBTSBase.CenterPoint);
  }

  /**
   * Sets the center of the object.
   * 
   * <p>
   * Calling this method will move the object to a position which is centered on
   * the given point.
   * </p>
   * 
   * @see #getCenterPoint
   * @see ilog.views.IlvPoint
   */
  @Override
  public void setCenterPoint(IltGraphicManager manager, 
                             IltGraphic g, 
                             IlvPoint p, 
                             IlpPositionSource source) {

    // The flag is stored per graphic, so a call that comes back into setCenterPoint for the same
    // graphic while it is being positioned returns at once and cannot recurse without end.
    Recursion r = (Recursion)g.getCompositeGraphic().getGraphicSetting(
                                                                       IltBTSBase.InPositionning);
    if (r.isMarked()) {
      return;
    }
    r.mark();
    // Graphic computation is held back while the center and shape are written, and released in the
    // finally block even if a step throws.
    startDelayingComputeGraphic();
    try {
      g.getCompositeGraphic().setGraphicSetting(IltBTSBase.CenterPoint, p);
      updateShapeGraphicSettingInManager(manager, g, p, source);
      // Only the shape is recomputed after a move.
      computeGraphic(manager, g, IltComputeAmount.OnlyShape);
    } finally {
      endDelayingComputeGraphic();
    }

    // Children are only repositioned when the manager computes children; otherwise only the BTS
    // itself moves.
    if (IltObjectUtilities.areChildrenComputed(manager)) {
      try {
        // Manager updates are batched over the whole child loop and released in the finally block.
        manager.startDelayingUpdates();
        IltChildrenModel model = getDetailObjects();
        IltObject object = null;
        for (int i = 0, n = model.getChildCount(); i < n; i++) {
          IltObject o = (IltObject)model.getChild(i);
          // The equipment is compared by identity and skipped here so that it is always positioned
          // after every antenna, whatever its index in the model.
          if (o == ((IltBTSDefaultModel)getDetailObjects()).getEquipment()) {
            object = o;
            continue;
          }
          IltGraphic subG = o.getGraphic(manager);
          // Antennas are anchored by their Origin at the BTS center, while the equipment below
          // gets the same point as its CenterPoint.
          subG.getCompositeGraphic().setGraphicSetting(
                                                       IltBTSAntennaBase.Origin, 
                                                       p);
          o.updateShapeGraphicSettingInManager(manager, subG, p, source);
          // Each child gets its shape written in the manager before its shape is recomputed.
          o.computeGraphic(manager, subG, IltComputeAmount.OnlyShape);
        }
        if (object != null) {
          IltGraphic subG = object.getGraphic(manager);
          subG.getCompositeGraphic().setGraphicSetting(
                                                       IltNetworkElementBase.CenterPoint, 
                                                       p);
          object.updateShapeGraphicSettingInManager(manager, subG, p, source);
          object.computeGraphic(manager, subG, IltComputeAmount.OnlyShape);
        }
      } finally {
        manager.endDelayingUpdates();
      }
    }
    r.unmark();
  }

  /**
   * Returns the center point of the object in the manager.
   * 
   * @param manager
   *          The manager to search in.
   * @return The center point in the manager.
   */
  @Override
  public IlvPoint getCenterPointInManager(IltGraphicManager manager, 
                                          IltGraphic g) {
    return (IlvPoint)getGraphicSetting(manager, g, 
                                       IltBaseElement.ShapeInManager);
  }

  /**
   * @exclude
   */
  @Override
  public IlvRect getBaseRectangle(IltGraphicManager manager) {
    return null;
  }

  /**
   * @exclude
   */
  @Override
  public void setBaseRectangle(IltGraphicManager manager, 
                               IlvRect rect) {

  }

  /**
   * @exclude
   */
  @Override
  public IltBaseElement createBase(IltcGraphicElementAggregate parent) {
    return null;
  }

  @Override
  public Enumeration getChildren() {
    return containment2.getChildren();
  }

  /**
   * @exclude
   */
  @Override
  public Object transformPosition(IltGraphicManager manager, 
                                  Object p) {
    if (isValidPosition(p)) {
      IlvTransformer t = manager.getZoomTransformer();
      if (t != null) {
        // The point is cloned because apply changes it in place. With a transformer that scales by
        // 2, (10, 5) becomes (20, 10), and the caller's point stays (10, 5).
        IlvPoint pt = (IlvPoint)((IlvPoint)p).clone();
        t.apply(pt);
        return pt;
      }
      // Without a zoom transformer the same point object is returned, not a copy.
      return p;
    }
    // Any value that is not an IlvPoint, null included, is rejected.
    throw new IllegalArgumentException(
        "Trying to set the top left position of a bts with an invalid parameter, not an IlvPoint"); //$NON-NLS-1$
  }

  @Override
  public boolean isValidPosition(Object pos) {
    return pos instanceof IlvPoint;
  }

  @Override
  public IltGraphicUpdate createPositionUpdate(Object oldPos, 
                                               Object newPos) {
    // One update carries both settings: CenterPoint with the old position and ShapeInManager with
    // the new one.
    return new IltShapeGraphicSettingSetter(IltBTSBase.CenterPoint, oldPos, //
                                            IltBaseElement.ShapeInManager, newPos);
  }

  /**
   * @exclude
   */
  @Override
  public Object defaultShape() {
    // The default shape is an IlvPoint, so it passes isValidPosition.
    return new IlvPoint(0.0F, 0.0F);
  }

  // -- managing graphic (do NOT call these methods) -----------------------

  /**
   * Creates the graphic of this object and, when children are computed, the
   * graphics of its children.
   * 
   * @param manager
   *          the manager
   */
  @Override
  public void createGraphic(IltGraphicManager manager) {
    super.createGraphic(manager);
    // Child graphics are created with a full compute, but only when the manager computes children.
    if (IltObjectUtilities.areChildrenComputed(manager)) {
      containment2.updateChildrenGraphics(manager, IltComputeAmount.Full);
    }
  }

  /**
   * Apply a graphic update while delaying the manager updates.
   * 
   * @param manager
   *          the manager
   * @param g
   *          the graphic to update
   * @param update
   *          the update to apply
   * @param updateAmount
   *          the amount of recomputation
   */
  @Override
  void applyGraphicUpdate(IltGraphicManager manager, 
                          IltGraphic g, 
                          IltGraphicUpdate update, 
                          IltComputeAmount updateAmount) {
    // The superclass update and any graphic fetch that follows are batched into one manager
    // update.
    manager.startDelayingUpdates();
    try {
      super.applyGraphicUpdate(manager, g, update, updateAmount);
      // When no graphic was passed in, the graphic is fetched for this manager after the update.
      if (g == null) {
        getGraphic(manager);
      }
    } finally {
      manager.endDelayingUpdates();
    }
  }

  /**
   * Removes the graphic associated to this object and, when children are
   * computed, the graphics of its children.
   * 
   * @param manager
   *          the manager
   */
  @Override
  public void removeGraphic(IltGraphicManager manager) {
    IltGraphic g = getGraphic(manager);
    // A missing graphic is left untouched, and so are its children's graphics.
    if (g != null) {
      manager.startDelayingUpdates();
      try {
        super.removeGraphic(manager);
        // Child graphics are removed only when the manager computes children, matching how
        // createGraphic added them.
        if (IltObjectUtilities.areChildrenComputed(manager)) {
          containment2.removeChildrenGraphics(manager);
        }
      } finally {
        manager.endDelayingUpdates();
      }
    }
  }

  @Override
  public void initializeCreatedGraphic(IltGraphicManager manager, 
                                       IltGraphic g) {
    // Both proxies are turned off before the superclass initialization runs.
    g.getCompositeGraphic().setLayoutProxyPresent(false);
    g.getCompositeGraphic().setInteractiveProxyPresent(false);

    super.initializeCreatedGraphic(manager, g);

    IltCompositeGraphic cg = g.getCompositeGraphic();
    // The graphic gets the same children model object that the containment holds.
    cg.setGraphicSetting(IltBTSBase.Antennas, containment2.getDetailObjects());
    // flag used to detect re-entrant positionning
    cg.setGraphicSetting(IltBTSBase.InPositionning, new Recursion());
  }

  @Override
  void refreshGraphic(IltGraphicManager manager, 
                      IltGraphic g, 
                      IltComputeAmount updateAmount, 
                      boolean oldConcept, 
                      boolean newConcept) {
    super.refreshGraphic(manager, g, updateAmount, oldConcept, newConcept);
    // Children visibility is only touched when the concept flag actually changes.
    if (oldConcept != newConcept) {
      if (IltObjectUtilities.areChildrenComputed(manager)) {
        containment2.setChildrenVisibility(manager, newConcept);
      }
    }
  }

  @Override
  void clearGraphicSettings(IltGraphicManager manager, 
                            IltGraphic g) {
    super.clearGraphicSettings(manager, g);
    IltCompositeGraphic cg = g.getCompositeGraphic();
    // Clearing drops every setting, so the antennas model and a fresh recursion flag are put back;
    // setCenterPoint reads InPositionning on every call.
    cg.setGraphicSetting(IltBTSBase.Antennas, containment2.getDetailObjects());
    // flag used to detect re-entrant positionning
    cg.setGraphicSetting(IltBTSBase.InPositionning, new Recursion());
  }

  /**
   * Simplifies positionning management.
   */
  private static class Recursion {
    private boolean active = false;

    void mark() {
      active = true;
    }

    void unmark() {
      active = false;
    }

    boolean isMarked() {
      return active;
    }
  }

  /**
   * This one static vector is shared by every BTS and returned as is by getMappedForUserList.
   */
  private static IlAVector colorMapping;

  static {
    colorMapping = new IlAVector();
    colorMapping.put(IltObject.ForegroundColor, IltObject.MappedColor);
    colorMapping.put(IltObject.BackgroundColor, IltObject.MappedColor2);
    colorMapping.put(IltObject.BorderColor2,
                     IltObject.MappedBorderColor2);
    colorMapping.put(IltObject.BorderColor,
                     IltObject.MappedBorderColor);
  }

  /**
   * @exclude
   */
  @Override
  public IlAVector getMappedForUserList() {
    return colorMapping;
  }

  static {

    // This block comes last so that metainfo, TypeAttribute and all style keys above are already
    // initialized.
    metainfo.addAttribute(TypeAttribute);

    IltBTSMapperConfigurator cfg = new IltBTSMapperConfigurator();
    cfg.configure(metainfo);

    IltAttacherInfoController aic = metainfo.getAttacherInfoController();
    new IltBTSAttacherConfigurator().configure(aic);

    // Styles are registered for both the class and the type attribute under their own initializer
    // names.
    IlpStyleManagerInitializer.GetInstance().registerStyle(
                                                           GetIlpClass(), "InitIltBTSStyle"); //$NON-NLS-1$
    IlpStyleManagerInitializer.GetInstance().registerStyle(
                                                           TypeAttribute, "InitIltBTSTypeStyle"); //$NON-NLS-1$

    // EndInit closes the BeginInit at the top of the class, after all static setup has run.
    Trace.EndInit(IltBTS.class);
  }
}
