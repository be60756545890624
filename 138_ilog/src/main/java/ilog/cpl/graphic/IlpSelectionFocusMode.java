/*
 * Enumerated selection-focus modes built on IlEnum. Each constant made through the named
 * constructor registers itself in the shared metainfo. The static block registers property editors
 * for single values and for arrays. Both editors take their list of choices from that same
 * metainfo.
 */
package ilog.cpl.graphic;

import ilog.util.IlEnum;
import ilog.util.IlEnumInfo;
import ilog.util.beans.editor.IlEnumArrayEditor;
import ilog.util.beans.editor.IlEnumEditor;
import ilog.util.internal.IlPropertyEditorManager;
import ilog.views.util.internal.IlvReflection;

public class IlpSelectionFocusMode extends IlEnum {

    /**
     * Must stay above the constants. Static initializers run in text order, and the constructor
     * calls metainfo.addElement, which would throw NullPointerException if metainfo were still
     * null.
     */
    public static final IlEnumInfo metainfo =
            new IlEnumInfo(IlpSelectionFocusMode.class, false);

    public static final IlpSelectionFocusMode CELL_SELECTION_FOCUS_MODE =
            new IlpSelectionFocusMode("CELL_SELECTION_FOCUS_MODE");
    public static final IlpSelectionFocusMode LABEL_SELECTION_FOCUS_MODE =
            new IlpSelectionFocusMode("LABEL_SELECTION_FOCUS_MODE");
    public static final IlpSelectionFocusMode BASE_SELECTION_FOCUS_MODE =
            new IlpSelectionFocusMode("BASE_SELECTION_FOCUS_MODE");

    static {
        // Registers the editor classes below for this type and for the array type obtained through
        // IlvReflection.arrayType.
        IlPropertyEditorManager.RegisterEditor(IlpSelectionFocusMode.class,
                                               SelectionFocusModeEditor.class);

        IlPropertyEditorManager.RegisterEditor(
                IlvReflection.arrayType(IlpSelectionFocusMode.class),
                SelectionFocusModeArrayEditor.class);
    }

    public IlpSelectionFocusMode(String name) {
        setName(name);
        metainfo.addElement(this);
    }

    /**
     * Unlike the named constructor, this one adds nothing to metainfo, so an instance made here is
     * not among the editors' choices.
     */
    public IlpSelectionFocusMode() {}

    public void setName(String name) {
        super.setName(name);
    }

    public static class SelectionFocusModeArrayEditor extends IlEnumArrayEditor {
        protected IlEnumInfo getEnumInfo() {
            return IlpSelectionFocusMode.metainfo;
        }

    }

    public static class SelectionFocusModeEditor extends IlEnumEditor {
        protected IlEnumInfo getEnumInfo() {
            return IlpSelectionFocusMode.metainfo;
        }

    }

}
