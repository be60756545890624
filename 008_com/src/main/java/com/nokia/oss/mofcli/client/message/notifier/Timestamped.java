/*
 * Gives the millisecond time from which the delivery task measures a message's delay.
 */
package com.nokia.oss.mofcli.client.message.notifier;

public interface Timestamped {

    long getTimestamp();
}
