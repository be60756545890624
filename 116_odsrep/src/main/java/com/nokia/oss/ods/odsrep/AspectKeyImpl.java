/*
 * Composite aspect key built from ordered repository key parts, as AspectImpl.makeKeyFromName
 * does.
 */
package com.nokia.oss.ods.odsrep;

import com.nokia.oss.ods.odsmet.AspectKey;
import com.nokia.oss.ods.odsmet.RepositoryKey;

import java.util.List;

public class AspectKeyImpl extends RepositoryKeyCompositeImpl implements AspectKey {
  public AspectKeyImpl(List keys) {
    super(keys);
  }

  public AspectKeyImpl(RepositoryKey[] keys) {
    super(keys);
  }
}
