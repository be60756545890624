/*
 * Keeps one shared table mapping each decoration source to a non-negative position, plus an
 * in-state and an out-state reference. Positions are added or dropped through setPosition, and any
 * recorded position makes isStackerActive return true.
 */
package ilog.tgo.graphic;

import ilog.util.internal.IlAVector;

public class IltSecondaryStatePositioner {

    /**
     * Created eagerly; the private constructor makes this the only instance, reached through
     * GetInstance.
     */
    private static IltSecondaryStatePositioner instance = new IltSecondaryStatePositioner();

    private IltDecorationSource inState;

    private IltDecorationSource outState;

    private IlAVector positions = new IlAVector();

    private IltSecondaryStatePositioner() {}

    public static IltSecondaryStatePositioner GetInstance() {
        return IltSecondaryStatePositioner.instance;
    }

    public boolean isStackerActive() {
        return !this.positions.isEmpty();
    }

    /**
     * A negative position removes the entry. For example, setPosition(s, -1) after setPosition(s,
     * 2) makes getPosition(s) return -1 again.
     */
    public void setPosition(IltDecorationSource state, int position) {
        if (position >= 0) {
            this.positions.put(state, new Integer(position));
        } else {
            this.positions.remove(state);
        }
    }

    /**
     * Returns -1 for a source with no entry, the same value a removal leaves.
     */
    public int getPosition(IltDecorationSource state) {
        Integer position = (Integer) this.positions.get(state);
        if (position != null) {
            return position.intValue();
        }
        return -1;
    }

    public void setInState(IltDecorationSource inState) {
        this.inState = inState;
    }

    public IltDecorationSource getInState() {
        return this.inState;
    }

    public void setOutState(IltDecorationSource outState) {
        this.outState = outState;
    }

    public IltDecorationSource getOutState() {
        return this.outState;
    }

}
// End of the IltSecondaryStatePositioner class.
