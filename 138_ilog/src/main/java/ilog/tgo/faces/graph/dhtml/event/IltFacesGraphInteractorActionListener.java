package ilog.tgo.faces.graph.dhtml.event;

import ilog.cpl.graph.IlpGraphView;
import ilog.cpl.graphic.IlpGraphicController;
import ilog.cpl.interactor.IlpViewInteractor;
import ilog.tgo.faces.graph.component.IltFacesGraphView;
import ilog.tgo.faces.graph.dhtml.interactor.IltFacesGraphInteractor;
import ilog.views.IlvManagerView;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

import java.awt.event.MouseEvent;

import javax.faces.event.ActionEvent;
import javax.faces.event.ActionListener;

public abstract class IltFacesGraphInteractorActionListener implements ActionListener {

	
    protected abstract IlpViewInteractor getViewInteractor(String actionName);
    
    
    /**
     * Creates a new <code>IltFacesGraphInteractorActionListener</code> object.
     */
    protected IltFacesGraphInteractorActionListener() {
        super();
    }

    /**
     * Creates a <code>MouseEvent</code> for the press.
     * @param view
     *            The view that dispatches the event.
     * @param button
     *            The mouse button of the event.
     * @param modifiers
     *            The Integer with the value of the modifiers.
     * @param x
     *            The Abscissa of the event in the view frame of reference.
     * @param y
     *            The Ordinate of the event in the view frame of reference.
     * @return The created <code>MouseEvent</code>
     */
    protected MouseEvent createMousePressed(IlvManagerView view, int button, int modifiers, int x, int y) {
        return new MouseEvent(view, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), modifiers, x, y, 1, false,
                              button);
    }

    /**
     * Creates a <code>MouseEvent</code> for the drag.
     * @param view
     *            The view that dispatches the event.
     * @param button
     *            The mouse button of the event.
     * @param modifiers
     *            The Integer with the value of the modifiers.
     * @param x
     *            The Abscissa of the event in the view frame of reference.
     * @param y
     *            The Ordinate of the event in the view frame of reference.
     * @return The created <code>MouseEvent</code>
     */
    protected MouseEvent createMouseDragged(IlvManagerView view, int button, int modifiers, int x, int y) {
        return new MouseEvent(view, MouseEvent.MOUSE_DRAGGED, System.currentTimeMillis(), modifiers, x, y, 0, false,
                              button);
    }

    /**
     * Creates a <code>MouseEvent</code> for the release.
     * @param view
     *            The view that dispatches the event.
     * @param button
     *            The mouse button of the event.
     * @param modifiers
     *            The Integer with the value of the modifiers.
     * @param x
     *            The Abscissa of the event in the view frame of reference.
     * @param y
     *            The Ordinate of the event in the view frame of reference.
     * @return The created <code>MouseEvent</code>
     */
    protected MouseEvent createMouseReleased(IlvManagerView view, int button, int modifiers, int x, int y) {
        return new MouseEvent(view, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), modifiers, x, y, 1, false,
                              button);
    }

    /**
     * Dispatches a mouse event to the view.
     * @param view
     *            The view to which the event is dispatched.
     * @param event
     *            The event.
     */
    protected void dispatchMouseEvent(IlvManagerView view, MouseEvent event) {
        view.dispatchEvent(event);
    }

    /**
     * Called by the faces framework to replay the submitted interactor gesture
     * as press, drag and release mouse events on the view.
     * @param event
     *            The action event.
	 * @see javax.faces.event.ActionListener#processAction(ActionEvent)
     */
    public void processAction(ActionEvent event) {
        IltFacesGraphInteractor graphInteractor = (IltFacesGraphInteractor) event.getSource();
        Object[] currentRequestParams = (Object[]) graphInteractor.getAttributes().get("submittedValue");
        if (null != currentRequestParams) {
            IlvRect selectRect = (IlvRect) currentRequestParams[0];
            IlvTransformer usedTransformer = (IlvTransformer) currentRequestParams[2];
            int pressedButton = ((Integer) currentRequestParams[3]).intValue();
            int state = ((Integer) currentRequestParams[4]).intValue();
            IltFacesGraphView facesGraphView = (IltFacesGraphView) graphInteractor.getView();
            IlpGraphView graphView = facesGraphView.getGraphView();
            IlvManagerView managerView = graphView.getManagerView();
            IlvTransformer originalTransformer = managerView.getTransformer();
            IlpGraphicController controller = graphView.getController();
            IlpViewInteractor viewInteractor = getViewInteractor(graphInteractor.getActionName());
            if (null != viewInteractor) {
                controller.setViewInteractor(viewInteractor);
            }
            
            managerView.setTransformer(usedTransformer);
            int pressX = 0;
            int pressY = 0;
            int releaseX = 0;
            int releaseY = 0;
            
            switch (Integer.parseInt((String) currentRequestParams[1])) {
            case 0:
                pressX = (int) selectRect.x;
                pressY = (int) selectRect.y;
                releaseX = (int) (selectRect.x + selectRect.width);
                releaseY = (int) (selectRect.y + selectRect.height);
                break;
            case 1:
                pressX = (int) selectRect.x;
                pressY = (int) (selectRect.y + selectRect.height);
                releaseX = (int) (selectRect.x + selectRect.width);
                releaseY = (int) selectRect.y;
                break;
            case 2:
                pressX = (int) (selectRect.x + selectRect.width);
                pressY = (int) (selectRect.y + selectRect.height);
                releaseX = (int) selectRect.x;
                releaseY = (int) selectRect.y;
                break;
            case 3:
                pressX = (int) (selectRect.x + selectRect.width);
                pressY = (int) selectRect.y;
                releaseX = (int) selectRect.x;
                releaseY = (int) (selectRect.y + selectRect.height);
                break;
            }
            
            dispatchMouseEvent(managerView, createMousePressed(managerView, pressedButton, state, pressX, pressY));
            dispatchMouseEvent(managerView, createMouseDragged(managerView, pressedButton, state, releaseX, releaseY));
            dispatchMouseEvent(managerView, createMouseReleased(managerView, pressedButton, state, releaseX, releaseY));
            managerView.setTransformer(originalTransformer);
            if (null != viewInteractor) {
                controller.setViewInteractor(controller.getDefaultViewInteractor());
            }
        }
    }
}
