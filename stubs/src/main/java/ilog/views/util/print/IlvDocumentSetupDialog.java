// Stand-in for ilog.views.util.print.IlvDocumentSetupDialog of the graphics framework: only what this project calls.
package ilog.views.util.print;

import ilog.views.print.IlvManagerPrintingController;

import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

/** The document's print dialog: Print hands the document to the platform's printer job, Close closes. */
public class IlvDocumentSetupDialog extends JDialog {

    public IlvDocumentSetupDialog(Frame owner, boolean modal, final IlvManagerPrintingController controller, boolean withPrint) {
        super(owner, controller.getDocument() == null ? "" : controller.getDocument().getName(), modal);
        getContentPane().setLayout(new FlowLayout());
        if (withPrint) {
            JButton print = new JButton("Print...");
            print.addActionListener(e -> {
                PrinterJob job = PrinterJob.getPrinterJob();
                job.setPrintable(controller.getDocument());
                try {
                    if (job.printDialog()) {
                        job.print();
                    }
                } catch (PrinterException ex) {
                    JOptionPane.showMessageDialog(this, ex.getMessage());
                }
            });
            getContentPane().add(print);
        }
        JButton close = new JButton("Close");
        close.addActionListener(e -> dispose());
        getContentPane().add(close);
        pack();
        setLocationRelativeTo(owner);
    }
}
