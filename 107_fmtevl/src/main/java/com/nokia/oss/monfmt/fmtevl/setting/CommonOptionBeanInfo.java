/*
 * Describes CommonOption's properties as a bean and gives each of them the same editor, which
 * shows the blinking period as one of two localized choices. A period above 0 is shown with the
 * enabled label and 0 or less with the disabled label, and choosing a label stores 0 or 1500.
 */
package com.nokia.oss.monfmt.fmtevl.setting;

import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;
import com.nokia.oss.monfmc.fmclie.util.AbstractOptionBeanInfo;

import java.beans.PropertyEditorSupport;

public class CommonOptionBeanInfo extends AbstractOptionBeanInfo
{
    public CommonOptionBeanInfo()
    {
        super(CommonOption.class, CommonOption.PREFIX,
                CommonOption.PROPERTIES);
    }

    /**
     * Ignores the index, so every property gets the blinking editor.
     */
    @Override
    public Class<BlinkingPropertyEditorSupport> getPropertyEditorClass(int index)
    {
        return BlinkingPropertyEditorSupport.class;
    }

    public static class BlinkingPropertyEditorSupport extends PropertyEditorSupport
    {
        private String[] tags = {
                PropertiesHandler.getMessage(CommonOptionBeanInfo.class, "Option.DisabledValue"),
                PropertiesHandler.getMessage(CommonOptionBeanInfo.class, "Option.EnabledValue")
        };

        @Override
        public String getAsText()
        {
            String result;
            // The edited value must be a Long; for example 1500 or 800 shows the enabled label.
            if ( ((Long)getValue()) > CommonOption.NO_SEVERITY_BLINKING_PERIODE)
                result = tags[1];
            else
                result = tags[0];
            return result;
        }

        @Override
        public String[] getTags()
        {
            // Returns a copy so callers cannot change the stored labels.
            return tags.clone();
        }

        @Override
        public void setAsText(String text)
        {
            // Text matching neither label leaves the value unchanged.
            if (tags[0].equals(text))
                setValue(CommonOption.NO_SEVERITY_BLINKING_PERIODE);
            else if (tags[1].equals(text))
                setValue(CommonOption.DEFAULT_SEVERITY_BLINKING_PERIODE);
        }

        @Override
        public boolean supportsCustomEditor()
        {
            return false;
        }
    }
}
