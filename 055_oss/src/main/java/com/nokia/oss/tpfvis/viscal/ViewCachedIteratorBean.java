package com.nokia.oss.tpfvis.viscal;

import com.nokia.oss.ods.odsitr.CachedIteratorBean;

import javax.oss.ManagedEntityValue;

/** 
 * Cached iterator bean for view values.
 */
public class ViewCachedIteratorBean 
	extends CachedIteratorBean {

    private static final long serialVersionUID = 1L;

    /** 
     * Creates the cached iterator.
     * @param attrNames The attributes to be returned.
     **/
    public void loadValues(String[] attrNames) {
		// Only delegates, so behaviour matches CachedIteratorBean.
		super.loadValues(attrNames);
	}

	/** 
	 * Returns the ManagedEntityValue[].
	 * @param howMany The number of expected values.
	 * @return The ManagedEntityValue[] containing the values from the iterator.
	 */
	public ManagedEntityValue[] getNext(int howMany) {
		// Only delegates to the superclass.
		return super.getNext(howMany);
	}
    
}
