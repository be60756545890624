/*
 * Callback for style dependence changes; the multicaster combines several into one.
 */
package ilog.cpl.style.internal;

public interface IlpStyleDependenceListener {
    public void dependenceChanged(IlpStyleDependenceEvent event);
}
