package cc.telbefen;

/**
 * Menu IDs use type byte 0x0c, covering five entries 0x0000 to 0x0004.
 */
public final class R$menu {
    public static final int sfl_actionbar_call_record_detail=0x7f0c0000;
    public static final int sfl_actionbar_feedback=0x7f0c0001;
    public static final int sfl_actionbar_usercenter=0x7f0c0002;
    public static final int sfl_actionbar_usercenter_edit=0x7f0c0003;
    public static final int sfl_main=0x7f0c0004;
}
