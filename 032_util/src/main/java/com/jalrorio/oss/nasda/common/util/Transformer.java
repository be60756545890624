package com.jalrorio.oss.nasda.common.util;

/**
 * Maps one S to one R; null handling is left to implementations.
 */
public interface Transformer<S, R>
{
    /*
     * Transforms source object (S) into target object (R).
     */
    R transform(S source);
}
