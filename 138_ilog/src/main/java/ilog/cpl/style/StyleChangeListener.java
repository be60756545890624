package ilog.cpl.style;

public interface StyleChangeListener {

    void styleChanged(StyleChangeEvent styleChangeEvent1);
}
