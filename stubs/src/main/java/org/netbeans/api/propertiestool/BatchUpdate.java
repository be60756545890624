// Stand-in for NetBeans' org.netbeans.api.propertiestool.BatchUpdate (propertiestool module, served by no registry): saves property edits of a node in one batch.
package org.netbeans.api.propertiestool;

import org.openide.nodes.Node;

/**
 * Found in a node's lookup: receives each edited property value, may join the batch of the next
 * node edited together with it, and then saves what it received.
 */
public interface BatchUpdate {

    void savePropertyValue(Node.Property property, Object value);

    /** True when {@code next} takes over this batch, so that only the last one saves. */
    boolean coalesce(BatchUpdate next);

    void finishSaving();
}
