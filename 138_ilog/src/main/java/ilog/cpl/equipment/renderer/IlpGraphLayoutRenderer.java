/*
 * Re-exposes the CSS graph layout renderer in the equipment package; every accessor is overridden
 * only to delegate to the inherited one. Layouts come in a renderer-wide form (the whole array,
 * one indexed element, the auto-layout index and the node layout) and a per-object form keyed by a
 * representation object. The usePerObjectParameters flag sits alongside them.
 */
package ilog.cpl.equipment.renderer;

import ilog.cpl.model.IlpRepresentationObject;
import ilog.views.graphlayout.IlvGraphLayout;

public class IlpGraphLayoutRenderer
extends ilog.cpl.graph.css.renderer.IlpGraphLayoutRenderer
{

  public IlpGraphLayoutRenderer()
  {
    super();
  }
  
  public IlvGraphLayout[] getLayouts()
  {
    return super.getLayouts();
  }

  public void setLayouts(IlvGraphLayout[] layouts)
  {
    super.setLayouts(layouts);
  }

  /**
   * This indexed getter, with setLayouts(int, IlvGraphLayout) and the array accessors, makes up
   * the indexed layouts bean property.
   */
  public IlvGraphLayout getLayouts(int index)
  {
    return super.getLayouts(index);
  }

  public void setLayouts(int index,
                         IlvGraphLayout layout)
  {
    super.setLayouts(index, layout);
  }

  public int getAutoLayoutIndex()
  {
    return super.getAutoLayoutIndex();
  }

  public void setAutoLayoutIndex(int layoutIndex)
  {
    super.setAutoLayoutIndex(layoutIndex);
  }

  public IlvGraphLayout getNodeLayout()
  {
    return super.getNodeLayout();
  }

  public void setNodeLayout(IlvGraphLayout layout)
  {
    super.setNodeLayout(layout);
  }

  /**
   * The per-object variants add the representation object as an argument.
   */
  public IlvGraphLayout[] getLayouts(IlpRepresentationObject obj)
  {
    return super.getLayouts(obj);
  }

  public void setLayouts(IlpRepresentationObject obj,
                         IlvGraphLayout[] layouts)
  {
    super.setLayouts(obj, layouts);
  }

  public IlvGraphLayout getLayouts(int index,
                                   IlpRepresentationObject obj)
  {
    return super.getLayouts(index, obj);
  }

  /**
   * The argument order differs from the getter: setLayouts puts the object before the index, while
   * getLayouts(int, IlpRepresentationObject) puts the index first.
   */
  public void setLayouts(IlpRepresentationObject obj,
                         int index,
                         IlvGraphLayout layout)
  {
    super.setLayouts(obj, index, layout);
  }

  public int getAutoLayoutIndex(IlpRepresentationObject obj)
  {
    return super.getAutoLayoutIndex(obj);
  }

  public void setAutoLayoutIndex(IlpRepresentationObject obj,
                                 int layoutIndex)
  {
    super.setAutoLayoutIndex(obj, layoutIndex);
  }

  /**
   * A boolean property read with the is prefix, matching the usePerObjectParameters descriptor in
   * the bean info.
   */
  public boolean isUsePerObjectParameters() 
  {
    return super.isUsePerObjectParameters();
  }

  public void setUsePerObjectParameters(boolean usePerObjectParameters)
  {
    super.setUsePerObjectParameters(usePerObjectParameters);
  }
  
}
