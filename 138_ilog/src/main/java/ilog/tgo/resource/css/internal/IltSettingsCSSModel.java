/*
 * Presents an IltSettings object to a CSS engine as a three-level tree: the settings root, a fixed
 * set of renderer components under it, and each renderer's own child entities. The renderers are
 * created lazily, on the first call to getComponent or getChildrenAsArray, and are kept for the
 * life of the model, so styling work builds up on the same instances. customizeAll drives a
 * styling pass in order: it resets and fills the root bean from the settings node, then runs one
 * customize step per component. Each step reads its enable flag from that root bean, switches the
 * renderer on or off, and pushes CSS values into the renderer and its children through beans.
 */
package ilog.tgo.resource.css.internal;

import ilog.cpl.IlpSystem;
import ilog.cpl.css.internal.IlpAbstractCustomizableCSSModel;
import ilog.cpl.css.internal.IlpCSSConstants;
import ilog.cpl.service.IlpContext;
import ilog.tgo.resource.IltSettings;
import ilog.tgo.resource.css.internal.beans.components.IltAlarmCSSBean;
import ilog.tgo.resource.css.internal.beans.components.IltCardCSSBean;
import ilog.tgo.resource.css.internal.beans.components.IltCardCarrierCSSBean;
import ilog.tgo.resource.css.internal.beans.components.IltInformationWindowCSSBean;
import ilog.tgo.resource.css.internal.beans.components.IltLedCSSBean;
import ilog.tgo.resource.css.internal.beans.components.IltLinkCSSBean;
import ilog.tgo.resource.css.internal.beans.components.IltMiscCSSBean;
import ilog.tgo.resource.css.internal.beans.components.IltNetworkElementCSSBean;
import ilog.tgo.resource.css.internal.beans.components.IltObjectCSSBean;
import ilog.tgo.resource.css.internal.beans.components.IltOffPageConnectorCSSBean;
import ilog.tgo.resource.css.internal.beans.components.IltPerformanceCSSBean;
import ilog.tgo.resource.css.internal.beans.components.IltPortCSSBean;
import ilog.tgo.resource.css.internal.beans.components.IltSANCSSBean;
import ilog.tgo.resource.css.internal.beans.components.IltSONETCSSBean;
import ilog.tgo.resource.css.internal.beans.components.IltSettingsCSSBean;
import ilog.tgo.resource.css.internal.beans.components.IltShelfCSSBean;
import ilog.tgo.resource.css.internal.beans.components.IltSubnetworkCSSBean;
import ilog.tgo.resource.css.internal.beans.components.IltSystemWindowCSSBean;
import ilog.tgo.resource.css.internal.beans.objects.IltAlarmSeverityCSSBean;
import ilog.tgo.resource.css.internal.beans.objects.IltCSSBean;
import ilog.tgo.resource.css.internal.beans.objects.IltNumericStateCSSBean;
import ilog.tgo.resource.css.internal.beans.objects.IltSNMPStateCSSBean;
import ilog.tgo.resource.css.internal.beans.objects.IltSecondaryStateCSSBean;
import ilog.tgo.resource.css.internal.beans.objects.IltStateCSSBean;
import ilog.tgo.resource.renderer.IltAlarmRenderer;
import ilog.tgo.resource.renderer.IltBellcoreRenderer;
import ilog.tgo.resource.renderer.IltCardCarrierRenderer;
import ilog.tgo.resource.renderer.IltCardRenderer;
import ilog.tgo.resource.renderer.IltInfoWindowRenderer;
import ilog.tgo.resource.renderer.IltLedRenderer;
import ilog.tgo.resource.renderer.IltLinkRenderer;
import ilog.tgo.resource.renderer.IltMiscRenderer;
import ilog.tgo.resource.renderer.IltNetworkElementRenderer;
import ilog.tgo.resource.renderer.IltOSIRenderer;
import ilog.tgo.resource.renderer.IltObjectRenderer;
import ilog.tgo.resource.renderer.IltOffPageConnectorRenderer;
import ilog.tgo.resource.renderer.IltPerformanceRenderer;
import ilog.tgo.resource.renderer.IltPortRenderer;
import ilog.tgo.resource.renderer.IltSANRenderer;
import ilog.tgo.resource.renderer.IltSNMPRenderer;
import ilog.tgo.resource.renderer.IltSONETRenderer;
import ilog.tgo.resource.renderer.IltSettingsRenderer;
import ilog.tgo.resource.renderer.IltShelfRenderer;
import ilog.tgo.resource.renderer.IltSubnetworkRenderer;
import ilog.tgo.resource.renderer.IltSystemWindowRenderer;
import ilog.views.util.cssbeans.IlvCSSBeans;

import java.util.HashMap;

/**
 * This class implements the IlvCSSModel interface for accessing the IltSettings
 */
public class IltSettingsCSSModel extends IlpAbstractCustomizableCSSModel {

	/**
	 * Lookup keys into componentChildren; each customize step fetches its renderer with one of
	 * these, so a key must be the same constant used when the map is built or the lookup returns
	 * null and the cast-and-call fails.
	 */
	private static final String alarmKey = "ALARM";
	private static final String miscKey = "MISC";
	private static final String performanceKey = "PERFORMANCE";
	private static final String sanKey = "SAN";
	private static final String sonetKey = "SONET";
	private static final String bellcoreKey = "BELLCORE";
	private static final String osiKey = "OSI";
	private static final String snmpKey = "SNMP";
	private static final String cardKey = "CARD";
	private static final String cardCarrierKey = "CARDCARRIER";
	private static final String ledKey = "LED";
	private static final String linkKey = "LINK";
	private static final String networkElementKey = "NETWORKELEMENT";
	private static final String objectKey = "OBJECT";
	private static final String offPageConnectorKey = "OFFPAGECONNECTOR";
	private static final String portKey = "PORT";
	private static final String shelfKey = "SHELF";
	private static final String infoWinKey = "INFOWIN";
	private static final String sysWinKey = "SYSWIN";
	private static final String subnetKey = "SUBNET";
	/**
	 * Root node of the tree; getChildrenAsArray and getType recognise it by reference identity,
	 * not equals. It may be null, which getContext handles.
	 */
	private IltSettings settings;
	/**
	 * Type string reported for the root node only, as given to the constructor.
	 */
	private String rootType;
	/**
	 * Filled from the settings node at the start of each customizeAll; its boolean getters decide
	 * which components are enabled in the steps that follow.
	 */
	private IltSettingsCSSBean rootBean;
	/**
	 * Maps each key constant to its renderer. It stays null until first needed, and once built the
	 * same renderer instances are reused on every pass.
	 */
	protected HashMap componentChildren;
	/**
	 * Snapshot of the map's values, taken once after all renderers are added; its order follows
	 * HashMap iteration, not the order of the put calls.
	 */
	protected Object[] componentChildrenAsArray;

	/**
	 * Nothing is built here; componentChildren starts null so the renderers are created on first
	 * lookup rather than at construction.
	 */
	public IltSettingsCSSModel(IltSettings set, String rootType) {
		settings = set;
		rootBean = new IltSettingsCSSBean();
		this.rootType = rootType;
		componentChildren = null;
	}

	/**
	 * With no settings object, the system default context is used instead of failing.
	 */
	@Override
	public final IlpContext getContext() {
		return (settings != null) ? settings.getContext() : IlpSystem
				.GetDefaultContext();
	}

	/**
	 * Creates one renderer per key, 20 in all, each paired with exactly one customize step below.
	 * The array is taken after the last put so it holds every renderer; building it earlier would
	 * leave later ones out of the root's children.
	 */
	private void buildComponentChildren() {
		componentChildren = new HashMap();
		componentChildren.put(alarmKey, new IltAlarmRenderer());
		componentChildren.put(miscKey, new IltMiscRenderer());
		componentChildren.put(performanceKey, new IltPerformanceRenderer());
		componentChildren.put(sanKey, new IltSANRenderer());
		componentChildren.put(sonetKey, new IltSONETRenderer());
		componentChildren.put(bellcoreKey, new IltBellcoreRenderer());
		componentChildren.put(osiKey, new IltOSIRenderer());
		componentChildren.put(snmpKey, new IltSNMPRenderer());
		componentChildren.put(networkElementKey,
				new IltNetworkElementRenderer());
		componentChildren.put(linkKey, new IltLinkRenderer());
		componentChildren.put(cardKey, new IltCardRenderer());
		componentChildren.put(cardCarrierKey, new IltCardCarrierRenderer());
		componentChildren.put(ledKey, new IltLedRenderer());
		componentChildren.put(offPageConnectorKey,
				new IltOffPageConnectorRenderer());
		componentChildren.put(portKey, new IltPortRenderer());
		componentChildren.put(shelfKey, new IltShelfRenderer());
		componentChildren.put(objectKey, new IltObjectRenderer());
		componentChildren.put(infoWinKey, new IltInfoWindowRenderer());
		componentChildren.put(sysWinKey, new IltSystemWindowRenderer());
		componentChildren.put(subnetKey, new IltSubnetworkRenderer());
		componentChildrenAsArray = componentChildren.values().toArray();
	}

	/**
	 * Builds the map on first use, so a customize step can run before anyone has asked for the
	 * tree's children.
	 */
	private Object getComponent(String type) {
		if (componentChildren == null)
			buildComponentChildren();
		return componentChildren.get(type);
	}

	/**
	 * The settings root yields the shared renderer array, a renderer yields its own children, and
	 * any other node is a leaf with an empty array. Returning the cached array means callers see
	 * the same instances each time.
	 */
	public Object[] getChildrenAsArray(Object node) {
		if (node == settings) {
			// Checks the array rather than the map; both are set together in
			// buildComponentChildren, so either check triggers the same single build.
			if (componentChildrenAsArray == null)
				buildComponentChildren();
			return componentChildrenAsArray;
		}
		if (node instanceof IltSettingsRenderer) {
			return ((IltSettingsRenderer) node).getChildrenAsArray();
		}
		return IlpCSSConstants.EMPTY_OBJECT_ARRAY;
	}

	/**
	 * A node's ID is the same string as its type.
	 */
	public String getID(Object node) {
		return getType(node);
	}

	/**
	 * Root gets the constructor's rootType, entities report their own CSS type, and any other node
	 * has no type (null).
	 */
	public String getType(Object node) {
		if (node == settings) {
			return rootType;
		}
		if (node instanceof IltSettingsCSSEntity) {
			return ((IltSettingsCSSEntity) node).getCSSType();
		}
		return null;
	}

	/**
	 * Entities supply their own class string; other nodes, including the settings root, fall back
	 * to the superclass behaviour.
	 */
	@Override
	public String getCSSclasses(Object node) {
		if (node instanceof IltSettingsCSSEntity) {
			return ((IltSettingsCSSEntity) node).getCSSClass();
		}
		return super.getCSSclasses(node);
	}

	/**
	 * Only the "name" attribute of object entities is answered here, from the entity itself; every
	 * other node or attribute goes to the superclass.
	 */
	@Override
	public Object getValueAsObject(Object node, String attribName) {
		if (node instanceof IltObjectCSSEntity && attribName == "name") {
			return ((IltObjectCSSEntity) node).getName();
		}
		return super.getValueAsObject(node, attribName);
	}

	public IltSettingsCSSBean getRootBean() {
		return rootBean;
	}

	/**
	 * Runs a full styling pass. The root bean is reset before declarations are applied so that
	 * flags from an earlier pass do not leak into this one. The root must be processed first
	 * because every customize step reads its enable flag from rootBean; calling a step alone uses
	 * whatever the last pass left there.
	 */
	public void customizeAll(IlvCSSBeans cssBeans) {
		rootBean.reset();
		cssBeans.createBeanAndApplyDeclarations(this, settings, settings,
				rootBean, true, IlpCSSConstants.EMPTY_STRING_ARRAY);
		customizeAlarm(cssBeans);
		customizeMisc(cssBeans);
		customizePerformance(cssBeans);
		customizeSan(cssBeans);
		customizeSonet(cssBeans);
		customizeOsi(cssBeans);
		customizeSnmp(cssBeans);
		customizeBellcore(cssBeans);
		customizeNetworkElement(cssBeans);
		customizeLink(cssBeans);
		customizeCard(cssBeans);
		customizeCardCarrier(cssBeans);
		customizeLed(cssBeans);
		customizeOffPageConnector(cssBeans);
		customizePort(cssBeans);
		customizeShelf(cssBeans);
		customizeObject(cssBeans);
		customizeInfoWin(cssBeans);
		customizeSysWin(cssBeans);
		customizeSubnetwork(cssBeans);
	}

	/**
	 * Three cases by flag: enabled now, the renderer and each child get CSS declarations; disabled
	 * now but enabled before, the renderer is reset and each child is reset and re-applied with no
	 * declarations; disabled now and before, nothing is touched. Here the component bean is first
	 * reset from the renderer so declarations layer over its current values.
	 */
	protected void customizeAlarm(IlvCSSBeans cssBeans) {
		IltSettingsRenderer rnd = (IltSettingsRenderer) getComponent(alarmKey);
		// Captured before setEnabled overwrites it; it tells a fresh disable apart from one that
		// was already in effect.
		boolean currentEnable = rnd.isEnabled();
		boolean enable = rootBean.getAlarm();
		rnd.setEnabled(enable);
		if (enable) {
			IltAlarmCSSBean compBean = new IltAlarmCSSBean();
			compBean.reset(rnd);
			cssBeans.createBeanAndApplyDeclarations(this, settings, rnd,
					compBean, true, IlpCSSConstants.EMPTY_STRING_ARRAY);
			compBean.apply(rnd);
		} else {
			// Already disabled on the last pass, so there is nothing to undo and the children are
			// skipped.
			if (!currentEnable) {
				return;
			}
			rnd.reset();
		}
		// Reached both when enabled and when newly disabled; in the second case children still go
		// through reset and apply, only without declarations.
		Object[] children = rnd.getChildrenAsArray();
		// One bean instance serves every child, so it is reset against each child before use.
		IltAlarmSeverityCSSBean bean = new IltAlarmSeverityCSSBean();
		for (int i = 0; i < children.length; i++) {
			// Every child of this renderer must be an IltObjectCSSEntity; anything else throws
			// ClassCastException.
			IltObjectCSSEntity cssEd = (IltObjectCSSEntity) children[i];
			bean.reset(cssEd);
			if (enable) {
				cssBeans.createBeanAndApplyDeclarations(this, settings,
						children[i], bean, true,
						IlpCSSConstants.EMPTY_STRING_ARRAY);
			}
			bean.apply(cssEd);
		}
	}

	/**
	 * Same enable, disable and early-return cases as customizeAlarm, but the component bean is not
	 * reset from the renderer before declarations are applied. Children are styled with a shared
	 * state bean.
	 */
	protected void customizeMisc(IlvCSSBeans cssBeans) {
		IltSettingsRenderer rnd = (IltSettingsRenderer) getComponent(miscKey);
		boolean currentEnable = rnd.isEnabled();
		boolean enable = rootBean.getMisc();
		rnd.setEnabled(enable);
		if (enable) {
			IltMiscCSSBean compBean = new IltMiscCSSBean();
			cssBeans.createBeanAndApplyDeclarations(this, settings, rnd,
					compBean, true, IlpCSSConstants.EMPTY_STRING_ARRAY);
			compBean.apply(rnd);
		} else {
			if (!currentEnable) {
				return;
			}
			rnd.reset();
		}
		Object[] children = rnd.getChildrenAsArray();
		IltStateCSSBean bean = new IltStateCSSBean();
		for (int i = 0; i < children.length; i++) {
			IltObjectCSSEntity cssEd = (IltObjectCSSEntity) children[i];
			bean.reset(cssEd);
			if (enable) {
				cssBeans.createBeanAndApplyDeclarations(this, settings,
						children[i], bean, true,
						IlpCSSConstants.EMPTY_STRING_ARRAY);
			}
			bean.apply(cssEd);
		}
	}

	/**
	 * Follows the customizeAlarm pattern with the performance flag; children share one
	 * numeric-state bean reset per child.
	 */
	protected void customizePerformance(IlvCSSBeans cssBeans) {
		IltSettingsRenderer rnd = (IltSettingsRenderer) getComponent(performanceKey);
		boolean currentEnable = rnd.isEnabled();
		boolean enable = rootBean.getPerformance();
		rnd.setEnabled(enable);
		if (enable) {
			IltPerformanceCSSBean compBean = new IltPerformanceCSSBean();
			cssBeans.createBeanAndApplyDeclarations(this, settings, rnd,
					compBean, true, IlpCSSConstants.EMPTY_STRING_ARRAY);
			compBean.apply(rnd);
		} else {
			if (!currentEnable) {
				return;
			}
			rnd.reset();
		}
		Object[] children = rnd.getChildrenAsArray();
		IltNumericStateCSSBean bean = new IltNumericStateCSSBean();
		for (int i = 0; i < children.length; i++) {
			IltObjectCSSEntity cssEd = (IltObjectCSSEntity) children[i];
			bean.reset(cssEd);
			if (enable) {
				cssBeans.createBeanAndApplyDeclarations(this, settings,
						children[i], bean, true,
						IlpCSSConstants.EMPTY_STRING_ARRAY);
			}
			bean.apply(cssEd);
		}
	}

	/**
	 * Same pattern driven by the SAN flag; children also use a shared numeric-state bean.
	 */
	protected void customizeSan(IlvCSSBeans cssBeans) {
		IltSettingsRenderer rnd = (IltSettingsRenderer) getComponent(sanKey);
		boolean currentEnable = rnd.isEnabled();
		boolean enable = rootBean.getSan();
		rnd.setEnabled(enable);
		if (enable) {
			IltSANCSSBean compBean = new IltSANCSSBean();
			cssBeans.createBeanAndApplyDeclarations(this, settings, rnd,
					compBean, true, IlpCSSConstants.EMPTY_STRING_ARRAY);
			compBean.apply(rnd);
		} else {
			if (!currentEnable) {
				return;
			}
			rnd.reset();
		}
		Object[] children = rnd.getChildrenAsArray();
		IltNumericStateCSSBean bean = new IltNumericStateCSSBean();
		for (int i = 0; i < children.length; i++) {
			IltObjectCSSEntity cssEd = (IltObjectCSSEntity) children[i];
			bean.reset(cssEd);
			if (enable) {
				cssBeans.createBeanAndApplyDeclarations(this, settings,
						children[i], bean, true,
						IlpCSSConstants.EMPTY_STRING_ARRAY);
			}
			bean.apply(cssEd);
		}
	}

	/**
	 * Same pattern driven by the SONET flag; children share one state bean, as in customizeMisc.
	 */
	protected void customizeSonet(IlvCSSBeans cssBeans) {
		IltSettingsRenderer rnd = (IltSettingsRenderer) getComponent(sonetKey);
		boolean currentEnable = rnd.isEnabled();
		boolean enable = rootBean.getSonet();
		rnd.setEnabled(enable);
		if (enable) {
			IltSONETCSSBean compBean = new IltSONETCSSBean();
			cssBeans.createBeanAndApplyDeclarations(this, settings, rnd,
					compBean, true, IlpCSSConstants.EMPTY_STRING_ARRAY);
			compBean.apply(rnd);
		} else {
			if (!currentEnable) {
				return;
			}
			rnd.reset();
		}
		Object[] children = rnd.getChildrenAsArray();
		IltStateCSSBean bean = new IltStateCSSBean();
		for (int i = 0; i < children.length; i++) {
			IltObjectCSSEntity cssEd = (IltObjectCSSEntity) children[i];
			bean.reset(cssEd);
			if (enable) {
				cssBeans.createBeanAndApplyDeclarations(this, settings,
						children[i], bean, true,
						IlpCSSConstants.EMPTY_STRING_ARRAY);
			}
			bean.apply(cssEd);
		}
	}

	/**
	 * Has no component-level bean: when enabled, only the children receive declarations, through a
	 * shared secondary-state bean. The disable cases match the other steps, with the renderer
	 * reset only if it was enabled before.
	 */
	protected void customizeOsi(IlvCSSBeans cssBeans) {
		IltSettingsRenderer rnd = (IltSettingsRenderer) getComponent(osiKey);
		boolean currentEnable = rnd.isEnabled();
		boolean enable = rootBean.getOsi();
		rnd.setEnabled(enable);
		// Only the disable path needs handling at renderer level, since there is no renderer bean
		// to apply when enabled.
		if (!enable) {
			if (!currentEnable) {
				return;
			}
			rnd.reset();
		}
		Object[] children = rnd.getChildrenAsArray();
		IltSecondaryStateCSSBean bean = new IltSecondaryStateCSSBean();
		for (int i = 0; i < children.length; i++) {
			IltObjectCSSEntity cssEd = (IltObjectCSSEntity) children[i];
			bean.reset(cssEd);
			if (enable) {
				cssBeans.createBeanAndApplyDeclarations(this, settings,
						children[i], bean, true,
						IlpCSSConstants.EMPTY_STRING_ARRAY);
			}
			bean.apply(cssEd);
		}
	}

	/**
	 * Mirrors customizeOsi with the Bellcore flag, using the same secondary-state bean for
	 * children and no renderer-level bean.
	 */
	protected void customizeBellcore(IlvCSSBeans cssBeans) {
		IltSettingsRenderer rnd = (IltSettingsRenderer) getComponent(bellcoreKey);
		boolean currentEnable = rnd.isEnabled();
		boolean enable = rootBean.getBellcore();
		rnd.setEnabled(enable);
		if (!enable) {
			if (!currentEnable) {
				return;
			}
			rnd.reset();
		}
		Object[] children = rnd.getChildrenAsArray();
		IltSecondaryStateCSSBean bean = new IltSecondaryStateCSSBean();
		for (int i = 0; i < children.length; i++) {
			IltObjectCSSEntity cssEd = (IltObjectCSSEntity) children[i];
			bean.reset(cssEd);
			if (enable) {
				cssBeans.createBeanAndApplyDeclarations(this, settings,
						children[i], bean, true,
						IlpCSSConstants.EMPTY_STRING_ARRAY);
			}
			bean.apply(cssEd);
		}
	}

	/**
	 * Mirrors customizeOsi with the SNMP flag; children use an SNMP-state bean.
	 */
	protected void customizeSnmp(IlvCSSBeans cssBeans) {
		IltSettingsRenderer rnd = (IltSettingsRenderer) getComponent(snmpKey);
		boolean currentEnable = rnd.isEnabled();
		boolean enable = rootBean.getSnmp();
		rnd.setEnabled(enable);
		if (!enable) {
			if (!currentEnable) {
				return;
			}
			rnd.reset();
		}
		Object[] children = rnd.getChildrenAsArray();
		IltSNMPStateCSSBean bean = new IltSNMPStateCSSBean();
		for (int i = 0; i < children.length; i++) {
			IltObjectCSSEntity cssEd = (IltObjectCSSEntity) children[i];
			bean.reset(cssEd);
			if (enable) {
				cssBeans.createBeanAndApplyDeclarations(this, settings,
						children[i], bean, true,
						IlpCSSConstants.EMPTY_STRING_ARRAY);
			}
			bean.apply(cssEd);
		}
	}

	/**
	 * Unlike the steps above, each child creates its own bean through createBean, so children of
	 * different kinds get beans of their own type rather than sharing one.
	 */
	protected void customizeNetworkElement(IlvCSSBeans cssBeans) {
		IltSettingsRenderer rnd = (IltSettingsRenderer) getComponent(networkElementKey);
		boolean currentEnable = rnd.isEnabled();
		boolean enable = rootBean.getNetworkElement();
		rnd.setEnabled(enable);
		if (enable) {
			IltNetworkElementCSSBean compBean = new IltNetworkElementCSSBean();
			cssBeans.createBeanAndApplyDeclarations(this, settings, rnd,
					compBean, true, IlpCSSConstants.EMPTY_STRING_ARRAY);
			compBean.apply(rnd);
		} else {
			if (!currentEnable) {
				return;
			}
			rnd.reset();
		}
		Object[] children = rnd.getChildrenAsArray();
		// Reassigned per child; no value carries from one iteration to the next.
		IltCSSBean bean = null;
		for (int i = 0; i < children.length; i++) {
			IltObjectCSSEntity cssEd = (IltObjectCSSEntity) children[i];
			bean = cssEd.createBean();
			bean.reset(cssEd);
			if (enable) {
				cssBeans.createBeanAndApplyDeclarations(this, settings,
						children[i], bean, true,
						IlpCSSConstants.EMPTY_STRING_ARRAY);
			}
			bean.apply(cssEd);
		}
	}

	/**
	 * Same per-child createBean pattern as customizeNetworkElement, driven by the link flag, with
	 * a link bean for the renderer itself.
	 */
	protected void customizeLink(IlvCSSBeans cssBeans) {
		IltSettingsRenderer rnd = (IltSettingsRenderer) getComponent(linkKey);
		boolean currentEnable = rnd.isEnabled();
		boolean enable = rootBean.getLink();
		rnd.setEnabled(enable);
		if (enable) {
			IltLinkCSSBean compBean = new IltLinkCSSBean();
			cssBeans.createBeanAndApplyDeclarations(this, settings, rnd,
					compBean, true, IlpCSSConstants.EMPTY_STRING_ARRAY);
			compBean.apply(rnd);
		} else {
			if (!currentEnable) {
				return;
			}
			rnd.reset();
		}
		Object[] children = rnd.getChildrenAsArray();
		IltCSSBean bean = null;
		for (int i = 0; i < children.length; i++) {
			IltObjectCSSEntity cssEd = (IltObjectCSSEntity) children[i];
			bean = cssEd.createBean();
			bean.reset(cssEd);
			if (enable) {
				cssBeans.createBeanAndApplyDeclarations(this, settings,
						children[i], bean, true,
						IlpCSSConstants.EMPTY_STRING_ARRAY);
			}
			bean.apply(cssEd);
		}
	}

	/**
	 * Same per-child createBean pattern, driven by the card flag, with a card bean applied to the
	 * renderer when enabled.
	 */
	protected void customizeCard(IlvCSSBeans cssBeans) {
		IltSettingsRenderer rnd = (IltSettingsRenderer) getComponent(cardKey);
		boolean currentEnable = rnd.isEnabled();
		boolean enable = rootBean.getCard();
		rnd.setEnabled(enable);
		if (enable) {
			IltCardCSSBean compBean = new IltCardCSSBean();
			cssBeans.createBeanAndApplyDeclarations(this, settings, rnd,
					compBean, true, IlpCSSConstants.EMPTY_STRING_ARRAY);
			compBean.apply(rnd);
		} else {
			if (!currentEnable) {
				return;
			}
			rnd.reset();
		}
		Object[] children = rnd.getChildrenAsArray();
		IltCSSBean bean = null;
		for (int i = 0; i < children.length; i++) {
			IltObjectCSSEntity cssEd = (IltObjectCSSEntity) children[i];
			bean = cssEd.createBean();
			bean.reset(cssEd);
			if (enable) {
				cssBeans.createBeanAndApplyDeclarations(this, settings,
						children[i], bean, true,
						IlpCSSConstants.EMPTY_STRING_ARRAY);
			}
			bean.apply(cssEd);
		}
	}

	/**
	 * Same per-child createBean pattern, driven by the card-carrier flag.
	 */
	protected void customizeCardCarrier(IlvCSSBeans cssBeans) {
		IltSettingsRenderer rnd = (IltSettingsRenderer) getComponent(cardCarrierKey);
		boolean currentEnable = rnd.isEnabled();
		boolean enable = rootBean.getCardCarrier();
		rnd.setEnabled(enable);
		if (enable) {
			IltCardCarrierCSSBean compBean = new IltCardCarrierCSSBean();
			cssBeans.createBeanAndApplyDeclarations(this, settings, rnd,
					compBean, true, IlpCSSConstants.EMPTY_STRING_ARRAY);
			compBean.apply(rnd);
		} else {
			if (!currentEnable) {
				return;
			}
			rnd.reset();
		}
		Object[] children = rnd.getChildrenAsArray();
		IltCSSBean bean = null;
		for (int i = 0; i < children.length; i++) {
			IltObjectCSSEntity cssEd = (IltObjectCSSEntity) children[i];
			bean = cssEd.createBean();
			bean.reset(cssEd);
			if (enable) {
				cssBeans.createBeanAndApplyDeclarations(this, settings,
						children[i], bean, true,
						IlpCSSConstants.EMPTY_STRING_ARRAY);
			}
			bean.apply(cssEd);
		}
	}

	/**
	 * Same per-child createBean pattern, driven by the LED flag.
	 */
	protected void customizeLed(IlvCSSBeans cssBeans) {
		IltSettingsRenderer rnd = (IltSettingsRenderer) getComponent(ledKey);
		boolean currentEnable = rnd.isEnabled();
		boolean enable = rootBean.getLed();
		rnd.setEnabled(enable);
		if (enable) {
			IltLedCSSBean compBean = new IltLedCSSBean();
			cssBeans.createBeanAndApplyDeclarations(this, settings, rnd,
					compBean, true, IlpCSSConstants.EMPTY_STRING_ARRAY);
			compBean.apply(rnd);
		} else {
			if (!currentEnable) {
				return;
			}
			rnd.reset();
		}
		Object[] children = rnd.getChildrenAsArray();
		IltCSSBean bean = null;
		for (int i = 0; i < children.length; i++) {
			IltObjectCSSEntity cssEd = (IltObjectCSSEntity) children[i];
			bean = cssEd.createBean();
			bean.reset(cssEd);
			if (enable) {
				cssBeans.createBeanAndApplyDeclarations(this, settings,
						children[i], bean, true,
						IlpCSSConstants.EMPTY_STRING_ARRAY);
			}
			bean.apply(cssEd);
		}
	}

	/**
	 * Same per-child createBean pattern, driven by the off-page-connector flag.
	 */
	protected void customizeOffPageConnector(IlvCSSBeans cssBeans) {
		IltSettingsRenderer rnd = (IltSettingsRenderer) getComponent(offPageConnectorKey);
		boolean currentEnable = rnd.isEnabled();
		boolean enable = rootBean.getOffPageConnector();
		rnd.setEnabled(enable);
		if (enable) {
			IltOffPageConnectorCSSBean compBean = new IltOffPageConnectorCSSBean();
			cssBeans.createBeanAndApplyDeclarations(this, settings, rnd,
					compBean, true, IlpCSSConstants.EMPTY_STRING_ARRAY);
			compBean.apply(rnd);
		} else {
			if (!currentEnable) {
				return;
			}
			rnd.reset();
		}
		Object[] children = rnd.getChildrenAsArray();
		IltCSSBean bean = null;
		for (int i = 0; i < children.length; i++) {
			IltObjectCSSEntity cssEd = (IltObjectCSSEntity) children[i];
			bean = cssEd.createBean();
			bean.reset(cssEd);
			if (enable) {
				cssBeans.createBeanAndApplyDeclarations(this, settings,
						children[i], bean, true,
						IlpCSSConstants.EMPTY_STRING_ARRAY);
			}
			bean.apply(cssEd);
		}
	}

	/**
	 * Same per-child createBean pattern, driven by the port flag.
	 */
	protected void customizePort(IlvCSSBeans cssBeans) {
		IltSettingsRenderer rnd = (IltSettingsRenderer) getComponent(portKey);
		boolean currentEnable = rnd.isEnabled();
		boolean enable = rootBean.getPort();
		rnd.setEnabled(enable);
		if (enable) {
			IltPortCSSBean compBean = new IltPortCSSBean();
			cssBeans.createBeanAndApplyDeclarations(this, settings, rnd,
					compBean, true, IlpCSSConstants.EMPTY_STRING_ARRAY);
			compBean.apply(rnd);
		} else {
			if (!currentEnable) {
				return;
			}
			rnd.reset();
		}
		Object[] children = rnd.getChildrenAsArray();
		IltCSSBean bean = null;
		for (int i = 0; i < children.length; i++) {
			IltObjectCSSEntity cssEd = (IltObjectCSSEntity) children[i];
			bean = cssEd.createBean();
			bean.reset(cssEd);
			if (enable) {
				cssBeans.createBeanAndApplyDeclarations(this, settings,
						children[i], bean, true,
						IlpCSSConstants.EMPTY_STRING_ARRAY);
			}
			bean.apply(cssEd);
		}
	}

	/**
	 * Same per-child createBean pattern, driven by the shelf flag.
	 */
	protected void customizeShelf(IlvCSSBeans cssBeans) {
		IltSettingsRenderer rnd = (IltSettingsRenderer) getComponent(shelfKey);
		boolean currentEnable = rnd.isEnabled();
		boolean enable = rootBean.getShelf();
		rnd.setEnabled(enable);
		if (enable) {
			IltShelfCSSBean compBean = new IltShelfCSSBean();
			cssBeans.createBeanAndApplyDeclarations(this, settings, rnd,
					compBean, true, IlpCSSConstants.EMPTY_STRING_ARRAY);
			compBean.apply(rnd);
		} else {
			if (!currentEnable) {
				return;
			}
			rnd.reset();
		}
		Object[] children = rnd.getChildrenAsArray();
		IltCSSBean bean = null;
		for (int i = 0; i < children.length; i++) {
			IltObjectCSSEntity cssEd = (IltObjectCSSEntity) children[i];
			bean = cssEd.createBean();
			bean.reset(cssEd);
			if (enable) {
				cssBeans.createBeanAndApplyDeclarations(this, settings,
						children[i], bean, true,
						IlpCSSConstants.EMPTY_STRING_ARRAY);
			}
			bean.apply(cssEd);
		}
	}

	/**
	 * Same per-child createBean pattern, driven by the object flag; note customizeAll calls it
	 * after all the other object-styling steps.
	 */
	protected void customizeObject(IlvCSSBeans cssBeans) {
		IltSettingsRenderer rnd = (IltSettingsRenderer) getComponent(objectKey);
		boolean currentEnable = rnd.isEnabled();
		boolean enable = rootBean.getObject();
		rnd.setEnabled(enable);
		if (enable) {
			IltObjectCSSBean compBean = new IltObjectCSSBean();
			cssBeans.createBeanAndApplyDeclarations(this, settings, rnd,
					compBean, true, IlpCSSConstants.EMPTY_STRING_ARRAY);
			compBean.apply(rnd);
		} else {
			if (!currentEnable) {
				return;
			}
			rnd.reset();
		}
		Object[] children = rnd.getChildrenAsArray();
		IltCSSBean bean = null;
		for (int i = 0; i < children.length; i++) {
			IltObjectCSSEntity cssEd = (IltObjectCSSEntity) children[i];
			bean = cssEd.createBean();
			bean.reset(cssEd);
			if (enable) {
				cssBeans.createBeanAndApplyDeclarations(this, settings,
						children[i], bean, true,
						IlpCSSConstants.EMPTY_STRING_ARRAY);
			}
			bean.apply(cssEd);
		}
	}

	/**
	 * Only the renderer is styled here; there is no child loop, so disabling just resets the
	 * renderer. When enabled, the renderer seeds the new bean first, the reverse of
	 * customizeAlarm's compBean.reset(rnd), and declarations are then laid over those values.
	 */
	protected void customizeInfoWin(IlvCSSBeans cssBeans) {
		IltSettingsRenderer rnd = (IltSettingsRenderer) getComponent(infoWinKey);
		boolean currentEnable = rnd.isEnabled();
		boolean enable = rootBean.getInformationWindow();
		rnd.setEnabled(enable);
		if (enable) {
			IltInformationWindowCSSBean compBean = new IltInformationWindowCSSBean();
			// Seeds the bean from the renderer before declarations, so properties the style sheet
			// leaves unset keep the renderer's current values when applied back.
			rnd.reset(compBean);
			cssBeans.createBeanAndApplyDeclarations(this, settings, rnd,
					compBean, true, IlpCSSConstants.EMPTY_STRING_ARRAY);
			compBean.apply(rnd);
		} else {
			if (!currentEnable) {
				return;
			}
			rnd.reset();
		}
	}

	/**
	 * Same renderer-only pattern as customizeInfoWin, driven by the system-window flag; the
	 * renderer seeds the bean before declarations.
	 */
	protected void customizeSysWin(IlvCSSBeans cssBeans) {
		IltSettingsRenderer rnd = (IltSettingsRenderer) getComponent(sysWinKey);
		boolean currentEnable = rnd.isEnabled();
		boolean enable = rootBean.getSystemWindow();
		rnd.setEnabled(enable);
		if (enable) {
			IltSystemWindowCSSBean compBean = new IltSystemWindowCSSBean();
			rnd.reset(compBean);
			cssBeans.createBeanAndApplyDeclarations(this, settings, rnd,
					compBean, true, IlpCSSConstants.EMPTY_STRING_ARRAY);
			compBean.apply(rnd);
		} else {
			if (!currentEnable) {
				return;
			}
			rnd.reset();
		}
	}

	/**
	 * Same renderer-only pattern as customizeInfoWin, driven by the subnetwork flag, and the last
	 * step of customizeAll; a disabled subnetwork renderer that was already disabled is left as it
	 * is.
	 */
	protected void customizeSubnetwork(IlvCSSBeans cssBeans) {
		IltSettingsRenderer rnd = (IltSettingsRenderer) getComponent(subnetKey);
		boolean currentEnable = rnd.isEnabled();
		boolean enable = rootBean.getSubnetwork();
		rnd.setEnabled(enable);
		if (enable) {
			IltSubnetworkCSSBean compBean = new IltSubnetworkCSSBean();
			rnd.reset(compBean);
			cssBeans.createBeanAndApplyDeclarations(this, settings, rnd,
					compBean, true, IlpCSSConstants.EMPTY_STRING_ARRAY);
			compBean.apply(rnd);
		} else {
			if (!currentEnable) {
				return;
			}
			rnd.reset();
		}
	}

}
