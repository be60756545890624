package ilog.cpl.table.selection;

import ilog.util.IlEnum;
import ilog.util.IlEnumInfo;
import ilog.util.beans.editor.IlEnumArrayEditor;
import ilog.util.beans.editor.IlEnumEditor;
import ilog.util.internal.IlPropertyEditorManager;
import ilog.views.util.internal.IlvReflection;

/**
 * This class represents the basic table selection modes.  
 * This enum can be extended to suit your needs.
 */
public class IlpTableSelectionMode extends IlEnum {

    /**
     * The Bean Editor for this Enum class.
     */
    public static class TableSelectionModeEditor extends IlEnumEditor {
        public TableSelectionModeEditor() {
            super();
        }

        @Override
        protected IlEnumInfo getEnumInfo() {
            // All editors share the one metainfo that the named constructor fills.
            return metainfo;
        }
    }

    /**
     * The Bean Editor for an array of values for this Enum class.
     */
    public static class TableSelectionModeArrayEditor
                                          extends IlEnumArrayEditor {
        public TableSelectionModeArrayEditor() {
            super();
        }

        @Override
        protected IlEnumInfo getEnumInfo() {
            return metainfo;
        }
    }

    /**
     * IlEnum metadata.
     */
    public static final IlEnumInfo metainfo =
        new IlEnumInfo(IlpTableSelectionMode.class, false);

    /**
     * The constant that indicates no selection on the table.
     */
    public static final IlpTableSelectionMode EMPTY_SELECTION =
        new IlpTableSelectionMode ("EMPTY_SELECTION");

    /**
     * The constant that indicates a table with singleObject selection.
     */
    public static final IlpTableSelectionMode SINGLE_OBJECT_SELECTION =
        new IlpTableSelectionMode ("SINGLE_OBJECT_SELECTION");

    /**
     * The constant that indicates a table with multipleObject selection.
     */
    public static final IlpTableSelectionMode MULTIPLE_OBJECTS_SELECTION =
        new IlpTableSelectionMode ("MULTIPLE_OBJECTS_SELECTION");

    /**
     * The constant that indicates a table with single attribute selection.
     */
    public static final IlpTableSelectionMode SINGLE_ATTRIBUTE_SELECTION =
        new IlpTableSelectionMode ("SINGLE_ATTRIBUTE_SELECTION");

    /**
     * The constant that indicates a table with multiple attributes selection.
     */
    public static final IlpTableSelectionMode MULTIPLE_ATTRIBUTES_SELECTION =
        new IlpTableSelectionMode ("MULTIPLE_ATTRIBUTES_SELECTION");

    /**
     * The constant that indicates a table with single cell selection.
     */
    public static final IlpTableSelectionMode SINGLE_CELL_SELECTION =
        new IlpTableSelectionMode ("SINGLE_CELL_SELECTION");
    
    /**
     * The constant that indicates a table with multiple cells selection.
     */
    public static final IlpTableSelectionMode MULTIPLE_CELLS_SELECTION =
        new IlpTableSelectionMode ("MULTIPLE_CELLS_SELECTION");

    /**
     * Constructor.
     */
    public IlpTableSelectionMode () {
    }

    /**
     * Only this constructor registers the instance; the no-argument one does not.
     */
    public IlpTableSelectionMode (String name) {
        // Meta information.
        setName(name);
        // Each call adds another element, even for a repeated name. metainfo is declared before
        // the constants, so it is already set when they are built; moving it below them would make
        // this line fail with a null.
        metainfo.addElement(this);
    }

    /**
     * Adds nothing to the superclass method.
     */
    @Override
    public void setName(String name) {
        super.setName(name);
    }

    // Property editors.
    static {
        // Static initializers run in textual order, so this runs after the constants above; it
        // registers the single-value and the array editor.
        IlPropertyEditorManager.RegisterEditor(
                        IlpTableSelectionMode.class,
                        IlpTableSelectionMode.TableSelectionModeEditor.class
                        );
        IlPropertyEditorManager.RegisterEditor(
                        IlvReflection.arrayType(IlpTableSelectionMode.class),
                        IlpTableSelectionMode.TableSelectionModeArrayEditor.class
                        );
    }

    // Serialization.
    static final long serialVersionUID = 1484664602036009527L;
}
