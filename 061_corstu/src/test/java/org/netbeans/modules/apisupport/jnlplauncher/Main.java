package org.netbeans.modules.apisupport.jnlplauncher;

import com.nokia.oss.descor.corstu.DFStartupTest;

import java.util.Arrays;

/** Test double of the platform launcher that DFStartup loads by name: records what it sees. */
public class Main {

    public static void main(String[] args) {
        DFStartupTest.STEPS.add("platform foo=" + System.getProperty("foo") + " " + Arrays.toString(args));
    }
}
