/*
 * Describes one change to a domain entity. It carries the entity, the channel the event arrived
 * on, a details string and an integer type ID that is set after construction. The constructor
 * rejects an entity whose type differs from the channel's domain type. The ID constants are
 * matched by exact value, both in toString and in the buffered adapter's consume switch.
 */
package com.nokia.oss.desmdl.mdlcor.event;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;

import java.util.EventObject;

import org.openide.util.NbBundle;

public class DomainEntityEvent extends EventObject {
	private static final long serialVersionUID = 1L;

	public static final String UNKNOWN = "*";

	public static final String REMOTE = "Server";

	public static final String LOCAL = "Client";

	public static final int ASPECT_CHANGED = 1;

	public static final int ASPECT_REMOVED = 2;

	public static final int ASPECT_ADDED = 4;

	public static final int ENTITY_CREATED = 8;

	public static final int ENTITY_DELETED = 128;

	private String myDetails;

	/**
	 * Transient, so after Java serialization this field comes back null while the entity and
	 * details survive.
	 */
	private transient EventChannelURL myEventChannel;

	private DomainEntity myEntity;

	/**
	 * Stays 0 until setID is called; 0 matches no constant, so toString reports unknown.
	 */
	private int myID;

	public DomainEntityEvent(DomainEntity entity, EventChannelURL channel) {
		this(entity, channel, UNKNOWN);
	}

	public DomainEntityEvent(DomainEntity entity, EventChannelURL channel, String details) {
		super(entity);
		myEntity = entity;
		myEventChannel = channel;
		myDetails = details;
		// The type objects are compared with equals; a mismatch throws IllegalArgumentException
		// with the localized MisleadingURL message, which names the type id and the channel.
		if (entity.getType().equals(channel.getDomainType()) == false) {
			Object[] args = new Object[] { entity.getTypeId(), channel };
			String message = NbBundle.getMessage(DomainEntityEvent.class, "MisleadingURL", args);
			throw new IllegalArgumentException(message);
		}
	}

	public DomainEntity getEntity() {
		return myEntity;
	}

	public int getID() {
		return myID;
	}

	public void setID(int eventID) {
		myID = eventID;
	}

	public EventChannelURL getEventChannel() {
		return myEventChannel;
	}

	public String getDetails() {
		return myDetails;
	}

	public String toString() {
		String strEventType = null;
		switch (myID) {
		case ASPECT_CHANGED:
			strEventType = "ASPECT_CHANGED";
			break;
		case ASPECT_REMOVED:
			strEventType = "ASPECT_REMOVED";
			break;
		case ASPECT_ADDED:
			strEventType = "ASPECT_ADDED";
			break;
		case ENTITY_CREATED:
			strEventType = "ENTITY_CREATED";
			break;
		case ENTITY_DELETED:
			strEventType = "ENTITY_DELETED";
			break;
		default:
			strEventType = "unknown";
			break;
		}
		return "DomainEntityEvent [ entity=" + myEntity.getKey().stringify() + ", " + strEventType + ", channel="
				+ myEventChannel + ", details=" + myDetails + "]";
	}

}
