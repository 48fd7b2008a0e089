/*
 * Callbacks every view offers for showing and hiding a loading state and reporting errors.
 */
package com.cyverel.mixiong.contracts.circle;

public interface BaseView {

    void showLoading(String message);

    void hideLoading();

    void showError(String errorMsg);

}
