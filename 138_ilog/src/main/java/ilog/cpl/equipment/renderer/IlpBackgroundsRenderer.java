/*
 * Re-exposes the CSS background renderer in the equipment package. Each background accessor is
 * overridden only to call the inherited one, so color and pattern behave exactly as in the
 * superclass.
 */
package ilog.cpl.equipment.renderer;

import ilog.cpl.graph.background.IlpBackgroundSupport;

import java.awt.Color;

public class IlpBackgroundsRenderer
extends ilog.cpl.graph.css.renderer.IlpBackgroundsRenderer
{

  public IlpBackgroundSupport getBackgroundSupport()
  {
    return super.getBackgroundSupport();
  }
  
  public Color getBackgroundColor()
  {
    return super.getBackgroundColor();
  }

  public void setBackgroundColor(Color aColor)
  {
    super.setBackgroundColor(aColor);
  }

  public String getBackgroundPattern()
  {
    return super.getBackgroundPattern();
  }

  public void setBackgroundPattern(String aPattern)
  {
    super.setBackgroundPattern(aPattern);
  }
  
}
