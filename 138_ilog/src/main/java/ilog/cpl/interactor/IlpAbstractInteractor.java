package ilog.cpl.interactor;

import ilog.cpl.graphic.IlpPoint;
import ilog.cpl.interactor.internal.IlpEventUtil;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.style.key.IlpKey;
import ilog.cpl.util.selection.IlpRepresentationObjectSelectionModel;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import javax.swing.Action;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

public abstract class IlpAbstractInteractor implements IlpInteractor {

  private IlpPopupMenuFactory popupMenuFactory;
  private IlpActionEventFactory actionEventFactory;
  /**
   * Maps each gesture to a list holding one entry per modifiers value. The list stays in the map
   * even after its last entry is removed.
   */
  private Map<IlpGesture, List<IlpGestureAction>> gestureActions = new HashMap<IlpGesture, List<IlpGestureAction>>();
  private Map<KeyStroke, IlpKeyStrokeAction> keyStrokeActions = new HashMap<KeyStroke, IlpKeyStrokeAction>();
  /**
   * Holds the same entry objects as the two maps, in the order they were added. getAction()
   * exposes this order.
   */
  private List<IlpInteractorAction> actions = new ArrayList<IlpInteractorAction>();
  /**
   * Distance in pixels, on either axis, that a drag must reach before it discards a pending click.
   * It is static, so all interactors share it.
   */
  private static int dragThreshold = 2;

  /**
   * The states are compared by identity, so they must be distinct objects. Their integer values
   * carry no meaning.
   */
  private static final Object STATE_FIRST_CLICK = new Integer(1);
  private static final Object STATE_FIRST_RELEASE = new Integer(2);
  private static final Object STATE_SECOND_CLICK = new Integer(3);

  /**
   * 1 for IlpObjectInteractor instances and 0 otherwise. It is compared with the per-step
   * thresholds (1, 2, 3) to decide whether an incomplete gesture reports the event as handled.
   */
  private int objectLevel = (this instanceof IlpObjectInteractor) ? 1 : 0;

  /**
   * Returns the associated pop-up menu factory. The invocation may return a null result if no pop-up menu factory has
   * been provided so far (through the
   * {@link ilog.cpl.interactor.IlpAbstractInteractor#setPopupMenuFactory(ilog.cpl.interactor.IlpPopupMenuFactory)
   * setPopupMenuFactory} method), in which case no pop-up menu is displayed when the user asks for it.
   * 
   * @return the associated pop-up menu factory.
   */
  public IlpPopupMenuFactory getPopupMenuFactory() {
    return popupMenuFactory;
  }

  /**
   * Associates a factory that creates a pop-up menu that is built when requested by the user and before displaying it
   * on the screen. This factory can be used to create or update the content of a pop-up menu depending on interactive
   * situations.
   * <p>
   * 
   * @param popupMenuFactory
   *          the pop-up menu factory to associate. May be <code>null</code> if no pop-up menu is to be displayed anymore
   *          when the user asks to display one.
   */
  public void setPopupMenuFactory(IlpPopupMenuFactory popupMenuFactory) {
    this.popupMenuFactory = popupMenuFactory;
  }

  /**
   * Returns an event factory factory. This factory is responsible for creating the action event passed as parameter of
   * the actions performed by this interactor.
   * 
   * @return the associated event factory.
   */
  public IlpActionEventFactory getActionEventFactory() {
    return actionEventFactory;
  }

  /**
   * Associates an event factory to this interactor. The factory is responsible for creating the action event passed as
   * a parameter of the actions performed by this interactor.
   * 
   * @param actionEventFactory
   *          the new event factory. May be <code>null</code> if no event is to be created when the user excutes an
   *          action.
   */
  public void setActionEventFactory(IlpActionEventFactory actionEventFactory) {
    this.actionEventFactory = actionEventFactory;
  }

  /**
   * Returns the associated action.
   * 
   * @param gesture
   *          the gesture for which an action is requested.
   * 
   * @return the associated action.
   */
  public Action getGestureAction(IlpGesture gesture) {
    return getGestureAction(gesture, 0);
  }

  /**
   * Returns the associated action.
   * 
   * @param gesture
   *          the gesture for which an action is requested.
   * @param modifiersEx
   *          additional modifiers as defined in {@link java.awt.event.InputEvent} class.
   * 
   * @return the associated action.
   */
  public Action getGestureAction(IlpGesture gesture, int modifiersEx) {
    // The query is converted before it is compared with the modifiers stored in each entry.
    modifiersEx = IlpEventUtil.convertModifiers(modifiersEx);
    Action plainAction = null;
    Action actionWithModifiersEx = null;

    final List gestureActionList = (List) gestureActions.get(gesture);
    if (gestureActionList != null) {
      Iterator iterator = gestureActionList.iterator();
      // Stops as soon as both candidates are found. updateGestureAction keeps at most one entry
      // per modifiers value, so the order of the list does not change the result.
      while (iterator.hasNext() && (plainAction == null || actionWithModifiersEx == null)) {
        IlpGestureAction gestureAction = (IlpGestureAction) iterator.next();
        if (gestureAction.getModifiersEx() == 0)
          plainAction = gestureAction.getAction();
        if (gestureAction.getModifiersEx() == modifiersEx) {
          actionWithModifiersEx = gestureAction.getAction();
        }
      }
    }

    // Worked example with entries (0 -> A) and (CTRL -> B). A query with 0 gives A and a query
    // with CTRL gives B. A query with SHIFT gives null, unless getGestureModifiers returns SHIFT
    // for this gesture, in which case it gives A. With the default getGestureModifiers of 0, the
    // plain action is never used as a fallback.
    int gestureModifiers = getGestureModifiers(gesture);
    gestureModifiers = IlpEventUtil.convertModifiers(gestureModifiers);

    // fall back to the plain action only when the gesture's own non-zero modifiers are used

    boolean modifiersMatch = (gestureModifiers != 0 && gestureModifiers == modifiersEx);
    if (modifiersMatch) {
      if (actionWithModifiersEx != null) {
        return actionWithModifiersEx;
      } else {
        return plainAction;
      }
    } else {
      return actionWithModifiersEx;
    }
  }

  /**
   * Changes the action used for the specified gesture.
   * 
   * @param gesture
   *          the gesture for which the action is changed.
   * @param action
   *          the new action for this gesture, which may be <code>null</code> if this gesture is to be ignored by this
   *          interactor.
   */
  public void setGestureAction(IlpGesture gesture, Action action) {
    setGestureAction(gesture, 0, action);
  }

  /**
   * Changes the action used for the specified gesture.
   * 
   * @param gesture
   *          the gesture for which the action is changed.
   * @param modifiersEx
   *          additional modifiers as defined in {@link java.awt.event.InputEvent} class.
   * @param action
   *          the new action for this gesture, which may be <code>null</code> if this gesture is to be ignored by this
   *          interactor.
   */
  public void setGestureAction(IlpGesture gesture, int modifiersEx, Action action) {
    updateGestureAction(new IlpGestureAction(gesture, modifiersEx, action));
  }

  /**
   * Invoked to obtain the mouse button associated with a gesture.
   * <p>
   * 
   * @param gesture
   *          the gesture for which the mouse button is requested.
   * @return one of <code>{@link java.awt.event.InputEvent#BUTTON1_DOWN_MASK BUTTON1_DOWN_MASK},
   *    {@link java.awt.event.InputEvent#BUTTON2_DOWN_MASK BUTTON2_DOWN_MASK} or
   *    {@link java.awt.event.InputEvent#BUTTON3_DOWN_MASK BUTTON3_DOWN_MASK}</code>, or <code>0</code> if this method
   *    cannot determine the mouse button to associate with this gesture.
   */
  public int getGestureButton(IlpGesture gesture) {
    // Gestures that are not click or double-click gestures return 0.
    if (gesture == IlpGesture.BUTTON1_CLICKED
        || gesture == IlpGesture.BUTTON1_DOUBLE_CLICKED)
      return MouseEvent.BUTTON1_DOWN_MASK;
    else if (gesture == IlpGesture.BUTTON2_CLICKED
        || gesture == IlpGesture.BUTTON2_DOUBLE_CLICKED)
      return MouseEvent.BUTTON2_DOWN_MASK;
    else if (gesture == IlpGesture.BUTTON3_CLICKED
        || gesture == IlpGesture.BUTTON3_DOUBLE_CLICKED)
      return MouseEvent.BUTTON3_DOWN_MASK;
    else
      return 0;
  }

  /**
   * Invoked to obtain the modifiers associated with a gesture.
   * <p>
   * 
   * @param gesture
   *          the gesture for which the modifiers are requested.
   * @return a bit mask corresponding to the extended modifiers as defined in {@link java.awt.event.InputEvent} class.
   */
  public int getGestureModifiers(IlpGesture gesture) {
    // The default of 0 makes matchesGestureButton accept any modifiers, and getGestureAction
    // returns only exact-modifier entries.
    return 0;
  }

  /**
   * Returns the associated action.
   * 
   * @param keyStroke
   *          position for which an action is requested.
   * 
   * @return the associated action.
   */
  public Action getKeyStrokeAction(KeyStroke keyStroke) {
    // An unmapped key stroke returns null.
    IlpInteractorAction interactorAction = keyStrokeActions.get(keyStroke);
    return (interactorAction != null) ? interactorAction.getAction() : null;
  }

  /**
   * Changes the action used at the specified key stroke.
   * 
   * @param keyStroke
   *          the key stroke for which the action is changed.
   * @param action
   *          the new action for this position, which may be <code>null</code> if this position is to be ignored by this
   *          interactor.
   */
  public void setKeyStrokeAction(KeyStroke keyStroke, Action action) {
    updateKeyStrokeAction(new IlpKeyStrokeAction(keyStroke, action));
  }

  /**
   * One entry per key stroke. A null key stroke throws. A null action removes an existing entry
   * from both the map and the list, and does nothing if there is none. A non-null action replaces
   * the action in the existing entry, so the entry keeps its position in the list.
   */
  private void updateKeyStrokeAction(IlpKeyStrokeAction keyStrokeAction) {
    final KeyStroke keyStroke = keyStrokeAction.getKeyStroke();
    if (keyStroke == null)
      throw new IllegalArgumentException("Cannot associate an action with a null keystroke.");
    IlpInteractorAction interactorAction = keyStrokeActions.get(keyStroke);
    if (interactorAction != null) {
      if (keyStrokeAction.getAction() == null) {
        keyStrokeActions.remove(keyStroke);
        actions.remove(interactorAction);
      } else
        interactorAction.setAction(keyStrokeAction.getAction());
    } else {
      if (keyStrokeAction.getAction() != null) {
        actions.add(keyStrokeAction);
        keyStrokeActions.put(keyStroke, keyStrokeAction);
      }
    }
  }

  /**
   * Entries are keyed by gesture plus modifiers value. A null gesture throws. A null action
   * removes the matching entry, if any. Otherwise an existing entry is updated in place, or a new
   * one is appended to both the per-gesture list and the action list.
   */
  private void updateGestureAction(IlpGestureAction gestureAction) {
    final IlpGesture gesture = gestureAction.getGesture();
    if (gesture == null)
      throw new IllegalArgumentException("Cannot associate an action with a null gesture.");
    final Action action = gestureAction.getAction();
    final int modifiersEx = gestureAction.getModifiersEx();
    List gestureActionList = (List) gestureActions.get(gesture);
    if (action == null) {
      if (gestureActionList != null) {
        IlpGestureAction existingGestureAction = null;
        for (Iterator iterator = gestureActionList.iterator(); iterator.hasNext();) {
          IlpGestureAction current = (IlpGestureAction) iterator.next();
          if (current.getModifiersEx() == modifiersEx) {
            existingGestureAction = current;
            break;
          }
        }
        if (existingGestureAction != null) {
          gestureActionList.remove(existingGestureAction);
          actions.remove(existingGestureAction);
        }
      }
    } else {
      if (gestureActionList != null) {
        IlpInteractorAction interactorAction = null;
        for (Iterator iterator = gestureActionList.iterator(); iterator.hasNext();) {
          IlpGestureAction current = (IlpGestureAction) iterator.next();
          if (current.getModifiersEx() == modifiersEx) {
            interactorAction = current;
            break;
          }
        }
        if (interactorAction != null)
          interactorAction.setAction(action);
        else {
          gestureActionList.add(gestureAction);
          actions.add(gestureAction);
        }
      } else {
        gestureActionList = new ArrayList();
        actions.add(gestureAction);
        gestureActionList.add(gestureAction);
        gestureActions.put(gesture, gestureActionList);
      }
    }

  }

  /**
   * Configures this interactor with a set of actions to invoke.
   * 
   * @param newActions
   *          the set of actions. May be an empty array.
   */
  public void setAction(IlpInteractorAction[] newActions) {
    // Replaces the whole configuration. Elements with a null action are skipped. A later element
    // for the same key only replaces the action of the earlier one, which keeps its place. A null
    // array or element throws NullPointerException.
    keyStrokeActions.clear();
    gestureActions.clear();
    actions.clear();
    for (int i = 0; i < newActions.length; i++) {
      IlpInteractorAction action = newActions[i];
      if (action.isGestureAction())
        updateGestureAction((IlpGestureAction) action);
      else if (action.isKeyStrokeAction())
        updateKeyStrokeAction((IlpKeyStrokeAction) action);
    }
  }

  /**
   * Sets the specified action at the specified index. The index is used in the return value of the {@link #getAction()}
   * method which returns all the actions of the interactor.
   * 
   * @param index
   *          the index at which the action is to be added.
   * @param action
   *          the new action to be added.
   */
  public void setAction(int index, IlpInteractorAction action) {
    // A negative index leaves everything unchanged, including the mapping.
    if (index >= 0) {
      if (action.isGestureAction())
        updateGestureAction((IlpGestureAction) action);
      else if (action.isKeyStrokeAction())
        updateKeyStrokeAction((IlpKeyStrokeAction) action);
      if (action.getAction() != null) {
        // The entry is moved only when the list already holds this action object. An entry updated
        // in place through another object keeps its old position.
        int oldIndex = actions.indexOf(action);
        if (oldIndex >= 0 && oldIndex != index) {
          actions.remove(action);
          // check index correctness.
          int size = actions.size();
          // The list is padded with nulls so that add(index, ...) stays in range. The padding
          // slots then show up as null elements in getAction().
          for (int i = size; i < index; i++)
            actions.add(null);
          actions.add(index, action);
        }
      }
    }
  }

  /**
   * Returns all actions associated with this interactor.
   * 
   * @return the associated actions.
   * 
   * @see #setAction(IlpInteractorAction[])
   * @see #getAction(int)
   */
  public IlpInteractorAction[] getAction() {
    // Returns a new array. Changing it does not affect this interactor.
    IlpInteractorAction[] actionArray = new IlpInteractorAction[actions.size()];
    return actions.toArray(actionArray);
  }

  /**
   * Returns the action associated to the specified index. The index corresponds to the position in the result of the
   * {@link #getAction()} method.
   * 
   * @param actionIndex
   *          the index of the requested action.
   * @return the associated action.
   * 
   * @see #getAction()
   */
  public IlpInteractorAction getAction(int actionIndex) {
    int size = actions.size();
    // Out-of-range indexes return null instead of throwing.
    return (actionIndex >= 0 && actionIndex < size) ? actions.get(actionIndex) : null;
  }

  /**
   * Called by the associated view to enable this interactor to process an AWT event. The interactor processes KeyEvent,
   * FocusEvent and MouseEvent instances only, all other event types being ignored (no operation is performed with the
   * context).
   * <p>
   * 
   * @param context
   *          the interactor context that contains information about the current view and the current interactive state.
   * @param event
   *          the event to process.
   */
  public boolean processEvent(IlpInteractionContext context, AWTEvent event) {
    if (IlpInteractorLoggers.ilog_cpl_interactor.isLoggable(Level.FINEST))
      IlpInteractorLoggers.ilog_cpl_interactor.log(Level.FINEST, "{0}: processEvent (hash code = {1}) {2}", new Object[] {
          this, new Integer(event.hashCode()), event });
    // Key events skip delegation and pop-up handling. Mouse events try delegation first, then the
    // pop-up menu. A trigger that shows a menu is never seen as a gesture.
    if (event instanceof KeyEvent)
      return processKeyEvent(context, (KeyEvent) event);
    else if (event instanceof MouseEvent) {
      final MouseEvent mouseEvent = (MouseEvent) event;
      if (delegateEvent(context, mouseEvent))
        return true;
      if (displayPopupMenu(context, mouseEvent))
        return true;
      return processMouseOrFocusEvent(context, event);
    } else if (event instanceof FocusEvent)
      return processMouseOrFocusEvent(context, event);
    else {
      if (IlpInteractorLoggers.ilog_cpl_interactor.isLoggable(Level.FINER))
        IlpInteractorLoggers.ilog_cpl_interactor.log(Level.FINER, "{0}: Don''t know how to manage this kind of event: {1}",
            new Object[] { this, event });
      return false;
    }
  }

  /**
   * Returns the interaction state associated with the specified context.
   * <p>
   * 
   * @param context
   *          the interaction context which contains the state to return.
   * 
   * @return the associated state.
   */
  protected abstract IlpInteractionState getInteractionState(IlpInteractionContext context);

  /**
   * Returns a flag indicating whether an abstract interactor can manage pure mouse or focus events. This method is
   * called when receiving a general MouseEvent that cannot be attached to any type of more specific interactor. The
   * method indicates if an associated gesture on which an action is performed can be identified. The default
   * implementation identifies the recognized gestures on which actions may be performed.
   * <p>
   * 
   * @param context
   *          the interactor context that contains information about the current view and the current interactive state.
   * @param event
   *          the event to process.
   * 
   * @return <code>true</code> to indicate that this interactor recognizes this event, <code>false</code> otherwise.
   */
  protected boolean processMouseOrFocusEvent(IlpInteractionContext context, AWTEvent event) {
    // Runs the click and double-click state machine for mouse events and maps focus and
    // enter/exit/move events straight to gestures. Returns true when an action ran or when an
    // incomplete gesture claims the event early (see objectLevel).
    IlpInteractionState state = getInteractionState(context);
    if (IlpInteractorLoggers.ilog_cpl_interactor.isLoggable(Level.FINEST))
      IlpInteractorLoggers.ilog_cpl_interactor.log(Level.FINEST,
          "{0}: processMouseOrFocusEvent {1}, state = {2}, incompleteGestures = {3}", new Object[] { this, event, state,
              state.getIncompleteGestures() });

    boolean hasActionPerformed = false;
    if (event instanceof FocusEvent) {
      switch (event.getID()) {
        case FocusEvent.FOCUS_GAINED:
          hasActionPerformed = processGesture(IlpGesture.FOCUS_IN, context, state, event);
          break;
        case FocusEvent.FOCUS_LOST:
          hasActionPerformed = processGesture(IlpGesture.FOCUS_OUT, context, state, event);
          break;
        default:
          IlpInteractorLoggers.ilog_cpl_interactor
              .log(Level.FINER, "{0}: Unrecognized event {1}", new Object[] { this, event });
          break;
      }
    } else {
      final MouseEvent mouseEvent = (MouseEvent) event;
      final int convertedModifiers = IlpEventUtil.convertModifiers(mouseEvent.getModifiersEx());

      // Only a press with click count 1 starts a new interaction. The context and state are
      // cleared here, so anything left over from earlier gestures is dropped before tracking
      // starts again.
      if (event.getID() == MouseEvent.MOUSE_PRESSED && mouseEvent.getClickCount() == 1) {
        if (IlpInteractorLoggers.ilog_cpl_interactor.isLoggable(Level.FINEST))
          IlpInteractorLoggers.ilog_cpl_interactor.log(Level.FINEST, "{0}: Removing all incomplete gestures due to event {1}",
              new Object[] { this, event });
        context.reset();
        state.reset();
        // These are the raw modifiers of the first press. processGesture later strips the button
        // bits from them and uses them to choose the action, so holding or releasing a key after
        // the press does not change which action runs.
        context.setInitialModifiersEx(mouseEvent.getModifiersEx());
      }

      if (state.hasIncompleteGestures()) {
        if (IlpInteractorLoggers.ilog_cpl_interactor.isLoggable(Level.FINER))
          IlpInteractorLoggers.ilog_cpl_interactor.log(Level.FINER, "{0}: assuming subsequent mouse event {1}",
              new Object[] { this, event });
        // The loop runs over a copy because processGesture and removeIncompleteGesture take
        // gestures out of the state while it iterates.
        final HashSet incompleteGestures = new HashSet(state.getIncompleteGestures());
        for (Iterator iterator = incompleteGestures.iterator(); iterator.hasNext();) {
          final IlpGesture gesture = (IlpGesture) iterator.next();
          if (gesture == IlpGesture.BUTTON1_CLICKED) {
            if (event.getID() == MouseEvent.MOUSE_RELEASED && (mouseEvent).getClickCount() == 1
                && matchesGestureButton(mouseEvent, IlpGesture.BUTTON1_CLICKED)) {
              if (processGesture(gesture, context, state, event))
                hasActionPerformed = true;
            } else {
              // A pending gesture survives only MOUSE_CLICKED events and drags that stay under the
              // drag threshold. Any other event that does not advance it, such as a release of
              // another button, a larger drag or a move, discards it.
              if (!(event.getID() == MouseEvent.MOUSE_CLICKED || (event.getID() == MouseEvent.MOUSE_DRAGGED && !isMouseDragged(
                  context, state, mouseEvent)))) {
                if (IlpInteractorLoggers.ilog_cpl_interactor.isLoggable(Level.FINER))
                  IlpInteractorLoggers.ilog_cpl_interactor.log(Level.FINER,
                      "{0}: discarding gesture {1} because event is not BUTTON1_RELEASED", new Object[] { this, gesture });
                state.removeIncompleteGesture(gesture);
              }
            }
          } else if (gesture == IlpGesture.BUTTON2_CLICKED) {
            if (event.getID() == MouseEvent.MOUSE_RELEASED && (mouseEvent).getClickCount() == 1
                && matchesGestureButton(mouseEvent, IlpGesture.BUTTON2_CLICKED)) {
              if (processGesture(gesture, context, state, event))
                hasActionPerformed = true;
            } else {
              if (!(event.getID() == MouseEvent.MOUSE_CLICKED || (event.getID() == MouseEvent.MOUSE_DRAGGED && !isMouseDragged(
                  context, state, mouseEvent)))) {
                if (IlpInteractorLoggers.ilog_cpl_interactor.isLoggable(Level.FINER))
                  IlpInteractorLoggers.ilog_cpl_interactor.log(Level.FINER,
                      "{0}: discarding gesture {1} because event is not BUTTON2_RELEASED", new Object[] { this, gesture });
                state.removeIncompleteGesture(gesture);
              }
            }
          } else if (gesture == IlpGesture.BUTTON3_CLICKED) {
            if (event.getID() == MouseEvent.MOUSE_RELEASED && mouseEvent.getClickCount() == 1
                && matchesGestureButton(mouseEvent, IlpGesture.BUTTON3_CLICKED)) {
              if (processGesture(gesture, context, state, event))
                hasActionPerformed = true;
            } else {
              if (!(event.getID() == MouseEvent.MOUSE_CLICKED || (event.getID() == MouseEvent.MOUSE_DRAGGED && !isMouseDragged(
                  context, state, mouseEvent)))) {
                if (IlpInteractorLoggers.ilog_cpl_interactor.isLoggable(Level.FINER))
                  IlpInteractorLoggers.ilog_cpl_interactor.log(Level.FINER,
                      "{0}: discarding gesture {1} because event is not BUTTON3_RELEASED", new Object[] { this, gesture });
                state.removeIncompleteGesture(gesture);
              }
            }
          } else if (gesture == IlpGesture.BUTTON1_DOUBLE_CLICKED) {
            // Each double-click gesture steps through STATE_FIRST_CLICK (set at the press), then
            // STATE_FIRST_RELEASE (release, count 1), then STATE_SECOND_CLICK (press, count 2),
            // and fires on the release with count 2. States are compared with ==, so they must be
            // the constant objects above.
            if (state.getIncompleteGestureState(gesture) == STATE_FIRST_CLICK && event.getID() == MouseEvent.MOUSE_RELEASED
                && mouseEvent.getClickCount() == 1 && matchesGestureButton(mouseEvent, IlpGesture.BUTTON1_DOUBLE_CLICKED)) {
              state.setIncompleteGestureState(gesture, STATE_FIRST_RELEASE);
              // While the gesture is still incomplete, the event is reported as handled only if
              // objectLevel reaches the threshold for this step and an action is bound for the
              // current modifiers. An object-level interactor therefore claims the second press
              // but not the first release.
              if (objectLevel >= 2 && getGestureAction(gesture, convertedModifiers) != null)
                hasActionPerformed = true;
            } else if (state.getIncompleteGestureState(gesture) == STATE_FIRST_RELEASE
                && event.getID() == MouseEvent.MOUSE_PRESSED && mouseEvent.getClickCount() == 2
                && matchesGestureButton(mouseEvent, IlpGesture.BUTTON1_DOUBLE_CLICKED)) {
              state.setIncompleteGestureState(gesture, STATE_SECOND_CLICK);
              if (objectLevel >= 1 && getGestureAction(gesture, convertedModifiers) != null)
                hasActionPerformed = true;
            } else if (state.getIncompleteGestureState(gesture) == STATE_SECOND_CLICK
                && event.getID() == MouseEvent.MOUSE_RELEASED && mouseEvent.getClickCount() == 2
                && matchesGestureButton(mouseEvent, IlpGesture.BUTTON1_DOUBLE_CLICKED)) {
              // The single-click gesture for the same button also started at the first press and
              // already fired on the first release. A double click therefore runs the click action
              // first and the double-click action afterwards.
              if (processGesture(gesture, context, state, event))
                hasActionPerformed = true;
            } else {
              if (!(event.getID() == MouseEvent.MOUSE_CLICKED || (event.getID() == MouseEvent.MOUSE_DRAGGED && !isMouseDragged(
                  context, state, mouseEvent)))) {
                if (IlpInteractorLoggers.ilog_cpl_interactor.isLoggable(Level.FINER))
                  IlpInteractorLoggers.ilog_cpl_interactor.log(Level.FINER,
                      "{0}: discarding gesture {1} because event is not BUTTON1_RELEASED", new Object[] { this, gesture });
                state.removeIncompleteGesture(gesture);
              }
            }

          } else if (gesture == IlpGesture.BUTTON2_DOUBLE_CLICKED) {
            // Same state sequence as the button 1 double click, using button 2.
            if (state.getIncompleteGestureState(gesture) == STATE_FIRST_CLICK && event.getID() == MouseEvent.MOUSE_RELEASED
                && mouseEvent.getClickCount() == 1 && matchesGestureButton(mouseEvent, IlpGesture.BUTTON2_DOUBLE_CLICKED)) {
              state.setIncompleteGestureState(gesture, STATE_FIRST_RELEASE);
              if (objectLevel >= 2 && getGestureAction(gesture, convertedModifiers) != null)
                hasActionPerformed = true;
            } else if (state.getIncompleteGestureState(gesture) == STATE_FIRST_RELEASE
                && event.getID() == MouseEvent.MOUSE_PRESSED && mouseEvent.getClickCount() == 2
                && matchesGestureButton(mouseEvent, IlpGesture.BUTTON2_DOUBLE_CLICKED)) {
              state.setIncompleteGestureState(gesture, STATE_SECOND_CLICK);
              if (objectLevel >= 1 && getGestureAction(gesture, convertedModifiers) != null)
                hasActionPerformed = true;
            } else if (state.getIncompleteGestureState(gesture) == STATE_SECOND_CLICK
                && event.getID() == MouseEvent.MOUSE_RELEASED && mouseEvent.getClickCount() == 2
                && matchesGestureButton(mouseEvent, IlpGesture.BUTTON2_DOUBLE_CLICKED)) {
              if (processGesture(gesture, context, state, event))
                hasActionPerformed = true;
            } else {
              if (!(event.getID() == MouseEvent.MOUSE_CLICKED || (event.getID() == MouseEvent.MOUSE_DRAGGED && !isMouseDragged(
                  context, state, mouseEvent)))) {
                if (IlpInteractorLoggers.ilog_cpl_interactor.isLoggable(Level.FINER))
                  IlpInteractorLoggers.ilog_cpl_interactor.log(Level.FINER,
                      "{0}: discarding gesture {1} because event is not BUTTON2_RELEASED", new Object[] { this, gesture });
                state.removeIncompleteGesture(gesture);
              }
            }

          } else if (gesture == IlpGesture.BUTTON3_DOUBLE_CLICKED) {
            // Same state sequence as the button 1 double click, using button 3.
            if (state.getIncompleteGestureState(gesture) == STATE_FIRST_CLICK && event.getID() == MouseEvent.MOUSE_RELEASED
                && mouseEvent.getClickCount() == 1 && matchesGestureButton(mouseEvent, IlpGesture.BUTTON3_DOUBLE_CLICKED)) {
              state.setIncompleteGestureState(gesture, STATE_FIRST_RELEASE);
              if (objectLevel >= 2 && getGestureAction(gesture, convertedModifiers) != null)
                hasActionPerformed = true;
            } else if (state.getIncompleteGestureState(gesture) == STATE_FIRST_RELEASE
                && event.getID() == MouseEvent.MOUSE_PRESSED && mouseEvent.getClickCount() == 2
                && matchesGestureButton(mouseEvent, IlpGesture.BUTTON3_DOUBLE_CLICKED)) {
              state.setIncompleteGestureState(gesture, STATE_SECOND_CLICK);
              if (objectLevel >= 1 && getGestureAction(gesture, convertedModifiers) != null)
                hasActionPerformed = true;

            } else if (state.getIncompleteGestureState(gesture) == STATE_SECOND_CLICK
                && event.getID() == MouseEvent.MOUSE_RELEASED && mouseEvent.getClickCount() == 2
                && matchesGestureButton(mouseEvent, IlpGesture.BUTTON3_DOUBLE_CLICKED)) {
              if (processGesture(gesture, context, state, event))
                hasActionPerformed = true;
            } else {
              if (!(event.getID() == MouseEvent.MOUSE_CLICKED || (event.getID() == MouseEvent.MOUSE_DRAGGED && !isMouseDragged(
                  context, state, mouseEvent)))) {
                if (IlpInteractorLoggers.ilog_cpl_interactor.isLoggable(Level.FINER))
                  IlpInteractorLoggers.ilog_cpl_interactor.log(Level.FINER,
                      "{0}: discarding gesture {1} because event is not BUTTON3_RELEASED", new Object[] { this, gesture });
                state.removeIncompleteGesture(gesture);
              }
            }
          }

        } // loop over incomplete gestures
        if (!hasActionPerformed) {
          if (IlpInteractorLoggers.ilog_cpl_interactor.isLoggable(Level.FINER))
            IlpInteractorLoggers.ilog_cpl_interactor.log(Level.FINER,
                "{0}: discarding event {1} because it didn''t fit on any incomplete gesture", new Object[] { this, event });
        }
      } // if (state.hasIncompleteGestures())
      // An event that fed or completed a pending gesture is never also used to start a new one.
      if (!hasActionPerformed && !state.hasIncompleteGestures()) {
        // New gestures are only started when no incomplete gesture remains.
        switch (event.getID()) {
          case MouseEvent.MOUSE_PRESSED:
            if (mouseEvent.getClickCount() == 1) {
              // The press position is kept so that later drags can be measured against
              // dragThreshold.
              state.setStartingPosition(new IlpPoint(mouseEvent.getX(), mouseEvent.getY()));
              if (SwingUtilities.isLeftMouseButton(mouseEvent)) {
                if (IlpInteractorLoggers.ilog_cpl_interactor.isLoggable(Level.FINER))
                  IlpInteractorLoggers.ilog_cpl_interactor.log(Level.FINER,
                      "{0}: Starting incomplete gesture with BUTTON1 for {1}", new Object[] { this, event });
                // One press can register both the click and the double-click gesture for its
                // button. They are then tracked in parallel until each one completes or is
                // discarded.
                if (matchesGestureButton(mouseEvent, IlpGesture.BUTTON1_CLICKED)) {
                  state.addIncompleteGesture(IlpGesture.BUTTON1_CLICKED);
                  if (objectLevel >= 1 && getGestureAction(IlpGesture.BUTTON1_CLICKED, convertedModifiers) != null)
                    hasActionPerformed = true;
                }
                if (matchesGestureButton(mouseEvent, IlpGesture.BUTTON1_DOUBLE_CLICKED)) {
                  state.addIncompleteGesture(IlpGesture.BUTTON1_DOUBLE_CLICKED);
                  state.setIncompleteGestureState(IlpGesture.BUTTON1_DOUBLE_CLICKED, STATE_FIRST_CLICK);
                  // With objectLevel 0 or 1, a plain press never claims the event because of a
                  // bound double-click action.
                  if (objectLevel >= 3 && getGestureAction(IlpGesture.BUTTON1_DOUBLE_CLICKED, convertedModifiers) != null)
                    hasActionPerformed = true;
                }
              } else if (SwingUtilities.isMiddleMouseButton(mouseEvent)) {
                if (IlpInteractorLoggers.ilog_cpl_interactor.isLoggable(Level.FINER)) {
                  IlpInteractorLoggers.ilog_cpl_interactor.log(Level.FINER,
                      "{0}: Starting incomplete gesture with BUTTON2 for {1}", new Object[] { this, event });
                }
                if (matchesGestureButton(mouseEvent, IlpGesture.BUTTON2_CLICKED)) {
                  state.addIncompleteGesture(IlpGesture.BUTTON2_CLICKED);
                  if (objectLevel >= 1 && getGestureAction(IlpGesture.BUTTON2_CLICKED, convertedModifiers) != null)
                    hasActionPerformed = true;
                }
                if (matchesGestureButton(mouseEvent, IlpGesture.BUTTON2_DOUBLE_CLICKED)) {
                  state.addIncompleteGesture(IlpGesture.BUTTON2_DOUBLE_CLICKED);
                  state.setIncompleteGestureState(IlpGesture.BUTTON2_DOUBLE_CLICKED, STATE_FIRST_CLICK);
                  if (objectLevel >= 3 && getGestureAction(IlpGesture.BUTTON2_DOUBLE_CLICKED, convertedModifiers) != null)
                    hasActionPerformed = true;
                }
              } else if (SwingUtilities.isRightMouseButton(mouseEvent)) {
                if (IlpInteractorLoggers.ilog_cpl_interactor.isLoggable(Level.FINER)) {
                  IlpInteractorLoggers.ilog_cpl_interactor.log(Level.FINER,
                      "{0}: Starting incomplete gesture with BUTTON3 for {1}", new Object[] { this, event });
                }
                if (matchesGestureButton(mouseEvent, IlpGesture.BUTTON3_CLICKED)) {
                  state.addIncompleteGesture(IlpGesture.BUTTON3_CLICKED);
                  if (objectLevel >= 1 && getGestureAction(IlpGesture.BUTTON3_CLICKED, convertedModifiers) != null)
                    hasActionPerformed = true;
                }
                if (matchesGestureButton(mouseEvent, IlpGesture.BUTTON3_DOUBLE_CLICKED)) {
                  state.addIncompleteGesture(IlpGesture.BUTTON3_DOUBLE_CLICKED);
                  state.setIncompleteGestureState(IlpGesture.BUTTON3_DOUBLE_CLICKED, STATE_FIRST_CLICK);
                  if (objectLevel >= 3 && getGestureAction(IlpGesture.BUTTON3_DOUBLE_CLICKED, convertedModifiers) != null)
                    hasActionPerformed = true;
                }
              }
            } else {
              if (IlpInteractorLoggers.ilog_cpl_interactor.isLoggable(Level.FINER))
                IlpInteractorLoggers.ilog_cpl_interactor.log(Level.FINER,
                    "{0}: Unmanaged mouse event {1} because no incomplete gestures", new Object[] { this, event });
            }
            break;
          case MouseEvent.MOUSE_MOVED:
            // For a gesture that is not a button gesture, matchesGestureButton always returns
            // true.
            if (matchesGestureButton((MouseEvent) event, IlpGesture.MOUSE_MOVED)) {
              hasActionPerformed = processGesture(IlpGesture.MOUSE_MOVED, context, state, event);
            }
            break;
          case MouseEvent.MOUSE_ENTERED:
            hasActionPerformed = processGesture(IlpGesture.MOUSE_ENTERED, context, state, event);
            break;
          case MouseEvent.MOUSE_EXITED:
            hasActionPerformed = processGesture(IlpGesture.MOUSE_EXITED, context, state, event);
            break;
          // Drags and releases that arrive with no pending gesture land here and are ignored.
          default:
            if (IlpInteractorLoggers.ilog_cpl_interactor.isLoggable(Level.FINER))
              IlpInteractorLoggers.ilog_cpl_interactor.log(Level.FINER, "{0}: Unmanaged mouse event {1}",
                  new Object[] { this, event });
            break;
        }
      }
    }
    return hasActionPerformed;
  }

  /**
   * Processes a key event. The default implementation identifies whether a key stroke action is associated with the
   * event and performs it.
   * <p>
   * 
   * @param context
   *          the interaction context which contains the view and the interaction state at the time of interaction.
   * @param keyEvent
   *          the event to process.
   * 
   * @return <code>true</code> to indicate that the event was processed, <code>false</code> otherwise.
   */
  protected boolean processKeyEvent(IlpInteractionContext context, KeyEvent keyEvent) {
    Action action = getKeyStrokeAction(KeyStroke.getKeyStrokeForEvent(keyEvent));
    // A disabled action is not run, and the key event is reported as not processed.
    if (action != null && action.isEnabled()) {
      action.actionPerformed(createActionEvent(action, context, getInteractionState(context), keyEvent.getModifiers()));
      return true;
    }

    return false;
  }

  /**
   * Delegates a mouse event to another object. By default, the method returns <code>false</code> and no delegation is
   * performed. You can override this method to provide some delegation mechanism based on event analysis.
   * <p>
   * This method is called when processing a mouse event (or a subtype), by the <code>processEvent</code> method.
   * 
   * @param context
   *          the interaction context which contains the view and the interaction state at the time of interaction.
   * @param mouseEvent
   *          the mouse event to potentially delegate.
   * 
   * @return <code>true</code> to indicate that the event is delegated outside this interactor (it is then not processed
   *         by this object) and <code>false</code> otherwise.
   */
  protected boolean delegateEvent(IlpInteractionContext context, MouseEvent mouseEvent) {
    return false;
  }

  /**
   * Displays the associated pop-up menu if necesary. The default implementation checks if the specified event is a
   * pop-up trigger and, if so, tries to create a specific pop-up menu using the {@link #getPopupMenuFactory() pop-up
   * menu factory}. If the factory is set and produces a non-<code>null</code> pop-up menu, this menu is displayed
   * (using a {@link javax.swing.SwingUtilities#invokeLater(Runnable) SwingUtilities.invokeLater} method call) and the
   * event is considered as processed.
   * <p>
   * This method is called by the <code>processEvent</code> method when processing a mouse event (or a subtype), before
   * the <code>processMouseOrFocusEvent</code> method.
   * <p>
   * 
   * @param context
   *          the interaction context which contains the view and the interaction state at the time of interaction.
   * @param mouseEvent
   *          the mouse event to process.
   * 
   * @return <code>true</code> if the popup trigger was detected, the popup menu factory used to build the pop-up menu
   *         and the resulting pop-up menu were non-<code>null</code> objects, <code>false</code> otherwise.
   */
  protected boolean displayPopupMenu(IlpInteractionContext context, MouseEvent mouseEvent) {
    if (mouseEvent.isPopupTrigger()) {
      // Clearing the start position means later drags in this interaction never count as moves
      // past the threshold.
      getInteractionState(context).setStartingPosition(null);
      context.setPosition(new IlpPoint(mouseEvent.getX(), mouseEvent.getY()));

      // let interactors change current selection model
      IlpRepresentationObject representationObject = null;
      // A view context uses the first of its representation objects, in that collection's
      // iteration order. With none, the object is null and the selection gets cleared.
      if (context instanceof IlpViewInteractionContext) {
        IlpViewInteractionContext interactionContext = (IlpViewInteractionContext) context;
        // get first rep object
        if (!interactionContext.getRepresentationObjects().isEmpty())
          representationObject = interactionContext.getRepresentationObjects().iterator().next();
      } else if (context instanceof IlpObjectInteractionContext) {
        representationObject = ((IlpObjectInteractionContext) context).getRepresentationObject();
      }

      // The selection is updated before the factory is called, so the menu is built against the
      // adjusted selection.
      IlpRepresentationObjectSelectionModel representationObjectSelectionModel = context.getView()
          .getRepresentationObjectSelectionModel();
      if (representationObjectSelectionModel != null)
        manageSelection(context, representationObjectSelectionModel, representationObject);

      IlpPopupMenuFactory popupMenuFactory = getPopupMenuFactory();
      if (popupMenuFactory != null) {
        final JPopupMenu popupMenu = popupMenuFactory.createPopupMenu(context);
        if (popupMenu != null) {
          if (IlpInteractorLoggers.ilog_cpl_interactor.isLoggable(Level.FINER))
            IlpInteractorLoggers.ilog_cpl_interactor.log(Level.FINER, "{0}: Showing pop-up menu after event {1}",
                new Object[] { this, mouseEvent });
          final Component component = (Component) mouseEvent.getSource();
          final int x = mouseEvent.getX();
          final int y = mouseEvent.getY();
          // The menu is shown after the current event has been dispatched. The component and
          // coordinates are copied into finals for the deferred call.
          SwingUtilities.invokeLater(new Runnable() {

            public void run() {
              popupMenu.show(component, x, y);
            }

          });
          return true; // we have consumed the event if menu != null
        }
      }
    }
    // If there is no trigger, no factory or no menu, the event goes on to gesture processing, even
    // though the selection may already have been changed.
    return false;
  }

  /**
   * Manages the current selection in the view's corresponding representation object selection model. The default
   * implementation uses the {@link #isSelectable(IlpInteractionContext, IlpRepresentationObject) isSelectable} method
   * to prevent objects from being selected.
   * <p>
   * If the representation object is null, any previous selection made on the model is cleared.
   * <p>
   * This method is called before the pop-up menu is displayed.
   * 
   * @param context
   *          the interactor context that contains information about the current view and the current interactive state.
   * @param model
   *          the representation object model to use.
   * @param representationObject
   *          the representation object to select or null.
   */
  protected void manageSelection(IlpInteractionContext context,
                                 IlpRepresentationObjectSelectionModel model,
                                 IlpRepresentationObject representationObject) {
    if (null == representationObject) {
      model.clearSelection();
    } else if (isSelectable(context, representationObject)) {
      // An object that is already selected leaves the model untouched.
      if (!model.isRepresentationObjectSelected(representationObject)) {
        model.setSelectedRepresentationObject(representationObject);
      }
    } else {
      model.clearSelection();
    }
  }

  /**
   * Returns whether instances of the specified object are selectable in the context's view or not. The default
   * implementation reads the style value for the property {@link
   * ilog.cpl.style.key.IlpKey#GetSharedInstance(String, Class) IlpKey.GetSharedInstance("IltObject.IsSelectable",
   * object.getClass())}. If the returned value is not a Boolean or is null, the method returns true.
   * <p>
   * This method is called before the pop-up menu is displayed.
   * 
   * @param context
   *          the view interaction context that contains information about the current view and the current interactive
   *          state.
   * @param object
   *          the object that may be selectable in the context's view.
   * 
   * @return true if instances of object are selectable in the context's view, false otherwise.
   */
  protected boolean isSelectable(IlpInteractionContext context, IlpRepresentationObject object) {
    Object isSelectable = context.getView().getStyleManager().getStyle(object).getValue(
                                                                                        IlpKey.GetSharedInstance("IltObject.IsSelectable",
                                                                                                                 object.getClass()));
    // A missing or non-Boolean style value counts as selectable. Boolean.FALSE is the only value
    // that prevents selection.
    if (isSelectable instanceof Boolean)
      return ((Boolean) isSelectable).booleanValue();
    return true;
  }

  /**
   * Processes an input event. The default implementation identifies whether a gesture action is associated with the
   * event and performs it.
   * <p>
   * The method returns <code>true</code> when an action has been performed.
   * <p>
   * 
   * @param gesture
   *          the gesture that actually occurs.
   * @param context
   *          the interaction context which contains the view and the interaction state at the time of interaction.
   * @param state
   *          the interaction state of the interactor.
   * @param event
   *          the event to process.
   * @return <code>true</code> to indicate that the event was processed, <code>false</code> otherwise.
   */
  protected boolean processGesture(IlpGesture gesture, IlpInteractionContext context, IlpInteractionState state,
                                   AWTEvent event) {
    if (IlpInteractorLoggers.ilog_cpl_interactor.isLoggable(Level.FINER))
      IlpInteractorLoggers.ilog_cpl_interactor.log(Level.FINER, "{0}: Recognized gesture {1} after event {2}", new Object[] {
          this, gesture, event });

    boolean hasActionPerformed = false;
    // The gesture is removed before the pending set is checked below. Otherwise a gesture that has
    // just completed would keep the state from being reset.
    state.removeIncompleteGesture(gesture);
    state.setGesture(gesture);
    int eventModifiersEx = 0;
    int initialModifiersEx = 0;
    if (event instanceof MouseEvent) {
      final MouseEvent mouseEvent = (MouseEvent) event;
      // may be different from position stored in state if mouse was dragged
      context.setPosition(new IlpPoint(mouseEvent.getX(), mouseEvent.getY()));
    }
    if (event instanceof InputEvent) {
      eventModifiersEx = ((InputEvent) event).getModifiers();
      // discard mouse button modifiers to get the right gesture action
      initialModifiersEx = context.getInitialModifiersEx();
      // Example: an initial value of BUTTON1_DOWN_MASK | CTRL_DOWN_MASK becomes CTRL_DOWN_MASK.
      // That is the key used when the action was registered. Focus events are not InputEvents, so
      // they always look up modifiers 0.
      initialModifiersEx &= ~InputEvent.BUTTON1_DOWN_MASK;
      initialModifiersEx &= ~InputEvent.BUTTON2_DOWN_MASK;
      initialModifiersEx &= ~InputEvent.BUTTON3_DOWN_MASK;
    }

    Action action = getGestureAction(gesture, initialModifiersEx);
    if (action != null && action.isEnabled()) {
      // The event passed to the action carries the legacy getModifiers() value of the current
      // event, not the initial modifiers used for the lookup.
      action.actionPerformed(createActionEvent(action, context, state, eventModifiersEx));
      hasActionPerformed = true;
    }
    // Context and state are kept while other gestures are still pending, for example a double
    // click still waiting after its single click fired.
    if (!state.hasIncompleteGestures()) {
      context.reset();
      state.reset();
    }
    return hasActionPerformed;
  }

  /**
   * Returns whether the specified event is a MOUSE_DRAGGED event that moved far enough from the starting position
   * stored in the current state.
   * <p>
   * The default implementation returns <code>false</code> if the current event is not a MOUSE_DRAGGED event, or if the
   * mouse did not move enough since the mouse was pressed down and otherwise returns <code>true</code>.
   * <p>
   * 
   * @param context
   *          the interactor context that contains information about the current view and the current interactive state.
   * @param state
   *          the current interaction state associated with the context.
   * @param event
   *          the mouse event that occurs.
   * 
   * @return <code>true</code> if the event is a drag event that moved at least the drag threshold, <code>false</code>
   *         otherwise.
   */
  private boolean isMouseDragged(IlpInteractionContext context, IlpInteractionState state, MouseEvent event) {
    if (event.getID() == MouseEvent.MOUSE_DRAGGED) {
      Point2D.Float position = state.getStartingPosition();
      // Example with dragThreshold 2 and a start at (10,10): (11,11) is not a drag, but (12,10)
      // is. With no stored start position, nothing counts as a drag.
      if (position != null
          && (Math.abs(position.getX() - event.getX()) >= dragThreshold || Math.abs(position.getY() - event.getY()) >= dragThreshold)) {
        if (IlpInteractorLoggers.ilog_cpl_interactor.isLoggable(Level.FINEST))
          IlpInteractorLoggers.ilog_cpl_interactor.log(Level.FINEST, "{0}: Mouse dragged", new Object[] { this });
        return true;
      }
    }
    return false;
  }

  /**
   * Returns whether a given mouse event matches a gesture according to the gesture's button and/or modifiers.
   * <p>
   * 
   * @param event
   *          the mouse event to check.
   * @param gesture
   *          the gesture to check against.
   * 
   * @return whether a given mouse event matches a gesture.
   */
  private boolean matchesGestureButton(MouseEvent event, IlpGesture gesture) {
    // Modifiers are compared only when the event's button is the gesture's own button. Every other
    // combination, including NOBUTTON, returns true.
    final int button = event.getButton();
    if (button == MouseEvent.BUTTON1) {
      if (gesture != IlpGesture.BUTTON1_CLICKED && gesture != IlpGesture.BUTTON1_DOUBLE_CLICKED)
        return true;
    } else if (button == MouseEvent.BUTTON2) {
      if (gesture != IlpGesture.BUTTON2_CLICKED && gesture != IlpGesture.BUTTON2_DOUBLE_CLICKED)
        return true;
    } else if (button == MouseEvent.BUTTON3) {
      if (gesture != IlpGesture.BUTTON3_CLICKED && gesture != IlpGesture.BUTTON3_DOUBLE_CLICKED)
        return true;
    } else
      return true;

    final int modifiersEx = IlpEventUtil.convertModifiers(event.getModifiersEx());
    int gestureModifiers = getGestureModifiers(gesture);
    gestureModifiers = IlpEventUtil.convertModifiers(gestureModifiers);

    // A gesture modifiers value of 0 accepts the event whatever keys are held.
    if (gestureModifiers == 0)
      return true;
    else
      return modifiersEx == gestureModifiers;
  }

  /**
   * Creates an action event that is passed as a parameter of the performed actions when no action event factory has
   * been associated to the interactor. The default implementation returns null. This method must be overriden if a
   * non-null action event is expected by the action associated to the event.
   * 
   * @param context
   *          the interactor context that may be used to build the event.
   * @param state
   *          the interaction state associated with the interactor.
   * @param modifiers
   *          the modifiers that were active when the event occurred.
   * 
   * @return a new action event.
   */
  protected ActionEvent createActionEvent(IlpInteractionContext context, IlpInteractionState state, int modifiers) {
    return null;
  }

  /**
   * Creates an action event that is passed to the action event factory if one has been set. If not, the default
   * implementation invokes the {@link #createActionEvent(IlpInteractionContext, IlpInteractionState, int)
   * createActionEvent} method.
   * <p>
   * 
   * @param action
   *          the action that requires an event to be created.
   * @param context
   *          the interactor context that may be used to build the event.
   * @param state
   *          the interaction state associated with the interactor.
   * @param modifiers
   *          the modifiers that were active when the event occurred.
   * 
   * @return a new action event.
   */
  protected ActionEvent createActionEvent(Action action,
                                          IlpInteractionContext context,
                                          IlpInteractionState state,
                                          int modifiers) {
    // The factory, when set, takes precedence. Without it, the default three-argument method gives
    // a null event.
    if (actionEventFactory != null)
      return actionEventFactory.create(action, context, state, modifiers);
    else
      return createActionEvent(context, state, modifiers);
  }

}
