/*
 * Property editor for stacker alignment offering five SwingConstants values: top, bottom, center,
 * left and right. Each value is listed as a display tag, as Java source text and as an int, with
 * the same order in all three arrays.
 */
package ilog.cpl.graphic.component.beans.editor;

import ilog.views.util.IlvLocaleUtil;
import ilog.views.util.beans.editor.IlvTaggedIntValueEditor;

import javax.swing.SwingConstants;

public class IlpStackerAlignmentEditor extends IlvTaggedIntValueEditor {

	/**
	 * Sole constructor.
	 */
	public IlpStackerAlignmentEditor() {
        super(IlvLocaleUtil.getCurrentLocale(), true);
    }

	/**
	 * {@inheritDoc}
	 */
	protected String[] createTags() {
        // The trailing comma adds no sixth entry, so the count stays at five, matching the other
        // arrays.
        return new String[] {
            "Top",
            "Bottom",
            "Center",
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
            "SwingConstants.CENTER",
            "SwingConstants.LEFT",
            "SwingConstants.RIGHT"
        };
    }

	/**
	 * {@inheritDoc}
	 */
	protected int[] createIntValues() {
        // CENTER sits third here, matching "Center" and "SwingConstants.CENTER" in the other
        // lists.
        return new int[] {
            SwingConstants.TOP,
            SwingConstants.BOTTOM,
            SwingConstants.CENTER,
            SwingConstants.LEFT,
            SwingConstants.RIGHT
        };
    }

}
