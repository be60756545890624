/*
 * SlicedIteratorBean subclass whose two overrides only delegate to the superclass, loading values
 * by attribute name and returning batches.
 */
package com.nokia.oss.tpfvis.visimp;

import com.nokia.oss.ods.odsitr.SlicedIteratorBean;

import javax.oss.ManagedEntityValue;

public class ViewSlicedIteratorBean extends SlicedIteratorBean
{
  public void loadValues(String[] attrNames)
  {
    super.loadValues(attrNames);
  }

  public ManagedEntityValue[] getNext(int howMany)
  {
    return super.getNext(howMany);
  }
}
