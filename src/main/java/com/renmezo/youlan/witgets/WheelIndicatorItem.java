/*
 * Pairs a non-negative weight with a color for one segment of a wheel indicator; the two-argument
 * constructor and setWeight reject negative weights with IllegalArgumentException.
 */
package com.renmezo.youlan.witgets;

public class WheelIndicatorItem {
    /*
     * weight value, keep this positive
     */
    private float weight;

    /*
     * indicator's color under this weight
     */
    private int color;

    /**
     * Weight starts at 0, and color keeps the int default 0 because it is left unset.
     */
    public WheelIndicatorItem() {
        this.weight = 0;
    }

    public WheelIndicatorItem(float weight, int color) {
        // Zero passes this check, so a weight of 0 is allowed despite the message.
        if (weight < 0) {
            throw new IllegalArgumentException("weight value should be positive");
        }

        this.weight = weight;
        this.color = color;
    }

    public void setWeight(float weight) {
        if (weight < 0) {
            throw new IllegalArgumentException("weight value should be positive");
        }

        this.weight = weight;
    }

    public float getWeight() {
        return weight;
    }

    /**
     * specify indicator color
     *
     * @param color
     */
    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
