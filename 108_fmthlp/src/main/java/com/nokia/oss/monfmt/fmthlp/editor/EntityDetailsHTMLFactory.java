/*
 * Customizes Swing HTML view creation. The default factory builds a view first, and whenever that
 * view is a ParagraphView it is discarded and an EntityDetailsParagraphView is returned for the
 * same element. create calls the three protected hooks in turn.
 */
package com.nokia.oss.monfmt.fmthlp.editor;

import javax.swing.text.Element;
import javax.swing.text.View;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.ParagraphView;

public class EntityDetailsHTMLFactory extends HTMLEditorKit.HTMLFactory
{
    
    @Override
    public View create(Element e)
    {
        // The default view is built even for paragraphs, because its type alone decides whether it
        // is replaced.
        View v = createView(e);
        if (isParagraphView(v)) {
            return getEntityDetailsParagraphView(e);
        }
        return v;
    }
    
    protected boolean isParagraphView(View v)
    {
        return v instanceof ParagraphView;
    }
    
    protected EntityDetailsParagraphView getEntityDetailsParagraphView(Element e)
    {
        return new EntityDetailsParagraphView(e);
    }
    
    /**
     * Creates the view the default HTML factory would create for the given element.
     */
    protected View createView(Element e)
    {
        return super.create(e);
    }
    
}
