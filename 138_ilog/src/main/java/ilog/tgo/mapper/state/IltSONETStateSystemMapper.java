/*
 * Maps SONET object state to graphics through two kinds of mappers. One primary-state mapper takes
 * its base style from a shared static table that fills itself lazily, one entry per primary state.
 * Each protection value listed in the protection metainfo gets two default-state mappers, which
 * add that protection's icon at the from end and at the to end. All of these mappers are
 * registered on their state paths in initialize.
 */
package ilog.tgo.mapper.state;

import ilog.tgo.graphic.IltBaseStyle;
import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.IltGraphicElementName;
import ilog.tgo.graphic.internal.IltBaseStyleValueGetter;
import ilog.tgo.graphic.internal.IltDecorationPosition;
import ilog.tgo.graphic.internal.IltImageValueGetter;
import ilog.tgo.graphic.internal.decoration.IltIconDecorationAdder;
import ilog.tgo.mapper.IltMapping;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltSONET;
import ilog.tgo.model.internal.IltStatePath;
import ilog.tgo.resource.IltSettings;
import ilog.tgo.resource.internal.IltSettingsUtil;
import ilog.tgo.util.Trace;

import java.awt.Image;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * State mapper for SONET.
 * 
 */
public class IltSONETStateSystemMapper extends IltStateSystemMapper 
{
	/**
	 * 
	 * Hashtable of BaseStyles for Primary state.
	 * 
	 */
	protected static Hashtable _Primary;

	static 
	{
		Trace.BeginInit(IltSONETStateSystemMapper.class);
		_Primary = new Hashtable();
		Trace.EndInit(IltSONETStateSystemMapper.class);
	}

	/**
	 * 
	 * Sets the BaseStyle associated with a SONET primary state.
	 * 
	 * @param state SONET primary state
	 * @param baseStyle style to associate with this state
	 * 
	 */
	public static void SetBaseStyle(IltSONET.State state, IltBaseStyle baseStyle)
	{
		_Primary.put(state, baseStyle);
	}

	/**
	 * 
	 * Returns the BaseStyle associated with a SONET primary state.
	 * 
	 * @param state SONET primary state associated with this BaseStyle
	 * @return BaseStyle
	 * 
	 */
	public static IltBaseStyle GetBaseStyle(IltSONET.State state)
	{
		if (state != null)
		{
			// A style stored through SetBaseStyle wins; otherwise the first request creates one.
			IltBaseStyle baseStyle = (IltBaseStyle) _Primary.get(state);

			if (baseStyle == null)
			{
				// On a cache miss a SONETBaseStyle named after the state is created and stored, so
				// later calls for the same state return that same instance.
				baseStyle = new IltBaseStyle.SONETBaseStyle(state.getName());
				_Primary.put(state, baseStyle);
			}

			return baseStyle;
		}
		else
		{
			// A null state, for example an object whose primary state is unset, yields no base
			// style.
			return null;
		}
	}

	/**
	 * Builds a new getter on every call, capturing the protection; the setting name comes from the
	 * SONET protection icon pattern and the protection's name, and is looked up each time get
	 * runs.
	 */
	public static IltImageValueGetter GetProtectionImageGetter(final IltSONET.Protection protection)
	{
		return new IltImageValueGetter()
		{
			public Image get(IltObject object, IltGraphic networkGraphic)
			{
				return IltSettings.GetImage(IltSettingsUtil.getSettingName(IltSettingsUtil.SONET_PROTECTION_ICON_PATTERN, protection.getName()));
			}
		};
	}

	/**************************************************************************
	 * 
	 * Add mappers for primary and secondary states.
	 * 
	 *************************************************************************/
	@Override
	public void initialize()
	{
		// add Primary state mapper
		IltPrimaryStateMapper primaryMapper = new IltPrimaryStateMapper(SONETBaseStyleGetter);

		add(IltSONET.GetPrimaryStatePath(), primaryMapper);
		
		// Protections
		Enumeration enumProtections = IltSONET.Protection.metainfo.states();
		
		// Each protection found in the metainfo adds two mappers, one under the from-protections
		// path and one under the to-protections path.
		while (enumProtections.hasMoreElements())
		{
			initializeProtection((IltSONET.Protection) enumProtections.nextElement());
		}
	}

	public void initializeProtection(IltSONET.Protection protection)
	{
		// fromEnd
		IltStatePath fromStatePath = new IltStatePath(IltSONET.GetFromProtectionsPath(), protection);
		
		IltDefaultStateMapper endStateMapper = new IltDefaultStateMapper();

		IltMapping mappingEnd = new IltMapping();

		IltIconDecorationAdder iconAdder =
			new IltIconDecorationAdder(
				IltObject.ObjectStateAttribute,
				IltGraphicElementName.PSRIFromEnd,
				IltDecorationPosition.FromSecStateModifier,
				GetProtectionImageGetter(protection),
				protection);

		mappingEnd.add(iconAdder);
		endStateMapper.add(mappingEnd);
		
		// The to-end block below differs only in its parent path, element name and decoration
		// position, so the same icon can be placed at either end.
		add(fromStatePath, endStateMapper);

		// toEnd
		IltStatePath toStatePath = new IltStatePath(IltSONET.GetToProtectionsPath(), protection);

		IltDefaultStateMapper toEndStateMapper = new IltDefaultStateMapper();

		IltMapping mappingToEnd = new IltMapping();

		iconAdder =
			new IltIconDecorationAdder(
				IltObject.ObjectStateAttribute,
				IltGraphicElementName.PSRIToEnd,
				IltDecorationPosition.ToSecStateModifier,
				GetProtectionImageGetter(protection),
				protection);

		mappingToEnd.add(iconAdder);
		toEndStateMapper.add(mappingToEnd);

		add(toStatePath, toEndStateMapper);
	}
	
	/**
	 * This static getter is set at class load, after the static block above has created _Primary,
	 * so initialize can hand it to the primary mapper.
	 */
	public static IltBaseStyleValueGetter SONETBaseStyleGetter = 
		new IltBaseStyleValueGetter()
		{
			public IltBaseStyle get(IltObject object, IltGraphic networkGraph)
			{
				// The value at the primary path must be an IltSONET.State or the cast fails; a
				// null value passes through to GetBaseStyle and gives a null style.
				IltSONET.State primaryState = (IltSONET.State) object.getObjectState().get(IltSONET.GetPrimaryStatePath());
				
				return GetBaseStyle(primaryState);
			}
		};

}
