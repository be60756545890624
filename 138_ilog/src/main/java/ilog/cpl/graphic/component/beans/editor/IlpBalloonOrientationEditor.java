/*
 * Property editor offering six balloon orientations. Each orientation appears as a display tag, as
 * the Java source text of a SwingConstants field, and as that field's int value. The three create
 * methods below supply these lists to IlvTaggedIntValueEditor, in the same order in each list.
 */
package ilog.cpl.graphic.component.beans.editor;

import ilog.views.util.IlvLocaleUtil;
import ilog.views.util.beans.editor.IlvTaggedIntValueEditor;

import javax.swing.SwingConstants;

public class IlpBalloonOrientationEditor extends IlvTaggedIntValueEditor {

	/**
	 * Sole constructor.
	 */
    public IlpBalloonOrientationEditor() {
        // The locale is read once, when the editor is constructed.
        super(IlvLocaleUtil.getCurrentLocale(), true);
    }

	/**
	 * {@inheritDoc}
	 */
	protected String[] createTags() {
        // The trailing comma adds no element, so this array holds six tags, like the other two
        // arrays.
        return new String[] {
            "North_East",
            "North_West",
            "South_East",
            "South_West",
            "East",
            "West",
        };
    }

	/**
	 * {@inheritDoc}
	 */
	protected String[] createStringValues() {
        return new String[] {
            "SwingConstants.NORTH_EAST",
            "SwingConstants.NORTH_WEST",
            "SwingConstants.SOUTH_EAST",
            "SwingConstants.SOUTH_WEST",
            "SwingConstants.EAST",
            "SwingConstants.WEST"
        };
    }

	/**
	 * {@inheritDoc}
	 */
	protected int[] createIntValues() {
        // Position i here must stay the same orientation as position i in the tag and string
        // lists.
        return new int[] {
            SwingConstants.NORTH_EAST,
            SwingConstants.NORTH_WEST,
            SwingConstants.SOUTH_EAST,
            SwingConstants.SOUTH_WEST,
            SwingConstants.EAST,
            SwingConstants.WEST
        };
    }

}
