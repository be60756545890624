/*
 * Opens a new MoSearchTool window over a fresh MOSearchModel on each invocation and gives it
 * focus. The title comes from a resource bundle key. The icon is loaded once at construction at 20
 * pixels, and the help context id is fixed.
 */
package com.nokia.oss.tpftpt.tptmos.action;

import com.nokia.oss.tpftpt.tptmos.model.MOSearchModel;
import com.nokia.oss.tpftpt.tptmos.view.MoSearchTool;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.netbeans.spi.enode.NbIcon;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.windows.TopComponent;

public class MOSearchOpenAction extends AbstractAction implements HelpCtx.Provider {

    private static final long serialVersionUID = -2822928886251515668L;
    private static final String ICON = "com/nokia/oss/interfaces/uimodule/imagelibrary/tools/working_set_manager_pressed_20.png"; //NOI18N
    private static final String HELP_ID = "mofdesktop,Object Search Help"; //NOI18N
    
    /**
     * constructor
     */
    public MOSearchOpenAction() 
    {
        super(NbBundle.getMessage(MOSearchOpenAction.class, "MoSearchOpenAction.title")); //NOI18N
        final int ICON_SIZE = 20;
        final String iconName = "MoSearchIcon";
        // Loaded once here; every invocation reuses the same icon value.
        this.putValue(SMALL_ICON, NbIcon.loadIcon(ICON, ICON_SIZE, iconName)); //NOI18N
    }
    
    /**
     *@param actionEvent the ActionEvent to respond to
     */
    public void actionPerformed(ActionEvent actionEvent) 
    {
              // Exceptions from building or opening the window are not caught here and reach the
              // caller.
              TopComponent topComponent = new  MoSearchTool(new MOSearchModel());
              topComponent.open();
              topComponent.grabFocus();
    }
    
    /**
     * implements HelpCtx.Provider method
     *@return the help ID
     */
    public HelpCtx getHelpCtx()
    {
        return new HelpCtx( HELP_ID );
    } 
}
