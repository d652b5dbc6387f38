package com.telvoro.common.http.exception

import unnamed.MessageException2

/** The user lacks the permission the request needs. */
class NoAuthException(message: String?) : MessageException2(message)
