package ilog.tgo.model;

public class IltInvalidStateException extends Exception {

    public IltInvalidStateException() {
    }

    public IltInvalidStateException(IltObject iltObject1, String string2) {
    }
}
