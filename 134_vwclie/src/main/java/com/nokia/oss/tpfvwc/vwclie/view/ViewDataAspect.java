package com.nokia.oss.tpfvwc.vwclie.view;

import com.nokia.oss.desmdl.mdlcor.model.Aspect;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.tpfvis.visirp.FolderValue;
import com.nokia.oss.tpfvis.visirp.ViewValue;

import java.util.Date;

/**
 * ViewAspect defines aspects for data owned by a view.
 *
 *
 * ViewDataAspect can be retrieved using the following example:
 *
 * MDRView view = (MDRView)DomainEntity;
 *
 * AgentMap agentMap;
 * AgentID agentID;
 * Agent agent;
 * ViewDataAspect vda;
 *
 *  agentMap = AgentMapFac.agentMap();
 *  agentID = new ViewAspectID();
 *  agent= agentMap.agent(view, agentID); 
 *  vda = (ViewDataAspect) agent.getAspect(view, ViewDataAspect.ASPECT_NAME);
 */
public interface ViewDataAspect extends Aspect{

 /**
 * View Data Aspect
 */
    public final static String ASPECT_NAME = "TPFVWC_ViewDataAspect";

    /**
    * The name of the view item primary key attribute.
    */
    public final static String PRIMARY_KEY = "primaryKey";
    
     /**
    * The name of the view item implementation type attribute.
    */
    public final static String IMPLEMENTATION_TYPE = "implementationType";
    
    /**
    * The name of the view item name attribute.
    */
    public final static String NAME     = "name";

    /**
    * The name of the view item parentFolder attribute.
    */
    public final static String PARENT_FOLDER   = "parentFolder";
    /**
     * The name of the user attribute for the view.
     */
    public final static String USER     = "user";

    /**
     * The name of the time stamp attribute for the view.
     */
    public final static String TIME_STAMP = "timestamp";
    /**
     * The name of the last update version.
     * This can be used by clients to check if the view has been updated.
     */
    public final static String LAST_UPDATE_VERSION = "lastUpdateVersion";
    
    /**
     * The implementation type for folder items is the fully qualified FolderValue class name, so
     * renaming or moving that class changes the stored string.
     */
    public final static String FOLDER_VALUE_IMPLEMENTATION_TYPE =
                                   FolderValue.class.getName();
                                   
    /**
     * The view-item counterpart is the fully qualified ViewValue class name. Values from
     * getImplementationType are expected to equal one of these two strings.
     */
    public final static String VIEW_VALUE_IMPLEMENTATION_TYPE =
                                   ViewValue.class.getName();
                                  
    /**
    * The view item primary key attribute.
    */                            
    public long getPrimaryKey();
    public void setPrimaryKey(long key);
    /**
    * The view item implementation type attribute.
    */
    public String getImplementationType();
    public void setImplementationType(String implementationType);

    /**
     * The view item name attribute.
     */
    public String getName();
    public void setName(String name);

    /**
    * The view item parent folder attribute.
    */
    public DomainEntity getParentFolder();
    public void setParentFolder(DomainEntity parentFolder);

    /**
     * The user attribute for the view.
     */
    public String getUser();
    public void setUser(String user);

    /**
     * The time stamp attribute for the view.
     */
    public Date getTimeStamp();
    /**
     * The time stamp is a java.util.Date. Its attribute name is the all-lower-case "timestamp"
     * held in TIME_STAMP.
     */
    public void setTimeStamp(Date timestamp);

    /**
     * The last update version.
     * This can be used by clients to check if the view has been updated.
     */
    public long getLastUpdateVersion();
    /**
     * The last update version is a long that clients can compare against a value read earlier to
     * notice an update. LAST_UPDATE_VERSION holds its attribute name, spelled as it stands.
     */
    public void setLastUpdateVersion(long lastUpdateVersion);


}
