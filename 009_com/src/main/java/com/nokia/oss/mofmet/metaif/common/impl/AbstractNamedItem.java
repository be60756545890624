package com.nokia.oss.mofmet.metaif.common.impl;

import com.nokia.oss.mofmet.metaif.common.NamedItem;

/**
 * Base class of the named items of an O2ML model: holds the presentation name that the
 * builders set. Subclasses answer the id.
 */
public abstract class AbstractNamedItem implements NamedItem {

    private String myPresentation;

    private String myDescription;

    public String getPresentation() {
        return myPresentation;
    }

    public void setPresentation(String presentation) {
        myPresentation = presentation;
    }

    public String getDescription() {
        return myDescription;
    }
}
