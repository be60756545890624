/*
 * Label-editing interactor limited to background text, as decided by
 * DecorationsController.isBackgroundText. While the mouse moves, it shows a text cursor over such
 * text and the main view's default cursor elsewhere. Multiline editing is also limited to
 * background text.
 */
package com.nokia.oss.tpfvwt.vwtvie;

import ilog.views.IlvGraphic;
import ilog.views.IlvManager;
import ilog.views.IlvManagerView;
import ilog.views.IlvPoint;
import ilog.views.interactor.IlvEditLabelInteractor;

import java.awt.AWTEvent;
import java.awt.Cursor;
import java.awt.event.MouseEvent;

/**
 * Interactor multiline editing of background text.
 * 
 */
public class EditBackgroundLabelInteractor extends IlvEditLabelInteractor {

	private static final long serialVersionUID = 1L;
	
	private NetworkView myMainView;

	public EditBackgroundLabelInteractor(NetworkView mainView) {
		// Without this mask, processMouseMotionEvent would not receive motion events, and the
		// cursor would never switch.
		enableEvents(AWTEvent.MOUSE_MOTION_EVENT_MASK);
		myMainView = mainView;
	}

	protected boolean accept(IlvGraphic graphic) {
		return DecorationsController.isBackgroundText(graphic);
	}

	protected void processMouseMotionEvent(MouseEvent e) {
		IlvManagerView view = getManagerView();
		IlvManager manager = getManager();
		Cursor cursor = myMainView.createDefaultCursor(view);
		IlvPoint point = new IlvPoint(e.getX(), e.getY());
		// The object may be null over empty space. accept then returns false through its
		// instanceof checks, so the default cursor stays.
		IlvGraphic graphic = manager.getObject(point, view, true);
		if (accept(graphic)) {
			cursor = Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR);
		}
		view.setCursor(cursor);
		super.processMouseMotionEvent(e);
	}

	/**
	 * Multiline editing is supported only for background text.
	 */
	protected boolean supportMultiline(IlvGraphic graphic) {
		// A null graphic is not rejected here, so the superclass alone decides the case with no
		// graphic.
		boolean accepted = (graphic == null) || accept(graphic);
		return accepted && super.supportMultiline(graphic);
	}
}
