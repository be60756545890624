package com.nokia.oss.tpfvwt.vwtvie;

import com.nokia.oss.tpfvwt.vwtvie.util.ViewCursors;

import ilog.views.IlvHandlesSelection;
import ilog.views.IlvManager;
import ilog.views.IlvManagerView;
import ilog.views.IlvPoint;
import ilog.views.IlvSelection;
import ilog.views.interactor.IlvRotateInteractor;

import java.awt.Cursor;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * Creates the rotate interactor used by the edit toolbar. The interactor updates the cursor on mouse motion, showing the rotate
 * cursor while the mouse is over a selection handle.
 */
public class EditToolbarRotateInteractor {

	/**
	 * Make rotate interactor.
	 *
	 * @return rotate interactor
	 */
	IlvRotateInteractor makeRotateInteractor() {
		// Cursor feedback is added on top of the standard rotate interactor; all rotate behaviour
		// still comes from the superclass.
		IlvRotateInteractor interactor = new IlvRotateInteractor() {
			@Override
			protected void processMouseMotionEvent(MouseEvent e) {
				// The cursor is chosen only while hovering. During a left-button drag it is left
				// unchanged so it does not switch back and forth mid-rotation.
				if (!SwingUtilities.isLeftMouseButton(e)) {
					// Select rotate cursor.
					Cursor cr = ViewCursors.getCursor("select_rotate_cursor");
					IlvManagerView v = getManagerView();
					IlvManager m = getManager();
					IlvPoint p = new IlvPoint(e.getX(), e.getY());
					IlvSelection selection = m.getSelection(p, v, true);
					// The rotate cursor needs both a handles-style selection under the point and
					// an actual handle hit, since a negative handle index means no handle there.
					if (selection instanceof IlvHandlesSelection &&
							((IlvHandlesSelection) selection).getHandle(p, v.getTransformer()) >= 0) {
						cr = ViewCursors.getCursor("rotate_cursor");
					}
					v.setCursor(cr);
				}

				// Always called, including after the cursor update, so hovering and rotation keep
				// working.
				super.processMouseMotionEvent(e);
			}
		};
		interactor.setOpaqueMode(true);
		interactor.setPermanent(false);
		return interactor;
	}


}
