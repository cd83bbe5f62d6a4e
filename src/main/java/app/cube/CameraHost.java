package app.cube;

/**
 * The screen a CameraSurface reports to.
 */
public interface CameraHost {
}
