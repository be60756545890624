/*
 * Implements the CSS function named entity, which lets style sheets read one attribute of the
 * domain entity behind a view item. call takes its first argument as the attribute name, casts the
 * styled object to ViewItem and delegates to getValue. When the entity is deleted, it is cleared
 * from the item; when an agent call fails, notifyException reports it. In both cases null is
 * returned. getValue serves four built-in names itself and reads any other aspect.attribute name
 * from an aspect while the entity is pinned.
 */
package com.nokia.oss.tpfvwt.vwtvie.css;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.Aspect;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.tpfvwt.vwtvie.view.ViewItem;

import ilog.cpl.css.function.IlpCSSFunction;
import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpObject;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.service.IlpContext;
import ilog.tgo.model.IltObject;

import org.openide.ErrorManager;
import org.openide.util.NbBundle;

/**
   <p>A function to get an entity attribute</p>

   <p><b>Example:</b><br>
   <ul>
     <li><code>dimensions( entity(displayName) )</code></li>
  </ul>
*/
public class EntityFunction implements IlpCSSFunction {

    private static final long serialVersionUID = -6342409679073691934L;
    
    public static final String DISPLAY_NAME = "displayName";
    public static final String ICON_NAME = "iconName";
    public static final String SERVICE_REGISTRY_PATH = "serviceRegistryPath";
    public static final String KEY = "key";

    private static final String NAME = "entity";

    public String getName() {
        return NAME;
    }

    public String getDelimiters() {
        return null;
    }

    public boolean returnDelimitersAsToken() {
        return false;
    }

    /**
     * Only values[0] is read, and it must be a String; a null entity on the item yields null.
     */
    public Object call(final Object[] values, final Class<?> requiredType,
            final IlpContext context, final IlpGraphicView graphicView, final IlpRepresentationObject ro,
            final IlpAttribute targetAttribute) {
        Object value = null;
        ViewItem viewItem = null;
        try {
            IlpObject target = ro.getIlpObject();
            viewItem = (ViewItem) target;
            DomainEntity entity = viewItem.getDomainEntity();
            // An IllegalArgumentException for a malformed attribute name is not caught here and
            // propagates to the caller.
            value = getValue(entity, (java.lang.String) values[0]);
        }

        catch (EntityDeletedException ede)
        {
            // the object does not exist anymore, reset the entity
            viewItem.setDomainEntity(null);
        }

        catch (AgentException ae) {
            notifyException(ae, NAME, values, ro.getIlpObject(), targetAttribute);
        }
        return value;
    }

    /**
     * Package-visible so other classes here can report failures the same way. Arguments are joined
     * with commas, so {"a","b"} gives "a,b". Class, object name and attribute value stay null when
     * target is null, and the attribute name stays null when attribute is null. The six values
     * fill the EntityFunction.Failure bundle message in that order.
     */
    static void notifyException(final Exception e, final String function, final Object[] args,
            final IlpObject target, final IlpAttribute attribute) {  
        StringBuffer arguments = new StringBuffer();
        String className = null;
        String attributeName = null;
        Object objectName = null;
        Object attributeValue = null;
        for (int i = 0; i < args.length; i++) {
          arguments.append(args[i]);
          if (i < args.length - 1) {
                arguments.append(',');
          }
        }
        if (target != null) {
          className = target.getIlpClass().getName();
              objectName = target.getAttributeValue(IltObject.NameAttribute);
              attributeValue = target.getAttributeValue(attribute);
        }
        if (attribute != null) {
              attributeName = attribute.getName();
        }
        Object[] params = {function, arguments.toString(), className, attributeName, objectName, attributeValue};
        String annotation = NbBundle.getMessage(EntityFunction.class, "EntityFunction.Failure", params);
        ErrorManager em = ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt");
        // The message is attached to the exception itself, then the exception is logged at
        // INFORMATIONAL severity rather than shown as an error.
        em.annotate(e, annotation);
        em.notify(ErrorManager.INFORMATIONAL, e);
    }
    
    /**
     * Returns null for a null entity. The exact names displayName, iconName, serviceRegistryPath
     * and key use the entity's own getters. Any other name is split at the first dot only, so
     * "a.b.c" reads attribute "b.c" of aspect "a". A name with no dot throws
     * IllegalArgumentException.
     */
    static Object getValue( DomainEntity entity, String attribute )
    throws AgentException, EntityDeletedException
    {
    	Object rv = null;
    	
    	if ( entity != null )
    	{
    		if ( attribute.equals( DISPLAY_NAME ) )
    		{
    			rv = entity.getDisplayName();
    		}
    		else if ( attribute.equals( ICON_NAME ) )
    		{
    			rv = entity.getIconName();
    		}
    		else if ( attribute.equals( SERVICE_REGISTRY_PATH ) )
    		{
    			rv = entity.getServiceRegistryPath();
    		}
    		else if ( attribute.equals( KEY ) )
    		{
    			rv = entity.getKey();
    		}
    		else
    		{
    			String[] aspectAndAttribute = attribute.split("\\.", 2);
    			if ( aspectAndAttribute.length == 2 )
    			{
    				Pin pin = null;
    				
    				// The entity stays pinned only for the aspect read and is unpinned in finally
    				// even if that read throws. If pin() itself throws, pin stays null and nothing
    				// is unpinned.
    				try
    				{
	    				pin = entity.pin();
	    				
	    				Aspect aspect = entity.getAspect( aspectAndAttribute[0], pin );
	    				rv = aspect.getAttributeValue( aspectAndAttribute[1] );
    				}
    				finally
    				{
    					if ( pin != null )
    					{
    						entity.unpin( pin );
    					}
    				}
    			}
    			else
    			{
    				throw new IllegalArgumentException( attribute );
    			}
    		}
    	}
    	return rv;
    }
}
