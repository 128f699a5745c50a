/*
 * Holds one weighted, colored entry for a wheel indicator; the weight is kept non-negative and the
 * color is a plain int.
 */
package com.bm.recruit.witgets;

public class WheelIndicatorItem {

    /**
     * The weight of an item.
     */
    private float weight = 0f;
    private int color;

    public WheelIndicatorItem() {
    }

    public WheelIndicatorItem(float w, int color) {
        // Negative weights throw IllegalArgumentException while zero is accepted; the no-argument
        // constructor leaves weight and color at 0.
        if (w < 0) {
            throw new IllegalArgumentException("weight value should be positive");
        }
        this.weight = w;
        this.color = color;
    }

    public void setWeight(float w) {
        if (w < 0) {
            throw new IllegalArgumentException("weight value should be positive");
        }
        this.weight = w;
    }

    public float getWeight() {
        return weight;
    }

    public void setColor(int color){
        this.color = color;
    }

    public int getColor(){
        return color;
    }
}
