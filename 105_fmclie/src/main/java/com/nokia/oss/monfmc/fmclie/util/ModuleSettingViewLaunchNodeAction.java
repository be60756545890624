package com.nokia.oss.monfmc.fmclie.util;

import com.nokia.oss.desser.serreg.SRNodeAction;
import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;

import org.openide.nodes.Node;
import org.openide.util.HelpCtx;

public class ModuleSettingViewLaunchNodeAction extends SRNodeAction {
	/**
	 * Return the title of the Action.
	 *
	 * @return the name string
	 *
	 */

	public String getName() {

		// Same resource key as ModuleSettingViewLaunchAction, so both actions show the same title.
		return PropertiesHandler.getMessage(ModuleSettingViewLaunchNodeAction.class,"ModuleSetting.ModuleSettingViewLaunchActionTitle");
	}

	public HelpCtx getHelpCtx() {
		return HelpCtx.DEFAULT_HELP;
	}

    /**
	 * The action is always enabled, whatever the selected nodes.

	 * @param nodes   handed over by explorer manager
	 * @return <code>true</code>
	 */
	protected boolean enable(Node[] nodes) {
		return true;
	}

	/**
	 * Opens the module setting tool.
	 *
	 * @param nodes   handed over by explorer manager
	 */
	protected void performAction(Node[] nodes) {

		try {
			 // Opens the shared tool without docking it into a mode first, unlike
			 // ModuleSettingViewLaunchAction.
			 ModuleSettingTool.getDefault().open();
		} catch (Exception e) {
			ClientLogger.notifyError(e);
		}
	}

}
