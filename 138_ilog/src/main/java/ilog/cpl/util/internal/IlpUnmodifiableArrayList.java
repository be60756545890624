package ilog.cpl.util.internal;

public class IlpUnmodifiableArrayList {
}
