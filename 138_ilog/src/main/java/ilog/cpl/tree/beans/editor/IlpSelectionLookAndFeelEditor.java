/*
 * Offers the two tree selection look-and-feel choices, Highlight and Checkbox, to a tagged int
 * property editor. Each choice pairs a visible tag with an int value and a Java source text.
 */
package ilog.cpl.tree.beans.editor;

import ilog.views.util.IlvLocaleUtil;
import ilog.views.util.beans.editor.IlvTaggedIntValueEditor;

/**
 * The IlpSelectionLookAndFeelEditor class allows to select the look and feel of the tree selection
 */ 
public class IlpSelectionLookAndFeelEditor extends IlvTaggedIntValueEditor {

    /**
     * Constructor.
     */
    public IlpSelectionLookAndFeelEditor() {
        // The locale is read once, when the editor is built.
        super(IlvLocaleUtil.getCurrentLocale(), true);
    }
    
    /**
     * The three arrays keep the same order: index 0 is Highlight with value 0, and index 1 is
     * Checkbox with value 1.
     */
    protected String[] createTags() {
        return new String[] { "Highlight", "Checkbox" };
    }

    protected String[] createStringValues() {
        return new String[] {"IlpTreeView.HIGHLIGHT_SELECTION_LOOK_AND_FEEL",
                             "IlpTreeView.CHECKBOX_SELECTION_LOOK_AND_FEEL"};
    }

    protected int[] createIntValues() {
        return new int[] { 0, 1 };
    }

}
