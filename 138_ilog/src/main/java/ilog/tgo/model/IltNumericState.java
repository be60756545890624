package ilog.tgo.model;

import ilog.cpl.IlpSystem;
import ilog.cpl.service.IlpContext;
import ilog.tgo.util.Trace;
import ilog.views.util.text.IlvNumberFormatFactory;

/**
 * A state with a numeric value.
 */
public class IltNumericState extends IltSimpleState {
	
	//-----------------------------------------------------------------------
	// Class load tracing
	// 
	static {
		Trace.BeginInit(IltNumericState.class);
		// The field is declared further down without an initializer, so this assignment stands.
		// Adding "= null" to that declaration would reset metainfo after this block runs.
		metainfo = new IltStateInfo(IltNumericState.class, "IltNumericState"); //$NON-NLS-1$
		Trace.EndInit(IltNumericState.class);
	}
	
	/** State meta info */
	public static IltStateInfo metainfo ;
	
		
	/**
	 * Constructor.
	 * @param name The unique name of the state.
	 * @param description A human-readable description of the state.
	 */
	public IltNumericState(String name, String description, Number defaultValue) {
		super(name, description, null, defaultValue);

	}
	
	
	/**
	 * Constructor with an alternate name.
	 * @param name The unique name of the state.
	 * @param description A human-readable description of the state.
	 * @param osName The alternate name of the state.
	 */
	public IltNumericState(String name, String description,
			String osName, Number defaultValue) {
		super(name, description, osName, defaultValue);
	}
	
	//-----------------------------------------------------------------------
	// Overrides methods (IltSimpleState superclass)
	//-----------------------------------------------------------------------
	
	/** 
	 * {@inheritDoc}
	 */
	public boolean isValid(Object val) {
		// Accepts null, a Number, or an int, long, float, double or Number array. For arrays,
		// getDouble reads only the last element.
		if((val == null) || (val instanceof Number) || 
				(val instanceof int[]) || 
				(val instanceof float[]) || 
			    (val instanceof java.lang.Number[]) || 
			    (val instanceof double[]) || 
			    (val instanceof long[])) 
			return true;
		
		return false;
	}

	/** 
	 * {@inheritDoc}
	 */
	public void list(IlpContext context, IltStateListing index, Object val) {
		// A null value adds no line.
		if (hasDescription(context) && val!=null) {
			double x = getDouble(val);
			index.addLine(getDescription(context), formatValue(x));
		}
	}

	/**
	 * Whole numbers within the long range print without decimals: 3.0 is formatted as the long 3,
	 * while 2.5 keeps its fraction.
	 */
	private static String formatValue(double x) {
		if (Math.floor(x) == x && Math.abs(x) < Long.MAX_VALUE)
			return IlvNumberFormatFactory.getInstance().format((long)x);
		return IlvNumberFormatFactory.getInstance().format(x);
	}

	/** 
	 * {@inheritDoc}
	 */
	public String getToolTipText(IltObject object) {
		return getToolTipText(IlpSystem.GetDefaultContext(), object);
	}

	/** 
	 * {@inheritDoc}
	 */
	public String getToolTipText(IlpContext context, IltObject object) {
		IltObjectState objectState = object.getObjectState();
		// When there is no object state or no value for this state, the superclass tooltip is
		// returned.
		if (objectState != null) {
			Object val = objectState.get(this);
			if (val != null) {
				double x = getDouble(val);
				StringBuffer sb = new StringBuffer();
				if (hasDescription(context)) {
					sb.append(getDescription(context));
					// The description prefix appears only when this context has a description.
					sb.append(": "); //$NON-NLS-1$
				}
				sb.append(formatValue(x));
				return sb.toString();
			} 
		}
		return super.getToolTipText(context, object);
	}

	//-----------------------------------------------------------------------
	// Misc utilities
	//-----------------------------------------------------------------------
	
	/** Get a double from this value */
	public double getDouble(Object val) {
		// Stays 0.0 for any type not matched below.
		double x = 0.0;
		if (val instanceof Number)
			x = ((Number)val).doubleValue();
		else if (val instanceof float[]) {
			float []y = (float[])val;
			// Arrays must be non-empty, or indexing the last element throws. For example, {1, 2,
			// 5} gives 5.0.
			x = y[y.length-1];
		}
		else if (val instanceof int[]) {
			int []y = (int[])val;
			x = y[y.length-1];
		}
		else if (val instanceof double[]) {
			double []y = (double[])val;
			x = y[y.length-1];
		}
		else if (val instanceof long[]) {
			long []y = (long[])val;
			x = y[y.length-1];
		} else if (val instanceof Number[]) {
			Number[] y = (Number[]) val;
		    // A null last element in a Number array throws here.
		    x = y[y.length - 1].doubleValue();
		}
		return x;
	}
}
