package ilog.cpl.equipment;

import ilog.cpl.equipment.renderer.IlpBackgroundsRenderer;
import ilog.cpl.equipment.renderer.IlpGraphLayoutRenderer;
import ilog.cpl.equipment.renderer.IlpInteractorRenderer;
import ilog.cpl.equipment.renderer.IlpLabelLayoutRenderer;
import ilog.cpl.equipment.renderer.IlpLinkLayoutRenderer;
import ilog.cpl.equipment.renderer.IlpOverviewRenderer;
import ilog.cpl.equipment.renderer.IlpPositioningRenderer;
import ilog.cpl.equipment.renderer.IlpToolBarRenderer;
import ilog.cpl.equipment.renderer.IlpViewRenderer;
import ilog.cpl.equipment.renderer.IlpZoomingRenderer;
import ilog.cpl.graph.IlpGraphController;
import ilog.cpl.graph.IlpGraphHandler;
import ilog.cpl.service.IlpContext;

import java.util.logging.Logger;

/**
 * @see IlpEquipment
 **/
public class IlpEquipmentController
  extends IlpGraphController
{
  /**
   * @see IlpGraphController#IlpGraphController(IlpContext)
   **/
  public IlpEquipmentController(IlpContext ctxt)
  {
    super(ctxt);
  }
 
  /**
   * Convenient method that cast the returned handler to an {@link IlpEquipmentHandler}
   * @return the user handler
   * @see IlpGraphController#getGraphHandler()
   **/
  public IlpEquipmentHandler getHandler()
  {
    // Throws ClassCastException if setGraphHandler was given a handler that is not an
    // IlpEquipmentHandler.
    return ( IlpEquipmentHandler) getGraphHandler();
  }
  
  /**
   * Convenient method that calls setGraphHandler(handler)
   * @see IlpGraphController#setGraphHandler(IlpGraphHandler)
   **/
  public void setHandler(IlpEquipmentHandler handler)
  {
    setGraphHandler(handler);
  }

  /**
   * Convenient method that cast the returned tool bar renderer to an {@link IlpToolBarRenderer}
   * @return the tool bar renderer
   * @see IlpLayeredRendererView#getToolBarRenderer()
   **/
  public IlpToolBarRenderer getToolBarRenderer()
  {
    // This getter and the renderer getters below cast the view's renderer. Each throws
    // ClassCastException if the view holds a renderer of another type.
    return (IlpToolBarRenderer) getGraphView().getToolBarRenderer();
  }
  /**
   * Convenient method that cast the returned view renderer to an {@link IlpViewRenderer}
   * @return the equipment view renderer
   * @see IlpLayeredRendererView#getViewRenderer()
   **/
  public IlpViewRenderer getViewRenderer()
  {
    return (IlpViewRenderer) getGraphView().getViewRenderer();
  }
  /**
   * Convenient method that cast the returned overview renderer to an {@link IlpOverviewRenderer}
   * @return the overview renderer
   * @see IlpLayeredRendererView#getOverviewRenderer()
   **/
  public IlpOverviewRenderer getOverviewRenderer()
  {
    return (IlpOverviewRenderer) getGraphView().getOverviewRenderer();
  }
  /**
   * Convenient method that cast the returned interactor renderer to an {@link IlpInteractorRenderer}
   * @return the interactor renderer
   * @see IlpLayeredRendererView#getInteractorRenderer()
   **/
  public IlpInteractorRenderer getInteractorRenderer()
  {
    return (IlpInteractorRenderer) getGraphView().getInteractorRenderer();
  }
  /**
   * Convenient method that cast the returned zooming renderer to an {@link IlpZoomingRenderer}
   * @return the zooming renderer
   * @see IlpLayeredRendererView#getZoomingRenderer()
   **/
  public IlpZoomingRenderer getZoomingRenderer()
  {
    return (IlpZoomingRenderer) getGraphView().getZoomingRenderer();
  }
  /**
   * Convenient method that cast the returned graph layout renderer to an {@link IlpGraphLayoutRenderer}
   * @return the graph layout renderer
   * @see IlpLayeredRendererView#getGraphLayoutRenderer()
   **/
  public IlpGraphLayoutRenderer getGraphLayoutRenderer()
  {
    return (IlpGraphLayoutRenderer) getGraphView().getGraphLayoutRenderer();
  }
  /**
   * Convenient method that cast the returned link layout renderer to an {@link IlpLinkLayoutRenderer}
   * @return the link layout renderer
   * @see IlpLayeredRendererView#getLinkLayoutRenderer()
   **/
  public IlpLinkLayoutRenderer getLinkLayoutRenderer()
  {
    return (IlpLinkLayoutRenderer) getGraphView().getLinkLayoutRenderer();
  }
  /**
   * Convenient method that cast the returned label layout renderer to an {@link IlpLabelLayoutRenderer}
   * @return the label layout renderer
   * @see IlpLayeredRendererView#getLabelLayoutRenderer()
   **/
  public IlpLabelLayoutRenderer getLabelLayoutRenderer()
  {
    return (IlpLabelLayoutRenderer) getGraphView().getLabelLayoutRenderer();
  }

  /**
   * Same cast rule as the other renderer getters.
   */
  public IlpBackgroundsRenderer getBackgroundsRenderer()
  {
    return (IlpBackgroundsRenderer) getGraphView().getBackgroundsRenderer();
  }

  /**
   * Same cast rule as the other renderer getters.
   */
  public IlpPositioningRenderer getPositioningRenderer()
  {
    return (IlpPositioningRenderer) getGraphView().getPositioningRenderer();
  }

  /**
   * @see IlpGraphController#getControllerLogger()
   **/
  @Override
  protected Logger getControllerLogger()
  {
    return IlpEquipmentLoggers.ilog_cpl_equipment_controller;
  }

  /**
   * @see IlpGraphController#getDefaultHandlerClass()
   **/
  @Override
  protected Class getDefaultHandlerClass()
  {
    // Keep this in step with getDefaultHandler, which instantiates the same class.
    return IlpEquipmentHandlerWithoutDataSource.class;
  }

  /**
   * @see IlpGraphController#getDefaultHandler()
   **/
  @Override
  protected IlpGraphHandler getDefaultHandler()
  {
    // The default handler has no data source and is bound to this controller.
    return new IlpEquipmentHandlerWithoutDataSource(this);
  }
}//EOC
