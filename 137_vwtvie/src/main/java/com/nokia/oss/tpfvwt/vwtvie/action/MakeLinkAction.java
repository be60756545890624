/*
 * Provides a toolbar toggle button that puts a network view into link-drawing mode. The shared
 * action acts only as a factory: createContextAwareInstance builds a MakeLinkInteractorAction
 * bound to one view. That action's toolbar presenter creates a button carrying a fresh
 * LinkInteractor. While the interactor is active, each mouse event over the view first updates the
 * cursor and is then handed on to the wrapped make-link interactor. The cursor shows a link-port
 * shape over objects that can end a link and a crosshair elsewhere.
 */
package com.nokia.oss.tpfvwt.vwtvie.action;

import com.nokia.oss.tpfvwt.vwtvie.ViewExtensions;
import com.nokia.oss.tpfvwt.vwtvie.util.ViewCursors;
import com.nokia.oss.tpfvwt.vwtvie.view.EditToolbarAction;
import com.nokia.oss.tpfvwt.vwtvie.view.ViewItem;

import ilog.cpl.graphic.IlpPoint;
import ilog.cpl.graphic.views.IlpViewsView;
import ilog.cpl.graphic.views.IlpViewsViewInteractor;
import ilog.cpl.interactor.IlpInteractionContext;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.network.IlpNetworkView;
import ilog.cpl.network.action.toolbar.IlpNetworkInteractorAction;
import ilog.cpl.network.action.toolbar.IlpNetworkInteractorButton;
import ilog.tgo.interactor.IltMakeLinkInteractor;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JToggleButton;

import org.netbeans.spi.enode.NbIcon;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.util.actions.Presenter;

public class MakeLinkAction extends AbstractAction implements EditToolbarAction {
    
    /**
     * Returns a new view-bound action on each call, so every view gets its own button and
     * interactor.
     */
    public Action createContextAwareInstance(IlpViewsView view) {
        return new MakeLinkInteractorAction(view);
    }

    /**
     * Work happens only in the view-bound instances, so invoking this shared one directly throws.
     */
    public void actionPerformed(ActionEvent e) {
        throw new UnsupportedOperationException();
    }
    
    /**
     * An object counts as a link end point when the view extensions return a factory for its item
     * paired with itself. A null object, meaning nothing under the pointer, gives false. The
     * wrapped object is assumed to be a ViewItem, otherwise the cast fails.
     */
    private static boolean isEndPoint(IlpRepresentationObject obj) {
        boolean result = false;
        if (obj != null) {
            ViewItem item = (ViewItem) obj.getIlpObject();
            result = ViewExtensions.singleton().loadFactory(item, item) != null;
        }
        return result;
    }

    static class MakeLinkInteractorAction extends IlpNetworkInteractorAction implements Presenter.Toolbar {
        private static final String MAKE_LINK = "MakeLink";
        private static final String DISABLED_ICON = "com/nokia/oss/interfaces/uimodule/imagelibrary/tools/make_link_disabled_16.png";
        private static final String PRESSED_ICON = "com/nokia/oss/interfaces/uimodule/imagelibrary/tools/make_link_pressed_16.png";
        private static final String ROLLOVER_ICON = "com/nokia/oss/interfaces/uimodule/imagelibrary/tools/make_link_rollover_16.png";


        /**
         * Sets the tooltip and the normal icon, which getToolbarPresenter later copies onto its
         * button.
         */
        MakeLinkInteractorAction(IlpViewsView view) {
            super(view);
            putValue(SHORT_DESCRIPTION, NbBundle.getMessage(MakeLinkAction.class, "MakeLinkAction.Tooltip"));
            Icon icon = NbIcon.loadIcon("com/nokia/oss/interfaces/uimodule/imagelibrary/tools/make_link_normal_16.png", 16, MAKE_LINK);
            putValue(SMALL_ICON, icon);
        }

        /**
         * Builds the toggle button, taking the tooltip and normal icon from this action's values
         * and loading the rollover, pressed and disabled variants. The selected state reuses the
         * pressed icon, and setButton links the button to this action.
         */
        public Component getToolbarPresenter() {
            JToggleButton button = createIlpNetworkInteractorButton();
            button.setToolTipText((String) getValue(SHORT_DESCRIPTION));
            button.setIcon((Icon) getValue(SMALL_ICON));
            button.setRolloverIcon(NbIcon.loadIcon(ROLLOVER_ICON, 16, MAKE_LINK));
            button.setPressedIcon(NbIcon.loadIcon(PRESSED_ICON, 16, MAKE_LINK));
            button.setSelectedIcon(button.getPressedIcon());
            button.setDisabledIcon(NbIcon.loadIcon(DISABLED_ICON, 16, MAKE_LINK));
            button.setName("Make_Link");
            setHelpContext(button);
            setButton(button);
            return button;
        }

        protected void setHelpContext(JToggleButton button) {
            HelpCtx.setHelpIDString(button, "mofdesktop,Adding Links");
        }
        
        /**
         * Each call creates a new interactor, so two buttons never share one.
         */
        protected IlpNetworkInteractorButton createIlpNetworkInteractorButton() {
            return new IlpNetworkInteractorButton(getView(), createLinkInteractor(), null, null);
        }
        
        protected LinkInteractor createLinkInteractor() {
            return new LinkInteractor();
        }

    }

    /*
     * The actual implementation of the interactor for making links
     */
    static class LinkInteractor extends IlpViewsViewInteractor {

        private LinkInteractor() {
            super(new IltMakeLinkInteractor());
        }

        /**
         * Runs on every mouse event, including moves, so the cursor tracks the pointer, while
         * focus events skip the cursor step. The event is always passed to the superclass
         * afterwards, so the wrapped interactor still creates links whatever cursor is shown. The
         * view from the context is assumed to be a network view.
         */
        protected boolean processMouseOrFocusEvent(IlpInteractionContext ctx, AWTEvent e) {
            if (e instanceof MouseEvent) {
                MouseEvent me = (MouseEvent) e;
                Point loc = me.getPoint();
                IlpPoint pt = new IlpPoint(loc.x, loc.y);
                IlpNetworkView view = (IlpNetworkView) ctx.getView();
                Container container = view.getContainer();
                IlpRepresentationObject obj = view.getRepresentationObject(pt);
                if (isEndPoint(obj)) {
                    Cursor cursor = ViewCursors.getCursor("link_port_cursor");
                    container.setCursor(cursor);
                }
                else {
                    container.setCursor(Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR));
                }
            }
            return super.processMouseOrFocusEvent(ctx, e);
        }
    }

}
