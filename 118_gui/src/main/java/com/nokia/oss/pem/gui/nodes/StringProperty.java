/*
 * A Node.Property of type String whose value lives in a field, so getValue and setValue just read
 * and replace it. Two flags decide canRead and canWrite, and by default the property is readable
 * and not writable.
 */
package com.nokia.oss.pem.gui.nodes;

import java.lang.reflect.InvocationTargetException;

import org.openide.nodes.Node;

/**
 * general property with a String type
 *
 */
public class StringProperty extends Node.Property {
	/**
	 * Typed Object, so setValue stores any object without checking that it is a String.
	 */
	Object value;
	private boolean readToggle = true;
	private boolean writeToggle = false;

	public StringProperty(String name, String value, String displayName, String description) {
		super(String.class);
		this.value = value;
		super.setName(name);
		super.setShortDescription(description);
		super.setDisplayName(displayName);
	}

	/**
	 * This is the only constructor that can make the property writable or unreadable.
	 */
	public StringProperty(String name, String value, String displayName, String description, boolean readToggle, boolean writeToggle) {
		super(String.class);
		this.value = value;
		super.setName(name);
		super.setShortDescription(description);
		super.setDisplayName(displayName);
		this.readToggle = readToggle;
		this.writeToggle = writeToggle;
	}

	/**
	 * No display name or description is set.
	 */
	public StringProperty(String name, String value) {
		super(String.class);
		this.value = value;
		super.setName(name);
	}

	@Override
	public boolean canRead() {
		return readToggle;
	}

	@Override
	public boolean canWrite() {
		return writeToggle;
	}

	@Override
	public Object getValue() throws IllegalAccessException, InvocationTargetException {
		return value;
	}

	@Override
	public void setValue(Object val) throws IllegalAccessException, IllegalArgumentException, InvocationTargetException {
		value = val;
	}
}
