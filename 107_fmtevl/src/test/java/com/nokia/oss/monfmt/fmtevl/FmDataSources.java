package com.nokia.oss.monfmt.fmtevl;

/**
 * The beans' data sources of the tests: each named data source (the system properties jdbc.NAME.url,
 * .user, .password that the container stand-in reads) on an in-memory database of the stand-in server.
 */
final class FmDataSources {

    /** The filter tables that the filter services bean (data source oss) needs beside the FM tables. */
    static final String FILTER_TABLES = "\\;RUNSCRIPT FROM 'classpath:/schema/fisdba.sql'";

    private FmDataSources() {
    }

    static void use(String name, String url) {
        System.setProperty("jdbc." + name + ".url", url);
        System.setProperty("jdbc." + name + ".user", "alarms");
        System.setProperty("jdbc." + name + ".password", "alarms");
    }
}
