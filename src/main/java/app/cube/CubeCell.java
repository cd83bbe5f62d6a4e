package app.cube;

/**
 * One cell of the wallpaper engine; the engine only creates them.
 */
public class CubeCell {
}
