/*
 * Action whose title comes from the resource bundle and whose 20-pixel icon is loaded at
 * construction. Each invocation builds a new MoSearchTool around a fresh MOSearchModel, opens it
 * and gives it focus. Any exception is reported to the error manager rather than escaping. The
 * help context id is fixed.
 */
package com.nokia.oss.tpftpt.tptmos;

import com.nokia.oss.tpftpt.tptmos.model.MOSearchModel;
import com.nokia.oss.tpftpt.tptmos.view.MoSearchTool;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;

import org.netbeans.spi.enode.NbIcon;
import org.openide.ErrorManager;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.windows.TopComponent;

/*
* This action opens the MO Search Manager
*/

public class OpenMOSearchManagerAction extends AbstractAction implements HelpCtx.Provider {

    private static final String ICON_PATH = "com/nokia/oss/interfaces/uimodule/imagelibrary/tools/working_set_manager_pressed_20.png";
    private static final String MO_SEARCH_ICON = "MoSearchIcon";

    private static final long serialVersionUID = 797114638951001914L;
    private static final String HELP_ID = "mofdesktop,Object Search Help"; //NOI18N

    /**
     * Constructor
     */
    public OpenMOSearchManagerAction() {
        super(NbBundle.getMessage(OpenMOSearchManagerAction.class, "OpenMoSearchAction.title"));
        ImageIcon icon =  NbIcon.loadIcon(ICON_PATH, 20,
                MO_SEARCH_ICON);
        this.putValue(SMALL_ICON, icon);
    }

    /**
     * Open the MoSearchTool TopComponent
     *@param actionEvent the ActionEvent to respond to
     */
    public void actionPerformed(final ActionEvent actionEvent) {
        // Only checked when assertions are enabled; the event is not otherwise used.
        assert actionEvent != null;

        try {
            final TopComponent wsm = getMoSearchTool();
            wsm.open();
            wsm.grabFocus();
        } catch (Exception e) {
            // Logged at ERROR severity under a fixed category; the exception does not propagate to
            // the caller.
            ErrorManager.getDefault().getInstance("com.nokia.oss.tpftpt").notify(ErrorManager.ERROR, e);
        }
    }

    private MoSearchTool getMoSearchTool() {
        // No instance is cached, so each call creates a separate tool with its own model.
        return new MoSearchTool( new MOSearchModel());
    }

    /**
     * implements HelpCtx.Provider method
     * @return the help ID
     */
    public HelpCtx getHelpCtx() {
        return new HelpCtx(HELP_ID); //NOI18N
    }
}
