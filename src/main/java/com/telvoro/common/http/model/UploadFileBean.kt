/*
 * Holds the list of URLs for an uploaded file.
 */
package com.telvoro.common.http.model

class UploadFileBean {
    /**
     * Publicly writable, unlike the other model classes here.
     */
    var url: List<String>? = null
}
