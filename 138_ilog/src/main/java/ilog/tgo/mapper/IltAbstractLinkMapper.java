package ilog.tgo.mapper;

import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.IltLegend;
import ilog.tgo.graphic.IltLineSpec;
import ilog.tgo.graphic.internal.IltBiLineSpec;
import ilog.tgo.graphic.internal.base.IltLinkBase;
import ilog.tgo.model.IltAbstractLink;
import ilog.tgo.model.IltObject;
import ilog.tgo.util.Trace;

// --------------------------------------------------------------------------
/**
 * The mapper used to instantiate and define the common properties for IltAbstractLink objects.
 *
 */
public class IltAbstractLinkMapper extends IltObjectMapper 
{

	static {
		Trace.BeginInit(IltAbstractLinkMapper.class);
		Trace.EndInit(IltAbstractLinkMapper.class);
	}
	
	// --------------------------------------------------------------------------
	/**
	 * Constructor.
	 * @param name The name of this mapper.
	 */
	public IltAbstractLinkMapper(String name) {
		super(name);
	}

	// --------------------------------------------------------------------------
	/**
	 * Performs some actions after the graphic representation mapping.
	 * 
	 * @param graphic The graphic object to configure dynamically.
	 * @param object The associated TGO object.
	 */
	@Override
	public void afterAllMapping(IltCompositeGraphic graphic, IltObject object) 
	{
	    // Adds nothing beyond the superclass behaviour.
	    super.afterAllMapping(graphic, object);
	 }
	// --------------------------------------------------------------------------
	/**
	 * 
	 * Applies the base style legend mapping for the graphic.
	 * In this method try to set for the graphic object the line specification
	 * that is necessary to represent the link object graphically. First the
	 * object is checked if it has a representation value set. If this is not
	 * the case then the line specification is set to the graphic from the
	 * graphic legend with the secondary selection if necessary. If there is no
	 * secondary selection then the primary specification is used for the graphic
	 * @param graphic The graphic object to configure.
	 * @param object The associated TGO object.
	 */
	@Override
	public void applyBaseStyleMapping(IltCompositeGraphic graphic, IltObject object)
	{
	    // A representation set on the link itself takes precedence over any legend values.
	    IltLineSpec lineSpec = ((IltAbstractLink)object).getRepresentation();
	    if(lineSpec == null)
	    {
	    	IltLegend legend = graphic.getLegend();
	    	// true asks for the secondary (selection) spec. When one exists, the link gets a
	    	// bi-line spec that pairs the primary spec with it.
	    	IltLineSpec secondarySpec = IltLineSpec.NewLineSpecFromLegendValues(legend, true);
	    	IltLineSpec primarySpec, selectionSpec;
	    	if(secondarySpec != null) 
	    	{
		        primarySpec  = IltLineSpec.NewLineSpecFromLegendValues(legend,false);
		        selectionSpec  = secondarySpec;
		        lineSpec = new IltBiLineSpec(primarySpec, selectionSpec);
	    	}
	    	else
	    	{
	    		// Without a secondary spec only the primary one is used, and it may still be null.
	    		lineSpec = IltLineSpec.NewLineSpecFromLegendValues(legend, false);
	    	}
	    }
	    // The fallback keeps the line spec base parameter from being set to null.
	    if(lineSpec == null)
	        lineSpec = IltLinkBase.DefaultLineSpec;
	    
	    // update the line specification on the graphic object
	    graphic.setBaseParameter(IltLinkBase._LineSpec, lineSpec);
	    
	}




}
