/*
 * Offers a submenu of five node layout commands and runs the chosen layout on the view component
 * of the action's context. Each instance builds its own menu items in the constructor and listens
 * to them itself. actionPerformed identifies the clicked item by comparing the event's action
 * command with each item's label. dispose detaches those listeners, and the context-aware factory
 * creates a fresh instance per context.
 */
package com.nokia.oss.tpfvwt.vwtvie.action;

import com.nokia.oss.tpfvwt.vwtvie.NetworkView;
import com.nokia.oss.tpfvwt.vwtvie.NetworkViewContext;
import com.nokia.oss.tpfvwt.vwtvie.view.AbstractViewContextAction;
import com.nokia.oss.tpfvwt.vwtvie.view.SubmenuViewContextAction;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.openide.util.HelpCtx;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.util.actions.Presenter;

public class NodeLayoutAction extends SubmenuViewContextAction implements Presenter.Menu, Presenter.Popup, HelpCtx.Provider {
    
    private static final String HELP_CTX = "mofdesktop,Arranging view objects";

    /**
     * Menu items created by buildUI; their labels also serve as the keys that actionPerformed
     * matches on.
     */
    private JMenuItem myEdgeButton;

    private JMenuItem myGridButton;

    private JMenuItem myHierarchyButton;

    private JMenuItem mySpringButton;

    private JMenuItem myTreeButton;

    public NodeLayoutAction() {
        putValue(Action.NAME, NbBundle.getMessage(NodeLayoutAction.class, "NodeLayoutMenu"));
        buildUI();

    }
    
    /**
     * A JMenuItem's action command defaults to its text, so the label identifies the item; for
     * example, choosing the Spring item yields layout 4. A command that matches no label keeps -1,
     * and nothing runs. If two labels were equal, the earlier branch would win.
     */
    public void actionPerformed(ActionEvent event) {
        int layout = -1;
        String label = event.getActionCommand();
        // Layout codes understood by NetworkView.performNodeLayout
        if (label.equals(myEdgeButton.getText())) {
            layout = 0;

        }
        else if (label.equals(myGridButton.getText())) {
            layout = 1;

        }
        else if (label.equals(myHierarchyButton.getText())) {
            layout = 2;

        }
        else if (label.equals(mySpringButton.getText())) {
            layout = 4;

        }
        else if (label.equals(myTreeButton.getText())) {
            layout = 8;

        }
        if (layout != -1) {
            NetworkView view = getContext().getController().getViewComponent();
            view.performNodeLayout(layout);
        }
    }

    /**
     * Undoes only the listener registration from buildUI; the items stay in the menu.
     */
    public void dispose() {

        myEdgeButton.removeActionListener(this);
        myGridButton.removeActionListener(this);
        myHierarchyButton.removeActionListener(this);
        mySpringButton.removeActionListener(this);
        myTreeButton.removeActionListener(this);

    }

    /**
     * Lookup returns null when no NetworkViewContext is present, and in that case the new action
     * gets a null context.
     */
    public Action createContextAwareInstance(Lookup actionContext) {
        NetworkViewContext context = actionContext.lookup(NetworkViewContext.class);
        AbstractViewContextAction action = new NodeLayoutAction();
        action.setContext(context);
        return action;
    }

    /**
     * Called once from the constructor, so the item fields are set before actionPerformed or
     * dispose can use them. Items are added in a fixed order, and all five share one help ID.
     */
    private void buildUI() {
        myEdgeButton = new JMenuItem(NbBundle.getMessage(NodeLayoutAction.class, "Edge"));
        myGridButton = new JMenuItem(NbBundle.getMessage(NodeLayoutAction.class, "Grid"));
        myHierarchyButton = new JMenuItem(NbBundle.getMessage(NodeLayoutAction.class, "Hierarchy"));
        mySpringButton = new JMenuItem(NbBundle.getMessage(NodeLayoutAction.class, "Spring"));
        myTreeButton = new JMenuItem(NbBundle.getMessage(NodeLayoutAction.class, "Tree"));
        myEdgeButton.addActionListener(this);
        myGridButton.addActionListener(this);
        myHierarchyButton.addActionListener(this);
        mySpringButton.addActionListener(this);
        myTreeButton.addActionListener(this);
        JMenu menu = getMenu();
        menu.add(myEdgeButton);
        menu.add(myGridButton);
        menu.add(myHierarchyButton);
        menu.add(mySpringButton);
        menu.add(myTreeButton);
        HelpCtx.setHelpIDString(myEdgeButton, HELP_CTX);
        HelpCtx.setHelpIDString(myGridButton, HELP_CTX);
        HelpCtx.setHelpIDString(myHierarchyButton, HELP_CTX);
        HelpCtx.setHelpIDString(mySpringButton, HELP_CTX);
        HelpCtx.setHelpIDString(myTreeButton, HELP_CTX);
    }
}
