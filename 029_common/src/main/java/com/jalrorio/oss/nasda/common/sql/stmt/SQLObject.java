/*
 * Base for SQL fragments. It supplies toString by rendering into a new buffer, a shared EMPTY item
 * that writes nothing, and helpers that bundle two or three items into one.
 */
package com.jalrorio.oss.nasda.common.sql.stmt;

import com.jalrorio.oss.nasda.common.sql.stmt.impl.SQLBinaryObject;
import com.jalrorio.oss.nasda.common.sql.stmt.impl.SQLTernaryObject;

public abstract class SQLObject implements SQLItem {
    public static final SQLObject EMPTY = new SQLObject() {
	@Override
	public void appendTo(SQLBuffer buf) {
	}
    };

    public static SQLItem getCompositeObject(SQLItem item1, SQLItem item2) {
	return new SQLBinaryObject(item1, item2);
    }

    public static SQLItem getCompositeObject(SQLItem item1, SQLItem item2, SQLItem item3) {
	return new SQLTernaryObject(item1, item2, item3);
    }

    @Override
    public String toString() {
	// The size comes from getBufferSize, so subclasses that produce long text can give a size hint
	// above 255.
	final SQLBuffer buf = new SQLBuffer(getBufferSize());
	appendTo(buf);
	return buf.toString();
    }

    protected int getBufferSize() {
	return 255;
    }
}
