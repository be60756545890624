package com.nokia.oss.mofcli.client.types;

import com.nokia.oss.desmdl.mdlcor.Enumeration;
import com.nokia.oss.ods.odsmet.EnumerationIF;
import com.nokia.oss.ods.odsmet.EnumerationValue;

/**
 * Enumeration MaintenanceModes
 * 
 * @see com.nokia.oss.desmdl.mdlcor.Enumeration
 */
public final class MaintenanceModes
    extends Enumeration
{
	/** mmOff */
	public static final int OFF_ID = 0;
	/** mmRoot */
	public static final int ON_ROOT_ID = 1;
	/** mmChild */
	public static final int ON_CHILD_ID = 2;
	/** mmElem */
	public static final int ON_ELEMENT_ID = 4;
	/** mmCE */
	public static final int ON_CHILD_ELEMENT_ID = 6;

    /**
     * Ids are 0, 1, 2, 4 and 6. No mode has id 3 or 5.
     */
    public static final Mode OFF = new Mode(OFF_ID, "mmOff");
    public static final Mode ON_ROOT = new Mode(ON_ROOT_ID, "mmRoot");
    public static final Mode ON_ELEMENT = new Mode(ON_ELEMENT_ID, "mmElem");
    public static final Mode ON_CHILD = new Mode(ON_CHILD_ID, "mmChild");
	public static final Mode ON_CHILD_ELEMENT = new Mode(ON_CHILD_ELEMENT_ID, "mmCE");
        
	/**
	 * The array follows field order (ON_ELEMENT before ON_CHILD), not id order. It must stay below
	 * all five Mode constants.
	 */
	private static final MaintenanceModes theEnumeration = new MaintenanceModes(new Mode[]{ OFF, ON_ROOT, ON_ELEMENT, ON_CHILD, ON_CHILD_ELEMENT });

	/**
	 * Constructor.
	 */
	private MaintenanceModes(Enumeration.Value[] modes)
	{
		super((EnumerationValue[]) modes);
	}

	/**
	 * Gets the mode for the numeric value.
	 * 
	 * @param value
	 *            Numeric value.
	 * @return Mode, if the value matches one of defined modes. <br>
	 *         null, else.
	 */
	public static Mode getMode(int value)
	{
		return (Mode) theEnumeration.getValue(value);
	}

	/**
	 * Gets the mode for the symbolic name.
	 * 
	 * @param name
	 *            Symbolic name.
	 * @return Mode, if the name matches one of defined modes. <br>
	 *         null, else.
	 */
	public static Mode getMode(String name)
	{
		return (Mode) theEnumeration.getValue(name);
	}

	/**
	 * Returns the single shared instance that MaintenanceModesPropertyEditor offers as choices.
	 */
	public static EnumerationIF getEnumeration()
	{
		return theEnumeration;
	}

	/**
	 * Definition of an enumeration value in MaintenanceModes. <br>
	 * description: Maintenace modes
	 */
	public static class Mode
		extends Enumeration.Value
	{
		Mode(int id, String symbol)
		{
			super(MaintenanceModes.class, id, symbol);
		}
	}

}
