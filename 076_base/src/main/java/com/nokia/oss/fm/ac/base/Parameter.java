/*
 * Holds only constants for building and matching alarm XML, text fragments, file extensions, sizes
 * and JMS names, plus a few values fixed when the class initializes. Tag names come in three
 * forms: bare element names, complete start and end tags, and index-aligned arrays that group
 * related tags. The single String and primitive constants are compile-time constants, so Java
 * inlines them into any class that reads them, and such classes must be recompiled after a value
 * changes. The arrays, the List and the system-property values are created once, when this class
 * initializes.
 */
package com.nokia.oss.fm.ac.base;

import java.util.ArrayList;
import java.util.List;

public class Parameter
{

	/**
	 * Integer codes 0 and -1; ROK and RNOK further down hold the same two names as text.
	 */
	public static final int      OK               = 0;
	public static final int      NOK              = -1;
	public static final String   OPT              = "-";
	public static final String   ANY              = "*";
	public static final String   STDERR           = "STDERR";
	public static final String   STDOUT           = "STDOUT";

	/**
	 * Attribute names and values for the root element, paired by stem: each _NAME constant goes
	 * with the _VALUE constant of the same stem.
	 */
	public static final String ROOT_ELEMENT_NS_NAME = "xmlns";
	public static final String ROOT_ELEMENT_NS_VALUE = "http://www.vendor.example/oss/fmevents";
	public static final String ROOT_ELEMENT_XSI_NS_NAME = "xmlns:xsi";
	public static final String ROOT_ELEMENT_XSI_SCHEMA_NAME = "xsi:schemaLocation";
	public static final String ROOT_ELEMENT_XSI_NS_VALUE = "http://www.w3.org/2001/XMLSchema-instance";
	/**
	 * Follows the XML Schema pattern of a namespace, a space, then a schema file location; its
	 * namespace part equals ROOT_ELEMENT_NS_VALUE, and the xsi prefix it uses is only bound when
	 * ROOT_ELEMENT_XSI_NS_NAME is written as well.
	 */
	public static final String ROOT_ELEMENT_XSI_SCHEMA_VALUE = "http://www.vendor.example/oss/fmevents file:/opt/vendoross/monitor/nww/ac/conf/fixed/acsfmemx.xsd";
	
	/**
	 * Bare element names without angle brackets; for example TAG_LEFT + ALARM_TAG + TAG_RIGHT
	 * gives "<alarm>", and TAG_LEFT_END + ALARM_TAG + TAG_RIGHT gives "</alarm>".
	 */
	public static final String FM_ELEMENTS_TAG				=		"fmEvents";
	public static final String ALARM_TAG					=		"alarm";
	public static final String MO_DN_TAG					=		"distinguishedName";
	public static final String ALARM_TIME_TAG				=		"alarmTime";
	public static final String ALARM_NUMBER_TAG				=		"alarmNumber";
	public static final String SEVERITY_TAG					=		"severity";
	public static final String NOTIFICATION_ID_TAG			=		"notificationId";
	public static final String ACK_STATUS_TAG				=		"ackStatus";
	public static final String RDN_TAG						=		"rdn";
	public static final String OBJECT_CLASS_TAG 			=		"objectClassAbbreviation";
	public static final String OBJECT_INST_TAG  			=		"objectInstance";
	public static final String GLOBAL_ID_TAG				=		"globalId";
	public static final String PC_TAG       				=		"pcCode";

	/**
	 * CDATA section delimiters; text between them is not parsed as markup, but a "]]>" inside that
	 * text would close the section early.
	 */
	public static final String CDATA_HEAD					=		"<![CDATA[";
	public static final String CDATA_TAIL					=		"]]>";
	
	/**
	 * Left open, without ">", so attributes such as DISCARDED_ATTR can follow before TAG_RIGHT
	 * closes it; every other start tag in this class is complete.
	 */
	public static final String ALARM_START_TAG				=		"<alarm";
	/**
	 * Complete start and end tags ready for concatenation; each pair shares a stem, and several
	 * are the bare names above with brackets added, e.g. MO_DN_TAG inside MO_DN_START_TAG.
	 */
	public static final String MO_DN_START_TAG				=		"<distinguishedName>";
	public static final String MO_DN_END_TAG				=		"</distinguishedName>";
	public static final String ALARM_TIME_START_TAG			=		"<alarmTime>";
	public static final String ALARM_TIME_END_TAG			=		"</alarmTime>";
	public static final String SEVERITY_START_TAG			=		"<severity>";
	public static final String SEVERITY_END_TAG				=		"</severity>";
	public static final String ALARM_NUMBER_START_TAG		=		"<alarmNumber>";
	public static final String ALARM_NUMBER_END_TAG			=		"</alarmNumber>";
	public static final String ALARM_TYPE_START_TAG			=		"<alarmType>";
	public static final String ALARM_TYPE_END_TAG			=		"</alarmType>";
	public static final String NOTIFICATION_ID_START_TAG    =		"<notificationId>";
	public static final String NOTIFICATION_ID_END_TAG		=		"</notificationId>";
	
	public static final String CORRELATED_NOTIFICATION_START_TAG 	= "<correlatedNotification>";
	public static final String CORRELATED_NOTIFICATION_END_TAG		= "</correlatedNotification>";
	public static final String GLOBAL_ID_START_TAG			=		"<globalId>";
	public static final String GLOBAL_ID_END_TAG			=		"</globalId>";
	public static final String OBJECT_CLASS_ID_START_TAG 	= 		"<objectClassId>";
	public static final String OBJECT_CLASS_ID_END_TAG		=		"</objectClassId>";
	
	public static final String ACK_STATUS_START_TAG			=		"<ackStatus>";
	public static final String ACK_STATUS_END_TAG			=		"</ackStatus>";
	public static final String FILTER_STATUS_START_TAG		=		"<filterStatus>";
	public static final String FILTER_STATUS_END_TAG		=		"</filterStatus>";
	public static final String EVENT_TIME_START_TAG			=		"<eventTime>";
	public static final String EVENT_TIME_END_TAG			=		"</eventTime>";
	public static final String CANCEL_TIME_START_TAG		=		"<cancelTime>";
	public static final String CANCEL_TIME_END_TAG			=		"</cancelTime>";
	public static final String CANCELLED_BY_START_TAG		=		"<cancelledBy>";
	public static final String CANCELLED_BY_END_TAG			=		"</cancelledBy>";
	public static final String ACKED_TIME_START_TAG			=		"<ackedTime>";
	public static final String ACKED_TIME_END_TAG			=		"</ackedTime>";
	public static final String ACKED_BY_START_TAG			=		"<ackedBy>";
	public static final String ACKED_BY_END_TAG				=		"</ackedBy>";
	public static final String DX_DATA_START_TAG			=		"<dxData>";
	public static final String DX_DATA_END_TAG				=		"</dxData>";
	public static final String ALARM_FLAGS_START_TAG		=		"<alarmFlags>";
	public static final String ALARM_FLAGS_END_TAG			=		"</alarmFlags>";
	public static final String ORIGINAL_SEVERITY_START_TAG  =		"<originalSeverity>";
	public static final String ORIGINAL_SEVERITY_END_TAG	=		"</originalSeverity>";
	public static final String CORRELATING_ALARM_START_TAG	=		"<correlatingAlarm>";
	public static final String CORRELATING_ALARM_END_TAG	=		"</correlatingAlarm>";
	public static final String CORRELATED_ALARM_START_TAG	=		"<correlatedAlarm>";
	public static final String CORRELATED_ALARM_END_TAG		=		"</correlatedAlarm>";
	/**
	 * Constant names do not always echo the tag text: CREATED_BY_AC_START_TAG holds
	 * "<createdByCorrelator>".
	 */
	public static final String PROCESSED_BY_AC_START_TAG    =       "<processedByAC>";
	public static final String PROCESSED_BY_AC_END_TAG = "</processedByAC>";
	public static final String CREATED_BY_AC_START_TAG    =       "<createdByCorrelator>";
	public static final String CREATED_BY_AC_END_TAG = "</createdByCorrelator>";
	public static final String ALARM_STATUS_START_TAG		=		"<alarmStatus>";
	public static final String ALARM_STATUS_END_TAG			=		"</alarmStatus>";
	/**
	 * Same literal as the first entry of CORRELATION_BITS_START_TAGS; the arrays below repeat
	 * literals rather than referring to these constants, so a renamed tag has to be edited in both
	 * places.
	 */
	public static final String CORRELATION_BITS_VALID_START_TAG	= "<correlationBitsValid>";
	public static final String CORRELATION_BITS_VALID_END_TAG	= "</correlationBitsValid>";
	
	/**
	 * The same text appears again as the last entry of SEVERITY_CHANGE_START_TAGS_WITH_CHANGE and
	 * its end-tag twin.
	 */
	public static final String SEVERITY_CHANGE_START_TAG 	= 		"<severityChange>";
	public static final String SEVERITY_CHANGE_END_TAG		=		"</severityChange>";
	
	/**
	 * INFO_CHANGE_START_TAG reappears as the ninth entry of DX_DATA_START_TAGS_WITH_CHANGE, and
	 * PC_CHANGE_START_TAG as the third entry of PC_CODE_START_TAGS_FOR_UPDATE.
	 */
	public static final String INFO_CHANGE_START_TAG 		= 		"<alarmInfoChange>";
	public static final String INFO_CHANGE_END_TAG			=		"</alarmInfoChange>";
	public static final String PC_CHANGE_START_TAG 	= 				"<probablecauseChange>";
	public static final String PC_CHANGE_END_TAG	=				"</probablecauseChange>";
	
	/**
	 * These two pairs are, in this order, the entries of PC_CODE_START_TAGS and PC_CODE_END_TAGS.
	 */
	public static final String PC_CODE_START_TAG	=		"<pcCode>";
	public static final String PC_CODE_END_TAG		=		"</pcCode>";
	public static final String PC_TEXT_START_TAG	=		"<pcText>";
	public static final String PC_TEXT_END_TAG		=		"</pcText>";
	public static final String OBJECT_CLASS_START_TAG 	=	"<objectClassAbbreviation>";
	public static final String OBJECT_CLASS_END_TAG		=	"</objectClassAbbreviation>";
	public static final String OBJECT_INST_START_TAG 	=	"<objectInstance>";
	public static final String OBJECT_INST_END_TAG		=	"</objectInstance>";
	public static final String ALARM_TEXT_START_TAG 		=	"<alarmText>";
	public static final String ALARM_TEXT_END_TAG	=		"</alarmText>";
	public static final String SUPPLEMENTARY_INFO_START_TAG 	=	"<alarmAddInfo>";
	public static final String SUPPLEMENTARY_INFO_END_TAG	=		"</alarmAddInfo>";
	public static final String USER_ADD_INFO_START_TAG 	=	"<userAddInfo>";
	public static final String USER_ADD_INFO_END_TAG	=		"</userAddInfo>";
	public static final String DIAGNOSTIC_INFO_START_TAG =	"<diagnosticInfo>";
	public static final String DIAGNOSTIC_INFO_END_TAG	=		"</diagnosticInfo>";
	/**
	 * Together with the four tags above, these complete the eight DX_DATA entries, in the same
	 * order as the arrays below.
	 */
	public static final String EXTRA_TEXT_FIELD_START_TAG = "<extraTextField>";
	public static final String EXTRA_TEXT_FIELD_END_TAG	=	"</extraTextField>";
	public static final String ADDITIONAL_TEXT_5_START_TAG = "<addText5>";
	public static final String ADDITIONAL_TEXT_5_END_TAG	=	"</addText5>";
	public static final String ADDITIONAL_TEXT_6_START_TAG = "<addText6>";
	public static final String ADDITIONAL_TEXT_6_END_TAG	=	"</addText6>";
	public static final String ADDITIONAL_TEXT_7_START_TAG = "<addText7>";
	public static final String ADDITIONAL_TEXT_7_END_TAG	=	"</addText7>";
	public static final String MANUAL_CANCEL_START_TAG	= "<manualCancel>";
	public static final String MANUAL_CANCEL_END_TAG	=		"</manualCancel>";
	
	public static final String UPLOADED_START_TAG	= "<uploaded>";
	public static final String UPLOADED_END_TAG	=		"</uploaded>";
	public static final String FILLED_START_TAG	= "<filled>";
	public static final String FILLED_END_TAG	=		"</filled>";
	
	public static final String OBJECT_ADDRESS_START_TAG		=		"<objectAddress>";
	public static final String OBJECT_ADDRESS_END_TAG		=		"</objectAddress>";
	public static final String OBJECT_NAME_START_TAG		=		"<objectName>";
	public static final String OBJECT_NAME_END_TAG			=		"</objectName>";
	public static final String MR_START_TAG					=		"<maintenanceRegion>";
	public static final String MR_END_TAG					=		"</maintenanceRegion>";
	public static final String MR_DN_START_TAG				=		"<mrDN>";
	public static final String MR_DN_END_TAG				=		"</mrDN>";
	public static final String CONTROL_OBJ_NAME_START_TAG	=		"<controlObjName>";
	public static final String CONTROL_OBJ_NAME_END_TAG		=		"</controlObjName>";
	public static final String CONTROL_OBJ_ADDRESS_START_TAG	=	"<controlObjAddress>";
	public static final String CONTROL_OBJ_ADDRESS_END_TAG		=	"</controlObjAddress>";
	public static final String CONTROL_OBJ_MR_START_TAG		=	"<controlObjMR>";
	public static final String CONTROL_OBJ_MR_END_TAG		=	"</controlObjMR>";
	/**
	 * The tag text of these two pairs spells controllingObject, unlike the controlObj text of the
	 * three pairs above.
	 */
	public static final String CONTROL_OBJ_MR_DN_START_TAG	= 	"<controllingObjectMRDN>";
	public static final String CONTROL_OBJ_MR_DN_END_TAG	=	"</controllingObjectMRDN>";
	public static final String CONTROL_OBJ_DN_START_TAG		=	"<controllingObjectDN>";
	public static final String CONTROL_OBJ_DN_END_TAG		=	"</controllingObjectDN>";  
	
	
	public static final String SITE_NAME_START_TAG		=		"<siteName>";
	public static final String SITE_NAME_END_TAG			=	"</siteName>";
	public static final String SITE_DN_START_TAG			=	"<siteDN>";
	public static final String SITE_DN_END_TAG			=		"</siteDN>";
	public static final String SITE_ADDRESS_START_TAG			=	"<siteAddress>";
	public static final String SITE_ADDRESS_END_TAG			=	"</siteAddress>";
	
	/**
	 * Index-aligned arrays: entry i of a START array and entry i of its END array open and close
	 * the same element, and where a bare-name array exists, entry i there is that element's name.
	 * Adding a tag means adding it at the same position in every array of its group. For example
	 * index 1 gives "<correlatingAlarm>", "</correlatingAlarm>" and "correlatingAlarm".
	 */
	public static final String[] CORRELATION_BITS_START_TAGS		=	{"<correlationBitsValid>", "<correlatingAlarm>", "<correlatedAlarm>"};
	public static final String[] CORRELATION_BITS_END_TAGS			=	{"</correlationBitsValid>", "</correlatingAlarm>", "</correlatedAlarm>"};
	/**
	 * The correlation tags above without "<correlationBitsValid>", so positions shift down by one:
	 * "<correlatingAlarm>" is index 0 here but index 1 above.
	 */
	public static final String[] CORRELATION_START_TAGS				=	{"<correlatingAlarm>", "<correlatedAlarm>"};
	public static final String[] CORRELATION_END_TAGS				=	{"</correlatingAlarm>", "</correlatedAlarm>"};
	public static final String[]    CORRELATION_BITS_TAG            =   {"correlationBitsValid", "correlatingAlarm", "correlatedAlarm"};
	public static final String[] PC_CODE_START_TAGS					=	{"<pcCode>", "<pcText>"};
	public static final String[] PC_CODE_END_TAGS					=	{"</pcCode>", "</pcText>"};
	/**
	 * Extends PC_CODE_START_TAGS with "<probablecauseChange>" at index 2, leaving indexes 0 and 1
	 * unchanged, so loops over either array meet the same first two tags.
	 */
	public static final String[] PC_CODE_START_TAGS_FOR_UPDATE		=	{"<pcCode>", "<pcText>", "<probablecauseChange>"};
	public static final String[] PC_CODE_END_TAGS_FOR_UPDATE		=	{"</pcCode>", "</pcText>", "</probablecauseChange>"};
	/**
	 * Eight element names in a fixed order; DX_DATA_START_TAGS and DX_DATA_END_TAGS list the same
	 * elements in the same order, e.g. index 4 is "extraTextField", "<extraTextField>" and
	 * "</extraTextField>".
	 */
	public static final String[] DX_DATA_TAGS						=	{"alarmText", "alarmAddInfo", "userAddInfo", "diagnosticInfo", "extraTextField", "addText5", 
							"addText6", "addText7"};
	public static final String[] DX_DATA_START_TAGS          	 	=   {"<alarmText>", "<alarmAddInfo>", "<userAddInfo>", "<diagnosticInfo>", "<extraTextField>", "<addText5>", 
		"<addText6>", "<addText7>"};
	public static final String[] DX_DATA_END_TAGS                  	=   {"</alarmText>","</alarmAddInfo>","</userAddInfo>","</diagnosticInfo>", "</extraTextField>", "</addText5>", 
		"</addText6>", "</addText7>"};
	/**
	 * The eight DX_DATA tags plus "<alarmInfoChange>" at index 8; DX_DATA_TAGS has no name at
	 * index 8, so a lookup by index into it must stop at 7.
	 */
	public static final String[] DX_DATA_START_TAGS_WITH_CHANGE		=	{"<alarmText>", "<alarmAddInfo>", "<userAddInfo>", "<diagnosticInfo>", "<extraTextField>", "<addText5>", 
		"<addText6>", "<addText7>", "<alarmInfoChange>"};
	public static final String[] DX_DATA_END_TAGS_WITH_CHANGE		=	{"</alarmText>","</alarmAddInfo>","</userAddInfo>","</diagnosticInfo>", "</extraTextField>", "</addText5>", 
		"</addText6>", "</addText7>", "</alarmInfoChange>"};
	/**
	 * Severity pair; the _WITH_CHANGE forms below append "<severityChange>" and its end tag at
	 * index 2 in the same way.
	 */
	public static final String[] SEVERITY_CHANGE_START_TAGS 		=	{"<severity>", "<originalSeverity>"};
	public static final String[] SEVERITY_CHANGE_END_TAGS			=	{"</severity>","</originalSeverity>"};
	public static final String[] SEVERITY_CHANGE_START_TAGS_WITH_CHANGE	=	{"<severity>", "<originalSeverity>", "<severityChange>"};
	public static final String[] SEVERITY_CHANGE_END_TAGS_WITH_CHANGE	=	{"</severity>","</originalSeverity>", "</severityChange>"};

	/**
	 * Bare attribute names, unlike the _ATTR strings below, which already carry a leading space,
	 * the name, "=" and an opening quote.
	 */
	public static final String   SYNCHRONIZED_ATTR   = "synchronized";
	public static final String   PIPEID_ATTR         = "pipeId";
	
	
	/**
	 * Built to follow an open tag directly: ALARM_START_TAG + PIPE_ID_ATTR + "7" + QUOTE +
	 * TAG_RIGHT gives <alarm pipeId="7">. The closing quote is not included and has to come from
	 * QUOTE after the value.
	 */
	public static final String DISCARDED_ATTR		 =	" discarded=\"";
	public static final String PIPE_ID_ATTR			 = " pipeId=\"";
	public static final String CACHED_ATTR			 = " cached=\"";
	
	/**
	 * TRUE_VALUE and FALSE_VALUE equal what String.valueOf returns for the two boolean values, so
	 * Boolean.parseBoolean reads them back.
	 */
	public static final String ACKED_VALUE			 = "ACKED";
	public static final String NONACKED_VALUE		 = "NONACKED";
	public static final String CANCELLED_VALUE		 = "CANCELLED";
	public static final String ACTIVE_VALUE			 = "ACTIVE";
	public static final String TRUE_VALUE			 = "true";
	public static final String FALSE_VALUE			 = "false";
	
	/**
	 * Boxed ids -1 and 0; Long.valueOf caches values from -128 to 127, so these are shared
	 * instances, but other Long objects with the same value need not be, so compare with equals.
	 */
	public static final Long		DEFAULT_ID		 = Long.valueOf(-1l);
	public static final Long		ZERO_ID			 = Long.valueOf(0l);
	/**
	 * Declared with the raw List type and backed by one ArrayList created when the class
	 * initializes; every reference to EMPTY_VECTOR reaches that same instance.
	 */
	public static final List EMPTY_VECTOR	 = new ArrayList();
	public static final String   EMPTY_STRING        = "";
	public static final String   ZERO                = "0";
	/**
	 * File extensions including the leading dot, e.g. "Foo" + CLASS_EXT gives "Foo.class".
	 */
	public static final String   JAVA_EXT            = ".java";
	public static final String   BSH_EXT             = ".bsh";
	public static final String   CLASS_EXT           = ".class";
	public static final String   ROK                 = "OK";
	public static final String   RNOK                = "NOK";
	public static final String SPACE_STRING      = " ";
	/**
	 * Text fragments whose padding is already included, e.g. 15 + MS gives "15 ms." and "a" +
	 * COLON + "b" gives "a: b".
	 */
	public static final String PLUS                 = " + ";
	public static final String TWO_DOT              = "..";
	public static final String COLON                = ": ";
	public static final String SEP                  = "|";
	public static final String MS                   = " ms.";
	public static final String PROMPT               = "> ";
	/**
	 * Opening of an end tag, to be followed by a bare tag name and TAG_RIGHT.
	 */
	public static final String TAG_LEFT_END         = "</";
	/**
	 * Begins with the UNDERSCORE character, so appending it to "rule" gives "rule_0".
	 */
	public static final String DEFAULT_VERSION_SUFFIX = "_0";
	
	/**
	 * Read from system properties once, during class initialization; later System.setProperty
	 * calls do not change these fields. These are not compile-time constants, so unlike the
	 * literals above they are not inlined into other classes.
	 */
	public static final String FILE_SEPARATOR        = System.getProperty("file.separator");
	public static final String NEW_LINE              = System.getProperty("line.separator");
	public static final String CLASSPATH_VALUE       = System.getProperty("java.class.path");
	
	/**
	 * Single characters for building markup and text; QUOTE closes the value opened by the _ATTR
	 * strings above.
	 */
	public static final char TAG_LEFT           = '<';
	public static final char TAG_RIGHT          = '>';
	public static final char UNDERSCORE          = '_';
	public static final char DOLLAR              = '$';
	public static final char DOT                 = '.';
	public static final char SQUOTE              = '\'';
	public static final char LEFT                = '(';
	public static final char RIGHT               = ')';
	public static final char SPACE               = ' ';
	public static final char SEP_1               = '/';
	public static final char SEP_2               = '-';
	public static final char COMMA               = ',';
	public static final char QUOTE               = '"';
	
	/**
	 * Indent strings by level: index 0 is two spaces, 1 is four and 2 is six; there is no entry
	 * for a fourth level, so INDENT[3] throws ArrayIndexOutOfBoundsException.
	 */
	public static final String[] INDENT         = { "  ", "    ", "      " };
	
	/**
	 * Power-of-two sizes from 64 to 4096.
	 */
	public static final int STRING_LENGTH_64     = 64;
	public static final int STRING_LENGTH_256    = 256;
	public static final int STRING_LENGTH_1024   = 1024;
	public static final int STRING_LENGTH_2048   = 2048;
	public static final int STRING_LENGTH_4096   = 4096;
	
	/**
	 * The three connection-factory names hold the same value, so request and response share one
	 * factory name, while the request destination has two different names, a _RESREF one and a
	 * direct one.
	 */
	public static final String AC_RESPONSE_CF = "jms/FM.SERVER.QCF";
	public static final String AC_RESPONSE_DEST = "jms/AC_RESPONSE";
	public static final String AC_REQUEST_CF_RESREF = "jms/FM.SERVER.QCF";
	public static final String AC_REQUEST_CF = "jms/FM.SERVER.QCF";
	public static final String AC_REQUEST_DEST_RESREF = "jms/JVTEventQueue";
	public static final String AC_REQUEST_DEST = "jms/AC_REQUEST";
	
	/**
	 * AC_SELECTOR_PREFIX is TARGET_TAG followed by " = "; under JMS selector syntax a string value
	 * needs single quotes, e.g. AC_SELECTOR_PREFIX + SQUOTE + "A1" + SQUOTE gives ACTargetId =
	 * 'A1'.
	 */
	public static final String TARGET_TAG                    = "ACTargetId";
	public static final String AC_SELECTOR_PREFIX = "ACTargetId = ";
	
}
