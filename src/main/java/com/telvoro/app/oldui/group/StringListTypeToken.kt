/*
 * Gson type token that keeps List<String> for generic deserialization.
 */
package com.telvoro.app.oldui.group

import com.google.gson.reflect.TypeToken

internal class StringListTypeToken : TypeToken<List<String>>()
