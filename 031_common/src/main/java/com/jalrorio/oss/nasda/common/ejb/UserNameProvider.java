package com.jalrorio.oss.nasda.common.ejb;

public interface UserNameProvider {
    /**
     * Shared string constants, visible to every implementing class.
     */
    String UNAUTHENTICATED = "UNAUTHENTICATED";
    
    String MDB_IDENTITY = "wassrvid";
    
    
    
    /**
     * Returns the name of user who invoked the calling ejb bean.
     * @return name of the user
     */
    public String getUserName() ;
}
