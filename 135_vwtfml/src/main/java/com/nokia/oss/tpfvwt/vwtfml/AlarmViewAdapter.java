/*
 * Supplies the alarm style sheets for the view: one for edit mode and one for the normal network
 * view. Each is resolved once from the English package resource bundle to a module URL and cached
 * in a static field. No dynamic styles are offered.
 */
package com.nokia.oss.tpfvwt.vwtfml;

import com.nokia.oss.tpfvwt.vwtvie.util.IlogResourceManager;
import com.nokia.oss.tpfvwt.vwtvie.view.ViewAdapter;

import java.io.IOException;
import java.net.URL;
import java.util.Collection;
import java.util.Locale;

import org.openide.util.NbBundle;

public class AlarmViewAdapter implements ViewAdapter
{

	private static URL theViewComposerUrl;
	private static URL theNetworkViewUrl;

    AlarmViewAdapter()
	{
    }

    public boolean providesStyleSheet(boolean isEditMode)
	{
		return(true);
    }

    /**
     * The bundle keys ViewComposerStyles and NetworkViewStyles give the file names. If the
     * resource manager returns null, the field stays null and the lookup is repeated on the next
     * call.
     */
    public URL getStyleSheet(boolean isEditMode) throws IOException 
	{
		URL url = null;

		if (isEditMode)     
		{
			if (theViewComposerUrl == null)   
			{
				String file = NbBundle.getBundle(AlarmViewAdapter.class.getPackage().getName() + ".Bundle", Locale.ENGLISH).getString("ViewComposerStyles");
                theViewComposerUrl = IlogResourceManager.getModuleURL(file);
                
			}
			url = theViewComposerUrl;
			    
		}
		else
		{
		    if (theNetworkViewUrl == null)
		    {
		    	String file = NbBundle.getBundle(AlarmViewAdapter.class.getPackage().getName() + ".Bundle", Locale.ENGLISH).getString("NetworkViewStyles");
                theNetworkViewUrl = IlogResourceManager.getModuleURL(file);     
        	}

			url = theNetworkViewUrl;
        }
		return(url);
    }

    public boolean providesDynamicStyles()
    {
		return(false);
    }

    public Collection getDynamicStyles()
    {
		// Returns null rather than an empty collection, in line with providesDynamicStyles
		// returning false.
		return(null);
    }

}
