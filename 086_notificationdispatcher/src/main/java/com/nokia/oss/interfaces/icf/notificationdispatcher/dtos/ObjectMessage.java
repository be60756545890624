/*
 * Wraps one serializable object so it travels as gzipped Java-serialized bytes, with the object
 * itself transient and only byteData serialized. setData serializes eagerly, while getData decodes
 * lazily, only while the object field is null and bytes exist, as after deserialization or after a
 * bean decoder sets bytes through setByteData. Equality and hashing use only byteData.
 */
package com.nokia.oss.interfaces.icf.notificationdispatcher.dtos;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * This class is wrapper class for a serializable object. The object is kept
 * as a transient field and serialized as a gzipped byte array.
 */
public class ObjectMessage implements Message {
	public static final long serialVersionUID = 1L;
	/**
	 * Logger instance for this class
	 */
	private static Logger LOGGER = null;
	private transient Serializable data;
	/**
	 * Gzipped serialized form of the data
	 */
	private byte[] byteData;

	static {
		if (ObjectMessage.class.getPackage() != null) {
			LOGGER = Logger.getLogger(ObjectMessage.class.getPackage().getName());
		} else {
			LOGGER = Logger.getLogger("com.nokia.oss.interfaces.icf.notificationdispatcher.dtos");
		}
	}

	public ObjectMessage() {

	}

	public ObjectMessage(Serializable data) {
		setData(data);
	}

	/**
	 * @return the data of serialized object
	 */
	public Serializable getData() {
		convertFromZippedByteArray();
		return data;
	}

	/**
	 * @param data
	 *            the data of serializable object to set
	 */
	public void setData(Serializable data) {
		this.data = data;
		// Clearing byteData first is required: convertToZippedByteArray only serializes when
		// byteData is null, so stale bytes would otherwise be kept.
		this.byteData = null;
		convertToZippedByteArray();
	}

	/**
	 * @return the byteData
	 */
	public byte[] getByteData() {
		return byteData;
	}

	/**
	 * @param byteData
	 *            the byteData to set
	 */
	public void setByteData(byte[] byteData) {
		// Only the bytes are replaced; data is left as is, so getData keeps returning a held
		// object and decodes these bytes only while data is null.
		this.byteData = byteData;
	}

	private void convertToZippedByteArray() {
		try {
			if (byteData == null) {
				ByteArrayOutputStream out;
				GZIPOutputStream gz;
				ObjectOutputStream objOut;
				out = new ByteArrayOutputStream();
				gz = new GZIPOutputStream(out);
				objOut = new ObjectOutputStream(gz);
				try {
					objOut.writeObject(data);
					objOut.flush();
				} finally {
					// Closing finishes the gzip trailer, which must happen before toByteArray.
					objOut.close();
				}
				byteData = out.toByteArray();
			}
		} catch (final Exception e) {
			LOGGER.log(Level.SEVERE, "Exception in converting to ByteArray from serializable object: " + e, e);
			// Logs and rethrows, so setData and the constructor fail with IllegalArgumentException
			// on a value that cannot be serialized, leaving byteData null.
			throw new IllegalArgumentException("Exception in converting to ByteArray from serializable object: " + e, e);
		}
	}

	private void convertFromZippedByteArray() {
		try {
			if (data == null && byteData != null) {
				ByteArrayInputStream in;
				GZIPInputStream gs;
				ObjectInputStream objIn;
				in = new ByteArrayInputStream(byteData);
				gs = new GZIPInputStream(in);
				objIn = new ObjectInputStream(gs);
				try {
					data = (Serializable) (objIn.readObject());
				} finally {
					objIn.close();
				}
			}
		} catch (final Exception e) {
			// Decode failures are only logged, leaving data null so getData returns null.
			LOGGER.log(Level.SEVERE, "Exception in converting from ByteArray to serializable object: " + e, e);
		}
	}

	private boolean compareBytes(final byte[] byteData1, final byte[] byteData2) {
		if (byteData1.length != byteData2.length) {
			return false;
		}
		for (int i = 0; i < byteData1.length; i++) {
			if (byteData1[i] != byteData2[i]) {
				return false;
			}
		}
		return true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		ObjectMessage other = null;
		if (obj instanceof ObjectMessage) {
			other = (ObjectMessage) obj;

			// Equal when both byteData arrays are null or match byte for byte; data is not
			// compared.
			if (byteData == null) {
				if (other.byteData != null) {
					return false;
				}
			} else {
				if (other.byteData == null) {
					return false;
				}
				if (!compareBytes(byteData, other.byteData)) {
					return false;
				}
			}
			return true;
		}
		return false;
	}

	private int hashCodeforByteArray(final byte[] byteArr) {
		int hashcode = 0;
		for (int i = 0; i < byteArr.length; i++) {
			hashcode += byteArr[i];
		}
		return hashcode;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		final int PRIME = 31;
		int result = 1;
		// Result is 31 plus the sum of signed bytes, e.g. {10, -3} gives 31 + 7 = 38; null bytes
		// give 31.
		result = PRIME * result + ((byteData == null) ? 0 : hashCodeforByteArray(byteData));
		return result;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Shows data as held, possibly null before getData runs, and the array's identity string,
		// not its contents.
		return "ObjectMessage:- [ " + data + " :: " + "Array " + byteData + " ]";
	}

}
