/*
 * Builds the right-click menu for the event list and first records the attribute the user anchored
 * on, its value in the selected row and an alarm entity for that row. The record is kept in one
 * static field, so it is shared by every factory instance. Other code reads it with
 * getAnchoredAttribute, or reads and clears it with removeAnchoredAttribute.
 */
package com.nokia.oss.monfmt.fmtevl;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.monfmt.fmtevl.model.AnchoredAttribute;
import com.nokia.oss.monfmt.fmtevl.util.DefaultPopupMenuFactory;
import com.nokia.oss.monfmt.fmtevl.util.ModelObject;
import com.nokia.oss.monfmt.fmtevl.util.ObjectListSelectionModel;

import javax.swing.JPopupMenu;

/**
 * EventListPopupMenuFactory extends the default implementation
 * and remembers the anchored attribute that the user selected from the
 * right click menu.
 */
public class EventListPopupMenuFactory extends DefaultPopupMenuFactory {
	private static AnchoredAttribute theAnchoredAttribute;
	/** Constructor */
	EventListPopupMenuFactory(final String folder) {
		super(folder);
	}
	
	@Override
	public JPopupMenu createPopupMenu(final ObjectListSelectionModel objectSelectionModel)
	{
		
		final String attribute = objectSelectionModel.getAnchorAttribute();
		// When there is no anchor attribute or no selected object, the previous record stays in
		// place.
		if (attribute != null)
		{
			final ModelObject selectedObject = objectSelectionModel.getSelectedObject();
			if (selectedObject != null)
			{
				final Object attributeValue = selectedObject.getAttributeValue(attribute);
				
				theAnchoredAttribute = new AnchoredAttribute(attribute, attributeValue);
				// The alarm entity is built from the class name "MONFMC_Alarm" and the selected
				// row's key.
				theAnchoredAttribute.setAlarmDomainEntity(
                    DomainEntity.instance("MONFMC_Alarm", selectedObject.getKey()));
			}
		}
		
		return super.createPopupMenu(objectSelectionModel);
	}
	/**
	 * Returns the record and clears it, so each recorded anchor is handed out at most once.
	 */
	public static AnchoredAttribute removeAnchoredAttribute() {
		AnchoredAttribute tmp = theAnchoredAttribute;
		theAnchoredAttribute = null;
		return tmp;
	}
	public static AnchoredAttribute getAnchoredAttribute() {
		return theAnchoredAttribute;
	}	
}
