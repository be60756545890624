/*
 * Combines two style dependence listeners into one, building a binary tree that passes each event
 * to both branches. add and remove grow and prune these trees, with null standing for no listener.
 */
package ilog.cpl.style.internal;

/**
 *
 * The event multicaster, a composite pattern
 *
 */
public class IlpStyleDependenceEventMulticaster implements
        IlpStyleDependenceListener {
    /**
     * First listener
     */
    private IlpStyleDependenceListener first;
    /**
     * Second listener
     */
    private IlpStyleDependenceListener second;

    /**
     * Creates the multicaster
     */
    public IlpStyleDependenceEventMulticaster(IlpStyleDependenceListener first,
            IlpStyleDependenceListener second) {
        this.first = first;
        this.second = second;
    }

    // implements IlpStyleDependenceListener
    public void dependenceChanged(IlpStyleDependenceEvent event) {
        // The first branch is notified before the second. add never builds a node with a null
        // child.
        first.dependenceChanged(event);
        second.dependenceChanged(event);
    }

    public static IlpStyleDependenceListener add(
            IlpStyleDependenceListener a, IlpStyleDependenceListener b) {
        if (a == null)
            return b;
        if (b == null)
            return a;
        return new IlpStyleDependenceEventMulticaster(a, b);
    }

    public static IlpStyleDependenceListener remove(
            IlpStyleDependenceListener source,
            IlpStyleDependenceListener toRemove) {
        if (source instanceof IlpStyleDependenceEventMulticaster) {
            IlpStyleDependenceEventMulticaster multicaster = (IlpStyleDependenceEventMulticaster) source;
            // Recurses into both children, so every matching leaf is removed, not only the first.
            IlpStyleDependenceListener a = remove(multicaster.first, toRemove);
            IlpStyleDependenceListener b = remove(multicaster.second, toRemove);
            // Rebuilds only when a side changed, and add collapses a null side: removing b from
            // (a,b) gives a.
            if (a != multicaster.first || b != multicaster.second)
                return add(a, b);
            
        }
        else if (source == toRemove) {
            return null;
        }

        return source;
    }
}
