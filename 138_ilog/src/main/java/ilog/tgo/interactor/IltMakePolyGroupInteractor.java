/*
 * Turns a polygon the user draws into a polygonal group. makePolyPoint wraps the drawn points in
 * an IlpPolygon and passes it to trigger. trigger fires the CREATE_POLY_GROUP gesture action when
 * this interactor is the one wrapped by the graphic view's view interactor. Otherwise it builds an
 * IltPolyGroup directly when the manager is an IltNetwork, and in any other setup it creates
 * nothing.
 */
package ilog.tgo.interactor;

import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.graphic.views.IlpManagerView;
import ilog.cpl.graphic.views.IlpPolygon;
import ilog.cpl.graphic.views.IlpViewsViewInteractor;
import ilog.cpl.graphic.views.action.IlpCreateNodeActionEvent;
import ilog.cpl.interactor.IlpDefaultViewInteractionContext;
import ilog.cpl.interactor.IlpGesture;
import ilog.cpl.interactor.IlpInteractor;
import ilog.tgo.IltSystem;
import ilog.tgo.graphic.IltNetwork;
import ilog.tgo.model.IltOSI;
import ilog.tgo.model.IltOSIObjectState;
import ilog.tgo.model.IltPolyGroup;
import ilog.util.IlEnumInfo;
import ilog.views.IlvGraphic;
import ilog.views.IlvPoint;
import ilog.views.interactor.IlvMakePolygonInteractor;
import ilog.views.interactor.IlvPermanentInteractorInterface;

import javax.swing.Action;

/**
 * Interactor that lets you create polygonal groups.
 */
public class IltMakePolyGroupInteractor extends IlvMakePolygonInteractor implements IlvPermanentInteractorInterface {
    
    /**
     * Constructs an IltMakePolyGroupInteractor.
     */
    public IltMakePolyGroupInteractor() {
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
     * @param polygon The newly created polygonal group bounding polygon.
     */
    @SuppressWarnings("unchecked")
    protected void trigger(IlpPolygon polygon) {

    	// The gesture path is only tried when the manager view is an IlpManagerView; a plain
    	// manager view skips to the IltNetwork check below.
    	if (getManagerView() instanceof IlpManagerView){
    		IlpGraphicView view = ((IlpManagerView)getManagerView()).getGraphicView();
    		IlpInteractor assoc = view.getController().getViewInteractor();
    		// This is an identity check: if the view's interactor wraps some other instance, no
    		// action is looked up and the direct path below is used.
    		if (assoc instanceof IlpViewsViewInteractor && 
    				((IlpViewsViewInteractor)assoc).getViewsInteractor() == this){
    			Action action = assoc.getGestureAction(Gesture.CREATE_POLY_GROUP);
    			// A missing or disabled action means nothing is created; the polygon is not built
    			// directly instead.
    			if (action != null && action.isEnabled()){
    				IlpCreateNodeActionEvent evt = new IlpCreateNodeActionEvent(
    						new IlpDefaultViewInteractionContext(view), 
    						0);
    				// The whole drawn polygon is set as the target position, so the action
    				// receives the full outline.
    				evt.setTargetPosition(polygon);
    				action.actionPerformed(evt);
    			}
    			// This returns even when no action ran, so one polygon never goes through both
    			// creation paths.
    			return;
    		}
    	}
    	// In the direct path, a new group starts in the Active usage state with an empty label,
    	// and computeGraphic is given the network's composite grapher and the drawn polygon.
    	if (getManager() instanceof IltNetwork) {
    		IltNetwork network = (IltNetwork)getManager();
    		IltPolyGroup pg = new IltPolyGroup(new IltOSIObjectState());
    		pg.setState(IltOSI.State.Usage.Active);
    		pg.setLabel("");
    		pg.computeGraphic(network.getCompositeGrapher(), polygon);
    	}
    }

    @Override
    protected IlvGraphic makePolyPoint(IlvPoint[] points) {
    	IlpPolygon polygon = new IlpPolygon(points);
    	trigger(polygon);
    	// Returning null hands no graphic back to the base interactor; the group comes only from
    	// trigger.
    	return null;
    }
    
    /**
     * Gestures for this interactor.
     */
    public static class Gesture extends IlpGesture {
        /**
         * The action that creates polygonal group.
         */
        public static Gesture CREATE_POLY_GROUP;
        /**
         * An IlEnumInfo object that describes this object instance.
         */
    	public static IlEnumInfo metainfo = new IlEnumInfo(Gesture.class);
    }

}
