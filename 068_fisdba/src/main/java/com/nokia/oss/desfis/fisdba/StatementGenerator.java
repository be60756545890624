/*
 * Shared state for statement generator subclasses: a buffer that visits append statement text to,
 * a repository and an optional table manager, with getStatement reading the buffer.
 */
package com.nokia.oss.desfis.fisdba;

import com.nokia.oss.ods.odsmet.Repository;

import java.io.Serializable;

/**
 * Handles the string buffer and other common variables of the statement generator classes.
 */
public abstract class StatementGenerator extends IteratorVisitor implements Serializable { 
  public StringBuffer myBuffer;
  public Repository myRepository;
  public TableQueryManager tableManager = null;

  public StatementGenerator() {
    myBuffer = new StringBuffer();
  }
  public StatementGenerator(TableQueryManager tableManagerArg) {
    // Chaining to the no-argument constructor keeps the buffer non-null.
    this();
    tableManager = tableManagerArg;
  }
  public String getStatement() {
    // Never clears the buffer, so later calls include earlier text.
    return myBuffer.toString();
  }

  public Repository getRepository() {
    return myRepository;
  }

  public void setRepository(Repository repository) {
    myRepository = repository;
  }
  public void setTableManager(TableQueryManager tableManagerArg){
    tableManager = tableManagerArg;
  }
  public TableQueryManager getTableManager(){
    return tableManager;
  }
}
