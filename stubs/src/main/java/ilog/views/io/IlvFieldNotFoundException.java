// Stand-in for ilog.views.io.IlvFieldNotFoundException of the graphics framework: only what this project calls.
package ilog.views.io;

public class IlvFieldNotFoundException extends IlvReadFileException {
}
