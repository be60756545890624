// Stand-in for ilog.views.IlvObjectInteractorContext of the graphics framework: only what this project calls.
package ilog.views;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;

public interface IlvObjectInteractorContext {

    IlvTransformer getTransformer();

    Graphics getGraphics();

    IlvGrid getGrid();

    void setCursor(Cursor cursor1);

    Cursor getCursor();

    boolean isCursorSet();

    void repaint(IlvRect rect1);

    void ensureVisible(IlvPoint point1);

    void snapToGrid(IlvPoint point1);

    Color getDefaultXORColor();

    Color getDefaultGhostColor();
}
