/*
 * Exposes the Misc state system to CSS and lets CSS add or update secondary states. setStates
 * looks up each incoming state first by its prefixed name and then by its plain name. A match
 * receives the incoming values. Otherwise the state is recorded as a CSS entity, added to the
 * metainfo and the state system, and initialized by that system's mapper.
 */
package ilog.tgo.resource.renderer;

import ilog.tgo.mapper.state.IltMiscStateSystemMapper;
import ilog.tgo.model.IltMisc;
import ilog.tgo.model.IltState;
import ilog.tgo.model.internal.IltBaseSystem;
import ilog.tgo.resource.css.internal.IltCSSConstants;
import ilog.tgo.resource.css.internal.IltObjectCSSEntity;
import ilog.tgo.resource.css.internal.IltSettingsCSSUtil;

public class IltMiscRenderer extends IltSettingsRenderer {
    public IltMiscRenderer() {
        this.addElements(IltMisc.StateSystem().states());
    }

    /**
     * @see ilog.tgo.resource.renderer.IltSettingsRenderer#reset()
     */
    @Override
    public void reset() {
    }

    public String getCSSClass() {
        return null;
    }

    public String getCSSType() {
        return "Misc";
    }

    public void setStates(final IltMisc.SecState[] states) {
        for (int i = 0; i < states.length; i++) {
            final IltMisc.SecState one = states[i];
            // A null element ends the loop, so any states after it are ignored.
            if (one == null)
                break;
            // The incoming state's default is cleared before the state is copied onto a match or
            // registered.
            one.setDefault(null);
            final String prefixedName = IltSettingsCSSUtil.addPrefix(one.getName(),
                IltCSSConstants.MISC_SECSTATE_PREFIX);
            // The prefixed name finds a built-in state given by its short name; a state added here
            // keeps its own name, so it is found again under that name.
            IltState secState = (IltMisc.SecState) IltMisc.SecState.metainfo.getState(prefixedName);
            if (secState == null)
                secState = (IltMisc.SecState) IltMisc.SecState.metainfo.getState(one.getName());
            if (secState != null) {
                secState.copy(one);
                continue;
            }
            addEntity(new IltObjectCSSEntity(one, prefixedName, prefixedName,
                "ilog.tgo.model.IltState", "setting"));
            IltMisc.SecState.metainfo.addState(one);
            // The mapper is reached through casts. The Misc state system must be an IltBaseSystem
            // whose mapper is an IltMiscStateSystemMapper, or a ClassCastException is thrown.
            IltMisc.StateSystem().add(one);
            ((IltMiscStateSystemMapper) ((IltBaseSystem) IltMisc.StateSystem())
                .getMapper()).initializeState(one);
        }
    }
}
