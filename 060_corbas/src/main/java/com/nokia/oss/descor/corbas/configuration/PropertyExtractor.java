package com.nokia.oss.descor.corbas.configuration;

import java.util.Properties;

/**
 * This interface allows for the extraction of properties from a particular
 * subsytem. One can provide a prefix hint to
 * the extractor so that it can extract properties from a particular subset of
 * the properties supplied as system properties.
 *
 *
 */
public interface PropertyExtractor {

    /**
     * This method allows collecting properties for a particular subsystem. A
     * particular subsystem is hinted by a subset
     * of the keys including a prefix for the entire set. The prefix can be
     * like:
     * 'com.nokia.bdd'
     *
     * @param prefix
     * @return Properties containing all the prefix matched keys from the
     * supplied list.
     */
    Properties extract( String prefix );

    /**
     * This method allows clearing cached properties for the supplied prefix.
     *
     * @param prefix
     */
    void clear( String prefix );
}
