package com.nokia.oss.tpfvwt.vwtvie.view;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.Aspect;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.desser.serreg.ServiceRegistryNodeCache;
import com.nokia.oss.tpfvwc.vwclie.view.ViewDataAspect;
import com.nokia.oss.tpfvwc.vwclie.view.ViewEntityObject;
import com.nokia.oss.tpfvwt.vwtvie.NetworkViewController;

import ilog.cpl.graphic.IlpPoint;
import ilog.cpl.model.AttributeValueEvent;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpClass;
import ilog.tgo.model.IltAlarmSystem;
import ilog.tgo.model.IltBellcoreObjectState;
import ilog.tgo.model.IltNetworkElement;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltObjectInfo;
import ilog.tgo.model.attribute.IltAttribute;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.ErrorManager;
import org.openide.nodes.Node;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;

/**
 * Base class for all types of symbol. Symbols represent & present
 * a {@link DomainEntity entity} in the model view graph.
 *
 */
public abstract class AbstractSymbol
        extends IltNetworkElement
        implements ViewItem {
  /**
   * Declared before the attributes because static fields initialize in textual order. Each
   * attribute below is built with this instance.
   */
  private final static IltObjectInfo metainfo
      = new IltObjectInfo(AbstractSymbol.class,
                          AbstractSymbol.class.getName());

  /**
   * Attribute representing a view entity.
   */
  public static final IlpAttribute SUBVIEW
      = new IltAttribute("subview", DomainEntity.class, metainfo);

  /**
   * Attribute representing a domain entity.
   */
  public static final IlpAttribute DOMAIN_ENTITY
      = new IltAttribute("entity", DomainEntity.class, metainfo);


  /**
   * Attribute representing the symbol type
   * (used to identify subsequent factory)
   */
  public static final IlpAttribute FACTORY
      = new IltAttribute("factory", String.class, metainfo);

  // X coordinate for symbol position
  public static final String POS_X_TRAIT = "PosX";
  // Y coordinate for symbol position
  public static final String POS_Y_TRAIT = "PosY";

  static {
    // Runs after the field initializers above, so all three attributes exist when registered on
    // the shared metainfo.
    metainfo.addAttribute(DOMAIN_ENTITY);
    metainfo.addAttribute(SUBVIEW);
    metainfo.addAttribute(FACTORY);
  }

  // Version value used when no subview version is known
  static long UNDEFINED_VIEW_VERSION = -1;

  /**
   * Last subview versions seen by setSubview. They are -1 while no subview is known and decide
   * whether re-setting the same subview fires a change event.
   */
  private long mySubviewVersion;
  private long mySubviewStateVersion;

  private static final Logger LOGGER = Logger
          .getLogger(AbstractSymbol.class.getPackage().getName());

  public AbstractSymbol(Object pIdentifier) {super(pIdentifier);}

  public AbstractSymbol(IlpClass pIlpClass, Object pIdentifier) {
    super(pIlpClass, pIdentifier);
  }

  /**
   * Construct a symbol with the specified view object.
   * See {@link ViewEntityObject view entity object}.
   *
   * @param vo   - view object
   */
  public AbstractSymbol(ViewEntityObject vo) {
    this(vo, null);
  }

  /**
   * Construct a symbol with the specified view object.
   *
   * @param vo       - view object
   * @param entity   - domain entity which extracts states.
   */
  public AbstractSymbol(ViewEntityObject vo, DomainEntity entity) {
    // The identifier is the view key as a Long; getViewIndex relies on that type. setSubview may
    // throw ModelException and initTraits may throw on bad traits, leaving construction
    // incomplete.
    super(new Long(vo.getKey()));
    setFactory(vo.getItemFactory());
    setDomainEntity(entity);
    setSubview(vo.getSubview());
    initTraits(vo);
  }

  /**
   * Construct a symbol using the specified attributes.
   *
   * @param factoryName   - factory name
   * @param index         - unique identifier (index in model)
   * @param startPoint    - Initial position
   * @param entity        - domain entity, or <code>null</code> if none
   */

  public AbstractSymbol(String factoryName,
		  				Long index,
		  				IlpPoint startPoint,
		  				DomainEntity entity){
        // The index becomes the identifier, and there is no subview yet, so both versions start
        // undefined.
        super(index);
        setFactory(factoryName);
        setPosition(startPoint);
        setDomainEntity(entity);
        mySubviewVersion = UNDEFINED_VIEW_VERSION;
        mySubviewStateVersion = UNDEFINED_VIEW_VERSION;
  }


  /**
   * Return this object metainformation.
   * Used when running in environment supporting IlpClass.
   *
   * @return - object metainformation description
   */
  public static IltObjectInfo GetIlpClass() {
    return metainfo;
  }


  /**
   * Write model view item into view item properties.
   *
   * @param vip    to be updated from this model view item.
   * @see ViewItemProperties
   */
  public void write(ViewItemProperties vip) {
    // getFactory throws IllegalStateException when no factory is set, so writing such a symbol
    // fails before any property is written.
    vip.setString(FACTORY.getName(),
                  getFactory());
    vip.setPosition(IltObject.PositionAttribute.getName(),
                    getPosition());
    vip.setEntity(DOMAIN_ENTITY.getName(),
                  getDomainEntity());
    vip.setEntity(SUBVIEW.getName(),
                  getSubview());
    vip.setString(IltObject.NameAttribute.getName(),
                  this.getName());
  }

  /**
   * Read model view item from view item properties.
   *
   * @param vip    to be updated into this model view item.
   * @see ViewItemProperties
   */
  public void read(ViewItemProperties vip) {
    // Setters apply one by one. If setSubview throws for a non-view entity, factory, position and
    // entity are already replaced.
    setFactory(vip.getString(FACTORY.getName()));
    setPosition(vip.getPosition(IltObject.PositionAttribute.getName()));
    setDomainEntity(vip.getEntity(DOMAIN_ENTITY.getName()));
    setSubview(vip.getEntity(SUBVIEW.getName()));
    setName(vip.getString(IltObject.NameAttribute.getName()));
  }

  /**
   * Add this symbol to the specified view and initialize
   * its object state.
   *
   * @param nvc - view to add this item to, never <code>null</code>.
   * @throws AgentException - if unable to retrieve domain entity.
   */
  public void addNotify(NetworkViewController nvc)
          throws AgentException {
    // Each add discards any earlier object state and starts with no alarms. This body throws no
    // checked exception; the clause lets overrides do so.
    this.initState();
  }

  /**
   * Remove this symbol from the specified view. Does nothing by default.
   *
   * @param nvc - view to remove this item from, never <code>null</code>.
   * @throws AgentException - if unable to retrieve domain entity.
   */
  public void removeNotify(NetworkViewController nvc)
          throws AgentException {
  }

  /**
   * Return inventory identifier for this view item.
   *
   * @see com.nokia.oss.tpfvwt.vwtvie.view.ViewItem#getInventoryId()
   */
  public long getInventoryId() {
    return -1;
  }


  /**
   * Return inventory type for this view item.
   *
   * @see com.nokia.oss.tpfvwt.vwtvie.view.ViewItem#getInventoryType()
   */
  public String getInventoryType() {
    return "";
  }

  /**
   * Return the index of the model view in the view graph.
   * @return - the associated view object which this symbol represents.
   */
  public long getViewIndex() {
    // Throws ClassCastException if the symbol was built with a non-Long identifier.
    return ((Long) getIdentifier()).longValue();
  }

  /**
   * Get the item traits to be added to the popup menu.
   *
   * @param nvc - the network view controller.
   * @return Map - a map of traits.
   */
  public Map getTraits(NetworkViewController nvc) {
    // Positions become decimal strings, e.g. 12.5f gives "12.5" and 10f gives "10.0". initTraits
    // parses these back with Float.parseFloat. The cast fails if the position is not an IlpPoint.
    Map traits = new HashMap();

    IlpPoint ip = (IlpPoint) this.getPosition();
    String x = String.valueOf(ip.x);
    String y = String.valueOf(ip.y);

    traits.put(POS_X_TRAIT, x);
    traits.put(POS_Y_TRAIT, y);
    return traits;
  }

  /**
   * Return whether this item contains a non-<code>null</code> subview.
   *
   * @see com.nokia.oss.tpfvwt.vwtvie.view.ViewItem#hasSubview()
   */
  public boolean hasSubview() {
    // Setters store the attribute default instead of null, so the value is compared with that
    // default. A null value would throw here.
    return !getAttributeValue(SUBVIEW).equals(SUBVIEW.getDefaultValue());
  }

  /**
   * Get the subview domain entity or  <code>null</code> if not set.
   *
   * @see com.nokia.oss.tpfvwt.vwtvie.view.ViewItem#getSubview()
   */
  public DomainEntity getSubview() {
    Object obj = getAttributeValue(SUBVIEW);

    // The stored default is mapped back to null for callers.
    if (obj.equals(SUBVIEW.getDefaultValue())) {
      obj = null;
    }

    return (DomainEntity) obj;
  }

  /**
   * Set the subview domain entity to the specified value, or
   * remove it if the value is <code>null</code>.
   *
   * @param subview - the subview domain entity to be set,
   *                  or <code>null</code> to remove.
   * @see com.nokia.oss.tpfvwt.vwtvie.view.ViewItem#setSubview(DomainEntity)
   */
  public void setSubview(DomainEntity subview) {
    if (subview == null) {
      // Resetting to -1 means the next non-null subview is compared against an undefined baseline.
      this.mySubviewVersion = UNDEFINED_VIEW_VERSION;
      this.mySubviewStateVersion = UNDEFINED_VIEW_VERSION;
      setAttributeValue(SUBVIEW, SUBVIEW.getDefaultValue());
    } else {
      // Only entities of type "TPFVWC_View" are accepted. Any other type throws ModelException
      // before the versions or the attribute change.
      if (!"TPFVWC_View".equals(subview.getTypeId())) {
        Object[] args = {"TPFVWC_View", subview.getTypeId()};
        String message =
                NbBundle.getMessage(AbstractSymbol.class,
                                    "AbstractSymbol.BadSubview",
                                    args);
        throw new ModelException(message);
      }

      // Both versions are read before the comparison. Either may be -1 when the aspect could not
      // be read or, for the state version, is not cached.
      long subviewVersion = getViewVersion(subview);
      long subviewStateVersion = getViewStateVersion(subview);

      // Sub view is new, or it is identical and its version has changed.
      if (!getAttributeValue(SUBVIEW).equals(subview)) {
        // A different subview replaces the attribute, and no extra event is fired. Its versions
        // are recorded below as the new baseline.
        setAttributeValue(SUBVIEW, subview);
      } else
        if ((mySubviewVersion < subviewVersion) ||
                (mySubviewStateVersion < subviewStateVersion)) {

        // Notify view version change
        AttributeValueEvent event
            = new AttributeValueEvent(this, SUBVIEW, subview, subview);
        // Same subview but a newer version. Listeners get an event whose old and new values are
        // the same object, so they learn that its content changed. The checks use strict
        // less-than. For example, with stored 5/-1, reading 6/-1 fires an event. A later read of
        // -1 fires nothing and stores -1, so the next successful read fires again.
        fireEvent(event);

      }

      // Stored in every non-null branch, even when lower than before, so the next call compares
      // against the latest read.
      mySubviewVersion = subviewVersion;
      mySubviewStateVersion = subviewStateVersion;
    }
  }

  /**
   * Get the node corresponding to this view item.
   *
   * @param nvc - the network view controller.
   * @return Node - the node or <code>null</code> if none
   * @throws UnsupportedOperationException if this item has no domain entity.
   */
  public Node getNode(NetworkViewController nvc) {

    // Throws unchecked when there is no entity; hasNode gives the same test for callers to check
    // first.
    if (!this.hasDomainEntity()) {

      String msg = NbBundle.getMessage(AbstractLink.class,
                                       "AbstractLink.NoNode");
      throw new UnsupportedOperationException(msg);
    }

    // Lookup the service registry node in the current editable explorer
    // to avoid duplicate management.
    ServiceRegistryNode nd = null;
    // Prefer a node already in the view component's lookup whose entity is equal to this one. The
    // first match wins, so the view and explorer share that node.
    Lookup l = nvc.getViewComponent().getLookup();
    Lookup.Result r = l.lookup(new Lookup.Template(Node.class));

    Iterator it = r.allInstances().iterator();

    while ((nd == null) && (it.hasNext())) {
      Object next = it.next();
      if (next instanceof ServiceRegistryNode) {
        nd = (ServiceRegistryNode) next;
        if (!getDomainEntity().equals(nd.getDomainEntity())) {
          nd = null;
        }
      }
    }

    // If not found - we may create it.
    if (nd == null) {
      // Falls back to the shared cache when the lookup holds no matching node.
      ServiceRegistryNodeCache cache
          = ServiceRegistryNodeCache.getDefault();
      nd = cache.getNode(this.getDomainEntity());
    }

    return nd;
  }

  /**
   * Get the domain entity contained by this view item, or
   * <code>null</code> if not set.
   *
   * @return the domain entity, or <code>null</code> if not set.
   * @see com.nokia.oss.tpfvwt.vwtvie.view.ViewItem#getDomainEntity()
   */
  public DomainEntity getDomainEntity() {
    Object obj = getAttributeValue(DOMAIN_ENTITY);

    if (obj.equals(DOMAIN_ENTITY.getDefaultValue())) {
      obj = null;
    }

    return (DomainEntity) obj;
  }

  /**
   * Set the Domain entity to the specified value,
   * or remove the domainEntity if the value is <code>null</code>.
   * Note: this method does not set <code>null</code> but the attribute default value.
   *
   * @param entity - the domain entity, or <code>null</code> if none.
   * @see com.nokia.oss.tpfvwt.vwtvie.view.ViewItem#setDomainEntity(DomainEntity)
   */
  public void setDomainEntity(DomainEntity entity) {
    if (entity == null) {
      setAttributeValue(DOMAIN_ENTITY, DOMAIN_ENTITY.getDefaultValue());
    } else {
      setAttributeValue(DOMAIN_ENTITY, entity);
    }
  }

  /**
   * Return whether this view item holds a domain entity that has a node.
   *
   * @return <code>true</code> if this item holds a non-<code>null</code> entity.
   * @see com.nokia.oss.tpfvwt.vwtvie.view.ViewItem#hasNode()
   */
  public boolean hasNode() {
    return hasDomainEntity();
  }

  /**
   * Return whether this item contains a non-<code>null</code> entity.
   *
   * @return <code>true</code> if this item has a domain entity.
   * @see com.nokia.oss.tpfvwt.vwtvie.view.ViewItem#hasDomainEntity()
   */
  public boolean hasDomainEntity() {
    return !getAttributeValue(DOMAIN_ENTITY).equals(DOMAIN_ENTITY.getDefaultValue());
  }

  /**
   * Return the factory that created the view item.
   *
   * @return the name of the factory used to create this view item.
   * @see com.nokia.oss.tpfvwt.vwtvie.view.ViewItem#getFactory()
   */
  public String getFactory() {

    // An unset factory is an error here rather than null. The message bundle is resolved from the
    // runtime subclass.
    Object factoryName = getAttributeValue(FACTORY);

    if (factoryName.equals(FACTORY.getDefaultValue())) {
      Object[] args = {getName()};
      String msg = NbBundle.getMessage(getClass(),
                                       "AbstractSymbol.NoFactory",
                                       args);
      throw new IllegalStateException(msg);
    }
    return (String) factoryName;
  }

  /**
   * Dump symbol attributes to string
   */
  public String dumpAttributes() {
    // One line per attribute of the runtime class, e.g. "  factory [java.lang.String] = name".
    IlpClass ic = this.getIlpClass();

    Collection col = ic.getAttributes();

    StringBuffer sb = new StringBuffer("ViewItem [");
    sb.append("class=");
    sb.append(ic.getName());
    sb.append(", ");

    sb.append("attributes = ");
    sb.append("{");
    sb.append("\n");
    Iterator it = col.iterator();
    while (it.hasNext()) {
      IlpAttribute attr = (IlpAttribute) it.next();
      sb.append("  ");
      sb.append(attr.getName());
      sb.append(" ");
      sb.append("[");
      sb.append(attr.getValueClass().getName());
      sb.append("]");
      sb.append(" ");
      sb.append("=");
      sb.append(" ");
      sb.append(getAttributeValue(attr));
      sb.append("\n");
    }
    sb.append("}");

    return sb.toString();
  }

  // Sets the factory to the specified value.
  protected void setFactory(String aFactory) {
    setAttributeValue(FACTORY, aFactory);
  }

  // Pin sub view internally
  // (needed to get aspects version for sub view)
  static long getViewVersion(DomainEntity subView) {
    // Returns -1 for a null subview, a deleted entity or an agent failure. Deletion is logged at
    // FINEST only, and agent failures are reported as informational.
    long version = UNDEFINED_VIEW_VERSION;
    if (subView != null) {
      try {
        Pin pin = subView.pin();
        ViewDataAspect vread = (ViewDataAspect)
            subView.getAspect("TPFVWC_ViewDataAspect", pin);
        version = vread.getLastUpdateVersion();
        subView.unpin(pin);
      } catch (EntityDeletedException e) {
        LOGGER.log(Level.FINEST, 
                " entity deleted exception occured " +
                e.getLocalizedMessage());
      } catch (AgentException e) {
        ErrorManager.getDefault().getInstance(
                "com.nokia.oss.tpfvwt").notify(ErrorManager.INFORMATIONAL, e);
      }
    }
    return version;
  }

  static long getViewStateVersion(DomainEntity subView) {
    long version = UNDEFINED_VIEW_VERSION;
    if (subView != null) {
      // The state version is read only when the aspect is already cached; otherwise -1 is returned
      // without pinning.
      if (subView.isAspectCached("TPFVWC_ViewStateAspect")) {
        try {
          Pin pin = subView.pin();
          Aspect vsread =
                  subView.getAspect("TPFVWC_ViewStateAspect",
                  pin);
          version = vsread.getAspectVersion();
          subView.unpin(pin);
        } catch (EntityDeletedException e) {
          LOGGER.log(Level.FINEST, 
                  " entity deleted exception occured " +
                  e.getLocalizedMessage());
        } catch (AgentException e) {
          ErrorManager.getDefault().getInstance(
                  "com.nokia.oss.tpfvwt").notify(ErrorManager.INFORMATIONAL, e);
        }
      }
    }
    return version;
  }


  /**
   * Initialize traits.
   *
   * @param vo    - view object to be updated into this model view item.
   * @see ViewEntityObject
   */
  private void initTraits(ViewEntityObject vo)
          throws NumberFormatException {
    // Both traits must be present as strings holding floats. A missing key makes parseFloat throw
    // NullPointerException, and bad text throws NumberFormatException. Either one escapes the
    // constructor.
    Map traits = vo.getTraits();
    String posx = (String) traits.get(POS_X_TRAIT);
    String posy = (String) traits.get(POS_Y_TRAIT);

    IlpPoint pt = new IlpPoint();
    pt.x = Float.parseFloat(posx);
    pt.y = Float.parseFloat(posy);
    this.setPosition(pt);
  }

  // set initial state
  private void initState() {

    // Create a Bellcore instance of object state
    IltBellcoreObjectState bos = new IltBellcoreObjectState();

    // Cache it into this symbol
    this.setObjectState(bos);

    // Remove all alarm states.
    IltAlarmSystem.State as = (IltAlarmSystem.State) (Object) bos.getAlarmState();
    // The state is cached on the symbol before its alarms are cleared, so the cleared state is the
    // one the symbol holds.
    as.removeAllAlarms();
  }

}
