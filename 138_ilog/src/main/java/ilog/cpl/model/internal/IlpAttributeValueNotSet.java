package ilog.cpl.model.internal;

/**
 * This class defines the string representation of an attribute value that is
 * not set.
 */
public class IlpAttributeValueNotSet {
	
	@Override
	public String toString() {
		// The instance holds no state and only prints this fixed marker.
		return "<VALUE NOT SET>";
	}
	
}
