/*
 * Composite key for client attributes. ClientAttributeImpl.makeKeyFromName builds it from three
 * parts: entity class name, aspect name and attribute name, in that order.
 */
package com.nokia.oss.ods.odsrep;

import com.nokia.oss.ods.odsmet.ClientAttributeKey;
import com.nokia.oss.ods.odsmet.RepositoryKey;

import java.util.List;

/**
 * Implementation for ClientAttributeKey
 */
public class ClientAttributeKeyImpl extends com.nokia.oss.ods.odsrep.RepositoryKeyCompositeImpl implements ClientAttributeKey {

  public ClientAttributeKeyImpl(List keys) {
    super(keys);
  }

  public ClientAttributeKeyImpl(RepositoryKey[] keys) {
    super(keys);
  }

}
