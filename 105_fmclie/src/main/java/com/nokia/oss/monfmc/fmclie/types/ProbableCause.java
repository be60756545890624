package com.nokia.oss.monfmc.fmclie.types;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.fms.alairp.NokiaAlarmValue;
import com.nokia.oss.monfmc.fmclie.ossjimpl.OssjRemoteConnector;
import com.nokia.oss.monfmc.fmclie.util.ClientLogger;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * The Class ProbableCause.
 */
@SuppressWarnings({"rawtypes","unchecked"})
public class ProbableCause implements Comparable {
	// Type 0 is the fallback key for alarms without a probable cause and for null types.
	public static final Short INDETERMINATE_IDX = (short) 0;

	public static final String UNKNOWN = "Invalid probable cause";

	// This is a shared cache keyed by code. It is filled once from the server, or by setDummy, and
	// emptied by reset.
	private static Map<Short, ProbableCause> theProbableCauses = new HashMap<Short, ProbableCause> ();

	private short myType;

	private String myName;

	/**
	 * Gets the single instance of ProbableCause.
	 *
	 * @param alarm the alarm
	 *
	 * @return single instance of ProbableCause
	 */
	public static ProbableCause instance(NokiaAlarmValue alarm) {
		initializeProbableCauseTypes();
		short type = INDETERMINATE_IDX;
		// If the alarm has no probableCause attribute, the alarm is treated as indeterminate.
		if (alarm.isPopulated("probableCause")) {
			type = alarm.getProbableCauseAsShort();
		}
		return instance(Short.valueOf(type));
	}

	/**
	 * Gets the single instance of ProbableCause.
	 *
	 * @param type the type
	 *
	 * @return single instance of ProbableCause
	 */
	public static ProbableCause instance(Short type) {
		initializeProbableCauseTypes();
		if (type == null) {
			// This returns whatever entry is stored under code 0, and that entry exists only if
			// the server list or setDummy put it there.
			return theProbableCauses.get(INDETERMINATE_IDX);
		}
		ProbableCause pc = theProbableCauses.get(type);
		if (pc == null) {
			// Unknown codes get a new uncached instance. It still equals any other instance with
			// the same code, because equality uses the type only.
			pc = new ProbableCause(type, UNKNOWN);
		}
		return pc;
	}

	/**
	 * initialize ProbableCause types.
	 */
	private static void initializeProbableCauseTypes() {
		// Once any entry is loaded, the server is not queried again until reset clears the map. If
		// the fetch fails, the map stays empty and the next call tries again.
		if (!theProbableCauses.isEmpty()){
			return;
		}

		try {
			Map<Short, String> probableCause = getOssjRemoteConnector().getProbableCauseTypes();

			Set<Map.Entry<Short, String>> probableCauseEntrySet = probableCause.entrySet();
			for (Map.Entry<Short, String> probableCauseEntry : probableCauseEntrySet) {
				Short probableCauseCode = probableCauseEntry.getKey();

				theProbableCauses.put(probableCauseCode, new ProbableCause(probableCauseCode, probableCauseEntry.getValue()));
			}
		} catch (AgentException ae) {
			ClientLogger.getTraceLog().severe("AgentException in fetching ProbableCause..." + ae);
		}
	}

	/**
	 * Get the OssjRemoteConnector.
	 *
	 * @return the OSSJRemote Connector
	 */
	private static OssjRemoteConnector getOssjRemoteConnector() {
		return new OssjRemoteConnector();
	}

	/* (non-Javadoc)
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	@Override
	public int compareTo(Object object) {
		// Non-ProbableCause arguments always compare as -1.
		int cmp = -1;
		if(object instanceof ProbableCause){
			ProbableCause cause = (ProbableCause)object;
			// This sorts by descending code; for example, this=3 and other=7 gives 4. The shorts
			// widen to int, so the subtraction cannot overflow.
			cmp = cause.getType() - getType();
		}

		return cmp;
	}


	/**
	 * Gets the type.
	 *
	 * @return the type
	 */
	public short getType() {
		return myType;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return myName;
	}

	/**
	 * Gets the name.
	 *
	 * @return the name
	 */
	public String getName() {
		return myName;
	}

	/**
	 * Instantiates a new probable cause.
	 *
	 * @param type the type
	 * @param name the name
	 */
	protected ProbableCause(short type, String name) {
		myType = type;
		myName = name;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		boolean result = this == obj;

		if (!result && obj instanceof ProbableCause) {
			result = ((ProbableCause) obj).myType == myType;
		}
		return result;
	}
	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// The hash is the code, which matches equals comparing only myType.
		return myType;
	}
	/**
	 * Registers a dummy indeterminate probable cause.
	 */
	public synchronized static void setDummy() {
		theProbableCauses.put(INDETERMINATE_IDX, new ProbableCause(INDETERMINATE_IDX, ProbableCause.UNKNOWN));
	}

	/**
	 * reset the probable causes.
	 */
	public synchronized static void reset() {
		theProbableCauses.clear();
	}
}
