package com.jalrorio.oss.nasda.common.jdbc.trace;

/**
 * This interface allows classes such as {@link TraceConnectionProxyFactory}
 * to become independent of any specific trace implementation.
 *
 */
public interface Tracer {

    /**
     * Trace a text message.
     *
     * @param s the text to trace
     */
    void trace(String s);

}
