/*
 * Provides a toolbar toggle button that puts the network view into a mode where each left-button
 * release places a navigation-link object at the pointer. getToolbarPresenter builds the button
 * from the context's view, a new inner manager-view interactor and four state icons that loadIcon
 * resolves from one image-library path pattern. While the interactor is attached, the view shows a
 * crosshair cursor. On each left release it maps the click to manager coordinates, has the
 * registered topology symbol factory build a "NAV_LINK" item under the model's next view index,
 * then adds and selects it; detach restores the view's default cursor.
 */
package com.nokia.oss.tpfvwt.vwtmol.action;

import com.nokia.oss.tpfvwt.vwtmol.TopologySymbolFactory;
import com.nokia.oss.tpfvwt.vwtvie.NetworkView;
import com.nokia.oss.tpfvwt.vwtvie.NetworkViewController;
import com.nokia.oss.tpfvwt.vwtvie.ViewExtensions;
import com.nokia.oss.tpfvwt.vwtvie.view.AbstractViewContextAction;
import com.nokia.oss.tpfvwt.vwtvie.view.ViewItem;

import ilog.cpl.graphic.IlpPoint;
import ilog.cpl.graphic.views.IlpViewsView;
import ilog.cpl.network.action.toolbar.IlpNetworkInteractorButton;
import ilog.views.IlvManagerView;
import ilog.views.IlvManagerViewInteractor;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.io.Serializable;
import java.text.MessageFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JToggleButton;

import org.netbeans.spi.enode.NbIcon;
import org.openide.util.NbBundle;
import org.openide.util.actions.Presenter;

/**
 * Adds a navigation link object to the view
 */


public class AddNavigationLinkViewObjectAction  extends AbstractViewContextAction
                                                implements Presenter.Toolbar, Serializable{

	private static final long serialVersionUID = 908217642426937260L;
	
	/**
	 * Base file name shared by all four icon states; loadIcon joins it with one of the state words
	 * below.
	 */
	private static final String ADD_NAVIGATION_LINK = "Navigation_Link_Object";
    
    private static final String NORMAL_ICON = "Enabled";
    
    private static final String PRESSED_ICON = "Pressed";
    
    private static final String ROLLOVER_ICON = "Rollover";
    
    private static final String DISABLED_ICON = "Disabled";

    private JToggleButton myToolbarButton;
    
    /**
     * Static and rewritten by every loadIcon call, so it only ever holds the most recently built
     * icon path.
     */
    private static String path;
    
    private static final Logger theLogger = Logger.getLogger(AddNavigationLinkViewObjectAction.class.getPackage().getName());
    
    
    /**
     * Creates a new instance of this class.
     */
    public AddNavigationLinkViewObjectAction() {
        super();
        putValue(Action.SHORT_DESCRIPTION, 
        		NbBundle.getMessage(AddNavigationLinkViewObjectAction.class, 
        		"AddNavigationLinkViewObjectAction.Tooltip"));
    }
    
    
    /**
     * This method gets called when the Interactor Toolbar is constructed 
     */
    public Component getToolbarPresenter(){
    	// Needs getContext() to already hold a controller with a view component; the toolbar
    	// cannot be built before the action is bound to a view.
    	IlpViewsView view = 
    		getContext().getController().getViewComponent().getNetwork().getView();
        
    	//Create the symbol-adding interactor that will correspond to this button
    	AddNavigationLinkSymbolManagerInteractor managerInteractor = 
    		new AddNavigationLinkSymbolManagerInteractor();

    	// The button couples the interactor to the view, so toggling it on attaches the interactor
    	// and the cursor change in attach. The icon path given here is replaced by the four
    	// setIcon calls below.
    	myToolbarButton = new IlpNetworkInteractorButton(view,
                managerInteractor, 
                "com/nokia/oss/interfaces/uimodule/imagelibrary/tools/Navigation_Link_Object_Enabled_16.png",
                NbBundle.getMessage(AddNavigationLinkViewObjectAction.class, 
    					"AddNavigationLinkViewObjectAction.Tooltip"));
        
    	myToolbarButton.setName(NbBundle.getMessage(AddNavigationLinkViewObjectAction.class, 
			"AddNavigationLinkViewObjectAction.Name"));
	
    	myToolbarButton.setActionCommand("AddNavigationLink");
        
    	// Reads back the tooltip the constructor stored, so the action and the button show the
    	// same text.
    	myToolbarButton.setToolTipText((String) getValue(Action.SHORT_DESCRIPTION));
        
    	myToolbarButton.setIcon(loadIcon(ADD_NAVIGATION_LINK,NORMAL_ICON,"png"));
        
    	myToolbarButton.setPressedIcon(loadIcon(ADD_NAVIGATION_LINK,PRESSED_ICON,"png"));
        
    	myToolbarButton.setRolloverIcon(loadIcon(ADD_NAVIGATION_LINK,ROLLOVER_ICON,"png"));
        
    	myToolbarButton.setDisabledIcon(loadIcon(ADD_NAVIGATION_LINK,DISABLED_ICON,"png"));
    	return myToolbarButton;
    }
    
    
    /**
     * Loads the appropriate icon. 
     */
    public static ImageIcon loadIcon(String state, String type, String extension){
    	
    	path = "com/nokia/oss/interfaces/uimodule/imagelibrary/tools/{0}_{1}_16.{2}";
    	
    	// Fills {0}, {1} and {2} in order. For example, loadIcon("Navigation_Link_Object",
    	// "Enabled", "png") gives the path ending in tools/Navigation_Link_Object_Enabled_16.png.
    	path = MessageFormat.format(path,new Object[]{state, type, extension});
    	theLogger.log(Level.INFO," ICON PATH:  "+path );
    	
    	
    	// The cache context joins type, then state, so the enabled icon is cached under
    	// "Enabled_Navigation_Link_Object" and each state gets its own entry.
    	return NbIcon.loadIcon(path,
                    16,type+'_'+state); // context for icon cache lookups.
    	
    }
    
    /**
     * Opens an empty dialog.
     * 
     * @param anEvent this event is ignored
     */
    public void actionPerformed(ActionEvent anEvent) {
    	JDialog dialog = new JDialog();
    	dialog.setVisible(true);
    }
    
    /**
     * Manager view interactor that adds a navigation link object where the
     * left mouse button is released.
     */
	private class AddNavigationLinkSymbolManagerInteractor extends IlvManagerViewInteractor {

        AddNavigationLinkSymbolManagerInteractor() {
            // Mouse events must be enabled, or processEvent never gets the click that adds the object.
            enableEvents(AWTEvent.MOUSE_EVENT_MASK);
        }

        /**
         * Attaches interactor to the manager view.
         * 
         * @param view
         */
        @Override 
        protected void attach(IlvManagerView view) {
            // The base class binds the interactor first; the cursor is then set on the same view
            // that detach resets.
            super.attach(view);
            Cursor cursor = Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR);
            view.setCursor(cursor);
        }
        
        /**
         * This method gets called after invoking the interactor in the selection
         * part of the view and a left click is done on the view.
         */
        protected void processEvent(AWTEvent anEvent) {
        	if (anEvent instanceof MouseEvent) {
        		// Only a release of the left button adds an object, so presses, drags and clicks
        		// with other buttons pass through without creating anything.
        		if(((MouseEvent) anEvent).getID()== MouseEvent.MOUSE_RELEASED && 
                       ((MouseEvent) anEvent).getButton() == MouseEvent.BUTTON1){
        			
	        		MouseEvent event = (MouseEvent) anEvent;
	                
	        		// These are view pixel coordinates, taken before any zoom or scroll is undone.
	        		IlpPoint pos = new IlpPoint(event.getX(), event.getY());
	        		
	        		theLogger.log(Level.INFO," POINT----  "+event.getX() +"_____"+event.getY());
	        		
	        		NetworkViewController controller = getContext().getController();

	        		IlvManagerView view = controller.getViewComponent().getNetwork().getView().getManagerView();
	        		// The inverse transform rewrites pos in place into manager coordinates, so the
	        		// object lands under the pointer at any zoom. At zoom 2 with no scroll, a
	        		// click at (100, 50) becomes (50, 25).
	        		view.getTransformer().inverse(pos);
	                
	                // The index is taken from the model before the item exists, so each new item
	                // gets the model's next index.
	                Long index = controller.getModel().nextViewIndex();
	        		
	        		 // The type is fixed for this button, while the display name comes from the
	        		 // resource bundle.
	        		 String type = "NAV_LINK";
	        		 String name = NbBundle.getMessage(AddNavigationLinkViewObjectAction.class, 
	                 "AddNavigationLinkViewObjectAction.NavigationLink");
	                    
	                    ViewExtensions ext = ViewExtensions.singleton();
	                    // The factory is looked up by its registered name on every click; the cast
	                    // requires that registration to be a TopologySymbolFactory.
	                    TopologySymbolFactory factory =
	                        (TopologySymbolFactory)ext.loadFactory("VWTMOL_TopologySymbolFactory"); 

	                    ViewItem item = factory.create(index, pos, type, name);
	        		
						// The item is added to the model first and only then selected, so the
						// selection refers to an item the model already holds.
						controller.getModel().addItem(item);
						controller.select(item, true);
        		}
        	}
        }
        
        /**
         * Unhook from View.
         */
        @Override 
        protected void detach() {
        	// The default cursor is restored on the manager view before super.detach runs, while
        	// the context still reaches the view.
        	NetworkView tool = getContext().getController().getViewComponent();
            IlvManagerView view = tool.getNetwork().getView().getManagerView();
            Cursor cursor = tool.createDefaultCursor(view);
            view.setCursor(cursor);
            super.detach();
        }
    }
}
