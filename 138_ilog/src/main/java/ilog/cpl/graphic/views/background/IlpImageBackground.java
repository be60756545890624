package ilog.cpl.graphic.views.background;

import ilog.cpl.graphic.views.IlpViewsView;
import ilog.util.IlGraphicPrim;
import ilog.views.IlvManager;
import ilog.views.IlvManagerLayer;
import ilog.views.IlvManagerView;
import ilog.views.IlvRect;
import ilog.views.graphic.IlvIcon;
import ilog.views.maps.IlvFeatureRenderer;
import ilog.views.maps.IlvMapFeatureIterator;
import ilog.views.util.internal.IlvURLUtil;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Reads an open file in any image format, and adds it as the new background of
 * the JViews manager. Supported image formats are gif, jpg and png. The image
 * is placed with its top-left corner at the origin, at its natural size.
 */
public class IlpImageBackground implements IlpBackground {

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
     * Creates a renderer that can paint the features of this reader.
     * 
     * @param view
     *            The view in which the new background must be created.
     * @param url
     *            The URL of the image
     * @param reader
     *            The reader from which the features are read
     */
    protected IlvFeatureRenderer createRenderer(IlpViewsView view, URL url, IlvMapFeatureIterator reader) {
        return reader.getDefaultFeatureRenderer();
    }

    /**
     * Fills the grouping layer with background data.
     */
    public void fillLayer(IlpViewsView view, URL url, final IlvManagerLayer layer) {
        final IlvManagerView managerView = ((IlvManagerView) view.getManagerView());
        final IlvManager manager = managerView.getManager();
        Image image = null;
        try {
            // Only a malformed URL stops here, with nothing added. Other load problems are not
            // detected at this point.
            image = Toolkit.getDefaultToolkit().createImage(IlvURLUtil.prepare(url));
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return;
        }
        // The icon covers the image's pixel size from the origin. For example, a 640x480 image
        // spans (0,0) to (640,480) in manager coordinates.
        final Dimension size = IlGraphicPrim.GetSize(image);
        final IlvRect bounds = new IlvRect(0, 0, size.width, size.height);
        // The icon is added under the tree lock into the grouping layer given by the caller.
        synchronized (manager.getTreeLock()) {
            manager.addObject(new IlvIcon(image, bounds), layer.getIndex(), true);
        }

    }

}
