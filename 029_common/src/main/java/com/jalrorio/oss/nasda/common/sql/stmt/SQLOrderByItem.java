/*
 * Marker type for items allowed in an ORDER BY list.
 */
package com.jalrorio.oss.nasda.common.sql.stmt;

public interface SQLOrderByItem extends SQLItem {
}
