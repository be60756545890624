/*
 * Contract for changing the relation an explorer shows for selected nodes: an enablement check, a
 * switch and a search.
 */
package com.nokia.oss.desexp.explor;

import org.openide.nodes.Node;

public interface HierarchySwitcher {
    public boolean switchEnabled(Node[] nodes, String relation);

    public void performSwitch(final Node[] nodes, final DomainEntityExplorer parent,
        final String relation);

    public void performSearch(final Node[] nodes, final DomainEntityExplorer parent,
        final String relation);
}
