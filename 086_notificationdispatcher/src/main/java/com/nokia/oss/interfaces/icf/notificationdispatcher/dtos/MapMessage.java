/*
 * Wraps a map of named values so it travels as gzipped Java-serialized bytes: the map field is
 * transient and only byteData is serialized. Each typed setter puts into the map and then
 * reserializes the whole map into byteData. Typed getters go through getMapData, which rebuilds
 * the map from byteData only when the map field is null, as after deserialization. Equality and
 * hashing look only at byteData.
 */
package com.nokia.oss.interfaces.icf.notificationdispatcher.dtos;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * This class is wrapper class for java.util.Map. The map is kept as a
 * transient field and serialized as a gzipped byte array.
 */
public class MapMessage implements Message {
	public static final long serialVersionUID = 1L;

	/**
	 * Logger instance for this class
	 */
	private static Logger LOGGER = null;
	/**
	 * Gzipped serialized form of the map data
	 */
	private byte[] byteData;
	/**
	 * After Java deserialization this is null, since field initializers do not run for
	 * serializable classes; that null is what triggers decoding.
	 */
	private transient Map<Object, Object> mapData = new HashMap<Object, Object>();

	static {
		if (MapMessage.class.getPackage() != null) {
			LOGGER = Logger.getLogger(MapMessage.class.getPackage().getName());
		} else {
			LOGGER = Logger.getLogger("com.nokia.oss.interfaces.icf.notificationdispatcher.dtos");
		}
	}

	/**
	 * byteData stays null until the first setter, so two fresh instances are equal and hash to 31.
	 */
	public MapMessage() {

	}

	public MapMessage(Map<Object, Object> mapData) {
		setMapData(mapData);
	}

	/**
	 * Typed getters cast and unbox: a missing key throws NullPointerException, and a value stored
	 * under another type throws ClassCastException, e.g. getInt after setLong.
	 */
	public byte getByte(String name) {
		return ((Byte) (getMapData().get(name)));
	}

	public byte[] getBytes(String name) {
		return ((byte[]) getMapData().get(name));
	}

	public boolean getBoolean(String name) {
		return ((Boolean) getMapData().get(name));
	}

	public double getDouble(String name) {
		return ((Double) getMapData().get(name));
	}

	public float getFloat(String name) {
		return ((Float) getMapData().get(name));
	}

	public int getInt(String name) {
		return ((Integer) getMapData().get(name));
	}

	public long getLong(String name) {
		return ((Long) getMapData().get(name));
	}

	public Object getObject(String name) {
		return getMapData().get(name);
	}

	public short getShort(String name) {
		return ((Short) getMapData().get(name));
	}

	public String getString(String name) {
		return ((String) getMapData().get(name));
	}

	public boolean itemExists(String name) {
		return getMapData().containsKey(name);
	}

	/**
	 * Every setter reserializes and gzips the entire map, so n setters cost n full serializations.
	 */
	public void setByte(String name, byte value) {
		getMapData().put(name, value);
		convertToZippedByteArray();
	}

	public void setBytes(String name, byte[] value) {
		getMapData().put(name, value);
		convertToZippedByteArray();
	}

	public void setBoolean(String name, boolean value) {
		getMapData().put(name, value);
		convertToZippedByteArray();
	}

	public void setDouble(String name, double value) {
		getMapData().put(name, value);
		convertToZippedByteArray();
	}

	public void setFloat(String name, float value) {
		getMapData().put(name, value);
		convertToZippedByteArray();
	}

	public void setInt(String name, int value) {
		getMapData().put(name, value);
		convertToZippedByteArray();
	}

	public void setLong(String name, long value) {
		getMapData().put(name, value);
		convertToZippedByteArray();
	}

	/**
	 * A value that cannot be serialized makes the conversion throw IllegalArgumentException.
	 */
	public void setObject(String name, Object value) {
		getMapData().put(name, value);
		convertToZippedByteArray();
	}

	public void setShort(String name, short value) {
		getMapData().put(name, value);
		convertToZippedByteArray();
	}

	public void setString(String name, String value) {
		getMapData().put(name, value);
		convertToZippedByteArray();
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
		MapMessage other = null;
		if (obj instanceof MapMessage) {
			other = (MapMessage) obj;

			// Messages are equal when both arrays are null or match byte for byte; the maps are
			// never compared.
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

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		final int PRIME = 31;
		int result = 1;
		// Adds the sum of signed bytes to 31, e.g. bytes {1, -2, 5} give 31 + 4 = 35; null bytes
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
		// Prints the map field as held, possibly null after deserialization until a getter runs,
		// and the array's identity string rather than its contents.
		return "MapMessage:- [ " + mapData + " :: " + "Array " + byteData + " ]";
	}

	/**
	 * @return the map data
	 */
	public Map<Object, Object> getMapData() {
		// The returned map is the live field, so edits made through it reach byteData only on the
		// next setter or setMapData call.
		convertFromZippedByteArray();
		return mapData;
	}

	/**
	 * @param mapData
	 *            the map data to set
	 */
	public void setMapData(Map<Object, Object> mapData) {
		this.mapData = mapData;
		convertToZippedByteArray();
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

	private int hashCodeforByteArray(final byte[] byteArr) {
		int hashcode = 0;
		for (int i = 0; i < byteArr.length; i++) {
			hashcode += byteArr[i];
		}
		return hashcode;
	}

	private void convertToZippedByteArray() {

		try {
			ByteArrayOutputStream out;
			GZIPOutputStream gz;
			ObjectOutputStream objOut;
			out = new ByteArrayOutputStream();
			gz = new GZIPOutputStream(out);
			objOut = new ObjectOutputStream(gz);
			try {
				objOut.writeObject(mapData);
				objOut.flush();
			} finally {
				// Closing also closes the GZIP stream, which writes the gzip trailer; toByteArray
				// must follow or the bytes would be an incomplete gzip stream.
				objOut.close();
			}
			byteData = out.toByteArray();
		} catch (final Exception e) {
			LOGGER.log(Level.SEVERE, "Exception in converting to ByteArray from map object " + e.getMessage(), e);
			throw new IllegalArgumentException("Map data cannot be serialized: " + e.getMessage(), e);
		}
	}

	private void convertFromZippedByteArray() {
		try {
			if (mapData == null && byteData != null) {
				ByteArrayInputStream in;
				GZIPInputStream gs;
				ObjectInputStream objIn;
				in = new ByteArrayInputStream(byteData);
				gs = new GZIPInputStream(in);
				objIn = new ObjectInputStream(gs);
				try {
					// Unchecked cast: whatever object the bytes hold is taken as the map.
					mapData = (Map<Object, Object>) (objIn.readObject());
				} finally {
					objIn.close();

				}
			}
		} catch (final Exception e) {
			// Failures are only logged; mapData stays null, so getMapData returns null and typed
			// getters then throw NullPointerException.
			LOGGER.log(Level.SEVERE, "Exception in converting from ByteArray to map object " + e.getMessage(), e);
		}
	}

}
