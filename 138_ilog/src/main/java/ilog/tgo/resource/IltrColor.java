/*
 * Builds a fixed palette of AWT colours once, when the class is first initialised, and keeps every
 * created or registered colour in one name-keyed table. The static block first makes base colours
 * from red, green and blue values, then gives role names such as alarm faces, link borders and
 * shelf shadows to those same Color objects through registerColor, so many public fields and table
 * entries share one instance. A role must be assigned after the colour it reuses, because a static
 * field read before its assignment is still null. Code in this package can look colours up by name
 * or add more; other code reads the public fields.
 */
package ilog.tgo.resource;

import ilog.tgo.util.Trace;

import java.awt.Color;
import java.util.Dictionary;
import java.util.Hashtable;

/**
 * Abstract and with only a private constructor, so it is never instantiated; all state is static
 * and is set up by the static block at the end.
 */
public abstract class IltrColor
{	
	
	/**
	 * Returns the colour stored under exactly this key, or null if nothing was created or
	 * registered under it; keys are case sensitive, so "White" finds White but "white" does not.
	 * Hashtable throws NullPointerException for a null key. Text colours set by plain assignment,
	 * such as AlarmText, have no entry and cannot be found under their field names.
	 */
	static Color getColor(String colorName)
	{
		return (Color)colorsByName.get(colorName);		
	}
	/**
	 * Makes a new opaque Color and stores it under colorName, replacing any earlier colour with
	 * that name. Each component must be 0 to 255 or the Color constructor throws
	 * IllegalArgumentException, and a null name makes Hashtable throw NullPointerException. Two
	 * calls with equal values give distinct objects that still compare equal with Color.equals.
	 */
	static Color createColor(String colorName, int red, int green, int blue)
	{
		Color color = new Color(red, green, blue);
		colorsByName.put(colorName, color);
		return color;
	}
	/**
	 * Adds a name for a colour that already exists: the table entry and the returned reference are
	 * the argument itself, so the role field and the base field point to one object. A null colour
	 * or name makes the Hashtable put throw NullPointerException, which inside the static block
	 * surfaces as ExceptionInInitializerError.
	 */
	static Color registerColor(String colorName, Color color)
	{
		colorsByName.put(colorName, color);
		return color;
	}
	/**
	 * Never called; with abstract it keeps the class from being instantiated.
	 */
	private IltrColor() {
	}

	/**
	 * Registered colours, keyed by name.
	 */
	private static Dictionary colorsByName;
	
	// Generic Colors
	public static Color White;
	/**
	 * Grey scale from light to dark: the number in each name is how much darker than white the
	 * grey is, not its brightness.
	 */
	public static Color _5PctGrey;
	public static Color _10PctGrey;
	public static Color _20PctGrey;
	public static Color _30PctGrey;
	public static Color _40PctGrey;
	public static Color _50PctGrey;
	public static Color _60PctGrey;
	public static Color _70PctGrey;
	public static Color _80PctGrey;
	public static Color _90PctGrey;
	public static Color Black;
	/**
	 * These private base colours reach other classes only through the public role fields that
	 * reuse them, or by name through getColor within this package.
	 */
	private static Color HighlightRed;
	private static Color AlarmRed;
	private static Color ShadowRed;
	private static Color HighlightYellow;
	private static Color AlarmYellow;
	private static Color ShadowYellow;
	private static Color HighlightBlue;
	private static Color NoSignalBlue;
	private static Color ShadowBlue;
	private static Color BlueGreen;
	private static Color LightPurple;
	private static Color MediumPurple;
	private static Color DarkPurple;
	private static Color BlueGrey;
	public static Color _25PctGrey;
	private static Color AlarmOrange;
	private static Color HighlightOrange;
	private static Color ShadowOrange;

	// NDB Colours
	public static Color PlanToAddGrey;
	/**
	 * Finer grey steps plus named greys; BackgroundGrey and PlanToAddGrey become the face and
	 * border for inactive and idle base elements and, through those, for disabled and inactive
	 * links.
	 */
	public static Color _35PctGrey;
	public static Color BackgroundGrey;
	public static Color LightBackgroundGrey;
	public static Color DarkGrey;
	public static Color HighlightGrey;
	public static Color _28PctGrey;
	public static Color _42PctGrey;
	public static Color _45PctGrey;
	public static Color _75PctGrey;
	/**
	 * GreenLight and RedLight are reused as the mediation device button colours.
	 */
	public static Color GreenLight;
	public static Color RedLight;
	
	// Borderless Alarm Colors
	private static Color AlarmUnknownGrey;
	/**
	 * Light, face and shadow greys shared by both the basic and the impact unknown-alarm families.
	 */
	private static Color HighlightUnknownGrey;
	private static Color ShadowUnknownGrey;

	// Base Element Colours
	public static Color DisabledGrey;
	/**
	 * Each role field in this group is an alias of a base colour set by registerColor, except
	 * NMWScreen, which gets its own values.
	 */
	public static Color BaseElementInactive;
	public static Color BaseElementInactiveDark;
	public static Color BaseElementIdle;
	public static Color BaseElementIdleDark;
	public static Color BaseElementActive;
	public static Color BaseElementActiveBright;
	public static Color BaseElementActiveDark;
	public static Color AlarmBalloon;
	public static Color AlarmBalloonShadow;
	public static Color InfoWindow;
	public static Color InfoWindowBorder;
	public static Color InfoWindowShadow;
	public static Color Plinth;
	public static Color PlinthBright;
	public static Color PlinthDark;	
	public static Color NMWScreen;
	public static Color NMWButton;
	public static Color MDBorderDark;
	public static Color MDButtonRed;
	public static Color MDButtonGreen;

	// Link Colours
	public static Color LinkDisabled;
	public static Color LinkDisabledBorder;
	public static Color LinkInactive;
	public static Color LinkInactiveBorder;
	public static Color LinkActive;
	public static Color LinkActiveBright;
	public static Color LinkActiveDark;
    public static Color LinkActiveProtecting;
    public static Color LinkActiveProtectingBright;
    public static Color LinkActiveProtectingDark;
	public static Color LinkTroubledProtected;
	public static Color LinkTroubledUnprotected;
	/**
	 * Some technology colours have identical values in pairs (circuit switching and ATM/frame
	 * relay, SONET/SDH and DWDM/optical, multi-layer and other), so they are separate objects that
	 * Color.equals treats as equal.
	 */
	public static Color TechnologyCircuitSwitching;
	public static Color TechnologyATM_FrameRelay;
	public static Color TechnologyWirelessEdge;
	public static Color TechnologyIP;
	public static Color TechnologySONET_SDH;
   	public static Color TechnologyDWDM_Optical;
   	public static Color TechnologyMultiLayer;
   	public static Color TechnologyOther;

	// Shelf Colours
	public static Color Shelf;
	public static Color ShelfBright;
	public static Color ShelfDark;
	public static Color ShelfOutline;
	
	// Basic Alarm Colours
	public static Color AlarmCritical;
	public static Color AlarmCriticalBright;
	public static Color AlarmCriticalDark;
	public static Color AlarmMajor;
	public static Color AlarmMajorBright;
	public static Color AlarmMajorDark;
	public static Color AlarmMinor;
	public static Color AlarmMinorBright;
	public static Color AlarmMinorDark;
	public static Color AlarmWarning;
	public static Color AlarmWarningBright;
	public static Color AlarmWarningDark;
	public static Color AlarmUnknown;
	public static Color AlarmUnknownBright;
	public static Color AlarmUnknownDark;

	// Impact Alarm Colours
	public static Color ImpactAlarmCriticalHigh;
	public static Color ImpactAlarmCriticalHighBright;
	public static Color ImpactAlarmCriticalHighDark;
	public static Color ImpactAlarmCriticalLow;
	public static Color ImpactAlarmCriticalLowBright;
	public static Color ImpactAlarmCriticalLowDark;
	public static Color ImpactAlarmMajorHigh;
	public static Color ImpactAlarmMajorHighBright;
	public static Color ImpactAlarmMajorHighDark;
	public static Color ImpactAlarmMajorLow;
	public static Color ImpactAlarmMajorLowBright;
	public static Color ImpactAlarmMajorLowDark;
	public static Color ImpactAlarmMinorHigh;
	public static Color ImpactAlarmMinorHighBright;
	public static Color ImpactAlarmMinorHighDark;
	public static Color ImpactAlarmMinorLow;
	public static Color ImpactAlarmMinorLowBright;
	public static Color ImpactAlarmMinorLowDark;
	public static Color ImpactAlarmWarningHigh;
	public static Color ImpactAlarmWarningHighBright;
	public static Color ImpactAlarmWarningHighDark;
	public static Color ImpactAlarmWarningLow;
	public static Color ImpactAlarmWarningLowBright;
	public static Color ImpactAlarmWarningLowDark;
	public static Color ImpactAlarmUnknown;
	public static Color ImpactAlarmUnknownBright;
	public static Color ImpactAlarmUnknownDark;

	// LOW Alarm Colours
	public static Color AlarmLossOfConnectivity;
	public static Color AlarmLossOfConnectivityBright;
	public static Color AlarmLossOfConnectivityDark;

	// Offpage Colours
	public static Color OffpageLight;
	public static Color OffpageDepressedLight;
	public static Color OffpageBack;
	public static Color OffpageShadow;
	public static Color OffpageDepressedBack;
	public static Color OffpageDepressedShadow;

	// Tree Colors
	public static Color TreeLinkColor;
	public static Color TreeLinkColorBright;
	public static Color TreeLinkColorDark;

	// TrapAlarm Colours
	public static Color TrapLinkFailure;
	public static Color TrapLinkFailureBright;
	public static Color TrapLinkFailureDark;
	public static Color TrapAuthenticationFailure;
	public static Color TrapAuthenticationFailureBright;
	public static Color TrapAuthenticationFailureDark;
	public static Color TrapEGPNeighborLoss;
	public static Color TrapEGPNeighborLossBright;
	public static Color TrapEGPNeighborLossDark;
	public static Color TrapColdStart;
	public static Color TrapColdStartBright;
	public static Color TrapColdStartDark;
	public static Color TrapWarmStart;
	public static Color TrapWarmStartBright;
	public static Color TrapWarmStartDark;

	// Text Colours
	public static Color AlarmText;
	public static Color InfoWindowText;
	public static Color NEFamilyText;
	public static Color NodeNameText;
	public static Color GroupNameText;
	public static Color ShelfText;
	public static Color CardText;
	public static Color EmptySlotText;
	public static Color OffPageConnectorNameText;
	public static Color LinkNameText;
	public static Color ToolTipTextForeground;
	public static Color ToolTipTextBackground;
	public static Color LogicalElementText;
	public static Color LogicalGroupText;

	/*
	 * An instance of a transparent color.
	 */
	public static final Color TransparentColor;


    // *****************************************************************
	static 
	{
        // Paired with Trace.EndInit at the end of the block, around the whole one-time
        // initialisation.
        Trace.BeginInit(IltrColor.class);

		// The table must exist before the first createColor, since every create and register
		// writes into it; moving this later would throw NullPointerException and fail class
		// initialisation.
		colorsByName = new Hashtable();

		// Generic Colors
		White = createColor("White", 255, 255, 255);
		// Worked example of the naming: 5% grey is 255 × 0.95 ≈ 242 and 20% grey is 255 × 0.8 =
		// 204, so larger percentages give darker greys.
		_5PctGrey = createColor("5%Grey", 242, 242, 242);
		_10PctGrey = createColor("10%Grey", 230, 230, 230);
		_20PctGrey = createColor("20%Grey", 204, 204, 204);
		_30PctGrey = createColor("30%Grey", 178, 178, 178);
		_40PctGrey = createColor("40%Grey", 153, 153, 153);
		_50PctGrey = createColor("50%Grey", 128, 128, 128);
		_60PctGrey = createColor("60%Grey", 102, 102, 102);
		_70PctGrey = createColor("70%Grey", 76, 76, 76);
		_80PctGrey = createColor("80%Grey", 51, 51, 51);
		_90PctGrey = createColor("90%Grey", 26, 26, 26);
		Black = createColor("Black", 0, 0, 0);
		HighlightRed = createColor("HighlightRed", 255, 130, 130);
		// Leading zeros make a Java literal octal; 000 is still zero, but a value such as 010
		// would mean 8, so new components should be written without leading zeros.
		AlarmRed = createColor("AlarmRed", 255, 000, 000);
		ShadowRed = createColor("ShadowRed", 175, 000, 000);
		HighlightYellow = createColor("HighlightYellow", 255, 255, 160);
		AlarmYellow = createColor("AlarmYellow", 245, 215, 40);
		ShadowYellow = createColor("ShadowYellow", 210, 160, 40);
		HighlightBlue = createColor("HighlightBlue", 190, 240, 255);
		NoSignalBlue = createColor("NoSignalBlue", 000, 210, 255);
		ShadowBlue = createColor("ShadowBlue", 000, 160, 210);
		BlueGreen = createColor("BlueGreen", 000, 102, 102);
		LightPurple = createColor("LightPurple", 204, 204, 255);
		MediumPurple = createColor("MediumPurple", 102, 102, 153);
		DarkPurple = createColor("DarkPurple", 51, 0, 102);
		BlueGrey = createColor("BlueGrey", 76, 102, 140);
		// 25%Grey fits between the 20% and 30% entries: 255 × 0.75 ≈ 191.
		_25PctGrey = createColor("25%Grey", 191, 191, 191);
		AlarmOrange = createColor("AlarmOrange", 255, 160, 000);
		HighlightOrange = createColor("HighlightOrange", 255, 210, 130);
		ShadowOrange = createColor("ShadowOrange", 175, 110, 000);

		// NDB Colors
		PlanToAddGrey = createColor("PlanToAddGrey", 120, 120, 120);
		_35PctGrey = createColor("35%Grey", 166, 166, 166);
		BackgroundGrey = createColor("BackgroundGrey", 171, 171, 171);
		LightBackgroundGrey = createColor("LightBackgroundGrey", 222, 222, 222);
		DarkGrey = createColor("DarkGrey", 84, 84, 84);
		HighlightGrey = createColor("HighlightGrey", 237, 237, 237);
		// _28PctGrey becomes the face for active base elements, the alarm balloon, the shelf, the
		// offpage back and tree links, so changing it here changes all of them.
		_28PctGrey = createColor("28%Grey", 186, 186, 186);
		_42PctGrey = createColor("42%Grey", 148, 148, 148);
		_45PctGrey = createColor("45%Grey", 140, 140, 140);
		_75PctGrey = createColor("75%Grey", 64, 64, 64);
		
		// Used only indirectly, as the green and red mediation device buttons.
		GreenLight = createColor("GreenLight", 000, 153, 153);
		RedLight = createColor("RedLight", 255, 000, 51);
		
		// Borderless Alarm Colors
		AlarmUnknownGrey = createColor("AlarmUnknownGrey", 150, 150, 150);
		HighlightUnknownGrey = createColor("HighlightUnknownGrey", 200, 200, 200);
		ShadowUnknownGrey = createColor("ShadowUnknownGrey", 90, 90, 90);

		// Base Element Colours
		DisabledGrey = IltrColor.registerColor("DisabledGrey", IltrColor._50PctGrey);
		BaseElementInactive = registerColor("Base element inactive colour: face", BackgroundGrey);
		BaseElementInactiveDark = registerColor("Base element inactive colour: border", PlanToAddGrey);
		BaseElementIdle = registerColor("Base element idle colour: face", BackgroundGrey);
		BaseElementIdleDark = registerColor("Base element idle colour: border", PlanToAddGrey);
		BaseElementActive = registerColor("Base element default colour: face", _28PctGrey);
		BaseElementActiveBright = registerColor("Base element default colour: light", _10PctGrey);
		BaseElementActiveDark = registerColor("Base element default colour: border",_60PctGrey);
		AlarmBalloon = registerColor("Alarm balloon default colour (no alarms)", _28PctGrey);
		AlarmBalloonShadow = registerColor("Alarm balloon shadow's colour", Black);
		InfoWindow = registerColor("Info window colour: face", _5PctGrey);
		InfoWindowBorder = registerColor("Info window colour: border", Black);
		InfoWindowShadow = registerColor("Info window colour: shadow", _40PctGrey);
		Plinth = registerColor("Plinth colour: face", BackgroundGrey);
		PlinthBright = registerColor("Plinth colour: light", _10PctGrey);
		PlinthDark = registerColor("Plinth colour: shadow", _70PctGrey);
		// The only base element role with its own RGB value, so it is a fresh object rather than
		// an alias.
		NMWScreen = createColor("Network work station colour: screen", 144, 144, 144);
		NMWButton = registerColor("Network work station colour: button blue", ShadowBlue);
		MDBorderDark = registerColor("Mediation device colour: shadow border", _60PctGrey);
		MDButtonRed = registerColor("Mediation device colour: button", RedLight);
		MDButtonGreen = registerColor("Mediation device colour: button green", GreenLight);

		// Link Colours
		LinkDisabled = registerColor("Link, disabled colour: face", BaseElementInactive);
		LinkDisabledBorder = registerColor("Link, disabled colour: border", BaseElementInactiveDark);
		LinkInactive = registerColor("Link, inactive colour: face", BaseElementInactive);
		LinkInactiveBorder = registerColor("Link, inactive colour: border", BaseElementInactiveDark);
		// Keys differ from field names here: LinkActive is stored as "LinkActiveFace", not
		// "LinkActive".
		LinkActive = createColor("LinkActiveFace", 64, 191, 191);
		LinkActiveBright = createColor("LinkActiveLight", 128, 255, 191);
		LinkActiveDark = createColor("LinkActiveShadow", 64, 128, 128);
		LinkActiveProtecting = createColor("LinkActiveProtectFace", 255, 191, 000);
		LinkActiveProtectingBright = createColor("LinkActiveProtectLight", 255, 255, 191);
		LinkActiveProtectingDark = createColor("LinkActiveProtectShadow", 191, 128, 000);
		LinkTroubledProtected = createColor("LinkTroubledProtected", 255, 255, 000);
		LinkTroubledUnprotected =  createColor("LinkTroubledUnprotected", 255, 000, 000);
		TechnologyCircuitSwitching = createColor("TechnologyCircuitSwitching", 190, 190, 160);
	    TechnologyATM_FrameRelay = createColor("TechnologyATM_FrameRelay", 190, 190, 160);
	    TechnologyWirelessEdge = createColor("TechnologyWirelessEdge", 190, 160, 145);
	    TechnologyIP = createColor("TechnologyIP", 160, 190, 175);
	    TechnologySONET_SDH = createColor("TechnologySONET_SDH", 160, 160, 190);
	    TechnologyDWDM_Optical = createColor("TechnologyDWDM_Optical", 160, 160, 190);
	    TechnologyMultiLayer = createColor("TechnologyMultiLayer", 210,210, 210);
	    TechnologyOther = createColor("TechnologyOther", 210,210, 210);

		// Shelf Colours
		Shelf = registerColor("Shelf colour: face", _28PctGrey);
		ShelfBright = registerColor("Shelf colour: light", _5PctGrey);
		ShelfDark = registerColor("Shelf colour: shadow", _60PctGrey);
		ShelfOutline = registerColor("Shelf colour: outline", Black);

		// Basic Alarm Colours
		AlarmCritical = registerColor("Alarm critical colour: face", AlarmRed);
		AlarmCriticalBright = registerColor("Alarm critical colour: light", HighlightRed);
		AlarmCriticalDark = registerColor("Alarm critical colour: shadow", ShadowRed);
		AlarmMajor = registerColor("Alarm major colour: face", AlarmRed);
		AlarmMajorBright = registerColor("Alarm major colour: light", HighlightRed);
		AlarmMajorDark = registerColor("Alarm major colour: shadow", ShadowRed);
		AlarmMinor = registerColor("Alarm minor colour: face", AlarmOrange);
		AlarmMinorBright = registerColor("Alarm minor colour: light", HighlightOrange);
		AlarmMinorDark = registerColor("Alarm minor colour: shadow", ShadowOrange);
		AlarmWarning = registerColor("Alarm warning colour: face", AlarmYellow);
		AlarmWarningBright = registerColor("Alarm warning colour: light", HighlightYellow);
		AlarmWarningDark = registerColor("Alarm warning colour: shadow", ShadowYellow);
		AlarmUnknown = registerColor("Alarm unknown colour: face", AlarmUnknownGrey);
		AlarmUnknownBright = registerColor("Alarm unknown colour: light", HighlightUnknownGrey);
		AlarmUnknownDark = registerColor("Alarm unknown colour: shadow", ShadowUnknownGrey);

		// Impact Alarm Colours
		ImpactAlarmCriticalHigh = registerColor("Impact alarm critical high colour: face", AlarmRed);
		ImpactAlarmCriticalHighBright = registerColor("Impact alarm critical high colour: light", HighlightRed);
		ImpactAlarmCriticalHighDark = registerColor("Impact alarm critical high colour: shadow", ShadowRed);
		ImpactAlarmCriticalLow = registerColor("Impact alarm critical low colour: face", AlarmRed);
		ImpactAlarmCriticalLowBright = registerColor("Impact alarm critical low colour: light", HighlightRed);
		ImpactAlarmCriticalLowDark = registerColor("Impact alarm critical low colour: shadow", ShadowRed);
		ImpactAlarmMajorHigh = registerColor("Impact alarm major high colour: face", AlarmRed);
		ImpactAlarmMajorHighBright = registerColor("Impact alarm major high colour: light", HighlightRed);
		ImpactAlarmMajorHighDark = registerColor("Impact alarm major high colour: shadow", ShadowRed);
		ImpactAlarmMajorLow = registerColor("Impact alarm major low colour: face", AlarmOrange);
		ImpactAlarmMajorLowBright = registerColor("Impact alarm major low colour: light", HighlightOrange);
		ImpactAlarmMajorLowDark = registerColor("Impact alarm major low colour: shadow", ShadowOrange);
		ImpactAlarmMinorHigh = registerColor("Impact alarm minor high colour: face", AlarmOrange);
		ImpactAlarmMinorHighBright = registerColor("Impact alarm minor high colour: light", HighlightOrange);
		ImpactAlarmMinorHighDark = registerColor("Impact alarm minor high colour: shadow", ShadowOrange);
		ImpactAlarmMinorLow = registerColor("Impact alarm minor low colour: face", AlarmOrange);
		ImpactAlarmMinorLowBright = registerColor("Impact alarm minor low colour: light", HighlightOrange);
		ImpactAlarmMinorLowDark = registerColor("Impact alarm minor low colour: shadow", ShadowOrange);
		ImpactAlarmWarningHigh = registerColor("Impact alarm warning high colour: face", AlarmYellow);
		ImpactAlarmWarningHighBright = registerColor("Impact alarm warning high colour: light", HighlightYellow);
		ImpactAlarmWarningHighDark = registerColor("Impact alarm warning high colour: shadow", ShadowYellow);
		ImpactAlarmWarningLow = registerColor("Impact alarm warning low colour: face", AlarmYellow);
		ImpactAlarmWarningLowBright = registerColor("Impact alarm warning low colour: light", HighlightYellow);
		ImpactAlarmWarningLowDark = registerColor("Impact alarm warning low colour: shadow", ShadowYellow);
		ImpactAlarmUnknown = registerColor("Impact alarm unknown colour: face", AlarmUnknownGrey);
		ImpactAlarmUnknownBright = registerColor("Impact alarm unknown colour: light", HighlightUnknownGrey);
		ImpactAlarmUnknownDark = registerColor("Impact alarm unknown colour: shadow", ShadowUnknownGrey);

		// LOW Alarm Colours
		AlarmLossOfConnectivity = registerColor("Alarm not reporting colour: face", NoSignalBlue);
		AlarmLossOfConnectivityBright = registerColor("Alarm not reporting colour: light", HighlightBlue);
		AlarmLossOfConnectivityDark = registerColor("Alarm not reporting colour: shadow", ShadowBlue);

		// Offpage Colours
		OffpageLight = registerColor("Offpage colour: light", _10PctGrey);
		OffpageDepressedLight = registerColor("Offpage depressed colour: light", _20PctGrey);
		OffpageBack = registerColor("Offpage back colour", _28PctGrey);
		OffpageShadow = registerColor("Offpage shadow colour", _70PctGrey);
		OffpageDepressedBack = registerColor("Offpage depressed back colour", _40PctGrey);
		OffpageDepressedShadow = registerColor("Offpage depressed shadow colour", _60PctGrey);

		// Tree Colors
		TreeLinkColor = registerColor("Tree color: link", _28PctGrey);
		TreeLinkColorBright = registerColor("Tree color: link light", _10PctGrey);
		TreeLinkColorDark = registerColor("Tree link color: link dark", _60PctGrey);

		// TrapAlarm Colours
        TrapLinkFailure = registerColor("Trap Link Failure colour: face", AlarmRed);
        TrapLinkFailureBright = registerColor("Trap Link Failure colour: light", HighlightRed);
        TrapLinkFailureDark = registerColor("Trap Link Failure colour: shadow", ShadowRed);
        TrapAuthenticationFailure = registerColor("Trap Authentication Failure colour: face", AlarmRed);
        TrapAuthenticationFailureBright = registerColor("Trap Authentication Failure colour: light", HighlightRed);
        TrapAuthenticationFailureDark = registerColor("Trap Authentication Failure colour: shadow", ShadowRed);
        TrapEGPNeighborLoss = registerColor("Trap EGPNeighborLoss colour: face", AlarmYellow);
        TrapEGPNeighborLossBright = registerColor("Trap EGPNeighborLoss colour: light", HighlightYellow);
        TrapEGPNeighborLossDark = registerColor("Trap EGPNeighborLoss colour: shadow", ShadowYellow);
        TrapColdStart = registerColor("Trap Cold Start colour: face", NoSignalBlue);
        TrapColdStartBright = registerColor("Trap Cold Start colour: light", HighlightBlue);
        TrapColdStartDark = registerColor("Trap Cold Start colour: shadow", ShadowBlue);
        TrapWarmStart = registerColor("Trap Warm Start colour: face", AlarmOrange);
        TrapWarmStartBright = registerColor("Trap Warm Start colour: light", HighlightOrange);
        TrapWarmStartDark = registerColor("Trap Warm Start colour: shadow", ShadowOrange);

		// Text Colours
		AlarmText = IltrColor.Black;
		InfoWindowText = IltrColor._90PctGrey;
		NEFamilyText = IltrColor._70PctGrey;
		NodeNameText = IltrColor.Black;
		GroupNameText = IltrColor.Black;
		ShelfText = IltrColor.Black;
		CardText = IltrColor.Black;
		EmptySlotText = IltrColor._50PctGrey;
		OffPageConnectorNameText = IltrColor.Black;
		LinkNameText = IltrColor.Black;
		ToolTipTextForeground = IltrColor.Black;
		// Created rather than aliased, so it gets its own table entry under "ToolTip background
		// color".
		ToolTipTextBackground = createColor("ToolTip background color", 255, 255, 225);
		LogicalElementText = IltrColor.Black;
		LogicalGroupText = IltrColor.Black;

   		/*
		 * An instance of a transparent color
		 */
		TransparentColor = registerColor("Transparent", new Color(0, 0, 0, 0));
		// Closes the pair opened by Trace.BeginInit; every field above is set by this point.
		Trace.EndInit(IltrColor.class);
	}
};
