package ilog.tgo.model.internal;

import ilog.tgo.graphic.IltGraphicManager;
import ilog.tgo.model.IltContainer;

/**
 * A generic interface that exposes the expand method.
 */
public interface IltExpandableContainer extends IltContainer
{
    /**
     * Method that is called when the graphic corresponding to the overview
     * of this container is expanded or collapsed.
     *
     * @param manager The call-back concerns this manager. Must be non null.
     *
     * @param value If true, then the overview is expanded. Otherwise, it is collapsed.
     */
    public void setExpanded(IltGraphicManager manager, boolean value);
}
