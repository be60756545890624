package ilog.tgo.model;

import ilog.tgo.mapper.state.IltPerformanceStateSystemMapper;
import ilog.tgo.model.internal.IltBaseSystem;
import ilog.tgo.model.internal.IltStateNames;
import ilog.tgo.resource.internal.IltrString;
import ilog.tgo.util.Trace;
import ilog.tgo.util.internal.IltForceClassInit;

/**
 * This class is used to indicate all possible
 * Performance
 * states. The available <code>IltPerformance</code> states are:
 *<ul>
 *<li>
 * <code>SecState.Input</code>
 *</li>
 *<li>
 * <code>SecState.In</code>
 *</li>
 *<li>
 * <code>SecState.In_Kb</code>
 *</li>
 *<li>
 * <code>SecState.In_Mb</code>
 *</li>
 *<li>
 * <code>SecState.In_Gb</code>
 *</li>
 *<li>
 * <code>SecState.Output</code>
 *</li>
 *<li>
 * <code>SecState.Out</code>
 *</li>
 *<li>
 * <code>SecState.Out_Kb</code>
 *</li>
 *<li>
 * <code>SecState.Out_Mb</code>
 *</li>
 *<li>
 * <code>SecState.Out_Gb</code>
 *</li>
 *<li>
 * <code>SecState.Generic</code>
 *</li>
 *<li>
 * <code>SecState.Print</code>
 *</li>
 *<li>
 * <code>SecState.Power</code>
 *</li>
 *<li>
 * <code>SecState.Temperature</code>
 *</li>
 *<li>
 * <code>SecState.Bandwidth</code>
 *</li>
 *</ul>
 *
 * The Performance states are handled as usual by a display depending
 * on the style configuration of the graphic ojects in the graphic
 * manager. Each Performance state is rendered on an object by a particular shape
 * based on the style and the Performance state system mapper defining
 * which Performance state corresponds to which Performance value for given
 * objects. Any default mapper can be replaced by a custom mapper. For more
 * details, see {@link ilog.tgo.mapper.state.IltPerformanceStateSystemMapper}.
 */

public class IltPerformance {


    static{
        // The state system is built when the class is loaded, not only on first use.
        Trace.BeginInit(IltPerformance.class);
        StateSystem();
        Trace.EndInit(IltPerformance.class);
    }

    /**
     * The body is empty on purpose. Calling this static method forces the static initializer above
     * to run.
     */
    public static void ForceInit(IltForceClassInit c) {

    }

    /**
     * All members are static, and instances carry no state.
     */
    protected IltPerformance(){}

    private static IltStateSystem stateSystem;

    /**
     * Returns the Performance State System.
     */
    public static IltStateSystem StateSystem() {
        if (stateSystem == null) {
            // stateSystem is assigned before initializeStateSystem runs, because that method calls
            // StateSystem() again. If it were assigned afterwards, that call would see null and
            // recurse without end.
            stateSystem = IltStateSystem.New(IltStateNames.PERFORMANCE,
                                              new IltPerformanceStateSystemMapper());
            initializeStateSystem();
        }
        return stateSystem;
    }

    /**
     * Creates a new SecState, adds it to the state system and initializes
     * the mapper for it.
     */
    public static SecState NewSecState(String name, String label) {
        // States created here have no resource name for internationalization.
        SecState res = new SecState(name, label, null);
        // The state is added before the mapper is initialized for it. The mapper must be an
        // IltPerformanceStateSystemMapper and the system an IltBaseSystem, or the casts throw
        // ClassCastException.
        StateSystem().add(res);
        ((IltPerformanceStateSystemMapper) ((IltBaseSystem) StateSystem()).getMapper()).initializeMapper(res);
        return res;
    }


    // ----------------------------------------------------------------
    // Initializations
    // ----------------------------------------------------------------

    private static void initializeStateSystem() {
        // The first use of SecState.Input initializes SecState, so all predefined states exist
        // before they are added.
        IltStateSystem system = StateSystem();

        // States are added in this order, and the mapper is initialized once, after the last add.
        system.add(SecState.Input);
        system.add(SecState.In);
        system.add(SecState.In_Kb);
        system.add(SecState.In_Mb);
        system.add(SecState.In_Gb);
        system.add(SecState.Output);
        system.add(SecState.Out);
        system.add(SecState.Out_Kb);
        system.add(SecState.Out_Mb);
        system.add(SecState.Out_Gb);
        system.add(SecState.Print);
        system.add(SecState.Generic);
        system.add(SecState.Power);
        system.add(SecState.Temperature);
        system.add(SecState.Bandwidth);

        ((IltPerformanceStateSystemMapper) ((IltBaseSystem) system).getMapper()).initialize();
    }

    // ----------------------------------------------------------------
    // Performance SecState Class
    // ----------------------------------------------------------------


    public static class SecState extends IltLimitedNumericState {

        /**
         * Input per second
         */
        public static SecState Input;

        /**
         * Input per second
         */
        public static SecState In;

        /**
         * Kbytes per second In
         */
        public static SecState In_Kb;
        /**
         * Mbytes per second In
         */
        public static SecState In_Mb;
        /**
         * Gb per second In
         */
        public static SecState In_Gb;

        /**
         * Output per second
         */
        public static SecState Output;

        /**
         * Output per second
         */
        public static SecState Out;

        /**
         * K bytes per second Out
         */
        public static SecState Out_Kb;
        /**
         * Mbytes per second Out
         */
        public static SecState Out_Mb;
        /**
         * Gb per second Out
         */
        public static SecState Out_Gb;

        /**
         * Pages per Minute
         */
        public static SecState Print;

        /**
         * System Specific
         */
        public static SecState Generic;

        /**
         * Power
         */
        public static SecState Power;

        /**
         * Temperature
         */
        public static SecState Temperature;

        /**
         * Bandwidth
         */
        public static SecState Bandwidth;

        /**
         * Metainfo of the Performance secondary state class.
         */
        public static IltStateInfo metainfo;

        static {
            Trace.BeginInit(SecState.class);

            // Each predefined state passes its resource name under the ilog.tgo prefix, unlike
            // states created through NewSecState.
            Input = new SecState(IltStateNames.PERFORMANCE_SECSTATE_INPUT,
                                IltrString.Performance_SecState_Input,
                                "ilog.tgo.Performance_SecState_Input");
            In = new SecState(IltStateNames.PERFORMANCE_SECSTATE_IN,
                                IltrString.Performance_SecState_In,
                                "ilog.tgo.Performance_SecState_In");
            In_Kb = new SecState(IltStateNames.PERFORMANCE_SECSTATE_IN_KB,
                                IltrString.Performance_SecState_In_Kb,
                                "ilog.tgo.Performance_SecState_In_Kb");
            In_Mb = new SecState(IltStateNames.PERFORMANCE_SECSTATE_IN_MB,
                                IltrString.Performance_SecState_In_Mb,
                                "ilog.tgo.Performance_SecState_In_Mb");
            In_Gb = new SecState(IltStateNames.PERFORMANCE_SECSTATE_IN_GB,
                                IltrString.Performance_SecState_In_Gb,
                                "ilog.tgo.Performance_SecState_In_Gb");
            Output = new SecState(IltStateNames.PERFORMANCE_SECSTATE_OUTPUT,
                                IltrString.Performance_SecState_Output,
                                "ilog.tgo.Performance_SecState_Output");
            Out = new SecState(IltStateNames.PERFORMANCE_SECSTATE_OUT,
                                IltrString.Performance_SecState_Out,
                                "ilog.tgo.Performance_SecState_Out");
            Out_Kb = new SecState(IltStateNames.PERFORMANCE_SECSTATE_OUT_KB,
                                IltrString.Performance_SecState_Out_Kb,
                                "ilog.tgo.Performance_SecState_Out_Kb");
            Out_Mb = new SecState(IltStateNames.PERFORMANCE_SECSTATE_OUT_MB,
                                IltrString.Performance_SecState_Out_Mb,
                                "ilog.tgo.Performance_SecState_Out_Mb");
            Out_Gb = new SecState(IltStateNames.PERFORMANCE_SECSTATE_OUT_GB,
                                IltrString.Performance_SecState_Out_Gb,
                                "ilog.tgo.Performance_SecState_Out_Gb");
            Print = new SecState(IltStateNames.PERFORMANCE_SECSTATE_PRINT,
                                IltrString.Performance_SecState_Print,
                                "ilog.tgo.Performance_SecState_Print");
            Generic = new SecState(IltStateNames.PERFORMANCE_SECSTATE_GENERIC,
                                IltrString.Performance_SecState_Generic,
                                "ilog.tgo.Performance_SecState_Generic");
            Power = new SecState(IltStateNames.PERFORMANCE_SECSTATE_POWER,
                                IltrString.Performance_SecState_Power,
                                "ilog.tgo.Performance_SecState_Power");
            Temperature = new SecState(IltStateNames.PERFORMANCE_SECSTATE_TEMPERATURE,
                                IltrString.Performance_SecState_Temperature,
                                "ilog.tgo.Performance_SecState_Temperature");
            Bandwidth = new SecState(IltStateNames.PERFORMANCE_SECSTATE_BANDWIDTH,
                                IltrString.Performance_SecState_Bandwidth,
                                "ilog.tgo.Performance_SecState_Bandwidth");

            // The metainfo is created only after every predefined state has been constructed.
            metainfo = new IltStateInfo(SecState.class, "IltPerformance.SecState");

            Trace.EndInit(SecState.class);
        }

        /**
         * Protected constructor.
         *
         * @param name The name of this <code>IltPerformance.SecState</code>
         * @param label A user-friendly label, used in the default stylesheet to display the
         * corresponding labels in buttons in the graphic user interface.
         * @param res_name The name of the resource used for internationalization.
         */
        protected SecState(String name, String label, String res_name) {
            // There is no default value. The bounds are MaxValue and MinValue, and both are
            // enforced.
            this(name, label, res_name, null, MaxValue, true, MinValue, true);
        }

        /**
         * Protected constructor.
         *
         * @param name The name of this <code>IltPerformance.SecState</code>
         * @param label A user-friendly label, used in the default stylesheet to display the
         * corresponding labels in buttons in the graphic user interface.
         * @param res_name The name of the resource used for internationalization.
         * @param defaultvalue The default value associated with this <code>IltPerformance.SecState</code>
         * @param maxvalue The maximum value allowed for this <code>IltPerformance.SecState</code>
         * @param isMaxControlled Indicates whether to use the specified maximum value.
         * @param minvalue The minimum value allowed for this <code>IltPerformance.SecState</code>
         * @param isMinControlled Indicates whether to use the specified minimum value.
         */
        protected SecState(String          name,
                          String          label,
                          String          res_name,
                          Number          defaultvalue,
                          Number          maxvalue,
                          boolean         isMaxControlled,
                          Number          minvalue,
                          boolean         isMinControlled) {
            super(name, label, res_name, defaultvalue, maxvalue, isMaxControlled, minvalue, isMinControlled);
        }

        /**
         * This leaves the name, label and bounds unset.
         */
        public SecState() {}

    }

}
