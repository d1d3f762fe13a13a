// Stand-in: the maker's tuning ranges; each middle changes nothing.
package com.stark.imgedit.model;

public enum ColorTuneRange {
    CONTRAST(-1), BRIGHTNESS(0), SATURATION(0);

    private final float min;

    ColorTuneRange(float min) {
        this.min = min;
    }

    public float getMin() {
        return min;
    }

    public float getRange() {
        return 2;
    }
}
