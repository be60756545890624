// Stand-in for the launch service's domain name resolver (cell/persistent/FM.DomainNameResolver), run by
// the container stand-in: a managed object's address is its attribute "address" in the stand-in
// network (server.Network); a name that is no object's DN is resolved by this machine.
package com.jalrorio.oss.launchservice;

import com.jalrorio.oss.launchservice.interfaces.DomainNameResolver;

import java.net.InetAddress;
import java.net.UnknownHostException;

import server.Network;

public class DomainNameResolverBean implements DomainNameResolver {

    public String getIpAddress(String hostname) throws UnknownHostException {
        Network.ManagedObject object = Network.get().object(hostname);
        if (object == null) {
            return InetAddress.getByName(hostname).getHostAddress();
        }
        String address = object.attributes.get("address");
        if (address == null) {
            throw new UnknownHostException(hostname + " has no address");
        }
        return address;
    }
}
