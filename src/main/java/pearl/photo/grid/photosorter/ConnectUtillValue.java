package pearl.photo.grid.photosorter;

/**
 * Shared border geometry: the edges of the selected item's unturned box, and its angle in radians.
 */
public class ConnectUtillValue {
	public static int left = 50;
	public static int top = 50;
	public static int right = 50;
	public static int bottom = 50;
	public static float angle = 90;
 }
