/*
 * Chooser filter that shows directories and files whose path ends in "csv" or "CSV".
 */
package com.nokia.oss.tpftpt.tptmol.actions;

import java.io.File;

import javax.swing.filechooser.FileFilter;

import org.openide.util.NbBundle;

class CSVFileFilter extends FileFilter {

	/**
	 * Extension for CSV files.
	 */
	private static String SMALL_CSV = "csv"; //$NON-NLS-1$

	/**
	 * Extension for CSV files.
	 */
	private static String BIG_CSV = "CSV"; //$NON-NLS-1$

	public boolean accept(File file) {
		if (file.isDirectory())
			return true;
		// The suffix is matched without a dot and in only these two cases, so "mycsv" passes but
		// "data.Csv" does not.
		if (!(file.toString().endsWith(SMALL_CSV)
				|| file.toString().endsWith(BIG_CSV)))
			return false;
		return true;
	}

	public String getDescription() {
		return NbBundle.getMessage(BrowseCSVFiles.class,
				"BrowseCSVFiles.description");
	}

}
