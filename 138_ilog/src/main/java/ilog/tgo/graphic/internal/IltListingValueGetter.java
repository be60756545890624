/*
 * Value getter that yields a listing of lines for a model object and its graphic.
 */
package ilog.tgo.graphic.internal;

import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.model.IltObject;

public interface IltListingValueGetter extends IltValueGetter
{
  public IltListing get(IltObject object, IltGraphic graphic);
}
