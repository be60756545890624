package ilog.cpl.util;

import ilog.cpl.util.internal.IlpLogger;

import java.util.logging.Logger;

/**
 * This class provides logging, used in the utilities. <br> It
 * maintains a register of the loggers, whose names start with
 * *<code>"ilog.cpl.util".</code>.
 */
public class IlpUtilLoggers {
  
  /**
   * This logger is used to log error messages while using the
   * {@link ilog.cpl.util.IlpTypeConverter}.
   */
  public static Logger ilog_cpl_util_typeconverter = IlpLogger
    .CreateLogger("ilog.cpl.util.typeconverter");
  
  /**
   * This logger is used to log error messages in {@link ilog.cpl.util.beans}
   * package.
   */
  public static Logger ilog_cpl_util_bean = IlpLogger
    .CreateLogger("ilog.cpl.util.bean");
  
  /**
   * This logger is used to log error messages when using the
   * {@link ilog.cpl.util.IlpValueMap}.
   */
  public static final Logger ilog_cpl_util_valuemap = Logger.getLogger("ilog.cpl.util.valuemap");
  
  /**
   * This logger is used to log error messages when using the
   * {@link ilog.cpl.util.IlpRange}.
   */
  public static final Logger ilog_cpl_util_range = Logger.getLogger("ilog.cpl.util.range");
  
  /**
   * Only holds static loggers. The private constructor prevents instances. The first two are
   * created through IlpLogger and the last two straight through java.util.logging.
   */
  private IlpUtilLoggers() {}
}
