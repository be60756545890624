/*
 * Translates rule grouping types between the four localized labels shown in the UI and the fixed
 * names the service uses in XML. It also builds a regular expression that matches any of the
 * labels. The labels are read from the message bundle of RuleActionVisitor once, when the class is
 * initialized, and both conversion methods compare against those same strings.
 */
package com.nokia.oss.rulgui.rulcli.util;

import com.nokia.oss.rulgui.rulcli.visitors.RuleActionVisitor;

public final class GroupTypeHandler {
	
	private GroupTypeHandler(){
	}
	
	private static final String GROUP_SINGLE_MO_SINGLE_AN = PropertiesHandler.getMessage(RuleActionVisitor.class, "grouping.groupSS");
	private static final String GROUP_SINGLE_MO_MULTIPLE_AN = PropertiesHandler.getMessage(RuleActionVisitor.class, "grouping.groupSM");
	private static final String GROUP_MULTIPLE_MO_MULTIPLE_AN = PropertiesHandler.getMessage(RuleActionVisitor.class, "grouping.groupMM");
	private static final String GROUP_MULTIPLE_MO_SINGLE_AN = PropertiesHandler.getMessage(RuleActionVisitor.class, "grouping.groupMS");
	
	

	/**
	 * This method returns supported grouping regular expression.
	 */
	public static String getUISupportedGroupingRegExp(){
		// Produces "(label1|label2|label3|label4)"; labels are inserted as-is, so any regex
		// metacharacters they contain keep their meaning.
		final StringBuilder groupBuf= new StringBuilder("");
		groupBuf.append("(");
		groupBuf.append(GROUP_SINGLE_MO_SINGLE_AN);
		groupBuf.append("|");
		groupBuf.append(GROUP_SINGLE_MO_MULTIPLE_AN);
		groupBuf.append("|");
		groupBuf.append(GROUP_MULTIPLE_MO_MULTIPLE_AN);
		groupBuf.append("|");
		groupBuf.append(GROUP_MULTIPLE_MO_SINGLE_AN);
		groupBuf.append(")");
		return groupBuf.toString();
	}

	/**
	 * This method returns the xml supported grouping name as required by service.
	 * @param uiSupportedgroupName
	 */
	public static String getXMLSupportedGroupName(final String uiSupportedgroupName){

		String xmlGroupName = null;
		// Matching is exact and case-sensitive; an unknown label throws IllegalArgumentException,
		// and a null label throws NullPointerException from equals.
		if(uiSupportedgroupName.equals(GROUP_SINGLE_MO_SINGLE_AN)){
			xmlGroupName = "Single MO,Single AN";
		}else if(uiSupportedgroupName.equals(GROUP_SINGLE_MO_MULTIPLE_AN)){
			xmlGroupName = "Single MO,Multiple AN";
		}else if(uiSupportedgroupName.equals(GROUP_MULTIPLE_MO_MULTIPLE_AN)){
			xmlGroupName = "Multiple MO,Multiple AN";
		} else if(uiSupportedgroupName.equals(GROUP_MULTIPLE_MO_SINGLE_AN)){
			xmlGroupName = "Multiple MO,Single AN";
		}else {
			throw new IllegalArgumentException("Invalid Group type.");
		}
		return xmlGroupName;
	}

	public static String getUISupportedGroupName(String xmlSupportedGroupName){
		String groupSelected = null;
		// Calls equals on the constants, so a null name reaches the else branch and throws
		// IllegalArgumentException like any unknown name.
		if("Single MO,Single AN".equals(xmlSupportedGroupName)){
			groupSelected = GROUP_SINGLE_MO_SINGLE_AN;
		}else if("Single MO,Multiple AN".equals(xmlSupportedGroupName)){
			groupSelected = GROUP_SINGLE_MO_MULTIPLE_AN;
		}else if("Multiple MO,Single AN".equals(xmlSupportedGroupName)){
			groupSelected = GROUP_MULTIPLE_MO_SINGLE_AN;
		}else if("Multiple MO,Multiple AN".equals(xmlSupportedGroupName)){
			groupSelected = GROUP_MULTIPLE_MO_MULTIPLE_AN;
		}else{
			throw new IllegalArgumentException("Invalid Group type.");
		}
		return groupSelected;
	}

}
