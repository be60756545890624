/*
 * A concrete rebuild-request event; all its behaviour comes from EventImpl, and clone only
 * delegates to it.
 */
package com.nokia.oss.tpfvis.viscal;

import com.nokia.oss.ods.odsoci.EventImpl;

public class ViewHierarchyRebuildRequestEventImpl extends EventImpl 
	implements ViewHierarchyRebuildRequestEvent {

    private static final long serialVersionUID = 1L;

    public Object clone() {
	  return super.clone();
	}
	
}
