/*
 * Common type for the global scope, MR and NE view nodes, which lets PEMGUIViewObjectComparator
 * order a mix of them by getName.
 */
package com.nokia.oss.pem.gui.cache;

public interface PEMGUIViewObject
{
   public String getName();
}
