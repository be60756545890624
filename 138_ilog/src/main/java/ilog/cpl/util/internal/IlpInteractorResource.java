package ilog.cpl.util.internal;

import ilog.cpl.service.IlpContext;
import ilog.cpl.util.IlpI18NUtil;

import java.awt.Image;

/**
 * A helper class that assists in retrieving the interactor
 * localized resources.
 */
public class IlpInteractorResource
{
	/** The name of the interactor messages bundle. */
	public static final String BUNDLE_NAME = "ilog.cpl.messages.InteractorMessages"; //$NON-NLS-1$


	/**
	 * Helper method which return a suitable description of the
	 * specified interactor's class or null if an error
	 * occurred.
	 */   
	public static String getDescription( IlpContext cplEnv, Object aObject, String domain )
	{
		String description = null;

		if( aObject == null ) return null;
		
		Class cl = aObject.getClass();
     		
		// The key is the full class name plus "_ToolTip", e.g. p.Tool gives "p.Tool_ToolTip"; a
		// resource that is not a String throws ClassCastException.
		description = (String)IlpI18NUtil.getObject( cl.getName() + "_ToolTip", null, cplEnv.getLocale() ); //$NON-NLS-1$

		if (description == null ) return null;
		
		description = IlpI18NUtil.getString( description, null, cplEnv, domain );

		return description;
	}

	/**
	 * Helper method that returns an image for 
	 * the specified object or null if an error
	 * occurred.
	 */
	public static Image getIcon( IlpContext cplEnv, Object aObject )
	{
		String name = null ;
		
		if( aObject == null ) return null;
		Class cl = aObject.getClass();
				
		// Same scheme with "_Image"; the resource is the name of an image file.
		name = (String)IlpI18NUtil.getObject( cl.getName() + "_Image", null, cplEnv.getLocale() ); //$NON-NLS-1$
				
		if (name == null) 
		{
			return null;
		}
		
		// A name whose file cannot be located yields null without asking the image repository.
		if (cplEnv.getURLAccessService().getFileLocation(name, true, false) == null) return null;
						
		Image anImage = cplEnv.getImageRepository().getImage(name);
			
		return anImage;
	}   
}
