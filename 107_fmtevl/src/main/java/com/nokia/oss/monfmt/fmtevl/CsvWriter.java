package com.nokia.oss.monfmt.fmtevl;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.logging.Level;

import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.util.NbBundle;
import org.openide.windows.WindowManager;

/**
 * To create and write the alarms data to .CSV type file.
 *
 */
public class CsvWriter {
    /**
     * Field separator. Values that contain it are wrapped in quotes by escapeComma.
     */
    private static final String COMMA = ",";

    /**
     * StringBuffer object containing alarms data in CSV format.
     */
    private StringBuffer buffer = new StringBuffer();

    /**
     * Defines the default filename to be used when saving the file.
     */

    public static final String DEFAULT_FILENAME = NbBundle.getMessage(CsvWriter.class, "CsvWriter.ExportedAlarms") + ".csv";

    private static final String QUOTE = "\"";
    /**
     * A quote inside a value is written twice, the usual CSV way to stop it from ending a quoted
     * field.
     */
    private static final String ESCAPED_QUOTE = "\"\"";

    /**
     * Creates an empty CSV writer.
     */
    public CsvWriter() {
        super();
    }

    /**
     * Sets the StringBuffer
     *
     * @param buffer StringBuffer object
     *
     */
    protected void setBuffer(final StringBuffer buffer) {
        this.buffer = buffer;
    }

    /**
     * Gets the StringBuffer
     *
     * @return StringBuffer object
     */
    protected StringBuffer getBuffer() {
        return buffer;
    }

    /**
     * To write the content to buffer.
     *
     * @param rowElements String array containing data that need to written in buffer.
     */
    public void addRow(final String[] rowElements) {
        String row = getCsvForRow(rowElements);
        this.buffer.append(row);
        addNewLineCharacter();
    }

    /**
     * Appends the new line character to the buffer.
     */
    protected void addNewLineCharacter() {
        // Rows end with the platform line separator, so the file has CRLF endings on Windows and
        // LF elsewhere.
        this.buffer.append(System.getProperty("line.separator"));
    }

    /**
     * To escape comma in the csv row.
     *
     * @param rowString The row string which possibly contains comma which needs to be escaped.
     *
     * @return the string which has all the comma escaped.
     */
    private String escapeComma(final String rowString) {
        String text = rowString;
        // Null and empty values both become an empty field, so a row never contains the text
        // "null".
        if (text == null || text.equalsIgnoreCase("")) {
            return "";
        } else {
            // Quotes are doubled only when the value also holds a comma or newline, which is
            // exactly when it gets wrapped in quotes below. The two conditions have to stay in
            // step.
            if (text.contains(QUOTE) && (text.contains(COMMA) || text.contains("\n"))) {
                text = text.replace(QUOTE, ESCAPED_QUOTE);
            }
            // Example: a,"b" becomes "a,""b""", while abc is written unchanged.
            if (text.indexOf(COMMA) > -1 || text.indexOf("\n") > -1) {
                text = QUOTE + text + QUOTE;
            }
            return text;
        }
    }

    /**
     * To get the CSV form of the set of strings.
     *
     * @param rowElements String array containing data that need to written in buffer.
     *
     * @return csv converted form of the rowElements.
     */
    private String getCsvForRow(final String[] rowElements) {
        // Example: {"a", null, "x,y"} gives a,,"x,y". An empty array gives an empty string, so
        // addRow then writes a blank line.
        StringBuffer value = new StringBuffer();
        for (int index = 0; index < rowElements.length; index++) {
            String element = rowElements[index];
            element = escapeComma(element);
            value.append(element);
            // The separator goes only between elements, never after the last one.
            if (index < rowElements.length - 1) {
                value.append(COMMA);
            }
        }
        return value.toString();
    }

    /**
     * To close the PrintWriter.
     *
     * @param writer PrintWriter object whose stream needs to be closed
     */
    protected void closeBufferedWriter(final PrintWriter writer) {
        if (writer != null) {
            writer.close();
        }
    }

    /**
     * Gives an instance of window manager
     *
     * @return window manager instance
     */
    protected WindowManager getWindowManager() {
        return WindowManager.getDefault();
    }

    /**
     * Writes the data in buffer to the file, preceded by the UTF-8 byte order mark.
     *
     * @param file The file in which the data should be written
     */
    public void writeToCSV(final File file) {
        PrintWriter writer = null;
        try {
            OutputStream os = createFileOutputStream(file);
            // These three bytes are the UTF-8 byte order mark. They go straight onto the stream
            // before the UTF-8 writer wraps it, so they come first in the file and are not encoded
            // a second time.
            os.write(0xEF);
            os.write(0xBB);
            os.write(0xBF);
            writer = getPrintWriter(os);
            // PrintWriter does not throw on write, so the IOException branch below only covers
            // opening the file, writing the mark bytes and building the writer.
            writer.write(buffer.toString());
        } catch (FileNotFoundException exp) {
            // FileOutputStream reports a file it cannot open, such as one locked by another
            // program, as FileNotFoundException. The user is warned before the failure is logged.
            showFileAlreadyOpenWarning(file);
            ToolLogger.getTraceLog().log(Level.SEVERE, "Unable to find the file, " + file.getAbsolutePath(), exp);
            return;
        } catch (IOException ioexp) {
            ToolLogger.getTraceLog().log(Level.SEVERE, "IOException while writing to csv file " + file.getAbsolutePath(), ioexp);
            return;
        } finally {
            // This also runs after the early returns. The writer is still null if the failure
            // happened before it was built.
            closeBufferedWriter(writer);
        }
    }

    /**
     * Shows the warning to user, when the file to which the data should be
     * written is already open
     *
     * @param file The file in which the data should be written
     */
    private void showFileAlreadyOpenWarning(final File file) {
        NotifyDescriptor descriptor = new NotifyDescriptor.Message(NbBundle.getMessage(CsvWriter.class, "CsvWriter.FileAlreadyOpened", file.getAbsolutePath()), NotifyDescriptor.WARNING_MESSAGE);
        showFileOpenWarningDialog(descriptor);
    }

    /**
     * shows the file open warning dialog
     *
     * @param descriptor NotifyDescriptor
     */
    void showFileOpenWarningDialog(final NotifyDescriptor descriptor) {
        DialogDisplayer.getDefault().notify(descriptor);
    }

    /**
     * Returns PrintWriter for given output stream
     *
     * @param outputStream OutputStream
     *
     * @return PrintWriter
     *
     * @throws IOException On any IO errors
     */
    protected PrintWriter getPrintWriter(final OutputStream outputStream) throws IOException {
        // The encoding must stay UTF-8 to match the byte order mark written ahead of the text.
        return new PrintWriter(createOutputStreamWriter(outputStream, "UTF-8"));
    }

    /**
     * Returns an output stream writer using the given encoding.
     *
     * @param os        outputStream
     * @param encoding  String
     *
     * @return OutputStreamWriter
     *
     * @throws UnsupportedEncodingException On invalid encoding type
     */
    protected OutputStreamWriter createOutputStreamWriter(
            final OutputStream os, final String encoding) throws UnsupportedEncodingException {
        return new OutputStreamWriter(os, encoding);
    }

    /**
     * Creates a file output stream to the file with the specified name.
     *
     * @param file File object of the file to open for writing
     *
     * @throws FileNotFoundException - if the file exists but is a directory
     *                                 rather than a regular file, does not exist but cannot
     *                                 be created, or cannot be opened for any other reason
     */
    protected FileOutputStream createFileOutputStream(final File file) throws FileNotFoundException {
        return new FileOutputStream(file);
    }
}
