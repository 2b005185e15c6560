/*
 * Names the two list layouts, each paired with a one-letter code string.
 */
package com.dalderix.vsd.vo;

public enum LoveListViewType {
    GRID("G"),
    LIST("L");

    private String code;

    LoveListViewType(String pCode) {
        code = pCode;
    }

    public final String getCode() {
        return code;
    }
}
