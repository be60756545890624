/*
 * Enumerates the places where a decoration can be attached to a graphic, used as keys by
 * IltDecorationContainer. Only metainfo is assigned in this file. Its static block builds it from
 * this class between matching Trace.BeginInit and Trace.EndInit calls. None of the position
 * constants has an initializer here.
 */
package ilog.tgo.graphic.internal;

import ilog.tgo.util.Trace;
import ilog.util.IlEnum;
import ilog.util.IlEnumInfo;

/**
 * An enumerated type that defines the positions where a decoration can be added.
 * @see IltDecorationContainer
 */
public class IltDecorationPosition extends IlEnum {
	/**
	 * Enumeration metadata for this class, created once in the static initializer and used to look
	 * up its values.
	 */
	public static IlEnumInfo metainfo;

	/**
	 * The position constants are declared without initializers, so their values come only from
	 * what happens during class initialization.
	 */
	public static IltDecorationPosition Base ;
	public static IltDecorationPosition Name;
	public static IltDecorationPosition AlarmLabel;
	public static IltDecorationPosition AlarmExtension;
	public static IltDecorationPosition SecStateModifier;
	public static IltDecorationPosition AlarmBalloonContents;
	public static IltDecorationPosition AlarmBalloon;
	public static IltDecorationPosition InformationWindow;
	public static IltDecorationPosition Gravity;
	public static IltDecorationPosition SystemWindow;
	public static IltDecorationPosition ContainerStatus;
	public static IltDecorationPosition InState;
	public static IltDecorationPosition OutState;
	public static IltDecorationPosition Shortcut;
	public static IltDecorationPosition Function;
	public static IltDecorationPosition Family;
	public static IltDecorationPosition Partial ;
	public static IltDecorationPosition Media;
	public static IltDecorationPosition Technology;
	public static IltDecorationPosition MediaAndTechnology; 
	public static IltDecorationPosition FromSecStateModifier;
	public static IltDecorationPosition ToSecStateModifier;
	public static IltDecorationPosition Icon;

	static {
		Trace.BeginInit(IltDecorationPosition.class);
		metainfo = new IlEnumInfo(IltDecorationPosition.class);
		Trace.EndInit(IltDecorationPosition.class);
	}
}
