package com.nokia.oss.monfmt.fmthlp.editor;

import javax.swing.SizeRequirements;
import javax.swing.text.Element;
import javax.swing.text.View;
import javax.swing.text.html.ParagraphView;

public class EntityDetailsParagraphView extends ParagraphView
{
    private static final float ALIGNMENT = 0.5f;
    
    public EntityDetailsParagraphView(Element elem)
    {
        super(elem);
    }
    
    /**
     * Lets the paragraph stretch without bound across the minor axis, centred by ALIGNMENT 0.5.
     * Spans are truncated to int, and preferred never drops below minimum: min 40.7 with pref 30.2
     * gives minimum 40 and preferred 40.
     */
    @Override
    protected SizeRequirements calculateMinorAxisRequirements(int axis, SizeRequirements r)
    {
        SizeRequirements newSize = r;
        if (newSize == null)
            newSize = new SizeRequirements();
        
        float pref = getView().getPreferredSpan(axis);
        float min = getView().getMinimumSpan(axis);
        // Allow the paragraph to grow without limit along the minor axis
        newSize.minimum = (int) min;
        newSize.preferred = Math.max(newSize.minimum, (int) pref);
        newSize.maximum = Integer.MAX_VALUE;
        newSize.alignment = ALIGNMENT;
        return newSize;
    }
    
    /**
     * Returns the logical view holding the paragraph content.
     * 
     * @return the 'logical View'.
     */
    protected View getView()
    {
        return layoutPool;
    }
    
}
