/*
 * Immutable description of one share choice: a label resource, a drawable and up to two integer
 * values. Each constructor sets the values it is not given to 0.
 */
package com.jalnenex.shakeface.ui;

final class ShareOption {
    final int labelRes;
    final int drawable;
    final int value;
    final int firstValue;
    final int secondValue;

    ShareOption(int labelRes, int drawable) {
        this.labelRes = labelRes;
        this.drawable = drawable;
        this.value = 0;
        this.firstValue = 0;
        this.secondValue = 0;
    }

    /**
     * Single-value form: ShareOption(label, icon, 5) gives value 5, with firstValue and
     * secondValue left at 0.
     */
    ShareOption(int labelRes, int drawable, int value) {
        this.labelRes = labelRes;
        this.drawable = drawable;
        this.value = value;
        this.firstValue = 0;
        this.secondValue = 0;
    }

    ShareOption(int labelRes, int drawable, int firstValue, int secondValue) {
        this.labelRes = labelRes;
        this.drawable = drawable;
        this.value = 0;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }
}
