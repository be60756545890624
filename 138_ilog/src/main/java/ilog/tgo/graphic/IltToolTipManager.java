/*
 * Shows hover tool tips for TGO composite graphics inside an AWT container, with one manager per
 * container kept in a static table. Mouse moves are resolved through an IltObjectLocator to an
 * interactor context, and a change of graphic or element restarts a one-shot enter timer. When a
 * timer fires, a custom AWT event goes to a hidden 1x1 Dummy canvas; the repaint this triggers
 * calls showTipWindow or hideTipWindow from update. The dummy must first be placed in the
 * container's parent: an Ilv manager view panel, a scroll manager view, or a Swing layered pane.
 * If no parent is ready yet, registration waits for a component or ancestor listener.
 */
package ilog.tgo.graphic;

import ilog.tgo.graphic.internal.IltContainerToolTipSupport;
import ilog.tgo.graphic.internal.IltIdentifiableToolTip;
import ilog.tgo.graphic.internal.IltObjectLocator;
import ilog.tgo.graphic.internal.IltToolTipSwingSupport;
import ilog.tgo.graphic.internal.IltViewsObjectLocator;
import ilog.views.IlvManagerView;
import ilog.views.IlvPoint;
import ilog.views.awt.IlvManagerViewPanel;
import ilog.views.awt.IlvScrollManagerView;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.LayoutManager;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Hashtable;

import javax.swing.Timer;

/**
 * IltToolTipManager is a Tool Tip Manager class for TGO-Views.<br>
 * IltToolTipManager provides the functions to display a tool tip of TGO object.
 * 
 */
public class IltToolTipManager implements MouseMotionListener, MouseListener, ComponentListener {

	/**
	 * AddToolTipSupport.
	 * @param view the manager view.
	 * @return the adapted IltToolTipManager object.
	 */
	public static IltToolTipManager AddToolTipSupport(IlvManagerView view){
		if (view != null){
			// The view serves as both the host container and, wrapped in an IltViewsObjectLocator,
			// the source of hit tests.
			return InternalAddToolTipSupport(view, new IltViewsObjectLocator(view));
		}
		return null;
	}
	
	/**
	 * AddToolTipSupport.
	 * @param resource the container resource supports tool tip.
	 * @return the adapted IltToolTipManager object.
	 */
	public static IltToolTipManager AddToolTipSupport(IltContainerToolTipSupport resource){
		if (resource != null){
			return InternalAddToolTipSupport(resource.getContainer(), resource.getObjectLocator());
		}
		return null;
	}
	
	/**
	 * RemoveToolTipSupport.
	 * @param view the manager view.
	 */
	public static void RemoveToolTipSupport(IlvManagerView view){
		if (view != null){
			InternalRemoveToolTipSupport(view);
		}
	}
	
	/**
	 * RemoveToolTipSupport.
	 * @param resource the container resource supports tool tip.
	 */
	public static void RemoveToolTipSupport(IltContainerToolTipSupport resource){
		if (resource != null){
			InternalRemoveToolTipSupport(resource.getContainer());
		}
	}
	
	/**
	 * HasToolTipSupport.
	 * @param view the manager view.
	 * @return true: ToolTip Support exists, false: does not exist.
	 */
	public static boolean HasToolTipSupport(IlvManagerView view){
		return view != null ? InternalHasToolTipSupport(view) : false;
	}

	/**
	 * HasToolTipSupport.
	 * @param resource the container resource supports tool tip.
	 * @return true: ToolTip Support exists, false: does not exist.
	 */
	public static boolean HasToolTipSupport(IltContainerToolTipSupport resource){
		return resource != null ? InternalHasToolTipSupport(resource.getContainer()) : false;
	}

	/**
	 * GetToolTipManager.
	 * @param view the manager view.
	 * @return the adapted IltToolTipManager object.
	 */
	public static IltToolTipManager GetToolTipManager(IlvManagerView view){
		return view != null ? InternalGetToolTipManager(view) : null;
	}
	
	/**
	 * GetToolTipManager.
	 * @param resource the container resource supports tool tip.
	 * @return the adapted IltToolTipManager object.
	 */
	public static IltToolTipManager GetToolTipManager(IltContainerToolTipSupport resource){
		return resource != null ? InternalGetToolTipManager(resource.getContainer()) : null;
	}
	
	/**
	 * Returns the manager already mapped to the container, so repeated calls add no second set of
	 * listeners, and the locator passed later is ignored.
	 */
	protected static IltToolTipManager InternalAddToolTipSupport(Container container, IltObjectLocator locator){
		// The table is created on first use and shared by every container.
		if (containerManagers == null){
			containerManagers = new Hashtable();
		}
		IltToolTipManager toolTipManager = (IltToolTipManager)containerManagers.get(container);
		if (toolTipManager != null) return toolTipManager;
	
		// The old layout is restored in the finally block, so it comes back even if the
		// constructor throws.
		LayoutManager layout = container.getLayout();
	    try{
	   	    container.setLayout(null); //Removes explicity layout for creating manager.
		   	toolTipManager = new IltToolTipManager(container, locator);
	    }finally{
	    	container.setLayout(layout); //Reset layout.
	    }
	    // The mouse listeners are attached only after construction succeeds and the manager is in
	    // the table.
	    containerManagers.put(container, toolTipManager);
    	container.addMouseMotionListener(toolTipManager);
    	container.addMouseListener(toolTipManager);
	    return toolTipManager;
	}

	protected static void InternalRemoveToolTipSupport(Container container){
		if (containerManagers == null) return;
		IltToolTipManager toolTipManager = (IltToolTipManager)containerManagers.get(container);
		if (toolTipManager != null){
			// Removes any visible tip panel from the container and stops both timers before the
			// listeners are detached.
			toolTipManager.hideTipWindow();
			containerManagers.remove(container);
			container.removeMouseMotionListener(toolTipManager);
			container.removeMouseListener(toolTipManager);
			toolTipManager.dispose();
		}
	}

	protected static boolean InternalHasToolTipSupport(Container container){
		return containerManagers == null ? false : containerManagers.containsKey(container);
	}

	protected static IltToolTipManager InternalGetToolTipManager(Container container){
		return containerManagers == null ? null : (IltToolTipManager)containerManagers.get(container);
	}

	public boolean isRegistered(){
		return _registered;
	}
	
	protected void setRegistered(boolean registered){
		_registered = registered;
	}

	/**
	 * Returns early once registered. A manager view panel or scroll view takes the dummy directly,
	 * and a Swing parent puts it in its root pane's layered pane. Any other parent only logs a
	 * message and leaves the manager unregistered.
	 */
	public void registerParent(){
		if (isRegistered()) return;
		Container parent = _container.getParent();
		boolean OK = false;
		if ((parent instanceof IlvManagerViewPanel) || (parent instanceof IlvScrollManagerView)){
			parent.add(_dummy);
			OK = true;
		}else if (parent instanceof javax.swing.JComponent){
			javax.swing.JRootPane rootPane = ((javax.swing.JComponent)parent).getRootPane();
			// With no root pane yet, a listener goes on the parent and the method returns without
			// changing the registered flag.
			if (rootPane == null){ // has not JRootPane yet, wait next addListener
				addListener(parent); //wait parent display.
				return;
			}
			javax.swing.JLayeredPane layeredPane = rootPane.getLayeredPane();
			if (layeredPane != null){
				layeredPane.add(_dummy);
				OK = true;
			}
		}
		if (OK){
			_dummy.setVisible(true);
		}else {
			System.out.println("ilog.tgo.graphic.IltToolTipManager: Cannot add tooltip support to view. parent = " + parent);
		}
		setRegistered(OK);
	}

	/**
	 * The dummy is hidden in all cases, but the flag is cleared only when it could be removed from
	 * a recognised parent.
	 */
	public void unregisterParent(){
		if (!isRegistered()) return;

		boolean OK = false;
		_dummy.setVisible(false);
		Container parent = _container.getParent();
		if ((parent instanceof IlvManagerViewPanel) || (parent instanceof IlvScrollManagerView)){
			parent.remove(_dummy);
			OK = true;
		}else if (parent instanceof javax.swing.JComponent){
			javax.swing.JRootPane rootPane = ((javax.swing.JComponent)parent).getRootPane();
			if (rootPane != null){
				javax.swing.JLayeredPane layeredPane = rootPane.getLayeredPane();
				if (layeredPane != null){
					layeredPane.remove(_dummy);
					OK = true;
				}
			}
		}
		if (OK) setRegistered(false);
	}

	/** 
	 * addListener to JComponent.
	 * We use the ancestorListener for JComponent.
	 */
	protected void addListener(Container container){
		// Swing components get an IltToolTipSwingSupport ancestor listener tied to this manager,
		// and plain AWT containers get this manager as a ComponentListener, whose componentShown
		// retries registration.
		if (container instanceof javax.swing.JComponent){
			IltToolTipSwingSupport ancestor = new IltToolTipSwingSupport();
			ancestor.setToolTipManager(this);
			((javax.swing.JComponent)container).addAncestorListener(ancestor);
		}else{
			(container).addComponentListener(this);
		}
	}

	/**
	 * A heavyweight AWT panel that wraps one tip component and is added straight into the host
	 * container.
	 */
	class ToolTipPanel extends Panel {
	    private Component component;
	    
	    public ToolTipPanel(Component component) {
	    	this.component = component;
	    	setLayout(new BorderLayout());
	        add(this.component, BorderLayout.CENTER);
	    }
	    
	    /**
	     * Clamps the panel inside the container's right and bottom edges. For example, with width
	     * 500, preferred width 120 and x 450, x becomes 380. A tip larger than the container gets
	     * a negative coordinate.
	     */
	    public void show(int x, int y){
	    	Dimension preferredSize = component.getPreferredSize();
	    	Dimension size = _container.getSize();
	    	if (x + preferredSize.width > size.width) x = size.width - preferredSize.width; 
	    	if (y + preferredSize.height > size.height) y = size.height - preferredSize.height; 
	    	_container.add(this);
	    	setLocation(x, y);
	    	setSize(preferredSize);
	    	validate();
	    }
	    
	    /**
	     * Calls paint directly instead of the default AWT update, which clears the background
	     * first.
	     */
	    public void update(Graphics g){
	    	paint(g);
	    }

	}

	/**
	 * Both timers are one-shot: 2000 ms before showing and 4000 ms before dismissing. A container
	 * with no parent yet waits for one through addListener.
	 */
	private IltToolTipManager(Container container, IltObjectLocator locator){
		_container = container;
		objectLocator = locator;
			
		enterTimer = new Timer(2000, new enterTimerAction());
		enterTimer.setRepeats(false);
		dismissTimer = new Timer(4000, new insideTimerAction());
		dismissTimer.setRepeats(false);
		_dummy = new Dummy();
		if (_container.getParent() == null){
			addListener(_container);
		}else{
			registerParent();
		}
	}

	public void dispose(){
		if (isRegistered()){
			unregisterParent();
			setRegistered(true);
		}else{
			// An unregistered manager may still be listening for the container to be shown, so
			// that listener is removed here.
			_container.removeComponentListener(this);
		}
	}
	
	/**
	 * setEnabled.
	 * @param e true : enabled, false: disabled.
	 */
	public void setEnabled(boolean e){
		enabled = e;
		// Turning the manager off also cancels any pending show or dismiss, and mouseMoved ignores
		// events while it is off.
		if(!enabled){
			hideTipWindow();
			enterTimer.stop();
			dismissTimer.stop();
		}
	}

	/**
	 * isEnabled.
	 * @return true : enabled, false: disabled.
	 */
	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * setInitialDelay.
	 * @param initialDelay millisecond of initial delay.
	 */
	public void setInitialDelay(int initialDelay){
		// The timers do not repeat, so only the initial delay matters.
		enterTimer.setInitialDelay(initialDelay);
	}
	
	/**
	 * getInitialDelay.
	 * @return millisecond of initial delay.
	 */
	public int getInitialDelay(){
		return enterTimer.getInitialDelay();
	}

	/**
	 * setDismissDelay.
	 * @param dismissDelay of display time.
	 */
	public void setDismissDelay(int dismissDelay){
		// Sets how long a shown tip stays before the dismiss timer hides it.
		dismissTimer.setInitialDelay(dismissDelay);
	}

	/**
	 * getDismissDelay.
	 * @return dismissDelay millisecond of initial delay.
	 */
	public int getDismissDelay(){
		return dismissTimer.getInitialDelay();
	}
	
	/**
	 * isDismissOnMove.
	 * @return dismissOnMove
	 */
	public boolean isDismissOnMove(){
		return dismissOnMove;
	}

	/**
	 * setDismissOnMove.
	 * @param t dismissOnMove
	 */
	public void setDismissOnMove(boolean t){
		dismissOnMove= t;
	}
	
	protected void showTipWindow(){
		// Resolves the context again at the last recorded point, and stops if the graphic there is
		// no longer the one the timer was started for.
		IltObjectInteractorContext tipContext = objectLocator.getContext(mousePoint);
		if (tipContext == null || _composite != tipContext.getGraphic()){
			enterTimer.stop();
			return;
		}
		if (enabled){
			hideTipWindow();
			Component tipComponent = null;
			IltGraphicElementName elementName = tipContext.getElementName();
			// A factory registered for the specific element takes precedence over the
			// composite-wide factory.
			IltToolTipFactory factory = _composite.getInteractions().getElementToolTipFactory(elementName);
			if (factory != null){
				tipComponent = factory.create(tipContext);
			}
			if (tipComponent == null){
				factory = _composite.getInteractions().getToolTipFactory();
				if (factory != null){
					tipComponent = factory.create(tipContext);
					if (tipComponent != null){
						// A composite-wide tip whose identifier equals that of the previous tip is
						// suppressed, so the same identifiable tip is not shown again while the
						// pointer moves within one graphic.
						if (tipIdentifier != null && tipComponent instanceof IltIdentifiableToolTip){
							if (tipIdentifier.equals(((IltIdentifiableToolTip)tipComponent).getIdentifier())){
								tipComponent = null;
							}
						}
					}else{
						tipIdentifier = null;
					}
				}else{
					tipIdentifier = null;
				}
			}
			if (tipComponent != null){
				// Remembers the identifier so later moves and shows can compare against it; a
				// non-identifiable tip clears it.
				tipIdentifier = tipComponent instanceof IltIdentifiableToolTip ? ((IltIdentifiableToolTip)tipComponent).getIdentifier() : null;
				tipPanel = new ToolTipPanel(tipComponent);
				// Places the panel 20 pixels below the pointer, subject to the clamping in
				// ToolTipPanel.show.
				tipPanel.show((int)mousePoint.x, (int)mousePoint.y + 20);
				dismissTimer.start();
			}else{
				enterTimer.stop();
			}
		}
	}
	
	/**
	 * Stops both timers even when no panel is visible, so calling it also cancels a pending show.
	 */
	protected void hideTipWindow(){
		if (tipPanel != null){
			Container parent = tipPanel.getParent();
			// A manager view parent is redrawn through reDrawViews; any other parent repaints just
			// the area the panel covered.
			if (parent instanceof IlvManagerView)
			{
				IlvManagerView view = (IlvManagerView)tipPanel.getParent();
				view.reDrawViews();
				view.remove(tipPanel);
			}
			else
			{
				Rectangle bounds = tipPanel.getBounds();
				parent.remove(tipPanel);
				parent.repaint(bounds.x, bounds.y, bounds.width, bounds.height);
			}
			tipPanel = null;
		}
		dismissTimer.stop();
		enterTimer.stop();
	}
	
	// ComponentListener
	
	public void componentResized(ComponentEvent e){}

	public void componentMoved(ComponentEvent e){}
	
	/**
	 * The listener is removed only after registration succeeds, so a failed attempt is retried on
	 * the next show.
	 */
	public void componentShown(ComponentEvent e){
		Component c = e.getComponent();
		registerParent();
		if (isRegistered())
			c.removeComponentListener(this);
	}
		
	public void componentHidden(ComponentEvent e){}

	public void mouseDown(MouseEvent e){
		hideTipWindow();
	}

	/**
	 * Any click, press or release hides the tip and cancels both timers.
	 */
	public void mouseClicked(MouseEvent e){
		hideTipWindow();
	}

	public void mouseReleased(MouseEvent e){
		hideTipWindow();
	}

	public void mouseExited(MouseEvent e){
	}

	public void mousePressed(MouseEvent e){
		hideTipWindow();
	}

	public void mouseEntered(MouseEvent e){
	}

	public void mouseDragged(MouseEvent e){
	}

	/**
	 * On a new graphic, clears the tip state and starts the enter timer. On a new element of the
	 * same graphic, hides the tip and restarts the timer. On the same element, the tip is hidden
	 * only when dismissOnMove is set. Leaving every graphic clears the state.
	 */
	public void mouseMoved(MouseEvent e) {
		if (!enabled) return;
		IlvPoint point = new IlvPoint(e.getX(), e.getY());
		IltObjectInteractorContext tipContext = objectLocator.getContext(point);
		if (tipContext != null){
			IltCompositeGraphic composite = tipContext.getGraphic();
			if (composite != null){
				mousePoint = point;
				if (composite != _composite){
					_composite = composite;
					IltGraphicElementName elementName = tipContext.getElementName();
					lastElementName = elementName;
					hideTipWindow();
					tipIdentifier = null;
					enterTimer.start();
					return;
				}
				IltGraphicElementName elementName = tipContext.getElementName();
				// Element names are compared by reference, not with equals.
				if (lastElementName != elementName){
					lastElementName = elementName;
					hideTipWindow();
					// The identifier is kept only if the composite-wide factory would build a tip
					// with the same identifier for the new element, so showTipWindow then
					// suppresses a repeat of it.
					if (tipIdentifier != null){
						IltToolTipFactory factory = _composite.getInteractions().getToolTipFactory();
						if (factory != null){
							Component tipComponent = factory.create(tipContext);
							if (!(tipComponent instanceof IltIdentifiableToolTip)
									|| !tipIdentifier.equals(((IltIdentifiableToolTip)tipComponent).getIdentifier())){
								tipIdentifier = null;
							}
						}else{
							tipIdentifier = null;
						}
					}
					enterTimer.start();
				}else{
					if (dismissOnMove){
						hideTipWindow();
						// While an identifiable tip is remembered, a move hides it without
						// scheduling it again.
						if (tipIdentifier == null){
							enterTimer.start();
						}
					}
				}
			}else if (_composite != null){
				hideTipWindow();
				tipIdentifier = null;
				_composite = null;
			}
		}else if (_composite != null){
			hideTipWindow();
			tipIdentifier = null;
			_composite = null;
		}
	}

	class insideTimerAction implements ActionListener {
		public void actionPerformed(ActionEvent e){
			// Sends a hide request through the dummy; the actual hide runs later, in Dummy.update.
			_dummy.dispatchEvent(new DummyEvent(_dummy, false));
		}
	}

	class enterTimerAction implements ActionListener {
		public void actionPerformed(ActionEvent e){
			// Does nothing if the pointer has meanwhile left every graphic.
			if (_composite != null){
				_dummy.dispatchEvent(new DummyEvent(_dummy, true));
			}
		}
	}

	static private class DummyEvent extends java.awt.AWTEvent {

		/**
		 * The ID of the custom AWT event the timers send to the dummy.
		 */
		static final int EVENT_ID = 3233;
		
		boolean entering;
		
		DummyEvent(Component source, boolean t){
			super(source, EVENT_ID);
			entering = t;
		}
	}
	
	/**
	 * A 1x1 canvas that turns timer events into paint-time calls to showTipWindow or
	 * hideTipWindow.
	 */
	class Dummy extends java.awt.Canvas {
	
		private boolean showTip;
	
		public Dummy(){
			setBounds(0, 0, 1,1);
			enableEvents (DummyEvent.EVENT_ID);
		}
		
		public Dimension getPreferredSize(){
			return new Dimension(1,1);
		}
	
		public void update(Graphics g){
			if (showTip){
				showTipWindow();
			}else{
				hideTipWindow();
			}
		}
	
		public boolean isShowing () {
			// Reports itself as showing whatever the state of its parent.
			return true;
	    }
	    
	    protected void processEvent(java.awt.AWTEvent e){
	    	if (e instanceof DummyEvent){
				// Stores the requested action for update to read once repaint runs.
				showTip = ((DummyEvent)e).entering;
				repaint();
	    	}
	    }
	}
	

	// MEMBERS

	protected Container _container;
	private IltObjectLocator objectLocator;
    /**
     * Maps each container to its manager; shared by every instance.
     */
    private static Hashtable containerManagers;
	private boolean enabled =  true;
	private Timer enterTimer;
	private Timer dismissTimer;
	/**
	 * The last point over a graphic, which showTipWindow resolves again when the timer fires.
	 */
	private IlvPoint mousePoint;
	/**
	 * The graphic under the pointer, or null once the pointer leaves all graphics.
	 */
	protected IltCompositeGraphic _composite;
	private IltGraphicElementName lastElementName;
	/**
	 * Identifier of the last identifiable tip shown; while it is set, an equal tip is not shown
	 * again.
	 */
	private Object tipIdentifier;
	private ToolTipPanel tipPanel;
	protected Dummy _dummy;

	private boolean dismissOnMove = false;
	/**
	 * True once the dummy has been added to a parent.
	 */
	protected boolean _registered = false;

}
