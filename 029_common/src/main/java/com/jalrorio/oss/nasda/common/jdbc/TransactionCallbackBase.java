/*
 * Base for transaction callbacks whose identity is an id object. equals, hashCode and toString all
 * use only that id, and the two-argument constructor combines it with a component id through
 * CompositeId.
 */
package com.jalrorio.oss.nasda.common.jdbc;

import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.util.ComponentId;
import com.jalrorio.oss.nasda.common.util.CompositeId;

public abstract class TransactionCallbackBase<R> implements TransactionCallback<R> {

    public TransactionCallbackBase(Object id) {
        ValidateArgument.notNull(id);
        myId = id;
    }

    public TransactionCallbackBase(ComponentId componentId, Object id) {
        this(CompositeId.get(componentId, id));
    }

    @Override
    public boolean equals(Object o) {
        // Two callbacks of different subclasses compare equal when their ids are equal, since the
        // check is on the base type.
        return o == this ||
            (o instanceof TransactionCallbackBase) && myId.equals(((TransactionCallbackBase<?>)o).myId);
    }

    @Override
    public int hashCode() {
        return myId.hashCode();
    }

    @Override
    public String toString() {
        return myId.toString();
    }

    private final Object myId;
}
