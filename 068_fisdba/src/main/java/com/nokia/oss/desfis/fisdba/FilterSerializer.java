package com.nokia.oss.desfis.fisdba;

import com.nokia.oss.desfis.filtif.FilterValue;
import com.nokia.oss.ods.odsoci.ManagedEntityValueImpl;
import com.nokia.oss.ods.odssql.SQLResultSetSerializer;
import com.nokia.oss.ods.odssql.SerializerException;

import java.io.ByteArrayInputStream;
import java.sql.Blob;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Provides an implementation for serializing and deserializing operations on FilterValueImpl objects.
 */
public class FilterSerializer extends SQLResultSetSerializer {

    private static final Logger LOGGER = Logger.getLogger(FilterSerializer.class.getName());
    
    private static final long serialVersionUID = 1L;
    
    String[] attributes;
    
    private int filterType = 0;
    
    
    /**
     * A constructor.
     * 
     * @param attributes Filter attributes
     * @param filterType Filter Type
     */
    public FilterSerializer(String[] attributes, int filterType) {
        // The caller's array is copied before sorting, so its order is left unchanged. A null
        // array throws NullPointerException here.
        this.attributes = new String[attributes.length];
        this.filterType = filterType;
        System.arraycopy(attributes, 0, this.attributes, 0, attributes.length);
        
        // Must sort the attributes, or the Arrays.binarySearch method will not return the correct result.
        Arrays.sort(this.attributes);
    }


    /**
     * get managed entity value
     * @return ManagedEntityValueImpl
     */
    public ManagedEntityValueImpl deserializeMev() throws SQLException, SerializerException {
        ManagedEntityValueImpl mEVI = null;
        try {
            // FilterTreeItemMapper reads the current row of the inherited resultSet using the
            // sorted attribute copy. Any failure, including the cast, becomes a
            // SerializerException that carries only the message, so the full cause is logged here.
            mEVI = (ManagedEntityValueImpl) FilterTreeItemMapper.map(resultSet, attributes);
            return mEVI;
        } catch (Exception e) {
            LOGGER.log(Level.SEVERE, "Exception occurred while de-serializing mev: " + e.getLocalizedMessage(), e);
            throw new SerializerException(e.getLocalizedMessage());
        }
    }

    /**
     * Get the Class object from the correct implementation set 
     * 
     * @return J2EE Implementation class. 
     */
    public Class getManagedEntityValueClass() {
        // Only type 1 selects FilterValueImpl; every other value, including the default 0, selects
        // FilterTreeItemValueImpl.
        if (this.filterType == 1) {
            return FilterValueImpl.class;
        } else {
            return FilterTreeItemValueImpl.class;
        }
    }

   /**
    * use to deSerialize blob
    * @param resultSet, attributes
    * @return FilterValue object
    * 
    */
    public static FilterValue deSerializeBlob(ResultSet resultSet, String[] attributes) {
        FilterValue filValue;
        try {
            Logger.getLogger(FilterSerializer.class.getName()).log(Level.INFO, "deSerializeBlob :: ENTER");
            filValue = null;
            Blob blob = resultSet.getBlob("DF_SERIALIZED_OBJECT");
            // wasNull refers to the blob just read, so a NULL column leaves the result null. Blob
            // positions start at 1, and the whole blob is copied into memory.
            if (!resultSet.wasNull()) {
                // Read the business object
                ByteArrayInputStream bais = new ByteArrayInputStream(blob.getBytes(1, (int) blob.length()));
                DecompressibleInputStream ois = new DecompressibleInputStream(bais);
                // A stored object of any other class fails the cast and ends in the catch block
                // below.
                filValue = (FilterValueImpl) ois.readObject();

                // An empty attribute list means all attributes. binarySearch gives a defined
                // result only on a sorted array, so callers must pass attributes in sorted order.
                if (attributes.length == 0 || Arrays.binarySearch(attributes, "updateTimestamp") >= 0) {
                    java.util.Date timestamp = resultSet.getTimestamp("DF_UPDATE_TIMESTAMP");
                    validateAndUpdateTime(filValue, timestamp);
                }

            }
        } catch (Exception e) {
            // Setting this filter value to null during query execution,
            // in order to provide partial results (if possible).
            filValue = null;
            // Every exception, including SQL errors, is swallowed and logged without its stack
            // trace, so callers must expect null.
            Logger.getLogger(FilterSerializer.class.getName()).log(Level.INFO,
                    "deSerializeBlob ::Setting filValue to null");
        }
        return filValue;
    }

    /**
     * This helper method sets the updateTimestamp and the version number of the
     * filter from the given timestamp, or to zero when no timestamp is given.
     * 
     */
    static void validateAndUpdateTime(FilterValue filValue, java.util.Date timestamp) {
        // The version number is the timestamp in milliseconds; for example, one second after the
        // epoch gives 1000. Without a timestamp, both fall back to the epoch and version 0.
        if (timestamp != null) {
            filValue.setUpdateTimestamp(timestamp);
            filValue.setLastUpdateVersionNumber(timestamp.getTime());
        } else {
            filValue.setUpdateTimestamp(new java.util.Date(0));
            filValue.setLastUpdateVersionNumber(0);
        }
    }
}
