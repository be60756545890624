package com.nokia.oss.desexp.explor;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;

import org.openide.nodes.Node;

/**
 * Utility class for filtering nodes based on domain entities.
 */
public abstract class DomainEntityFilter implements NodeFilter {

  /**
   * Checks if the domain entities identified with <code>Node</code> objects
   * should be filtered. These nodes may be filtered from an
   * Object Explorer view based on their domain entities.
   * @param nodes array of nodes displayed in an Object Explorer view
   * @return <code>TRUE</code> if the node is accepted; <code>FALSE</code>
   * otherwise
   */
  public boolean accept(Node[] nodes) {
    int count = 0;

    // Entities are taken only from ServiceRegistryNode instances; other nodes are dropped. For
    // example, 5 nodes of which 3 qualify give an array of 3.
    DomainEntity[] entities = new DomainEntity[nodes.length];
    for (int i = 0; i < nodes.length; i++) {
      if (nodes[i] instanceof ServiceRegistryNode) {
        entities[count] = ((ServiceRegistryNode) nodes[i]).
        getDomainEntity();
        count++;
      }
    }

    // The array is trimmed to the filled length, so acceptEntities never sees null slots. An empty
    // result is passed as a zero-length array.
    if (count < entities.length) {
      DomainEntity[] source = entities;
      entities = new DomainEntity[count];
      System.arraycopy(source, 0, entities, 0, count);
    }
    return acceptEntities(entities);
  }

  /**
   * Checks if the domain entities should be filtered.
   * The domain entities may be filtered from an Object Explorer
   * view.
   * @param entities array of domain entities
   * @return <code>TRUE</code> if the domain entities are accepted;
   * <code>FALSE</code> otherwise
   */
  protected abstract boolean acceptEntities(DomainEntity[] entities);

} // End of DomainEntityFilter class
