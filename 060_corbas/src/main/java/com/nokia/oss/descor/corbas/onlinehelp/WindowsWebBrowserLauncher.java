/*
 * Always returns a fixed rundll32 command, so openURL never reports a missing browser.
 */
package com.nokia.oss.descor.corbas.onlinehelp;

public class WindowsWebBrowserLauncher extends BrowserLauncher {

	@Override
	protected String getWebBrowserCommand() throws Exception {
		return "rundll32 url.dll,FileProtocolHandler";
	}

}
