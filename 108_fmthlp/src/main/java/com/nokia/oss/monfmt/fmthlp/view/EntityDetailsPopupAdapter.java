package com.nokia.oss.monfmt.fmthlp.view;

import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;

import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.JPopupMenu;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;

import org.openide.awt.MouseUtils;

/**
 * The EntityDetailsPopupAdapter class implements a popup adapter for the Alarm Details view.
 */
public class EntityDetailsPopupAdapter extends MouseUtils.PopupMouseAdapter
{
	private EntityDetailsView entityDetailsView;
	
	DFPanel mainPanel;
	
	/**
	 * Constructor
	 * @param view The view that contains all the other components
	 * @param panel The main panel in this view
	 */
	public EntityDetailsPopupAdapter( EntityDetailsView view, DFPanel panel )
	{
	    entityDetailsView = view;
	    mainPanel = panel;
	}

    /**
     * Called by the superclass on a popup trigger.
     */
    public void showPopup( MouseEvent mouseEvent )
    {
        showPopupMenu( mouseEvent );
    }
	
    /**
     * If a double click is detected on the manual alarm comments it will invoke the edit button.
     * @param mouse
     */
	public void mousePressed( MouseEvent mouse  )
    {
		// The section is selected on every press, before the double-click check and before the
		// superclass sees the event.
		selectSection( mouse );
    	JTextPane alarmAdminCommentsPanel = entityDetailsView.getTextPane("ManPageManualAlarmComments");
    	// Any click count of 2 or more on the manual comments pane presses the edit button.
    	if( (mouse.getClickCount() >= 2) &&
    		(mouse.getSource() == alarmAdminCommentsPanel) )
    	{
    		AbstractButton editButton = entityDetailsView.getButton("AlarmCommentsEditButton");
    		editButton.doClick();
    	}
    	
    	super.mousePressed( mouse );
    }
	
	/*
	 * Converts the point on screen where the right-click occured to a corresponding
	 * point on the main panel and builds and shows the alarm popup menu there.
	 */
	private void showPopupMenu( MouseEvent mouseEvent ){
        
		int clickX = mouseEvent.getX();
        int clickY = mouseEvent.getY();

        // The popup is shown on mainPanel, so the point is converted from the clicked component
        // into mainPanel coordinates.
        Point clickRelativeTheMainPanel = SwingUtilities.convertPoint(mouseEvent.getComponent(), clickX , clickY, mainPanel);
        int xValueRelativeToMainPanel = (int)clickRelativeTheMainPanel.getX();
        int yValueRelativeToMainPanel = (int)clickRelativeTheMainPanel.getY();
        
        JPopupMenu popupMenu;
        
      	popupMenu = entityDetailsView.getController().createPopup(EntityDetailsModel.ALARMS);
        
        
        // No menu is shown when createPopup returns null or an empty menu.
        if( popupMenu != null && popupMenu.getSubElements().length > 0 ){
            popupMenu.show(mainPanel, xValueRelativeToMainPanel, yValueRelativeToMainPanel );
        }
	}
		
	/*
	 * Selects the alarm section.
	 */
	private void selectSection( MouseEvent mouseEvent ){
		
		int clickX = mouseEvent.getX();
        int clickY = mouseEvent.getY();


        Point clickRelativeTheMainPanel = SwingUtilities.convertPoint(mouseEvent.getComponent(), 
        		clickX , clickY, entityDetailsView.getMyDetailsPanel());
        
        int yValue = (int)clickRelativeTheMainPanel.getY();
        
        int lastSection = EntityDetailsModel.ALARMS;
        
        // lastSection equals one constant, so exactly one section is selected.
        entityDetailsView.myAlarmSection.setSelected( lastSection == EntityDetailsModel.ALARMS );
        entityDetailsView.myAlarmingObjectSection.setSelected( lastSection == EntityDetailsModel.ALARMING_OBJECTS );
        entityDetailsView.myControllingNeSection.setSelected( lastSection == EntityDetailsModel.CONTROLLING_NES );
		
	}
}
