package ilog.cpl.css.internal;

import com.ibm.icu.util.ULocale;

import ilog.cpl.service.IlpContext;
import ilog.views.util.css.IlvCSSModel;

import java.awt.ComponentOrientation;
import java.util.Map;

/**
 * The abstract root class to implement CSS models.
 * <p>
 * Models allow to apply CSS styles on objects.
 * @see IlpCustomizableCSSModel
 */
public abstract class IlpAbstractCSSModel
implements IlvCSSModel
{
    /**
     * Creates a CSS model.
     */
    protected IlpAbstractCSSModel() {
    }

    /**
     * Returns the context of this model.
     * @return The context of this model.
     */
    public abstract IlpContext getContext();

    protected Object getModelProperty(String id) {
        // This is an identity comparison, so only the CONTEXT_PROPERTY constant itself matches,
        // not an equal string built elsewhere.
        if (id == IlpCSSConstants.CONTEXT_PROPERTY) {
            return getContext();
        }
        return null;
    }

    // ---------------------------------------------------------------------
    // IlvCSSModel interface
    // ---------------------------------------------------------------------

    public ULocale getULocale(Object o) {
        // Starts from the context locale, then adds each calendar, collation or currency context
        // property as an ICU keyword. Properties whose values are not Strings are ignored.
        ULocale locale = ULocale.forLocale(getContext().getLocale());
        Map props = getContext().getProperties();
        String[] extensions = new String[] {"calendar", "collation", "currency"};
        for (String extension : extensions) {
            Object value = props.get(extension);
            if (value instanceof String) {
                locale = locale.setKeywordValue(extension, (String) value);
            }
        }
        return locale;
    }

    public ComponentOrientation getComponentOrientation(Object o) {
        // Orientation is always reported as unknown, whatever the context locale.
        return ComponentOrientation.UNKNOWN;
    }
}
