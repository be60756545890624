package ilog.cpl.graphic.views.background;

import ilog.cpl.graphic.views.IlpViewsView;
import ilog.views.IlvManager;
import ilog.views.IlvManagerLayer;
import ilog.views.IlvManagerView;
import ilog.views.graphic.IlvGraphicSet;
import ilog.views.io.IlvReadFileException;
import ilog.views.svg.SVGInputStream;
import ilog.views.svg.SVGStreamFactory;
import ilog.views.util.internal.IlvURLUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Reads an open file in SVG format, and adds it as the new background of the
 * JViews manager. The URL can be for example "http://host/path/file.svg" or
 * "file://c:/dir/file.svg".
 */
public class IlpSVGBackground implements IlpBackground {

    /**
     * Creates a grouping layer.
     */
    public IlvManagerLayer createLayer(IlpViewsView view, URL url) {
        if (url == null) {
            return null;
        }
        return new IlvManagerLayer();
    }

    /**
     * Fills the grouping layer with background data.
     */
    public void fillLayer(IlpViewsView view, URL url,
            IlvManagerLayer layer) {
        IlvGraphicSet set = new IlvGraphicSet();
        try {
            // The stream is closed even when parsing fails.
            InputStream in = IlvURLUtil.openStream(url);
            try {
                readFromStream(set, in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            // Read failures are only printed. The set, possibly empty, is still added below.
            e.printStackTrace();
        } catch (IlvReadFileException e) {
            e.printStackTrace();
        }

        IlvManagerView managerView = ((IlvManagerView) view.getManagerView());
        final IlvManager manager = managerView.getManager();

        // All SVG content goes into the grouping layer as one unselectable object.
        synchronized (manager.getTreeLock()) {
            manager.addObject(set, layer.getIndex(), true);
            manager.setSelectable(set, false);
        }
    }

    /**
     * Reads an SVG data stream.
     * 
     * @param grSet
     *            The graphic set in which the SVG data will be added.
     * @param in
     *            The input stream that is read.
     * @throws IOException
     * @throws IlvReadFileException
     */
    protected void readFromStream(IlvGraphicSet grSet, InputStream in)
            throws IOException, IlvReadFileException {
        // Subclasses override this to wrap the stream before parsing, as the SVGZ background does.
        SVGInputStream svgIn = new SVGInputStream(in, new SVGStreamFactory());
        svgIn.read(grSet);
    }
}
