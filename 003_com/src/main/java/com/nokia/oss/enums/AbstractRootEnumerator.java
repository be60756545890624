package com.nokia.oss.enums;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * This contains common part of Enumerators. It extends
 * org.eclipse.emf.common.util.AbstractEnumerator.
 */

public class AbstractRootEnumerator extends AbstractEnumerator {
  /**
   * Fixed so instances written before a recompile still deserialize; changing it makes older
   * streams unreadable.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Constructor for NONE from AbstractEnumerator
   */
  public AbstractRootEnumerator() {
    // The no-argument form is the NONE entry with value 0.
    this(0, "NONE", "NONE");
  }

  /**
   * Constructor for value from AbstractEnumerator
   * 
   * @param aVal value
   * @param aName name
   */
  public AbstractRootEnumerator(int aVal, String aName) {
    super(aVal, aName);
  }

  /**
   * Constructor for value from AbstractEnumerator. The literal is not used.
   * 
   * @param aVal value
   * @param aName name
   * @param aLiteral literal
   */
  public AbstractRootEnumerator(int aVal, String aName, String aLiteral) {
    // The literal is dropped here; only value and name reach the parent.
    super(aVal, aName);
  }
}
