/*
 * Runs an external command, collects its standard output and standard error into two string
 * buffers, and reports failure by exception. execute starts the process and hands each stream to
 * its own OutputGrabber thread. It joins both threads and only then waits for the exit status,
 * throwing IOException with the collected error text when the status is non-zero.
 */
package com.nokia.oss.emf.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;

public class CommandExecutor {

  /**
   * Both buffers keep growing across execute calls on the same instance; each captured line ends
   * with a newline.
   */
  private StringBuffer stdOutLines = new StringBuffer();
  private StringBuffer stdErrLines = new StringBuffer();

  public void execute(String[] finalCommand) throws IOException {
    if (finalCommand == null) {
      throw new IllegalArgumentException("you must give a command!");
    }

    //
    // Execute the requested command. Collect both stdout and stderr.
    //
    Runtime runtime = Runtime.getRuntime();
    Process process = runtime.exec(finalCommand);

    // prime stderr and stdout content grabbing
    Thread stdOutReader = printStream(process.getInputStream(), stdOutLines);
    Thread stdErrReader = printStream(process.getErrorStream(), stdErrLines);

    // wait for stderr and stdout to close
    try {
      stdOutReader.join();
    }
    catch (InterruptedException ignored) {
    }
    try {
      stdErrReader.join();
    }
    catch (InterruptedException ignored) {
    }

    // now we *should* have the exit value...
    try {
      int exitValue = process.waitFor();
      // Any non-zero status counts as failure; an interrupt while joining the readers is ignored,
      // but one during waitFor becomes an IOException.
      if (exitValue != 0) {
        throw new IOException("For command: \"" + Arrays.asList(finalCommand) + "\" result: "
            + stdErrLines.toString() + " , exit value: " + process.exitValue());
      }
    }
    catch (InterruptedException e) {
      throw new IOException("Interrupted: " + e.getMessage());
    }
  }

  private Thread printStream(InputStream inputStream, StringBuffer outputContent)
      throws IOException {
    Thread thread = new OutputGrabber(inputStream, outputContent);
    thread.start();
    return thread;
  }

  public StringBuffer getStdOutLines() {
    return stdOutLines;
  }

  public StringBuffer getStdErrLines() {
    return stdErrLines;
  }

  private class OutputGrabber extends Thread {

    private final InputStream inputStream;
    private final StringBuffer outputContent;

    public OutputGrabber(InputStream inputStream, StringBuffer outputContent) {
      this.inputStream = inputStream;
      this.outputContent = outputContent;
    }

    @Override
    public void run(
    ) {
      BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
      String line;
      try {
        while (true) {
          // stop reading once this thread has been interrupted
          if (Thread.interrupted()) {
            return;
          }
          // readLine returns null at end of stream, which ends the loop; a read error ends it
          // silently.
          line = reader.readLine();
          if (line != null) {
            outputContent.append(line);
            outputContent.append("\n");
          }
          else {
            break;
          }
        }
      }
      catch (IOException ignored) {
      }
      finally {
        try {
          reader.close();
        }
        catch (IOException ex) {
          // not much else we can do here!
        }
      }
    }
  }
}
