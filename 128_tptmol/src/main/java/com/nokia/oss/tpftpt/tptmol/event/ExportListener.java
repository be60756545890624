/*
 * Listener that ExportAction registers on a running export to learn when it finishes or is
 * cancelled.
 */
package com.nokia.oss.tpftpt.tptmol.event;

import java.util.EventListener;

public interface ExportListener extends EventListener {
	public void exportStateChanged(ExportEvent e);
}
