/*
 * Declares four message callbacks a view implements, for the toast, loading, error and empty
 * states.
 */
package com.renritix.driver.view;

public interface IBaseView {
    void showToast(String message);

    void showLoading(String message);

    void showError(String message);

    void showEmpty(String message);
}
