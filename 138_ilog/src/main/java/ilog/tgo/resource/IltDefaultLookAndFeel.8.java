package ilog.tgo.resource;

import ilog.cpl.util.internal.IlpDefaults;
import ilog.tgo.graphic.renderer.IltBaseRenderer;
import ilog.tgo.graphic.renderer.IltBaseRendererFactory;
import ilog.tgo.graphic.renderer.IltNEBaseRenderer;
import ilog.tgo.graphic.renderer.IltNEImageBaseRendererFactory;
import java.util.logging.Level;

/**
 * Default look and feel. Its shown work fills the defaults table with per-type settings for
 * network elements. Every key it writes has the form NetworkElement.Type.<type>.<property>, where
 * the property is CenterFunctionIcon, Label or Renderer. Each property is a separate key, so a
 * type name must be spelled the same in all of its entries.
 */
public class IltDefaultLookAndFeel implements
                                  IltLookAndFeel
{
  
  /**
   * Target of every put in this class. It must be non-null before installNetworkElementTypes runs.
   * Otherwise the log line is still written, and then the first put throws a NullPointerException
   * with nothing installed.
   */
  private IlpDefaults defaults;
  
  private boolean installed2 = false;
  
  // Registers the network element type settings, such as labels, renderers
  // and images, into the defaults.
  private void installNetworkElementTypes()
  {
    // Logged at FINEST, so java.util.logging only emits it when this logger, or the handler chain
    // it uses, is set to FINEST or ALL.
    IltResourceLoggers.ilog_tgo_settings.log(Level.FINEST,
                                             "Install Network Element Type settings");
    
    // Only eight types get a CenterFunctionIcon key here, and every one is Boolean.FALSE. No type
    // is given TRUE, and types not listed get no such key from this method.
    defaults.put("NetworkElement.Type.NE.CenterFunctionIcon", Boolean.FALSE);
    // Logical variants get their own key rather than sharing the NE one. Adding another _Logical
    // type means adding its own put.
    defaults.put("NetworkElement.Type.NE_Logical.CenterFunctionIcon",
                 Boolean.FALSE);
    defaults.put("NetworkElement.Type.NECluster.CenterFunctionIcon", Boolean.FALSE);
    defaults.put("NetworkElement.Type.NECluster_Logical.CenterFunctionIcon",
                 Boolean.FALSE);
    // ControlComponent and ManagementComponent get no CenterFunctionIcon entry, unlike the Element
    // and Cluster types of the same family listed here.
    defaults.put("NetworkElement.Type.ControlElement.CenterFunctionIcon",
                 Boolean.FALSE);
    defaults.put("NetworkElement.Type.ControlCluster.CenterFunctionIcon",
                 Boolean.FALSE);
    defaults.put("NetworkElement.Type.ManagementElement.CenterFunctionIcon",
                 Boolean.FALSE);
    defaults.put("NetworkElement.Type.ManagementCluster.CenterFunctionIcon",
                 Boolean.FALSE);
    // General is the only label value that drops the NetworkElement_ part. Every other value
    // follows the pattern ilog.tgo.NetworkElement_Type_<type>, e.g. NE gives
    // ilog.tgo.NetworkElement_Type_NE.
    defaults.put("NetworkElement.Type.General.Label",
                 "ilog.tgo.Type_General");
    // The label value is stored exactly as the string written here. For every type except General
    // and Invisible, the type name in the value matches the one in the key character for
    // character.
    defaults.put("NetworkElement.Type.NE.Label",
                 "ilog.tgo.NetworkElement_Type_NE");
    defaults.put("NetworkElement.Type.NE_Logical.Label",
                 "ilog.tgo.NetworkElement_Type_NE_Logical");
    defaults.put("NetworkElement.Type.NECluster.Label",
                 "ilog.tgo.NetworkElement_Type_NECluster");
    defaults.put("NetworkElement.Type.NECluster_Logical.Label",
                 "ilog.tgo.NetworkElement_Type_NECluster_Logical");
    // ControlComponent and ManagementComponent get labels and renderers even though they have no
    // CenterFunctionIcon entry above.
    defaults.put("NetworkElement.Type.ControlComponent.Label",
                 "ilog.tgo.NetworkElement_Type_ControlComponent");
    defaults.put("NetworkElement.Type.ControlElement.Label",
                 "ilog.tgo.NetworkElement_Type_ControlElement");
    defaults.put("NetworkElement.Type.ControlCluster.Label",
                 "ilog.tgo.NetworkElement_Type_ControlCluster");
    defaults.put("NetworkElement.Type.ManagementComponent.Label",
                 "ilog.tgo.NetworkElement_Type_ManagementComponent");
    defaults.put("NetworkElement.Type.ManagementElement.Label",
                 "ilog.tgo.NetworkElement_Type_ManagementElement");
    defaults.put("NetworkElement.Type.ManagementCluster.Label",
                 "ilog.tgo.NetworkElement_Type_ManagementCluster");
    defaults.put("NetworkElement.Type.NEComponent.Label",
                 "ilog.tgo.NetworkElement_Type_NEComponent");
    defaults.put("NetworkElement.Type.NEComponent_Logical.Label",
                 "ilog.tgo.NetworkElement_Type_NEComponent_Logical");
    // MD, Server, NMW, BSC, MSC and BTS get labels of their own, separate from the _Image types
    // further down. Their renderers also differ: code renderers for these, image factories for the
    // _Image forms.
    defaults.put("NetworkElement.Type.MD.Label",
                 "ilog.tgo.NetworkElement_Type_MD");
    defaults.put("NetworkElement.Type.Server.Label",
                 "ilog.tgo.NetworkElement_Type_Server");
    defaults.put("NetworkElement.Type.NMW.Label",
                 "ilog.tgo.NetworkElement_Type_NMW");
    defaults.put("NetworkElement.Type.BSC.Label",
                 "ilog.tgo.NetworkElement_Type_BSC");
    defaults.put("NetworkElement.Type.MSC.Label",
                 "ilog.tgo.NetworkElement_Type_MSC");
    defaults.put("NetworkElement.Type.BTS.Label",
                 "ilog.tgo.NetworkElement_Type_BTS");
    defaults.put("NetworkElement.Type.BTSEquipment.Label",
                 "ilog.tgo.NetworkElement_Type_BTSEquipment");
    defaults.put("NetworkElement.Type.TransportShape.Label",
                 "ilog.tgo.NetworkElement_Type_TransportShape");
    defaults.put("NetworkElement.Type.SwitchShape.Label",
                 "ilog.tgo.NetworkElement_Type_SwitchShape");
    defaults.put("NetworkElement.Type.StationShape.Label",
                 "ilog.tgo.NetworkElement_Type_StationShape");
    defaults.put("NetworkElement.Type.MuxShape.Label",
                 "ilog.tgo.NetworkElement_Type_MuxShape");
    defaults.put("NetworkElement.Type.EquipmentShape.Label",
                 "ilog.tgo.NetworkElement_Type_EquipmentShape");
    defaults.put("NetworkElement.Type.NetworkShape.Label",
                 "ilog.tgo.NetworkElement_Type_NetworkShape");
    // The _Image types have their own label keys. Changing the MD label therefore does not change
    // the MD_Image label, and the same holds for each other pair.
    defaults.put("NetworkElement.Type.MD_Image.Label",
                 "ilog.tgo.NetworkElement_Type_MD_Image");
    defaults.put("NetworkElement.Type.Server_Image.Label",
                 "ilog.tgo.NetworkElement_Type_Server_Image");
    defaults.put("NetworkElement.Type.NMW_Image.Label",
                 "ilog.tgo.NetworkElement_Type_NMW_Image");
    defaults.put("NetworkElement.Type.BSC_Image.Label",
                 "ilog.tgo.NetworkElement_Type_BSC_Image");
    defaults.put("NetworkElement.Type.MSC_Image.Label",
                 "ilog.tgo.NetworkElement_Type_MSC_Image");
    defaults.put("NetworkElement.Type.BTS_Image.Label",
                 "ilog.tgo.NetworkElement_Type_BTS_Image");
    // From here the label keys cover types whose renderers below are image-based. This includes
    // the plain Desktop, Fax, Laptop, Printer and Terminal forms and the grouped IP_, Telecom_,
    // Office_, SAN_ and Wireless_ forms.
    defaults.put("NetworkElement.Type.Desktop.Label",
                 "ilog.tgo.NetworkElement_Type_Desktop");
    defaults.put("NetworkElement.Type.Digiphone.Label",
                 "ilog.tgo.NetworkElement_Type_Digiphone");
    defaults.put("NetworkElement.Type.IPNetwork.Label",
                 "ilog.tgo.NetworkElement_Type_IPNetwork");
    defaults.put("NetworkElement.Type.Fax.Label",
                 "ilog.tgo.NetworkElement_Type_Fax");
    defaults.put("NetworkElement.Type.Laptop.Label",
                 "ilog.tgo.NetworkElement_Type_Laptop");
    defaults.put("NetworkElement.Type.Mainframe.Label",
                 "ilog.tgo.NetworkElement_Type_Mainframe");
    defaults.put("NetworkElement.Type.Printer.Label",
                 "ilog.tgo.NetworkElement_Type_Printer");
    defaults.put("NetworkElement.Type.Router.Label",
                 "ilog.tgo.NetworkElement_Type_Router");
    defaults.put("NetworkElement.Type.Terminal.Label",
                 "ilog.tgo.NetworkElement_Type_Terminal");
    // Every shape key gets its own label, including Shape_Triangle and Shape_TriangleTop. Those
    // two share one image below, but their label values stay distinct.
    defaults.put("NetworkElement.Type.Shape_Square.Label",
                 "ilog.tgo.NetworkElement_Type_Shape_Square");
    defaults.put("NetworkElement.Type.Shape_Rectangle.Label",
                 "ilog.tgo.NetworkElement_Type_Shape_Rectangle");
    defaults.put("NetworkElement.Type.Shape_RectangleSmall.Label",
                 "ilog.tgo.NetworkElement_Type_Shape_RectangleSmall");
    defaults.put("NetworkElement.Type.Shape_Triangle.Label",
                 "ilog.tgo.NetworkElement_Type_Shape_Triangle");
    defaults.put("NetworkElement.Type.Shape_TriangleTop.Label",
                 "ilog.tgo.NetworkElement_Type_Shape_TriangleTop");
    defaults.put("NetworkElement.Type.Shape_TriangleBottom.Label",
                 "ilog.tgo.NetworkElement_Type_Shape_TriangleBottom");
    defaults.put("NetworkElement.Type.Shape_TriangleLeft.Label",
                 "ilog.tgo.NetworkElement_Type_Shape_TriangleLeft");
    defaults.put("NetworkElement.Type.Shape_TriangleRight.Label",
                 "ilog.tgo.NetworkElement_Type_Shape_TriangleRight");
    defaults.put("NetworkElement.Type.Shape_Trapezoid.Label",
                 "ilog.tgo.NetworkElement_Type_Shape_Trapezoid");
    defaults.put("NetworkElement.Type.Shape_TrapezoidTop.Label",
                 "ilog.tgo.NetworkElement_Type_Shape_TrapezoidTop");
    defaults.put("NetworkElement.Type.Shape_TrapezoidBottom.Label",
                 "ilog.tgo.NetworkElement_Type_Shape_TrapezoidBottom");
    defaults.put("NetworkElement.Type.Shape_TrapezoidLeft.Label",
                 "ilog.tgo.NetworkElement_Type_Shape_TrapezoidLeft");
    defaults.put("NetworkElement.Type.Shape_TrapezoidRight.Label",
                 "ilog.tgo.NetworkElement_Type_Shape_TrapezoidRight");
    defaults.put("NetworkElement.Type.Shape_Diamond.Label",
                 "ilog.tgo.NetworkElement_Type_Shape_Diamond");
    defaults.put("NetworkElement.Type.Shape_Oval.Label",
                 "ilog.tgo.NetworkElement_Type_Shape_Oval");
    defaults.put("NetworkElement.Type.Shape_OvalSmall.Label",
                 "ilog.tgo.NetworkElement_Type_Shape_OvalSmall");
    defaults.put("NetworkElement.Type.Shape_Circle.Label",
                 "ilog.tgo.NetworkElement_Type_Shape_Circle");
    defaults.put("NetworkElement.Type.Shape_CircleSmall.Label",
                 "ilog.tgo.NetworkElement_Type_Shape_CircleSmall");
    // Octogon is spelled the same way in this key, in its label value and in the image path below.
    // The three must stay in step, or lookups by one spelling miss the others.
    defaults.put("NetworkElement.Type.Shape_Octogon.Label",
                 "ilog.tgo.NetworkElement_Type_Shape_Octogon");
    defaults.put("NetworkElement.Type.Shape_Pentagon.Label",
                 "ilog.tgo.NetworkElement_Type_Shape_Pentagon");
    defaults.put("NetworkElement.Type.Shape_PentagonTop.Label",
                 "ilog.tgo.NetworkElement_Type_Shape_PentagonTop");
    defaults.put("NetworkElement.Type.Shape_PentagonBottom.Label",
                 "ilog.tgo.NetworkElement_Type_Shape_PentagonBottom");
    defaults.put("NetworkElement.Type.Shape_PentagonLeft.Label",
                 "ilog.tgo.NetworkElement_Type_Shape_PentagonLeft");
    defaults.put("NetworkElement.Type.Shape_PentagonRight.Label",
                 "ilog.tgo.NetworkElement_Type_Shape_PentagonRight");
    defaults.put("NetworkElement.Type.Shape_Hexagon.Label",
                 "ilog.tgo.NetworkElement_Type_Shape_Hexagon");
    defaults.put("NetworkElement.Type.Shape_HexagonSmall.Label",
                 "ilog.tgo.NetworkElement_Type_Shape_HexagonSmall");
    defaults.put("NetworkElement.Type.Shape_HexagonFlat.Label",
                 "ilog.tgo.NetworkElement_Type_Shape_HexagonFlat");
    defaults.put("NetworkElement.Type.Shape_RoundSquare.Label",
                 "ilog.tgo.NetworkElement_Type_Shape_RoundSquare");
    defaults.put("NetworkElement.Type.Shape_CellShape.Label",
                 "ilog.tgo.NetworkElement_Type_Shape_CellShape");
    defaults.put("NetworkElement.Type.Shape_Transceiver.Label",
                 "ilog.tgo.NetworkElement_Type_Shape_Transceiver");
    defaults.put("NetworkElement.Type.Shape_TransceiverTop.Label",
                 "ilog.tgo.NetworkElement_Type_Shape_TransceiverTop");
    defaults.put("NetworkElement.Type.Shape_TransceiverBottom.Label",
                 "ilog.tgo.NetworkElement_Type_Shape_TransceiverBottom");
    defaults.put("NetworkElement.Type.Shape_TransceiverLeft.Label",
                 "ilog.tgo.NetworkElement_Type_Shape_TransceiverLeft");
    defaults.put("NetworkElement.Type.Shape_TransceiverRight.Label",
                 "ilog.tgo.NetworkElement_Type_Shape_TransceiverRight");
    // The IP_ labels are separate from the plain Router, Desktop, Laptop, Printer, Terminal and
    // Mainframe labels, even where the renderers below reuse the same image and arguments.
    defaults.put("NetworkElement.Type.IP_Router.Label",
                 "ilog.tgo.NetworkElement_Type_IP_Router");
    defaults.put("NetworkElement.Type.IP_Router2.Label",
                 "ilog.tgo.NetworkElement_Type_IP_Router2");
    defaults.put("NetworkElement.Type.IP_Router3.Label",
                 "ilog.tgo.NetworkElement_Type_IP_Router3");
    defaults.put("NetworkElement.Type.IP_Server.Label",
                 "ilog.tgo.NetworkElement_Type_IP_Server");
    defaults.put("NetworkElement.Type.IP_Server2.Label",
                 "ilog.tgo.NetworkElement_Type_IP_Server2");
    defaults.put("NetworkElement.Type.IP_Desktop.Label",
                 "ilog.tgo.NetworkElement_Type_IP_Desktop");
    defaults.put("NetworkElement.Type.IP_Laptop.Label",
                 "ilog.tgo.NetworkElement_Type_IP_Laptop");
    defaults.put("NetworkElement.Type.IP_Laptop2.Label",
                 "ilog.tgo.NetworkElement_Type_IP_Laptop2");
    defaults.put("NetworkElement.Type.IP_Printer.Label",
                 "ilog.tgo.NetworkElement_Type_IP_Printer");
    defaults.put("NetworkElement.Type.IP_Printer2.Label",
                 "ilog.tgo.NetworkElement_Type_IP_Printer2");
    defaults.put("NetworkElement.Type.IP_InkjetPrinter.Label",
                 "ilog.tgo.NetworkElement_Type_IP_InkjetPrinter");
    defaults.put("NetworkElement.Type.IP_LaserPrinter.Label",
                 "ilog.tgo.NetworkElement_Type_IP_LaserPrinter");
    defaults.put("NetworkElement.Type.IP_Network.Label",
                 "ilog.tgo.NetworkElement_Type_IP_Network");
    defaults.put("NetworkElement.Type.IP_Network2.Label",
                 "ilog.tgo.NetworkElement_Type_IP_Network2");
    defaults.put("NetworkElement.Type.IP_Network3.Label",
                 "ilog.tgo.NetworkElement_Type_IP_Network3");
    defaults.put("NetworkElement.Type.IP_Mainframe.Label",
                 "ilog.tgo.NetworkElement_Type_IP_Mainframe");
    defaults.put("NetworkElement.Type.IP_Mainframe2.Label",
                 "ilog.tgo.NetworkElement_Type_IP_Mainframe2");
    defaults.put("NetworkElement.Type.IP_Mainframe3.Label",
                 "ilog.tgo.NetworkElement_Type_IP_Mainframe3");
    defaults.put("NetworkElement.Type.IP_ComputerFlat.Label",
                 "ilog.tgo.NetworkElement_Type_IP_ComputerFlat");
    defaults.put("NetworkElement.Type.IP_ComputerTower.Label",
                 "ilog.tgo.NetworkElement_Type_IP_ComputerTower");
    defaults.put("NetworkElement.Type.IP_Database.Label",
                 "ilog.tgo.NetworkElement_Type_IP_Database");
    defaults.put("NetworkElement.Type.IP_Firewall.Label",
                 "ilog.tgo.NetworkElement_Type_IP_Firewall");
    defaults.put("NetworkElement.Type.IP_Firewall2.Label",
                 "ilog.tgo.NetworkElement_Type_IP_Firewall2");
    defaults.put("NetworkElement.Type.IP_Terminal.Label",
                 "ilog.tgo.NetworkElement_Type_IP_Terminal");
    defaults.put("NetworkElement.Type.IP_Terminal2.Label",
                 "ilog.tgo.NetworkElement_Type_IP_Terminal2");
    defaults.put("NetworkElement.Type.IP_Equipment.Label",
                 "ilog.tgo.NetworkElement_Type_IP_Equipment");
    defaults.put("NetworkElement.Type.IP_Modem.Label",
                 "ilog.tgo.NetworkElement_Type_IP_Modem");
    defaults.put("NetworkElement.Type.IP_Modem2.Label",
                 "ilog.tgo.NetworkElement_Type_IP_Modem2");
    defaults.put("NetworkElement.Type.IP_PDA.Label",
                 "ilog.tgo.NetworkElement_Type_IP_PDA");
    defaults.put("NetworkElement.Type.IP_SatelliteAntenna.Label",
                 "ilog.tgo.NetworkElement_Type_IP_SatelliteAntenna");
    // Telecom_NE gets its own label value, although its renderer below builds the same renderer
    // class as NE.
    defaults.put("NetworkElement.Type.Telecom_NE.Label",
                 "ilog.tgo.NetworkElement_Type_Telecom_NE");
    defaults.put("NetworkElement.Type.Telecom_MD.Label",
                 "ilog.tgo.NetworkElement_Type_Telecom_MD");
    defaults.put("NetworkElement.Type.Telecom_MD2.Label",
                 "ilog.tgo.NetworkElement_Type_Telecom_MD2");
    defaults.put("NetworkElement.Type.Telecom_NMW.Label",
                 "ilog.tgo.NetworkElement_Type_Telecom_NMW");
    defaults.put("NetworkElement.Type.Telecom_Mainframe.Label",
                 "ilog.tgo.NetworkElement_Type_Telecom_Mainframe");
    defaults.put("NetworkElement.Type.Telecom_Mainframe2.Label",
                 "ilog.tgo.NetworkElement_Type_Telecom_Mainframe2");
    defaults.put("NetworkElement.Type.Telecom_Mainframe3.Label",
                 "ilog.tgo.NetworkElement_Type_Telecom_Mainframe3");
    defaults.put("NetworkElement.Type.Telecom_Server.Label",
                 "ilog.tgo.NetworkElement_Type_Telecom_Server");
    defaults.put("NetworkElement.Type.Telecom_Server2.Label",
                 "ilog.tgo.NetworkElement_Type_Telecom_Server2");
    defaults.put("NetworkElement.Type.Telecom_Database.Label",
                 "ilog.tgo.NetworkElement_Type_Telecom_Database");
    defaults.put("NetworkElement.Type.Telecom_Terminal.Label",
                 "ilog.tgo.NetworkElement_Type_Telecom_Terminal");
    defaults.put("NetworkElement.Type.Telecom_Terminal2.Label",
                 "ilog.tgo.NetworkElement_Type_Telecom_Terminal2");
    defaults.put("NetworkElement.Type.Telecom_Lighthouse.Label",
                 "ilog.tgo.NetworkElement_Type_Telecom_Lighthouse");
    // The Office_ labels parallel the IP_ ones type for type, and the Office_ renderers below
    // reuse the same images. Each label still has its own value.
    defaults.put("NetworkElement.Type.Office_Server.Label",
                 "ilog.tgo.NetworkElement_Type_Office_Server");
    defaults.put("NetworkElement.Type.Office_Server2.Label",
                 "ilog.tgo.NetworkElement_Type_Office_Server2");
    defaults.put("NetworkElement.Type.Office_Desktop.Label",
                 "ilog.tgo.NetworkElement_Type_Office_Desktop");
    defaults.put("NetworkElement.Type.Office_Laptop.Label",
                 "ilog.tgo.NetworkElement_Type_Office_Laptop");
    defaults.put("NetworkElement.Type.Office_Laptop2.Label",
                 "ilog.tgo.NetworkElement_Type_Office_Laptop2");
    defaults.put("NetworkElement.Type.Office_Printer.Label",
                 "ilog.tgo.NetworkElement_Type_Office_Printer");
    defaults.put("NetworkElement.Type.Office_Printer2.Label",
                 "ilog.tgo.NetworkElement_Type_Office_Printer2");
    defaults.put("NetworkElement.Type.Office_InkjetPrinter.Label",
                 "ilog.tgo.NetworkElement_Type_Office_InkjetPrinter");
    defaults.put("NetworkElement.Type.Office_LaserPrinter.Label",
                 "ilog.tgo.NetworkElement_Type_Office_LaserPrinter");
    defaults.put("NetworkElement.Type.Office_ComputerFlat.Label",
                 "ilog.tgo.NetworkElement_Type_Office_ComputerFlat");
    defaults.put("NetworkElement.Type.Office_ComputerTower.Label",
                 "ilog.tgo.NetworkElement_Type_Office_ComputerTower");
    defaults.put("NetworkElement.Type.Office_Terminal.Label",
                 "ilog.tgo.NetworkElement_Type_Office_Terminal");
    defaults.put("NetworkElement.Type.Office_Terminal2.Label",
                 "ilog.tgo.NetworkElement_Type_Office_Terminal2");
    defaults.put("NetworkElement.Type.Office_Modem.Label",
                 "ilog.tgo.NetworkElement_Type_Office_Modem");
    defaults.put("NetworkElement.Type.Office_Modem2.Label",
                 "ilog.tgo.NetworkElement_Type_Office_Modem2");
    defaults.put("NetworkElement.Type.Office_PDA.Label",
                 "ilog.tgo.NetworkElement_Type_Office_PDA");
    defaults.put("NetworkElement.Type.Office_Fax.Label",
                 "ilog.tgo.NetworkElement_Type_Office_Fax");
    defaults.put("NetworkElement.Type.Office_Fax2.Label",
                 "ilog.tgo.NetworkElement_Type_Office_Fax2");
    defaults.put("NetworkElement.Type.Office_Phone.Label",
                 "ilog.tgo.NetworkElement_Type_Office_Phone");
    defaults.put("NetworkElement.Type.Office_Phone2.Label",
                 "ilog.tgo.NetworkElement_Type_Office_Phone2");
    // The SAN_ labels. Several SAN renderers below reuse images and arguments that IP_ and
    // Telecom_ types also use, such as database.png, router.png and modem.png.
    defaults.put("NetworkElement.Type.SAN_CartridgeSystem.Label",
                 "ilog.tgo.NetworkElement_Type_SAN_CartridgeSystem");
    defaults.put("NetworkElement.Type.SAN_Database.Label",
                 "ilog.tgo.NetworkElement_Type_SAN_Database");
    defaults.put("NetworkElement.Type.SAN_SingleDatabase.Label",
                 "ilog.tgo.NetworkElement_Type_SAN_SingleDatabase");
    defaults.put("NetworkElement.Type.SAN_DoubleDatabase.Label",
                 "ilog.tgo.NetworkElement_Type_SAN_DoubleDatabase");
    defaults.put("NetworkElement.Type.SAN_TripleDatabase.Label",
                 "ilog.tgo.NetworkElement_Type_SAN_TripleDatabase");
    defaults.put("NetworkElement.Type.SAN_FiberChannelSwitch.Label",
                 "ilog.tgo.NetworkElement_Type_SAN_FiberChannelSwitch");
    defaults.put("NetworkElement.Type.SAN_FiberChannelSwitch2.Label",
                 "ilog.tgo.NetworkElement_Type_SAN_FiberChannelSwitch2");
    defaults.put("NetworkElement.Type.SAN_TapeDrive.Label",
                 "ilog.tgo.NetworkElement_Type_SAN_TapeDrive");
    defaults.put("NetworkElement.Type.SAN_Disk.Label",
                 "ilog.tgo.NetworkElement_Type_SAN_Disk");
    defaults.put("NetworkElement.Type.SAN_ServerExternalDisk.Label",
                 "ilog.tgo.NetworkElement_Type_SAN_ServerExternalDisk");
    defaults.put("NetworkElement.Type.SAN_ServerInternalDisk.Label",
                 "ilog.tgo.NetworkElement_Type_SAN_ServerInternalDisk");
    defaults.put("NetworkElement.Type.SAN_Router.Label",
                 "ilog.tgo.NetworkElement_Type_SAN_Router");
    defaults.put("NetworkElement.Type.SAN_Router2.Label",
                 "ilog.tgo.NetworkElement_Type_SAN_Router2");
    defaults.put("NetworkElement.Type.SAN_Router3.Label",
                 "ilog.tgo.NetworkElement_Type_SAN_Router3");
    defaults.put("NetworkElement.Type.SAN_Modem.Label",
                 "ilog.tgo.NetworkElement_Type_SAN_Modem");
    defaults.put("NetworkElement.Type.SAN_Modem2.Label",
                 "ilog.tgo.NetworkElement_Type_SAN_Modem2");
    // The Wireless_ labels. Wireless_BTS, Wireless_BSC and Wireless_MSC get labels separate from
    // BTS_Image, BSC_Image and MSC_Image, which share their renderer settings.
    defaults.put("NetworkElement.Type.Wireless_BTS.Label",
                 "ilog.tgo.NetworkElement_Type_Wireless_BTS");
    defaults.put("NetworkElement.Type.Wireless_BTS2.Label",
                 "ilog.tgo.NetworkElement_Type_Wireless_BTS2");
    defaults.put("NetworkElement.Type.Wireless_BSC.Label",
                 "ilog.tgo.NetworkElement_Type_Wireless_BSC");
    defaults.put("NetworkElement.Type.Wireless_BSC2.Label",
                 "ilog.tgo.NetworkElement_Type_Wireless_BSC2");
    defaults.put("NetworkElement.Type.Wireless_MSC.Label",
                 "ilog.tgo.NetworkElement_Type_Wireless_MSC");
    defaults.put("NetworkElement.Type.Wireless_MSC2.Label",
                 "ilog.tgo.NetworkElement_Type_Wireless_MSC2");
    defaults.put("NetworkElement.Type.Wireless_HLR.Label",
                 "ilog.tgo.NetworkElement_Type_Wireless_HLR");
    defaults.put("NetworkElement.Type.Wireless_Satellite.Label",
                 "ilog.tgo.NetworkElement_Type_Wireless_Satellite");
    defaults.put("NetworkElement.Type.Wireless_SatelliteAntenna.Label",
                 "ilog.tgo.NetworkElement_Type_Wireless_SatelliteAntenna");
    defaults.put("NetworkElement.Type.Wireless_Antenna.Label",
                 "ilog.tgo.NetworkElement_Type_Wireless_Antenna");
    defaults.put("NetworkElement.Type.Wireless_Antenna2.Label",
                 "ilog.tgo.NetworkElement_Type_Wireless_Antenna2");
    defaults.put("NetworkElement.Type.Wireless_MobilePhone.Label",
                 "ilog.tgo.NetworkElement_Type_Wireless_MobilePhone");
    defaults.put("NetworkElement.Type.Cluster_Distributed.Label",
                 "ilog.tgo.NetworkElement_Type_Cluster_Distributed");
    defaults.put("NetworkElement.Type.Cluster_Colocated.Label",
                 "ilog.tgo.NetworkElement_Type_Cluster_Colocated");
    // Invisible reuses the NE label value rather than having its own. Changing what
    // ilog.tgo.NetworkElement_Type_NE resolves to changes the label for both types.
    defaults.put("NetworkElement.Type.Invisible.Label",
                 "ilog.tgo.NetworkElement_Type_NE");
    // Renderer keys hold factory objects, not renderer instances. Each anonymous factory below is
    // an inner class created in an instance method, so it keeps a reference to this look and feel
    // for as long as the defaults table holds it.
    defaults.put("NetworkElement.Type.NE.Renderer",
                 new IltBaseRendererFactory()
                 {
                   // Returns a new IltNEBaseRenderer.NE on every call. Renderer state is therefore
                   // never shared between the objects that receive separate results from this
                   // factory.
                   public IltBaseRenderer createValue()
                   {
                     return new IltNEBaseRenderer.NE();
                   }
                 });
    // Each logical variant maps to its own renderer class (NELogical here), not to the non-logical
    // one with a flag.
    defaults.put("NetworkElement.Type.NE_Logical.Renderer",
                 new IltBaseRendererFactory()
                 {
                   public IltBaseRenderer createValue()
                   {
                     return new IltNEBaseRenderer.NELogical();
                   }
                 });
    // The cluster renderers follow the same one-class-per-key rule: NECluster and NEClusterLogical
    // are separate nested classes.
    defaults.put("NetworkElement.Type.NECluster.Renderer",
                 new IltBaseRendererFactory()
                 {
                   public IltBaseRenderer createValue()
                   {
                     return new IltNEBaseRenderer.NECluster();
                   }
                 });
    defaults.put("NetworkElement.Type.NECluster_Logical.Renderer",
                 new IltBaseRendererFactory()
                 {
                   public IltBaseRenderer createValue()
                   {
                     return new IltNEBaseRenderer.NEClusterLogical();
                   }
                 });
    // NEComponent and NEComponent_Logical get renderers and labels but, unlike NE and NECluster,
    // no CenterFunctionIcon entry above.
    defaults.put("NetworkElement.Type.NEComponent.Renderer",
                 new IltBaseRendererFactory()
                 {
                   public IltBaseRenderer createValue()
                   {
                     return new IltNEBaseRenderer.NEComponent();
                   }
                 });
    defaults.put("NetworkElement.Type.NEComponent_Logical.Renderer",
                 new IltBaseRendererFactory()
                 {
                   public IltBaseRenderer createValue()
                   {
                     return new IltNEBaseRenderer.NEComponentLogical();
                   }
                 });
    // The Control and Management families each use three distinct renderer classes, for Component,
    // Element and Cluster.
    defaults.put("NetworkElement.Type.ControlComponent.Renderer",
                 new IltBaseRendererFactory()
                 {
                   public IltBaseRenderer createValue()
                   {
                     return new IltNEBaseRenderer.ControlComponent();
                   }
                 });
    defaults.put("NetworkElement.Type.ControlElement.Renderer",
                 new IltBaseRendererFactory()
                 {
                   public IltBaseRenderer createValue()
                   {
                     return new IltNEBaseRenderer.ControlElement();
                   }
                 });
    defaults.put("NetworkElement.Type.ControlCluster.Renderer",
                 new IltBaseRendererFactory()
                 {
                   public IltBaseRenderer createValue()
                   {
                     return new IltNEBaseRenderer.ControlCluster();
                   }
                 });
    defaults.put("NetworkElement.Type.ManagementComponent.Renderer",
                 new IltBaseRendererFactory()
                 {
                   public IltBaseRenderer createValue()
                   {
                     return new IltNEBaseRenderer.ManagementComponent();
                   }
                 });
    defaults.put("NetworkElement.Type.ManagementElement.Renderer",
                 new IltBaseRendererFactory()
                 {
                   public IltBaseRenderer createValue()
                   {
                     return new IltNEBaseRenderer.ManagementElement();
                   }
                 });
    defaults.put("NetworkElement.Type.ManagementCluster.Renderer",
                 new IltBaseRendererFactory()
                 {
                   public IltBaseRenderer createValue()
                   {
                     return new IltNEBaseRenderer.ManagementCluster();
                   }
                 });
    // MD uses a code renderer, while MD_Image below uses an image factory. The two keys stay
    // independent, and a change to one leaves the other as it was.
    defaults.put("NetworkElement.Type.MD.Renderer",
                 new IltBaseRendererFactory()
                 {
                   public IltBaseRenderer createValue()
                   {
                     return new IltNEBaseRenderer.MD();
                   }
                 });
    defaults.put("NetworkElement.Type.Server.Renderer",
                 new IltBaseRendererFactory()
                 {
                   public IltBaseRenderer createValue()
                   {
                     return new IltNEBaseRenderer.Server();
                   }
                 });
    defaults.put("NetworkElement.Type.NMW.Renderer",
                 new IltBaseRendererFactory()
                 {
                   public IltBaseRenderer createValue()
                   {
                     return new IltNEBaseRenderer.NMW();
                   }
                 });
    defaults.put("NetworkElement.Type.BSC.Renderer",
                 new IltBaseRendererFactory()
                 {
                   public IltBaseRenderer createValue()
                   {
                     return new IltNEBaseRenderer.BSC();
                   }
                 });
    defaults.put("NetworkElement.Type.MSC.Renderer",
                 new IltBaseRendererFactory()
                 {
                   public IltBaseRenderer createValue()
                   {
                     return new IltNEBaseRenderer.MSC();
                   }
                 });
    defaults.put("NetworkElement.Type.BTS.Renderer",
                 new IltBaseRendererFactory()
                 {
                   public IltBaseRenderer createValue()
                   {
                     return new IltNEBaseRenderer.BTS();
                   }
                 });
    // BTSEquipment has its own renderer class, separate from the one used for BTS.
    defaults.put("NetworkElement.Type.BTSEquipment.Renderer",
                 new IltBaseRendererFactory()
                 {
                   public IltBaseRenderer createValue()
                   {
                     return new IltNEBaseRenderer.BTSEquipment();
                   }
                 });
    // The Shape types in this run (Transport, Switch, Station, Mux, Equipment, Network) are code
    // renderers. They are separate from the image-based Shape_ types further down, which use an
    // underscore in the key.
    defaults.put("NetworkElement.Type.TransportShape.Renderer",
                 new IltBaseRendererFactory()
                 {
                   public IltBaseRenderer createValue()
                   {
                     return new IltNEBaseRenderer.TransportShape();
                   }
                 });
    defaults.put("NetworkElement.Type.SwitchShape.Renderer",
                 new IltBaseRendererFactory()
                 {
                   public IltBaseRenderer createValue()
                   {
                     return new IltNEBaseRenderer.SwitchShape();
                   }
                 });
    defaults.put("NetworkElement.Type.StationShape.Renderer",
                 new IltBaseRendererFactory()
                 {
                   public IltBaseRenderer createValue()
                   {
                     return new IltNEBaseRenderer.StationShape();
                   }
                 });
    defaults.put("NetworkElement.Type.MuxShape.Renderer",
                 new IltBaseRendererFactory()
                 {
                   public IltBaseRenderer createValue()
                   {
                     return new IltNEBaseRenderer.MuxShape();
                   }
                 });
    defaults.put("NetworkElement.Type.EquipmentShape.Renderer",
                 new IltBaseRendererFactory()
                 {
                   public IltBaseRenderer createValue()
                   {
                     return new IltNEBaseRenderer.EquipmentShape();
                   }
                 });
    defaults.put("NetworkElement.Type.NetworkShape.Renderer",
                 new IltBaseRendererFactory()
                 {
                   public IltBaseRenderer createValue()
                   {
                     return new IltNEBaseRenderer.NetworkShape();
                   }
                 });
    // General is registered after the specific code renderers. It is still a key of its own, so
    // nothing here makes it a fallback for the others.
    defaults.put("NetworkElement.Type.General.Renderer",
                 new IltBaseRendererFactory()
                 {
                   public IltBaseRenderer createValue()
                   {
                     return new IltNEBaseRenderer.General();
                   }
                 });
    // Each image factory takes a resource path, three ints and a boolean. Every later entry that
    // reuses md.png passes the same four values: 255, 140, 170 and false. Telecom_MD repeats them
    // exactly.
    defaults.put("NetworkElement.Type.MD_Image.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/md.png",
                                                   255,
                                                   140,
                                                   170,
                                                   false));
    // The server.png arguments 254, 121, 207 and false recur on IP_Server, Telecom_Server and
    // Office_Server. laptop.png uses the same numbers with a different image.
    defaults.put("NetworkElement.Type.Server_Image.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/server.png",
                                                   254,
                                                   121,
                                                   207,
                                                   false));
    // nmw.png with 254, 118, 207 and false is reused unchanged by Telecom_NMW.
    defaults.put("NetworkElement.Type.NMW_Image.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/nmw.png",
                                                   254,
                                                   118,
                                                   207,
                                                   false));
    // bsc.png with 255, 48, 169 and false is reused unchanged by Wireless_BSC.
    defaults.put("NetworkElement.Type.BSC_Image.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/bsc.png",
                                                   255,
                                                   48,
                                                   169,
                                                   false));
    // msc.png with 255, 52, 169 and false is reused unchanged by Wireless_MSC.
    defaults.put("NetworkElement.Type.MSC_Image.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/msc.png",
                                                   255,
                                                   52,
                                                   169,
                                                   false));
    // The last argument is true only for entries that use ilog/tgo/bts.png or
    // ilog/tgo/ipnetwork.png: BTS_Image, IPNetwork, Wireless_BTS and IP_Network. Every other image
    // entry passes false.
    defaults.put("NetworkElement.Type.BTS_Image.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/bts.png",
                                                   255,
                                                   74,
                                                   169,
                                                   true));
    // The double braces make an anonymous subclass whose instance initializer runs right after the
    // superclass constructor. setPolygonalBorder(true) is therefore already applied when the
    // factory is stored.
    defaults.put("NetworkElement.Type.Desktop.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/desktop.png",
                                                   252,
                                                   114,
                                                   207,
                                                   false)
                 {
                   {
                     // Every entry that uses ilog/tgo/desktop.png has this call, under Desktop,
                     // IP_Desktop and Office_Desktop. A new entry reusing this image needs the
                     // same block to match them.
                     setPolygonalBorder(true);
                   }
                 });
    // digiphone.png with 246, 1, 169 and false, plus the polygonal border, is repeated exactly by
    // Office_Phone.
    defaults.put("NetworkElement.Type.Digiphone.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/digiphone.png",
                                                   246,
                                                   1,
                                                   169,
                                                   false)
                 {
                   {
                     setPolygonalBorder(true);
                   }
                 });
    // ipnetwork.png is one of the two images passed true. IP_Network repeats 255, 29, 255 and true
    // exactly.
    defaults.put("NetworkElement.Type.IPNetwork.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/ipnetwork.png",
                                                   255,
                                                   29,
                                                   255,
                                                   true));
    // fax.png and printer.png share the arguments 206, 130, 187 and false, and both always come
    // with the polygonal border block.
    defaults.put("NetworkElement.Type.Fax.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/fax.png",
                                                   206,
                                                   130,
                                                   187,
                                                   false)
                 {
                   {
                     setPolygonalBorder(true);
                   }
                 });
    // laptop.png entries always set the polygonal border, under Laptop, IP_Laptop and
    // Office_Laptop. The separate symbols/laptop.png entries never do.
    defaults.put("NetworkElement.Type.Laptop.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/laptop.png",
                                                   254,
                                                   121,
                                                   207,
                                                   false)
                 {
                   {
                     setPolygonalBorder(true);
                   }
                 });
    // mainframe.png with 255, 1, 169 and false has no initializer block. Every reuse
    // (IP_Mainframe, Telecom_Mainframe) likewise leaves the border setting at the factory's
    // default.
    defaults.put("NetworkElement.Type.Mainframe.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/mainframe.png",
                                                   255,
                                                   1,
                                                   169,
                                                   false));
    // Like fax.png, every printer.png entry adds the polygonal border: Printer, IP_Printer and
    // Office_Printer.
    defaults.put("NetworkElement.Type.Printer.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/printer.png",
                                                   206,
                                                   130,
                                                   187,
                                                   false)
                 {
                   {
                     setPolygonalBorder(true);
                   }
                 });
    // router.png with 254, 115, 207 and false is repeated by IP_Router and SAN_Router. Each is a
    // separate factory object, so a change here does not reach them.
    defaults.put("NetworkElement.Type.Router.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/router.png",
                                                   254,
                                                   115,
                                                   207,
                                                   false));
    // terminal.png always comes with the polygonal border. It is used by Terminal, IP_Terminal,
    // Telecom_Terminal and Office_Terminal, and all four carry the block.
    defaults.put("NetworkElement.Type.Terminal.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/terminal.png",
                                                   254,
                                                   1,
                                                   169,
                                                   false)
                 {
                   {
                     setPolygonalBorder(true);
                   }
                 });
    // Every Shape_ entry passes the same 255, 0, 108 and false, so only the image path tells them
    // apart. A new shape should keep those values to match the set.
    defaults.put("NetworkElement.Type.Shape_Square.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/shapes/square.png",
                                                   255,
                                                   0,
                                                   108,
                                                   false));
    defaults.put("NetworkElement.Type.Shape_Rectangle.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/shapes/rectangle.png",
                                                   255,
                                                   0,
                                                   108,
                                                   false));
    defaults.put("NetworkElement.Type.Shape_RectangleSmall.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/shapes/rectanglesmall.png",
                                                   255,
                                                   0,
                                                   108,
                                                   false));
    // Shape_Triangle loads triangletop.png with the same arguments as Shape_TriangleTop. The two
    // are separate factories, so they must be edited together to keep the plain name equal to the
    // Top form.
    defaults.put("NetworkElement.Type.Shape_Triangle.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/shapes/triangletop.png",
                                                   255,
                                                   0,
                                                   108,
                                                   false));
    defaults.put("NetworkElement.Type.Shape_TriangleTop.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/shapes/triangletop.png",
                                                   255,
                                                   0,
                                                   108,
                                                   false));
    defaults.put("NetworkElement.Type.Shape_TriangleBottom.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/shapes/trianglebottom.png",
                                                   255,
                                                   0,
                                                   108,
                                                   false));
    defaults.put("NetworkElement.Type.Shape_TriangleLeft.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/shapes/triangleleft.png",
                                                   255,
                                                   0,
                                                   108,
                                                   false));
    defaults.put("NetworkElement.Type.Shape_TriangleRight.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/shapes/triangleright.png",
                                                   255,
                                                   0,
                                                   108,
                                                   false));
    // Shape_Trapezoid reuses trapezoidtop.png. It follows the same rule as Shape_Triangle: the
    // plain name matches the Top form only because both entries are kept identical.
    defaults.put("NetworkElement.Type.Shape_Trapezoid.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/shapes/trapezoidtop.png",
                                                   255,
                                                   0,
                                                   108,
                                                   false));
    defaults.put("NetworkElement.Type.Shape_TrapezoidTop.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/shapes/trapezoidtop.png",
                                                   255,
                                                   0,
                                                   108,
                                                   false));
    defaults.put("NetworkElement.Type.Shape_TrapezoidBottom.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/shapes/trapezoidbottom.png",
                                                   255,
                                                   0,
                                                   108,
                                                   false));
    defaults.put("NetworkElement.Type.Shape_TrapezoidLeft.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/shapes/trapezoidleft.png",
                                                   255,
                                                   0,
                                                   108,
                                                   false));
    defaults.put("NetworkElement.Type.Shape_TrapezoidRight.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/shapes/trapezoidright.png",
                                                   255,
                                                   0,
                                                   108,
                                                   false));
    defaults.put("NetworkElement.Type.Shape_Diamond.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/shapes/diamond.png",
                                                   255,
                                                   0,
                                                   108,
                                                   false));
    // The Small forms (OvalSmall, CircleSmall, RectangleSmall, HexagonSmall) point at their own
    // image files, not at the full-size images.
    defaults.put("NetworkElement.Type.Shape_Oval.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/shapes/oval.png",
                                                   255,
                                                   0,
                                                   108,
                                                   false));
    defaults.put("NetworkElement.Type.Shape_OvalSmall.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/shapes/ovalsmall.png",
                                                   255,
                                                   0,
                                                   108,
                                                   false));
    defaults.put("NetworkElement.Type.Shape_Circle.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/shapes/circle.png",
                                                   255,
                                                   0,
                                                   108,
                                                   false));
    defaults.put("NetworkElement.Type.Shape_CircleSmall.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/shapes/circlesmall.png",
                                                   255,
                                                   0,
                                                   108,
                                                   false));
    // The file name octogon.png matches the key spelling. Renaming either without the other breaks
    // the link between them.
    defaults.put("NetworkElement.Type.Shape_Octogon.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/shapes/octogon.png",
                                                   255,
                                                   0,
                                                   108,
                                                   false));
    // Shape_Pentagon reuses pentagontop.png, mirroring Shape_PentagonTop exactly.
    defaults.put("NetworkElement.Type.Shape_Pentagon.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/shapes/pentagontop.png",
                                                   255,
                                                   0,
                                                   108,
                                                   false));
    defaults.put("NetworkElement.Type.Shape_PentagonTop.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/shapes/pentagontop.png",
                                                   255,
                                                   0,
                                                   108,
                                                   false));
    defaults.put("NetworkElement.Type.Shape_PentagonBottom.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/shapes/pentagonbottom.png",
                                                   255,
                                                   0,
                                                   108,
                                                   false));
    defaults.put("NetworkElement.Type.Shape_PentagonLeft.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/shapes/pentagonleft.png",
                                                   255,
                                                   0,
                                                   108,
                                                   false));
    defaults.put("NetworkElement.Type.Shape_PentagonRight.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/shapes/pentagonright.png",
                                                   255,
                                                   0,
                                                   108,
                                                   false));
    defaults.put("NetworkElement.Type.Shape_Hexagon.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/shapes/hexagon.png",
                                                   255,
                                                   0,
                                                   108,
                                                   false));
    defaults.put("NetworkElement.Type.Shape_HexagonSmall.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/shapes/hexagonsmall.png",
                                                   255,
                                                   0,
                                                   108,
                                                   false));
    // HexagonFlat has its own file, hexagonflat.png, and is not an alias of Hexagon.
    defaults.put("NetworkElement.Type.Shape_HexagonFlat.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/shapes/hexagonflat.png",
                                                   255,
                                                   0,
                                                   108,
                                                   false));
    defaults.put("NetworkElement.Type.Shape_RoundSquare.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/shapes/roundsquare.png",
                                                   255,
                                                   0,
                                                   108,
                                                   false));
    defaults.put("NetworkElement.Type.Shape_CellShape.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/shapes/cellshape.png",
                                                   255,
                                                   0,
                                                   108,
                                                   false));
    // Shape_Transceiver reuses transceivertop.png, mirroring Shape_TransceiverTop exactly. It is
    // the last of the four plain-name shapes that alias a Top image.
    defaults.put("NetworkElement.Type.Shape_Transceiver.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/shapes/transceivertop.png",
                                                   255,
                                                   0,
                                                   108,
                                                   false));
    defaults.put("NetworkElement.Type.Shape_TransceiverTop.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/shapes/transceivertop.png",
                                                   255,
                                                   0,
                                                   108,
                                                   false));
    defaults.put("NetworkElement.Type.Shape_TransceiverBottom.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/shapes/transceiverbottom.png",
                                                   255,
                                                   0,
                                                   108,
                                                   false));
    defaults.put("NetworkElement.Type.Shape_TransceiverLeft.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/shapes/transceiverleft.png",
                                                   255,
                                                   0,
                                                   108,
                                                   false));
    defaults.put("NetworkElement.Type.Shape_TransceiverRight.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/shapes/transceiverright.png",
                                                   255,
                                                   0,
                                                   108,
                                                   false));
    // Images under ilog/tgo/symbols/ are a separate set from those directly under ilog/tgo/. The
    // same file name in the two folders names different resources.
    defaults.put("NetworkElement.Type.Wireless_Antenna.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/antenna.png",
                                                   255,
                                                   85,
                                                   128,
                                                   false));
    defaults.put("NetworkElement.Type.Wireless_Antenna2.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/antenna2.png",
                                                   255,
                                                   117,
                                                   128,
                                                   false));
    // Wireless_BTS repeats BTS_Image's bts.png, 255, 74, 169 and true exactly, as its own factory
    // object.
    defaults.put("NetworkElement.Type.Wireless_BTS.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/bts.png",
                                                   255,
                                                   74,
                                                   169,
                                                   true));
    // symbols/bts.png is a different file from the ilog/tgo/bts.png used by Wireless_BTS. Its
    // arguments differ too: 255, 125, 128 and false.
    defaults.put("NetworkElement.Type.Wireless_BTS2.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/bts.png",
                                                   255,
                                                   125,
                                                   128,
                                                   false));
    // Wireless_BSC repeats BSC_Image exactly, while Wireless_BSC2 below switches to
    // symbols/bsc.png with other values.
    defaults.put("NetworkElement.Type.Wireless_BSC.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/bsc.png",
                                                   255,
                                                   48,
                                                   169,
                                                   false));
    defaults.put("NetworkElement.Type.Wireless_BSC2.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/bsc.png",
                                                   255,
                                                   117,
                                                   128,
                                                   false));
    // Wireless_MSC repeats MSC_Image exactly, while Wireless_MSC2 below uses symbols/msc.png with
    // 255, 97, 186 and false.
    defaults.put("NetworkElement.Type.Wireless_MSC.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/msc.png",
                                                   255,
                                                   52,
                                                   169,
                                                   false));
    defaults.put("NetworkElement.Type.Wireless_MSC2.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/msc.png",
                                                   255,
                                                   97,
                                                   186,
                                                   false));
    // symbols/database.png with 255, 103, 247 and false is shared by Wireless_HLR, IP_Database,
    // Telecom_Database and SAN_Database.
    defaults.put("NetworkElement.Type.Wireless_HLR.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/database.png",
                                                   255,
                                                   103,
                                                   247,
                                                   false));
    defaults.put("NetworkElement.Type.Wireless_Satellite.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/satellite.png",
                                                   255,
                                                   13,
                                                   186,
                                                   false));
    // symbols/satellite_antenna.png with 255, 122, 182 and false is repeated by
    // IP_SatelliteAntenna.
    defaults.put("NetworkElement.Type.Wireless_SatelliteAntenna.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/satellite_antenna.png",
                                                   255,
                                                   122,
                                                   182,
                                                   false));
    defaults.put("NetworkElement.Type.Wireless_MobilePhone.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/mobile_phone.png",
                                                   198,
                                                   130,
                                                   190,
                                                   false));
    // IP_Router mirrors the plain Router entry. IP_Router2 and IP_Router3 move to
    // symbols/router.png and symbols/router2.png.
    defaults.put("NetworkElement.Type.IP_Router.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/router.png",
                                                   254,
                                                   115,
                                                   207,
                                                   false));
    // symbols/router.png with 255, 154, 180 and false is repeated by SAN_Router2.
    // symbols/router2.png with 255, 149, 195 and false is repeated by SAN_Router3.
    defaults.put("NetworkElement.Type.IP_Router2.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/router.png",
                                                   255,
                                                   154,
                                                   180,
                                                   false));
    defaults.put("NetworkElement.Type.IP_Router3.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/router2.png",
                                                   255,
                                                   149,
                                                   195,
                                                   false));
    // IP_Server mirrors Server_Image exactly. IP_Server2 below uses symbols/server.png with 255,
    // 177, 249 and false, which is repeated by Telecom_Server2 and Office_Server2.
    defaults.put("NetworkElement.Type.IP_Server.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/server.png",
                                                   254,
                                                   121,
                                                   207,
                                                   false));
    defaults.put("NetworkElement.Type.IP_Server2.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/server.png",
                                                   255,
                                                   177,
                                                   249,
                                                   false));
    // IP_Desktop copies the Desktop entry, including the polygonal border block, so both render
    // alike.
    defaults.put("NetworkElement.Type.IP_Desktop.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/desktop.png",
                                                   252,
                                                   114,
                                                   207,
                                                   false)
                 {
                   {
                     setPolygonalBorder(true);
                   }
                 });
    defaults.put("NetworkElement.Type.IP_Laptop.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/laptop.png",
                                                   254,
                                                   121,
                                                   207,
                                                   false)
                 {
                   {
                     setPolygonalBorder(true);
                   }
                 });
    // IP_Laptop2 uses symbols/laptop.png with no initializer block. The border setting follows the
    // image file, not the type family.
    defaults.put("NetworkElement.Type.IP_Laptop2.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/laptop.png",
                                                   255,
                                                   138,
                                                   244,
                                                   false));
    defaults.put("NetworkElement.Type.IP_Printer.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/printer.png",
                                                   206,
                                                   130,
                                                   187,
                                                   false)
                 {
                   {
                     setPolygonalBorder(true);
                   }
                 });
    // Unlike IP_Printer, IP_Printer2 and the Inkjet and Laser entries use symbols/ images and
    // leave the polygonal border unset.
    defaults.put("NetworkElement.Type.IP_Printer2.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/printer.png",
                                                   255,
                                                   153,
                                                   230,
                                                   false));
    defaults.put("NetworkElement.Type.IP_InkjetPrinter.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/inkjet_printer.png",
                                                   255,
                                                   174,
                                                   200,
                                                   false));
    defaults.put("NetworkElement.Type.IP_LaserPrinter.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/laser_printer.png",
                                                   255,
                                                   160,
                                                   219,
                                                   false));
    // IP_Network repeats IPNetwork's true final argument. It is one of only four entries that pass
    // true.
    defaults.put("NetworkElement.Type.IP_Network.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/ipnetwork.png",
                                                   255,
                                                   29,
                                                   255,
                                                   true));
    // network_cloud.png is the only symbols/ image here with a first argument of 222, where most
    // others pass 255.
    defaults.put("NetworkElement.Type.IP_Network2.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/network_cloud.png",
                                                   222,
                                                   20,
                                                   186,
                                                   false));
    defaults.put("NetworkElement.Type.IP_Network3.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/network_cloud2.png",
                                                   255,
                                                   114,
                                                   180,
                                                   false));
    // IP_Mainframe mirrors Mainframe. IP_Mainframe2 and IP_Mainframe3 use symbols/mainframe.png
    // and symbols/mainframe2.png, which are repeated by the Telecom entries.
    defaults.put("NetworkElement.Type.IP_Mainframe.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/mainframe.png",
                                                   255,
                                                   1,
                                                   169,
                                                   false));
    defaults.put("NetworkElement.Type.IP_Mainframe2.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/mainframe.png",
                                                   255,
                                                   92,
                                                   210,
                                                   false));
    defaults.put("NetworkElement.Type.IP_Mainframe3.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/mainframe2.png",
                                                   255,
                                                   111,
                                                   125,
                                                   false));
    // ComputerFlat and ComputerTower share 255, 129, 255 and false but load different images.
    // Office_ repeats both pairs.
    defaults.put("NetworkElement.Type.IP_ComputerFlat.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/computer_flat.png",
                                                   255,
                                                   129,
                                                   255,
                                                   false));
    defaults.put("NetworkElement.Type.IP_ComputerTower.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/computer_tower.png",
                                                   255,
                                                   129,
                                                   255,
                                                   false));
    defaults.put("NetworkElement.Type.IP_Database.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/database.png",
                                                   255,
                                                   103,
                                                   247,
                                                   false));
    defaults.put("NetworkElement.Type.IP_Firewall.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/firewall.png",
                                                   255,
                                                   50,
                                                   248,
                                                   false));
    defaults.put("NetworkElement.Type.IP_Firewall2.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/firewall2.png",
                                                   255,
                                                   235,
                                                   245,
                                                   false));
    // IP_Terminal keeps the terminal.png polygonal border. IP_Terminal2 below uses
    // symbols/terminal.png with no block.
    defaults.put("NetworkElement.Type.IP_Terminal.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/terminal.png",
                                                   254,
                                                   1,
                                                   169,
                                                   false)
                 {
                   {
                     setPolygonalBorder(true);
                   }
                 });
    defaults.put("NetworkElement.Type.IP_Terminal2.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/terminal.png",
                                                   255,
                                                   129,
                                                   233,
                                                   false));
    // symbols/md.png with 255, 111, 189 and false is shared by IP_Equipment and Telecom_MD2, so an
    // equipment type and an MD type render from one image.
    defaults.put("NetworkElement.Type.IP_Equipment.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/md.png",
                                                   255,
                                                   111,
                                                   189,
                                                   false));
    // symbols/modem.png with 198, 130, 125 and false is repeated by Office_Modem and SAN_Modem.
    // symbols/modem2.png with 255, 97, 170 and false is likewise shared across the three families.
    defaults.put("NetworkElement.Type.IP_Modem.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/modem.png",
                                                   198,
                                                   130,
                                                   125,
                                                   false));
    defaults.put("NetworkElement.Type.IP_Modem2.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/modem2.png",
                                                   255,
                                                   97,
                                                   170,
                                                   false));
    defaults.put("NetworkElement.Type.IP_PDA.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/pda.png",
                                                   255,
                                                   164,
                                                   190,
                                                   false));
    defaults.put("NetworkElement.Type.IP_SatelliteAntenna.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/satellite_antenna.png",
                                                   255,
                                                   122,
                                                   182,
                                                   false));
    // Telecom_NE builds the same IltNEBaseRenderer.NE as the NE key, through a separate anonymous
    // factory. Changing one registration does not change the other.
    defaults.put("NetworkElement.Type.Telecom_NE.Renderer",
                 new IltBaseRendererFactory()
                 {
                   public IltBaseRenderer createValue()
                   {
                     return new IltNEBaseRenderer.NE();
                   }
                 });
    // Telecom_MD repeats MD_Image's md.png arguments exactly, while Telecom_MD2 switches to the
    // symbols/ image that IP_Equipment uses.
    defaults.put("NetworkElement.Type.Telecom_MD.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/md.png",
                                                   255,
                                                   140,
                                                   170,
                                                   false));
    defaults.put("NetworkElement.Type.Telecom_MD2.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/md.png",
                                                   255,
                                                   111,
                                                   189,
                                                   false));
    defaults.put("NetworkElement.Type.Telecom_NMW.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/nmw.png",
                                                   254,
                                                   118,
                                                   207,
                                                   false));
    defaults.put("NetworkElement.Type.Telecom_Mainframe.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/mainframe.png",
                                                   255,
                                                   1,
                                                   169,
                                                   false));
    defaults.put("NetworkElement.Type.Telecom_Mainframe2.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/mainframe.png",
                                                   255,
                                                   92,
                                                   210,
                                                   false));
    defaults.put("NetworkElement.Type.Telecom_Mainframe3.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/mainframe2.png",
                                                   255,
                                                   111,
                                                   125,
                                                   false));
    defaults.put("NetworkElement.Type.Telecom_Server.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/server.png",
                                                   254,
                                                   121,
                                                   207,
                                                   false));
    defaults.put("NetworkElement.Type.Telecom_Server2.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/server.png",
                                                   255,
                                                   177,
                                                   249,
                                                   false));
    defaults.put("NetworkElement.Type.Telecom_Database.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/database.png",
                                                   255,
                                                   103,
                                                   247,
                                                   false));
    // Telecom_Terminal keeps the polygonal border that every ilog/tgo/terminal.png entry has.
    defaults.put("NetworkElement.Type.Telecom_Terminal.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/terminal.png",
                                                   254,
                                                   1,
                                                   169,
                                                   false)
                 {
                   {
                     setPolygonalBorder(true);
                   }
                 });
    defaults.put("NetworkElement.Type.Telecom_Terminal2.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/terminal.png",
                                                   255,
                                                   129,
                                                   233,
                                                   false));
    // symbols/lighthouse.png is used only by Telecom_Lighthouse.
    defaults.put("NetworkElement.Type.Telecom_Lighthouse.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/lighthouse.png",
                                                   255,
                                                   116,
                                                   198,
                                                   false));
    // The Office_ entries from here repeat the IP_ entries for the same device names: same image,
    // same four arguments and same initializer block where present.
    defaults.put("NetworkElement.Type.Office_Server.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/server.png",
                                                   254,
                                                   121,
                                                   207,
                                                   false));
    defaults.put("NetworkElement.Type.Office_Server2.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/server.png",
                                                   255,
                                                   177,
                                                   249,
                                                   false));
    // Office_Desktop keeps the desktop.png polygonal border block, like Desktop and IP_Desktop.
    defaults.put("NetworkElement.Type.Office_Desktop.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/desktop.png",
                                                   252,
                                                   114,
                                                   207,
                                                   false)
                 {
                   {
                     setPolygonalBorder(true);
                   }
                 });
    defaults.put("NetworkElement.Type.Office_Laptop.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/laptop.png",
                                                   254,
                                                   121,
                                                   207,
                                                   false)
                 {
                   {
                     setPolygonalBorder(true);
                   }
                 });
    defaults.put("NetworkElement.Type.Office_Laptop2.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/laptop.png",
                                                   255,
                                                   138,
                                                   244,
                                                   false));
    defaults.put("NetworkElement.Type.Office_Printer.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/printer.png",
                                                   206,
                                                   130,
                                                   187,
                                                   false)
                 {
                   {
                     setPolygonalBorder(true);
                   }
                 });
    defaults.put("NetworkElement.Type.Office_Printer2.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/printer.png",
                                                   255,
                                                   153,
                                                   230,
                                                   false));
    defaults.put("NetworkElement.Type.Office_InkjetPrinter.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/inkjet_printer.png",
                                                   255,
                                                   174,
                                                   200,
                                                   false));
    defaults.put("NetworkElement.Type.Office_LaserPrinter.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/laser_printer.png",
                                                   255,
                                                   160,
                                                   219,
                                                   false));
    defaults.put("NetworkElement.Type.Office_ComputerFlat.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/computer_flat.png",
                                                   255,
                                                   129,
                                                   255,
                                                   false));
    defaults.put("NetworkElement.Type.Office_ComputerTower.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/computer_tower.png",
                                                   255,
                                                   129,
                                                   255,
                                                   false));
    defaults.put("NetworkElement.Type.Office_Terminal.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/terminal.png",
                                                   254,
                                                   1,
                                                   169,
                                                   false)
                 {
                   {
                     setPolygonalBorder(true);
                   }
                 });
    defaults.put("NetworkElement.Type.Office_Terminal2.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/terminal.png",
                                                   255,
                                                   129,
                                                   233,
                                                   false));
    defaults.put("NetworkElement.Type.Office_Modem.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/modem.png",
                                                   198,
                                                   130,
                                                   125,
                                                   false));
    defaults.put("NetworkElement.Type.Office_Modem2.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/modem2.png",
                                                   255,
                                                   97,
                                                   170,
                                                   false));
    defaults.put("NetworkElement.Type.Office_PDA.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/pda.png",
                                                   255,
                                                   164,
                                                   190,
                                                   false));
    // Office_Fax repeats the plain Fax entry, block included. Office_Fax2 below uses
    // symbols/fax.png without one.
    defaults.put("NetworkElement.Type.Office_Fax.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/fax.png",
                                                   206,
                                                   130,
                                                   187,
                                                   false)
                 {
                   {
                     setPolygonalBorder(true);
                   }
                 });
    defaults.put("NetworkElement.Type.Office_Fax2.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/fax.png",
                                                   255,
                                                   105,
                                                   205,
                                                   false));
    // Office_Phone is keyed as a phone but loads digiphone.png with Digiphone's exact arguments
    // and polygonal border.
    defaults.put("NetworkElement.Type.Office_Phone.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/digiphone.png",
                                                   246,
                                                   1,
                                                   169,
                                                   false)
                 {
                   {
                     setPolygonalBorder(true);
                   }
                 });
    // symbols/phone.png with 255, 103, 145 and false is used only by Office_Phone2.
    defaults.put("NetworkElement.Type.Office_Phone2.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/phone.png",
                                                   255,
                                                   103,
                                                   145,
                                                   false));
    // The SAN_ entries reuse symbols/ images and arguments from other families where device names
    // overlap, e.g. database, router and modem.
    defaults.put("NetworkElement.Type.SAN_CartridgeSystem.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/cartridge_system.png",
                                                   255,
                                                   125,
                                                   128,
                                                   false));
    defaults.put("NetworkElement.Type.SAN_Database.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/database.png",
                                                   255,
                                                   103,
                                                   247,
                                                   false));
    defaults.put("NetworkElement.Type.SAN_SingleDatabase.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/single_database.png",
                                                   255,
                                                   166,
                                                   215,
                                                   false));
    defaults.put("NetworkElement.Type.SAN_DoubleDatabase.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/double_database.png",
                                                   255,
                                                   103,
                                                   253,
                                                   false));
    defaults.put("NetworkElement.Type.SAN_TripleDatabase.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/triple_database.png",
                                                   255,
                                                   129,
                                                   233,
                                                   false));
    // FC_switch1.png and FC_switch2.png keep their mixed case exactly, unlike the all-lower-case
    // names around them. Both SAN switch entries pass 241, 0, 248 and false.
    defaults.put("NetworkElement.Type.SAN_FiberChannelSwitch.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/FC_switch1.png",
                                                   241,
                                                   0,
                                                   248,
                                                   false));
    defaults.put("NetworkElement.Type.SAN_FiberChannelSwitch2.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/FC_switch2.png",
                                                   241,
                                                   0,
                                                   248,
                                                   false));
    defaults.put("NetworkElement.Type.SAN_TapeDrive.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/tape_drive.png",
                                                   255,
                                                   132,
                                                   150,
                                                   false));
    // SAN_Disk loads single_disk.png, whose file name differs from the key name.
    defaults.put("NetworkElement.Type.SAN_Disk.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/single_disk.png",
                                                   255,
                                                   23,
                                                   255,
                                                   false));
    defaults.put("NetworkElement.Type.SAN_ServerExternalDisk.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/server_externaldisk.png",
                                                   255,
                                                   196,
                                                   248,
                                                   false));
    // server_internaldisk.png passes the same 255, 166, 215 and false as SAN_SingleDatabase,
    // though the two images differ.
    defaults.put("NetworkElement.Type.SAN_ServerInternalDisk.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/server_internaldisk.png",
                                                   255,
                                                   166,
                                                   215,
                                                   false));
    // SAN_Router mirrors the plain Router entry exactly. SAN_Router2 and SAN_Router3 mirror
    // IP_Router2 and IP_Router3.
    defaults.put("NetworkElement.Type.SAN_Router.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/router.png",
                                                   254,
                                                   115,
                                                   207,
                                                   false));
    defaults.put("NetworkElement.Type.SAN_Router2.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/router.png",
                                                   255,
                                                   154,
                                                   180,
                                                   false));
    defaults.put("NetworkElement.Type.SAN_Router3.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/router2.png",
                                                   255,
                                                   149,
                                                   195,
                                                   false));
    defaults.put("NetworkElement.Type.SAN_Modem.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/modem.png",
                                                   198,
                                                   130,
                                                   125,
                                                   false));
    defaults.put("NetworkElement.Type.SAN_Modem2.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/symbols/modem2.png",
                                                   255,
                                                   97,
                                                   170,
                                                   false));
    // The two cluster images sit directly under ilog/tgo/, not in symbols/. Both pass 219 and 128
    // as first and third arguments and differ only in the second, 141 against 135.
    defaults.put("NetworkElement.Type.Cluster_Distributed.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/cluster_distributed.png",
                                                   219,
                                                   141,
                                                   128,
                                                   false));
    defaults.put("NetworkElement.Type.Cluster_Colocated.Renderer",
                 new IltNEImageBaseRendererFactory("ilog/tgo/cluster_colocated.png",
                                                   219,
                                                   135,
                                                   128,
                                                   false));
    // Invisible uses a factory like the others, so readers of the Renderer key need no special
    // case for it. The difference lies in what createValue returns.
    defaults.put("NetworkElement.Type.Invisible.Renderer",
                 new IltBaseRendererFactory()
                 {
                   public IltBaseRenderer createValue()
                   {
                     // Unlike every other factory here, this one returns the same
                     // IltNEBaseRenderer.INVISIBLE_BASE_RENDERER object on each call. Everything
                     // that receives a renderer from this key shares that single instance.
                     return IltNEBaseRenderer.INVISIBLE_BASE_RENDERER;
                   }
                 });
  }
  
}
