package com.evrovan.safeline.app.mark;

/**
 * 标记头部的三种状态
 */
enum TitleState {
    /** 标记为 **/
    TITLE_MARKAS,
    /** 已经标记 **/
    TITLE_MARKED,
    /** 标记成功 **/
    TITLE_MARKSUC
}
