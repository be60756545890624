/*
 * Wraps one PEMGroup as a tree node. Its actions come from the GroupNode layer folder or from a
 * folder the caller names, and its property sheet shows the group's name and its power and default
 * flags. The non-leaf constructors attach a GroupNodeChildren, which puts a role folder and a user
 * folder under each group, while the leaf constructors use Children.LEAF. Only the constructor
 * that takes just a PEMGroup builds a tooltip from the resource bundle. Equality and hash code
 * follow the wrapped group, after the superclass equality check passes.
 */
package com.nokia.oss.pem.gui.nodes;

import com.nokia.oss.interfaces.pemmanagement.PEMGroup;
import com.nokia.oss.pem.gui.PEMDataModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import javax.swing.Action;

import org.netbeans.api.enode.ExtensibleNode;
import org.openide.actions.PropertiesAction;
import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.nodes.Sheet;
import org.openide.util.NbBundle;

public class GroupNode extends ExtensibleNode {

    /**
     * Layer folder name handed to ExtensibleNode by each constructor that has no folder argument.
     */
    public static final String GROUP_FOLDER = "GroupNode";
    
    /**
     * Passed as the third ExtensibleNode argument by every constructor.
     */
    public static final boolean inheritSuperActions = true;

    /**
     * Tooltip text; only the constructor that takes just a PEMGroup assigns it.
     */
    private String description;

    private PEMGroup pemgroup = null;

    /**
     * Reads from the wrapped group, not from the tooltip field.
     */
    public String getDescription() {
        return this.pemgroup.getDescription();
    }
    
    /**
     * Empty leaf with no group: toString gives an empty string, and hashCode gives 31 (31 * 1 +
     * 0).
     */
    public GroupNode() {
        super(Children.LEAF, GROUP_FOLDER, inheritSuperActions);
        super.setName("");
        this.pemgroup = null;
    }

    /**
     * Usual tree constructor: the children are a role folder and a user folder, and the tooltip is
     * the bundle's GroupNodeTooltip message filled in with the group name.
     */
    public GroupNode(PEMGroup key) {
        super(new GroupNodeChildren(), GROUP_FOLDER, inheritSuperActions);
        super.setName(key.getName());
        this.description = NbBundle.getMessage(PEMDataModel.class,
                "GroupNodeTooltip", key.getName());
        setShortDescription(this.description);
        this.pemgroup = key;
    }

    /**
     * Lets the caller supply the child container in place of GroupNodeChildren.
     */
    public GroupNode(PEMGroup key, Children children) {
        super(children, GROUP_FOLDER, inheritSuperActions);
        super.setName(key.getName());
        setShortDescription(this.description);
        this.pemgroup = key;
    }

    /**
     * Same as the single-argument form, but with a caller-chosen layer folder and without setting
     * a tooltip.
     */
    public GroupNode(PEMGroup key, String folder) {
        super(new GroupNodeChildren(), folder, inheritSuperActions);
        super.setName(key.getName());
        this.pemgroup = key;
    }

    /**
     * Builds a leaf under the GroupNode folder, so no role or user folders appear beneath it.
     */
    public GroupNode(PEMGroup key, boolean leaf) {
        super(Children.LEAF, GROUP_FOLDER, inheritSuperActions);
        super.setName(key.getName());
        setShortDescription(this.description);
        this.pemgroup = key;
    }

    /**
     * Leaf node with a caller-chosen layer folder.
     */
    public GroupNode(PEMGroup key, String folder, boolean leaf) {
        super(Children.LEAF, folder, inheritSuperActions);
        super.setName(key.getName());
        this.pemgroup = key;
    }

    /**
     * Returns the wrapped PEMGroup, which is null after the no-argument constructor.
     */
    public Object getDataObject() {
        return pemgroup;
    }

    @Override
    protected Sheet createSheet() {
        Sheet sheet = Sheet.createDefault();
        Sheet.Set set = Sheet.createPropertiesSet();

        Property nameProp = new StringProperty("name", this.pemgroup
                .getName(), "Group Name", "The name of the group");

        String isPowerGroup = Boolean.toString(this.pemgroup.isPowerGroup());
        Property powerGroupProp = new StringProperty("isPowerGroup",
                isPowerGroup, "Power Group", "True if the group is a Power "
                        + "group. Power groups can not be deleted, and their "
                        + "roles can not be changed.");

        String isDefaultGroup = Boolean
                .toString(this.pemgroup.isDefaultGroup());
        Property defaultGroupProp = new StringProperty("isDefaultGroup",
                isDefaultGroup, "Default Group",
                "True if the group is a Default group. Default groups can not "
                        + "be deleted.");

        set.put(nameProp);
        set.put(powerGroupProp);
        set.put(defaultGroupProp);

        sheet.put(set);
        return sheet;
    }

    @Override
    public String toString() {
        // A null group, left by the no-argument constructor, yields an empty string rather than
        // failing.
        if (this.pemgroup == null) {
            return "";
        } else {
            return this.pemgroup.getName();
        }
    }

    @Override
    public Action[] getActions(boolean context) {
        Action[] actions = super.getActions(context);

        // Copied into an ArrayList because the list from Arrays.asList is fixed-size and does not
        // allow removal.
        ArrayList<Action> acs = new ArrayList<Action>(Arrays.asList(actions));

        // Move the properties action to the end of the list: remove it
        // and re-add it last.
        PropertiesAction action = null;
        Iterator<Action> it = acs.iterator();
        // If several PropertiesAction entries exist, all are removed and only the last one seen is
        // added back.
        while (it.hasNext()) {
            Object obj = it.next();
            if (obj instanceof PropertiesAction) {
                action = (PropertiesAction) obj;
                it.remove();
            }
        }
        // Re-added only when one was found, so no null entry is appended.
        if (action != null) {
            acs.add(action);
        }

        return acs.toArray(new Action[acs.size()]);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Depends only on the group: a null group gives 31, otherwise the result is 31 plus the
        // group's hash.
        result = prime * result
                + ((pemgroup == null) ? 0 : pemgroup.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // The superclass check must pass before the groups are compared.
        if (!super.equals(obj))
            return false;
        if (!(obj instanceof GroupNode))
            return false;
        GroupNode other = (GroupNode) obj;
        // Two nodes with null groups count as equal.
        if (pemgroup == null) {
            if (other.pemgroup != null)
                return false;
        } else if (!pemgroup.equals(other.pemgroup))
            return false;
        return true;
    }

}
