/*
 * Builds a Swing JPopupMenu from the given IlpInteractionContext.
 */
package ilog.cpl.interactor;

import javax.swing.JPopupMenu;

public interface IlpPopupMenuFactory {

    JPopupMenu createPopupMenu(IlpInteractionContext ilpInteractionContext1);
}
