/*
 * Holds three string fields taken from a raw string map, or set one at a time through setters, and
 * prints them back with labels in toString. Only the map constructor derives the fields: it
 * matches each key against decoded constants and skips every other key.
 */
package com.telvoro.common.http.model;

import android.text.TextUtils;

import java.util.Map;

import unnamed.StringDecoder;

public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult() {
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setResultStatus(String resultStatus) {
        this.resultStatus = resultStatus;
    }

    @Override
    public String toString() {
        // Places decoded labels between resultStatus, memo and result, in that order; a null field
        // prints as the text "null".
        return StringDecoder.decode("", "")+resultStatus+StringDecoder.decode("", "")+memo+StringDecoder.decode("", "")+result+StringDecoder.decode("", "");
    }

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves all three fields null instead of throwing.
        if (rawResult == null) {
            return;
        }

        for (String key:rawResult.keySet()) {
            // TextUtils.equals handles null on either side, so a null key is compared without a
            // NullPointerException; a key that matches none of the three constants is skipped.
            if (TextUtils.equals(key,StringDecoder.decode("", ""))){
                resultStatus=rawResult.get(key);
            }
            else if (TextUtils.equals(key,StringDecoder.decode("", ""))){
                result=rawResult.get(key);
            }
            else if (TextUtils.equals(key,StringDecoder.decode("", ""))){
                memo=rawResult.get(key);
            }
        }

    }

}
