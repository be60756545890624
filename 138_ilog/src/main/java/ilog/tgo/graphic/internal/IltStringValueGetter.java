/*
 * Value getter that yields a string for a model object and its graphic.
 */
package ilog.tgo.graphic.internal;

import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.model.IltObject;

public interface IltStringValueGetter extends IltValueGetter
{
  public String get(IltObject object, IltGraphic graphic);
}
