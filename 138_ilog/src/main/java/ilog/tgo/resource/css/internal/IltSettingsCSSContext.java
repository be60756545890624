package ilog.tgo.resource.css.internal;

import ilog.cpl.css.function.IlpFormatFunction;
import ilog.cpl.css.function.IlpImageFunction;
import ilog.cpl.css.internal.IlpCSSContext;
import ilog.cpl.css.internal.IlpCSSJTGO;
import ilog.cpl.css.internal.IlpStyleSheetConfiguration;
import ilog.cpl.service.IlpContext;
import ilog.tgo.resource.IltSettings;
import ilog.views.util.cssbeans.IlvCSSBeans;

/**
 * Defines a css context for settings css.
 */
public class IltSettingsCSSContext extends IlpCSSContext {

    private IlpContext context;
    private IltSettings settings;

    /**
     * Creates a new iltSetting CSS context.
     *
     * @param settings - Where to apply the CSS.
     * @param context  - The ILOG CPL context.
     */
    public IltSettingsCSSContext(IltSettings settings, IlpContext context) {
        // The default module name "Settings" is the same string as
        // IltCSSConstants.SETTINGS_GLOBAL_TYPE.
        this(settings, context, "Settings");
    }

    /**
     * Creates a new iltSetting CSS context.
     *
     * @param settings   - Where to apply the CSS.
     * @param context    - The ILOG CPL context.
     * @param moduleName - The module name.
     */
    protected IltSettingsCSSContext(IltSettings settings, IlpContext context, String moduleName) {
        // The lazy initializers below read context and settings, so they must only run after these
        // assignments.
        super(moduleName);
        this.context = context;
        this.settings = settings;
    }

    /**
     * Returns the CPL Context associated with the CSSContext.
     *
     * @return The CPL Context associated with the CSSContext.
     */
    public IlpContext getContext() {
        return this.context;
    }

    /**
     * Customizes the CSS values for all registered IlvValue with every entities in
     * current model.
     * <p>
     * This method must be called to build all style sheets and register all theses
     * default values for GUIBuilder contextual values.
     */
    public synchronized void customize() {
        // Overridden only to make customization synchronized on this context.
        super.customize();
    }

    protected void interpretationLazyInitialization() {
        // The interpreter is built on the CPL context, then gets its functions; without
        // initFunctions, style sheets could not call the image and format functions.
        this.interpretation = new IlpCSSJTGO(this.context);
        initFunctions(this.interpretation);

    }

    protected void moduleModelLazyInitialization() {
        this.moduleModel = new IltSettingsCSSModel(this.settings, this.moduleName);
    }

    protected void styleSheetConfigurationLazyInitialization() {
        this.ssConfig = new IlpStyleSheetConfiguration();
    }

    /**
     * Registers built-in functions for the given CSS beans
     * @param beans the CSS beans for which to register functions.
     */
    protected void initFunctions(IlvCSSBeans beans) {
        // Base functions are registered first; the image and format functions are then added, each
        // built on this context's CPL context.
        super.initFunctions(beans);
        IlpContext ctxt = getContext();
        // Register  functions
        beans.registerFunction(new IlpImageFunction(ctxt));
        beans.registerFunction(new IlpFormatFunction(ctxt));
    }
}
