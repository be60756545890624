/*
 * Carries one bulk alarm operation as a SwingRequest. The constructor takes defensive copies of
 * the operation name, DNs, consecutive numbers and start time. construct() then passes them to a
 * new BulkAlarmsOperationHelper and returns the resulting OperationDetails. equals and hashCode
 * compare all four fields by value.
 */
package com.nokia.oss.monfmc.fmclie.bulkalarms;

import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest;

import java.sql.Timestamp;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;

/**
 * This is the request object, which runs the bulk alarms operation.
 * 
 */

public class BulkAlarmsOperationRequest extends SwingRequest {
    private String operationName;
    private Collection<String> dns;
    private Collection<Long> consecNumbers;
    private Date startTime;
    
    /**
     * Constructs a BulkAlarmsOperation request object
     * 
     * @param opName  
     * @param dns     
     * @param consecs 
     * 
     */
    public BulkAlarmsOperationRequest(String opName, Collection<String> dns,
            Collection<Long> consecs,Date operationTime) {
        this.operationName = opName;
        // The copies detach the request from the caller's collections and collapse duplicates. A
        // null collection throws here.
        this.dns = new HashSet<String>(dns);
        this.consecNumbers = new HashSet<Long>(consecs);
        // Stored as a Timestamp copy. A null operation time throws here.
        this.startTime = new Timestamp(operationTime.getTime());
    }

    public String getOperationName() {
        return operationName;
    }

    public Collection<String> getDns() {
        // Each getter returns a fresh copy, so callers cannot change the request's state.
        return new HashSet<String>(dns);
    }

    public Collection<Long> getConsecNumbers() {
        return new HashSet<Long>(consecNumbers);
    }
    
    public Date getStartTime(){
        return new Timestamp(startTime.getTime());
    }

    @Override
    protected Object construct() {
        // An interrupted request runs nothing and returns Boolean.TRUE instead of
        // OperationDetails, so consumers of the result must handle both types.
        if (!isInterrupted()) {

            return getBulkAlarmsOperationHelper().getOperationDetails(operationName, dns,
                    consecNumbers,startTime);

        }

        return Boolean.TRUE;
    }

    private BulkAlarmsOperationHelper getBulkAlarmsOperationHelper() {
        return new BulkAlarmsOperationHelper();
    }

    @Override
    public boolean equals(Object object) {

        if (object != null) {
            // Requires the exact same class, so a subclass instance is never equal to this one.
            if (object.getClass() == getClass()) {
                BulkAlarmsOperationRequest request = (BulkAlarmsOperationRequest) object;
                if (operationName.equals(request.getOperationName()) && dns.equals(request.getDns())
                        && consecNumbers.equals(request.getConsecNumbers()) &&
                        startTime.equals(request.getStartTime())){
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {

        // Field hashes are summed, which keeps the result consistent with equals for equal sets.
        // For example, a sum of 5 gives 37 * 1 + 5 = 42.
        int hashCode = 1;
        int elementHashCode = 0;
        if (consecNumbers != null) {
            elementHashCode = elementHashCode + consecNumbers.hashCode();
        }
        if (dns != null) {
            elementHashCode = elementHashCode + dns.hashCode();
        }
        if (operationName != null) {
            elementHashCode = elementHashCode + operationName.hashCode();
        }
        
        if (startTime != null) {
            elementHashCode = elementHashCode + startTime.hashCode();
        }

        hashCode = 37 * hashCode + elementHashCode;
        return hashCode;
    }
}
