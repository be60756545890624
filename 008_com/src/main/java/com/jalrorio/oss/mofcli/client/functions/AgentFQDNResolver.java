package com.jalrorio.oss.mofcli.client.functions;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.interfaces.cmui.exception.FlexiFunctionException;
import com.nokia.oss.mofcli.client.util.IPValidator;
import com.jalrorio.oss.mofcli.client.remoteconnector.DNSResolverRemoteConnector;
import com.jalrorio.oss.mofcli.client.remoteconnector.RemoteConnectionFactory;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A Class that describes the use of Flexibility Framework for fetching attribute value of a particular Agent.
 *
 */
public class AgentFQDNResolver extends AgentConnectivityInformation {

    /** Used for logging the log messages. */
    private static Logger logger = Logger.getLogger(AgentFQDNResolver.class.getName());

    /**
     * Gets attribute value that has to be fetched through the flexible function.
     *
     * @param attributeName given attribute name
     * @param domainEntity corresponding domainEntity body of which attribute value has to be found
     * @return attribute value of the agent interface that has to be found.
     * @throws FlexiFunctionException thrown while resolving the domain name
     */
    @Override
    protected Object getAttributeValue(final String attributeName, final DomainEntityBody domainEntity)
            throws FlexiFunctionException {
        // Fetching the attribute value from the domain entity body
        Object attributeValue = domainEntity.getAttributeValue(attributeName);
        // A null value is returned unchanged, so the base class null check reports it.
        if (hasAttributeValue(attributeValue)) {
            attributeValue = fetchIPAddress(attributeValue);
        }

        logger.log(Level.INFO, " attributeValue value for {0} is {1} ", new Object[] {attributeName,
                    attributeValue });

        return attributeValue;
    }

    /**
     * Fetches IP Address for specified domain name.
     * @param attributeValue holds the domain name.
     * @return holds the IP Address.
     * @throws FlexiFunctionException thrown when while fetching Domain Name Resolver instance.
     */
    private Object fetchIPAddress(final Object attributeValue) throws FlexiFunctionException {
        // The value must be a String. Literal IPv4 or IPv6 addresses, including compatible or
        // mapped forms, skip DNS. Any other value is resolved remotely.
        String ipAddress = (String) attributeValue;
        if (!isIPAddress(ipAddress)) {
            ipAddress = resolveIPAddress(ipAddress);
        }
        // AgentFQDNResolver Specific
        if (IPValidator.isValidIpV6Address(ipAddress)) {
            ipAddress = IPValidator.getIPV6Format(ipAddress);
        }
        return ipAddress;
    }

    /**
     * Fetches the Domain Name Resolver Instance.
     * @return holds the Domain Name Resolver Instance.
     * @throws AgentException thrown while attempting to get hold of Domain Name Resolver Instance.
     */
    DNSResolverRemoteConnector getDNSResolverInstance() throws AgentException {
        // A connector is requested from the factory on every call.
        return RemoteConnectionFactory.getConnector(DNSResolverRemoteConnector.class);
    }

    /**
     * Returns whether specified object holds a value.
     * @param attributeValue holds the domain name.
     * @return true if object holds a value else false returned.
     */
    private boolean hasAttributeValue(final Object attributeValue) {
        return attributeValue != null;
    }

    /**
     * Returns whether specified domain name holds the IP Address or not.
     * @param hostName holds Domain Name.
     * @return true if Domain Name holds the IP Address.
     */
    private boolean isIPAddress(final String hostName) {
        // True for IPv4, IPv6, or IPv4-compatible and IPv4-mapped IPv6 forms.
        return IPValidator.isIPv4Address(hostName) || IPValidator.isIPv6Address(hostName)
                || IPValidator.isIPV4CompatibleOrMappedAddress(hostName);
    }

    /**
     * Resolves Domain Name to its corresponding IP Address.
     * @param hostName holds Domain Name.
     * @return holds corresponding IP Address.
     * @throws FlexiFunctionException thrown while fetching Domain Name Resolver instance.
     */
    private String resolveIPAddress(final String hostName) throws FlexiFunctionException {
        String ip = null;
        try {
            // An AgentException from the lookup or the resolve call is rethrown as
            // FlexiFunctionException. The return below is therefore reached only on success.
            DNSResolverRemoteConnector dnsdRemoteConnector = getDNSResolverInstance();
            ip = dnsdRemoteConnector.getIp(hostName);
        } catch (final AgentException e) {
            logger.log(Level.SEVERE, "Agent Exception Occured ", e);
            throwFlexiFunctionException("Error while resolving Domain Name", e);
        }
        return ip;
    }

    /**
     * Logs the exception and throws <code>FlexiFunctionException</code>.
     *
     * @param errMessage holds the message.
     * @param cause holds the exception.
     * @throws FlexiFunctionException to be thrown
     */
    private void throwFlexiFunctionException(final String errMessage, final Exception cause)
            throws FlexiFunctionException {
        // Logs at SEVERE, then always throws; this method never returns normally.
        logger.log(Level.SEVERE, errMessage, cause);
        throw new FlexiFunctionException(errMessage, cause);
    }

}
