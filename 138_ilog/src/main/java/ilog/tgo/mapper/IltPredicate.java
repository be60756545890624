/*
 * Tests whether an object and its graphic satisfy a condition.
 */
package ilog.tgo.mapper;

import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.model.IltObject;

public interface IltPredicate {
    boolean isValid(IltObject object, IltGraphic graphic);
}
