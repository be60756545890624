package ilog.tgo.util;

import ilog.util.IlWithProperties;

/**
 * Class IltWithProperties<br>
 * Refer to <code>IlWithProperties</code>
 */
public interface IltWithProperties extends IlWithProperties {

}
