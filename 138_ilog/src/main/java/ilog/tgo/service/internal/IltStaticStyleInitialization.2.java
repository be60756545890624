package ilog.tgo.service.internal;
import ilog.cpl.style.IlpStyle;
import ilog.cpl.style.internal.IlpObjectRemoteStyleValueProvider;
import ilog.tgo.model.IltObject;

/**
 * Abstract holder of static style setup helpers, so it is never instantiated itself.
 */
public abstract class IltStaticStyleInitialization {

	private static final int DEFAULT_MAX_SIZE = 180;
	
	/**
	 * Routes each alarm severity and trap type property of the given style to the remote object,
	 * in place on the style passed in. The style must not be null, since it is used at once.
	 */
	private static void applyAlarmCountStyles(IlpStyle style) {
		// Opens a batch of style changes. Every provider registration below must stay between this
		// call and endChangingStyleValues.
		style.startChangingStyleValues();

		// Alarm and trap severity properties take their values from the remote object.
		style.setValueProvider(
				IltObject.AlarmCriticalColor, 
				new IlpObjectRemoteStyleValueProvider(IltObject.AlarmCriticalColor), 
				true);
		// Each provider is built with the same key it is registered under. Pairing a key with a
		// provider for another key would show that other property's value.
		style.setValueProvider(
				IltObject.AlarmCriticalBrightColor, 
				new IlpObjectRemoteStyleValueProvider(IltObject.AlarmCriticalBrightColor), 
				true);
		style.setValueProvider(
				IltObject.AlarmCriticalDarkColor, 
				new IlpObjectRemoteStyleValueProvider(IltObject.AlarmCriticalDarkColor), 
				true);
		style.setValueProvider(
				IltObject.AlarmCriticalAbbreviation, 
				new IlpObjectRemoteStyleValueProvider(IltObject.AlarmCriticalAbbreviation), 
				true);
		style.setValueProvider(
				IltObject.AlarmCriticalDescription, 
				new IlpObjectRemoteStyleValueProvider(IltObject.AlarmCriticalDescription), 
				true);
		
		// Major, minor, warning and unknown repeat the critical block's five properties in the
		// same order: color, bright color, dark color, abbreviation, description. A property added
		// to one severity needs a matching call in each block.
		style.setValueProvider(
				IltObject.AlarmMajorColor, 
				new IlpObjectRemoteStyleValueProvider(IltObject.AlarmMajorColor), 
				true);
		style.setValueProvider(
				IltObject.AlarmMajorBrightColor, 
				new IlpObjectRemoteStyleValueProvider(IltObject.AlarmMajorBrightColor), 
				true);
		style.setValueProvider(
				IltObject.AlarmMajorDarkColor, 
				new IlpObjectRemoteStyleValueProvider(IltObject.AlarmMajorDarkColor), 
				true);
		style.setValueProvider(
				IltObject.AlarmMajorAbbreviation, 
				new IlpObjectRemoteStyleValueProvider(IltObject.AlarmMajorAbbreviation), 
				true);
		style.setValueProvider(
				IltObject.AlarmMajorDescription, 
				new IlpObjectRemoteStyleValueProvider(IltObject.AlarmMajorDescription), 
				true);
		
		style.setValueProvider(
				IltObject.AlarmMinorColor, 
				new IlpObjectRemoteStyleValueProvider(IltObject.AlarmMinorColor), 
				true);
		style.setValueProvider(
				IltObject.AlarmMinorBrightColor, 
				new IlpObjectRemoteStyleValueProvider(IltObject.AlarmMinorBrightColor), 
				true);
		style.setValueProvider(
				IltObject.AlarmMinorDarkColor, 
				new IlpObjectRemoteStyleValueProvider(IltObject.AlarmMinorDarkColor), 
				true);
		style.setValueProvider(
				IltObject.AlarmMinorAbbreviation, 
				new IlpObjectRemoteStyleValueProvider(IltObject.AlarmMinorAbbreviation), 
				true);
		style.setValueProvider(
				IltObject.AlarmMinorDescription, 
				new IlpObjectRemoteStyleValueProvider(IltObject.AlarmMinorDescription), 
				true);
		
		style.setValueProvider(
				IltObject.AlarmWarningColor, 
				new IlpObjectRemoteStyleValueProvider(IltObject.AlarmWarningColor), 
				true);
		style.setValueProvider(
				IltObject.AlarmWarningBrightColor, 
				new IlpObjectRemoteStyleValueProvider(IltObject.AlarmWarningBrightColor), 
				true);
		style.setValueProvider(
				IltObject.AlarmWarningDarkColor, 
				new IlpObjectRemoteStyleValueProvider(IltObject.AlarmWarningDarkColor), 
				true);
		style.setValueProvider(
				IltObject.AlarmWarningAbbreviation, 
				new IlpObjectRemoteStyleValueProvider(IltObject.AlarmWarningAbbreviation), 
				true);
		style.setValueProvider(
				IltObject.AlarmWarningDescription, 
				new IlpObjectRemoteStyleValueProvider(IltObject.AlarmWarningDescription), 
				true);
		
		style.setValueProvider(
				IltObject.AlarmUnknownColor, 
				new IlpObjectRemoteStyleValueProvider(IltObject.AlarmUnknownColor), 
				true);
		style.setValueProvider(
				IltObject.AlarmUnknownBrightColor, 
				new IlpObjectRemoteStyleValueProvider(IltObject.AlarmUnknownBrightColor), 
				true);
		style.setValueProvider(
				IltObject.AlarmUnknownDarkColor, 
				new IlpObjectRemoteStyleValueProvider(IltObject.AlarmUnknownDarkColor), 
				true);
		style.setValueProvider(
				IltObject.AlarmUnknownAbbreviation, 
				new IlpObjectRemoteStyleValueProvider(IltObject.AlarmUnknownAbbreviation), 
				true);
		style.setValueProvider(
				IltObject.AlarmUnknownDescription, 
				new IlpObjectRemoteStyleValueProvider(IltObject.AlarmUnknownDescription), 
				true);

		// Loss of connectivity registers four properties, with no description key among them. A
		// description for it would need its own call here.
		style.setValueProvider(
				IltObject.AlarmLossOfConnectivityColor, 
				new IlpObjectRemoteStyleValueProvider(IltObject.AlarmLossOfConnectivityColor), 
				true);
		style.setValueProvider(
				IltObject.AlarmLossOfConnectivityBrightColor, 
				new IlpObjectRemoteStyleValueProvider(IltObject.AlarmLossOfConnectivityBrightColor), 
				true);
		style.setValueProvider(
				IltObject.AlarmLossOfConnectivityDarkColor, 
				new IlpObjectRemoteStyleValueProvider(IltObject.AlarmLossOfConnectivityDarkColor), 
				true);
		style.setValueProvider(
				IltObject.AlarmLossOfConnectivityAbbreviation, 
				new IlpObjectRemoteStyleValueProvider(IltObject.AlarmLossOfConnectivityAbbreviation), 
				true);
		
		// Trap types use the same five-property pattern as the alarm severities.
		style.setValueProvider(
				IltObject.TrapLinkFailureColor, 
				new IlpObjectRemoteStyleValueProvider(IltObject.TrapLinkFailureColor), 
				true);
		style.setValueProvider(
				IltObject.TrapLinkFailureBrightColor, 
				new IlpObjectRemoteStyleValueProvider(IltObject.TrapLinkFailureBrightColor), 
				true);
		style.setValueProvider(
				IltObject.TrapLinkFailureDarkColor, 
				new IlpObjectRemoteStyleValueProvider(IltObject.TrapLinkFailureDarkColor), 
				true);
		style.setValueProvider(
				IltObject.TrapLinkFailureAbbreviation, 
				new IlpObjectRemoteStyleValueProvider(IltObject.TrapLinkFailureAbbreviation), 
				true);
		style.setValueProvider(
				IltObject.TrapLinkFailureDescription, 
				new IlpObjectRemoteStyleValueProvider(IltObject.TrapLinkFailureDescription), 
				true);
		
		style.setValueProvider(
				IltObject.TrapAuthenticationFailureColor, 
				new IlpObjectRemoteStyleValueProvider(IltObject.TrapAuthenticationFailureColor), 
				true);
		style.setValueProvider(
				IltObject.TrapAuthenticationFailureBrightColor, 
				new IlpObjectRemoteStyleValueProvider(IltObject.TrapAuthenticationFailureBrightColor), 
				true);
		style.setValueProvider(
				IltObject.TrapAuthenticationFailureDarkColor, 
				new IlpObjectRemoteStyleValueProvider(IltObject.TrapAuthenticationFailureDarkColor), 
				true);
		style.setValueProvider(
				IltObject.TrapAuthenticationFailureAbbreviation, 
				new IlpObjectRemoteStyleValueProvider(IltObject.TrapAuthenticationFailureAbbreviation), 
				true);
		style.setValueProvider(
				IltObject.TrapAuthenticationFailureDescription, 
				new IlpObjectRemoteStyleValueProvider(IltObject.TrapAuthenticationFailureDescription), 
				true);
		
		style.setValueProvider(
				IltObject.TrapEGPNeighborLossColor, 
				new IlpObjectRemoteStyleValueProvider(IltObject.TrapEGPNeighborLossColor), 
				true);
		style.setValueProvider(
				IltObject.TrapEGPNeighborLossBrightColor, 
				new IlpObjectRemoteStyleValueProvider(IltObject.TrapEGPNeighborLossBrightColor), 
				true);
		style.setValueProvider(
				IltObject.TrapEGPNeighborLossDarkColor, 
				new IlpObjectRemoteStyleValueProvider(IltObject.TrapEGPNeighborLossDarkColor), 
				true);
		style.setValueProvider(
				IltObject.TrapEGPNeighborLossAbbreviation, 
				new IlpObjectRemoteStyleValueProvider(IltObject.TrapEGPNeighborLossAbbreviation), 
				true);
		style.setValueProvider(
				IltObject.TrapEGPNeighborLossDescription, 
				new IlpObjectRemoteStyleValueProvider(IltObject.TrapEGPNeighborLossDescription), 
				true);
		
		style.setValueProvider(
				IltObject.TrapColdStartColor, 
				new IlpObjectRemoteStyleValueProvider(IltObject.TrapColdStartColor), 
				true);
		style.setValueProvider(
				IltObject.TrapColdStartBrightColor, 
				new IlpObjectRemoteStyleValueProvider(IltObject.TrapColdStartBrightColor), 
				true);
		style.setValueProvider(
				IltObject.TrapColdStartDarkColor, 
				new IlpObjectRemoteStyleValueProvider(IltObject.TrapColdStartDarkColor), 
				true);
		style.setValueProvider(
				IltObject.TrapColdStartAbbreviation, 
				new IlpObjectRemoteStyleValueProvider(IltObject.TrapColdStartAbbreviation), 
				true);
		style.setValueProvider(
				IltObject.TrapColdStartDescription, 
				new IlpObjectRemoteStyleValueProvider(IltObject.TrapColdStartDescription), 
				true);
		
		style.setValueProvider(
				IltObject.TrapWarmStartColor, 
				new IlpObjectRemoteStyleValueProvider(IltObject.TrapWarmStartColor), 
				true);
		style.setValueProvider(
				IltObject.TrapWarmStartBrightColor, 
				new IlpObjectRemoteStyleValueProvider(IltObject.TrapWarmStartBrightColor), 
				true);
		style.setValueProvider(
				IltObject.TrapWarmStartDarkColor, 
				new IlpObjectRemoteStyleValueProvider(IltObject.TrapWarmStartDarkColor), 
				true);
		style.setValueProvider(
				IltObject.TrapWarmStartAbbreviation, 
				new IlpObjectRemoteStyleValueProvider(IltObject.TrapWarmStartAbbreviation), 
				true);
		style.setValueProvider(
				IltObject.TrapWarmStartDescription, 
				new IlpObjectRemoteStyleValueProvider(IltObject.TrapWarmStartDescription), 
				true);
		
		
		// Closes the batch opened at the start of the method. It is reached only if none of the
		// registrations above throws.
		style.endChangingStyleValues();

	}

}
