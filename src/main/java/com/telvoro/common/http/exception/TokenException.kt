package com.telvoro.common.http.exception

import unnamed.MessageException2

/** The login token is no longer valid. */
class TokenException(message: String?) : MessageException2(message)
