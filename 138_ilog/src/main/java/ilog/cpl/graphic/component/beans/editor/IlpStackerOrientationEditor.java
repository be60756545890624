/*
 * Property editor for stacker orientation offering four SwingConstants sides: top, bottom, left
 * and right. Each side is listed as a tag, as source text and as an int value, with matching
 * positions across the three arrays.
 */
package ilog.cpl.graphic.component.beans.editor;

import ilog.views.util.IlvLocaleUtil;
import ilog.views.util.beans.editor.IlvTaggedIntValueEditor;

import javax.swing.SwingConstants;

public class IlpStackerOrientationEditor extends
        IlvTaggedIntValueEditor {

	/**
	 * Sole constructor.
	 */
	public IlpStackerOrientationEditor() {
        super(IlvLocaleUtil.getCurrentLocale(), true);
    }

	/**
	 * {@inheritDoc}
	 */
	protected String[] createTags() {
        // Despite the trailing comma this array has four entries, the same count as the other two
        // lists.
        return new String[] {
            "Top",
            "Bottom",
            "Left",
            "Right",
        };
    }

	/**
	 * {@inheritDoc}
	 */
	protected String[] createStringValues() {
        return new String[] {
            "SwingConstants.TOP",
            "SwingConstants.BOTTOM",
            "SwingConstants.LEFT",
            "SwingConstants.RIGHT"
        };
    }

	/**
	 * {@inheritDoc}
	 */
	protected int[] createIntValues() {
        // CENTER is absent here, unlike in the alignment editor.
        return new int[] {
            SwingConstants.TOP,
            SwingConstants.BOTTOM,
            SwingConstants.LEFT,
            SwingConstants.RIGHT
        };
    }

}
