package ilog.cpl.interactor;

import ilog.cpl.graphic.IlpPoint;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * A class defining the state of an interactor, which keeps track of both
 * the active gesture and the gestures that are not being completed.
 *
 */
public class IlpInteractionState {

    /** Holds the current active gesture */
    private IlpGesture gesture;
    /** Holds all gestures that are not completed */
    private Set<IlpGesture> incompleteGestures =
        new HashSet<IlpGesture>();
    /**
     * This object may keep some additional information for each incomplete gesture
     */
    private Map<IlpGesture, Object> incompleteGestureStates =
        new HashMap<IlpGesture, Object>();

    /** Holds the starting position for a gesture */
    private IlpPoint startingPosition;

    /**
     * Returns the active gesture for this interactor.
     *
     * @return the active gesture
     */
    public IlpGesture getGesture() {
        return gesture;
    }

    /**
     * Sets the active gesture for this interactor.
     *
     * @param g the active gesture
     */
    public void setGesture(IlpGesture g) {
        gesture = g;
    }

    /**
     * Returns all incomplete gestures for this interactor.
     *
     * @return an unmodifiable set of incomplete gestures
     */
    public Set<IlpGesture> getIncompleteGestures() {
        // A read-only view of the live set: later adds and removes show through it.
        return
            Collections.unmodifiableSet(incompleteGestures);
    }

    public boolean hasIncompleteGestures() {
        return !incompleteGestures.isEmpty();
    }
    /**
     * Adds a gesture to the set of incomplete gestures for this interactor.
     *
     * @param g an incomplete gesture
     *
     * @see #removeIncompleteGesture
     */
    public void addIncompleteGesture(IlpGesture g) {
        // Null is refused. Adding a gesture already present changes nothing, since the set ignores
        // duplicates.
        if (g == null) {
            throw new IllegalArgumentException("Trying to add a null incomplete gesture");
        }
        incompleteGestures.add(g);
    }

    /**
     * Removes a gesture from the set of incomplete gestures for this
     * interactor, together with its additional state.
     *
     * @param g an incomplete gesture
     * @return {@code true} if the gesture was an incomplete gesture
     *
     * @see #addIncompleteGesture
     */
    public boolean removeIncompleteGesture(IlpGesture g) {
        // Any extra state is dropped even if the gesture was not incomplete. The return value
        // reflects only set membership.
        incompleteGestureStates.remove(g);
        return incompleteGestures.remove(g);
    }

    /**
     * Returns the additional state associated to the given incomplete gesture.
     * @param g one of the incomplete gestures.
     * @return The additional state associated to the given gesture or {@code null}
     * if the gesture has no additional state.
     */
    public Object getIncompleteGestureState(IlpGesture g) {
        // Null both when no state was set and when the gesture is not incomplete.
        return incompleteGestureStates.get(g);
    }

    /**
     * Sets the additional state for this incomplete gesture.
     * @param g one of the incomplete gestures.
     * @param state the state
     */
    public void setIncompleteGestureState(IlpGesture g, Object state) {
        // State can only be attached after addIncompleteGesture for that gesture; otherwise this
        // throws.
        if (g == null || !incompleteGestures.contains(g)) {
            throw new IllegalArgumentException("Trying to set additional state to an invalid gesture");
        }
        // A null state is stored as given and later reads back as null.
        incompleteGestureStates.put(g, state);
    }

    /**
     * Returns the starting position for the current gesture.
     *
     * @return the starting position for the current gesture
     * or {@code null} if the gesture has not yet started.
     *
     * @see #setStartingPosition
     */
    public IlpPoint getStartingPosition() {
        return startingPosition;
    }

    /**
     * Sets the starting position for the current gesture.
     *
     * @param pos the starting position for the current gesture
     *
     * @see #getStartingPosition
     */
    public void setStartingPosition(IlpPoint pos) {
        startingPosition = pos;
    }

    /**
     * Reset the state.
     */
    public void reset() {
        // Clears gesture, incomplete gestures, their states and the start position together,
        // leaving the state as freshly built.
        gesture = null;
        incompleteGestures.clear();
        incompleteGestureStates.clear();
        startingPosition = null;
    }
}
