package com.nokia.oss.monfmt.fmthlp.util;

import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.JTextPane;
import javax.swing.JToggleButton;

/**
 * Factory class creates Component design objects it creates specific design
 * objects for component types. Components of no specific type get the
 * default design object. New component types should be added here.
 * 
 * 
 */
public class ComponentFetcherFactory {

	/**
	 * Create a design object of the specific sub type of the given {@link Component} object
	 * 
	 * @param component
	 *            actual component, i.e. instance of {@link Component}
	 * 
	 * @return specific {@link ComponentType} instance
	 */
	public static ComponentType getComponentType(final Component component) {
		ComponentType componentType = null;
		// The first matching check wins. Any other type, null included, gets DefaultComponentType,
		// and a new wrapper is built on every call.
		if (component instanceof JTable) {
			componentType = new JTableComponent(component);
		} else if (component instanceof JTextPane) {
			componentType = getJTextPaneComponent(component);
		} else if (component instanceof JButton) {
			componentType = new JButtonComponent(component);
		} else if (component instanceof JToggleButton) {
			componentType = new JToggleButtonComponent(component);
		} else {
			componentType = new DefaultComponentType(component);
		}
		return componentType;
	}

	/**
	 * Method creates the design object for a JTextPane. The Alarm Type
	 * editor (named "AlarmType") gets the default design object.
	 *
	 * Any other JTextPane, i.e. the Alarm manual editor, gets an
	 * AlarmManualEditorPanelComponent, which checks whether the given
	 * JTextPane contains any Hyper link data and selects it while traversing.
	 * 
	 * @param component
	 * @return specific {@link ComponentType} instance for the JTextPane
	 */
	static ComponentType getJTextPaneComponent(Component component) {
		ComponentType componentType;
        // The literal is compared with equals, so a pane with a null name gets the editor wrapper.
        if("AlarmType".equals(component.getName())){
            componentType = new DefaultComponentType(component);

        }else{
            componentType = new AlarmManualEditorPanelComponent(component);

        }
		return componentType;
	}
}
