package com.jalrorio.oss.nasda.common.jdbc.trace;

import java.io.FileWriter;
import java.io.IOException;

/**
 * FileTracer is a {@link PrintTracer} which auto-flushes the file after each
 * print.  A FileTracer cannot be used for high volume tracing, but is easy to
 * setup for low volume jdbc tracing (e.g. development, debugging). 
 * Example usage:
 * <p><code>JDBCTrace.{@link JDBCTrace#setTracer(Tracer) setTracer}(new FileTracer("mysql.log"));
 * </code><p>Log files also work well with Unix programs like 'tail'
 * The most important categories to trace are:
 * <ul>
 * <li><b>SQL statements</b> - use JDBCTrace.CAT_STATEMENT | JDBCTrace.CAT_DEFAULT</li>
 * <li><b>Connection leaks</b> use JDBCTrace.CAT_CONNECTION</li>
 * </ul>
 */
public class FileTracer extends PrintTracer {
    /**
     * The file is opened here, and append false truncates an existing file. Auto-flush writes each
     * traced line out at once.
     */
    public FileTracer(String fileName, boolean append) throws IOException {
        super(new FileWriter(fileName, append), true);
    }
    
    /**
     * Overwrites rather than appends.
     */
    public FileTracer(String fileName) throws IOException {
        this(fileName, false);
    }
}
