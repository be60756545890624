/*
 * Key enum used by ExtLogger's getLogger overloads that take no bundle; assertMessagesAreDefined
 * skips its checks when the logger has no bundle and uses this enum.
 */
package com.jalrorio.oss.interfaces.extendedlogger;

enum EmptyMessageKeys implements MessageKeys {
	DUMMY;

	@Override
	public String getBundle() {
		// ExtLogger.getResourceBundleName throws MissingResourceException when given this enum.
		return null;
	}

}
