/*
 * Declares four builders that turn created values, removed keys, pairs of new and old values, and
 * changed view contents into event lists. The signatures do not fix the element type of the
 * returned lists.
 */
package com.nokia.oss.tpfvis.visdba.util;

import com.nokia.oss.tpfvis.visirp.ViewItemKey;
import com.nokia.oss.tpfvis.visirp.ViewItemValue;
import com.nokia.oss.tpfvis.visirp.ViewValue;

import java.util.List;

public interface ViewItemValueEventCreatorIF {

	abstract public List makeCreateEventList(ViewItemValue[] viewItems) ;
	
	abstract public List makeRemoveEventList(ViewItemKey[] itemKeys) ;
	
	abstract public List makeChangeEventList(
									ViewItemValue[] newData,
									ViewItemValue[] oldData);

	abstract public List makeContentChangeEventList(
			ViewValue[] viewValues);
}
