/*
 * Enumerates the four face parts that the guide, select and editor screens cut, save and place.
 */
package com.jalnenex.shakeface.ui;

/**
 * The face parts, in FaceGuideView's slot order; ordinal() is the part's index everywhere.
 */
public enum FacePart {
    EYEBROW,
    EYE,
    NOSE,
    MOUTH;
}
