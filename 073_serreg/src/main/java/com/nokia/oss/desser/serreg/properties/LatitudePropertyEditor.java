/*
 * Coordinates editor for latitude: it reports the type "latitude" and shows one CoordinatesPanel,
 * built with that type and this editor.
 */
package com.nokia.oss.desser.serreg.properties;

import java.awt.Component;

public class LatitudePropertyEditor extends CoordinatesPropertyEditor
{
	private CoordinatesPanel myCoordinatePanel = new CoordinatesPanel("latitude", this);

	public LatitudePropertyEditor()
	{
	}
	
	public Component getCustomEditor()
	{
		return myCoordinatePanel;
	}
	
	public String getCoordinateType()
	{
		return "latitude";
	}
}
