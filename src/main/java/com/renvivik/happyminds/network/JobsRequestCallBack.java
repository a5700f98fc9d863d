/*
 * Generic result callback: onSuccess receives the parsed value, onFailed a message string.
 */
package com.renvivik.happyminds.network;

public interface JobsRequestCallBack<T> {
    void onSuccess(T success);

    void onFailed(String fail);
}
