/*
 * The factory method takes an object, its composite graphic and an element name, and returns null
 * for every input, so no popup menu is ever built.
 */
package ilog.tgo.swing;

import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.IltGraphicElementName;
import ilog.tgo.model.IltObject;
import javax.swing.JPopupMenu;

public class IltJPopupMenuFactory {

    public JPopupMenu create(IltObject iltObject1, IltCompositeGraphic iltCompositeGraphic2, IltGraphicElementName iltGraphicElementName3) {
        return null;
    }
}
