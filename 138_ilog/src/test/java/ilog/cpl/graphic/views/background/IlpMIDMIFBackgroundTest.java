/*
 * Tests that the MID file lying beside a MIF file is found when the enclosing directory name
 * contains a dot, by checking the MID URL the background records while creating a layer.
 */
package ilog.cpl.graphic.views.background;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class IlpMIDMIFBackgroundTest {

    @Test
    void midFileIsFoundInADirectoryWithADotInItsName(@TempDir Path tmp) throws Exception {
        Path dir = Files.createDirectory(tmp.resolve("maps.v2"));
        Files.createFile(dir.resolve("site.mif"));
        File mid = Files.createFile(dir.resolve("site.mid")).toFile();
        IlpMIDMIFBackground background = new IlpMIDMIFBackground();

        // A null view is passed; the test checks only the MID URL recorded from the MIF URL.
        background.createLayer(null, dir.resolve("site.mif").toUri().toURL());

        assertEquals(mid.toURI().toURL(), background.midURL);
    }
}
