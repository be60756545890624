package ilog.cpl.graphic.views.beans.editor;

import ilog.cpl.graphic.views.IlpShelfItemPosition;

import java.beans.PropertyEditorSupport;
import java.util.StringTokenizer;

/**
 * Editor of property of type
 * {@link ilog.cpl.graphic.views.IlpShelfItemPosition}.
 */
public class IlpShelfItemPositionEditor extends PropertyEditorSupport {

  /** Returns the Java initialization string for the property. */
  public String getJavaInitializationString() {
    // Requires a non-null value, because getClass() is called on it.
    IlpShelfItemPosition pos = (IlpShelfItemPosition) getValue();
    String init = "new " + pos.getClass().getName(); //$NON-NLS-1$
    // The output has the form "new <position class>(x,y,xSpan,ySpan)", reusing the getAsText
    // format as constructor arguments.
    return init + "(" + getAsText() + ")"; //$NON-NLS-1$ //$NON-NLS-2$
  }

  /** Returns the initial value as a string. */
  public String getAsText() {
    // The format is "xIndex,yIndex,xSpan,ySpan", which setAsText reads back. A null value gives an
    // empty string.
    IlpShelfItemPosition pos = (IlpShelfItemPosition) getValue();
    if (pos != null) {
      StringBuffer buf = new StringBuffer();
      buf.append(String.valueOf(pos.getXIndex()));
      buf.append(","); //$NON-NLS-1$
      buf.append(String.valueOf(pos.getYIndex()));
      buf.append(","); //$NON-NLS-1$
      buf.append(String.valueOf(pos.getXSpan()));
      buf.append(","); //$NON-NLS-1$
      buf.append(String.valueOf(pos.getYSpan()));
      return buf.toString();
    } else {
      return ""; //$NON-NLS-1$
    }
  }

  /** Sets the property using the string passed in argument. */
  public void setAsText(String text) throws IllegalArgumentException {
    // Tokens are trimmed floats. Empty text gives zero tokens and is rejected below.
    StringTokenizer tokenizer = new StringTokenizer(text, ","); //$NON-NLS-1$
    float[] values = new float[tokenizer.countTokens()];

    int i = 0;
    while (tokenizer.hasMoreTokens()) {
      String token = tokenizer.nextToken().trim();
      try {
        values[i] = Float.parseFloat(token);
        i++;
      } catch (Exception e) {
        throw new IllegalArgumentException(
            "invalid shelf item position:" + text); //$NON-NLS-1$
      }
    }
    // Two tokens set only the indices, and four also set the spans. Indices are truncated, so
    // "1.7,2" gives indices 1 and 2. Any other count is rejected.
    switch (values.length) {
    case 2:
      setValue(new IlpShelfItemPosition((int) values[0], (int) values[1]));
      break;
    case 4:
      setValue(new IlpShelfItemPosition((int) values[0], (int) values[1],
          values[2], values[3]));
      break;
    default:
      throw new IllegalArgumentException(
          "invalid shelf item position:" + text); //$NON-NLS-1$
    }
  }
}
