package com.nokia.oss.mofcli.client.impl;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.mofcli.client.agent.SQLStatement;
import com.nokia.oss.mofcli.client.agent.WorkingSetFactory;

import java.util.List;

/**
 * Holds a working set's SQL parts. The select and where clauses are stored with the working set's
 * from and where extensions taken out, and every part is trimmed and never null.
 */
public class SQLStatementImpl implements SQLStatement {

	/**
	 * From extension within the SQL statement
	 */
	private String myFromExtension;

	/**
	 * Select clause within the SQL statement
	 */
	private String mySelectClause;

	/**
	 * Where clause within the SQL statement
	 */
	private String myWhereClause;

	/**
	 * Where extension within the SQL statement
	 */
	private String myWhereExtension;

	public SQLStatementImpl(DomainEntity ws, String selectClause, String whereClause) {

		// The extensions are read first because both clauses are stripped of them below.
		List fromExtensionAttribute = (List) ws.getAttributeValue("fromExpression");
		String fromExtension = WorkingSetFactory.getDefault().concatenateExpression(fromExtensionAttribute);
		setFromExtension(fromExtension);

		List whereExtensionAttribute = (List) ws.getAttributeValue("whereExpression");
		String whereExtension = WorkingSetFactory.getDefault().concatenateExpression(whereExtensionAttribute);
		setWhereExtension(whereExtension);

		// Only the last occurrence is removed, e.g. select "SELECT * FROM A, B" with from
		// extension " , B" (trimmed to ", B") leaves "SELECT * FROM A".
		setSelectClause(removeLastOccurenceOfSubString(selectClause, fromExtension));
		setWhereClause(removeLastOccurenceOfSubString(whereClause, whereExtension));

	}

	@Override
	public String getFromExtension() {
		return myFromExtension;
	}

	@Override
	public String getSelectClause() {
		return mySelectClause;
	}

	@Override
	public String getWhereClause() {
		return myWhereClause;
	}

	@Override
	public String getWhereExtension() {
		return myWhereExtension;
	}

	@Override
	public String toString() {
		// Rejoins the parts; the from extension follows the select clause with no space between
		// them.
		return new StringBuilder().append(mySelectClause).append(myFromExtension).append(' ').append(myWhereClause).append(' ').append(myWhereExtension).toString();
	}

	/**
	 * If the string is null, an empty string will be returned.
	 * 
	 * @param string
	 *            any string, can be null, empty, or any string.
	 * @return non-null String return. If the original string is not null, return string.trim() instead.
	 */
	private String fixNullString(String string) {
		String s = string;
		if (s == null) {
			s = "";
		} else {
			s = s.trim();
		}
		return s;
	}

	/**
	 * Remove the last occurrence of the trimmed substring from the mainString.
	 * 
	 * @param mainString
	 *            Main string the operation is applied to.
	 * @param subString
	 *            Substring, when this is a non-null, non-blank string, its last occurrence is removed from the mainString.
	 * @return new Main string.
	 */
	private String removeLastOccurenceOfSubString(String mainString, String subString) {
		String mainStringWithOutSubString = mainString;
		// A null or blank substring, or one not found, leaves the main string unchanged.
		if (subString != null && subString.trim().length() > 0) {
			String trimmedSubstring = subString.trim();
			int indexOfSubString = mainString.lastIndexOf(trimmedSubstring);
			if (indexOfSubString >= 0) {
				mainStringWithOutSubString = mainString.substring(0, indexOfSubString) + mainString.substring(indexOfSubString + trimmedSubstring.length());
			}
		}
		return mainStringWithOutSubString;
	}

	/**
	 * Set from extension within the SQL statement.
	 * 
	 * @param fromExtension
	 *            can be null.
	 */
	private void setFromExtension(String fromExtension) {
		myFromExtension = fixNullString(fromExtension);
	}

	/**
	 * Set select clause within the SQL statement.
	 * 
	 * @param selectClause
	 *            select clause within the SQL statement, can be null.
	 */
	private void setSelectClause(String selectClause) {
		mySelectClause = fixNullString(selectClause);
	}

	/**
	 * Set where clause within the SQL statement.
	 * 
	 * @param whereClause
	 *            where clause within the SQL statement, can be null.
	 */
	private void setWhereClause(String whereClause) {
		myWhereClause = fixNullString(whereClause);
	}

	/**
	 * Set where extension within the SQL statement.
	 * 
	 * @param whereExtension
	 *            can be null.
	 */
	private void setWhereExtension(String whereExtension) {
		myWhereExtension = fixNullString(whereExtension);
	}
}
