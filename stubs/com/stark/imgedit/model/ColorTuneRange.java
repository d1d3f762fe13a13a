// Stand-in for the maker's colour tuning ranges; each range's middle leaves the image unchanged.
package com.stark.imgedit.model;

public enum ColorTuneRange {
    CONTRAST(-1f, 2f), BRIGHTNESS(0f, 2f), SATURATION(0f, 2f);

    private final float min;
    private final float range;

    ColorTuneRange(float min, float range) {
        this.min = min;
        this.range = range;
    }

    public float getMin() {
        return min;
    }

    public float getRange() {
        return range;
    }
}
