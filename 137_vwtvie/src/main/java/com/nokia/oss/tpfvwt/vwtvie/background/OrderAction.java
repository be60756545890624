package com.nokia.oss.tpfvwt.vwtvie.background;

import com.nokia.oss.tpfvwt.vwtvie.NetworkViewContext;
import com.nokia.oss.tpfvwt.vwtvie.NetworkViewController;
import com.nokia.oss.tpfvwt.vwtvie.util.ExceptionUtilities;
import com.nokia.oss.tpfvwt.vwtvie.view.AbstractViewContextAction;
import com.nokia.oss.tpfvwt.vwtvie.view.SubmenuViewContextAction;

import ilog.cpl.graph.background.IlpBackgroundHandlingException;
import ilog.cpl.graphic.views.IlpViewsView;
import ilog.views.IlvGraphic;

import java.awt.event.ActionEvent;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JMenu;

import org.openide.ErrorManager;
import org.openide.util.HelpCtx;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;

/**
 * An action that sends the selected background to front/back.
 * 
 */
public class OrderAction
    extends SubmenuViewContextAction
    implements HelpCtx.Provider {

    // Context-sensitive help topic
    private static final String HELP_CTX =
            "mofdesktop,Stacking the background objects";

    /**
     * Action names for the menu items.
     */
    private final static String FRONT = "BringToFront";
    /**
     * Each tag is both a menu item's action command and the suffix of its OrderAction.<tag> bundle
     * key. actionPerformed dispatches on these exact strings.
     */
    private final static String FORWARD = "BringForward";
    private final static String BACK = "SendToBack";
    private final static String BACKWARD = "SendBackward";
    
    /**
     * A no-arg constructor.
     * 
     */

    public OrderAction() {
        putValue(NAME, NbBundle.getMessage(getClass(),
                "OrderAction.Label"));
        // Every instance, including each context-aware copy, builds its own set of entries.
        buildUI();
    }
    
    public boolean isEnabled() {
        boolean enabled = super.isEnabled();
        if (enabled) {
            // The selection is only consulted when the superclass allows the action.
            enabled = getContext().getSelectedDecorations().length > 0;
        }
        return enabled;
    }

    /**
     * An actionListener for the menu components.
     */

    public void actionPerformed(ActionEvent e) {
        NetworkViewController controller = getContext().getController();
        IlpViewsView view = controller.getViewComponent().getNetwork().getView();

        // We have been asked to perform this operation. Make a snapshot of
        // user's selection as it is changed during the following operations.

        IlvGraphic[] selection = getContext().getSelectedDecorations();

        // Act according to the menu command.
        String command = e.getActionCommand();
        // An unrecognised command falls through and changes nothing.
        try {
            if (command.equals(FRONT)) {
                OrderTools.bringToFront(view, selection);
            } else if (command.equals(BACK)) {
                OrderTools.sendToBack(view, selection);
            } else if (command.equals(FORWARD)) {
                OrderTools.bringForward(view, selection);
            } else if (command.equals(BACKWARD)) {
                OrderTools.sendBackward(view, selection);
            }
        } catch (IlpBackgroundHandlingException ex) {
            // Report the failure to the user
            ErrorManager error = ErrorManager.getDefault().
                    getInstance("com.nokia.oss.tpfvwt");
            // The exception's message is inserted into the localized failure text.
            Object[] args = {ExceptionUtilities.getMessage(ex)};
            String message = NbBundle.getMessage(OrderAction.class,
                                                 "OrderAction.OrderingFailed",
                                                 args);
            // The localized message is attached to the exception, then reported with EXCEPTION
            // severity. Only IlpBackgroundHandlingException is caught here.
            error.annotate(ex, message);
            error.notify(ErrorManager.EXCEPTION, ex);

        }
    }

    /**
     * Implement ContextAwareAction.
     */

    public Action createContextAwareInstance(Lookup actionContext) {
        NetworkViewContext vc =
            actionContext
                .lookup(NetworkViewContext.class);
        // A fresh instance per context, so this instance is never bound to a particular lookup.
        AbstractViewContextAction contextAction = new OrderAction();
        contextAction.setContext(vc);
        return contextAction;
    }

    /**
     * Build the necessary UI to perform the action.
     * 
     */
    private void buildUI() {
    
        // Add an entry for every ordering command
        addEntry(FRONT);
        // Menu order is front, back, forward, backward.
        addEntry(BACK);
        addEntry(FORWARD);
        addEntry(BACKWARD);
        
    }
    
    /**
     * Add a menu entry for the given command tag. The label is looked up
     * in the resource bundle as <code>OrderAction.&lt;tag&gt;</code>.
     * 
     * @param tag command name and last part of resource bundle key
     */
    private void addEntry(String tag) {
        JMenu menu = getMenu();
        AbstractButton b =
            menu.add(NbBundle.getMessage(getClass(),
                        "OrderAction." + tag));
        // The tag is the command that actionPerformed compares against; this instance listens to
        // all four entries.
        b.setActionCommand(tag);
        b.addActionListener(this);
        // Every entry opens the same help topic.
        HelpCtx.setHelpIDString(b, HELP_CTX);
    }

}
