/*
 * Declares queuing of to-do items, a synchronous run and access to its update support.
 */
package ilog.cpl.datasource.internal;

public interface IlpModelUpdate {

    public void addToDo(Object toDo);

    public void syncRun();

    public IlpModelUpdateSupport getSupport();

}
