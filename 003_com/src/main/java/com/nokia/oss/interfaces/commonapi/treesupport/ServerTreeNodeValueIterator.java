/*
 * Managed entity iterator with one extra method that takes an int and returns an array of
 * ManagedEntityValue.
 */
package com.nokia.oss.interfaces.commonapi.treesupport;

import javax.oss.ManagedEntityValue;
import javax.oss.ManagedEntityValueIterator;

public interface ServerTreeNodeValueIterator extends ManagedEntityValueIterator {

	public ManagedEntityValue[] getNextServerTreeNodeItemTypes( int paramInt );
}
