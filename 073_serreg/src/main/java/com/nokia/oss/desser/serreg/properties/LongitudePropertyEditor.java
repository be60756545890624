/*
 * Coordinates editor for longitude: it reports the type "longitude" and shows one
 * CoordinatesPanel, built with that type and this editor.
 */
package com.nokia.oss.desser.serreg.properties;

import java.awt.Component;

public class LongitudePropertyEditor extends CoordinatesPropertyEditor
{
	private CoordinatesPanel myCoordinatePanel = new CoordinatesPanel("longitude", this);
	
	public LongitudePropertyEditor()
	{
	}

	public Component getCustomEditor() 
	{		
		return myCoordinatePanel;
	}
	
	public String getCoordinateType()
	{
		return "longitude";
	}
}
