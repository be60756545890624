package ilog.tgo.graphic;

import ilog.tgo.graphic.graphlayout.IltNodeSide;
import ilog.tgo.util.Trace;
import ilog.util.IlEnum;
import ilog.util.IlEnumInfo;
import ilog.util.beans.editor.IlEnumArrayEditor;
import ilog.util.beans.editor.IlEnumEditor;
import ilog.util.internal.IlPropertyEditorManager;
import ilog.views.util.internal.IlvReflection;

/**
 * This class is an enumeration class that represents the port of a link.
 * It is a {@linkplain IltNodeSide} based enum with named instances.
 */
public class IltLinkPort extends IlEnum {

  static {
    Trace.BeginInit(IltLinkPort.class);
  }

  /**
   * Information object about this enum class.
   */
  public static IlEnumInfo metainfo = new IlEnumInfo(IltLinkPort.class, false);

  private IltNodeSide nodeSide;

  /**
   * Top port
   */
  public static IltLinkPort Top = new IltLinkPort("Top", IltNodeSide.TOP);
  /**
   * Bottom port
   */
  public static IltLinkPort Bottom = new IltLinkPort("Bottom", IltNodeSide.BOTTOM);
  /**
   * Left port
   */
  public static IltLinkPort Left = new IltLinkPort("Left", IltNodeSide.LEFT);
  /**
   * Right port
   */
  public static IltLinkPort Right = new IltLinkPort("Right", IltNodeSide.RIGHT);
  /**
   * Center port
   */
  public static IltLinkPort Center = new IltLinkPort("Center", IltNodeSide.CENTER);

  /**
   * Package-private, so code in other packages must use a constructor that builds the node side
   * from coordinates.
   */
  IltLinkPort(String name, IltNodeSide nodeSide) {
    setName(name);
    // Every port, including ones made through the public constructors, is added to metainfo.
    // Because of that, metainfo must already exist when the named constants below are built, so
    // its declaration has to stay above them.
    metainfo.addElement(this);
    this.nodeSide = nodeSide;
  }

  /**
   * Creates a named port at a location relative to the node bounds.
   * @param name
   *          The name of the port
   * @param fx
   *          The x coordinate of the location relative to the node bounds
   * @param fy
   *          The y coordinate of the location relative to the node bounds
   */
  public IltLinkPort(String name, float fx, float fy) {
    // The node side comes from the relative location alone. Use the six-argument constructor to
    // also set direction-relative coordinates and an offset.
    this(name, IltNodeSide.CreateNodeSide(fx, fy));
  }

  /**
   * Creates a named port from the values of a node side.
   * @param name
   *          The name of the port
   * @param fx
   *          The x coordinate of the location relative to the node bounds
   * @param fy
   *          The y coordinate of the location relative to the node bounds
   * @param rx
   *          The x coordinate relative to the port direction
   * @param ry
   *          The y coordinate relative to the port direction
   * @param offset
   *          The offset of the port
   */
  public IltLinkPort(String name, float fx, float fy, float rx, float ry, float offset) {
    this(name, IltNodeSide.CreateNodeSide(fx, fy, rx, ry, offset));
  }

  /**
   * Get the x coordinate of this port relative to node bounds
   * @return fx
   */
  public float getFx() {
    // All coordinate getters read from the node side fixed at construction.
    return nodeSide.getFx();
  }

  /**
   * Get the y coordinate of this port relative to node bounds
   * @return fy
   */
  public float getFy() {
    return nodeSide.getFy();
  }

  /**
   * Get the x coordinate relative to this port direction.
   * @return rx
   */
  public float getRx() {
    return nodeSide.getRx();
  }

  /**
   * Get the y coordinate relative to this port direction
   * @return ry
   */
  public float getRy() {
    return nodeSide.getRy();
  }

  public float getOffset() {
    return nodeSide.getOffset();
  }

  /**
   * Get NodeSide for this port
   * @return The NodeSide for this port
   */
  public IltNodeSide getNodeSide() {
    return nodeSide;
  }

  /**
   * Editor class for a property of type IltLinkPort.
   */
  public static class LinkPortEditor extends IlEnumEditor {
    @Override
    protected IlEnumInfo getEnumInfo() {
      return metainfo;
    }

  }

  /**
   * Editor class for a property of type IltLinkPort[].
   */
  public static class LinkPortArrayEditor extends IlEnumArrayEditor {
    @Override
    protected IlEnumInfo getEnumInfo() {
      return metainfo;
    }

  }

  static {
    Trace.EndInit(IltLinkPort.class);
    // This runs after all named constants exist, so both editors see the full set in metainfo. The
    // second call covers IltLinkPort[] properties.
    IlPropertyEditorManager.RegisterEditor(IltLinkPort.class, LinkPortEditor.class);
    IlPropertyEditorManager.RegisterEditor(IlvReflection.arrayType(IltLinkPort.class), LinkPortArrayEditor.class);
  }

}
