/*
 * Enumerates every element of first, then every element of second. Once first reports no more
 * elements it is set to null, and after that every call goes straight to second, which therefore
 * must not be null.
 */
package ilog.tgo.util.internal;

import java.util.Enumeration;

/** 
    A simple Enumeration which merges two enumerations.
*/
public class UnionEnumerator implements Enumeration {

  private Enumeration first;
  private Enumeration second;
  private boolean hasPendingFirst;

  public boolean hasMoreElements()
  {
    if (first != null) {
      if (hasPendingFirst) {
        return true;
      } else if (first.hasMoreElements()) {
        // Remembers the positive answer, so nextElement can take from first without asking it
        // again.
        hasPendingFirst = true;
        return true;
      } else
        first = null; // free the object
    }
    return second.hasMoreElements();
  }

  public Object nextElement()
  {
    if (first != null) {
      if (hasPendingFirst || first.hasMoreElements()) {
        hasPendingFirst = false;
        return first.nextElement();
      } else
        first = null; // free the object
    }
    return second.nextElement();
  }

  public UnionEnumerator(Enumeration first, Enumeration second)
  {
    this.first = first;
    this.second = second;
    this.hasPendingFirst = false;
  }
}
