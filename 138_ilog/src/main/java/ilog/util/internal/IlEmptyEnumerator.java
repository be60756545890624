/*
 * Enumerates nothing; the shared Empty instance holds no state, so it can be reused anywhere.
 */
package ilog.util.internal;

import java.util.Enumeration;
import java.util.NoSuchElementException;

public class IlEmptyEnumerator implements Enumeration
{
  public static IlEmptyEnumerator Empty = new IlEmptyEnumerator();

  public boolean hasMoreElements()
  {
    return false;
  }

  public Object nextElement()
  {
    throw new NoSuchElementException("IlEmptyEnumerator");
  }
}
