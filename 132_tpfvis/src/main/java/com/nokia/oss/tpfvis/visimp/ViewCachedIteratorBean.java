/*
 * Extends CachedIteratorBean; both overrides just call the superclass, so value loading and paging
 * behave unchanged.
 */
package com.nokia.oss.tpfvis.visimp;

import com.nokia.oss.ods.odsitr.CachedIteratorBean;

import javax.oss.ManagedEntityValue;

public class ViewCachedIteratorBean extends CachedIteratorBean {
    @Override
    public void loadValues(String[] attrNames) {
        super.loadValues(attrNames);
    }


    @Override
    public ManagedEntityValue[] getNext(int howMany) {
        return super.getNext(howMany);
    }  
}
