/*
 * Resolves images for the tgo layer by putting a fixed table of symbolic names and bundled image
 * paths on top of the inherited per-repository image store. A static block fills
 * predefinedImageLocations once. getPredefinedImageByName turns a name into a path, and
 * loadPredefinedImage loads that path through the default context's URL access service, caching
 * the result in the static loadedImages map that every instance shares. The getImage override
 * tries the instance's local images first, then that shared cache of bundled paths, then this
 * repository's own URL access service, and finally a placeholder image. getImageLocation and
 * getImageLocations also read the shared cache, so bundled images can be mapped back to their
 * paths.
 */
package ilog.tgo.service;

import ilog.cpl.IlpSystem;
import ilog.cpl.service.IlpContext;
import ilog.cpl.service.IlpDefaultImageRepository;
import ilog.cpl.service.IlpServiceLoggers;
import ilog.cpl.service.IlpURLAccessService;
import ilog.views.util.IlvImageUtil;

import java.awt.Image;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

/**
 * Version of the default image repository that resolve predefined icon indirection names. The
 * names resolves to some of the tgo images
 */
public class IltDefaultImageRepository extends IlpDefaultImageRepository {
  
  /**
   * Maps each symbolic name to a resource path and is filled only by the static block below. Keys
   * are unique, but several names share one path, for example StandbyOOS and ColdStandbyOOS.
   * loadPredefinedImage accepts and caches paths, not names.
   */
  static Map predefinedImageLocations = new HashMap();
  
  static {
    
    // namespace tgo
    predefinedImageLocations.put("Transparent","ilog/tgo/ilt_transparent.png");
    predefinedImageLocations.put("Lock","ilog/tgo/ilt_locked.png");
    predefinedImageLocations.put("Busy","ilog/tgo/ilt_busy.png");
    predefinedImageLocations.put("Info","ilog/tgo/ilt_infoicon.png");
    predefinedImageLocations.put("InfoAck","ilog/tgo/ilt_infoicn2.png");
    predefinedImageLocations.put("Sys","ilog/tgo/ilt_sysicon.png");
    predefinedImageLocations.put("SysAck","ilog/tgo/ilt_sysicn2.png");
    
    // namespace tgo/functions
    predefinedImageLocations.put("Transport","ilog/tgo/functions/Transport.png");
    predefinedImageLocations.put("ADM","ilog/tgo/functions/TransportADM.png");
    predefinedImageLocations.put("TransportCrossConnect","ilog/tgo/functions/TransportCrossConnect.png");
    predefinedImageLocations.put("Regenerator","ilog/tgo/functions/TransportRegenerator.png");
    predefinedImageLocations.put("LTE","ilog/tgo/functions/TransportLTE.png");
    predefinedImageLocations.put("Switch","ilog/tgo/functions/Switch.png");
    predefinedImageLocations.put("SwitchCrossConnect","ilog/tgo/functions/SwitchCrossConnect.png");
    predefinedImageLocations.put("Access","ilog/tgo/functions/Access.png");
    predefinedImageLocations.put("UnknownProduct","ilog/tgo/functions/UnknownProduct.png");
    predefinedImageLocations.put("Other","ilog/tgo/functions/Other.png");
    
    // namespace tgo/functions/Edge/
    predefinedImageLocations.put("EdgeCellRegenerator","ilog/tgo/functions/Edge/CellRegenerator.png");
    predefinedImageLocations.put("EdgeCrossConnect","ilog/tgo/functions/Edge/CrossConnect.png");
    predefinedImageLocations.put("EdgeEndOffice","ilog/tgo/functions/Edge/EndOffice.png");
    predefinedImageLocations.put("EdgeGateway","ilog/tgo/functions/Edge/Gateway.png");
    predefinedImageLocations.put("EdgeHub","ilog/tgo/functions/Edge/Hub.png");
    predefinedImageLocations.put("EdgeLineTerminatingEquipment","ilog/tgo/functions/Edge/LineTerminatingEquipment.png");
    predefinedImageLocations.put("EdgeMUX","ilog/tgo/functions/Edge/MUX.png");
    predefinedImageLocations.put("EdgeRadioCellSiteEquipment","ilog/tgo/functions/Edge/RadioCellSiteEquipment.png");
    predefinedImageLocations.put("EdgeWirelessEdge","ilog/tgo/functions/Edge/WirelessEdge.png");
    
    // namespace tgo/functions/IP/
    predefinedImageLocations.put("IP","ilog/tgo/functions/IP/IP.png");
    predefinedImageLocations.put("IPAccess","ilog/tgo/functions/IP/Access.png");
    predefinedImageLocations.put("IPBridge","ilog/tgo/functions/IP/Bridge.png");
    predefinedImageLocations.put("IPHub","ilog/tgo/functions/IP/Hub.png");
    predefinedImageLocations.put("IPLANRegenerator","ilog/tgo/functions/IP/LANRegenerator.png");
    predefinedImageLocations.put("IPLineTerminatingEquipment","ilog/tgo/functions/IP/LineTerminatingEquipment.png");
    predefinedImageLocations.put("IPMUX","ilog/tgo/functions/IP/MUX.png");
    predefinedImageLocations.put("IPRouter","ilog/tgo/functions/IP/Router.png");
    predefinedImageLocations.put("IPSTP","ilog/tgo/functions/IP/STP.png");
    predefinedImageLocations.put("IPSignalingGateway","ilog/tgo/functions/IP/SignalingGateway.png");
    predefinedImageLocations.put("IPSwitch","ilog/tgo/functions/IP/Switch.png");
    predefinedImageLocations.put("IPSwitchRouter","ilog/tgo/functions/IP/SwitchRouter.png");
    predefinedImageLocations.put("IPTrafficGateway","ilog/tgo/functions/IP/TrafficGateway.png");
    
    // namespace tgo/functions/Switching/
    predefinedImageLocations.put("SwitchingATM","ilog/tgo/functions/Switching/ATM.png");
    predefinedImageLocations.put("SwitchingDMS","ilog/tgo/functions/Switching/DMS.png");
    predefinedImageLocations.put("SwitchingEndOffice1","ilog/tgo/functions/Switching/EndOffice1.png");
    predefinedImageLocations.put("SwitchingEndOffice2","ilog/tgo/functions/Switching/EndOffice2.png");
    predefinedImageLocations.put("SwitchingHub1","ilog/tgo/functions/Switching/Hub1.png");
    predefinedImageLocations.put("SwitchingHub2","ilog/tgo/functions/Switching/Hub2.png");
    predefinedImageLocations.put("SwitchingLineTerminatingEquipment1","ilog/tgo/functions/Switching/LineTerminatingEquipment1.png");
    predefinedImageLocations.put("SwitchingLineTerminatingEquipment2","ilog/tgo/functions/Switching/LineTerminatingEquipment2.png");
    predefinedImageLocations.put("SwitchingMUX1","ilog/tgo/functions/Switching/MUX1.png");
    predefinedImageLocations.put("SwitchingMUX2","ilog/tgo/functions/Switching/MUX2.png");
    predefinedImageLocations.put("SwitchingSTP1","ilog/tgo/functions/Switching/STP1.png");
    predefinedImageLocations.put("SwitchingSTP2","ilog/tgo/functions/Switching/STP2.png");
    predefinedImageLocations.put("SwitchingTollGateway1","ilog/tgo/functions/Switching/TollGateway1.png");
    predefinedImageLocations.put("SwitchingTollGateway2","ilog/tgo/functions/Switching/TollGateway2.png");
    predefinedImageLocations.put("SwitchingTollTandem1","ilog/tgo/functions/Switching/TollTandem1.png");
    predefinedImageLocations.put("SwitchingTollTandem2","ilog/tgo/functions/Switching/TollTandem2.png");
    
    // namespace tgo/functions/Transport/
    predefinedImageLocations.put("TransportAccess1","ilog/tgo/functions/Transport/Access1.png");
    predefinedImageLocations.put("TransportAccess2","ilog/tgo/functions/Transport/Access2.png");
    predefinedImageLocations.put("TransportAddDropMux1","ilog/tgo/functions/Transport/AddDropMux1.png");
    predefinedImageLocations.put("TransportAddDropMux2","ilog/tgo/functions/Transport/AddDropMux2.png");
    predefinedImageLocations.put("TransportAmplifier","ilog/tgo/functions/Transport/Amplifier.png");
    predefinedImageLocations.put("TransportCrossConnect1","ilog/tgo/functions/Transport/CrossConnect1.png");
    predefinedImageLocations.put("TransportCrossConnect2","ilog/tgo/functions/Transport/CrossConnect2.png");
    predefinedImageLocations.put("TransportDWDM_Optical","ilog/tgo/functions/Transport/DWDM_Optical.png");
    predefinedImageLocations.put("TransportHub1","ilog/tgo/functions/Transport/Hub1.png");
    predefinedImageLocations.put("TransportHub2","ilog/tgo/functions/Transport/Hub2.png");
    predefinedImageLocations.put("TransportLineTerminatingEquipment1","ilog/tgo/functions/Transport/LineTerminatingEquipment1.png");
    predefinedImageLocations.put("TransportLineTerminatingEquipment2","ilog/tgo/functions/Transport/LineTerminatingEquipment2.png");
    predefinedImageLocations.put("TransportRegenerator2","ilog/tgo/functions/Transport/Regenerator2.png");
    predefinedImageLocations.put("TransportSONET_SDH","ilog/tgo/functions/Transport/SONET_SDH.png");
    predefinedImageLocations.put("TransportTrafficGateway1","ilog/tgo/functions/Transport/TrafficGateway1.png");
    predefinedImageLocations.put("TransportTrafficGateway2","ilog/tgo/functions/Transport/TrafficGateway2.png");

    // namespace tgo, indicators
    predefinedImageLocations.put("InitReq","ilog/tgo/ilt_initreq.png");
    predefinedImageLocations.put("Initializing","ilog/tgo/ilt_initial.png");
    predefinedImageLocations.put("Terminating","ilog/tgo/ilt_termati.png");
    predefinedImageLocations.put("Reporting","ilog/tgo/ilt_report.png");
    predefinedImageLocations.put("InTest","ilog/tgo/ilt_in_test.png");
    predefinedImageLocations.put("Failed","ilog/tgo/ilt_failed.png");
    predefinedImageLocations.put("PowerOff","ilog/tgo/ilt_poweroff.png");
    predefinedImageLocations.put("OffDuty","ilog/tgo/ilt_off_duty.png");
    predefinedImageLocations.put("Degraded","ilog/tgo/ilt_degraded.png");
    predefinedImageLocations.put("Dependency","ilog/tgo/ilt_dependcy.png");
    predefinedImageLocations.put("OffLine","ilog/tgo/ilt_offline.png");
    predefinedImageLocations.put("PartOfServicesLocked","ilog/tgo/ilt_partlocked.png");
    predefinedImageLocations.put("Suspended","ilog/tgo/ilt_suspended.png");
    predefinedImageLocations.put("LogFull","ilog/tgo/ilt_log_full.png");
    predefinedImageLocations.put("SubToTest","ilog/tgo/ilt_sub_test.png");
    predefinedImageLocations.put("ReservedTest","ilog/tgo/ilt_res_test.png");
    predefinedImageLocations.put("StandbyOOS","ilog/tgo/ilt_in_sbydi.png");
    predefinedImageLocations.put("StandbyNT","ilog/tgo/ilt_in_sbyei.png");
    predefinedImageLocations.put("StandbyCT","ilog/tgo/ilt_in_sbyea.png");
    // ColdStandbyOOS, HotStandbyNT and ProvidingServiceCT reuse the paths of StandbyOOS, StandbyNT
    // and StandbyCT. Because loadedImages is keyed by path, each pair yields one shared Image
    // object once loaded.
    predefinedImageLocations.put("ColdStandbyOOS","ilog/tgo/ilt_in_sbydi.png");
    predefinedImageLocations.put("WarmStandbyNT","ilog/tgo/ilt_in_sbyei2.png");
    predefinedImageLocations.put("HotStandbyNT","ilog/tgo/ilt_in_sbyei.png");
    predefinedImageLocations.put("ProvidingServiceCT","ilog/tgo/ilt_in_sbyea.png");
    predefinedImageLocations.put("Blocked","ilog/tgo/ilt_tx_block.png");
    predefinedImageLocations.put("Combined","ilog/tgo/ilt_combined.png");
    predefinedImageLocations.put("Diagnostic","ilog/tgo/ilt_diagnost.png");
    predefinedImageLocations.put("Disconnected","ilog/tgo/ilt_disconct.png");
    predefinedImageLocations.put("Exercise","ilog/tgo/ilt_exercise.png");
    predefinedImageLocations.put("FacilityFail","ilog/tgo/ilt_fty_fail.png");
    predefinedImageLocations.put("FarEndProcOut","ilog/tgo/ilt_farendpo.png");
    predefinedImageLocations.put("Fault","ilog/tgo/ilt_fault.png");
    predefinedImageLocations.put("Forced","ilog/tgo/ilt_forced.png");
    predefinedImageLocations.put("Idle","ilog/tgo/ilt_idle.png");
    predefinedImageLocations.put("IdleReceive","ilog/tgo/ilt_idleReceive.png");
    predefinedImageLocations.put("IdleTransmit","ilog/tgo/ilt_idleTransmit.png");
    predefinedImageLocations.put("InhibInProg","ilog/tgo/ilt_inh_prog.png");
    predefinedImageLocations.put("LockedOut","ilog/tgo/ilt_locked_o.png");
    predefinedImageLocations.put("LoopBackTest","ilog/tgo/ilt_loop_tst.png");
    predefinedImageLocations.put("MismatchEqmt","ilog/tgo/ilt_mism_eqt.png");
    predefinedImageLocations.put("Monitor","ilog/tgo/ilt_monitor.png");
    predefinedImageLocations.put("Maintenance","ilog/tgo/ilt_maintenc.png");
    predefinedImageLocations.put("MaintenanceLimited","ilog/tgo/ilt_maintltd.png");
    // Alias of MaintenanceLimited: both names have the same path, so they resolve to the same
    // cached Image.
    predefinedImageLocations.put("MaintLimited","ilog/tgo/ilt_maintltd.png");
    predefinedImageLocations.put("Overflow","ilog/tgo/ilt_overflow.png");
    predefinedImageLocations.put("PerfMonitLim","ilog/tgo/ilt_perf_inh.png");
    predefinedImageLocations.put("PrePostServ","ilog/tgo/ilt_preposer.png");
    predefinedImageLocations.put("ProtReleaHi","ilog/tgo/ilt_prot_hin.png");
    predefinedImageLocations.put("Protocol","ilog/tgo/ilt_protocol.png");
    predefinedImageLocations.put("ProtSwitHi","ilog/tgo/ilt_ptswihin.png");
    predefinedImageLocations.put("ProtSwitEx","ilog/tgo/ilt_prot_ex.png");
    predefinedImageLocations.put("ProvidingService","ilog/tgo/ilt_prov_svc.png");
    predefinedImageLocations.put("Power","ilog/tgo/ilt_power.png");
    predefinedImageLocations.put("Rearragement","ilog/tgo/ilt_rearragt.png");
    predefinedImageLocations.put("RedLine","ilog/tgo/ilt_red_line.png");
    predefinedImageLocations.put("SuspendBoth","ilog/tgo/ilt_suspboth.png");
    predefinedImageLocations.put("SupportEntAbs","ilog/tgo/ilt_supt_abs.png");
    predefinedImageLocations.put("SupportEntEx","ilog/tgo/ilt_supt_exi.png");
    predefinedImageLocations.put("SupportingEntAbs","ilog/tgo/ilt_supting_abs.png");
    predefinedImageLocations.put("SupportEntOut","ilog/tgo/ilt_supt_out.png");
    predefinedImageLocations.put("SupportEntSwa","ilog/tgo/ilt_supt_swa.png");
    predefinedImageLocations.put("SupportEntSwaA","ilog/tgo/ilt_supt_sw2.png");
    predefinedImageLocations.put("SupportEntSwaOOS","ilog/tgo/ilt_supt_swa_oos.png");
    predefinedImageLocations.put("SupportEntSwaNT","ilog/tgo/ilt_supt_swa_nt.png");
    predefinedImageLocations.put("SupportEntSwaCT","ilog/tgo/ilt_supt_swa_ct.png");
    predefinedImageLocations.put("SuspendOrig","ilog/tgo/ilt_susporig.png");
    predefinedImageLocations.put("SuspendTermin","ilog/tgo/ilt_suspterm.png");
    predefinedImageLocations.put("ColdStandby","ilog/tgo/ilt_cold_sby.png");
    predefinedImageLocations.put("WarmStandby","ilog/tgo/ilt_warm_sby.png");
    predefinedImageLocations.put("HotStandby","ilog/tgo/ilt_hot_sby.png");
    predefinedImageLocations.put("StandbyHi","ilog/tgo/ilt_sby_hin.png");
    predefinedImageLocations.put("StandbySwi","ilog/tgo/ilt_sby_swit.png");
    predefinedImageLocations.put("SwiSystemAct","ilog/tgo/ilt_swit_sys.png");
    predefinedImageLocations.put("SoftTransInh","ilog/tgo/ilt_soft_inh.png");
    predefinedImageLocations.put("SoftTransOnly","ilog/tgo/ilt_soft_onl.png");
    predefinedImageLocations.put("SoftTransDown","ilog/tgo/ilt_softdowg.png");
    predefinedImageLocations.put("SoftTransUp","ilog/tgo/ilt_soft_up.png");
    predefinedImageLocations.put("Transferred","ilog/tgo/ilt_transfd.png");
    predefinedImageLocations.put("TerminBoth","ilog/tgo/ilt_termboth.png");
    predefinedImageLocations.put("TerminFrom","ilog/tgo/ilt_termfrom.png");
    predefinedImageLocations.put("TerminTo","ilog/tgo/ilt_termto.png");
    predefinedImageLocations.put("Test","ilog/tgo/ilt_test.png");
    predefinedImageLocations.put("TestFailure","ilog/tgo/ilt_testfail.png");
    predefinedImageLocations.put("Unassigned","ilog/tgo/ilt_unasignd.png");
    predefinedImageLocations.put("Working","ilog/tgo/ilt_working.png");
    // Same path as SoftTransUp, so both names share one cached Image.
    predefinedImageLocations.put("SoftUpload","ilog/tgo/ilt_soft_up.png");
    predefinedImageLocations.put("SoftDownload","ilog/tgo/ilt_softdown.png");
    predefinedImageLocations.put("SoftLimExc","ilog/tgo/ilt_sw_xceed.png");
    predefinedImageLocations.put("MismCard","ilog/tgo/ilt_mismatch.png");
    predefinedImageLocations.put("UnknownCard","ilog/tgo/ilt_unkncard.png");
    predefinedImageLocations.put("DoorAjar","ilog/tgo/ilt_dooropen.png");
    predefinedImageLocations.put("LowTemp","ilog/tgo/ilt_low_temp.png");
    predefinedImageLocations.put("HighTemp","ilog/tgo/ilt_hig_temp.png");
    predefinedImageLocations.put("TestPassed","ilog/tgo/ilt_test_pas.png");
    // Same path as TestFailure, so getImageLocation reports one path for both names.
    predefinedImageLocations.put("TestFailed","ilog/tgo/ilt_testfail.png");
    predefinedImageLocations.put("ThresholdCros","ilog/tgo/ilt_threshol.png");
    predefinedImageLocations.put("PlanToRemove","ilog/tgo/ilt_plan_rmv.png");
    predefinedImageLocations.put("UnderRepair","ilog/tgo/ilt_underrep.png");
    predefinedImageLocations.put("Passive","ilog/tgo/ilt_passive.png");

    // namespace tgo/medias
    predefinedImageLocations.put("CNET","ilog/tgo/medias/CNET.png");
    predefinedImageLocations.put("Fiber","ilog/tgo/medias/Fiber.png");
    predefinedImageLocations.put("Electrical","ilog/tgo/medias/Electrical.png");
    
    // namespace tgo/technologies
    predefinedImageLocations.put("TechnologyCircuitSwitching","ilog/tgo/technologies/circuitswitching.png");
    predefinedImageLocations.put("TechnologyATM_FrameRelay","ilog/tgo/technologies/atmframerelay.png");
    predefinedImageLocations.put("TechnologyWirelessEdge","ilog/tgo/technologies/wirelessedge.png");
    predefinedImageLocations.put("TechnologyIP","ilog/tgo/technologies/ip.png");
    predefinedImageLocations.put("TechnologySONET_SDH","ilog/tgo/technologies/sonetsdh.png");
    predefinedImageLocations.put("TechnologyDWDM_Optical","ilog/tgo/technologies/dwdmoptical.png");
    predefinedImageLocations.put("TechnologyMultiLayer","ilog/tgo/technologies/multilayer.png");
    predefinedImageLocations.put("TechnologyOther","ilog/tgo/technologies/other.png");
        
        
    // These entries also sit directly under ilog/tgo. Their position in the block has no effect,
    // since every lookup goes by key.
    predefinedImageLocations.put("LinkLocked","ilog/tgo/ilt_lnk_lock.png");
    predefinedImageLocations.put("Exercisor","ilog/tgo/ilt_testing.png");
    predefinedImageLocations.put("WaitToRestore","ilog/tgo/ilt_wait2rst.png");
    predefinedImageLocations.put("ForcedSwitch","ilog/tgo/ilt_forcedSwitch.png");
    predefinedImageLocations.put("ManualSwitch","ilog/tgo/ilt_manual.png");
    predefinedImageLocations.put("Pending","ilog/tgo/ilt_pending.png");
    predefinedImageLocations.put("ContainerExpansion","ilog/tgo/ilt_bundle.png");
    predefinedImageLocations.put("EmptyContainerExpansion","ilog/tgo/ilt_bundle_empty.png");
    predefinedImageLocations.put("ContainerCollapsion","ilog/tgo/ilt_bndlbtn.png");
    predefinedImageLocations.put("OutsideExpansion","ilog/tgo/ilt_oopbundle.png");
    predefinedImageLocations.put("Forwarding","ilog/tgo/ilt_forwarding.png");
    predefinedImageLocations.put("SubNetwork","ilog/tgo/ilt_networkcolor32.png");
        

    predefinedImageLocations.put("Check","ilog/tgo/check.png");
    predefinedImageLocations.put("Partial","ilog/tgo/ilt_partial.png");
    predefinedImageLocations.put("Shortcut","ilog/tgo/ilt_shortcut.png");
    predefinedImageLocations.put("DanglingShortcut","ilog/tgo/ilt_dangling_shortcut.png");
  }

  /**
   * Returns the predefined image corresponding to the name parameter.
   * @param name The symbolic name of the predefined image requested
   * @return The requested predefined image, or null if the predefined image does not exist.
   */
  public static Image getPredefinedImageByName(String name) {
    // An unknown or null name finds no path, so null comes back with no loading or logging. For
    // example, "Lock" gives "ilog/tgo/ilt_locked.png", which is then loaded or taken from the
    // cache.
    String location = (String)predefinedImageLocations.get(name);
    if(location != null){
      return loadPredefinedImage(location);
    }
    return null;
  }
  
  /**
   * Returns the cached Image for a bundled path and loads it on first use. A path that is neither
   * cached nor in the table yields null without logging, which lets getImage fall through to its
   * own lookup for ordinary paths.
   */
  private static Image loadPredefinedImage(String location){
    Image image = (Image)loadedImages.get(location);
    // containsValue scans every entry of the table, so each cache miss costs a linear pass. The
    // check keeps arbitrary paths out of the shared cache.
    if(image==null && predefinedImageLocations.containsValue(location)){//try to resolve it if requested
      // Uses the system default context rather than the calling repository's context, so every
      // repository resolves bundled paths the same way and can share the loaded result.
      IlpContext context = IlpSystem.GetDefaultContext();
      IlpURLAccessService urlAccessService = context.getURLAccessService();
      image = loadImageFromService(urlAccessService,location);
      if(image!=null){
        // Only successful loads are cached. A path that fails is retried, and reported again, on
        // every later call.
        loadedImages.put(location, image);
        return image;
      }
      
            
      if(IlpServiceLoggers.ilog_cpl_service_imagerepository.isLoggable(Level.FINE)){
        IlpServiceLoggers.ilog_cpl_service_imagerepository.log(Level.FINE, "Could not find predefined image {0}.", new Object[] {location});
      }
      // Printed to standard output whatever the logger level, in addition to the FINE log entry
      // above.
      System.out.println("ilog.tgo.service.IltDefaultImageRepository: Could not locate predefined image named `"
          + location + "'");
    }
    
    // Null here when the path is outside the table or could not be loaded.
    return image;
  }
  
  /**
   * Resolves location to a URL through the given service and loads the image from it. It returns
   * null when location is null or no URL is found, and logs only the second case, at FINER. The
   * service must be non-null whenever location is non-null.
   */
  static Image loadImageFromService(IlpURLAccessService urlAccessService, String location){  
    Image image = null;
    URL url = null;
    if(location!=null){
      url = urlAccessService.getFileLocation(location, true, false);
    }
    // The image loader is only reached with a non-null URL.
    if(url!=null)
      image = IlvImageUtil.loadImage(url);
    else if(IlpServiceLoggers.ilog_cpl_service_imagerepository.isLoggable(Level.FINER)){
      IlpServiceLoggers.ilog_cpl_service_imagerepository.log(Level.FINER, "Image cannot be found for location {0} using URL Access Service.", location);
    }
    
    return image;
  }
  
  /**
   * Path-to-Image cache shared by all instances and contexts, written only by loadPredefinedImage.
   * It is declared after the static block, so that block must not touch it: static initializers
   * run in textual order, and this field is still null while the block runs.
   */
  static Map loadedImages = new HashMap();
  
  /**
   * Constructs an image repository.
   * @param context The context to which the image repository belongs.
   */
  public IltDefaultImageRepository(IlpContext context) {
    // The local image store and the context come from the superclass.
    super(context);
  }
  
  /**
   * Constructs an image repository that initializes itself from the default image repository exported with the name provided.
   * @param context The context to which the image repository belongs.
   * @param name The name of the exported image repository to initialized from it.
   */
  public IltDefaultImageRepository(IlpContext context, String name) {
    super(context, name);
  }

  /**
   * Never returns null. When nothing is found, the placeholder from createDefaultImage is stored
   * under the location, so later requests for that location get the same placeholder without
   * another lookup.
   */
  @Override
  public Image getImage(String location) {
    if(IlpServiceLoggers.ilog_cpl_service_imagerepository.isLoggable(Level.FINEST)){
      IlpServiceLoggers.ilog_cpl_service_imagerepository.log(Level.FINEST, "Retrieving image {0} from the image repository", location);
    }
    
    // Local images belong to this instance and take priority, so a locally set image overrides a
    // bundled one with the same path.
    Image image = getLocalImage(location);
    if(image!=null)
      return image;
    
    // Bundled paths are served from the shared static cache and are not copied into the local
    // store; any other location returns null here and the lookup continues. A symbolic name such
    // as "Lock" is not a path, so it never matches at this step.
    image = loadPredefinedImage(location);
    if(image!=null)
      return image;
    
    // Unlike the bundled lookup, this step uses this repository's own context.
    IlpURLAccessService urlAccessService = getContext().getURLAccessService();
    image = loadImageFromService(urlAccessService,location);
    if(image!=null){
      // Cached locally so the next call returns at the first step.
      setLocalImage(location, image);
      return image;
    }
      
    if(IlpServiceLoggers.ilog_cpl_service_imagerepository.isLoggable(Level.FINE)){
      IlpServiceLoggers.ilog_cpl_service_imagerepository.log(Level.FINE, "Image cannot be found for location {0}. Missing image icon used instead.", location);
    }
    
    image = createDefaultImage();
    setLocalImage(location, image);
    return image;
  }
  
  /**
   * Reverse lookup: the superclass is asked first, and the shared cache is scanned only when it
   * has no entry. The result is a path, never a symbolic name, and a null image returns null at
   * once.
   */
  @Override
  public String getImageLocation(Image image) {
    if(image==null)
      return null;
    
    String location = super.getImageLocation(image);
    if(null==location){//search among the predefined images
      if(IlpServiceLoggers.ilog_cpl_service_imagerepository.isLoggable(Level.FINEST)){
        IlpServiceLoggers.ilog_cpl_service_imagerepository.log(Level.FINEST, "Searching image among the predefined images.");
      }
      // Linear scan comparing with equals. Keys are paths, so a bundled image shared by two names
      // still maps back to its single path, for example "ilog/tgo/ilt_in_sbydi.png" for both
      // StandbyOOS and ColdStandbyOOS.
      Iterator it = loadedImages.entrySet().iterator();
      while(it.hasNext()){
        Map.Entry entry = (Map.Entry)it.next();
        if(entry.getValue()!=null && entry.getValue().equals(image)){
          return (String)entry.getKey();
        }
      }
    }
    return location;
  }
  
  /**
   * Appends every cached bundled path to the list the superclass returns, so that list must accept
   * additions. Bundled paths not yet loaded are left out, and duplicates are not removed.
   */
  @Override
  public List getImageLocations() {
    List list = super.getImageLocations();
    list.addAll(loadedImages.keySet());
    return list;
  }
  
  
}
