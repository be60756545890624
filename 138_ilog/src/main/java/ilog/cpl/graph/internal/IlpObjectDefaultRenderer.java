package ilog.cpl.graph.internal;

import ilog.cpl.graph.IlpGraphView;
import ilog.cpl.graphic.IlpGraphic;
import ilog.cpl.graphic.IlpGraphicRenderer;
import ilog.cpl.graphic.IlpGraphicRendererContext;
import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.graphic.IlpPosition;
import ilog.cpl.graphic.IlpRect;
import ilog.cpl.graphic.views.IlpPolygon;
import ilog.cpl.graphic.views.IlpPolyline;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpObject;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.model.container.IlpRepresentationLink;
import ilog.cpl.style.IlpAbstractStyle;
import ilog.cpl.style.key.IlpObjectKeys;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.IltGraphicManager;
import ilog.tgo.graphic.IltGraphicRenderer;
import ilog.tgo.model.IltLinearGroup;
import ilog.tgo.model.IltLink;
import ilog.tgo.model.IltNetworkElement;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltObjectState;
import ilog.tgo.model.IltPolyGroup;
import ilog.tgo.model.IltRectGroup;

/**
 * The default graphic factory in CPL is responsible for creating
 * instances of IltCompositeGraphic.
 *
 *
 * @see IlpGraphicRenderer
 */
public class IlpObjectDefaultRenderer
    extends IltGraphicRenderer
    implements IlpGraphicRenderer {


  // ------------------------------------------------------------
  // --- Serialization handling -------------------------------
  // ------------------------------------------------------------

  static final long serialVersionUID = -9068631092872893972L;

  /**
   * This method will create a graphic for any CPL object.
   * It will then update the following properties of this graphic,
   * using the style manager :
   * <ul>
   * <li>Label, when the style makes it visible
   * </ul>
   *
   * @param view  The graph view to create the graphic in.
   * @param gmgr  The graphic manager to create the graphic in.
   * @param ro  The representation.
   * @param attr  The attribute.
   * @param context Gets an instance of {@link IlpGraphicRendererContext}
   *      containing contextual optional graphic factory informations.
   *
   * @return A newly created graphic.
   */
  @Override
  public IlpGraphic createGraphic(IlpGraphicView view,
                                  IltGraphicManager gmgr,
                                  IlpRepresentationObject ro,
                                  IlpAttribute attr,
                                  IlpGraphicRendererContext context) {

    // Representation links get a link graphic; every other representation object gets a node or
    // group graphic.
    if (ro instanceof IlpRepresentationLink) {
      return createLeafLinkGraphic(view,gmgr,ro,attr,context);
    } else {
      return createLeafNodeGraphic(view,gmgr,ro,attr,context);
    }
  }


  public IltCompositeGraphic createLeafLinkGraphic(IlpGraphicView view,
                                                   IltGraphicManager gmgr,
                                                   IlpRepresentationObject ro,
                                                   IlpAttribute attr,
                                                   IlpGraphicRendererContext context) {

    // The link is built with no state and no media, and its type is set to General.
    IltLink l = new IltLink((IltObjectState)null, (IltLink.Media)null);
    l.setType(IltLink.Type.General);
    return doCreateGraphic(view,gmgr,ro,l);
  }

  public IltCompositeGraphic createLeafNodeGraphic(IlpGraphicView view,
                                                   IltGraphicManager gmgr,
                                                   IlpRepresentationObject ro,
                                                   IlpAttribute attr,
                                                   IlpGraphicRendererContext context) {
    // The cast requires the view to be an IlpGraphView. The position's shape selects the TGO
    // object: a rectangle gives a rect group, a polyline a linear group and a polygon a poly
    // group. Any other position, including null, gives a network element with an empty name.
    IlpPosition pos = ((IlpGraphView)view).getPosition(ro);
    IltObject ltObject;
    if(pos instanceof IlpRect){
      ltObject = new IltRectGroup(null);
    } else if(pos instanceof IlpPolyline){
      ltObject = new IltLinearGroup(null);
    } else if(pos instanceof IlpPolygon){
      ltObject = new IltPolyGroup(null);
    } else {
      ltObject = new IltNetworkElement("",IltNetworkElement.Type.General,null);
      
    }
    return doCreateGraphic(view,gmgr,ro,ltObject);
  }

  public IltCompositeGraphic doCreateGraphic(IlpGraphicView view,
                                             IltGraphicManager gmgr,
                                             IlpRepresentationObject ro,
                                             IltObject ltObject) {

    // The business object is stored under "BusinessObject" only when the representation carries
    // one.
    IlpObject ilpObject = ro != null ? ro.getIlpObject() : null;
    if (ilpObject != null) {
      ltObject.setProperty("BusinessObject", ilpObject);
    }
    // The name is set on the TGO object before its graphic exists. The composite is completed with
    // the view and the representation last.
    updateGraphicProperties(view, ltObject, ro);
    ltObject.createGraphic(gmgr);
    IltCompositeGraphic res =
        ltObject.getGraphicNotNull(gmgr).getCompositeGraphic();
    res.completeGraphic(view,ro);
    return res;
  }

  public void updateGraphicProperties(IlpGraphicView view,
                                      IltObject ltObject,
                                      IlpRepresentationObject ro) {
    IlpAbstractStyle style = ( view.getStyleManager().getStyle(ro));
    // When the label is hidden, no name is set at all.
    if ( style.getBoolean(IlpObjectKeys.LabelVisible)) {
      // Update the label when it is visible
      ltObject.setName(style.getString(IlpObjectKeys.LabelString));

    }

  }

  /**
   * Test whether an object is equal to this factory.  Two
   * {@link IlpObjectDefaultRenderer} are equal only if <code>o</code> is
   * of the same class as this factory.
   */
  @Override
  public boolean equals(Object o) {
    // Any two instances of exactly this class are equal. A subclass instance equals only itself.
    if ((o != null) &&
        (o.getClass() == IlpObjectDefaultRenderer.class) &&
        (getClass() == IlpObjectDefaultRenderer.class)) {
      return true;
    } else {
      return o == this;
    }
  }

}
