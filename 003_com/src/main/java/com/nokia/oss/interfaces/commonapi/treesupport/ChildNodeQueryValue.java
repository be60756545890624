/*
 * Named query value carrying a parent RootKey and a collection of child types, each with a getter
 * and a setter.
 */
package com.nokia.oss.interfaces.commonapi.treesupport;

import com.nokia.oss.interfaces.commonapi.RootKey;

import java.util.Collection;

import javax.oss.NamedQueryValue;

public interface ChildNodeQueryValue extends NamedQueryValue {

		public void setChildTypes( Collection childTypes );
		public Collection getChildTypes();

		public RootKey getParentKey();
		public void setParentKey( RootKey parentKey );
	}
