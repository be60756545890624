/*
 * Turns a parsed Date into the object a model hands out.
 */
package com.nokia.oss.interfaces.uimodule.uicomponents.dateandtime;

import java.util.Date;

public interface DateCreator {
    
    public Object create(Date fromWhichToCreate);

}
