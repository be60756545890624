/*
 * Interface for nodes that expose a class definition id, adaptation id, adaptation release and key
 * array, and produce Transferables for drag, clipboard copy and clipboard cut.
 */
package com.nokia.oss.interfaces.uimodule.utilities.dnd.nodes;

import java.awt.datatransfer.Transferable;
import java.io.IOException;

public interface O2MLDomainNodeIF {
  public String getClassDefId();
  public String getAdaptationId();
  public String getAdaptationRelease();
  public String[] getKey();

  public Transferable drag() throws IOException;

  public Transferable clipboardCopy() throws IOException;

  public Transferable clipboardCut() throws IOException;
}
