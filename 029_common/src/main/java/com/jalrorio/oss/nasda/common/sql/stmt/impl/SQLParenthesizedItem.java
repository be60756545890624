/*
 * Wraps any non-null object so that it is written inside brackets, leaving the inner text to the
 * buffer's generic object append. The static appendTo lets callers bracket an item without
 * creating a wrapper. Equality and hash follow the wrapped object.
 */
package com.jalrorio.oss.nasda.common.sql.stmt.impl;

import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLBuffer;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLObject;

/**
 * Parenthesized object
 * 
 */
public final class SQLParenthesizedItem extends SQLObject {

	public SQLParenthesizedItem(Object item) {
		ValidateArgument.notNull(item);
		myItem = item;
	}

	@Override
	public void appendTo(SQLBuffer buf) {
		SQLParenthesizedItem.appendTo(buf, myItem);
	}

	/**
	 * @param buf
	 *            buffer to append the object parenthesized in
	 * @param item
	 *            object to append
	 */
	public static void appendTo(SQLBuffer buf, Object item) {
		buf.appendBracketStart();
		buf.appendObject(item);
		buf.appendBracketEnd();
	}

	@Override
	public boolean equals(Object o) {
		// Two wrappers are equal only when their wrapped objects are equal, so hashCode returns
		// the item's own hash to stay consistent.
		return o == this || o instanceof SQLParenthesizedItem
				&& myItem.equals(((SQLParenthesizedItem) o).myItem);
	}

	@Override
	public int hashCode() {
		return myItem.hashCode();
	}

	private final Object myItem;

}
