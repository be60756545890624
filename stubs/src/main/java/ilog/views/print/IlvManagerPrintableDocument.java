// Stand-in for ilog.views.print.IlvManagerPrintableDocument of the graphics framework: only what this project calls.
package ilog.views.print;

import ilog.views.IlvManagerView;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

/** A named document of one page: the view's contents scaled to the page's printable area. */
public class IlvManagerPrintableDocument implements Printable {

    private final String name;

    private final IlvManagerView view;

    public IlvManagerPrintableDocument(String name, IlvManagerView view) {
        this.name = name;
        this.view = view;
    }

    public String getName() {
        return name;
    }

    public int print(Graphics g, PageFormat format, int page) {
        if (page > 0) {
            return NO_SUCH_PAGE;
        }
        Graphics2D g2 = (Graphics2D) g;
        g2.translate(format.getImageableX(), format.getImageableY());
        double scale = Math.min(format.getImageableWidth() / Math.max(1, view.getWidth()),
                                format.getImageableHeight() / Math.max(1, view.getHeight()));
        g2.scale(Math.min(1, scale), Math.min(1, scale));
        view.paint(g2);
        return PAGE_EXISTS;
    }
}
