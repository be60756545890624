/*
 * Writes CSV rows to a file through the caller's thread and a background worker. The caller adds
 * rows, which are gathered into batches of up to 1000 and placed on a shared queue; the worker
 * takes batches off the queue and writes them to a temporary file beside the target. close queues
 * the last batch and marks the export finished, after which the worker drains the queue, swaps the
 * temporary file in for the target and notifies listeners. cancel, an interrupt or a write error
 * stops the worker early, and listeners get a cancelled event instead.
 */
package com.nokia.oss.tpftpt.tptmol.utility;

import com.nokia.oss.tpftpt.tptmol.event.ExportEvent;
import com.nokia.oss.tpftpt.tptmol.event.ExportListener;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.util.NbBundle;

public final class CsvWriter {
	private static final String COMMA = ",";
	private static final String QUOTE = "\"";
	private static final String PACKAGE_NAME = CsvWriter.class.getPackage().getName();
	private static final String CANNOT_ADD = "Cannot Add";
	private static final String EXPORT_CANCELLED = "Export is cancelled";
	/**
	 * Both the longest wait of a producer for queue space and of the worker for data, in
	 * milliseconds.
	 */
	private static final int MAX_WAIT_TIME_IN_MILLIS = 5000;
	/**
	 * After one timed wait flushBuffer adds the batch anyway, so this is a soft limit.
	 */
	private static final int MAX_QUEUE_SIZE = 5;
	/**
	 * With 2500 rows, addRow queues two batches of 1000 and close queues the last 500.
	 */
	private static final int FLUSH_LIMIT = 1000;
	private boolean finishExport = false;
	private boolean cancelWriteOperation = false;
	private BufferedWriter myWriter;
	private List myQueue = new ArrayList();
	private List buffer = new ArrayList();
	private List myListeners = new ArrayList();
	private File exportFile;
	private File tempFile;
	private CsvWriterWorkerThread myWorker;

	public CsvWriter(final File toFile) throws IOException {
		this.exportFile = toFile;
		// Rows go to a sibling file, e.g. report.csv.tmp; the target is only replaced once the
		// export completes.
		this.tempFile = new File(exportFile.getAbsolutePath() + ".tmp");
		checkWriteAccess(toFile);
		checkWriteAccess(tempFile);
		
		// The worker starts straight away and waits on the queue for the first batch.
		myWriter = new BufferedWriter(new FileWriter(tempFile));
		myWorker = new CsvWriterWorkerThread();
		myWorker.start();
	}

	public void addRow(final String[] rowElements) {
		// Rows are rejected after close or cancel.
		if (finishExport) {
			throw new IllegalStateException(CANNOT_ADD);
		} else if (cancelWriteOperation) {
			throw new IllegalStateException(EXPORT_CANCELLED);
		} else {
			final String row = getCsvForRow(rowElements);
			buffer.add(row);
			// The check is for equality, so the buffer never grows past the limit.
			if (buffer.size() == FLUSH_LIMIT) {
				flushBuffer();
			}
		}
	}

	public boolean cancel() {
		boolean returnValue = false;
		// Only the first call has any effect; later calls return false without waiting.
		if (!cancelWriteOperation) {
			cancelWriteOperation = true;
			synchronized (myQueue) {
				// Wakes both the worker waiting for data and a producer waiting for space, so each
				// sees the flag promptly.
				myQueue.notifyAll();
			}
			// True only if the worker ends within the wait limit.
			returnValue = isWorkerThreadDead();
		}
		return returnValue;
	}

	public boolean isCancelled() {
		return cancelWriteOperation;
	}

	public boolean isClosed() {
		return finishExport;
	}

	public void close() {
		// The final batch, even an empty one, is queued before the flag is set; in the other order
		// the worker could see an empty queue with the flag set and stop before taking it.
		if (!cancelWriteOperation && !finishExport) {
			flushBuffer();
	        finishExport = true;
		}
	}

	public void dispose() {
		// An interrupt during the worker's queue wait makes it treat the export as cancelled.
		myWorker.interrupt();
		synchronized (myListeners) {
			myListeners.clear();
		}
		if (null != myWriter) {
			try {
				myWriter.flush();
				myWriter.close();
			} catch (final IOException e) {
				Logger.getLogger(PACKAGE_NAME).warning(e.getMessage());
			}
		}
		myWriter = null;
	}

	public void addCsvWriteListener(final ExportListener listener) {
		synchronized (myListeners) {
			myListeners.add(listener);
		}
	}

	public void removeCsvWriteListener(final ExportListener listener) {
		synchronized (myListeners) {
			myListeners.remove(listener);
		}
	}

	private void checkWriteAccess(final File file) throws IOException {
        if (file.exists() && !file.canWrite()) {
            throw new IOException("No write access for the file:" + file);
        }
    }
	
	private void flushBuffer() {
        synchronized (myQueue) {
            // Waits once, for up to 5000 ms or until the worker takes a batch, then adds
            // regardless.
            if (myQueue.size() >= MAX_QUEUE_SIZE) {
                try {
                    myQueue.wait(MAX_WAIT_TIME_IN_MILLIS);
                } catch (final InterruptedException e) {
                    Logger.getLogger(PACKAGE_NAME).warning(e.getMessage());
                }
            }

            // A copy is queued because the buffer is cleared and reused for the next batch.
            myQueue.add(new ArrayList(buffer));
            buffer.clear();

            myQueue.notifyAll();
        }
    }

	private boolean isWorkerThreadDead() {
        long waitTime = 0;
        long startTime = System.currentTimeMillis();
        long currentTime;
        // Spins without sleeping, summing elapsed time, until the worker ends or about 5000 ms
        // have passed.
        while (myWorker.isAlive() && (waitTime < MAX_WAIT_TIME_IN_MILLIS)) {
            currentTime = System.currentTimeMillis();
            waitTime = waitTime + currentTime - startTime;
            startTime = currentTime;
        }
        return !myWorker.isAlive();
    }

	private String getCsvForRow(final String[] rowElements) {
		final StringBuffer value = new StringBuffer();
		for (int index = 0; index < rowElements.length; index++) {
			String element = rowElements[index];
			// A field with a comma or quote is wrapped in quotes with each inner quote doubled,
			// e.g. a"b,c becomes "a""b,c"; every field, the last one too, is followed by a comma.
			if ((element.indexOf(COMMA) != -1) || (element.indexOf(QUOTE) != -1)) {
				element = QUOTE + element.replaceAll(QUOTE, QUOTE + QUOTE) + QUOTE;
			}
			value.append(element);
			value.append(COMMA);
		}
		return value.toString();
	}

	/**
	 * Writes the queued rows to the temporary file and, when the export
	 * is finished, moves it to the export file.
	 */
	private class CsvWriterWorkerThread extends Thread {
		public void run() {
			try {
				// The loop goes on while not cancelled and either batches remain or close has not
				// yet been called, so rows queued before close are still written.
				while (!cancelWriteOperation && (!myQueue.isEmpty() || !finishExport)) {
					final List rows = getDataFromQueue();
					// Cancellation is checked per row, so it stops a batch midway.
					for (int index = 0; !cancelWriteOperation && index < rows.size(); index++) {
						final String data = (String) rows.get(index);
						if (null != data) {
							myWriter.write(data);
							myWriter.newLine();
						}
					}
				}
			} catch (final IOException e) {
				Logger.getLogger(PACKAGE_NAME).warning(e.getMessage());
				// A write failure becomes a cancellation, so the target file is left untouched.
				cancelWriteOperation = true;
			} finally {
				// The writer is closed on every exit path, so the temporary file is complete
				// before any rename.
				if (null != myWriter) {
					try {
						myWriter.flush();
						myWriter.close();
					} catch (final IOException e) {
						Logger.getLogger(PACKAGE_NAME).warning(e.getMessage());
					}
					myWriter = null;
				}
			}
			finishExport();
		}

		private void finishExport() {
			// On cancel the temporary file is left in place and only the cancelled event is sent.
			if (cancelWriteOperation) {
				fireStateChangeEvent(new ExportEvent(ExportEvent.EXPORT_CANCELLED));
			} else {
				boolean exportFileDeleted = true;
				boolean tempFileRenamed = true;
				if (exportFile.exists()) {
					exportFileDeleted = exportFile.delete(); //if file protected, it will be false
				}
				//only if exportFile is existing/deleted successfully, then tempFile can be renamed
				if (exportFileDeleted) {
					tempFileRenamed = tempFile.renameTo(exportFile);//if file protected, it will be false
				}
				// If the old target could not be removed or the rename failed, the user is warned
				// and the temporary file is deleted, and listeners still get the finished event.
				if (!exportFileDeleted || !tempFileRenamed) {
		 	      	final NotifyDescriptor descriptor = new NotifyDescriptor.Message(
			      			NbBundle.getMessage(CsvWriter.class, "CsvWriter.FileAlreadyOpened", exportFile.getAbsolutePath()), //$NON-NLS-1$
			      			NotifyDescriptor.WARNING_MESSAGE);
					DialogDisplayer.getDefault().notify(descriptor);
					
					//clean up -- delete tmp file
					if (!tempFile.delete()) {
						Logger.getLogger(PACKAGE_NAME).fine("Could not delete the file " + tempFile.getAbsolutePath());
					}
				}
				fireStateChangeEvent(new ExportEvent(ExportEvent.EXPORT_FINISHED));
			}
		}

		private void fireStateChangeEvent(final ExportEvent event) {
			// Listeners run on the worker thread while the listener lock is held.
			synchronized (myListeners) {
				for (int i = 0; i < myListeners.size(); i++) {
					if (myListeners.get(i) instanceof ExportListener) {
						((ExportListener) myListeners.get(i)).exportStateChanged(event);
					}
				}
			}
		}

		private List getDataFromQueue() {
			List list = new ArrayList();
			synchronized (myQueue) {
				// Waits at most 5000 ms; an empty result just sends run round its loop to recheck
				// the flags.
				if (myQueue.isEmpty()) {
					try {
						myQueue.wait(MAX_WAIT_TIME_IN_MILLIS);
					} catch (final InterruptedException e) {
						Logger.getLogger(PACKAGE_NAME).warning(e.getMessage());
						// An interrupt, as sent by dispose, ends the export as cancelled.
						cancelWriteOperation = true;
					}
				}
				if (!myQueue.isEmpty()) {
					list = (List) myQueue.remove(0);
					// Wakes a producer waiting in flushBuffer for queue space.
					myQueue.notifyAll();
				}
			}
			return list;
		}
	}
}
