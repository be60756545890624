package com.nokia.oss.mofcli.client.http.remoteconnector;

/**
 * Defines methods associated to HTTP service.
 * 
 * All API of this interface should be invoked in a background thread as these
 * API connect to a remote resource and fetch data from the resource and hence
 * is a network resource intensive operation.
 *
 */
public interface HttpService {

    /**
     * Method is used to fetch the data from a remote host.
     * 
     * @param url URL of the resource in which information has to be fetched
     * @return String representing data in the resource.
     * @throws HttpDataTransferException if the data could not be fetched
     */
    public String doGet(String url) throws HttpDataTransferException;

   
}
