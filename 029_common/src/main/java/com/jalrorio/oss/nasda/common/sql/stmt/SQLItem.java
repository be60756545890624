/*
 * Anything that can write its own SQL text into an SQLBuffer.
 */
package com.jalrorio.oss.nasda.common.sql.stmt;

public interface SQLItem {
    void appendTo(SQLBuffer buf);
}
