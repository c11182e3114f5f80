package source;

/** The media data a load is for; {@code type} is its data type (one of the media3 {@code C.DATA_TYPE_*} values). */
public final class LoadData {

    public final int type;

    public LoadData(int type) {
        this.type = type;
    }
}
