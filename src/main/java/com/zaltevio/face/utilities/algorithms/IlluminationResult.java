/*
 * Holds a lighting check outcome: a positive or negative label and its score.
 */
package com.zaltevio.face.utilities.algorithms;

public class IlluminationResult {
    public enum IllumLabel {
        POSITIVE,
        NEGATIVE
    }

    public IllumLabel label;
    public double score;
}
