package pearl.photo.grid.photosorter;

/**
 * Shared border geometry. width1 and height1 are right/bottom edges; angel1 is in radians.
 */
public class ConnectUtillValue {
	public static int x1 = 50;
	public static int y1 = 50;
	public static int width1 = 50;
	public static int height1 = 50;
	public static float angel1 = 90;
 }
