/*
 * Wraps the date's millisecond value in a java.sql.Timestamp; a null argument throws
 * NullPointerException.
 */
package com.nokia.oss.interfaces.uimodule.uicomponents.dateandtime;

import java.sql.Timestamp;
import java.util.Date;

public class TimestampCreator implements DateCreator {

    @Override
    public Object create(Date fromWhichToCreate) {
        return new Timestamp(fromWhichToCreate.getTime());
    }

}
