package cc.telbefen;

/**
 * Raw resource IDs use type byte 0x06, entries 0x0000 and 0x0001.
 */
public final class R$raw {
    public static final int sfl_channel_code=0x7f060000;
    public static final int sfl_displayed_version=0x7f060001;
}
