package ilog.cpl.style;

import ilog.cpl.style.key.IlpFormatKey;
import ilog.cpl.style.key.IlpKey;

import java.text.Format;
import java.text.MessageFormat;
import java.util.logging.Level;

/**
 * The <code>IlpStyleValueFormatter</code> allows for the use of Java format instances, such 
 * as {@link java.text.NumberFormat NumberFormat} and {@link java.text.DateFormat DateFormat}
 * to transform any object into a <code>String</code>.
 */
public class IlpStyleValueFormatter extends IlpKeyStyleValueModifier {
	
	/**
	 * A null value is shown as this text and never reaches the format.
	 */
	static String nullText= ""; //$NON-NLS-1$

	/**
	 * Contructs a new style value formatter.
	 * @param valueProvider		The underlying value provider.
	 * @param formatKey			The formatting key.
	 */
	public IlpStyleValueFormatter(IlpStyleValueProvider valueProvider, IlpFormatKey formatKey) {
		this(valueProvider, formatKey, null);
	}
	
	/**
	 * Contructs a new style value formatter.
	 * @param valueProvider		The underlying value provider.
	 * @param formatKey			The formatting key.
	 * @param style				The style in which the format should be retrieved.
	 */
	public IlpStyleValueFormatter(IlpStyleValueProvider valueProvider, IlpFormatKey formatKey, IlpStyle style) {
		super(valueProvider, formatKey, style);
	}

	public Object modifyValue(IlpKey key, IlpStyle style, Object oldValue) {
		// Not found?
		if (oldValue == IlpAbstractStyle.NotFound){
			// NotFound is passed through unchanged so callers can still tell a missing value from
			// a formatted one.
			return oldValue;
		}
		
		// Need to format?
		if(oldValue == null) {
			return nullText;
		}
		
		// Retrieve the format:
		Format f= null;
		// The format is read from remoteStyle when one is set, otherwise from the calling style. A
		// value there that is not a Format raises ClassCastException.
		if (remoteKey != null)
			f= (remoteStyle != null ? (Format) remoteStyle.getValue(remoteKey) : (Format) style.getValue(remoteKey));
		if (f != null) {
			try {
				// MessageFormat takes an argument array, so the value is wrapped to become
				// argument {0}.
				if (f instanceof MessageFormat)
					return f.format(new Object[] { oldValue });
				else
					return f.format(oldValue);
			} catch (IllegalArgumentException e) {
				// Continue - log message?
				IlpStyleLoggers.ilog_cpl_style.log(
						Level.FINE,
						"Value {0} could not be formatted by {1}",//$NON-NLS-1$
						new Object[] {oldValue, f });
			}
		}
		// This is reached when no format is found or the format rejects the value. Either way the
		// result falls back to toString.
		IlpStyleLoggers.ilog_cpl_style.log(
				Level.FINER,
				"Key {0} could not be formatted. Format was not found.",//$NON-NLS-1$
				new Object[] {key.getName()});
		return oldValue.toString();
	}

	/**
	 * Every path except NotFound yields a String.
	 */
	public Class getValueType() {
		return String.class;
	}	
	
	/**
	 * Checks the logical equality of this object and the given object.
	 * @see java.lang.Object#equals(java.lang.Object)
	 * @param obj The object with which this object is to be compared.
	 *
	 * @return boolean <code>true</code> if equal, <code>false</code> otherwise
	 * @return <code>true</code> if this object is the same as the obj argument;
	 * <code>false</code> otherwise.
	 *
	 */
	public boolean equals(Object obj) {
		if (obj == null)
			return false;
		if (getClass().equals(obj.getClass())) {
			return super.equals(obj);
		}
		return false;
	}
	
	public Object clone() throws CloneNotSupportedException {
		IlpStyleValueFormatter clone = null;
		try {
			clone = (IlpStyleValueFormatter) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError();
		}									
		return clone;
	}
	
	public String getStringValue() {
		return null;
	}


}
