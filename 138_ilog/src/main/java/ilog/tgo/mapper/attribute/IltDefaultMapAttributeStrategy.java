package ilog.tgo.mapper.attribute;

import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpAttributeGroup;
import ilog.cpl.model.IlpClass;
import ilog.cpl.model.IlpComputedAttribute;
import ilog.cpl.model.IlpDefaultClass;
import ilog.cpl.model.IlpExtendedAttributeGroup;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.internal.IltGraphicRepresentationStyle;
import ilog.tgo.mapper.IltMapperLoggers;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltObjectInfo;
import ilog.tgo.util.Trace;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

/**
 * The default implementation of the object attribute mapping.
 * 
 */
public class IltDefaultMapAttributeStrategy 
		implements IltMapAttributeStrategy {

    // static variables
    public static boolean MAP_COMPUTED_ATTRIBUTES;

    static {
        Trace.BeginInit(IltDefaultMapAttributeStrategy.class);
        // Computed attributes are skipped unless this is set to true. The flag is public and
        // static, and isMappable reads it on every call, so changing it affects all later mappings
        // in every strategy instance.
        MAP_COMPUTED_ATTRIBUTES = false;
        Trace.EndInit(IltDefaultMapAttributeStrategy.class);
    }
    
	public IltDefaultMapAttributeStrategy() {
		super();
	}

	//
	// methods
	//
    public void doMap(IltObject object, IltCompositeGraphic graphic) {

        // The level check avoids building the argument array when FINE logging is off.
        if ( IltMapperLoggers.ilog_tgo_mapper.isLoggable(Level.FINE) )
            IltMapperLoggers.ilog_tgo_mapper.log(Level.FINE, "Starting map attribute procedure to {0} - ID = {1}", new Object[] { object.getClass().getName(), object.getIdentifier() });  

        // Take everything which is related with the direction (dataDrived)
        object.mapDirection(); 


        // The mapper list is rebuilt on every doMap call rather than cached, so mappers added to
        // the class hierarchy take effect on the next mapping.
        IltObjectSystemMapper[] mappers = this.getObjectSystemMappers(object);

        // The mappers reach doMapAttribute only through this base parameter. doMapAttribute reads
        // it back and iterates it without a null check, so it must run between this set and the
        // remove below.
        graphic.setBaseParameter("MAPPERS", mappers);

        IlpAttribute[] attributes = object.getAttributeGroup().getAttributes().toArray(new IlpAttribute[0]);

        for ( IlpAttribute attribute: attributes) {
            if ( this.isMappable(attribute, object, graphic) )
                this.doMapAttribute(object, graphic, attribute, object.getAttributeValue(attribute) );
        }

        // If a mapper throws during the loop, this removal is skipped and the parameter stays on
        // the graphic.
        graphic.removeBaseParameter("MAPPERS");

        if ( IltMapperLoggers.ilog_tgo_mapper.isLoggable(Level.FINE) )
            IltMapperLoggers.ilog_tgo_mapper.log(Level.FINE, "Finishing map attribute procedure to {0} - ID = {1}", new Object[] { object.getClass().getName(), object.getIdentifier() });		
    }
    
    /**
     * The object's own mapper comes first, then the mappers found by walking its attribute group.
     * doMapAttribute stops at the first mapper that accepts an attribute, so earlier entries take
     * precedence.
     */
    public IltObjectSystemMapper[] getObjectSystemMappers( IltObject object ) {
    	List mappers = new ArrayList(3);
    	
  		mappers.add( object.getObjectSystemMapper() );
  		this.visitAttributeGroup( object.getAttributeGroup(), mappers );
  		
		// For example, the object's mapper plus two new mappers from the hierarchy give an array
		// of length 3.
		IltObjectSystemMapper[] mappersValue = (IltObjectSystemMapper[]) mappers.toArray( new IltObjectSystemMapper[ mappers.size() ] );
		
  		mappers.clear();
		return mappersValue;
    }
    
    /**
     * Depth-first walk: the group's own mapper, then its nested attribute groups, then its
     * superclass, so nearer definitions come earlier in the list. The walk keeps no visited set;
     * only the mappers themselves are deduplicated. Groups of any other type end that branch.
     */
    public void visitAttributeGroup( IlpAttributeGroup group, List<IltObjectSystemMapper> mappers ) {
    	
    	IltObjectSystemMapper mapper = null;
    	IlpAttributeGroup    superClass = null;	
    	Collection    		 attributeGroups = Collections.EMPTY_LIST;
    	
    	// Only the IltObjectInfo branch contributes a mapper. IltObjectInfo must be tested before
    	// IlpDefaultClass because line 98 treats it as one; reversing the order would skip its
    	// mapper.
    	if ( group instanceof IlpExtendedAttributeGroup ) {
    		superClass = ((IlpExtendedAttributeGroup)group).getDefaultAttributeGroup();
        	attributeGroups = ((IlpExtendedAttributeGroup)group).getAttributeGroups();
    	}
    	else if ( group instanceof IltObjectInfo ) {
    		mapper = ((IltObjectInfo)group).getObjectSystemMapper();
	    	superClass = ((IltObjectInfo)group).getSuperClass();
	    	attributeGroups = ((IlpDefaultClass)group).getAttributeGroups();
    	}
    	else if ( group instanceof IlpDefaultClass ) {
	    	superClass = ((IlpDefaultClass)group).getSuperClass();
	    	attributeGroups = ((IlpDefaultClass)group).getAttributeGroups();
    	}
    	else if ( group instanceof IlpClass ) {
	    	superClass = ((IlpClass)group).getSuperClass();
    	}
    	else
    		return;
    	
    	// A mapper already in the list, including the object's own mapper added first, keeps its
    	// earlier position and is not added again.
    	if (mapper != null && !mappers.contains(mapper)) {
    		mappers.add(mapper);
    	}
    	
    	if (!attributeGroups.isEmpty()) {
	    	Iterator it = attributeGroups.iterator();
	    	while (it.hasNext() ) {
	    		this.visitAttributeGroup( (IlpAttributeGroup)it.next(), mappers );
	    	}
    	}
    	
    	if (superClass != null )
    		this.visitAttributeGroup( superClass, mappers );
    }
    
    /**
     * Whether the specified attribute is mappable.
     * An attribute might choose not to be mappable, either because of a filtering feature on the representation
     * style, or because of its current value.
     * 
     * @param attribute the attribute to map.
     * @param object the object linked to the attribute.
     * @param graphic the graphic to apply the map on.
     * @return <code>true</code> if the attribute is mappable, <code>false</code> otherwise.
     */
    protected boolean isMappable( IlpAttribute attribute, IltObject object, IltCompositeGraphic graphic ) {
        // This check runs before the Tiny check, so while the flag is false a computed attribute
        // is skipped even if it is one of the Tiny attributes.
        if (  attribute instanceof IlpComputedAttribute
          && MAP_COMPUTED_ATTRIBUTES == false )
            return false;
        
        // a tiny representation only maps the name, state and type attributes
        IltGraphicRepresentationStyle style = graphic.getGraphicRepresentationStyle(); 
        // A Tiny graphic accepts only these three attribute constants and any attribute named
        // "type"; every other attribute is skipped.
        if ( style == IltGraphicRepresentationStyle.Tiny ) {
            if (  attribute == IltObject.NameAttribute 
               || attribute == IltObject.ObjectStateAttribute
               || attribute == IltObject.TinyTypeAttribute
               || attribute.getName().equals("type"))
                return true;
            else
                return false;
        }
        
        return true;
    }
    
    /**
     * Works in conjonction with the {@link IltObjectSystemMapper}.
     * As the time the attribute mapping is done, found the associated {@link IltAttributeMapper}
     * and applies the mapping if possible.
     * In the case no mapping is found, the style text mapping is applied.
     * 
     * @param object the object linked to the attribute.
     * @param graphic the graphic to apply the map on.
     * @param attribute the attribute to map.
     * @param valueAttribute the attribute associated value.
     */
    public void doMapAttribute( IltObject object, 
                                IltCompositeGraphic graphic,
                                IlpAttribute attribute,
                                Object valueAttribute ) { 	
    	// This array is the one doMap stored for the current mapping. The first mapper whose
    	// mapAttribute returns true ends the search, and the style text fallback below is skipped.
    	IltObjectSystemMapper[] mappers = (IltObjectSystemMapper[]) graphic.getBaseParameter("MAPPERS");
    	for ( int i = 0; i < mappers.length; i++ ) {
    		if ( mappers[i].mapAttribute( object, graphic, attribute, valueAttribute ) ) {
            	if ( IltMapperLoggers.ilog_tgo_mapper.isLoggable(Level.FINE) )
            		IltMapperLoggers.ilog_tgo_mapper.log(Level.FINE, "[{0}] attribute {1} mapped", new Object[] { object.getIdentifier(), attribute.getName() });
    			return;
    		}
    	}
     
        // if no specific mapping available, apply the StyleText mapping
        IltStyleTextAttributeMapper.GetInstance().mapAttribute(object, graphic, attribute, valueAttribute);
    }
}
