package ilog.tgo.interactor;

import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.graphic.views.IlpManagerView;
import ilog.cpl.graphic.views.IlpPolyline;
import ilog.cpl.graphic.views.IlpViewsViewInteractor;
import ilog.cpl.graphic.views.action.IlpCreateNodeActionEvent;
import ilog.cpl.interactor.IlpDefaultViewInteractionContext;
import ilog.cpl.interactor.IlpGesture;
import ilog.cpl.interactor.IlpInteractor;
import ilog.tgo.IltSystem;
import ilog.tgo.graphic.IltNetwork;
import ilog.tgo.model.IltLinearGroup;
import ilog.tgo.model.IltOSI;
import ilog.tgo.model.IltOSIObjectState;
import ilog.util.IlEnumInfo;
import ilog.views.IlvGraphic;
import ilog.views.IlvPoint;
import ilog.views.interactor.IlvMakePolylineInteractor;
import ilog.views.interactor.IlvPermanentInteractorInterface;

import javax.swing.Action;

/**
 * Interactor to draw new TGO linear groups.
 * <p>This interactor sends a {@link Gesture#CREATE_LINEAR_GROUP} when a new group is ready.
 * <br>An {@link IlpCreateNodeActionEvent} is used to pass the position of the new node.
 */
public class IltMakeLinearGroupInteractor extends IlvMakePolylineInteractor implements IlvPermanentInteractorInterface {
	/**
	 * Gestures specific to this interactor.
	 */
	public static class Gesture extends IlpGesture {		
		/**
		 * Sent when a new line is created.
		 */
		public static Gesture CREATE_LINEAR_GROUP;
		
		/**
		 * Meta information.
		 */
		public static IlEnumInfo metainfo = new IlEnumInfo(Gesture.class);
	}

	/**
	 * Creates a new IltMakeLinearGroupInteractor.
	 */
	public IltMakeLinearGroupInteractor() {
		IltSystem.BeanInit(this, false);
		this.setPermanent(true);
		// reading metainfo forces initialization of the Gesture constants
		if(Gesture.metainfo != null)
			return;		
	}

	/**
	 * No graphic is returned. The drawn points go to trigger, which creates the group.
	 */
	protected IlvGraphic makePolyPoint(IlvPoint[] pts) {
		this.trigger(new IlpPolyline(pts));
		return null;
	}
	
	/**
	 * When the view's IlpViewsViewInteractor currently uses this interactor, creation is left to
	 * the CREATE_LINEAR_GROUP action, and the method returns even if no action is enabled.
	 * Otherwise a network manager gets an active, empty-labelled group built directly. In any
	 * other case nothing is created.
	 */
	protected void trigger(IlpPolyline pl){
		if (this.getManagerView() instanceof IlpManagerView) {
			IlpGraphicView view = ((IlpManagerView) this.getManagerView())
					.getGraphicView();
			IlpInteractor interactor = view.getController().getViewInteractor();
			if (interactor instanceof IlpViewsViewInteractor && ((IlpViewsViewInteractor)interactor).getViewsInteractor() == this) {
				Action a = interactor.getGestureAction(Gesture.CREATE_LINEAR_GROUP);
				if (a != null && a.isEnabled()) {
					IlpCreateNodeActionEvent e = new IlpCreateNodeActionEvent(
							new IlpDefaultViewInteractionContext(view),
							0);
					// The drawn polyline is passed as the target position of the new node.
					e.setTargetPosition(pl);
					a.actionPerformed(e);
				}
				return;
			}
		} 
		if (this.getManager() instanceof IltNetwork) {
			IltNetwork network = (IltNetwork) this.getManager();
			IltLinearGroup group = new IltLinearGroup(new IltOSIObjectState());
			group.setState(IltOSI.State.Usage.Active);
			group.setLabel("");
			group.computeGraphic(network.getCompositeGrapher(), pl);
		}
	}
}
