package com.nokia.oss.datatools.modelbase.sql.tables;

import com.nokia.oss.datatools.modelbase.sql.expressions.SearchCondition;
import com.nokia.oss.datatools.modelbase.sql.schema.SQLObject;
import com.nokia.oss.datatools.modelbase.sql.schema.Schema;

import java.util.Date;

import org.eclipse.emf.common.util.EList;

/**
 * Represents a trigger gathering the identification, the update action and the subject table. Case in which
 * Trigger must be fired include: <br> Insertion, Update, Deletion. <br>
 * Action time for triggers (BEFORE/AFTER)
 */
public interface Trigger extends SQLObject {
	/**
	 * Gets the SCHEMA in which the Trigger was defined.
	 */
	public Schema getSchema();

	/**
	 * Sets the SCHEMA in which the Trigger was defined.
	 */
	public void setSchema(Schema value);

	/**
	 * Points to the subject table,on which the Trigger is activated
	 */
	public Table getSubjectTable();

	/**
	 * Sets the subject table,on which the Trigger is activated
	 */
	public void setSubjectTable(Table value);

	/**
	 * Points to the ActionStatement.
	 */
	public EList getActionStatement();

	/**
	 * Points to the TriggerColumn.
	 */
	public EList getTriggerColumn();

	/**
	 * The granularity with which the ActionStatement is invoked (for each row or statement).
	 */
	public ActionGranularityType getActionGranularity();

	/**
	 * Sets the granularity with which the ActionStatement is invoked (for each row or statement).
	 */
	public void setActionGranularity(ActionGranularityType value);

	/**
	 * Points to the WHEN search condition of the Trigger
	 */
	public SearchCondition getWhen();

	/**
	 * Sets the WHEN search condition of the Trigger
	 */
	public void setWhen(SearchCondition value);

	/**
	 * Gets the time stamp of the trigger
	 */
	public Date getTimeStamp();

	/**
	 * Gets the type of which ActionStatement is executed according to when(before,after) events
	 */
	public ActionTimeType getActionTime();

	/**
	 * Sets the type of which ActionStatement is executed according to when(before,after) events
	 */
	public void setActionTime(ActionTimeType value);

	/**
	 * Indicates that the update is in operation flow as a condition for the trigger action
	 */
	public boolean isUpdateType();

	/**
	 * Sets that update is in operation flow
	 */
	public void setUpdateType(boolean value);

	/**
	 * Indicates that the insert is in operation flow as a condition for the trigger action
	 */
	public boolean isInsertType();

	/**
	 * Sets that insert is in operation flow
	 */
	public void setInsertType(boolean value);

	/**
	 * Indicates that the delete is in operation flow as a condition for the trigger action
	 */
	public boolean isDeleteType();

	/**
	 * Sets that delete is in operation flow
	 */
	public void setDeleteType(boolean value);

	/**
	 * Points to the OldRow variable
	 */
	public String getOldRow();

	/**
	 * Sets the OldRow variable
	 */
	public void setOldRow(String value);

	/**
	 * Points to the NewRow variable
	 */
	public String getNewRow();

	/**
	 * Sets the NewRow variable
	 */
	public void setNewRow(String value);

	/**
	 * Points to the OldTable variable
	 */
	public String getOldTable();

	/**
	 * Sets the OldTable variable
	 */
	public void setOldTable(String value);

	/**
	 * Points to the NewTable variable
	 */
	public String getNewTable();

	/**
	 * Sets the NewTable variable
	 */
	public void setNewTable(String value);
}
