package ilog.cpl.css.internal;

/**
 * The class declaring common constants that are used in the
 * handling of CSS styles.
 */

public interface IlpCSSConstants {

    /**
     * The type used in order to apply a graphic style to a business object.
     */
    String OBJECT_TYPE     = "object";

    /**
     * The type used in order to apply a graphic style to an attribute.
     */
    String ATTRIBUTE_TYPE  = "attribute";

    /**
     * The component (type) used in the style sheet for styling the
     * tree.
     */
    String TREE_COMPONENT                = "Tree";

    /**
     * The component (type) used in the style sheet for styling the
     * table.
     */
    String TABLE_COMPONENT= "Table";

    /**
     * The component (type) used in the style sheet for styling the
     * network.
     */
    String NETWORK_COMPONENT = "Network";

    /**
     * The component (type) used in the style sheet for styling the
     * equipment.
     */
    String EQUIPMENT_COMPONENT = "Equipment";


    /**
     * The component (type) used in the style sheet for declaring the
     * style sheet type.
     */
    String STYLE_SHEET_TYPE  = "StyleSheet";

    /**
     * The component (type) used in the style sheet for declaring the
     * adapter.
     */
    String ADAPTER_TYPE= "Adapter";

    /**
     * The class attribute key used in the style sheet for describing
     * user-defined CSS classes.
     */
    String CLASS_DECLARATION= "class";

    /**
     * The pseudo-class used in the style sheet to style selected objects.
     */
    String SELECTED_PSEUDOCLASS    = "selected";

    /**
     * The pseudo-class used in the style sheet to style focused objects.
     */
    String FOCUS_PSEUDOCLASS    = "focus";

    /**
     * The pseudo-class used in the style sheet to style expanded objects.
     */
    String EXPANDED_PSEUDOCLASS    = "expanded";

    /**
     * The index attribute key used in the style sheet.
     */
    String INDEX_DECLARATION= "index";

    /**
     * The property used to map the model associated to the style sheet
     * with an adapter.
     */
    String ADAPTER_PROPERTY= "__ADAPTER";

    /**
     * The model property that gives access to the context.
     */
    String CONTEXT_PROPERTY= "__CONTEXT";

    /**
     * The property used in order to explicitly map a table column to an
     * attribute name.
     */
    String ATTRIBUTE_PROPERTY= "ILPATTRIBUTE";

    /**
     * The property used in order to explicitly map a table column to an
     * attribute decoration.
     */
    String DECORATION_NAME_PROPERTY = "ILPDECORATIONNAME";



    /**
     * These zero-length arrays have no elements to change, so one shared instance can stand in for
     * any empty result instead of a new allocation.
     */
    Object[] EMPTY_OBJECT_ARRAY = new Object[0];
    String[] EMPTY_STRING_ARRAY = new String[0];


    /**
     * The delimiter used to separate attribute names between them and
     * attribute decorations.
     */
    String ATTRIBUTE_DELIMITER = "/";

    /**
     * The name of the property giving the style sheet files.
     */
    String STYLE_SHEETS_PROPERTY       = "styleSheets";

    /**
     * The name of the property giving the style sheet debugging mask.
     */
    String STYLE_SHEET_DEBUG_MASK_PROPERTY       = "styleSheetDebugMask";

}
