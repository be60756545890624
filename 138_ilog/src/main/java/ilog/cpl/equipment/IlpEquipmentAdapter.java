package ilog.cpl.equipment;

import ilog.cpl.IlpSystem;
import ilog.cpl.css.IlpMutableStyleSheet;
import ilog.cpl.datasource.IlpStylableAdapter;
import ilog.cpl.datasource.css.IlpBusinessObjectCustomization;
import ilog.cpl.datasource.css.internal.IlpStylableAdapterSupport;
import ilog.cpl.equipment.css.internal.IlpEquipmentAdapterCSSContext;
import ilog.cpl.graph.IlpAbstractNodeAdapter;
import ilog.cpl.graph.IlpDefaultNodeExpansionStrategyFactory;
import ilog.cpl.model.IlpObject;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.model.container.IlpMutableRepresentationLink;
import ilog.cpl.model.container.IlpRepresentationLink;
import ilog.cpl.model.container.IlpRepresentationNode;
import ilog.cpl.service.IlpContext;
import ilog.cpl.util.IlpExpansionStrategy;
import ilog.views.util.styling.IlvStylingException;

import java.beans.PropertyChangeListener;
import java.util.Map;
import java.util.logging.Level;

/**
 * equipment adapter.
 *
 **/
public class IlpEquipmentAdapter
  extends IlpAbstractNodeAdapter
  implements IlpStylableAdapter
{
  public IlpEquipmentAdapter()
  {
    this(IlpSystem.GetDefaultContext());
  }
  public IlpEquipmentAdapter(IlpContext context)
  {
    super(context);
    // Default factories are installed here. doApplyConfiguration later overwrites both from the
    // configuration map.
    setNodeFactory(new IlpDefaultEquipmentNodeFactory());
    setLinkFactory(new IlpDefaultEquipmentLinkFactory());
    // The expansion strategy factory is given this adapter, so strategies are created against it.
    setExpansionStrategyFactory(new IlpDefaultNodeExpansionStrategyFactory(this));
  }

  /**
   * {@inheritDoc}
   *
   * <p>
   * Calls setStyleSheets(styleSheets, 3).
   * </p>
   *
   * @see #setStyleSheets(String[], int)
   **/
  public void setStyleSheets(String[] styleSheets)
    throws IlvStylingException
  {
    // Mask 3 includes bit 2, so the default overload also re-customizes every object.
    setStyleSheets(styleSheets, 3);
  }
  /**
   * {@inheritDoc}
   *
   * <p>
   * Updates the CSS provider and if mask contains bit 2
   * updates the customization on all CPL objects (calls {@link #customizeAllObjects()}).
   * </p>
   *
   * <p>If mask does not contain bit 2 it is up to the
   * user to call {@link #customizeAllObjects()} manually.
   * </p>
   **/
  public void setStyleSheets(String[] styles, int mask)
    throws IlvStylingException
  {
    // The full mask goes to the CSS support. Only bit 2 is interpreted here.
    getCSSDelegate().setStyleSheets(styles, mask);

    // With bit 2 clear, objects keep their old customization until customizeAllObjects is called.
    if ((mask & 2) == 2)
      customizeAllObjects();
  }

  /**
   * {@inheritDoc}
   *
   * <p>
   * Calls setStyleSheets(index, styleSheet, 3).
   * </p>
   *
   * @see #setStyleSheets(int, String, int)
   **/
  public void setStyleSheets(int index, String style)
    throws IlvStylingException
  {
    // Mask 3 includes bit 2, so this overload also re-customizes every object.
    setStyleSheets(index, style, 3);
  }
  /**
   * {@inheritDoc}
   *
   * <p>
   * Updates the CSS provider and if mask contains bit 2
   * updates the customization on all CPL objects (calls {@link #customizeAllObjects()}).
   * </p>
   *
   * <p>If mask does not contain bit 2 it is up to the
   * user to call {@link #customizeAllObjects()} manually.
   * </p>
   **/
  public void setStyleSheets(int index, String style, int mask)
    throws IlvStylingException {
    getCSSDelegate().setStyleSheets(index, style, mask);
    // Same rule as the array overload: only bit 2 triggers re-customization.
    if ((mask & 2) == 2)
      customizeAllObjects();
  }
  /**
   * {@inheritDoc}
   **/
  public String getStyleSheets(int index)
  {
    return getCSSDelegate().getStyleSheets(index);
  }
  /**
   * {@inheritDoc}
   **/
  public String[] getStyleSheets()
  {
    return getCSSDelegate().getStyleSheets();
  }
  /**
   * {@inheritDoc}
   **/
  public boolean hasStyleSheets()
  {
    return getCSSDelegate().hasStyleSheets();
  }
  /**
   * {@inheritDoc}
   **/
  public void setStyleSheetDebugMask(int mask)
  {
    getCSSDelegate().setStyleSheetDebugMask(mask);
  }
  /**
   * {@inheritDoc}
   **/
  public int getStyleSheetDebugMask()
  {
    return getCSSDelegate().getStyleSheetDebugMask();
  }
  /**
   * {@inheritDoc}
   **/
  @Override
  public void addPropertyChangeListener(PropertyChangeListener listener)
  {
    super.addPropertyChangeListener(listener);
    // The listener is registered on both the adapter and the CSS support, so it hears changes from
    // either.
    getCSSDelegate().addPropertyChangeListener(listener);
  }
  /**
   * {@inheritDoc}
   **/
  @Override
  public void removePropertyChangeListener(PropertyChangeListener listener)
  {
    // Removal runs in the reverse order of registration, so both registrations are always dropped.
    getCSSDelegate().removePropertyChangeListener(listener);
    super.removePropertyChangeListener(listener);
  }
  /**
   * {@inheritDoc}
   **/
  public IlpMutableStyleSheet getMutableStyleSheet()
  {
    return getCSSDelegate().getMutableStyleSheet();
  }
  /**
   * Returns the CSS support, creating it on first use.
   **/
  protected IlpStylableAdapterSupport getCSSDelegate()
  {
    // Created lazily on first use. Any method that touches styling forces creation.
    if (null == cssDelegate)
      cssDelegate = new IlpStylableAdapterSupport(new IlpEquipmentAdapterCSSContext(this));
    return cssDelegate;
  }
  /**
   * {@inheritDoc}
   **/
  @Override
  protected IlpBusinessObjectCustomization applyObjectCustomization(IlpObject cplObject)
  {
    // Customization always goes through the CSS support.
    return getCSSDelegate().customizeObject(cplObject);
  }
  /**
   * {@inheritDoc}
   **/
  @Override
  protected boolean hasConfigurationChanged(Map config)
  {
    /* Nothing to do */
    return super.hasConfigurationChanged(config);
  }
  
  /**
   * {@inheritDoc}
   **/
  @SuppressWarnings("cast")
  @Override
  protected void doApplyConfiguration(Map config)
  {
    // Both casts throw ClassCastException if the map holds another type under "nodeFactory" or
    // "linkFactory".
    IlpEquipmentNodeFactory nf =
      (IlpEquipmentNodeFactory) config.get("nodeFactory");
    IlpEquipmentLinkFactory lf =
      (IlpEquipmentLinkFactory) config.get("linkFactory");
    
    // Both factories are replaced before the superclass applies the rest of the configuration.
    setNodeFactory(nf);
    setLinkFactory(lf);
    
    super.doApplyConfiguration(config);
  }
  @Override
  protected IlpRepresentationNode createNode(IlpObject cplNode)
  {
    IlpExpansionStrategy strategy = createExpansionStrategy(cplNode);

    // Strategy creation comes first because the factory needs it to build the node.
    IlpEquipmentNode node = getNodeFactory().createEquipmentNode(cplNode, strategy);
    addRepresentation(node);
    // The isLoggable guard avoids building the argument array when FINEST is off.
    if (IlpEquipmentLoggers.ilog_cpl_equipment_adapter.isLoggable(Level.FINEST))
      IlpEquipmentLoggers.ilog_cpl_equipment_adapter.log(Level.FINEST, "Creating node {0} for BO {1}", new Object[]{node, cplNode});
    return node;
  }
  @Override
  protected IlpRepresentationLink createLink(IlpObject cplLink, IlpRepresentationNode from, IlpRepresentationNode to)
  {
    IlpExpansionStrategy strategy = createExpansionStrategy(cplLink);

    // The link factory must return an IlpMutableEquipmentLink; otherwise this cast throws
    // ClassCastException. Both end nodes are set before the link is registered.
    IlpMutableRepresentationLink link = (IlpMutableEquipmentLink ) linkFactory.createEquipmentLink(cplLink, strategy);
    link.setFromNode(from);
    link.setToNode(to);
    addRepresentation(link);
    if (IlpEquipmentLoggers.ilog_cpl_equipment_adapter.isLoggable(Level.FINEST))
      IlpEquipmentLoggers.ilog_cpl_equipment_adapter.log(Level.FINEST, "Creating link {0} for BO {1}", new Object[]{link, cplLink});
    return link;
  }
  @Override
  protected void clearRepresentationObjects()
  {
    super.clearRepresentationObjects();
    // CSS state kept for the adapter itself is cleared after the superclass drops all
    // representations.
    getCSSDelegate().clearObject(this);
  }
  /**
   * {@inheritDoc}
   **/
  @Override
  protected IlpRepresentationObject removeRepresentation(Object boId)
  {
    IlpRepresentationObject ro =  super.removeRepresentation(boId);
    // CSS state is cleared only when a representation was actually removed.
    if (null != ro)
      getCSSDelegate().clearObject(ro.getIlpObject());
    return ro;
  }
  public IlpMutableEquipmentModel getModel()
  {
    // Throws ClassCastException if the representation model is not an IlpMutableEquipmentModel.
    return (IlpMutableEquipmentModel) getRepresentationModel();
  }
  public void setModel(IlpMutableEquipmentModel model)
  {
    setRepresentationModel(model);
  }
  /**
   * Returns an equipment node from a business object.
   * @return The corresponding representation of the node, <code>null</code> if it doesn't exist.
   **/
  public IlpEquipmentNode getEquipmentNode(IlpObject nodeBo)
  {
    return (IlpEquipmentNode)getRepresentationObject(nodeBo);
  }
  /**
   * Returns an equipment node representation from an id (returned by {@link IlpObject#getId()})
   * @return The corresponding representation of the node, <code>null</code> if it doesn't exist.
   * @see ilog.cpl.datasource.IlpAbstractAdapter#getRepresentationObject(Object)
   **/
  public IlpEquipmentNode getEquipmentNode(Object id)
  {
    return (IlpEquipmentNode) getRepresentationObject(id);
  }
  public void setLinkFactory(IlpEquipmentLinkFactory factory)
  {
    linkFactory = factory;
  }
  public IlpEquipmentLinkFactory getLinkFactory()
  { 
    return linkFactory;
  }
  public void setNodeFactory(IlpEquipmentNodeFactory factory)
  {
    nodeFactory = factory;
  }
  public IlpEquipmentNodeFactory getNodeFactory()
  { 
    return nodeFactory;
  }
  public void startChangingEquipmentModel()
  {
    // Must be paired with endChangingEquipmentModel, since it maps directly to
    // startBatch/endBatch.
    startBatch();
  }
  public void endChangingEquipmentModel()
  {
    endBatch();
  }

  
  private IlpEquipmentNodeFactory nodeFactory;
  private IlpEquipmentLinkFactory linkFactory;
  private IlpStylableAdapterSupport cssDelegate;
  
}
