package com.nokia.oss.monfmc.fmclie.util;

import java.util.logging.Level;
import java.util.logging.Logger;

public class WorkingSetOptionFetcher {
    
    //Attributes
    private static final String CLASS_NAME = WorkingSetOptionFetcher.class.getSimpleName();
    private static final Logger LOGGER = Logger.getLogger(WorkingSetOptionFetcher.class.getName());
    /**
     * Created eagerly when the class loads. The default constructor still allows other instances.
     */
    private static WorkingSetOptionFetcher workingSetOptionFetcher = new WorkingSetOptionFetcher();
    
    /**
     * Return the default instance 
     */
    public static WorkingSetOptionFetcher getDefault() {
        return workingSetOptionFetcher;
    }
    
    /**
     * Return the option to include/exclude children in the MD working set.
     * If the system property is present in the preferences file, then return the present option.
     * If not, then the default value will be returned from module setting 
     * @return True / False value
     */
    public boolean getWSIncludeChildrenOption() {
        LOGGER.entering(CLASS_NAME, "getWSIncludeChildrenOption");
        String workingSetIncludeChildren = System.getProperty(
            "preference.monitor.workingset.includechildren.alarmtools");
        LOGGER.log(Level.FINE, "System preference of working set include children: {0}", new Object[] {workingSetIncludeChildren});
        
        boolean wsIncludeChildrenOption = false;
        // A missing or empty system property falls back to the module setting, with false as its
        // default.
        if(workingSetIncludeChildren == null || workingSetIncludeChildren.isEmpty()) {
            wsIncludeChildrenOption = getModuleSetting().getBooleanProperty
                (ToolSettings.WORKING_SET_INCLUDE_CHILD_OBJECTS_PROPERTY, Boolean.FALSE);
        } else {
            // Only "true", ignoring case, gives true. Any other non-empty text, such as "yes",
            // gives false without consulting the module setting.
            wsIncludeChildrenOption = Boolean.valueOf(workingSetIncludeChildren);
        }
        
        LOGGER.exiting(CLASS_NAME, "getWSIncludeChildrenOption");
        return wsIncludeChildrenOption;     
    }
    
    /**
     * Package-private. This is the only place the module setting is obtained.
     */
    ModuleSetting getModuleSetting() {
        return ModuleSetting.getDefault();
    }
   }
