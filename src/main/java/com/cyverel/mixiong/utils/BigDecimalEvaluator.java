/*
 * Interpolates linearly between two BigDecimal animation values as start + (end - start) *
 * fraction.
 */
package com.cyverel.mixiong.utils;

import android.animation.TypeEvaluator;

import java.math.BigDecimal;

//BigDecimal的估值方法
public class BigDecimalEvaluator implements TypeEvaluator {
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        BigDecimal start = (BigDecimal) startValue;
        BigDecimal end = (BigDecimal) endValue;
        BigDecimal result = end.subtract(start);
        // fraction is converted through its decimal string, e.g. 0.25 between 10 and 20 gives
        // 12.50.
        return start.add(result.multiply(new BigDecimal("" + fraction)));
    }
    
}
