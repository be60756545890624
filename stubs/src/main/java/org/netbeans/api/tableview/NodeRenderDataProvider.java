// Stand-in for NetBeans' org.netbeans.api.tableview.NodeRenderDataProvider (tableview module, served by no registry): draws the nodes of an Outline.
package org.netbeans.api.tableview;

import java.awt.Color;
import java.beans.BeanInfo;

import javax.swing.Icon;

import org.netbeans.swing.outline.Outline;
import org.netbeans.swing.outline.RenderDataProvider;
import org.openide.explorer.view.Visualizer;
import org.openide.nodes.Node;
import org.openide.util.ImageUtilities;

/** Name, icon and tooltip of each row's node; the colours are the table's (null). */
public class NodeRenderDataProvider implements RenderDataProvider {

    public NodeRenderDataProvider() {
    }

    public NodeRenderDataProvider(Outline table) {
        setTable(table);
    }

    /** The table drawn for; everything drawn comes from the nodes, so nothing is kept. */
    public void setTable(Outline table) {
    }

    public String getDisplayName(Object object) {
        Node node = Visualizer.findNode(object);
        if (node == null) {
            return String.valueOf(object);
        }
        String html = node.getHtmlDisplayName();
        return html != null ? html : node.getDisplayName();
    }

    public boolean isHtmlDisplayName(Object object) {
        Node node = Visualizer.findNode(object);
        return node != null && node.getHtmlDisplayName() != null;
    }

    public Color getBackground(Object object) {
        return null;
    }

    public Color getForeground(Object object) {
        return null;
    }

    public String getTooltipText(Object object) {
        Node node = Visualizer.findNode(object);
        return node == null ? null : node.getShortDescription();
    }

    public Icon getIcon(Object object) {
        Node node = Visualizer.findNode(object);
        return node == null ? null : ImageUtilities.image2Icon(node.getIcon(BeanInfo.ICON_COLOR_16x16));
    }
}
