/*
 * JAXB registry with one factory method for each class in the menu metadata binding: the root and
 * every nested section and entry type. Each method returns a new instance with no fields set.
 * Element fields therefore start null, and list fields stay null until their getter creates the
 * list.
 */
package com.nokia.oss.desfil.fledit.menu.schemadata;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

	public FilterCustomMenuOrder.CustomMenuOrdering createFilterCustomMenuOrderCustomMenuOrdering() {
		return new FilterCustomMenuOrder.CustomMenuOrdering();
	}

	public FilterCustomMenuOrder.CustomAttributeMovement.AttributeMovementEntry.Attributes createFilterCustomMenuOrderCustomAttributeMovementAttributeMovementEntryAttributes() {
		return new FilterCustomMenuOrder.CustomAttributeMovement.AttributeMovementEntry.Attributes();
	}

	public FilterCustomMenuOrder.CustomAttributeMovement.AttributeMovementEntry createFilterCustomMenuOrderCustomAttributeMovementAttributeMovementEntry() {
		return new FilterCustomMenuOrder.CustomAttributeMovement.AttributeMovementEntry();
	}

	/**
	 * Factory for the root element; the other methods build its nested sections and entries.
	 */
	public FilterCustomMenuOrder createFilterCustomMenuOrder() {
		return new FilterCustomMenuOrder();
	}

	/**
	 * Entries made here have a null separator flag, which the repository reads as false.
	 */
	public FilterCustomMenuOrder.CustomMenuOrdering.CustomMenuOrderEntry.MenuAttributeEntry createFilterCustomMenuOrderCustomMenuOrderingCustomMenuOrderEntryMenuAttributeEntry() {
		return new FilterCustomMenuOrder.CustomMenuOrdering.CustomMenuOrderEntry.MenuAttributeEntry();
	}

	public FilterCustomMenuOrder.CustomMenuNameMapper.AspectMappingEntry createFilterCustomMenuOrderCustomMenuNameMapperAspectMappingEntry() {
		return new FilterCustomMenuOrder.CustomMenuNameMapper.AspectMappingEntry();
	}

	public FilterCustomMenuOrder.CustomAttributeMovement createFilterCustomMenuOrderCustomAttributeMovement() {
		return new FilterCustomMenuOrder.CustomAttributeMovement();
	}

	public FilterCustomMenuOrder.CustomMenuOrdering.CustomMenuOrderEntry createFilterCustomMenuOrderCustomMenuOrderingCustomMenuOrderEntry() {
		return new FilterCustomMenuOrder.CustomMenuOrdering.CustomMenuOrderEntry();
	}

	public FilterCustomMenuOrder.CustomMenuNameMapper createFilterCustomMenuOrderCustomMenuNameMapper() {
		return new FilterCustomMenuOrder.CustomMenuNameMapper();
	}

}
