/*
 * Stores name=value lines as JVM system properties, rejecting null input and malformed lines.
 */
package com.nokia.oss.j2ee.client.library.ibm.configuration;

public class SystemPropertyStorage implements PropertyStorage {

	@Override
	public void store(String propertiesToStore) {
		assertPropertiesNotNull(propertiesToStore);
		// split drops trailing empty strings, so a final newline adds no empty line; a line such
		// as a= splits into one part and stores an empty value.
		String[] properties = propertiesToStore.split("\n");
		for (String line : properties) {
			String[] propertyValuePair = line.split("=");
			if (hasOnlyPropertyName(propertyValuePair)) {
				System.setProperty(propertyValuePair[0], "");
			} else if (hasPropertyNameAndValue(propertyValuePair)) {
				System.setProperty(propertyValuePair[0], propertyValuePair[1]);
			} else {
				// A line with two or more = signs, such as a=b=c, ends up here; lines processed
				// before it stay set.
				throw new RuntimeException("Property is invalid: " + line);
			}
		}
	}
	
	private boolean hasPropertyNameAndValue(String[] propertyValuePair) {
		return propertyValuePair.length == 2;
	}

	private boolean hasOnlyPropertyName(String[] propertyValuePair) {
		return propertyValuePair.length == 1;
	}
	
	private void assertPropertiesNotNull(String propertiesToStore) {
		if (propertiesToStore == null) {
			throw new IllegalArgumentException("Property list cannot be null");
		}
	}
}
