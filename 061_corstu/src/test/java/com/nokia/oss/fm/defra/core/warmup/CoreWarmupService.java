package com.nokia.oss.fm.defra.core.warmup;

import com.nokia.oss.descor.corstu.DFStartupTest;

/** Test double of the warmup that DFStartup loads by name: records what it sees. */
public class CoreWarmupService {

    public void warmupStartup() {
        DFStartupTest.STEPS.add("warmup jnlp.defra.foo=" + System.getProperty("jnlp.defra.foo")
                + " foo=" + System.getProperty("foo"));
    }
}
