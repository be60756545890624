package ilog.tgo.resource.renderer;

import ilog.tgo.mapper.state.IltSANStateSystemMapper;
import ilog.tgo.model.IltLimitedNumericState;
import ilog.tgo.model.IltSAN;
import ilog.tgo.model.internal.IltBaseSystem;
import ilog.tgo.resource.css.internal.IltCSSConstants;
import ilog.tgo.resource.css.internal.IltObjectCSSEntity;
import ilog.tgo.resource.css.internal.IltSettingsCSSUtil;

/**
 * Exposes the SAN secondary states as CSS children of type "SAN". There is no CSS class.
 */
public class IltSANRenderer extends IltSettingsRenderer{
    /** Constructor.
     */
    public IltSANRenderer() {
        addElements( IltSAN.StateSystem().states() );
    }

    @Override
    public void reset(){
        // nothing to do
    }

    public String getCSSClass(){
        return null;
    }

    public String getCSSType(){
        return "SAN";
    }

    /** Sets the states.
     * @param states  the states.
     */
    public void setStates( IltSAN.SecState[] states ){
        // Stops at the first null element.
        for( int i = 0; i < states.length; i++ ) {
            IltSAN.SecState state = states[i];
            if(state == null)
                break;
            String name = IltSettingsCSSUtil.addPrefix(state.getName(), IltCSSConstants.SAN_SECSTATE_PREFIX);
            // Lookup uses the prefixed name, then the state's own name, under which a state added
            // here is registered. An existing state is updated in place by copy rather than
            // replaced.
            IltLimitedNumericState state2 = (IltSAN.SecState)IltSAN.SecState.metainfo.getState( name );
            if( state2 == null )
                state2 = (IltSAN.SecState)IltSAN.SecState.metainfo.getState( state.getName() );
            if( state2 != null ){
                state2.copy( state );
            }else{
                // A new state goes to the entity list, metainfo and the state system. The mapper
                // is initialized after the state is in the system.
                addEntity(new IltObjectCSSEntity(state, name, name, "ilog.tgo.model.IltState", "setting"));
                IltSAN.SecState.metainfo.addState( state );
                IltSAN.StateSystem().add( state );
                IltSANStateSystemMapper mapper = (IltSANStateSystemMapper)((IltBaseSystem)IltSAN.StateSystem()).getMapper();
                mapper.initializeMapper( state );
            }
        }
    }
}
