/*
 * Resolves a style value through a localized resource bundle. The incoming value is turned into a
 * message identifier and looked up in the named bundle for the context locale. The bundle entry
 * replaces the value when it is an instance of the expected type. modifyValue drives this flow and
 * calls getMessageIdentifier, which builds the identifier with the context type converter and the
 * optional MessageFormat pattern, or uses the default message when there is no value. When the
 * lookup fails or yields the wrong type, the original value is kept if it already fits the type;
 * otherwise the NotFound marker is returned.
 */
package ilog.cpl.style.internal;

import ilog.cpl.IlpSystem;
import ilog.cpl.service.IlpContext;
import ilog.cpl.style.IlpAbstractStyle;
import ilog.cpl.style.IlpStyle;
import ilog.cpl.style.IlpStyleLoggers;
import ilog.cpl.style.IlpStyleValueModifier;
import ilog.cpl.style.IlpStyleValueProvider;
import ilog.cpl.style.key.IlpKey;
import ilog.cpl.util.IlpI18NUtil;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.logging.Level;

public class IlpStyleValueResourceGetter extends IlpStyleValueModifier {
    protected String bundleName;
    /**
     * Class that a bundle entry, or the fallback value, must be assignable to before modifyValue
     * returns it.
     */
    protected Class valueType;
    /**
     * Optional MessageFormat pattern whose {0} is filled with the string form of the value to
     * build the bundle key; when null, the string form is the key as it is.
     */
    protected String messagePattern;
    /**
     * Bundle key used when the incoming value is null or NotFound; if this is also null,
     * modifyValue returns NotFound without touching the bundle.
     */
    protected String defaultMessage;
    
    public IlpStyleValueResourceGetter(IlpStyleValueProvider provider, 
                                       String bundleName,
                                       Class valueType) {
        super(provider);
        this.bundleName = bundleName;
        this.valueType = valueType;
        this.messagePattern = null;
        this.defaultMessage = null;
    }
    
    public IlpStyleValueResourceGetter(IlpStyleValueProvider provider, 
                                       String bundleName,
                                       Class valueType,
                                       String messagePattern,
                                       String defaultMessage) {
        this(provider, bundleName, valueType);
        this.messagePattern = messagePattern;
        this.defaultMessage = defaultMessage;
    }
    
    public Object modifyValue(IlpKey key, IlpStyle style, Object value) {
        IlpContext appContext = style.getAppContext();
        // Falls back to the system default context so a locale and type converter can still be
        // read when the style has none of its own.
        if (appContext == null)
            appContext = IlpSystem.GetDefaultContext();
        
        // Must run before the bundle lookup: a null identifier ends the call with NotFound and no
        // bundle is loaded.
        String messageIdentifier = getMessageIdentifier(appContext, value);
        if (messageIdentifier == null)
            return IlpAbstractStyle.NotFound;
        
        ResourceBundle bundle = 
            IlpI18NUtil.getResourceBundle(bundleName, appContext.getLocale(), "ILOG JTGO");
        try {
            // getObject throws MissingResourceException when the key is absent; the catch below
            // logs it and lets the fallback decide.
            Object result = bundle.getObject(messageIdentifier);
            if (result != null) {
                // A found entry replaces the value only if it is an instance of valueType; any
                // other entry is logged at FINER and ignored.
                if (valueType.isAssignableFrom(result.getClass()))
                    return result;
                else if (IlpStyleLoggers.ilog_cpl_style.isLoggable(Level.FINER))
                    IlpStyleLoggers.ilog_cpl_style.log(
                        Level.FINER, 
                        "Ignoring resource {0} in resource bundle {1}. It does not correspond to expected type {2}.", 
                        new Object[] { messageIdentifier, bundleName, valueType.getName() });
            } else if (IlpStyleLoggers.ilog_cpl_style.isLoggable(Level.FINER)) 
                IlpStyleLoggers.ilog_cpl_style.log(
                    Level.FINER, 
                    "Resource {0} could not be created for resource bundle {1}", 
                    new Object[] { messageIdentifier, bundleName });
        } catch (MissingResourceException e) {
            IlpStyleLoggers.ilog_cpl_style.log(
                Level.FINER, 
                "Missing resource {0} in resource bundle {1}", 
                new Object[] { messageIdentifier, bundleName });
        }
        // Fallback after a failed or mistyped lookup: with valueType String and value "Alarm",
        // "Alarm" is returned; with an Integer 3 as the value, NotFound is returned.
        if (value != IlpAbstractStyle.NotFound && value != null) {
            // If value is of proper type then it is considered successful
            if (valueType.isAssignableFrom(value.getClass()))
                return value;
            else
                // Value is of different type
                return IlpAbstractStyle.NotFound;
        } else
            return IlpAbstractStyle.NotFound;
    }

    public Class getValueType() {
        return valueType;
    }
    
    public String getResourceBundleName() {
        return bundleName;
    }
    
    protected String getMessageIdentifier(IlpContext context, Object value) {
        if (value == IlpAbstractStyle.NotFound || value == null) 
            return defaultMessage != null ? defaultMessage : null;
        // The value's string form comes from the context type converter, called with null as its
        // first argument.
        String orgStringValue = context.getTypeConverter().createStringValue(null, value);
        if (messagePattern != null) {
            try {
                // Inserts the string form as argument {0}; for example, pattern "res.{0}" with
                // "major" gives the key "res.major".
                orgStringValue = MessageFormat.format(messagePattern, orgStringValue);
            } catch (IllegalArgumentException e) {
                // A malformed pattern leaves the unformatted string as the identifier and only
                // logs at FINE.
                if (IlpStyleLoggers.ilog_cpl_style.isLoggable(Level.FINE))
                    IlpStyleLoggers.ilog_cpl_style.log(
                        Level.FINE, 
                        "Ignoring resource {0} in resource bundle {1}. Failed to retrieve message identifier with pattern {2}", 
                        new Object[] { value, bundleName, messagePattern });
            }
        } 
        return orgStringValue;
    }

    public String getStringValue() {
        // This modifier offers no string form and always answers null.
        return null;
    }
    
    public boolean equals(Object other) {
        if (other == null)
            return false;
        // Requires the same runtime class, so a subclass instance never equals a base instance.
        // The bundle name compares by equals, valueType by identity, and the pattern and default
        // message compare null-safely.
        if (getClass().equals(other.getClass())) {
            IlpStyleValueResourceGetter otherResGetter = (IlpStyleValueResourceGetter)other;
            return super.equals(otherResGetter) &&
                bundleName.equals(otherResGetter.bundleName) &&
                valueType == otherResGetter.valueType &&
                (defaultMessage != null ? defaultMessage.equals(otherResGetter.defaultMessage) 
                                        : defaultMessage == otherResGetter.defaultMessage) &&
                (messagePattern != null ? messagePattern.equals(otherResGetter.messagePattern) 
                                        : messagePattern == otherResGetter.messagePattern);
        } else
            return false;
    }
    
    public Object clone() 
        throws CloneNotSupportedException {
        try {
           return (IlpStyleValueResourceGetter)super.clone();
        } catch (CloneNotSupportedException e) {
            // Turns the checked exception into InternalError, so CloneNotSupportedException does
            // not leave this method.
            throw new InternalError();
        }
    }
}
