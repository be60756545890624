package ilog.cpl.graphic.beans.editor;

import ilog.views.util.IlvLocaleUtil;
import ilog.views.util.beans.editor.IlvTaggedIntValueEditor;

/**
 * A property editor to edit a tagged integer value that indicates how a label should be 
 * associated to a side of a labelled link, either locally or globally.
 */
public class IlpLinkLabelSideAssociationEditor
    extends IlvTaggedIntValueEditor
{
    /**
     * Constructor.
     */
    public IlpLinkLabelSideAssociationEditor() {
        super(IlvLocaleUtil.getCurrentLocale(), true);
    }

    @Override
    protected String[] createTags() {
        // Parallel to the string and int arrays below, so "Global" maps to 1 and "Local" to 0.
        return new String[] { "Global", "Local" };
    }

    @Override
    protected String[] createStringValues() {
        return new String[] 
        { "IlvAnnealingPolylineLabelDescriptor.GLOBAL", "IlvAnnealingPolylineLabelDescriptor.LOCAL" };
    }

    @Override
    protected int[] createIntValues() {
        return new int[] 
        { 1, 0 };
    }
}
