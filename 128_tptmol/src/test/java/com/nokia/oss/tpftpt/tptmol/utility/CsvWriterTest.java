package com.nokia.oss.tpftpt.tptmol.utility;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CsvWriterTest {

    /**
     * Exporting a list writes one CSV line per row, quoting cells that hold a comma or a quote, and
     * once closed replaces the file exported before and tells its listeners that it finished.
     */
    @Test
    void exportReplacesTheFileWithQuotedRows(@TempDir Path dir) throws Exception {
        File file = dir.resolve("objects.csv").toFile();
        Files.write(file.toPath(), "old export\n".getBytes(StandardCharsets.UTF_8));
        BlockingQueue<Integer> events = new ArrayBlockingQueue<Integer>(2);

        CsvWriter writer = new CsvWriter(file);
        writer.addCsvWriteListener(e -> events.add(e.getID()));
        writer.addRow(new String[] {"Name", "Distinguished Name"});
        writer.addRow(new String[] {"BSC 1, north", "PLMN-1/BSC-1"});
        writer.addRow(new String[] {"say \"hi\"", "PLMN-1/BSC-2"});
        writer.close();

        assertEquals(Integer.valueOf(1), events.poll(20, TimeUnit.SECONDS));
        assertEquals(Arrays.asList("Name,Distinguished Name,", "\"BSC 1, north\",PLMN-1/BSC-1,",
                "\"say \"\"hi\"\"\",PLMN-1/BSC-2,"), Files.readAllLines(file.toPath(), StandardCharsets.UTF_8));
        assertFalse(new File(file.getPath() + ".tmp").exists());
    }
}
