package com.nokia.oss.descor.corbas.onlinehelp;

public class LinuxWebBrowserLauncher extends BrowserLauncher {
	
	/**
	 * The order of this list is the order of preference: the first name that `which` finds on the
	 * PATH is used.
	 */
	final static String[] browsers = { "firefox", "konqueror", "epihany", "opera"};
	
	@Override
	protected String getWebBrowserCommand() throws Exception {
		  for (String webBrowserName: browsers)
		      if (browserExists(webBrowserName))
		          return webBrowserName;
		  // Null means no listed browser was found, and openURL reports that as "No WEB browser
		  // found."
		  return null;
	}
	  
	/**
	   * Determines whether executable exists in the PATH.
	   * @return  true if executable is found in the PATH
	   * @param executable
	   */
	protected boolean browserExists(String executable) throws Exception {
	        Process process = Runtime.getRuntime().exec(new String[] {"which", executable });
	        // An exit code of 0 from `which` means the executable was found on the PATH.
	        return process.waitFor() == 0;
	}

}
