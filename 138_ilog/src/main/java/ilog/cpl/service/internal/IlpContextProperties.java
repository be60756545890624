package ilog.cpl.service.internal;

/**
 * Internal properties.
 * <p>
 * This class contains standard internal property names.
 * </p>
 * 
 */
public class IlpContextProperties {

	/**
	 * The deployement mode (Thin or Rich) property key.
	 * The value converted to string is THIN_CLIENT if the application is a thin (i.e. applet).
	 */
	  public static final String DEPLOYMENT_MODE_PROPERTY = "TGO_INTERNAL_DEPLOYMENT_MODE";

	  /**
	   * A String value for {@value #DEPLOYMENT_MODE_PROPERTY} indicating that a 
	   * thin client is used.
	   */
	  public static final String THIN_CLIENT_MODE = "THIN_CLIENT";

	  /**The locale key for the calendar. */
	  public static final String LOCALE_CALENDAR="calendar";
	  
	/**The locale key for the collation. */
	  public static final String LOCALE_COLLATION="collation";
	  /**The locale key for the currency. */
	  public static final String LOCALE_CURRENCY="currency";
	  
	  
}
