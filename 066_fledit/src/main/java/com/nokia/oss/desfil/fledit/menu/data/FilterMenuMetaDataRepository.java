/*
 * Loads menu customization rules once, in the constructor, from an XML resource on the classpath
 * and turns them into three lookup maps. JAXBXMLReader unmarshals the resource into a
 * FilterCustomMenuOrder tree, and three populate methods then each copy one section of that tree
 * into one map. Callers query the maps through the public getters and predicates, none of which
 * change the maps. A parse failure is logged and rethrown as the unchecked
 * FilterMenuMetaDataException, so construction fails rather than returning an instance with empty
 * maps.
 */
package com.nokia.oss.desfil.fledit.menu.data;

import com.nokia.oss.desfil.fledit.menu.schemadata.FilterCustomMenuOrder;
import com.nokia.oss.desfil.fledit.menu.schemadata.FilterCustomMenuOrder.CustomAttributeMovement.AttributeMovementEntry;
import com.nokia.oss.desfil.fledit.menu.schemadata.FilterCustomMenuOrder.CustomMenuNameMapper;
import com.nokia.oss.desfil.fledit.menu.schemadata.FilterCustomMenuOrder.CustomMenuNameMapper.AspectMappingEntry;
import com.nokia.oss.desfil.fledit.menu.schemadata.FilterCustomMenuOrder.CustomMenuOrdering.CustomMenuOrderEntry;
import com.nokia.oss.desfil.fledit.menu.schemadata.FilterCustomMenuOrder.CustomMenuOrdering.CustomMenuOrderEntry.MenuAttributeEntry;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.JAXBException;

public class FilterMenuMetaDataRepository {

	/**
	 * Maps aspect name to menu group name; filled from the name-mapper section.
	 */
	private Map<String, String> customMenuNameMapper = new HashMap<String, String>();
	/**
	 * Maps each source menu group to a one-entry map, whose key is the target group and whose
	 * value is the list of attribute names tied to that move.
	 */
	private Map<String, Map<String, List<String>>> customAttributeMovementMapper = new HashMap<String, Map<String, List<String>>>();
	/**
	 * Maps each menu name to its item list, in the order the ordering section gives.
	 */
	private Map<String, List<CustomMenuItemEntry>> customMenuOrderingMapper = new HashMap<String, List<CustomMenuItemEntry>>();
	private JAXBXMLReader<FilterCustomMenuOrder> jaxbxmlReader = new JAXBXMLReader<FilterCustomMenuOrder>();
	private static final Logger LOGGER = Logger.getLogger(FilterMenuMetaDataRepository.class.getName());
	
	public FilterMenuMetaDataRepository()
	{
		this.initializeMetadata();
		// Logged only after initializeMetadata returns, so at FINE level the dump shows all three
		// maps fully populated.
		LOGGER.log(Level.FINE,"Filter menu metadata : \n customMenuNameMapper :{0} \n customAttributeMovementMapper :{1} \n customMenuOrderingMapper :{2}",new Object[]{customMenuNameMapper,customAttributeMovementMapper,customMenuOrderingMapper});
	}

	/**
	 * Returns the live map, not a copy, so anything a caller puts into it is seen by every later
	 * lookup.
	 */
	public Map<String, Map<String, List<String>>> getCustomAttributeMovementMapper() {
		return customAttributeMovementMapper;
	}

	public Map<String, List<CustomMenuItemEntry>> getCustomMenuOrdering() {
		return customMenuOrderingMapper;
	}
	
	/**
	 * True when the ordering section had an entry with this menu name, even if that entry listed
	 * no items.
	 */
	public boolean isCustomMenuOrderingRequired(String mappedAspectName) {
		return this.customMenuOrderingMapper.containsKey(mappedAspectName);
	}

	/**
	 * Searches the mapped group names (the map values), not the aspect names, so it scans every
	 * mapping.
	 */
	public boolean isMenuMapped(String menuName) {
		return customMenuNameMapper.values().contains(menuName);
	}

	
	/**
	 * Falls back to the argument itself when no mapping exists: an unmapped "X" returns "X", while
	 * a mapped aspect returns its group name.
	 */
	public String getMappedGroupName(String sourceProperty) {
		return isNull(customMenuNameMapper.get(sourceProperty)) ? sourceProperty :customMenuNameMapper.get(sourceProperty);
	}
	
	private void initializeMetadata() {
		try {
			this.parseAndInitializeMetadata();
		} catch (JAXBException e) {
			logAndThrowFilterMenuMetadataException(" Filter Metadata parsing failed due to JAXBException.", e);
		}
	}

	private void parseAndInitializeMetadata()
			throws JAXBException {
		// The path begins with a slash, so getResourceAsStream resolves it from the classpath
		// root. The three populate calls are independent and each writes only its own map.
		FilterCustomMenuOrder filterCustomMenuOrder = jaxbxmlReader.readXML(getMetadataInputStream(), FilterCustomMenuOrder.class);
		populateCustomMenuNameMapper(filterCustomMenuOrder);
		populateCustomAttributeMovementMapper(filterCustomMenuOrder);
		populateCustomMenuOrderingMapper(filterCustomMenuOrder);
	}

	private InputStream getMetadataInputStream() {
		return getClass().getResourceAsStream(FilterMenuMetaDataConstants.META_DATA_FILE.getName());
	}

	/**
	 * Fills customMenuNameMapper, not the ordering map, from the aspect mapping entries. If an
	 * aspect name repeats, the last entry's group wins.
	 */
	private void populateCustomMenuOrderingMapper(
			FilterCustomMenuOrder filterCustomMenuOrder) {
		CustomMenuNameMapper customMenuNameMapperEntry = filterCustomMenuOrder
				.getCustomMenuNameMapper();
		for (AspectMappingEntry aspectMappingEntry : customMenuNameMapperEntry
				.getAspectMappingEntry()) {
			customMenuNameMapper.put(aspectMappingEntry.getAspectName(),
					aspectMappingEntry.getMenuGroupName());
		}
	}

	/**
	 * Each entry gets a fresh single-entry map. If a source group repeats, the later entry
	 * replaces the earlier map rather than merging target groups. The attribute list stored is the
	 * parsed list object itself.
	 */
	private void populateCustomAttributeMovementMapper(
			FilterCustomMenuOrder filterCustomMenuOrder) {
		for (AttributeMovementEntry attributeMovementEntry : filterCustomMenuOrder
				.getCustomAttributeMovement().getAttributeMovementEntry()) {
			Map<String, List<String>> attributeMovementData = new HashMap<String, List<String>>(
					1);
			attributeMovementData.put(
					attributeMovementEntry.getTargetMenuGroupName(),
					attributeMovementEntry.getAttributes().getAttributeName());
			customAttributeMovementMapper.put(
					attributeMovementEntry.getSourceMenuGroupName(),
					attributeMovementData);
		}
	}

	/**
	 * Fills customMenuOrderingMapper, not the name map, with one converted item list per menu
	 * name. If a menu name repeats, the last list wins.
	 */
	private void populateCustomMenuNameMapper(
			FilterCustomMenuOrder filterCustomMenuOrder) {
		for (CustomMenuOrderEntry customMenuOrderEntry : filterCustomMenuOrder
				.getCustomMenuOrdering().getCustomMenuOrderEntry()) {
			customMenuOrderingMapper.put(
					customMenuOrderEntry.getMenuName(),
					convertToCustomMenuItemEntry(customMenuOrderEntry
							.getMenuAttributeEntry()));
		}
	}

	/**
	 * Keeps the entries in XML order, one item per entry; an empty entry list yields an empty item
	 * list.
	 */
	private List<CustomMenuItemEntry> convertToCustomMenuItemEntry(
			List<MenuAttributeEntry> menuAttributeEntries) {
		List<CustomMenuItemEntry> customMenuItemEntries = new ArrayList<CustomMenuItemEntry>();
		for(MenuAttributeEntry menuAttributeEntry : menuAttributeEntries)
		{
			customMenuItemEntries.add(new CustomMenuItemEntry(menuAttributeEntry.getAttributeName(), parseSepratorRequired(menuAttributeEntry.getSepratorRequired())));
		}
		return customMenuItemEntries;
	}

	/**
	 * A missing value means no separator. Otherwise Boolean.parseBoolean is true only for "true"
	 * in any letter case, so "TRUE" gives true and "yes" gives false.
	 */
	private boolean parseSepratorRequired(String sepratorRequired) {
		return isNull(sepratorRequired) ? false : Boolean
				.parseBoolean(sepratorRequired);
	}

	/**
	 * Logs at SEVERE with the cause before throwing, so the failure is recorded even if a caller
	 * catches the exception and ignores it.
	 */
	private void logAndThrowFilterMenuMetadataException(String message, Exception e) {
		LOGGER.log(Level.SEVERE,message, e);
		throw new FilterMenuMetaDataException(message, e);
	}
	
	private boolean isNull(Object object){
		return object == null;
	}

	/**
	 * Package-level entry point into the same log-and-throw path.
	 */
	void logAndThrowFilterMenuException(String message, Exception e) {
		this.logAndThrowFilterMenuMetadataException(message, e);
	}

	
}
