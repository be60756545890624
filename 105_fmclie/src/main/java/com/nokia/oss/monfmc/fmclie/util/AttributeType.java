package com.nokia.oss.monfmc.fmclie.util;

/** Attribute type */
public enum AttributeType
{
    /** Working set */
    WORKING_SET
};
