/*
 * Edits an Integer mask of modifier keys and mouse buttons as space-separated words such as "shift
 * ctrl button1". setValue passes every non-null mask through IlpEventUtil.convertModifiersMask
 * before storing it. setAsText builds its mask from InputEvent down masks and stores it through
 * that same setValue. getAsText then tests the stored mask bit by bit against those down masks.
 */
package ilog.cpl.util.beans.editor;

import ilog.cpl.interactor.internal.IlpEventUtil;

import java.awt.event.InputEvent;
import java.beans.PropertyEditorSupport;

public class IlpGestureModifierEditor extends PropertyEditorSupport {
  
  public IlpGestureModifierEditor() {}

  public String getJavaInitializationString() {
    return "";
  }
  
  public void setValue(Object o) {
    if (null != o) {
      int value = IlpEventUtil.convertModifiersMask(((Integer) o).intValue());
      o = new Integer(value);
    }
    super.setValue(o);
  }
  
  public String getAsText() {
    // A null value throws NullPointerException here, and a zero mask gives the empty string after
    // trimming.
    int modifiers = ((Integer) getValue()).intValue();
    StringBuffer buf = new StringBuffer();
    if ((modifiers & InputEvent.SHIFT_DOWN_MASK) != 0)
      buf.append(" shift");
    if ((modifiers & InputEvent.CTRL_DOWN_MASK) != 0)
      buf.append(" ctrl");
    if ((modifiers & InputEvent.META_DOWN_MASK) != 0)
      buf.append(" meta");
    if ((modifiers & InputEvent.ALT_DOWN_MASK) != 0)
      buf.append(" alt");
    if ((modifiers & InputEvent.ALT_GRAPH_DOWN_MASK) != 0)
      buf.append(" altGraph");
    if ((modifiers & InputEvent.BUTTON1_DOWN_MASK) != 0)
      buf.append(" button1");
    if ((modifiers & InputEvent.BUTTON2_DOWN_MASK) != 0)
      buf.append(" button2");
    if ((modifiers & InputEvent.BUTTON3_DOWN_MASK) != 0)
      buf.append(" button3");
    return buf.toString().trim();
  }
  
  public void setAsText(String text) throws IllegalArgumentException {   
    int     modifiers = 0;
    
    // Matching is by case-sensitive substring, so word order does not matter and unknown words are
    // ignored. Both "control" and "ctrl" set the control mask. Because "altGraph" contains "alt",
    // it sets both the ALT and ALT_GRAPH masks.
    if (text.indexOf("shift") != -1)
      modifiers |= InputEvent.SHIFT_DOWN_MASK;
    if (text.indexOf("control") != -1)
      modifiers |= InputEvent.CTRL_DOWN_MASK;
    if (text.indexOf("ctrl") != -1)
      modifiers |= InputEvent.CTRL_DOWN_MASK;
    if (text.indexOf("meta") != -1)
      modifiers |= InputEvent.META_DOWN_MASK;
    if (text.indexOf("alt") != -1)
      modifiers |= InputEvent.ALT_DOWN_MASK;
    if (text.indexOf("altGraph") != -1)
      modifiers |= InputEvent.ALT_GRAPH_DOWN_MASK;
    if (text.indexOf("button1") != -1)
      modifiers |= InputEvent.BUTTON1_DOWN_MASK;
    if (text.indexOf("button2") != -1)
      modifiers |= InputEvent.BUTTON2_DOWN_MASK;
    if (text.indexOf("button3") != -1)
      modifiers |= InputEvent.BUTTON3_DOWN_MASK;
    
    setValue(new Integer(modifiers));
  }
}
