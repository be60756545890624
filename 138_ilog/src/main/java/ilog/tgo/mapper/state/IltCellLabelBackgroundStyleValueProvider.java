/*
 * Wraps another style value provider and passes its Color value through the inherited modifyValue,
 * but only while the style's UseDefaultCellRenderer flag is true.
 */
package ilog.tgo.mapper.state;

import ilog.cpl.style.IlpStyle;
import ilog.cpl.style.IlpStyleValueProvider;
import ilog.cpl.style.internal.IlpObjectStyleValueModifier;
import ilog.cpl.style.key.IlpAttributeKeys;
import ilog.cpl.style.key.IlpKey;

import java.awt.Color;

public class IltCellLabelBackgroundStyleValueProvider extends
		IlpObjectStyleValueModifier {
	public IltCellLabelBackgroundStyleValueProvider(IlpStyleValueProvider provider) {
		super(provider, Color.class);
	}

	@Override
	public Object getValue(IlpKey key, IlpStyle style) {
		// Only provide a value when the default cell renderer is used
		if(style.getBoolean(IlpAttributeKeys.UseDefaultCellRenderer)) {
			return modifyValue(key, style, provider.getValue(key, style));
		}
		// With a custom cell renderer the wrapped provider is not consulted at all, so this key
		// gets no background value here.
		return null;
	}
}
