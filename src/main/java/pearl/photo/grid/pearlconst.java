package pearl.photo.grid;

/** App-wide settings. */
public class pearlconst {
	/** When true, Next shows an interstitial ad before the editor opens. */
	public static final boolean isActive_adMob = true;
	/** Placement of the interstitial ad. */
	public static final String FB_INTRESTITIAL_AD_PUB_ID = "grid_next_interstitial";
}
