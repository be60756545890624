package ilog.cpl.graph.background;

import ilog.views.graphic.IlvGraphicSet;
import ilog.views.io.IlvReadFileException;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

/**
 * Class used by {@link IlpBackgroundSupport background supporter} to create
 * compressed SVG backgrounds, i.e. load gzipped SVG resources.
 * <p>
 * This class works just like its superclass {@link IlpSVGBackground}.
 * </p>
 * <p>
 * The gzip decompression is performed by {@link #readFromStream(IlvGraphicSet,
 * InputStream)}, which can be overridden to customize the behavior.
 * </p>
 *
 */
public class IlpSVGZBackground extends IlpSVGBackground {

    /**
     * Decompresses with gzip, then parses as plain SVG through the superclass.
     */
    @Override
    protected void readFromStream(IlvGraphicSet objectSet, InputStream stream)
            throws IOException, IlvReadFileException {
        GZIPInputStream is = new GZIPInputStream(stream);
        super.readFromStream(objectSet, is);
        // If parsing throws, this close is skipped, but create still closes the underlying stream
        // in its finally block.
        is.close();
    }

}
