/*
 * Carries a grade and subject index pair and maps each to its name. Because it is Serializable, it
 * can travel in an Intent extra.
 */
package com.fentalix.pptedit.entity;

import java.io.Serializable;

/** A grade (nianji, 0-5) and a subject (kemu, 0-2), with their names. */
public class KemuEntity implements Serializable {
    public static final String[] NJ_NAMES = {"一年级", "二年级", "三年级", "四年级", "五年级", "六年级"};
    public static final String[] KEMU_NAMES = {"语文", "数学", "英语"};
    private final int nianji;
    private final int kemu;

    public KemuEntity(int nianji, int kemu) {
        this.nianji = nianji;
        this.kemu = kemu;
    }

    public int getNianji() {
        return nianji;
    }

    public int getKemu() {
        return kemu;
    }

    /**
     * nianji must be 0 to 5 or the array lookup throws; the same holds for kemu from 0 to 2 below.
     */
    public String getNjStr() {
        return NJ_NAMES[nianji];
    }

    public String getKemuStr() {
        return KEMU_NAMES[kemu];
    }
}
