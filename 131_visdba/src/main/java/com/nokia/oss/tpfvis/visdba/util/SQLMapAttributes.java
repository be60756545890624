package com.nokia.oss.tpfvis.visdba.util;

/**
 * Column and property arrays are paired by index: SQL_FIELDS[i] maps to MEV_FIELDS[i]. Adding a
 * column means adding its property at the same position in the partner array.
 */
public interface SQLMapAttributes 
{

	/**
	 * Table VIS_VIEWITEM column names. Note that the order of the elements in this
	 * array must be the same as the corresponding elements of VIEW_ITEM_MEV_FIELDS. 
	 */
	static final String[] VIEW_ITEM_SQL_FIELDS =
	{
		"a.VI_PARENT_VI_ID",
		"a.VI_USER",
		"a.VI_NAME",
		"a.VI_TIMESTAMP",
		"VV_STYLE_SHEET",
		"VV_LAYERS"
	};
	
	/**
	 * ViewItemValue property names. Note that the order of the elements in this
	 * array must be the same as the corresponding elements of VIEW_ITEM_SQL_FIELDS. 
	 */
	static final String[] VIEW_ITEM_MEV_FIELDS =
	{
		"parentFolder",
		"user",
		"name",
		"timestamp",
		"styleSheet",
		"layerCount"
	};
	
	/**
	 * View object column names. Note that the order of the elements in this
	 * array must be the same as the corresponding elements of VIEW_OBJECT_MEV_FIELDS. 
	 */
	static final String[] VIEW_OBJECT_SQL_FIELDS =
	{
		"VO_ID",
		"VO_EXT_ID",
		"VO_TYPE",
		"VO_CLASS",
		"VO_SUBVIEW_ID",
		"VO_ATTRIBUTES"
	};
	
	/**
	 * ViewObjectValue property names. Note that the order of the elements in this
	 * array must be the same as the corresponding elements of VIEW_OBJECT_SQL_FIELDS. 
	 */
	static final String[] VIEW_OBJECT_MEV_FIELDS =
	{
		"key",
		"inventoryId",
		"inventoryType",
		"implementationClass",
		"subviewKey",
		"traits"
	};

	/**
	 * Table VIS_VIEWITEM column names for update. Note that the order of the elements in this
	 * array must be the same as the corresponding elements of VIEW_ITEM_MEV_UPDATE. 
	 */
	static final String[] VIEW_ITEM_SQL_UPDATE =
	{
		"a.VI_PARENT_VI_ID",
		"a.VI_USER",
		"a.VI_NAME",
		"a.VI_TIMESTAMP"
	};
	
	/**
	 * Property names of ViewItemValue or subclasses for update. Note that the order of the elements in this
	 * array must be the same as the corresponding elements of VIEW_ITEM_SQL_UPDATE. 
	 */
	static final String[] VIEW_ITEM_MEV_UPDATE =
	{
		"parentFolder",
		"user",
		"name",
		"timestamp"
	};
	
	final static String SELECT = "SELECT ";
	final static String WHERE = " WHERE ";
	/**
	 * Ends with a space after the comma, so a joined list ends in ", " and the second-to-last
	 * character is the comma.
	 */
	final static String KOMMA = ", ";
	/**
	 * Result set column names read directly by ViewItemValueMapper.
	 */
	final static String VV_STYLE_SHEET = "VV_STYLE_SHEET";
	final static String VV_DECORATION = "VV_DECORATION";
	final static String VO_VV_ID = "VO_VV_ID";
	
}
