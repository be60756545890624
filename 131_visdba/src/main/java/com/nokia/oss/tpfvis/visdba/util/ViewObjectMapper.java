/*
 * Copies one row of a VIS_OBJECT result set into a ViewObject, one attribute group at a time, and
 * each group runs only if the requested attribute list allows it. An SQL NULL usually sets the
 * matching attribute to null, which replaces any earlier value on the object, but the key is only
 * ever set and never cleared. The traits column is a CLOB that setViewTraits parses. The parent
 * view id is copied on every call, whatever attributes were requested.
 */
package com.nokia.oss.tpfvis.visdba.util;

import com.nokia.oss.tpfvis.visdba.ViewKeyImpl;
import com.nokia.oss.tpfvis.visdba.ViewObjectImpl;
import com.nokia.oss.tpfvis.visirp.ViewKey;
import com.nokia.oss.tpfvis.visirp.ViewObject;
import com.nokia.oss.tpfvis.visirp.ViewObjectKey;
import com.nokia.oss.tpfvis.visirp.ViewValue;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Clob;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ViewObjectMapper {
    private static final Logger LOGGER = Logger.getLogger(ViewObjectMapper.class.getName());

    public static void map(ResultSet resultSet, ViewObject viewObject, String[] attributes) throws SQLException, IOException {
        // A null or empty list means map everything: null or {} gives true, while {"key",
        // "traits"} gives false, and then only the key and traits blocks run.
        boolean setAttribute = attributes != null ? attributes.length == 0 : true;

        // Arrays.binarySearch finds names reliably only in a sorted array; ViewObjectSerializer
        // sorts its list before passing it here.
        if (setAttribute || Arrays.binarySearch(attributes, "implementationClass") >= 0) {
            String implClass = resultSet.getString("VO_CLASS");
            // wasNull reports on the last column read, so it has to come directly after the
            // getString for the same column.
            if (!resultSet.wasNull()) {
                viewObject.setImplementationClass(implClass);
                if (LOGGER.isLoggable(Level.FINE)) {
                    LOGGER.log(Level.FINE, " OEEVIS301: deserialized implementation class: {0}", implClass);
                }
            } else {
                viewObject.setImplementationClass(null);
            }
        }

        // Set subview info
        if (setAttribute || Arrays.binarySearch(attributes, "subviewKey") >= 0) {
            long subviewId = resultSet.getLong("VO_SUBVIEW_ID");
            if (!resultSet.wasNull()) {
                // The subview key carries only the item id, and its type is always the ViewValue
                // class name, which marks it as a reference to a view.
                ViewKey subviewKey = new ViewKeyImpl();
                subviewKey.setPrimaryViewItemKey(subviewId);
                if (LOGGER.isLoggable(Level.FINE)) {
                    LOGGER.log(Level.FINE, " OEEVIS302: deserialized subview id: {0}", subviewId);
                }
                subviewKey.setType(ViewValue.class.getName());
                if (LOGGER.isLoggable(Level.FINE)) {
                    LOGGER.log(Level.FINE, "OEEVIS303: deserialized subview type: {0}", ViewValue.class.getName());
                }
                viewObject.setSubviewKey(subviewKey);
            } else {
                viewObject.setSubviewKey(null);
            }
        }

        if (setAttribute || Arrays.binarySearch(attributes, "traits") >= 0) {
            // The cast needs the driver to return VO_ATTRIBUTES as a java.sql.Clob; getObject
            // gives null for SQL NULL, and that sets the traits to null.
            Clob traitsObj = (Clob) resultSet.getObject("VO_ATTRIBUTES");
            if (traitsObj != null) {
                setViewTraits(viewObject, traitsObj);
                if (LOGGER.isLoggable(Level.FINE)) {
                    LOGGER.log(Level.FINE, " OEEVIS304: deserialized traits length: {0}", viewObject.getTraits().size());
                }
            } else {
                viewObject.setTraits(null);
            }
        }

        // Set external id
        if (setAttribute || Arrays.binarySearch(attributes, "inventoryId") >= 0) {
            long inventoryId = resultSet.getLong("VO_EXT_ID");
            // getLong returns 0 for SQL NULL, so NULL and any id of 0 or below both become a null
            // inventory id; the update generator writes 0 for a null id, and this check turns it
            // back into null.
            if (inventoryId > 0) {
                viewObject.setInventoryId(inventoryId);
                LOGGER.log(Level.FINE, " OEEVIS305: deserialized inventory id: {0}", inventoryId);
            } else {
                viewObject.setInventoryId(null);
            }
        }

        if (setAttribute || Arrays.binarySearch(attributes, "inventoryType") >= 0) {
            String inventoryType = resultSet.getString("VO_TYPE");
            if (inventoryType != null) {
                viewObject.setInventoryType(inventoryType);
                LOGGER.log(Level.FINE, " OEEVIS306: deserialized inventory type: {0}", inventoryType);
            } else {
                viewObject.setInventoryType(null);
            }
        }

        if (setAttribute || Arrays.binarySearch(attributes, "key") >= 0) {

            // Set primary key
            long primaryKey = resultSet.getLong("VO_ID");
            // If VO_ID is NULL, the object's existing key is left unchanged rather than cleared.
            if (!resultSet.wasNull()) {
                ViewObjectKey key = new ViewKeyImpl();
                key.setPrimaryViewObjectKey(primaryKey);
                key.setType(ViewObject.class.getName());
                LOGGER.log(Level.FINE, " OEEVIS307: deserialized key: {0}", primaryKey);
                viewObject.setKey(key);
            }
        }

        // save view id for future use
        long parentViewId = resultSet.getLong("VO_VV_ID");
        if (!resultSet.wasNull()) {
            ((ViewObjectImpl) viewObject).setParentViewId(parentViewId);
        }
    }

    /**
     * Streams the CLOB as ASCII into TraitsConverter and stores the resulting map. The stream is
     * closed in finally, and a failure to close only logs a warning, so it cannot hide an earlier
     * exception or discard the parsed traits.
     */
    private static void setViewTraits(ViewObject viewObject, Clob traitsObj) throws SQLException {
        InputStream inputStream = null;
        try {
            inputStream = traitsObj.getAsciiStream();
            TraitsConverter converter = new TraitsConverter();
            viewObject.setTraits(converter.convertTraitsToMap(inputStream));
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                LOGGER.log(Level.WARNING, "Exception occured while closing resource");
            }
        }
    }
}
