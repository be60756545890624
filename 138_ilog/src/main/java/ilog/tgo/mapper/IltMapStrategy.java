package ilog.tgo.mapper;

import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.model.IltObject;

/**
 * This interface defines the methods to apply mapping strategy that maps values retrieved from an object to a graphic object that graphically represents the object.
 * @see IltObjectMapper
 */
public interface IltMapStrategy {
    /**
     * Maps values retrieved from an object to a graphic element that represents that object.
     * @param dataObject the object for which you want to map graphic properties to the given graphic element.
     * @param graphic the element into which you want to map the graphic properties that represent the specified object.
     */
    public void doMap(IltObject dataObject, IltCompositeGraphic graphic);
}
