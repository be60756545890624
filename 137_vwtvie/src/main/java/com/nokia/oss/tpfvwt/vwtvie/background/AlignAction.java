/*
 * Offers a submenu of eight alignment and distribution commands for the current network view and
 * applies the chosen one to the view's selection. The constructor builds the submenu entries. Each
 * entry is routed back to actionPerformed through its action command, which maps the command
 * string to one AlignmentTools method. The action is enabled only while more than one decoration
 * or item is selected. createContextAwareInstance makes a fresh instance bound to the
 * NetworkViewContext found in a lookup.
 */
package com.nokia.oss.tpfvwt.vwtvie.background;

import com.nokia.oss.tpfvwt.vwtvie.NetworkViewContext;
import com.nokia.oss.tpfvwt.vwtvie.NetworkViewController;
import com.nokia.oss.tpfvwt.vwtvie.view.AbstractViewContextAction;
import com.nokia.oss.tpfvwt.vwtvie.view.SubmenuViewContextAction;

import ilog.cpl.graphic.views.IlpViewsView;

import java.awt.event.ActionEvent;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JMenu;

import org.openide.util.HelpCtx;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;

public class AlignAction extends SubmenuViewContextAction implements HelpCtx.Provider {
    private static final String HELP_CTX = "mofdesktop,Aligning and arranging objects";

    /**
     * Each constant is both the menu item's action command and the suffix of its bundle key, so
     * AlignLeft takes its label from AlignAction.AlignLeft.
     */
    private static final String LEFT                        = "AlignLeft";
    private static final String RIGHT                       = "AlignRight";
    private static final String TOP                         = "AlignTop"; 
    private static final String BOTTOM                      = "AlignButtom";
    private static final String CENTER_HORIZONTALLY         = "AlignHorizontalCenter";
    private static final String CENTER_VERTICALLY           = "AlignVerticalCenter";
    private static final String DISTRIBUTE_HORIZONTALLY     = "DistributeHorizontal";
    private static final String DISTRIBUTE_VERTICALLY       = "DistributeVertical";

    public AlignAction() {
        putValue(NAME, NbBundle.getMessage(getClass(), "AlignAction.Label"));
        buildUI();
    }

    public boolean isEnabled() {
        boolean enabled = super.isEnabled();
        if (enabled) {
            // Decorations and items are counted together, so one of each is enough to enable the
            // action, while a single selected object leaves it disabled.
            enabled = ((getContext().getSelectedDecorations().length +
                      getContext().getSelectedItems().length) > 1);
        }
        return enabled;
    }

    public void actionPerformed(ActionEvent event) {
        NetworkViewController controller = getContext().getController();
        IlpViewsView view = controller.getViewComponent().getNetwork().getView();
        // The command is the string addEntry set on the clicked item; a command that matches none
        // of the branches does nothing.
        String command = event.getActionCommand();

        if (command.equals(TOP)) {
            AlignmentTools.alignTop(view);
        } else if (command.equals(LEFT)) {
            AlignmentTools.alignLeft(view);
        } else  if (command.equals(BOTTOM)) {
            AlignmentTools.alignBottom(view);
        } else  if (command.equals(RIGHT)) {
            AlignmentTools.alignRight(view);
        } else  if (command.equals(CENTER_HORIZONTALLY)) {
            AlignmentTools.centerHorizontal(view);
        } else  if (command.equals(CENTER_VERTICALLY)) {
            AlignmentTools.centerVertical(view);
        } else  if (command.equals(DISTRIBUTE_HORIZONTALLY)) {
            AlignmentTools.distributeHorizontal(view);
        } else  if (command.equals(DISTRIBUTE_VERTICALLY)) {
            AlignmentTools.distributeVertical(view);
        }
    }

    public Action createContextAwareInstance(Lookup actionContext) {
        NetworkViewContext context = actionContext.lookup(NetworkViewContext.class);
        // A new instance is built so the returned action has its own submenu and its own context
        // rather than this instance's.
        AbstractViewContextAction contextAction = new AlignAction();
        contextAction.setContext(context);
        return contextAction;
    }
    
    private void buildUI() {
        addEntry(TOP);
        addEntry(LEFT);
        addEntry(RIGHT);
        addEntry(BOTTOM);
        addEntry(null); // Separator
        addEntry(CENTER_HORIZONTALLY);
        addEntry(CENTER_VERTICALLY);
        addEntry(null); // Separator
        addEntry(DISTRIBUTE_HORIZONTALLY);
        addEntry(DISTRIBUTE_VERTICALLY);
    }

    private void addEntry(String entry) {
        JMenu menu = getMenu();
        // A null entry adds a separator; any other entry adds an item labelled from the key
        // AlignAction.<entry>, with this action as listener and the shared help topic.
        if (entry == null) {
            menu.addSeparator();
        } else {
            AbstractButton menuItem = menu.add(NbBundle.getMessage(getClass(), "AlignAction." + entry));
            menuItem.setActionCommand(entry);
            menuItem.addActionListener(this);
            HelpCtx.setHelpIDString(menuItem, HELP_CTX);
        }
    }
}
