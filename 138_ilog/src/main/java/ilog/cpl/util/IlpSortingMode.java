/*
 * Defines three named sorting-mode constants as an extensible enumeration and registers bean
 * property editors for the type and its array type. Each constructor call adds the new instance to
 * the shared metainfo. Both nested editors return that same metainfo to their base editors.
 */
package ilog.cpl.util;

import ilog.util.IlEnum;
import ilog.util.IlEnumInfo;
import ilog.util.beans.editor.IlEnumArrayEditor;
import ilog.util.beans.editor.IlEnumEditor;
import ilog.util.internal.IlPropertyEditorManager;
import ilog.views.util.internal.IlvReflection;

/**
 * This class enumerates explicitly the sorting modes.
 */
public class IlpSortingMode extends IlEnum {

  /**
   * Declared before NONE, ASCENDING and DESCENDING because static fields initialize in textual
   * order, and the constructor adds each instance here.
   */
  public static IlEnumInfo metainfo = new IlEnumInfo(IlpSortingMode.class, false);

  public static IlpSortingMode NONE = new IlpSortingMode("NONE");
  public static IlpSortingMode ASCENDING = new IlpSortingMode("ASCENDING");
  public static IlpSortingMode DESCENDING = new IlpSortingMode("DESCENDING");
  
  public IlpSortingMode(String name) {
    super();
    this.setName(name);
    metainfo.addElement(this);
  }

  static {
    IlPropertyEditorManager.RegisterEditor(IlpSortingMode.class, SortingModeEditor.class);
    IlPropertyEditorManager.RegisterEditor(IlvReflection
                                           .arrayType(IlpSortingMode.class),
                                           SortingModeArrayEditor.class);
  }

  public static class SortingModeEditor extends IlEnumEditor {
    public IlEnumInfo getEnumInfo() {
      return metainfo;
    }
  }

  public static class SortingModeArrayEditor extends IlEnumArrayEditor {
    public IlEnumInfo getEnumInfo() {
      return metainfo;
    }
  }
}
