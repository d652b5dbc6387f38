package com.telvoro.common.http.exception

import com.telvoro.common.http.model.HttpData
import unnamed.MessageException2

/** The server returned a result whose code is not success; keeps the result. */
class ResultException(message: String?, val httpData: HttpData<*>) : MessageException2(message)
