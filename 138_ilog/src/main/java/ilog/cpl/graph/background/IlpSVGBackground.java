package ilog.cpl.graph.background;

import ilog.cpl.graphic.views.IlpViewsView;
import ilog.cpl.service.internal.IlpURLUtil;
import ilog.views.IlvManager;
import ilog.views.IlvManagerLayer;
import ilog.views.graphic.IlvGraphicSet;
import ilog.views.io.IlvReadFileException;
import ilog.views.svg.SVGInputStream;
import ilog.views.svg.SVGStreamFactory;
import ilog.views.util.internal.IlvURLUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.MessageFormat;

/**
 * Class used by a {@link IlpBackgroundSupport background
 * supporter} to create SVG backgrounds, i.e. load SVG resources.
 * <p>
 * The URL must point to a file or resource to load; the loaded SVG content is
 * always inserted in an IlvManagerLayer newly created for this purpose.
 * </p>
 * <p>
 * The SVG file is parsed by {@link #readFromStream(IlvGraphicSet, InputStream)}
 * ; it can be overridden to customize parsing.
 * </p>
 * 
 * @see IlpShapeBackground
 */
public class IlpSVGBackground extends IlpAbstractBackground {

    public IlpSVGBackground() {
    }

    @Override
    public void create(IlvManager manager, int index, IlpViewsView view)
            throws IlpBackgroundHandlingException {
        // getUrl() is resolved against the view's context, so the configured string can be
        // relative to it.
        URL url = IlpURLUtil.urlForString(getUrl(), view.getContext());
        IlvGraphicSet objectSet = new IlvGraphicSet();
        // Any failure while opening or parsing, including runtime exceptions, is wrapped with the
        // URL and message. In that case nothing is added to the manager.
        try {
            InputStream stream = IlvURLUtil.openStream(url);
            try {
                readFromStream(objectSet, stream);
            } finally {
                stream.close();
            }
        } catch (Exception e) {
            throw new IlpBackgroundHandlingException(MessageFormat.format(
                    "Could not create background for URL {0} as it could not read the background file with this exception:\n{1}",
                    url, e.getLocalizedMessage()), e);
        }
        IlvManagerLayer layer = new IlvManagerLayer();
        // The layer is inserted at index before the object set is added at that same index. All
        // three steps hold the manager's tree lock, so code taking that lock sees them together.
        synchronized (manager.getTreeLock()) {
            manager.addLayer(layer, index);
            manager.addObject(objectSet, index, true);
            addLayer(layer);
        }
        super.create(manager, index, view);
    }

    /**
     * Reads a graphic set from this stream.
     * Reimplement this method if you want to change the way the file is read.
     * 
     * @param objectSet the output graphic set.
     * @param stream the input stream.
     */
    protected void readFromStream(IlvGraphicSet objectSet, InputStream stream)
            throws IOException, IlvReadFileException {
        // Each call parses with a fresh SVGStreamFactory.
        SVGInputStream is = new SVGInputStream(stream, new SVGStreamFactory());
        is.read(objectSet);
    }
}
