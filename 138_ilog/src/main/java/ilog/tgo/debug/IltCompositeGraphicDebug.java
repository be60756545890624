package ilog.tgo.debug;

import ilog.cpl.graphic.attachment.IlpAttachable;
import ilog.tgo.composite.IltcCompositeGraphic;
import ilog.tgo.composite.IltcGraphicElementAggregate;
import ilog.tgo.composite.internal.IltcGraphicChild;
import ilog.tgo.composite.internal.IltcGraphicElement;
import ilog.tgo.composite.internal.IltcGraphicModifier;
import ilog.tgo.graphic.IltGraphicSettings;
import ilog.tgo.graphic.internal.base.IltAbstractLinkBase;

import java.io.PrintStream;
import java.util.Collection;

/**
 * Helper class used to print composite graphic modifier hierarchies.
 * {@hidden}
 */
public class IltCompositeGraphicDebug {

  private IltCompositeGraphicDebug() {}

  /**
   * Print the graphic hierarchy of the given composite graphic.
   * @param pCompositeGraphic the composite graphic
   * @param pStream  the print stream
   */
  @SuppressWarnings({"rawtypes"})
  public static void PrintTree(IltcCompositeGraphic pCompositeGraphic, PrintStream pStream) {
    // The composite graphic is itself the root modifier, printed at depth 0.
    printModifierTree(pCompositeGraphic, pStream, 0);
  }
  
  /**
   * Print the graphic hierarchy rooted at the given modifier.
   * @param pRootModifier the root modifier
   * @param pStream  the print stream
   */
  @SuppressWarnings({"rawtypes"})
  public static void PrintTree(IltcGraphicModifier pRootModifier, PrintStream pStream) {
    printModifierTree(pRootModifier, pStream, 0);
  }
  
  /**
   * Two spaces per depth level.
   */
  private static void printIndent(PrintStream pStream, int pDepth) {
    for (int i = 0; i < pDepth; i++) {
      pStream.print("  ");
    }
  }
  
  @SuppressWarnings({"rawtypes", "unchecked"})
  private static void printModifierTree(IltcGraphicModifier pModifier, PrintStream pStream, int pDepth) {
    printIndent(pStream, pDepth);
    pStream.println(pModifier);
    if(pModifier instanceof IltcGraphicElement) {
      // Details use depth+3 so they sit deeper than the node's children, which are printed at
      // depth+1.
      printIndent(pStream, pDepth+3);
      pStream.println("graphic: " + ((IltcGraphicElement)pModifier).getGraphic());
      printIndent(pStream, pDepth+3);
      pStream.println("rect: " + ((IltcGraphicElement)pModifier).getRect());
      printIndent(pStream, pDepth+3);
      pStream.println("boundingbox: " + ((IltcGraphicElement)pModifier).getBoundingBox());
    }
    if(pModifier instanceof IlpAttachable) {
      printIndent(pStream, pDepth+3);
      pStream.println("getAttachmentBounds: " + ((IlpAttachable)pModifier).getAttachmentBounds());
      printIndent(pStream, pDepth+3);
      pStream.print("attachments: ");
      pStream.println();
      printIndent(pStream, pDepth+3);
      pStream.print("attached:    ");
      pStream.println();
    }
    if(pModifier instanceof IltAbstractLinkBase) {
      printIndent(pStream, pDepth+3);
      pStream.print("skeleton:    ");
      pStream.print(((IltAbstractLinkBase)pModifier).getSkeleton().toString());
      pStream.println();
    }
    // The recursion has no visited set, so the hierarchy must be a tree. A modifier that is both
    // an aggregate and a composite graphic prints both its children and its hierarchy root.
    if(pModifier instanceof IltcGraphicElementAggregate) {
      for (IltcGraphicChild iChildModifier : (Collection<IltcGraphicChild>) ((IltcGraphicElementAggregate) pModifier).getChildren()) {
        printModifierTree(iChildModifier, pStream, pDepth+1);
      }
    }
    // Descends into the nested composite's own hierarchy one level deeper.
    if(pModifier instanceof IltcCompositeGraphic) {
      printModifierTree(((IltcCompositeGraphic) pModifier).getHierarchyRoot(), pStream, pDepth+1);
    }
  }
  
  /**
   * Prints given graphic settings to the given stream using the debugPrint(PrintStream) method.
   * @param pSettings the graphic settings
   * @param pStream  the print stream
   */
  public static void Print(IltGraphicSettings pSettings, PrintStream pStream) {
    // The output format is whatever debugPrint writes for these settings.
    pSettings.debugPrint(pStream);
  }
}
