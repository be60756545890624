/*
 * Describes the TGO client script bundle for the JSF DHTML render kit. It declares the framework
 * descriptor as its parent, registers itself in the bundle repository when constructed, and asks
 * the script manager for the locale-specific message script and then the main script.
 */
package ilog.tgo.faces.internal;

import ilog.views.faces.dhtml.renderkit.IlvScriptDescriptor;
import ilog.views.faces.dhtml.renderkit.IlvScriptManager;
import ilog.views.faces.dhtml.renderkit.internal.IlvFacesFrameworkScriptDescriptor;
import ilog.views.faces.dhtml.renderkit.internal.IlvScriptBundle;
import ilog.views.faces.dhtml.renderkit.internal.IlvScriptBundleRepository;
import ilog.views.util.IlvLocaleUtil;

import java.io.Writer;

/**
 * Script Descriptor for tgo.js and tgo-messages.js.
 * 
 */
public class IltFacesTgoScriptDescriptor extends IlvScriptDescriptor implements
		IlvScriptBundle {

	/**
	 * Building this shared instance runs the constructor, so the bundle is registered once the
	 * class is initialized.
	 */
	public static final IlvScriptDescriptor instance = new IltFacesTgoScriptDescriptor();

	public IltFacesTgoScriptDescriptor() {
		super("TGO_BUNDLE", IlvFacesFrameworkScriptDescriptor.instance);
		IlvScriptBundleRepository.registerBundle(this);
	}

	@Override
	public void addScriptsToLoad(IlvScriptManager sm, Writer out) {
		sm.addLocaleScript(IlvLocaleUtil.getCurrentLocale(),
				"$res$/tgo-messages.js");
		sm.addScript("$res$/tgo.js");
	}

	public String getJSIdentifier() {
		return "TgoBundleDefined";
	}

	@Override
	public String getBundleId() {
		return "$res$/tgo.js";
	}

}
