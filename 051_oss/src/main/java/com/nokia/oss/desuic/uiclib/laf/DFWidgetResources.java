/*
 * For any default locale whose language is not English, reads nine search widget texts from this
 * class's NbBundle and hands them to WidgetResources as an additional language bundle; under
 * English nothing is installed.
 */
package com.nokia.oss.desuic.uiclib.laf;

import com.jalsalor.widgets.util.WidgetResources;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.util.NbBundle;

public class DFWidgetResources
{
  // ------------------------------------------------------------------
  // Attributes
  private static Logger LOGGER =
    Logger.getLogger(DFWidgetResources.class.getName());

  // ------------------------------------------------------------------
  // Public methods
  public static void install()
  {
    // The language code is compared case-insensitively, so "en" in any case skips the whole setup.
    if (!getLocale().getLanguage().equalsIgnoreCase("en"))
    {
      Properties additionalLanguageBundle = new Properties();

      String[] keys = {
          "Search_Text",
          "Search_Next_Tooltip",
          "Search_Previous_Tooltip",
          "MatchLabel_Text",
          "MatchLabelNoMatches_Text",
          "MatchLabelOneMatch_Text",
          "MatchLabelMaxMatchesReached_Text",
          "ClearSearchButton_TooltipText",
          "ClearButton_TooltipText"
      };

      for (String key : keys)
      {
        try
        {
          // NbBundle resolves each key against the bundle in this class's package.
          additionalLanguageBundle.put(key, NbBundle.getMessage(DFWidgetResources.class, key));
        }
        catch (MissingResourceException me)
        {
          // A missing key is logged and left out, so the remaining keys still reach the widget
          // bundle, which may end up as an empty Properties.
          LOGGER.log(Level.WARNING,"Value corresponding to key {0} is missing. Reason : {1}",
              new Object[] { key, me.getMessage() });
        }
      }

      WidgetResources.setAdditionalLanguageBundle(additionalLanguageBundle);
    }
  }

  // ------------------------------------------------------------------
  // Private static methods
  private static Locale getLocale()
  {
    return Locale.getDefault();
  }
}
