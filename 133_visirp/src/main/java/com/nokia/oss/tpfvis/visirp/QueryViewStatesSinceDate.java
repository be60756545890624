/*
 * Named query value that holds a single Date, with DATE as its attribute name.
 */
package com.nokia.oss.tpfvis.visirp;

import javax.oss.NamedQueryValue;

public interface QueryViewStatesSinceDate extends NamedQueryValue 
{
	public static final String DATE = "date";
	
	public java.util.Date getDate(); 
	
	public void setDate(java.util.Date value);
}
