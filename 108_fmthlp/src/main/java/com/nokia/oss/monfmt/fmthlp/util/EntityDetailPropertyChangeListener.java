package com.nokia.oss.monfmt.fmthlp.util;

import com.nokia.oss.monfmt.fmthlp.swing.FoldablePanel;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * Class implementing {@link PropertyChangeListener}. It scrolls the viewing area of the entity details panel
 * to the component given as new property value.
 * 
 */
public class EntityDetailPropertyChangeListener implements PropertyChangeListener {

	/** 
	 * Entity Details Panel
	 */
	private FoldablePanel entityDetailsPanel;

	public EntityDetailPropertyChangeListener(FoldablePanel myDetailsPanel) {
		entityDetailsPanel = myDetailsPanel;
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		Object newValue = evt.getNewValue();
		 // Any other new value, including null, is ignored.
		 if (newValue instanceof JComponent) {
			 setScrollPaneRectVisible((JComponent) newValue);
		 }
	}

	
	/**	
 	* Scroll the Viewing area of the Scroll pane with respect to the Given JComponent, if it is ancestor of EntityDetailsPanel container.
 	*
 	* @param jComponent
 	*            the component passed to property change listener.
 	*/
	private void setScrollPaneRectVisible(JComponent jComponent) {

		// Only components inside this panel are scrolled to; components elsewhere leave the view
		// unchanged.
		if (entityDetailsPanel.isAncestorOf(jComponent) == true) {
			alignViewingArea(entityDetailsPanel, jComponent);
		}
	}
	
	/**
	 * Aligns the scroll pane component to align to the focused component
	 * 
	 * @param aEntityDetailsPanel
	 * @param focusedComponent
	 */
	private static void alignViewingArea(final JComponent aEntityDetailsPanel, Component focusedComponent) {

		if (focusedComponent != null) {
			// getLocation is relative to the parent, so the point is converted from the parent's
			// coordinates into the panel's before the rectangle is built.
			Point convertPoint = convertPointWRTParentPanel(aEntityDetailsPanel, focusedComponent.getParent(),
					focusedComponent.getLocation());

			Rectangle rect = new Rectangle(convertPoint, new Dimension(focusedComponent.getWidth(), focusedComponent
					.getHeight()));

			// The view moves only when the component is not already fully visible, so focus
			// changes within the shown area do not scroll.
			if (aEntityDetailsPanel.getVisibleRect().contains(rect) == false) {
				aEntityDetailsPanel.scrollRectToVisible(rect);
			}
		}
	}
	
	/**
	 * Converting the given point wrt parent point EntityDetailsPanel.
	 * 
	 * @param aEntityDetailsPanel
	 * @param comp
	 * @param aPoint
	 * @return the point in the coordinates of the entity details panel
	 */
	private static Point convertPointWRTParentPanel(JComponent aEntityDetailsPanel, Component comp, Point aPoint) {
		return SwingUtilities.convertPoint(comp, aPoint, aEntityDetailsPanel);
	}
}
