// Stand-in for ilog.views.io.IlvReadFileException of the graphics framework: only what this project calls.
package ilog.views.io;

public class IlvReadFileException extends Exception {

    public IlvReadFileException() {
    }

    public IlvReadFileException(String message) {
        super(message);
    }

}
