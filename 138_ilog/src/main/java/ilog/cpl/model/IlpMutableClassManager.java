/*
 * Class manager that also accepts new IlpClass entries through addClass.
 */
package ilog.cpl.model;

public interface IlpMutableClassManager extends ilog.cpl.model.IlpClassManager {

    void addClass(IlpClass ilpClass);
}
