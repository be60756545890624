// Stand-in for ilog.views.print.IlvManagerPrintingController of the graphics framework: only what this project calls.
package ilog.views.print;

import ilog.views.IlvManagerView;
import ilog.views.util.print.IlvDocumentSetupDialog;

import java.awt.Frame;

/**
 * Keeps the view and a document, which is null until setDocument is called, and makes setup
 * dialogs bound to this controller.
 */
public class IlvManagerPrintingController {

    private final IlvManagerView view;

    private IlvManagerPrintableDocument document;

    public IlvManagerPrintingController(IlvManagerView view) {
        this.view = view;
    }

    public void setDocument(IlvManagerPrintableDocument document) {
        this.document = document;
    }

    public IlvManagerPrintableDocument getDocument() {
        return document;
    }

    public IlvDocumentSetupDialog createSetupDialog(Frame owner, boolean modal, boolean withPrint) {
        return new IlvDocumentSetupDialog(owner, modal, this, withPrint);
    }
}
