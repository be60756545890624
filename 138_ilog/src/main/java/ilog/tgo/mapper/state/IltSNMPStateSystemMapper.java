package ilog.tgo.mapper.state;

import ilog.tgo.attacher.IltObjectAttacherConfigurator;
import ilog.tgo.graphic.IltBaseStyle;
import ilog.tgo.graphic.IltChartMapping;
import ilog.tgo.graphic.IltCounterMapping;
import ilog.tgo.graphic.IltDecorationType;
import ilog.tgo.graphic.IltGaugeMapping;
import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.IltGraphicElementName;
import ilog.tgo.graphic.IltSecondaryStatePositioner;
import ilog.tgo.graphic.internal.IltBaseStyleValueGetter;
import ilog.tgo.graphic.internal.IltChartMappingValueGetter;
import ilog.tgo.graphic.internal.IltCounterMappingValueGetter;
import ilog.tgo.graphic.internal.IltDecorationPosition;
import ilog.tgo.graphic.internal.IltDecorationTypeValueGetter;
import ilog.tgo.graphic.internal.IltGaugeMappingValueGetter;
import ilog.tgo.graphic.internal.IltImageValueGetter;
import ilog.tgo.graphic.internal.decoration.IltIconDecorationAdder;
import ilog.tgo.mapper.IltMapperUtil;
import ilog.tgo.mapper.IltMapping;
import ilog.tgo.mapper.IltPredicate;
import ilog.tgo.model.IltLimitedNumericState;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltSNMP;
import ilog.tgo.model.IltSNMPObjectState;
import ilog.tgo.model.IltState;
import ilog.tgo.model.IltSymbolicStateValue;
import ilog.tgo.model.internal.IltStateNames;
import ilog.tgo.model.internal.IltStatePath;
import ilog.tgo.resource.IltSettings;
import ilog.tgo.util.Trace;

import java.awt.Image;
import java.util.Hashtable;

/**
 * State mapper for SNMP.
 * 
 */
public class IltSNMPStateSystemMapper extends IltStateSystemMapper 
{
	/**
	 * Hashtable of BaseStyles for Primary state.
	 */
	protected static Hashtable _Primary;

	/**
	 * The table is created once when the class loads and is shared by every instance and by the
	 * static accessors below.
	 */
	static 
	{
		Trace.BeginInit(IltSNMPStateSystemMapper.class);
		
		_Primary = new Hashtable();
		
		Trace.EndInit(IltSNMPStateSystemMapper.class);
	}

	/**
	 * Set a BaseStyle for an SNMP primary state.
	 * @param state SNMP primary state
	 * @param baseStyle style to associate with this state
	 */
	public static void SetBaseStyle(IltSNMP.State state, IltBaseStyle baseStyle)
	{
		// Replaces any style already stored or cached for this state. Hashtable rejects a null
		// state or a null style with a NullPointerException.
		_Primary.put(state, baseStyle);
	}

	/**
	 * 
	 * Returns the BaseStyle associated with an SNMP primary state.
	 * 
	 * @param state SNMP state
	 * @return BaseStyle
	 */
	public static IltBaseStyle GetBaseStyle(IltSNMP.State state)
	{
		// A null state returns null here, because Hashtable.get would throw on a null key.
		if (state != null)
		{
			IltBaseStyle baseStyle = (IltBaseStyle) _Primary.get(state);

			// Lookup order: an explicit SetBaseStyle entry first, then a metainfo entry under the
			// state's name, then a new style named after the state.
			if (baseStyle == null)
			{
				String stateName = state.getName();
				
				baseStyle = (IltBaseStyle) IltBaseStyle.metainfo.get(stateName);
				
				if (baseStyle == null)
				{
					baseStyle = new IltBaseStyle(stateName);
				}
				
				// The result is cached, so later calls return the same style object until
				// SetBaseStyle replaces it.
				_Primary.put(state, baseStyle);
			}
			
			return baseStyle;
		}
		else
		{
			return null;
		}
	}

	/**
	 * Created on first request and then shared by every secondary state mapper built in
	 * initializeMapper.
	 */
	static IltDecorationTypeValueGetter secStateDecorationTypeGetter;

	/**
	 * Returns a generic ValueGetter for the decoration type
	 * of a secondary state. It is bound to settings from secondary state name.
	 * This value getter use the leaf state of the state path and 
	 * return the decoration type by using setting format <LEAF_STATE_NAME>.Type
	 * @return generic ValueGetter for decoration types
	 */
	public static IltDecorationTypeValueGetter GetSecStateDecorationTypeGetter()
	{
		if (secStateDecorationTypeGetter == null)
		{
			secStateDecorationTypeGetter =
				new IltDecorationTypeValueGetter()
				{
					   public IltDecorationType get(IltObject object, IltGraphic callbackArg, IltStatePath statePath)
					   {
							// Only the leaf of the path selects the setting. For example, a leaf
							// named Foo reads the setting "Foo.Type".
							IltState leaf = statePath.getLastPathComponent();
							
							return (IltDecorationType) IltSettings.GetValue(leaf.getName()+".Type");
					   }
				};
		}
		
		return secStateDecorationTypeGetter;
	}

	static IltGaugeMappingValueGetter secStateGaugeMappingGetter;

	/**
	 * Returns a generic ValueGetter for the gauge mapping
	 * of a secondary state. It is bound to settings from secondary state name.
	 * This value getter use the leaf state of the state path and 
	 * return the gauge mapping by using setting format <LEAF_STATE_NAME>.Gauge
	 * @return generic ValueGetter for gauge mappings
	 */
	public static IltGaugeMappingValueGetter GetSecStateGaugeMappingGetter()
	{
		if (secStateGaugeMappingGetter == null)
		{
			secStateGaugeMappingGetter =
				new IltGaugeMappingValueGetter()
				{
					   public IltGaugeMapping get(IltObject object, IltGraphic callbackArg, IltStatePath statePath)
					   {
							// Same rule as the decoration type getter, with the suffix ".Gauge".
							IltState leaf = statePath.getLastPathComponent();
							
							return (IltGaugeMapping) IltSettings.GetValue(leaf.getName()+".Gauge");
					   }
				};
		}
		
		return secStateGaugeMappingGetter;
	}

	static IltChartMappingValueGetter secStateChartMappingGetter;
	
	/**
	 * Returns a generic ValueGetter for the chart mapping
	 * of a secondary state. It is bound to settings from secondary state name.
	 * This value getter use the leaf state of the state path and 
	 * return the chart mapping by using setting format <LEAF_STATE_NAME>.Chart
	 * @return generic ValueGetter for chart mappings
	 */
	public static IltChartMappingValueGetter GetSecStateChartMappingGetter()
	{
		if (secStateChartMappingGetter == null)
		{
			secStateChartMappingGetter =
				new IltChartMappingValueGetter()
				{
					   public IltChartMapping get(IltObject object, IltGraphic callbackArg, IltStatePath statePath)
					   {
							// Same rule as the decoration type getter, with the suffix ".Chart".
							IltState leaf = statePath.getLastPathComponent();
							
							return (IltChartMapping) IltSettings.GetValue(leaf.getName()+".Chart");
					   }
				};
		}
		
		return secStateChartMappingGetter;
	}

	static IltCounterMappingValueGetter secStateCounterMappingGetter;

	/**
	 * Returns a generic ValueGetter for the counter mapping
	 * of a secondary state. It is bound to settings from secondary state name.
	 * This value getter use the leaf state of the state path and 
	 * return the counter mapping by using setting format <LEAF_STATE_NAME>.Counter
	 * @return generic ValueGetter for counter mappings
	 */
	public static IltCounterMappingValueGetter GetSecStateCounterMappingGetter()
	{
		if (secStateCounterMappingGetter == null)
		{
			secStateCounterMappingGetter =
				new IltCounterMappingValueGetter()
				{
					   public IltCounterMapping get(IltObject object, IltGraphic callbackArg, IltStatePath statePath)
					   {
							// Same rule as the decoration type getter, with the suffix ".Counter".
							IltState leaf = statePath.getLastPathComponent();
							
							return (IltCounterMapping) IltSettings.GetValue(leaf.getName()+".Counter");
					   }
				};
		}
		
		return secStateCounterMappingGetter;
	}

	static IltBaseStyleValueGetter snmpBaseStyleGetter;

	/**
	 * 
	 * @return the value getter for SNMP base style
	 */
	public static IltBaseStyleValueGetter GetSNMPBaseStyleGetter()
	{
		if (snmpBaseStyleGetter == null)
		{
			snmpBaseStyleGetter =
				new IltBaseStyleValueGetter()
				{
					public IltBaseStyle get(IltObject object, IltGraphic graphic)
					{
						// The value stored under the primary path must be an IltSNMP.State. If it
						// is absent, GetBaseStyle returns null.
						return GetBaseStyle(
							(IltSNMP.State) 
								object.getObjectState()
									.get(IltSNMP.GetPrimaryStatePath()));
					}
				};
		}

		return snmpBaseStyleGetter;
	}

	static IltImageValueGetter snmpPrimaryImageGetter;

	/**
	 * Returns a value getter that fetches the right icon image for the primary state.
	 * @return value getter that fetches the right icon image for the primary state.
	 */
	public static IltImageValueGetter GetSNMPPrimaryImageValueGetter()
	{
		if (snmpPrimaryImageGetter == null)
		{
			snmpPrimaryImageGetter =
				new IltImageValueGetter()
				{
					public Image get(IltObject object, IltGraphic networkGraphic)
					{
						// The object state must be an IltSNMPObjectState, or this cast throws
						// ClassCastException.
						IltSymbolicStateValue primaryState = 
							((IltSNMPObjectState) object.getObjectState()).getSymbolic(
								IltSNMP.GetPrimaryStatePath());
					
						if (primaryState != null)
						{
							// For example, a primary state named Up reads the image setting
							// "SNMP.State.Up.Icon". With no primary state there is no icon.
							return IltSettings.GetImage("SNMP.State." + primaryState.getName() + ".Icon");	
						}
						else
						{
							return null;
						}
					}
				};
		}

		return snmpPrimaryImageGetter;
	}

	/***************************************************************************
	 initialize method:
	 Add mappers for primary, secondary and default states.
	***************************************************************************/
	@Override
	public void initialize()
	{
		// initialize state base styles
		SetBaseStyle(IltSNMP.State.Up, IltBaseStyle.CarryingTraffic);
		// Down and Testing share NoTraffic, and Shutdown and Failed share OutOfService. Each call
		// to initialize resets these five entries, overriding earlier SetBaseStyle calls or cached
		// styles.
		SetBaseStyle(IltSNMP.State.Down, IltBaseStyle.NoTraffic);
		SetBaseStyle(IltSNMP.State.Testing, IltBaseStyle.NoTraffic);
		SetBaseStyle(IltSNMP.State.Shutdown, IltBaseStyle.OutOfService);
		SetBaseStyle(IltSNMP.State.Failed, IltBaseStyle.OutOfService);
		
		
		// secondary state positioner
		IltSecondaryStatePositioner secPositioner = IltSecondaryStatePositioner.GetInstance();
		
		// The positioner comes from GetInstance, so these in and out states apply wherever that
		// instance is used.
		secPositioner.setInState(IltSNMP.Interface.InOctets);
		secPositioner.setOutState(IltSNMP.Interface.OutOctets);
		
		IltPredicate predVisible = null;
		// This predicate is fetched once, so the primary mapping keeps the one current at
		// initialize.
		predVisible = IltObjectAttacherConfigurator.GetIconsVisiblePredicate();
		
		// add Primary state mapper
		IltState primary = IltSNMP.GetPrimaryStatePath().getLastPathComponent();
		
		// The base style of the primary state is resolved per object through the shared SNMP base
		// style getter.
		IltPrimaryStateMapper primaryMapper = new IltPrimaryStateMapper(GetSNMPBaseStyleGetter());
		
		IltMapping mappingPrimary = null;
		
		mappingPrimary = new IltMapping(predVisible);

		IltIconDecorationAdder iconAdder;
		// The primary state icon goes in the secondary state modifier element, at the modifier
		// position, keyed on the primary state.
		iconAdder =
			new IltIconDecorationAdder(
				IltObject.ObjectStateAttribute,
				IltMapperUtil.GetElementNameGetter(primary, IltGraphicElementName.SecondaryStateModifiers),
				IltMapperUtil.GetDecorationPositionGetter(primary, IltDecorationPosition.SecStateModifier),
				GetSNMPPrimaryImageValueGetter(),
				primary);

		mappingPrimary.add(iconAdder);
		primaryMapper.add(mappingPrimary);
		
		add(IltSNMP.GetPrimaryStatePath(), primaryMapper);
		
		IltDefaultStateMapper forwardingStateMapper = new IltDefaultStateMapper();
		
		// Icon shown only when icons are visible and IP forwarding is on.
		IltMapping mappingForwarding = null;

		// The icon shows only when icons are visible and Forwarding is true. The visibility
		// predicate is fetched again on each evaluation.
		mappingForwarding = new IltMapping(new IltPredicate()
		{
			public boolean isValid(IltObject object, IltGraphic network)
			{
				if (IltObjectAttacherConfigurator.GetIconsVisiblePredicate().isValid(object, network))
				{
					return object.getObjectState().getBoolean(IltSNMP.IP.Forwarding);
				}
				else
				{
					return false;
				}
			}
		});
		
		IltImageValueGetter imageGetter =
				new IltImageValueGetter()
				{
					public Image get(IltObject object, IltGraphic graphic)
					{
						// The same image setting is used for every object, whatever its other
						// states.
						return IltSettings.GetImage(IltStateNames.SNMP_IP_FORWARDING + ".Icon");
					}
				};
		
		iconAdder =
				new IltIconDecorationAdder(
					IltObject.ObjectStateAttribute,
					IltMapperUtil.GetElementNameGetter(IltSNMP.IP.Forwarding, IltGraphicElementName.SecondaryStateModifiers),
					IltMapperUtil.GetDecorationPositionGetter(IltSNMP.IP.Forwarding, IltDecorationPosition.SecStateModifier),
					imageGetter,
					IltSNMP.IP.Forwarding);

		mappingForwarding.add(iconAdder);
		forwardingStateMapper.add(mappingForwarding);
		
		// The path is built with no parent and holds only the Forwarding state.
		add(new IltStatePath(null, IltSNMP.IP.Forwarding), forwardingStateMapper);

		// add Secondary state mappers for interface
		initializeMapper(IltSNMP.Interface.InOctets);
		initializeMapper(IltSNMP.Interface.InUcastPkts);
		initializeMapper(IltSNMP.Interface.InNUcastPkts);
		initializeMapper(IltSNMP.Interface.InDiscards);
		initializeMapper(IltSNMP.Interface.InErrors);
		initializeMapper(IltSNMP.Interface.InUnknownProtos);
		initializeMapper(IltSNMP.Interface.OutOctets);
		initializeMapper(IltSNMP.Interface.OutUcastPkts);
		initializeMapper(IltSNMP.Interface.OutNUcastPkts);
		initializeMapper(IltSNMP.Interface.OutDiscards);
		initializeMapper(IltSNMP.Interface.OutErrors);
		// ip
		initializeMapper(IltSNMP.IP.InReceives);
		initializeMapper(IltSNMP.IP.InHdrErrors);
		initializeMapper(IltSNMP.IP.InAddrErrors);
		initializeMapper(IltSNMP.IP.ForwDatagrams);
		initializeMapper(IltSNMP.IP.InUnknownProtos);
		initializeMapper(IltSNMP.IP.InDiscards);
		initializeMapper(IltSNMP.IP.InDelivers);
		initializeMapper(IltSNMP.IP.OutRequests);
		initializeMapper(IltSNMP.IP.OutDiscards);
		initializeMapper(IltSNMP.IP.OutNoRoutes);
		// icmp
		initializeMapper(IltSNMP.ICMP.InMsgs);
		initializeMapper(IltSNMP.ICMP.InErrors);
		initializeMapper(IltSNMP.ICMP.OutMsgs);
		initializeMapper(IltSNMP.ICMP.OutErrors);
		// tcp
		initializeMapper(IltSNMP.TCP.CurrentEstablished);
		initializeMapper(IltSNMP.TCP.InSegs);
		initializeMapper(IltSNMP.TCP.InErrors);
		initializeMapper(IltSNMP.TCP.OutSegs);
		initializeMapper(IltSNMP.TCP.RetranSegs);
		// udp
		initializeMapper(IltSNMP.UDP.InDatagrams);
		initializeMapper(IltSNMP.UDP.InErrors);
		initializeMapper(IltSNMP.UDP.OutDatagrams);
		// egp
		initializeMapper(IltSNMP.EGP.InMsgs);
		initializeMapper(IltSNMP.EGP.InErrors);
		initializeMapper(IltSNMP.EGP.OutMsgs);
		initializeMapper(IltSNMP.EGP.OutErrors);
		// snmp
		initializeMapper(IltSNMP.SNMP.InPkts);
		initializeMapper(IltSNMP.SNMP.OutPkts);
	}

	/**
	 * Type, gauge, chart and counter rendering of the state come from settings named after the
	 * state, as described on the getters above.
	 */
	public void initializeMapper(IltLimitedNumericState state)
	{
		IltStatePath statePath = new IltStatePath(null, state);
		
		IltSecondaryStateMapper mapper = new IltSecondaryStateMapper();
		
		mapper.setDecorationTypeValueGetter(GetSecStateDecorationTypeGetter());

		mapper.registerGaugeMappingValueGetter(GetSecStateGaugeMappingGetter());
		mapper.registerChartMappingValueGetter(GetSecStateChartMappingGetter());
		mapper.registerCounterMappingValueGetter(GetSecStateCounterMappingGetter());
		
		add(statePath, mapper);
	}
}
