/*
 * Copies selected columns of the result set's current row into a
 * NokiaAlarmAndAllNotificationsAttributes object, one guarded block per attribute. Each block runs
 * when the attributes array is empty or Arrays.binarySearch finds the name, so the array must be
 * sorted in natural String order. Names absent from the array are skipped, and the object keeps
 * its earlier values for them. SQL NULL is handled per column: some blocks test wasNull, and the
 * rest pass on whatever JDBC returns.
 */
package com.nokia.oss.fms.fmsdba;

import com.nokia.oss.desfis.fisdba.TypeConversion;
import com.nokia.oss.fms.alairp.NokiaAlarmAndAllNotificationsAttributes;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Date;

/**
 * The Class NokiaAlarmAndAllNotificationsAttributesMapper.
 */
public class NokiaAlarmAndAllNotificationsAttributesMapper {

  /**
   * Only a capacity hint for the BitSet used when FILTERED_FROM is NULL; that BitSet has every bit
   * clear.
   */
  private static final int INITIAL_BITSET_SIZE = 64;

  /**
   * Map the result set row into the NokiaAlarmAndAllNotificationsAttributes
   * object. Only the requested attributes are mapped; an empty array maps all
   * of them.
   * 
   * @param resultSet
   *          the result set
   * @param object
   *          the object to fill
   * @param attributes
   *          the sorted attribute names to map
   * @throws SQLException
   *           the SQL exception
   */
  public static void map(ResultSet resultSet, NokiaAlarmAndAllNotificationsAttributes object,
      String[] attributes) throws SQLException {

    // On an unsorted array binarySearch has undefined results and may miss a requested name. For
    // {"agentId", "filterStatus"}, the search for "agentIdType" returns a negative insertion
    // point, so that block is skipped.
    if (attributes.length == 0
        || Arrays.binarySearch(attributes, "alarmAdditionalInfo") >= 0) {
      String addInfo = resultSet.getString("SUPPLEMENTARY_INFO");
      object.setAlarmAdditionalInfo(addInfo);
    }

    if (attributes.length == 0
        || Arrays.binarySearch(attributes, "controllingObjectGID") >= 0) {
      long coGid = resultSet.getLong("NE_CONT_GID");
      // getLong returns 0 for SQL NULL, so wasNull is what tells a stored 0 from NULL; NULL
      // becomes a null GID.
      if (!resultSet.wasNull()) {
        object.setControllingObjectGID(coGid);
      } else {
        object.setControllingObjectGID(null);
      }
    }

    if (attributes.length == 0
        || Arrays.binarySearch(attributes, "agentIdType") >= 0) {
      int agentIdType = resultSet.getInt("AGENT_ID_TYPE");
      if (!resultSet.wasNull()) {
        object.setAgentIdType(agentIdType);
      } else {
        // NULL and a stored 0 both end up as agentIdType 0.
        object.setAgentIdType(0);
      }
    }

    if (attributes.length == 0
        || Arrays.binarySearch(attributes, "agentId") >= 0) {
      String agentId = resultSet.getString("AGENT_ID");
      if (!resultSet.wasNull()) {
        object.setAgentId(agentId);
      } else {
        object.setAgentId(null);
      }
    }

    if (attributes.length == 0
        || Arrays.binarySearch(attributes, "diagnosticInfo") >= 0) {
      String diagInfo = resultSet.getString("DIAGNOSTIC_INFO");
      object.setDiagnosticInfo(diagInfo);
    }

    if (attributes.length == 0
        || Arrays.binarySearch(attributes, "extraText") >= 0) {
      String extraText = resultSet.getString("EXTRA_TEXT");
      object.setExtraText(extraText);
    }

    if (attributes.length == 0
        || Arrays.binarySearch(attributes, "filterStatus") >= 0) {
      long bits = resultSet.getLong("FILTERED_FROM");
      // Unlike controllingObjectGID, a NULL column here gives an empty BitSet rather than null.
      if (resultSet.wasNull()) {
        object.setFilterStatus(new BitSet(INITIAL_BITSET_SIZE));
      } else {
        object.setFilterStatus(TypeConversion.fromLongToBitSet(bits));
      }
    }

    if (attributes.length == 0
        || Arrays.binarySearch(attributes, "userAdditionalInfo") >= 0) {
      String userAddInfo = resultSet.getString("USER_ADDITIONAL_INFO");
      object.setUserAdditionalInfo(userAddInfo);
    }

    if (attributes.length == 0
        || Arrays.binarySearch(attributes, "additionalText5") >= 0) {
      String additionalText5 = resultSet.getString("ADDITIONAL_TEXT5");
      object.setAdditionalText5(additionalText5);
    }

    if (attributes.length == 0
        || Arrays.binarySearch(attributes, "additionalText6") >= 0) {
      String additionalText6 = resultSet.getString("ADDITIONAL_TEXT6");
      object.setAdditionalText6(additionalText6);
    }

    if (attributes.length == 0
        || Arrays.binarySearch(attributes, "additionalText7") >= 0) {
      String additionalText7 = resultSet.getString("ADDITIONAL_TEXT7");
      object.setAdditionalText7(additionalText7);
    }

    if (attributes.length == 0
        || Arrays.binarySearch(attributes, "alarmInsertionTime") >= 0) {
      // Timestamp extends Date, so the value is stored without conversion; getTimestamp returns
      // null for NULL.
      Date alarmInsertDate = resultSet.getTimestamp("INSERT_TIME");
      object.setAlarmInsertionTime(alarmInsertDate);
    }

    if (attributes.length == 0
        || Arrays.binarySearch(attributes, "distinguishedName") >= 0) {
      String alarmDistName = resultSet.getString("ALARM_DN");
      object.setDistinguishedName(alarmDistName);
    }

    if (attributes.length == 0
        || Arrays.binarySearch(attributes, "globalId") >= 0) {
      // There is no wasNull check here: getLong returns 0 for NULL, so the boxed globalId becomes
      // 0, never null.
      Long alarmGid = resultSet.getLong("ALARM_GID");
      object.setGlobalId(alarmGid);
    }

    if (attributes.length == 0
        || Arrays.binarySearch(attributes, "notesIndicator") >= 0) {
      // getBoolean returns false for NULL, so a missing indicator reads as false.
      Boolean notesIndicator = resultSet.getBoolean("NOTES_INDICATOR");
      object.setNotesIndicator(notesIndicator);
    }

    // liftedDN and terminatedTime have no constant in MetaData.
    if (attributes.length == 0
        || Arrays.binarySearch(attributes, "liftedDN") >= 0) {
      String liftedDn = resultSet.getString("LIFTED_DN");
      object.setLiftedDN(liftedDn);
    }

    if (attributes.length == 0
        || Arrays.binarySearch(attributes, "terminatedTime") >= 0) {
      Timestamp terminatedTime = resultSet.getTimestamp("TERMINATED_TIME");
      object.setTerminatedTime(terminatedTime);
    }

    if (attributes.length == 0
            || Arrays.binarySearch(attributes, "consecNumber") >= 0) {
    	// As with globalId, a NULL CONSEC_NBR becomes 0 rather than null.
    	Long consecNumber = resultSet.getLong("CONSEC_NBR");
    	object.setConsecNumber(consecNumber);
    }
  }
}
