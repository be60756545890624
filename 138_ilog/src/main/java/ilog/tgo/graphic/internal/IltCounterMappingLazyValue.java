/*
 * Supplies a new IltCounterMapping each time createValue is called, ignoring the arguments table
 * it is given.
 */
package ilog.tgo.graphic.internal;

import ilog.cpl.util.internal.IlpLazyValue;
import ilog.tgo.graphic.IltCounterMapping;

import java.util.Hashtable;

public class IltCounterMappingLazyValue implements IlpLazyValue {

	public Object createValue(Hashtable arguments) {
		return new IltCounterMapping();
	}

}
