package com.nokia.oss.interfaces.uimodule.uicomponents;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.Box;

/**
 * Singleton panel holding small status icons and status panels. Each element is stored together
 * with a horizontal strut, which is kept in the element's client properties under the element's
 * name, so that elements can later be looked up, replaced or removed by name.
 * <P>
 * On first use of <code>addStatusIcon(...)</code> or <code>addStatusPanel(...)</code> the
 * layout of the panel is switched to a <code>HorizontalLayout</code>.
 */
public class StatusIconPanel extends DFPanel {

	/**
	 * Used both as the strut width and as two of the HorizontalLayout arguments, so changing it
	 * changes both the strut spacing and the layout.
	 */
	private static final int STRUT_WIDTH = 5;

	private static final long serialVersionUID = 1L;
	
	private static StatusIconPanel theSingleton;
	
	/**
	 * Records whether the horizontal layout has been installed. It is static but reset by the
	 * constructor, which getInstance calls once.
	 */
	private static boolean enabled;
	
	private static final Object LOCK = new Object();
	
	/**
	 * This may stay hidden. Use <code>getInstance()</code> instead
	 */
	protected StatusIconPanel() {
		enabled = false;
		buildUI();
	}

	/**
	 * Returns the single instance, creating it on first call.
	 * <P>
	 * Icons and panels are accessed via their names, using methods such as
	 * <code>getStatusIcon(String)</code> and <code>getStatusPanel(String)</code>. When adding an
	 * icon to the panel, a client-property is associated with it.
	 * @return
	 * The StatusIconPanel instance 
	 */
	public static StatusIconPanel getInstance() {
		// Creation happens under LOCK, so concurrent first calls still produce a single instance.
		synchronized (LOCK) {
			if (theSingleton == null) {
				theSingleton = new StatusIconPanel();
			}
		}
		return theSingleton;
	}
	
	/**
	 * Adds a status icon to this <code>StatusIconPanel</code> instance. If another icon having the same
	 * <code>name</code> already exists in this panel, the specified icon won't be added, and the
	 * one found will be returned <b>instead</b>.
	 * <p>
	 * Before using it, ensure that you can distinguish between this element and other ones by
	 * using a specific name prefix.
	 * @param name
	 * The name of the icon to be added
	 * @param icon
	 * The <code>DFStatusIcon</code> to be added 
	 * @return
	 * This same icon or the one found, in case another icon with the same name already exists in this panel
	 */
	public synchronized DFStatusIcon addStatusIcon(String name, DFStatusIcon icon) {
		// Runs once. After that the BorderLayout set in buildUI is replaced for good, and every
		// later element is laid out by HorizontalLayout.
		if (!enabled) {
			// switch to the horizontal layout on first use
			enabled = true;
			setLayout(new HorizontalLayout(HorizontalLayout.CENTER, STRUT_WIDTH, STRUT_WIDTH, 0));
		}
		
		// When there are two (2) status icons next to each other, preserve some space between them. 
		// Use a strut to achieve that, storing a reference to it within the client properties of the
		// icon, for possible future usage
		DFStatusIcon existing = getStatusIcon(name);
		// For a duplicate name the passed icon is neither added nor given the client property, so
		// the caller must use the returned icon.
		if (existing == null) {
			Component strut = Box.createHorizontalStrut(STRUT_WIDTH);
			// the icon's name is the key under which the strut is stored
			icon.putClientProperty(name, strut);
			add(icon);
			// The strut always directly follows its element, so the children alternate element,
			// strut. Removal uses the stored strut reference, not the position.
			add(strut);
			validate();
		}
		else {
			icon = existing;
		}
		return icon;
	}
	
	/**
	 * Adds a status panel to this <code>StatusIconPanel</code> instance, at the specified position.
	 * If another panel having the same <code>name</code> already exists in this panel, the specified
	 * panel won't be added, and the one found will be returned <b>instead</b>.
	 * <p>
	 * Before using it, ensure that you can distinguish between this element and other ones by
	 * using a specific name prefix.
	 * @param name
	 * The name of the panel to be added
	 * @param panel
	 * The <code>DFPanel</code> to be added
	 * @param index
	 * The position of the panel to be added, starting from <code>0</code>
	 * @return
	 * This same panel or the one found, in case another panel with the same name already exists in this panel
	 */
	public synchronized DFPanel addStatusPanel(String name, DFPanel panel, int index) {
		if (!enabled) {
			// switch to the horizontal layout on first use
			enabled = true;
			setLayout(new HorizontalLayout(2, STRUT_WIDTH, STRUT_WIDTH, 0));
		}
		DFPanel newPanel = panel;
		
		// When there are two (2) status elements next to each other, preserve some space between them. 
		// Use a strut to achieve that, storing a reference to it within the client properties of the
		// panel, for possible future usage
		DFPanel existing = getStatusPanel(name);
		if (existing == null) {
			Component strut = Box.createHorizontalStrut(STRUT_WIDTH);
			// the panel's name is the key under which the strut is stored
			newPanel.putClientProperty(name, strut);
			// index counts every child, struts included. Example: after two icons the children are
			// [icon, strut, icon, strut], so index 2 puts the panel between the icons and its
			// strut at 3. An index above getComponentCount() makes Container.add throw
			// IllegalArgumentException.
			add(newPanel, index);
			add(strut, index + 1);
			validate();
		}
		else {
			newPanel = existing;
		}
		return newPanel;
	}
	
	/**
	 * Allows you to replace a status icon, associated with the specified property name, with a new one.
	 * The old icon will be removed from the panel.
	 * <p>
	 * If there is no icon associated to the specified property name nothing will be replaced.
	 * @param name
	 * The name of the icon to be updated/replaced
	 * @param icon
	 * The <code>DFStatusIcon</code> icon which will replace the old icon
	 * @return The <code>DFStatusIcon</code> which replaced the old one. If no icon associated
	 * to the specified property name was found, nothing will be returned, that is: <code>null</code>
	 */
	public synchronized DFStatusIcon updateStatusIcon(String name,
			DFStatusIcon icon) {
		DFStatusIcon iterator = null;
		Component[] icons = getComponents();
		int i = 0;
		Component strut = null;
		// When a match is found the loop increment still runs, so i ends one past the old icon, at
		// its strut. Example: old icon at 2 and strut at 3 leave i at 3.
		for ( ; iterator == null && i < icons.length; i++) {
			if (icons[i] instanceof DFStatusIcon) {
				iterator = (DFStatusIcon) icons[i];
				strut = (Component) iterator.getClientProperty(name);
				if (strut == null) {
					// the found icon isn't the one we are looking for,
					// continue with the next one
					iterator = null;
				}
			}
		}
		// If no icon carries the name, nothing is added, the new icon gets no property and null is
		// returned.
		if (iterator != null) {
			// the struts must be rearranged, as well
			Component newStrut = Box.createHorizontalStrut(STRUT_WIDTH);
			icon.putClientProperty(name, newStrut);
			// The new icon and strut go between the old icon and its strut. Example continued:
			// [old, new, newStrut, oldStrut] becomes [new, newStrut] at 2 and 3 after the
			// removals, so the replacement keeps the old position.
			add(icon, i);
			add(newStrut, i + 1);
			remove(iterator);
			remove(strut);
			validate();
			// remove the property from the old icon
			iterator.putClientProperty(name, null);
			iterator = icon;	
		}
		return iterator;
	}

	/**
	 * Retrieves specified icon from this <code>StatusIconPanel</code> instance
	 * @param name The icon's name
	 * @return The <code>DFStatusIcon</code> associated to the given <code>name</code>, 
	 * if any, or <code>null</code>
	 */
	public DFStatusIcon getStatusIcon(String name) {
		DFStatusIcon icon = null;
		Component[] icons = getComponents();
		// A child matches when its client property under name is non-null. Only DFStatusIcon
		// children are examined, and the first match in child order wins.
		for (int i = 0; icon == null && i < icons.length; i++) {
			if (icons[i] instanceof DFStatusIcon) {
				icon = (DFStatusIcon) icons[i];
				Component strut = (Component) icon.getClientProperty(name);
				if (strut == null) {
					// it's not the icon we are looking for
					icon = null;
				}
			}
		}
		return icon;
	}
	
	/**
	 * Retrieves specified panel from this <code>StatusIconPanel</code> instance
	 * @param name 
	 * The panel's name
	 * @return The <code>DFPanel</code> associated to the given 
	 * <code>name</code>, if any, or <code>null</code>
	 */
	public DFPanel getStatusPanel(String name) {
		DFPanel component = null;
		Component[] components = getComponents();
		// Same rule as getStatusIcon, but only DFPanel children are examined.
		for (int i = 0; component == null && i < components.length; i++) {
			if (components[i] instanceof DFPanel) {
				component = (DFPanel) components[i];
				Component strut = (Component) component.getClientProperty(name);
				if (strut == null) {
					// it's not the panel we are looking for
					component = null;
				}
			}
		}
		return component;
	}
	
	/**
	 * Removes the specified icon from this <code>StatusIconPanel</code> instance
	 * @param name The name of the icon to be removed
	 */
	public synchronized void removeStatusIcon(String name) {
		DFStatusIcon icon = getStatusIcon(name);
		if (icon != null) {
			// This is the strut stored when the icon was added or replaced, so the pair is removed
			// together wherever it sits.
			Component strut = (Component) icon.getClientProperty(name);
			// If the icon is removed, the strut should be removed as well
			remove(icon);
			remove(strut);
			validate();
			// remove the property
			icon.putClientProperty(name, null);
		}
	}
	
	/**
	 * Removes the specified panel from this <code>StatusIconPanel</code> instance
	 * @param name The name of the panel to be removed
	 */
	public synchronized void removeStatusPanel(String name) {
		DFPanel panel = getStatusPanel(name);
		if (panel != null) {
			Component strut = (Component) panel.getClientProperty(name);
			// If the panel is removed, the strut should be removed as well
			remove(panel);
			remove(strut);
			validate();
			// remove the property
			panel.putClientProperty(name, null);
		}
	}
	
	/**
	 * Creates, in fact, the GUI of the StatusIconPanel
	 */
	private void buildUI() {
		// BorderLayout stays in effect until the first addStatusIcon or addStatusPanel replaces
		// it.
		setLayout(new BorderLayout());
		setForegroundArea(true);
		setName("StatusIconPanel");
	}
}
