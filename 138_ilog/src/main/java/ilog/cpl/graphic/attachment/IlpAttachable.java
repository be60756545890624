/*
 * Something graphics attach to: it computes fixed and attachment coordinates, gives its attachment
 * bounds and attachment manager, and holds child IlpGraphic objects that can be added, removed
 * singly or all at once, and counted.
 */
package ilog.cpl.graphic.attachment;

import ilog.cpl.graphic.IlpGraphic;
import ilog.cpl.graphic.IlpRect;
import java.util.Collection;

public interface IlpAttachable {

    void computeFixedCoordinates();

    void computeAttachmentCoordinates();

    IlpRect getAttachmentBounds();

    IlpAttachmentManager getAttachmentManager();

    Collection getChildren();

    void addChild(IlpGraphic ilpGraphic1);

    void removeChild(IlpGraphic ilpGraphic1);

    void removeChildren();

    int getChildCount();

}
