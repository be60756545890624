/*
 * Stores cookies taken from Set-Cookie header values and builds Cookie header values from them.
 * processSetCookie splits the header on ';', checks any Domain and Path attribute against the
 * request host and path, then stores or removes one entry per leading name=value part.
 * getCookieString purges expired entries, keeps those matching the host and path, and joins them
 * longest path first. Both rely on checkDomain for host matching; getNameValue splits attributes.
 */
package com.nokia.oss.j2ee.client.library.legacy;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 
 * class for handling cookies
 */
public class CookieManager {

	/**
	 * Keyed by "domain:path&name", so a later cookie with the same domain, path and name replaces
	 * the earlier one.
	 */
	private transient Map<String, CookieEntry> cookies = new HashMap<String, CookieEntry>();

	public CookieManager() {
		super();
	}

	public boolean processSetCookie(String cookieString, String host, String path) {
		String[] cookieParts = cookieString.split(";");
		// Index of the first recognised attribute; parts before it are cookie pairs. Zero doubles
		// as unset, so the first part is always treated as a cookie.
		int controlindex = 0;

		String cookieDomain = host;
		String cookiePath = "/";
		Date cookieExpiry = null;
		boolean cookieDestroy = false;

		for (int i = 0; i < cookieParts.length; i++) {

			String[] nameValue = getNameValue(cookieParts[i]);

			if (nameValue[0].equalsIgnoreCase("Comment")) {

				if (controlindex == 0) {
					controlindex = i;
				}
			} else if (nameValue[0].equalsIgnoreCase("Domain")) {
				if (controlindex == 0) {
					controlindex = i;
				}

				// A Domain the host may not set rejects the whole header and nothing is stored.
				if (!checkDomain(host, nameValue[1])) {
					return false;
				}
				cookieDomain = nameValue[1];
			} else if (nameValue[0].equalsIgnoreCase("Max-Age")) {
				if (controlindex == 0) {
					controlindex = i;
				}
				// Zero means delete; otherwise expiry is now truncated to whole seconds plus
				// Max-Age, and a negative value gives a past time that getCookieString later
				// purges.
				long seconds = Integer.valueOf(nameValue[1]);

				if (seconds == 0) {
					cookieDestroy = true;
				} else {

					Date date = new Date();
					date.setTime(((date.getTime() / 1000) + seconds) * 1000);
					cookieExpiry = date;

				}
			} else if (nameValue[0].equalsIgnoreCase("Path")) {

				if (controlindex == 0) {
					controlindex = i;
				}

				cookiePath = nameValue[1];

				// The cookie path must be a prefix of the request path, or the header is rejected.
				if (cookiePath == null || cookiePath.length() == 0
						|| path.startsWith(cookiePath) == false) {
					return false;
				}

			} else if (nameValue[0].equalsIgnoreCase("Secure")) {
				if (controlindex == 0) {
					controlindex = i;
				}
			} else if (nameValue[0].equalsIgnoreCase("Version")) {
				if (controlindex == 0) {
					controlindex = i;
				}
			} else if (nameValue[0].equalsIgnoreCase("Expires")) {
				if (controlindex == 0) {
					controlindex = i;
				}
				Date expires = parseExpires(nameValue[1]);
				// Max-Age overwrites expiry unconditionally while Expires only fills it when
				// empty, so Max-Age wins in either order.
				if (expires != null && cookieExpiry == null) {
					cookieExpiry = expires;
				}
			} else if (nameValue[0].equalsIgnoreCase("HttpOnly")
					|| nameValue[0].equalsIgnoreCase("SameSite")) {
				if (controlindex == 0) {
					controlindex = i;
				}
			}
		}

		if (controlindex == 0) {
			controlindex = cookieParts.length;
		}

		// "a=1; b=2; Path=/x" from host h stores two entries, keys "h:/x&a" and "h:/x&b", sharing
		// expiry.
		for (int i = 0; i < controlindex; i++) {
			String[] nameValue = getNameValue(cookieParts[i]);

			String name = nameValue[0];

			String key = cookieDomain + ":" + cookiePath + "&" + name;

			if (cookieDestroy) {
				cookies.remove(key);
			} else {

				CookieEntry ce = new CookieEntry();
				ce.setName(name);
				ce.setValue(nameValue[1]);
				ce.setDomain(cookieDomain);
				ce.setExpiry(cookieExpiry);
				ce.setPath(cookiePath);
				cookies.put(key, ce);

			}

		}

		return true;
	}

	public String getCookieString(String host, String requestPath) {
		List<CookieEntry> includedCookies = new ArrayList<CookieEntry>();

		Iterator<String> keyIterator = cookies.keySet().iterator();

		String key;
		CookieEntry ce;
		Date now = new Date();
		while (keyIterator.hasNext()) {
			key = keyIterator.next();
			ce = cookies.get(key);

			// Removing through the iterator avoids ConcurrentModificationException while purging.
			if (ce.getExpiry() != null && ce.getExpiry().before(now)) {
				keyIterator.remove();
				continue;
			}

			if (checkDomain(host, ce.getDomain())) {
				if (requestPath.startsWith(ce.getPath()))
					includedCookies.add(ce);
			}
		}

		// Reverse string order puts "/a/b" before "/a", so deeper paths come first.
		Comparator<CookieEntry> pathComparator = new Comparator<CookieEntry>() {
			@Override
			public int compare(CookieEntry cookie1, CookieEntry cookie2) {
				return cookie2.getPath().compareTo(cookie1.getPath());
			}
		};

		Collections.sort(includedCookies, pathComparator);

		Iterator<CookieEntry> cookies = includedCookies.listIterator();
		StringBuffer stringBuffer = new StringBuffer();
		CookieEntry cookie;
		while (cookies.hasNext()) {
			cookie = cookies.next();
			// Yields e.g. "a=1;b=2;", or an empty string when nothing matches.
			stringBuffer.append(cookie.getName() + "=" + cookie.getValue()
					+ ";");
		}

		return (stringBuffer.toString());

	}

	private boolean checkDomain(String host, String domain) {
		if (host == null)
			return (false);

		if (domain.startsWith(".")) {
			if (domain.indexOf('.', 1) == -1) {
				return false;
			}

			if (!host.endsWith(domain)) {
				return false;
			}

			int namelen = host.length() - domain.length();

			if (host.substring(0, namelen - 1).indexOf('.') != -1) {
				return false;
			}

			return true;
		}

		if (domain.equals(host)) {
			return true;
		}

		return false;

	}

	/**
	 * Splitting on the first '=' only keeps '=' inside values; "Secure" becomes ["Secure", ""],
	 * and both halves are trimmed.
	 */
	private String[] getNameValue(String attrValue) {
		String[] nameValue = attrValue.split("=", 2);

		if (nameValue.length == 1) {
			nameValue = new String[] { nameValue[0], "" };
		}

		nameValue[0] = nameValue[0].replaceFirst("^\\s+", ""); // leading
																// whitespace
		nameValue[0] = nameValue[0].replaceFirst("\\s+$", ""); // trailing
																// whitespace
		nameValue[1] = nameValue[1].replaceFirst("^\\s+", "");
		nameValue[1] = nameValue[1].replaceFirst("\\s+$", "");
		return nameValue;

	}


	public void clearCookies() {
		cookies.clear();		
	}

	/**
	 * US locale fixes day and month names; null comes back when neither pattern parses.
	 */
	private Date parseExpires(String value) {
		String[] patterns = { "EEE, dd MMM yyyy HH:mm:ss zzz",
				"EEE, dd-MMM-yyyy HH:mm:ss zzz" };
		for (String pattern : patterns) {
			try {
				return new SimpleDateFormat(pattern, Locale.US).parse(value);
			} catch (ParseException e) {
				// try the next pattern
			}
		}
		return null;
	}
}
