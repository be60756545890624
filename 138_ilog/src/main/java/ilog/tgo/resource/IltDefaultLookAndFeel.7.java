package ilog.tgo.resource;

import ilog.cpl.service.internal.IlpImageLazyValue;
import ilog.cpl.util.internal.IlpDefaults;
import ilog.tgo.resource.internal.IltSettingsUtil;
import ilog.tgo.service.IltDefaultImageRepository;
import java.util.logging.Level;

/**
 * Supplies the built-in default settings: link media and technology icons and colors, link type
 * labels, Network Element function icons and Network Element family labels. Each install method
 * only writes into defaults and reads nothing back.
 */
public class IltDefaultLookAndFeel
   implements IltLookAndFeel {

  /**
   * Default values for the settings
   */
  private IlpDefaults defaults;

  /**
   * These three flags start false and the install methods neither read nor set them, so calling an
   * install method twice repeats every put.
   */
  private boolean familyInstalled = false;
  private boolean functionSettingsInstalled = false;
  private boolean familySettingsInstalled = false;

  /**
   * Installs the default settings for links
   */
  private void installLinkSettings() {

    // defaults must be non-null before this runs, since every put below dereferences it. The log
    // line appears only when the ilog_tgo_settings logger is enabled at FINEST.
    IltResourceLoggers.ilog_tgo_settings.log(Level.FINEST, "Install Link settings");

    // Link media icons
    String key = IltSettingsUtil.getSettingName(IltSettingsUtil.LINK_MEDIA_ICON_PATTERN, "CNET");
    // Link keys are built by IltSettingsUtil.getSettingName from a pattern and a name, not written
    // literally. Changing a pattern therefore moves every link key built from it, while the
    // literal Network Element keys further down stay as they are.
    defaults.put(key, IltrImage.CNET);
    key = IltSettingsUtil.getSettingName(IltSettingsUtil.LINK_MEDIA_ICON_PATTERN, "Fiber");
    defaults.put(key, IltrImage.Fiber);
    key = IltSettingsUtil.getSettingName(IltSettingsUtil.LINK_MEDIA_ICON_PATTERN, "Electrical");
    defaults.put(key, IltrImage.Electrical);

    // Link technology icons and colors
    key = IltSettingsUtil.getSettingName(IltSettingsUtil.LINK_TECHNOLOGY_ICON_PATTERN, "CircuitSwitching");
    // Each technology uses one name for both its icon and its color. The icon is looked up as
    // "Technology" + name, and the color is the IltrColor constant with that same suffix. For
    // example, "IP" pairs with "TechnologyIP" and IltrColor.TechnologyIP, so a new technology
    // needs all three kept in step.
    defaults.put(key, IltDefaultImageRepository.getPredefinedImageByName("TechnologyCircuitSwitching"));
    key = IltSettingsUtil.getSettingName(IltSettingsUtil.LINK_TECHNOLOGY_COLOR_PATTERN, "CircuitSwitching");
    defaults.put(key, IltrColor.TechnologyCircuitSwitching);

    key = IltSettingsUtil.getSettingName(IltSettingsUtil.LINK_TECHNOLOGY_ICON_PATTERN, "ATM_FrameRelay");
    defaults.put(key, IltDefaultImageRepository.getPredefinedImageByName("TechnologyATM_FrameRelay"));
    key = IltSettingsUtil.getSettingName(IltSettingsUtil.LINK_TECHNOLOGY_COLOR_PATTERN, "ATM_FrameRelay");
    defaults.put(key, IltrColor.TechnologyATM_FrameRelay);

    key = IltSettingsUtil.getSettingName(IltSettingsUtil.LINK_TECHNOLOGY_ICON_PATTERN, "WirelessEdge");
    defaults.put(key, IltDefaultImageRepository.getPredefinedImageByName("TechnologyWirelessEdge"));
    key = IltSettingsUtil.getSettingName(IltSettingsUtil.LINK_TECHNOLOGY_COLOR_PATTERN, "WirelessEdge");
    defaults.put(key, IltrColor.TechnologyWirelessEdge);

    key = IltSettingsUtil.getSettingName(IltSettingsUtil.LINK_TECHNOLOGY_ICON_PATTERN, "IP");
    defaults.put(key, IltDefaultImageRepository.getPredefinedImageByName("TechnologyIP"));
    key = IltSettingsUtil.getSettingName(IltSettingsUtil.LINK_TECHNOLOGY_COLOR_PATTERN, "IP");
    defaults.put(key, IltrColor.TechnologyIP);

    key = IltSettingsUtil.getSettingName(IltSettingsUtil.LINK_TECHNOLOGY_ICON_PATTERN, "SONET_SDH");
    defaults.put(key, IltDefaultImageRepository.getPredefinedImageByName("TechnologySONET_SDH"));
    key = IltSettingsUtil.getSettingName(IltSettingsUtil.LINK_TECHNOLOGY_COLOR_PATTERN, "SONET_SDH");
    defaults.put(key, IltrColor.TechnologySONET_SDH);

    key = IltSettingsUtil.getSettingName(IltSettingsUtil.LINK_TECHNOLOGY_ICON_PATTERN, "DWDM_Optical");
    defaults.put(key, IltDefaultImageRepository.getPredefinedImageByName("TechnologyDWDM_Optical"));
    key = IltSettingsUtil.getSettingName(IltSettingsUtil.LINK_TECHNOLOGY_COLOR_PATTERN, "DWDM_Optical");
    defaults.put(key, IltrColor.TechnologyDWDM_Optical);

    key = IltSettingsUtil.getSettingName(IltSettingsUtil.LINK_TECHNOLOGY_ICON_PATTERN, "MultiLayer");
    defaults.put(key, IltDefaultImageRepository.getPredefinedImageByName("TechnologyMultiLayer"));
    key = IltSettingsUtil.getSettingName(IltSettingsUtil.LINK_TECHNOLOGY_COLOR_PATTERN, "MultiLayer");
    defaults.put(key, IltrColor.TechnologyMultiLayer);

    key = IltSettingsUtil.getSettingName(IltSettingsUtil.LINK_TECHNOLOGY_ICON_PATTERN, "Other");
    defaults.put(key, IltDefaultImageRepository.getPredefinedImageByName("TechnologyOther"));
    key = IltSettingsUtil.getSettingName(IltSettingsUtil.LINK_TECHNOLOGY_COLOR_PATTERN, "Other");
    defaults.put(key, IltrColor.TechnologyOther);

    // Link types
    key = IltSettingsUtil.getSettingName(IltSettingsUtil.LINK_TYPE_LABEL_PATTERN, "Standard");
    // The stored values are strings of the form ilog.tgo.Link_Type_<name>, not the bare names.
    // Keep that form when adding a link type.
    defaults.put(key, "ilog.tgo.Link_Type_Standard");
    key = IltSettingsUtil.getSettingName(IltSettingsUtil.LINK_TYPE_LABEL_PATTERN, "General");
    defaults.put(key, "ilog.tgo.Link_Type_General");
  }

  /**
   * Installs the default settings for the various Network Element functions
   */
  private void installNetworkElementFunctionSettings() {

    // defaults must be non-null before this runs. Keys here are literal strings of the form
    // NetworkElement.Function.<name>.Icon.
    IltResourceLoggers.ilog_tgo_settings.log(Level.FINEST, "Install Network Element Function settings");

    // Default icons for Network Element functions
    defaults.put("NetworkElement.Function.Transport.Icon", IltrImage.Transport);
    defaults.put("NetworkElement.Function.ADM.Icon", IltrImage.ADM);
    defaults.put("NetworkElement.Function.TransportCrossConnect.Icon", IltrImage.TransportCrossConnect);
    defaults.put("NetworkElement.Function.Regenerator.Icon", IltrImage.Regenerator);
    defaults.put("NetworkElement.Function.LTE.Icon", IltrImage.LTE);
    defaults.put("NetworkElement.Function.Switch.Icon", IltrImage.Switch);
    defaults.put("NetworkElement.Function.SwitchCrossConnect.Icon", IltrImage.SwitchCrossConnect);
    defaults.put("NetworkElement.Function.Access.Icon", IltrImage.Access);
    // This is the one entry in this block where the key name (Unknown) and the IltrImage constant
    // name (UnknownProduct) differ.
    defaults.put("NetworkElement.Function.Unknown.Icon", IltrImage.UnknownProduct);
    defaults.put("NetworkElement.Function.Other.Icon", IltrImage.Other);

    // Edge function-specific icons
    defaults.put("NetworkElement.Function.EdgeCellRegenerator.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Edge/CellRegenerator.png"));
    // In the grouped blocks from Edge on, each key is NetworkElement.Function.<group><name>.Icon
    // and the image is given as the relative path ilog/tgo/functions/<group>/<name>.png. For
    // example, EdgeCrossConnect maps to ilog/tgo/functions/Edge/CrossConnect.png. Only the path is
    // passed here, wrapped in an IlpImageLazyValue.
    defaults.put("NetworkElement.Function.EdgeCrossConnect.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Edge/CrossConnect.png"));
    defaults.put("NetworkElement.Function.EdgeEndOffice.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Edge/EndOffice.png"));
    defaults.put("NetworkElement.Function.EdgeGateway.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Edge/Gateway.png"));
    defaults.put("NetworkElement.Function.EdgeHub.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Edge/Hub.png"));
    defaults.put("NetworkElement.Function.EdgeLineTerminatingEquipment.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Edge/LineTerminatingEquipment.png"));
    defaults.put("NetworkElement.Function.EdgeMediationDevice.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Edge/MediationDevice.png"));
    defaults.put("NetworkElement.Function.EdgeMUX.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Edge/MUX.png"));
    defaults.put("NetworkElement.Function.EdgeNonTechnologySpecificMediationDevice.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Edge/NonTechnologySpecificMediationDevice.png"));
    defaults.put("NetworkElement.Function.EdgeRadioCellSiteEquipment.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Edge/RadioCellSiteEquipment.png"));
    defaults.put("NetworkElement.Function.EdgeWirelessEdge.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Edge/WirelessEdge.png"));

    // IP function specific icons
    defaults.put("NetworkElement.Function.IP.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/IP/IP.png"));
    // The group name alone is also a key: NetworkElement.Function.IP.Icon just above uses
    // IP/IP.png. The group-prefixed keys such as IPAccess drop the prefix in the file name
    // (IP/Access.png).
    defaults.put("NetworkElement.Function.IPAccess.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/IP/Access.png"));
    defaults.put("NetworkElement.Function.IPAlarmCollector.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/IP/AlarmCollector.png"));
    defaults.put("NetworkElement.Function.IPBridge.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/IP/Bridge.png"));
    defaults.put("NetworkElement.Function.IPHub.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/IP/Hub.png"));
    defaults.put("NetworkElement.Function.IPLANRegenerator.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/IP/LANRegenerator.png"));
    defaults.put("NetworkElement.Function.IPLineTerminatingEquipment.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/IP/LineTerminatingEquipment.png"));
    defaults.put("NetworkElement.Function.IPMediationDevice.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/IP/MediationDevice.png"));
    defaults.put("NetworkElement.Function.IPMUX.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/IP/MUX.png"));
    defaults.put("NetworkElement.Function.IPRouter.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/IP/Router.png"));
    defaults.put("NetworkElement.Function.IPSTP.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/IP/STP.png"));
    defaults.put("NetworkElement.Function.IPSignalingGateway.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/IP/SignalingGateway.png"));
    defaults.put("NetworkElement.Function.IPSwitch.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/IP/Switch.png"));
    defaults.put("NetworkElement.Function.IPSwitchRouter.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/IP/SwitchRouter.png"));
    defaults.put("NetworkElement.Function.IPTrafficGateway.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/IP/TrafficGateway.png"));

    // MultiLayer function icons
    defaults.put("NetworkElement.Function.MultiLayer.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/MultiLayer/MultiLayer.png"));
    // As with IP, MultiLayer on its own maps to MultiLayer/MultiLayer.png, while MultiLayerAccess
    // maps to MultiLayer/Access.png.
    defaults.put("NetworkElement.Function.MultiLayerAccess.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/MultiLayer/Access.png"));

    // Switching function icons
    defaults.put("NetworkElement.Function.SwitchingATM.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Switching/ATM.png"));
    // Names ending in 1 and 2 in this block are separate keys with separate image files. Neither
    // entry is derived from the other.
    defaults.put("NetworkElement.Function.SwitchingDatabase.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Switching/Database.png"));
    defaults.put("NetworkElement.Function.SwitchingDMS.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Switching/DMS.png"));
    defaults.put("NetworkElement.Function.SwitchingEndOffice1.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Switching/EndOffice1.png"));
    defaults.put("NetworkElement.Function.SwitchingEndOffice2.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Switching/EndOffice2.png"));
    defaults.put("NetworkElement.Function.SwitchingHub1.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Switching/Hub1.png"));
    defaults.put("NetworkElement.Function.SwitchingHub2.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Switching/Hub2.png"));
    defaults.put("NetworkElement.Function.SwitchingMediationDevice1.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Switching/MediationDevice1.png"));
    defaults.put("NetworkElement.Function.SwitchingMediationDevice2.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Switching/MediationDevice2.png"));
    defaults.put("NetworkElement.Function.SwitchingLineTerminatingEquipment1.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Switching/LineTerminatingEquipment1.png"));
    defaults.put("NetworkElement.Function.SwitchingLineTerminatingEquipment2.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Switching/LineTerminatingEquipment2.png"));
    defaults.put("NetworkElement.Function.SwitchingMUX1.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Switching/MUX1.png"));
    defaults.put("NetworkElement.Function.SwitchingMUX2.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Switching/MUX2.png"));
    defaults.put("NetworkElement.Function.SwitchingSTP1.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Switching/STP1.png"));
    defaults.put("NetworkElement.Function.SwitchingSTP2.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Switching/STP2.png"));
    defaults.put("NetworkElement.Function.SwitchingTollGateway1.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Switching/TollGateway1.png"));
    defaults.put("NetworkElement.Function.SwitchingTollGateway2.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Switching/TollGateway2.png"));
    defaults.put("NetworkElement.Function.SwitchingTollTandem1.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Switching/TollTandem1.png"));
    defaults.put("NetworkElement.Function.SwitchingTollTandem2.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Switching/TollTandem2.png"));

    // Transport function icons
    defaults.put("NetworkElement.Function.TransportAccess1.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Transport/Access1.png"));
    defaults.put("NetworkElement.Function.TransportAccess2.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Transport/Access2.png"));
    defaults.put("NetworkElement.Function.TransportAddDropMux1.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Transport/AddDropMux1.png"));
    defaults.put("NetworkElement.Function.TransportAddDropMux2.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Transport/AddDropMux2.png"));
    defaults.put("NetworkElement.Function.TransportAmplifier.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Transport/Amplifier.png"));
    defaults.put("NetworkElement.Function.TransportCirculator.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Transport/Circulator.png"));
    defaults.put("NetworkElement.Function.TransportCombiner.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Transport/Combiner.png"));
    // TransportCrossConnect1 and TransportCrossConnect2 are distinct keys from
    // NetworkElement.Function.TransportCrossConnect.Icon set above from IltrImage, so none of
    // these puts replaces another.
    defaults.put("NetworkElement.Function.TransportCrossConnect1.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Transport/CrossConnect1.png"));
    defaults.put("NetworkElement.Function.TransportCrossConnect2.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Transport/CrossConnect2.png"));
    defaults.put("NetworkElement.Function.TransportDigitalVideo.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Transport/DigitalVideo.png"));
    defaults.put("NetworkElement.Function.TransportDispersionComponentModule.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Transport/DispersionComponentModule.png"));
    defaults.put("NetworkElement.Function.TransportDWDM_Optical.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Transport/DWDM_Optical.png"));
    defaults.put("NetworkElement.Function.TransportFixedAttenuator.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Transport/FixedAttenuator.png"));
    defaults.put("NetworkElement.Function.TransportHub1.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Transport/Hub1.png"));
    defaults.put("NetworkElement.Function.TransportHub2.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Transport/Hub2.png"));
    defaults.put("NetworkElement.Function.TransportInterleaveFilter.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Transport/InterleaveFilter.png"));
    defaults.put("NetworkElement.Function.TransportLineTerminatingEquipment1.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Transport/LineTerminatingEquipment1.png"));
    defaults.put("NetworkElement.Function.TransportLineTerminatingEquipment2.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Transport/LineTerminatingEquipment2.png"));
    defaults.put("NetworkElement.Function.TransportMediationDevice1.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Transport/MediationDevice1.png"));
    defaults.put("NetworkElement.Function.TransportMediationDevice2.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Transport/MediationDevice2.png"));
    defaults.put("NetworkElement.Function.TransportOpticalSwitchingModule.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Transport/OpticalSwitchingModule.png"));
    // TransportRegenerator2 is a different key from NetworkElement.Function.Regenerator.Icon,
    // which is set above from IltrImage.Regenerator.
    defaults.put("NetworkElement.Function.TransportRegenerator2.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Transport/Regenerator2.png"));
    defaults.put("NetworkElement.Function.TransportSONET_SDH.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Transport/SONET_SDH.png"));
    defaults.put("NetworkElement.Function.TransportTrafficGateway1.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Transport/TrafficGateway1.png"));
    defaults.put("NetworkElement.Function.TransportTrafficGateway2.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Transport/TrafficGateway2.png"));
    defaults.put("NetworkElement.Function.TransportVariableAttenuator.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Transport/VariableAttenuator.png"));
    defaults.put("NetworkElement.Function.TransportWaveLengthTranslator.Icon",
                 new IlpImageLazyValue("ilog/tgo/functions/Transport/WaveLengthTranslator.png"));
  }

  /**
   * Installs the default settings for the various Network Element families
   */
  private void installNetworkElementFamilySettings() {

    // defaults must be non-null before this runs. These keys are literal strings, so changes to
    // IltSettingsUtil patterns do not affect them.
    IltResourceLoggers.ilog_tgo_settings.log(Level.FINEST, "Install Network Element Family settings");

    // Default labels for Network Element families
    defaults.put("NetworkElement.Family.FCOT.Label", "ilog.tgo.NetworkElement_Family_FCOT");
    // Each key is NetworkElement.Family.<name>.Label and its value is
    // ilog.tgo.NetworkElement_Family_<name>, with the same name in both. For example, OC48 gives
    // ilog.tgo.NetworkElement_Family_OC48.
    defaults.put("NetworkElement.Family.OC1.Label", "ilog.tgo.NetworkElement_Family_OC1");
    defaults.put("NetworkElement.Family.OC3.Label", "ilog.tgo.NetworkElement_Family_OC3");
    defaults.put("NetworkElement.Family.OC9.Label", "ilog.tgo.NetworkElement_Family_OC9");
    defaults.put("NetworkElement.Family.OC12.Label", "ilog.tgo.NetworkElement_Family_OC12");
    defaults.put("NetworkElement.Family.OC18.Label", "ilog.tgo.NetworkElement_Family_OC18");
    defaults.put("NetworkElement.Family.OC24.Label", "ilog.tgo.NetworkElement_Family_OC24");
    defaults.put("NetworkElement.Family.OC36.Label", "ilog.tgo.NetworkElement_Family_OC36");
    defaults.put("NetworkElement.Family.OC48.Label", "ilog.tgo.NetworkElement_Family_OC48");
    defaults.put("NetworkElement.Family.OC96.Label", "ilog.tgo.NetworkElement_Family_OC96");
    defaults.put("NetworkElement.Family.OC192.Label", "ilog.tgo.NetworkElement_Family_OC192");
    defaults.put("NetworkElement.Family.STM1.Label", "ilog.tgo.NetworkElement_Family_STM1");
    defaults.put("NetworkElement.Family.STM3.Label", "ilog.tgo.NetworkElement_Family_STM3");
    defaults.put("NetworkElement.Family.STM4.Label", "ilog.tgo.NetworkElement_Family_STM4");
    defaults.put("NetworkElement.Family.STM6.Label", "ilog.tgo.NetworkElement_Family_STM6");
    defaults.put("NetworkElement.Family.STM8.Label", "ilog.tgo.NetworkElement_Family_STM8");
    defaults.put("NetworkElement.Family.STM12.Label", "ilog.tgo.NetworkElement_Family_STM12");
    defaults.put("NetworkElement.Family.STM16.Label", "ilog.tgo.NetworkElement_Family_STM16");
    defaults.put("NetworkElement.Family.STM32.Label", "ilog.tgo.NetworkElement_Family_STM32");
    defaults.put("NetworkElement.Family.STM64.Label", "ilog.tgo.NetworkElement_Family_STM64");
  }
}
