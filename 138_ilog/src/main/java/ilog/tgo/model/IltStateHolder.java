package ilog.tgo.model;

public interface IltStateHolder {

    Object getObjectState();

    void removeStateChangedListener(IltStateChangedListener iltStateChangedListener1);

    void addStateChangedListener(IltStateChangedListener iltStateChangedListener1);
}
