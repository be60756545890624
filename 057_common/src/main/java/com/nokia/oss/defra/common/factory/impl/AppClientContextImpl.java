/*
 * Stores beans in a HashMap and guards it with a lock. Both are static, so every instance shares
 * the same beans. A missing ID yields null, while a null ID is logged and rejected.
 */
package com.nokia.oss.defra.common.factory.impl;

import com.nokia.oss.defra.common.factory.AppClientContext;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class AppClientContextImpl implements AppClientContext {

    private static final Logger LOGGER = Logger.getLogger(AppClientContextImpl.class.getName());
    private static Map<ID, Object> beanReferences = new HashMap<>(1);
    private static final Object LOCK = new Object();

    @Override
    public <T> T getBean(ID id) {
        synchronized (LOCK) {
            if (id == null)
            {
                LOGGER.log(Level.SEVERE, "Input ID is null");
                throw new NullPointerException("ID cannot be null");
            }
            // This is an unchecked cast, so a mismatched T surfaces as ClassCastException at the
            // caller's use.
            return (T) beanReferences.get(id);
        }
    }

    @Override
    public <T> void putBean(ID id, T bean) {
        synchronized (LOCK) {
            // Replaces any bean stored earlier under the same ID.
            beanReferences.put(id, bean);
        }
    }
}
