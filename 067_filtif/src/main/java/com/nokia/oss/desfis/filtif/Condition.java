/*
 * Declares the serializable, cloneable base of every condition, each linked to a source simple
 * filter value.
 */
package com.nokia.oss.desfis.filtif;

import java.io.Serializable;

public interface Condition extends Serializable, Cloneable 
{
    public SimpleFilterValue getSource();
    public void setSource(SimpleFilterValue parent);
}
