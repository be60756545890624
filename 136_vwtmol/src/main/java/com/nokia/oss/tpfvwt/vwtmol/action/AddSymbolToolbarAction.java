/*
 * Supplies a toolbar combo button that lists every symbol type registered under the symbol
 * registry folder; after one is chosen, a left click in the network view creates that symbol
 * there. getToolbarPresenter fills a combo model with the folder's child contexts and wraps it,
 * together with an AddSymbolInteractor, in a ComboInteractorButton whose popup entries reuse
 * AddSymbolAction's name and icon helpers. The action itself only refreshes the button icon.
 * AddSymbolInteractorAction, bound to the button-1 click gesture, reads the current selection,
 * builds the item through the topology symbol factory, then adds and selects it. myToolbarButton
 * is set only in getToolbarPresenter, so every other use depends on the presenter having been
 * built first.
 */
package com.nokia.oss.tpfvwt.vwtmol.action;

import com.nokia.oss.desexp.expuil.ComboButton;
import com.nokia.oss.desexp.expuil.DefaultComboButtonRenderer;
import com.nokia.oss.tpfvwt.vwtmol.TopologySymbolFactory;
import com.nokia.oss.tpfvwt.vwtvie.NetworkView;
import com.nokia.oss.tpfvwt.vwtvie.NetworkViewController;
import com.nokia.oss.tpfvwt.vwtvie.ViewExtensions;
import com.nokia.oss.tpfvwt.vwtvie.uicl.ComboInteractorButton;
import com.nokia.oss.tpfvwt.vwtvie.view.AbstractViewContextAction;
import com.nokia.oss.tpfvwt.vwtvie.view.ViewItem;

import ilog.cpl.graphic.IlpGraphicController;
import ilog.cpl.graphic.IlpPoint;
import ilog.cpl.graphic.views.IlpViewsView;
import ilog.cpl.interactor.IlpDefaultViewInteractor;
import ilog.cpl.interactor.IlpGesture;
import ilog.cpl.interactor.IlpViewActionEvent;
import ilog.views.IlvManagerView;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.util.Iterator;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.DefaultComboBoxModel;
import javax.swing.Icon;
import javax.swing.JMenuItem;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import org.netbeans.api.registry.Context;
import org.openide.ErrorManager;
import org.openide.util.NbBundle;
import org.openide.util.actions.Presenter;

/**
 * The AddSymbolToolbarAction action allows you to create a semantic symbol in
 * a container of your choice.
 *
 */
public class AddSymbolToolbarAction
    extends AbstractViewContextAction
    implements Presenter.Toolbar
{
    
    /** The location in the registry containing all of symbols that can be
        created by this system. */
    private static final String SYMBOL_PATH = 
        "/ExtensibleNode/Icons/TPFVWT_NetworkView/Symbols";
    
    /** The combo button that is used for this toolbar action. */
    private ComboButton myToolbarButton;

    
    /**
     * Construct a new AddSymbolToolbarAction object and sets the Action tooltip.
     */
    public AddSymbolToolbarAction() { 
        super();
        
        // The tooltip reuses the label key of the menu version of this action; both classes sit in
        // the same package, so the key is resolved from the same bundle.
        String tooltip = NbBundle.getMessage(
				AddSymbolToolbarAction.class, "AddSymbolAction.Label");

        putValue(Action.SHORT_DESCRIPTION, tooltip);
    }
    

    /** Updates the button icon to match the current selection. */
    public void actionPerformed(ActionEvent evt) {
        // Runs when the combo button fires the action, so the face icon follows whichever symbol
        // is now selected.
        myToolbarButton.setIcon( getIconFromSelection() );
    }
    
    

    /** This is used by Netbeans to display the toolbar. */
    public Component getToolbarPresenter() {
        //Set the model
        DefaultComboBoxModel comboModel = new DefaultComboBoxModel();
        //Now get the contents of the registry to populate the model
        Context ctx = Context.getDefault().
        getSubcontext(SYMBOL_PATH);
        // The registry order is kept, so the popup lists symbols in the same order as the Add
        // Symbol menu.
        Iterator it = ctx.getOrderedObjects().iterator();
        while (it.hasNext()) {
            Object o = it.next();
            // Only child contexts become entries; any other registry objects in the folder are
            // skipped.
            if (o instanceof Context) {
                Context child = (Context) o;
                // DefaultComboBoxModel selects the first element it receives, so the initial icon
                // set below belongs to the first registered symbol.
                comboModel.addElement(child);                    
            }
        }
        
		IlpViewsView view = 
			getContext().getController().getViewComponent().getNetwork().getView();

		// A single interactor per button; the gesture action inside it reads this button's
		// selection on every click.
		AddSymbolInteractor interactor = new AddSymbolInteractor();
		
		myToolbarButton = new ComboInteractorButton(
			null,null, SwingConstants.SOUTH,
			comboModel, interactor, view);
				

        myToolbarButton.setRenderer( new AddSymbolRenderer() );
        
        // Binding this action routes the button's action events to actionPerformed, which
        // refreshes the icon.
        myToolbarButton.setAction( this );
        
        myToolbarButton.setActionCommand( "actionCommand" );
        
        // Set after setAction, because setAction can reset the button's icon from the action's own
        // properties.
        myToolbarButton.setIcon( getIconFromSelection() );
        
        myToolbarButton.setName("NewSymbol");

        return myToolbarButton;
    }
    
    
    /**
     * Retrieves the icon from the current model selection.
     */
    private Icon getIconFromSelection() {
        // The model only ever receives registry contexts, so this cast matches whatever the combo
        // has selected.
        Context ctx = (Context) myToolbarButton.getSelectedItem();
        return AddSymbolAction.getIconFromContext(ctx);
    }

    
    /**
     * View interactor that adds the selected symbol on a left click.
     */
    private class AddSymbolInteractor extends IlpDefaultViewInteractor {

		private AddSymbolInteractor(){
			super();

			// A left-button click is the only gesture that creates a symbol; other gestures keep
			// the default interactor behaviour.
			setGestureAction(IlpGesture.BUTTON1_CLICKED,
					new AddSymbolInteractorAction());

			setUsingObjectInteractor(true);
		}

		@Override 
		public void attach(IlpGraphicController gController) {
			super.attach(gController);
			Cursor cursor = Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR);
			// The crosshair is set on the manager view reached through the action's context, the
			// same view that detach resets and that the click position is mapped against.
			IlvManagerView view = 
				getContext().getController().getViewComponent().getNetwork().getView().getManagerView();
			view.setCursor(cursor);
			
		}



		@Override
		public void detach() {

			NetworkView tool = getContext().getController().getViewComponent();

			IlvManagerView view = tool.getNetwork().getView().getManagerView();

			// The default cursor comes from the network view component and is applied before
			// super.detach unhooks the interactor.
			Cursor cursor = tool.createDefaultCursor(view);
            view.setCursor(cursor);
            
            super.detach();

		}
       
    }

    private class AddSymbolInteractorAction extends AbstractAction {
    	public void actionPerformed(ActionEvent actionEvent) {
    		// The gesture action receives a view action event, and the cast gives access to its
    		// view and click position.
    		IlpViewActionEvent event = (IlpViewActionEvent) (Object) actionEvent;
    		
        	Container container = event.getView().getContainer();
            NetworkView tool = (NetworkView) (Object) SwingUtilities.getAncestorOfClass(NetworkView.class, container);
           
    		
            try {
           
                NetworkViewController controller = getContext().getController();
                IlpPoint pos = event.getPosition();
                
                
                IlvManagerView view = controller.getViewComponent().getNetwork().getView().getManagerView();
                // Converts the click from view pixels to manager coordinates in place; at zoom 2
                // with no scroll, (100, 50) becomes (50, 25).
                view.getTransformer().inverse(pos);
                
                Long index = controller.getModel().nextViewIndex();

                // The selection is read at click time, so changing the combo between clicks
                // changes the type of the next symbol.
                Context ctx = (Context) myToolbarButton.getSelectedItem();
                // The raw context name is the symbol type passed to the factory, while the
                // localized label becomes the item's name.
                String type = ctx.getContextName();
                String name = AddSymbolAction.getContextName(ctx);
                ViewExtensions ext = ViewExtensions.singleton();
                TopologySymbolFactory factory =
                    (TopologySymbolFactory)ext.loadFactory("VWTMOL_TopologySymbolFactory"); 

                ViewItem item = factory.create(index, pos, type, name);

                controller.getModel().addItem(item);
                controller.select(item, true);
                
            } catch (Exception e) {
                // The failure message is rebuilt from the selection, falling back to
                // String.valueOf, so a missing selection is reported as "null" rather than
                // throwing again.
                Object selected = myToolbarButton.getSelectedItem();
                String source = (selected instanceof Context)
                    ? AddSymbolAction.getContextName((Context) selected)
                    : String.valueOf(selected);
                Object args[] = { source };
                String text = NbBundle.getMessage(
                        AddSymbolAction.class, "AddSymbolAction.Failure", args );
                ErrorManager ex = ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt");
                ex.annotate(e, text);
                ex.notify(ErrorManager.ERROR, e);
            }
        }
     
}


    /**
     * Gives each popup entry the same localized name and 16-pixel icon that AddSymbolAction's menu
     * uses; values that are not contexts get the default rendering.
     */
    private static class AddSymbolRenderer 
        extends DefaultComboButtonRenderer 
    {
        /** 
         * Creates popup entries showing the localized name and icon
         * of registry symbol contexts.
         */
        public JMenuItem createPopupEntry(Object value, int index) {
            JMenuItem entry = null;
            if(value instanceof Context) {
                Context ctx = (Context) value;
                String name = AddSymbolAction.getContextName(ctx);
                Icon icon = AddSymbolAction.getIconFromContext(ctx);
                entry = new JMenuItem(name, icon);
            } else {
                entry = super.createPopupEntry(value, index);
            }
            return entry;     
        }
    }
    
 
}
