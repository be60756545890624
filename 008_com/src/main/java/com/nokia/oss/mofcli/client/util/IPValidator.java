package com.nokia.oss.mofcli.client.util;

import com.jalrorio.oss.nasda.access.model.metadata.impl.NetUtils;

/**
 * Tells which kind of IP address a text holds, and writes an IPv6 address in the bracketed form
 * that URLs need.
 */
public final class IPValidator {

    private static final int IPV4_SIZE = 4;

    private static final int IPV4_COMPATIBLE_PREFIX = 12;

    private IPValidator() {
    }

    /**
     * True for an IPv4 address in dotted form, e.g. "10.0.0.1".
     */
    public static boolean isIPv4Address(String address) {
        return address != null && NetUtils.hasThreeDots(address) && NetUtils.isIPv4Address(address);
    }

    /**
     * True for an IPv6 address that is not an IPv4-compatible or IPv4-mapped one, e.g. "fe80::1".
     */
    public static boolean isIPv6Address(String address) {
        return isValidIpV6Address(address) && !isIPV4CompatibleOrMappedAddress(address);
    }

    /**
     * True for an IPv6 address with an IPv4 address in its last 32 bits written in dotted form:
     * IPv4-compatible ("::10.0.0.1") or IPv4-mapped ("::ffff:10.0.0.1").
     */
    public static boolean isIPV4CompatibleOrMappedAddress(String address) {
        byte[] raw = ipv6Bytes(address);
        if (raw == null || address.indexOf('.') < 0) {
            return false;
        }
        if (raw.length == IPV4_SIZE) {
            return true;
        }
        for (int i = 0; i < IPV4_COMPATIBLE_PREFIX; i++) {
            if (raw[i] != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * True for any IPv6 address in text form (not bracketed).
     */
    public static boolean isValidIpV6Address(String address) {
        return ipv6Bytes(address) != null;
    }

    /**
     * The IPv6 address as a URL host: in brackets, e.g. "[fe80::1]".
     */
    public static String getIPV6Format(String address) {
        return "[" + address + "]";
    }

    private static byte[] ipv6Bytes(String address) {
        if (address == null || address.indexOf(':') < 0) {
            return null;
        }
        return NetUtils.getIPv6Address(address);
    }
}
