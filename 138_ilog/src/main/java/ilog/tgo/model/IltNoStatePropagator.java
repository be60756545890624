package ilog.tgo.model;

public class IltNoStatePropagator implements ilog.tgo.model.IltStatePropagator {
}
