/*
 * Pairs an alarm attribute and value with a sound setting and turns the pair into storable
 * strings. The key is "attribute#value" and the stored value is the key, the separator "!@!@" and
 * the sound setting with any " Unsupported" marker removed. The sound setting is a '#'-separated
 * string whose second part is the sound name. Equality and hash codes use all three fields.
 */
package com.nokia.oss.monfmt.fmtevl.model;

public class AudibleAlarmRule {
	
	/**
	 * Index into the '#'-split sound setting; index 0 is the part before the first '#'.
	 */
	private static final int SOUND_NAME_INDEX = 1;

	private String alarmAttribute;
	
	private String alarmAttributeValue;
	
	private String soundProvider;
	
	public String getAlarmAttribute(){
		return this.alarmAttribute;
	}

	public String getAlarmAttributeValue(){
		return this.alarmAttributeValue;
	}

	public String getSoundName(){
		// "p#Beep" gives "Beep"; a null setting throws NullPointerException and a setting without
		// a second '#'-part, such as "p" or "p#", throws ArrayIndexOutOfBoundsException.
		return this.soundProvider.split("#")[SOUND_NAME_INDEX];
	}
		
	public String getSoundProvider(){
		return this.soundProvider;
	}

	public void setAlarmAttribute(String alarmAttribute){
		this.alarmAttribute = alarmAttribute;
	}
	
	public void setAlarmAttributeValue(String alarmAttributeValue){
		this.alarmAttributeValue = alarmAttributeValue;
	}
	
	public void setSoundProvider(String sound){
		this.soundProvider = sound;
	}	
	
	public String encodeKey(){
		// StringBuilder rejects a null string, so alarmAttribute must be set before encoding; a
		// null value is appended as "null".
		StringBuilder key = new StringBuilder(alarmAttribute);
		key.append("#").append(alarmAttributeValue);
		return key.toString();
	}
	
	public String encodeValue(){
		// With attribute "A", value "V" and sound "p#Beep Unsupported", the result is
		// "A#V!@!@p#Beep".
		StringBuilder value = new StringBuilder(encodeKey());
		String soundProviderSetting = soundProvider;
		if(isUnSupportedSoundType()){
			// The marker is tested in the sound name only, but replace removes every occurrence in
			// the whole setting, provider part included.
			soundProviderSetting = soundProvider.replace(" Unsupported", "");
		}
		value.append("!@!@").append(soundProviderSetting);
		return value.toString();
	}
	
	private boolean isUnSupportedSoundType() {
		// Calls getSoundName, so it carries the same requirement that the setting holds a second
		// '#'-part.
		return getSoundName().contains(" Unsupported");
	}

	/**
	 * Combines the same three fields that equals compares, with null counted as 0, so equal rules
	 * hash alike.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((alarmAttribute == null) ? 0 : alarmAttribute.hashCode());
		result = prime
				* result
				+ ((alarmAttributeValue == null) ? 0 : alarmAttributeValue
						.hashCode());
		result = prime * result
				+ ((soundProvider == null) ? 0 : soundProvider.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		AudibleAlarmRule other = (AudibleAlarmRule) obj;
		if (alarmAttribute == null) {
			if (other.alarmAttribute != null)
				return false;
		} else if (!alarmAttribute.equals(other.alarmAttribute))
			return false;
		if (alarmAttributeValue == null) {
			if (other.alarmAttributeValue != null)
				return false;
		} else if (!alarmAttributeValue.equals(other.alarmAttributeValue))
			return false;
		if (soundProvider == null) {
			if (other.soundProvider != null)
				return false;
		} else if (!soundProvider.equals(other.soundProvider))
			return false;
		return true;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("Rule [ Criteria=");
		builder.append(alarmAttribute);
		builder.append(", Value=");
		builder.append(alarmAttributeValue);
		builder.append(", Sound=");
		builder.append(soundProvider);
		builder.append("]");
		return builder.toString();
	}
}
