package ilog.tgo.model;

import ilog.cpl.service.IlpContext;
import ilog.cpl.style.key.IlpColorKey;
import ilog.cpl.style.key.IlpStringKey;
import ilog.cpl.util.internal.IlpMutableLabel;
import ilog.tgo.graphic.IltKey;
import ilog.tgo.graphic.internal.IltClassLegend;
import ilog.tgo.graphic.internal.IltLegendKeyConverter;
import ilog.tgo.mapper.state.IltDefaultTrapSystemMapper;
import ilog.tgo.model.internal.IltAggregateStateValue;
import ilog.tgo.model.internal.IltAlarmSeverityState;
import ilog.tgo.model.internal.IltAlarmSeverityStateFactory;
import ilog.tgo.model.internal.IltStateNames;
import ilog.tgo.model.internal.IltStateValueTable;
import ilog.tgo.resource.IltSettings;
import ilog.tgo.resource.internal.IltrString;
import ilog.tgo.util.Trace;
import ilog.tgo.util.internal.IltForceClassInit;
import ilog.util.IlEnum;
import ilog.util.IlEnumInfo;

import java.awt.Color;
import java.util.Locale;

/**
 * Trap model.
 * 
 */
public class IltTrap {


    // ---------------------------------------------------------------
    // Trap system
    // ---------------------------------------------------------------

    /**
     * Trap Alarm System.
     */
    private static IltAlarmSystem alarmSystem = null;

    static {
        Trace.BeginInit(IltTrap.class);
        Trace.EndInit(IltTrap.class);
    }

    /**
     * Returns the default instance of the Trap system initialized.
     * 
     * @return The default instance of the Trap system.
     */
    public static IltAlarmSystem GetAlarmSystem() {
        // Lazy creation with no synchronization. createAlarmSystem reads the Type constants, and a
        // Type built with the two-argument constructor calls back here, so either class can
        // trigger the other's setup.
        if (alarmSystem == null)
            createAlarmSystem();
        return alarmSystem;
    }

    /**
     * Creates and initializes the Trap alarm system.
     */
    private static void createAlarmSystem() {
        // Create the mapper
        IltDefaultTrapSystemMapper mapper = new IltDefaultTrapSystemMapper();

        // Create the alarm system
        alarmSystem = IltAlarmSystem.New(IltStateNames.TRAP,
                                                             mapper);

        // Creates severity state
        alarmSystem.setAlarmSeverityStateFactory(
            new IltAlarmSeverityStateFactory() {

                // Called for each severity added to the system. The state is named after the
                // severity, and its alternate name is set below.
                public IltAlarmSeverityState create(
                    IltAlarmSeverity severity) {
                    IltAlarmSeverityState s;
                    s = new IltAlarmSeverityState(
                        severity.getName(),                        
                        null,                                      
                        null,                                      
                        severity);                                 
                    // The alternate state name is "Type." followed by the severity name, e.g.
                    // "Type.ColdStart".
                    s.setAltName("Type."+severity.getName());
                    return s;
                }
            }
        );

        // Create mappings.
        mapper.addMapping(Type.LinkFailure);
        mapper.addMapping(Type.AuthenticationFailure);
        mapper.addMapping(Type.EGPNeighborLoss);
        mapper.addMapping(Type.WarmStart);
        mapper.addMapping(Type.ColdStart);
        // Mappings were added from LinkFailure (500) down to ColdStart (100), and severities below
        // are added in the reverse order. initialize() runs only after all five are mapped. Types
        // created later register with the mapper through Type(String, int).
        mapper.initialize();

        // Add all declared severities
        alarmSystem.add(Type.ColdStart);
        alarmSystem.add(Type.WarmStart);
        alarmSystem.add(Type.LinkFailure);
        alarmSystem.add(Type.AuthenticationFailure);
        alarmSystem.add(Type.EGPNeighborLoss);
    }

    
    // ---------------------------------------------------------------
    // Trap types
    // ---------------------------------------------------------------

    /**
     * Available Trap types with pre-defined properties:
     */
    public static class Type extends IlEnum implements IltAlarmSeverity, IlpMutableLabel 
    {
        public static Type ColdStart;

        public static Type WarmStart;

        public static Type LinkFailure;

        public static Type AuthenticationFailure;

        public static Type EGPNeighborLoss;

    	/**
         * Trap types defined in this class.
         */
        public static IlEnumInfo metainfo;

        static {
            Trace.BeginInit(Type.class);
            // Constructing the IlEnumInfo must leave the five public static Type fields non-null,
            // because the assignments below dereference them straight away.
            metainfo = new IlEnumInfo(Type.class);
            // Severity orders the types from LinkFailure (500, highest) down to ColdStart (100,
            // lowest). compareTo ranks by this number alone.
            LinkFailure.severity = 500;
            AuthenticationFailure.severity = 400;
            EGPNeighborLoss.severity = 300;
            WarmStart.severity = 200;
            ColdStart.severity = 100;
            LinkFailure.label = IltrString.Trap_LinkFailure;
            AuthenticationFailure.label = IltrString.Trap_AuthenticationFailure;
            EGPNeighborLoss.label = IltrString.Trap_EGPNeighborLoss;
            WarmStart.label = IltrString.Trap_WarmStart;
            ColdStart.label = IltrString.Trap_ColdStart;
            // These are resource keys looked up by getLabel. The label, or the name when there is
            // no label, is passed along with the key.
            LinkFailure.message = "ilog.tgo.Trap_LinkFailure";
            AuthenticationFailure.message = "ilog.tgo.Trap_AuthenticationFailure";
            EGPNeighborLoss.message = "ilog.tgo.Trap_EGPNeighborLoss";
            WarmStart.message = "ilog.tgo.Trap_WarmStart";
            ColdStart.message = "ilog.tgo.Trap_ColdStart";
            Trace.EndInit(Type.class);
        }

        /**
         * This constructor should be used to create a new enumeration value. The
         * new instance is automatically registered into this enumeration, the
         * trap alarm system and the trap system mapper.
         * @param name Name of the new type.
         * @param priority Severity of the new type.
         */
        public Type(String name, int priority) {
            super();
            setName(name);
            setSeverity(priority);
            metainfo.addElement(this);
            // Name and severity are set before this point because registration here and below may
            // read them, and hashCode depends on severity. This call creates the trap alarm system
            // if it does not exist yet.
            IltTrap.GetAlarmSystem().add(this);
            
            // add this to mapper
            IltDefaultTrapSystemMapper.RegisterType(this);
        }

        /**
         * @return Category of the enumeration.
         */
        public String getCategory() {
            return "Trap.Type";
        }

        /**
         * @param locale
         * @return return label for the specified locale.
         */
        public String getLabel(Locale locale) {
            // A null label falls back to the enumeration name. With no message key, that fallback
            // is returned as is.
            String l = label != null ? label : getName();
            if (message != null) {
                return IltrString.getString(message,
                        l, locale);
            }
            return l;
        }

        /**
         * Sets the label.
         * 
         * @see #getLabel
         * @param label New label for this enumeration.
         */
        public void setLabel(String label) {
            // Passing null makes getLabel fall back to the name again.
            this.label = label;
        }

        /**
         * @return return label for the locale of the given context.
         */
        public String getDescription(IlpContext ctx) {
            // ctx must not be null.
            return getLabel(ctx.getLocale());
        }

        /**
         * Sets the label.
         * 
         * @see #getDescription
         * 
         * @param descr New description for this enumeration.
         */
        public void setDescription(String descr) {
            // Description and label are one value; there is no separate description field.
            setLabel(descr);
        }

        /**
         * Sets a resource key for this enumeration.
         * 
         * @param message Key to a message.
         */
        public void setMessage(String message) {
            this.message = message;
        }

        /**
         * @return Priority of this enumeration.
         */
        public int getSeverity() {
            return severity;
        }

        /**
         * Modifies the priority of this enumeration.
         * @param priority New priority for this enumeration.
         */
        public void setSeverity(int priority) {
            this.severity = priority;
        }

        /**
         * Sets the name of this enumeration.
         * @param name New name for this enumeration.
         */
        public void setName(String name) {
            super.setName(name);
        };

        /**
         * Types with equal severity share a hash code and compare as 0. Changing the severity of a
         * type already held in a hash-based collection changes its hash code.
         */
        public int hashCode() {
            return severity;
        }

        public int compareTo(Object o) {
            // Any IltAlarmSeverity is comparable, not only a Type. Anything else, null included,
            // throws ClassCastException.
            if (!(o instanceof IltAlarmSeverity))
                throw new ClassCastException();
            IltAlarmSeverity p = (IltAlarmSeverity) o;
            // Explicit comparisons avoid the overflow that subtraction would cause:
            // Integer.MIN_VALUE minus 1 wraps to a positive value and would reverse the order.
            return ((getSeverity() == p.getSeverity()) ? 0
                    : ((getSeverity() < p.getSeverity()) ? -1 : 1));
        }

        /**
         * Copies another trap type.
         * 
         * @param at
         *            Trap type to copy.
         */
        public void copy(Type at) {
            // Severity is always copied. Label and message are copied only when the source has
            // one, so a null in the source keeps this type's value. The name is never copied.
            this.severity = at.severity;
            if (at.label != null)
                this.label = at.label;
            if (at.message != null)
                this.message = at.message;
        }
        
        private int severity;

        private String label;

        private String message;
        
        /**
         * Default constructor.
         */
        public Type() {
            // Unlike Type(String, int), this constructor registers nothing: the instance is not
            // added to metainfo, the alarm system or the mapper.
            super();
        }
        
    }

    /**
     * Sets default values for all attributes of the given trap type in
     * IltSettings, under the keys <code>category + "." + type name + "." +
     * property_name</code>.
     */
    public static void SetTypeMapping(Type severity, Color def, Color bright,
            Color dark, String abbreviation, String description) {
        // Keys have the form category.name.property, e.g. "Trap.Type.ColdStart.Color" for
        // ColdStart. This overload stores the values themselves.
        IltSettings.SetValue(severity.getCategory() + "."
                + severity.getName() + ".Color", def);
        IltSettings.SetValue(severity.getCategory() + "."
                + severity.getName() + ".BrightColor", bright);
        IltSettings.SetValue(severity.getCategory() + "."
                + severity.getName() + ".DarkColor", dark);
        IltSettings.SetValue(severity.getCategory() + "."
                + severity.getName() + ".Abbreviation", abbreviation);
        IltSettings.SetValue(severity.getCategory() + "."
                + severity.getName() + ".Description", description);
    }

    public static void SetTypeMapping(Type severity, IltKey.Color def,
                                      Color defValue, IltKey.Color bright,
                                      Color brightValue, IltKey.Color dark,
                                      Color darkValue, IltKey.String abbr,
                                      String abbrValue, IltKey.String description,
                                      String descriptionValue)
    {
        // Converts each IltKey to its legend key and delegates to the IlpColorKey overload.
        SetTypeMapping(severity, IltLegendKeyConverter.GetKey(def), defValue,
                       IltLegendKeyConverter.GetKey(bright), brightValue,
                       IltLegendKeyConverter.GetKey(dark), darkValue,
                       IltLegendKeyConverter.GetKey(abbr), abbrValue,
                       IltLegendKeyConverter.GetKey(description), descriptionValue);
    }

    public static void SetTypeMapping(Type severity, IlpColorKey def,
                                      Color defValue, IlpColorKey bright,
                                      Color brightValue, IlpColorKey dark,
                                      Color darkValue, IlpStringKey abbr,
                                      String abbrValue, IlpStringKey description,
                                      String descriptionValue)
    {
        // create legend
        IltClassLegend legend = (IltClassLegend) IltObject.GetClassLegend();
        // The values go to the class legend as initial values. IltSettings below stores the keys,
        // not the values, under the same names as in the Color overload, e.g.
        // "Trap.Type.LinkFailure.Color".
        legend.setInitValue(def, defValue);
        legend.setInitValue(bright, brightValue);
        legend.setInitValue(dark, darkValue);
        legend.setInitValue(abbr, abbrValue);
        legend.setInitValue(description, descriptionValue);

        // set default
        IltSettings.SetValue(severity.getCategory() + "."
                + severity.getName() + ".Color", def);
        IltSettings.SetValue(severity.getCategory() + "."
                + severity.getName() + ".BrightColor", bright);
        IltSettings.SetValue(severity.getCategory() + "."
                + severity.getName() + ".DarkColor", dark);
        IltSettings.SetValue(severity.getCategory() + "."
                + severity.getName() + ".Abbreviation", abbr);
        IltSettings.SetValue(severity.getCategory() + "."
                + severity.getName() + ".Description", description);
    }

    /**
     * Calling this method forces the initialization of the class, so that
     * its static attributes are initialized.
     */
    public static void ForceInit(IltForceClassInit initializer) { }

    /**
     * Constructor.
     */
    protected IltTrap() { }

    /**
     * Trap state of an object.
     * 
     */
    public static class State extends IltAlarmSystem.State implements
            Cloneable {

        static {
            Trace.BeginInit(State.class);

            Trace.EndInit(State.class);
        }
        
        /**
         * Returns the Alarm system associated to this state.
         * @return the Alarm system associated to this state.
         */
        public IltAlarmSystem getAlarmSystem()
        {
            // Every State refers to the one shared trap alarm system, which is created on first
            // use.
            return IltTrap.GetAlarmSystem();
        }

        public State() {
            // All counts are zero, so no severity gets an entry in the value.
            this(0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        }

        /**
         * Arguments come in two groups of five: new counts, then acknowledged counts. Each group
         * is ordered LinkFailure (500), AuthenticationFailure (400), EGPNeighborLoss (300),
         * WarmStart (200), ColdStart (100).
         */
        public State(int u500, int v400, int c300, int m200, int l100,
                     int a500, int av400, int ac300, int am200, int al100)
        {
            this.setMessage("ilog.tgo.Trap_States");
            initializeType(Type.LinkFailure, u500, a500);
            initializeType(Type.AuthenticationFailure, v400, av400);
            initializeType(Type.EGPNeighborLoss, c300, ac300);
            initializeType(Type.WarmStart, m200, am200);
            initializeType(Type.ColdStart, l100, al100);

        }

        /**
         * Constructor taking a state value as parameter.
         * 
         * @param value
         *            State value.
         */
        public State(IltAggregateStateValue value) {
            // Wraps the given value. The message key is set after super so that every constructor
            // ends with the same key.
            super(value);
            setMessage("ilog.tgo.Trap_States");
        }

        protected void initializeType(Type type, int num, int anum) {
            // A type whose two counts are both zero or negative gets no entry. Example:
            // initializeType(Type.WarmStart, 3, 0) stores a table holding only 3 new alarms under
            // the WarmStart severity state.
            if (num > 0 || anum > 0) {
                IltAlarmSeverityState severityState = getAlarmSystem().get(type);
                IltStateValueTable table = (IltAggregateStateValue)
                    severityState.createValue();
                if (num > 0) {
                    table.set(severityState.getNewAlarmState(), new Integer(num));
                }
                if (anum > 0) {
                    table.set(severityState.getAcknowledgedAlarmState(), new Integer(anum));
                }
                getValue().set(severityState, table);
            }
        }

        /**
         * Creates a duplicate of this state value.
         * 
         * @return A duplicate of this state value.
         */
        public Object clone() {
            return (State) super.clone();
        }

        /**
         * Tests whether the given object is another
         * trap State with the same values as this one.
         * 
         * @param other
         *            The object with which to test for equality.
         * @return true iff both have the same values.
         */
        public boolean equals(Object other) {
            // Only another IltTrap.State can be equal. Other IltAlarmSystem.State subclasses
            // holding the same values are not.
            if (other instanceof State)
                return super.equals(other);
            return false;
        }


        /**
         * Returns the highest severity for any new alarm.
         * 
         * @return Highest severity for any new alarm.
         */
        public IltAlarmSeverity getHighestNewAlarmSeverity()
        {
            return internalGetHighestNewAlarmSeverity();
        }

        /**
         * Returns the highest severity for any new alarm.
         * 
         * @param defaultValue
         *            Returned when there is no alarm in this state.
         * @return Highest severity for any new alarm.
         */
        public IltAlarmSeverity getHighestNewAlarmSeverity(
            IltAlarmSeverity defaultValue)
        {
            return internalGetHighestNewAlarmSeverity(defaultValue);
        }

        /**
         * Returns the highest severity for any acknowledged alarm.
         * 
         * @return Highest severity for any acknowledged alarm.
         */
        public IltAlarmSeverity getHighestAcknowledgedAlarmSeverity()
        {
            return internalGetHighestAcknowledgedAlarmSeverity();
        }

        /**
         * Returns the highest severity for any acknowledged alarm.
         * 
         * @param defaultValue
         *            Returned when there is no acknowledged alarm in
         *            this state.
         * @return Highest severity for any acknowledged alarm.
         */
        public IltAlarmSeverity getHighestAcknowledgedAlarmSeverity(
            IltAlarmSeverity defaultValue)
        {
            return internalGetHighestAcknowledgedAlarmSeverity(defaultValue);
        }

        /**
         * Returns the highest severity for any new and acknowledged alarm.
         * 
         * @return Highest severity for any new and
         *         acknowledged alarm.
         */
        public IltAlarmSeverity getHighestAlarmSeverity()
        {
            return internalGetHighestAlarmSeverity();
        }

        /**
         * Returns the highest severity for any new and acknowledged alarm.
         * 
         * @param defaultValue
         *            Returned when there is no alarm in this state.
         * @return Highest severity for any new and
         *         acknowledged alarm.
         */
        public IltAlarmSeverity getHighestAlarmSeverity(
            IltAlarmSeverity defaultValue)
        {
            return internalGetHighestAlarmSeverity(defaultValue);
        }
        
    }

    
}
