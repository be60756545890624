package ilog.tgo.graphic.internal.base;

import ilog.tgo.composite.IltcGraphicElementAggregate;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.internal.IltGraphicSetting;
import ilog.tgo.graphic.internal.IltGraphicSettingDefault;
import ilog.tgo.model.IltAbstractLink;
import ilog.tgo.util.Trace;
import ilog.tgo.util.internal.IltUncollectable;

/**
 * Base class for link set graphic classes.
 */
public abstract class IltLinkSetBase extends IltAbstractLinkBase {

  /** The distance from the link to the center of a link set. */
  public static IltGraphicSetting LinkDistance;

  /**
   * Default constructor
   * @param container (@see IltcGraphicElementAggregate) : parent object
   */
  public IltLinkSetBase(IltcGraphicElementAggregate container) {
    // Passes the container to the parent class unchanged.
    super(container);
  }

  static {
    // Initialize the class. Starts tracing if on in the properties.
    Trace.BeginInit(IltLinkSetBase.class);

    // Init the static settings.
    LinkDistance = new IltGraphicSetting("IltLinkSetBase.LinkDistance", new IltGraphicSettingDefault(){
      @Override
      public Object computeDefault(IltCompositeGraphic compositeGraphic) {
        // When no value is given, the link distance falls back to
        // IltAbstractLink.DefaultLinkDistance, boxed as a Float.
        return new Float(IltAbstractLink.DefaultLinkDistance); 
      }});

    // Register uncollectable objects.
    IltUncollectable.Register(IltLinkSetBase.class);

    // Terminate tracing, if started.
    Trace.EndInit(IltLinkSetBase.class);
  }

}
