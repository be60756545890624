/*
 * Holds one stored cookie's name, value, domain, path and expiry, where a null expiry means the
 * cookie never expires.
 */
package com.nokia.oss.j2ee.client.library.legacy;

import java.util.Date;

public class CookieEntry {
	private String domain;
	private String path;
	private String name;
	private String value;
	private Date expiry;

	public String getDomain() {
		return (domain);
	}

	public Date getExpiry() {
		return (expiry);
	}

	public void setDomain(String string) {
		domain = string;
	}

	public void setExpiry(Date date) {
		expiry = date;
	}

	/**
	 * An unset path reads as "/", so prefix checks on the path never see null.
	 */
	public String getPath() {
		if(path == null)
			return ("/");
		return (path);
	}

	public void setPath(String string) {
		path = string;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	public void setName(String string) {
		name = string;
	}

	public void setValue(String string) {
		value = string;
	}

}
