/*
 * Single callback receiving a StyleChangeEvent when a style changes.
 */
package ilog.cpl.style;

public interface StyleChangeListener extends java.util.EventListener {

    void styleChanged(StyleChangeEvent styleChangeEvent1);
}
