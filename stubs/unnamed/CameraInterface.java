// Stand-in for the camera interface of the renamed face-verify SDK, under the name this tree gives it
// (unnamed.CameraInterface). Only the member called; nothing implements it here, so no camera starts.
package unnamed;

public interface CameraInterface {
    void takePhoto(TakePhotoCallback callback);
}
