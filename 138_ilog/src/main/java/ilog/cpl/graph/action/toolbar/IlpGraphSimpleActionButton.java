package ilog.cpl.graph.action.toolbar;

import ilog.views.util.swing.IlvSwingUtil;

import java.awt.Point;

import javax.swing.JButton;

/**
 * An abstract base class to factorize generic functions of the action buttons on the toolbar.
 */
public abstract class IlpGraphSimpleActionButton extends JButton {
	
   protected IlpGraphSimpleActionButton() {
	}

    /**
     * Screen location is computed by IlvSwingUtil rather than by the Component implementation.
     */
    public Point getLocationOnScreen() {
        return IlvSwingUtil.getLocationOnScreen(this);
    }
}
