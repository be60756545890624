/*
 * Adds the mapping for the reverse primary state of bidirectional SONET links on top of the
 * inherited SONET mappings. A static getter reads the reverse state from the object and turns it
 * into a base style with the inherited GetBaseStyle. initialize registers a default mapper under
 * the reverse state path whose update writes that style as the ReverseBaseStyle parameter of the
 * composite graphic.
 */
package ilog.tgo.mapper.state;

import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.internal.IltGraphicUpdate;
import ilog.tgo.graphic.internal.IltGraphicValueGetter;
import ilog.tgo.graphic.internal.base.IltLinkBase;
import ilog.tgo.mapper.IltMapping;
import ilog.tgo.model.IltBiSONET;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltSONET;
import ilog.tgo.util.Trace;

public class IltBiSONETStateSystemMapper
extends IltSONETStateSystemMapper {
  
  /**
   * Public and reassignable, so whatever getter is stored here when an update runs decides the
   * reverse style.
   */
  public static IltGraphicValueGetter ReverseBaseStyleGetter;
  
  static {
    Trace.BeginInit(IltBiSONETStateSystemMapper.class);    
    
    ReverseBaseStyleGetter = 
      new IltGraphicValueGetter() {
      public Object get(IltObject object, IltGraphic graphic) {
        Object value = object.getObjectState().get(IltBiSONET.GetPrimaryReverseStatePath());
        return GetBaseStyle((IltSONET.State) value);
      }
    };
    
    Trace.EndInit(IltBiSONETStateSystemMapper.class);
  }
  

  @Override
  public void initialize() {    
    IltDefaultStateMapper mapper = new IltDefaultStateMapper();
    IltMapping mapping = new IltMapping();
    mapping.add(new IltGraphicUpdate() {
    public void apply(IltGraphic graphic) {
      // The update receives only the graphic, so the model object is recovered from its composite
      // graphic.
      IltObject object = IltObject.FromGraphic(graphic.getCompositeGraphic());
      Object value = ReverseBaseStyleGetter.get(object,
      graphic);
      graphic.getCompositeGraphic().
        setBaseParameter(IltLinkBase.ReverseBaseStyle,
                         value);
    }
    });
    mapper.add(mapping);    
    this.add(IltBiSONET.GetPrimaryReverseStatePath(), mapper);
  }
  
}
