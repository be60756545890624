package ilog.tgo.faces;

/**
  * Constants for JSF properties. Most of them are defined because they are 
  * used by the tag handlers and the renderers.
  */
public interface IltFacesJTGOConstants{

	// Generic attributes
	public static final String CONTEXT = "context";
	public static final String DATA_SOURCE = "dataSource";
	public static final String DATA_SOURCE_ID = "dataSourceId";
	public static final String STYLE_SHEETS = "styleSheets";
	public static final String DEFAULT_STYLE_SHEET = "defaultStyleSheet";
	
	// Specific attributes
	public static final String NETWORK = "network";
	public static final String EQUIPMENT = "equipment";
	/**
	 * The attribute name is spelled out in full although the constant abbreviates it, so tag
	 * handlers and renderers must use this exact string.
	 */
	public static final String OBJECT_ACTION_MB = "objectActionMethodBinding";
	public static final String PROPERTY_ACCESSOR = "propertyAccessor";
  
}
