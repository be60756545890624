/*
 * Builds an AWT PopupMenu for a model object, its composite graphic and a named graphic element;
 * create returns null for any arguments.
 */
package ilog.tgo.awt;

import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.IltGraphicElementName;
import ilog.tgo.model.IltObject;
import java.awt.PopupMenu;

public class IltPopupMenuFactory {

    public PopupMenu create(IltObject iltObject1, IltCompositeGraphic iltCompositeGraphic2, IltGraphicElementName iltGraphicElementName3) {
        return null;
    }
}
