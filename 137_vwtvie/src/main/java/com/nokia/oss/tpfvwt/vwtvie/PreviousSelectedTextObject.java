/*
 * Mutable holder pairing a text string with an ILOG anchor point; the package-private constructor
 * sets both values, which can then be read or replaced through the accessors.
 */
package com.nokia.oss.tpfvwt.vwtvie;

import ilog.views.IlvPoint;

public class PreviousSelectedTextObject {
    private String textContent;
    private IlvPoint anchorPosition;
    
    PreviousSelectedTextObject(String text, IlvPoint anchor){
        this.textContent = text;
        this.anchorPosition = anchor;
    }
    
    public String getTextContent(){
        return this.textContent;
    }
    
    public IlvPoint getAnchorPosition(){
        return this.anchorPosition;
    }
    
    public void setTextContent(String textContent){
        this.textContent = textContent;
    }
    
    public void setAnchorPosition(IlvPoint pos){
        this.anchorPosition =pos;
    }
}
