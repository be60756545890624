package com.nokia.oss.tpftpt.tptmol.utility;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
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

    /**
     * A writer that is disposed without being closed or cancelled, as when its list is closed
     * during an export, stops its worker thread.
     */
    @Test
    void disposeWithoutCloseStopsTheWorker(@TempDir Path dir) throws Exception {
        Set<Thread> before = new HashSet<Thread>(Thread.getAllStackTraces().keySet());
        CsvWriter writer = new CsvWriter(dir.resolve("objects.csv").toFile());
        Set<Thread> workers = new HashSet<Thread>(Thread.getAllStackTraces().keySet());
        workers.removeAll(before);
        workers.removeIf(t -> !t.getClass().getName().startsWith(CsvWriter.class.getName()));
        assertEquals(1, workers.size());
        writer.addRow(new String[] {"Name", "Distinguished Name"});

        writer.dispose();

        Thread worker = workers.iterator().next();
        worker.join(10000);
        assertFalse(worker.isAlive());
    }
}
