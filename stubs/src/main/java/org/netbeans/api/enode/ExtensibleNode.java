// Stand-in for NetBeans' org.netbeans.api.enode.ExtensibleNode (enode module, served by no registry): a node whose actions and icon come from the layer.
package org.netbeans.api.enode;

import java.awt.Image;
import java.beans.BeanInfo;

import javax.swing.Action;
import javax.swing.ImageIcon;

import org.netbeans.spi.enode.NbIcon;
import org.openide.nodes.AbstractNode;
import org.openide.nodes.Children;
import org.openide.util.Lookup;

/**
 * A node for one or more layer paths: its actions are those under
 * {@code ExtensibleNode/Actions/<path>} (see ExtensibleActions), its icon is the icon of its icon
 * name (else the default icon) under {@code ExtensibleNode/Icons/<path>} (see ExtensibleIcons),
 * falling back to the plain node icon.
 */
public class ExtensibleNode extends AbstractNode {

    private String[] paths;

    private String iconName;

    public ExtensibleNode(String[] paths) {
        this(Children.LEAF, paths);
    }

    public ExtensibleNode(Children children, String[] paths) {
        super(children);
        this.paths = paths == null ? new String[0] : paths.clone();
    }

    public ExtensibleNode(Children children, Lookup lookup, String[] paths) {
        super(children, lookup);
        this.paths = paths == null ? new String[0] : paths.clone();
    }

    /** With {@code useHierarchicalPath} the parent folders of {@code path} count too, nearest first. */
    public ExtensibleNode(Children children, String path, boolean useHierarchicalPath) {
        this(children, ExtensibleActions.paths(path, useHierarchicalPath));
    }

    public ExtensibleNode(Children children, Lookup lookup, String path, boolean useHierarchicalPath) {
        this(children, lookup, ExtensibleActions.paths(path, useHierarchicalPath));
    }

    public String[] getPaths() {
        return paths.clone();
    }

    public void setPaths(String[] newPaths) {
        paths = newPaths == null ? new String[0] : newPaths.clone();
        fireIconChange();
        fireOpenedIconChange();
    }

    public String getIconName() {
        return iconName;
    }

    /** The icon of this name is shown; null shows the default icon. */
    public void setIconName(String name) {
        iconName = name;
        fireIconChange();
        fireOpenedIconChange();
    }

    @Override
    public Action[] getActions(boolean context) {
        return ExtensibleActions.getInstance(paths).getActions();
    }

    @Override
    public Image getIcon(int type) {
        int size = type == BeanInfo.ICON_COLOR_32x32 || type == BeanInfo.ICON_MONO_32x32 ? 32 : 16;
        ExtensibleIcons icons = ExtensibleIcons.getInstance(paths);
        ImageIcon icon = iconName != null ? icons.getIcon(iconName, size) : icons.getDefaultIcon(size);
        return icon == NbIcon.unknownIcon(size) ? super.getIcon(type) : icon.getImage();
    }

    @Override
    public Image getOpenedIcon(int type) {
        return getIcon(type);
    }
}
