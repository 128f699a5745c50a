package com.bm.recruit.util;

/**
 * Marks an 8x8 discrete cosine transform (see FDCT).
 */
public interface DCT {
}
