package ilog.tgo.css.function;

import ilog.tgo.graphic.IltLinkPort;
import ilog.views.util.css.IlvCSSModel;
import ilog.views.util.styling.IlvCSSFunction;

/**
 * Utility class for CSS function of link ports.
 * <p>
 * The arguments for this function are the name of a predefined link port (see
 * {@link ilog.tgo.graphic.IltLinkPort}) or a new name, in which case the other
 * parameters describe this link port.
 * <p>
 * The second and third arguments, if not null, contains the position where to
 * detect links (fx, fy respectively). The fourth and fifth arguments, if not
 * null, contains the preferred connection point (rx, ry). The sixth
 * argument contains the offset length.
 * 
 * 
 */
public class IltLinkPortFunction extends IlvCSSFunction {

	public String getName() {
		return "linkPort";
	}

	public String getDelimiters() {
		return ",";
	}

	public boolean returnDelimitersAsToken() {
		return false;
	}

	/**
	 * The cases fall through on purpose, so six arguments parse offset, ry, rx, fy and fx in that
	 * order, and any value not supplied stays 0. For example, linkPort(myPort, 0.5, 1) gives fx
	 * 0.5, fy 1, and rx, ry and offset 0. Zero, or more than six, arguments throw.
	 */
	public Object call(Object[] args, Class type, IlvCSSModel styleSheet,
			Object representationElement, Object target, Object link) {
		String name = null;
		float fx = 0.0f;
		float fy = 0.0f;
		float rx = 0.0f;
		float ry = 0.0f;
		float offset = 0.0f;
		switch (args.length) {
		case 6:
			try {
				offset = Float.parseFloat(args[5].toString());
			} catch (NumberFormatException e) {
				IllegalArgumentException newExc = new IllegalArgumentException(
						"invalid offset argument: " + args[5].toString());
				newExc.initCause(e);
				throw newExc;
			}
		case 5:
			try {
				ry = Float.parseFloat(args[4].toString());
			} catch (NumberFormatException e) {
				IllegalArgumentException newExc = new IllegalArgumentException(
						"invalid ry argument: " + args[4].toString());
				newExc.initCause(e);
				throw newExc;
			}
		case 4:
			try {
				rx = Float.parseFloat(args[3].toString());
			} catch (NumberFormatException e) {
				IllegalArgumentException newExc = new IllegalArgumentException(
						"invalid rx argument: " + args[3].toString());
				newExc.initCause(e);
				throw newExc;
			}
		case 3:
			try {
				fy = Float.parseFloat(args[2].toString());
			} catch (NumberFormatException e) {
				IllegalArgumentException newExc = new IllegalArgumentException(
						"invalid fy argument: " + args[2].toString());
				newExc.initCause(e);
				throw newExc;
			}
		case 2:
			try {
				fx = Float.parseFloat(args[1].toString());
			} catch (NumberFormatException e) {
				IllegalArgumentException newExc = new IllegalArgumentException(
						"invalid fx argument: " + args[1].toString());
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
		// A registered port name takes precedence. Its extra arguments are parsed and checked but
		// then ignored, and the registered port is returned.
		IltLinkPort port = (IltLinkPort) IltLinkPort.metainfo.get(name);
		if (port == null) {
			// An unknown name needs at least one more argument. A lone unknown name throws instead
			// of building a port.
			if (args.length > 1) {
				port = new IltLinkPort(name, fx, fy, rx, ry, offset);
			} else {
				throw new IllegalArgumentException("unknown link port " + name);
			}
		}
		return port;
	}
}
