/*
 * Row callback handler base with Object as its result type parameter.
 */
package com.jalrorio.oss.nasda.common.jdbc;

public abstract class VoidRCH extends RowCallbackHandler<Object> {
}
