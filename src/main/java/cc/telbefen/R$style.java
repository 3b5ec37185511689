package cc.telbefen;

/**
 * Android style resource identifiers, inlined into callers like the string ones. They run from
 * 2131427328 (0x7F0B0000, entry 0) to 2131427344 (entry 16), which gives 17 fields.
 */
public final class R$style {
	public static final int AppBaseTheme = 2131427339;
	public static final int AppTheme = 2131427340;
	public static final int DialogStyle = 2131427344;
	public static final int setting_group_txt = 2131427343;
	public static final int setting_summary_txt = 2131427342;
	public static final int setting_title_txt = 2131427341;
	public static final int sfl_ActionBarBack = 2131427335;
	public static final int sfl_ActionBarBackNoShadow = 2131427336;
	public static final int sfl_ActionBarBackOverlay = 2131427338;
	public static final int sfl_ActionBarButtonStyle = 2131427337;
	public static final int sfl_ActionBarNoShadow = 2131427334;
	public static final int sfl_ActionBarOverflow = 2131427329;
	public static final int sfl_ActionMenuTextAppearance = 2131427330;
	/**
	 * sfl_AppBaseTheme holds the lowest value, 2131427328, even though it is declared near the
	 * end.
	 */
	public static final int sfl_AppBaseTheme = 2131427328;
	public static final int sfl_AppTheme = 2131427331;
	public static final int sfl_NoTitleTransparent = 2131427333;
	public static final int sfl_NoTitleWelcome = 2131427332;
}
