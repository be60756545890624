/*
 * Applies a base style mapping to a single object's legend.
 */
package ilog.tgo.graphic;

import ilog.cpl.style.IlpAbstractStyle;
import ilog.cpl.style.key.IlpKey;
import ilog.tgo.graphic.internal.IltObjectLegend;
import ilog.tgo.model.IltObject;
import ilog.util.internal.IlFastMap;

import java.util.Enumeration;

public class IltBaseStyleMapping extends IltLegendModifier implements Cloneable {
	public IltBaseStyleMapping() {
	}

	public IltBaseStyleMapping(Object[] paramArrayOfObject) {
		super(paramArrayOfObject);
	}

	@Override
	public Object clone() {
		return super.clone();
	}

	@Override
	protected void apply(IltObject paramIltObject, IltObjectLegend paramIltObjectLegend) {
		IlFastMap literals = getLiterals();
		synchronized (IlpAbstractStyle._StyleLock) {
			IlpKey key;
			if (literals != null) {
				for (Enumeration keyEnumeration = literals.keys(); keyEnumeration.hasMoreElements();) {
					key = (IlpKey) keyEnumeration.nextElement();
					Object value = literals.get(key);
					paramIltObjectLegend.putLocalMappedValue(paramIltObject.mappedForUser(key), value);
				}
			}
			if (this.remoteKeys != null) {
				for (Enumeration remoteEnumeration = this.remoteKeys.keys(); remoteEnumeration.hasMoreElements();) {
					key = (IlpKey) remoteEnumeration.nextElement();
					IlpKey mappedKey = paramIltObject.mappedForUser(key);
					IlpKey remoteKey = this.remoteKeys.get(key);
					if (remoteKey != null)
						paramIltObjectLegend.putRemoteMappedValue(mappedKey, remoteKey);
				}
			}
		}
	}
}
