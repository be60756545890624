/*
 * Declares the enumeration of object kinds that the label layout works with. It also holds the
 * enum metadata and bean property editors for single values and for arrays of values.
 */
package ilog.tgo.graphic.graphlayout.labellayout;

import ilog.util.IlEnum;
import ilog.util.IlEnumInfo;
import ilog.util.beans.editor.IlEnumArrayEditor;
import ilog.util.beans.editor.IlEnumEditor;
import ilog.views.util.beans.IlvCommonPropertyEditors;
import ilog.views.util.beans.IlvPropertyEditorManager;
import ilog.views.util.internal.IlvReflection;

/**
 * Constants used to define the kind of objects involved in the label layout.
 * 
 * 
 */
public class IltLabelLayoutConstants extends IlEnum {
    public static IltLabelLayoutConstants OTHERS;
    public static IltLabelLayoutConstants LINKS;
    public static IltLabelLayoutConstants NETWORK_ELEMENTS;
    public static IltLabelLayoutConstants BTS;
    public static IltLabelLayoutConstants LINEAR_GROUPS;
    public static IltLabelLayoutConstants POLY_GROUPS;
    public static IltLabelLayoutConstants RECT_GROUPS;
    public static IltLabelLayoutConstants OFF_PAGE_CONNECTORS;

    /** Enumeration information */
    public static IlEnumInfo metainfo = new IlEnumInfo(
            IltLabelLayoutConstants.class);

    /**
     * Editor for arrays of these constants; it gets the constant list from the shared metainfo.
     */
    public static class LabelLayoutConstantsArrayEditor extends IlEnumArrayEditor {
        @Override
        protected IlEnumInfo getEnumInfo() {
            return metainfo;
        }
    }

    /**
     * Editor for a single constant, backed by the same metainfo.
     */
    public static class LabelLayoutConstantsEditor extends IlEnumEditor {
        @Override
        protected IlEnumInfo getEnumInfo() {
            return metainfo;
        }
    }

    static {
        // This static block runs once when the class loads, so any use of the class registers both
        // editors. The common editors are set up before the registrations.
        IlvCommonPropertyEditors.initializePropertyEditors(true);
        IlvPropertyEditorManager.registerEditor(IltLabelLayoutConstants.class,
                LabelLayoutConstantsEditor.class);
        // The array editor is registered on the array type, so properties that hold arrays of
        // these constants get their own editor.
        IlvPropertyEditorManager
                .registerEditor(
                        IlvReflection.arrayType(IltLabelLayoutConstants.class),
                        LabelLayoutConstantsArrayEditor.class);
    }
}
