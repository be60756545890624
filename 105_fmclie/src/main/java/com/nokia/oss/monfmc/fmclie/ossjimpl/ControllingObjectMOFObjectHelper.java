package com.nokia.oss.monfmc.fmclie.ossjimpl;

/**
 * Static lookup from a MOF attribute name to the matching value of an OssjControllingObjectAspect.
 * It cannot be instantiated.
 */
public class ControllingObjectMOFObjectHelper {

	// private constructor to prevent instantiation by outside
	private ControllingObjectMOFObjectHelper() {}


	/**
	 * Lookup matches the MOF name passed to the constructor, not the constant name. For example,
	 * "controllingObjectDN" resolves to coDN.
	 */
	private enum ControllingObjectMOFAttribute{
		/**
		 * This translates to Alarm.controllingObjectClass in the MOF
		 */
		controllingObjectClass("controllingObjectClass") {
			@Override
			Object getValueForAttribute(OssjControllingObjectAspect controllingObjectAspect) {
				return controllingObjectAspect.getClassName();
			}
		},
		/**
		 * This translates to Alarm.controllingObjectDN in the MOF
		 */
		coDN("controllingObjectDN") {
			@Override
			Object getValueForAttribute(OssjControllingObjectAspect controllingObjectAspect) {
				return controllingObjectAspect.getDN();
			}
		},
		/**
		 * This translates to Alarm.controllingObjectName in the MOF.
		 * No value is given when called from the event list data source.
		 */
		coNAME("controllingObjectName") {
			@Override
			Object getValueForAttribute(OssjControllingObjectAspect controllingObjectAspect) {
				// The name is withheld whenever EventListDataSource appears anywhere on the
				// current thread's stack. The match is on the exact fully qualified class name.
				StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
				boolean isAlarmFlow = false;
				String alarmFlowClass = "com.nokia.oss.monfmt.fmtevl.EventListDataSource";
				for (StackTraceElement stackTraceElement : stackTrace) {
					if (alarmFlowClass.equals(stackTraceElement.getClassName())) {
						isAlarmFlow = true;
						break ;
					}
				}
				Object value = null;
				if (!isAlarmFlow) {
					value = controllingObjectAspect.getName();
				}
				return value;
			}
		},
		/**
		 * This translates to Alarm.controllingObjectGID in the MOF
		 */
		coGID("controllingObjectGID") {
			@Override
			Object getValueForAttribute(OssjControllingObjectAspect controllingObjectAspect) {
				// The unboxed long is returned boxed again as a Long.
				return controllingObjectAspect.getNokiaAlarmValue().getControllingObjectGID().longValue();
			}
		}
		;

		private String attributeName;

		ControllingObjectMOFAttribute(String attributeName) {
			this.attributeName = attributeName;
		}

		String value(){
			return attributeName;
		}

		abstract Object getValueForAttribute(OssjControllingObjectAspect controllingObjectAspect);

		/**
		 * Linear scan over all constants. An unknown name gives null, and a null name throws
		 * NullPointerException from the equals call.
		 */
		public static ControllingObjectMOFAttribute createControllingAttribute(String attributeName) {
			ControllingObjectMOFAttribute[] values = values();
			ControllingObjectMOFAttribute result = null;
			for (ControllingObjectMOFAttribute coAttribute : values) {
				if (attributeName.equals(coAttribute.value())) {
					result = coAttribute;
					break;
				}
			}
			return result;
		}
	}

	/**
	 * Gets the value of an {@link OssjControllingObjectAspect} for the specified MOF attribute.
	 *
	 * @param controllingObjectAspect the controlling object aspect.
	 * @param attributeName the attribute name from the MOF file.
	 * @return the value of the specified MOF attribute from the aspect, or null if the attribute is unknown.
	 */
	public static Object getValue(OssjControllingObjectAspect controllingObjectAspect, String attributeName) {
		ControllingObjectMOFAttribute controllingObjectAttribute = ControllingObjectMOFAttribute.createControllingAttribute(attributeName);
		Object value = null;

		// Unknown attribute names yield null rather than an exception.
		if (controllingObjectAttribute != null) {
			value = controllingObjectAttribute.getValueForAttribute(controllingObjectAspect);
		}

		return value;
	}

}
