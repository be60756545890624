/*
 * Provides the alarm view extension as a singleton created on first use, and that first creation
 * also initialises the alarm system. Model adapters are chosen by name: the all-factories name
 * yields a view-state adapter, the two topology factory names yield an alarm model adapter, and
 * any other name yields null. The extension contributes one alarm view adapter, an empty
 * controller adapter array and no item factories. Each array is built once and kept in a static
 * field.
 */
package com.nokia.oss.tpfvwt.vwtfml;

import com.nokia.oss.tpfvwt.vwtfml.util.IlogAlarmUtils;
import com.nokia.oss.tpfvwt.vwtmol.TopologyLinkFactory;
import com.nokia.oss.tpfvwt.vwtmol.TopologySymbolFactory;
import com.nokia.oss.tpfvwt.vwtvie.view.AbstractModelAdapter;
import com.nokia.oss.tpfvwt.vwtvie.view.ControllerAdapter;
import com.nokia.oss.tpfvwt.vwtvie.view.ModelAdapter;
import com.nokia.oss.tpfvwt.vwtvie.view.ViewAdapter;
import com.nokia.oss.tpfvwt.vwtvie.view.ViewExtension;
import com.nokia.oss.tpfvwt.vwtvie.view.ViewItemFactory;

public class AlarmExtension implements ViewExtension
{
    
	private static final ViewItemFactory[] NO_FACTORIES = new ViewItemFactory[0];
	private static ControllerAdapter[] theControllerAdapters;
	private static AlarmExtension theExtension;
	private static ViewAdapter[] theViewAdapters;

	public static AlarmExtension singleton()
	{
		if(theExtension == null)
		{
		    IlogAlarmUtils.initAlarmSystem();
			theExtension = new AlarmExtension();
		}
		return(theExtension);
	}
	private AlarmExtension()
	{
    }

	public ModelAdapter createModelAdapter(String name)
	{
		AbstractModelAdapter answer = null;
		// The literal topology names tested here must stay equal to the getName() values that
		// providesModelAdapter compares against.
		if("VWTVIE_ALL_FACTORIES".equals(name))
			answer = new ViewStateModelAdapter();
    	else if("VWTMOL_TopologyLinkFactory".equals(name) || "VWTMOL_TopologySymbolFactory".equals(name))
    		answer = new AlarmModelAdapter();
		return((ModelAdapter) answer);
    }


    public ControllerAdapter[] getControllerAdapters()
    {
		if(theControllerAdapters == null)
		{
			ControllerAdapter tmp[] = new ControllerAdapter[0];
			theControllerAdapters = tmp;
		}
		return(theControllerAdapters);
    }

	public ViewItemFactory[] getFactories()
    {
	    return NO_FACTORIES;
    }

    public ViewAdapter[] getViewAdapters()
    {
		if(theViewAdapters == null)
		{
			// One adapter instance is shared by every caller, because the array is cached
			// statically.
			ViewAdapter tmp[] = new ViewAdapter[1];
			tmp[0] = new AlarmViewAdapter();
			theViewAdapters = tmp;
		}
		return(theViewAdapters);
    }

	public boolean providesModelAdapter(String name)
	{
		// The topology names are read from the factory singletons here, while createModelAdapter
		// compares against fixed literals.
		return "VWTVIE_ALL_FACTORIES".equals(name) || TopologySymbolFactory.singleton().getName().equals(name) || TopologyLinkFactory.singleton().getName().equals(name);
    }

}
