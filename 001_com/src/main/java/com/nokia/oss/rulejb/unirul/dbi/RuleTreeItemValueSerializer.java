package com.nokia.oss.rulejb.unirul.dbi;

import com.nokia.flexi.logging.Level;
import com.nokia.oss.ods.odsoci.ArrayWriter;
import com.nokia.oss.ods.odsoci.ManagedEntityValueImpl;
import com.nokia.oss.ods.odssql.SQLResultSetSerializer;
import com.nokia.oss.ods.odssql.SerializerException;
import com.nokia.oss.rulejb.unirul.impl.RulePackageValueImpl;
import com.nokia.oss.rulejb.unirul.impl.RuleTreeItemValueImpl;
import com.nokia.oss.rulejb.unirul.impl.RuleValueImpl;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.logging.Logger;

/**
 * Serializes SQL ResultSet into RuleTreeItemValue.
 *
 * @see com.nokia.oss.rulejb.unirul.impl.RuleTreeItemValueImpl
 */


public class RuleTreeItemValueSerializer extends SQLResultSetSerializer {

	private static final long serialVersionUID = 1L;
	String[] attributes;
	/**
	 * 1 selects rules and 2 selects packages. Any other value, including this default of 0, means
	 * generic tree items.
	 */
	private int ruleType = 0;
	private String hostname = null;
	private static final Logger traceLogger = Logger.getLogger("com.nokia.oss.rulejb");

	/**
	 * Constructor function.
	 *
	 * @param attributes a string list of attributes
	 * @param hostname String of hostname
	 * @param ruleType 1 for rules, 2 for rule packages
	 */
	public RuleTreeItemValueSerializer(String[] attributes, String hostname, int ruleType) {
		// attributes must not be null; an empty array makes the mapper read every attribute.
		this.attributes = new String[attributes.length];
		this.ruleType = ruleType;
		this.hostname=hostname;
		// The array is copied so the sort below does not reorder the caller's array.
		System.arraycopy(attributes, 0, this.attributes, 0, attributes.length);
		// sorted so that the mapper can use binary search
		Arrays.sort(this.attributes);
		traceLogger.log(Level.DEBUG,"CRuleTreeItemValueSerializer is serializing the following atrributes:\n" + ArrayWriter.toString(this.attributes));
	}

	/**
	 * Deserializes the current row of the result set into a rule tree item.
	 * @exception	SQLException
	 */
	public ManagedEntityValueImpl deserializeMev() throws SQLException, SerializerException {
		traceLogger.log(Level.DEBUG, "CRuleTreeItemSerializer is deserializing the following atrributes:\n" +
							ArrayWriter.toString(this.attributes));
		// This maps the row the cursor is on now; the mapper only reads columns and never advances
		// resultSet.
		return (ManagedEntityValueImpl) RuleTreeItemMapper.map(resultSet, attributes, hostname);
	}

	public Class getManagedEntityValueClass() {
		if (ruleType == 1) {
			return RuleValueImpl.class;
		} else if (ruleType == 2) {
			return RulePackageValueImpl.class;
		} else {
			return RuleTreeItemValueImpl.class;
		}
	}

}
