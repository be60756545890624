package com.nokia.oss.desexp.expuil;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * A slider used to appear and disappear a component. For the appearing, call ComponentSlider.slide(ComponentSlider.OUT)
 * or ComponentSlider.slide(ComponentSlider.IN) for disappearing. The animations are based on a Swing Timer.
 */
public class ComponentSlider {

  /**
   * Constant to define the direction for disappearing.
   * Set to -1.
   */
  public static final int IN = -1;

  /**
   * Constant to define the direction for appearing.
   * Set to 1.
   */
  public static final int OUT = 1;

  /**
   * Constant defining the delay between two steps of the animation.
   * Set to 100.
   */
  private static final int DELAY = 100;

  /**
   * Constant defining set up the step size of the slider.
   * Size is added/decreased from the visible components size.
   * Set to 5.
   */
  private static final int STEPSIZE = 5;

  /**
   * Instance variable, referencing the animated JComponent.
   */
  private JComponent myComponent;

  /**
   * Instance variable, defining the current visible height of myComponent.
   */
  private Dimension myCurrentSize;

  /**
   * Instance variable, defining the direction of the current animation.
   */
  private int myDirection;

  /**
   * Instance variable, defining the total height of myComponent.
   */
  private Dimension myOriginalSize;

  /**
   * Instance variable, the Swing timer which controls the aniamtion steps.
   */
  private Timer myTimer;

  /**
   * Constructor of the class.
   * Defines the JComponent which will be animated, and creates the Swing Timer.
   * @param component the JComponent which will be animated
   */
  public ComponentSlider(JComponent component) {

    // The preferred size is read once, before it is overwritten below, and becomes the fixed
    // target height for every later slide(OUT).
    this.myComponent = component;
    myOriginalSize = myComponent.getPreferredSize();
    myCurrentSize = new Dimension(myOriginalSize);
    // The component starts collapsed: width stays as preferred, height is 0, so the first
    // slide(OUT) grows it from nothing.
    myCurrentSize.height = 0; /* Hide at first */
    myComponent.setPreferredSize(myCurrentSize);
    myDirection = 0;
    myTimer = new Timer(DELAY, new MyTimerListener());
    myTimer.setCoalesce(true);
    // The timer fires once per start; the listener restarts it after each unfinished step, so
    // steps never pile up and the chain ends by itself once animate() reports finished.
    myTimer.setRepeats(false);

  }

  /**
   * Calling slide, will start the animation of myComponent, with direction direction.
   * The method also restart the Swing Timer.
   * @param direction
   */
  public void slide(int direction) {

    assert SwingUtilities.isEventDispatchThread();

    myDirection = direction;
    // The height is never reset here, so reversing mid-animation continues from the current height
    // in the new direction.
    myTimer.restart();

  }

  /**
   * This method performs one animation step.
   * It increases or decreases the visible size of myComponent by STEPSIZE.
   * Final state of the animation is visible (size of myComponent was increased original
   * height) or hidden (size of myComponent equals zero).
   *
   * @return true, if the animation is finished ( = visible or hidden)
   */
  protected boolean animate() {

    boolean finished = false;
    if (myDirection == IN) {
      /* Start with full height, end with 0 */
      myCurrentSize.height = Math.max(0, myCurrentSize.height - STEPSIZE);
      finished = (myCurrentSize.height == 0);
    } else if (myDirection == OUT) {
      /* Start with 0 height, end with the original size */
      myCurrentSize.height = Math.min(myOriginalSize.height, myCurrentSize.height + STEPSIZE);
      // With an original height of 23 and a start at 0, the steps are 5, 10, 15, 20, 23: five
      // ticks at 100 ms, about half a second.
      finished = (myCurrentSize.height == myOriginalSize.height);
    }
    myComponent.setPreferredSize(myCurrentSize);
    // The new preferred size only takes effect after the parent lays out again; the parent must be
    // a JComponent or this cast throws ClassCastException.
    final JComponent context = (JComponent) myComponent.getParent();
    if (context != null) {
      context.revalidate();
      context.repaint();
    }

    return finished;

  }

  /** Inner class implementing the Swing timers ActionListener interface.
   *
   */
  private class MyTimerListener implements ActionListener {

    public void actionPerformed(ActionEvent e) {

      // While the component is invisible, no step runs and the timer is not restarted, so the
      // animation stops until the next slide().
      if (myComponent.isVisible()) {
        if (!animate()) {
          myTimer.restart();
        }
      }

    }
  }

}
