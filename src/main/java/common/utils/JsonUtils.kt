/*
 * One shared Jackson mapper reads and writes JSON for the app; readValue throws on bad input
 * rather than returning null.
 */
package common.utils

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper

object JsonUtils {
    private val mapper = ObjectMapper()

    /**
     * Returns this object itself, never null.
     */
    fun getInstance(): JsonUtils? = this

    fun <T> readValue(json: String?, typeReference: TypeReference<T>): T? = mapper.readValue(json, typeReference)

    fun toJson(value: Any?): String = mapper.writeValueAsString(value)
}
