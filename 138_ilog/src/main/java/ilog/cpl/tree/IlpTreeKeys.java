/*
 * Holds a static, non-final IlpColorKey for tree background colour, left at its default of null
 * here.
 */
package ilog.cpl.tree;

import ilog.cpl.style.key.IlpColorKey;

public class IlpTreeKeys {

    public static IlpColorKey BackgroundColor;
}
