package ilog.tgo.resource.css.internal.beans.components;

/**
 * IltSettingsCSSBean is a simple java bean holding the boolean
 * settings of the settings renderer.
 * 
 * @see ilog.tgo.resource.renderer.IltSettingsRenderer
 */

public class IltSettingsCSSBean{

	/**
	 * All flags start false through reset(). Each is a plain stored switch with no validation or
	 * side effect in this class.
	 */
	protected boolean informationWindow; //boolean indicating if the information window will be displayed
	protected boolean systemWindow;
	protected boolean subnetwork;
	protected boolean alarm;
	protected boolean bellcore;
	protected boolean misc;
	protected boolean osi;
	protected boolean performance;
	protected boolean san;
	protected boolean snmp;
	protected boolean sonet;
	protected boolean card;
	protected boolean cardCarrier;
	protected boolean led;
	protected boolean link;
	protected boolean networkElement;
	protected boolean object;
	protected boolean offPageConnector;
	protected boolean port;
	protected boolean shelf;
	
	/**
	 * Create a new IltSettingsCSSBean object
	 */
	public IltSettingsCSSBean(){
		// reset() is the single place defaults are set, so a new bean and a reset bean are in the
		// same state.
		reset();
	}

	/**
	 * Reset all settings to false
	 */
	public void reset() {	
		// Every field has to be listed here. A flag added to the class but left out would keep its
		// last value across reset() calls.
		subnetwork = false;
		informationWindow = false;
		systemWindow = false;
		alarm = false;
		bellcore = false;
		misc = false;
		osi = false;
		performance = false;
		san = false;
		snmp = false;
		sonet = false;
		card = false;
		cardCarrier = false;
		led = false;
		link= false;
		networkElement = false;
		object = false;
		offPageConnector = false;
		port = false;
		shelf = false;
	}
	
	////////// SETTINGS GETTERS/SETTERS ///////////////
		

	/**
	 * Set the informationWindow property of the renderer. When true, the SNMP properties will be displayed on a tabbed panel.
	 * @param informationWindow boolean value indicating if a tabbed information window will be displayed
	 */
	public void setInformationWindow(boolean informationWindow){
		// This bean has no apply step of its own. Setters here only change the stored flag, and
		// any effect depends on whatever reads it.
		this.informationWindow = informationWindow;
	}

	/**
	 * Get the informationWindow property value.
	 * @return a boolean true if the informationWindow is set to true.
	 * 
	 */
	public boolean getInformationWindow(){
		// Uses the get prefix rather than is. java.beans introspection accepts either for a
		// boolean, so the property is still named informationWindow.
		return informationWindow;
	}		
	
	/**
	 * Set the systemWindow property of the renderer. When true, system properties will be displayed on a tabbed panel.
	 * @param systemWindow boolean value indicating if a tabbed information window will display the system and controlling properties
	 */
	public void setSystemWindow(boolean systemWindow){
		this.systemWindow = systemWindow;
	}

	/**
	 * Get the systemWindow property value.
	 * @return a boolean true if the systemWindow is set to true.
	 * 
	 */
	public boolean getSystemWindow(){
		return systemWindow;
	}		

	/**
	 * Set the subnetwork property of the renderer. This property is a boolean and if set to TRUE, the subnetwork will be displayed
	 * in the Main Viewer. If not, the subnetwork will not be drawn.
	 * @param subnetwork the boolean value for showing or hiding the subnetwork on the main view. Default is FALSE.
	 */	
	public void setSubnetwork(boolean subnetwork){
		// The javadoc default of FALSE holds only because reset() clears the flag in the
		// constructor.
		this.subnetwork = subnetwork;
	}
	
	/**
	 * Tells if the subnetwork will be displayed in the Main Viewer or not.
	 * @return the value of the property subnetwork.
	 */	
	public boolean getSubnetwork(){
		return subnetwork;
	}
	
	/**
	 * Set the alarm property of the renderer. When true, alarm severity set on the node will be drawn.
	 * @param alarm the boolean value for showing or hiding the Alarm severity in the subnetwork. Default is FALSE.
	 */		
	public void setAlarm(boolean alarm){
		this.alarm = alarm;
	}

	/**
	 * Tells if the alarm will be displayed in the Main Viewer or not.
	 * @return the value of the property alarm.
	 */	
	public boolean getAlarm(){
		return alarm;
	}

	/**
	 * Set the bellcore property of the renderer. When true, bellcore severity set on the node will be drawn.
	 * @param bellcore the boolean value for showing or hiding the Bellcore severity in the subnetwork. Default is FALSE.
	 */		
	public void setBellcore(boolean bellcore){
		this.bellcore = bellcore;
	}
	
	/**
	 * Tells if the bellcore will be displayed in the Main Viewer or not.
	 * @return the value of the property bellcore.
	 */	
	public boolean getBellcore(){
		return bellcore;
	}	
	
	/**
	 * Set the misc property of the renderer. When true, miscellaneous known properties will be drawn.
	 * @param misc the boolean value for showing or hiding the miscellaneous property in the subnetwork. Default is FALSE.
	 */		
	public void setMisc(boolean misc){
		this.misc = misc;
	}

	/**
	 * Tells if the misc will be displayed in the Main Viewer or not.
	 * @return the value of the property misc.
	 */	
	public boolean getMisc(){
		return misc;
	}

	/**
	 * Set the osi property of the renderer. When true, osi environmental and performance properties will be drawn.
	 * @param osi the boolean value for showing or hiding the osi alarms in the subnetwork. Default is FALSE. 
	 */		
	public void setOsi(boolean osi){
		this.osi = osi;
	}

	/**
	 * Tells if the osi alarms will be displayed in the Main Viewer or not.
	 * @return the value of the property osi.
	 */	
	public boolean getOsi(){
		return osi;
	}

	/**
	 * Set the performance property of the renderer. When true, performance monitoring attributes will be drawn.
	 * @param performance the boolean value for showing or hiding the performance alarms in the subnetwork. Default is FALSE. 
	 */		
	public void setPerformance(boolean performance){
		this.performance = performance;
	}

	/**
	 * Tells if the performance will be displayed in the Main Viewer or not.
	 * @return the value of the property performance.
	 */	
	public boolean getPerformance(){
		return performance;
	}
	
	/**
	 * Set the san property of the renderer. When true, san properties will be drawn.
	 * @param san the boolean value for showing or hiding the san properties in the subnetwork. Default is FALSE. 
	 */		
	public void setSan(boolean san){
		this.san = san;
	}

	/**
	 * Tells if the san will be displayed in the Main Viewer or not.
	 * @return the value of the property san.
	 */	
	public boolean getSan(){
		return san;
	}

	/**
	 * Set the snmp property of the renderer. When true, snmp properties will be drawn.
	 * @param snmp the boolean value for showing or hiding the SNMP properties in the subnetwork. Default is FALSE. 
	 */		
	public void setSnmp(boolean snmp){
		this.snmp = snmp;
	}

	/**
	 * Tells if the snmp will be displayed in the Main Viewer or not.
	 * @return the value of the property snmp.
	 */	
	public boolean getSnmp(){
		return snmp;
	}
	
	/**
	 * Set the sonet property of the renderer. When true, sonet properties will be drawn.
	 * @param sonet the boolean value for showing or hiding the SONET properties in the subnetwork. Default is FALSE. 
	 */		
	public void setSonet(boolean sonet){
		this.sonet = sonet;
	}

	/**
	 * Tells if the sonet will be displayed in the Main Viewer or not.
	 * @return the value of the property sonet.
	 */	
	public boolean getSonet(){
		return sonet;
	}

	/**
	 * From here on the setters and getters only store and return the flag. What each one controls
	 * is decided by the code that reads it.
	 */
	public void setNetworkElement(boolean networkElement){
		this.networkElement = networkElement;
	}
	
	/**
	 * A boolean getter with the get prefix, which introspection still pairs with setNetworkElement
	 * as one read-write property.
	 */
	public boolean getNetworkElement(){
		return this.networkElement;
	}

	public void setLink(boolean link){
		this.link = link;
	}
	
	public boolean getLink(){
		return this.link;
	}

	public void setLed(boolean led){
		this.led = led;
	}
	
	public boolean getLed(){
		return this.led;
	}
	
	public void setPort(boolean port){
		this.port = port;
	}
	
	public boolean getPort(){
		return this.port;
	}
	
	public void setShelf(boolean shelf){
		this.shelf = shelf;
	}
	
	public boolean getShelf(){
		return this.shelf;
	}
	
	public void setCard(boolean card){
		this.card = card;
	}
	
	public boolean getCard(){
		return this.card;
	}
	
	public void setCardCarrier(boolean cardCarrier){
		this.cardCarrier = cardCarrier;
	}
	
	public boolean getCardCarrier(){
		return this.cardCarrier;
	}
	
	/**
	 * The property name "object" comes from the accessor names, not from java.lang.Object, so it
	 * stays a plain boolean property.
	 */
	public void setObject(boolean object){
		this.object = object;
	}
	
	public boolean getObject(){
		return this.object;
	}
	
	/**
	 * Like every flag here, the only default is the false set by reset().
	 */
	public void setOffPageConnector(boolean offPageConnector){
		this.offPageConnector = offPageConnector;
	}
	
	public boolean getOffPageConnector(){
		return this.offPageConnector;
	}
}
