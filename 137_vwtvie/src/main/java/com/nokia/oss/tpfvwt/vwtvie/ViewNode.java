package com.nokia.oss.tpfvwt.vwtvie;

import java.lang.reflect.InvocationTargetException;

import org.netbeans.api.enode.ExtensibleNode;
import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.nodes.Sheet;

/**
 * The ViewNode is the node that delegates all
 * property sheet interaction to the ViewStyles instance.
 *
 */
public class ViewNode extends ExtensibleNode {
	private ViewStyles myStyles;

	/**
	 * Constructor.
	 * @param styles An instance of ViewStyles that holds the styles to be used for this node.
	 */
	public ViewNode(ViewStyles styles) {
		// A leaf node with no children; it exists only to carry the property sheet.
		super(Children.LEAF, null, false);
		myStyles = styles;
	}

	/**
	 * For a user-editable style whose property is on the sheet, fires a
	 * property set change and then checks the value against the
	 * constraint of the style.
	 */
	public void updateStyle(ViewStyles.Style style,
		Object value)
		throws IllegalArgumentException, IllegalAccessException,
		InvocationTargetException 
	{
		// Styles that are not editable, or have no property on the sheet, are ignored: no event
		// and no constraint check.
		if (style.isEditable()) {
			Sheet sheet = getSheet();
			Sheet.Set set = sheet.get(style.getSet().getName());
			if (set != null) {
				Node.Property p = set.get(style.getName());
				if (p != null) {
					// The old set is a clone, so listeners get distinct before and after sets.
					Node.PropertySet [] oldSet = new Node.PropertySet [] { set.cloneSet() };
					Node.PropertySet [] newSet = new Node.PropertySet [] { set };
					firePropertySetsChange(oldSet, newSet);
					// The event is already fired before this check, so listeners are notified even
					// if the constraint throws.
					myStyles.checkConstraint(style, value);
				}
			}
		}
	}

	/**
	 * Creates and returns a sheet to which all user-editable style sets
	 * and properties of the ViewStyles object are added.
	 */
	protected Sheet createSheet() {
		Sheet sheet = super.createSheet();
		ViewStyles.Style[] styles = ViewStyles.getUserEditableStyles();

		for (int idx = 0; idx < styles.length; idx++) {
			ViewStyles.StyleSet ss = styles[idx].getSet();
			// Styles sharing a StyleSet go into one Sheet.Set. Its display name comes from the
			// first such style.
			Sheet.Set set = sheet.get(ss.getName());
			if (set == null) {
				set = new Sheet.Set();
				set.setName(ss.getName());
				set.setDisplayName(ss.getDisplayName());
				sheet.put(set);
			}
			// Each property is bound to this node's ViewStyles instance.
			Node.Property prop = styles[idx].createNodeProperty(myStyles);
			set.put(prop);
		}

		return sheet;
	}	
}
