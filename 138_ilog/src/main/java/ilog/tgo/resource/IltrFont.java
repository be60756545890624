/*
 * Creates a small set of sans-serif fonts once at class initialisation, stores each in a
 * name-keyed table, and points the public role fields such as AlarmText or CardText at those
 * shared Font objects.
 */
package ilog.tgo.resource;

import ilog.tgo.util.Trace;

import java.awt.Font;
import java.util.Dictionary;
import java.util.Hashtable;

/**
 * Fonts supporting TGO rendering
 */
public abstract class IltrFont {

	/**
	 * Returns null for a name never added; a null name makes Hashtable throw NullPointerException.
	 */
	public static Font Get(String fontName)
	{
		return (Font)fontsByName.get(fontName);		
	}
	
	/**
	 * Public, so any caller can add fonts or replace an existing entry by reusing its name.
	 */
	public static Font NewFont(String fontName, String font, int style, int size)
	{
		Font result = new Font(font, style, size);
		fontsByName.put(fontName, result);
		return result;
	}
	
	private IltrFont() {}
	
	private static Dictionary fontsByName;
		
	/**
	 * Package-visible base fonts that the public role fields alias.
	 */
	static Font Helvetica9Regular;
	static Font Helvetica10Regular;
	static Font Helvetica10Bold;
	static Font Helvetica11Regular;
	static Font Helvetica12Regular;
	static Font Helvetica12Bold;		

	public static Font AlarmText;
	public static Font InfoWindowText;
	public static Font NEFamilyText;
	public static Font NodeNameText;
	public static Font GroupNameText;
	public static Font ShelfText;
	public static Font CardText;
	public static Font EmptySlotText;
	public static Font OffPageConnectorNameText;
	public static Font LinkNameText;
	public static Font LogicalGroupText;
	public static Font LogicalElementText;
	public static Font TinyElementText;
	public static Font CounterText;
	public static Font ToolTipText;

	static 
	{		
        Trace.BeginInit(IltrFont.class);
		fontsByName = new Hashtable();

		// Every font requests the logical "sansserif" family, whatever the field names say; only
		// style and size vary.
		Helvetica9Regular = NewFont("Helvetica9Regular", "sansserif", Font.PLAIN, 9);
		Helvetica10Regular = NewFont("Helvetica10Regular", "sansserif", Font.PLAIN, 10);
		Helvetica10Bold = NewFont("Helvetica10Bold", "sansserif", Font.BOLD, 10);
		Helvetica11Regular = NewFont("Helvetica11Regular", "sansserif", Font.PLAIN, 11);
		Helvetica12Regular = NewFont("Helvetica12Regular", "sansserif", Font.PLAIN, 12);
		Helvetica12Bold = NewFont("Helvetica12Bold", "sansserif", Font.BOLD, 12);		

		AlarmText = Helvetica12Bold;
		InfoWindowText = Helvetica10Regular;
		NEFamilyText = Helvetica10Regular;
		NodeNameText = Helvetica12Regular;
		GroupNameText = Helvetica12Regular;
		ShelfText = Helvetica10Regular;
		CardText = Helvetica11Regular;
		EmptySlotText = Helvetica11Regular;
		OffPageConnectorNameText = Helvetica12Regular;
		LinkNameText = Helvetica12Regular;
		LogicalGroupText = Helvetica10Bold;
		LogicalElementText = Helvetica9Regular;
		TinyElementText = Helvetica11Regular;
		CounterText = Helvetica9Regular;
		ToolTipText = Helvetica12Regular;
		Trace.EndInit(IltrFont.class);
	}
}
