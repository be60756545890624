/*
 * Composite key for database attributes. DbAttributeImpl.makeKeyFromName fills it with entity
 * class name, aspect name and attribute name, in that order.
 */
package com.nokia.oss.ods.odsrep;

import com.nokia.oss.ods.odsmet.DbAttributeKey;
import com.nokia.oss.ods.odsmet.RepositoryKey;

import java.util.List;

/**
 * Implementation for DbAttributeKey
 */
public class DbAttributeKeyImpl extends com.nokia.oss.ods.odsrep.RepositoryKeyCompositeImpl implements com.nokia.oss.ods.odsmet.DbAttributeKey {
  public DbAttributeKeyImpl(List keys) {
    super(keys);
  }

  public DbAttributeKeyImpl(RepositoryKey[] keys) {
    super(keys);
  }
}
