package com.jalrorio.oss.mofcli.guilaunch.util;

/**
 * 
 * This class defines the constants used for creating the ica file
 * 
 */
public interface ICAConstants {
    
    /**Space String**/
    String SPACE=" ";
    
    /**command line key  **/
    String LONG_COMMAND_LINE_KEY = "LongCommandLine";
    
    /**Password key**/
    String PASSWORD_KEY = "Password";
    
    /**User credential key**/
    String USERNAME_KEY = "Username";

    /**Citrix server address key**/
    final String HTTP_BROWSER_ADDRESSES_KEY = "HttpBrowserAddress";
    
    /**Comma string **/
    String COMMA = ",";
    
    /**File name prefix of the ica file**/
    String ICA_FILE_NAME = "guilaunch_";
    
    /**Command constraints**/
    String EQUAL = "=";
    /**
     * The platform separator is used, so line endings in the ICA file follow the client OS.
     */
    String LINE_SEPARATOR = System.getProperty("line.separator");   
    
    /**
     * The user name from this property becomes the ICA Username and is also the key for looking up
     * the password.
     */
    String NETBEANS_APP_USER = "netbeans.appuser";
    
    String PARAM_NAME_COMMAND_LINE = "COMMAND_LINE";
    
    
    /**Additional em properties key constant.**/
    final String ADDITIONAL_EM_PROPERTIES = "ADDITIONAL_EM_PROPERTIES";
    
    /**Additional wfclient properties key constant.**/
    final String ADDITIONAL_WFCLIENT_PROPERTIES= "ADDITIONAL_WFCLIENT_PROPERTIES";
    
    /**Emlaunch constant.**/
    final String EMLAUNCH = "emlaunch";
    
    /**Workflowclient constant.**/
    final String WFCLIENT = "wfclient";
    
    /**
     * Maximum length of a single LongCommandLine parameter value.
     **/
    int MAX_ICAPARAM_LENGTH = 224;
    
    /**EM Launch ICA preferences **/
    final String EMLAUNCH_ICA_PREFERENCES_NODE = "/com/nokia/oss/guilaunch/EMLaunchICAPreferences";
    
    /**WFClient launch ICA preferences **/
    final String WFCLIENT_ICA_PREFERENCES_NODE = "/com/nokia/oss/guilaunch/WFCLientICAPreferences";

    /**Remove ICA preferences **/
    final String REMOVE_ICA_PREFERENCES_NODE = "/com/nokia/oss/guilaunch/RemoveICAPreferences";
    
    /**ICA template file key**/
    String TEMPLATE_FILE = "GUILaunchTemplate.ica";
}
