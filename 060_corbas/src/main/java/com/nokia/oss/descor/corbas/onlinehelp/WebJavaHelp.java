/*
 * Replaces NetBeans JavaHelp with a web help page. showHelp turns the HelpCtx into a search URL on
 * the connected cluster server and passes it to a browser launcher chosen by operating system. The
 * OS name and the server name both come from the PropertyReader, which can be replaced through the
 * second constructor. Change listeners and AWT events are ignored.
 */
package com.nokia.oss.descor.corbas.onlinehelp;

import com.nokia.oss.defra.common.properties.PropertyReader;
import com.nokia.oss.defra.common.properties.SystemPropertyReader;

import java.awt.AWTEvent;
import java.awt.event.AWTEventListener;

import javax.swing.event.ChangeListener;

import org.netbeans.api.javahelp.Help;
import org.openide.util.HelpCtx;

public class WebJavaHelp extends Help implements AWTEventListener
{
    private final PropertyReader propertyReader;

	public WebJavaHelp()
    {
	    this(new SystemPropertyReader());
    }

	public WebJavaHelp(PropertyReader propertyReader)
	{
	    this.propertyReader = propertyReader;
	}

	/**
	 * Without force the answer is null rather than true or false; with force, every ID is
	 * accepted.
	 */
	@Override
    public Boolean isValidID( String helpID, boolean force ) {
        if (!force) {
            return null;
        }
        return new Boolean( true );
    }

    @Override
    public void showHelp( HelpCtx helpCtx, boolean showmaster ) {
        getBrowserLaunch().openURL(getUrl(helpCtx));
    }

    @Override
    public void addChangeListener( ChangeListener listener ) {
    }

	@Override
    public void removeChangeListener( ChangeListener listener ) {
    }

	@Override
    public void eventDispatched( AWTEvent event ) {
    }

	protected BrowserLauncher getBrowserLaunch(){
        // Any os.name starting with Windows uses rundll32; every other OS searches the PATH for a
        // known browser.
        if (propertyReader.getProperty("os.name").startsWith("Windows")) {
            return new WindowsWebBrowserLauncher();
        } else {
            return new LinuxWebBrowserLauncher();
        }
    }

	private String getUrl(HelpCtx ctx) {
		String result = "";
		// A missing context or help ID falls back to the default help ID string.
		if (ctx== null || ctx.getHelpID()==null) {
			ctx = new HelpCtx("org.openide.util.HelpCtx.DEFAULT_HELP");
		}
		result = "https://"+ getServerName() + "/OnlineHelpBrowser/html/search.jsp?app=";
		// An ID "Alarms View,Filter Panel" gives app=Alarms%20View&uiComponent=Filter%20Panel; an
		// ID without a comma is appended unchanged.
		if (ctx.getHelpID().contains(",")){
			String application_top_section = ctx.getHelpID().substring(0,ctx.getHelpID().indexOf(',')).replaceAll(" ", "%20");
			String ui_component_node=ctx.getHelpID().substring(ctx.getHelpID().indexOf(',')+1).replaceAll(" ", "%20");
			result = result+ application_top_section+"&uiComponent="+ui_component_node;
		}
		else{
			result+=ctx.getHelpID();
		}
		return result;
	}

	private String getServerName() {
        return propertyReader.getProperty("oes.desktop.framework.connected.cluster.fqdn");
    }
}
