/*
 * Property editor that lets an integer direction property be picked by name. It shows thirteen
 * alphabetically ordered tags, produces the matching IlvDirection constant name for generated
 * code, and stores the matching integer. Locale comes from the current locale.
 */
package ilog.cpl.graphic.beans.editor;

import ilog.views.util.IlvLocaleUtil;
import ilog.views.util.beans.editor.IlvTaggedIntValueEditor;

/**
 * String field editor for <code>IlpDirection</code> integer values with
 * all possible values in a drop down list.
 */
public class IlpDirectionEditor
    extends IlvTaggedIntValueEditor
{
    public IlpDirectionEditor() {
        super(IlvLocaleUtil.getCurrentLocale(), true);
    }

    @Override
    protected String[] createTags() {
        // Entries in the three arrays line up by index, so adding, removing or reordering one
        // value means changing all three lists in step.
        return new String[] { "Bottom", 
            "BottomLeft", 
            "BottomRight", 
            "Center", 
            "Horizontal", 
            "HorizontalCenter", 
            "Left", 
            "Right", 
            "Top", 
            "TopLeft", 
            "TopRight", 
            "Vertical", 
            "VerticalCenter"
        };
    }

    @Override
    protected String[] createStringValues() {
        return new String[] { 
            "IlvDirection.Bottom",
            "IlvDirection.BottomLeft", 
            "IlvDirection.BottomRight", 
            "IlvDirection.Center", 
            "IlvDirection.Horizontal", 
            "IlvDirection.HorizontalCenter",
            "IlvDirection.Left", 
            "IlvDirection.Right", 
            "IlvDirection.Top", 
            "IlvDirection.TopLeft",
            "IlvDirection.TopRight", 
            "IlvDirection.Vertical", 
            "IlvDirection.VerticalCenter"
        };
    }

    /**
     * Integer stored for each tag at the same position, e.g. "Left" at index 6 stores 1 and
     * "Center" at index 3 stores 16.
     */
    @Override
    protected int[] createIntValues() {
        return new int[] { 
            8, 
            9, 
            10, 
            16, 
            96, 
            32, 
            1,
            2, 
            4, 
            5, 
            6, 
            128, 
            64
        };
    }
}
