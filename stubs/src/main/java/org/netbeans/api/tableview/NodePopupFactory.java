// Stand-in for NetBeans' org.netbeans.api.tableview.NodePopupFactory (tableview module, served by no registry): the popup menu of an OutlineView.
package org.netbeans.api.tableview;

/** The served explorer's popup factory under the name the tableview module gave it. */
public class NodePopupFactory extends org.openide.explorer.view.NodePopupFactory {
}
