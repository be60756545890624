/*
 * Holds the parameters of a short-link layout as a named property, so they can be saved with a
 * grapher and later applied to a layout again. Three constructors fill the same fields: from a
 * live layout through its getters, from another property by field copy, or from an input stream by
 * field name. Each field has a fixed default that reappears in every constructor, in isPersistent
 * and in write. isPersistent and write compare fields against these defaults, and transfer pushes
 * the stored values back into a layout through its setters.
 */
package ilog.tgo.graphic.graphlayout;

import ilog.views.IlvNamedProperty;
import ilog.views.graphlayout.IlvGraphLayout;
import ilog.views.graphlayout.IlvGraphLayoutGrapherProperty;
import ilog.views.graphlayout.IlvGrapherAdapter;
import ilog.views.graphlayout.IlvNodeBoxInterface;
import ilog.views.graphlayout.internalutil.LinkStyles;
import ilog.views.io.IlvFieldNotFoundException;
import ilog.views.io.IlvInputStream;
import ilog.views.io.IlvOutputStream;
import ilog.views.io.IlvPersistentObject;
import ilog.views.io.IlvReadFileException;

import java.io.IOException;

/**
 * Adds I/O capabilities to the <code>IltShortLinkLayout</code> engine.
 * @see IltShortLinkLayout
 */
public class IltShortLinkLayoutGrapherProperty
extends IlvGraphLayoutGrapherProperty
{
	/**
	 * Fixed serialization identifier; changing it makes previously serialized instances of this
	 * class fail to deserialize.
	 */
	static final long     serialVersionUID   = -2518461377892253841L;
	
	
    /**
     * Each field below has one default, written out separately in the layout constructor, the
     * stream constructor, isPersistent and write; changing a default in only some of these places
     * makes an omitted field read back as a different value than the one written.
     */
    private IlvNodeBoxInterface nodeBoxInterface;
    private IltNodeSideFilter 	nodeSideFilter;
	/**
	 * Kept as an int here but stored in streams as a name, converted with LinkStyles.toString on
	 * write and LinkStyles.valueOf on read.
	 */
	private int               	globalLinkStyle;
	private int               	globalSelfLinkStyle;
	/**
	 * Kept as an int but stored in streams as a name, converted with
	 * IltShortLinkLayout.linkBundlesModeName and parseLinkBundlesMode.
	 */
	private int             	linkBundlesMode;
	private boolean           	autoLayout;
	private boolean             incrementalMode;
    private boolean				sameShapeForMultipleLinks;
    private float				linkToNodeCrossingPenalty;
    private float				linkToLinkCrossingPenalty;
    private float				minFinalSegmentLength;
    private float				linkOffset;
    private int					allowedNumberOfIterations;
    private float				bypassDistance;
    private boolean				interGraphLinksMode;
	private boolean				combinedInterGraphLinksMode;
    
    
    /**
     * Creates an instance that grabs all properties from a layout.
     * @param name
     * @param layout
     * @param concreteGraphLayout
     */
    public IltShortLinkLayoutGrapherProperty (String name, IltShortLinkLayout layout, boolean concreteGraphLayout) {
        // The base class captures the inherited layout parameters; only the short-link specific
        // ones are read below.
        super (name, layout, concreteGraphLayout);
        
		// Each getter is wrapped on its own, so an exception from one getter resets only that
		// field to its default while the remaining fields are still captured from the layout.
		try { nodeBoxInterface = layout.getNodeBoxInterface(); } catch (Exception ex) { nodeBoxInterface = null; }
		try { nodeSideFilter = layout.getNodeSideFilter(); } catch (Exception ex) { nodeSideFilter = null; }
		try { globalLinkStyle = layout.getGlobalLinkStyle(); } catch (Exception ex) { globalLinkStyle = 2; }
		try { globalSelfLinkStyle = layout.getGlobalSelfLinkStyle(); } catch (Exception ex) { globalSelfLinkStyle = 5; }
		try { linkBundlesMode = layout.getLinkBundlesMode(); } catch (Exception ex) { linkBundlesMode = 2; }

		try { autoLayout = layout.isAutoLayout(); } catch (Exception ex) { autoLayout = false; }
		try { incrementalMode = layout.isIncrementalMode(); } catch (Exception ex) { incrementalMode = false; }
		try { sameShapeForMultipleLinks = layout.isSameShapeForMultipleLinks(); } catch (Exception ex) { sameShapeForMultipleLinks = false; }
		try { linkToNodeCrossingPenalty = layout.getLinkToNodeCrossingPenalty(); } catch (Exception ex) { linkToNodeCrossingPenalty = 1.0f; }
		try { linkToLinkCrossingPenalty = layout.getLinkToLinkCrossingPenalty(); } catch (Exception ex) { linkToLinkCrossingPenalty = 1.0f; }
		try { minFinalSegmentLength = layout.getMinFinalSegmentLength(); } catch (Exception ex) { minFinalSegmentLength = 10.0f; }
		try { linkOffset = layout.getLinkOffset(); } catch (Exception ex) { linkOffset = 2.0f; }
		try { allowedNumberOfIterations = layout.getAllowedNumberOfIterations(); } catch (Exception ex) { allowedNumberOfIterations = 3; }
		try { bypassDistance = layout.getBypassDistance(); } catch (Exception ex) { bypassDistance = 10.0f; }
		// Unlike the other boolean flags, the two inter-graph link flags default to true, which is
		// why isPersistent and write compare them against true.
		try { interGraphLinksMode = layout.isInterGraphLinksMode(); } catch (Exception ex) { interGraphLinksMode = true; }
		try { combinedInterGraphLinksMode = layout.isCombinedInterGraphLinksMode(); } catch (Exception ex) { combinedInterGraphLinksMode = true; }
    }

    
    /**
     * Creates a clone from another IltShortLinkLayoutGrapherProperty
     * @param property
     */
    public IltShortLinkLayoutGrapherProperty (IltShortLinkLayoutGrapherProperty property) {
        // Only references are copied for nodeBoxInterface and nodeSideFilter, so the copy and the
        // original share those two objects.
        super (property);

        nodeBoxInterface = property.nodeBoxInterface;
        nodeSideFilter = property.nodeSideFilter;
        globalLinkStyle = property.globalLinkStyle;
        globalSelfLinkStyle = property.globalSelfLinkStyle;
        linkBundlesMode = property.linkBundlesMode;
        autoLayout = property.autoLayout;
        incrementalMode = property.incrementalMode;
        sameShapeForMultipleLinks = property.sameShapeForMultipleLinks;
        linkToNodeCrossingPenalty = property.linkToNodeCrossingPenalty;
        linkToLinkCrossingPenalty = property.linkToLinkCrossingPenalty;
        minFinalSegmentLength = property.minFinalSegmentLength;
        linkOffset = property.linkOffset;
        allowedNumberOfIterations = property.allowedNumberOfIterations;
        bypassDistance = property.bypassDistance;
        interGraphLinksMode = property.interGraphLinksMode;
        combinedInterGraphLinksMode = property.combinedInterGraphLinksMode;
    }


    /**
     * Creates an instance from an input stream.
     *
     * @param is an IlvInputStream which gives access to the read elements.
     * @exception java.io.IOException If an I/O error occurs during
     *                                the reading process.
     * @exception IlvReadFileException When the reading process fails.
     */
    public IltShortLinkLayoutGrapherProperty (IlvInputStream is) throws IOException, IlvReadFileException {
        // After the base fields, each field is looked up by name; only IlvFieldNotFoundException
        // falls back to the default, while IOException and IlvReadFileException propagate out of
        // the constructor.
        super(is);
        
		//Read link connect box interface; the value is not used
        try
        {
            // Tolerating this field keeps streams that do or do not contain it loadable; the
            // object read is discarded and never assigned.
            is.readPersistentObject("linkConnectionBoxInterface"); //$NON-NLS-1$
        }
        catch(IlvFieldNotFoundException ex)
        {
        }
        //Read node box interface
        try
        {
        	// A stored object that is not an IlvNodeBoxInterface fails the cast with a
        	// ClassCastException, which is not caught here and ends construction.
        	nodeBoxInterface = (IlvNodeBoxInterface)is.readPersistentObject("nodeBoxInterface"); //$NON-NLS-1$
        }
        catch(IlvFieldNotFoundException ex)
        {
        	nodeBoxInterface = null;
        }
        //Read node side filter
        try
        {
        	nodeSideFilter = (IltNodeSideFilter)is.readPersistentObject("nodeSideFilter"); //$NON-NLS-1$
        }
        catch(IlvFieldNotFoundException ex)
        {
        	nodeSideFilter = null;
        }
        //Read global link style
        try
        {
        	// Only a missing field falls back to 2; how an unrecognised name is handled is up to
        	// LinkStyles.valueOf.
        	globalLinkStyle = LinkStyles.valueOf(is.readString("globalLinkStyle")); //$NON-NLS-1$
        }
        catch(IlvFieldNotFoundException ex)
        {
        	globalLinkStyle = 2;
        }
        //Read global self link style
        try
        {
        	globalSelfLinkStyle = LinkStyles.valueOf(is.readString("globalSelfLinkStyle")); //$NON-NLS-1$
        }
        catch(IlvFieldNotFoundException ex)
        {
        	globalSelfLinkStyle = 5;
        }
        //Read link bundles mode
        try
        {
        	// As with the link styles, only a missing field selects the default of 2; other names
        	// are resolved by parseLinkBundlesMode.
        	linkBundlesMode = IltShortLinkLayout.parseLinkBundlesMode(is.readString("linkBundlesMode")); //$NON-NLS-1$
        }
        catch(IlvFieldNotFoundException ex)
        {
        	linkBundlesMode = 2;
        }
        // Read Auto Layout
        try
        {
            autoLayout = is.readBoolean("autoLayout"); //$NON-NLS-1$
        }
        catch(IlvFieldNotFoundException ex)
        {
            autoLayout = false;
        }
        //Read Incremental Mode
        try
        {
            incrementalMode = is.readBoolean("incrementalMode");   //$NON-NLS-1$
        }
        catch(IlvFieldNotFoundException ex)
        {
            incrementalMode = false;
        }
        // Read Same Shape for Multiple Links
        try
        {
            sameShapeForMultipleLinks = is.readBoolean("sameShapeForMultipleLinks");   //$NON-NLS-1$
        }
        catch(IlvFieldNotFoundException ex)
        {
            sameShapeForMultipleLinks = false;
        }
        // Read Link To Node Crossing Penalty
        try
        {
            linkToNodeCrossingPenalty = is.readFloat("linkToNodeCrossingPenalty"); //$NON-NLS-1$
        }
        catch(IlvFieldNotFoundException ex)
        {
            linkToNodeCrossingPenalty = 1.0f;
        }
        // Read Link To Link Crossing Penalty
        try
        {
            linkToLinkCrossingPenalty = is.readFloat("linkToLinkCrossingPenalty");     //$NON-NLS-1$
        }
        catch(IlvFieldNotFoundException ex)
        {
            linkToLinkCrossingPenalty = 1.0f;
        }
        // Read Min Final Segment Length
        try
        {
            minFinalSegmentLength = is.readFloat("minFinalSegmentLength");  //$NON-NLS-1$
        }
        catch(IlvFieldNotFoundException ex)
        {
            minFinalSegmentLength = 10f;
        }
        // Read Link Offset
        try
        {
            linkOffset = is.readFloat("linkOffset"); //$NON-NLS-1$
        }
        catch(IlvFieldNotFoundException ex)
        {
            linkOffset = 2f;
        }
        // Read Allowed Number Of Iterations
        try
        {
            // Read as an int, matching the int overload that write uses for this field.
            allowedNumberOfIterations = is.readInt("allowedNumberOfIterations"); //$NON-NLS-1$
        }
        catch(IlvFieldNotFoundException ex)
        {
            allowedNumberOfIterations = 3;
        }
        // Read Bypass Distance
        try
        {
            bypassDistance = is.readFloat("bypassDistance");  //$NON-NLS-1$
        }
        catch(IlvFieldNotFoundException ex)
        {
            bypassDistance = 10f;
        }
        // Read Inter Graph Links Mode
        try
        {
        	interGraphLinksMode = is.readBoolean("interGraphLinksMode"); //$NON-NLS-1$
        }
        catch(IlvFieldNotFoundException ex)
        {
        	interGraphLinksMode = true;
        }
        // Read Combined Inter Graph Links Mode
        try
        {
        	combinedInterGraphLinksMode = is.readBoolean("combinedInterGraphLinksMode"); //$NON-NLS-1$
        }
        catch(IlvFieldNotFoundException ex)
        {
        	combinedInterGraphLinksMode = true;
        }
    }


    /**
     * Clones this property. 
     * @return a clone of this property.
     */
    @Override
    public IlvNamedProperty copy() {
        // Delegates to the copy constructor, so the two node objects are shared with this
        // property.
        return new IltShortLinkLayoutGrapherProperty (this);
    }


    /**
     * Tests if a layout is persistent.
     * @return true if the properties have values other than the default ones.
     */
    @Override
    public boolean isPersistent() {
        // Returns true as soon as any parameter differs from its default; for example, a property
        // whose only change is linkOffset = 3f passes every earlier test and returns true at the
        // linkOffset check, while one with all defaults reaches the final false.
        if (super.isPersistent()) 
			return true;
        // The default for both object fields is null, so any non-null interface or filter counts
        // as a non-default setting.
        if (nodeBoxInterface != null) 
			return true;
        if (nodeSideFilter != null) 
			return true;
        if (globalLinkStyle != 2) 
			return true;
        if (globalSelfLinkStyle != 5) 
			return true;
        if (linkBundlesMode != 2) 
			return true;
        if (autoLayout) 
			return true;
        if (incrementalMode) 
			return true;
        if (sameShapeForMultipleLinks) 
			return true;
        // Float fields are compared exactly, so a value such as 1.0000001f counts as different
        // from the default.
        if (linkToNodeCrossingPenalty != 1f) 
			return true;
        if (linkToLinkCrossingPenalty != 1f) 
			return true;
        if (minFinalSegmentLength != 10f) 
			return true;
        if (linkOffset != 2f) 
			return true;
        if (allowedNumberOfIterations != 3) 
			return true;
        if (bypassDistance != 10f) 
			return true;
        if (interGraphLinksMode != true) 
			return true;
        if (combinedInterGraphLinksMode != true) 
			return true;
		return false;
    }


    /**
     * Writes the object to an output stream.
     * @param os an IlvOutputStream which gives access to the output stream.
     * @exception java.io.IOException If an I/O error occurs during
     *                                the writing process.
     */
    @Override
    public void write (IlvOutputStream os) throws IOException {
        // Inherited parameters are written first, followed by the short-link fields by name.
        super.write (os);
        
        // The node box interface is written only if it implements IlvPersistentObject; a null or
        // non-persistent one is skipped, and the stream constructor then gives null for it.
        if (nodeBoxInterface instanceof IlvPersistentObject)
        {
        	if ((nodeBoxInterface != null) || !omitDefaults())
	            os.write("nodeBoxInterface", (IlvPersistentObject)nodeBoxInterface); //$NON-NLS-1$
        }
        if (nodeSideFilter instanceof IlvPersistentObject)
        {
        	if ((nodeSideFilter != null) || !omitDefaults())
	            os.write("nodeSideFilter", (IlvPersistentObject)nodeSideFilter); //$NON-NLS-1$
        }
        // Each scalar is written when it differs from its default or when omitDefaults() is false;
        // for example, globalLinkStyle 2 with omitDefaults() true is skipped, and the reader
        // restores 2 because the field is missing.
        if( (globalLinkStyle != 2) || !omitDefaults() )
        	os.write("globalLinkStyle", LinkStyles.toString(globalLinkStyle));         //$NON-NLS-1$
        if( (globalSelfLinkStyle != 5) || !omitDefaults() )
        	os.write("globalSelfLinkStyle", LinkStyles.toString(globalSelfLinkStyle));         //$NON-NLS-1$
        // Written as a name rather than the int, matching parseLinkBundlesMode in the stream
        // constructor.
        if( (linkBundlesMode != 2) || !omitDefaults() )
        	os.write("linkBundlesMode", IltShortLinkLayout.linkBundlesModeName(linkBundlesMode));         //$NON-NLS-1$
        if( autoLayout || !omitDefaults() )
            os.write("autoLayout", autoLayout);    //$NON-NLS-1$
        if( incrementalMode || !omitDefaults() )
            os.write("incrementalMode", incrementalMode);  //$NON-NLS-1$
        if( sameShapeForMultipleLinks || !omitDefaults() )
            os.write("sameShapeForMultipleLinks", sameShapeForMultipleLinks);  //$NON-NLS-1$
        if( linkToNodeCrossingPenalty != 1f || !omitDefaults() )
            os.write("linkToNodeCrossingPenalty", linkToNodeCrossingPenalty);  //$NON-NLS-1$
        if( linkToLinkCrossingPenalty != 1f || !omitDefaults() )
            os.write("linkToLinkCrossingPenalty", linkToLinkCrossingPenalty);  //$NON-NLS-1$
        if( minFinalSegmentLength != 10f || !omitDefaults() )
            os.write("minFinalSegmentLength", minFinalSegmentLength);  //$NON-NLS-1$
        if( linkOffset != 2f || !omitDefaults() )
            os.write("linkOffset", linkOffset);    //$NON-NLS-1$
        // Written with the int overload, which the stream constructor reads back with readInt.
        if( allowedNumberOfIterations != 3 || !omitDefaults() )
            os.write("allowedNumberOfIterations", allowedNumberOfIterations);//$NON-NLS-1$
        if( bypassDistance != 10f || !omitDefaults() )
            os.write("bypassDistance", bypassDistance);    //$NON-NLS-1$
        if( interGraphLinksMode != true || !omitDefaults() )
            os.write("interGraphLinksMode", interGraphLinksMode);    //$NON-NLS-1$
        if( combinedInterGraphLinksMode != true || !omitDefaults() )
            os.write("combinedInterGraphLinksMode", combinedInterGraphLinksMode);    //$NON-NLS-1$
    }


    /**
     * Applies the properties to a graph-layout object by calling the
     * corresponding set methods on it.
     * @param object The graph-layout on which the properties are applied.
     */
    @Override
    public void transfer (IlvGraphLayout object) {
        // A null layout returns before anything is applied, including the inherited parameters.
        if (object == null) return;
        
        super.transfer (object);
        
        // A layout that is not an IltShortLinkLayout fails this cast with a ClassCastException
        // after the base transfer has already run.
        IltShortLinkLayout layout = (IltShortLinkLayout)object;

        // Each setter is isolated, so a value the layout rejects is skipped without notice and
        // that parameter keeps its previous value while the following setters still run.
        try { layout.setNodeBoxInterface(nodeBoxInterface); }     catch (Exception ex) {}
        try { layout.setNodeSideFilter(nodeSideFilter); }     	  catch (Exception ex) {}
        try { layout.setGlobalLinkStyle(globalLinkStyle); }       catch (Exception ex) {}
        try { layout.setGlobalSelfLinkStyle(globalSelfLinkStyle); } catch (Exception ex) {}
        try { layout.setLinkBundlesMode(linkBundlesMode); }       catch (Exception ex) {}

        try { layout.setAutoLayout(autoLayout); }  				  catch (Exception ex) {}
        try { layout.setIncrementalMode(incrementalMode); }       catch (Exception ex) {}
        try { layout.setSameShapeForMultipleLinks(sameShapeForMultipleLinks); }       catch (Exception ex) {}
        try { layout.setLinkToNodeCrossingPenalty(linkToNodeCrossingPenalty); }       catch (Exception ex) {}
        try { layout.setLinkToLinkCrossingPenalty(linkToLinkCrossingPenalty); }       catch (Exception ex) {}
        try { layout.setMinFinalSegmentLength(minFinalSegmentLength); }       catch (Exception ex) {}
        try { layout.setLinkOffset(linkOffset); }       catch (Exception ex) {}
        try { layout.setAllowedNumberOfIterations(allowedNumberOfIterations); }       catch (Exception ex) {}
        try { layout.setBypassDistance(bypassDistance); }       catch (Exception ex) {}
        try { layout.setInterGraphLinksMode(interGraphLinksMode); }       catch (Exception ex) {}
        try { layout.setCombinedInterGraphLinksMode(combinedInterGraphLinksMode); }       catch (Exception ex) {}
    }


    /**
     * Disposes the property.
     * @param adapter
     */
    @Override
    public void dispose (IlvGrapherAdapter adapter) {
        // Adds no behaviour of its own; all cleanup for the adapter is left to the base class.
        super.dispose (adapter);
    }
}
