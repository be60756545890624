package com.nokia.oss.desser.serreg;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.agent.OptimisticLockingException;
import com.nokia.oss.desmdl.mdlcor.event.DomainEntityEvent;
import com.nokia.oss.desmdl.mdlcor.event.DomainEntityListener;
import com.nokia.oss.desmdl.mdlcor.event.EventChannelURL;
import com.nokia.oss.desmdl.mdlcor.event.EventDispatcher;
import com.nokia.oss.desmdl.mdlcor.event.WeakDomainEntityListener;
import com.nokia.oss.desmdl.mdlcor.model.Aspect;
import com.nokia.oss.desmdl.mdlcor.model.AspectType;
import com.nokia.oss.desmdl.mdlcor.model.AttributeType;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.desmdl.mdlcor.model.O2mlKey;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.desmdl.mdlcor.model.RelationshipKey;
import com.nokia.oss.desmdl.mdlcor.model.RelationshipType;
import com.nokia.oss.desmdl.mdlcor.util.AspectLoader;
import com.nokia.oss.desmdl.mdlcor.util.EntityCollection;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntityLoader;
import com.nokia.oss.desmdl.mdlcor.util.EntitySet;
import com.nokia.oss.desser.serreg.actions.OpenActionTag;
import com.nokia.oss.desser.serreg.cookies.DeleteCookie;
import com.nokia.oss.desser.serreg.cookies.EditCookie;
import com.nokia.oss.desser.serreg.cookies.RenameCookie;
import com.nokia.oss.desser.serreg.cookies.TooltipCookie;
import com.nokia.oss.desser.serreg.properties.AttributeValue;
import com.nokia.oss.desser.serreg.properties.ReadOnlyAttributeHelper;
import com.nokia.oss.desser.serreg.util.IconsUtil;
import com.nokia.oss.interfaces.cmui.ScopeCookie;
import com.nokia.oss.interfaces.uimodule.o2ml.nodes.O2MLDomainNodeIF;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFButton;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.nokia.oss.mofmet.metaif.types.AlarmSeverities;
import com.nokia.oss.mofmet.metaif.types.MaintenanceModes;
import com.jalsalor.laf.NetIconFactory;

import java.awt.Dialog;
import java.awt.Image;
import java.beans.BeanInfo;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.oss.OssIllegalArgumentException;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.SwingUtilities;

import org.netbeans.api.enode.ExtensibleIcons;
import org.netbeans.api.enode.ExtensibleLookup;
import org.netbeans.api.enode.ExtensibleNode;
import org.netbeans.api.propertiestool.BatchUpdate;
import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.ErrorManager;
import org.openide.NotifyDescriptor;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.Repository;
import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.nodes.PropertySupport;
import org.openide.nodes.Sheet;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.util.RequestProcessor;
import org.openide.util.lookup.AbstractLookup;
import org.openide.util.lookup.InstanceContent;
import org.openide.util.lookup.ProxyLookup;
import org.openide.windows.WindowManager;

/**
 * A node based on the DomainEntity. If the DomainEntity supports o2ml then the o2ml node interface is also supported
 *
 */
public class ServiceRegistryNode extends ExtensibleNode implements DomainEntityListener, EntityLoader.Listener,
    O2MLDomainNodeIF {

    // the keys for the two special sheet properties for the status sheet//
    public static final String ERROR_PROP = "ERROR";
    public static final String LOADING_PROP = "LOADING";
    /**
     * Shared instances that getValue returns as they are, so they must not be modified.
     */
    public static final AttributeValue LOADING_VALUE = new AttributeValue( DummyStringAttributeType.DEFAULT_INSTANCE,
        NbBundle.getMessage( SRNodeProperty.class, "ServiceRegistryNode.SRNodeProperty.loading" ), false );
    public static final AttributeValue NOT_AVAILABLE_VALUE =
        new AttributeValue( DummyStringAttributeType.DEFAULT_INSTANCE,
            NbBundle.getMessage( SRNodeProperty.class, "ServiceRegistryNode.SRNodeProperty.notAvailable" ), false );
    public static final String OPENED = "OPEN";
    public static final String STATUS_SHEET = "STATUS";
    private static final String DEBUGMODE_PROPERTY = "com.nokia.oss.desser.debug";
    // object type and aspect names //
    public static final String MOFCLI_OBECT_TYPE = "MOFCLI_MofObject";
    public static final String COMMON_ASPECT = "CommonAspect";
    public static final String FM_TOPOLOGY_ASPECT = "fmTopology";
    public static final String NE_SUB_TYPE = "NESubtype";
    private static final Comparator HIERARCHY_COMPARATOR = new HierarchyComparator();
    /**
     * This cache is shared by all nodes. The key is the list of registry paths (lists compare by
     * content), and the value is the sorted path array given to ExtensibleNode. It is created on
     * first use and emptied as a whole when any entity's paths change.
     */
    private static Map myRegistryPathCache;
    private static Map theDeleteCookieCache = new HashMap();
    private static Map theEditCookieCache = new HashMap();
    private static Map theScopeCookieCache = new HashMap();

    /**
     * Separates the aspect from the attribute in property names.
     */
    final static String ATTRIBUTE_DELIMITER = "@";
    private DomainEntity myDomainEntity;
    private List myServiceRegistryPath;
    private Sheet mySheet = null;
    private boolean editScope = true;
    // To keep a reference to icon attached to the node
    private Icon statusIcon = null;
    private static final String MAINTENANCE_MODE_ATTRIBUTE = "maintenanceMode";
    private static final String MAINTENANCE_MODE = "MaintenanceModeAttributes";
    private static final String ALARM_STATES = "AlarmStates";
    private static final Logger LOGGER = Logger.getLogger(ServiceRegistryNode.class.getName());

    /**
     * Returns status icon attached with domain entity.
     * @return status icon attached with domain entity; else blank icon.
     */
    public Icon getStatusIcon() {
        return null != statusIcon ? statusIcon : NetIconFactory.getEmptyIcon();
    }

    private static final String PACKAGE_NAME = ServiceRegistryNode.class.getPackage().getName();
    private static final String PRESENTATION_NAME = "presentationName";
    private static final String DISTINGUISHED_NAME = "distinguishedName";

    /**
     * Adds the given path and all of its parent paths to the collection.
     *
     * @param path slash separated path
     * @param computed collection receiving all sub path levels
     */
    private static void computeCachedHierarchicalPaths( String path, Collection computed ) {
        // Adds the path and every parent level, stopping before the empty string. Example: "a/b/c"
        // adds "a/b/c", "a/b" and "a"; an empty path adds nothing.
        String tmp = path;
        while( tmp.length() > 0 ) {
            computed.add( tmp );
            if( tmp.lastIndexOf( '/' ) >= 0 ) {
                tmp = tmp.substring( 0, tmp.lastIndexOf( '/' ) );
            } else {
                tmp = "";
            }
        }
    }

    /**
     * This method should be called taking only the Registry Path in consideration and not the ConfigProtocol.
     *
     * @return array of all required paths, sorted by the hierarchy comparator
     */
    private static String[] getCachedPath( List<String> serviceRegistryPaths ) {
        if( myRegistryPathCache == null ) {
            myRegistryPathCache = new HashMap();
        }
        String[] path = (String[]) myRegistryPathCache.get( serviceRegistryPaths );
        if( path == null ) {
            // path not cached , then add the path from multiple ProtocolConfig
            // keys.
            Set hierarchy = new LinkedHashSet();
            List<String> specificPaths = getSpecificPath( serviceRegistryPaths );
            // Paths that have their own entry under ExtensibleNode/SpecificMOActions are used
            // alone, without parent levels and without the root "".
            if( specificPaths.size() > 0 ) {
                for( String specificPath : specificPaths ) {
                    hierarchy.add( specificPath );
                }
            } else {
                for( String pathEntry : serviceRegistryPaths ) {
                    ServiceRegistryNode.computeCachedHierarchicalPaths( pathEntry, hierarchy );
                }
                // The empty root path is always part of the generic hierarchy. Example: ["a/b"]
                // gives {"a/b", "a", ""} before sorting, and an empty list gives {""} alone.
                hierarchy.add( "" );
            }
            path = (String[]) hierarchy.toArray( new String[hierarchy.size()] );
            Arrays.sort( path, HIERARCHY_COMPARATOR );
            // Any later list equal in content, from any node, finds this array.
            myRegistryPathCache.put( serviceRegistryPaths, path );
        }
        return path;
    }

    /**
     * This method returns the paths from the list of ProtocolConfig which already exist
     * under the ExtensibleNode/SpecificMOActions folder; the list is empty if there are none.
     *
     * @param serviceRegistryPaths
     * @return List<String>
     */
    private static List<String> getSpecificPath( List<String> serviceRegistryPaths ) {
        List<String> specificPath = new ArrayList<String>();
        for( String path : serviceRegistryPaths ) {
            // Each path is looked up below ExtensibleNode/SpecificMOActions in the default
            // filesystem, and the input order is kept.
            FileObject fileObject = lookupFileObject( path );
            if( fileObject != null ) {
                specificPath.add( path );
            }
        }
        return specificPath;
    }

    private static FileObject lookupFileObject( String path ) {
        return
            Repository.getDefault().getDefaultFileSystem().getRoot().getFileObject(
                "ExtensibleNode/SpecificMOActions/" + path );
    }

    /**
     * @return module logger
     */
    private static final Logger getLogger() {
        // The package logger is separate from LOGGER, which is named after this class, so FINEST
        // output is split between the two.
        return Logger.getLogger( PACKAGE_NAME );
    }

    /**
     * Get service registry paths from the entity.
     * If the paths cannot be fetched, the error is reported and an empty list is returned.
     * @param entity
     * @return
     */
    private static List getServiceRegistryPaths( DomainEntity entity ) {
        try {
            return Arrays.asList( entity.getServiceRegistryPaths() );
        } catch( ModelException me ) {
            ErrorManager.getDefault().notify( ErrorManager.EXCEPTION, me );
        } catch( AgentException e ) {
            ErrorManager.getDefault().notify( ErrorManager.EXCEPTION, e );
        } catch( EntityDeletedException me ) {
            ErrorManager.getDefault().notify( ErrorManager.INFORMATIONAL, me );
        }

        // Failure gives an empty list, which getCachedPath turns into the root path "" alone.
        return new ArrayList( 0 );
    }

    /**
     * Unlike the public constructor below, this one lets EntityDeletedException reach the caller.
     */
    public ServiceRegistryNode( Children children, DomainEntity entity ) throws EntityDeletedException {
        this( entity, children, new InstanceContent(), new ExtensibleLookup() );
        init( entity );
    }

    public ServiceRegistryNode( DomainEntity entity ) {
        this( entity, Children.LEAF );
    }

    /**
     * A deleted entity does not throw here; the node reports itself destroyed instead.
     */
    public ServiceRegistryNode( DomainEntity entity, Children children ) {
        this( entity, children, new InstanceContent(), new ExtensibleLookup() );
        try {
            init( entity );
        } catch( EntityDeletedException de ) {
            ErrorManager.getDefault().notify( ErrorManager.INFORMATIONAL, de );
            // seems like our only option is to set the node unuseful
            // since the callers don't check the returned node
            // null value
            fireNodeDestroyed();
        }
    }

    public ServiceRegistryNode( SRNodeInfo info, Children children ) {
        this( info, children, new InstanceContent(), new ExtensibleLookup() );
        init( info );
    }

    private ServiceRegistryNode( DomainEntity entity, Children children, InstanceContent ic,
        ExtensibleLookup extensibleLookup ) {
        // The lookup joins this node's own content with the extensible lookup. The paths are
        // computed from the entity before any field is set.
        super( children, new ProxyLookup( new Lookup[] { new AbstractLookup( ic ), extensibleLookup } ),
            ServiceRegistryNode.getCachedPath( ServiceRegistryNode.getServiceRegistryPaths( entity ) ) );
        // This class handles all property changes
        ic.add( new SRBatchUpdate() );
        extensibleLookup.setNode( this );
    }

    private ServiceRegistryNode( SRNodeInfo info, Children children, InstanceContent ic,
        ExtensibleLookup extensibleLookup ) {
        super( children, new ProxyLookup( new Lookup[] { new AbstractLookup( ic ), extensibleLookup } ),
            ServiceRegistryNode.getCachedPath( Arrays.asList( info.getPath() ) ) );
        // This class handles all property changes
        ic.add( new SRBatchUpdate() );
        extensibleLookup.setNode( this );
    }

    /***************************************************************************
     * DomainEntityListener methods
     **************************************************************************/
    public void aspectAdded( DomainEntityEvent event ) {
        ServiceRegistryNode.getLogger().log( Level.FINEST, "aspectAdded " + event.toString() );
        EventChannelURL url = event.getEventChannel();
        AspectType aspectType = url.getAspectType();
        String aspectName = aspectType.getName();

        if( mySheet != null ) {
            try {
                addAspectSpecificAttributesToSheet( mySheet, aspectName, myDomainEntity );
            } catch( ModelException e ) {
                ErrorManager.getDefault().notify( ErrorManager.INFORMATIONAL, e );
            } catch( EntityDeletedException e ) {
                ErrorManager.getDefault().notify( ErrorManager.INFORMATIONAL, e );
            }
        }
    }

    /**
     * @param mamo maintenance mode value.
     * @return true, if domain entity is under maintenance observed; false otherwise
     */
    private boolean isNodeUnderMaintenanceMode( Object mamo ) {
        // null counts as not under maintenance, the same as OFF.
        return null != mamo && !MaintenanceModes.OFF.equals( mamo );
    }

    public void aspectChanged( DomainEntityEvent event ) {
        if( ServiceRegistryNode.getLogger().isLoggable( Level.FINEST ) )
        {
            ServiceRegistryNode.getLogger().log( Level.FINEST, "aspectChanged " + event.toString() );
        }

        String objectType = myDomainEntity.getType().getName();
        EventChannelURL url = event.getEventChannel();
        AspectType aspectType = url.getAspectType();
        String aspectName = aspectType.getName();
        if( objectType.equals( ServiceRegistryNode.MOFCLI_OBECT_TYPE ) )
        {
            // Aspect names are matched by substring and checked in this order, and only the first
            // matching branch runs.
            if( -1 != aspectName.indexOf( ServiceRegistryNode.COMMON_ASPECT ) )
            {
                // if the entity has changed name
                setRegistryPathAndDisplayNameAndShortDescription();
            }
            else if( -1 != aspectName.indexOf( ServiceRegistryNode.FM_TOPOLOGY_ASPECT ) )
            {
                // if the entity has changed icon
                setIconType();
            }
            else if( -1 != aspectName.indexOf( ServiceRegistryNode.MAINTENANCE_MODE )
                || -1 != aspectName.indexOf( ServiceRegistryNode.ALARM_STATES ) )
            {
                // The status icon is recomputed before the icon change events fire, so a listener
                // reading getStatusIcon sees the new one.
                updateNodeStatusIcon();
                updateIcon();
                ServiceRegistryNode.LOGGER.log(Level.FINEST, "Aspect changed for object : {0} is {1}",
                    new Object[] {getDomainEntityDisplayName(), aspectName});

            } // end of else if

            else if( -1 != aspectName.indexOf( ServiceRegistryNode.NE_SUB_TYPE ) )
            {
                // if the fm Subtype has been changed
                setServiceRegistryPath();
            }
        }

        else
        {
            // General non cmtl objects
            // if the entity has changed name
            setRegistryPathAndDisplayNameAndShortDescription();
            // if the entity has changed icon
            setIconType();
        }

        // For all objects for their specific aspects change the property values
        // according to the change in aspect
        processPropertyChange( mySheet, aspectName );
        // After the property refresh, the node checks whether it still belongs under its parent.
        Node parent = getParentNode();
        if( parent instanceof ServiceRegistryNode ) {
            // The parent's children are taken to be DomainEntityChildrenIF. Their relation names
            // the foreign key that links this entity to the parent.
            DomainEntityChildrenIF ch = (DomainEntityChildrenIF) parent.getChildren();
            DomainEntity entity = event.getEntity();
            String relation = ch.getRelation();
            DomainEntity parentEntity = ( (ServiceRegistryNode) parent ).getDomainEntity();
            RelationshipType type = parentEntity.getType().getRelationship( relation );
            RelationshipKey fk = type.getForeignKey();
            try {
                try {
                    // Only a change of the aspect that holds the foreign key can move the entity.
                    if( aspectType.equals( fk.getAspectType( entity ) ) ) {
                        Object parentObj = fk.getAttributeValue( entity );
                        if( !parentEntity.equals( parentObj ) ) {
                            // super.destroy() removes only this node; the overridden destroy()
                            // would also queue the domain entity for deletion. The node goes
                            // because the foreign key on the changed aspect no longer points at
                            // the parent's entity.
                            super.destroy();
                        }
                    }
                } catch( AgentException e ) {
                    ErrorManager.getDefault().notify( ErrorManager.INFORMATIONAL, e );
                } catch( EntityDeletedException e ) {
                    // A deletion reported while the foreign key is read also ends the node, again
                    // without queueing the entity for deletion.
                    super.destroy();
                    getLogger().log( Level.FINEST,
                        "aspectChanged...If the entity is deleted in between,Node can be destroyed  " + e.getMessage() );
                }
            } catch( IOException e ) {
                ErrorManager.getDefault().notify( ErrorManager.INFORMATIONAL, e );
            }
        } else if( ( parent != null ) && // so root nodes are not
            // deleted on aspectChange
            ( parent.getChildren() instanceof DomainEntityChildrenIF ) ) {
            DomainEntityChildrenIF ch = (DomainEntityChildrenIF) parent.getChildren();
            DomainEntity entity = event.getEntity();
            String relation = ch.getRelation();
            RelationshipType type = entity.getType().getRelationship( relation );
            RelationshipKey fk = type.getForeignKey();
            try {
                try {
                    if( !fk.isRoot( entity ) ) {
                        // A node in a root list is dropped once its entity is no longer a root of
                        // the relation; super.destroy() leaves the entity itself untouched.
                        super.destroy();
                    }
                } catch( AgentException e ) {
                    ErrorManager.getDefault().notify( ErrorManager.INFORMATIONAL, e );
                } catch( EntityDeletedException e ) {
                    super.destroy();
                    getLogger().log( Level.FINEST,
                        "aspectChanged...If the entity is deleted in between,Node can be destroyed  " + e.getMessage() );
                }
            } catch( IOException e ) {
                ErrorManager.getDefault().notify( ErrorManager.INFORMATIONAL, e );
            }
        }
    }

    private void processPropertyChange( Sheet mySheet, String aspectName ) {
        if( mySheet != null ) {
            // The parameter shadows the field, and the set is looked up in getSheet(). An aspect
            // not shown in the sheet fires no events.
            Sheet.Set sheetSet = getSheet().get( aspectName );
            Node.Property[] properties = sheetSet == null ? new Node.Property[0] : sheetSet.getProperties();
            // scan through all the properties of the modified aspect
            for( int i = 0; i < properties.length; i++ ) {
                Node.Property property = properties[i];
                firePropertyChangeEvent( property );
            }
        }
    }

    private void setRegistryPathAndDisplayNameAndShortDescription() {
        setServiceRegistryPath();
        try {
            // super.setName is used below, not setName, so a name change coming from the entity is
            // not posted back as a rename of that same entity.
            setDisplayName( myDomainEntity.getDisplayName() );
            // needed to set the node name
            super.setName( myDomainEntity.getDisplayName() );
            String shortDescription = getShortDescription();
            setShortDescription( shortDescription );
        } catch( EntityDeletedException e ) {
            ServiceRegistryNode.getLogger().log( Level.FINEST, "aspectChanged " + e.getMessage() );
        } catch( Exception e ) {
            ErrorManager.getDefault().notify( ErrorManager.EXCEPTION, e );
        }
    }

    private void setServiceRegistryPath() {
        // The whole cache is dropped, not only this entity's entry, so the new paths are
        // recomputed here and other nodes recompute theirs on next use. The cache is never null
        // here because every constructor has already filled it.
        myRegistryPathCache.clear();
        setPaths( ServiceRegistryNode.getCachedPath( ServiceRegistryNode.getServiceRegistryPaths( myDomainEntity ) ) );
    }

    private void updateIcon() {
        fireIconChange();
        fireOpenedIconChange();
    }

    /**
     * setIconName is called only when the name really changed, with null included.
     */
    private void setIconType() {
        try {
            String oldIconName = getIconName();
            String newIconName = myDomainEntity.getIconName();
            if( newIconName != null ) {
                if( !newIconName.equals( oldIconName ) ) {
                    setIconName( newIconName );
                }
            } else {
                if( oldIconName != null ) {
                    setIconName( null );
                }
            }
        } catch( EntityDeletedException e ) {
            ServiceRegistryNode.getLogger().log( Level.FINEST, "aspectChanged " + e.getMessage() );
        } catch( Exception e ) {
            ErrorManager.getDefault().notify( ErrorManager.EXCEPTION, e );
        }
    }

    public void aspectRemoved( DomainEntityEvent event ) {
        if( ServiceRegistryNode.getLogger().isLoggable( Level.FINEST ) ) {
            ServiceRegistryNode.getLogger().log( Level.FINEST, "aspectRemoved " + event.toString() );
        }
        // not every node shows all the aspects
        if( mySheet != null ) {
            EventChannelURL url = event.getEventChannel();
            AspectType aspectType = url.getAspectType();
            String aspectName = aspectType.getName();
            mySheet.remove( aspectName );
        }
    }

    public void entityCreated( DomainEntityEvent event ) {
        if( ServiceRegistryNode.getLogger().isLoggable( Level.FINEST ) ) {
            ServiceRegistryNode.getLogger().log( Level.FINEST, "entityCreated Event ignored " + event.toString() );
        }
    }

    /**
     * @return void
     * @throws EntityDeletedException
     * @throws AgentException
     */
    private void prepareNodeStatusIcon() throws EntityDeletedException, AgentException {
        Object objectType = myDomainEntity.getType().getName();
        if( ServiceRegistryNode.MOFCLI_OBECT_TYPE.equals( objectType ) )
        {
            if( isAspectCached( MAINTENANCE_MODE ) ) {
                // checking the current state of the maintenance button.
                // the maintenance mode shall be one of the following:
                // OFF,ON_ROOT,ON_CHILD,ON_ELEMENT,ON_CHILD_ELEMENT
                Object mamo = getAttributeValue( MAINTENANCE_MODE, MAINTENANCE_MODE_ATTRIBUTE );
                log( mamo, "For Domain Entity Object : {0}, Maintenance Mode is {1} " );

                // Maintenance mode wins over alarms. The alarm icon is considered only when the
                // mode is null or OFF.
                if( isNodeUnderMaintenanceMode( mamo ) ) {
                    setMaintenanceModeIcon( mamo );
                } else {
                    setAlarmStatesIconIfCached();
                }

            } // end of outer if
            else // if aspect is not cached
            {
                // load when the entity is not cached yet or when it supports the maintenance mode aspect
                if( !myDomainEntity.isCached() || isAspectSupported( MAINTENANCE_MODE ) ) {
                    // If the entity is cached but lacks the maintenance aspect, nothing is loaded
                    // and the empty status icon stays.
                    loadAspects();
                }
            } // end of else
        } else {
            ServiceRegistryNode.LOGGER.log(Level.FINEST, "Domain Entity Object type is : {0}", objectType);
        }
    }

    /**
     * @return void
     * @throws EntityDeletedException
     * @throws AgentException
     */
    private void loadAspects() throws EntityDeletedException, AgentException {
        // The same listener is given to both loads. Each notification it receives recomputes the
        // icon from both aspects.
        AspectsListener aspectsListener = getNewAspectsListener();
        getAspectLoaderInstance().loadAspect( myDomainEntity, MAINTENANCE_MODE, aspectsListener );
        getAspectLoaderInstance().loadAspect( myDomainEntity, ALARM_STATES, aspectsListener );
    }

    /**
     * @return void
     * @throws EntityDeletedException
     * @throws AgentException
     */
    private void setAlarmStatesIconIfCached() throws EntityDeletedException, AgentException {
        if( isAspectCached( ALARM_STATES ) ) {
            setAlarmStateIcon();
        } else {
            getAspectLoaderInstance().loadAspect( myDomainEntity, ALARM_STATES, new AlarmStatesListener() );
        }
    }

    private String getDN() {
        return (String) myDomainEntity.getAttributeValue( DISTINGUISHED_NAME );
    }

    AspectsListener getNewAspectsListener() {
        return new AspectsListener();
    }

    AspectLoader getAspectLoaderInstance() {
        return AspectLoader.getDefault();
    }

    /**
     * @param aspect
     * @return
     */
    private boolean isAspectCached( String aspect ) {
        return myDomainEntity.isAspectCached( aspect );
    }// end of function is Cached

    class AspectsListener implements AspectLoader.Listener {
        public void notifyAspectsLoaded( DomainEntity entity, String[] aspects, Throwable failure ) {
            // checking the current state of the maintenance button.
            // the maintenance mode shall be one of the following:
            // OFF,ON_ROOT,ON_CHILD,ON_ELEMENT,ON_CHILD_ELEMENT
            Object mamo = getAttributeValue( MAINTENANCE_MODE, MAINTENANCE_MODE_ATTRIBUTE );
            if( isNodeUnderMaintenanceMode( mamo ) ) {
                setMaintenanceModeIcon( mamo );
            } else {
                // The failure argument is not examined. A failed load shows up as a null value,
                // which ends in no alarm icon.
                setAlarmStateIcon();
            }

        }
    }// end of class AspectsListener

    class AlarmStatesListener implements AspectLoader.Listener {
        public void notifyAspectsLoaded( DomainEntity entity, String[] aspects, Throwable failure ) {
            setAlarmStateIcon();
        }
    }// end of class AlarmStatesListener
    
    /**
     * Gets the domain entity display name.
     * @return the domain entity display name
     */
    private String getDomainEntityDisplayName() {
        // An empty name is returned when the entity is deleted or cannot be read.
        String nodeName = "";
        try {
            nodeName = myDomainEntity.getDisplayName();
        } catch( EntityDeletedException e ) {
            LOGGER.finest( e.toString() );
        } catch( AgentException e ) {
            LOGGER.log( Level.SEVERE, "Error while fetching display name.", e );
        }
        return nodeName;
    }

    /**
     * Updates node's status icon.
     */
    private void updateNodeStatusIcon() {
        if( isAspectSupported( MAINTENANCE_MODE ) ) {
            // checking the current state of the maintenance button.
            // the maintenance mode shall be one of the following:
            // OFF,ON_ROOT,ON_CHILD,ON_ELEMENT,ON_CHILD_ELEMENT
            Object mamo = getAttributeValue( MAINTENANCE_MODE, MAINTENANCE_MODE_ATTRIBUTE );
            if( isNodeUnderMaintenanceMode( mamo ) ) {
                setMaintenanceModeIcon( mamo );
            } else {
                setAlarmStateIcon();
            }
        }
    }

    /**
     * Checks whether domain entity supports given aspect.
     * @param aspect - aspect-name
     * @return true, if domain entity supports given aspect, false otherwise
     */
    private boolean isAspectSupported( String aspect ) {
        final String failedToCheckMsg = "Failed to check if aspect ";
        // Any failure counts as not supported.
        boolean isAspectSupported = false;
        try {
            isAspectSupported = myDomainEntity.isAspectSupported( aspect );
        } catch( EntityDeletedException e ) {
            LOGGER.log( Level.FINEST, e.toString() );
        } catch( AgentException e ) {
            LOGGER.log( Level.SEVERE, failedToCheckMsg + aspect + " is supported.", e );
        }
        return isAspectSupported;
    }

    /**
     * Sets the alarm state icon.
     */
    private void setAlarmStateIcon() {
        final String alarmAttribute = "maxAlarmSeverity";
        Object alarmState = getAttributeValue( ALARM_STATES, alarmAttribute );
        log( alarmState, "Alarm State for the Object : {0} is {1}" );
        // Only critical, major and minor have an icon. Any other severity, or null after a failed
        // read, clears the status icon.
        if( AlarmSeverities.CRITICAL.equals( alarmState ) ) {
            statusIcon = IconsUtil.getCriticalAlarmIcon();
        } else if( AlarmSeverities.MAJOR.equals( alarmState ) ) {
            statusIcon = IconsUtil.getMajorAlarmIcon();
        } else if( AlarmSeverities.MINOR.equals( alarmState ) ) {
            statusIcon = IconsUtil.getMinorAlarmIcon();
        } else {
            statusIcon = null;
        }
    }

    /**
     * Logs maintenance mode or alarm-state of domain entity.
     * @param object - maintenance mode OR alarm-state
     * @param message - message to be set
     */
    private void log( Object object, String message ) {
        if( LOGGER.isLoggable( Level.FINEST ) ) {
            // {0} in the message is the distinguished name and {1} the value. The name is fetched
            // only when FINEST is on.
            LOGGER.log( Level.FINEST, message, new Object[] { getDN(), object } );
        }
    }

    /**
     * Fetches attribute value for given attribute name & attribute-group.
     * @param attributeGroup - aspect name
     * @param attribute - attribute name
     * @return value of attribute
     */
    private Object getAttributeValue( String attributeGroup, String attribute ) {
        // This never throws. A deleted entity, an agent failure or a runtime exception gives null,
        // which the callers treat as OFF or as no alarm.
        Object attrValue = null;
        try {
            attrValue = myDomainEntity.getAttributeValue( attributeGroup, attribute );
        } catch( EntityDeletedException e ) {
            LOGGER.log( Level.FINEST, e.toString() );
        } catch( AgentException e ) {
            LOGGER.log( Level.SEVERE, "Error while fetching attribute value for : " + attribute + ".", e );
        } catch( RuntimeException exception ) {
            // A NullPointerException is logged only at INFO; other runtime failures are logged as
            // SEVERE.
            if( exception instanceof NullPointerException ) {
                LOGGER.log( Level.INFO, "DomainEntityBody could be cleared." );
                LOGGER.log( Level.FINEST, "DomainEntityBody could be cleared.", exception );
            } else {
                LOGGER.log( Level.SEVERE, "Error occurred.", exception );
            }
        }
        return attrValue;
    }

    /**
     * Sets status icon for Maintenance Mode.
     * @param mamo = Maintenance Mode State of Network Item ;
     */
    private void setMaintenanceModeIcon( Object mamo ) {
        // ON_ROOT, ON_ELEMENT and ON_CHILD_ELEMENT give the bold icon and ON_CHILD the light one.
        // Any other value leaves the previous status icon unchanged.
        if( isElementUnderMaintenance( mamo ) ) {
            statusIcon = IconsUtil.getMaintenanceModeBold();
        } else if( isChildNodeUnderMaintenance( mamo ) ) {
            statusIcon = IconsUtil.getMaintenanceModeLight();
        }
    }

    /**
     * Checks whether domain entity child-object is under maintenance.
     * @param mamo - maintenance mode
     * @return true, if domain child entity is under maintenance; false otherwise.
     */
    private boolean isChildNodeUnderMaintenance( Object mamo ) {
        return MaintenanceModes.ON_CHILD.equals( mamo );
    }

    /**
     * Checks whether domain entity object is under maintenance.
     * @param mamo - maintenance mode
     * @return true, if domain object is under maintenance; false otherwise.
     */
    private boolean isElementUnderMaintenance( Object mamo ) {
        return MaintenanceModes.ON_ROOT.equals( mamo ) || MaintenanceModes.ON_ELEMENT.equals( mamo )
            || MaintenanceModes.ON_CHILD_ELEMENT.equals( mamo );
    }

    public void entityDeleted( DomainEntityEvent event ) {
        ServiceRegistryNode.getLogger().log( Level.FINEST, "entityDeleted" );

        try {
            // if the event is "about" this entity, destroy your node
            if( event.getEntity().equals( myDomainEntity ) ) {
                // Only the node is destroyed here; the overridden destroy() would request deletion
                // of an entity that is already gone.
                super.destroy();
            }
        } catch( IOException ignored ) {
            ServiceRegistryNode.getLogger().log( Level.FINEST, "entityDeleted " + ignored.getMessage() );
        }
    }

    public void relationshipChanged( DomainEntityEvent event ) {
        if( ServiceRegistryNode.getLogger().isLoggable( Level.FINEST ) ) {
            ServiceRegistryNode.getLogger().log( Level.FINEST, "relationshipChanged Event ignored " + event.toString() );
        }
    }

    public void rootAdded( DomainEntityEvent event ) {
        if( ServiceRegistryNode.getLogger().isLoggable( Level.FINEST ) ) {
            ServiceRegistryNode.getLogger().log( Level.FINEST, "rootAdded Event ignored " + event );
        }
    }

    public void rootRemoved( DomainEntityEvent event ) {
        if( ServiceRegistryNode.getLogger().isLoggable( Level.FINEST ) ) {
            ServiceRegistryNode.getLogger().log( Level.FINEST, "rootRemoved Event ignored " + event );
        }
    }

    /**
     * ************************************************************************
     * Node methods
     * ***********************************************************************
     */
    public boolean canCopy() {
        return true;
    }

    public boolean canCut() {
        return false;
    }

    public boolean canDestroy() {
        boolean delete = false;

        DeleteCookie deleteCookie = getDeleteCookie();
        if( deleteCookie != null )
            delete = deleteCookie.isDeleteAllowed( getDomainEntity() );
        return delete;
    }

    public boolean canRename() {
        boolean allowed = false;

        RenameCookie cookie = getCookie( RenameCookie.class );
        if( cookie != null )
            allowed = cookie.isRenameAllowed( getDomainEntity() );
        return allowed;
    }

    /**
     * Registers this node as a weak listener of its domain entity.
     */
    public void createListener() {
        try {
            WeakDomainEntityListener.register( myDomainEntity, this );
        } catch( Exception e ) {
            // possibly throws EntityDeletedException but there's nothing
            // we can do about it here
            ErrorManager.getDefault().getInstance( PACKAGE_NAME ).notify( ErrorManager.INFORMATIONAL, e );
        }
    }

    public void createListenerNoBlock() {
        try {
            EventDispatcher.getDefault().post( new Runnable() {
                    public void run() {
                        try {
                            WeakDomainEntityListener.register( myDomainEntity, ServiceRegistryNode.this );
                        } catch( Exception e ) {
                            // possibly throws EntityDeletedException but there's nothing
                            // we can do about it here
                            ErrorManager.getDefault().getInstance( PACKAGE_NAME ).notify( ErrorManager.INFORMATIONAL, e );
                        }
                    }
                } );
        } catch( Exception e ) {
            // possibly throws EntityDeletedException but there's nothing
            // we can do about it here
            ErrorManager.getDefault().getInstance( PACKAGE_NAME ).notify( ErrorManager.INFORMATIONAL, e );
        }
    }

    public void destroy() {
        try {
            // Deletion of the entity is requested only when the delete cookie allows it. The node
            // itself is destroyed either way, and failures are reported as warnings, not thrown.
            DeleteCookie deleteCookie = getDeleteCookie();
            if( deleteCookie != null ) {
                if( deleteCookie.isDeleteAllowed( getDomainEntity() ) ) {
                    // queue the entity for deletion before the node itself is destroyed
                    EntityDeletionQueueManager.getDefault().requestDeletion( this );
                }
            }

            super.destroy();
        } catch( Exception e ) {
            ErrorManager.getDefault().notify( ErrorManager.WARNING, e );
        }
    }

    /**
     * *************************************************************************
     * Object methods
     * ************************************************************************
     */
    @Override
    public boolean equals( Object obj ) {
        // Nodes are equal when their entity keys are, so two nodes for one entity count as the
        // same. hashCode uses the same key.
        boolean same = ( this == obj );
        if( !same ) {
            if( obj instanceof ServiceRegistryNode ) {
                ServiceRegistryNode node = (ServiceRegistryNode) obj;
                same = getDomainEntityKey().equals( node.getDomainEntityKey() );
            }
        }
        return same;
    }

    public void firePropertyChangeEvent( final Node.Property property ) {
        // Deferred to the Swing event thread. The value is read when the runnable runs, not when
        // it was queued.
        SwingUtilities.invokeLater( new Runnable() {
                public void run() {
                    try {
                        firePropertyChange( property.getName(), null, property.getValue() );
                    } catch( IllegalAccessException e ) {
                        ErrorManager.getDefault().notify( ErrorManager.INFORMATIONAL, e );
                    } catch( InvocationTargetException e ) {
                        ErrorManager.getDefault().notify( ErrorManager.INFORMATIONAL, e );
                    }
                }
            } );
    }

    public String getAdaptationId() {
        O2mlKey o2mlKey = getDomainEntityKey().getO2mlKey();
        // Entities without a valid O2ML key get this fixed text. The other O2ML getters do the
        // same.
        String adaptationId = "O2ML Key Not Supported";
        if( o2mlKey.isValid() ) {
            adaptationId = o2mlKey.getAdaptationId();
        }
        return adaptationId;
    }

    public String getAdaptationRelease() {
        O2mlKey o2mlKey = getDomainEntityKey().getO2mlKey();
        String adaptationRelease = "O2ML Key Not Supported";
        if( o2mlKey.isValid() ) {
            adaptationRelease = o2mlKey.getAdaptationRelease();
        }
        return adaptationRelease;
    }

    public String getClassDefId() {
        O2mlKey o2mlKey = getDomainEntityKey().getO2mlKey();
        String classDefId = "O2ML Key Not Supported";
        if( o2mlKey.isValid() ) {
            classDefId = o2mlKey.getClassDefId();
        }
        return classDefId;
    }

    public DomainEntity getDomainEntity() {
        return myDomainEntity;
    }

    public DomainEntityKey getDomainEntityKey() {
        return myDomainEntity.getKey();
    }

    public String[] getKey() {
        O2mlKey o2mlKey = getDomainEntityKey().getO2mlKey();
        String[] keys = new String[] { "O2ML Key Not Supported" };
        if( o2mlKey.isValid() ) {
            keys = o2mlKey.getKeys();
        }
        return keys;
    }

    public Image getOpenedIcon( int type ) {
        int size = getIconSize( type );
        Image image = super.getOpenedIcon( type );

        // The paths are joined with '/' into one lookup path. Example: ["x", "y"] gives "x/y".
        String[] paths = getPaths();
        StringBuffer path = new StringBuffer();
        if( paths.length > 0 ) {
            path.append( paths[0] );
        }

        for( int i = 1; i < paths.length; i++ ) {
            path.append( '/' );
            path.append( paths[i] );
        }

        ExtensibleIcons icons = ExtensibleIcons.getInstance( path.toString(), true );
        String[] names = icons.getAllIconNames( size );

        for( int i = 0; i < names.length; i++ ) {
            // The first icon whose name ends in OPEN replaces the superclass icon; if there is
            // none, the superclass icon is kept.
            if( names[i].endsWith( "OPEN" ) ) {
                image = icons.getIcon( names[i], size ).getImage();
                break;
            }
        }

        return image;
    }

    public Action getPreferredAction() {
        return MenuUtils.findActiveContextAction( OpenActionTag.class, new Node[] { this } );
    }

    /**
     * @return tooltip of the domain entity as short description
     */
    public String getShortDescription() {
        String tooltip = super.getShortDescription();
        // The tooltip is computed once and stored as the short description. An unavailable tooltip
        // stores "", so the cookie is not asked again; init clears the value to null to force
        // this.
        if( tooltip == null ) {
            TooltipCookie cookie = getCookie( TooltipCookie.class );

            if( ( cookie != null ) && cookie.isTooltipAvailable( getDomainEntity() ) ) {
                try {
                    tooltip = cookie.getTooltip( getDomainEntity() );
                    setShortDescription( tooltip );
                } catch( AgentException e ) {
                    ErrorManager.getDefault().notify( ErrorManager.INFORMATIONAL, e );
                }
            } else {
                tooltip = "";
                setShortDescription( "" );
            }
        }

        return tooltip;
    }

    public int hashCode() {
        return getDomainEntityKey().hashCode();
    }

    public void notifyEntityLoaded( DomainEntity entity, Throwable failure ) {
        assert getDomainEntity().equals( entity );

        // we remove the status sheet only once
        if( mySheet.get( ServiceRegistryNode.STATUS_SHEET ) != null ) {
            Node.PropertySet[] statusPropertSet = mySheet.toArray();
            mySheet.remove( ServiceRegistryNode.STATUS_SHEET );

            if( failure != null ) {
                createErrorSheet( mySheet, failure );
            } else {
                createAspectSheet( mySheet );
            }

            Node.PropertySet[] updatedPropertySet = mySheet.toArray();
            // Listeners get the sets from before and after the swap. fireNameChange makes views
            // redraw the node.
            firePropertySetsChange( statusPropertSet, updatedPropertySet );
            fireNameChange( null, null );
        }
    }

    public void setName( String s ) {
        // Renaming is asynchronous. The request runs on the event dispatcher, and doSetName
        // renames the domain entity through the rename cookie. Code that only needs to change the
        // node label must call super.setName instead, as init and the aspect handlers do.
        EventDispatcher.getDefault().post( new RenameRequest( s ) );
    }

    public void setProperty( String name, Object value ) {
        // Fires a change with an unknown old value; the value itself is not stored on the node.
        firePropertyChange( name, null, value );
    }

    public String toString() {
        return getDisplayName();
    }

    /**
     * Add an attribute to sheet, to make a property of the attribute.
     * Invisible attributes are only added when the debug mode system property is set.
     *
     * @param sheetSet sheet set to which properties should be added
     * @param attribute AttributeType from which property should be constructed
     */
    private void addAttributeToSheet( Sheet.Set sheetSet, AttributeType attribute ) {
        boolean show = attribute.isVisible();

        // Invisible attributes are shown whenever the debug system property is present, whatever
        // its value.
        if( !show && !System.getProperties().containsKey( DEBUGMODE_PROPERTY ) ) {
            return;
        }

        sheetSet.put( new SRNodeProperty( attribute ) );
    }

    /**
     * Checks with the edit cookie whether the domain entity may be edited.
     *
     * @return true if editing is allowed or no edit cookie is available
     */
    private boolean canEdit() {
        // No edit cookie means editing is allowed, while canDestroy and canRename answer false
        // when their cookie is missing.
        boolean myEditcheck = true;
        EditCookie editCookie = getEditCookie();
        if( editCookie != null ) {
            myEditcheck = editCookie.isEditAllowed( getDomainEntity() );
        }
        return myEditcheck;
    }

    /**
     * Go through MDL model and create properties from all attributes.
     */
    private void createAspectSheet( Sheet sheet ) {
        try {
            // pin only if the entity is already cached
            Pin pin = myDomainEntity.pinIfCached( true );
            // if not loaded
            if( pin == null ) {
                // load the entity; the aspect properties are filled
                // in when the entity loaded event arrives
                EntityLoader.getDefault().loadEntity( getDomainEntity(), this );
                // Until the load finishes, the sheet holds only the status set, which
                // notifyEntityLoaded then replaces.
                createLoadingSheet( mySheet );
            }
            // if loaded
            else {
                String[] aspectNames = myDomainEntity.getSupportedAspects();
                // add all properties
                for( int i = 0; i < aspectNames.length; i++ ) {
                    if( ServiceRegistryNode.getLogger().isLoggable( Level.FINEST ) )
                    {
                        ServiceRegistryNode.getLogger().log( Level.FINEST,
                            "aspectNames[" + i + "]= " + aspectNames[i] );
                    }
                    addAspectSpecificAttributesToSheet( sheet, aspectNames[i], myDomainEntity );
                }

                // then unpin
                myDomainEntity.unpin( pin );
            }
        } catch( EntityDeletedException e ) {
            ServiceRegistryNode.getLogger().log( Level.FINEST, "createAspectSheet" + e.getMessage() );
        } catch( Exception e ) {
            ErrorManager.getDefault().notify( ErrorManager.INFORMATIONAL, e );
        }

    }

    private void createErrorSheet( Sheet sheet, Throwable t ) {
        Sheet.Set set = new Sheet.Set();

        // Both status sheets use the name STATUS_SHEET, which notifyEntityLoaded looks for.
        set.setName( ServiceRegistryNode.STATUS_SHEET );
        set.setDisplayName( NbBundle.getMessage( ServiceRegistryNode.class, "ServiceRegistryNode.StatusSheet" ) );
        set.setShortDescription( NbBundle.getMessage( ServiceRegistryNode.class,
                "ServiceRegistryNode.StatusSheet.Description" ) );

        String name = NbBundle.getMessage( ServiceRegistryNode.class, "ServiceRegistryNode.StatusSheet.Error" );
        String description = NbBundle.getMessage( ServiceRegistryNode.class,
                "ServiceRegistryNode.StatusSheet.Description" );
        set.put( new PropertySupport.ReadOnly( ServiceRegistryNode.ERROR_PROP, String.class, name, description ) {
                public Object getValue() {
                    return t.getLocalizedMessage();
                }
            } );
        sheet.put( set );
    }

    private void createLoadingSheet( Sheet sheet ) {
        Sheet.Set set = new Sheet.Set();

        set.setName( ServiceRegistryNode.STATUS_SHEET );
        set.setDisplayName( NbBundle.getMessage( ServiceRegistryNode.class, "ServiceRegistryNode.StatusSheet" ) );
        set.setShortDescription( NbBundle.getMessage( ServiceRegistryNode.class,
                "ServiceRegistryNode.StatusSheet.Description" ) );

        String name = NbBundle.getMessage( ServiceRegistryNode.class, "ServiceRegistryNode.StatusSheet.Loading" );
        String description = NbBundle.getMessage( ServiceRegistryNode.class,
                "ServiceRegistryNode.StatusSheet.Description" );
        // The loading property shows the current time on each read.
        set.put( new PropertySupport.ReadOnly( ServiceRegistryNode.LOADING_PROP, Date.class, name, description ) {
                public Object getValue() {
                    return new Date();
                }
            } );
        sheet.put( set );
    }

    /**
     * Does the actual work changing node name. For details see {@link ServiceRegistryNode#setName}.
     * @param s
     */
    private void doSetName( String s ) {
        String name = s;
        // Without a rename cookie only the node label changes, and the blank-name check below
        // never runs.
        if( name == null ) {
            name = ""; // NOI18N
        }
        String newName = name.trim();
        String oldName = getName();
        // The new name is applied before the cookie rename so it shows at once. On any failure
        // both the node name and the display name go back to oldName.
        super.setName( newName );
        setDisplayName( newName ); // for root nodes name is not changed
        RenameCookie cookie = getRenameCookie();
        if( cookie != null ) {
            try {
                // A blank name is rejected by throwing inside the try, so it takes the same
                // restore-and-report path as a failed rename. Example: "  " trims to "" and the
                // old name stays.
                if( newName.length() == 0 ) {
                    String message = NbBundle.getMessage( ServiceRegistryNode.class, "ServiceRegistryNode.EmptyName" );
                    IllegalArgumentException e = new IllegalArgumentException( message );
                    // I18N-ized already above, if needed don't log here
                    ErrorManager.getDefault().annotate( e, message );
                    throw e;
                }
                cookie.rename( getDomainEntity(), newName );
            } catch( java.lang.Exception e ) {
                // Restoring old name
                super.setName( oldName );
                super.setDisplayName( oldName );
                // Only an agent failure caused by an illegal argument opens a modal error dialog.
                // Every other failure, including the blank name above, goes to the error manager.
                if( e instanceof AgentException && e.getCause() instanceof OssIllegalArgumentException ) {
                    LOGGER.log( Level.SEVERE, e.getMessage(), e );
                    DialogDescriptor dd = createDialogDescriptor( NbBundle.getMessage( ServiceRegistryNode.class,
                                "ServiceRegistryNode.WarningMessage" ),
                            NbBundle.getMessage( ServiceRegistryNode.class, "LBL_Error" ) );
                    Dialog dialog = DialogDisplayer.getDefault().createDialog( dd );
                    dialog.setIconImage( WindowManager.getDefault().getMainWindow().getIconImage() );
                    dialog.pack();
                    dialog.setVisible( true );
                } else {
                    ErrorManager.getDefault().getInstance( ServiceRegistryNode.class.getName() ).notify(
                        ErrorManager.ERROR, e );
                }
            }
        }
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    private DialogDescriptor createDialogDescriptor( String message, String title ) {
        DialogDescriptor dialogDescriptor = new DialogDescriptor( message, title );
        DFButton closeButton = getButton( NbBundle.getMessage( ServiceRegistryNode.class, "Close" ) );
        closeButton.setFocusable( true );
        dialogDescriptor.setOptions( new Object[] { closeButton } );
        dialogDescriptor.setClosingOptions( new Object[] { closeButton } );
        dialogDescriptor.setModal( true );
        dialogDescriptor.setOptionsAlign( DialogDescriptor.BOTTOM_ALIGN );
        dialogDescriptor.setMessageType( DialogDescriptor.ERROR_MESSAGE );
        return dialogDescriptor;
    }

    DFButton getButton( String buttonText ) {
        return new DFButton( buttonText );
    }

    RenameCookie getRenameCookie() {
        return getCookie( RenameCookie.class );
    }

    private synchronized DeleteCookie getDeleteCookie() {
        DeleteCookie cookie = null;
        // The lookup result is cached per registry path list, including null, so a missing cookie
        // is not looked up again. All nodes with an equal path list share what the first node
        // found. The key is the path list from init, which setServiceRegistryPath does not update.
        if( !theDeleteCookieCache.containsKey( myServiceRegistryPath ) ) {
            cookie = getCookie( DeleteCookie.class );
            theDeleteCookieCache.put( myServiceRegistryPath, cookie );
        } else {
            cookie = (DeleteCookie) theDeleteCookieCache.get( myServiceRegistryPath );
        }

        return cookie;
    }

    private synchronized ScopeCookie getScopeCookie() {
        ScopeCookie cookie = null;
        if( !theScopeCookieCache.containsKey( myServiceRegistryPath ) ) {
            cookie = getCookie( ScopeCookie.class );
            theScopeCookieCache.put( myServiceRegistryPath, cookie );
        } else {
            cookie = (ScopeCookie) theScopeCookieCache.get( myServiceRegistryPath );
        }

        return cookie;
    }

    synchronized EditCookie getEditCookie() {
        EditCookie cookie = null;
        if( !theEditCookieCache.containsKey( myServiceRegistryPath ) ) {
            cookie = getCookie( EditCookie.class );
            theEditCookieCache.put( myServiceRegistryPath, cookie );
        } else {
            cookie = (EditCookie) theEditCookieCache.get( myServiceRegistryPath );
        }

        return cookie;
    }

    private int getIconSize( int type ) {
        // Both 16x16 kinds give 16, and every other type gives 32.
        return ( ( type == BeanInfo.ICON_COLOR_16x16 ) || ( type == BeanInfo.ICON_MONO_16x16 ) ) ? 16 : 32;
    }

    private void init( DomainEntity entity ) throws EntityDeletedException {
        try {
            myServiceRegistryPath = ServiceRegistryNode.getServiceRegistryPaths( entity );
            myDomainEntity = entity;
            // clear the short description
            setShortDescription( null );
            // call method on the node to set the display name
            // call method on the node to set the NODE name
            setDisplayName( entity.getDisplayName() );
            // super.setName sets the node name without posting a rename request to the entity.
            super.setName( entity.getDisplayName() );
            String iconName = entity.getIconName();
            // Interned so that equal icon names on many nodes share one String instance.
            setIconName( iconName != null ? iconName.intern() : null );
            // Registered last, so events only arrive after the entity and path fields are set.
            createListener();
            if( ServiceRegistryNode.getLogger().isLoggable( Level.FINEST ) ) {
                ServiceRegistryNode.getLogger().log( Level.FINEST, "Created Node with path: " + myServiceRegistryPath );
            }
        } catch( ModelException me ) {
            ErrorManager.getDefault().notify( ErrorManager.INFORMATIONAL, me );
        } catch( AgentException e ) {
            ErrorManager.getDefault().notify( ErrorManager.EXCEPTION, e );
        } catch( RuntimeException exception ) {
            // a missing entity is only logged; other runtime exceptions are reported as severe
            if( null == entity ) {
                LOGGER.log( Level.INFO, "DomainEntity is deleted." );
                LOGGER.log( Level.FINEST, "DomainEntity is null.", exception );
            } else {
                LOGGER.log( Level.SEVERE, "Runtime Exception occured.", exception );
            }
        }
    }

    /**
     * Initialize fields based on pre-fetched node information.
     *
     * @param info the pre-fetched node information.
     */
    private void init( SRNodeInfo info ) {
        myServiceRegistryPath = Arrays.asList( info.getPath() );
        myDomainEntity = info.getDomainEntity();
        // clear the short description
        setShortDescription( null );
        // call method on the node to set the display name
        // call method on the node to set the NODE name
        setDisplayName( info.getDisplayName() );
        super.setName( info.getDisplayName() );
        String iconName = info.getIconName();
        setIconName( iconName != null ? iconName.intern() : null );

        // Registration is posted to the event dispatcher so node creation does not wait for it.
        // Events fired before it runs are not received.
        createListenerNoBlock();

        try {
            // Only nodes built from SRNodeInfo compute a status icon at creation. Other nodes get
            // one only on a later maintenance or alarm aspect change.
            prepareNodeStatusIcon();
        } catch( EntityDeletedException e ) {
            ErrorManager.getDefault().notify( e );
        } catch( AgentException e ) {
            ErrorManager.getDefault().notify( e );
        }
        if( ServiceRegistryNode.getLogger().isLoggable( Level.FINEST ) ) {
            ServiceRegistryNode.getLogger().log( Level.FINEST, "Created Node with path: " + myServiceRegistryPath );
        }

    }

    /**
     * Create a property sheet fill it with properties given by underlying bean
     * information.
     *
     * @return the initialized or created sheet
     */
    protected Sheet createSheet() {
        assert( SwingUtilities.isEventDispatchThread() ) : "createSheet() must be executed on Swing event thread";

        // We need FIRST to obtain the superclass sheet
        mySheet = super.createSheet();

        // Without a scope cookie, editScope keeps its previous value, which is true for a new
        // node. Every property's canWrite reads it.
        ScopeCookie scopeCookie = getScopeCookie();
        if( scopeCookie != null ) {
            getLogger().log( Level.FINE, "doing a scope check for edit property before creating property sheet" );
            editScope = scopeCookie.isEditAllowed( this );
        } // end of if

        createAspectSheet( mySheet ); // create for logical aspect based properties support

        // Return the result
        return mySheet;
    }

    // End Sheet operations

    /**
     * passing a pinned entity
     */
    void addAspectSpecificAttributesToSheet( Sheet s, String aspectId, DomainEntity entity ) throws ModelException,
        EntityDeletedException {
        Sheet.Set sheetSet = new Sheet.Set();
        // The set is named by aspect id so that aspectRemoved and processPropertyChange can find
        // it by that name.
        sheetSet.setName( aspectId );
        AspectType aspect = entity.getType().getAspect( aspectId );
        AttributeType[] attributes = aspect.getAttributes();
        // Arrays.sort on objects needs AttributeType to be Comparable, and the property order
        // follows that natural order.
        Arrays.sort( attributes );
        sheetSet.setDisplayName( aspect.getDisplayName() );

        if( aspect.getDescription() != null ) {
            sheetSet.setShortDescription( aspect.getDescription() );
        }

        if( ServiceRegistryNode.getLogger().isLoggable( Level.FINEST ) ) {

            ServiceRegistryNode.getLogger().log( Level.FINEST, "adding " + aspect.getDisplayName() );
        }

        for( int i = 0; i < attributes.length; i++ ) {
            if( ServiceRegistryNode.getLogger().isLoggable( Level.FINEST ) ) {
                ServiceRegistryNode.getLogger().log( Level.FINEST, "adding attribute " + attributes[i] );
            }

            addAttributeToSheet( sheetSet, attributes[i] );
        }

        // An aspect whose attributes are all hidden adds no empty set.
        if( sheetSet.getProperties().length > 0 ) {
            s.put( sheetSet );

        }
    }

    class RenameRequest implements Runnable {
        private String myNewName;

        public RenameRequest( String name ) {
            myNewName = name;
        }

        public void run() {
            doSetName( myNewName );
        }
    }

    /**
     * Batch update support: property values are stored on a modifiable clone of the entity,
     * and clones of nodes of the same type are collected and updated together.
     */
    class SRBatchUpdate implements BatchUpdate {
        private DomainEntity myClone;
        private Pin myPin;
        private EntitySet myUpdateSet;

        public boolean coalesce( BatchUpdate next ) {
            unpin(); // we don't need the pin any longer
            // Updates coalesce only with the next update of a node whose entity type is the very
            // same instance, compared with ==. Two nodes without an entity both give null and also
            // coalesce.
            boolean coalesce = ( next instanceof SRBatchUpdate ) && ( ( (SRBatchUpdate) next ).getType() == getType() );

            if( coalesce ) {
                // If the updates are coalesced, the node who is responsible for updating will add its
                // own modified clone to a collection of entities updated together and pass it over to its
                // coalesced partner for processing
                if( myUpdateSet == null ) {
                    // The set of clones travels along the chain of coalesced updates. Each node
                    // adds its own clone, hands the set on and keeps no reference, so exactly one
                    // holder owns it at a time. Example: three nodes of one type leave the last
                    // one holding three clones.
                    myUpdateSet = new EntitySet( myClone );
                } else {
                    myUpdateSet.add( myClone );
                }

                ( (SRBatchUpdate) next ).passUpdateList( myUpdateSet );
                myUpdateSet = null;
            }

            return coalesce;
        }

        /**
         * Adds the own clone to the collected entities and posts their update.
         */
        public void finishSaving() {
            try {
                unpin();
                if( myUpdateSet == null ) {
                    myUpdateSet = new EntitySet( myClone );
                } else {
                    myUpdateSet.add( myClone );
                }

                // Update all of the collected entities in one batch.
                EntitySet set = myUpdateSet;
                myUpdateSet = null;

                // The whole collected set goes to the model in one update on the request processor
                // thread. The pin has already been released at this point.
                RequestProcessor.getDefault().post( new UpdateRequest( set ) );
            } catch( Exception e ) {
                ErrorManager.getDefault().getInstance( PACKAGE_NAME ).notify( ErrorManager.EXCEPTION, e );
            }
        }

        public void savePropertyValue( Node.Property property, Object value ) {
            try {
                Object objectValue = value;
                if( property.canWrite() ) {
                    Object origVal = property.getValue();
                    // A null original value always counts as changed. Otherwise only values that
                    // differ by equals are written to the clone.
                    if( origVal == null || origVal.equals( objectValue ) == false ) {
                        // Property names have the form aspect@attribute (see SRNodeProperty), so
                        // index 0 is the aspect and index 1 the attribute.
                        String[] attribute = property.getName().split( ATTRIBUTE_DELIMITER );

                        //can be modfied to handle AttributeValue if required
                        if( objectValue instanceof AttributeValue ) {
                            // An invalid AttributeValue leaves the clone untouched for this
                            // property.
                            if( !( (AttributeValue) objectValue ).isValid() ) {
                                return;
                            }

                            objectValue = ( (AttributeValue) objectValue ).getValue();

                            objectValue = removeWhiteSpaces( property, objectValue );
                        }

                        myClone.setAttributeValue( attribute[0], attribute[1], objectValue );
                    }
                }

            } catch( Exception e ) {
                // possibly throws EntityDeletedException or
                // IllegalAccessException but there's nothing
                // we can do about it here
                ErrorManager.getDefault().getInstance( PACKAGE_NAME ).notify( ErrorManager.EXCEPTION, e );
            }
        }

        Object removeWhiteSpaces( Node.Property property, Object o ) {
            Object value = o;
            if( property.getName().endsWith( "hostName" ) && value != null ) {
                // A property whose name ends in hostName is stored as the trimmed string form of
                // its value, so a non-string value becomes a String. Only this batch path trims;
                // SRNodeProperty.setValue does not.
                value = value.toString().trim();
            }
            return value;
        }

        public void startSaving() {
            try {
                // Pin and clone belong together. The pin is released in coalesce or finishSaving.
                // On failure it is released right here, before the exception leaves as an
                // IllegalStateException with the original as its cause.
                myPin = myDomainEntity.pin();
                myClone = myDomainEntity.getModifiableClone();
            } catch( Exception e ) {
                unpin();

                IllegalStateException ise = new IllegalStateException( e.getMessage() );
                ise.initCause( e );
                throw ise;
            }
        }

        /**
         * Entity type used to decide whether two batch updates can be coalesced.
         */
        private DomainEntityType getType() {
            // null only when the node has no entity.
            return myDomainEntity == null ? null : myDomainEntity.getType();
        }

        private void passUpdateList( EntitySet updated ) {
            // The receiving node has not been through startSaving, so it pins its entity and takes
            // its clone here, before its own values arrive in savePropertyValue.
            startSaving(); // if we get updated set from another node, then we did not call startSaving()
            myUpdateSet = updated;
        }

        private void unpin() {
            if( myPin != null ) {
                myDomainEntity.unpin( myPin );
                myPin = null;
            }
        }
    }

    /**
     * PropertySupport implementation.
     */
    public final class SRNodeProperty extends PropertySupport implements EntityLoader.Listener,
        AspectLoader.Listener {
        private static final String ADAPTATION_ID_ATTRIBUTE = "adaptationID";
        private static final String RELEASE_ATTRIBUTE = "classRelease";
        private static final short STATE_STALE_REF = 3;
        private static final short STATE_ERROR = 2;
        private static final short STATE_LOADING = 1;
        private static final short STATE_OK = 0;

        private AttributeType myAttribute;

        private short myState = STATE_OK;

        private boolean specificEnable = true;
        private boolean isLoading;

        /**
         * @return the isLoading
         */
        public boolean isLoading() {
            return isLoading;
        }

        /**
         * @param isLoading the isLoading to set
         */
        public void setLoading( boolean isLoading ) {
            this.isLoading = isLoading;
        }

        /**
         * Constructor.
         *
         * @param attribute AttributeType backing this property
         */
        public SRNodeProperty( AttributeType attribute ) {
            // The name joins aspect and attribute with ATTRIBUTE_DELIMITER, for example
            // CommonAspect and hostName give "CommonAspect@hostName", and SRBatchUpdate splits it
            // back. Without a display name the attribute name is shown.
            super( attribute.getAspectType().getName() + ATTRIBUTE_DELIMITER + attribute.getName(),
                AttributeValue.class, attribute.getDisplayName() == null ? attribute.getName()
                                                                        : attribute.getDisplayName(), "Property", true,
                false );

            // making this AttributeValue of Comparable type
            setValue( "ComparableColumnTTV", Boolean.TRUE );

            myAttribute = attribute;

            EditCookie editCookie = getEditCookie();
            if( editCookie != null ) {
                // This is read once, when the property is built. A later change in the edit
                // cookie's answer is not seen by this property.
                specificEnable =
                    editCookie.isSpecificPropertyEnabled( ServiceRegistryNode.this.getDomainEntity(),
                        attribute.getName() );
            }

            String description = attribute.getDescription();

            if( ( description != null ) && ( description.length() > 0 ) ) {
                setShortDescription( description );
            }
        }

        /**
         * @return boolean indicating if that domain entity allows for type of
         *         operation
         */
        public boolean canWrite() {
            boolean writable = false;

            try {
                getEditCookie();
                Object val = getValue();
                // canWrite reads the value, so asking it can start an aspect or entity load.
                if( ( editScope ) && ( val instanceof AttributeValue ) &&
                        !ReadOnlyAttributeHelper.isAttributeReadOnly( myAttribute ) ) {
                    writable = ( (AttributeValue) val ).isValid() && ServiceRegistryNode.this.canEdit();

                    if( writable ) {
                        writable = myAttribute.isWritable() && ServiceRegistryNode.this.canEdit();
                    }
                }

                // When specificEnable holds, this second check is combined with the first result.
                // Writability then also needs the value's validity and the attribute's own
                // writable flag, besides editScope and canEdit().
                if( specificEnable && ( val instanceof AttributeValue ) &&
                        !ReadOnlyAttributeHelper.isAttributeReadOnly( myAttribute ) ) {
                    writable = writable && ( (AttributeValue) val ).isValid() && myAttribute.isWritable();
                }
            } catch( IllegalAccessException e ) {
                ErrorManager.getDefault().notify( ErrorManager.INFORMATIONAL, e );
            }

            return writable;
        }

        public String getAspectName() {
            return myAttribute.getAspectType().getName();
        }

        public ServiceRegistryNode getNode() {
            return ServiceRegistryNode.this;
        }

        /**
         * Getter for the property value.
         *
         * @exception IllegalAccessException cannot access the value
         * @return the object that represents the property value
         *
         */
        public Object getValue() throws IllegalAccessException {
            Object obj = null;

            try {
                // Error and loading states are sticky. Every read returns the shared placeholder
                // until notifyPropertyLoader resets the state.
                if( isState( STATE_ERROR ) )
                    return ServiceRegistryNode.NOT_AVAILABLE_VALUE;

                if( isState( STATE_LOADING ) ) {
                    return ServiceRegistryNode.LOADING_VALUE;
                }

                DomainEntity entity = ServiceRegistryNode.this.getDomainEntity();

                // Check to see if the aspect of the attribute is cached
                Aspect aspect = entity.getCachedAspect( myAttribute.getAspectType().getName() );

                // if aspect not cached, load the aspect
                if( aspect == null ) {
                    setLoading( true );
                    setState( STATE_LOADING );
                    obj = ServiceRegistryNode.LOADING_VALUE;

                    // This property is the load listener. notifyAspectsLoaded changes its state
                    // and fires a change so that the value is read again.
                    AspectLoader.getDefault().loadAspect( entity, getAspectName(), this );
                } else {
                    obj = aspect.getAttributeValue( myAttribute.getName() );

                    // here we need to show the 'adaptationID' attribute value based on the object type 
                    if( myAttribute.getName().equals( ADAPTATION_ID_ATTRIBUTE ) ) {
                        obj = getAdaptationIdForPropertySheet();
                        obj = new AttributeValue( myAttribute, obj );
                        setState( STATE_OK );
                        setLoading( false );
                        return obj;
                    }

                    // NOTE : Need to refactor this code later to remove attribute name comparision
                    // here we need to show the 'classRelease' attribute value based on the object type 
                    if( myAttribute.getName().equals( RELEASE_ATTRIBUTE ) ) {
                        obj = getReleaseForPropertySheet();
                        obj = new AttributeValue( myAttribute, obj );
                        setState( STATE_OK );
                        setLoading( false );
                        return obj;
                    }

                    // A value of another class than the metadata declares is not shown. The
                    // property enters the error state, and the mismatch message becomes its
                    // tooltip.
                    if( ( obj != null ) && !myAttribute.getTypeMetadata().getValueClass().isInstance( obj ) ) {
                        String message =
                            "Mismatched metadata type:" + myAttribute.getTypeMetadata().getValueClass().getName() +
                            " and attribute value type:" + obj.getClass().getName() + " for attribute:" +
                            myAttribute.getDisplayName() + " of aspect:" + aspect.getType().getDisplayName();
                        obj = ServiceRegistryNode.NOT_AVAILABLE_VALUE;
                        setState( STATE_ERROR );
                        setLoading( false );
                        setShortDescription( message );

                        ServiceRegistryNode.getLogger().log( Level.FINE, message );
                    } else {

                        if( obj instanceof DomainEntity ) {
                            DomainEntity reference = (DomainEntity) obj;
                            if( !reference.isCached() ) {
                                // An uncached referenced entity is loaded with this property as
                                // its listener, and the load is not waited for.
                                EntityLoader.getDefault().loadEntity( reference, this );
                                // checking if the referenced entity was deleted
                                if( isState( STATE_STALE_REF ) ) {
                                    // put empty value in property
                                    return new AttributeValue( myAttribute, null );
                                }
                                // else don't wait for the loading to finish
                                setState( STATE_LOADING );
                                setLoading( true );
                                return ServiceRegistryNode.LOADING_VALUE;
                            }
                        }

                        obj = new AttributeValue( myAttribute, obj );
                        setState( STATE_OK );
                        setLoading( false );
                    }
                }
            } catch( Exception e ) {
                if( ServiceRegistryNode.getLogger().isLoggable( Level.FINE ) ) {
                    ServiceRegistryNode.getLogger().log( Level.FINE, "Attribute " + myAttribute + " not found" );
                }
                // Any failure, including a missing class definition for the two special
                // attributes, becomes the not-available placeholder with the exception text as its
                // tooltip.
                obj = ServiceRegistryNode.NOT_AVAILABLE_VALUE;
                setState( STATE_ERROR );
                setLoading( false );
                setShortDescription( e.toString() );
                ErrorManager.getDefault().notify( ErrorManager.INFORMATIONAL, e );
            }

            // A null attribute value is shown as an empty string.
            if( obj == null ) {
                /*
                 * A null value is shown as an empty string.
                 */
                return new AttributeValue( DummyStringAttributeType.DEFAULT_INSTANCE, "", false );
            }

            /*
             * This check of 'AttributeValue' is coupled with
             * the 'canWrite()' method.
             */
            if( ( obj instanceof AttributeValue ) == false ) {
                setState( STATE_ERROR );
                throw new IllegalAccessException( "The returned value should be of type AttributeValue but was " + obj );
            }

            /*
             * Return the value
             */
            return obj;
        }

        /**
         * Returns the adaptation id associated with the domain entity
         *
         * @return     the adaptation id associated with the domain entity
         */
        private Object getAdaptationIdForPropertySheet() {
            ClassDef classDef = getClassDefForPropertySheet();
            return classDef.getAdaptation().getId();
        }

        /**
         * Returns the release associated with the domain entity
         *
         * @return     the release associated with the domain entity
         */
        private Object getReleaseForPropertySheet() {
            ClassDef classDef = getClassDefForPropertySheet();
            return classDef.getAdaptation().getRelease();
        }

        /**
         * Returns the ClassDef associated with the domain entity; the extended class definition
         * is preferred over the plain one.
         *
         * @return     the ClassDef associated with the domain entity
         */
        public ClassDef getClassDefForPropertySheet() {
            ClassDef classDef = null;
            classDef = (ClassDef) getDomainEntity().getAttributeValue( "extendedClassDef" );
            // extendedClassDef wins. If neither is set, null is returned and the callers'
            // getAdaptation() throws; getValue turns that into NOT_AVAILABLE_VALUE.
            if( classDef == null )
                classDef = (ClassDef) getDomainEntity().getAttributeValue( "classDef" );
            return classDef;
        }

        /**
         * Updates the property state when the aspect of this property has been loaded.
         */
        public void notifyAspectsLoaded( DomainEntity entity, String[] aspects, Throwable failure ) {
            for( int i = 0; i < aspects.length; i++ ) {
                // A load can report several aspects at once. Only a load that includes this
                // property's aspect changes its state.
                if( getAspectName().equals( aspects[i] ) ) {
                    notifyPropertyLoader( failure );
                    break;
                }
            }
        }

        /**
         * Updates the property state when the referenced entity has been loaded.
         */
        public void notifyEntityLoaded( DomainEntity entity, Throwable failure ) {
            assert( entity != null );
            notifyPropertyLoader( failure );
        }

        /**
         * Setter for the property value. If the value is different than the
         * previous value, has to deliver a <code>PropertyChangeEvent</code>.
         *
         * @param val
         *            new value of the property
         *
         */
        public void setValue( Object val ) throws IllegalArgumentException {
            Object objectValue = val;
            // A write to a non-writable property is dropped silently.
            if( !canWrite() )
                return;

            if( objectValue instanceof AttributeValue ) {
                objectValue = ( (AttributeValue) objectValue ).getValue();
            }

            String aspectName = myAttribute.getAspectType().getName();

            Pin pin = null;
            DomainEntity entity = ServiceRegistryNode.this.getDomainEntity();

            // the change is made on a modifiable clone so that viewing is not affected
            try {
                // The edit goes to a modifiable clone, and the model update runs later on the
                // request processor thread. The entity shown by the node is left as it is.
                DomainEntity clone = entity.getModifiableClone();

                pin = clone.pin();

                Aspect aspect = clone.getAspect( aspectName, pin );
                aspect.setAttributeValue( myAttribute.getName(), objectValue );

                clone.unpin( pin );

                // post the model update to the worker thread
                RequestProcessor.getDefault().post( new SingleUpdateRequest( clone ) );
            } catch( AgentException e ) {
                ErrorManager.getDefault().notify( ErrorManager.EXCEPTION, e );
            } catch( EntityDeletedException e ) {
                ErrorManager.getDefault().notify( ErrorManager.INFORMATIONAL, e );
            }
        }

        /**
         * @return a localized information about the source of the Property value
         */
        public String toString() {
            try {
                Object obj = getValue();
                if( obj != null ) {
                    return obj.toString();
                }
            } catch( IllegalAccessException ignore ) {
                // Only an access failure falls back to the display name.
                ServiceRegistryNode.getLogger().log( Level.FINEST, "toString " + ignore.getMessage() );
            }

            return getDisplayName();
        }

        private synchronized boolean isState( int state ) {
            // State is read and written under the property's lock, so a load callback and a sheet
            // read see one consistent value.
            return myState == state;
        }

        private synchronized void setState( short state ) {
            myState = state;
        }

        void notifyPropertyLoader( Throwable failure ) {
            // A deleted referenced entity gives an empty value. Any other failure gives the
            // not-available placeholder with the failure text as tooltip, and success gives a
            // fresh read.
            if( failure != null ) {
                // the loading failed because the entity was
                // deleted
                if( failure instanceof EntityDeletedException ) {
                    // so the property will contain an empty value
                    setState( STATE_STALE_REF );
                } else {
                    setState( STATE_ERROR );
                    setShortDescription( failure.getLocalizedMessage() );
                }
            } else {
                setState( STATE_OK );
            }

            // isLoading is cleared only by the next getValue, so a notification for a pending load
            // fires LOADING_PROP as the new value. Listeners must read the value again rather than
            // use the event value.
            if( isLoading() ) {
                firePropertyChange( getName(), null, ServiceRegistryNode.LOADING_PROP );
            } else {
                firePropertyChange( getName(), null, null );
            }

        }
    }

    /**
     * UpdateRequest class.
     *
     * This posts the saving of multiple items registered for the same property to the worker thread
     *
     */
    class UpdateRequest implements Runnable {
        private EntitySet myUpdateSet;

        /**
         * Constructor.
         *
         * @param updateSet
         */
        public UpdateRequest( EntitySet updateSet ) {
            myUpdateSet = updateSet;
        }

        /**
         * run method.
         *
         * @see java.lang.Runnable#run()
         */
        public void run() {
            try {
                DomainModel.getDefault().updateEntities( myUpdateSet );
            } catch( OptimisticLockingException oe ) {
                // Entities changed meanwhile by someone else are logged and reported to the user
                // in one dialog, and nothing is retried.
                promptUserAboutNotInSynchObjects( oe.getResynchRequiredEntities() );
            } catch( AgentException e ) {
                ErrorManager.getDefault().notify( ErrorManager.ERROR, e );
            }
        }
    }

    /**
     * SingleUpdateRequest class.
     *
     * This posts the saving of a single modified entity
     *
     */
    class SingleUpdateRequest implements Runnable {
        private DomainEntity myEntity;

        /**
         * Constructor.
         *
         * @param entity
         */
        public SingleUpdateRequest( DomainEntity entity ) {
            myEntity = entity;
        }

        /**
         * run method.
         *
         * @see java.lang.Runnable#run()
         */
        public void run() {
            try {
                DomainModel.getDefault().updateEntity( myEntity );
            } catch( OptimisticLockingException oe ) {
                promptUserAboutNotInSynchObjects( oe.getResynchRequiredEntities() );
            } catch( AgentException e ) {
                ErrorManager.getDefault().notify( ErrorManager.ERROR, e );
            } catch( EntityDeletedException ignore ) {
                // An entity deleted before the update is ignored.
                ServiceRegistryNode.getLogger().log( Level.FINEST, "run " + ignore.getMessage() );
            }
        }
    }

    private void promptUserAboutNotInSynchObjects( EntityCollection ec ) {
        // The array is sized from the collection, which assumes the iterator gives exactly size()
        // entities.
        String[] failedToUpdateEntitiesNames = new String[ec.size()];
        EntityIterator updateIterator = ec.iterator();
        int count = 0;
        String uniqueName = "";
        while( updateIterator.hasNext() ) {
            DomainEntity failedToUpdateEntity = updateIterator.next();
            uniqueName = getUniqueName( failedToUpdateEntity );
            failedToUpdateEntitiesNames[count] = uniqueName;
            count++;
        }
        // The names go only to the log; the dialog shows a fixed message.
        buildCommaDelimitedNames( failedToUpdateEntitiesNames );
        showUpdateStatusDialog();
    }

    /**
     * Gets the unique name of a given <code>DomainEntity</code>.
     * If the presentation name is null, the unique name shall be the distinguished name of the entity
     * @param failedToUpdateEntity the entity whose unique name has to be retrieved.
     * @return the unique name of the entity.
     */
    private String getUniqueName( DomainEntity failedToUpdateEntity ) {
        String uniqueName = (String) failedToUpdateEntity.getAttributeValue( PRESENTATION_NAME );
        // Falls back to the distinguished name when there is no presentation name. Both may be
        // null.
        if( uniqueName == null ) {
            uniqueName = (String) failedToUpdateEntity.getAttributeValue( DISTINGUISHED_NAME );

        }
        return uniqueName;
    }

    /**
     * Shows a dialog box informing the updation status to the user.
     */
    private void showUpdateStatusDialog() {
        String messageToDisplay =
            NbBundle.getMessage( ServiceRegistryNode.class,
                "ServiceRegistryNode.StatusSheet.UpdationFailedDueToResynchronization" );
        NotifyDescriptor descriptor =
            new NotifyDescriptor.Confirmation( messageToDisplay, "Save Status", NotifyDescriptor.DEFAULT_OPTION );
        DialogDisplayer.getDefault().notify( descriptor );
    }

    /**
     * Builds comma delimited names and logs the names of objects whose update failed.
     * @param failedToUpdateEntitiesNames the names of the objects whose update failed.
     */
    private void buildCommaDelimitedNames( String[] failedToUpdateEntitiesNames ) {

        StringBuffer commaDelimitedNames = new StringBuffer();

        for( int count = 0; count < failedToUpdateEntitiesNames.length; count++ ) {
            // Example: ["a", "b"] gives "a,\nb", and an empty array gives "".
            commaDelimitedNames =
                ( commaDelimitedNames.length() == 0 ? commaDelimitedNames.append( failedToUpdateEntitiesNames[count] )
                                                    : commaDelimitedNames.append( ",\n" ).append(
                    failedToUpdateEntitiesNames[count] ) );
        }
        Logger logger = getLogger();

        logger.log( Level.INFO, "Updation of Objects " + commaDelimitedNames +
            " failed due to simultaneous changes done by another user" );
    }

}
