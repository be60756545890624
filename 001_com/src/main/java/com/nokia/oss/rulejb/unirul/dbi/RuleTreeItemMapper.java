/*
 * Turns the current row of a JDBC result set into one rule tree item: a folder, a rule or a
 * package, chosen by the TI_TYPE column. After the item is created, each attribute block copies
 * one column into it. The attributes array acts as a filter: when empty, every column is read;
 * otherwise only attributes found by binary search are read, so the array must be sorted
 * (RuleTreeItemValueSerializer sorts its copy in its constructor). SQL NULL columns become null, 0
 * or the mode "invalid", depending on the field.
 */
package com.nokia.oss.rulejb.unirul.dbi;

import com.nokia.flexi.logging.Level;
import com.nokia.oss.rulejb.rulirp.RuleFolderKey;
import com.nokia.oss.rulejb.rulirp.RuleFolderValue;
import com.nokia.oss.rulejb.rulirp.RulePackageValue;
import com.nokia.oss.rulejb.rulirp.RuleTreeItemKey;
import com.nokia.oss.rulejb.rulirp.RuleTreeItemValue;
import com.nokia.oss.rulejb.rulirp.RuleValue;
import com.nokia.oss.rulejb.rulirp.exception.DBOperationException;
import com.nokia.oss.rulejb.unirul.impl.RuleFolderValueImpl;
import com.nokia.oss.rulejb.unirul.impl.RuleKeyImpl;
import com.nokia.oss.rulejb.unirul.impl.RulePackageValueImpl;
import com.nokia.oss.rulejb.unirul.impl.RuleValueImpl;

import java.io.IOException;
import java.io.Reader;
import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Date;
import java.util.logging.Logger;

/***
 * This class maps a recordset to a RuleTreeItemValue object.
 *
 */

public class RuleTreeItemMapper implements Serializable {

	/**
	 * Every block below traces each column it maps at DEBUG level through this shared logger.
	 */
	private static final Logger TRACE_LOGGER = Logger.getLogger("com.nokia.oss.rulejb"); //$NON-NLS-1$
	private static final long serialVersionUID = 1L;

	/**
	 * Constructs a RuleTreeItemValue object from a ResultSet object.
	 * @param resultSet A result set object
	 * @param attributes String array of according attributes
	 * @param hostname String of hostname
	 */
	public static RuleTreeItemValue map(ResultSet resultSet, String[] attributes, String hostname) throws SQLException {
		RuleTreeItemKey key;
		short itemType;
		// Stays null until a concrete item class is picked from TI_TYPE in one of the two branches
		// below.
		RuleTreeItemValue myCRuleTreeItem = null;

	    // TI_TYPE is read before any attribute filter because the concrete item class depends on
	    // it, even when "treeItemType" is not requested.
	    itemType = resultSet.getShort("TI_TYPE");
	    TRACE_LOGGER.log(Level.DEBUG, " deserialized  item type: "+itemType); //$NON-NLS-1$
		// Binary search needs the sorted array; for example, with {"key", "name"} the search for
		// "key" returns 0 and this block runs, while a search for "script" returns a negative
		// insertion point and that block is skipped.
		if (((attributes.length==0) || (Arrays.binarySearch(attributes, "key") >= 0)) ) { //$NON-NLS-1$
			long tiId = resultSet.getLong("TI_ID");
			// getLong returns 0 for SQL NULL, so wasNull is the only way to tell a NULL TI_ID
			// apart; when it is NULL, no item is created here and myCRuleTreeItem stays null.
			if (!resultSet.wasNull()) {
				key = new RuleKeyImpl();

				key.setPrimaryRuleTreeItemKey(tiId);
				TRACE_LOGGER.log(Level.DEBUG, " deserialized  primary key: "+tiId); //$NON-NLS-1$

				// item type 0 is a folder, 1 a rule, anything else a package
				if (itemType==0) {
					// The key's type is the interface name of the chosen value, so a row with
					// TI_TYPE 1 gets the RuleValue class name.
					key.setType(RuleFolderValue.class.getName());
					myCRuleTreeItem = new RuleFolderValueImpl();
				} else if (itemType==1) {
					key.setType(RuleValue.class.getName());
					myCRuleTreeItem = new RuleValueImpl();
				} else {
					key.setType(RulePackageValue.class.getName());
					myCRuleTreeItem = new RulePackageValueImpl();
				}
				TRACE_LOGGER.log(Level.DEBUG, " deserialized key type: "+key.getType()); //$NON-NLS-1$
				myCRuleTreeItem.setKey(key);
			} // else null
		} else {
			// Same type choice as the keyed branch, but no key is attached to the item.
			if (itemType==0) {
				myCRuleTreeItem = new RuleFolderValueImpl();
			} else if (itemType==1) {
				myCRuleTreeItem = new RuleValueImpl();
			} else {
				myCRuleTreeItem = new RulePackageValueImpl();
			}
			TRACE_LOGGER.log(Level.DEBUG, " no key given "); //$NON-NLS-1$
		}

		// A NULL TI_NAME is stored explicitly as null rather than leaving the field untouched.
		if (((attributes.length==0) || (Arrays.binarySearch(attributes, "name") >= 0)) ) { //$NON-NLS-1$
			String name = resultSet.getString("TI_NAME");
			if (!resultSet.wasNull()) {
				myCRuleTreeItem.setName(name);
				TRACE_LOGGER.log(Level.DEBUG, " deserialized name: "+name); //$NON-NLS-1$
			} else {
				myCRuleTreeItem.setName(null);
				TRACE_LOGGER.log(Level.DEBUG, " deserialized name is null"); //$NON-NLS-1$
			}
		}

		if (((attributes.length==0) || (Arrays.binarySearch(attributes, "parentFolder") >= 0)) ) { //$NON-NLS-1$
			// The parent is typed as a RuleFolderKey, so every parent reference built here points
			// at a folder.
			long tiParentId = resultSet.getLong("TI_PARENT_ID");
			if (!resultSet.wasNull()) {
				RuleFolderKey parentFolderKey = new RuleKeyImpl();

				parentFolderKey.setPrimaryRuleTreeItemKey(tiParentId);
				parentFolderKey.setType(RuleFolderKey.class.getName());
				myCRuleTreeItem.setParentFolder(parentFolderKey);
				TRACE_LOGGER.log(Level.DEBUG, " deserialized parent folder: "+tiParentId); //$NON-NLS-1$
			} // else null
		}


		if (((attributes.length==0) || (Arrays.binarySearch(attributes, "treeItemType") >= 0)) ) { //$NON-NLS-1$
			// TI_TYPE is read a second time as an int for the item's own field; a NULL becomes 0,
			// the folder value in the type switch above.
			int type = resultSet.getInt("TI_TYPE");
			if (!resultSet.wasNull()) {
				((RuleValue)myCRuleTreeItem).setTreeItemType(type);
				TRACE_LOGGER.log(Level.DEBUG, " deserialized type: "+type); //$NON-NLS-1$
			} else {
				((RuleValue)myCRuleTreeItem).setTreeItemType(0);
				TRACE_LOGGER.log(Level.DEBUG, " deserialized type is null"); //$NON-NLS-1$
			}
		}

		if (((attributes.length==0) || (Arrays.binarySearch(attributes, "fkRuleId") >= 0)) ) { //$NON-NLS-1$
			// A NULL TI_RULE_ID is stored as 0, so the item cannot distinguish a missing foreign
			// key from a stored 0; the package foreign key below follows the same rule.
			int fkRuleId = resultSet.getInt("TI_RULE_ID");
			if (!resultSet.wasNull()) {
				(myCRuleTreeItem).setFkRuleId(fkRuleId);
				TRACE_LOGGER.log(Level.DEBUG, " deserialized Foreign Key Rule Id: "+fkRuleId); //$NON-NLS-1$
			} else {
				(myCRuleTreeItem).setFkRuleId(0);
				TRACE_LOGGER.log(Level.DEBUG, " deserialized Foreign Key Rule Id: NULL"); //$NON-NLS-1$
			}
		}

		if (((attributes.length==0) || (Arrays.binarySearch(attributes, "fkPackageId") >= 0)) ) { //$NON-NLS-1$
			int fkPackageId = resultSet.getInt("TI_PACKAGE_ID");
			if (!resultSet.wasNull()) {
				(myCRuleTreeItem).setFkPackageId(fkPackageId);
				TRACE_LOGGER.log(Level.DEBUG, " deserialized Foreign Key Package Id: "+fkPackageId); //$NON-NLS-1$
			} else {
				(myCRuleTreeItem).setFkPackageId(0);
				TRACE_LOGGER.log(Level.DEBUG, " deserialized Foreign Key Package Id: NULL"); //$NON-NLS-1$
			}
		}

		if (((attributes.length==0) || (Arrays.binarySearch(attributes, "ruleId") >= 0)) ) { //$NON-NLS-1$
			// The R_ columns hold the rule's own fields, separate from the tree-item TI_ columns
			// above; NULL numbers become 0 and NULL strings become null.
			int ruleId = resultSet.getInt("R_ID");
			if (!resultSet.wasNull()) {
				((RuleValue)myCRuleTreeItem).setRuleId(ruleId);
				TRACE_LOGGER.log(Level.DEBUG, " deserialized Rule Id: "+ruleId); //$NON-NLS-1$
			} else {
				((RuleValue)myCRuleTreeItem).setRuleId(0);
				TRACE_LOGGER.log(Level.DEBUG, " deserialized Rule Id: 0"); //$NON-NLS-1$
			}
		}

		if (((attributes.length==0) || (Arrays.binarySearch(attributes, "ruleName") >= 0)) ) { //$NON-NLS-1$
			String ruleName = resultSet.getString("R_NAME");
			if (!resultSet.wasNull()) {
				((RuleValue)myCRuleTreeItem).setRuleName(ruleName);
				TRACE_LOGGER.log(Level.DEBUG, " deserialized rule name: "+ruleName); //$NON-NLS-1$
			} else {
				((RuleValue)myCRuleTreeItem).setRuleName(null);
				TRACE_LOGGER.log(Level.DEBUG, " deserialized rule name is null"); //$NON-NLS-1$
			}
		}

		if (((attributes.length==0) || (Arrays.binarySearch(attributes, "version") >= 0)) ) { //$NON-NLS-1$
			String version = resultSet.getString("R_VERSION");
			if (!resultSet.wasNull()) {
				((RuleValue)myCRuleTreeItem).setVersion(version);
				TRACE_LOGGER.log(Level.DEBUG, " deserialized version: "+version); //$NON-NLS-1$
			} else {
				((RuleValue)myCRuleTreeItem).setVersion(null);
				TRACE_LOGGER.log(Level.DEBUG, " deserialized version is null"); //$NON-NLS-1$
			}
		}

		if (((attributes.length==0) || (Arrays.binarySearch(attributes, "description") >= 0)) ) { //$NON-NLS-1$
			String description = resultSet.getString("R_DESCRIPTION");
			if (!resultSet.wasNull()) {
				((RuleValue)myCRuleTreeItem).setDescription(description);
				TRACE_LOGGER.log(Level.DEBUG, " deserialized description: "+description); //$NON-NLS-1$
			} else {
				((RuleValue)myCRuleTreeItem).setDescription(null);
				TRACE_LOGGER.log(Level.DEBUG, " deserialized description is null"); //$NON-NLS-1$
			}
		}

		if (((attributes.length==0) || (Arrays.binarySearch(attributes, "script") >= 0)) ) { //$NON-NLS-1$
			String ruleScript = null;
			StringBuffer buf = new StringBuffer();
			// The script comes as a character stream rather than getString, and wasNull is checked
			// on this column before the reader is touched.
			Reader myReader = resultSet.getCharacterStream("R_SCRIPT");
			if (!resultSet.wasNull()) {
				try {
					char[] charbuf = new char[4096];
					// Reads in 4096-char chunks until read returns -1; a 10000-char script is
					// taken as 4096, 4096 and 1808 chars, then -1 ends the loop.
					int i = myReader.read(charbuf);
					while (i > 0) {
						buf.append(charbuf, 0, i);
						i = myReader.read(charbuf);
					}
				} catch (IOException e) {
					// A read failure is rethrown as DBOperationException carrying only the
					// message, so the caller sees a database error rather than an IOException.
					throw new DBOperationException(e.getMessage());
				} finally {
					try {
						// Closing runs in finally so the stream is released even when reading
						// fails; a close failure is only logged at WARNING and does not replace
						// the result or the read exception.
						myReader.close();
					} catch (IOException e) {
						TRACE_LOGGER.log(Level.WARNING, "Exception occured while trying to close resource", e);
					}
				}
				ruleScript = buf.toString();
				((RuleValue)myCRuleTreeItem).setScript(ruleScript);
				TRACE_LOGGER.log(Level.DEBUG, " deserialized rule script: "+ruleScript); //$NON-NLS-1$
			} else {
				((RuleValue)myCRuleTreeItem).setScript(null);
				TRACE_LOGGER.log(Level.DEBUG, " deserialized rule script is null"); //$NON-NLS-1$
			}
		}

		if (((attributes.length==0) || (Arrays.binarySearch(attributes, "rulePackageId") >= 0)) ) { //$NON-NLS-1$
			int rulePackageId = resultSet.getInt("R_PACKAGE_ID");
			if (!resultSet.wasNull()) {
				(((RuleValue)myCRuleTreeItem)).setRulePackageId(rulePackageId);
				TRACE_LOGGER.log(Level.DEBUG, " deserialized rule package id: "+rulePackageId); //$NON-NLS-1$
			} else {
				((RuleValue)myCRuleTreeItem).setRulePackageId(0);
				TRACE_LOGGER.log(Level.DEBUG, " deserialized Rule Package Id is null"); //$NON-NLS-1$
			}
		}

		if (((attributes.length==0) || (Arrays.binarySearch(attributes, "changeLog") >= 0)) ) { //$NON-NLS-1$
			String changeLog = resultSet.getString("R_CHANGE_LOG");
			if (!resultSet.wasNull()) {
				((RuleValue)myCRuleTreeItem).setChangeLog(changeLog);
				TRACE_LOGGER.log(Level.DEBUG, " deserialized change log script: "+changeLog); //$NON-NLS-1$
			} else {
				((RuleValue)myCRuleTreeItem).setChangeLog(null);
				TRACE_LOGGER.log(Level.DEBUG, " deserialized change log is null"); //$NON-NLS-1$
			}
		}

		if (((attributes.length==0) || (Arrays.binarySearch(attributes, "mode") >= 0)) ) { //$NON-NLS-1$
			// The int column is narrowed to a byte, keeping only the low 8 bits, so a value of 300
			// would arrive as 44; valid modes must lie in -128..127.
			byte mode = (byte) resultSet.getInt("R_MODE");
			if (!resultSet.wasNull()) {
				((RuleValue)myCRuleTreeItem).setModeValue(mode);
				TRACE_LOGGER.log(Level.DEBUG, " deserialized mode id: "+mode); //$NON-NLS-1$
			} else {
				((RuleValue)myCRuleTreeItem).setMode("invalid"); //$NON-NLS-1$
				TRACE_LOGGER.log(Level.DEBUG, " deserialized mode is null"); //$NON-NLS-1$
			}
		}

		if (((attributes.length==0) || (Arrays.binarySearch(attributes, "packageId") >= 0)) ) { //$NON-NLS-1$
			// The RP_ columns carry package fields; as with the rule columns, NULL numbers map to
			// 0 and NULL strings to null.
			int packageId = resultSet.getInt("RP_ID");
			if (!resultSet.wasNull()) {
				((RulePackageValue)myCRuleTreeItem).setPackageId(packageId);
				TRACE_LOGGER.log(Level.DEBUG, " deserialized Package Id: "+packageId); //$NON-NLS-1$
			} else {
				((RulePackageValue)myCRuleTreeItem).setPackageId(0);
				TRACE_LOGGER.log(Level.DEBUG, " deserialized Package Id: 0"); //$NON-NLS-1$
			}
		}

		if (((attributes.length==0) || (Arrays.binarySearch(attributes, "packageName") >= 0)) ) { //$NON-NLS-1$
			String packageName = resultSet.getString("RP_NAME");
			if (!resultSet.wasNull()) {
				((RulePackageValue)myCRuleTreeItem).setPackageName(packageName);
				TRACE_LOGGER.log(Level.DEBUG, " deserialized package name: "+packageName); //$NON-NLS-1$
			} else {
				((RulePackageValue)myCRuleTreeItem).setPackageName(null);
				TRACE_LOGGER.log(Level.DEBUG, " deserialized package name is null"); //$NON-NLS-1$
			}
		}

		if (((attributes.length==0) || (Arrays.binarySearch(attributes, "packageVersion") >= 0)) ) { //$NON-NLS-1$
			String version = resultSet.getString("RP_VERSION");
			if (!resultSet.wasNull()) {
				((RulePackageValue)myCRuleTreeItem).setPackageVersion(version);
				TRACE_LOGGER.log(Level.DEBUG, " deserialized package version: "+version); //$NON-NLS-1$
			} else {
				((RulePackageValue)myCRuleTreeItem).setPackageVersion(null);
				TRACE_LOGGER.log(Level.DEBUG, " deserialized package version is null"); //$NON-NLS-1$
			}
		}

		if (((attributes.length==0) || (Arrays.binarySearch(attributes, "packageDescription") >= 0)) ) { //$NON-NLS-1$
			String description = resultSet.getString("RP_DESCRIPTION");
			if (!resultSet.wasNull()) {
				((RulePackageValue)myCRuleTreeItem).setPackageDescription(description);
				TRACE_LOGGER.log(Level.DEBUG, " deserialized package description: "+description); //$NON-NLS-1$
			} else {
				((RulePackageValue)myCRuleTreeItem).setPackageDescription(null);
				TRACE_LOGGER.log(Level.DEBUG, " deserialized package description is null"); //$NON-NLS-1$
			}
		}

		if (((attributes.length==0) || (Arrays.binarySearch(attributes, "packageChangeLog") >= 0)) ) { //$NON-NLS-1$
			String changeLog = resultSet.getString("RP_CHANGE_LOG");
			if (!resultSet.wasNull()) {
				((RulePackageValue)myCRuleTreeItem).setPackageChangeLog(changeLog);
				TRACE_LOGGER.log(Level.DEBUG, " deserialized package change log: "+changeLog); //$NON-NLS-1$
			} else {
				((RulePackageValue)myCRuleTreeItem).setPackageChangeLog(null);
				TRACE_LOGGER.log(Level.DEBUG, " deserialized package change log is null"); //$NON-NLS-1$
			}
		}

		if (((attributes.length==0) || (Arrays.binarySearch(attributes, "packageCreationTime") >= 0)) ) { //$NON-NLS-1$
			// getTimestamp returns a java.sql.Timestamp, a subclass of Date, so it is stored as a
			// Date without conversion.
			Date creationTime = resultSet.getTimestamp("RP_CREATION_TIME");
			if (!resultSet.wasNull()) {
				((RulePackageValue)myCRuleTreeItem).setPackageCreationTime(creationTime);
				// toString is called only in the non-null branch, where creationTime is known to
				// be set.
				TRACE_LOGGER.log(Level.DEBUG, " deserialized package creation time: "+creationTime.toString()); //$NON-NLS-1$
			} else {
				((RulePackageValue)myCRuleTreeItem).setPackageCreationTime(null);
				TRACE_LOGGER.log(Level.DEBUG, " deserialized package creationTime is null"); //$NON-NLS-1$
			}
		}

		if (((attributes.length==0) || (Arrays.binarySearch(attributes, "packageOwner") >= 0)) ) { //$NON-NLS-1$
			String owner = resultSet.getString("RP_OWNER");
			if (!resultSet.wasNull()) {
				((RulePackageValue)myCRuleTreeItem).setPackageOwner(owner);
				TRACE_LOGGER.log(Level.DEBUG, " deserialized package owner id: "+owner); //$NON-NLS-1$
			} else {
				((RulePackageValue)myCRuleTreeItem).setPackageOwner(null);
				TRACE_LOGGER.log(Level.DEBUG, " deserialized package owner is null"); //$NON-NLS-1$
			}
		}

		if (((attributes.length==0) || (Arrays.binarySearch(attributes, "packageServer") >= 0)) ) { //$NON-NLS-1$
			// The server id is taken from the RD_SERVER_ID column, so the query feeding this
			// mapper must select that column when "packageServer" is requested or the attributes
			// array is empty.
			int server = resultSet.getInt("RD_SERVER_ID");
			if (!resultSet.wasNull()) {
				((RulePackageValue)myCRuleTreeItem).setPackageServer(server);
				TRACE_LOGGER.log(Level.DEBUG, " deserialized package server id: "+server); //$NON-NLS-1$
			} else {
				((RulePackageValue)myCRuleTreeItem).setPackageServer(0);
				TRACE_LOGGER.log(Level.DEBUG, " deserialized package server is null"); //$NON-NLS-1$
			}
		}
		// The result is null when only "key" is requested and TI_ID is NULL, since no item was
		// created in that case.
		return myCRuleTreeItem;
	}
}
