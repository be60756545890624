package com.nokia.oss.tpfvwt.vwtvie.action;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.interfaces.cmui.ScopeCookie;
import com.nokia.oss.tpfvwc.vwclie.view.ViewEntityKey;
import com.nokia.oss.tpfvwt.vwtvie.NetworkViewController;

import java.awt.event.ActionEvent;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.SwingUtilities;

import org.openide.nodes.Node;

/**
 * Load selected subview objects into the Network Views tool.
 */
public class LoadSubviewAction extends AbstractAction
{
    private static final long serialVersionUID = 1L;

	// internal state
	NetworkViewController myController;
	DomainEntity myView;

    /**
     * Creates a new LoadSubviewAction.
     */
    public LoadSubviewAction(NetworkViewController controller, DomainEntity view, String menuName) throws AgentException, EntityDeletedException
	{
		super();
		myController = controller;
		myView = view;
		putValue(Action.NAME, menuName);
	}

	/**
	 * Action is enabled when it is possible to load the view.
	 */
	public boolean isEnabled()
	{
		// Evaluated on every call, so it follows the current edit mode. The view must be editable
		// in edit mode and must allow read access in scope.
		ViewEntityKey key = (ViewEntityKey)(Object)myView.getKey();

		return (!myController.isEditMode() || key.isEditable())
		        && isScopePresent(getServiceRegistryNode());
	}

	ServiceRegistryNode getServiceRegistryNode()
	{
		// A new node is built on each call.
		return (new ServiceRegistryNode(myView));
	}

	/**
	 * A null node counts as in scope. A missing ScopeCookie or an IllegalArgumentException counts
	 * as out of scope.
	 */
	private boolean isScopePresent(Node node)
	{
		boolean inScope = false;
		ScopeCookie scopeCookie = null;
		if(node != null)
		{						
	        scopeCookie = node.getCookie(ScopeCookie.class);
	        try 
	        {
	            inScope = (scopeCookie != null) ? (scopeCookie.isReadAllowed(node)) : false;
	        }
	        catch (IllegalArgumentException iae) 
	        {
	            //This exception is thrown if the selected object is not a view object
	        	Logger logger = Logger.getLogger(LoadSubviewAction.class.getName());
	        	logger.log(Level.FINEST, " This exception is thrown if the selected object is not a view object " +iae.getLocalizedMessage());  //NOI18N
	        } 		    
		}
		else
		{
			inScope = true;
		}
		return inScope;
	}

    /**
     * Load the entity into the view component.
     * @param event The <code>ActionEvent</code> object
     */
    public void actionPerformed(ActionEvent event)
    {
		myController.loadView(myView);
		setFocusToSubView();
    }
    
	// Moves the focus to the loaded subview
	void setFocusToSubView()
	{
		// The focus request is queued so it runs after the events already pending from the load.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				if(myController!=null)  {
				  myController.getViewComponent().getManagerView().requestFocus();
				}
			}
		});
	}
}
