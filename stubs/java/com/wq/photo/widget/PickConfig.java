// Stand-in for the wq photo picker's PickConfig: its pick modes.
package com.wq.photo.widget;

public class PickConfig {
    public static final int MODE_SINGLE_PICK = 1;
}
