/*
 * Checks that toPinyin joins lowercase pinyin for Chinese characters, leaves other text as it is
 * and turns null into "".
 */
package com.evrovan.safeline.core.text;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PinyinConverterTest {

    @Test
    public void spellsChineseAndKeepsTheRest() {
        assertEquals("wangxiaoming", PinyinConverter.toPinyin("王小明"));
        assertEquals("Ada li", PinyinConverter.toPinyin("Ada 李"));
        assertEquals("", PinyinConverter.toPinyin(null));
    }
}
