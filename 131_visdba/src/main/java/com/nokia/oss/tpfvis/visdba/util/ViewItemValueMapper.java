/*
 * Turns the current row of a JDBC result set into a folder value or a view value. The constructor
 * stores the row and the requested property names. map() then calls one reader per column, and
 * readViId must run first because it creates the FolderValueImpl or ViewValueImpl that every later
 * reader fills. Each optional reader runs only when all attributes were requested or when its
 * property name is found in the list. The version is read on every call.
 */
package com.nokia.oss.tpfvis.visdba.util;

import com.nokia.oss.ods.odsoci.ManagedEntityValueImpl;
import com.nokia.oss.tpfvis.visdba.FolderValueImpl;
import com.nokia.oss.tpfvis.visdba.ViewKeyImpl;
import com.nokia.oss.tpfvis.visdba.ViewValueImpl;
import com.nokia.oss.tpfvis.visirp.FolderKey;
import com.nokia.oss.tpfvis.visirp.FolderValue;
import com.nokia.oss.tpfvis.visirp.ViewItemKey;
import com.nokia.oss.tpfvis.visirp.ViewItemValue;
import com.nokia.oss.tpfvis.visirp.ViewValue;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.sql.Blob;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Calendar;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Mapper to set the resultset to OE Value class
 */

public class ViewItemValueMapper {

	private final static Logger LOGGER = Logger.getLogger(ViewItemValueMapper.class.getName());

	private ResultSet resultSet;

	private String[] attributes;

	private ViewItemValue viewItemValue;

	/**
	 * True when the caller asked for every attribute, which it signals with a null or empty name
	 * list; the binarySearch lookups are then skipped.
	 */
	private boolean setAttribute;

	public ViewItemValueMapper(ResultSet rs, String[] attr) {
		this.resultSet = rs;
		this.attributes = attr;
		// For example, null or {} gives true, while {"name"} gives false and limits reading to the
		// name column besides id and version.
		this.setAttribute = (attributes != null) ? (attributes.length == 0) : true;
		if (null != attributes) {
			traceAttributes(attributes);
		}
	}

	private void traceAttributes(String[] attr) {
		for (int i = 0; i < attr.length; i++) {
			LOGGER.log(Level.FINEST, "OEEVIS265: attrribute: {0} ", attr[i]);
		}
	}

	/**
	 * Reads only the current row, so the caller must position the result set with next() before
	 * each call.
	 */
	public ViewItemValue map() throws SQLException, IOException {

		readViId();
		readViName();
		readViUser();
		readViVersion();
		readViTimestamp();
		readViParentViId();
		readVVLayers();
		readVvStyleSheet();
		return viewItemValue;

	}

	private void readVvStyleSheet() throws SQLException, IOException {

		BufferedReader reader = null;

		try {
			// Arrays.binarySearch is only reliable on a sorted array, so a caller passing a subset
			// must pass sorted names, such as {"name","styleSheet","user"}.
			if (setAttribute || (Arrays.binarySearch(attributes, "styleSheet") >= 0)) {

				if (LOGGER.isLoggable(Level.FINEST)) {
					LOGGER.log(Level.FINEST, "OEEVIS266:  deserializing " + SQLMapAttributes.VV_STYLE_SHEET);
				}
				Blob styleSheetBlob = (Blob) this.resultSet.getObject(SQLMapAttributes.VV_STYLE_SHEET);

				if (styleSheetBlob != null) {

					// The blob bytes are decoded with the platform default charset and read in
					// 1024-char chunks until read returns -1.
					reader = new BufferedReader(new InputStreamReader(styleSheetBlob.getBinaryStream()));

					char[] cbuf = new char[1024];
					int len = 0;
					StringBuilder styleSheet = new StringBuilder();

					while ((len = reader.read(cbuf)) > -1) {
						styleSheet.append(cbuf, 0, len);
					}

					// An empty blob is stored as null, the same as a missing one.
					if (styleSheet.length() > 0) {
						((ViewValue) viewItemValue).setStyleSheet(styleSheet.toString());
					} else {
						((ViewValue) viewItemValue).setStyleSheet(null);
					}

				} else {
					if (viewItemValue instanceof ViewValue) {
						((ViewValue) viewItemValue).setStyleSheet(null);
					}
				}
			}

		} finally {
			if (reader != null) {
				reader.close();
			}
		}

	}

	private void readVVLayers() throws SQLException {

		// The instanceof check keeps folder rows, whose query has no VIS_VIEW join, from reading
		// VV_LAYERS.
		if ((setAttribute || (Arrays.binarySearch(attributes, "layerCount") >= 0))
				&& (viewItemValue instanceof ViewValue)) {

			if (LOGGER.isLoggable(Level.FINEST)) {
				LOGGER.log(Level.FINEST, "OEEVIS267:  deserializing VV_LAYERS");
			}

			int layers = this.resultSet.getShort("VV_LAYERS");
			// getShort returns 0 for SQL NULL, and here both NULL and 0 become a null layer count.
			if (!this.resultSet.wasNull() && (layers != 0)) {
				((ViewValue) this.viewItemValue).setLayerCount(layers);

				if (LOGGER.isLoggable(Level.FINE)) {
						LOGGER.log(Level.FINE, "OEEVIS268:  deserialized layer count: {0}", layers);
				}

			} else {
				((ViewValue) viewItemValue).setLayerCount(null);

				if (LOGGER.isLoggable(Level.FINE)) {
						LOGGER.log(Level.FINE, "OEEVIS269:  deserialized layer count is null");
				}
			}

		}
	}

	private void readViParentViId() throws SQLException {
		if (setAttribute || (Arrays.binarySearch(attributes, "parentFolder") >= 0)) {

			LOGGER.log(Level.FINEST, " deserializing VI_PARENT_VI_ID");

			// getLong returns 0 for SQL NULL, so wasNull decides; a NULL parent leaves the parent
			// folder unset rather than clearing it.
			long parentFolder = resultSet.getLong("VI_PARENT_VI_ID");

			if (!resultSet.wasNull()) {
				// The parent is always typed as a folder, although the key object is a
				// ViewKeyImpl.
				FolderKey parentFolderKey = new ViewKeyImpl();
				parentFolderKey.setPrimaryViewItemKey(parentFolder);
				parentFolderKey.setType(FolderValue.class.getName());

				viewItemValue.setParentFolder(parentFolderKey);

				if (LOGGER.isLoggable(Level.FINE)) {
					LOGGER.log(Level.FINE, "OEEVIS270:  deserialized parent folder: {0}", parentFolder);
				}
			}
		}
	}

	private void readViTimestamp() throws SQLException {

		if (setAttribute || (Arrays.binarySearch(attributes, "timestamp") >= 0)) {

			if (LOGGER.isLoggable(Level.FINEST)) {
				LOGGER.log(Level.FINEST, "OEEVIS271: deserializing VI_TIMESTAMP");
			}

			Timestamp timestamp = resultSet.getTimestamp("VI_TIMESTAMP");
			long utcMilliseconds;
			if (timestamp != null) {
				utcMilliseconds = timestamp.getTime();
				Calendar cal = Calendar.getInstance();
				// The offsets come from the default time zone at that instant. For example, with a
				// zone offset of 3600000 ms and a DST offset of 3600000 ms, 12:00 UTC becomes
				// 14:00.
				cal.setTimeInMillis(utcMilliseconds);
				// apply time zone offset to get local time
				timestamp = new Timestamp(utcMilliseconds + cal.get(Calendar.ZONE_OFFSET)
						+ cal.get(Calendar.DST_OFFSET));
			}
			// wasNull refers to the VI_TIMESTAMP read above, so a NULL column clears the
			// timestamp, while a present one stores the shifted value in two places.
			if (!resultSet.wasNull()) {

				viewItemValue.setTimestamp(timestamp);
				// the item's last change on the server, which keeps its version for optimistic locking
				((ManagedEntityValueImpl) viewItemValue).setLastModifiedOnServer(timestamp);

				if (LOGGER.isLoggable(Level.FINE)) {
						LOGGER.log(Level.FINE, "OEEVIS272: deserialized date: {0}", viewItemValue.getTimestamp());
				}
			} else {
				viewItemValue.setTimestamp(null);
				if (LOGGER.isLoggable(Level.FINE)) {
					LOGGER.log(Level.FINE, "OEEVIS273: deserialized date is null");
				}
			}
		}
	}

	private void readViVersion() throws SQLException {

		if (LOGGER.isLoggable(Level.FINEST)) {
			LOGGER.log(Level.FINEST, "OEEVIS274: deserializing VI_VERSION");
		}
		// The version is read whatever attributes were requested, and a NULL column becomes 0.
		long version = resultSet.getLong("VI_VERSION");

		if (!resultSet.wasNull()) {
			viewItemValue.setLastUpdateVersionNumber(version);

			if (LOGGER.isLoggable(Level.FINE)) {
				LOGGER.log(Level.FINE, "OEEVIS275: deserialized version number: {0}", version);
			}
		} else {

			viewItemValue.setLastUpdateVersionNumber(0L);

			if (LOGGER.isLoggable(Level.FINE)) {
				LOGGER.log(Level.FINE, "OEEVIS276: deserialized version number is 0");
			}
		}
	}

	private void readViUser() throws SQLException {
		if (setAttribute || (Arrays.binarySearch(attributes, "user") >= 0)) {

			if (LOGGER.isLoggable(Level.FINEST)) {
				LOGGER.log(Level.FINEST, "OEEVIS277:  deserializing VI_USER");
			}

			String user = resultSet.getString("VI_USER");

			if (!resultSet.wasNull()) {
				viewItemValue.setUser(user);

				if (LOGGER.isLoggable(Level.FINE)) {
					LOGGER.log(Level.FINE, "OEEVIS277:  deserialized user: {0}", user);
				}
			} else {
				viewItemValue.setUser(null);

				if (LOGGER.isLoggable(Level.FINE)) {
					LOGGER.log(Level.FINE, "OEEVIS278:  deserialized user is null");
				}
			}
		}
	}

	private void readViName() throws SQLException {
		if (setAttribute || (Arrays.binarySearch(attributes, "name") >= 0)) {

			if (LOGGER.isLoggable(Level.FINEST)) {
				LOGGER.log(Level.FINEST, "OEEVIS279: deserializing VI_NAME");
			}

			String name = resultSet.getString("VI_NAME");

			if (!resultSet.wasNull()) {
				viewItemValue.setName(name);

				if (LOGGER.isLoggable(Level.FINE)) {
					LOGGER.log(Level.FINE, "OEEVIS280: deserialized name: {0}", name);
				}

			} else {
				viewItemValue.setName(null);
				if (LOGGER.isLoggable(Level.FINE)) {
					LOGGER.log(Level.FINE, "OEEVIS281: deserialized name is null");
				}
			}
		}
	}

	/**
	 * Builds the primary key and chooses the value class from VI_IS_VIEW: 0 gives a
	 * FolderValueImpl typed as FolderValue, any other value gives a ViewValueImpl typed as
	 * ViewValue.
	 */
	private void readViId() throws SQLException {
		if (LOGGER.isLoggable(Level.FINEST)) {
			LOGGER.log(Level.FINEST, "OEEVIS282: deserializing VI_ID");
		}

		long primaryKey = this.resultSet.getLong("VI_ID");
		if (!this.resultSet.wasNull()) {

			ViewItemKey key = new ViewKeyImpl();
			key.setPrimaryViewItemKey(primaryKey);
			if (LOGGER.isLoggable(Level.FINE)) {
				LOGGER.log(Level.FINE, "OEEVIS283: deserialized  primary key: {0}", primaryKey);
			}
			short folderOrView = resultSet.getShort("VI_IS_VIEW");

			if (!resultSet.wasNull()) {
				if (folderOrView == 0) {
					key.setType(FolderValue.class.getName());
					this.viewItemValue = new FolderValueImpl();
				} else {
					key.setType(ViewValue.class.getName());
					this.viewItemValue = new ViewValueImpl();
				}

				if (LOGGER.isLoggable(Level.FINE)) {
					LOGGER.log(Level.FINE, "OEEVIS284: deserialized key type: {0}", key.getType());
				}
			}
			// The value object is created either way, but the key is attached only when all
			// attributes were requested or "key" is in the list.
			if ((setAttribute) || (Arrays.binarySearch(attributes, "key") >= 0)) {
				this.viewItemValue.setKey(key);
			}
		}
	}
}
