package ilog.tgo.model;

import ilog.cpl.model.AttributeValueEvent;
import ilog.cpl.model.AttributeValueListener;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpAttributeValueHolder;
import ilog.cpl.model.IlpDefaultClass;
import ilog.cpl.model.IlpExtendedAttributeGroup;
import ilog.cpl.model.IlpMutableAttributeGroup;
import ilog.cpl.style.internal.IlpStyleManagerInitializer;
import ilog.cpl.style.key.IlpKey;
import ilog.cpl.style.key.IlpStringKey;
import ilog.tgo.graphic.IltBaseStyle;
import ilog.tgo.graphic.IltBaseStyleMapping;
import ilog.tgo.graphic.IltKey;
import ilog.tgo.graphic.internal.IltLegendKeyConverter;
import ilog.tgo.mapper.IltObjectMapper;
import ilog.tgo.mapper.attribute.IltSNMPMapperConfigurator;
import ilog.tgo.mapper.state.IltSNMPStateSystemMapper;
import ilog.tgo.model.attribute.IltAttribute;
import ilog.tgo.model.internal.IltBaseSystem;
import ilog.tgo.model.internal.IltStateNames;
import ilog.tgo.model.internal.IltStatePath;
import ilog.tgo.resource.internal.IltrString;
import ilog.tgo.util.Trace;

import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

/**
 * A metainformation holder for the SNMP system.
 * It provides access to generic SNMP information such as {@link #GetIlpClass()},
 * {@link #StateSystem()} and {@link #NewState(String,String)} as well as function for registering new
 * status attributes and performance attributes held by a managed object {@link IltObject}:
 * {@link #SetAttributeMapping(IltKey, Object, String)}, {@link #SetAttributeMapping(IltKey, Object, IltKey.String)}.
 * <P>
 * In addition to generic functions, IltSNMP also provides access to attributes of the expected states and performance counters.
 * These attributes are grouped by the type of counter: {@link SNMP}, {@link EGP}, {@link ICMP} etc.
 *
 * @see ilog.tgo.model.IltObject
 */
public class IltSNMP
{
    /**
     * Protected so that project-specific SNMP metainformation classes can extend this class; all
     * members here are static.
     */
    protected IltSNMP()
    {
    }

    /**
     * Returns the SNMP state system, creating and initializing it on first call.
     * @return an instance of a state system used for all SNMP monitoring.
     * @category SNMP
     */
    public static IltStateSystem StateSystem()
    {
        if(stateSystem == null){
            stateSystem = IltStateSystem.New(IltStateNames.SNMP,
                                             new IltSNMPStateSystemMapper());
            // The field is assigned before this call because initStateSystem, and registerState
            // through GetPrimaryStatePath, call StateSystem() again; with the field still null
            // they would recurse without end.
            initStateSystem();
        }
        return stateSystem;
    }

    /**
     * Returns the information for the IltSNMP class.
     * This class can be used as a parent of your project specific SNMP metainformation classes.
     * @return an instance of IltObjectInfo.
     * @category SNMP
     */
    public static IltObjectInfo GetIlpClass()
    {
        return metainfo;
    }

    /**
     * Returns the attribute group containing the SNMP system attributes.
     * @return the attribute group of all SNMP System attributes.
     * @category SNMP
     */
    public static IlpMutableAttributeGroup GetSystemAttributeGroup()
    {
        // The system group is the SNMP class info itself, so attributes added to it are the ones
        // SystemInfo accepts.
        return GetIlpClass();
    }

    /**
     * Creates and returns a new state object for primary states with the specified name.
     * The newly created state is automatically added to the primary states tree.
     *
     * @param name Name of the new state. Cannot be null.
     * @param description Description of the new state.
     * @return New state instance.
     * @exception NullPointerException When the name of the new state is null.
     * @category SNMP
     */
    public static State NewState(String name, String description)
    {
        // Checked before anything is created, so a rejected call leaves the state system
        // unchanged.
        if(name == null){
            throw new NullPointerException("Name of a new SNMP state cannot be null"); //NOI18N
        }
        State state = new State(name, description, null);
        // This also creates the state system if it does not exist yet.
        registerState(state);
        return state;
    }

    /**
     * Registers state in the state system.
     * Registers new instance of a symbolic state to the state system mapper.
     * @param state New state instance.
     */
    private static void registerState(State state)
    {
        // Each new state gets its own base style named after it, with a fresh default mapping, and
        // is bound to that style in the SNMP state mapper.
        IltBaseStyle style = new IltBaseStyle(state.getName());
        IltObjectMapper.SetBaseStyleMapping(style, new IltBaseStyleMapping());
        // The last component of the primary path is the primary symbolic state built in
        // initStateSystem, so a new state joins Up, Down, Testing, Shutdown and Failed. If no
        // primary path exists, the cast below receives null and throws NullPointerException.
        IltSNMPStateSystemMapper.SetBaseStyle(state, style);
        ((IltSymbolicState)GetPrimaryStatePath().getLastPathComponent()).add(state);
    }

    /**
     * The IltStateSystem instance for the SNMP domain.
     */
    private static IltStateSystem stateSystem;

    /**
     * Registers a new attribute for any kind of SNMP monitoring.
     * @param default_value the default value of the attribute. Can be null.
     * @param attribute the attribute that must be monitored. Cannot be null.
     * @param mapper a unique identifier for the type of attribute monitoring for SNMP mapping. Cannot be null.
     */
    public static void SetAttributeMapping(IlpAttribute attribute, Object default_value, String mapper)
    {
        // The attribute is added to the SNMP class before its mapper is set, so SystemInfo accepts
        // it from then on. default_value becomes the fallback returned by SystemInfo.getAttribute
        // when no value is set.
        IltObjectInfo oi = GetIlpClass();
        oi.addAttribute(attribute, default_value);
        IltSNMPMapperConfigurator.SetAttributeMapper(oi, attribute, mapper);
    }

    /**
     * Defines an SNMP mapper for an attribute.
     * @param attribute an attribute which should be mapped to an SNMP system. Cannot be null.
     * @param default_value the default value of the attribute. Can be null.
     * @param mapper a string key identifying the type of attribute monitoring for SNMP mapping. Cannot be null.
     */
    public static void SetAttributeMapping(IlpAttribute attribute, Object default_value, IlpStringKey mapper)
    {
        // Same steps as the String overload, with the mapper given as a string key.
        IltObjectInfo oi = GetIlpClass();
        oi.addAttribute(attribute, default_value);
        IltSNMPMapperConfigurator.SetAttributeMapper(oi, attribute, mapper);
    }

    /**
     * Registers a new attribute for any kind of SNMP monitoring.
     * @param default_value the default value of the attribute. Can be null.
     * @param attribute the attribute that must be monitored. Cannot be null.
     * @param mapper a unique identifier for the type of attribute monitoring for SNMP mapping. Cannot be null.
     */
    public static void SetAttributeMapping(IltKey attribute, Object default_value, String mapper)
    {        
        // The legend key is converted to a model key and resolved through System.GetAttribute. The
        // three legacy system keys map to Description, Contact and Location; any other key maps to
        // the attribute of that name, which is created as Object-typed when absent.
        SetAttributeMapping(System.GetAttribute(IltLegendKeyConverter.GetKey(attribute)), default_value, mapper);
    }

    /**
     * Defines an SNMP mapper for an attribute.
     * @param attribute an attribute which should be mapped to an SNMP system. Cannot be null.
     * @param default_value the default value of the attribute. Can be null.
     * @param mapper a string key identifying the type of attribute monitoring for SNMP mapping. Cannot be null.
     */
    public static void SetAttributeMapping(IltKey attribute, Object default_value, IltKey.String mapper)
    {
        // Both the attribute key and the mapper key are converted from legend keys before
        // delegating.
        IlpKey key = IltLegendKeyConverter.GetKey(attribute);
        IlpStringKey st_key = IltLegendKeyConverter.GetKey(mapper);
        SetAttributeMapping(System.GetAttribute(key), default_value, st_key);
    }
    
    /**
     * Returns state path to the one and only primary SNMP state.
     * @return state path representing the primary state of the SNMP monitoring.
     */
    public static IltStatePath GetPrimaryStatePath()
    {
        // Only the first primary path is used; initStateSystem registers exactly one.
        Collection sp = StateSystem().getPrimaryStates();
        if(!sp.isEmpty()){
            Iterator iterator = sp.iterator();
            if(iterator.hasNext()){
                return (IltStatePath)iterator.next();
            }
        }
        // Reached only when the state system has no primary path.
        return null;
    }

    /**
     * Initializes default state system for SNMP domain.
     */
    private static void initStateSystem()
    {
        // Returns the instance being built, since StateSystem() has already set the field.
        IltStateSystem ss = StateSystem();
        IltSymbolicState primary = new IltSymbolicState(IltStateNames.SNMP_STATE,
                                                        IltrString.SNMP_Primary_State,
                                                        "ilog.tgo.SNMP_Primary_State", //NOI18N
                                                        null);
        // The primary symbolic state is registered with the symbolic state info before the five
        // fixed SNMP states are added under it.
        IltSymbolicState.metainfo.addState(primary);

        primary.add(State.Up);
        primary.add(State.Down);
        primary.add(State.Testing);
        primary.add(State.Shutdown);
        primary.add(State.Failed);
        ss.add(primary);

        // GetPrimaryStatePath and NewState rely on this single path, whose last component is the
        // primary state.
        ss.addPrimaryStatePath(new IltStatePath(null, primary));

        // Reading these fields initializes the counter classes, which read minValue and maxValue
        // set in the outer static initializer.
        ss.add(Interface.InOctets);
        ss.add(Interface.InUcastPkts);
        ss.add(Interface.InNUcastPkts);
        ss.add(Interface.InDiscards);
        ss.add(Interface.InErrors);
        ss.add(Interface.InUnknownProtos);
        ss.add(Interface.OutOctets);
        ss.add(Interface.OutUcastPkts);
        ss.add(Interface.OutNUcastPkts);
        ss.add(Interface.OutDiscards);
        ss.add(Interface.OutErrors);

        ss.add(IP.Forwarding);
        ss.add(IP.InReceives);
        ss.add(IP.InHdrErrors);
        ss.add(IP.InAddrErrors);
        ss.add(IP.ForwDatagrams);
        ss.add(IP.InUnknownProtos);
        ss.add(IP.InDiscards);
        ss.add(IP.InDelivers);
        ss.add(IP.OutRequests);
        ss.add(IP.OutDiscards);
        ss.add(IP.OutNoRoutes);

        ss.add(ICMP.InMsgs);
        ss.add(ICMP.InErrors);
        ss.add(ICMP.OutMsgs);
        ss.add(ICMP.OutErrors);

        ss.add(TCP.CurrentEstablished);
        ss.add(TCP.InSegs);
        ss.add(TCP.InErrors);
        ss.add(TCP.OutSegs);
        ss.add(TCP.RetranSegs);

        ss.add(UDP.InDatagrams);
        ss.add(UDP.InErrors);
        ss.add(UDP.OutDatagrams);

        ss.add(EGP.InMsgs);
        ss.add(EGP.InErrors);
        ss.add(EGP.OutMsgs);
        ss.add(EGP.OutErrors);

        ss.add(SNMP.InPkts);
        ss.add(SNMP.OutPkts);

        //join IltMisc, IltPerformance and IltSAN state systems to our state system
        ss.useStateSystem(IltMisc.StateSystem());
        ss.useStateSystem(IltPerformance.StateSystem());
        ss.useStateSystem(IltSAN.StateSystem());
        // Runs last, after all states and joined systems are in place. The casts assume the system
        // from IltStateSystem.New is an IltBaseSystem whose mapper is the IltSNMPStateSystemMapper
        // passed in StateSystem().
        IltSNMPStateSystemMapper mapper =
            (IltSNMPStateSystemMapper)((IltBaseSystem)ss).getMapper();
        mapper.initialize();
    }

    /**
     * Values of the SNMP primary state.
     * Information about all states can be viewed in {@link #StateSystem()}.
     */
    public static class State extends IltSymbolicState implements IltSymbolicStateValue
    {
        /**
         * Creates a new State.
         *
         * @param name Internal name of the state.
         * @param description Description of the state.
         * @param resourceKey Resource key for display names.
         */
        public State(String name, String description, String resourceKey){
            super(name, description, resourceKey, null);
        }

        /**
         * Creates a new State with null values.
         */
        public State(){
            // All four values are null.
            super(null, null, null, null);
        }

        static {
            // BeginInit and EndInit bracket the static fields, so the creation of the states is
            // traced as part of initializing State.
            Trace.BeginInit(State.class);
        }
        
        /**
         * SNMP up state.
         */
        public static State Up = new State(IltStateNames.SNMP_STATE_UP, IltrString.SNMP_State_Up,
                                           "ilog.tgo.SNMP_State_Up"); //NOI18N

        /**
         * SNMP down state.
         */
        public static State Down = new State(IltStateNames.SNMP_STATE_DOWN, IltrString.SNMP_State_Down,
                                             "ilog.tgo.SNMP_State_Down"); //NOI18N
        /**
         * SNMP testing state.
         */
        public static State Testing = new State(IltStateNames.SNMP_STATE_TESTING, IltrString.SNMP_State_Testing,
                                                "ilog.tgo.SNMP_State_Testing"); //NOI18N
        /**
         * SNMP shutdown state.
         */
        public static State Shutdown = new State(IltStateNames.SNMP_STATE_SHUTDOWN, IltrString.SNMP_State_Shutdown,
                                                 "ilog.tgo.SNMP_State_Shutdown"); //NOI18N
        /**
         * SNMP failed state.
         */
        public static State Failed = new State(IltStateNames.SNMP_STATE_FAILED, IltrString.SNMP_State_Failed,
                                               "ilog.tgo.SNMP_State_Failed"); //NOI18N

        public static IltStateInfo metainfo = new IltStateInfo(State.class, IltrString.Primary_State);

        static {
            Trace.EndInit(State.class);
        }
    }

    /**
     * Attributes according to the MIB's system group.
     */
    public static class System
    {
        private System(){}

        static {
            Trace.BeginInit(System.class);
        }

        /** Legacy key of the description attribute. */
        public static IlpKey OldDescription = IlpStringKey.New("IltSNMP.System.Description");  //NOI18N
        /** Legacy key of the contact attribute. */
        public static IlpKey OldContact = IlpStringKey.New("IltSNMP.System.Contact");  //NOI18N
        /** Legacy key of the location attribute. */
        public static IlpKey OldLocation = IlpStringKey.New("IltSNMP.System.Location");  //NOI18N

        /** The description attribute of <code>System Group</code>
         * according to the MIB standard. */
        public static IltAttribute Description = new IltAttribute("description", String.class, null);  //NOI18N
        /** The contact attribute of <code>System Group</code>
         * according to the MIB standard. */
        public static IltAttribute Contact = new IltAttribute("contact", String.class, null);  //NOI18N
        /** The location attribute of <code>System Group</code>
         * according to the MIB standard. */
        public static IltAttribute Location = new IltAttribute("location", String.class, null); //NOI18N

        static {
            Trace.EndInit(System.class);
        }

        /**
         * For an old key it returns the associated SNMP attribute, otherwise it
         * returns the attribute of that name in the object info of the SNMP object,
         * creating and adding it when it does not exist yet.
         */
        public static IlpAttribute GetAttribute(IlpKey old_key){
            // Legacy keys are compared with equals and map to the current attributes, whose names
            // differ from the legacy key names.
            if(OldDescription.equals(old_key)){
                return Description;
            }else if(OldContact.equals(old_key)){
                return Contact;
            }else if(OldLocation.equals(old_key)){
                return Location;
            }
            // Any other key is looked up by name in the SNMP class. A missing attribute is created
            // with type Object, owned by that class and added to it, so later calls with the same
            // name return the same attribute.
            IlpDefaultClass ilpClass = IltSNMP.GetIlpClass();
            IlpAttribute attr = ilpClass.getAttribute(old_key.getName());
            if(attr == null){
                attr = new IltAttribute(old_key.getName(), Object.class, ilpClass);
                ilpClass.addAttribute(attr);
            }
            return attr;
        }
    }

    /**
     * Attributes specific to Interface MIB 2.
     */
    public static class Interface
    {
        private Interface(){}

        static {
            Trace.BeginInit(Interface.class);
        }

        /**
         * Bytes received on interface.
         */
        public static IltLimitedNumericState InOctets = new IltLimitedNumericState(IltStateNames.SNMP_INTERFACE_INOCTETS,
                                       IltrString.SNMP_Interface_InOctets, "ilog.tgo.SNMP_Interface_InOctets", null, //NOI18N
                                       maxValue, true,
                                       minValue, true);
        /**
         * Unicast packets received on interface.
         */
        public static IltLimitedNumericState InUcastPkts = new IltLimitedNumericState(IltStateNames.SNMP_INTERFACE_IN_UCAST_PKTS,
                                       IltrString.SNMP_Interface_InUcastPkts, "ilog.tgo.SNMP_Interface_InUcastPkts", null, //NOI18N
                                       maxValue, true,
                                       minValue, true);
        /**
         * Non-unicast packets received on interface.
         */
        public static IltLimitedNumericState InNUcastPkts = new IltLimitedNumericState(IltStateNames.SNMP_INTERFACE_IN_NUCAST_PKTS,
                                       IltrString.SNMP_Interface_InNUcastPkts, "ilog.tgo.SNMP_Interface_InNUcastPkts", null, //NOI18N
                                       maxValue, true,
                                       minValue, true);
        /**
         * Inbound packets discarded on interface.
         * Specific reasons are unknown.
         */
        public static IltLimitedNumericState InDiscards = new IltLimitedNumericState(IltStateNames.SNMP_INTERFACE_IN_DISCARDS,
                                       IltrString.SNMP_Interface_InDiscards, "ilog.tgo.SNMP_Interface_InDiscards", null, //NOI18N
                                       maxValue, true,
                                       minValue, true);
        /**
         * Inbound packets filtered on interface.
         */
        public static IltLimitedNumericState InErrors = new IltLimitedNumericState(IltStateNames.SNMP_INTERFACE_IN_ERRORS,
                                       IltrString.SNMP_Interface_InErrors, "ilog.tgo.SNMP_Interface_InErrors", null, //NOI18N
                                       maxValue, true,
                                       minValue, true);
        /**
         * Inbound packets from an unknown protocol.
         * Filtered off.
         */
        public static IltLimitedNumericState InUnknownProtos = new IltLimitedNumericState(IltStateNames.SNMP_INTERFACE_IN_UNKNOWN_PROTOS,
                                       IltrString.SNMP_Interface_InUnknownProtos, "ilog.tgo.SNMP_Interface_InUnknownProtos", null, //NOI18N
                                       maxValue, true,
                                       minValue, true);
        /**
         * Bytes transmitted from interface.
         */
        public static IltLimitedNumericState OutOctets = new IltLimitedNumericState(IltStateNames.SNMP_INTERFACE_OUT_OCTETS,
                                       IltrString.SNMP_Interface_OutOctets, "ilog.tgo.SNMP_Interface_OutOctets", null, //NOI18N
                                       maxValue, true,
                                       minValue, true);
        /**
         * Unicast packets transmitted from interface.
         */
        public static IltLimitedNumericState OutUcastPkts = new IltLimitedNumericState(IltStateNames.SNMP_INTERFACE_OUT_UCAST_PKTS,
                                       IltrString.SNMP_Interface_OutUcastPkts, "ilog.tgo.SNMP_Interface_OutUcastPkts", null, //NOI18N
                                       maxValue, true,
                                       minValue, true);
        /**
         * Non-unicast packets transmitted from interface.
         */
        public static IltLimitedNumericState OutNUcastPkts = new IltLimitedNumericState(IltStateNames.SNMP_INTERFACE_OUT_NUCAST_PKTS,
                                       IltrString.SNMP_Interface_OutNUcastPkts, "ilog.tgo.SNMP_Interface_OutNUcastPkts", null, //NOI18N
                                       maxValue, true,
                                       minValue, true);
        /**
         * Outbound packets discarded on interface.
         * Specific reasons are unknown.
         */
        public static IltLimitedNumericState OutDiscards = new IltLimitedNumericState(IltStateNames.SNMP_INTERFACE_OUT_DISCARDS,
                                       IltrString.SNMP_Interface_OutDiscards, "ilog.tgo.SNMP_Interface_OutDiscards", null, //NOI18N
                                       maxValue, true,
                                       minValue, true);
        /**
         * Outbound packets filtered on interface.
         */
        public static IltLimitedNumericState OutErrors = new IltLimitedNumericState(IltStateNames.SNMP_INTERFACE_OUT_ERRORS,
                                       IltrString.SNMP_Interface_OutErrors, "ilog.tgo.SNMP_Interface_OutErrors", null, //NOI18N
                                       maxValue, true,
                                       minValue, true);

        static {
            Trace.EndInit(Interface.class);
        }
    }

    /**
     * Attributes specific to IP group of MIB 2.
     */
    public static class IP
    {
        private IP(){}

        static {
            Trace.BeginInit(IP.class);
        }

        /**
         *  Is it forwarding packets (true).
         */
        public static IltBooleanState Forwarding = new IltBooleanState(IltStateNames.SNMP_IP_FORWARDING,
                                                                       IltrString.SNMP_IP_Forwarding, "ilog.tgo.SNMP_IP_Forwarding"); //NOI18N
        /**
         * Input datagrams received at the interface.
         */
        public static IltLimitedNumericState InReceives = new IltLimitedNumericState(IltStateNames.SNMP_IP_IN_RECEIVES,
                                       IltrString.SNMP_IP_InReceives, "ilog.tgo.SNMP_IP_InReceives", null, //NOI18N
                                       maxValue, true,
                                       minValue, true);
        /**
         * Datagrams discarded at the interface due to header problem.
         */
        public static IltLimitedNumericState InHdrErrors = new IltLimitedNumericState(IltStateNames.SNMP_IP_IN_HDR_ERRORS,
                                       IltrString.SNMP_IP_InHdrErrors, "ilog.tgo.SNMP_IP_InHdrErrors", null, //NOI18N
                                       maxValue, true,
                                       minValue, true);
        /**
         * Datagrams discarded at the interface due to invalid address.
         */
        public static IltLimitedNumericState InAddrErrors = new IltLimitedNumericState(IltStateNames.SNMP_IP_IN_ADDR_ERRORS,
                                       IltrString.SNMP_IP_InAddrErrors, "ilog.tgo.SNMP_IP_InAddrErrors", null, //NOI18N
                                       maxValue, true,
                                       minValue, true);
        /**
         * Input datagrams forwarded.
         */
        public static IltLimitedNumericState ForwDatagrams = new IltLimitedNumericState(IltStateNames.SNMP_IP_FORW_DATAGRAMS,
                                       IltrString.SNMP_IP_ForwDatagrams, "ilog.tgo.SNMP_IP_ForwDatagrams", null, //NOI18N
                                       maxValue, true,
                                       minValue, true);
        /**
         * Datagrams discarded due to unknown protocol ID.
         */
        public static IltLimitedNumericState InUnknownProtos = new IltLimitedNumericState(IltStateNames.SNMP_IP_IN_UNKNOWN_PROTOCOLS,
                                       IltrString.SNMP_IP_InUnknownProtos, "ilog.tgo.SNMP_IP_InUnknownProtos", null, //NOI18N
                                       maxValue, true,
                                       minValue, true);
        /**
         * Input datagrams discarded.
         */
        public static IltLimitedNumericState InDiscards = new IltLimitedNumericState(IltStateNames.SNMP_IP_IN_DISCARDS,
                                       IltrString.SNMP_IP_InDiscards, "ilog.tgo.SNMP_IP_InDiscards", null, //NOI18N
                                       maxValue, true,
                                       minValue, true);
        /**
         * Input datagrams delivered to IP user protocols.
         */
        public static IltLimitedNumericState InDelivers = new IltLimitedNumericState(IltStateNames.SNMP_IP_IN_DELIVERS,
                                       IltrString.SNMP_IP_InDelivers, "ilog.tgo.SNMP_IP_InDelivers", null, //NOI18N
                                       maxValue, true,
                                       minValue, true);
        /**
         * IP datagrams supplied by IP layers.
         */
        public static IltLimitedNumericState OutRequests = new IltLimitedNumericState(IltStateNames.SNMP_IP_OUT_REQUESTS,
                                       IltrString.SNMP_IP_OutRequests, "ilog.tgo.SNMP_IP_OutRequests", null, //NOI18N
                                       maxValue, true,
                                       minValue, true);
        /**
         * Output datagrams discarded due to resource constraints.
         */
        public static IltLimitedNumericState OutDiscards = new IltLimitedNumericState(IltStateNames.SNMP_IP_OUT_DISCARDS,
                                       IltrString.SNMP_IP_OutDiscards, "ilog.tgo.SNMP_IP_OutDiscards", null, //NOI18N
                                       maxValue, true,
                                       minValue, true);
        /**
         * Output datagrams discarded due to no route.
         */
        public static IltLimitedNumericState OutNoRoutes = new IltLimitedNumericState(IltStateNames.SNMP_IP_OUT_NO_ROUTE,
                                       IltrString.SNMP_IP_OutNoRoutes, "ilog.tgo.SNMP_IP_OutNoRoutes", null, //NOI18N
                                       maxValue, true,
                                       minValue, true);

        static {
            Trace.EndInit(IP.class);
        }
    }

    /**
     * Attributes for ICMP group of MIB 2.
     */
    public static class ICMP
    {
        private ICMP(){}

        static {
            Trace.BeginInit(ICMP.class);
        }

        /** The total number of ICMP messages that the entity received.  Note
         * that this counter includes all those counted by icmpInErrors. */
        public static IltLimitedNumericState InMsgs = new IltLimitedNumericState(IltStateNames.SNMP_ICMP_IN_MSGS,
                                       IltrString.SNMP_ICMP_InMsgs, "ilog.tgo.SNMP_ICMP_InMsgs", null, //NOI18N
                                       maxValue, true,
                                       minValue, true);
        /**
         * Number of input ICMP errors
         */
        public static IltLimitedNumericState InErrors = new IltLimitedNumericState(IltStateNames.SNMP_ICMP_IN_ERRORS,
                                       IltrString.SNMP_ICMP_InErrors, "ilog.tgo.SNMP_ICMP_InErrors", null, //NOI18N
                                       maxValue, true,
                                       minValue, true);
        /**
         * Number of output ICMP messages
         */
        public static IltLimitedNumericState OutMsgs = new IltLimitedNumericState(IltStateNames.SNMP_ICMP_OUT_MSGS,
                                       IltrString.SNMP_ICMP_OutMsgs, "ilog.tgo.SNMP_ICMP_OutMsgs", null, //NOI18N
                                       maxValue, true,
                                       minValue, true);
        /**
         * Number of output ICMP errors
         */
        public static IltLimitedNumericState OutErrors = new IltLimitedNumericState(IltStateNames.SNMP_ICMP_OUT_ERRORS,
                                       IltrString.SNMP_ICMP_OutErrors, "ilog.tgo.SNMP_ICMP_OutErrors", null, //NOI18N
                                       maxValue, true,
                                       minValue, true);

        static {
            Trace.EndInit(ICMP.class);
        }
    }

    /**
     * Attributes for TCP group of the MIB 2.
     */
    public static class TCP
    {
        private TCP(){}

        static {
            Trace.BeginInit(TCP.class);
        }

        /**
         * Currently established connections.
         */
        public static IltLimitedNumericState CurrentEstablished = new IltLimitedNumericState(IltStateNames.SNMP_TCP_CONNECTIONS,
                                       IltrString.SNMP_TCP_CurrentEstablished, "ilog.tgo.SNMP_TCP_CurrentEstablished", null, //NOI18N
                                       maxValue, true,
                                       minValue, true);
        /** The total number of segments received, including those
         * received in error.  This count includes segments received on
         * currently established connections. */
        public static IltLimitedNumericState InSegs = new IltLimitedNumericState(IltStateNames.SNMP_TCP_IN_SEGS,
                                       IltrString.SNMP_TCP_InSegs, "ilog.tgo.SNMP_TCP_InSegs", null, //NOI18N
                                       maxValue, true,
                                       minValue, true);
        /**
         * The total number of segments sent, including those on current connections
         */
        public static IltLimitedNumericState OutSegs = new IltLimitedNumericState(IltStateNames.SNMP_TCP_OUT_SEGS,
                                       IltrString.SNMP_TCP_OutSegs, "ilog.tgo.SNMP_TCP_OutSegs", null, //NOI18N
                                       maxValue, true,
                                       minValue, true);
        /**
         * The number of errors (e.g., bad TCP checksums) received.
         */
        public static IltLimitedNumericState InErrors = new IltLimitedNumericState(IltStateNames.SNMP_TCP_IN_ERRORS,
                                       IltrString.SNMP_TCP_InErrors, "ilog.tgo.SNMP_TCP_InErrors", null, //NOI18N
                                       maxValue, true,
                                       minValue, true);
        /**
         * The number of segments retransmitted - that is, the number
         * of TCP segments transmitted containing one or more
         * previously transmitted octets.
         */
        public static IltLimitedNumericState RetranSegs = new IltLimitedNumericState(IltStateNames.SNMP_TCP_RETRANSEGS,
                                       IltrString.SNMP_TCP_RetranSegs, "ilog.tgo.SNMP_TCP_RetranSegs", null, //NOI18N
                                       maxValue, true,
                                       minValue, true);

        static {
            Trace.EndInit(TCP.class);
        }
    }

    /**
     * Attributes for UDP group of MIB 2.
     */
    public static class UDP
    {
        private UDP(){}

        static {
            Trace.BeginInit(UDP.class);
        }

        /**
         * Inbound datagram count.
         */
        public static IltLimitedNumericState InDatagrams = new IltLimitedNumericState(IltStateNames.SNMP_UDP_IN_DATAGRAMS,
                                       IltrString.SNMP_UDP_InDatagrams, "ilog.tgo.SNMP_UDP_InDatagrams", null, //NOI18N
                                       maxValue, true,
                                       minValue, true);
        /**
         * Inbound datagram count with error(s).
         */
        public static IltLimitedNumericState InErrors = new IltLimitedNumericState(IltStateNames.SNMP_UDP_IN_ERRORS,
                                       IltrString.SNMP_UDP_InErrors, "ilog.tgo.SNMP_UDP_InErrors", null, //NOI18N
                                       maxValue, true,
                                       minValue, true);
        /**
         * Outbound datagram count.
         */
        public static IltLimitedNumericState OutDatagrams = new IltLimitedNumericState(IltStateNames.SNMP_UDP_OUT_DATAGRAMS,
                                       IltrString.SNMP_UDP_OutDatagrams, "ilog.tgo.SNMP_UDP_OutDatagrams", null, //NOI18N
                                       maxValue, true,
                                       minValue, true);

        static {
            Trace.EndInit(UDP.class);
        }
    }

    /**
     * Attributes for EGP group of the MIB 2.
     */
    public static class EGP
    {
        private EGP(){}

        static {
            Trace.BeginInit(EGP.class);
        }

        /**
         * Inbound message count
         */
        public static IltLimitedNumericState InMsgs = new IltLimitedNumericState(IltStateNames.SNMP_EGP_IN_MSGS,
                                       IltrString.SNMP_EGP_InMsgs, "ilog.tgo.SNMP_EGP_InMsgs", null, //NOI18N
                                       maxValue, true,
                                       minValue, true);
        /**
         * Inbound error count
         */
        public static IltLimitedNumericState InErrors = new IltLimitedNumericState(IltStateNames.SNMP_EGP_IN_ERRORS,
                                       IltrString.SNMP_EGP_InErrors, "ilog.tgo.SNMP_EGP_InErrors", null, //NOI18N
                                       maxValue, true,
                                       minValue, true);
        /**
         * Outbound message count
         */
        public static IltLimitedNumericState OutMsgs = new IltLimitedNumericState(IltStateNames.SNMP_EGP_OUT_MSGS,
                                       IltrString.SNMP_EGP_OutMsgs, "ilog.tgo.SNMP_EGP_OutMsgs", null, //NOI18N
                                       maxValue, true,
                                       minValue, true);
        /**
         * Output error count
         */
        public static IltLimitedNumericState OutErrors = new IltLimitedNumericState(IltStateNames.SNMP_EGP_OUT_ERRORS,
                                       IltrString.SNMP_EGP_OutErrors, "ilog.tgo.SNMP_EGP_OutErrors", null, //NOI18N
                                       maxValue, true,
                                       minValue, true);

        static {
            Trace.EndInit(EGP.class);
        }
    }

    /**
     * Attributes for SNMP group of the MIB 2.
     */
    public static class SNMP
    {
        private SNMP(){}

        static {
            Trace.BeginInit(SNMP.class);
        }

        /** The total number of messages delivered to the SNMP
         * entity from the transport service. */
        public static IltLimitedNumericState InPkts = new IltLimitedNumericState(IltStateNames.SNMP_SNMP_IN_PKTS,
                                       IltrString.SNMP_SNMP_InPkts, "ilog.tgo.SNMP_SNMP_InPkts", null, //NOI18N
                                       maxValue, true,
                                       minValue, true);
        /** The total number of SNMP Messages which were
         * passed from the SNMP protocol entity to the
         * transport service. */
        public static IltLimitedNumericState OutPkts = new IltLimitedNumericState(IltStateNames.SNMP_SNMP_OUT_PKTS,
                                       IltrString.SNMP_SNMP_OutPkts, "ilog.tgo.SNMP_SNMP_OutPkts", null, //NOI18N
                                       maxValue, true,
                                       minValue, true);

        static {
            Trace.EndInit(SNMP.class);
        }
    }

    /**
     * System info holder for the SNMP metainformation.
     */
    public static class SystemInfo implements Cloneable, AttributeValueListener
    {
        static {
            Trace.BeginInit(SystemInfo.class);
            Trace.EndInit(SystemInfo.class);
        }

        /**
         * Constructs an instance of SystemInfo class with no values.
         */
        public SystemInfo(){
            // All three system attributes start as null, which getAttribute treats as unset and
            // replaces with the class default.
            this(null, null, null);
        }

        /**
         * Constructs an instance of SystemInfo class with given values.
         */
        public SystemInfo(String description, String contact, String location){
            // The three keys are present, even with null values, until reset empties the map.
            _attributes.put(System.Description, description);
            _attributes.put(System.Contact, contact);
            _attributes.put(System.Location, location);
        }

        public void setDescription(String description){
            setAttribute(System.Description, description);
        }

        public String getDescription(){
            return (String)getAttribute(System.Description);
        }

        public void setContact(String contact){
            setAttribute(System.Contact, contact);
        }

        public String getContact(){
            return (String)getAttribute(System.Contact);
        }

        public void setLocation(String location){
            setAttribute(System.Location, location);
        }

        public String getLocation(){
            return (String)getAttribute(System.Location);
        }

        /**
         * Sets the specified attribute to the specified value.
         * @param attribute Attribute to be set.
         * @param value the value to be set to the specified attribute.
         * @exception IllegalArgumentException if the specified attribute is
         * not part of SNMP System Group.
         */
        public void setAttribute(IlpAttribute attribute, Object value){
            // Only attributes of the SNMP class are accepted, including those added through
            // SetAttributeMapping. The value is stored here and pushed to every attached object.
            if(IltSNMP.GetIlpClass().hasAttribute(attribute)){
                _attributes.put(attribute, value);
                //if attached, set the attribute value to
                //the attached objects
                if(attachedObjects != null){
                    Enumeration objects = attachedObjects.elements();
                    while(objects.hasMoreElements()){
                        ((IltObject)objects.nextElement()).
                            setAttributeValue(attribute, value);
                    }
                }
            }else{
                throw new IllegalArgumentException("Attribute is not part of SNMP System Group."); //NOI18N
            }
        }

        /**
         * Returns the value of the specified attribute.
         * @param attribute Attribute to be get.
         * @return the value of the specified attribute.
         * @exception IllegalArgumentException if the specified attribute is
         * not part of SNMP System Group.
         */
        public Object getAttribute(IlpAttribute attribute){
            IltObjectInfo info = IltSNMP.GetIlpClass();
            if(info.hasAttribute(attribute)){
                Object xo = _attributes.get(attribute);
                // Both null and VALUE_NOT_SET mean unset and fall back to the class default. The
                // result is never VALUE_NOT_SET, only a value or null.
                if(xo == null || xo == IlpAttributeValueHolder.VALUE_NOT_SET){
                    xo = info.getDefaultValue(attribute);
                }
                return (xo != null && xo != IlpAttributeValueHolder.VALUE_NOT_SET) ? xo : null;
            }
            throw new IllegalArgumentException("Attribute is not part of SNMP System Group."); //NOI18N
        }

        /**
         * Resets SNMP System Group, i.e. removes overriden values of the
         * system attributes, and marks these attributes as not set in all
         * objects attached to this SystemInfo.
         */
        public void reset(){
            if(attachedObjects != null){
                // The map is replaced before objects are notified. Setting an object's value can
                // call back attributeValueChange, which writes into _attributes, so keys are read
                // from the old map while new writes go to the new one.
                Map oldAttributes = _attributes;
                _attributes = Collections.synchronizedMap(new HashMap());
                Enumeration objects = attachedObjects.elements();
                while(objects.hasMoreElements()){
                    Iterator oldSet = oldAttributes.keySet().iterator();
                    IltObject object = (IltObject)objects.nextElement();
                    // Graphic recomputation for this object is held back while all its attributes
                    // are unset, then resumed once.
                    object.startDelayingComputeGraphic();
                    while(oldSet.hasNext()){
                        object.setAttributeValue((IlpAttribute)oldSet.next(),
                                                 IlpAttributeValueHolder.VALUE_NOT_SET);
                    }
                    object.endDelayingComputeGraphic();
                }
                oldAttributes.clear();
                oldAttributes = null;
            }else{
                // With no attached objects, only the map needs clearing.
                _attributes.clear();
            }
        }

        /**
         * Sets the specified attribute to the specified value.
         * @param attribute Attribute to be set.
         * @param value the value to be set to the specified attribute.
         * @exception IllegalArgumentException if the specified attribute is
         * not part of SNMP System Group.
         */
        public void setAttribute(IltKey attribute, Object value){
            // System.GetAttribute adds a missing attribute to the SNMP class with type Object, so
            // a key resolved this way always passes the membership check in setAttribute.
            setAttribute(System.GetAttribute(IltLegendKeyConverter.GetKey(attribute)), value);
        }

        /**
         * Returns the value of the specified attribute.
         * @param attribute Attribute to be get.
         * @return the value of the specified attribute.
         * @exception IllegalArgumentException if the specified attribute is
         * not part of SNMP System Group.
         */
        public Object getAttribute(IltKey attribute){
            // Resolved the same way as in setAttribute, so an unknown key creates an attribute and
            // returns its class default or null.
            return getAttribute(System.GetAttribute(IltLegendKeyConverter.GetKey(attribute)));
        }

        /**
         * Copies all overridden Values from given SystemInfo, i.e.
         * Attribute values in given SystemInfo are set to this SystemInfo
         * and if any object is attached, they are set to these objects, too.
         */
        public void copy(SystemInfo info){
            // Entries of info overwrite matching entries here, and other entries remain. Every
            // entry of this map, not only the copied ones, is then pushed to each attached object,
            // null values included.
            _attributes.putAll(info._attributes);
            if(attachedObjects != null){
                Enumeration objects = attachedObjects.elements();
                while(objects.hasMoreElements()){
                    Iterator newSet = _attributes.entrySet().iterator();
                    IltObject object = (IltObject)objects.nextElement();
                    object.startDelayingComputeGraphic();
                    while(newSet.hasNext()){
                        Map.Entry  na = (Map.Entry)newSet.next();
                        object.setAttributeValue((IlpAttribute)na.getKey(), na.getValue());
                    }
                    object.endDelayingComputeGraphic();
                }
            }
        }

        public boolean equals(Object object){
            // Equal only for the same runtime class and equal value maps; attached objects are
            // ignored.
            if(object != null && getClass() == object.getClass()){
                SystemInfo info = (SystemInfo)object;
                return _attributes.equals(info._attributes);
            }
            return false;
        }

        /**
         * Attaches SystemInfo to specified Object.
         */
        public void attach(IltObject object){
            // A null object is ignored. The SNMP class is added to the object's attribute group,
            // which must be an IlpExtendedAttributeGroup, so the object carries the system
            // attributes.
            if(object != null){
                ((IlpExtendedAttributeGroup)object.getAttributeGroup()).addAttributeGroup(IltSNMP.GetIlpClass());
                Iterator attrs = _attributes.entrySet().iterator();
                while(attrs.hasNext()){
                    Map.Entry attr = (Map.Entry)attrs.next();
                    Object value = attr.getValue();
                    // Unset values are not pushed, leaving the object's current values for those
                    // attributes.
                    if(value != null & value != IlpAttributeValueHolder.VALUE_NOT_SET){
                        object.setAttributeValue((IlpAttribute)attr.getKey(),
                                             attr.getValue());
                    }
                }
                // From here on, changes made on the object flow back through attributeValueChange
                // into this SystemInfo and on to the other attached objects.
                object.addAttributeValueListener(this);
                if(attachedObjects == null){
                    attachedObjects = new Vector();
                }
                // There is no duplicate check: attaching the same object twice stores it twice,
                // and detach removes one occurrence.
                attachedObjects.addElement(object);
            }
        }

        /**
         * Detaches SystemInfo from specified Object.
         */
        public void detach(IltObject object){
            if(object != null){
                // The listener is removed first; otherwise unsetting the values below could call
                // back attributeValueChange and overwrite this SystemInfo's values and those of
                // every other attached object.
                object.removeAttributeValueListener(this);
                ((IlpExtendedAttributeGroup)object.getAttributeGroup()).removeAttributeGroup(IltSNMP.GetIlpClass());
                Iterator attrs = _attributes.entrySet().iterator();
                while(attrs.hasNext()){
                    Map.Entry attr = (Map.Entry)attrs.next();
                    object.setAttributeValue((IlpAttribute)attr.getKey(), IlpAttributeValueHolder.VALUE_NOT_SET);
                }
                attachedObjects.removeElement(object);
                // An empty list is reset to null, the value the other methods test for "nothing
                // attached".
                if(attachedObjects.isEmpty()){
                    attachedObjects = null;
                }
            }
        }

        /**
         * Handles change of SNMP System Group attributes.
         */
        public void attributeValueChange(AttributeValueEvent event)
        {
            // Only events from value holders are handled. A null attribute means any attribute may
            // have changed, so every SNMP attribute is compared with the holder's value.
            if(event.getSource() instanceof IlpAttributeValueHolder){
                IlpAttributeValueHolder vh = (IlpAttributeValueHolder)event.getSource();
                IlpAttribute attribute = event.getAttribute();
                if(attribute == null){
                    Iterator atIter = IltSNMP.GetIlpClass().getAttributes().iterator();
                    while(atIter.hasNext()){
                        IlpAttribute attr = (IlpAttribute)atIter.next();
                        Object value = vh.getAttributeValue(attr);
                        // Identity comparison: a value already stored is not set again. This stops
                        // setAttribute's push to attached objects from echoing back here without
                        // end. Equal values held in distinct objects are still set again.
                        if(_attributes.get(attr) != value){
                            setAttribute(attr, value);
                        }
                    }
                }else{
                    // Attributes outside the SNMP class are ignored.
                    if(IltSNMP.GetIlpClass().hasAttribute(attribute)){
                        Object value = vh.getAttributeValue(attribute);
                        if(_attributes.get(attribute) != value){
                            setAttribute(attribute, value);
                        }
                    }
                }
            }
        }

        /**
         * Inner attribute map.
         */
        protected Map _attributes =
                Collections.synchronizedMap(new HashMap());

        /**
         * Collection of objects attached to this SystemInfo, if any.
         */
        private Vector attachedObjects;

        /**
         * Prints each entry to standard output.
         */
        public void debug()
        {
            Iterator iter = _attributes.entrySet().iterator();
            while(iter.hasNext()){
                Map.Entry entry = (Map.Entry)iter.next();
                java.lang.System.out.println(entry.getKey() + " = " + entry.getValue());
            }
        }

        public Object clone()
        {
            try{
                SystemInfo clone = (SystemInfo)super.clone();
                // A fresh synchronized map lets the clone's values change independently; the keys
                // and values themselves are shared.
                clone._attributes = Collections.synchronizedMap(new HashMap());
                clone._attributes.putAll(_attributes);
                // The clone starts detached even if this instance has objects attached.
                clone.attachedObjects = null;
                return clone;
            }catch(CloneNotSupportedException ex){
                // Unreachable, since SystemInfo implements Cloneable.
                throw new InternalError();
            }
        }
    }

    /**
     * Default SNMP metainformation holder.
     */
    public static final IltObjectInfo metainfo;

    /**
     * Minimal counter value.
     */
    static private Float minValue;

    /**
     * Maximal counter value.
     */
    static private Float maxValue;

    static {
        Trace.BeginInit(IltSNMP.class);
        // getParent returns null, making the SNMP class info a root with no parent class.
        metainfo = new IltObjectInfo(IltSNMP.class, "IltSNMP") //NOI18N
        {
            public IltObjectInfo getParent(){
                return null;
            }
        };

        //add system attributes
        metainfo.addAttribute(System.Description);
        metainfo.addAttribute(System.Contact);
        metainfo.addAttribute(System.Location);

        //
        //configure SNMPMapperExtender
        //
        new IltSNMPMapperConfigurator().configure(metainfo);

        // minValue and maxValue bound every SNMP counter state from 0 to Float.MAX_VALUE. The
        // nested counter classes read them when those classes are initialized, so nothing earlier
        // in this initializer may touch Interface, IP, ICMP, TCP, UDP, EGP or SNMP, or those
        // states would receive null bounds.
        minValue = new Float(0);
        maxValue = new Float(Float.MAX_VALUE);

        // Styles are registered only for the three system attributes; attributes added later
        // through SetAttributeMapping get none here.
        IlpStyleManagerInitializer smi = IlpStyleManagerInitializer.GetInstance();
        smi.registerStyle(System.Description, "InitIltSNMPSystemDescriptionStyle");
        smi.registerStyle(System.Contact, "InitIltSNMPSystemContactStyle");
        smi.registerStyle(System.Location, "InitIltSNMPSystemLocationStyle");

        Trace.EndInit(IltSNMP.class);
    }
}
