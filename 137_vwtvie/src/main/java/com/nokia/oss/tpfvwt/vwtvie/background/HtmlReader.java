/*
 * Loads an HTML document from a URL into a read-only text pane and places it, wrapped as one
 * graphic, on the top layer of an EditableBackground. Format detection first checks the MIME type
 * reported by the URL access service and then falls back to the file suffix. One shared instance
 * is handed out through singleton(), created on first use by a holder class.
 */
package com.nokia.oss.tpfvwt.vwtvie.background;

import com.nokia.oss.tpfvwt.vwtvie.util.IlogResourceManager;
import com.nokia.oss.tpfvwt.vwtvie.util.NbURLAccessService;

import ilog.cpl.graphic.views.IlpViewsView;
import ilog.views.IlvGraphic;
import ilog.views.IlvManager;
import ilog.views.IlvManagerLayer;
import ilog.views.IlvRect;
import ilog.views.io.IlvReadFileException;
import ilog.views.swing.IlvJComponentGraphic;

import java.awt.Dimension;
import java.io.IOException;
import java.net.URL;

import javax.swing.JEditorPane;
import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.html.HTMLEditorKit;

public class HtmlReader implements BackgroundReader {

    public static String HTML_FORMAT = "HTML";
    private static final int UNKNOWN_TYPE = 0;
    private static final int HTML_TYPE = 1;
    static final String HTML_MIME_TYPE = "text/html";
    static final String HTML_SUFFIX = "html";
    static final String HTM_SUFFIX = "htm";

    /**
     * Private, so the only instance is the one held by HtmlReaderHolder.
     */
    private HtmlReader() {
        super();
    }

    /**
     * Read URL and set manager as background to the view.
     * No need to overwrite.
     *
     * @param view  view
     * @param background background
     * @throws IOException on I/O error
     * @throws IlvReadFileException on parsing error.
     */
    @Override
    public void read(IlpViewsView view, EditableBackground background)
            throws IOException, IlvReadFileException {
        URL url = background.getUrl();
        // Needs the top layer created beforehand; a background without one fails here on the null
        // layer.
        IlvManagerLayer layer = background.getTopLayer();
        IlvManager manager = layer.getManager();
        IlvGraphic graphic = read(url);
        // The whole document becomes a single object on the top layer's index; the true flag asks
        // the manager to redraw.
        manager.addObject(graphic, layer.getIndex(), true);
    }

    private IlvGraphic read(URL url) throws IOException, IlvReadFileException {
        // Set up an HTMLEditorKit and have it read the file.

        HTMLEditorKit kit = (HTMLEditorKit) JEditorPane.createEditorKitForContentType(
                HtmlReader.HTML_MIME_TYPE);
        JTextPane textPane = new JTextPane();

        textPane.setName(url.toExternalForm());
        textPane.setEditorKit(kit);
        textPane.setEditable(false);
        textPane.setEnabled(false);
        textPane.setVisible(false);

        try {
            NbURLAccessService urls =
                    IlogResourceManager.getUrlAccessService();
            // Content comes through the URL access service, not the URL directly; a
            // BadLocationException is rethrown as IlvReadFileException with its cause kept, while
            // IOException propagates unchanged.
            kit.read(urls.getContents(url), textPane.getDocument(), 0);
        } catch (BadLocationException e) {
            IlvReadFileException rfe =
                    new IlvReadFileException(e.getMessage());
            rfe.initCause(e);
            throw rfe;
        }
        // The graphic's bounds are the pane's preferred size anchored at the origin, so it spans
        // the laid-out document.
        Dimension size = textPane.getPreferredSize();
        IlvRect rect = new IlvRect(0, 0, size.width, size.height);
        return new IlvJComponentGraphic(rect, textPane);
    }

    /**
     * Determine if url is in HTML format.
     * 
     * @param view  view
     * @param url   URL of file to be tested.
     * @return true if url is in HTML format.
     * @throws IOException
     */
    @Override
    public boolean isReadable(IlpViewsView view, URL url) throws IOException {
        return getFileType(url) != UNKNOWN_TYPE;
    }

    @Override
    public String getFormat(IlpViewsView view, URL url)
            throws IOException {
        // Stays null for anything not detected as HTML.
        String format = null;
        if (getFileType(url) == HTML_TYPE) {
            format = HTML_FORMAT;
        }
        return format;
    }

    /**
     * @return 1 for HTML documents.
     */
    @Override
    public int getLayerCount(IlpViewsView view, URL url) throws IOException, 
            IlvReadFileException {
        // An HTML document always needs exactly one layer, whatever the URL.
        return 1;
    }

    static BackgroundReader singleton() {
        return HtmlReaderHolder.theLoader;
    }

    /**
     * The JVM initializes this class on first access, so the instance is created lazily and once.
     */
    private static class HtmlReaderHolder {
        private static HtmlReader theLoader = new HtmlReader();
    }

    private static int getFileType(URL url) throws IOException {
        int type = UNKNOWN_TYPE;

        NbURLAccessService urls = IlogResourceManager.getUrlAccessService();
        String mime = urls.getMimeType(url);
        // Prefix match, so a MIME type with parameters such as a charset still counts as HTML.
        if (mime != null && mime.startsWith(HTML_MIME_TYPE)) {
            type = HTML_TYPE;
        }

        if (type == UNKNOWN_TYPE) {
            // Suffix check is case-insensitive: a file "/docs/Page.HTM" lowercases to
            // "/docs/page.htm" and matches.
            String file = url.getFile().toLowerCase();
            if (file.endsWith(HTM_SUFFIX) || file.endsWith(HTML_SUFFIX)) {
                type = HTML_TYPE;
            }
        }
        return type;
    }
}
