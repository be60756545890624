package com.nokia.oss.monfmt.fmthlp.editor;

import java.io.IOException;
import java.io.Writer;

import javax.swing.Action;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.TextAction;
import javax.swing.text.ViewFactory;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;

/**
 * The HTML kit of the details panes: paragraphs are laid out by EntityDetailsParagraphView, HTML is
 * written in long lines by EntityDetailsHTMLWriter and Tab inserts spaces.
 */
public class EntityDetailsHTMLEditorKit extends HTMLEditorKit
{
    private static final long serialVersionUID = 1L;

    private static final ViewFactory FACTORY = new EntityDetailsHTMLFactory();

    @Override
    public ViewFactory getViewFactory()
    {
        return FACTORY;
    }

    @Override
    public void write(Writer out, Document doc, int pos, int len) throws IOException, BadLocationException
    {
        if (doc instanceof HTMLDocument) {
            new EntityDetailsHTMLWriter(out, (HTMLDocument) doc, pos, len).write();
        } else {
            super.write(out, doc, pos, len);
        }
    }

    @Override
    public Action[] getActions()
    {
        return TextAction.augmentList(super.getActions(), new Action[] { new EntityDetailsTabAction() });
    }
}
