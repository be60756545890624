package com.nokia.oss.desfis.fisdba.metadata;

/**
 * This Interface is used for the various Alarm Queries which will be used during the process of 
 * alarm slicing 
 *
 */
public interface AlarmQuery {
    
    /**
     * This Query is used when the cache contains elements more than the maximumNumberOfRequestedAlarms in 
     * the start, in this case there is no last consecNumber which is maintained by the DESFIS Server
     */
	public static final String ALARM_SLICING_QUERY_WITHOUT_LASTMEV = "select * from " +
																	"(select * from fms_fx_alarm " +
																	"order by consec_nbr desc) " +
																    "where rownum <= ?";

	/**
	 * This Query is used when the cache has gotten new alarm inspite of previous cache having alarm elements more
	 * than the maximumNumberOfRequestedAlarms, in this case the the last consecnumber will be maintained by the 
	 * DESFIS Server
	 */
    public static final String ALARM_SLICING_QUERY_WITH_LASTMEV = "select * from " +
																   "(select * from fms_fx_alarm " +
																   "where consec_nbr < ? " +
																   "order by consec_nbr desc) " + 
																   "where rownum <= ?";
}
