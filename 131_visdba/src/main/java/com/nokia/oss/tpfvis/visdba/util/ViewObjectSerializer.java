/*
 * A result-set serializer that turns the current row into a ViewObjectImpl by handing it to
 * ViewObjectMapper with a fixed, sorted list of attribute names.
 */
package com.nokia.oss.tpfvis.visdba.util;

import com.nokia.oss.ods.odsoci.ArrayWriter;
import com.nokia.oss.ods.odsoci.ManagedEntityValueImpl;
import com.nokia.oss.ods.odssql.SQLResultSetSerializer;
import com.nokia.oss.ods.odssql.SerializerException;
import com.nokia.oss.tpfvis.visdba.ViewObjectImpl;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ViewObjectSerializer extends SQLResultSetSerializer {
    private static final long serialVersionUID = 1L;
    private static final Logger LOGGER = Logger.getLogger(ViewObjectSerializer.class.getName());
    String[] attributes;

    public ViewObjectSerializer(String[] attributes) {
        // Works on a private copy, so sorting does not reorder the caller's array. A null array
        // fails here, while an empty one makes the mapper read every attribute.
        this.attributes = new String[attributes.length];
        System.arraycopy(attributes, 0, this.attributes, 0, attributes.length);
        // it's very important for attributes names to be lexically ordered
        // for proper serialization
        Arrays.sort(this.attributes);
        if (LOGGER.isLoggable(Level.FINE)) {
            LOGGER.log(Level.FINER, "OEEVIS308: ViewObjectSerializer is serializing the following atrributes:\n {0}", ArrayWriter.toString(this.attributes));
        }

    }


    public ManagedEntityValueImpl deserializeMev() throws SQLException, SerializerException {
        // The value comes from the inherited factory and is cast, so it must be a ViewObjectImpl,
        // as getManagedEntityValueClass reports.
        ViewObjectImpl viewObject = (ViewObjectImpl) makeManagedEntityValue();
        try {
            // Reads the row that the inherited resultSet currently points at. An IOException from
            // trait parsing is rethrown as a SerializerException that carries only its message.
            ViewObjectMapper.map(resultSet, viewObject, attributes);
            return viewObject;
        } catch (IOException e) {
            throw new SerializerException("Cannot serialize the traits. " + e.getMessage());
        }
    }

    @Override
    public Class getManagedEntityValueClass() {
        return ViewObjectImpl.class;
    }

}
