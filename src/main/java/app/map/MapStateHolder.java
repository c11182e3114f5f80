/*
 * Holds the map's observable state as Compose snapshot states, one field per aspect, each built
 * from a single default value: the node factory, UI state, map properties, camera, camera padding,
 * properties and settings. Because each is a snapshot state, composition code that reads a field
 * is recomposed when its value changes.
 */
package app.map;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

public final class MapStateHolder implements MapState {
    /**
     * Starts from the shared ComposeNodeFactory instance.
     */
    public final ParcelableSnapshotMutableState nodeState = com.google.android.gms.internal.mlkit_common.w_2.j(ComposeNodeFactory.INSTANCE);
    /**
     * mapUiState and settingsState, like mapPropsState and propertiesState, are separate states
     * that start from different FlagSetter defaults.
     */
    public final ParcelableSnapshotMutableState mapUiState = com.google.android.gms.internal.mlkit_common.w_2.j(FlagSetter.MAP_UI_DEFAULT);
    public final ParcelableSnapshotMutableState mapPropsState = com.google.android.gms.internal.mlkit_common.w_2.j(FlagSetter.MAP_PROPS_DEFAULT);
    public final ParcelableSnapshotMutableState cameraState = com.google.android.gms.internal.mlkit_common.w_2.j(ParentalControlViewModel.CAMERA_DEFAULT);
    public final ParcelableSnapshotMutableState cameraPaddingState = com.google.android.gms.internal.mlkit_common.w_2.j(ParentalControlViewModel.CAMERA_PADDING_DEFAULT);
    public final ParcelableSnapshotMutableState propertiesState = com.google.android.gms.internal.mlkit_common.w_2.j(FlagSetter.PROPERTIES_DEFAULT);
    public final ParcelableSnapshotMutableState settingsState = com.google.android.gms.internal.mlkit_common.w_2.j(FlagSetter.SETTINGS_DEFAULT);

}
