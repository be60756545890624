/*
 * Turns a rectangle the user drags into a rectangular group. makeObject passes the bounding box to
 * trigger. trigger fires the CREATE_RECT_GROUP gesture action when this interactor is the one
 * wrapped by the graphic view's view interactor. Otherwise it creates an IltRectGroup directly
 * when the manager is an IltNetwork, and in any other setup it creates nothing.
 */
package ilog.tgo.interactor;

import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.graphic.IlpRect;
import ilog.cpl.graphic.views.IlpManagerView;
import ilog.cpl.graphic.views.IlpViewsViewInteractor;
import ilog.cpl.graphic.views.action.IlpCreateNodeActionEvent;
import ilog.cpl.interactor.IlpDefaultViewInteractionContext;
import ilog.cpl.interactor.IlpGesture;
import ilog.cpl.interactor.IlpInteractor;
import ilog.tgo.IltSystem;
import ilog.tgo.graphic.IltNetwork;
import ilog.tgo.model.IltOSI;
import ilog.tgo.model.IltOSIObjectState;
import ilog.tgo.model.IltRectGroup;
import ilog.util.IlEnumInfo;
import ilog.views.IlvGraphic;
import ilog.views.IlvRect;
import ilog.views.interactor.IlvMakeRectangleInteractor;
import ilog.views.interactor.IlvPermanentInteractorInterface;

import javax.swing.Action;

/**
 * Interactor that lets you create rectangular groups.
 */
public class IltMakeRectGroupInteractor extends IlvMakeRectangleInteractor implements IlvPermanentInteractorInterface {

    /**
     * Constructs an IltMakeRectGroupInteractor.
     */
    public IltMakeRectGroupInteractor() {
        super();
        IltSystem.BeanInit(this, false);
        // This call runs last in the constructor, so the interactor ends up permanent whatever the
        // earlier setup calls left.
        setPermanent(true);
        // reading metainfo forces the initialization of the Gesture class
        if (Gesture.metainfo == null);
    }
    
    /**
     * Called when the interactor is triggered.
     * @param bb The newly created rectangular group bounding box.
     */
    @SuppressWarnings("unchecked")
    protected void trigger(IlvRect bb) {

    	if (getManagerView() instanceof IlpManagerView){
    		IlpGraphicView view = ((IlpManagerView)getManagerView()).getGraphicView();
    		IlpInteractor assoc = view.getController().getViewInteractor();
    		// This is an identity check: if another interactor is wrapped, the gesture action is
    		// skipped and the direct path below is used.
    		if (assoc instanceof IlpViewsViewInteractor && 
    				((IlpViewsViewInteractor)assoc).getViewsInteractor() == this){
    			Action action = assoc.getGestureAction(Gesture.CREATE_RECT_GROUP);
    			// A missing or disabled action means the rectangle is dropped, not built directly.
    			if (action != null && action.isEnabled()){
    				IlpCreateNodeActionEvent evt = new IlpCreateNodeActionEvent(
    						new IlpDefaultViewInteractionContext(view), 
    						0);
    				// The box is wrapped in a new IlpRect before it is set as the target position,
    				// so the action gets the whole box.
    				evt.setTargetPosition(new IlpRect(bb));
    				action.actionPerformed(evt);
    			}
    			// This returns whether or not the action ran, so one box never goes through both
    			// creation paths.
    			return;
    		}
    	}
    	// In the direct path, the group starts Active with an empty label, and computeGraphic is
    	// given the network's composite grapher and the box.
    	if (getManager() instanceof IltNetwork) {
    		IltNetwork network = (IltNetwork)getManager();
    		IltRectGroup rg = new IltRectGroup(new IltOSIObjectState());
    		rg.setState(IltOSI.State.Usage.Active);
    		rg.setLabel("");
    		rg.computeGraphic(network.getCompositeGrapher(), bb);
    	}
    }

    @Override
    protected IlvGraphic makeObject(IlvRect boundingBox) {
    	trigger(boundingBox);
    	// Returning null hands no graphic back to the base interactor; the group comes only from
    	// trigger.
    	return null;
    }
    
    /**
     * Gestures for this interactor.
     */
    public static class Gesture extends IlpGesture {
        /**
         * The action that creates rectangular groups.
         */
        public static Gesture CREATE_RECT_GROUP;
        /**
         * An IlEnumInfo object that describes this object instance.
         */
    	public static IlEnumInfo metainfo = new IlEnumInfo(Gesture.class);
    }

}
