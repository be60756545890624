/*
 * Checks how CompositeManagedEntityValueIteratorImpl handles a remote member that fails during a
 * read. The local iterator gives one row and then none, while the remote one throws
 * RemoteException from getNext. The test expects the composite's getNext to pass the
 * RemoteException on, and expects remove to be the only call on the failed remote apart from
 * getNext.
 */
package com.nokia.oss.ods.odsitr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.oss.ManagedEntityValue;
import javax.oss.ManagedEntityValueIterator;

import org.junit.jupiter.api.Test;

/** A composite of a local iterator and a remote one, read all at once because one is local. */
class CompositeManagedEntityValueIteratorImplTest {

    @Test
    void aRemoteIteratorThatFailsIsRemovedAndItsFailureReported() throws Exception {
        // A row proxy that answers null to every call; only its presence in the result matters.
        ManagedEntityValue row = proxy(ManagedEntityValue.class, (p, m, a) -> null);
        LocalManagedEntityValueIteratorImpl local = new LocalManagedEntityValueIteratorImpl(null) {
            private boolean read;

            public ManagedEntityValue[] getNext(int howMany) {
                // One row on the first call and an empty array on every call after that.
                ManagedEntityValue[] rows = read ? new ManagedEntityValue[0] : new ManagedEntityValue[] { row };
                read = true;
                return rows;
            }
        };
        List<String> removed = new ArrayList<String>();
        // Records the name of every call except getNext, which always throws.
        ManagedEntityValueIterator remote = proxy(ManagedEntityValueIterator.class, (p, m, a) -> {
            if ("getNext".equals(m.getName())) {
                throw new RemoteException("connection lost");
            }
            removed.add(m.getName());
            return null;
        });

        CompositeManagedEntityValueIteratorImpl composite = new CompositeManagedEntityValueIteratorImpl(
                new ManagedEntityValueIterator[] { local, remote });

        assertThrows(RemoteException.class, () -> composite.getNext(10));
        assertEquals(Arrays.asList("remove"), removed);
    }

    private static <T> T proxy(Class<T> type, InvocationHandler handler) {
        // type.cast checks the proxy against the requested interface before returning it.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, handler));
    }
}
