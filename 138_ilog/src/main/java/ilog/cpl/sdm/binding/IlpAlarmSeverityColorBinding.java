package ilog.cpl.sdm.binding;

import ilog.tgo.mapper.state.IltAlarmSystemMapper;
import ilog.tgo.model.IltAlarm;
import ilog.tgo.model.IltAlarmSeverity;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltTrap;
import ilog.tgo.model.internal.IltBaseSystem;

import java.awt.Color;

/**
 * This class is the binding attribute for a read-only scalar attribute of the
 * type of IltAlarm.Severity, IltAlarm.ImpactSeverity and IltTrap.Type
 * properties. It will convert the mapped attribute value to a color depending
 * on the mapper 
 */
public class IlpAlarmSeverityColorBinding
		extends IlpAbstractAttributeBinding {
	
	public enum SeverityColors {
		NormalColor,
		BrightColor,
		DarkColor
	}
	
	private SeverityColors severityColors;

	/**
	 * This constructor takes the kind of color to return, the name of the
	 * attribute mapped to (that is the TGO attribute name) and the name of the
	 * corresponding property in SDM model object.
	 * 
	 * @param propertyName
	 *            SDM model object property name.
	 */
	public IlpAlarmSeverityColorBinding(
			SeverityColors severityColors,
			String attributeName,
			String propertyName) {
		// Always READ_ONLY, converting an IltAlarmSeverity attribute into a Color property.
		super(IlpAbstractAttributeBinding.Type.READ_ONLY, attributeName, IltAlarmSeverity.class,
				propertyName, Color.class);
		this.severityColors = severityColors;
	}

	@Override
	public Object convertToAttribute(Object propertyValue)
			throws ConversionFailedException {
		// Writing back is never supported, so every call fails.
		throw new ConversionFailedException("This binding is READ_ONLY");
	}

	/**
	 * Convert TGO attribute value to property value.
	 * 
	 * @param attributeValue
	 *            TGO attribute value to convert.
	 * @return Corresponding model property value. Returns the mapped value of
	 *         the attribute.
	 */
	@SuppressWarnings("deprecation")
	public Object convertToProperty(Object attributeValue)
			throws ConversionFailedException {
		if (null == attributeValue)
			return null;
		IltAlarmSystemMapper mapper = null;
		// The mapper comes from the alarm system matching the value's class: alarm severities use
		// the alarm system and trap types use the trap system. Any other non-null value leaves the
		// mapper null and is rejected below.
		if (attributeValue instanceof IltAlarm.Severity
				|| attributeValue instanceof IltAlarm.ImpactSeverity) {
			mapper = (IltAlarmSystemMapper) ((IltBaseSystem) IltAlarm.GetAlarmSystem())
					.getMapper();
		} else if (attributeValue instanceof IltTrap.Type) {
			mapper = (IltAlarmSystemMapper) ((IltBaseSystem) IltTrap.GetAlarmSystem())
					.getMapper();
		} 
		if (null == mapper)
			throw new IllegalArgumentException("invalid severity argument: "
					+ attributeValue);
		// The binding context must be set, because the legend of the CPL object, cast to
		// IltObject, is passed to the mapper. NormalColor goes to the default branch.
		switch(severityColors) {
		case BrightColor:
				return mapper.getAlarmSeverityBrightColor(
					 (IltAlarmSeverity)attributeValue, 
					 ((IltObject) _bindingContext.getTgoObject()).getLegend());
		case DarkColor:
			return mapper.getAlarmSeverityDarkColor(
					(IltAlarmSeverity)attributeValue,
					((IltObject) _bindingContext.getTgoObject()).getLegend());
		default:
			return mapper.getAlarmSeverityColor(
					(IltAlarmSeverity)attributeValue,
					((IltObject) _bindingContext.getTgoObject()).getLegend());
		}
	}

	@Override
	public boolean validate(Object attributeValue) {
		// Rejects every value, including null.
		return false;
	}
}
