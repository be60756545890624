/*
 * Defines the network-element business object. A static block creates five attributes (type,
 * function, family, partial, shortcut), adds them to a shared IltObjectInfo, and hands that info
 * to the mapper and attacher configurators. The nested Function, Type and Family enumerations
 * register each named constant into their own IlEnumInfo as it is built, and Family's info also
 * resolves older short names through an alias table. All attribute writes pass through
 * setAttributeValue, which replaces unset or null values with per-attribute defaults. Geometry is
 * a single center point, stored once as given and once as ShapeInManager after the zoom
 * transformer; setCenterPoint updates both and recomputes the shape. Later static blocks, run in
 * textual order, create the style keys and the mapped-color table, register style initializers and
 * close the Trace span opened by the first block.
 */
package ilog.tgo.model;

import ilog.cpl.graphic.IlpPositionSource;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpAttributeValueHolder;
import ilog.cpl.model.IlpClass;
import ilog.cpl.style.key.IlpBooleanKey;
import ilog.cpl.style.key.IlpColorKey;
import ilog.cpl.style.key.IlpEnumKey;
import ilog.cpl.style.key.IlpFontKey;
import ilog.cpl.style.key.IlpImageKey;
import ilog.cpl.style.key.IlpIntegerKey;
import ilog.cpl.style.key.IlpKey;
import ilog.cpl.style.key.IlpStringKey;
import ilog.tgo.composite.IltcGraphicElementAggregate;
import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.IltGraphicManager;
import ilog.tgo.graphic.IltLegend;
import ilog.tgo.graphic.internal.base.IltBaseElement;
import ilog.tgo.graphic.renderer.IltNEBaseRenderer;
import ilog.tgo.model.attribute.IltAttribute;
import ilog.tgo.model.attribute.IltShortcutAttributeType;
import ilog.tgo.util.Trace;
import ilog.util.IlEnum;
import ilog.util.IlEnumInfo;
import ilog.util.internal.IlAVector;
import ilog.util.internal.IlPropertyEditorManager;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.util.internal.IlvReflection;

import java.awt.Color;
import java.awt.Dimension;
import java.util.HashMap;
import java.util.Map;

public class IltNetworkElement extends ilog.tgo.model.IltObject {

    /**
     * Shared class descriptor created in the first static block. Every attribute below is added to
     * it, and the configurators, GetIlpClass and the style registration block all work from it.
     */
    public static IltObjectInfo metainfo;
    /**
     * Defaults to Type.NE, both when created and whenever setAttributeValue receives null or
     * VALUE_NOT_SET for it.
     */
    public static IltAttribute TypeAttribute;
    /**
     * The function, family and shortcut attributes start with a null default, and
     * setAttributeValue turns VALUE_NOT_SET into null for each of them.
     */
    public static IltAttribute FunctionAttribute;
    public static IltAttribute FamilyAttribute;
    /**
     * Boolean attribute with a Boolean.FALSE default. setAttributeValue stores FALSE for null or
     * VALUE_NOT_SET, so a write through this class never stores null for it.
     */
    public static IltAttribute PartialAttribute;
    public static IltAttribute ShortcutAttribute;

    /**
     * Enumeration of element functions. Each constant is built with the name constructor, which
     * hands it to metainfo.addElement, so the order of assignments in the static block is the
     * order in which elements reach addElement.
     */
    public static class Function extends IlEnum {

        /**
         * Filled by the name constructor. It must be assigned before the first constant is built,
         * which is why the static block creates it first.
         */
        public static IlEnumInfo metainfo;
        public static Function Transport;
        public static Function ADM;
        public static Function TransportCrossConnect;
        public static Function Regenerator;
        public static Function LTE;
        public static Function Switch;
        public static Function SwitchCrossConnect;
        public static Function Access;
        public static Function Unknown;
        public static Function Other;
        public static Function EdgeCellRegenerator;
        public static Function EdgeCrossConnect;
        public static Function EdgeEndOffice;
        public static Function EdgeGateway;
        public static Function EdgeHub;
        public static Function EdgeMediationDevice;
        public static Function EdgeLineTerminatingEquipment;
        public static Function EdgeMUX;
        public static Function EdgeNonTechnologySpecificMediationDevice;
        public static Function EdgeRadioCellSiteEquipment;
        public static Function EdgeWirelessEdge;
        public static Function IP;
        public static Function IPAccess;
        public static Function IPAlarmCollector;
        public static Function IPBridge;
        public static Function IPHub;
        public static Function IPLANRegenerator;
        public static Function IPLineTerminatingEquipment;
        public static Function IPMediationDevice;
        public static Function IPMUX;
        public static Function IPRouter;
        public static Function IPSTP;
        public static Function IPSignalingGateway;
        public static Function IPSwitch;
        public static Function IPSwitchRouter;
        public static Function IPTrafficGateway;
        public static Function MultiLayer;
        public static Function MultiLayerAccess;
        public static Function SwitchingATM;
        public static Function SwitchingDatabase;
        public static Function SwitchingDMS;
        public static Function SwitchingEndOffice1;
        public static Function SwitchingEndOffice2;
        public static Function SwitchingHub1;
        public static Function SwitchingHub2;
        public static Function SwitchingLineTerminatingEquipment1;
        public static Function SwitchingLineTerminatingEquipment2;
        public static Function SwitchingMediationDevice1;
        public static Function SwitchingMediationDevice2;
        public static Function SwitchingMUX1;
        public static Function SwitchingMUX2;
        public static Function SwitchingSTP1;
        public static Function SwitchingSTP2;
        public static Function SwitchingTollGateway1;
        public static Function SwitchingTollGateway2;
        public static Function SwitchingTollTandem1;
        public static Function SwitchingTollTandem2;
        public static Function TransportAccess1;
        public static Function TransportAccess2;
        public static Function TransportAddDropMux1;
        public static Function TransportAddDropMux2;
        public static Function TransportAmplifier;
        public static Function TransportCirculator;
        public static Function TransportCombiner;
        public static Function TransportCrossConnect1;
        public static Function TransportCrossConnect2;
        public static Function TransportDigitalVideo;
        public static Function TransportDispersionComponentModule;
        public static Function TransportDWDM_Optical;
        public static Function TransportFixedAttenuator;
        public static Function TransportHub1;
        public static Function TransportHub2;
        public static Function TransportInterleaveFilter;
        public static Function TransportLineTerminatingEquipment1;
        public static Function TransportLineTerminatingEquipment2;
        public static Function TransportMediationDevice1;
        public static Function TransportMediationDevice2;
        public static Function TransportOpticalSwitchingModule;
        public static Function TransportRegenerator2;
        public static Function TransportSONET_SDH;
        public static Function TransportTrafficGateway1;
        public static Function TransportTrafficGateway2;
        public static Function TransportVariableAttenuator;
        public static Function TransportWaveLengthTranslator;

        /**
         * Creates an element with no name and does not hand it to metainfo, unlike the name
         * constructor.
         */
        public Function() {
        }

        /**
         * Sets the name before calling addElement, so the element already carries its name when it
         * is handed over. Every call, including one made after class initialization, reaches
         * addElement.
         */
        public Function(String name) {
            setName(name);
            metainfo.addElement(this);
        }

        /**
         * Only delegates to IlEnum.setName.
         */
        public void setName(String name) {
            super.setName(name);
        }

        static {
            // Trace brackets the whole setup. Inside it, metainfo is assigned before Transport,
            // the first constant, because the name constructor calls metainfo.addElement and would
            // throw a NullPointerException on a null field.
            Trace.BeginInit(ilog.tgo.model.IltNetworkElement.Function.class);
            // METAINFO DECLARATION FOR Function
            metainfo = new IlEnumInfo(Function.class, false);

            // NETWORK ELEMENT FUNCTION ENUMERATIONS
            Transport = new Function("Transport");
            ADM = new Function("ADM");
            TransportCrossConnect = new Function("TransportCrossConnect");
            Regenerator = new Function("Regenerator");
            LTE = new Function("LTE");
            Switch = new Function("Switch");
            SwitchCrossConnect = new Function("SwitchCrossConnect");
            Access = new Function("Access");
            Unknown = new Function("Unknown");
            Other = new Function("Other");
            EdgeCellRegenerator = new Function("EdgeCellRegenerator");
            EdgeCrossConnect = new Function("EdgeCrossConnect");
            EdgeEndOffice = new Function("EdgeEndOffice");
            EdgeGateway = new Function("EdgeGateway");
            EdgeHub = new Function("EdgeHub");
            EdgeMediationDevice = new Function("EdgeMediationDevice");
            EdgeLineTerminatingEquipment = new Function("EdgeLineTerminatingEquipment");
            EdgeMUX = new Function("EdgeMUX");
            EdgeNonTechnologySpecificMediationDevice = new Function("EdgeNonTechnologySpecificMediationDevice");
            EdgeRadioCellSiteEquipment = new Function("EdgeRadioCellSiteEquipment");
            EdgeWirelessEdge = new Function("EdgeWirelessEdge");
            IP = new Function("IP");
            IPAccess = new Function("IPAccess");
            IPAlarmCollector = new Function("IPAlarmCollector");
            IPBridge = new Function("IPBridge");
            IPHub = new Function("IPHub");
            IPLANRegenerator = new Function("IPLANRegenerator");
            IPLineTerminatingEquipment = new Function("IPLineTerminatingEquipment");
            IPMediationDevice = new Function("IPMediationDevice");
            IPMUX = new Function("IPMUX");
            IPRouter = new Function("IPRouter");
            IPSTP = new Function("IPSTP");
            IPSignalingGateway = new Function("IPSignalingGateway");
            IPSwitch = new Function("IPSwitch");
            IPSwitchRouter = new Function("IPSwitchRouter");
            IPTrafficGateway = new Function("IPTrafficGateway");
            MultiLayer = new Function("MultiLayer");
            MultiLayerAccess = new Function("MultiLayerAccess");
            SwitchingATM = new Function("SwitchingATM");
            SwitchingDatabase = new Function("SwitchingDatabase");
            SwitchingDMS = new Function("SwitchingDMS");
            SwitchingEndOffice1 = new Function("SwitchingEndOffice1");
            SwitchingEndOffice2 = new Function("SwitchingEndOffice2");
            SwitchingHub1 = new Function("SwitchingHub1");
            SwitchingHub2 = new Function("SwitchingHub2");
            SwitchingLineTerminatingEquipment1 = new Function("SwitchingLineTerminatingEquipment1");
            SwitchingLineTerminatingEquipment2 = new Function("SwitchingLineTerminatingEquipment2");
            SwitchingMediationDevice1 = new Function("SwitchingMediationDevice1");
            SwitchingMediationDevice2 = new Function("SwitchingMediationDevice2");
            SwitchingMUX1 = new Function("SwitchingMUX1");
            SwitchingMUX2 = new Function("SwitchingMUX2");
            SwitchingSTP1 = new Function("SwitchingSTP1");
            SwitchingSTP2 = new Function("SwitchingSTP2");
            SwitchingTollGateway1 = new Function("SwitchingTollGateway1");
            SwitchingTollGateway2 = new Function("SwitchingTollGateway2");
            SwitchingTollTandem1 = new Function("SwitchingTollTandem1");
            SwitchingTollTandem2 = new Function("SwitchingTollTandem2");
            TransportAccess1 = new Function("TransportAccess1");
            TransportAccess2 = new Function("TransportAccess2");
            TransportAddDropMux1 = new Function("TransportAddDropMux1");
            TransportAddDropMux2 = new Function("TransportAddDropMux2");
            TransportAmplifier = new Function("TransportAmplifier");
            TransportCirculator = new Function("TransportCirculator");
            TransportCombiner = new Function("TransportCombiner");
            TransportCrossConnect1 = new Function("TransportCrossConnect1");
            TransportCrossConnect2 = new Function("TransportCrossConnect2");
            TransportDigitalVideo = new Function("TransportDigitalVideo");
            TransportDispersionComponentModule = new Function("TransportDispersionComponentModule");
            TransportDWDM_Optical = new Function("TransportDWDM_Optical");
            TransportFixedAttenuator = new Function("TransportFixedAttenuator");
            TransportHub1 = new Function("TransportHub1");
            TransportHub2 = new Function("TransportHub2");
            TransportInterleaveFilter = new Function("TransportInterleaveFilter");
            TransportLineTerminatingEquipment1 = new Function("TransportLineTerminatingEquipment1");
            TransportLineTerminatingEquipment2 = new Function("TransportLineTerminatingEquipment2");
            TransportMediationDevice1 = new Function("TransportMediationDevice1");
            TransportMediationDevice2 = new Function("TransportMediationDevice2");
            TransportOpticalSwitchingModule = new Function("TransportOpticalSwitchingModule");
            TransportRegenerator2 = new Function("TransportRegenerator2");
            TransportSONET_SDH = new Function("TransportSONET_SDH");
            TransportTrafficGateway1 = new Function("TransportTrafficGateway1");
            TransportTrafficGateway2 = new Function("TransportTrafficGateway2");
            TransportVariableAttenuator = new Function("TransportVariableAttenuator");
            TransportWaveLengthTranslator = new Function("TransportWaveLengthTranslator");
            // The trace span closes here, before the editor registration that follows.
            Trace.EndInit(ilog.tgo.model.IltNetworkElement.Function.class);

            // Register the editors for the Network Element Function Enum and array of ne focus function
            IlPropertyEditorManager.RegisterEditor(Function.class, ilog.tgo.model.internal.IltNetworkElementFunctionEditor.class);
            // A second editor is registered for the array type obtained through
            // IlvReflection.arrayType, so arrays of functions get an editor as well as single
            // values.
            IlPropertyEditorManager.RegisterEditor(IlvReflection.arrayType(Function.class), ilog.tgo.model.internal.IltNetworkElementFunctionArrayEditor.class);
        }
    }


    /**
     * Enumeration of element types, built the same way as Function: each name constructor call
     * hands the constant to metainfo. NE is the default used by TypeAttribute, setAttributeValue
     * and initializeObject.
     */
    public static class Type extends IlEnum {

        /**
         * Created at the start of the static block, before NE, so addElement has a target for
         * every constant.
         */
        public static IlEnumInfo metainfo;
        public static Type NE;
        public static Type NE_Logical;
        public static Type NEComponent;
        public static Type NEComponent_Logical;
        public static Type NECluster;
        public static Type NECluster_Logical;
        public static Type ControlElement;
        public static Type ControlComponent;
        public static Type ControlCluster;
        public static Type ManagementElement;
        public static Type ManagementComponent;
        public static Type ManagementCluster;
        public static Type General;
        public static Type MD;
        public static Type Server;
        public static Type NMW;
        public static Type BSC;
        public static Type MSC;
        public static Type BTS;
        public static Type BTSEquipment;
        public static Type TransportShape;
        public static Type SwitchShape;
        public static Type StationShape;
        public static Type MuxShape;
        public static Type EquipmentShape;
        public static Type NetworkShape;
        public static Type MD_Image;
        public static Type Server_Image;
        public static Type NMW_Image;
        public static Type BSC_Image;
        public static Type MSC_Image;
        public static Type BTS_Image;
        public static Type Desktop;
        public static Type Digiphone;
        public static Type IPNetwork;
        public static Type Fax;
        public static Type Laptop;
        public static Type Mainframe;
        public static Type Printer;
        public static Type Router;
        public static Type Terminal;
        public static Type Shape_Square;
        public static Type Shape_Rectangle;
        public static Type Shape_RectangleSmall;
        public static Type Shape_Triangle;
        public static Type Shape_TriangleTop;
        public static Type Shape_TriangleBottom;
        public static Type Shape_TriangleLeft;
        public static Type Shape_TriangleRight;
        public static Type Shape_Trapezoid;
        public static Type Shape_TrapezoidTop;
        public static Type Shape_TrapezoidBottom;
        public static Type Shape_TrapezoidLeft;
        public static Type Shape_TrapezoidRight;
        public static Type Shape_Diamond;
        public static Type Shape_Oval;
        public static Type Shape_OvalSmall;
        public static Type Shape_Circle;
        public static Type Shape_CircleSmall;
        public static Type Shape_Octogon;
        public static Type Shape_Pentagon;
        public static Type Shape_PentagonTop;
        public static Type Shape_PentagonBottom;
        public static Type Shape_PentagonLeft;
        public static Type Shape_PentagonRight;
        public static Type Shape_Hexagon;
        public static Type Shape_HexagonSmall;
        public static Type Shape_HexagonFlat;
        public static Type Shape_RoundSquare;
        public static Type Shape_CellShape;
        public static Type Shape_Transceiver;
        public static Type Shape_TransceiverTop;
        public static Type Shape_TransceiverBottom;
        public static Type Shape_TransceiverLeft;
        public static Type Shape_TransceiverRight;
        public static Type IP_Router;
        public static Type IP_Router2;
        public static Type IP_Router3;
        public static Type IP_Server;
        public static Type IP_Server2;
        public static Type IP_Desktop;
        public static Type IP_Laptop;
        public static Type IP_Laptop2;
        public static Type IP_Printer;
        public static Type IP_Printer2;
        public static Type IP_InkjetPrinter;
        public static Type IP_LaserPrinter;
        public static Type IP_Network;
        public static Type IP_Network2;
        public static Type IP_Network3;
        public static Type IP_Mainframe;
        public static Type IP_Mainframe2;
        public static Type IP_Mainframe3;
        public static Type IP_ComputerFlat;
        public static Type IP_ComputerTower;
        public static Type IP_Database;
        public static Type IP_Firewall;
        public static Type IP_Firewall2;
        public static Type IP_Terminal;
        public static Type IP_Terminal2;
        public static Type IP_Equipment;
        public static Type IP_Modem;
        public static Type IP_Modem2;
        public static Type IP_PDA;
        public static Type IP_SatelliteAntenna;
        public static Type Telecom_NE;
        public static Type Telecom_MD;
        public static Type Telecom_MD2;
        public static Type Telecom_NMW;
        public static Type Telecom_Mainframe;
        public static Type Telecom_Mainframe2;
        public static Type Telecom_Mainframe3;
        public static Type Telecom_Server;
        public static Type Telecom_Server2;
        public static Type Telecom_Database;
        public static Type Telecom_Terminal;
        public static Type Telecom_Terminal2;
        public static Type Telecom_Lighthouse;
        public static Type Office_Server;
        public static Type Office_Server2;
        public static Type Office_Desktop;
        public static Type Office_Laptop;
        public static Type Office_Laptop2;
        public static Type Office_Printer;
        public static Type Office_Printer2;
        public static Type Office_InkjetPrinter;
        public static Type Office_LaserPrinter;
        public static Type Office_ComputerFlat;
        public static Type Office_ComputerTower;
        public static Type Office_Terminal;
        public static Type Office_Terminal2;
        public static Type Office_Modem;
        public static Type Office_Modem2;
        public static Type Office_PDA;
        public static Type Office_Fax;
        public static Type Office_Fax2;
        public static Type Office_Phone;
        public static Type Office_Phone2;
        public static Type SAN_CartridgeSystem;
        public static Type SAN_Database;
        public static Type SAN_SingleDatabase;
        public static Type SAN_DoubleDatabase;
        public static Type SAN_TripleDatabase;
        public static Type SAN_FiberChannelSwitch;
        public static Type SAN_FiberChannelSwitch2;
        public static Type SAN_TapeDrive;
        public static Type SAN_Disk;
        public static Type SAN_ServerExternalDisk;
        public static Type SAN_ServerInternalDisk;
        public static Type SAN_Router;
        public static Type SAN_Router2;
        public static Type SAN_Router3;
        public static Type SAN_Modem;
        public static Type SAN_Modem2;
        public static Type Wireless_BTS;
        public static Type Wireless_BTS2;
        public static Type Wireless_BSC;
        public static Type Wireless_BSC2;
        public static Type Wireless_MSC;
        public static Type Wireless_MSC2;
        public static Type Wireless_HLR;
        public static Type Wireless_Satellite;
        public static Type Wireless_SatelliteAntenna;
        public static Type Wireless_Antenna;
        public static Type Wireless_Antenna2;
        public static Type Wireless_MobilePhone;
        public static Type Cluster_Distributed;
        public static Type Cluster_Colocated;
        public static Type Invisible;

        /**
         * Leaves the name unset and does not call addElement, unlike the name constructor.
         */
        public Type() {
        }

        public Type(String name) {
            setName(name);
            metainfo.addElement(this);
        }

        public void setName(String name) {
            super.setName(name);
        }

        static {
            // The first access to a Type constant, such as Type.NE in the outer class's first
            // static block, runs this block. Every constant below therefore exists before
            // TypeAttribute receives its default.
            Trace.BeginInit(ilog.tgo.model.IltNetworkElement.Type.class);
            // METAINFO DECLARATION FOR Type
            metainfo = new IlEnumInfo(Type.class, false);
            // NE is the first constant created and the one used as the type default throughout the
            // outer class.
            NE = new Type("NE");
            NE_Logical = new Type("NE_Logical");
            NEComponent = new Type("NEComponent");
            NEComponent_Logical = new Type("NEComponent_Logical");
            NECluster = new Type("NECluster");
            NECluster_Logical = new Type("NECluster_Logical");
            ControlElement = new Type("ControlElement");
            ControlComponent = new Type("ControlComponent");
            ControlCluster = new Type("ControlCluster");
            ManagementElement = new Type("ManagementElement");
            ManagementComponent = new Type("ManagementComponent");
            ManagementCluster = new Type("ManagementCluster");
            General = new Type("General");
            MD = new Type("MD");
            Server = new Type("Server");
            NMW = new Type("NMW");
            BSC = new Type("BSC");
            MSC = new Type("MSC");
            BTS = new Type("BTS");
            BTSEquipment = new Type("BTSEquipment");
            TransportShape = new Type("TransportShape");
            SwitchShape = new Type("SwitchShape");
            StationShape = new Type("StationShape");
            MuxShape = new Type("MuxShape");
            EquipmentShape = new Type("EquipmentShape");
            NetworkShape = new Type("NetworkShape");
            MD_Image = new Type("MD_Image");
            Server_Image = new Type("Server_Image");
            NMW_Image = new Type("NMW_Image");
            BSC_Image = new Type("BSC_Image");
            MSC_Image = new Type("MSC_Image");
            BTS_Image = new Type("BTS_Image");
            Desktop = new Type("Desktop");
            Digiphone = new Type("Digiphone");
            IPNetwork = new Type("IPNetwork");
            Fax = new Type("Fax");
            Laptop = new Type("Laptop");
            Mainframe = new Type("Mainframe");
            Printer = new Type("Printer");
            Router = new Type("Router");
            Terminal = new Type("Terminal");
            Shape_Square = new Type("Shape_Square");
            Shape_Rectangle = new Type("Shape_Rectangle");
            Shape_RectangleSmall = new Type("Shape_RectangleSmall");
            Shape_Triangle = new Type("Shape_Triangle");
            Shape_TriangleTop = new Type("Shape_TriangleTop");
            Shape_TriangleBottom = new Type("Shape_TriangleBottom");
            Shape_TriangleLeft = new Type("Shape_TriangleLeft");
            Shape_TriangleRight = new Type("Shape_TriangleRight");
            Shape_Trapezoid = new Type("Shape_Trapezoid");
            Shape_TrapezoidTop = new Type("Shape_TrapezoidTop");
            Shape_TrapezoidBottom = new Type("Shape_TrapezoidBottom");
            Shape_TrapezoidLeft = new Type("Shape_TrapezoidLeft");
            Shape_TrapezoidRight = new Type("Shape_TrapezoidRight");
            Shape_Diamond = new Type("Shape_Diamond");
            Shape_Oval = new Type("Shape_Oval");
            Shape_OvalSmall = new Type("Shape_OvalSmall");
            Shape_Circle = new Type("Shape_Circle");
            Shape_CircleSmall = new Type("Shape_CircleSmall");
            Shape_Octogon = new Type("Shape_Octogon");
            Shape_Pentagon = new Type("Shape_Pentagon");
            Shape_PentagonTop = new Type("Shape_PentagonTop");
            Shape_PentagonBottom = new Type("Shape_PentagonBottom");
            Shape_PentagonLeft = new Type("Shape_PentagonLeft");
            Shape_PentagonRight = new Type("Shape_PentagonRight");
            Shape_Hexagon = new Type("Shape_Hexagon");
            Shape_HexagonSmall = new Type("Shape_HexagonSmall");
            Shape_HexagonFlat = new Type("Shape_HexagonFlat");
            Shape_RoundSquare = new Type("Shape_RoundSquare");
            Shape_CellShape = new Type("Shape_CellShape");
            Shape_Transceiver = new Type("Shape_Transceiver");
            Shape_TransceiverTop = new Type("Shape_TransceiverTop");
            Shape_TransceiverBottom = new Type("Shape_TransceiverBottom");
            Shape_TransceiverLeft = new Type("Shape_TransceiverLeft");
            Shape_TransceiverRight = new Type("Shape_TransceiverRight");
            IP_Router = new Type("IP_Router");
            IP_Router2 = new Type("IP_Router2");
            IP_Router3 = new Type("IP_Router3");
            IP_Server = new Type("IP_Server");
            IP_Server2 = new Type("IP_Server2");
            IP_Desktop = new Type("IP_Desktop");
            IP_Laptop = new Type("IP_Laptop");
            IP_Laptop2 = new Type("IP_Laptop2");
            IP_Printer = new Type("IP_Printer");
            IP_Printer2 = new Type("IP_Printer2");
            IP_InkjetPrinter = new Type("IP_InkjetPrinter");
            IP_LaserPrinter = new Type("IP_LaserPrinter");
            IP_Network = new Type("IP_Network");
            IP_Network2 = new Type("IP_Network2");
            IP_Network3 = new Type("IP_Network3");
            IP_Mainframe = new Type("IP_Mainframe");
            IP_Mainframe2 = new Type("IP_Mainframe2");
            IP_Mainframe3 = new Type("IP_Mainframe3");
            IP_ComputerFlat = new Type("IP_ComputerFlat");
            IP_ComputerTower = new Type("IP_ComputerTower");
            IP_Database = new Type("IP_Database");
            IP_Firewall = new Type("IP_Firewall");
            IP_Firewall2 = new Type("IP_Firewall2");
            IP_Terminal = new Type("IP_Terminal");
            IP_Terminal2 = new Type("IP_Terminal2");
            IP_Equipment = new Type("IP_Equipment");
            IP_Modem = new Type("IP_Modem");
            IP_Modem2 = new Type("IP_Modem2");
            IP_PDA = new Type("IP_PDA");
            IP_SatelliteAntenna = new Type("IP_SatelliteAntenna");
            Telecom_NE = new Type("Telecom_NE");
            Telecom_MD = new Type("Telecom_MD");
            Telecom_MD2 = new Type("Telecom_MD2");
            Telecom_NMW = new Type("Telecom_NMW");
            Telecom_Mainframe = new Type("Telecom_Mainframe");
            Telecom_Mainframe2 = new Type("Telecom_Mainframe2");
            Telecom_Mainframe3 = new Type("Telecom_Mainframe3");
            Telecom_Server = new Type("Telecom_Server");
            Telecom_Server2 = new Type("Telecom_Server2");
            Telecom_Database = new Type("Telecom_Database");
            Telecom_Terminal = new Type("Telecom_Terminal");
            Telecom_Terminal2 = new Type("Telecom_Terminal2");
            Telecom_Lighthouse = new Type("Telecom_Lighthouse");
            Office_Server = new Type("Office_Server");
            Office_Server2 = new Type("Office_Server2");
            Office_Desktop = new Type("Office_Desktop");
            Office_Laptop = new Type("Office_Laptop");
            Office_Laptop2 = new Type("Office_Laptop2");
            Office_Printer = new Type("Office_Printer");
            Office_Printer2 = new Type("Office_Printer2");
            Office_InkjetPrinter = new Type("Office_InkjetPrinter");
            Office_LaserPrinter = new Type("Office_LaserPrinter");
            Office_ComputerFlat = new Type("Office_ComputerFlat");
            Office_ComputerTower = new Type("Office_ComputerTower");
            Office_Terminal = new Type("Office_Terminal");
            Office_Terminal2 = new Type("Office_Terminal2");
            Office_Modem = new Type("Office_Modem");
            Office_Modem2 = new Type("Office_Modem2");
            Office_PDA = new Type("Office_PDA");
            Office_Fax = new Type("Office_Fax");
            Office_Fax2 = new Type("Office_Fax2");
            Office_Phone = new Type("Office_Phone");
            Office_Phone2 = new Type("Office_Phone2");
            SAN_CartridgeSystem = new Type("SAN_CartridgeSystem");
            SAN_Database = new Type("SAN_Database");
            SAN_SingleDatabase = new Type("SAN_SingleDatabase");
            SAN_DoubleDatabase = new Type("SAN_DoubleDatabase");
            SAN_TripleDatabase = new Type("SAN_TripleDatabase");
            SAN_FiberChannelSwitch = new Type("SAN_FiberChannelSwitch");
            SAN_FiberChannelSwitch2 = new Type("SAN_FiberChannelSwitch2");
            SAN_TapeDrive = new Type("SAN_TapeDrive");
            SAN_Disk = new Type("SAN_Disk");
            SAN_ServerExternalDisk = new Type("SAN_ServerExternalDisk");
            SAN_ServerInternalDisk = new Type("SAN_ServerInternalDisk");
            SAN_Router = new Type("SAN_Router");
            SAN_Router2 = new Type("SAN_Router2");
            SAN_Router3 = new Type("SAN_Router3");
            SAN_Modem = new Type("SAN_Modem");
            SAN_Modem2 = new Type("SAN_Modem2");
            Wireless_BTS = new Type("Wireless_BTS");
            Wireless_BTS2 = new Type("Wireless_BTS2");
            Wireless_BSC = new Type("Wireless_BSC");
            Wireless_BSC2 = new Type("Wireless_BSC2");
            Wireless_MSC = new Type("Wireless_MSC");
            Wireless_MSC2 = new Type("Wireless_MSC2");
            Wireless_HLR = new Type("Wireless_HLR");
            Wireless_Satellite = new Type("Wireless_Satellite");
            Wireless_SatelliteAntenna = new Type("Wireless_SatelliteAntenna");
            Wireless_Antenna = new Type("Wireless_Antenna");
            Wireless_Antenna2 = new Type("Wireless_Antenna2");
            Wireless_MobilePhone = new Type("Wireless_MobilePhone");
            Cluster_Distributed = new Type("Cluster_Distributed");
            Cluster_Colocated = new Type("Cluster_Colocated");
            Invisible = new Type("Invisible");
            Trace.EndInit(ilog.tgo.model.IltNetworkElement.Type.class);

            // Register the editors for the Network Element Type Enum and array of ne focus type
            IlPropertyEditorManager.RegisterEditor(Type.class, ilog.tgo.model.internal.IltNetworkElementTypeEditor.class);
            // Mirrors the Function case, registering an editor for Type arrays next to the one for
            // single Type values.
            IlPropertyEditorManager.RegisterEditor(IlvReflection.arrayType(Type.class), ilog.tgo.model.internal.IltNetworkElementTypeArrayEditor.class);
        }
    }


    static {
        // Opens a Trace span that stays open through the later static blocks. It is closed by
        // Trace.EndInit at the end of the style-registration block, because Java runs static
        // initializers in textual order.
        Trace.BeginInit(ilog.tgo.model.IltNetworkElement.class);

        // Must exist before any IltAttribute below, since each attribute is constructed with it as
        // an argument.
        metainfo = new ilog.tgo.model.IltObjectInfo(ilog.tgo.model.IltNetworkElement.class, "IltNetworkElement");

        // Reading Type.NE here runs the Type enumeration's static block if it has not run yet, so
        // the default is an already built constant rather than null.
        TypeAttribute = new IltAttribute("type", Type.class, metainfo, Type.NE);
        // Function and family default to null. Family.class is only a class literal here, and a
        // class literal does not by itself run Family's static block.
        FunctionAttribute = new IltAttribute("function", Function.class, metainfo, null);
        FamilyAttribute = new IltAttribute("family", Family.class, metainfo, null);

        // The Boolean.FALSE default matches what setAttributeValue stores for unset values and
        // what isPartial reports for non-Boolean values.
        PartialAttribute = new IltAttribute("partial", Boolean.class, metainfo, Boolean.FALSE);

        // Holds an IltShortcutAttributeType and defaults to null.
        ShortcutAttribute = new IltAttribute("shortcut", IltShortcutAttributeType.class, metainfo, null);

        // Attributes are added in the order type, function, family, partial, shortcut. All five
        // are in place before either configurator below receives metainfo.
        metainfo.addAttribute(TypeAttribute);
        metainfo.addAttribute(FunctionAttribute);
        metainfo.addAttribute(FamilyAttribute);
        metainfo.addAttribute(PartialAttribute);
        metainfo.addAttribute(ShortcutAttribute);

        // Mappers
        new ilog.tgo.mapper.attribute.IltNetworkElementMapperConfigurator().configure(metainfo);

        // Attacher
        ilog.tgo.attacher.IltAttacherInfoController attacherInfoController = metainfo.getAttacherInfoController();
        // The attacher configurator works on the controller obtained from the same metainfo, and
        // runs after the mapper configurator has finished.
        new ilog.tgo.attacher.IltNetworkElementAttacherConfigurator().configure(attacherInfoController);
    }

    /**
     * Property name that setProperty routes to the instance legend's LabelOffset key instead of
     * the inherited property handling.
     */
    static final String labelOffsetPropertyName = "IltNetworkElementLabelOffset";

    /**
     * Returns the shared metainfo created in the first static block. The style registration block
     * calls it to register the class-level style.
     */
    public static ilog.tgo.model.IltObjectInfo GetIlpClass() {
        return metainfo;
    }

    /**
     * Reads the legend from the shared class metainfo rather than from any instance.
     */
    public static IltLegend GetClassLegend() {
        return metainfo.getLegend();
    }

    /**
     * The cast assumes the stored value is a Type. setType(null) and VALUE_NOT_SET are both stored
     * as Type.NE by setAttributeValue.
     */
    public ilog.tgo.model.IltNetworkElement.Type getType() {
        return (ilog.tgo.model.IltNetworkElement.Type) getAttributeValue(TypeAttribute);
    }

    public void setType(ilog.tgo.model.IltNetworkElement.Type type) {
        setAttributeValue(TypeAttribute, type);
    }

    /**
     * May return null. Null is the attribute default, and setAttributeValue stores null for both
     * null and VALUE_NOT_SET.
     */
    public ilog.tgo.model.IltNetworkElement.Function getFunction() {
        return (ilog.tgo.model.IltNetworkElement.Function) getAttributeValue(FunctionAttribute);
    }

    public void setFunction(ilog.tgo.model.IltNetworkElement.Function function) {
        setAttributeValue(FunctionAttribute, function);
    }

    /**
     * May return null, for the same reasons as getFunction: null default, and VALUE_NOT_SET stored
     * as null.
     */
    public ilog.tgo.model.IltNetworkElement.Family getFamily() {
        return (ilog.tgo.model.IltNetworkElement.Family) getAttributeValue(FamilyAttribute);
    }

    public void setFamily(ilog.tgo.model.IltNetworkElement.Family family) {
        setAttributeValue(FamilyAttribute, family);
    }

    /**
     * Any non-Boolean value, including null, reads as false. Only a stored Boolean.TRUE reads as
     * true.
     */
    public boolean isPartial() {
        Object value = getAttributeValue(PartialAttribute);
        if (value instanceof Boolean) {
            return ((Boolean) value).booleanValue();
        }
        else {
            return false;
        }
    }

    /**
     * Stores the shared Boolean.TRUE or Boolean.FALSE instances rather than boxing a new object.
     */
    public void setPartial(boolean partial) {
        setAttributeValue(PartialAttribute, partial ? Boolean.TRUE : Boolean.FALSE);
    }

    /**
     * Null when the shortcut is unset, since VALUE_NOT_SET is stored as null.
     */
    public IltShortcutAttributeType getShortcut() {
        return (IltShortcutAttributeType) getAttributeValue(ShortcutAttribute);
    }

    public void setShortcut(IltShortcutAttributeType shortcut) {
        setAttributeValue(ShortcutAttribute, shortcut);
    }

    public IltNetworkElement(Object property) {
        super(property);
    }

    public IltNetworkElement(IlpClass c, Object property) {
        super(c, property);
    }

    /**
     * Leaves function and family null by delegating to the five-argument constructor.
     */
    public IltNetworkElement(String name, ilog.tgo.model.IltNetworkElement.Type type, ilog.tgo.model.IltObjectState state) {
        this(name, type, null, null, state);
    }

    /**
     * After the superclass constructor, function and family are set before type. A null type
     * argument is turned into Type.NE by setAttributeValue, so the element ends with a non-null
     * type.
     */
    public IltNetworkElement(String name, ilog.tgo.model.IltNetworkElement.Type type, Function function, Family family, ilog.tgo.model.IltObjectState state) {
        super(state, name);
        setFunction(function);
        setFamily(family);
        setType(type);
    }

    /**
     * Calls the superclass first, then sets the type to Type.NE. A freshly initialized element
     * therefore starts as NE, whatever the superclass step left in the type slot.
     */
    protected void initializeObject(ilog.tgo.model.IltObjectState state, String name) {
        super.initializeObject(state, name);

        // Initialize complex attributes
        setType(Type.NE);
    }

    /**
     * Normalizes unset and null values per attribute before delegating. Type becomes Type.NE for
     * null or VALUE_NOT_SET, and partial becomes Boolean.FALSE for either. Function, family and
     * shortcut become null only for VALUE_NOT_SET, while an explicit null passes through.
     * Attributes are compared by identity with the static fields, so any other attribute object
     * reaches the final call with its value unchanged.
     */
    public void setAttributeValue(IlpAttribute attribute, Object value) {
        if (attribute == TypeAttribute) {
            // Example: setType(null) ends here and stores Type.NE. The early return keeps the
            // final call from storing the original null.
            if (value == IlpAttributeValueHolder.VALUE_NOT_SET || value == null) {
                super.setAttributeValue(attribute, Type.NE);
                return;
            }
        }
        else if (attribute == FunctionAttribute) {
            // Only VALUE_NOT_SET is replaced. An explicit null already equals the default, so it
            // falls through to the final call unchanged.
            if (value == IlpAttributeValueHolder.VALUE_NOT_SET) {
                super.setAttributeValue(attribute, null);
                return;
            }
        }
        else if (attribute == FamilyAttribute) {
            if (value == IlpAttributeValueHolder.VALUE_NOT_SET) {
                super.setAttributeValue(attribute, null);
                return;
            }
        }
        else if (attribute == PartialAttribute) {
            // Ensures partial is stored as a Boolean, which isPartial needs in order to report
            // true.
            if (value == IlpAttributeValueHolder.VALUE_NOT_SET || value == null) {
                super.setAttributeValue(attribute, Boolean.FALSE);
                return;
            }
        }
        else if (attribute == ShortcutAttribute) {
            if (value == IlpAttributeValueHolder.VALUE_NOT_SET) {
                super.setAttributeValue(attribute, null);
                return;
            }
        }

        // Reached for values that needed no replacement and for every attribute not matched above.
        super.setAttributeValue(attribute, value);
    }

    /**
     * Recomputes with IltComputeAmount.Full, whereas setCenterPoint asks only for
     * IltComputeAmount.OnlyShape.
     */
    public void computeGraphic(ilog.tgo.graphic.IltGraphicManager gm, ilog.views.IlvPoint centerPoint) {
        super.computeGraphic(gm, centerPoint, ilog.tgo.graphic.internal.IltComputeAmount.Full);
    }

    /**
     * Applies the zoom transformer of the graphic manager, if any, to a copy of the given position.
     * @param gm The graphic manager in which your business object is displayed.
     * @param position The position to transform; must be an <code>IlvPoint</code>.
     * @return The transformed position, or the given position when there is no zoom transformer.
     */
    public Object transformPosition(IltGraphicManager gm, Object position) {
        // Validity is checked first, so a non-IlvPoint, including null, fails with
        // IllegalArgumentException before gm is used.
        if (isValidPosition(position)) {
            IlvTransformer zoomTransformer = gm.getZoomTransformer();
            if (zoomTransformer != null) {
                // The copy keeps the caller's point, which setCenterPoint has just stored as
                // CenterPoint, in untransformed coordinates. For a transformer that scales by 2, a
                // new point (20, 10) is returned while the argument stays (10, 5).
                IlvPoint point = (IlvPoint) ((IlvPoint) position).clone();
                zoomTransformer.apply(point);
                return point;
            }
            // Without a zoom transformer, the argument itself is returned rather than a copy.
            return position;
        }
        throw new IllegalArgumentException("Trying to set the center point of a network element with an invalid parameter, not an IlvPoint");
    }

    /**
     * Validates a given position according to the composite graphic of your business object.
     * For a network element only an <code>IlvPoint</code> is valid.
     * @param position The position to validate.
     * @return <code>true</code> if the given position is a valid one, <code>false</code> otherwise.
     */
    public boolean isValidPosition(Object position) {
        // Null is not an instance of IlvPoint, so null counts as invalid and transformPosition
        // rejects it.
        return (position instanceof ilog.views.IlvPoint);
    }

    /**
     * Creates a shapegraphic setting update to change the position of the graphic.
     * @param position The new position of the element to be moved
     * @param shapeInManager The new position of the element to be moved in the manager (transformed or zoomed position).
     * @return The shape graphic setting update.
     */
    public ilog.tgo.graphic.internal.IltGraphicUpdate createPositionUpdate(Object position,
                                                                          Object shapeInManager) {
        // Pairs the untransformed position with CenterPoint and the manager position with
        // ShapeInManager in one setter, so both settings change through a single update.
        return new ilog.tgo.graphic.internal.IltShapeGraphicSettingSetter(ilog.tgo.graphic.internal.base.IltNetworkElementBase.CenterPoint,
                                                                  position,
                                                                  ilog.tgo.graphic.internal.base.IltBaseElement.ShapeInManager,
                                                                  shapeInManager);
    }

    /**
     * Updates the position of the graphic in the graphic manager.
     * @param gm The graphic manager in which your business object is displayed.
     * @param graphic The IltGraphic to be updated.
     * @param position The new position for the element to be moved.
     * @param positionSource The source that requests the update.
     */
    public void updateShapeGraphicSettingInManager(ilog.tgo.graphic.IltGraphicManager gm,
                                                                   ilog.tgo.graphic.IltGraphic graphic,
                                                                   Object position,
                                                                   ilog.cpl.graphic.IlpPositionSource positionSource) {
        // Skipped when the graphic is not nearly visible, leaving ShapeInManager as it was until a
        // later call.
        if (isNearlyVisible(gm, graphic)) {
            // A null position means the current CenterPoint is reused, and it is then zoomed like
            // any other point.
            if (position == null) {
                position = graphic.getCompositeGraphic().getGraphicSetting(ilog.tgo.graphic.internal.base.IltNetworkElementBase.CenterPoint);
            }
            // Converts to manager coordinates. A position that is not an IlvPoint throws
            // IllegalArgumentException here.
            position = transformPosition(gm, position);
            // The manager position is stored before noteShapeChanged is told of the change,
            // together with the source that requested it.
            graphic.getCompositeGraphic().setGraphicSetting(ilog.tgo.graphic.internal.base.IltBaseElement.ShapeInManager, position);
            graphic.getCompositeGraphic().noteShapeChanged(position, positionSource);
        }
    }

    /**
     * Get the center point of the element based contains in the graphic.
     * @param gm The graphic manager containing the graphic.
     * @param graphic The IltGraphic from which must be taken the position.
     * @return The center position of the element represented by the business object.
     */
    protected IlvPoint getCenterPoint(IltGraphicManager gm,
                                                           IltGraphic graphic) {
        // Reads the untransformed CenterPoint. getCenterPointInManager reads the zoomed
        // ShapeInManager setting instead.
        return (IlvPoint) getGraphicSetting(gm,
                                            graphic,
                                            ilog.tgo.graphic.internal.base.IltNetworkElementBase.CenterPoint);
    }

    /**
     * Set the center point of the element based contains in the graphic. Updates the graphic manager accordingly.
     * @param gm The graphic manager containing the graphic.
     * @param graphic The IltGraphic from which must be taken the position.
     * @param selectionHandlesPoint The new center position of the element represented by the business object.
     * @param source The source that triggers this change.
     */
    public void setCenterPoint(ilog.tgo.graphic.IltGraphicManager gm,
                              ilog.tgo.graphic.IltGraphic graphic,
                              IlvPoint selectionHandlesPoint,
                              ilog.cpl.graphic.IlpPositionSource source) {
        // The start and end of delayed graphic computation bracket the three steps. Because the
        // end sits in finally, the two calls stay paired even when a step throws.
        startDelayingComputeGraphic();
        try {
            // CenterPoint is written first. The manager copy is then derived from the same point,
            // and only after that is the shape recomputed.
            graphic.getCompositeGraphic().setGraphicSetting(ilog.tgo.graphic.internal.base.IltNetworkElementBase.CenterPoint,
                                                    selectionHandlesPoint);

            updateShapeGraphicSettingInManager(gm,
                                               graphic,
                                               selectionHandlesPoint,
                                               source);
            // Only the shape is recomputed, not the full graphic that the two-argument
            // computeGraphic requests.
            computeGraphic(gm, graphic, ilog.tgo.graphic.internal.IltComputeAmount.OnlyShape);
        }
        finally {
            endDelayingComputeGraphic();
        }
    }

    /**
     * Get the center point of the element based contains in the graphic (in the graphic manager).
     * @param gm The graphic manager containing the graphic.
     * @param graphic The IltGraphic from which must be taken the position.
     * @return The center position of the element represented by the business object.
     */
    public IlvPoint getCenterPointInManager(
        IltGraphicManager gm,
        IltGraphic graphic) {
        return (IlvPoint) getGraphicSetting(gm,
                                            graphic,
                                            ilog.tgo.graphic.internal.base.IltBaseElement.ShapeInManager);
    }

    /**
     * Returns the rectangle of the graphic without any margin.
     * @param gm The graphic manager containing the graphic
     * @return The rectangle of the base renderer's preferred size, centered on the center point.
     */
    public IlvRect getBaseRectangle(IltGraphicManager gm) {
        // Size comes from the base renderer's preferred size, not from any stored rectangle.
        IltGraphic graphic = getGraphicNotNull(gm);
        // The center is the untransformed CenterPoint, so the rectangle is not in zoomed manager
        // coordinates.
        IlvPoint centerPoint = getCenterPoint(gm, graphic);

        // The cast throws ClassCastException if the base renderer parameter holds another renderer
        // type.
        IltNEBaseRenderer baseRenderer = (IltNEBaseRenderer) graphic.getCompositeGraphic()
                .getBaseParameter(ilog.tgo.graphic.internal.base.IltRenderableBase.BaseRenderer);

        Dimension dim = baseRenderer.getPreferredSize(false);
        // Example: center (100, 50) with a preferred size of 40 by 20 gives x = 100 - 20 = 80 and
        // y = 50 - 10 = 40, for a 40 by 20 rectangle.
        return new IlvRect(centerPoint.x - 0.5f * dim.width,
                           centerPoint.y - 0.5f * dim.height, dim.width, dim.height);
    }

    /**
     * Sets the rectangle of the graphic without any margin.
     * @param gm The graphic manager containing the graphic
     * @param position The rectangle occupied by the element drawing without any margins.
     */
    public void setBaseRectangle(IltGraphicManager gm, IlvRect position) {

        IltGraphic graphic = getGraphicNotNull(gm);
        // Only the rectangle's center is kept; its width and height do not resize the element.
        // Example: (80, 40, 40, 20) gives center (80 + 20, 40 + 10) = (100, 50), the inverse of
        // getBaseRectangle.
        IlvPoint centerPoint = new IlvPoint(position.x + .5f * position.width, position.y + .5f * position.height);
        // The move is reported with IlpPositionSource.LAYOUT as its source.
        setCenterPoint(gm, graphic, centerPoint, IlpPositionSource.LAYOUT);
    }


    /**
     * Returns the default position of the object geometry.
     * @return The default position of the object geometry.
     */
    public Object defaultShape() {
        // Returns a new point on each call, so a caller may modify it without affecting later
        // defaults.
        return new IlvPoint(0.0f, 0.0f);
    }

    /**
     * Returns null when this manager holds no graphic for the element, unlike setSizeRatio, which
     * uses getGraphicNotNull.
     */
    public IlvTransformer getSizeRatio(IltGraphicManager layer) {
        IltGraphic graphic = getGraphic(layer);
        if (graphic != null) {
            // The cast expects the legend value under SizeRatio to be an IlvTransformer, as
            // setSizeRatio stores.
            return (IlvTransformer) graphic.getLegend().getValue(SizeRatio);
        }
        return null;
    }

    public void setSizeRatio(IltGraphicManager layer, IlvTransformer value) {
        // Writes the transformer into the legend under SizeRatio, the same key getSizeRatio reads.
        IltGraphic graphic = getGraphicNotNull(layer);
        graphic.getLegend().setValue(SizeRatio, value);
    }

    /**
     * Returns false when there is no graphic, matching the IsCollapsed key's default of false.
     */
    public boolean isCollapsed(IltGraphicManager layer) {
        IltGraphic graphic = getGraphic(layer);
        if (graphic != null) {
            return graphic.getLegend().getBoolean(IsCollapsed);
        }
        return false;
    }

    public void setCollapsed(IltGraphicManager layer, boolean collapse) {
        IltGraphic graphic = getGraphicNotNull(layer);
        // No legend write happens when the requested state already holds. The graphic is fetched
        // before this check.
        if (collapse == isCollapsed(layer)) {
            return;
        }

        // Stores the shared Boolean instances, which isCollapsed reads back through getBoolean.
        graphic.getLegend().setValue(IsCollapsed, collapse ? Boolean.TRUE : Boolean.FALSE);
    }

    /**
     * Transforms a copy, so the stored CenterPoint is not changed in place before setCenterPoint
     * runs. For example, a translation by (5, 0) moves (100, 50) to (105, 50).
     */
    public void applyTransform(IltGraphicManager gm, IltGraphic graphic, ilog.views.IlvTransformer transform, ilog.cpl.graphic.IlpPositionSource positionSource) {
        IlvPoint originalPosition = getCenterPoint(gm, graphic);
        IlvPoint newPosition = (IlvPoint) originalPosition.clone();
        transform.apply(newPosition);
        setCenterPoint(gm, graphic, newPosition, positionSource);
    }

    public String toString() {
        // Example: an element named NE1 prints as the inherited text followed by [name="NE1"].
        return super.toString() + "[name=\"" + getName() + "\"]";
    }

    /**
     * Enumeration of families built like Function and Type, except that its metainfo translates
     * short names through aliasMap before each lookup.
     */
    public static class Family extends IlEnum {

        /**
         * Holds an anonymous IlEnumInfo subclass created in the static block, whose has and get
         * consult aliasMap first.
         */
        public static IlEnumInfo metainfo;
        public static Family FCOT;
        public static Family OC1;
        public static Family OC3;
        public static Family OC9;
        public static Family OC12;
        public static Family OC18;
        public static Family OC24;
        public static Family OC36;
        public static Family OC48;
        public static Family OC96;
        public static Family OC192;
        public static Family STM1;
        public static Family STM3;
        public static Family STM4;
        public static Family STM6;
        public static Family STM8;
        public static Family STM12;
        public static Family STM16;
        public static Family STM32;
        public static Family STM64;

        /**
         * Leaves the name unset and does not call addElement.
         */
        public Family() {
        }

        /**
         * As in Function, every call hands the new element to addElement after its name is set.
         */
        public Family(String name) {
            setName(name);
            metainfo.addElement(this);
        }

        public void setName(String name) {
            super.setName(name);
        }

        // Aliases for this parameter: old to new family names
        static final Map aliasMap = new HashMap();

        static {
            // aliasMap is filled before metainfo is created and before any Family constant exists.
            // The aliases are therefore in place by the time anything can call has or get.
            Trace.BeginInit(ilog.tgo.model.IltNetworkElement.Family.class);

            // METAINFO DECLARATION FOR Family
            // Looking for S32 returns STM32
            // Looking for OC192 returns OC192
            aliasMap.put("S1", "STM1");
            aliasMap.put("S3", "STM3");
            aliasMap.put("S4", "STM4");
            aliasMap.put("S6", "STM6");
            aliasMap.put("S8", "STM8");
            aliasMap.put("S12", "STM12");
            aliasMap.put("S16", "STM16");
            aliasMap.put("S32", "STM32");
            aliasMap.put("S64", "STM64");

            metainfo = new IlEnumInfo(Family.class, false) {
                // An old name is translated first: has("S4") checks for STM4. A name absent from
                // aliasMap, such as "STM4" itself or "S2", is checked unchanged.
                public boolean has(String s) {
                    String alias = (String) aliasMap.get(s);
                    if (alias != null) {
                        return super.has(alias);
                    }
                    else {
                        return super.has(s);
                    }
                }

                // Follows the same rule as has, so get("S16") and get("STM16") both look up STM16
                // and return the same constant.
                public IlEnum get(String s) {
                    String alias = (String) aliasMap.get(s);
                    if (alias != null) {
                        return super.get(alias);
                    }
                    else {
                        return super.get(s);
                    }
                }
            };
            // Constants are created only after the overriding metainfo exists, because the name
            // constructor adds each one to it.
            FCOT = new Family("FCOT");
            OC1 = new Family("OC1");
            OC3 = new Family("OC3");
            OC9 = new Family("OC9");
            OC12 = new Family("OC12");
            OC18 = new Family("OC18");
            OC24 = new Family("OC24");
            OC36 = new Family("OC36");
            OC48 = new Family("OC48");
            OC96 = new Family("OC96");
            OC192 = new Family("OC192");
            STM1 = new Family("STM1");
            STM3 = new Family("STM3");
            STM4 = new Family("STM4");
            STM6 = new Family("STM6");
            STM8 = new Family("STM8");
            STM12 = new Family("STM12");
            STM16 = new Family("STM16");
            STM32 = new Family("STM32");
            STM64 = new Family("STM64");
            Trace.EndInit(ilog.tgo.model.IltNetworkElement.Family.class);

            // Register the editors for the Network Element Family Enum and array of ne focus Family
            IlPropertyEditorManager.RegisterEditor(Family.class, ilog.tgo.model.internal.IltNetworkElementFamilyEditor.class);
            // As for Function and Type, an editor for Family arrays is registered next to the one
            // for single values.
            IlPropertyEditorManager.RegisterEditor(IlvReflection.arrayType(Family.class), ilog.tgo.model.internal.IltNetworkElementFamilyArrayEditor.class);
        }
    }

    /**
     * Style keys declared here and created in a later static block. Each New call pairs a key id
     * string with its default value.
     */
    public static IlpBooleanKey ExpandOnNewAlarms;
    public static IlpColorKey FamilyForegroundColor;
    public static IlpColorKey FamilyBackgroundColor;
    public static IlpFontKey FamilyFont;
    public static IlpBooleanKey FamilyAntialiasing;
    public static IlpBooleanKey FamilyVisible;
    public static IlpBooleanKey FunctionVisible;
    public static IlpBooleanKey DisplayAlarmCountWhenCollapsed;
    /**
     * Untyped key with a null default. getSizeRatio and setSizeRatio read and write it through the
     * graphic's legend as an IlvTransformer.
     */
    public static IlpKey SizeRatio;
    /**
     * Boolean key with a false default, read by isCollapsed and written by setCollapsed.
     */
    public static IlpBooleanKey IsCollapsed;
    public static IlpImageKey PartialIcon;
    public static IlpBooleanKey PartialIconVisible;
    public static IlpImageKey FunctionIcon;
    public static IlpStringKey FamilyLabel;
    public static IlpEnumKey AlarmLossOfConnectivityPosition;
    public static IlpColorKey MDShadowColor;
    public static IlpColorKey MDRedButtonColor;
    public static IlpColorKey MDGreenButtonColor;
    public static IlpColorKey ServerGridColor;
    public static IlpColorKey ServerButtonColor;
    public static IlpColorKey NMWScreenColor;
    public static IlpColorKey NMWButtonColor;
    public static IlpIntegerKey BSCActiveBorderThickness;
    public static IlpIntegerKey MSCActiveBorderThickness;
    public static IlpIntegerKey BTSActiveBorderThickness;

    static {
        // Runs after the attribute block, since static blocks execute in textual order.
        // ExpandOnNewAlarms, FamilyVisible and FunctionVisible default to true.
        ExpandOnNewAlarms = IlpBooleanKey.New("IltNetworkElement.ExpandOnNewAlarms", true);
        FamilyForegroundColor = IlpColorKey.New("IltNetworkElement.FamilyForegroundColor", ilog.tgo.resource.IltrColor.NEFamilyText);
        // FamilyBackgroundColor, SizeRatio, PartialIcon, FunctionIcon and FamilyLabel all start
        // with null defaults.
        FamilyBackgroundColor = IlpColorKey.New("IltNetworkElement.FamilyBackgroundColor", null);
        FamilyFont = IlpFontKey.New("IltNetworkElement.FamilyFont", ilog.tgo.resource.IltrFont.NEFamilyText);
        FamilyAntialiasing = IlpBooleanKey.New("IltNetworkElement.FamilyAntialiasing", false);
        FamilyVisible = IlpBooleanKey.New("IltNetworkElement.FamilyVisible", true);
        FunctionVisible = IlpBooleanKey.New("IltNetworkElement.FunctionVisible", true);
        DisplayAlarmCountWhenCollapsed = IlpBooleanKey.New("IltNetworkElement.DisplayAlarmCountWhenCollapsed", false);
        SizeRatio = IlpKey.NewKey("IltNetworkElement.SizeRatio", null);
        IsCollapsed = IlpBooleanKey.New("IltNetworkElement.IsCollapsed", false);
        PartialIcon = IlpImageKey.New("IltNetworkElement.PartialIcon", null);
        PartialIconVisible = IlpBooleanKey.New("IltObject.PartialIconVisible", false);
        FunctionIcon = IlpImageKey.New("IltNetworkElement.FunctionIcon", null);
        FamilyLabel = IlpStringKey.New("IltNetworkElement.FamilyLabel", null);
        // The enum key takes its allowed values from IltGraphicElementName.metainfo, with
        // AlarmCount as the default.
        AlarmLossOfConnectivityPosition = IlpEnumKey.New("IltNetworkElement.AlarmLossOfConnectivityPosition", ilog.tgo.graphic.IltGraphicElementName.metainfo, ilog.tgo.graphic.IltGraphicElementName.AlarmCount);
        MDShadowColor = IlpColorKey.New("IltNetworkElement.MDShadowColor", ilog.tgo.resource.IltrColor.MDBorderDark);
        MDRedButtonColor = IlpColorKey.New("IltNetworkElement.MDRedButtonColor", ilog.tgo.resource.IltrColor.MDButtonRed);
        MDGreenButtonColor = IlpColorKey.New("IltNetworkElement.MDGreenButtonColor", ilog.tgo.resource.IltrColor.MDButtonGreen);
        ServerGridColor = IlpColorKey.New("IltNetworkElement.ServerGridColor", ilog.tgo.resource.IltrColor._90PctGrey);
        ServerButtonColor = IlpColorKey.New("IltNetworkElement.ServerButtonColor", Color.blue);
        NMWScreenColor = IlpColorKey.New("IltNetworkElement.NMWScreenColor", ilog.tgo.resource.IltrColor.NMWScreen);
        NMWButtonColor = IlpColorKey.New("IltNetworkElement.NMWButtonColor", ilog.tgo.resource.IltrColor.NMWButton);
        // The three active-border-thickness keys each default to 1.
        BSCActiveBorderThickness = IlpIntegerKey.New("IltNetworkElement.BSCActiveBorderThickness", 1);
        MSCActiveBorderThickness = IlpIntegerKey.New("IltNetworkElement.MSCActiveBorderThickness", 1);
        BTSActiveBorderThickness = IlpIntegerKey.New("IltNetworkElement.BTSActiveBorderThickness", 1);
    }


    /**
     * Creates a new network-element base over the given aggregate on every call.
     */
    public IltBaseElement createBase(ilog.tgo.composite.IltcGraphicElementAggregate aggregate) {
        return new ilog.tgo.graphic.internal.base.IltNetworkElementBase(aggregate);
    }

    /**
     * The tiny base is the same kind of base as the full one, built by createBase.
     */
    public IltBaseElement createTinyBase(IltcGraphicElementAggregate aggregate) {
        return createBase(aggregate);
    }

    /**
     * Returns the single static table, so every element shares it and a change made by one caller
     * is seen by all.
     */
    public IlAVector getMappedForUserList() {
        return mappedColors;
    }

    private static IlAVector mappedColors;

    static {
        // Fills the shared table with four pairs, each linking an IltObject color key to its
        // mapped counterpart.
        mappedColors = new IlAVector();

        mappedColors.put(IltObject.ForegroundColor,
                                              IltObject.MappedColor);

        mappedColors.put(IltObject.BackgroundColor,
                                              IltObject.MappedColor2);

        mappedColors.put(IltObject.BorderColor,
                                              IltObject.MappedBorderColor);

        mappedColors.put(IltObject.BorderColor2,
                                              IltObject.MappedBorderColor2);
    }

    static {
        // Static data members initialization
        ilog.cpl.style.internal.IlpStyleManagerInitializer initializer = ilog.cpl.style.internal.IlpStyleManagerInitializer.GetInstance();

        // Class default style and renderer initialization
        initializer.registerStyle(GetIlpClass(),
                                  "InitIltNetworkElementStyle");

        // Attribute Tags styles initialization
        initializer.registerStyle(FunctionAttribute,
                                  "InitIltNetworkElementFunctionStyle");

        // Styles are registered for the class and for four of the five attributes.
        // ShortcutAttribute gets no style initializer here.
        initializer.registerStyle(TypeAttribute,
                                  "InitIltNetworkElementTypeStyle");
        initializer.registerStyle(FamilyAttribute,
                                  "InitIltNetworkElementFamilyStyle");
        initializer.registerStyle(PartialAttribute,
                                  "InitIltNetworkElementPartialStyle");

        // Closes the Trace span opened at the start of the first static block. This is the last
        // static initializer of the outer class.
        Trace.EndInit(ilog.tgo.model.IltNetworkElement.class);
    }


    /**
     * name must be non-null because equals is called on it. The label-offset value goes to the
     * instance legend, and every other name goes to the inherited setProperty.
     */
    public void setProperty(Object name, Object value) {
        if (name.equals(labelOffsetPropertyName)) {
            getLegend().setValue(IltObject.LabelOffset, value);
        }
        else {
            super.setProperty(name, value);
        }
    }

    /**
     * The body is empty: invoking any static method makes the JVM initialize the class, which runs
     * every static block above if they have not run yet.
     */
    public static void ForceInit(ilog.tgo.util.internal.IltForceClassInit force) {
    }

}
