/*
 * Database access contract returning the CM metadata timestamp, the last-modified timestamp of a
 * named FM metadata item, and a named model's stored content as a stream.
 */
package com.nokia.oss.ods.odsrep;

import java.io.InputStream;
import java.sql.SQLException;
import java.sql.Timestamp;

import javax.naming.NamingException;

public interface DBAccess {
  public Timestamp getTimestampforCMMetadata() throws NamingException, SQLException;

  public Timestamp getLastModifiedTimestampOfFMMetadata(String fmMetadataName) throws NamingException, SQLException;

  public InputStream getModelContentfromDB(String modelName)
      throws NamingException, SQLException;

}
