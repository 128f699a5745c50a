/*
 * Computes the two-dimensional 8×8 discrete cosine transform of a block of samples. It runs a fast
 * one-dimensional transform over each row, then over each column, of a working copy. Each pass
 * splits eight values into four pairwise sums g and four differences h: the sums feed the
 * even-numbered outputs and the differences feed the odd ones. For example, a block where every
 * entry is v comes out as about 8v at [0][0] and exactly zero everywhere else.
 */
package com.bm.recruit.util;

public class FDCT implements DCT
{
    //  Reference: Discrete Cosine Transform
    public static double[][] fDctTransform(double[][] dct)
    {
        // Works on a copy, so the caller's array is left unchanged. The input must be at least 8
        // by 8, or the indexing throws.
        double[][] cDct = new double[8][8];
        int i, j;

        for (i=0; i<8; i++)                 //  initial result of calculations
            for (j=0; j<8; j++)
                cDct[i][j] = dct[i][j];

        //  do the DCT on rows
        double [] g = new double[8];         //  even part data
        double [] h = new double[4];         //  odd part data
        double [] dg = new double[4];

            //   definition of constants: 
        double  c4 = 0.707106781,
                c8 = 0.382683432,
                c16 = 0.195090322,
                r2_c4 = 0.5 * c4,
                r2_c8 = 0.923879532,
                r2_c16 = 0.980785280,
                r2_c316 = 0.831469612,
                r2_c516 = 0.555570233;

        // Row i can be overwritten in place because all eight of its inputs were first read into g
        // and h.
        for (i=0; i<=7; i++)
        {
            for (j=0; j<=3; j++) {
                g[j] = cDct[i][j] + cDct[i][7-j];
                h[j] = cDct[i][j] - cDct[i][7-j];
            }

            //  computation of dg's
            dg[0] = g[0] + g[3];
            dg[1] = g[1] + g[2];
            dg[2] = g[0] - g[3];
            dg[3] = g[1] - g[2];

            //  storing computed values for row i
            cDct[i][0] = (dg[0] + dg[1]) * r2_c4;
            // Odd outputs use only the differences h. For a constant row, h is all zero, so these
            // outputs come out exactly zero.
            cDct[i][1] = (h[0] * r2_c16 + h[1] * r2_c316 +
                        h[2] * r2_c516 + h[3] * c16) * 0.5;
            cDct[i][2] = (r2_c8 * dg[2] + c8 * dg[3]) * 0.5;
            cDct[i][3] = (h[0] * r2_c316 - h[1] * c16 -
                        h[2] * r2_c16 - h[3] * r2_c516) * 0.5;
            // Index 4 takes the difference of the two sum groups, which cancels to zero when the
            // row is constant.
            cDct[i][4] = r2_c4 * (dg[0] - dg[1]);
            cDct[i][5] = (h[0] * r2_c516 - h[1] * r2_c16 +
                        h[2] * c16 + h[3] * r2_c316) * 0.5;
            cDct[i][6] = (c8 * dg[2] - r2_c8 * dg[3]) * 0.5;
            cDct[i][7] = (h[0] * c16 - h[1] * r2_c516 +
                        h[2] * r2_c316 - h[3] * r2_c16) * 0.5;
        }

        //  do the DCT on the columns 
        for (j=0; j<=7; j++)
        {
            // This pass reads the row-transformed values, so every row must be finished before the
            // columns start.
            for (i=0; i<=3; i++) {
                g[i] = cDct[i][j] + cDct[7-i][j];
                h[i] = cDct[i][j] - cDct[7-i][j];
            }

            //  computation of dg's
            dg[0] = g[0] + g[3];
            dg[1] = g[1] + g[2];
            dg[2] = g[0] - g[3];
            dg[3] = g[1] - g[2];

            //  storing computed values for column j
            cDct[0][j] = r2_c4 * (dg[0] + dg[1]);
            cDct[1][j] = (h[0] * r2_c16 + h[1] * r2_c316 +
                        h[2] * r2_c516 + h[3] * c16) * 0.5;
            cDct[2][j] = (r2_c8 * dg[2] + c8 * dg[3]) * 0.5;
            cDct[3][j] = (h[0] * r2_c316 - h[1] * c16 -
                        h[2] * r2_c16 - h[3] * r2_c516) * 0.5;
            cDct[4][j] = r2_c4 * (dg[0] - dg[1]);
            cDct[5][j] = (h[0] * r2_c516 - h[1] * r2_c16 +
                        h[2] * c16 + h[3] * r2_c316) * 0.5;
            cDct[6][j] = (c8 * dg[2] - r2_c8 * dg[3]) * 0.5;
            cDct[7][j] = (h[0] * c16 - h[1] * r2_c516 +
                        h[2] * r2_c316 - h[3] * r2_c16) * 0.5;
        }

        // The same copy now holds the row pass followed by the column pass, with the
        // lowest-frequency term at [0][0].
        return cDct;
    }
}
