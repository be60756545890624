// Stand-in for ilog.views.maps.format.shapefile.IlvShapeFileTileLoader of the graphics framework: only what this project calls.
package ilog.views.maps.format.shapefile;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class IlvShapeFileTileLoader extends ilog.views.tiling.IlvTileLoader {

    private final String shpFile;

    private boolean attachingAttributes;

    /**
     * A loader of the shapes of a shape file (.shp) with its attributes (.dbf, may be null), its
     * index (.shx) and its tile index (.idx).
     */
    public IlvShapeFileTileLoader(String shpFile, String dbfFile, String shxFile, String idxFile) throws IOException {
        for (String f : new String[] {shpFile, shxFile, idxFile}) {
            if (!new File(f).isFile()) {
                throw new FileNotFoundException(f);
            }
        }
        this.shpFile = shpFile;
    }

    public void setAttachingAttributes(boolean attachingAttributes) {
        this.attachingAttributes = attachingAttributes;
    }

    public boolean isAttachingAttributes() {
        return attachingAttributes;
    }

    public Object getTileOrigin() {
        return null;
    }
}
