/*
 * Declares a named query carrying a type string, with TYPE as its attribute name.
 */
package com.nokia.oss.desfis.filtif;

import javax.oss.NamedQueryValue;

public interface QueryFilterByTypeValue extends NamedQueryValue
{
    public static final String TYPE = "type";

    public String getType();
    public void setType(String type);
}
