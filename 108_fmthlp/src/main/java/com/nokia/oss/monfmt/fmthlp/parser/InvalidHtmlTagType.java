package com.nokia.oss.monfmt.fmthlp.parser;

/**
 * Specifies the types of invalid HTML tags found while parsing an html message.
 */
public enum InvalidHtmlTagType
{
    /**
     * Callers compare these by their getTagType strings, so each string must stay distinct.
     */
    NAMED_TAG("namedTag"),
    UN_NAMED_TAG("unNamedTag"),
    UN_KNOWN("unknownTag");

    private String invalidTagType;
    
    InvalidHtmlTagType(String invalidTagType)
    {
        this.invalidTagType = invalidTagType;
    }

    public String getTagType()
    {
        return invalidTagType;
    }
}
