package com.jalrorio.oss.nasda.common.logging;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Formatter;
import java.util.logging.LogRecord;

/**
 * Formats a log record as one line for the log files: time, level, thread, source class and
 * method, message; the stack trace of an attached throwable follows on the next lines.
 */
public class FileFormatter extends Formatter
{
   public synchronized String format(LogRecord record)
   {
      StringBuilder sb = new StringBuilder(200);
      sb.append(myDateFormat.format(new Date(record.getMillis())));
      sb.append(' ').append(record.getLevel().getName());
      sb.append(" [").append(record.getThreadID()).append("] ");
      if (record.getSourceClassName() != null)
      {
         sb.append(record.getSourceClassName());
         if (record.getSourceMethodName() != null)
         {
            sb.append('.').append(record.getSourceMethodName());
         }
         sb.append(": ");
      }
      sb.append(formatMessage(record));
      sb.append(LINE_SEPARATOR);
      if (record.getThrown() != null)
      {
         StringWriter sw = new StringWriter();
         PrintWriter pw = new PrintWriter(sw);
         record.getThrown().printStackTrace(pw);
         pw.flush();
         sb.append(sw);
      }
      return sb.toString();
   }

   private final SimpleDateFormat myDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

   private static final String LINE_SEPARATOR = System.getProperty("line.separator");
}
