/*
 * Contract for posting string arguments to a URL and returning the response text.
 */
package com.nokia.oss.descor.corzea;

import java.util.Map;

public interface HttpStringDataHandler
{
    String getData(String url, Map<String, String> arguments);
}
