/*
 * Returns the given Date itself, so the model hands out plain Date objects.
 */
package com.nokia.oss.interfaces.uimodule.uicomponents.dateandtime;

import java.util.Date;

public class SameDateCreator implements DateCreator {

    @Override
    public Object create(Date fromWhichToCreate) {
        return fromWhichToCreate;
    }

}
