/*
 * Dispatches attachment work by decoration position, with at most one IltPositionMapper per
 * position held in a map created on first access. Configurators fill the map through add.
 * mapPosition looks up the mapper for the position and delegates to it, and does nothing when none
 * is registered.
 */
package ilog.tgo.attacher;

import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.internal.IltDecorationPosition;
import ilog.tgo.mapper.IltMapper;
import ilog.tgo.model.IltObject;
import ilog.util.internal.IlFastMap;

import java.util.logging.Level;

/**
 * A <code>IltPositionSystemMapper</code> connects a position id
 * with an <code>IltPositionMapper</code>.
 *
 */
public class IltPositionSystemMapper extends IltMapper
{
  public IltPositionSystemMapper()
  {
    super();
  }

  /**
   * Returns the map of position mappers, creating it on first use.
   */
  protected IlFastMap<IltDecorationPosition, IltPositionMapper> getPositionMappers()
  {
    // Because creation is lazy, every accessor goes through this method instead of reading the
    // field directly.
    if (_positionMappers == null)
      _positionMappers = new IlFastMap<IltDecorationPosition, IltPositionMapper>();

    return _positionMappers;
  }

  public void add(IltDecorationPosition position, IltPositionMapper mapper)
  {
    getPositionMappers().put(position, mapper);
  }

  public void remove(IltDecorationPosition position)
  {
    getPositionMappers().remove(position);
  }

  public IltPositionMapper get(IltDecorationPosition position)
  {
    return getPositionMappers().get(position);
  }

  public void mapPosition(IltObject object,
                          IltCompositeGraphic compositeGraphic, IltDecorationPosition position)
  {
    // The guard avoids building the argument array and calling getName when FINE logging is off.
    if(IltAttacherLoggers.ilog_tgo_attacher.isLoggable(Level.FINE))
    {
     String message = "[{0}] Mapping position {1}";
     IltAttacherLoggers.ilog_tgo_attacher.log(Level.FINE, message, new Object[]{object.getName(), position.getName()});
    }

    IltPositionMapper positionMapper = get(position);

    // A position with no registered mapper is skipped silently.
    if (positionMapper != null)
      positionMapper.mapPosition(object, compositeGraphic, position);
  }

  private IlFastMap<IltDecorationPosition, IltPositionMapper> _positionMappers;

}
