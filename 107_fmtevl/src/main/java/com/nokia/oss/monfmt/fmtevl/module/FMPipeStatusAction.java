package com.nokia.oss.monfmt.fmtevl.module;

import com.nokia.oss.interfaces.uimodule.uicomponents.StatusIconPanel;
import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import org.openide.util.HelpCtx;
import org.openide.util.actions.BooleanStateAction;

/**
 * Toggle action. Turning it on starts a new poller; turning it off stops polling and clears the
 * icons.
 */
public class FMPipeStatusAction extends BooleanStateAction implements PropertyChangeListener{
	
    /*********************************************************************************************
     * Variable declaration.							             *
     *********************************************************************************************/
    // My panel where I put my icons.
    public final static StatusIconPanel STATUS_PANEL = StatusIconPanel.getInstance();  

    //   reference to the timer task
    private FMPipeStatus fmPipeStatus;
    
    /**
     * Get the nice, pretty name of the action to display itself.
     * @return Name of the action.
     */
    public String getName( ) {
        return PropertiesHandler.getMessage(FMPipeStatusAction.class,"FMPipeStatusAction.FMPipeStatusTitle");
    }
    
    /**
     * The method returns the help context of this action.
     * @return HelpCtx The help context.
     */
    public HelpCtx getHelpCtx( ) {
        return new HelpCtx("mondtools,Displaying status alarm pipe");
    }

    
    public void propertyChange (PropertyChangeEvent evt){
	   // Other property changes are ignored.
	   if (evt.getPropertyName().equals("booleanState")) {
	       
	       if (getBooleanState()) {
		   /*
		    * Create and start the pipe status polling.
		    */
		   
		   fmPipeStatus = new FMPipeStatus();
		   
	       } else {
		   /*
		    * Stop the pipe status polling and remove the status icons.
		    */
		   if (fmPipeStatus.pollingTimer != null){
		       // Cancel stops future ticks only; requests already queued still run.
		       fmPipeStatus.pollingTimer.cancel();
		   }
		  
		   // Both names are removed because either icon may be showing.
		   STATUS_PANEL.removeStatusIcon("statusDown");
		   STATUS_PANEL.removeStatusIcon("statusUp");
		   STATUS_PANEL.revalidate();
		   STATUS_PANEL.repaint();
		   
		   // Released so the next switch-on creates a fresh poller.
		   fmPipeStatus = null;
		
	       }
	   }
	}
    
    /**
     * The iconResource method returns the icon resource path for this action.
     * @return The path of the icon resource.
     */
    protected String iconResource() {
        return PropertiesHandler.getMessage(FMPipeStatusAction.class,"FMPipeStatusMenuIcon");
 
    }
    
    /**
     * Enables the action and starts the pipe status polling.
     */
    protected void initialize() {
       	super.initialize();
       	// The state is set before the listener is added, so propertyChange does not fire here. The
       	// poller is created once, explicitly, below.
       	setBooleanState(true);
        fmPipeStatus = new FMPipeStatus();
        addPropertyChangeListener(this);
           
    }
    
}
