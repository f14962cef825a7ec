package com.tellerel.type2_location;

/**
 * Reports a fetch outcome: a latLng string on success, nothing on failure.
 */
public interface OnInfoFetchCallback {
        void onSuccess(String latLng);
        void failure();
    }
