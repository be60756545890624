/*
 * Declares an attribute condition bounded by untyped low and high objects, with a clone.
 */
package com.nokia.oss.desfis.filtif;

public interface RangeCondition extends BasicCondition
{
    public Object getHigh();

    public void setHigh(Object object);

    public Object getLow();

    public void setLow(Object object);

    public Object clone();
}
