/*
 * Holds the classpath path of the alarm details metadata XML file, which the repository opens.
 */
package com.nokia.oss.monfmt.fmthlp.data;

public enum AlarmDetailsMetaDataConstants
{
    // @formatter:off
    META_DATA_FILE("/AlarmDetailsAttributes.xml");
    // @formatter:on

    private String name;

    private AlarmDetailsMetaDataConstants(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }
}
