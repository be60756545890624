package ilog.tgo.resource.renderer;

import ilog.tgo.mapper.state.IltPerformanceStateSystemMapper;
import ilog.tgo.model.IltLimitedNumericState;
import ilog.tgo.model.IltPerformance;
import ilog.tgo.model.internal.IltBaseSystem;
import ilog.tgo.resource.css.internal.IltCSSConstants;
import ilog.tgo.resource.css.internal.IltObjectCSSEntity;
import ilog.tgo.resource.css.internal.IltSettingsCSSUtil;

/**
 * Exposes the performance secondary states as CSS children of type "Performance". There is no CSS
 * class.
 */
public class IltPerformanceRenderer extends IltSettingsRenderer{
    /** Constructor.
     */
    public IltPerformanceRenderer() {
        addElements( IltPerformance.StateSystem().states() );
    }

    @Override
    public void reset(){
        // nothing to do
    }

    public String getCSSClass(){
        return null;
    }

    public String getCSSType(){
        return "Performance";
    }

    /** Sets the states.
     * @param states  the states.
     */
    public void setStates( IltPerformance.SecState[] states ){
        // Stops at the first null element.
        for( int i = 0; i < states.length; i++ ) {
            IltPerformance.SecState state = states[i];
            if(state == null)
                break;
            String name = IltSettingsCSSUtil.addPrefix(state.getName(), IltCSSConstants.PERF_SECSTATE_PREFIX);
            // Lookup uses the prefixed name, then the state's own name, under which a state added
            // here is registered. An existing state is updated in place by copy, so holders of
            // that state object see the new values.
            IltLimitedNumericState state2 = (IltPerformance.SecState)IltPerformance.SecState.metainfo.getState( name );
            if( state2 == null )
                state2 = (IltPerformance.SecState)IltPerformance.SecState.metainfo.getState( state.getName() );
            if( state2 != null ){
                state2.copy( state );
            }else{
                // A new state is added as an entity, to metainfo and to the state system. Its
                // mapper is initialized last, once the state is in the system.
                addEntity(new IltObjectCSSEntity(state, name, name, "ilog.tgo.model.IltState", "setting"));
                IltPerformance.SecState.metainfo.addState( state );
                IltPerformance.StateSystem().add( state );
                IltPerformanceStateSystemMapper mapper = (IltPerformanceStateSystemMapper)((IltBaseSystem)IltPerformance.StateSystem()).getMapper();
                mapper.initializeMapper( state );
            }
        }
    }
}
