/*
 * Sliced iterator for views whose loading and paging are entirely those of SlicedIteratorBean;
 * both overrides pass their arguments straight through and return the parent's result.
 */
package com.nokia.oss.tpfvis.viscal;

import com.nokia.oss.ods.odsitr.SlicedIteratorBean;

import javax.oss.ManagedEntityValue;

/**
 * Sliced iterator bean for views.
 */
public class ViewSlicedIteratorBean extends SlicedIteratorBean {
    private static final long serialVersionUID = 0x1L;
  

    /* (non-Javadoc)
     * @see com.nokia.oss.ods.odsitr.SlicedIteratorBean#loadValues(java.lang.String[])
     */
    public void loadValues(String[] attrNames) {
        super.loadValues(attrNames);
    }
    
    /* (non-Javadoc)
     * @see com.nokia.oss.ods.odsitr.AbstractIteratorBean#getNext(int)
     */
    public ManagedEntityValue[] getNext(int howMany) {
        return super.getNext(howMany);
    }
}
