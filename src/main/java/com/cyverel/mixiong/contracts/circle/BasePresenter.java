/*
 * Empty marker interface that presenter contracts extend as a shared parent type.
 */
package com.cyverel.mixiong.contracts.circle;

public interface BasePresenter {
}
