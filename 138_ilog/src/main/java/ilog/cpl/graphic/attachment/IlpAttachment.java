package ilog.cpl.graphic.attachment;

public interface IlpAttachment {

    Object getReference();

    Object getLocalLocation();

    Object compute();
}
