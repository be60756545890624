package com.jalrorio.oss.fm.mofd.objectstatus.tool.jaxbclasses;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * A filter option of a tool type: the attribute that the search text is matched against (name)
 * and the bundle key of the text the filter combo box shows for it (displayName).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "filterOption")
public class FilterOption {

    @XmlAttribute(required = true)
    protected String name;
    @XmlAttribute(required = true)
    protected String displayName;

    public String getName() {
        return this.name;
    }

    public void setName(final String value) {
        this.name = value;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public void setDisplayName(final String value) {
        this.displayName = value;
    }

}
