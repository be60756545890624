package com.nokia.oss.tpfvis.visdba.util;

import com.nokia.oss.ods.odsoci.ArrayWriter;
import com.nokia.oss.ods.odsoci.ManagedEntityValueImpl;
import com.nokia.oss.ods.odssql.SQLResultSetSerializer;
import com.nokia.oss.ods.odssql.SerializerException;
import com.nokia.oss.tpfvis.visdba.ViewItemValueImpl;
import com.nokia.oss.tpfvis.visdba.ViewValueImpl;
import com.nokia.oss.tpfvis.visirp.ViewItemValue;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 *  Serializes the results of a  java.sql.ResultSet> call.
 */
public class ViewItemValueSerializer extends SQLResultSetSerializer {
	private static final long serialVersionUID = 1604966739434532043L;

	String[] attributes;

    private boolean isView = false;
    // The LOGGER
    private static final Logger LOGGER = Logger.getLogger(
        ViewItemValueSerializer.class.getName());

    public ViewItemValueSerializer(String[] attributes, boolean isView) {
        this.attributes = new String[attributes.length];
        this.isView = isView;
        // clone the array because sort() sorts the array in place.
        System.arraycopy(attributes, 0, this.attributes, 0, attributes.length);

        Arrays.sort(this.attributes);

        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.log(Level.FINE, "OEEVIS300: "
                       + "ViewItemValueSerializer is serializing the following "
                       + "atrributes:\n {0}", ArrayWriter.toString(this.attributes));
        }
    }

    /**
     * Retrieves the Database row at the current cursor position and
     * deserializes into a ViewItemValue
     * Raw SQL deadstruct objects are allowed but the developer may wish to
     * reformat the data into other data objects.
     * If the row doesn't contain data for all the attributeNames, do not alter
     * the return type but leave undesired values nulled
     * @return ViewItemValue
     * @throws java.sql.SQLException
     */
    public ManagedEntityValueImpl deserializeMev()
        throws SQLException, SerializerException {
        ViewItemValue viv = null;
        try {
            viv = new ViewItemValueMapper(resultSet, attributes).map();
        }
        catch (IOException e) {
            throw new SerializerException("Cannot serialize the style sheet. "
                                          + e.getMessage());
        }
        return (ManagedEntityValueImpl) viv;
    }

    /**
     * Returns the ViewItemValue class
     * @return Class object representing the ViewItemValue class
     */
    public Class getManagedEntityValueClass(){
  		if(isView) return ViewValueImpl.class;
  		else return ViewItemValueImpl.class;
	}
}
