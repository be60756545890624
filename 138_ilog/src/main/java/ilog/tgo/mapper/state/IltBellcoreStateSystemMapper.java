/*
 * Maps Bellcore states onto graphics: the primary state picks a base style, and each secondary
 * state picks an image whose setting depends on the primary state. initialize registers one
 * primary mapper and one secondary mapper per secondary state in the Bellcore state system. The
 * value getters are created lazily and kept in static fields, so all mappers share them. The
 * primary-state getter can be replaced through SetPrimaryStateBaseStyleGetter, and the wrapper
 * built in initialize looks it up on every call.
 */
package ilog.tgo.mapper.state;

import ilog.tgo.graphic.IltBaseStyle;
import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.internal.IltBaseStyleValueGetter;
import ilog.tgo.graphic.internal.IltImageMappingValueGetter;
import ilog.tgo.model.IltBellcore;
import ilog.tgo.model.IltBellcoreObjectState;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltState;
import ilog.tgo.model.IltStateSystem;
import ilog.tgo.model.internal.IltStatePath;
import ilog.tgo.resource.IltSettings;
import ilog.tgo.resource.internal.IltSettingsUtil;
import ilog.tgo.util.Trace;

import java.awt.Image;
import java.util.Enumeration;

public class IltBellcoreStateSystemMapper extends IltStateSystemMapper {

  
  /**
   * Image getter shared by every secondary-state mapper; null until GetSecStateImageMappingGetter
   * first builds it.
   */
  static IltImageMappingValueGetter secStateImageMappingGetter;
  /**
   * Base-style getter for the primary state; null until first requested or set, and replaceable at
   * any time.
   */
  private static IltBaseStyleValueGetter primaryStateBaseStyleGetter;  
  
  static {
    Trace.BeginInit(IltBellcoreStateSystemMapper.class);        
    Trace.EndInit(IltBellcoreStateSystemMapper.class);
  }
  
  
  public static Image GetSecStateMapping(IltObject object,
                                         IltGraphic graphic,                                         
                                         IltBellcore.SecState secState) {
    // The object's state must be an IltBellcoreObjectState, or this cast throws.
    IltBellcoreObjectState state = (IltBellcoreObjectState) object.getObjectState();    
    IltBellcore.State priState = state.getState();    
    String settingKey = null;
    // The primary state selects the settings pattern: DisabledIdle uses the OOS pattern,
    // EnabledIdle NT and EnabledActive CT, each filled with the secondary state's name.
    if (priState == IltBellcore.State.DisabledIdle) {
      settingKey = IltSettingsUtil.
          getSettingName(IltSettingsUtil.OOS_STATE_PATTERN, secState.getName());
    } else if (priState == IltBellcore.State.EnabledIdle) {
      settingKey = IltSettingsUtil.
          getSettingName(IltSettingsUtil.NT_STATE_PATTERN, secState.getName());
    } else if (priState == IltBellcore.State.EnabledActive) {
      settingKey = IltSettingsUtil.
          getSettingName(IltSettingsUtil.CT_STATE_PATTERN, secState.getName());
    }
    // Any other primary state leaves the key null, so no image is shown.
    if (settingKey != null) {
      return IltSettings.GetImage(settingKey);
    } else {
      return null;
    }    
  }  
  
  public static IltImageMappingValueGetter GetSecStateImageMappingGetter() {
    if (secStateImageMappingGetter == null) {      
      secStateImageMappingGetter =
        new IltImageMappingValueGetter() {
          public Image get(IltObject object, IltGraphic graphic, IltStatePath statePath) {                        
            IltState state = statePath.getLastPathComponent();
            // PrePostService and Unequipped get an image only while the primary state is not
            // DisabledIdle; every other secondary state always delegates to GetSecStateMapping.
            if (state == IltBellcore.SecState.PrePostService ||
                state == IltBellcore.SecState.Unequipped) {                                
               IltBellcoreObjectState secState = 
              (IltBellcoreObjectState) object.getObjectState();        
              // No image for these states while out of service
              if (secState.getState() != IltBellcore.State.DisabledIdle) {
                return 
                  IltBellcoreStateSystemMapper.GetSecStateMapping(object, graphic, (IltBellcore.SecState) state);
              }
            } else {
              return 
                IltBellcoreStateSystemMapper.GetSecStateMapping(object, graphic, (IltBellcore.SecState) state);
            }
            // Reached only for those two secondary states while the primary state is DisabledIdle.
            return null;
          }
      };
    }
    return secStateImageMappingGetter;
  }  

  public static IltBaseStyleValueGetter GetPrimaryStateBaseStyleGetter() {
    if (primaryStateBaseStyleGetter == null) {
      initPrimaryStateBaseStyleGetter();      
    }
    return primaryStateBaseStyleGetter;
  }
  
  public static void SetPrimaryStateBaseStyleGetter(IltBaseStyleValueGetter getter) {
    primaryStateBaseStyleGetter = getter;
  }   
  
  private static void initPrimaryStateBaseStyleGetter() {
    primaryStateBaseStyleGetter =
      new IltBaseStyleValueGetter() {
        public IltBaseStyle get(IltObject object,
                                IltGraphic graphic) {
          IltBellcore.State priState = 
            ((IltBellcoreObjectState) object.getObjectState()).getState();          
          if (priState == IltBellcore.State.DisabledIdle) {
            IltBellcoreObjectState state = 
              (IltBellcoreObjectState) object.getObjectState();        
            // Out of service with any of these three secondary states means not installed; with
            // none of them it is plain out of service.
            if (state.hasSecState(IltBellcore.SecState.PrePostService) || 
                state.hasSecState(IltBellcore.SecState.Unequipped) ||
                state.hasSecState(IltBellcore.SecState.Unassigned)) {
              return IltBaseStyle.NotInstalled;
            }
            return IltBaseStyle.OutOfService;
          } else if (priState == IltBellcore.State.EnabledIdle) {
            return IltBaseStyle.NoTraffic;
          } else if (priState == IltBellcore.State.EnabledActive) {
            return IltBaseStyle.CarryingTraffic;
          } else
            return null;
        }
      };
  }    
    

  @Override
  public void initialize() {

    IltStatePath primaryPath = IltBellcore.GetPrimaryStatePath();
    // The wrapper fetches the static getter on each call, so calling
    // SetPrimaryStateBaseStyleGetter after initialize still changes the styles produced.
    IltBaseStyleValueGetter getter =
      new IltBaseStyleValueGetter() {
      public IltBaseStyle get(IltObject object,
                              IltGraphic graphic) {                
        IltBaseStyleValueGetter primaryStateBaseStyleGetter = 
          IltBellcoreStateSystemMapper.GetPrimaryStateBaseStyleGetter();
        return primaryStateBaseStyleGetter.get(object, graphic);                
      }                
    };
    this.add(primaryPath, new IltPrimaryStateMapper(getter));

    // For each secondary states in Bellcore, given that we use the same images,
    // we create this template mapping    

    IltStateSystem bellcoreStateSystem = IltBellcore.StateSystem();
    Object secondaryMapping = null;
    Enumeration states = bellcoreStateSystem.states();
    while (states.hasMoreElements()) {
      IltState state = (IltState) states.nextElement();
      // Only secondary states get a mapper here; the primary state is already covered above.
      if (state instanceof IltBellcore.SecState) {
        IltBellcore.SecState secState = (IltBellcore.SecState) state;
        // Each secondary mapper is keyed by a path built from a null first argument and the state,
        // and all of them share one image getter.
        this.add(new IltStatePath(null, secState),
                 new IltSecondaryStateMapper(IltBellcoreStateSystemMapper.
                                             GetSecStateImageMappingGetter()));
      }
    }
  }

}
