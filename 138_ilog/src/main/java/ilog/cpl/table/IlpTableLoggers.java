package ilog.cpl.table;

import ilog.cpl.util.internal.IlpLogger;

import java.util.logging.Logger;

/**
 * Accessors to the <code>Logger</code> classes
 * used by the Java Table plug-in.
 * <p>
 * The following table shows the different <code>Logger</code> categories
 * used by the Java Table plug-in:
 * <table border="1">
 * <tr><td><b>Category</b></td><td><b>Logged information</b></td></tr>
 * <tr><td>ilog.cpl.table </td><td>ilog.cpl.table root category</td></tr>
 * <tr><td>ilog.cpl.table.renderer </td><td>Table cell renderer loggers</td></tr>
 * <tr><td>ilog.cpl.table.view </td><td>Table view loggers</td></tr>
 * <tr><td>ilog.cpl.table.interactor </td><td>Table interactor loggers</td></tr>
 * </table>
 * </p>
 */
public class IlpTableLoggers {

    /** Root category for the Java Table plug-in. */
    public static final Logger ilog_cpl_table =
            IlpLogger.CreateLogger("ilog.cpl.table"); //NO18N
    /** Java Table related classes. */
    public static final Logger ilog_cpl_table_view =
            IlpLogger.CreateLogger("ilog.cpl.table.view"); //NO18N
    /** Cell renderer related classes. */
    public static final Logger ilog_cpl_table_renderer =
            IlpLogger.CreateLogger("ilog.cpl.table.renderer"); //NO18N
    /** Java Table interactor related classes. */
    public static final Logger ilog_cpl_table_interactor =
            IlpLogger.CreateLogger("ilog.cpl.table.interactor"); //NO18N
}
