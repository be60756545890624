/*
 * Selection interactor that can offer mouse, motion, key and focus events to the manager's object
 * interactors first, and falls back to standard selection when the manager reports the event
 * unhandled. It supplies its own move and multiple-selection sub-interactors, draws move ghosts of
 * auxiliary graphics through their wrapped graphic, and passes the objects to move through
 * MovingObjectsFilter. That filter drops links, proxies and nested objects that would otherwise
 * move wrongly or twice. The object-interactor flag is delegated to the view's interactor when
 * this instance is that interactor's views interactor.
 */
package ilog.tgo.interactor;

import ilog.cpl.graphic.views.IlpManagerView;
import ilog.cpl.graphic.views.IlpViewsViewInteractor;
import ilog.cpl.interactor.IlpViewInteractor;
import ilog.tgo.IltSystem;
import ilog.tgo.composite.internal.IltcAuxiliaryIlvGraphic;
import ilog.tgo.graphic.IltCompositeGrapher;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.IltNetwork;
import ilog.tgo.graphic.internal.IltCompositeInteractiveProxy;
import ilog.tgo.graphic.internal.IltCompositeLinkInteractiveProxy;
import ilog.tgo.graphic.internal.IltGraphicRepresentationStyle;
import ilog.tgo.model.IltBTS;
import ilog.tgo.model.IltChildrenModel;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltStateHolder;
import ilog.views.IlvFilteredGraphicEnumeration;
import ilog.views.IlvGrapher;
import ilog.views.IlvGraphic;
import ilog.views.IlvGraphicBag;
import ilog.views.IlvGraphicEnumeration;
import ilog.views.IlvGraphicFilter;
import ilog.views.IlvLinkImage;
import ilog.views.IlvManager;
import ilog.views.IlvManagerView;
import ilog.views.IlvManagerViewInteractor;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.interactor.IlvSelectInteractor;
import ilog.views.util.internal.IlvReflection;

import java.awt.AWTEvent;
import java.awt.Graphics;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

public class IltSelectInteractor extends IlvSelectInteractor {

	/*
	 * 是否调用真实的对象级别的Interactor
	 * 默认为false
	 */
	private boolean invokeObjectInteractor = false;	
	
	/**
	 * When the view is an IlpManagerView whose controller interactor wraps this instance, this
	 * answers that interactor's setting. Otherwise it answers the local field.
	 */
	public boolean isInvokeObjectInteractor() {
		if(getManagerView() instanceof IlpManagerView){
			IlpViewInteractor vi = ((IlpManagerView)getManagerView()).getGraphicView().getController().getViewInteractor();
			if(vi instanceof IlpViewsViewInteractor){
				if(((IlpViewsViewInteractor)vi).getViewsInteractor() == this){
					return vi.isUsingObjectInteractor();
				}
			}
		}
		return invokeObjectInteractor;
	}

	/**
	 * For an IlpManagerView only the wrapping interactor is updated, and only when it wraps this
	 * instance. The local field changes only for other views.
	 */
	public void setInvokeObjectInteractor(boolean invokeObjectInteractor) {
		if(getManagerView() instanceof IlpManagerView){
			IlpViewInteractor vi = ((IlpManagerView)getManagerView()).getGraphicView().getController().getViewInteractor();
			if(vi instanceof IlpViewsViewInteractor){
				if(((IlpViewsViewInteractor)vi).getViewsInteractor() == this){
					 vi.setUsingObjectInteractor(invokeObjectInteractor);
				}
			}
		}else{		
			this.invokeObjectInteractor = invokeObjectInteractor;
		}
	}

	/**
	 * Subobject selection is turned off, the moving object is hidden during a drag in favor of its
	 * ghost, and a drag starts after 2 pixels.
	 */
	public IltSelectInteractor() {
		super();
		this.setSelectionInsideSubobjectsAllowed(false);
		IltSystem.BeanInit(this, false);
		this.setShowingMovingObject(false);
		this.setMoveThreshold(2);
	}

	// Draws auxiliary graphics properly.
	public void drawGhostMove(Graphics g, IlvGraphic object, IlvRect ghostB) {
		if (object instanceof IltcAuxiliaryIlvGraphic) {
			// The translation moves the object's box onto the ghost box. For example, a box at
			// x=10 with the ghost at x=25 is shifted by 15.
			IlvTransformer t = getTransformer();
			IlvRect b1 = object.boundingBox(t);
			t.compose(new IlvTransformer(new IlvPoint(ghostB.x - b1.x, ghostB.y - b1.y)));
			((IltcAuxiliaryIlvGraphic) object).getGraphic().drawAllPartsCorrectly(g, t);
		} else {
			super.drawGhostMove(g, object, ghostB);
		}
	}
	
	public void processEvent(AWTEvent event) {
		super.processEvent(event);
	}
	
	protected IlvManagerViewInteractor getMoveSelectionInteractor() {
		return new IltSelectInteractorMoveSelection(this);
	}
	
	protected IlvManagerViewInteractor getMultipleSelectionInteractor() {
		return new IltSelectInteractorMultipleSelection(this);
	}

	// Keeps only the objects that should actually be moved
	public IlvGraphicEnumeration getSelectedMovingObjects(IlvManager man) {
		IlvGraphicEnumeration e = super.getSelectedMovingObjects(man);
		// The base enumeration is wrapped, so every candidate must also pass
		// MovingObjectsFilter.accept.
		return new IlvFilteredGraphicEnumeration(e, new MovingObjectsFilter(man));
	}
	
	protected void processMouseEvent(MouseEvent event) {
		boolean valid = false;
		// This reads the field directly rather than isInvokeObjectInteractor. If the manager
		// handles the event, base selection is skipped. The same pattern is used for motion, key
		// and focus events.
		if(invokeObjectInteractor){
			valid = getManager().processEvent(event, this.getManagerView());			
		}
		if(!valid){
			super.processMouseEvent(event);
		}
	}
	
	protected void processMouseMotionEvent(MouseEvent event) {
		boolean valid = false;
		if(invokeObjectInteractor){
			valid = getManager().processEvent(event, this.getManagerView());			
		}
		if(!valid){
			super.processMouseMotionEvent(event);
		}
	}
	
	protected void processKeyEvent(KeyEvent event) {
		boolean valid = false;
		if(invokeObjectInteractor){
			valid = getManager().processEvent(event, this.getManagerView());			
		}
		if(!valid){
			//force create of MoveSelection interactor
			setKeyEventManager(getManager());
            this.getManagerView().pushInteractor(this.getMoveSelectionInteractor(), event);
            IlvManagerView view = this.getManagerView(); 
            if (view != null) {
                view.popInteractor();
                super.processKeyEvent(event);
            }	
		}
	}
	
	/**
	 * Fallback for getMoveSelectionManager when the base class yields null. It is refreshed on
	 * every key event the manager does not handle.
	 */
	private IlvManager keyEventManager;
	
	private void setKeyEventManager(IlvManager manager){
		keyEventManager = manager;
	}
	
	public IlvManager getMoveSelectionManager() {
		IlvManager man = super.getMoveSelectionManager();
		return null!=man?man:keyEventManager;
	}
	
	
	
	protected void processFocusEvent(FocusEvent event) {
		boolean valid = false;
		if(invokeObjectInteractor){
			valid = getManager().processEvent(event, this.getManagerView());			
		}
		if(!valid){
			super.processFocusEvent(event);
		}
	}
	
	
	public boolean isEditingAllowed() {
		return this.isEditionAllowed();
	}
	
	public void setEditingAllowed(boolean editingAllowed) {
		this.setEditionAllowed(editingAllowed);
	}
	
	static class MovingObjectsFilter implements IlvGraphicFilter {
		
		private IlvManager _manager;
		
		public MovingObjectsFilter(IlvManager manager) {
			_manager = manager;
		}
		
		/**
		 * An object is redundant in three cases. A proxy of a network's overview graphic is
		 * redundant while the network is expanded. A detail child of a BTS is redundant when any
		 * sibling listed before it is selected. A proxy is redundant when some enclosing manager
		 * is selected and movable in its parent.
		 */
		protected boolean objectIsRedundant(IlvGraphic candidate) {
			if (candidate instanceof IltCompositeInteractiveProxy) {
				IltCompositeGraphic graphic = (IltCompositeGraphic) ((IltCompositeInteractiveProxy) candidate).getGraphic();
				if (graphic.getLayoutProxy() instanceof IltNetwork) {
					IltNetwork network = (IltNetwork) graphic.getLayoutProxy();
					// For network proxies the answer is returned here, so the later checks are
					// skipped.
					return graphic == network.getOverviewCompositeGraphic() && !network.isCollapsed();
				} else {
					IltCompositeGraphic parent = (IltCompositeGraphic) graphic.getParentGraphic();
					if (parent != null) {
						IltObject parentObject = IltObject.FromGraphic(parent);
						if (parentObject instanceof IltBTS) {
							IltCompositeGrapher grapher = parent.getManager();
							IltChildrenModel model = ((IltBTS) parentObject).getDetailObjects();
							int count = model.getChildCount();
							boolean lastIsSelected = false;
							// The children are scanned in list order. With children A, B, C and
							// only A selected, both B and C are redundant, but A is not.
							for (int i = 0;i < count;++i) {
								IltStateHolder holder = model.getChild(i);
								if (holder instanceof IltObject) {
									IltCompositeGraphic child = (IltCompositeGraphic) ((IltObject) holder).getGraphic(grapher);
									if (child != null) {
										if (child == graphic) {
											if (lastIsSelected) {
												return true;
											} else {
												break;
											}
										} else if (((IltObject) holder).isSelected(grapher)) {
											lastIsSelected = true;
										}
									}
								}
							}
						}
					}
				}
			}
			if (candidate instanceof IltNetwork) {
				IltNetwork network = (IltNetwork) candidate;
				// A collapsed network counts as redundant when its collapsed graphic is of the
				// named wrapper class. The class is checked by name through reflection.
				if (network.isCollapsed() && IlvReflection.InstanceOf(network.getCollapsedGraphic(), "ilog.cpl.graph.internal.IlpJViewsCompositeWrapper")) {
					return true;
				}
			}
			if (candidate instanceof IltCompositeInteractiveProxy) {
				IlvGraphic nextCandidate = candidate;
				IlvGraphicBag bag = candidate.getGraphicBag();
				if (bag instanceof IlvManager) {
					// Redundant when some enclosing manager is itself selected and movable
					for (;;) {
						nextCandidate = (IlvManager) bag;
						bag = nextCandidate.getGraphicBag();
						if (bag instanceof IlvManager) {
							if (((IlvManager) bag).isSelected(nextCandidate)
									&& ((IlvManager) bag).isMovable(nextCandidate)) {
								return true;
							}
						} else {
							return false;
						}
					}
				}
			}
			return false;
		}
		
		/**
		 * Composite link proxies are judged by editability and movability alone. Plain grapher
		 * links move only when both end nodes are selected and movable, so a link is not dragged
		 * on its own. Any other object must be non-redundant and movable.
		 */
		public boolean accept(IlvGraphic candidate) {
			if (candidate instanceof IltCompositeLinkInteractiveProxy) {
				IltCompositeGraphic graphic = (IltCompositeGraphic) ((IltCompositeLinkInteractiveProxy) candidate).getGraphic();
				IltObject object = IltObject.FromGraphic(graphic);
				IltGraphicRepresentationStyle style = object.getGraphicRepresentationStyle(graphic);
				// Links in Logical or Tiny style pass this check even when they are not editable.
				if (style != IltGraphicRepresentationStyle.Logical && style != IltGraphicRepresentationStyle.Tiny && !object.isEditable(graphic.getManager())) {
					return false;
				}
				return _manager.isMovable(candidate);
			} else if (_manager instanceof IlvGrapher && ((IlvGrapher) _manager).isLink(candidate)) {
				IlvLinkImage linkImage = (IlvLinkImage) candidate;
				return _manager.isSelected(linkImage.getFrom()) && _manager.isMovable(linkImage.getFrom()) && _manager.isSelected(linkImage.getTo()) && _manager.isMovable(linkImage.getTo());
			}
			if (objectIsRedundant(candidate)) {
				return false;
			}
			return _manager.isMovable(candidate);
		}
	}
}
