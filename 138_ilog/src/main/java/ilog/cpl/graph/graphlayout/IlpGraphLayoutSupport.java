package ilog.cpl.graph.graphlayout;

import ilog.cpl.graph.IlpGraphView;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.views.graphlayout.IlvGraphLayout;
import ilog.views.graphlayout.IlvGraphModel;

/**
 * Interface for controlling the graph layout of an
 * {@link IlpGraphView}.
 * 
 */
public interface IlpGraphLayoutSupport {

  /**
   * Attaches this support instance to the given {@link IlpGraphView}.
   */
  public void attach(IlpGraphView view);

  /**
   * Detaches this support from the previously attached view.
   */
  public void detach();

  /**
   * Applies the specified layouts to the root network.
   * 
   * @param layouts a list of graph layouts
   * @see ilog.tgo.graphic.IltCompositeGrapher#setGraphLayouts(IlvGraphLayout[])
   */
  public void setGraphLayouts(IlvGraphLayout[] layouts);

  /**
   * Returns the currently applied layouts defined for the root network.
   * 
   * @return an array of graph layouts
   * @see ilog.tgo.graphic.IltCompositeGrapher#getGraphLayouts()
   */
  public IlvGraphLayout[] getGraphLayouts();

  /**
   * Sets the graph layout for the root network.
   * 
   * @param index the layout index
   * @param layout a graph layout
   * @see ilog.tgo.graphic.IltCompositeGrapher#setGraphLayouts(int, IlvGraphLayout)
   */
  public void setGraphLayouts(int index, IlvGraphLayout layout);

  /**
   * Returns the graph layout for the root network.
   * 
   * @param index the layout index
   * @return a graph layout
   * @see ilog.tgo.graphic.IltCompositeGrapher#getGraphLayouts(int)
   */
  public IlvGraphLayout getGraphLayouts(int index);

  /**
   * Sets the auto layout index for the root network.
   * 
   * @param autoLayoutIndex the auto layout index
   * @see ilog.tgo.graphic.IltCompositeGrapher#setAutoLayoutIndex(int)
   */
  public void setAutoLayoutIndex(int autoLayoutIndex);

  /**
   * Returns the auto layout index for the root network.
   * 
   * @return the auto layout index
   * @see ilog.tgo.graphic.IltCompositeGrapher#getAutoLayoutIndex()
   */
  public int getAutoLayoutIndex();

  /**
   * Returns the layout used for nodes in the root network.
   * 
   * @return a graph layout
   * @see ilog.tgo.graphic.IltCompositeGrapher#getNodeLayout()
   */
  public IlvGraphLayout getNodeLayout();

  /**
   * Sets the layout to use for nodes in the root network.
   * 
   * @param nodeLayout a graph layout
   * @param performLayout whether to perform the node layout immediately
   * @see ilog.tgo.graphic.IltCompositeGrapher#setNodeLayout(IlvGraphLayout, boolean)
   */
  public void setNodeLayout(IlvGraphLayout nodeLayout, boolean performLayout);

  /**
   * Returns the link layout of the root network.
   * 
   * @return a graph layout
   * @see ilog.tgo.graphic.IltCompositeGrapher#getLinkLayout()
   */
  public IlvGraphLayout getLinkLayout();

  /**
   * Sets the link layout of the root network.
   * 
   * @param linkLayout a graph layout
   * @param performLayout whether to perform the link layout immediately
   * @see ilog.tgo.graphic.IltCompositeGrapher#setLinkLayout(IlvGraphLayout, boolean)
   */
  public void setLinkLayout(IlvGraphLayout linkLayout, boolean performLayout);

  /**
   * Applies the specified layouts to the given network.
   * 
   * @param object representation object of the network
   * @param layouts a list of graph layouts
   * @see IlpGraphLayoutSupport#setGraphLayouts(IlvGraphLayout[])
   */
  public void setGraphLayouts(IlpRepresentationObject object,
    IlvGraphLayout[] layouts);

  /**
   * Returns the currently applied layouts defined for the given network.
   * 
   * @param object representation object of the network
   * @return an array of graph layouts
   * @see IlpGraphLayoutSupport#getGraphLayouts()
   */
  public IlvGraphLayout[] getGraphLayouts(IlpRepresentationObject object);

  /**
   * Sets the layout at the specified index in the layout list of the given
   * network.
   * 
   * @param object representation object of the network
   * @param index the layout index
   * @param layout a graph layout
   * @see IlpGraphLayoutSupport#setGraphLayouts(int, IlvGraphLayout)
   */
  public void setGraphLayouts(IlpRepresentationObject object, int index,
    IlvGraphLayout layout);

  /**
   * Returns the graph layout for the given network.
   * 
   * @param object representation object of the network
   * @param index the layout index
   * @return a graph layout
   * @see IlpGraphLayoutSupport#getGraphLayouts(int)
   */
  public IlvGraphLayout getGraphLayouts(IlpRepresentationObject object,
    int index);

  /**
   * Sets the auto layout index for the given network.
   * 
   * @param object representation object of the network
   * @param autoLayoutIndex the auto layout index
   * @see IlpGraphLayoutSupport#setAutoLayoutIndex(int)
   */
  public void setAutoLayoutIndex(IlpRepresentationObject object,
    int autoLayoutIndex);

  /**
   * Returns the auto layout index for the given network.
   * 
   * @param object representation object of the network
   * @return the auto layout index
   * @see IlpGraphLayoutSupport#getAutoLayoutIndex()
   */
  public int getAutoLayoutIndex(IlpRepresentationObject object);

  /**
   * Sets the link layout of the given network.
   * 
   * @param object representation object of the network
   * @param linkLayout a graph layout
   * @see ilog.tgo.graphic.IltCompositeGrapher#setLinkLayout(IlvGraphLayout, boolean)
   */
  public void setLinkLayout(IlpRepresentationObject object,
    IlvGraphLayout linkLayout);

  /**
   * Returns the link layout of the given network.
   * 
   * @param object representation object of the network
   * @return a graph layout
   * @see ilog.tgo.graphic.IltCompositeGrapher#getLinkLayout()
   */
  public IlvGraphLayout getLinkLayout(IlpRepresentationObject object);

  /**
   * Optimizes the layout of the root network.
   * 
   * @see ilog.tgo.graphic.IltCompositeGrapher#optimizeLayout()
   */
  public void optimizeLayout();

  /**
   * Performs the attached layout of the root network.
   * 
   * @param direction passed on to the composite grapher
   * @see ilog.tgo.graphic.IltCompositeGrapher#performAttachedLayout(int)
   */
  public void performAttachedLayout(int direction);

  /**
   * Performs the layout action once on the root network.
   * <br>
   * 
   * @param layout the layout to apply
   * @param preAction the action to execute before the layout
   * @param postAction the action to execute after the layout
   * @see ilog.tgo.graphic.IltCompositeGrapher#performLayoutOnce(IlvGraphLayout, Runnable,
   *      Runnable)
   */
  public void performLayoutOnce(IlvGraphLayout layout, Runnable preAction,
    Runnable postAction);

  /**
   * Creates a graph model adapted to the composite grapher of the root
   * network.
   * 
   * @return the model supporting the graph layouts.
   */
  public IlvGraphModel createGraphModel();

}
