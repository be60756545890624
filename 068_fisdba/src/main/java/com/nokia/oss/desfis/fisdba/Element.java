/*
 * Declares accept, so that filter elements can be walked by a Visitor.
 */
package com.nokia.oss.desfis.fisdba;

public interface Element {

    public void accept(Visitor v);

}
