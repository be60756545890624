/*
 * One-method interface taking a string per call; implementations decide what happens to it.
 */
package com.nokia.oss.rulejb.rulrgt;

public interface Trace {

    void trace(String str);
}
