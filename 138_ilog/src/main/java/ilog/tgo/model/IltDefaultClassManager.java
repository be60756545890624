/*
 * Lists the predefined TGO classes for the inherited class manager. Each class is requested by
 * name through the inherited getClass(String), one call per class, from fetchPredefinedClasses.
 */
package ilog.tgo.model;

import ilog.cpl.model.IlpDefaultClassManager;

/**
 *
 * Class manager that provides the predefined TGO classes.
 * @see ilog.tgo.model.IltObject
 * @see ilog.tgo.model.IltObjectInfo
 * @see ilog.tgo.model.attribute.IltAttribute
 */
public class IltDefaultClassManager extends IlpDefaultClassManager {

	/**
	 * Fetches the predefined set of TGO classes.
	 */
	@Override
	protected void fetchPredefinedClasses() {
        // Class.getName gives the fully qualified binary name, for example
        // ilog.tgo.model.IltObject. A nested class's name would contain a $ separator.
        getClass(IltObject.class.getName());
        
        getClass(IltShelf.class.getName());
        
        getClass(IltAbstractLink.class.getName());
       
        getClass(IltLinkBundle.class.getName());
        getClass(IltLinkSet.class.getName());        
        getClass(IltLink.class.getName());
        getClass(IltBTSAntenna.class.getName());
        getClass(IltOffPageConnector.class.getName());

        getClass(IltCardItem.class.getName());
        getClass(IltLed.class.getName());
        getClass(IltPort.class.getName());
        getClass(IltNetworkElement.class.getName());
        getClass(IltBTS.class.getName());
        
        getClass(IltShelfItem.class.getName());
        getClass(IltCardCarrier.class.getName());
        getClass(IltCard.class.getName());
        
        getClass(IltEmptySlot.class.getName());

        getClass(IltGroup.class.getName());
        getClass(IltRectGroup.class.getName());
        getClass(IltLinearGroup.class.getName());
        getClass(IltPolyGroup.class.getName());

        // The list ends here. A new predefined class needs its own getClass call in this method to
        // be requested.
        getClass(IltSNMP.class.getName());
        getClass(IltAlarm.class.getName());

        
	}
}
