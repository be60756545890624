package ilog.tgo.resource;

import ilog.cpl.util.internal.IlpDefaults;
import ilog.tgo.graphic.renderer.IltPortImageBaseRendererFactory;
import java.util.logging.Level;

/**
 * Default look-and-feel definition.
 */
public class IltDefaultLookAndFeel implements IltLookAndFeel {

	/** The storage of all default settings */
	private IlpDefaults defaults;

	/**
	 * Fills the defaults with a Label entry and a Renderer entry for every port type, each under a
	 * key of the form Port.Type.<name>.<suffix>. The type name must be spelled the same in both
	 * keys. Nothing here connects the two except that shared spelling, so a typo leaves one half
	 * of the pair unreachable under the expected key. For example, DB_9m gives the key
	 * Port.Type.DB_9m.Label with the value ilog.tgo.Port_Type_DB_9m, and the key
	 * Port.Type.DB_9m.Renderer with a factory for port_db9m.png. The defaults field must be set
	 * before this runs. Otherwise the first put throws NullPointerException and no entries are
	 * installed.
	 */
	private void installPortTypes() {
		// Logged at FINEST so that a normal run stays quiet. The message is built before any entry
		// is stored, so it shows up even when the puts that follow fail.
		IltResourceLoggers.ilog_tgo_settings.log(Level.FINEST,
				"Install Port Type settings");
		// Each label value repeats the key's type name after the prefix ilog.tgo.Port_Type_. A new
		// type should follow the same pattern so that label keys and label values stay in step.
		this.defaults.put("Port.Type.IEEE_1394_4f.Label",
				"ilog.tgo.Port_Type_IEEE_1394_4f");
		this.defaults.put("Port.Type.IEEE_1394_4m.Label",
				"ilog.tgo.Port_Type_IEEE_1394_4m");
		this.defaults.put("Port.Type.IEEE_1394_6f.Label",
				"ilog.tgo.Port_Type_IEEE_1394_6f");
		this.defaults.put("Port.Type.IEEE_1394_6m.Label",
				"ilog.tgo.Port_Type_IEEE_1394_6m");
		this.defaults.put("Port.Type.Composed_13W3_f.Label",
				"ilog.tgo.Port_Type_Composed_13W3_f");
		this.defaults.put("Port.Type.Composed_13W3_m.Label",
				"ilog.tgo.Port_Type_Composed_13W3_m");
		this.defaults.put("Port.Type.DIN_4f.Label", "ilog.tgo.Port_Type_DIN_4f");
		this.defaults.put("Port.Type.DIN_4m.Label", "ilog.tgo.Port_Type_DIN_4m");
		this.defaults.put("Port.Type.DIN_5f.Label", "ilog.tgo.Port_Type_DIN_5f");
		this.defaults.put("Port.Type.DIN_5m.Label", "ilog.tgo.Port_Type_DIN_5m");
		this.defaults.put("Port.Type.DIN_6f.Label", "ilog.tgo.Port_Type_DIN_6f");
		this.defaults.put("Port.Type.DIN_6m.Label", "ilog.tgo.Port_Type_DIN_6m");
		this.defaults.put("Port.Type.DIN_8f.Label", "ilog.tgo.Port_Type_DIN_8f");
		this.defaults.put("Port.Type.DIN_8m.Label", "ilog.tgo.Port_Type_DIN_8m");
		this.defaults.put("Port.Type.BNC_f.Label", "ilog.tgo.Port_Type_BNC_f");
		this.defaults.put("Port.Type.BNC_m.Label", "ilog.tgo.Port_Type_BNC_m");
		// CardEdge_34 is installed only in its f form, here and in the Renderer section. Adding an
		// m form means adding both a Label entry and a Renderer entry.
		this.defaults.put("Port.Type.CardEdge_34f.Label",
				"ilog.tgo.Port_Type_CardEdge_34f");
		this.defaults.put("Port.Type.Centronics_36f.Label",
				"ilog.tgo.Port_Type_Centronics_36f");
		this.defaults.put("Port.Type.Centronics_36m.Label",
				"ilog.tgo.Port_Type_Centronics_36m");
		this.defaults.put("Port.Type.Centronics_50f.Label",
				"ilog.tgo.Port_Type_Centronics_50f");
		this.defaults.put("Port.Type.Centronics_50m.Label",
				"ilog.tgo.Port_Type_Centronics_50m");
		this.defaults.put("Port.Type.Centronics_VHD_68f.Label",
				"ilog.tgo.Port_Type_Centronics_VHD_68f");
		this.defaults.put("Port.Type.Centronics_VHD_68m.Label",
				"ilog.tgo.Port_Type_Centronics_VHD_68m");
		this.defaults.put("Port.Type.DB_15f.Label", "ilog.tgo.Port_Type_DB_15f");
		this.defaults.put("Port.Type.DB_15m.Label", "ilog.tgo.Port_Type_DB_15m");
		this.defaults.put("Port.Type.DB_25f.Label", "ilog.tgo.Port_Type_DB_25f");
		this.defaults.put("Port.Type.DB_25m.Label", "ilog.tgo.Port_Type_DB_25m");
		this.defaults.put("Port.Type.DB_37f.Label", "ilog.tgo.Port_Type_DB_37f");
		this.defaults.put("Port.Type.DB_37m.Label", "ilog.tgo.Port_Type_DB_37m");
		this.defaults.put("Port.Type.DB_50f.Label", "ilog.tgo.Port_Type_DB_50f");
		this.defaults.put("Port.Type.DB_50m.Label", "ilog.tgo.Port_Type_DB_50m");
		this.defaults.put("Port.Type.DB_9f.Label", "ilog.tgo.Port_Type_DB_9f");
		this.defaults.put("Port.Type.DB_9m.Label", "ilog.tgo.Port_Type_DB_9m");
		this.defaults.put("Port.Type.ExternalPower_f.Label",
				"ilog.tgo.Port_Type_ExternalPower_f");
		this.defaults.put("Port.Type.ExternalPower_m.Label",
				"ilog.tgo.Port_Type_ExternalPower_m");
		this.defaults.put("Port.Type.DB_HD_15f.Label",
				"ilog.tgo.Port_Type_DB_HD_15f");
		this.defaults.put("Port.Type.DB_HD_15m.Label",
				"ilog.tgo.Port_Type_DB_HD_15m");
		this.defaults.put("Port.Type.HoodedPower_f.Label",
				"ilog.tgo.Port_Type_HoodedPower_f");
		this.defaults.put("Port.Type.HoodedPower_m.Label",
				"ilog.tgo.Port_Type_HoodedPower_m");
		this.defaults.put("Port.Type.Centronics_HP_36f.Label",
				"ilog.tgo.Port_Type_Centronics_HP_36f");
		this.defaults.put("Port.Type.Centronics_HP_36m.Label",
				"ilog.tgo.Port_Type_Centronics_HP_36m");
		this.defaults.put("Port.Type.Centronics_HP_50f.Label",
				"ilog.tgo.Port_Type_Centronics_HP_50f");
		this.defaults.put("Port.Type.Centronics_HP_50m.Label",
				"ilog.tgo.Port_Type_Centronics_HP_50m");
		this.defaults.put("Port.Type.DB_HP_50f.Label",
				"ilog.tgo.Port_Type_DB_HP_50f");
		this.defaults.put("Port.Type.DB_HP_50m.Label",
				"ilog.tgo.Port_Type_DB_HP_50m");
		this.defaults.put("Port.Type.DB_HP_68f.Label",
				"ilog.tgo.Port_Type_DB_HP_68f");
		this.defaults.put("Port.Type.DB_HP_68m.Label",
				"ilog.tgo.Port_Type_DB_HP_68m");
		this.defaults.put("Port.Type.IDC_34f.Label", "ilog.tgo.Port_Type_IDC_34f");
		this.defaults.put("Port.Type.IDC_34m.Label", "ilog.tgo.Port_Type_IDC_34m");
		this.defaults.put("Port.Type.IDC_40f.Label", "ilog.tgo.Port_Type_IDC_40f");
		this.defaults.put("Port.Type.IDC_40m.Label", "ilog.tgo.Port_Type_IDC_40m");
		this.defaults.put("Port.Type.IDC_50f.Label", "ilog.tgo.Port_Type_IDC_50f");
		this.defaults.put("Port.Type.IDC_50m.Label", "ilog.tgo.Port_Type_IDC_50m");
		// IDC_68 has no f or m suffix, unlike the other IDC sizes. Its Renderer key further down
		// uses the same bare name, so the two stay matched.
		this.defaults.put("Port.Type.IDC_68.Label", "ilog.tgo.Port_Type_IDC_68");
		this.defaults.put("Port.Type.LFH_60f.Label", "ilog.tgo.Port_Type_LFH_60f");
		this.defaults.put("Port.Type.LFH_60m.Label", "ilog.tgo.Port_Type_LFH_60m");
		this.defaults.put("Port.Type.FDD_Power_f.Label",
				"ilog.tgo.Port_Type_FDD_Power_f");
		this.defaults.put("Port.Type.FDD_Power_m.Label",
				"ilog.tgo.Port_Type_FDD_Power_m");
		this.defaults.put("Port.Type.HDD_Power_f.Label",
				"ilog.tgo.Port_Type_HDD_Power_f");
		this.defaults.put("Port.Type.HDD_Power_m.Label",
				"ilog.tgo.Port_Type_HDD_Power_m");
		this.defaults.put("Port.Type.TwoProngPower_f.Label",
				"ilog.tgo.Port_Type_TwoProngPower_f");
		this.defaults.put("Port.Type.TwoProngPower_m.Label",
				"ilog.tgo.Port_Type_TwoProngPower_m");
		this.defaults.put("Port.Type.RJ45_f.Label", "ilog.tgo.Port_Type_RJ45_f");
		this.defaults.put("Port.Type.RJ45_m.Label", "ilog.tgo.Port_Type_RJ45_m");
		this.defaults.put("Port.Type.SCA_80f.Label", "ilog.tgo.Port_Type_SCA_80f");
		this.defaults.put("Port.Type.SCA_80m.Label", "ilog.tgo.Port_Type_SCA_80m");
		this.defaults.put("Port.Type.SC_Fiber_f.Label",
				"ilog.tgo.Port_Type_SC_Fiber_f");
		this.defaults.put("Port.Type.SC_Fiber_m.Label",
				"ilog.tgo.Port_Type_SC_Fiber_m");
		this.defaults.put("Port.Type.ST_Fiber_f.Label",
				"ilog.tgo.Port_Type_ST_Fiber_f");
		this.defaults.put("Port.Type.ST_Fiber_m.Label",
				"ilog.tgo.Port_Type_ST_Fiber_m");
		this.defaults.put("Port.Type.USB_A_f.Label", "ilog.tgo.Port_Type_USB_A_f");
		this.defaults.put("Port.Type.USB_A_m.Label", "ilog.tgo.Port_Type_USB_A_m");
		this.defaults.put("Port.Type.USB_B_f.Label", "ilog.tgo.Port_Type_USB_B_f");
		this.defaults.put("Port.Type.USB_B_m.Label", "ilog.tgo.Port_Type_USB_B_m");
		this.defaults.put("Port.Type.V35_f.Label", "ilog.tgo.Port_Type_V35_f");
		this.defaults.put("Port.Type.V35_m.Label", "ilog.tgo.Port_Type_V35_m");
		// Install port type image renderers
		this.defaults.put("Port.Type.IEEE_1394_4f.Renderer",
				new IltPortImageBaseRendererFactory(
						"ilog/tgo/port_1394-4pf.png", 255, 10, 9, false));
		// From here on, every port type gets its own new factory instance, even where the
		// arguments match another entry exactly. Image paths do not follow the key names (DIN_4f
		// uses port_4dinf.png, Centronics_HP_36f uses port_hpcen36f.png), so each path has to be
		// written out by hand. All factories pass false as the last argument.
		this.defaults.put("Port.Type.IEEE_1394_4m.Renderer",
				new IltPortImageBaseRendererFactory(
						"ilog/tgo/port_1394-4pm.png", 255, 10, 9, false));
		this.defaults.put("Port.Type.IEEE_1394_6f.Renderer",
				new IltPortImageBaseRendererFactory(
						"ilog/tgo/port_1394-6pf.png", 255, 10, 9, false));
		this.defaults.put("Port.Type.IEEE_1394_6m.Renderer",
				new IltPortImageBaseRendererFactory(
						"ilog/tgo/port_1394-6pm.png", 255, 10, 9, false));
		// The two Composed_13W3 forms take different numeric arguments: 255, 145, 126 for f and
		// 164, 145, 8 for m. Most other f/m pairs share one set, so copying one side's values onto
		// the other would change this pair.
		this.defaults.put("Port.Type.Composed_13W3_f.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_13w3f.png",
						255, 145, 126, false));
		this.defaults.put("Port.Type.Composed_13W3_m.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_13w3m.png",
						164, 145, 8, false));
		this.defaults.put("Port.Type.DIN_4f.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_4dinf.png",
						255, 10, 9, false));
		this.defaults.put("Port.Type.DIN_4m.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_4dinm.png",
						255, 10, 9, false));
		this.defaults.put("Port.Type.DIN_5f.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_5dinf.png",
						255, 10, 9, false));
		this.defaults.put("Port.Type.DIN_5m.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_5dinm.png",
						255, 10, 9, false));
		this.defaults.put("Port.Type.DIN_6f.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_6dinf.png",
						255, 10, 9, false));
		this.defaults.put("Port.Type.DIN_6m.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_6dinm.png",
						255, 10, 9, false));
		this.defaults.put("Port.Type.DIN_8f.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_8dinf.png",
						255, 10, 9, false));
		this.defaults.put("Port.Type.DIN_8m.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_8dinm.png",
						255, 10, 9, false));
		// The BNC pair also differs between forms: 245, 222 for f against 109, 222 for m.
		this.defaults.put("Port.Type.BNC_f.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_bncf.png",
						255, 245, 222, false));
		this.defaults.put("Port.Type.BNC_m.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_bncm.png",
						255, 109, 222, false));
		this.defaults.put("Port.Type.CardEdge_34f.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_card34f.png",
						255, 90, 194, false));
		// The Centronics 36 and 50 entries each take their own numbers, and these also differ from
		// the Centronics_HP and Centronics_VHD entries below. Similar names are no guide to shared
		// values.
		this.defaults.put("Port.Type.Centronics_36f.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_cent36f.png",
						255, 90, 126, false));
		this.defaults.put("Port.Type.Centronics_36m.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_cent36m.png",
						255, 168, 208, false));
		this.defaults.put("Port.Type.Centronics_50f.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_cent50f.png",
						224, 168, 114, false));
		// Centronics_50m passes 0 as its third number. It is the only renderer here with a zero in
		// that position.
		this.defaults.put("Port.Type.Centronics_50m.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_cent50m.png",
						220, 168, 0, false));
		this.defaults.put("Port.Type.Centronics_VHD_68f.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_vhdc68f.png",
						255, 149, 147, false));
		this.defaults.put("Port.Type.Centronics_VHD_68m.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_vhdc68m.png",
						255, 149, 147, false));
		// DB_15f uses 168, 127, while every other DB size from DB_15m through DB_9m passes the
		// same 255, 200, 158.
		this.defaults.put("Port.Type.DB_15f.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_db15f.png",
						255, 168, 127, false));
		this.defaults.put("Port.Type.DB_15m.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_db15m.png",
						255, 200, 158, false));
		this.defaults.put("Port.Type.DB_25f.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_db25f.png",
						255, 200, 158, false));
		this.defaults.put("Port.Type.DB_25m.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_db25m.png",
						255, 200, 158, false));
		this.defaults.put("Port.Type.DB_37f.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_db37f.png",
						255, 200, 158, false));
		this.defaults.put("Port.Type.DB_37m.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_db37m.png",
						255, 200, 158, false));
		this.defaults.put("Port.Type.DB_50f.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_db50f.png",
						255, 200, 158, false));
		this.defaults.put("Port.Type.DB_50m.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_db50m.png",
						255, 200, 158, false));
		this.defaults.put("Port.Type.DB_9f.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_db9f.png",
						255, 200, 158, false));
		this.defaults.put("Port.Type.DB_9m.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_db9m.png",
						255, 200, 158, false));
		// The ExternalPower and HoodedPower entries all pass 255, 24, 11. They are the only
		// renderers that use these values.
		this.defaults.put("Port.Type.ExternalPower_f.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_extpwrf.png",
						255, 24, 11, false));
		this.defaults.put("Port.Type.ExternalPower_m.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_extpwrm.png",
						255, 24, 11, false));
		this.defaults.put("Port.Type.DB_HD_15f.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_hddb15f.png",
						255, 132, 142, false));
		// DB_HD_15m differs from DB_HD_15f in every numeric argument: 255, 219, 170 against 255,
		// 132, 142.
		this.defaults.put("Port.Type.DB_HD_15m.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_hddb15m.png",
						255, 219, 170, false));
		this.defaults.put("Port.Type.HoodedPower_f.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_hoodpwrf.png",
						255, 24, 11, false));
		this.defaults.put("Port.Type.HoodedPower_m.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_hoodpwrm.png",
						255, 24, 11, false));
		this.defaults.put("Port.Type.Centronics_HP_36f.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_hpcen36f.png",
						255, 150, 123, false));
		this.defaults.put("Port.Type.Centronics_HP_36m.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_hpcen36m.png",
						255, 150, 123, false));
		this.defaults.put("Port.Type.Centronics_HP_50f.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_hpcen50f.png",
						255, 150, 123, false));
		this.defaults.put("Port.Type.Centronics_HP_50m.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_hpcen50m.png",
						255, 150, 123, false));
		// From DB_HP_50f through IDC_68, every entry passes 255, 70, 123.
		this.defaults.put("Port.Type.DB_HP_50f.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_hpdb50f.png",
						255, 70, 123, false));
		this.defaults
				.put("Port.Type.DB_HP_50m.Renderer",
						new IltPortImageBaseRendererFactory(
								"ilog/tgo/port_hpdb50m.png", 255, 70, 123, false));
		this.defaults
				.put("Port.Type.DB_HP_68f.Renderer",
						new IltPortImageBaseRendererFactory(
								"ilog/tgo/port_hpdb68f.png", 255, 70, 123, false));
		this.defaults
				.put("Port.Type.DB_HP_68m.Renderer",
						new IltPortImageBaseRendererFactory(
								"ilog/tgo/port_hpdb68m.png", 255, 70, 123, false));
		this.defaults
				.put("Port.Type.IDC_34f.Renderer",
						new IltPortImageBaseRendererFactory(
								"ilog/tgo/port_idc34f.png", 255, 70, 123, false));
		this.defaults
				.put("Port.Type.IDC_34m.Renderer",
						new IltPortImageBaseRendererFactory(
								"ilog/tgo/port_idc34m.png", 255, 70, 123, false));
		this.defaults
				.put("Port.Type.IDC_40f.Renderer",
						new IltPortImageBaseRendererFactory(
								"ilog/tgo/port_idc40f.png", 255, 70, 123, false));
		this.defaults
				.put("Port.Type.IDC_40m.Renderer",
						new IltPortImageBaseRendererFactory(
								"ilog/tgo/port_idc40m.png", 255, 70, 123, false));
		this.defaults
				.put("Port.Type.IDC_50f.Renderer",
						new IltPortImageBaseRendererFactory(
								"ilog/tgo/port_idc50f.png", 255, 70, 123, false));
		this.defaults
				.put("Port.Type.IDC_50m.Renderer",
						new IltPortImageBaseRendererFactory(
								"ilog/tgo/port_idc50m.png", 255, 70, 123, false));
		// This is the Renderer for the suffix-less IDC_68 type, matching the Label key above.
		this.defaults
				.put("Port.Type.IDC_68.Renderer",
						new IltPortImageBaseRendererFactory(
								"ilog/tgo/port_idc68.png", 255, 70, 123, false));
		// LFH_60 and FDD_Power pass 255, 149, 123. The power and connector entries that follow
		// switch to 149, 133 or 149, 209 in their last two numbers.
		this.defaults
				.put("Port.Type.LFH_60f.Renderer",
						new IltPortImageBaseRendererFactory(
								"ilog/tgo/port_lfh60f.png", 255, 149, 123, false));
		this.defaults
				.put("Port.Type.LFH_60m.Renderer",
						new IltPortImageBaseRendererFactory(
								"ilog/tgo/port_lfh60m.png", 255, 149, 123, false));
		this.defaults
				.put("Port.Type.FDD_Power_f.Renderer",
						new IltPortImageBaseRendererFactory(
								"ilog/tgo/port_pwrfddf.png", 255, 149, 123, false));
		this.defaults
				.put("Port.Type.FDD_Power_m.Renderer",
						new IltPortImageBaseRendererFactory(
								"ilog/tgo/port_pwrfddm.png", 255, 149, 123, false));
		this.defaults
				.put("Port.Type.HDD_Power_f.Renderer",
						new IltPortImageBaseRendererFactory(
								"ilog/tgo/port_pwrhddf.png", 255, 149, 133, false));
		// HDD_Power_m passes 142 where HDD_Power_f passes 149. This is one of the few f/m pairs in
		// this block that does not share its arguments.
		this.defaults
				.put("Port.Type.HDD_Power_m.Renderer",
						new IltPortImageBaseRendererFactory(
								"ilog/tgo/port_pwrhddm.png", 255, 142, 133, false));
		this.defaults
				.put("Port.Type.TwoProngPower_f.Renderer",
						new IltPortImageBaseRendererFactory(
								"ilog/tgo/port_pwrnbf.png", 255, 149, 133, false));
		this.defaults
				.put("Port.Type.TwoProngPower_m.Renderer",
						new IltPortImageBaseRendererFactory(
								"ilog/tgo/port_pwrnbm.png", 255, 149, 133, false));
		this.defaults
				.put("Port.Type.RJ45_f.Renderer",
						new IltPortImageBaseRendererFactory(
								"ilog/tgo/port_rj45f.png", 255, 149, 133, false));
		this.defaults
				.put("Port.Type.RJ45_m.Renderer",
						new IltPortImageBaseRendererFactory(
								"ilog/tgo/port_rj45m.png", 255, 149, 133, false));
		this.defaults
				.put("Port.Type.SCA_80f.Renderer",
						new IltPortImageBaseRendererFactory(
								"ilog/tgo/port_sca80f.png", 255, 149, 133, false));
		this.defaults
				.put("Port.Type.SCA_80m.Renderer",
						new IltPortImageBaseRendererFactory(
								"ilog/tgo/port_sca80m.png", 255, 149, 133, false));
		this.defaults
				.put("Port.Type.SC_Fiber_f.Renderer",
						new IltPortImageBaseRendererFactory(
								"ilog/tgo/port_scfiberf.png", 255, 149, 133, false));
		this.defaults
				.put("Port.Type.SC_Fiber_m.Renderer",
						new IltPortImageBaseRendererFactory(
								"ilog/tgo/port_scfiberm.png", 255, 149, 133, false));
		// From ST_Fiber_f through USB_B_m, every entry passes 255, 149, 209.
		this.defaults
				.put("Port.Type.ST_Fiber_f.Renderer",
						new IltPortImageBaseRendererFactory(
								"ilog/tgo/port_stfiberf.png", 255, 149, 209, false));
		this.defaults
				.put("Port.Type.ST_Fiber_m.Renderer",
						new IltPortImageBaseRendererFactory(
								"ilog/tgo/port_stfiberm.png", 255, 149, 209, false));
		this.defaults.put("Port.Type.USB_A_f.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_usbaf.png",
						255, 149, 209, false));
		this.defaults.put("Port.Type.USB_A_m.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_usbam.png",
						255, 149, 209, false));
		this.defaults.put("Port.Type.USB_B_f.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_usbbf.png",
						255, 149, 209, false));
		this.defaults.put("Port.Type.USB_B_m.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_usbbm.png",
						255, 149, 209, false));
		// V35 passes 149, 147, the same values as the Centronics_VHD_68 entries above.
		this.defaults.put("Port.Type.V35_f.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_v35f.png", 255,
						149, 147, false));
		this.defaults.put("Port.Type.V35_m.Renderer",
				new IltPortImageBaseRendererFactory("ilog/tgo/port_v35m.png", 255,
						149, 147, false));
	}

}
