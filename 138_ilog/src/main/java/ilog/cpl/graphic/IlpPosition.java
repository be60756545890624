package ilog.cpl.graphic;

public interface IlpPosition {

    public static final int nSegments = 0;
}
