/*
 * Runs ViewFileParser with a ViewItemConverter over a small view file and checks the view it
 * returns: its name, style sheet, objects, links and SVG background, plus the message for a
 * malformed header. The first test needs a reachable PostgreSQL database, whose two class tables
 * it rebuilds, and a colour file written to a temporary directory before parsing.
 */
package com.nokia.oss.tpfvis.visimp.util.imp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.nokia.oss.tpfvis.visdba.util.ViewObjectMigrationImpl;
import com.nokia.oss.tpfvis.visdba.util.ViewValueMigrationImpl;
import com.nokia.oss.tpfvis.visirp.ViewObject;

import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.Statement;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.postgresql.ds.PGSimpleDataSource;

/**
 * A view file of the old views read into a view, as the view import runs it: the converter learns
 * the object classes from the database (.ci/db) and the colours from the qmcloc file.
 */
class ViewFileImportTest {

    /**
     * Holds three obj items, one cline linking idents 7 and 8 with one bend, and a map with a
     * polygon and a text; the parser skips the first line as a comment.
     */
    private static final String VIEW_FILE =
        "# exported view\n"
        + "(view (name \"Helsinki\") (coord 0, 0) (coord 400, 300) 800, 600 (foreground SEA) (background WHITE) STD\n"
        + "  (obj 7 \"BTS 1\" 1001 BTS_OBJ \"\" BTS_MICRO_SYM (coord 100, 100))\n"
        + "  (obj 8 \"\" 0 CITY_OBJ \"Espoo\" CITY_SYM (coord 200, 150))\n"
        + "  (obj 9 \"far away\" 1002 BTS_OBJ \"\" DEFAULT (coord 900, 150))\n"
        + "  (cline \"link\" BIG_FONT (coord 150, 120) 7 8 \"\" 2 (coord 150, 100))\n"
        + "  (map (polygon SEA GREY (coord 0, 0) (coord 10, 0) (coord 10, 10))\n"
        + "       (text \"Gulf\" SEA TELE_FONT (coord 5, 5))))\n";

    @Test
    void viewFileBecomesAViewWithObjectsLinksAndBackground(@TempDir Path dir) throws Exception {
        PGSimpleDataSource dataSource = new PGSimpleDataSource();
        // The system properties views.test.db.url, user and password override these local
        // defaults.
        dataSource.setUrl(System.getProperty("views.test.db.url", "jdbc:postgresql://127.0.0.1:5432/views"));
        dataSource.setUser(System.getProperty("views.test.db.user", "views"));
        dataSource.setPassword(System.getProperty("views.test.db.password", "views"));
        try (Connection c = dataSource.getConnection(); Statement st = c.createStatement()) {
            // Dropping both tables first lets the test run repeatedly against the same database.
            st.execute("DROP TABLE IF EXISTS utp_sub_classes, utp_object_class");
            st.execute("CREATE TABLE utp_object_class (oc_id INT, oc_abbreviation VARCHAR(20))");
            st.execute("CREATE TABLE utp_sub_classes (sc_oc_id INT, sc_name VARCHAR(20))");
            st.execute("INSERT INTO utp_object_class VALUES (1, 'BTS'), (2, 'CITY')");
            st.execute("INSERT INTO utp_sub_classes VALUES (1, 'MICRO')");
        }
        Path qmcloc = dir.resolve("qmclocmx.cf");
        // Only SEA gets a colour here, and both the style sheet and the polygon fill are checked
        // for its value; WHITE and GREY are not defined.
        Files.write(qmcloc, "! colours of the views\n(colour SEA \"#4070ff\")\n(font BIG_FONT times 20)\n".getBytes("ISO-8859-1"));

        ViewItemConverter converter = new ViewItemConverter();
        converter.initializeObjectClasses(dataSource, qmcloc.toString());
        ViewValueMigrationImpl view = ViewFileParser.parse(new StringReader(VIEW_FILE), converter);

        assertEquals("Helsinki", view.getName());
        assertTrue(view.getStyleSheet().contains("labelForeground : '#4070ff'"));
        ViewObject[] objects = view.getObjects();
        // object 9 lies outside the region shown and is dropped
        assertEquals(3, objects.length);
        assertEquals("BTS_MICRO", objects[0].getTraits().get("Symbol"));
        assertEquals(Long.valueOf(1001), objects[0].getInventoryId());
        assertEquals("CITY", objects[1].getTraits().get("Type"));
        assertEquals("Espoo", ((ViewObjectMigrationImpl) objects[1]).getSubviewName());
        // With object 9 gone, the third object is the cline; the expected values are the x values
        // 100, 150 and 200 of object 7, the bend and object 8, each times 2, the ratio of width
        // 800 to region width 400.
        assertEquals("200.0,300.0,400.0", objects[2].getTraits().get("PosX"));
        assertEquals(9L, objects[2].getKey().getPrimaryViewObjectKey());
        assertTrue(view.getDecoration().contains("<path fill=\"#4070ff\""));
        assertTrue(view.getDecoration().contains(">Gulf</text>"));
        assertEquals(Integer.valueOf(1), view.getLayerCount());
    }

    @Test
    void brokenViewFileIsRefusedWithItsPlace() {
        ParseException e = assertThrows(ParseException.class, () -> ViewFileParser.parse(
            new StringReader("(view (name \"x\") (coord 0, 0) (coord 1 1))"), new ViewItemConverter()));
        // Column 40 is the second 1 in (coord 1 1), where coord wants a comma after the x value.
        assertEquals("Encountered \"1\" at line 1, column 40. Was expecting: \",\"", e.getMessage());
    }
}
