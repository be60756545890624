package ilog.tgo.css.function;

import ilog.tgo.grprim.IltPattern;
import ilog.views.util.css.IlvCSSModel;
import ilog.views.util.java2d.IlvPattern;
import ilog.views.util.styling.IlvCSSFunction;

import java.lang.reflect.Field;

/**
 * Utility class for CSS function of patterns.
 * <p>
 * The arguments for this function are the name of predefined java2d pattern or
 * one of solid, grid, skewgrid, thinhatching and dots.
 * For skewgrid and grid pattern, the second and third arguments, if not null,
 * indicate the general pattern width and height of the grid.
 * 
 * 
 */
public class IltPatternFunction extends IlvCSSFunction {
	public String getName() {
		return "pattern";
	}

	public String getDelimiters() {
		return ",";
	}

	public boolean returnDelimitersAsToken() {
		return false;
	}

	/**
	 * The cases fall through, so three arguments set yPeriod and then xPeriod. Both default to 1
	 * and are truncated, so "2.7" gives 2. The periods affect only grid and skewgrid; other names
	 * parse them and then ignore them. Zero, or more than three, arguments throw.
	 */
	public Object call(Object[] args, Class type, IlvCSSModel styleSheet,
			Object representationElement, Object target, Object link) {
		String name;
		int xPeriod   = 1;
		int yPeriod = 1;
		IltPattern pattern = null;
		switch (args.length) {
		case 3:
			try {
				yPeriod = (int) Double.parseDouble(args[2].toString());
			} catch (NumberFormatException e) {
				IllegalArgumentException newExc = new IllegalArgumentException(
						"invalid yPeriod argument: " + args[2].toString());
				newExc.initCause(e);
				throw newExc;
			}
		case 2:
			try {
				xPeriod = (int) Double.parseDouble(args[1].toString());
			} catch (NumberFormatException e) {
				IllegalArgumentException newExc = new IllegalArgumentException(
						"invalid xPeriod argument: " + args[1].toString());
				newExc.initCause(e);
				throw newExc;
			}
		case 1:
			break;
		default:
			throw new IllegalArgumentException("wrong number of arguments: "
					+ args.length);
		}
		name = args[0].toString();
		// The built-in names match case-insensitively, but the IlvPattern field lookup below is
		// case-sensitive.
		if(name.equalsIgnoreCase("solid")){
			pattern = IltPattern.Solid;
		}else if(name.equalsIgnoreCase("grid")){
			pattern = IltPattern.NewGridPattern(xPeriod, yPeriod);
		}else if(name.equalsIgnoreCase("skewgrid")){
			pattern = IltPattern.NewSkewGridPattern(xPeriod, yPeriod);
		}else if(name.equalsIgnoreCase("thinhatching")){
			pattern = IltPattern.NewViewsPattern(32, 8, 2);
		}else if(name.equalsIgnoreCase("dots")){
			pattern = IltPattern.NewViewsPattern(2, 4, 4);
		}else{
			try {
				// For all java2d patterns.
				Class jc = IlvPattern.class;
				// Only public fields resolve. Any failure, such as an unknown name or a field that
				// cannot be read as an int, is rethrown as an IllegalArgumentException that keeps
				// the cause.
				Field f = jc.getField(name);
				int intPattern = f.getInt(jc);
				pattern = IltPattern.NewViewsPattern(intPattern, -1, -1);
			} catch (Exception e) {
				IllegalArgumentException newExc = new IllegalArgumentException(
						"invalid pattern name: " + args[0].toString());
				newExc.initCause(e);
				throw newExc;
			}
		}
		return pattern;
	}
}
