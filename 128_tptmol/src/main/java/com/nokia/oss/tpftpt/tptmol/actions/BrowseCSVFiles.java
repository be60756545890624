/*
 * A save-style file chooser for picking a CSV target: it appends ".csv" to a name with no dot,
 * asks before overwriting an existing file, and records the approved file. Callers run showDialog
 * and then read getSelectedCSVFile, which is null after Cancel.
 */
package com.nokia.oss.tpftpt.tptmol.actions;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import org.netbeans.modules.tool.AbstractTool;
import org.openide.util.NbBundle;

public class BrowseCSVFiles extends JFileChooser {
	private static final long serialVersionUID = 1L;
	/**
	 * File extension for CSV files.
	 */
	private static final String CSV_EXTENSION = ".csv";

	private int retValue;

	private AbstractTool tool;

	private File selectedCSVFile;

	public BrowseCSVFiles(AbstractTool tool) {
		super();
		this.tool = tool;
		this.setFileFilter(new CSVFileFilter());
		this.setDialogTitle(NbBundle.getMessage(BrowseCSVFiles.class,
				"BrowseCSVFiles.DialogTitle"));
	}

	public void showDialog() {
		retValue = showSaveDialog(tool);
		// Cancel clears the recorded file, because setSelectedFile may have stored one while the
		// user was browsing.
		if (retValue == JFileChooser.CANCEL_OPTION) {
			this.selectedCSVFile = null;
		}
	}

	public void approveSelection() {
		String fileName = getSelectedFile().getAbsolutePath();
		// The whole absolute path is checked for a dot, so "/data/report" becomes
		// "/data/report.csv" while "report.txt" stays as typed.
		if (fileName.indexOf(".") == -1)
			fileName += CSV_EXTENSION;
		File f = new File(fileName);
		if (f.exists()) {
			int i = JOptionPane.showConfirmDialog(this, NbBundle
					.getMessage(BrowseCSVFiles.class,
							"BrowseCSVFiles.FileExists"), NbBundle.getMessage(
					BrowseCSVFiles.class, "BrowseCSVFiles.DialogTitle"),
					JOptionPane.YES_NO_OPTION);
			// Any answer but Yes returns without approving, so the chooser stays open for another
			// name.
			if (i != JOptionPane.YES_OPTION) {
				return;
			}
		}
		setSelectedFile(f);
		super.approveSelection();
	}

	public File getSelectedCSVFile() {
		return selectedCSVFile;
	}

	/**
	 * Overridden so that every selection the chooser makes also updates selectedCSVFile.
	 */
	public void setSelectedFile(File file) {
		super.setSelectedFile(file);
		this.selectedCSVFile = file;
	}

}
