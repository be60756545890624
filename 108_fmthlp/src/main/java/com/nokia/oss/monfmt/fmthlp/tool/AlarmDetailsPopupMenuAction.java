/*
 * Swing action that opens a context menu at the centre of whichever part of an entity details view
 * applies. It tests three cases in order. If the search field owns focus, its own menu opens. Next
 * comes the comments pane, when it has focus and is editable. Otherwise the controller's popup for
 * model section 1 opens over the tool container, if that section has nodes. Each menu is placed at
 * half its host's width and height.
 */
package com.nokia.oss.monfmt.fmthlp.tool;

import com.nokia.oss.monfmt.fmthlp.view.EntityDetailsView;
import com.jalsalor.widgets.text.PTextField;

import java.awt.Container;
import java.awt.Point;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JPopupMenu;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;

public class AlarmDetailsPopupMenuAction extends AbstractAction {
   
    private static final long serialVersionUID = 6640853394239379333L;
    private EntityDetailsView entityDetailView;
    private Container alarmDetailsTool;
    
    public AlarmDetailsPopupMenuAction(Container toolBarContainer,EntityDetailsView entityDetailsView){
       alarmDetailsTool=toolBarContainer;
       this.entityDetailView=entityDetailsView;
    }
    
    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        
        // The search field is checked first, so it wins over the comments pane.
        if(getEntityDetailSearchField().isFocusOwner()){
            PTextField cmp=getEntityDetailSearchField();
            // A 200 by 20 field gives the point (100, 10).
            int x=cmp.getWidth() / 2;
            int y=cmp.getHeight() / 2;
            cmp.getComponentPopupMenu().show(getEntityDetailSearchField(), x, y);
        }
        else if(entityDetailView.getEditCommentsTextPane().isFocusOwner() && entityDetailView.getEditCommentsTextPane().isEditable()){
            JTextPane pane=entityDetailView.getEditCommentsTextPane();
            int x=pane.getWidth() / 2;
            int y=pane.getHeight() / 2;
            pane.getComponentPopupMenu().show(pane, x, y);
        }
        // section 1 of the model
        else if(entityDetailView.getController().getModel().getNodes(1).length>0){
            showContextMenu(1);
        }
    }

    private PTextField getEntityDetailSearchField(){
        return entityDetailView.getSearchToolBar().getSearchField();
    }
    
    private void showContextMenu(int nodes) {
        JPopupMenu popupMenu=entityDetailView.getController().createPopup(nodes);
        // A null popup or one with no items is not shown.
        if(popupMenu!=null && popupMenu.getSubElements().length>0){
            Point location=getPoint();
            popupMenu.show(alarmDetailsTool, location.x, location.y);
        }
    }
    

    Point getPoint() {
        // The source and target component are the same, so the conversion leaves the centre point
        // unchanged.
        return SwingUtilities.convertPoint(alarmDetailsTool, alarmDetailsTool.getWidth()/2, alarmDetailsTool.getHeight()/2, alarmDetailsTool);
    }
}
