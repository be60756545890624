package ilog.cpl.graphic.views;

import ilog.tgo.composite.IltcLayer;

public interface IlpLayer  {

    public static final IltcLayer closeOnTop = null;

    public static final IltcLayer closeBelow = null;
}
