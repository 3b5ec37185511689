package cc.telbefen.widget.chooser;

/**
 * The kind of target each ChooserItem id refers to.
 */
public enum ContentType {

    // 普通应用
    App,
    // 工具
    Tool,
    // 联系人
    Contact
}
