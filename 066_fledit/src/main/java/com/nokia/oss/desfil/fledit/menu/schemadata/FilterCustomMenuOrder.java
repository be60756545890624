/*
 * JAXB binding classes for the menu customization XML: one root element holding three sections,
 * each a list of entries. All classes use field access, so unmarshalling fills the protected
 * fields directly, and the getters expose them to FilterMenuMetaDataRepository. Each list getter
 * creates an empty list on its first call when the XML supplied none, so it never returns null. It
 * also returns the live list, so adding to that list changes the object. The nested static classes
 * mirror the nesting of the XML elements.
 */
package com.nokia.oss.desfil.fledit.menu.schemadata;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the child element order for marshalling and schema generation: name mapper
 * first, then attribute movement, then ordering.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "customMenuNameMapper",
		"customAttributeMovement", "customMenuOrdering" })
@XmlRootElement(name = "filterCustomMenuOrder")
public class FilterCustomMenuOrder {

	// required=true marks the element as mandatory in a generated schema. Plain unmarshalling does
	// not enforce this, so an absent section leaves its field null.
	@XmlElement(required = true)
	protected FilterCustomMenuOrder.CustomMenuNameMapper customMenuNameMapper;
	@XmlElement(required = true)
	protected FilterCustomMenuOrder.CustomAttributeMovement customAttributeMovement;
	@XmlElement(required = true)
	protected FilterCustomMenuOrder.CustomMenuOrdering customMenuOrdering;

	public FilterCustomMenuOrder.CustomMenuNameMapper getCustomMenuNameMapper() {
		return customMenuNameMapper;
	}

	public void setCustomMenuNameMapper(
			FilterCustomMenuOrder.CustomMenuNameMapper value) {
		this.customMenuNameMapper = value;
	}

	public FilterCustomMenuOrder.CustomAttributeMovement getCustomAttributeMovement() {
		return customAttributeMovement;
	}

	public void setCustomAttributeMovement(
			FilterCustomMenuOrder.CustomAttributeMovement value) {
		this.customAttributeMovement = value;
	}

	public FilterCustomMenuOrder.CustomMenuOrdering getCustomMenuOrdering() {
		return customMenuOrdering;
	}

	public void setCustomMenuOrdering(
			FilterCustomMenuOrder.CustomMenuOrdering value) {
		this.customMenuOrdering = value;
	}

	// Section holding the attribute movement entries, one repeated child element per entry.
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "attributeMovementEntry" })
	public static class CustomAttributeMovement {

		// Stays null until unmarshalling or getAttributeMovementEntry sets it.
		protected List<FilterCustomMenuOrder.CustomAttributeMovement.AttributeMovementEntry> attributeMovementEntry;

		public List<FilterCustomMenuOrder.CustomAttributeMovement.AttributeMovementEntry> getAttributeMovementEntry() {
			if (attributeMovementEntry == null) {
				attributeMovementEntry = new ArrayList<FilterCustomMenuOrder.CustomAttributeMovement.AttributeMovementEntry>();
			}
			return this.attributeMovementEntry;
		}

		// One entry: a source group name, a target group name and the attribute names tied to that
		// pair. The repository keys its movement map by the source name.
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = { "sourceMenuGroupName",
				"targetMenuGroupName", "attributes" })
		public static class AttributeMovementEntry {

			@XmlElement(required = true)
			protected String sourceMenuGroupName;
			@XmlElement(required = true)
			protected String targetMenuGroupName;
			@XmlElement(required = true)
			protected FilterCustomMenuOrder.CustomAttributeMovement.AttributeMovementEntry.Attributes attributes;

			public String getSourceMenuGroupName() {
				return sourceMenuGroupName;
			}

			public void setSourceMenuGroupName(String value) {
				this.sourceMenuGroupName = value;
			}

			public String getTargetMenuGroupName() {
				return targetMenuGroupName;
			}

			public void setTargetMenuGroupName(String value) {
				this.targetMenuGroupName = value;
			}

			public FilterCustomMenuOrder.CustomAttributeMovement.AttributeMovementEntry.Attributes getAttributes() {
				return attributes;
			}

			public void setAttributes(
					FilterCustomMenuOrder.CustomAttributeMovement.AttributeMovementEntry.Attributes value) {
				this.attributes = value;
			}

			// Wrapper element around the repeated attributeName children, so the name list sits
			// one level below the entry.
			@XmlAccessorType(XmlAccessType.FIELD)
			@XmlType(name = "", propOrder = { "attributeName" })
			public static class Attributes {

				protected List<String> attributeName;

				public List<String> getAttributeName() {
					if (attributeName == null) {
						attributeName = new ArrayList<String>();
					}
					return this.attributeName;
				}
			}
		}
	}

	// Section pairing aspect names with menu group names; the repository turns it into a map from
	// aspect to group.
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "aspectMappingEntry" })
	public static class CustomMenuNameMapper {

		protected List<FilterCustomMenuOrder.CustomMenuNameMapper.AspectMappingEntry> aspectMappingEntry;

		public List<FilterCustomMenuOrder.CustomMenuNameMapper.AspectMappingEntry> getAspectMappingEntry() {
			if (aspectMappingEntry == null) {
				aspectMappingEntry = new ArrayList<FilterCustomMenuOrder.CustomMenuNameMapper.AspectMappingEntry>();
			}
			return this.aspectMappingEntry;
		}

		// Both names are mandatory in the schema. The repository uses aspectName as the key and
		// menuGroupName as the value.
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = { "aspectName", "menuGroupName" })
		public static class AspectMappingEntry {

			@XmlElement(required = true)
			protected String aspectName;
			@XmlElement(required = true)
			protected String menuGroupName;

			public String getAspectName() {
				return aspectName;
			}

			public void setAspectName(String value) {
				this.aspectName = value;
			}

			public String getMenuGroupName() {
				return menuGroupName;
			}

			public void setMenuGroupName(String value) {
				this.menuGroupName = value;
			}
		}
	}

	// Section holding one ordering entry per menu.
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "customMenuOrderEntry" })
	public static class CustomMenuOrdering {

		protected List<FilterCustomMenuOrder.CustomMenuOrdering.CustomMenuOrderEntry> customMenuOrderEntry;

		public List<FilterCustomMenuOrder.CustomMenuOrdering.CustomMenuOrderEntry> getCustomMenuOrderEntry() {
			if (customMenuOrderEntry == null) {
				customMenuOrderEntry = new ArrayList<FilterCustomMenuOrder.CustomMenuOrdering.CustomMenuOrderEntry>();
			}
			return this.customMenuOrderEntry;
		}

		// A menu name plus its item entries in document order; the item list is optional and may
		// be empty.
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = { "menuName", "menuAttributeEntry" })
		public static class CustomMenuOrderEntry {

			@XmlElement(required = true)
			protected String menuName;
			// Not marked required, so a menu with no item entries leaves this field null, and the
			// getter turns that into an empty list.
			protected List<FilterCustomMenuOrder.CustomMenuOrdering.CustomMenuOrderEntry.MenuAttributeEntry> menuAttributeEntry;

			public String getMenuName() {
				return menuName;
			}

			public void setMenuName(String value) {
				this.menuName = value;
			}

			public List<FilterCustomMenuOrder.CustomMenuOrdering.CustomMenuOrderEntry.MenuAttributeEntry> getMenuAttributeEntry() {
				if (menuAttributeEntry == null) {
					menuAttributeEntry = new ArrayList<FilterCustomMenuOrder.CustomMenuOrdering.CustomMenuOrderEntry.MenuAttributeEntry>();
				}
				return this.menuAttributeEntry;
			}

			// One item: its attribute name and an optional separator flag.
			@XmlAccessorType(XmlAccessType.FIELD)
			@XmlType(name = "", propOrder = { "attributeName",
					"sepratorRequired" })
			public static class MenuAttributeEntry {

				@XmlElement(required = true)
				protected String attributeName;
				// Kept as raw text. The repository reads null as false and parses any other value
				// with Boolean.parseBoolean.
				protected String sepratorRequired;

				public String getAttributeName() {
					return attributeName;
				}

				public void setAttributeName(String value) {
					this.attributeName = value;
				}

				public String getSepratorRequired() {
					return sepratorRequired;
				}

				public void setSepratorRequired(String value) {
					this.sepratorRequired = value;
				}
			}
		}
	}
}
