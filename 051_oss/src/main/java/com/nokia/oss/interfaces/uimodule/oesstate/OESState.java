package com.nokia.oss.interfaces.uimodule.oesstate;

/**
 * Code that uses ordinal() or valueOf() depends on these constants' order and names.
 */
public enum OESState {

    ONLINE, // Online state
    ADMIN // Admin state
};
