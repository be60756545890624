/*
 * Supplies the non-alarm DN attribute as this working-set filter's managed-object path attribute.
 */
package com.nokia.oss.monfmc.fmclie.ossjimpl.filter;

public class WorkingSetDnFilter extends AbstractWorkingSetFilter {

    @Override
    protected String getMoPathAttributeName() {
        return NonAlarmAttributeFilter.DN_ATTRIBUTE;
    }
}
