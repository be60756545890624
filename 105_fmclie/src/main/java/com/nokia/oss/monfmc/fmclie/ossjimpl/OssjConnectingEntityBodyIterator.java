/*
 * Base alarm iterator built from an alarm value iterator, using a default scope authorizer.
 */
package com.nokia.oss.monfmc.fmclie.ossjimpl;

import javax.oss.fault.AlarmValueIterator;

public class OssjConnectingEntityBodyIterator extends OssjBaseEntityBodyIterator {

    public OssjConnectingEntityBodyIterator(AlarmValueIterator alarmIter) {
        super(alarmIter);
    }
}
