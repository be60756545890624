/*
 * Builds and binds the SQL that reads and writes view items in VIS_VIEWITEM: a versioned update,
 * an insert, a delete of state-1 rows, a hierarchical query by key, and a three-step deletion that
 * marks a whole subtree. getUpdateStatement must run before bindUpdateStatement on the same
 * instance, because it sets the parentChanged field that decides how many extra placeholders the
 * bind step fills. Sharing one instance between concurrent updates would therefore mix that state.
 * updateTimestamp and executeDeletion take a connection from the factory and close it through the
 * factory when they finish.
 */
package com.nokia.oss.tpfvis.visdba.util.impl;

import com.nokia.oss.ods.odsoci.ManagedEntityValueImpl;
import com.nokia.oss.ods.odssql.SQLMap;
import com.nokia.oss.ods.odssql.UpdateSQLStatementGenerator;
import com.nokia.oss.tpfvis.visdba.FolderValueImpl;
import com.nokia.oss.tpfvis.visdba.ViewItemValueImpl;
import com.nokia.oss.tpfvis.visdba.util.ConnectionFactoryIF;
import com.nokia.oss.tpfvis.visdba.util.DBConnection;
import com.nokia.oss.tpfvis.visdba.util.PrepStmt;
import com.nokia.oss.tpfvis.visdba.util.SQLMapAttributes;
import com.nokia.oss.tpfvis.visdba.util.ViewItemValueUpdateGeneratorIF;
import com.nokia.oss.tpfvis.visirp.FolderKey;
import com.nokia.oss.tpfvis.visirp.FolderValue;
import com.nokia.oss.tpfvis.visirp.ViewItemKey;
import com.nokia.oss.tpfvis.visirp.ViewItemValue;
import com.nokia.oss.tpfvis.visirp.ViewServicesEJBException;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.oss.ManagedEntityKey;
import javax.oss.ManagedEntityValue;

/**
 * Generates the SQL statements for updating a ViewItem.
 */
public class ViewItemValueUpdateGeneratorImpl extends UpdateSQLStatementGenerator implements SQLMapAttributes,
		ViewItemValueUpdateGeneratorIF {

	protected static final SQLMap vivAttributeMap = new SQLMap(VIEW_ITEM_SQL_UPDATE, VIEW_ITEM_MEV_UPDATE);

	/**
	 * Returns the item with the bound id plus every descendant reached through VI_PARENT_VI_ID
	 * whose vi_state is 0; the START WITH row itself is not filtered by state. The single
	 * placeholder is bound by bindQueryByKeyStatement.
	 */
	protected static final String SQL_QUERY_BY_KEY_STMT = "SELECT VI_ID, VI_IS_VIEW, VI_VERSION FROM VIS_VIEWITEM START WITH VI_ID=? CONNECT BY PRIOR VI_ID=VI_PARENT_VI_ID and vi_state=0"; //$NON-NLS-1$

	/**
	 * Matches by parent, name and view flag rather than by id, and only rows already marked
	 * VI_STATE=1, such as those marked by executeDeletion.
	 */
	protected static final String SQL_DELETE_STMT = "DELETE FROM VIS_VIEWITEM " + "WHERE VI_PARENT_VI_ID=? AND VI_NAME=? AND VI_IS_VIEW=? AND VI_STATE=1"; //$NON-NLS-1$

	/**
	 * Detaches objects whose subview lies anywhere in the subtree rooted at the bound id, but only
	 * objects owned by views (VO_VV_ID) that are still in state 0.
	 */
	private static final String SQL_EXECUTE_DELETE_STMT_START = "UPDATE VIS_OBJECT SET VO_SUBVIEW_ID=NULL WHERE VO_SUBVIEW_ID IN (SELECT VI_ID FROM VIS_VIEWITEM START WITH VI_ID=? CONNECT BY PRIOR VI_ID=VI_PARENT_VI_ID) AND VO_VV_ID IN (SELECT VI_ID FROM VIS_VIEWITEM WHERE VI_STATE=0)"; //$NON-NLS-1$

	/**
	 * Marks the bound item and all its descendants as state 1 and restamps them; rows already in
	 * state 1 are left untouched.
	 */
	private static final String SQL_EXECUTE_UPDATE_STMT = "UPDATE VIS_VIEWITEM SET VI_STATE=1, VI_TIMESTAMP=SYS_EXTRACT_UTC(systimestamp) WHERE VI_ID IN (SELECT VI_ID FROM VIS_VIEWITEM START WITH VI_ID=? CONNECT BY PRIOR VI_ID=VI_PARENT_VI_ID) AND VI_STATE=0"; //$NON-NLS-1$

	private static final String SQL_UPDATE_TIMESTAMP_STMT = "UPDATE VIS_VIEWITEM SET VI_TIMESTAMP=SYS_EXTRACT_UTC(systimestamp), VI_VERSION=? WHERE VI_ID=?"; //$NON-NLS-1$

	/**
	 * Raises the version and timestamp of every live view holding an object whose subview is in
	 * the subtree, so a stale version held elsewhere for those views no longer matches.
	 */
	private static final String SQL_EXECUTE_UPDATE_TIMESTAMP_STMT = //
	"UPDATE VIS_VIEWITEM SET VI_VERSION=VI_VERSION+1, VI_TIMESTAMP=SYS_EXTRACT_UTC(SYSTIMESTAMP) WHERE VI_STATE=0 " + //
			"AND VI_ID IN (SELECT DISTINCT VO_VV_ID FROM VIS_OBJECT WHERE VO_SUBVIEW_ID IN " + //
			"(SELECT VI_ID FROM VIS_VIEWITEM START WITH VI_ID=? CONNECT BY PRIOR VI_ID=VI_PARENT_VI_ID))"; //$NON-NLS-1$

	/**
	 * Written by getUpdateStatement and read by bindUpdateStatement to keep placeholder counts
	 * aligned.
	 */
	private boolean			parentChanged	= false;

	private static final Logger	LOGGER	= Logger.getLogger(ViewItemValueUpdateGeneratorImpl.class.getName());

	@Override
	public String getUpdateStatement(ManagedEntityValueImpl mev) {
		// Reset first so a parent change detected in an earlier call does not add placeholders to
		// this statement.
		parentChanged = false;
		StringBuilder buf = new StringBuilder("UPDATE VIS_VIEWITEM SET " + //$NON-NLS-1$
				"VI_TIMESTAMP=SYS_EXTRACT_UTC(systimestamp), VI_VERSION=?"); //$NON-NLS-1$
		ViewItemValueImpl viewItem = (ViewItemValueImpl) mev;
		if (viewItem.isPopulated("name")) { //$NON-NLS-1$
			buf.append(",VI_NAME=?"); //$NON-NLS-1$
		}
		if (viewItem.isPopulated("user")) { //$NON-NLS-1$
			buf.append(",VI_USER=?"); //$NON-NLS-1$
		}

		if (viewItem.isPopulated("parentFolder")) { //$NON-NLS-1$
			// try to change parent folder
			// check for parent change
			long newParent = viewItem.getParentFolder().getPrimaryViewItemKey();
			// The parent counts as changed only when the new key differs from the original
			// attribute value; resetting the same parent produces the plain WHERE clause.
			long oldParent = ((FolderKey) viewItem.getOriginalAttributeValue("parentFolder")) //$NON-NLS-1$
					.getPrimaryViewItemKey();
			if (newParent != oldParent) {
				parentChanged = true;
				// The subquery requires the new parent's VI_IS_VIEW to be 0, the value inserts use
				// for folders, so a move under a view matches no row.
				buf.append(", VI_PARENT_VI_ID=? WHERE (" + //
						"(SELECT VI_IS_VIEW from VIS_VIEWITEM WHERE VI_ID=?)=0) " + //
						" AND "); //$NON-NLS-1$
			} else {
				buf.append(" WHERE "); //$NON-NLS-1$
			}
		} else {
			buf.append(" WHERE "); //$NON-NLS-1$
		}
		buf.append("VI_ID=? AND VI_VERSION=?"); //$NON-NLS-1$
		if (parentChanged) {
			// Walks upward from the new parent until id 0; if the item itself is among those
			// ancestors the row is excluded, so a folder cannot be moved beneath itself or its
			// descendants.
			buf.append(" and vi_id not in (SELECT VI_ID FROM VIS_VIEWITEM " + //
					"START WITH VI_ID=? CONNECT BY " + //
					"PRIOR VI_PARENT_VI_ID=VI_ID AND VI_ID!=0 and vi_state=0)"); //$NON-NLS-1$
		}
		return buf.toString();
	}

	@Override
	public PreparedStatement bindUpdateStatement(ManagedEntityValueImpl mev, PreparedStatement preparedStatement) throws SQLException {

		// Binding must follow the exact order of getUpdateStatement. Example: name populated and
		// parent changed gives seven placeholders: new version, name, parent, parent, id, old
		// version, parent.
		int count = 1;

		ViewItemValueImpl viewItem = (ViewItemValueImpl) mev;

		// New version is the last seen plus one. Example: last version 4 sets VI_VERSION=5 while
		// the WHERE clause bound below requires 4, so a row changed meanwhile matches nothing.
		preparedStatement.setLong(count, viewItem.getLastUpdateVersionNumber() + 1);
		LOGGER.log(Level.FINEST, "OEEVIS238: Variable #{0} set to {1}", new Object[]{count, (viewItem.getLastUpdateVersionNumber() + 1)});//$NON-NLS-1$
		count++;

		if (viewItem.isPopulated("name")) { //$NON-NLS-1$
			preparedStatement.setString(count, viewItem.getName());
			LOGGER.log(Level.FINE, "OEEVIS239: Variable #{0} set to {1} ", new Object[]{count, ((ViewItemValue) mev).getName()}); //$NON-NLS-1$
			count++;
		}
		if (viewItem.isPopulated("user")) { //$NON-NLS-1$
			preparedStatement.setString(count, viewItem.getUser());
			LOGGER.log(Level.FINE, "OEEVIS240: Variable #{0} set to {1}", new Object[]{count, ((ViewItemValue) mev).getUser()}); //$NON-NLS-1$
			count++;
		}
		// Two binds: the SET VI_PARENT_VI_ID value and the id inside the VI_IS_VIEW subquery.
		if (parentChanged) {
			preparedStatement.setLong(count, viewItem.getParentFolder().getPrimaryViewItemKey());
			LOGGER.log(Level.FINE, "OEEVIS241: Variable #{0} set to {1}", new Object[]{count, viewItem.getParentFolder().getPrimaryViewItemKey()}); //$NON-NLS-1$
			count++;
			preparedStatement.setLong(count, viewItem.getParentFolder().getPrimaryViewItemKey());
			LOGGER.log(Level.FINE, "OEEVIS242: Variable #{0} set to {1}", new Object[]{count, viewItem.getParentFolder().getPrimaryViewItemKey()}); //$NON-NLS-1$
			count++;
		}
		preparedStatement.setLong(count, ((ViewItemValue) mev).getKey().getPrimaryViewItemKey());
		LOGGER.log(Level.FINE, "OEEVIS243: Variable #{0} set to {1}", new Object[]{count, ((ViewItemValue) mev).getKey().getPrimaryViewItemKey()}); //$NON-NLS-1$
		count++;
		preparedStatement.setLong(count, mev.getLastUpdateVersionNumber());
		LOGGER.log(Level.FINE, "OEEVIS244: Variable #{0} set to {1}", new Object[]{count, mev.getLastUpdateVersionNumber()}); //$NON-NLS-1$
		count++;
		// Start row of the ancestor walk that guards against cycles.
		if (parentChanged) {
			preparedStatement.setLong(count, ((ViewItemValue) mev).getParentFolder().getPrimaryViewItemKey());
			LOGGER.log(Level.FINE, "OEEVIS245: Variable #{0} set to {1}", new Object[]{count, ((ViewItemValue) mev).getParentFolder().getPrimaryViewItemKey()}); //$NON-NLS-1$
			count++;
		}
		return preparedStatement;
	}

	@Override
	public String getInsertStatement(ManagedEntityValue mev) {
		StringBuilder buf = new StringBuilder();
		// Version 1, VI_IS_DYNAMIC 0 and VI_STATE 0 are literals; placeholders 1 to 5 are id, view
		// flag, name, parent and user.
		buf.append("INSERT INTO VIS_VIEWITEM (VI_ID, VI_VERSION, VI_IS_VIEW, VI_IS_DYNAMIC, VI_STATE, VI_NAME, VI_PARENT_VI_ID, VI_USER, VI_TIMESTAMP) VALUES( ?,1,?,0,0,?,?,?,"); //$NON-NLS-1$
		// Only a populated timestamp of exactly epoch zero adds a sixth placeholder; any other
		// case uses the database's current UTC time. bindInsertStatement repeats this test so the
		// bind count matches.
		if (((ViewItemValue) mev).isPopulated("timestamp") && ((ViewItemValue) mev).getTimestamp().getTime() == 0) { //$NON-NLS-1$
			buf.append("?)"); //$NON-NLS-1$
		} else {
			buf.append("SYS_EXTRACT_UTC(systimestamp))"); //$NON-NLS-1$
		}
		return buf.toString();
	}

	@Override
	public PreparedStatement bindInsertStatement(ManagedEntityValueImpl mev, long sequence, PreparedStatement preparedStatement) throws SQLException {

		preparedStatement.setLong(1, sequence);
		LOGGER.log(Level.FINE, "OEEVIS246: Variable 1 set to {0}", sequence); //$NON-NLS-1$

		// Exact class comparison: only FolderValueImpl gets flag 0, and every other class,
		// including any subclass, gets 1.
		if (((Object) mev).getClass().equals(FolderValueImpl.class)) {
			preparedStatement.setInt(2, 0);
			LOGGER.log(Level.FINE, "OEEVIS247: Variable 2 set to 0"); //$NON-NLS-1$
		} else {
			preparedStatement.setInt(2, 1);
			LOGGER.log(Level.FINE, "OEEVIS248: Variable 2 set to 1"); //$NON-NLS-1$
		}

		preparedStatement.setString(3, ((ViewItemValue) mev).getName());
		LOGGER.log(Level.FINE, "OEEVIS249: Variable 3 set to {0}", ((ViewItemValue) mev).getName()); //$NON-NLS-1$

		preparedStatement.setLong(4, ((ViewItemValue) mev).getParentFolder().getPrimaryViewItemKey());
		LOGGER.log(Level.FINE, "OEEVIS250: Variable 4 set to {0}", //$NON-NLS-1$
				((ViewItemValue) mev).getParentFolder().getPrimaryViewItemKey());

		preparedStatement.setString(5, ((ViewItemValue) mev).getUser());
		LOGGER.log(Level.FINE, "OEEVIS251: Variable 5 set to {0}", ((ViewItemValue) mev).getUser()); //$NON-NLS-1$

		if (((ViewItemValue) mev).isPopulated("timestamp") && ((ViewItemValue) mev).getTimestamp().getTime() == 0) { //$NON-NLS-1$
			preparedStatement.setTimestamp(6, new Timestamp(0));
			LOGGER.log(Level.FINE, "OEEVIS252: Variable 6 set to 0"); //$NON-NLS-1$
		}
		return preparedStatement;
	}

	@Override
	public String getDeleteStatement(ManagedEntityValueImpl mev) {
		return SQL_DELETE_STMT;
	}

	@Override
	public PreparedStatement bindDeleteStatement(ManagedEntityValueImpl mev, PreparedStatement preparedStatement) throws SQLException {

		ViewItemValue viv = (ViewItemValue) mev;
		preparedStatement.setLong(1, viv.getParentFolder().getPrimaryViewItemKey());
		LOGGER.log(Level.FINE, "OEEVIS253: Variable #1 set to {0}", viv.getParentFolder().getPrimaryViewItemKey()); //$NON-NLS-1$
		preparedStatement.setString(2, viv.getName());
		LOGGER.log(Level.FINE, "OEEVIS254: Variable #2 set to {0}", viv.getName()); //$NON-NLS-1$
		// The flag comes from the key's type name instead of the value's class: 0 for the
		// FolderValue type name, 1 otherwise, mirroring the insert.
		int isView = viv.getKey().getType().equals(FolderValue.class.getName()) ? 0 : 1;
		preparedStatement.setInt(3, isView);
		LOGGER.log(Level.FINE, "OEEVIS255: Variable #3 set to {0}", isView); //$NON-NLS-1$
		return preparedStatement;
	}

	@Override
	public String getQueryByKeysStatement(ManagedEntityKey[] meks) {
		// Lookup of several keys at once is not offered; every call throws.
		throw new ViewServicesEJBException("method ist not supported. ");
	}

	@Override
	public String getQueryByKeyStatement() {
		return SQL_QUERY_BY_KEY_STMT;
	}

	@Override
	public PreparedStatement bindQueryByKeyStatement(ManagedEntityKey mek, PreparedStatement preparedStatement) throws SQLException {
		preparedStatement.setLong(1, ((ViewItemKey) mek).getPrimaryViewItemKey());
		return preparedStatement;
	}

	@Override
	public String getSequenceStatement() {
		return "SELECT VIS_S_ID.NEXTVAL FROM DUAL"; //$NON-NLS-1$
	}

	@Override
	public void updateTimestamp(ConnectionFactoryIF factory, ViewItemKey key, long version) {
		DBConnection connection = factory.getDBConnection();
		PrepStmt stmt = connection.prepStmt(SQL_UPDATE_TIMESTAMP_STMT);
		stmt.setLong(1, version);
		stmt.setLong(2, key.getPrimaryViewItemKey());
		// Exactly one row must change; any other count, such as zero for an unknown id, is logged
		// as SEVERE and thrown.
		int count = stmt.executeUpdate();
		if (count != 1) {
			ViewServicesEJBException ex = new ViewServicesEJBException("update of timestamp and version failed");
			StringBuilder msg = new StringBuilder("OEEVIS058: update of timestamp and version failed"); //$NON-NLS-1$
			msg.append(SQL_UPDATE_TIMESTAMP_STMT);
			LOGGER.log(Level.SEVERE, msg.toString(), ex);
			throw ex;
		}
		stmt.close();
		factory.closeDBConnection();
	}

	@Override
	public void executeDeletion(ConnectionFactoryIF factory, ViewItemValue item) {
		LOGGER.log(Level.FINE, "OEEVIS256: Execute Deletion of {0}", item); //$NON-NLS-1$
		DBConnection conn = factory.getDBConnection();
		// Step order matters: views are bumped first while VO_SUBVIEW_ID still points into the
		// subtree, because the next step clears those links and the join would then find nothing.
		// Row counts of the three steps are not checked.
		PrepStmt stmt = conn.prepStmt(SQL_EXECUTE_UPDATE_TIMESTAMP_STMT);
		LOGGER.log(Level.FINE, "OEEVIS260: generated SQL statement:\n {0}", SQL_EXECUTE_UPDATE_TIMESTAMP_STMT); //$NON-NLS-1$
		stmt.setLong(1, item.getKey().getPrimaryViewItemKey());
		LOGGER.log(Level.FINE, "OEEVIS262: Variable 1 bound to {0}", item.getKey().getPrimaryViewItemKey()); //$NON-NLS-1$
		stmt.executeUpdate();
		stmt.close();

		// Clears subview links from live views before the subtree is marked, so those views no
		// longer reference items being deleted.
		stmt = conn.prepStmt(SQL_EXECUTE_DELETE_STMT_START);
		stmt.setLong(1, item.getKey().getPrimaryViewItemKey());
		LOGGER.log(Level.FINE, "OEEVIS257: Variable bound to {0}", item.getKey().getPrimaryViewItemKey()); //$NON-NLS-1$
		stmt.executeUpdate();
		stmt.close();

		LOGGER.log(Level.FINE, "OEEVIS258: generated SQL statement:\n {0}", SQL_EXECUTE_UPDATE_STMT); //$NON-NLS-1$
		// Marks the subtree as state 1, which makes those rows eligible for SQL_DELETE_STMT.
		stmt = conn.prepStmt(SQL_EXECUTE_UPDATE_STMT);
		stmt.setLong(1, item.getKey().getPrimaryViewItemKey());
		LOGGER.log(Level.FINE, "OEEVIS259: Variable bound to {0}", item.getKey().getPrimaryViewItemKey()); //$NON-NLS-1$
		stmt.executeUpdate();
		stmt.close();
		// One connection serves all three steps and is closed only after the last one.
		factory.closeDBConnection();
	}
}
