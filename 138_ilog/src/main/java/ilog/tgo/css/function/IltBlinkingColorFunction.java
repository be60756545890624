package ilog.tgo.css.function;

import ilog.cpl.css.function.IlpConvertionFunction;
import ilog.cpl.service.IlpBlinkingManager;
import ilog.cpl.service.IlpContext;
import ilog.tgo.resource.IltrColor;
import ilog.views.util.css.IlvCSSModel;

import java.awt.Color;

/**
 * Utility class for CSS function to get a blinking color. The default periods
 * of the blinking are those of the context's blinking manager.
 * <p>
 * The arguments for this function are color to use for the on part and the
 * color to use for the off part. Optionally the duration of the on part and of
 * the off part may be specified in arguments as well.
 * 
 */
public class IltBlinkingColorFunction extends IlpConvertionFunction {

	public IltBlinkingColorFunction() {
		super();
	}

	public IltBlinkingColorFunction(IlpContext context) {
		super(context);
	}

	public String getName() {
		return "blinkingcolor";
	}

	public String getDelimiters() {
		return ",";
	}

	public boolean returnDelimitersAsToken() {
		return false;
	}

	/**
	 * The cases fall through on purpose. Four arguments set the off period, then the on period,
	 * then both colors. Periods are parsed as doubles and truncated, so "500.9" gives 500. A
	 * single argument blinks against a transparent off color. Zero, or more than four, arguments
	 * throw.
	 */
	public Object call(Object[] args, Class type, IlvCSSModel styleSheet,
			Object representationElement, Object target, Object link) {
		Color colorOn;
		Color colorOff;
		IlpBlinkingManager blinkingManager = getContext()
				.getBlinkingManager();
		// Any period not given as an argument keeps the blinking manager's value.
		long onPeriod = blinkingManager.getOnPeriod();
		long offPeriod = blinkingManager.getOffPeriod();
		switch (args.length) {
		case 4:
			try {
				offPeriod = (long) Double.parseDouble(args[3]
						.toString());
			} catch (NumberFormatException e) {
				IllegalArgumentException newExc = new IllegalArgumentException(
						"invalid offPeriod argument: " + args[3].toString());
				newExc.initCause(e);
				throw newExc;
			}
		case 3:
			try {
				onPeriod = (long) Double.parseDouble(args[2]
						.toString());
			} catch (NumberFormatException e) {
				IllegalArgumentException newExc = new IllegalArgumentException(
						"invalid onPeriod argument: " + args[2].toString());
				newExc.initCause(e);
				throw newExc;
			}
		case 2:
			colorOn = convertColor(args[0]);
			colorOff = convertColor(args[1]);
			break;
		case 1:
			colorOn = convertColor(args[0]);
			colorOff = IltrColor.TransparentColor;
			break;
		default:
			throw new IllegalArgumentException("wrong number of arguments: "
					+ args.length);
		}
		return blinkingManager.getColor(colorOn, colorOff, onPeriod,
				offPeriod);
	}
}
