// Stand-in for ilog.views.io.IlvPersistentObject of the graphics framework: only what this project calls.
package ilog.views.io;

public class IlvPersistentObject {
}
