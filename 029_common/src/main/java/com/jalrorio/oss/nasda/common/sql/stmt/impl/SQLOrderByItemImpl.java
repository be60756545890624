/*
 * Writes one ORDER BY entry as the wrapped item, followed by DESC only when descending order was
 * requested.
 */
package com.jalrorio.oss.nasda.common.sql.stmt.impl;

import com.jalrorio.oss.nasda.common.sql.stmt.SQLBuffer;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLItem;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLObject;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLOrderByItem;

/**
 * ORDER BY item
 * 
 */
public final class SQLOrderByItemImpl extends SQLObject implements
		SQLOrderByItem {

	public SQLOrderByItemImpl(SQLItem item, boolean isAscendingOrder) {
		myItem = item;
		myIsAscendingOrder = isAscendingOrder;
	}

	@Override
	public void appendTo(SQLBuffer buf) {
		myItem.appendTo(buf);
		// Ascending order adds no keyword and relies on the SQL default, e.g. "name" versus "name
		// DESC".
		if (!myIsAscendingOrder) {
			buf.append(SQLWord.DESC);
		}
	}

	private final SQLItem myItem;

	private final boolean myIsAscendingOrder;

}
