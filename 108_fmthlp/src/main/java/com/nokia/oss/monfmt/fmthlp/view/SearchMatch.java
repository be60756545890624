/*
 * Holds one search hit: the index of its text pane in the Details View, its start offset and, in
 * endIndex, the match length as the search code fills it. The tag is the handle of its current
 * highlight and is replaced whenever the match switches between yellow and blue.
 */
package com.nokia.oss.monfmt.fmthlp.view;

/**
 * Value class represents the matched keyword specifications. 
 * 
 */
public class SearchMatch {
	private Integer panelIndex;
	private Integer startIndex;
	private Integer endIndex;
	private Object tag;
	
	public SearchMatch(Integer panelIndex, Integer startIndex, Integer endIndex,
			Object tag) {
		super();
		this.panelIndex = panelIndex;
		this.startIndex = startIndex;
		this.endIndex = endIndex;
		this.tag = tag;
	}
	
	public Integer getPanelIndex() {
		return panelIndex;
	}
	public void setPanelIndex(Integer panelIndex) {
		this.panelIndex = panelIndex;
	}
	public Integer getStartIndex() {
		return startIndex;
	}
	public void setStartIndex(Integer startIndex) {
		this.startIndex = startIndex;
	}
	public Integer getEndIndex() {
		return endIndex;
	}
	public void setEndIndex(Integer endIndex) {
		this.endIndex = endIndex;
	}
	public Object getTag() {
		return tag;
	}
	public void setTag(Object tag) {
		this.tag = tag;
	}

}
