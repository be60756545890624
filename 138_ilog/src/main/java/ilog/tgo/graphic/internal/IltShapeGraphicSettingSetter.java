/*
 * Applies a graphic setting to a graphic's composite. An extra setting and a shape change notice
 * carrying the primary value are added only while the composite is visible.
 */
package ilog.tgo.graphic.internal;

import ilog.tgo.graphic.IltGraphic;

public class IltShapeGraphicSettingSetter implements IltGraphicUpdate
{
  private IltGraphicSetting graphicSetting;
  private Object value;

  private IltGraphicSetting extraGraphicSetting;
  private Object            extraValue;

  public IltGraphicSetting getGraphicSetting()
  { return graphicSetting;
  }

  public Object getValue()
  { return this.value;
  }

  public void apply(IltGraphic g)
  {
	  g.getCompositeGraphic().setGraphicSetting(graphicSetting, value);

   	// For a hidden composite only the primary setting changes, and the extra setting is not kept
   	// for a later call.
   	if(g.getCompositeGraphic().isVisible()){
   	    g.getCompositeGraphic().setGraphicSetting(extraGraphicSetting, extraValue);
  	    g.getCompositeGraphic().noteShapeChanged(value, null);
  	}
  }
  
  public IltShapeGraphicSettingSetter(IltGraphicSetting g, Object v, IltGraphicSetting extgsv, Object extv)
  {
    graphicSetting = g;
    value = v;
    extraGraphicSetting = extgsv;
    extraValue = extv;
  }
  
}
