/*
 * Decides whether a Java runtime is acceptable, using the java.vendor and java.version entries of
 * the Properties object given to the constructor rather than reading System directly. Both checks
 * require a vendor name starting with "Sun" or "Oracle". isCurrentJRESupported then matches the
 * version against each prefix in SUPPORTED_VERSIONS, while isCurrentJREAllowed matches it against
 * the fixed prefix "1.8". With the set holding only "1.8", the two checks currently give the same
 * answer.
 */
package com.nokia.oss.descor.corstu;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;

public class JavaRuntimeValidator {


    public static final String VENDOR = "Sun";
    public final static String VENDOR_ORACLE = "Oracle";
    
    /**
     * Filled by an instance initializer block; entries are version prefixes, not exact versions.
     */
    public static final Set<String> SUPPORTED_VERSIONS = new HashSet<String>() {
			
		private static final long serialVersionUID = 8747864717868973142L;

		{
        add("1.8");    
    }};
    
    /** identical to the start of the unsupported-version log message */
    public static final String SUPPORTED = "NetAct\u2122 Monitor supports Oracle (Sun) JRE 1.8";   
    
    private Properties properties;

    public JavaRuntimeValidator(Properties properties) {
        this.properties = properties;
    }

    public boolean isCurrentJREAllowed() {
        return isJavaVendorSupported(getCurrentJavaVendor()) && isJavaVersionAllowed(getCurrentJavaVersion());
    }
    
    public boolean isCurrentJRESupported() {
        return isJavaVendorSupported(getCurrentJavaVendor()) && isJavaVersionSupported(getCurrentJavaVersion());
    }

    private String getCurrentJavaVersion() {

        return properties.getProperty("java.version");
    }

    private String getCurrentJavaVendor() {

        return properties.getProperty("java.vendor");
    }

    private boolean isJavaVendorSupported(String javaVendor) {
    	// Prefix match, so a vendor such as "Oracle Corporation" is accepted.
    	return javaVendor.startsWith(VENDOR) || javaVendor.startsWith(VENDOR_ORACLE);
    }
    
    private boolean isJavaVersionSupported(String javaVersion) {
        Iterator<String> iterator = SUPPORTED_VERSIONS.iterator();
        while(iterator.hasNext()) {
            String supportedJavaVersion = iterator.next();
            // Example: "1.8.0_202" starts with "1.8" and returns true; "11.0.2" matches no entry
            // and falls through to false.
            if(javaVersion.startsWith(supportedJavaVersion)) {
                return true;
            }
        }
        return false;
    }

    /**
     * like isJavaVersionSupported, except only 1.8 is allowed. 
     * @param javaVersion value of the java.version property.
     * @return true if the given version is allowed to run the app.
     */
    private boolean isJavaVersionAllowed(String javaVersion) {
       return javaVersion.startsWith("1.8");
    }

}
