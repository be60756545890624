package com.nokia.oss.desmdl.mdlcor.event;

import com.nokia.oss.desmdl.mdlcor.model.AspectType;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.desmdl.mdlcor.model.RelationshipType;
import com.nokia.oss.interfaces.uimodule.utilities.concurrency.ConcurrentHashMap;

import java.util.Map;

import org.openide.util.NbBundle;

public class EventChannelURL {

	public static final String ENTITY_URL = "entity";

	public static final String ASPECT_URL = "aspect";

	public static final char CHANNEL_SEPARATOR = '/';

	public static final String TYPE_SEPARATOR = ":/";

	public static final String ROOT_CHANNEL = "entity://";

	/**
	 * Shared by parse and instance and created lazily by getUrlCache; entries are only ever added.
	 */
	private static Map theUrlCache;

	private String myUrl;

	private DomainEntityType myDomainType;

	private AspectType myAspectType;

	private RelationshipType myRelationshipType;

	private EventChannelURL(String url, DomainEntityType domainType, AspectType aspectType,
			RelationshipType relType) {
		myUrl = url;
		myDomainType = domainType;
		myAspectType = aspectType;
		myRelationshipType = relType;
	}

	/**
	 * Used only by parse; parseUrl fills in the type fields, and a bad URL throws before the
	 * instance can be cached.
	 */
	private EventChannelURL(String url) throws IllegalArgumentException, ModelException {
		myUrl = url;
		parseUrl(url);
	}

	/**
	 * Aspect and relationship channels give an empty array. The root gives one entity channel per
	 * domain type in the model, and an entity channel gives one aspect channel per aspect of its
	 * type.
	 */
	public EventChannelURL[] getChildrenURLs() {
		EventChannelURL[] children = null;
		if (!isEntityChannel()) {
			children = new EventChannelURL[0];
		} else if (isRootChannel()) {
			DomainModel model = DomainModel.getDefault();
			DomainEntityType[] types = model.lookupAllDomainTypes();
			children = new EventChannelURL[types.length];
			for (int index = 0; index < types.length; index++) {
				children[index] = entityChannel(types[index]);
			}
		} else {
			DomainEntityType domainType = getDomainType();
			AspectType[] aspects = domainType.getAspects();
			children = new EventChannelURL[aspects.length];
			for (int index = 0; index < aspects.length; index++) {
				children[index] = aspectChannel(aspects[index]);
			}
		}
		return children;
	}

	/**
	 * Only the root has no parent and throws IllegalStateException. An entity channel's parent is
	 * the root; any other channel's parent is the entity channel of its domain type.
	 */
	public EventChannelURL getParentURL() throws IllegalStateException {
		EventChannelURL parent = null;
		if (isRootChannel() == true) {
			String message = NbBundle.getMessage(EventChannelURL.class, "NoParent");
			throw new IllegalStateException(message);
		} else {
			if (isEntityChannel() == true) {
				parent = rootChannel();
			} else {
				parent = entityChannel(myDomainType);
			}
		}
		return parent;
	}

	public static EventChannelURL rootChannel() {
		return instance(null, null, null);
	}

	public static EventChannelURL entityChannel(String domainType) throws ModelException {
		DomainModel model = DomainModel.getDefault();
		DomainEntityType domainEntityType = model.lookupDomainType(domainType);
		return instance(domainEntityType, null, null);
	}

	public static EventChannelURL entityChannel(DomainEntityType domainType) {
		return instance(domainType, null, null);
	}

	/**
	 * Looks up the domain type by name, then the aspect on it; a ModelException from the lookup
	 * propagates.
	 */
	public static EventChannelURL aspectChannel(String domainTypeType, String aspectType)
			throws ModelException {
		DomainModel model = DomainModel.getDefault();
		DomainEntityType domainType = model.lookupDomainType(domainTypeType);

		AspectType aspT = domainType.getAspect(aspectType);
		return instance(domainType, aspT, null);
	}

	public static EventChannelURL aspectChannel(AspectType aspectType) {
		return instance(aspectType.getDomainEntityType(), aspectType, null);
	}

	public static EventChannelURL parse(String url) throws IllegalArgumentException, ModelException {
		EventChannelURL channel = null;
		if (getUrlCache().containsKey(url) == true) {
			channel = (EventChannelURL) getUrlCache().get(url);
		} else {
			channel = new EventChannelURL(url);
			getUrlCache().put(url, channel);
		}
		return channel;
	}

	public DomainEntityType getDomainType() {
		return myDomainType;
	}

	public AspectType getAspectType() {
		return myAspectType;
	}

	public RelationshipType getRelationshipType() {
		return myRelationshipType;
	}

	public boolean isAspectChannel() {
		return (myAspectType != null);
	}

	public boolean isRelationshipChannel() {
		return (myRelationshipType != null);
	}

	public boolean isEntityChannel() {
		return myAspectType == null && myRelationshipType == null;
	}

	public boolean isRootChannel() {
		return isEntityChannel() && myDomainType == null;
	}

	@Override
	public String toString() {
		return myUrl;
	}

	@Override
	public int hashCode() {
		return myUrl.hashCode();
	}

	/**
	 * Compares URL strings only, so two instances built for the same URL are equal even when not
	 * identical.
	 */
	public boolean equals(Object obj) {
		boolean equals = this == obj;
		if (equals == false) {
			if (obj instanceof EventChannelURL) {
				EventChannelURL dec = (EventChannelURL) obj;
				equals = myUrl.equals(dec.myUrl);
			}
		}
		return equals;
	}

	private static Map getUrlCache() {
		// The map is built outside the lock, and the second check inside lets only the first map
		// built be stored.
		if (theUrlCache == null) {
			Map cache = new ConcurrentHashMap();
			synchronized (EventChannelURL.class) {
				if (theUrlCache == null) {
					theUrlCache = cache;
				}
			}
		}
		return theUrlCache;
	}

	private static EventChannelURL instance(DomainEntityType domainType, AspectType aspectType,
			RelationshipType relType) {
		String url = makeUrl(domainType, aspectType, relType);
		EventChannelURL channel = null;
		if (getUrlCache().containsKey(url) == true) {
			channel = (EventChannelURL) getUrlCache().get(url);
		} else {
			channel = new EventChannelURL(url, domainType, aspectType, relType);
			getUrlCache().put(url, channel);
		}
		return channel;
	}

	private static String makeUrl(DomainEntityType domainType, AspectType aspType,
			RelationshipType relType) {
		StringBuffer url = new StringBuffer();
		url.append(TYPE_SEPARATOR);
		url.append(CHANNEL_SEPARATOR);
		String urlType = ENTITY_URL;
		if (domainType != null) {
			url.append(domainType.getName());
			if (aspType != null) {
				url.append(CHANNEL_SEPARATOR);
				url.append(aspType.getName());
				urlType = ASPECT_URL;
			}
		}
		url.insert(0, urlType);
		return url.toString();
	}

	private void parseUrl(String url) throws IllegalArgumentException, ModelException {
		boolean ok = false;

		String[] typeTokens = url.split("://");
		if (typeTokens.length == 1) {
			// an entity URL with null domain type
			if (typeTokens[0].equals(ENTITY_URL) == false) {
				Object[] args = new Object[] { url, typeTokens[0] };
				String message = NbBundle.getMessage(EventChannelURL.class, "InvalidUrlType", args);
				throw new IllegalArgumentException(message);
			}
			ok = true;
		} else if (typeTokens.length == 2) {
			String[] tokens = typeTokens[1].split(Character.toString(CHANNEL_SEPARATOR));
			if (tokens.length == 1) {
				// an entity URL pointing at a declared domain type
				if (typeTokens[0].equals(ENTITY_URL) == false) {
					Object[] args = new Object[] { url, typeTokens[0] };
					String message = NbBundle.getMessage(EventChannelURL.class, "InvalidUrlType", args);
					throw new IllegalArgumentException(message);
				}
				ok = parseEntityURL(url, tokens[0]);
			} else if (tokens.length == 2) {
				// an aspect URL pointing at a declared domain aspect
				if (typeTokens[0].equals(ASPECT_URL) == false) {
					Object[] args = new Object[] { url, typeTokens[0] };
					String message = NbBundle.getMessage(EventChannelURL.class, "InvalidUrlType", args);
					throw new IllegalArgumentException(message);
				}
				ok = parseAspectURL(url, tokens[0], tokens[1]);
			} else {
				Object[] args = new Object[] { url };
				String message = NbBundle.getMessage(EventChannelURL.class, "MalformedUrl", args);
				throw new IllegalArgumentException(message);
			}
		} else {
			Object[] args = new Object[] { url };
			String message = NbBundle.getMessage(EventChannelURL.class, "MalformedUrl", args);
			throw new IllegalArgumentException(message);
		}
		if (ok == false) {
			Object[] args = new Object[] { url };
			String message = NbBundle.getMessage(EventChannelURL.class, "MalformedUrl", args);
			throw new IllegalArgumentException(message);
		}
	}

	private boolean parseEntityURL(String url, String domainType) throws IllegalArgumentException,
			ModelException {
		DomainModel model = DomainModel.getDefault();
		// An undeclared type throws InvalidDomainType before any lookup; a declared name whose
		// lookup returns null makes this return false, which parseUrl reports as MalformedUrl.
		if (model.isDomainTypeDeclared(domainType) == false) {
			Object[] args = new Object[] { url, domainType };
			String message = NbBundle.getMessage(EventChannelURL.class, "InvalidDomainType", args);
			throw new IllegalArgumentException(message);
		}

		myDomainType = model.lookupDomainType(domainType);

		return myDomainType != null;
	}

	private boolean parseAspectURL(String url, String domainType, String aspect)
			throws IllegalArgumentException, ModelException {
		DomainModel model = DomainModel.getDefault();
		if (model.isDomainTypeDeclared(domainType) == false) {
			Object[] args = new Object[] { url, domainType };
			String message = NbBundle.getMessage(EventChannelURL.class, "InvalidDomainType", args);
			throw new IllegalArgumentException(message);
		}

		myDomainType = model.lookupDomainType(domainType);
		// The domain type is already set here, but an exception still keeps this instance out of
		// the cache.
		if (myDomainType.hasAspect(aspect) == false) {
			Object[] args = new Object[] { url, aspect };
			String message = NbBundle.getMessage(EventChannelURL.class, "InvalidAspect", args);
			throw new IllegalArgumentException(message);
		}

		myAspectType = myDomainType.getAspect(aspect);

		return myAspectType != null;
	}

}
