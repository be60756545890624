/*
 * Runs warmup tasks in list order when the monitor application starts, by calling warmup() on each
 * WarmupService held by this object. By default the list holds a single SystemPropertiesWarmup. A
 * WarmupException from any task leaves warmupStartup, so the tasks after it do not run.
 */
package com.nokia.oss.fm.defra.core.warmup;

import com.nokia.oss.fm.defra.core.warmup.properties.SystemPropertiesWarmup;
import com.nokia.oss.fm.defra.core.warmup.service.WarmupException;
import com.nokia.oss.fm.defra.core.warmup.service.WarmupService;

import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/*
 * Core Warmup service is responsible for executing warmup tasks that must be done
 * at startup of monitor application.
 */
public class CoreWarmupService {

    // The logger
    private static final String CLASS_NAME = CoreWarmupService.class.getSimpleName();
    private static final Logger LOGGER = Logger.getLogger(CoreWarmupService.class.getName());
    
    private List<? extends WarmupService> warmupServices;
    
    public CoreWarmupService () {
        // Arrays.asList gives a fixed-size list, so the default set of tasks cannot be added to
        // later.
        this(Arrays.asList(new SystemPropertiesWarmup()));
    }
    
    public CoreWarmupService(List<? extends WarmupService> warmupServices) {
        this.warmupServices = warmupServices;
    }
    
    public void warmupStartup() throws WarmupException {
        LOGGER.entering(CLASS_NAME, "warmupStartup");
        
        LOGGER.log(Level.FINER, "Number of warmup services found: {0}", warmupServices.size());
        
        for (WarmupService warmupService: getWarmupServices()) {
            // The boolean returned by warmup() is ignored, so a task that reports false does not
            // stop the tasks after it.
            warmupService.warmup();
        }
        
        LOGGER.exiting(CLASS_NAME, "warmupStartup");
    }

    public List<? extends WarmupService> getWarmupServices() {
        return warmupServices;
    }
}
