/*
 * Reads every row of the current result set into one pipe-status value object, splitting the rows
 * by system type. Rows of type 0 go into four lists that share an index per row. All other rows go
 * into four maps keyed by pipe ID and system DN. The value object comes from the superclass's
 * makeManagedEntityValue, and the overrides at the end name its class and supply a one-boolean
 * constructor with the argument true.
 */
package com.nokia.oss.fms.fmsdba;

import com.nokia.flexi.logging.Level;
import com.nokia.oss.ods.odsoci.ArrayWriter;
import com.nokia.oss.ods.odsoci.ManagedEntityValueImpl;
import com.nokia.oss.ods.odssql.SQLResultSetSerializer;
import com.nokia.oss.ods.odssql.SerializerException;

import java.lang.reflect.Constructor;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

public class NokiaAlarmPipeSerializer extends SQLResultSetSerializer {
	// Internal Logging
	private static final String CLASS_NAME = NokiaAlarmPipeSerializer.class.getName();
	private static final Logger TRACE_LOGGER = Logger.getLogger(CLASS_NAME);
	public static final String LOG_ENTERED = ">>> METHOD ENTERED";
	public static final String LOG_LEAVING = "<<< LEAVING METHOD";

	private static final long serialVersionUID = 1L;

	private Object[] prefConstArgs;

	private Constructor prefConst;

	private String[] attributes;

	/**
	 * Keeps a sorted copy of the attribute names, so the caller's array keeps its order and later
	 * changes to it do not reach this object.
	 */
	public NokiaAlarmPipeSerializer(String[] attributes) {
		this.attributes = new String[attributes.length];
		System.arraycopy(attributes, 0, this.attributes, 0, attributes.length);
		Arrays.sort(this.attributes);
		if (TRACE_LOGGER.isLoggable(Level.DEBUG)) {
			TRACE_LOGGER.log(Level.DEBUG, "NokiaAlarmPipeSerializer is serializing the following atrributes:\n"
					+ ArrayWriter.toString(this.attributes));
		}
	}

	@Override
	public ManagedEntityValueImpl deserializeMev() throws SQLException, SerializerException {
		TRACE_LOGGER.log(Level.DEBUG, "Entered NokiaAlarmPipeSerializer.deserializeMev");
		NokiaAlarmPipeValueImpl alarmPipeValueObj = (NokiaAlarmPipeValueImpl) makeManagedEntityValue();
		TRACE_LOGGER.log(Level.DEBUG, "alarmPipeValueObj:" + alarmPipeValueObj);

		List<Integer> processIdList = new ArrayList<Integer>();
		List<Long> lastUpdateTimeList = new ArrayList<Long>();
		List<Integer> fmPipeStatusList = new ArrayList<Integer>();
		List<String> fmPipeTooltipList = new ArrayList<String>();

		Map<String, String> extPipeDN = new Hashtable<String, String>();
		Map<String, Integer> extPipeStatus = new Hashtable<String, Integer>();
		Map<String, Integer> extPipeSysType = new Hashtable<String, Integer>();
		Map<String, String> extPipeTooltip = new Hashtable<String, String>();

		do {

			int sysType = resultSet.getInt("PS_SYS_TYPE");
			int pipeId = resultSet.getInt("PS_PIPE_ID");
			int pipeStatus = resultSet.getInt("PS_STATUS");
			String toolTip = resultSet.getString("PS_TOOLTIP");
			String sysDN = resultSet.getString("PS_SYS_DN");
			// Type 0 rows add to four lists in step, so index i in each list describes the same
			// row; PS_LAST_UPDATED is stored as milliseconds.
			if (sysType == 0) {
				processIdList.add(pipeId);
				lastUpdateTimeList.add(resultSet.getTimestamp("PS_LAST_UPDATED").getTime());

				fmPipeStatusList.add(pipeStatus);
				fmPipeTooltipList.add(toolTip);

			} else {
				TRACE_LOGGER.log(Level.DEBUG,"EncPipeStatus: getting external pipe details");
				// Combines pipe ID and system DN, so pipe 3 on DN "SYS-A" gives "3_SYS-A"; a later
				// row with the same key overwrites the earlier entries.
				String pipeKey = pipeId + "_" + sysDN;
				extPipeDN.put(pipeKey, sysDN);
				extPipeStatus.put(pipeKey, pipeStatus);
				extPipeSysType.put(pipeKey, sysType);
				// Hashtable rejects null values, so a missing tooltip leaves no entry for that
				// key.
				if (toolTip != null) {
					extPipeTooltip.put(pipeKey, toolTip);
				}
				TRACE_LOGGER.log(Level.DEBUG,"EncPipeStatus: External Pipe Details ID :" + pipeId +
						" Status : " + pipeStatus + " Type : " + sysType +
						" ToolTip : " + toolTip + " DN : " + sysDN);

			}


		} while (resultSet.next());

		TRACE_LOGGER.log(Level.DEBUG, "Pipe status : " + fmPipeStatusList.toString());
		alarmPipeValueObj.setFmPipeStatusList(fmPipeStatusList);
		TRACE_LOGGER.log(Level.DEBUG, "Tool Tips : " + fmPipeTooltipList.toString());
		alarmPipeValueObj.setFmPipeTooltipList(fmPipeTooltipList);

		TRACE_LOGGER.log(Level.DEBUG, "Process ids : " + processIdList.toString());
		alarmPipeValueObj.setProcessIdList(processIdList);
		TRACE_LOGGER.log(Level.DEBUG, "Last mod timestamps : " + lastUpdateTimeList.toString());
		alarmPipeValueObj.setLastUpdateTimeList(lastUpdateTimeList);

		// The collections are handed over as they are; the value object keeps these same
		// instances.
		alarmPipeValueObj.setExtPipeDN(extPipeDN);
		alarmPipeValueObj.setExtPipeStatus(extPipeStatus);
		alarmPipeValueObj.setExtPipeSysType(extPipeSysType);
		alarmPipeValueObj.setExtPipeTooltip(extPipeTooltip);

		return alarmPipeValueObj;
	}

	@Override
	public Class getManagedEntityValueClass() {
		return NokiaAlarmPipeValueImpl.class;
	}

	@Override
	public Constructor getPreferredConstructor() throws NoSuchMethodException {

		if (prefConst == null) {
			// Looked up once and then reused; getConstructor finds only a public constructor
			// taking one boolean.
			prefConst = NokiaAlarmPipeValueImpl.class.getConstructor(new Class[] { boolean.class });
		}
		return prefConst;
	}

	@Override
	public Object[] getPreferredConstructorArgs() {
		if (prefConstArgs == null) {
			// Supplies true for that boolean, which NokiaAlarmPipeValueImpl passes on as
			// serverMode.
			prefConstArgs = new Object[] { Boolean.TRUE };
		}
		return prefConstArgs;
	}
}
