/*
 * Re-exposes the CSS link layout renderer in the equipment package, with every accessor delegating
 * to the inherited one. A renderer-wide link layout sits beside a per-object layout keyed by a
 * representation object, and usePerObjectParameters is offered as a boolean property.
 */
package ilog.cpl.equipment.renderer;

import ilog.cpl.model.IlpRepresentationObject;
import ilog.views.graphlayout.IlvGraphLayout;

public class IlpLinkLayoutRenderer
extends ilog.cpl.graph.css.renderer.IlpLinkLayoutRenderer
{

  public IlpLinkLayoutRenderer()
  {
    super();
  }
  
  public IlvGraphLayout getLinkLayout()
  {
    return super.getLinkLayout();
  }

  public void setLinkLayout(IlvGraphLayout linkLayout)
  {
    super.setLinkLayout(linkLayout);
  }

  /**
   * The per-object overloads take the representation object as their first argument.
   */
  public IlvGraphLayout getLinkLayout(IlpRepresentationObject obj)
  {
    return super.getLinkLayout(obj);
  }

  public void setLinkLayout(IlpRepresentationObject obj,
                            IlvGraphLayout layout)
  {
    super.setLinkLayout(obj, layout);
  }

  public boolean isUsePerObjectParameters()
  {
    return super.isUsePerObjectParameters();
  }

  public void setUsePerObjectParameters(boolean usePerObjectParameters)
  {
    super.setUsePerObjectParameters(usePerObjectParameters);
  }
  
}
