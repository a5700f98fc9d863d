/*
 * Two-method callback shape that Network.addGcm reports through.
 */
package com.renvivik.happyminds.network;

public interface RequestCallback<T> {
    void onSuccess(T success);

    void onFailed(String fail);
}
