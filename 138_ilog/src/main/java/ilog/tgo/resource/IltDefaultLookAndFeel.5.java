package ilog.tgo.resource;

import ilog.cpl.util.internal.IlpDefaults;
import ilog.tgo.graphic.IltChartMapping;
import ilog.tgo.graphic.IltDecorationType;
import ilog.tgo.graphic.internal.IltChartMappingLazyValue;
import ilog.tgo.graphic.internal.IltCounterMappingLazyValue;
import ilog.tgo.graphic.internal.IltGaugeMappingLazyValue;
import ilog.tgo.model.internal.IltStateNames;
import java.util.logging.Level;

/**  * <p>
 * This class gives access to the TGO resources.
 * </p>
 * 
 */
public class IltDefaultLookAndFeel implements IltLookAndFeel {

	private IlpDefaults         defaults;           // The defaults table holding the resources
	private boolean				initialized			= false;

	/**
	 * Install the SNMP state settings
	 */
	private void installSnmpStateSettings() {
		// This method writes into the defaults field without checking it, so that table must
		// already exist when the method runs. If defaults is still null, the first put throws a
		// NullPointerException and no entries are installed. The message is logged at FINEST, so
		// it appears only when the settings logger's level is FINEST or ALL.
		IltResourceLoggers.ilog_tgo_settings.log(Level.FINEST, "Install SNMP state system settings");
		
		// One counter mapping object is created here and stored under every ".Counter" key in this
		// method, so all SNMP attributes share the same instance. Any state it holds, or any
		// change made to it through one key, is seen through every other key too. An attribute
		// that needs its own counter behaviour must get a separate instance, not a change to this
		// one.
		IltCounterMappingLazyValue counterMapping = new IltCounterMappingLazyValue();

        // These three keys are string literals, not built from state name constants. Readers have
        // to match them character for character, including the "SNMP.State." prefix and the
        // ".Icon" suffix.
        defaults.put("SNMP.State.Testing.Icon",     IltrImage.InTest);
        defaults.put("SNMP.State.Shutdown.Icon",    IltrImage.Lock);
        defaults.put("SNMP.State.Failed.Icon",      IltrImage.Failed);
        
        // IP forwarding gets only an icon entry. Unlike the counter attributes that follow, it has
        // no .Type, .Gauge, .Chart or .Counter entries.
        defaults.put(IltStateNames.SNMP_IP_FORWARDING + ".Icon",    IltrImage.Forwarding);
        
        // Every counter attribute below gets four entries. Each key is the state name constant
        // followed by a fixed suffix: ".Type", ".Gauge", ".Chart" or ".Counter". For a constant
        // whose value is "X", the keys are "X.Type", "X.Gauge", "X.Chart" and "X.Counter". Code
        // that reads these entries has to build its keys the same way, so a suffix renamed here
        // must be renamed at every reader.
        defaults.put(IltStateNames.SNMP_INTERFACE_INOCTETS + ".Type", IltDecorationType.Gauge);
        // Each gauge and chart mapping takes two image paths, told apart only by the suffixes 1
        // and 2. Every path used here sits under ilog/tgo with no leading slash. Nothing in this
        // method checks that the files exist, so a misspelt name goes unnoticed here.
        defaults.put(IltStateNames.SNMP_INTERFACE_INOCTETS + ".Gauge", new IltGaugeMappingLazyValue("ilog/tgo/ilt_in_octets1.png",
                                                                                                   "ilog/tgo/ilt_in_octets2.png"));
        // Chart images carry an "ilt_chart_" prefix and are separate files from the gauge images,
        // so a new attribute needs both sets of files.
        defaults.put(IltStateNames.SNMP_INTERFACE_INOCTETS + ".Chart", new IltChartMappingLazyValue("ilog/tgo/ilt_chart_in_octets1.png",
                                                                                                   "ilog/tgo/ilt_chart_in_octets2.png"));
        // This stores the shared instance created at the top of the method, not a new mapping for
        // this attribute.
        defaults.put(IltStateNames.SNMP_INTERFACE_INOCTETS + ".Counter", counterMapping);
        
        // The type is Gauge for every attribute in this method, yet the chart and counter mappings
        // are installed as well. Each attribute therefore has an entry for all three decoration
        // kinds, not just the one its type names.
        defaults.put(IltStateNames.SNMP_INTERFACE_IN_UCAST_PKTS + ".Type", IltDecorationType.Gauge);
        defaults.put(IltStateNames.SNMP_INTERFACE_IN_UCAST_PKTS + ".Gauge", new IltGaugeMappingLazyValue("ilog/tgo/ilt_in_ucastpkts1.png",
                                                                                                   "ilog/tgo/ilt_in_ucastpkts2.png"));
        defaults.put(IltStateNames.SNMP_INTERFACE_IN_UCAST_PKTS + ".Chart", new IltChartMappingLazyValue("ilog/tgo/ilt_chart_in_ucastpkts1.png",
                                                                                                   "ilog/tgo/ilt_chart_in_ucastpkts2.png"));
        defaults.put(IltStateNames.SNMP_INTERFACE_IN_UCAST_PKTS + ".Counter", counterMapping);
        
        defaults.put(IltStateNames.SNMP_INTERFACE_IN_NUCAST_PKTS + ".Type", IltDecorationType.Gauge);
        defaults.put(IltStateNames.SNMP_INTERFACE_IN_NUCAST_PKTS + ".Gauge", new IltGaugeMappingLazyValue("ilog/tgo/ilt_in_nucastpkts1.png",
                                                                                                   "ilog/tgo/ilt_in_nucastpkts2.png"));
        defaults.put(IltStateNames.SNMP_INTERFACE_IN_NUCAST_PKTS + ".Chart", new IltChartMappingLazyValue("ilog/tgo/ilt_chart_in_nucastpkts1.png",
                                                                                                   "ilog/tgo/ilt_chart_in_nucastpkts2.png"));
        defaults.put(IltStateNames.SNMP_INTERFACE_IN_NUCAST_PKTS + ".Counter", counterMapping);
        
        defaults.put(IltStateNames.SNMP_INTERFACE_IN_DISCARDS + ".Type", IltDecorationType.Gauge);
        defaults.put(IltStateNames.SNMP_INTERFACE_IN_DISCARDS + ".Gauge", new IltGaugeMappingLazyValue("ilog/tgo/ilt_in_discards1.png",
                                                                                                   "ilog/tgo/ilt_in_discards2.png"));
        defaults.put(IltStateNames.SNMP_INTERFACE_IN_DISCARDS + ".Chart", new IltChartMappingLazyValue("ilog/tgo/ilt_chart_in_discards1.png",
                                                                                                   "ilog/tgo/ilt_chart_in_discards2.png"));
        defaults.put(IltStateNames.SNMP_INTERFACE_IN_DISCARDS + ".Counter", counterMapping);
                
        defaults.put(IltStateNames.SNMP_INTERFACE_IN_ERRORS + ".Type", IltDecorationType.Gauge);
        defaults.put(IltStateNames.SNMP_INTERFACE_IN_ERRORS + ".Gauge", new IltGaugeMappingLazyValue("ilog/tgo/ilt_in_errors1.png",
                                                                                                   "ilog/tgo/ilt_in_errors2.png"));
        defaults.put(IltStateNames.SNMP_INTERFACE_IN_ERRORS + ".Chart", new IltChartMappingLazyValue("ilog/tgo/ilt_chart_in_errors1.png",
                                                                                                   "ilog/tgo/ilt_chart_in_errors2.png"));
        defaults.put(IltStateNames.SNMP_INTERFACE_IN_ERRORS + ".Counter", counterMapping);
        
        defaults.put(IltStateNames.SNMP_INTERFACE_IN_UNKNOWN_PROTOS + ".Type", IltDecorationType.Gauge);
        defaults.put(IltStateNames.SNMP_INTERFACE_IN_UNKNOWN_PROTOS + ".Gauge", new IltGaugeMappingLazyValue("ilog/tgo/ilt_in_unknown_protos1.png",
                                                                                                   "ilog/tgo/ilt_in_unknown_protos2.png"));
        defaults.put(IltStateNames.SNMP_INTERFACE_IN_UNKNOWN_PROTOS + ".Chart", new IltChartMappingLazyValue("ilog/tgo/ilt_chart_in_unknown_protos1.png",
                                                                                                   "ilog/tgo/ilt_chart_in_unknown_protos2.png"));
        defaults.put(IltStateNames.SNMP_INTERFACE_IN_UNKNOWN_PROTOS + ".Counter", counterMapping);
        
        //OutOctets
        defaults.put(IltStateNames.SNMP_INTERFACE_OUT_OCTETS + ".Type", IltDecorationType.Gauge);
        defaults.put(IltStateNames.SNMP_INTERFACE_OUT_OCTETS + ".Gauge", new IltGaugeMappingLazyValue("ilog/tgo/ilt_out_octets1.png",
                                                                                                   "ilog/tgo/ilt_out_octets2.png"));
        defaults.put(IltStateNames.SNMP_INTERFACE_OUT_OCTETS + ".Chart", new IltChartMappingLazyValue("ilog/tgo/ilt_chart_out_octets1.png",
                                                                                                   "ilog/tgo/ilt_chart_out_octets2.png"));
        defaults.put(IltStateNames.SNMP_INTERFACE_OUT_OCTETS + ".Counter", counterMapping);
      
        //OutUcastPkts
        defaults.put(IltStateNames.SNMP_INTERFACE_OUT_UCAST_PKTS + ".Type", IltDecorationType.Gauge);
        defaults.put(IltStateNames.SNMP_INTERFACE_OUT_UCAST_PKTS + ".Gauge", new IltGaugeMappingLazyValue("ilog/tgo/ilt_out_ucastpkts1.png",
                                                                                                   "ilog/tgo/ilt_out_ucastpkts2.png"));
        defaults.put(IltStateNames.SNMP_INTERFACE_OUT_UCAST_PKTS + ".Chart", new IltChartMappingLazyValue("ilog/tgo/ilt_chart_out_ucastpkts1.png",
                                                                                                   "ilog/tgo/ilt_chart_out_ucastpkts2.png"));
        defaults.put(IltStateNames.SNMP_INTERFACE_OUT_UCAST_PKTS + ".Counter", counterMapping);
        
        //OutNUcastPkts
        defaults.put(IltStateNames.SNMP_INTERFACE_OUT_NUCAST_PKTS + ".Type", IltDecorationType.Gauge);
        defaults.put(IltStateNames.SNMP_INTERFACE_OUT_NUCAST_PKTS + ".Gauge", new IltGaugeMappingLazyValue("ilog/tgo/ilt_out_nucastpkts1.png",
                                                                                                   "ilog/tgo/ilt_out_nucastpkts2.png"));
        defaults.put(IltStateNames.SNMP_INTERFACE_OUT_NUCAST_PKTS + ".Chart", new IltChartMappingLazyValue("ilog/tgo/ilt_chart_out_nucastpkts1.png",
                                                                                                   "ilog/tgo/ilt_chart_out_nucastpkts2.png"));
        defaults.put(IltStateNames.SNMP_INTERFACE_OUT_NUCAST_PKTS + ".Counter", counterMapping);
        
        //OutDiscards
        defaults.put(IltStateNames.SNMP_INTERFACE_OUT_DISCARDS + ".Type", IltDecorationType.Gauge);
        defaults.put(IltStateNames.SNMP_INTERFACE_OUT_DISCARDS + ".Gauge", new IltGaugeMappingLazyValue("ilog/tgo/ilt_out_discards1.png",
                                                                                                   "ilog/tgo/ilt_out_discards2.png"));
        defaults.put(IltStateNames.SNMP_INTERFACE_OUT_DISCARDS + ".Chart", new IltChartMappingLazyValue("ilog/tgo/ilt_chart_out_discards1.png",
                                                                                                   "ilog/tgo/ilt_chart_out_discards2.png"));
        defaults.put(IltStateNames.SNMP_INTERFACE_OUT_DISCARDS + ".Counter", counterMapping);
        
        //OutErrors 
        defaults.put(IltStateNames.SNMP_INTERFACE_OUT_ERRORS + ".Type", IltDecorationType.Gauge);
        defaults.put(IltStateNames.SNMP_INTERFACE_OUT_ERRORS + ".Gauge", new IltGaugeMappingLazyValue("ilog/tgo/ilt_out_errors1.png",
                                                                                                   "ilog/tgo/ilt_out_errors2.png"));
        defaults.put(IltStateNames.SNMP_INTERFACE_OUT_ERRORS + ".Chart", new IltChartMappingLazyValue("ilog/tgo/ilt_chart_out_errors1.png",
                                                                                                   "ilog/tgo/ilt_chart_out_errors2.png"));
        defaults.put(IltStateNames.SNMP_INTERFACE_OUT_ERRORS + ".Counter", counterMapping);
        
        //InReceives
        defaults.put(IltStateNames.SNMP_IP_IN_RECEIVES + ".Type", IltDecorationType.Gauge);
        // The IP group uses an "ilt_ip_" prefix for its gauge images and "ilt_chart_ip_" for its
        // charts. This keeps these files apart from the interface images, whose labels are
        // similar.
        defaults.put(IltStateNames.SNMP_IP_IN_RECEIVES + ".Gauge", new IltGaugeMappingLazyValue("ilog/tgo/ilt_ip_inreceives1.png",
                                                                                                   "ilog/tgo/ilt_ip_inreceives2.png"));
        defaults.put(IltStateNames.SNMP_IP_IN_RECEIVES + ".Chart", new IltChartMappingLazyValue("ilog/tgo/ilt_chart_ip_inreceives1.png",
                                                                                                   "ilog/tgo/ilt_chart_ip_inreceives2.png"));
        defaults.put(IltStateNames.SNMP_IP_IN_RECEIVES + ".Counter", counterMapping);
        
        //InHdrErrors
        defaults.put(IltStateNames.SNMP_IP_IN_HDR_ERRORS + ".Type", IltDecorationType.Gauge);
        defaults.put(IltStateNames.SNMP_IP_IN_HDR_ERRORS + ".Gauge", new IltGaugeMappingLazyValue("ilog/tgo/ilt_ip_inhdrerrors1.png",
                                                                                                   "ilog/tgo/ilt_ip_inhdrerrors2.png"));
        defaults.put(IltStateNames.SNMP_IP_IN_HDR_ERRORS + ".Chart", new IltChartMappingLazyValue("ilog/tgo/ilt_chart_ip_inhdrerrors1.png",
                                                                                                   "ilog/tgo/ilt_chart_ip_inhdrerrors2.png"));
        defaults.put(IltStateNames.SNMP_IP_IN_HDR_ERRORS + ".Counter", counterMapping);
        
        //InAddrErrors
        defaults.put(IltStateNames.SNMP_IP_IN_ADDR_ERRORS + ".Type", IltDecorationType.Gauge);
        defaults.put(IltStateNames.SNMP_IP_IN_ADDR_ERRORS + ".Gauge", new IltGaugeMappingLazyValue("ilog/tgo/ilt_ip_inaddrerrors1.png",
                                                                                                   "ilog/tgo/ilt_ip_inaddrerrors2.png"));
        defaults.put(IltStateNames.SNMP_IP_IN_ADDR_ERRORS + ".Chart", new IltChartMappingLazyValue("ilog/tgo/ilt_chart_ip_inaddrerrors1.png",
                                                                                                   "ilog/tgo/ilt_chart_ip_inaddrerrors2.png"));
        defaults.put(IltStateNames.SNMP_IP_IN_ADDR_ERRORS + ".Counter", counterMapping);
        
        //ForwDatagrams
        defaults.put(IltStateNames.SNMP_IP_FORW_DATAGRAMS + ".Type", IltDecorationType.Gauge);
        defaults.put(IltStateNames.SNMP_IP_FORW_DATAGRAMS + ".Gauge", new IltGaugeMappingLazyValue("ilog/tgo/ilt_ip_forwdatagrams1.png",
                                                                                                   "ilog/tgo/ilt_ip_forwdatagrams2.png"));
        defaults.put(IltStateNames.SNMP_IP_FORW_DATAGRAMS + ".Chart", new IltChartMappingLazyValue("ilog/tgo/ilt_chart_ip_forwdatagrams1.png",
                                                                                                   "ilog/tgo/ilt_chart_ip_forwdatagrams2.png"));
        defaults.put(IltStateNames.SNMP_IP_FORW_DATAGRAMS + ".Counter", counterMapping);
        
        //InUnknownProtos
        defaults.put(IltStateNames.SNMP_IP_IN_UNKNOWN_PROTOCOLS + ".Type", IltDecorationType.Gauge);
        // These image files are named "ip_unknownprotos", not after the constant
        // SNMP_IP_IN_UNKNOWN_PROTOCOLS, so searching for the constant's wording will not find
        // them.
        defaults.put(IltStateNames.SNMP_IP_IN_UNKNOWN_PROTOCOLS + ".Gauge", new IltGaugeMappingLazyValue("ilog/tgo/ilt_ip_unknownprotos1.png",
                                                                                                   "ilog/tgo/ilt_ip_unknownprotos2.png"));
        defaults.put(IltStateNames.SNMP_IP_IN_UNKNOWN_PROTOCOLS + ".Chart", new IltChartMappingLazyValue("ilog/tgo/ilt_chart_ip_unknownprotos1.png",
                                                                                                   "ilog/tgo/ilt_chart_ip_unknownprotos2.png"));
        defaults.put(IltStateNames.SNMP_IP_IN_UNKNOWN_PROTOCOLS + ".Counter", counterMapping);
        
        //InDiscards
        defaults.put(IltStateNames.SNMP_IP_IN_DISCARDS + ".Type", IltDecorationType.Gauge);
        defaults.put(IltStateNames.SNMP_IP_IN_DISCARDS + ".Gauge", new IltGaugeMappingLazyValue("ilog/tgo/ilt_ip_indiscards1.png",
                                                                                                   "ilog/tgo/ilt_ip_indiscards2.png"));
        defaults.put(IltStateNames.SNMP_IP_IN_DISCARDS + ".Chart", new IltChartMappingLazyValue("ilog/tgo/ilt_chart_ip_indiscards1.png",
                                                                                                   "ilog/tgo/ilt_chart_ip_indiscards2.png"));
        defaults.put(IltStateNames.SNMP_IP_IN_DISCARDS + ".Counter", counterMapping);
        
        //InDelivers
        defaults.put(IltStateNames.SNMP_IP_IN_DELIVERS + ".Type", IltDecorationType.Gauge);
        defaults.put(IltStateNames.SNMP_IP_IN_DELIVERS + ".Gauge", new IltGaugeMappingLazyValue("ilog/tgo/ilt_ip_indelivers1.png",
                                                                                                   "ilog/tgo/ilt_ip_indelivers2.png"));
        defaults.put(IltStateNames.SNMP_IP_IN_DELIVERS + ".Chart", new IltChartMappingLazyValue("ilog/tgo/ilt_chart_ip_indelivers1.png",
                                                                                                   "ilog/tgo/ilt_chart_ip_indelivers2.png"));
        defaults.put(IltStateNames.SNMP_IP_IN_DELIVERS + ".Counter", counterMapping);
        
        //OutRequests
        defaults.put(IltStateNames.SNMP_IP_OUT_REQUESTS + ".Type", IltDecorationType.Gauge);
        defaults.put(IltStateNames.SNMP_IP_OUT_REQUESTS + ".Gauge", new IltGaugeMappingLazyValue("ilog/tgo/ilt_ip_outrequests1.png",
                                                                                                   "ilog/tgo/ilt_ip_outrequests2.png"));
        defaults.put(IltStateNames.SNMP_IP_OUT_REQUESTS + ".Chart", new IltChartMappingLazyValue("ilog/tgo/ilt_chart_ip_outrequests1.png",
                                                                                                   "ilog/tgo/ilt_chart_ip_outrequests2.png"));
        defaults.put(IltStateNames.SNMP_IP_OUT_REQUESTS + ".Counter", counterMapping);
        
        //OutDiscards
        defaults.put(IltStateNames.SNMP_IP_OUT_DISCARDS + ".Type", IltDecorationType.Gauge);
        // OutDiscards also appears in the interface group above. The IP entry is kept apart by the
        // SNMP_IP_OUT_DISCARDS constant and by the "ilt_ip_" prefix on its image files.
        defaults.put(IltStateNames.SNMP_IP_OUT_DISCARDS + ".Gauge", new IltGaugeMappingLazyValue("ilog/tgo/ilt_ip_outdiscards1.png",
                                                                                                   "ilog/tgo/ilt_ip_outdiscards2.png"));
        defaults.put(IltStateNames.SNMP_IP_OUT_DISCARDS + ".Chart", new IltChartMapping("ilog/tgo/ilt_chart_ip_outdiscards1.png",
                                                                                                   "ilog/tgo/ilt_chart_ip_outdiscards2.png"));
        defaults.put(IltStateNames.SNMP_IP_OUT_DISCARDS + ".Counter", counterMapping);
        
        //OutNoRoute
        defaults.put(IltStateNames.SNMP_IP_OUT_NO_ROUTE + ".Type", IltDecorationType.Gauge);
        // The images for SNMP_IP_OUT_NO_ROUTE are named "ip_noroutes", which differs from the
        // constant's wording.
        defaults.put(IltStateNames.SNMP_IP_OUT_NO_ROUTE + ".Gauge", new IltGaugeMappingLazyValue("ilog/tgo/ilt_ip_noroutes1.png",
                                                                                                   "ilog/tgo/ilt_ip_noroutes2.png"));
        defaults.put(IltStateNames.SNMP_IP_OUT_NO_ROUTE + ".Chart", new IltChartMappingLazyValue("ilog/tgo/ilt_chart_ip_noroutes1.png",
                                                                                                   "ilog/tgo/ilt_chart_ip_noroutes2.png"));
        defaults.put(IltStateNames.SNMP_IP_OUT_NO_ROUTE + ".Counter", counterMapping);
        
        
                 
        //InMsgs
        defaults.put(IltStateNames.SNMP_ICMP_IN_MSGS + ".Type", IltDecorationType.Gauge);
        // The ICMP group prefixes its images with "icmp_", so its InMsgs and InErrors files do not
        // clash with the TCP or EGP files that carry the same labels.
        defaults.put(IltStateNames.SNMP_ICMP_IN_MSGS + ".Gauge", new IltGaugeMappingLazyValue("ilog/tgo/ilt_icmp_inmsgs1.png",
                                                                                                   "ilog/tgo/ilt_icmp_inmsgs2.png"));
        defaults.put(IltStateNames.SNMP_ICMP_IN_MSGS + ".Chart", new IltChartMappingLazyValue("ilog/tgo/ilt_chart_icmp_inmsgs1.png",
                                                                                                   "ilog/tgo/ilt_chart_icmp_inmsgs2.png"));
        defaults.put(IltStateNames.SNMP_ICMP_IN_MSGS + ".Counter", counterMapping);
        
        //InErrors
        defaults.put(IltStateNames.SNMP_ICMP_IN_ERRORS + ".Type", IltDecorationType.Gauge);
        defaults.put(IltStateNames.SNMP_ICMP_IN_ERRORS + ".Gauge", new IltGaugeMappingLazyValue("ilog/tgo/ilt_icmp_inerrors1.png",
                                                                                                   "ilog/tgo/ilt_icmp_inerrors2.png"));
        defaults.put(IltStateNames.SNMP_ICMP_IN_ERRORS + ".Chart", new IltChartMappingLazyValue("ilog/tgo/ilt_chart_icmp_inerrors1.png",
                                                                                                   "ilog/tgo/ilt_chart_icmp_inerrors2.png"));
        defaults.put(IltStateNames.SNMP_ICMP_IN_ERRORS + ".Counter", counterMapping);
        
        //OutMsgs
        defaults.put(IltStateNames.SNMP_ICMP_OUT_MSGS + ".Type", IltDecorationType.Gauge);
        defaults.put(IltStateNames.SNMP_ICMP_OUT_MSGS + ".Gauge", new IltGaugeMappingLazyValue("ilog/tgo/ilt_icmp_outmsgs1.png",
                                                                                                   "ilog/tgo/ilt_icmp_outmsgs2.png"));
        defaults.put(IltStateNames.SNMP_ICMP_OUT_MSGS + ".Chart", new IltChartMappingLazyValue("ilog/tgo/ilt_chart_icmp_outmsgs1.png",
                                                                                                   "ilog/tgo/ilt_chart_icmp_outmsgs2.png"));
        defaults.put(IltStateNames.SNMP_ICMP_OUT_MSGS + ".Counter", counterMapping);
        
        //OutErrors
        defaults.put(IltStateNames.SNMP_ICMP_OUT_ERRORS + ".Type", IltDecorationType.Gauge);
        defaults.put(IltStateNames.SNMP_ICMP_OUT_ERRORS + ".Gauge", new IltGaugeMappingLazyValue("ilog/tgo/ilt_icmp_outerrors1.png",
                                                                                                   "ilog/tgo/ilt_icmp_outerrors2.png"));
        defaults.put(IltStateNames.SNMP_ICMP_OUT_ERRORS + ".Chart", new IltChartMappingLazyValue("ilog/tgo/ilt_chart_icmp_outerrors1.png",
                                                                                                   "ilog/tgo/ilt_chart_icmp_outerrors2.png"));
        defaults.put(IltStateNames.SNMP_ICMP_OUT_ERRORS + ".Counter", counterMapping);
        
        //tcpConnections
        defaults.put(IltStateNames.SNMP_TCP_CONNECTIONS + ".Type", IltDecorationType.Gauge);
        // The images for SNMP_TCP_CONNECTIONS are named "tcp_current", not after the constant.
        // Keep that name if the files are replaced.
        defaults.put(IltStateNames.SNMP_TCP_CONNECTIONS + ".Gauge", new IltGaugeMappingLazyValue("ilog/tgo/ilt_tcp_current1.png",
                                                                                                   "ilog/tgo/ilt_tcp_current2.png"));
        defaults.put(IltStateNames.SNMP_TCP_CONNECTIONS + ".Chart", new IltChartMappingLazyValue("ilog/tgo/ilt_chart_tcp_current1.png",
                                                                                                   "ilog/tgo/ilt_chart_tcp_current2.png"));
        defaults.put(IltStateNames.SNMP_TCP_CONNECTIONS + ".Counter", counterMapping);
        
      //inSegs
        defaults.put(IltStateNames.SNMP_TCP_IN_SEGS + ".Type", IltDecorationType.Gauge);
        // The TCP group follows the same pattern of four entries per attribute, with images
        // prefixed "tcp_", and each entry points to the shared counter mapping.
        defaults.put(IltStateNames.SNMP_TCP_IN_SEGS + ".Gauge", new IltGaugeMappingLazyValue("ilog/tgo/ilt_tcp_insegs1.png",
                                                                                                   "ilog/tgo/ilt_tcp_insegs2.png"));
        defaults.put(IltStateNames.SNMP_TCP_IN_SEGS + ".Chart", new IltChartMappingLazyValue("ilog/tgo/ilt_chart_tcp_insegs1.png",
                                                                                                   "ilog/tgo/ilt_chart_tcp_insegs2.png"));
        defaults.put(IltStateNames.SNMP_TCP_IN_SEGS + ".Counter", counterMapping);
                
        //InErrors
        defaults.put(IltStateNames.SNMP_TCP_IN_ERRORS + ".Type", IltDecorationType.Gauge);
        defaults.put(IltStateNames.SNMP_TCP_IN_ERRORS + ".Gauge", new IltGaugeMappingLazyValue("ilog/tgo/ilt_tcp_inerrors1.png",
                                                                                                   "ilog/tgo/ilt_tcp_inerrors2.png"));
        defaults.put(IltStateNames.SNMP_TCP_IN_ERRORS + ".Chart", new IltChartMappingLazyValue("ilog/tgo/ilt_chart_tcp_inerrors1.png",
                                                                                                   "ilog/tgo/ilt_chart_tcp_inerrors2.png"));
        defaults.put(IltStateNames.SNMP_TCP_IN_ERRORS + ".Counter", counterMapping);
               
        //OutSegs
        defaults.put(IltStateNames.SNMP_TCP_OUT_SEGS + ".Type", IltDecorationType.Gauge);
        defaults.put(IltStateNames.SNMP_TCP_OUT_SEGS + ".Gauge", new IltGaugeMappingLazyValue("ilog/tgo/ilt_tcp_outsegs1.png",
                                                                                                   "ilog/tgo/ilt_tcp_outsegs2.png"));
        defaults.put(IltStateNames.SNMP_TCP_OUT_SEGS + ".Chart", new IltChartMappingLazyValue("ilog/tgo/ilt_chart_tcp_outsegs1.png",
                                                                                                   "ilog/tgo/ilt_chart_tcp_outsegs2.png"));
        defaults.put(IltStateNames.SNMP_TCP_OUT_SEGS + ".Counter", counterMapping);
        
        //RetransSegs
        defaults.put(IltStateNames.SNMP_TCP_RETRANSEGS + ".Type", IltDecorationType.Gauge);
        // The images for SNMP_TCP_RETRANSEGS are named "tcp_retransmitted", which differs from the
        // constant's spelling.
        defaults.put(IltStateNames.SNMP_TCP_RETRANSEGS + ".Gauge", new IltGaugeMappingLazyValue("ilog/tgo/ilt_tcp_retransmitted1.png",
                                                                                                   "ilog/tgo/ilt_tcp_retransmitted2.png"));
        defaults.put(IltStateNames.SNMP_TCP_RETRANSEGS + ".Chart", new IltChartMappingLazyValue("ilog/tgo/ilt_chart_tcp_retransmitted1.png",
                                                                                                   "ilog/tgo/ilt_chart_tcp_retransmitted2.png"));
        defaults.put(IltStateNames.SNMP_TCP_RETRANSEGS + ".Counter", counterMapping);
        
        //udp_in_datagrams
        defaults.put(IltStateNames.SNMP_UDP_IN_DATAGRAMS + ".Type", IltDecorationType.Gauge);
        // The UDP group has no out-errors entry. Only in-datagrams, in-errors and out-datagrams
        // are installed here.
        defaults.put(IltStateNames.SNMP_UDP_IN_DATAGRAMS + ".Gauge", new IltGaugeMappingLazyValue("ilog/tgo/ilt_udp_indatagrams1.png",
                                                                                                   "ilog/tgo/ilt_udp_indatagrams2.png"));
        defaults.put(IltStateNames.SNMP_UDP_IN_DATAGRAMS + ".Chart", new IltChartMappingLazyValue("ilog/tgo/ilt_chart_udp_indatagrams1.png",
                                                                                                   "ilog/tgo/ilt_chart_udp_indatagrams2.png"));
        defaults.put(IltStateNames.SNMP_UDP_IN_DATAGRAMS + ".Counter", counterMapping);
              
        //udp_in_errors
        defaults.put(IltStateNames.SNMP_UDP_IN_ERRORS + ".Type", IltDecorationType.Gauge);
        defaults.put(IltStateNames.SNMP_UDP_IN_ERRORS + ".Gauge", new IltGaugeMappingLazyValue("ilog/tgo/ilt_udp_inerrors1.png",
                                                                                                   "ilog/tgo/ilt_udp_inerrors2.png"));
        defaults.put(IltStateNames.SNMP_UDP_IN_ERRORS + ".Chart", new IltChartMappingLazyValue("ilog/tgo/ilt_chart_udp_inerrors1.png",
                                                                                                   "ilog/tgo/ilt_chart_udp_inerrors2.png"));
        defaults.put(IltStateNames.SNMP_UDP_IN_ERRORS + ".Counter", counterMapping);
               
        //udp_out_datagrams
        defaults.put(IltStateNames.SNMP_UDP_OUT_DATAGRAMS + ".Type", IltDecorationType.Gauge);
        defaults.put(IltStateNames.SNMP_UDP_OUT_DATAGRAMS + ".Gauge", new IltGaugeMappingLazyValue("ilog/tgo/ilt_udp_outdatagrams1.png",
                                                                                                   "ilog/tgo/ilt_udp_outdatagrams2.png"));
        defaults.put(IltStateNames.SNMP_UDP_OUT_DATAGRAMS + ".Chart", new IltChartMappingLazyValue("ilog/tgo/ilt_chart_udp_outdatagrams1.png",
                                                                                                   "ilog/tgo/ilt_chart_udp_outdatagrams2.png"));
        defaults.put(IltStateNames.SNMP_UDP_OUT_DATAGRAMS + ".Counter", counterMapping);
        
        
      //egp_in_msgs
        defaults.put(IltStateNames.SNMP_EGP_IN_MSGS + ".Type", IltDecorationType.Gauge);
        // The EGP group uses "egp_" image prefixes and follows the same four-entry pattern,
        // reusing the shared counter mapping.
        defaults.put(IltStateNames.SNMP_EGP_IN_MSGS + ".Gauge", new IltGaugeMappingLazyValue("ilog/tgo/ilt_egp_inmsgs1.png",
                                                                                                   "ilog/tgo/ilt_egp_inmsgs2.png"));
        defaults.put(IltStateNames.SNMP_EGP_IN_MSGS + ".Chart", new IltChartMappingLazyValue("ilog/tgo/ilt_chart_egp_inmsgs1.png",
                                                                                                   "ilog/tgo/ilt_chart_egp_inmsgs2.png"));
        defaults.put(IltStateNames.SNMP_EGP_IN_MSGS + ".Counter", counterMapping);
              
        //egp_in_errors
        defaults.put(IltStateNames.SNMP_EGP_IN_ERRORS + ".Type", IltDecorationType.Gauge);
        defaults.put(IltStateNames.SNMP_EGP_IN_ERRORS + ".Gauge", new IltGaugeMappingLazyValue("ilog/tgo/ilt_egp_inerrors1.png",
                                                                                                   "ilog/tgo/ilt_egp_inerrors2.png"));
        defaults.put(IltStateNames.SNMP_EGP_IN_ERRORS + ".Chart", new IltChartMappingLazyValue("ilog/tgo/ilt_chart_egp_inerrors1.png",
                                                                                                   "ilog/tgo/ilt_chart_egp_inerrors2.png"));
        defaults.put(IltStateNames.SNMP_EGP_IN_ERRORS + ".Counter", counterMapping);
               
        //egp_out_msgs
        defaults.put(IltStateNames.SNMP_EGP_OUT_MSGS + ".Type", IltDecorationType.Gauge);
        defaults.put(IltStateNames.SNMP_EGP_OUT_MSGS + ".Gauge", new IltGaugeMappingLazyValue("ilog/tgo/ilt_egp_outmsgs1.png",
                                                                                                   "ilog/tgo/ilt_egp_outmsgs2.png"));
        defaults.put(IltStateNames.SNMP_EGP_OUT_MSGS + ".Chart", new IltChartMappingLazyValue("ilog/tgo/ilt_chart_egp_outmsgs1.png",
                                                                                                   "ilog/tgo/ilt_chart_egp_outmsgs2.png"));
        defaults.put(IltStateNames.SNMP_EGP_OUT_MSGS + ".Counter", counterMapping);
        
      //egp_out_errors
        defaults.put(IltStateNames.SNMP_EGP_OUT_ERRORS + ".Type", IltDecorationType.Gauge);
        defaults.put(IltStateNames.SNMP_EGP_OUT_ERRORS + ".Gauge", new IltGaugeMappingLazyValue("ilog/tgo/ilt_egp_outerrors1.png",
                                                                                                   "ilog/tgo/ilt_egp_outerrors2.png"));
        defaults.put(IltStateNames.SNMP_EGP_OUT_ERRORS + ".Chart", new IltChartMappingLazyValue("ilog/tgo/ilt_chart_egp_outerrors1.png",
                                                                                                   "ilog/tgo/ilt_chart_egp_outerrors2.png"));
        defaults.put(IltStateNames.SNMP_EGP_OUT_ERRORS + ".Counter", counterMapping);
       
      //snmp_in_pkts
        defaults.put(IltStateNames.SNMP_SNMP_IN_PKTS + ".Type", IltDecorationType.Gauge);
        // The last group installs packet counters under their own constants, with images prefixed
        // "snmp_". It follows the same four-entry layout as the groups above.
        defaults.put(IltStateNames.SNMP_SNMP_IN_PKTS + ".Gauge", new IltGaugeMappingLazyValue("ilog/tgo/ilt_snmp_inpkts1.png",
                                                                                                   "ilog/tgo/ilt_snmp_inpkts2.png"));
        defaults.put(IltStateNames.SNMP_SNMP_IN_PKTS + ".Chart", new IltChartMappingLazyValue("ilog/tgo/ilt_chart_snmp_inpkts1.png",
                                                                                                   "ilog/tgo/ilt_chart_snmp_inpkts2.png"));
        defaults.put(IltStateNames.SNMP_SNMP_IN_PKTS + ".Counter", counterMapping);
               
        //snmp_out_pkts
        defaults.put(IltStateNames.SNMP_SNMP_OUT_PKTS + ".Type", IltDecorationType.Gauge);
        defaults.put(IltStateNames.SNMP_SNMP_OUT_PKTS + ".Gauge", new IltGaugeMappingLazyValue("ilog/tgo/ilt_snmp_outpkts1.png",
                                                                                                   "ilog/tgo/ilt_snmp_outpkts2.png"));
        defaults.put(IltStateNames.SNMP_SNMP_OUT_PKTS + ".Chart", new IltChartMappingLazyValue("ilog/tgo/ilt_chart_snmp_outpkts1.png",
                                                                                                   "ilog/tgo/ilt_chart_snmp_outpkts2.png"));
        // A new counter attribute needs all four entries in this layout. If one is left out, this
        // table holds no entry for that key.
        defaults.put(IltStateNames.SNMP_SNMP_OUT_PKTS + ".Counter", counterMapping);
    }

	
}
