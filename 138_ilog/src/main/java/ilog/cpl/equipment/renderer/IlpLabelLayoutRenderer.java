/*
 * Re-exposes the CSS label layout renderer in the equipment package; its single label layout
 * accessor pair only delegates to the inherited one.
 */
package ilog.cpl.equipment.renderer;

import ilog.views.graphlayout.labellayout.IlvLabelLayout;

public class IlpLabelLayoutRenderer
extends ilog.cpl.graph.css.renderer.IlpLabelLayoutRenderer
{

  public IlpLabelLayoutRenderer()
  {
    super();
  }
  
  public IlvLabelLayout getLabelLayout()
  {
    return super.getLabelLayout();
  }

  public void setLabelLayout(IlvLabelLayout aLabelLayout)
  {
    super.setLabelLayout(aLabelLayout);
  }
  
}
