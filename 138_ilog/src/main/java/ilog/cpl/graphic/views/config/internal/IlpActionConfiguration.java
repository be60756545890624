package ilog.cpl.graphic.views.config.internal;

import ilog.cpl.graph.IlpGraphView;
import ilog.cpl.graphic.IlpGraphicLoggers;
import ilog.cpl.interactor.IlpGesture;
import ilog.cpl.interactor.IlpGestureAction;
import ilog.cpl.interactor.IlpInteractor;
import ilog.cpl.interactor.IlpKeyStrokeAction;
import ilog.cpl.service.IlpContext;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.logging.Level;

import javax.swing.Action;
import javax.swing.KeyStroke;

/**
 * Configuration object for interactor actions.
 * 
 */
public class IlpActionConfiguration extends IlpBeanConfiguration {
  protected String key;
  protected String gesture;
  /**
   * When set, apply uses this instance instead of creating a new one.
   */
  protected Object createdAction;

  /**
   * Constructor.
   */
  public IlpActionConfiguration() {
  }

  /** Returns the key sequence associated with the action. */
  public String getKey() {
    return key;
  }

  /**
   * Sets the key binding for the action.
   * 
   * @param key
   *          the string representation for the key binding. This string is
   *          converted using a {@link ilog.cpl.service.IlpTypeConverter} into a
   *          {@link javax.swing.KeyStroke}.
   */
  public void setKey(String key) {
    this.key = key;
  }

  /** Gets the gesture associated with the action. */
  public String getGesture() {
    return gesture;
  }

  /**
   * Sets the gesture binding for the action.
   * 
   * @param gesture
   *          the string representation for the gesture binding. This string is
   *          converted using a {@link ilog.cpl.service.IlpTypeConverter} into a
   *          {@link ilog.cpl.interactor.IlpGesture}.
   */
  public void setGesture(String gesture) {
    this.gesture = gesture;
  }

  /**
   * Creates an action from this configuration object. This method is used by the
   * {@link #apply(ilog.cpl.graph.IlpGraphView, ilog.cpl.interactor.IlpInteractor)}
   * method to create new action instances.
   */
  public Object createAction(IlpGraphView graph) {
    return createInstance(graph.getContext());
  }

  /**
   * Sets the action instance to use in the interactor when the configuration is
   * applied. This is used to force the configuration of an existing action
   * instance
   */
  public void setCreatedAction(Object action) {
    createdAction = action;
  }

  /**
   * Configures the interactor instance of a graph. This method adds the action
   * defined by this class to the interactor and creates a key or gesture
   * binding associated with this action, if defined.
   */
  public void apply(IlpGraphView graph, IlpInteractor interactor) {
    IlpContext context = graph.getContext();
    // Gesture and keystroke actions carry their own binding, so the key and gesture fields are not
    // used in these two branches.
    if (createdAction instanceof IlpGestureAction) {
      IlpGestureAction action = (IlpGestureAction) createdAction;
      interactor.setGestureAction(action.getGesture(), action.getModifiers(),
          action.getAction());
    } else if (createdAction instanceof IlpKeyStrokeAction) {
      IlpKeyStrokeAction action = (IlpKeyStrokeAction) createdAction;
      interactor.setKeyStrokeAction(action.getKeyStroke(), action.getAction());
    } else {
      // Any other non-null createdAction must be a Swing Action, or this cast throws
      // ClassCastException.
      Action action =
          (Action) (createdAction != null ? createdAction : createAction(graph));
      // Creation failed, so the failure is logged and no binding is made.
      if (action == null) {
        if (IlpGraphicLoggers.ilog_cpl_graphic_views_config
            .isLoggable(Level.WARNING)) {
          IlpGraphicLoggers.ilog_cpl_graphic_views_config.log(Level.WARNING,
              "Could not create an action of type {0}", //$NON-NLS-1$
              new Object[] { classname });
        }
        return;
      }

      // Key and gesture are independent, so both may bind the same action. A string the converter
      // cannot turn into a binding is only logged and skipped.
      if (key != null) {
        KeyStroke ks =
            (KeyStroke) context.getTypeConverter().createJavaInstance(
                KeyStroke.class, key);
        if (ks != null) {
          interactor.setKeyStrokeAction(ks, action);
        } else {
          if (IlpGraphicLoggers.ilog_cpl_graphic_views_config
              .isLoggable(Level.WARNING)) {
            IlpGraphicLoggers.ilog_cpl_graphic_views_config.log(Level.WARNING,
                "unknown key {0}, ignored", new Object[] { key }); //$NON-NLS-1$
          }
        }
      }

      if (gesture != null) {
        IlpGesture g =
            (IlpGesture) context.getTypeConverter().createJavaInstance(
                IlpGesture.class, gesture);
        if (g != null) {
          interactor.setGestureAction(g, action);
        } else {
          if (IlpGraphicLoggers.ilog_cpl_graphic_views_config
              .isLoggable(Level.WARNING)) {
            IlpGraphicLoggers.ilog_cpl_graphic_views_config.log(Level.WARNING,
                "unknown gesture {0}, ignored", //$NON-NLS-1$
                new Object[] { gesture });
          }
        }
      }
    }
  }

  /**
   * for internal use only. writes a CSS representation of that definition.
   */
  public void writeCSS(PrintWriter pw, String indent) throws IOException {
    // Key and gesture lines use a fixed two-space indent, and the indent argument only prefixes
    // the opening line.
    pw.println();
    pw.println(indent + " {"); //$NON-NLS-1$
    if (key != null) {
      pw.println("  key: \"" + key + "\";"); //$NON-NLS-1$ //$NON-NLS-2$
    }
    if (gesture != null) {
      pw.println("  gesture: \"" + gesture + "\";"); //$NON-NLS-1$ //$NON-NLS-2$
    }
    writePropertiesCSS(pw);
    pw.println("}"); //$NON-NLS-1$
  }

}
