package component;

/** Something that owns a generated dependency component and hands it out on request. */
public interface ComponentOwner {
    Object getComponent();
}
