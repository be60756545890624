/*
 * Contract for any source that returns the List of objects within its scope.
 */
package com.nokia.oss.tpfvis.visimp.util.imp;

import java.util.List;

public interface ObjectFetcher
{
  public List getObjectsInScope();
  
}
