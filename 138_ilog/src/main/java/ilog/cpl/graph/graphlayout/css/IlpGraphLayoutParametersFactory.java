package ilog.cpl.graph.graphlayout.css;

/**
 * A graph layout parameters factory creates the per object parameters that
 * are used to configure the objects of the graph model of a
 * {@link ilog.views.graphlayout.IlvGraphLayout graph layout}.
 * @see ilog.cpl.graph.graphlayout.css.IlpDefaultGraphLayoutParametersFactory 
 * @see ilog.cpl.graph.graphlayout.css.IlpGraphLayoutParameters 
 */
public interface IlpGraphLayoutParametersFactory {
  
  /**
   * Returns the parameters for objects of a layoutClass layout. The default factory may return a
   * shared instance, reset before reuse.
   */
  public IlpGraphLayoutParameters create(Class layoutClass);
  
}
