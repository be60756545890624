package ilog.cpl.graph.graphlayout.css;

import ilog.cpl.graph.IlpGraphLoggers;
import ilog.cpl.service.IlpContext;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;

/**
 * This class is a default implementation for the
 * {@link ilog.cpl.graph.graphlayout.css.IlpGraphLayoutParametersFactory
 * IlpGraphLayoutParametersFactory} interface.
 * <br>This class uses heuristics to associate a parameters class to a given
 * graph layout class.
 * <p>
 * The parameters class name is built from the simple name of the graph layout
 * class without its first three characters: for example, the
 * <code>IlvBusLayout</code> class is associated to
 * <code>ilog.cpl.graph.graphlayout.css.IlpBusLayoutParameters</code>.
 * <br>If a parameters class is not found for a graph layout class, an
 * IlpGraphLayoutParameters instance is used.
 * <br>When parameters are shared, one instance per parameters class is
 * created and reset each time it is requested again.
 */
public class IlpDefaultGraphLayoutParametersFactory
  implements IlpGraphLayoutParametersFactory {
  
  private IlpContext context;
  /**
   * Maps each layout class to its parameters class, including the fallback, so the name lookup is
   * attempted once per layout class.
   */
  private Map parameterClasses;
  private boolean sharingParameters;
  /**
   * Maps each parameters class to its single shared instance. The map exists only when sharing is
   * on.
   */
  private Map sharedParameters;
  
  public IlpDefaultGraphLayoutParametersFactory(IlpContext context) {
    this(context, false);
  }
  
  public IlpDefaultGraphLayoutParametersFactory(
    IlpContext context, boolean shared) {
    this.context = context;
    this.parameterClasses = new HashMap();
    this.sharingParameters = shared;
    if (sharingParameters) {
      sharedParameters = new HashMap();
    }
  }
  
  public IlpGraphLayoutParameters create(Class layoutClass) {
    Class paramClass = (Class) parameterClasses.get(layoutClass);
    if (paramClass == null) {
      String layoutClassName = layoutClass.getName();
      // Drops the package and the first three characters of the simple name. Example:
      // ilog.views.graphlayout.bus.IlvBusLayout gives BusLayout, which becomes
      // ilog.cpl.graph.graphlayout.css.IlpBusLayoutParameters. The simple name needs at least
      // three characters.
      String baseClassName =
        layoutClassName.substring(
          layoutClassName.lastIndexOf('.')+4, layoutClassName.length());
      String paramClassName =
        "ilog.cpl.graph.graphlayout.css.Ilp"+baseClassName+"Parameters";
      try {
        paramClass = context.getClassLoaderService().loadClass(paramClassName);
        parameterClasses.put(layoutClass, paramClass);
      }
      catch (ClassNotFoundException e) {
        // A missing parameters class is logged at FINE and replaced by the base class.
        if (IlpGraphLoggers.ilog_cpl_graph_graphlayout.isLoggable(Level.FINE)) {
          IlpGraphLoggers.ilog_cpl_graph_graphlayout.log(Level.FINE,
            "Graph layout class {0} does not have a specific object "+
            "configuration class. Using default per object configuration.",
            new Object[] {layoutClass.getName()});
        }
        parameterClasses.put(layoutClass, IlpGraphLayoutParameters.class);
        paramClass = IlpGraphLayoutParameters.class;
      }
      catch (ClassFormatError e) {
        // A malformed parameters class is handled the same way as a missing one.
        if (IlpGraphLoggers.ilog_cpl_graph_graphlayout.isLoggable(Level.FINE)) {
          IlpGraphLoggers.ilog_cpl_graph_graphlayout.log(Level.FINE,
            "Graph layout class {0} does not have a specific object "+
            "configuration class. Using default per object configuration.",
            new Object[] {layoutClass.getName()});
        }
        parameterClasses.put(layoutClass, IlpGraphLayoutParameters.class);
        paramClass = IlpGraphLayoutParameters.class;
      }
    }
    IlpGraphLayoutParameters obj = null;
    try {
      if (isSharingParameters()) {
        // A shared instance is reset before it is returned, so callers see defaults but all of
        // them share its state.
        obj = (IlpGraphLayoutParameters) sharedParameters.get(paramClass);
        if (obj != null) {
          obj.reset();
          return obj;
        }
      }
      if (obj == null) {
        obj = (IlpGraphLayoutParameters) paramClass.newInstance();
      }
    }
    catch (Exception ex) {
      // If instantiation fails, for example because the parameters class is abstract, a base
      // instance is used. When sharing is on, that instance is cached under paramClass.
      ex.printStackTrace();
      obj = new IlpGraphLayoutParameters();
    }
    if (isSharingParameters()) {
      sharedParameters.put(paramClass, obj);
    }
    return obj;
  }

  public boolean isSharingParameters() {
    return sharingParameters;
  }
}
