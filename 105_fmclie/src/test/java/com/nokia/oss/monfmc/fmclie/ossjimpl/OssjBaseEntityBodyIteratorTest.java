/*
 * Builds the alarm list's iterator from an authorizer that answers isAdminUser with true and a
 * server iterator whose every call returns an empty alarm array. It sets two queries and checks
 * that next returns null when neither yields alarms.
 */
package com.nokia.oss.monfmc.fmclie.ossjimpl;

import static org.junit.jupiter.api.Assertions.assertNull;

import com.nokia.oss.descor.coraut.authorizer.Authorizer;
import com.nokia.oss.monfmc.fmclie.alarmauthorizer.AlarmViewScopeAuthorizer;

import java.lang.reflect.Proxy;

import javax.oss.fault.AlarmValue;
import javax.oss.fault.AlarmValueIterator;

import org.junit.jupiter.api.Test;

/**
 * The alarm list's iterator over a query of several named queries: the server's iterator has no
 * alarms for any of them.
 */
class OssjBaseEntityBodyIteratorTest {

    @Test
    void twoQueriesWithoutAlarmsGiveNoAlarm() {
        // The proxy returns true only for isAdminUser and null for any other method; a null for a
        // primitive return type would throw, so only that method may be called on it.
        Authorizer admin = (Authorizer) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] { Authorizer.class }, (p, m, a) -> m.getName().equals("isAdminUser") ? true : null);
        AlarmValueIterator none = (AlarmValueIterator) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] { AlarmValueIterator.class }, (p, m, a) -> new AlarmValue[0]);
        OssjBaseEntityBodyIterator alarms = new OssjBaseEntityBodyIterator(new AlarmViewScopeAuthorizer(null, admin), none);
        // With two queries, both get the same empty answer, since the proxy answers every call
        // alike.
        alarms.setQueriesCount(2);

        assertNull(alarms.next());
    }
}
