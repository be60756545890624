/*
 * Tests that the DBF file lying beside a shape file is found when the enclosing directory name
 * contains a dot, by checking the DBF URL the background records while creating a layer.
 */
package ilog.cpl.graphic.views.background;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class IlpShapeFileBackgroundTest {

    @Test
    void dbfFileIsFoundInADirectoryWithADotInItsName(@TempDir Path tmp) throws Exception {
        Path dir = Files.createDirectory(tmp.resolve("maps.v2"));
        Files.createFile(dir.resolve("roads.shp"));
        File dbf = Files.createFile(dir.resolve("roads.dbf")).toFile();
        IlpShapeFileBackground background = new IlpShapeFileBackground();

        // With the directory named maps.v2, the expected DBF URL is maps.v2/roads.dbf, built from
        // the file name rather than from the first dot in the path.
        background.createLayer(null, dir.resolve("roads.shp").toUri().toURL());

        assertEquals(dbf.toURI().toURL(), background.dbfURL);
    }
}
