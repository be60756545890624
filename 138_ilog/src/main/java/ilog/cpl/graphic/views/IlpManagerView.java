package ilog.cpl.graphic.views;

import ilog.cpl.graphic.IlpAbstractGraphicController;
import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.interactor.IlpInteractorLoggers;
import ilog.cpl.interactor.IlpViewInteractor;
import ilog.mt.IlSynchronizationContext;
import ilog.mt.IlSynchronizationStrategy;
import ilog.views.IlvManager;
import ilog.views.IlvManagerView;
import ilog.views.IlvManagerViewInteractor;
import ilog.views.IlvTransformer;

import java.awt.AWTEvent;
import java.awt.AWTEventMulticaster;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.HierarchyEvent;
import java.awt.event.MouseEvent;
import java.lang.reflect.Method;
import java.util.LinkedList;
import java.util.Vector;
import java.util.logging.Level;

/**
 * Inherits from IlvManagerView and:
 * <ul>
 * <li>keeps reference to the IlpGraphicView
 * <li>provides listeners management.
 * <li>configures some parameters at initialization. For example "wheel zoom" set to true by default.
 * </ul>
 */

public class IlpManagerView extends IlvManagerView {
    
    /**
     * The default background color of CPL graphs
     */
    public static final Color DEFAULT_BACKGROUND_COLOR = new Color(204,204,204);
	/**
	 * Graphic view associated to this class
	 */
	private IlpGraphicView graphicView;

	/**
	 * The synchronisation context associated to this manager view
	 */
	private IlSynchronizationContext synchronizationContext;
	
    /**
     * Flag to know if this view is interacted by the tool bar or not. See constructors.
     */
	private boolean interactedByToolBar = false;
	
	/**
	 * Paint listener list.
	 */
	private ActionListener paintListener;

	public void addPaintListener(ActionListener l) {
		// AWTEventMulticaster accepts null on either side, so the first add and the last remove
		// need no special case.
		paintListener = AWTEventMulticaster.add(paintListener, l);
	}

	public void removePaintListener(ActionListener l) {
		paintListener = AWTEventMulticaster.remove(paintListener, l);
	}

	private void firePaint(ActionEvent paintEvent) {
		// The field is copied to a local so that a concurrent remove between the null check and
		// the call cannot null it.
		ActionListener listener = paintListener;
		if (listener != null) {
			listener.actionPerformed(paintEvent);
		}
	}
	
	/**
	 * Override the paint method to allow listening to repaint events.
	 */
	@Override
	public void paint(Graphics g) {
		// Listeners are notified before the view draws itself.
		firePaint(new ActionEvent(this, 0, "paint"));
		super.paint(g);
	}
	
	// Deaf interactor used to forward events to listeners without allowing objects above
	// to handle them
	private IlvManagerViewInteractor deafInteractor = new DeafManagerViewInteractor();
	
	// Forwarded events is a list containing the current events being forwarded
	// @see forwardEventToListeners
	private Vector<AWTEvent> forwardedEvents = new Vector<AWTEvent>();

    // Current event being processed, or old last event being processed
	// @see processEvent
    private AWTEvent currentEvent;
    private AWTEvent previousEvent;
    
	    /**
	     * package private: @see IlpViewsViewInteractor
	     * 
	     */
	    boolean isForwarded(AWTEvent evt) {
	        // Uses equals on the events. This is true only while the event is inside one of the
	        // forward methods.
	        return forwardedEvents.contains(evt);
	    }

    /**
     * package private: @see IlpViewsViewInteractor
     * 
     * Forwards an event to listeners, preventing it from being processed by interactor itself. <BR>
     * (This is used when an event has been dispatched to an object above)
     * 
     * @param evt The event to forward.
     */
    void forwardEventToListeners(AWTEvent evt) {
        IlpInteractorLoggers.ilog_cpl_interactor.log(Level.FINEST, "IlpManagerView forwardEventToListeners {0}", evt);
        
        // The event is registered before dispatch, so isForwarded reports it during nested
        // processing.
        this.forwardedEvents.addElement(evt);
        try {
				// With the deaf interactor on top, super.processEvent still reaches the listeners
				// while the real interactor sees nothing. Popping it restores the real interactor.
				pushInteractor(this.deafInteractor);
            try {
                super.processEvent(evt);
            } finally {
                popInteractor();
            }
        } finally {
            // Vector.remove drops only the first matching entry, so nested forwarding of the same
            // event keeps the outer entry. If the event is no longer found, the whole list is
            // cleared.
            boolean removed = this.forwardedEvents.remove(evt);
            if (!removed) {
                IlpInteractorLoggers.ilog_cpl_interactor.log(Level.WARNING, "AWTEvent magically changed during processing");
                this.forwardedEvents.removeAllElements();
            }
        }
    }

    /**
     * package private: @see IlpViewsViewInteractor
     * 
     * Forwards an event to interactor and listeners, allowing from 
     * objects above to handle it
     * 
     * @param evt The event to forward.
     */
    void forwardEventToInteractorAndListeners(AWTEvent evt) {
        IlpInteractorLoggers.ilog_cpl_interactor.log(Level.FINEST, "IlpManagerView forwardEventToInteractorAndListeners {0}", evt);
        
        this.forwardedEvents.addElement(evt);
				try {
						super.processEvent(evt);
				} finally {
            boolean removed = this.forwardedEvents.remove(evt);
            if (!removed) {
                IlpInteractorLoggers.ilog_cpl_interactor.log(Level.WARNING, "AWTEvent magically changed during processing");
                this.forwardedEvents.removeAllElements();
            }
         }
    }
	        
    /**
     * Process an event dispatching it to (non-interactor) listeners
     * and then to the current interactor
     */
    @Override
    protected void processEvent(AWTEvent evt) {
        IlpInteractorLoggers.ilog_cpl_interactor.log(Level.FINEST, "IlpManagerView processEvent {0}", evt);

        // This is an identity check. An event matching the current or previous one is being sent
        // back through this view, so it goes straight to the superclass without being dispatched
        // to objects again.
        if ((evt == this.currentEvent) ||
            (evt == this.previousEvent)) {
            // an event that was just seen is passed directly to the superclass
            IlpInteractorLoggers.ilog_cpl_interactor.log(Level.FINER, "IlpManagerView.processEvent: hiding re-sent event {0}", evt);
            super.processEvent(evt);
        } else {
            // The two-slot memory shifts before any dispatch, so re-entrant calls with this event
            // take the branch above.
            this.previousEvent = this.currentEvent;
            this.currentEvent = evt;
            if (evt instanceof HierarchyEvent) {
                // HierarchyEvents always go to the interactor and listeners
                forwardEventToInteractorAndListeners(evt);
            } else {
                // graphicView must be set, and its controller, if present, must be an
                // IlpAbstractGraphicController or this cast fails. A null controller leads to the
                // interactor path.
                IlpAbstractGraphicController controller = (IlpAbstractGraphicController) this.graphicView.getController();
                IlpViewInteractor iInteractor = (controller == null) ? null : controller.getViewInteractor();
                // dispatchToObjects runs first, for every non-hierarchy event, before the ID is
                // checked. When objects take the event only listeners get it, except
                // MOUSE_RELEASED, which also reaches the interactor.
                if (iInteractor instanceof IlpViewsViewInteractor &&
                    ((IlpViewsViewInteractor)iInteractor).dispatchToObjects(controller.getViewInteractionContext(), evt) && 
                    evt.getID() != MouseEvent.MOUSE_RELEASED) {
                    forwardEventToListeners(evt);
                } else {
                    forwardEventToInteractorAndListeners(evt);
                }
            }
        }
    }
	    
    /**
     * Keeps the list of transformers set as view transformer.
     */
    private LinkedList<IlvTransformer> transformerHistory; 
    
    /**
     * The last transformer set by the user.
     */
    private IlvTransformer lastTransformer;
    
    /**
     * Internal flag used to prevent the recording of the transformer that has been set as the
     * result of a zoom back.
     */
    private boolean restoringTransformer = false;
    
    /**
     * Maximum size of the transformer history to save.
     */
    private int maxHistorySize = 20;

	/**
	 * Records the previous transformer in the history when the transformer has really changed,
	 * unless it is being restored by a zoom back.
	 */
	@Override
	public void verifyTransformer() {
		super.verifyTransformer();
		// Nothing is recorded while zoomBack applies a restored transformer.
		if (this.restoringTransformer) {
			return;
		}
		// Only the four linear coefficients are compared below, so a pure translation is never
		// recorded in the history.
		IlvTransformer tr = getTransformer();
		
		// Save the previous transformer.
		if(lastTransformer==null){
			// no previous transformer yet: we save the identity
			lastTransformer = new IlvTransformer();
		}		
		
		// test if transformer has changed and only save it if necessary
		if (lastTransformer.getx11() != tr.getx11() || lastTransformer.getx12() != tr.getx12() || lastTransformer.getx21() != tr.getx21()
				|| lastTransformer.getx22() != tr.getx22()) {
		
			if (transformerHistory == null) {
				transformerHistory = new LinkedList<IlvTransformer>();
			}
			// Stores the transformer in effect before this change, so zoomBack returns to it.
			transformerHistory.addLast(lastTransformer);
			
			// limit the size of the history
			if (transformerHistory.size() > maxHistorySize) {
			    // Drops the oldest entry once the history exceeds maxHistorySize (20 by default).
			    transformerHistory.removeFirst();
			}
			lastTransformer = tr;
		}
	}
    
	
	/**
	 * View zoom back.
	 * 
	 * @param doRepaint if true the view is repaint
	 */
	public void zoomBack(boolean doRepaint) {
		// With no history nothing happens, not even the repaint.
		if (transformerHistory != null && !transformerHistory.isEmpty()) {
			  // The restored transformer becomes the comparison base, so the next real change
			  // records it again.
			  lastTransformer = transformerHistory.removeLast();
			  
			  // Setting new transformer (zoom back)
			  this.restoringTransformer = true;
			  // The flag is reset in finally, so a failing setTransformer does not stop later
			  // recording.
			  try {
				  setTransformer(lastTransformer);
			  } finally {
			      this.restoringTransformer = false;
			  }		  
			  
			  if (doRepaint) {
				  repaint();
			  }
		  }
	}

    /**
     * Notification that the transformer has changed
     */
    @Override
	protected void transformerChanged(IlvTransformer oldTransformer, IlvTransformer newTransformer){
		// These notifications run under the synchronization context lock, so
		// synchronizationContext must be set before any of them fire.
		synchronized (synchronizationContext.getLock()) {
			super.transformerChanged(oldTransformer, newTransformer);
		}
	}

	/**
	 * Managers changed
	 */
	@Override
	protected void managerChanged(IlvManager oldManager, IlvManager newManager){
		synchronized (synchronizationContext.getLock()) {
			super.managerChanged(oldManager, newManager);
		}
	}
	
	/**
	 * Interactor changed
	 */
	@Override
	protected void interactorChanged(IlvManagerViewInteractor oldInteractor, IlvManagerViewInteractor newInteractor){
		synchronized (synchronizationContext.getLock()) {
			super.interactorChanged(oldInteractor, newInteractor);
		}
	}
    
	/**
	 * Constructor 
	 * @param view parent graphic view
	 */
    public IlpManagerView(IlpGraphicView view) {
		this(view, new IlvManager(), null, null, false);
	}
    
	/**
	 * Alternate constructor 
	 * @param view parent graphic view
	 * @param manager an ILOG Views manager
	 */
    public IlpManagerView(IlpGraphicView view, IlvManager manager) {
		this(view, manager, null, null, false);
	}

	/**
	 * Alternate constructor 
	 * @param view parent graphic view
	 * @param manager an ILOG Views manager
	 * @param transformer an ILOG Views transformer
	 */
    public IlpManagerView(IlpGraphicView view, IlvManager manager, IlvTransformer transformer) {
		this(view, manager, transformer, null, false);
	}
    
	/**
	 * Alternate constructor 
	 * @param view parent graphic view
	 * @param manager an ILOG Views manager
	 * @param transformer an ILOG Views transformer
	 * @param interactedByToolBar this view is interacted by the tool bar
	 */
    public IlpManagerView(IlpGraphicView view, IlvManager manager, IlvTransformer transformer, boolean interactedByToolBar) {
		this(view, manager, transformer, null, interactedByToolBar);
	}

	/**
	 * Alternate constructor 
	 * @param view parent graphic view
	 * @param manager an ILOG Views manager
	 * @param transformer an ILOG Views transformer
	 * @param synchronizationContext the synchronization context, or null for a default one
	 * @param interactedByToolBar this view is interacted by the tool bar
	 */
    public IlpManagerView(IlpGraphicView view, IlvManager manager, IlvTransformer transformer, IlSynchronizationContext synchronizationContext, boolean interactedByToolBar) {
		// Field initializers of this class and initialize run only after super returns. Any
		// override invoked from the superclass constructor would see synchronizationContext as
		// null.
		super(manager, transformer);
        this.initialize(view, synchronizationContext);
		// Set after initialize; the constructors without this argument pass false.
		this.interactedByToolBar = interactedByToolBar;
	}

	/**
	 * Initializes the view
	 * @param view parent graphic view
 	 */
	private void initialize(IlpGraphicView view, IlSynchronizationContext syncContext) {
		this.graphicView = view;
		if (null == syncContext) {
			try {
				// Look up the synchronization context of a graph view.
				Method m = Class.forName("ilog.cpl.graph.IlpGraphView").getMethod("getSynchronizationContext", new Class[] { null });
				if (null != m) {
					IlSynchronizationContext sync = (IlSynchronizationContext) m.invoke((view));
				}
			} catch (Exception e) {
				// Fall back to a default context locking on a shared object.
				this.synchronizationContext = new IlSynchronizationContext() {
					public IlSynchronizationStrategy getSynchronizationStrategy() {
				    	return IlSynchronizationStrategy.GetDefault();
				    }

				    public Object getLock() {
				    	// Returns the static color instance, which every view taking this fallback
				    	// shares, so all of those views serialize on one lock.
				    	return DEFAULT_BACKGROUND_COLOR;
				    }			
				};
			}
		} else {
			this.synchronizationContext = syncContext;
		}
		this.setBackground(DEFAULT_BACKGROUND_COLOR);
		// wheel zooming is on by default
		super.setWheelZoomingEnabled(true);
    }

	public IlpGraphicView getGraphicView() {
		return this.graphicView;
	}

	/**
	 * @return is this view is interacted by the tool bar
	 */
	public boolean isInteractedByToolBar() {
		return interactedByToolBar;
	}
	
    /**
        Default implementation of a deaf manager view interactor: it ignores all events.
     */
    public static class DeafManagerViewInteractor extends ilog.views.IlvManagerViewInteractor {
        /**
         * The empty body drops every event sent to this interactor.
         */
        protected void processEvent(AWTEvent event) {
        }
    }
	    
}
