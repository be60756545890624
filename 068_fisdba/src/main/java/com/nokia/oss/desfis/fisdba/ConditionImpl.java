package com.nokia.oss.desfis.fisdba;

import com.nokia.oss.desfis.filtif.Condition;
import com.nokia.oss.desfis.filtif.SimpleFilterValue;

public abstract class ConditionImpl implements Condition, Element {
	/**
	 * SimpleFilterValue containing this Condition. This is not cloned to avoid
	 * circular reference of objects (SimpleFilterValue -> Condition ->
	 * SimpleFilterValue). Instead clone() should retain the same reference to
	 * the containing SimpleFilterValue.
	 */
	protected SimpleFilterValue source;

	/**
	 * SimpleFilterValueImpl getter
	 * 
	 * @return the current SimpleFilterValue this ConditionImpl is part off
	 */
	public SimpleFilterValue getSource() {
		return source;
	}

	/**
	 * @see com.nokia.oss.desfis.filtif.Condition#setSource(com.nokia.oss.desfis.filtif.SimpleFilterValue)
	 */
	public void setSource(SimpleFilterValue source) {
		this.source = source;
	}

}
