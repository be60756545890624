package ilog.cpl.table;

import ilog.util.IlEnum;
import ilog.util.IlEnumInfo;
import ilog.util.beans.editor.IlEnumArrayEditor;
import ilog.util.beans.editor.IlEnumEditor;
import ilog.views.util.beans.IlvCommonPropertyEditors;
import ilog.views.util.beans.IlvPropertyEditorManager;
import ilog.views.util.internal.IlvReflection;

/**
 * A <code>IlpTableResizeMode</code> specifies how the columns
 * of a table are resized
 * when the table view is being resized.
 * It can take one of the following possible values:
 * <ul>
 *  <li> <code>IlpTableResizeMode.AUTO_RESIZE_OFF</code>
 *  <li> <code>IlpTableResizeMode.AUTO_RESIZE_ALL_COLUMNS</code>
 *  <li> <code>IlpTableResizeMode.AUTO_RESIZE_LAST_COLUMN</code>
 * </ul>
 */
public class IlpTableResizeMode
        extends IlEnum {

    static final long serialVersionUID = -3317347649109990043L;
    /**
     * Must be declared before the constants: static fields initialize in textual order, and each
     * named constructor adds itself to this registry.
     */
    public static final IlEnumInfo metainfo =
            new IlEnumInfo(IlpTableResizeMode.class, false);
    /**
     * The columns are not automatically resized.
     */
    public static final IlpTableResizeMode AUTO_RESIZE_OFF =
            new IlpTableResizeMode("AUTO_RESIZE_OFF");
    /**
     * The table columns are resized to fit the available
     * view width.
     */
    public static final IlpTableResizeMode AUTO_RESIZE_ALL_COLUMNS =
            new IlpTableResizeMode("AUTO_RESIZE_ALL_COLUMNS");
    /**
     * The table columns are resized to fit the available
     * view width, except the last column that is always resized.
     */
    public static final IlpTableResizeMode AUTO_RESIZE_LAST_COLUMN =
            new IlpTableResizeMode("AUTO_RESIZE_LAST_COLUMN");

    static {
        // Registers property editors for a single mode and for arrays of modes, both listing the
        // values held in metainfo.
        IlvCommonPropertyEditors.initializePropertyEditors(true);
        IlvPropertyEditorManager.
                registerEditor(IlpTableResizeMode.class,
                TableResizeModeEditor.class);
        IlvPropertyEditorManager.
                registerEditor(IlvReflection.arrayType(
                IlpTableResizeMode.class),
                TableResizeModeArrayEditor.class);

    }

    /**
     * Each call adds a new entry to metainfo, so creating a mode twice with one name registers it
     * twice.
     */
    public IlpTableResizeMode(String name) {
        setName(name);
        metainfo.addElement(this);
    }

    /**
     * Creates an unnamed resize mode.
     */
    public IlpTableResizeMode() {
    }

    @Override
    public void setName(String name) {
        super.setName(name);
    }

    /**
     * Array editor drawing its choices from the same metainfo as the single-value editor.
     */
    public static class TableResizeModeArrayEditor
            extends IlEnumArrayEditor {

        @Override
        protected IlEnumInfo getEnumInfo() {
            return metainfo;
        }
    }

    public static class TableResizeModeEditor
            extends IlEnumEditor {

        @Override
        protected IlEnumInfo getEnumInfo() {
            return metainfo;
        }
    }
}
