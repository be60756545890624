package ilog.tgo.mapper;

import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltStateListing;

/**
 * This interface defines the methods from which you can generate a list of state indicators for an object and a graphic instance.
 * @see IltObjectMapper
 */
public interface IltListStrategy {
    /**
     * Generates a list of state indicators.
     * @param dataObject the object for which you want to generate the list of state indicators.
     * @param graphic the element where you want to include the state indicators.
     * @param stateListing the state listing that receives the state indicators.
     */
    public void doList(IltObject dataObject, IltCompositeGraphic graphic, IltStateListing stateListing);
}
