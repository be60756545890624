/*
 * Copies a legend modifier's settings into a graphic's legend style. Each literal key-value pair
 * is set directly; then each local key in remoteKeys gets a provider that reads its value from the
 * mapped remote key of the same legend.
 */
package ilog.tgo.graphic.internal;

import ilog.cpl.style.IlpAbstractStyle;
import ilog.cpl.style.IlpRemoteStyleValueProvider;
import ilog.cpl.style.IlpStyle;
import ilog.cpl.style.key.IlpKey;
import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.IltLegendModifier;
import ilog.util.internal.IlFastMap;

import java.util.Enumeration;

public class IltGraphicLegendModifier extends IltLegendModifier
{

	@Override
	public void apply(IltGraphic gr) {
		IlpStyle legend = gr.getLegend();
		// All updates happen under the shared style lock, so they apply as one block relative to
		// other code holding it.
		synchronized (IlpAbstractStyle._StyleLock) {
			IlFastMap literals = getLiterals();
			Enumeration values = literals.elements();
			Enumeration keys = literals.keys();
			while (keys.hasMoreElements()) {
				Object key = keys.nextElement();
				Object val = values.nextElement();
				legend.setValue((IlpKey)key, val);
			}
			if (remoteKeys != null) {
				keys = remoteKeys.keys();
				while (keys.hasMoreElements()) {
					IlpKey localKey = (IlpKey)keys.nextElement();
					IlpKey remoteKey = remoteKeys.get(localKey);
					legend.setValueProvider(localKey,
					   						new IlpRemoteStyleValueProvider(remoteKey, legend),
					   						true);
				}
			}
		}
	}
}
