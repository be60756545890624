/*
 * Exposes SONET protection states as CSS children under type "SONET", and lets setProtections
 * update known protections or add new ones. A new protection is entered as a CSS entity, renamed,
 * and registered in the metainfo and the state system. Its mapper is then initialized for it.
 */
package ilog.tgo.resource.renderer;

import ilog.tgo.mapper.state.IltSONETStateSystemMapper;
import ilog.tgo.model.IltSONET;
import ilog.tgo.model.IltState;
import ilog.tgo.model.internal.IltBaseSystem;
import ilog.tgo.resource.css.internal.IltCSSConstants;
import ilog.tgo.resource.css.internal.IltObjectCSSEntity;
import ilog.tgo.resource.css.internal.IltSettingsCSSUtil;

public class IltSONETRenderer extends IltSettingsRenderer{
    /** Constructor.
     */
    public IltSONETRenderer() {
        addElements( IltSONET.Protection.metainfo.states() );
    }


    @Override
    public void reset(){
        // nothing to do
    }

    public String getCSSClass(){
        return null;
    }

    public String getCSSType(){
        return "SONET";
    }

    /** Sets the protections.
     * @param protections  the protections.
     */
    public void setProtections( IltSONET.Protection[] protections ){
        for( int i = 0; i < protections.length; i++ ) {
            IltSONET.Protection protection = protections[i];
            if(protection == null)
                break;
            // Lookup uses the name with any prefix stripped, and a match is overwritten in place
            // by copy, so the registered object is kept.
            String name = IltSettingsCSSUtil.removeAnyPrefix(protection.getName());
            IltState protection2 = (IltSONET.Protection)IltSONET.Protection.metainfo.getState( name );
            if( protection2 != null ){
                protection2.copy( protection );
            }else{
                // The entity name is built before the rename below, so the CSS entity keeps the
                // prefixed form.
                String prefixedName = IltSettingsCSSUtil.addPrefix(protection.getName(), IltCSSConstants.SONET_PROTECTION_PREFIX);
                addEntity(new IltObjectCSSEntity(protection, prefixedName, prefixedName, "ilog.tgo.model.IltState", "setting"));
                // Renaming to the stripped name before registering matches the name the lookup
                // above uses.
                protection.setName(name);
                IltSONET.Protection.metainfo.addState( protection );
                // The protection is added under both the from and the to protection paths.
                IltSONET.StateSystem().add( IltSONET.GetFromProtectionsPath(), protection );
                IltSONET.StateSystem().add( IltSONET.GetToProtectionsPath(), protection );
                IltSONETStateSystemMapper mapper = (IltSONETStateSystemMapper)((IltBaseSystem)IltSONET.StateSystem()).getMapper();
                mapper.initializeProtection( protection );
            }
        }
    }
}
