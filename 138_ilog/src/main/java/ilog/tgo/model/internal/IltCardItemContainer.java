/*
 * Declares how a container holds card items at points and translates positions between parent
 * graphic, item, view and relative coordinates, each view-related conversion taking an
 * IltGraphicManager.
 */
package ilog.tgo.model.internal;

import ilog.cpl.graphic.IlpRelativePoint;
import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.IltGraphicManager;
import ilog.tgo.model.IltCardItem;
import ilog.views.IlvPoint;

import java.util.Enumeration;

public interface IltCardItemContainer {
    /**
     * Places the given item in this container at the given position.
     */
    public void setItem(IltCardItem item,
                        IlvPoint position);
    public Enumeration getItems();
    public void removeItem(IltCardItem item);
    public void removeAllItems();
    public int getItemCount();
    
    public IlvPoint getParentPosition(IltGraphicManager graphicManager,
                                      IltGraphic parent);
    
    public IlvPoint getChildPosition(IltCardItem item);
    
    public IlvPoint getViewPosition(IltGraphicManager graphicManager,
                                    IltCardItem item);
    
    /**
     * Maps a view position back into a relative point for this container.
     */
    public IlpRelativePoint getRelativePosition(IltGraphicManager graphicManager,
                                                IlvPoint viewPosition);
    
    public void setDirection(int direction);
}
