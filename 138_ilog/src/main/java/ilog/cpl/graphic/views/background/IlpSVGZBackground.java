package ilog.cpl.graphic.views.background;

import ilog.views.graphic.IlvGraphicSet;
import ilog.views.io.IlvReadFileException;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

/**
 * Reads an open file in SVGZ format, and adds it as the new background of the
 * JViews manager. The URL can be for example "http://host/path/file.svgz" or
 * "file://c:/dir/file.svgz".
 */
public class IlpSVGZBackground extends IlpSVGBackground {

    @Override
    protected void readFromStream(IlvGraphicSet grSet, InputStream in)
        throws IOException, IlvReadFileException {

        // Decompresses before SVG parsing. Closing gzIn also closes in, which the caller closes
        // again; if parsing throws, the caller's close still releases in.
        InputStream gzIn = new GZIPInputStream(in);

        super.readFromStream(grSet, gzIn);

        gzIn.close();
    }

}
